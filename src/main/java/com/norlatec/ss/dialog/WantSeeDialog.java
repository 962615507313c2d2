/*
 * Bottom-anchored dialog for editing one user's viewing preferences: a maximum distance, an age
 * range, a sex choice and an on/off switch. onCreate binds the views, loads the user's stored
 * WantSeeData row and copies its values into fields. init then styles the sex options and seeds
 * the bars and the switch. Bar, switch and sex-option events change only those fields and the
 * labels. Nothing is written until the confirm button copies the fields back into the row, updates
 * it in the database, passes a summary string to the listener and closes the dialog.
 */
package com.norlatec.ss.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.WantSeeData;
import com.norlatec.ss.utils.RxDialog;
import com.satellite_socialend.greendaodb.WantSeeDataDao;

public class WantSeeDialog extends RxDialog{
    @BindView(R.id.max_distance)
    TextView maxDistance;
    @BindView(R.id.max_distance_bar)
    RangeSeekBar maxDistanceBar;
    @BindView(R.id.age_range)
    TextView ageRange;
    @BindView(R.id.age_range_bar)
    RangeSeekBar ageRangeBar;
    @BindView(R.id.switch_btn)
    Switch switchBtn;
    @BindView(R.id.sex_boy)
    TextView sexBoy;
    @BindView(R.id.sex_girl)
    TextView sexGirl;
    @BindView(R.id.sex_unlimited)
    TextView sexUnlimited;

    /**
     * The database row loaded in onCreate; confirm mutates this same object and updates it.
     */
    private WantSeeData wantSeeData;
    /**
     * These starting values are replaced from the stored row in onCreate before init reads them.
     */
    private int maxDistance_int = 200;
    private int minAge = 200;
    private int maxAge = 200;
    /**
     * A stored value outside these three matches no case in init, so no option is restyled until
     * the user picks one, yet that value is still saved back on confirm.
     */
    private int sex_index;//1：男，2：女，3：不限

