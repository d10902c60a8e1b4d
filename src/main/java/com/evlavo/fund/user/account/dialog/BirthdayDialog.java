/*
 * Shows a bottom-anchored dialog with year, month and day wheels for picking a birth date, and on
 * confirm sends that date to the account-modification API as a yyyyMMdd string. onCreate binds
 * views, attaches listeners, sizes the window, builds the month labels and live data, then builds
 * the wheels. Changing the year or month rebuilds the day adapter for that month's length and
 * pulls the day back if it no longer fits. Each adapter keeps a selectedIndex that decides which
 * row gets the highlight colour. On a successful update the dialog dismisses itself, posts the
 * date as yyyy-MM-dd to resultLiveData and asks the global service manager for a user-info sync.
 */
package com.evlavo.fund.user.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.component.widgets.wheel.ArrayWheelAdapter;
import com.evlavo.component.widgets.wheel.OnWheelChangedListener;
import com.evlavo.fund.user.setting.adapter.RangeWheelAdapter;
import com.evlavo.component.widgets.wheel.WheelView;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.dialog.entity.ModifyCustInfoEntity;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.Calendar;

public class BirthdayDialog extends Dialog {

    /**
     * Supplies bindLifecycle so the update request is tied to the fragment's lifecycle.
     */
    AbsHbFrag fragment;
    /**
     * Expected as dash-separated year, month and day; only read once, in initWheels.
     */
    String birthday;

    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;

    RelativeLayout progressLayout;
    TextView sureButton;
    ImageView closeButton;

    /**
     * Created in initData, so it stays null until onCreate has run.
     */
    MutableLiveData resultLiveData;

    String[] monthLabels;

    NumericWheelAdapter yearAdapter;
    NumericWheelAdapter dayAdapter;
    MonthWheelAdapter monthAdapter;

    /**
     * Year wheel index 0 maps to this year, so index 40 is 1969.
     */
    private final int baseYear = 1929;

    /**
     * Stays -1 until a year or month change records the day wheel's position; -1 never triggers
     * the clamp in updateDayWheel.
     */
    private int selectedDayIndex = -1;

    public BirthdayDialog(Context context, AbsHbFrag fragment, String birthday) {
        super(context, R.style.pwdDialog);
        this.fragment = fragment;
        this.birthday = birthday;
    }

