/*
 * Screen where a user enters a verification code for the phone number passed in the intent's
 * "phone" extra. On creation it starts a one-minute countdown, requests a code and registers
 * itself for callbacks. Each inputComplete call increments a counter, and on the twelfth the
 * view's content is read and sent for validation. Replies come back through onFailure or
 * onSuccess. These show a message or, after a successful check, open either the first-video
 * recording screen or the main screen.
 */
package com.norlatec.ss.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.utils.CustomProgressDlg;
import com.norlatec.ss.utils.TimerUtils;
import com.norlatec.ss.utils.VerificationCodeUtils;
import com.satellite_socialend.greendaodb.VideoDataDao;
import com.tuo.customview.VerificationCodeView;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;

public class VerificationCodeActivity extends BaseActivity implements VerificationCodeView.InputCompleteListener, VerificationCodeUtils.CallBackListener {

    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.verificationView)
    VerificationCodeView verificationView;
    @BindView(R.id.time)
    TextView time;
    /**
     * inputComplete calls minus deleteContent calls; validation fires only when this equals
     * exactly 12.
     */
    private int code_count = 0;
    private String code;
    private String phone_number;
    private CustomProgressDlg progressDlg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verfication_code);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        phone_number = getIntent().getStringExtra("phone");
        // Countdown of 1000 × 60 = 60 000 ms shown in the time view.
        TimerUtils.setTimerToTextView(time,1000l*60l);
        // The code request goes out before the listener is set on the next line.
        VerificationCodeUtils.getCode(getBaseContext(), phone_number);
        VerificationCodeUtils.setOnCallBackListener(this);
        // Needs at least 11 characters or substring throws StringIndexOutOfBoundsException. For
        // 12345678901 the prompt shows 123 4567 8901.
        String head = phone_number.substring(0, 3);
        String middle = phone_number.substring(3, 7);
        String tail = phone_number.substring(7, 11);
        phoneNumber.setText("验证码已发至+86 " + head + " " + middle + " " + tail + "的手机");
        verificationView.setInputCompleteListener(this);
    }

    @OnClick(R.id.back_ll)
    public void onClick(View view) {
        if (view.getId()==R.id.back_ll){
            finish();
        }
    }

    @Override
    public void inputComplete() {
        code_count++;
        if (code_count == 12) {
            code = verificationView.getInputContent();
            // The dialog stays up until a reply arrives; the callbacks cancel it.
            progressDlg = new CustomProgressDlg(getActivity(), R.style.DialogStyle, true);
            progressDlg.show();
            VerificationCodeUtils.codeValid(phone_number, code);
            VerificationCodeUtils.setOnCallBackListener(this);
        }
    }

    @Override
    public void deleteContent() {
        if (code_count != 0) {
            code_count--;
        }
        code_count--;
    }

    @Override
    public void onFailure(IOException e, int type) {
        // The dialog only exists once the code has been entered
        if (progressDlg != null) {
            progressDlg.cancel();
        }
        Toast.makeText(getBaseContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Response response, int resultCode, String msg, int type) {
        // Replies arrive on the main thread. A resultCode of 0 means success. Any other value
        // shows msg in a toast.
        if (resultCode != 0) {
            // The dialog only exists once the code has been entered
            if (progressDlg != null) {
                progressDlg.cancel();
            }
            Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
        }
        // A zero resultCode is handled by type: TYPE_GET only confirms that the code was sent,
        // while TYPE_CHECK moves on to the next screen.
        if (resultCode == 0 &&type== VerificationCodeUtils.TYPE_GET) {
            Toast.makeText(getBaseContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
        }
        if (resultCode == 0 && type == VerificationCodeUtils.TYPE_CHECK) {
            progressDlg.cancel();
            // Looks up stored video records whose UserId equals the phone number parsed as a long;
            // parseLong throws NumberFormatException on non-digit text.
            List<?> videoData = GreenDaoManager.getINSTANCE().getDaoSession().getVideoDataDao().queryBuilder().where(VideoDataDao.Properties.UserId.eq(Long.parseLong(phone_number))).list();
            // With no records, the user goes to first-video recording with the id, and login state
            // is not saved. Otherwise the main screen opens and the phone and a logged-in flag are
            // persisted.
            if (videoData.size()==0){
                Intent intent = new Intent(getBaseContext(), OneRecordVideoActivity.class);
                intent.putExtra("userId", Long.parseLong(phone_number));
                startActivity(intent);
            }else {
                startActivity(new Intent(getBaseContext(),MainActivity.class));
                saveUserData();
            }
        }
    }

    private void saveUserData() {
        SharedPreferences preferences = getBaseContext().getSharedPreferences("77login_state", MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong("phone",Long.parseLong(phone_number));
        edit.putBoolean("isLogin",true);
        // apply writes the edits in the background without blocking the UI thread.
        edit.apply();
    }
}
