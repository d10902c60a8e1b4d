/*
 * Lets the user pick an ID expiry date on year, month and day wheels, or mark it long-term, then
 * submits it through AccountApi.modifyAccountInfo. onCreate binds views, wires listeners, sizes
 * the window, creates the LiveData and month labels, and fills the wheels last, because
 * populateWheels needs those labels and the listeners read the adapters it creates. The calendar
 * field holds tomorrow, and the listeners keep a first-year selection from falling before it. A
 * successful update closes the dialog and getResult() receives either the long-term label or the
 * date as yyyy-MM-dd.
 */
package com.evlavo.fund.user.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.component.widgets.wheel.ArrayWheelAdapter;
import com.evlavo.component.widgets.wheel.NumericWheelAdapter;
import com.evlavo.component.widgets.wheel.OnWheelChangedListener;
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
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.Calendar;
import java.util.Date;

public class IdExpiredDialog extends Dialog {

    /**
     * Supplies bindLifecycle() for the update request, so the request follows this fragment's
     * lifecycle.
     */
    AbsHbFrag fragment;

    WheelView monthWheel;

    WheelView yearWheel;

    /**
     * Index 0 is baseYear, the year of tomorrow, so the wheel index plus baseYear is the calendar
     * year.
     */
    WheelNumberAdapter yearAdapter;

    /**
     * 日
     */
    WheelView dayWheel;

    /**
     * Replaced by every updateDays call; index 0 is day 1.
     */
    WheelNumberAdapter dayAdapter;

    /**
     * 月
     */
    MonthAdapter monthAdapter;

    /**
     * 进度
     */
    RelativeLayout progressLayout;

    /**
     * 确定按钮
     */
    TextView sureText;

    /**
     * 关闭弹框
     */
    ImageView closeView;

    /**
     * Preselected date, used in populateWheels only when it contains '-' and splits into exactly
     * three parts as year-month-day.
     */
    String expiredDate;

    /**
     * 选中事件结果数据
     */
    MutableLiveData resultLiveData;

    /**
     * When checked, no date is sent, the wheels are masked and frozen, and the long-term flag is
     * sent instead.
     */
    CheckBox longTermCheckBox;

    LinearLayout contentLayout;

    View maskView;

    /**
     * Replaced in populateWheels by tomorrow's year before any wheel is read; the year wheel's
     * index is an offset from it.
     */
    private int baseYear = 1900;
    /**
     * Day index from before the last year or month change; it stays -1 until the first change, so
     * updateDays falls back to tomorrow's day.
     */
    private int selectedDay = -1;

    /**
     * Filled by initData; populateWheels must run after it because the month adapter takes this
     * array.
     */
    String[] monthNames;

    /**
     * Set to tomorrow in the constructor and read as the earliest date the wheels allow; the local
     * Calendar in updateDays is a separate object.
     */
    private Calendar calendar = Calendar.getInstance();



