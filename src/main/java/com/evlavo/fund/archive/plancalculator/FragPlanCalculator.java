/*
 * Runs a fixed-investment calculator screen for one fund, whose code arrives in the fragment
 * arguments. At startup it requests the fund's fee information first. That answer sets the fee
 * rate and the fund's earliest date, then defaults for amount, day and date range are filled, and
 * a first chart calculation is sent when the range could be derived. After that the user edits the
 * amount on a custom keyboard and picks the day, start and end in a date dialog, then asks for a
 * new calculation, which is refused while the same plan key is still the last one sent. Both
 * requests answer through onReqNetFinished, keyed by request id; a chart result becomes up to
 * three line data sets plus rates and totals, and a long press on the chart opens a popup for the
 * highlighted point.
 */
package com.evlavo.fund.archive.plancalculator;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.dialog.OnDateSelectedListener;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.TipPopup;
import com.evlavo.fund.base.widget.DraweeImageLoader;
import com.evlavo.fund.base.widget.emptyview.BaseEmptyView;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.chart.AxisLabelCalc;
import com.evlavo.fund.chart.mpchart.ChartStyler;
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter;
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener;
import com.evlavo.fund.chart.mpchart.line.FundLineChartTouchListener;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.dialog.PlanDataPickDialog;
import com.evlavo.fund.entity.CalculatorChartInfo;
import com.evlavo.fund.entity.CalculatorChartPoint;
import com.evlavo.fund.entity.CalculatorFundInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.hbpay.widget.PiggyKeyBoard;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.widget.AmountFormatter;
import com.evlavo.lib.widget.AmountInput;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 定投计算器，测算结果以 MPAndroidChart 折线图展示
 */
public class FragPlanCalculator extends AbsHbFrag implements View.OnClickListener, OnDateSelectedListener, IReqNetFinished , AmountInput.AmountInputListener {
    /**
     * Request ids passed to FundApi and read back as the handle type in onReqNetFinished, to tell
     * the fund-info answer from the chart answer.
     */
    private static final int REQ_FUND_INFO = 1;
    private static final int REQ_CALCULATE = 2;