    public WantSeeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_want_see);
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        // Binding must follow setContentView so the ids resolve, and precede init, which uses
        // every bound view.
        ButterKnife.bind(this);
        // Takes the first row whose UserId equals the stored id; if no row matches, get(0) throws
        // IndexOutOfBoundsException out of onCreate.
        wantSeeData = GreenDaoManager.getINSTANCE().getDaoSession().getWantSeeDataDao().queryBuilder().where(WantSeeDataDao.Properties.UserId.eq(getUserId())).list().get(0);
        sex_index = wantSeeData.getSex_index() ;
        maxDistance_int = wantSeeData.getDistance();
        minAge = wantSeeData.getMinAge();
        maxAge = wantSeeData.getMaxAge();
        isOpen = wantSeeData.getIsOpen();
        init();
    }

    private void init() {
        // The selected option gets #FFFF2F57 text and choose_s_sex_bg, and the other two get
        // #FF666666 and choose_n_sex_bg, the same styling onClick applies.
        switch (sex_index) {
            case 1:
                sexBoy.setTextColor(Color.parseColor("#FFFF2F57"));
                sexGirl.setTextColor(Color.parseColor("#FF666666"));
                sexUnlimited.setTextColor(Color.parseColor("#FF666666"));
                sexBoy.setBackgroundResource(R.drawable.choose_s_sex_bg);
                sexGirl.setBackgroundResource(R.drawable.choose_n_sex_bg);
                sexUnlimited.setBackgroundResource(R.drawable.choose_n_sex_bg);
                break;
            case 2:
                sexBoy.setTextColor(Color.parseColor("#FF666666"));
                sexGirl.setTextColor(Color.parseColor("#FFFF2F57"));
                sexUnlimited.setTextColor(Color.parseColor("#FF666666"));
                sexBoy.setBackgroundResource(R.drawable.choose_n_sex_bg);
                sexGirl.setBackgroundResource(R.drawable.choose_s_sex_bg);
                sexUnlimited.setBackgroundResource(R.drawable.choose_n_sex_bg);
                break;
            case 3:
                sexBoy.setTextColor(Color.parseColor("#FF666666"));
                sexGirl.setTextColor(Color.parseColor("#FF666666"));
                sexUnlimited.setTextColor(Color.parseColor("#FFFF2F57"));
                sexBoy.setBackgroundResource(R.drawable.choose_n_sex_bg);
                sexGirl.setBackgroundResource(R.drawable.choose_n_sex_bg);
                sexUnlimited.setBackgroundResource(R.drawable.choose_s_sex_bg);
                break;
        }
        maxDistanceBar.setSeekBarMode(RangeSeekBar.SEEKBAR_MODE_SINGLE);
        // The listener is attached afterwards, so this starting value does not pass through it;
        // the labels are set from the stored values here.
        maxDistanceBar.setProgress(maxDistance_int);
        maxDistance.setText(maxDistance_int + "公里");
        maxDistanceBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // In single mode only leftValue is used; the cast truncates, so 35.8 shows as 35公里
                // and stores 35.
                maxDistance.setText((int)leftValue + "公里");
                maxDistance_int = (int) leftValue;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // Range mode gives two thumbs; the stored minAge and maxAge become their positions, and
        // the label is set directly, as for the distance bar.
        ageRangeBar.setSeekBarMode(RangeSeekBar.SEEKBAR_MODE_RANGE);
        ageRangeBar.setProgress(minAge, maxAge);
        ageRange.setText(minAge + "-" + maxAge + "岁");
        ageRangeBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Both ends are truncated: left 18.6 and right 30.2 give the label 18-30岁 and set
                // minAge 18 and maxAge 30.
                ageRange.setText((int)leftValue + "-" + (int)rightValue + "岁");
                minAge = (int)leftValue; maxAge = (int)rightValue;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // Seeded from the stored flag before the listener is attached; after that, each toggle
        // only updates isOpen.
        switchBtn.setChecked(isOpen);
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isOpen = isChecked;
            }
        });

    }

    /**
     * Sex options change only sex_index and the styling; the choice persists only if confirm is
     * pressed later.
     */
    @OnClick({R.id.btnConfirm, R.id.sex_boy, R.id.sex_girl, R.id.sex_unlimited})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sex_boy:
                sexBoy.setTextColor(Color.parseColor("#FFFF2F57"));
                sexGirl.setTextColor(Color.parseColor("#FF666666"));
                sexUnlimited.setTextColor(Color.parseColor("#FF666666"));
                sexBoy.setBackgroundResource(R.drawable.choose_s_sex_bg);
                sexGirl.setBackgroundResource(R.drawable.choose_n_sex_bg);
                sexUnlimited.setBackgroundResource(R.drawable.choose_n_sex_bg);
                sex_index = 1;
                break;
            case R.id.sex_girl:
                sexBoy.setTextColor(Color.parseColor("#FF666666"));
                sexGirl.setTextColor(Color.parseColor("#FFFF2F57"));
                sexUnlimited.setTextColor(Color.parseColor("#FF666666"));
                sexBoy.setBackgroundResource(R.drawable.choose_n_sex_bg);
                sexGirl.setBackgroundResource(R.drawable.choose_s_sex_bg);
                sexUnlimited.setBackgroundResource(R.drawable.choose_n_sex_bg);
                sex_index = 2;
                break;
            case R.id.sex_unlimited:
                sexBoy.setTextColor(Color.parseColor("#FF666666"));
                sexGirl.setTextColor(Color.parseColor("#FF666666"));
                sexUnlimited.setTextColor(Color.parseColor("#FFFF2F57"));
                sexBoy.setBackgroundResource(R.drawable.choose_n_sex_bg);
                sexGirl.setBackgroundResource(R.drawable.choose_n_sex_bg);
                sexUnlimited.setBackgroundResource(R.drawable.choose_s_sex_bg);
                sex_index = 3;
                break;
            case R.id.btnConfirm:
                // Copies all five fields into the loaded row, then updates that row by its key in
                // the database.
                wantSeeData.setDistance(maxDistance_int);
                wantSeeData.setMinAge(minAge);
                wantSeeData.setMaxAge(maxAge);
                wantSeeData.setSex_index(sex_index);
                wantSeeData.setIsOpen(isOpen);
                GreenDaoManager.getINSTANCE().getDaoSession().getWantSeeDataDao().update(wantSeeData);
                // The listener is called without a null check, so setOnConfirmClickListener must
                // be called before confirm. With distance 50 and ages 18 to 30 it receives
                // 50公里，18-30岁, which leaves out the sex and switch values.
                listener.confirmClick(maxDistance_int + "公里，" + minAge + "-" + maxAge + "岁");
                cancel();
                break;
        }
    }

    /**
     * Reads the id saved under the phone key; when the key is absent this returns 0, and the query
     * in onCreate uses that value as is.
     */
    private Long getUserId() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(
                "77login_state", Context.MODE_PRIVATE);
        return sp.getLong("phone", 0);
    }

    public interface OnConfirmClickListener {
        void confirmClick(String s);
    }

    /**
     * Set through setOnConfirmClickListener and used only by the confirm branch of onClick.
     */
    private OnConfirmClickListener listener;

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * Mirrors the switch; it is loaded from the row in onCreate and written back on confirm.
     */
    private boolean isOpen;
}
