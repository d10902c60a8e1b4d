/*
 * Bottom dialog that lets the user pick when a plan runs, then reports the choice to an
 * OnDateSelectedListener as a pay type plus a label string. It holds four stacked panels: a
 * frequency list, a day-of-month grid, a calendar date picker and a weekday list. initData picks
 * the first panel from fixedMode and dateMode, and clicks in the frequency list slide it out and
 * slide in the matching detail panel. Each detail panel highlights the existing selectedDate when
 * it matches that panel's label format. handleBackKey, which is also reached from every close
 * icon, slides back to the list or dismisses the dialog.
 */
package com.evlavo.fund.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.dialog.OnDateSelectedListener;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.plan.DayPickerAdapter;
import com.evlavo.fund.plan.PlanCycleAdapter;
import com.evlavo.fund.plan.PlanCycleSelectAdapter;
import com.evlavo.fund.widgets.LayDataPickView;
import com.evlavo.lib.utils.DelegatingClickListener;
import com.evlavo.lib.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 定投计划日期选择
 */

public class PlanDataPickDialog extends BaseBottomDialog implements View.OnClickListener{

    // 存钱
    public static final int CYCLE_MODE_ONE = 1;
    // 取钱
    public static final int CYCLE_MODE_TWO = 2;

    // 定投
    public static final int CYCLE_MODE_THREE = 3;
    // 扣款
    public static final int CYCLE_MODE_FOUR = 4;

    //单次（指定日期）
    public static final String PAY_TYPE_FIXED = "1";
    //每月
    public static final String PAY_TYPE_MONTHLY  = "2";
    //每周
    public static final String PAY_TYPE_WEEKLY   = "3";
    //每双周
    public static final String PAY_TYPE_BIWEEKLY = "4";

    private ListView robotDayList;
    private GridView dayGrid;
    private ImageView closeButton,monthDayCloseButton,dayCloseButton,robotDayCloseButton;
    /**
     * Only one of these panels is meant to be visible at a time. The show* methods and
     * handleBackKey switch between them with the slide animations inherited from the base dialog.
     */
    private LinearLayout planWayLayout;
    private LinearLayout dayChoiceLayout;
    private LinearLayout robotDayLayout;
    private LayDataPickView datePicker;
    private TextView titleText,dayTitleText,dateTitleText,tipsText;
    private ListView cycleList;

    /**
     * One of the CYCLE_MODE_* values. It selects the titles and the frequency options, and any
     * value outside 1 to 4 leaves the titles unset and the frequency list empty.
     */
    private int planType = CYCLE_MODE_ONE;
    private Boolean fixedMode = false;
    /**
     * A value of 1 or 2 opens the date picker directly, and back then dismisses. In mode four with
     * the fixed pay type, 1 selects the start-date title and 2 the end-date title. A value of 0
     * opens the frequency list.
     */
    private int dateMode = 0;
    /**
     * The previous choice, read in whatever form its panel produces: a weekly or biweekly weekday
     * label, MONTHLY_LABEL plus a day plus 日, or a value handed to the date picker.
     */
    private String selectedDate;
    private String payType;
    private OnDateSelectedListener selectListener;
    private Context context2;
    /**
     * Expected as yyyyMMdd, the pattern prevDay parses.
     */
    private String startDate;

    /**
     * Variant that starts in a given dateMode and has no start date.
     */
    public PlanDataPickDialog(Context context,
                              String payType,
                              String selectedDate,
                              OnDateSelectedListener selectListener,
                              int planType,
                              boolean fixedMode,
                              int dateMode){
        super(context,1);
        this.context2 = context;
        this.selectListener = selectListener;
        this.payType = payType;
        this.selectedDate = selectedDate;
        this.planType = planType;
        this.fixedMode = fixedMode;
        this.dateMode = dateMode;
    }