    @BindView(R.id.lay_pop)
    FrameLayout mLayPop;
    @BindView(R.id.lineChart)
    HbFundLineChart mLineChart;
    @BindView(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.mFl_gif)
    FrameLayout mFlGif;
    @BindView(R.id.cet_amount)
    ClearableEdittext mCETMount;
    @BindView(R.id.keyboard)
    PiggyKeyBoard mKeyBoard;

    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.layDate)
    RelativeLayout layDate;
    @BindView(R.id.tv_date_start)
    TextView mTvDateStart;
    @BindView(R.id.layDateStart)
    RelativeLayout layDateStart;
    @BindView(R.id.tv_date_end)
    TextView mTvDateEnd;
    @BindView(R.id.layDateEnd)
    RelativeLayout layDateEnd;
    @BindView(R.id.tv_plan_calculation)
    TextView mTvPlanCalculation;
    @BindView(R.id.tv_plan_buy)
    TextView mTvPlanBuy;
    @BindView(R.id.layout_btn_bottom)
    LinearLayout mlayoutBtnBottom;
    @BindView(R.id.layout_ck_bottom)
    LinearLayout mlayoutCkBottom;
    @BindView(R.id.tv_aiprate)
    TextView mTvAiprate;
    @BindView(R.id.tv_bzrate)
    TextView mTvBzrate;
    @BindView(R.id.tv_fundcode)
    TextView mTvFundcode;
    @BindView(R.id.tv_fee_origin)
    TextView mTvFeeOrigin;
    @BindView(R.id.tv_rate_discount)
    TextView mTvRateDiscount;
    @BindView(R.id.tv_totalinvestment)
    TextView mTvTotalinvestment;
    @BindView(R.id.tv_bxh)
    TextView mTvBxh;
    @BindView(R.id.lay_detail)
    LinearLayout mLayDetail;
    @BindView(R.id.lay_empty)
    LinearLayout mLayEmpty;
    /**
     * Error view looked up under R.id.rootView; showLoadError shows it with a retry that repeats
     * the fund-info request.
     */
    private CommonExceptionEmptyView emptyView;
    private Button nextButton;
    /**
     * Tip popup shown under the amount field after each accepted edit; created once in
     * setupAmountInput.
     */
    private TipPopup inputHelper;
    @BindView(R.id.tv_buy_date)
    TextView mTvBuyDate;
    @BindView(R.id.tv_current_value)
    TextView mTvCurrentValue;
    @BindView(R.id.tv_buy_value)
    TextView mTvBuyValue;
    private PlanDataPickDialog datePickerDialog;
    /**
     * Which field the open date dialog is for: 1 the monthly day, 2 the start date, 3 the end
     * date. It is set before showDatePicker and read again when the choice comes back in
     * onDateSelected.
     */
    private int datePickTarget = 1;
    /**
     * Start month, amount, end month and day of the last calculation sent, joined in that order.
     * For example start S, amount 200, end E and day 10 give S200E10; the key is empty when
     * nothing counts as calculated.
     */
    private String lastCalcKey = "";
    /**
     * Time the loading animation was shown; hideLoadingDelayed measures from it to keep the
     * animation up for at least two seconds.
     */
    private long requestStartTime;

    private String fundCode;
    /**
     * Start and end as yyyy-MM: the first seven characters of the yyyy-MM-dd text shown in the
     * date fields.
     */
    private String startMonth;
    private String endMonth;
    private String periodAmount;
    /**
     * Day of month as a bare number string, e.g. 10 from the defaults.
     */
    private String investDay;
    /**
     * Fee as a decimal string sent with each calculation, e.g. 0.0 when the fund charges none.
     */
    private String feeRate;
    /**
     * Fund date from info.getClrq(), converted to yyyy-MM-dd. It bounds the default start, and the
     * start-date check reports it as the earliest net-value date.
     */
    private String clearDate;
    private CalculatorChartInfo chartInfo;
    /**
     * Dates of the net-value points in server order. An entry's x is its index here, and both the
     * axis formatter and the popup read dates back by that index.
     */
    private List<String> chartDates = new java.util.ArrayList<>();
    /**
     * Entries for the net-value line, the net-value points on investment dates, and the investment
     * points themselves; all three are rebuilt on every result.
     */
    private List<Entry> netValueEntries = new java.util.ArrayList<>();
    private List<Entry> matchedNetEntries = new java.util.ArrayList<>();
    private List<Entry> aipEntries = new java.util.ArrayList<>();
    /**
     * Keeps the chart value listener from being registered again on each long press.
     */
    private boolean highlightListenerSet = false;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_plan_calculator;
    }

    /**
     * Wires the clicks that swap the bottom layouts; the next key is looked up inside the keyboard
     * view itself.
     */
    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        mCETMount.setOnClickListener(this);
        emptyView = (CommonExceptionEmptyView) rootView.findViewById(R.id.rootView);

        nextButton = (Button) mKeyBoard.findViewById(R.id.tv_keyboard_next);
        nextButton.setOnClickListener(this);
    }

    /**
     * Hides the support action bar every time the fragment becomes visible, not only on first
     * display.
     */
    @Override
    protected void onVisibilityChanged(Activity activity, boolean isVisibleToUser) {
        super.onVisibilityChanged(activity, isVisibleToUser);
        if (isVisibleToUser) {
            // 隐藏ActionBar
            if (getActivity() != null) {
                ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.hide();
                }
            }
        }
    }

    /**
     * Reads the fund code, binds the amount field to the formatter and the custom keyboard, styles
     * the still-empty chart and shows the loading animation, then asks for fund info. Nothing is
     * calculated here; the first calculation starts in fillDefaults once the fund info arrives.
     * requestStartTime set here is the one that first calculation is measured against.
     */
    @Override
    protected void initData(Bundle args) {
        if (null != args) {
            fundCode = args.getString("IT_ID");
        }
        if (!StringUtils.isEmpty(fundCode)) {
            mTvFundcode.setText(fundCode);
        } else {
            showToast("基金信息为null", false);
            // If there is no fund code the activity is finished and setup stops here.
            getActivity().finish();
            return;
        }
        setupDetailTouch();
        // The formatter reports every change through onAmountChanged, which keeps periodAmount
        // current.
        new AmountFormatter(3, ',', 2).attach(mCETMount, true, this);
        mKeyBoard.setEdiText(mCETMount);
        // The system keyboard is suppressed so that only the custom keyboard edits the amount.
        mKeyBoard.hideSystemKeyboard(getActivity(), mCETMount);
        nextButton.setEnabled(true);

        initChart();
        setupAmountInput();
        requestStartTime = System.currentTimeMillis();
        DraweeImageLoader.setLocalImage(simpleDraweeView, R.drawable.calculate_loading);
        // Passing true shows the loading animation and locks every input until the fund info is
        // handled.
        setSubmitEnabled3(true);
        requestData(REQ_FUND_INFO);
    }

    /**
     * Sends one of the two requests; both answer through onReqNetFinished with reqId as the handle
     * type.
     */
    private void requestData(int reqId) {
        switch (reqId) {
            case REQ_FUND_INFO:
                FundApi.getCalculatorFundInfo(fundCode, reqId, this);
                break;
            case REQ_CALCULATE:
                // The key is recorded when the request is sent and cleared if the calculation
                // fails, so only a calculated plan blocks resubmitting it until a field changes.
                lastCalcKey = startMonth + periodAmount + endMonth + investDay;
                FundApi.getCalculatorChart(fundCode, startMonth, endMonth, periodAmount, feeRate, investDay, reqId, this);
                break;
        }
    }

    /**
     * Results that arrive when the fragment has no activity are dropped. For fund info, an answer
     * without the original fee rate (getYfl) closes the screen. A network failure keeps the screen
     * open, hides the loading and shows a retry view; any other failure goes to HandleErrorMgr and
     * closes the screen. For a calculation, loading is hidden in every case, and a failure clears
     * lastCalcKey so the same plan can be sent again.
     */
    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> nt) {
        int nHandleType = nt.mReqOpt.getHandleType();
        if (getActivity() == null) {
            return;
        }
        switch (nHandleType) {
            case REQ_FUND_INFO:
                if (nt.isSuccess() && nt.mData != null) {
                    CalculatorFundInfo info = (CalculatorFundInfo) nt.mData;
                    if (info == null || StringUtils.isEmpty(info.getYfl())) {
                        showToast("获取基金信息失败", false);
                        if (isAdded() && getActivity() != null) {
                            getActivity().finish();
                        }
                    } else {
                        // Hides an error view left from an earlier failed attempt before the
                        // defaults are filled.
                        ViewUtils.setVisibilityIfChanged(mLayEmpty, View.GONE);
                        applyFundInfo(info);
                    }
                } else {
                    if (FundApp.getApp().netError()) {
                        setSubmitEnabled3(false);
                        showToast("获取基金信息失败，请检查网络后重试", false);
                        showLoadError();
                    } else {
                        HandleErrorMgr.handTradeErr(nt.mErr, true);
                        if (isAdded() && getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }
                break;
            case REQ_CALCULATE:
                hideLoadingDelayed();
                if (nt.isSuccess() && nt.mData != null) {
                    CalculatorChartInfo info = (CalculatorChartInfo) nt.mData;
                    if (info != null) {
                        chartInfo = info;
                        bindResult();
                    } else {
                        lastCalcKey = "";
                        showToast("计算失败", false);
                    }
                } else {
                    lastCalcKey = "";
                    HandleErrorMgr.handTradeErr(nt.mErr, true);
                }
                break;
        }
    }

    /**
     * Keeps the loading animation up for at least 2000 ms after requestStartTime. A result after
     * 500 ms unlocks the inputs 1500 ms later through the app-wide handler; a result after 2500 ms
     * unlocks them at once.
     */
    private void hideLoadingDelayed() {
        long elapsed = System.currentTimeMillis() - requestStartTime;
        if (elapsed <= 2000) {
            long delay = 2000 - elapsed;
            GlobalApp.getApp().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setSubmitEnabled3(false);
                }
            }, delay);
        } else {
            setSubmitEnabled3(false);
        }
    }

    /**
     * Ignores rapid repeat clicks. Tapping the amount field brings mlayoutCkBottom in place of the
     * button bar, and the keyboard's next key swaps them back.
     */
    @Override
    public void onClick(View v) {
        if (!SysUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.cet_amount:
                    toggleKeyboard(false);
                    break;
                case R.id.tv_keyboard_next:
                    toggleKeyboard(true);
                    break;
            }
        }
    }

    /**
     * Any touch on the detail area brings the button bar back. Returning false leaves the event to
     * the touched views, so their own clicks still work.
     */
    private void setupDetailTouch() {
        mLayDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                toggleKeyboard(true);
                return false;
            }
        });
    }

    /**
     * With true, the button bar mlayoutBtnBottom slides in and mlayoutCkBottom slides out, but
     * only while the bar is not shown, so repeated touches don't replay the animation. The field
     * is made unfocusable, so a later tap arrives as a click in onClick, which calls this with
     * false. With false, focus returns to the amount field and mlayoutCkBottom comes back if it is
     * hidden.
     */
    private void toggleKeyboard(boolean showOtherBottom) {
        if (showOtherBottom) {
            if (null != mlayoutBtnBottom && !mlayoutBtnBottom.isShown()) {
                mCETMount.clearFocus();
                mCETMount.setFocusable(false);
                mlayoutBtnBottom.setVisibility(View.VISIBLE);
                Animation animation_in = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_to_left);
                mlayoutBtnBottom.startAnimation(animation_in);
                Animation animation_out = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_out);
                mlayoutCkBottom.startAnimation(animation_out);
                mlayoutCkBottom.setVisibility(View.GONE);
            }
        } else {
            mCETMount.setFocusable(true);
            mCETMount.setFocusableInTouchMode(true);
            mCETMount.requestFocus();
            mCETMount.findFocus();
            if (!mlayoutCkBottom.isShown()) {
                mlayoutBtnBottom.setVisibility(View.GONE);
                Animation animation_in = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_right);
                mlayoutBtnBottom.startAnimation(animation_in);
                Animation animation_out = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in);
                mlayoutCkBottom.startAnimation(animation_out);
                mlayoutCkBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * While the button bar is hidden, the first click of any XML button only brings the bar back
     * and is consumed. Otherwise the three date rows open the picker for their field, and the
     * calculate button checks the inputs and the plan key before sending. The buy button opens the
     * web purchase page with the amount and day, and lay_opt_left closes the screen.
     */
    @Override
    public boolean onXmlBtClick(View view) {
        if (!SysUtils.isFastClick()) {
            if (null != mlayoutBtnBottom && !mlayoutBtnBottom.isShown()) {
                toggleKeyboard(true);
                return true;
            }
            final int id = view.getId();

            if (id == R.id.layDate) {
                datePickTarget = 1;
                showDatePicker(mTvDate.getText().toString());
            } else if (id == R.id.layDateStart) {
                datePickTarget = 2;
                showDatePicker(mTvDateStart.getText().toString());
            } else if (id == R.id.layDateEnd) {
                datePickTarget = 3;
                showDatePicker(mTvDateEnd.getText().toString());
            } else if (id == R.id.tv_plan_calculation) {
                // validateInput returns true when a field is missing, after a toast naming it, so
                // the negation means all four fields are set.
                if(!validateInput()) {
                    String key = startMonth + periodAmount + endMonth + investDay;
                    if (StringUtils.isEqual(key, lastCalcKey)) {
                        showToast("此方案已测算完毕，请修改方案后重试", false);
                    } else {
                        // Restarts the timer so this calculation's loading animation also lasts at
                        // least two seconds.
                        requestStartTime = System.currentTimeMillis();
                        setSubmitEnabled3(true);
                        requestData(REQ_CALCULATE);
                    }
                }
            } else if (id == R.id.tv_plan_buy) {
                if(!validateInput()) {
                    H5Navigator.startPage(getActivity(), "TI_FIXED_INVESTMENT", fundCode, "定投收益测算", this.periodAmount, this.investDay);
                }
            } else if (id == R.id.lay_opt_left) {
                if (isAdded() && getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
        return super.onXmlBtClick(view);
    }

    /**
     * Called by the AmountFormatter attached in initData. The stored string is what the
     * validation, the plan key and the purchase page use.
     */
    @Override
    public void onAmountChanged(EditText editText, String s) {
        periodAmount = s;
    }

    @Override
    public void onExtraTextChanged(EditText editText, String s, String s1) {

    }

    /**
     * Caps the amount text at 1,000,000 and shows the tip popup after each accepted change. The
     * popup is dismissed when the field loses focus.
     */
    private void setupAmountInput() {
        if(inputHelper == null) {
            inputHelper = new TipPopup(getActivity());
        }
        mCETMount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    String temp = editable.toString();
                    // The exact maximum, in each of its typing stages, is accepted as is. This
                    // also ends the pass that the setText calls below start again in this same
                    // watcher.
                    if (StringUtils.isEqual("1,000,000", temp) || StringUtils.isEqual("1,000,000.", temp) ||
                        StringUtils.isEqual("1,000,000.0", temp) || StringUtils.isEqual("1,000,000.00", temp)) {
                        return;
                    }
                    int posDot = temp.indexOf(AmountFormatter.DECIMAL_POINT);
                    // A decimal point at index 9 or later means the integer part has at least nine
                    // characters, i.e. seven or more digits with commas. Text starting with
                    // 1,000,000. becomes 1,000,000.0. Any other text loses the characters from
                    // index 8 up to the point, so 12,345,678.5 becomes 12,345,6.5.
                    if (posDot >= 9) {
                        if (temp.startsWith("1,000,000.")) {
                            mCETMount.setText("1,000,000.0");
                        } else {
                            StringBuffer stringBuffer = new StringBuffer(editable);
                            mCETMount.setText(stringBuffer.delete(8, temp.indexOf(AmountFormatter.DECIMAL_POINT)));
                        }
                        // setText does not keep the cursor position, so the cursor is moved to the
                        // end.
                        mCETMount.setSelection(mCETMount.getText().toString().length());
                        return;
                    }
                    // Without a decimal point the same nine-character limit applies. Longer text
                    // starting with 1,000,000 is reset to 1,000,000, and other text keeps its
                    // first eight characters, e.g. 12,345,678 becomes 12,345,6.
                    if (posDot == -1 && temp.length() >= 9) {
                        if (temp.startsWith("1,000,000")) {
                            mCETMount.setText("1,000,000");
                        } else {
                            StringBuffer stringBuffer = new StringBuffer(editable);
                            mCETMount.setText(stringBuffer.delete(8, temp.length()));
                        }
                        mCETMount.setSelection(mCETMount.getText().toString().length());
                        return;
                    }

                } catch (Exception ignored) {
                }
                // A failure above is ignored and the popup still shows. It is posted so that it
                // runs after the current text change, using periodAmount as it stands at that
                // moment.
                mCETMount.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCETMount != null && FundApp.getApp() != null) {
                            inputHelper.show(periodAmount, mCETMount);
                        }
                    }
                });
            }
        });
        mCETMount.setEditChangedListener(new ClearableEdittext.EditChangedListener() {
            @Override
            public void onTextChanged(EditText editText, CharSequence paramCharSequence, int start, int before, int paramInt4) {

            }

            @Override
            public void onFocusChanged(EditText editText, boolean focused) {
                // Losing focus, which toggleKeyboard(true) causes, closes the tip popup.
                if(!focused) {
                    inputHelper.dismiss();
                }
            }

            @Override
            public void onSelectionChanged(EditText editText, int selStart, int selEnd) {

            }
        });
    }

    /**
     * Sets the default amount of 200 and the 10th of each month, then derives the date range from
     * the server time and clearDate. It sends the first calculation when every field is set;
     * otherwise it hides the loading animation.
     */
    private void fillDefaults() {
        periodAmount = "200";
        investDay = "10";
        mCETMount.setText("200");
        mCETMount.setSelection(3);
        mTvDate.setText("每月10日");
        // Defaults are derived only when the establishment date parsed to the full yyyy-MM-dd form
        // of 10 characters. Otherwise startMonth and endMonth stay unset, and no calculation is
        // requested until they are chosen.
        if (!StringUtils.isEmpty(clearDate) && clearDate.length() == 10) {
            try {
                // Uses the server time stored in preferences, or the device clock when none is
                // stored.
                long serverTime = FundApp.getApp().getsF().getLong("SF_SERVER_LONG_TIME", System.currentTimeMillis());
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(serverTime);
                // The candidate end is one month before the server time and the candidate start 37
                // months before it. A server time in month M gives M-1 and M-37, a span of three
                // years.
                cal.add(Calendar.MONTH, -1);
                Date preMonthDate = cal.getTime();
                String preMonthStr = new SimpleDateFormat("yyyy-MM-dd").format(preMonthDate);

                cal.setTimeInMillis(serverTime);
                cal.add(Calendar.MONTH, -37);
                Date threeYearDate = cal.getTime();
                String threeYearStr = new SimpleDateFormat("yyyy-MM-dd").format(threeYearDate);

                long diff = DateUtils.diffDateTime(threeYearStr + " 00:00:00", clearDate + " 00:00:00");
                // When diffDateTime of the 37-months-back date against clearDate is zero or less,
                // the start is clearDate; otherwise it is the 37-months-back date.
                if (diff <= 0) {
                    mTvDateStart.setText(clearDate);
                } else {
                    mTvDateStart.setText(threeYearStr);
                }
                startMonth = mTvDateStart.getText().toString().substring(0, 7);

                // When diffDateTime of the month-back date against clearDate is negative, the end
                // is clearDate; otherwise it is the month-back date. endMonth is then read from
                // the shown text either way.
                diff = DateUtils.diffDateTime(preMonthStr + " 00:00:00", clearDate + " 00:00:00");
                if (diff < 0) {
                    endMonth = clearDate.substring(0, 7);
                    mTvDateEnd.setText(clearDate);
                } else {
                    mTvDateEnd.setText(preMonthStr);
                }
                endMonth = mTvDateEnd.getText().toString().substring(0, 7);
            } catch (Exception ignored) {
            }
        }
        // No new loading start is needed here: the animation shown in initData is still up and is
        // hidden when the calculation answers.
        if (!validateInput()) {
            requestData(REQ_CALCULATE);
        } else {
            setSubmitEnabled3(false);
        }
    }

    /**
     * Chooses the fee rate to show and send. The discount rate getZkfl is used when set and not
     * 0.0% or 0%; otherwise the original rate getYfl under the same test; otherwise 0.0 with a
     * no-fee label. In the discount case the original rate is also rendered into mTvFeeOrigin
     * through SpanBuilder. clearDate and feeRate must be set before fillDefaults, which reads
     * clearDate and starts the calculation that sends feeRate.
     */
    private void applyFundInfo(CalculatorFundInfo info) {
        clearDate = DateUtils.convertFormat(info.getClrq(), "yyyyMMdd", "yyyy-MM-dd");

        String zkfl = info.getZkfl();
        String yfl = info.getYfl();

        if (!StringUtils.isEmpty(zkfl) && !StringUtils.isEqual("0.0%", zkfl)
            && !StringUtils.isEqual("0%", zkfl)) {
            feeRate = percentToDecimal(info.getZkfl());
            SpanBuilder b = new SpanBuilder(yfl);
            b.setSpan(0, yfl.length(), false).into(mTvFeeOrigin);
            mTvRateDiscount.setText(" " + zkfl);
        } else if (!StringUtils.isEmpty(yfl) && !StringUtils.isEqual("0.0%", yfl)
            && !StringUtils.isEqual("0%", yfl)) {
            feeRate = percentToDecimal(info.getYfl());
            mTvRateDiscount.setText(yfl);
        } else {
            feeRate = "0.0";
            mTvRateDiscount.setText("免手续费");
        }

        fillDefaults();
    }

    /**
     * Strips the percent sign and scales by 0.01, so 1.20% gives 1.2 × 0.01, about 0.012, as a
     * double string. Text that is not a number once the sign is removed makes Double.valueOf throw
     * NumberFormatException.
     */
    private String percentToDecimal(String yfl) {
        return String.valueOf(Double.valueOf(Double.valueOf(yfl.replace("%", "")) * 0.01));
    }

    /**
     * Checks the fields in the order amount, day, start, end. It returns true on the first empty
     * one, after a toast naming it, and false when all four are set.
     */
    private boolean validateInput() {
        if (StringUtils.isEmpty(periodAmount)) {
            showToast("请输入每期扣款金额", false);
            return true;
        }
        if (StringUtils.isEmpty(investDay)) {
            showToast("请输入每月扣款日期", false);
            return true;
        }
        if (StringUtils.isEmpty(startMonth)) {
            showToast("请选择开始定投日期", false);
            return true;
        }
        if (StringUtils.isEmpty(endMonth)) {
            showToast("请选择结束定投日期", false);
            return true;
        }
        return false;
    }

    /**
     * Opens at most one picker at a time; a call while one is showing does nothing. The
     * monthly-day field uses model 2 and a single selection; start and end use model 1 with range
     * types 1 and 2. The dialog answers through onDateSelected.
     */
    private void showDatePicker(String initDate) {
        if (datePickerDialog == null || !datePickerDialog.isShowing()) {
            String model = (datePickTarget == 1) ? "2" : "1";
            boolean isSingle;
            int rangeType;
            if (datePickTarget == 2) {
                isSingle = false;
                rangeType = 1;
            } else if (datePickTarget == 3) {
                isSingle = false;
                rangeType = 2;
            } else {
                isSingle = true;
                rangeType = 0;
            }
            datePickerDialog = new PlanDataPickDialog(getActivity(), model, initDate, this, 4, isSingle, rangeType);
            datePickerDialog.show();
        }
    }

    /**
     * Closes the dialog, then checks the choice for datePickTarget before storing it. An end date
     * must come before today and after the shown start. A start date must come after clearDate,
     * when known, and before the shown end. A rejected choice shows a toast and leaves both the
     * field and its month unchanged.
     */
    @Override
    public void onDateSelected(String pattern, String selectedDate) {
        dismissDatePicker();
        if (datePickTarget == 3) {
            long diff = DateUtils.diffDateTime(selectedDate + " 00:00:00", DateUtils.getToday() + " 00:00:00");
            if (diff >= 0) {
                showToast("需早于当前日期", false);
                return;
            }
            diff = DateUtils.diffDateTime(selectedDate + " 00:00:00", mTvDateStart.getText().toString() + " 00:00:00");
            if (diff <= 0) {
                showToast("需晚于开始日期", false);
                return;
            }
        }
        if (datePickTarget == 2) {
            if (!StringUtils.isEmpty(clearDate)) {
                long diff2 = DateUtils.diffDateTime(selectedDate + " 00:00:00", clearDate + " 00:00:00");
                if (diff2 <= 0) {
                    showToast("选择范围需晚于基金最早的净值日期" + clearDate, false);
                    return;
                }
            }
            long diffEnd = DateUtils.diffDateTime(selectedDate + " 00:00:00", mTvDateEnd.getText().toString() + " 00:00:00");
            if (diffEnd >= 0) {
                showToast("需早于结束日期", false);
                return;
            }
        }
        switch (datePickTarget) {
            case 1:
                mTvDate.setText(selectedDate);
                if (!StringUtils.isEmpty(selectedDate)) {
                    // The day is shown as chosen but stored without its surrounding characters, so
                    // 每月15日 gives 15.
                    investDay = selectedDate.replace("每月", "").replace("日", "");
                }
                break;
            case 2:
                mTvDateStart.setText(selectedDate);
                // Only text of at least ten characters updates the month, keeping its first seven
                // characters, the yyyy-MM part.
                if (!StringUtils.isEmpty(selectedDate) && selectedDate.length() >= 10) {
                    startMonth = selectedDate.substring(0, 7);
                }
                break;
            case 3:
                mTvDateEnd.setText(selectedDate);
                if (!StringUtils.isEmpty(selectedDate) && selectedDate.length() >= 10) {
                    endMonth = selectedDate.substring(0, 7);
                }
                break;
        }
    }

    private void dismissDatePicker() {
        if (datePickerDialog != null && datePickerDialog.isShowing()) {
            datePickerDialog.dismiss();
        }
    }

    /**
     * true shows the loading animation and locks the amount field, the three date rows and both
     * action buttons; false hides the animation and unlocks them. Startup and each calculation
     * call it with true, and their answers with false.
     */
    private void setSubmitEnabled3(boolean enable) {
        ViewUtils.setVisibilityIfChanged(mFlGif, enable ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibilityIfChanged(simpleDraweeView, enable ? View.VISIBLE : View.GONE);
        mCETMount.setEnabled(!enable);
        layDate.setEnabled(!enable);
        layDateStart.setEnabled(!enable);
        layDateEnd.setEnabled(!enable);
        mTvPlanBuy.setClickable(!enable);
        mTvPlanCalculation.setClickable(!enable);
    }

    /**
     * Shows the error view and binds its retry, guarded against fast repeats, to a new fund-info
     * request. A successful answer hides the view again.
     */
    private void showLoadError() {
        mLayEmpty.setVisibility(View.VISIBLE);
        emptyView.showErrorState(true, false, true, true);
        emptyView.setmRetryCallBack(new BaseEmptyView.RetryCallback() {
            @Override
            public void onRetry() {
                if (!SysUtils.isFastClick()) {
                    requestData(REQ_FUND_INFO);
                }
            }
        });
    }

    /**
     * Styles the chart once, before any data arrives. Only the right axis is used. The x axis is
     * forced to two labels, which its formatter fills with the first and last chartDates
     * reformatted from yyyyMMdd to yyyy-MM-dd, leaving other positions empty. A long press starts
     * highlighting and lifting the finger ends it, both through updateChartPopup.
     */
    private void initChart() {

        ChartStyler.styleLineChart(mLineChart);
        mLineChart.setDrawBorders(false);
        mLineChart.setHideYAxisTopLine(true);
        mLineChart.setHighLightLineDash(false);
        mLineChart.getAxisLeft().setEnabled(false);

        mLineChart.getAxisRight().setTextColor(Color.parseColor("#6d7384"));
        mLineChart.getAxisRight().enableGridDashedLine(5f, 5f, 0f);
        mLineChart.getAxisRight().setGridLineWidth(0.5f);
        mLineChart.getAxisRight().setGridColor(getResources().getColor(R.color.fd_horizontal_line));
        mLineChart.getAxisRight().setAxisLineWidth(1f);
        mLineChart.getAxisRight().setAxisLineColor(getResources().getColor(R.color.fd_horizontal_line));

        mLineChart.getXAxis().setDrawAxisLine(true);
        mLineChart.getXAxis().setAxisLineWidth(1f);
        mLineChart.getXAxis().setAxisLineColor(getResources().getColor(R.color.fd_horizontal_line));
        mLineChart.getXAxis().setTextColor(Color.parseColor("#6d7384"));
        mLineChart.getXAxis().setLabelCount(2, true);
        mLineChart.getXAxis().setValueFormatter((value, axis) ->
                value == 0 ? DateUtils.reformatDate(chartDates.get(0), "yyyyMMdd", "yyyy-MM-dd") : value == chartDates.size() -1 ? DateUtils.reformatDate(chartDates.get(chartDates.size() - 1), "yyyyMMdd", "yyyy-MM-dd") : "");
        mLineChart.setCustomGestureSingleTap(true);
        mLineChart.setCustomFingerTouchEnable(true, false);

        mLineChart.setFingerTouchListener(new FingerTouchListener() {
            @Override
            public void onTouchActiveChanged(boolean active) {
                // When the touch ends, the highlight is cleared and the popup is hidden.
                if (!active) {
                    updateChartPopup(false, null);
                }
            }

            @Override
            public void onSingleFingerHighlight(int x, int y) {
            }

            @Override
            public void onTwoFingerHighlight(int x, int y) {
            }
        });

        // Turns on highlighting for the data set at index 1, which is the matched net-value set
        // whenever that set was added. It registers the value listener once, highlights the value
        // under the first touch point, and reports the long click as not handled.
        mLineChart.setOnLongClickListener(v -> {
            if (mLineChart.getData() == null) {
                return false;
            }
            if (((LineData)mLineChart.getData()).getDataSetByIndex(1) != null) {
                ((LineData)mLineChart.getData()).getDataSetByIndex(1).setHighlightEnabled(true);
            }

            if (!highlightListenerSet) {
                highlightListenerSet = true;
                mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        updateChartPopup(true, e);
                    }

                    @Override
                    public void onNothingSelected() {
                    }
                });
            }

            ArrayList<PointF> pointF = ((FundLineChartTouchListener) mLineChart.getOnTouchListener()).getTouchPoints();
            Highlight highlight = null;
            if (pointF != null && pointF.size() > 0) {
                highlight = mLineChart.getHighlightByTouchPoint(pointF.get(0).x, pointF.get(0).y);
            }

            // With no touch point the highlight is null, which clears any current one. The true
            // flag calls the value listener, which opens the popup.
            mLineChart.highlightValue(highlight, true);
            return false;
        });
    }

    /**
     * Hiding clears the highlight and turns index-1 highlighting off again, so the next long press
     * must enable it afresh. Showing places the popup near the entry's x and fills it with that
     * date, the entry's value, and the value of the investment point at the same x.
     */
    private void updateChartPopup(boolean visible, Entry entry) {
        if (!visible) {
            mLineChart.clearHighlight();
            if (((LineData) mLineChart.getData()).getDataSetByIndex(1) != null) {
                ((LineData) mLineChart.getData()).getDataSetByIndex(1).setHighlightEnabled(false);
            }
            mLayPop.setVisibility(View.GONE);
        } else {
            if (entry == null) {
                return;
            }
            // Maps the entry's share of the dates onto the chart width, shifts it left by 70 dp,
            // and keeps the result between 0 and the width minus 140 dp. For x 50 of 100 dates on
            // a 1000 px chart at 3 px per dp, that gives 500 - 210 = 290 px.
            int marginLeft = (int) (entry.getX() / chartDates.size() * mLineChart.getWidth()) - DensityUtils.dpToPx(70);
            if (marginLeft < 0) {
                marginLeft = 0;
            }
            if (marginLeft > mLineChart.getWidth() - DensityUtils.dpToPx(140)) {
                marginLeft = mLineChart.getWidth() - DensityUtils.dpToPx(140);
            }
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mLayPop.getLayoutParams();
            lp.leftMargin = marginLeft;

            mTvBuyDate.setText(chartDates.get((int) entry.getX()));
            mTvBuyValue.setText(String.valueOf(entry.getY()));
            // The current-value text keeps its old content when no investment point shares the
            // entry's x.
            if (aipEntries != null && aipEntries.size() > 0) {
                for (Entry item : aipEntries) {
                    if (StringUtils.isEqual(entry.getX(), item.getX())) {
                        mTvCurrentValue.setText(String.valueOf(item.getY()));
                        break;
                    }
                }
            }

            // The new margin takes effect through requestLayout before the popup is shown.
            mLayPop.invalidate();
            mLayPop.requestLayout();
            mLayPop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the chart from chartInfo, then fills the two rates through FormatUtils and the two
     * amounts with a 元 unit, or -- when they are empty.
     */
    private void bindResult() {
        buildChartEntries();
        refreshChartData();

        FormatUtils.setPercentText(mTvAiprate, this.chartInfo.getAIPRate());
        FormatUtils.setPercentText(mTvBzrate, this.chartInfo.getBzRate());
        if (StringUtils.isEmpty(this.chartInfo.getTotalInvestment())) {
            mTvTotalinvestment.setText("--");
        } else {
            mTvTotalinvestment.setText(chartInfo.getTotalInvestment() + " 元");
        }
        if (StringUtils.isEmpty(this.chartInfo.getBxh())) {
            mTvBxh.setText("--");
        } else {
            mTvBxh.setText(chartInfo.getBxh() + " 元");
        }
    }

    /**
     * Rebuilds the three entry lists from chartInfo. Each entry's x is the index of its date in
     * chartDates, its y the parsed net value, and its data the source point. Each investment point
     * also adds the net-value point of the same date to matchedNetEntries, so those dots sit on
     * the net line. A point whose value fails to parse is skipped with a printed stack trace. With
     * no net values the lists stay empty and chartDates keeps its previous dates.
     */
    private void buildChartEntries() {
        if (chartInfo == null) {
            return;
        }
        List<CalculatorChartPoint> netValueList = chartInfo.getNetValueList();
        List<CalculatorChartPoint> aipList = chartInfo.getAipList();
        netValueEntries = new java.util.ArrayList<>();
        matchedNetEntries = new java.util.ArrayList<>();
        aipEntries = new java.util.ArrayList<>();
        if (netValueList == null || netValueList.size() == 0) {
            return;
        }
        buildDateAxis(netValueList);
        for (CalculatorChartPoint item : netValueList) {
            try {
                netValueEntries.add(new Entry(chartDates.indexOf(item.getDate()), Float.valueOf(item.getNetValue()), item));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (aipList != null) {
            for (CalculatorChartPoint item : aipList) {
                try {
                    for (CalculatorChartPoint temp : netValueList) {
                        if (StringUtils.isEqual(item.getDate(), temp.getDate())) {
                            matchedNetEntries.add(new Entry(chartDates.indexOf(temp.getDate()), Float.valueOf(temp.getNetValue()), temp));
                            break;
                        }
                    }
                    aipEntries.add(new Entry(chartDates.indexOf(item.getDate()), Float.valueOf(item.getNetValue()), item));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * chartDates follows netValueList one to one, so for distinct dates a net point's x equals its
     * position in the list.
     */
    private void buildDateAxis(List<CalculatorChartPoint> netValueList) {
        chartDates = new java.util.ArrayList<>();
        int size = netValueList == null ? 0 : netValueList.size();
        for (int i = 0; i < size; i++) {
            chartDates.add(netValueList.get(i).getDate());
        }
    }

    /**
     * Builds up to three data sets in fixed order: the net-value line, the matched dots, the
     * investment dots. Empty dot sets are skipped, and the chart data is then replaced. With no
     * net values the chart's empty state is shown instead.
     */
    private void refreshChartData() {
        if (mLineChart == null) {
            return;
        }
        int netSize = netValueEntries == null ? 0 : netValueEntries.size();
        int matchedSize = matchedNetEntries == null ? 0 : matchedNetEntries.size();
        int aipSize = aipEntries == null ? 0 : aipEntries.size();

        if (netSize == 0) {
            ChartStyler.showEmptyState(mLineChart);
            return;
        }
        List<ILineDataSet> sets = new ArrayList<>();
        LineDataSet chartData = new LineDataSet(netValueEntries, "");
        chartData.setMode(LineDataSet.Mode.LINEAR);
        chartData.setAxisDependency(YAxis.AxisDependency.RIGHT);
        chartData.setLineWidth(0.7f);
        chartData.setColor(getResources().getColor(R.color.fd_rise));
        chartData.setCircleRadius(2f);
        chartData.setDrawCircles(false);
        chartData.setDrawValues(false);
        chartData.setHighlightEnabled(false);
        chartData.setDrawVerticalHighlightIndicator(false);
        chartData.setDrawHorizontalHighlightIndicator(false);

        // The range always includes zero: maxVal becomes the larger of 0 and the line maximum, and
        // minVal the smaller of 0 and the line minimum. Net values between 1.2 and 1.8 therefore
        // give 0 to 1.8 before AxisLabelCalc adjusts it.
        float maxVal = 0;
        if (maxVal > chartData.getYMax()) {
            maxVal = 0;
        } else {
            maxVal = chartData.getYMax();
        }
        float minVal = 0;
        if (minVal < chartData.getYMin()) {
            minVal = 0;
        } else {
            minVal = chartData.getYMin();
        }
        setYAxisRange(minVal, maxVal);

        chartData.setDrawFilled(true);
        chartData.setFillColor(getResources().getColor(R.color.fd_rise));
        chartData.setFillAlpha(30);
        // The fill ends at the right axis minimum, read each time the chart draws.
        chartData.setFillFormatter((dataSet, provider) -> mLineChart.getAxisRight().getAxisMinimum());
        sets.add(chartData);

        if (matchedSize != 0) {
            LineDataSet metchedData = new LineDataSet(matchedNetEntries, "");
            metchedData.setMode(LineDataSet.Mode.LINEAR);
            metchedData.setAxisDependency(YAxis.AxisDependency.RIGHT);
            // 透明白色，只显示圆点
            metchedData.setColor(0x00FFFFFF);
            metchedData.setDrawValues(false);
            metchedData.setLineWidth(0f);
            metchedData.setDrawCircles(true);
            metchedData.setDrawCircleHole(false);
            metchedData.setCircleRadius(2f);
            metchedData.setCircleColor(getResources().getColor(R.color.cl_ff8f22));
            metchedData.setHighlightEnabled(false);
            metchedData.setDrawVerticalHighlightIndicator(true);
            metchedData.setDrawHorizontalHighlightIndicator(false);
            metchedData.setHighlightLineWidth(0.5f);
            metchedData.setHighLightColor(getResources().getColor(R.color.fd_rise));
            sets.add(metchedData);
         }

        if (aipSize != 0) {
            // As with the matched set, a transparent zero-width line leaves only the dots, here in
            // their own color.
            LineDataSet aipData = new LineDataSet(aipEntries, "");
            aipData.setMode(LineDataSet.Mode.LINEAR);
            aipData.setAxisDependency(YAxis.AxisDependency.RIGHT);
            aipData.setColor(0x00FFFFFF);
            aipData.setDrawValues(false);
            aipData.setLineWidth(0f);
            aipData.setDrawCircles(true);
            aipData.setDrawCircleHole(false);
            aipData.setCircleRadius(2f);
            aipData.setCircleColor(getResources().getColor(R.color.fd_ic_sign_2));
            aipData.setHighlightEnabled(false);
            aipData.setDrawVerticalHighlightIndicator(false);
            aipData.setDrawHorizontalHighlightIndicator(false);
            sets.add(aipData);
        }

        LineData data = new LineData(sets);
        //set data
        mLineChart.setData(data);
        mLineChart.invalidate();
    }

    /**
     * AxisLabelCalc.calcAxis returns minimum, maximum, label count and decimal places, in that
     * order. The label count is forced, so the labels fall exactly on the computed steps.
     */
    private void setYAxisRange(float yMin, float yMax) {
        float[] axis = AxisLabelCalc.calcAxis(yMin, yMax);
        mLineChart.getAxisRight().setAxisMinimum(axis[0]);
        mLineChart.getAxisRight().setAxisMaximum(axis[1]);
        mLineChart.getAxisRight().setLabelCount((int) axis[2], true);
        mLineChart.getAxisRight().setValueFormatter(new DecimalValueFormatter((int) axis[3], false));
    }

    /**
     * Closes any open date dialog when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDatePicker();
    }
}