    public IdExpiredDialog(Context context, AbsHbFrag fragment, String expiredDate) {
        super(context, R.style.pwdDialog);
        this.fragment = fragment;
        this.expiredDate = expiredDate;
        // Adding to DAY_OF_YEAR also carries into the next month or year, so Dec 31 becomes Jan 1
        // and baseYear becomes the following year.
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_YEAR, 1);
    }


    /**
     * Full-width at the bottom of the screen with the bottom animation style, and closable by
     * tapping outside.
     */
    private void setupWindow() {
        Window win = getWindow();
        win.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams l = getWindow().getAttributes();
        l.gravity = Gravity.BOTTOM;
        l.width = SysUtils.getWidth(getContext());
       l.height = l.height;
       win.setAttributes(l);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_id_expired_view);
        bindViews();
        initListeners();
        setupWindow();
        initData();
        // Runs last because it needs the month labels from initData and the wheels bound by
        // bindViews.
        populateWheels();
    }

    private void bindViews() {
        monthWheel = (WheelView) findViewById(R.id.month);
        yearWheel = (WheelView) findViewById(R.id.year);
        dayWheel = (WheelView) findViewById(R.id.day);
        progressLayout = (RelativeLayout) findViewById(R.id.lay_progress);
        sureText = (TextView) findViewById(R.id.tv_sure);
        closeView = (ImageView) findViewById(R.id.iv_close);
        longTermCheckBox = (CheckBox) findViewById(R.id.checkBox);
        maskView = (View) findViewById(R.id.mask);
        contentLayout = (LinearLayout) findViewById(R.id.lay_1);

        //确定按钮背景
        sureText.setBackground(new ShapeCreator().setCornerRadius(5.0F)
                .setStrokeWidth(1.0F).setStrokeColor(getContext().getResources().getColor(R.color.cl_5a6efa)).setColor(getContext().getResources().getColor(R.color.white)).build());
    }

    private void initListeners() {

        // Shared by the year and month wheels: moves the highlight to the new indices, keeps the
        // month from going before tomorrow's month in the first year, saves the day index, and
        // rebuilds the day wheel for the new month length.
        OnWheelChangedListener dateL = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                yearAdapter.selectedIndex = yearWheel.getCurrentItem();
                yearWheel.invalidateWheel(true);
                monthAdapter.selectedMonth = monthWheel.getCurrentItem();
                monthWheel.invalidateWheel(true);
                if (yearWheel.getCurrentItem() == 0) {
                    // Calendar.MONTH is 0-based like the wheel index, so the two compare directly;
                    // if tomorrow is in June the value is 5, and January to May snap to June.
                    if (monthWheel.getCurrentItem() < calendar.get(Calendar.MONTH)) {
                        monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
                    }
                }
                // Saved before updateDays replaces the day adapter, so the chosen day is kept
                // after a month change when the new month is long enough.
                selectedDay = dayWheel.getCurrentItem();
                updateDays(yearWheel, monthWheel);
            }
        };

        // In tomorrow's month of the first year, if tomorrow is the 15th, the minimum index is 14
        // and any lower index snaps back to it.
        OnWheelChangedListener dayL = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                dayAdapter.selectedIndex = dayWheel.getCurrentItem();
                dayWheel.invalidateWheel(true);
                if (yearWheel.getCurrentItem() == 0) {
                    if (monthWheel.getCurrentItem() == calendar.get(Calendar.MONTH)) {
                        if (dayWheel.getCurrentItem() < calendar.get(Calendar.DAY_OF_MONTH) - 1) {
                            dayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
                        }
                    }
                }
            }
        };
             yearWheel.addChangingListener(dateL);
        monthWheel.addChangingListener(dateL);
        dayWheel.addChangingListener(dayL);

        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // baseYear + index is integer addition done before any string joins in, so
                // baseYear 2025, year index 1, month index 2 and day index 4 yield 2026 + "03" +
                // "05" = "20260305", the yyyyMMdd form converted later.
                final String date = baseYear + yearWheel.getCurrentItem() + StringUtils.padZero((monthWheel.getCurrentItem() +1)+"")+
                        StringUtils.padZero((dayWheel.getCurrentItem()+1)+"");
                // With long-term checked, the date argument is null and the flag is "1"; otherwise
                // the date is sent with "0". All other fields are null, and progressLayout is
                // shown while the request runs.
                AccountApi.modifyAccountInfo(UserCache.getCurrentUser().getHboneNo(), null, null, null, null, longTermCheckBox.isChecked() ? null : date, longTermCheckBox.isChecked() ? "1" : "0", null)
                        .compose(fragment.bindLifecycle())
                        .compose(LoadingTransformers.visibilityForView(progressLayout))
                        .subscribe(new SilentCompleteObserver() {
                            @Override
                            public void onNext(Object o) {
                                handleResult((ReqResult)o);
                            }

                            public void handleResult(ReqResult<ReqNetOpt> value) {
                                // Without response data nothing is posted and the dialog stays
                                // open.
                                if (value.mData == null) {
                                    return;
                                }
                                ModifyCustInfoEntity modifyCustInfoEntity = (ModifyCustInfoEntity) value.mData;
                                // Only a success state closes the dialog and publishes a result;
                                // any other state leaves it open with no message.
                                if (modifyCustInfoEntity.isSuccess(modifyCustInfoEntity.getUpdateState())) {
                                    IdExpiredDialog.this.dismiss();
                                    if(longTermCheckBox.isChecked()){
                                        // Observers receive the long-term label text in place of a
                                        // date.
                                        resultLiveData.postValue("长期有效");
                                    }else{
                                        resultLiveData.postValue(DateUtils.convertFormat(date,"yyyyMMdd","yyyy-MM-dd"));
                                    }
                                    // A request is then built from the user's hboneNo and run on
                                    // the global service manager; its result is not observed here.
                                    ReqOpt reqOpt = new ReqOpt(0,UserCache.getCurrentUser().getHboneNo(),6);
                                    FundApp.getApp().getGlobalServiceMger().execute(reqOpt,null);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors only print a stack trace; the dialog stays open.
                                e.printStackTrace();
                            }
                        });
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // While the box is checked, the mask is shown and the wheels' touch listeners consume
        // every touch, so the date cannot change. Unchecking hides the mask and lets touches
        // through again.
        longTermCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        maskView.setVisibility(View.VISIBLE);
                        setTouchEnabled(true);
                    }else{
                        maskView.setVisibility(View.GONE);
                        setTouchEnabled(false);
                    }
            }
        });
        // The wheels start scrollable, matching the box's unchecked start.
        setTouchEnabled(false);
    }

    private void populateWheels() {

        baseYear = calendar.get(Calendar.YEAR);

        // Tomorrow's year is index 0, and the wheel covers it and the next 100 years.
        yearAdapter = new WheelNumberAdapter(getContext(), baseYear, baseYear + 100, 0,1);
        monthAdapter = new MonthAdapter(getContext(), monthNames, calendar.get(Calendar.MONTH));
        yearWheel.setViewAdapter(yearAdapter);
        monthWheel.setViewAdapter(monthAdapter);

        yearWheel.setCurrentItem(0);
        // The default selection is tomorrow's month in the first year, and updateDays then selects
        // tomorrow's day.
        monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));

        updateDays(yearWheel, monthWheel);

        // Year and month are set first because changing them rebuilds the day wheel; the day is
        // set last so that rebuild does not replace it.
        if(!TextUtils.isEmpty(expiredDate) && expiredDate.contains("-")){
            int yearSelect = 0;
            int monthSelect = 0;
            int daySelect = 0;
            String[] strings = expiredDate.split("-");
            if(strings!=null && strings.length==3){
                // Unparsable parts fall back to index 0. For example, "2030-07-09" with baseYear
                // 2025 gives indices 5, 6 and 8.
                yearSelect = FormatUtils.parseInt(strings[0],baseYear) -baseYear;
                monthSelect = FormatUtils.parseInt(StringUtils.trimZero(strings[1]),1)-1;
                daySelect = FormatUtils.parseInt(StringUtils.trimZero(strings[2]),1)-1;
            }
            // A year earlier than baseYear gives a negative offset, which becomes index 0.
            yearWheel.setCurrentItem(yearSelect<0 ? 0 :yearSelect);
            monthWheel.setCurrentItem(monthSelect<0 ? 0 :monthSelect);
            dayWheel.setCurrentItem(daySelect<0 ? 0 :daySelect);

        }
    }

    /**
     * Rebuilds the day adapter for the month now selected. Each call keeps the earlier selectedDay
     * (tomorrow's day-of-month if none), clamped to the month length and, in tomorrow's month of
     * the first year, to no earlier than tomorrow.
     */
    void updateDays(WheelView year, WheelView month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, baseYear + year.getCurrentItem());
        calendar.set(Calendar.MONTH, month.getCurrentItem());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Rolling day 1 back by one wraps within the same month to its last day, so February 2024
        // gives 29 and April gives 30.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDays = calendar.get(Calendar.DAY_OF_MONTH);

        int day = Math.min(selectedDay < 0 ? this.calendar.get(Calendar.DAY_OF_MONTH) - 1 : selectedDay, maxDays - 1);
        if (year.getCurrentItem() == 0 && month.getCurrentItem() == this.calendar.get(Calendar.MONTH)) {
            day = Math.max(day, this.calendar.get(Calendar.DAY_OF_MONTH) - 1);
        }
        // A new adapter is needed because the numeric range is set at construction; the day index
        // also serves as the highlighted index.
        dayAdapter = new WheelNumberAdapter(getContext(), 1, maxDays, day,2);
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.setCurrentItem(day);
    }

    private void initData() {
        // Untyped; the confirm handler only ever posts a String to it.
        resultLiveData = new MutableLiveData();
        monthNames = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
    }

    /**
     * Observers get a value only after a successful update; closing the dialog or a failed request
     * posts nothing.
     */
    public MutableLiveData getResult() {
        return resultLiveData;
    }

    private class MonthAdapter extends ArrayWheelAdapter<String> {

        int selectedMonth;

        /**
         * getItem stores the index of the item being built before calling the superclass, and
         * configureTextView compares it with selectedMonth.
         */
        int position;

        public MonthAdapter(Context context, String[] items, int selectedMonth) {
            super(context, items);
            this.selectedMonth = selectedMonth;
            setTextGravity(Gravity.CENTER);
        }

        @Override
        protected void configureTextView(TextView textView) {
            super.configureTextView(textView);
            if (position == selectedMonth) {
                textView.setTextColor(IdExpiredDialog.this.getContext().getResources().getColor(com.evlavo.fund.base.R.color.fd_item_text_color));
            }
            textView.setTypeface(Typeface.SANS_SERIF);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            this.position = index;
            return super.getItem(index, cachedView, parent);
        }
    }

    /**
     * Numeric items for the year and day wheels; the last constructor argument is passed straight
     * to setItemType.
     */
    private class WheelNumberAdapter extends NumericWheelAdapter {

        int selectedIndex;

        int position;

        public WheelNumberAdapter(Context context, int minValue, int maxValue, int selectedIndex,int type) {
            super(context, minValue, maxValue);
            this.selectedIndex = selectedIndex;
            setTextGravity(Gravity.CENTER);
            setItemType(type);
        }

        @Override
        protected void configureTextView(TextView textView) {
            super.configureTextView(textView);
            // Only the selected index gets the highlight color; other items keep the superclass
            // text color.
            if (position == selectedIndex) {
                textView.setTextColor(IdExpiredDialog.this.getContext().getResources().getColor(com.evlavo.fund.base.R.color.fd_item_text_color));
            }
            textView.setTypeface(Typeface.SANS_SERIF);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            this.position = index;
            return super.getItem(index, cachedView, parent);
        }
    }

    /**
     * Returning true from onTouch consumes the touch before the wheel handles it, so passing true
     * freezes all three wheels and false lets them scroll. Each call replaces all three listeners.
     */
    private void setTouchEnabled(final boolean enabled){
        yearWheel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               return enabled;
            }
        });
        monthWheel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               return enabled;
            }
        });
        dayWheel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               return enabled;
            }
        });

    }
}