    /**
     * Variant with a start date. Here dateMode stays 0, so the dialog opens on the frequency list
     * unless fixedMode is set.
     */
    public PlanDataPickDialog(Context context,
                              String payType,
                              String selectedDate,
                              OnDateSelectedListener selectListener,
                              int planType,
                              boolean fixedMode,
                              String startDate){
        super(context,1);
        this.context2 = context;
        this.selectListener = selectListener;
        this.payType = payType;
        this.selectedDate = selectedDate;
        this.planType = planType;
        this.fixedMode = fixedMode;
        this.startDate = startDate;
    }


    @Override
    public void onClick(View v) {
        // Every close icon goes through handleBackKey, so a tap steps back one panel or dismisses,
        // exactly like the back key.
        int vId = v.getId();
        if (R.id.ivClose == vId){
            handleBackKey();
        }else if (R.id.ivMonthDayClose == vId){
            handleBackKey();
        }else if (R.id.ivDayClose == vId){
            handleBackKey();
        }else if (R.id.ivRobotDayClose == vId){
            handleBackKey();
        }
    }

    /**
     * Binds the views that initData and the show* methods use, so it has to run before them. The
     * close icons forward their taps to onClick through DelegatingClickListener.
     */
    @Override
    protected void initViews() {
       dayCloseButton = (ImageView)findViewById(R.id.ivDayClose);
       dayCloseButton.setOnClickListener(new DelegatingClickListener(this));

       robotDayCloseButton = (ImageView)findViewById(R.id.ivRobotDayClose);
       robotDayCloseButton.setOnClickListener(new DelegatingClickListener(this));

        planWayLayout = (LinearLayout)findViewById(R.id.lay_plan_way);
        titleText = (TextView)findViewById(R.id.tvDialogTitle);
        cycleList = (ListView)findViewById(R.id.lvPlanCycle);
        closeButton = (ImageView)findViewById(R.id.ivClose);
        tipsText = (TextView)findViewById(R.id.tv_tips);
        closeButton.setOnClickListener(new DelegatingClickListener(this));


        dayChoiceLayout = (LinearLayout)findViewById(R.id.lay_plan_day_choice_view);
        dayGrid = (GridView)findViewById(R.id.gvData);
        monthDayCloseButton = (ImageView)findViewById(R.id.ivMonthDayClose);
        monthDayCloseButton.setOnClickListener(new DelegatingClickListener(this));
        dayTitleText = (TextView)findViewById(R.id.tvDialogTitleDay);


        robotDayLayout = (LinearLayout)findViewById(R.id.lay_robot_day_choice_view);
        robotDayList = (ListView)findViewById(R.id.lvRobotDay);


        datePicker = (LayDataPickView)findViewById(R.id.lay_date_pick);
        dateTitleText = (TextView)findViewById(R.id.tvDialogTitle1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plan_data_pick;
    }

    @Override
    protected void initData() {
        // fixedMode takes precedence over dateMode and opens the day-of-month grid directly.
        if (fixedMode){
            planWayLayout.setVisibility(View.GONE);
            dayChoiceLayout.setVisibility(View.VISIBLE);
            datePicker.setVisibility(View.GONE);
            robotDayLayout.setVisibility(View.GONE);

            // In this mode handleBackKey always dismisses, so the icon is set to the close
            // drawable.
            monthDayCloseButton.setImageResource(R.drawable.close);
            showDayGrid();
        }else {
            if (dateMode == 1 || dateMode == 2){
                planWayLayout.setVisibility(View.GONE);
                dayChoiceLayout.setVisibility(View.GONE);
                datePicker.setVisibility(View.VISIBLE);
                robotDayLayout.setVisibility(View.GONE);

                dayCloseButton.setImageResource(R.drawable.close);

                // Passes false to setOnlyTodayAfter before the picker is filled by showDayPicker.
                datePicker.setOnlyTodayAfter(false);
                showDayPicker();
            }else {
                planWayLayout.setVisibility(View.VISIBLE);
                dayChoiceLayout.setVisibility(View.GONE);
                datePicker.setVisibility(View.GONE);
                robotDayLayout.setVisibility(View.GONE);
            }
        }

        // The bound is set to the day before startDate, presumably so that startDate itself stays
        // selectable. The picker is then re-initialised with selectedDate under that bound.
        if (!StringUtils.isEmpty(startDate)){
            startDate = prevDay(startDate);
            datePicker.setOnlyStartDate(startDate);
            datePicker.initDate(selectedDate);
        }


        initAnimations();
        setupCycleList();
    }

    private String prevDay(String startDate){
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            calendar.setTime(dateFormat.parse(startDate));
            // Calendar is lenient by default, so day 1 minus 1 becomes day 0, which rolls back to
            // the last day of the previous month, and of the previous year in January.
            calendar.set(Calendar.DAY_OF_MONTH,calendar.get(Calendar.DAY_OF_MONTH)-1);
            String prev = dateFormat.format(calendar.getTime());

            return prev;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startDate;
    }

    /**
     * Sets the panel titles for the plan type. Mode three also shows the tips text on a pill
     * background with corner radius 45. Mode four changes only the day or date title, and only for
     * the monthly or fixed pay types, so the frequency title keeps its layout text.
     */
    private void initAnimations(){
        if (this.planType == CYCLE_MODE_ONE){
            titleText.setText("请选择存钱频率");
            dayTitleText.setText("请选择每月存钱日期");
            dateTitleText.setText("请选择存钱日期");
        }else if (this.planType == CYCLE_MODE_TWO){
            titleText.setText("请选择取钱频率");
            dayTitleText.setText("请选择每月取钱日期");
            dateTitleText.setText("请选择取钱日期");
        }else if (this.planType == CYCLE_MODE_THREE){
            titleText.setText("请选择定投频率");
            dayTitleText.setText("请选择每月定投日期");
            dateTitleText.setText("请选择定投日期");

            ShapeCreator creator = new ShapeCreator();
            GradientDrawable drawable = creator.setCornerRadius(45).setColor(context2.getResources().getColor(R.color.cl_fff4e8)).build();
            tipsText.setBackground(drawable);
            tipsText.setVisibility(View.VISIBLE);

        }else if (this.planType == CYCLE_MODE_FOUR){
            if (StringUtils.isEqual(PAY_TYPE_MONTHLY,payType)){
                dayTitleText.setText("请选择每月扣款日期");
            }else if (StringUtils.isEqual(PAY_TYPE_FIXED,payType)){
                if (dateMode == 1){
                    dateTitleText.setText("请选择开始定投日期");
                }else if (dateMode == 2){
                    dateTitleText.setText("请选择结束定投日期");
                }

            }
        }
    }

    /**
     * The option order matters, because both the preselection below and the click routing rely on
     * row positions. Modes one and two offer monthly and once; mode three offers monthly, weekly
     * and biweekly.
     */
    private void setupCycleList(){
        final List<String> objects = new ArrayList<>();
        if (this.planType == CYCLE_MODE_ONE || this.planType == CYCLE_MODE_TWO ){
            objects.add("每月一次");
            objects.add("仅此一次");
        }else if (this.planType == CYCLE_MODE_THREE){
            objects.add("每月");
            objects.add("每周");
            objects.add("每双周");
        }
        final PlanCycleAdapter adapter = new PlanCycleAdapter(context2, objects);
        // Highlights the row that matches payType. For example, in mode three PAY_TYPE_WEEKLY
        // marks row 1, and a pay type with no row marks nothing.
        if (this.planType == CYCLE_MODE_ONE || this.planType == CYCLE_MODE_TWO ){

            if (StringUtils.isEqual(PAY_TYPE_MONTHLY,payType)){
                adapter.selectedMap.put(0,true);
            }else if (StringUtils.isEqual(PAY_TYPE_FIXED,payType)){
                adapter.selectedMap.put(1,true);
            }
        }else if (this.planType == CYCLE_MODE_THREE){

            if (StringUtils.isEqual(PAY_TYPE_MONTHLY,payType)){
                adapter.selectedMap.put(0,true);
            }else if (StringUtils.isEqual(PAY_TYPE_WEEKLY,payType)){
                adapter.selectedMap.put(1,true);
            }else if (StringUtils.isEqual(PAY_TYPE_BIWEEKLY,payType)){
                adapter.selectedMap.put(2,true);
            }

        }
        cycleList.setAdapter(adapter);

        cycleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resets every flag before setting the tapped one, so exactly one row is
                // highlighted after a tap.
                for (int i = 0;i<objects.size();i++){
                    adapter.selectedMap.put(i,false);
                }
                adapter.selectedMap.put(position,true);
                adapter.refresh(true);

                // In modes one and two, row 0 opens the day grid and row 1 the date picker.
                // Otherwise row 0 opens the grid, row 1 the weekly list, and any other row the
                // biweekly list.
                if (planType == CYCLE_MODE_ONE || planType == CYCLE_MODE_TWO ){
                    if (position == 0){
                        showDayGrid();
                    }else if (position == 1){
                        showDayPicker();
                    }
                }else {
                    if (position == 0){
                        showDayGrid();
                    }else if (position == 1){
                        showWeekPicker(PAY_TYPE_WEEKLY);
                    }else {
                        showWeekPicker(PAY_TYPE_BIWEEKLY);
                    }
                }

            }
        });
    }

    /**
     * Slides the frequency list out to the left and the date picker in from the right.
     */
    private void showDayPicker(){
        planWayLayout.startAnimation(animLeftToLeft);
        planWayLayout.setVisibility(View.GONE);
        datePicker.startAnimation(animRightToLeft);
        datePicker.setVisibility(View.VISIBLE);

        // An earlier date is restored only when the current pay type is the fixed one, so a
        // monthly label is never fed to the picker.
        if (StringUtils.isEqual(PAY_TYPE_FIXED,payType) && !StringUtils.isEmpty(selectedDate)){
            datePicker.initDate(selectedDate);
        }
        // The picker reports its picks straight to the caller's listener, with no handling in this
        // class.
        datePicker.setDayListener(selectListener);

    }

    /**
     * Builds a weekday list of five entries, Monday to Friday, and reuses it for both weekly and
     * biweekly plans. The type argument picks the label prefix.
     */
    private void showWeekPicker(final String type){
        planWayLayout.startAnimation(animLeftToLeft);
        planWayLayout.setVisibility(View.GONE);
        robotDayLayout.startAnimation(animRightToLeft);
        robotDayLayout.setVisibility(View.VISIBLE);



        final List<String> objects = new ArrayList<>();
        objects.add("周一");
        objects.add("周二");
        objects.add("周三");
        objects.add("周四");
        objects.add("周五");


        final PlanCycleSelectAdapter adapter = new PlanCycleSelectAdapter(context2, objects);

        // The last two characters are treated as the weekday. For example, 每周周三 with the weekly
        // type gives 周三, which is row 2. The prefix has to match the type, so a weekly label is
        // not highlighted in the biweekly list.
        if (!StringUtils.isEmpty(selectedDate)){

            if (selectedDate.length() > 2){
                int dateLength = selectedDate.length();
                if (StringUtils.isEqual(PAY_TYPE_WEEKLY,type)){
                    if (selectedDate.startsWith("每周")){
                        String sub = selectedDate.substring(dateLength - 2, dateLength);
                        if (!StringUtils.isEmpty(sub)){

                            int index = objects.indexOf(sub);
                            adapter.selectedMap.put(index,true);

                        }
                    }

                }else if (StringUtils.isEqual(PAY_TYPE_BIWEEKLY,type)){
                    if (selectedDate.startsWith("每双周")){
                        String sub = selectedDate.substring(dateLength - 2, dateLength);
                        if (!StringUtils.isEmpty(sub)){

                            int index = objects.indexOf(sub);
                            adapter.selectedMap.put(index,true);

                        }
                    }
                }
            }

        }

        robotDayList.setAdapter(adapter);
        robotDayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Builds the label that the preselection above parses back, for example 每双周周一 for
                // row 0 of the biweekly list. This listener does not dismiss the dialog.
                String pos = "";
                if (StringUtils.isEqual(PAY_TYPE_WEEKLY,type)){
                    pos = "每周"+objects.get(position);
                }else if (StringUtils.isEqual(PAY_TYPE_BIWEEKLY,type)){
                    pos = "每双周"+objects.get(position);
                }

                selectListener.onDateSelected(type,pos);
            }
        });
    }

    /**
     * The grid adapter is rebuilt on each call, so any highlight comes only from selectedDate, and
     * only when the pay type is monthly.
     */
    private void showDayGrid(){
        planWayLayout.startAnimation(animLeftToLeft);
        planWayLayout.setVisibility(View.GONE);
        dayChoiceLayout.startAnimation(animRightToLeft);
        dayChoiceLayout.setVisibility(View.VISIBLE);

        final DayPickerAdapter adapter = new DayPickerAdapter(context2);
        dayGrid.setAdapter(adapter);

        if (StringUtils.isEqual(PAY_TYPE_MONTHLY,payType) && !StringUtils.isEmpty(selectedDate)){
            adapter.setSelectedPosition(parseDayIndex(selectedDate));
        }

        dayGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                // Position is zero-based, so tapping position 14 reports MONTHLY_LABEL followed by
                // 15日 under PAY_TYPE_MONTHLY.
                String pos = PlanCycleDialog.MONTHLY_LABEL+(position+1)+"日";
                selectListener.onDateSelected(PAY_TYPE_MONTHLY,pos);
            }
        });
    }

    /**
     * Turns a monthly label back into a zero-based grid position, and returns -1 for an empty
     * label or one without MONTHLY_LABEL.
     */
    private int parseDayIndex(String label){
        if (!StringUtils.isEmpty(label)){
            if (label.contains(PlanCycleDialog.MONTHLY_LABEL)){
                // Drops the first two characters and the last one. This matches the grid's labels
                // only while MONTHLY_LABEL is two characters long, and a non-numeric middle makes
                // parseInt throw NumberFormatException. For example, a two-character prefix plus
                // 15日 gives 15, then 14.
                String day = label.substring(2, label.length() - 1);
                int i = Integer.parseInt(day) - 1;
                return i;
            }
            return -1;
        }
        return -1;
    }

    /**
     * Slides the frequency list back in from the left. Callers hide the current detail panel
     * themselves.
     */
    private void showPlanWay(){
        planWayLayout.startAnimation(animLeftToLeftIn);
        planWayLayout.setVisibility(View.VISIBLE);
    }

    // 返回上一级选择页面，没有上一级时关闭对话框
    @Override
    protected boolean handleBackKey() {
        // These modes start on a detail panel with no list behind it, so back simply closes the
        // dialog. Every path returns true.
        if (fixedMode || dateMode == 1 || dateMode == 2){
            dismiss();
            return true;
        }

        // Checks the detail panels in a fixed order and rolls back the first one that is showing.
        if (datePicker != null && datePicker.isShown()){
            showPlanWay();
            datePicker.startAnimation(animLeftToRight);
            datePicker.setVisibility(View.GONE);
            return true;
        }

        if (dayChoiceLayout != null && dayChoiceLayout.isShown()){
            showPlanWay();
            dayChoiceLayout.startAnimation(animLeftToRight);
            dayChoiceLayout.setVisibility(View.GONE);
            return true;
        }

        if (robotDayLayout != null && robotDayLayout.isShown()){
            showPlanWay();
            robotDayLayout.startAnimation(animLeftToRight);
            robotDayLayout.setVisibility(View.GONE);
            return true;
        }

        // Reached when no detail panel is showing, meaning the frequency list is the current
        // panel.
        dismiss();
        return true;
    }
}
