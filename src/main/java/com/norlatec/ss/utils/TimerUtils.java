/*
 * Shows a countdown in whole seconds on a TextView, ticking once per second and ending with 0s.
 */
package com.norlatec.ss.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimerUtils {

    /**
     * 在 textView 上显示倒计时（秒）
     */
    public static void setTimerToTextView(final TextView textView, long ms) {
        new CountDownTimer(ms, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4500 ms left shows as 4s.
                textView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setText("0s");
            }
        }.start();
    }
}
