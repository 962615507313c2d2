/*
 * Reads a phone number, trims it and checks that it is exactly eleven digits before passing it on.
 * A valid number starts VerificationCodeActivity with the number in the "phone" extra. Anything
 * else shows a toast and the screen stays open.
 */
package com.norlatec.ss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;

/**
 * 手机号注册/登录：输入 11 位手机号后进入验证码界面
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.phone_et)
    EditText phoneEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must come after setContentView because the binding searches the layout just set; without
        // it phoneEt stays null and next_btn has no click handler.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.next_btn)
    public void onClick(View view) {
        String phone = phoneEt.getText().toString().trim();
        // The whole trimmed string must be digits: "12345678901" passes, while "1234567890" (ten
        // digits) or "+12345678901" fails.
        if (!phone.matches("\\d{11}")) {
            showToast("请输入11位手机号");
            return;
        }
        Intent intent = new Intent(getBaseContext(), VerificationCodeActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }
}
