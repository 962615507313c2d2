/*
 * Looks up the user row by the id kept under key "phone" in the "77login_state" preferences, keeps
 * that entity in userData and fills the five edit fields from it. Saving copies the edits into the
 * same entity and updates it in the database, so the row keeps its key; the broadcast afterwards
 * lets other screens reload.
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
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.satellite_socialend.greendaodb.UserDataDao;

/**
 * 编辑资料：修改当前用户的昵称、签名、职业、学校和城市，保存后通知"我的"页刷新
 */
public class EditInformationActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_introduction)
    EditText etIntroduction;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.et_city)
    EditText etCity;

    /**
     * Entity loaded in onCreate and later passed to update, so onClick relies on onCreate having
     * set it.
     */
    private UserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_information);
        ButterKnife.bind(this);
        // The id defaults to 0 when none was stored; the query below needs at least one matching
        // row, since get(0) on an empty list throws.
        long userId = getSharedPreferences("77login_state", MODE_PRIVATE).getLong("phone", 0);
        userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder()
                .where(UserDataDao.Properties.UserId.eq(userId)).list().get(0);
        etName.setText(userData.getName());
        etIntroduction.setText(userData.getIntroduction());
        etJob.setText(userData.getJob());
        etSchool.setText(userData.getSchool());
        etCity.setText(userData.getCity());
    }

    @OnClick({R.id.back_ll, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.save:
                String name = etName.getText().toString().trim();
                // Only the name is required; the other four fields may be saved empty, for example
                // a field holding only spaces becomes an empty string after trim.
                if (name.equals("")) {
                    showToast("昵称不能为空");
                    return;
                }
                userData.setName(name);
                userData.setIntroduction(etIntroduction.getText().toString().trim());
                userData.setJob(etJob.getText().toString().trim());
                userData.setSchool(etSchool.getText().toString().trim());
                userData.setCity(etCity.getText().toString().trim());
                // update writes to the existing row identified by the entity's key, which is why
                // userData must come from the database rather than be newly built.
                GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().update(userData);
                sendBroadcast(new Intent("refresh_my"));
                finish();
                break;
        }
    }
}