    /**
     * Anchors the window to the bottom at full width, with the slide animation style and
     * outside-touch cancel.
     */
    private void setupWindow() {
        Window mWindow = getWindow();
        mWindow.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = SysUtils.getWidth(getContext());
        lp.height = lp.height;
        mWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_birthday_view);
        bindViews();
        setupListeners();
        setupWindow();
        // Must run before initWheels, because the month adapter is built from monthLabels.
        initData();
        initWheels();

    }

    private void bindViews() {
        monthWheel = findViewById(R.id.month);
        yearWheel = findViewById(R.id.year);
        dayWheel = findViewById(R.id.day);
        progressLayout = findViewById(R.id.lay_progress);
        sureButton = findViewById(R.id.tv_sure);
        closeButton = findViewById(R.id.iv_close);

        // Gives the confirm button a rounded white background with a coloured stroke.
        sureButton.setBackground(new ShapeCreator()
                .setCornerRadius(5)
                .setStrokeWidth(1)
                .setStrokeColor(getContext().getResources().getColor(R.color.cl_5a6efa))
                .setColor(getContext().getResources().getColor(R.color.white))
                .build()
        );
    }

    private void setupListeners() {

        // Shared by the year and month wheels: copies both positions into their adapters so the
        // highlighted row follows the wheel. It saves the day position and rebuilds the day wheel,
        // since the month length can change.
        OnWheelChangedListener onWheelMotionListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                yearAdapter.selectedIndex = yearWheel.getCurrentItem();
                yearWheel.invalidateWheel(true);
                monthAdapter.selectedIndex = monthWheel.getCurrentItem();
                monthWheel.invalidateWheel(true);
                selectedDayIndex = dayWheel.getCurrentItem();
                updateDayWheel(yearWheel, monthWheel);
            }
        };

        // A day change only moves the highlight; it never affects the other wheels.
        OnWheelChangedListener dayOnWheelMotionListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                dayAdapter.selectedIndex = dayWheel.getCurrentItem();
                dayWheel.invalidateWheel(true);
            }
        };

        yearWheel.addChangingListener(onWheelMotionListener);
        monthWheel.addChangingListener(onWheelMotionListener);
        dayWheel.addChangingListener(dayOnWheelMotionListener);

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns wheel indices into date parts, e.g. indices 40, 2, 4 give year 1969, month
                // 3, day 5, before month and day go through StringUtils.padZero.
                String year = String.valueOf(yearWheel.getCurrentItem() + baseYear);
                String month = String.valueOf(monthWheel.getCurrentItem() + 1);
                String day = String.valueOf(dayWheel.getCurrentItem() + 1);
                year = year  + StringUtils.padZero(month) + StringUtils.padZero(day);

                // Java needs an effectively final copy for the anonymous observer, because year
                // was reassigned above.
                String finalYear = year;
                // The date goes in the fifth argument with every other field null, and
                // progressLayout is passed as the loading view while the request runs.
                AccountApi.modifyAccountInfo(UserCache.getCurrentUser().getHboneNo(), null, null, null, year, null, null, null)
                        .compose(fragment.bindLifecycle())
                        .compose(LoadingTransformers.visibilityForView(progressLayout))
                        .subscribe(new SilentCompleteObserver() {
                            @Override
                            public void onNext(Object o) {
                                handleResult((ReqResult<ReqNetOpt>) o);
                            }

                            public void handleResult(ReqResult<ReqNetOpt> data) {
                                // With no payload the dialog stays open and nothing is posted.
                                if (data.mData == null) {
                                    return;
                                }
                                ModifyCustInfoEntity inf = (ModifyCustInfoEntity) data.mData;

                                // Only a success update state closes the dialog; any other state
                                // leaves it open without feedback.
                                if (inf.isSuccess(inf.getUpdateState())) {
                                    BirthdayDialog.this.dismiss();
                                    // postValue hands the value to observers on the main thread.
                                    // The yyyyMMdd string is reformatted for display, e.g.
                                    // 19690305 becomes 1969-03-05.
                                    resultLiveData.postValue(DateUtils.formatDate(finalYear, "yyyyMMdd", "yyyy-MM-dd"));
                                    //同步用户信息
                                    ReqOpt reqOpt = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 6);
                                    FundApp.getApp().getGlobalServiceMger()
                                            .request(reqOpt, null);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures are only printed; the dialog stays open so the user can
                                // retry.
                                e.printStackTrace();
                            }
                        });


            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

            }
        });

    }

    private void initWheels() {
        // Years 1929 to 2019 (91 rows), with row 40 (1969) highlighted and unit type 1.
        yearAdapter = new NumericWheelAdapter(getContext(), 1929, 2019, 40, 1);
        monthAdapter = new MonthWheelAdapter(getContext(), monthLabels, 0);

        yearWheel.setViewAdapter(yearAdapter);
        monthWheel.setViewAdapter(monthAdapter);
        // Defaults to 1969 and builds the day wheel for it before any stored birthday is applied.
        yearWheel.setCurrentItem(40);
        updateDayWheel(yearWheel, monthWheel);
        // Without a dash the defaults stay. Unparsable parts fall back to 1969, month 1 and day 1,
        // after leading zeros are removed.
        if (!TextUtils.isEmpty(birthday) && birthday.contains("-")) {
            String[] birthdays = birthday.split("-");
            int yearIndex = 40;
            int monthIndex = 0;
            int dayIndex = 0;

            if (birthdays != null && birthdays.length == 3) {
                // For example "1985-07-09" gives yearIndex 56, monthIndex 6 and dayIndex 8.
                yearIndex = FormatUtils.parseIntOr(birthdays[0], 1969) - 1929;
                monthIndex = FormatUtils.parseIntOr(StringUtils.removeLeadingZero(birthdays[1]), 1) - 1;
                dayIndex =FormatUtils.parseIntOr(StringUtils.removeLeadingZero(birthdays[2]), 1) - 1;
            }
            // A year before 1929 gives a negative index, which falls back to 1969; month and day
            // fall back to the first entry.
            yearWheel.setCurrentItem(yearIndex < 0 ? 40 : yearIndex);
            monthWheel.setCurrentItem(monthIndex < 0 ? 0 : monthIndex);
            dayWheel.setCurrentItem(dayIndex < 0 ? 0 : dayIndex);

        }

    }

    /**
     * Finds the month length by setting day 1 and rolling DATE back one. roll wraps within the
     * month without changing month or year, so it lands on the last day. For example, year index
     * 71 (2000) with month index 1 gives 29.
     */
    void updateDayWheel(WheelView yearWheel, WheelView monthWheel) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, yearWheel.getCurrentItem() + baseYear);
        calendar.set(Calendar.MONTH, monthWheel.getCurrentItem());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DATE, -1);
        int daysInMonth = calendar.get(Calendar.DAY_OF_MONTH); // 一个月的天数


        // A new adapter for 1 to daysInMonth replaces the old one on each call, highlighting row 0
        // with unit type 2.
        dayAdapter = new NumericWheelAdapter(getContext(), 1, daysInMonth, 0, 2);
        dayWheel.setViewAdapter(dayAdapter);

        // If the saved day no longer exists, it moves to the month's last day, e.g. index 30 (the
        // 31st) becomes index 29 when April is chosen.
        if (selectedDayIndex > daysInMonth - 1) {
            dayWheel.setCurrentItem(daysInMonth - 1);
        }
    }


    private void initData() {
        resultLiveData = new MutableLiveData();

        String month1 = "1月", month2 = "2月", month3 = "3月", month4 = "4月", month5 = "5月", month6 = "6月", month7 = "7月", month8 = "8月",
                month9 = "9月", month10 = "10月", month11 = "11月", month12 = "12月";

        monthLabels = new String[]{month1, month2, month3, month4, month5, month6, month7, month8, month9, month10, month11, month12};
    }


    /**
     * Observers receive the new date as yyyy-MM-dd after a successful update.
     */
    public MutableLiveData getResultLiveData() {
        return resultLiveData;
    }


    /**
     * Numeric range adapter that colours the row whose index equals selectedIndex, using the index
     * saved by the latest getItem.
     */
    private class NumericWheelAdapter extends RangeWheelAdapter {
        int position;
        int selectedIndex;

        public NumericWheelAdapter(Context context, int minValue, int maxValue, int selectedIndex, int type) {
            super(context, minValue, maxValue);
            this.selectedIndex = selectedIndex;
            setGravity(Gravity.CENTER);
            setUnitType(type);
        }

        @Override
        protected void configureTextView(TextView textView) {
            super.configureTextView(textView);
            if (position == selectedIndex) {
                textView.setTextColor(BirthdayDialog.this.getContext().getResources()
                        .getColor(com.evlavo.fund.base.R.color.fd_item_text_color));
            }
            // Every row gets the sans-serif typeface, whether or not it is highlighted.
            textView.setTypeface(Typeface.SANS_SERIF);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // Saved before the superclass builds the row, so configureTextView can compare it with
            // selectedIndex.
            this.position = index;
            return super.getItem(index, cachedView, parent);
        }
    }

    /**
     * Same highlight scheme as NumericWheelAdapter, applied to the month label array.
     */
    private class MonthWheelAdapter extends ArrayWheelAdapter<String> {
        int position;
        int selectedIndex;

        public MonthWheelAdapter(Context context, String[] data, int selectedIndex) {
            super(context, data);
            this.selectedIndex = selectedIndex;
            setGravity(Gravity.CENTER);
        }

        @Override
        protected void configureTextView(TextView textView) {
            super.configureTextView(textView);
            if (position == selectedIndex) {
                textView.setTextColor(BirthdayDialog.this.getContext().getResources()
                        .getColor(com.evlavo.fund.base.R.color.fd_item_text_color));
            }
            textView.setTypeface(Typeface.SANS_SERIF);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // Saved first so the highlight check sees the index of the row being built.
            this.position = index;
            return super.getItem(index, cachedView, parent);
        }
    }

}
