/*
 * Drives the holdings total header of the FragMine screen: total assets, the pending buy amount,
 * the in-transit trade count, latest income with its dated label and info icon, the
 * fixed-investment memo, the arrival-calendar badge, the quick-entry tiles and the asset-report
 * entrance. The constructor binds views, attaches click handlers and then observes ViewModelMine's
 * LiveData. Asset and loading emissions go through refresh(boolean), which re-renders every part
 * from the cached totalAsset, while count and message emissions each update a single part. A show
 * flag decides whether amounts appear or are replaced by mask text, and switching from hidden to
 * shown can require a login-password check.
 */
package com.evlavo.fund.init.home.hold;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.hold.profitdetail.model.ProfitDetailMapper;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.R2;
import com.evlavo.fund.init.home.FragMine;
import com.evlavo.fund.init.home.data.HomeRepository;
import com.evlavo.fund.init.home.entity.TotalAsset;
import com.evlavo.fund.init.home.service.ArrivalCalendarCount;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.h5.h5config.ParserUriZipResource;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ContextUtils;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;

/**
 * 持仓总计
 */
public class ViewTotal {

    @BindView(R2.id.tv_property)
    TextView mTvProperty;
    @BindView(R2.id.tv_on_pay)
    TextView mTvOnPay;
    @BindView(R2.id.tv_un_comfirm)
    TextView mTvSellConfirmHint;
    @BindView(R2.id.iv_prop_show_hidden)
    ImageView mIvPropShowHidden;
    @BindView(R2.id.cl_fix_plan)
    View fixPlanView;
    @BindView(R2.id.tv_fix_plan)
    TextView tvFixPlan;
    @BindView(R2.id.v_bg_fix)
    View bgFix;
    @BindView(R2.id.tv_label_fix)
    TextView tvLabelFix;
    @BindView(R2.id.icon_fix)
    View iconFix;
    @BindView(R2.id.tv_date_latest_income_total)
    TextView dateLatestIncome;
    @BindView(R2.id.tv_value_latest_income_total)
    TextView valueLatestIncome;
    @BindView(R2.id.lay_buy_fund)
    View layBuy;
    @BindView(R2.id.lay_record)
    View layRecord;
    @BindView(R2.id.lay_setting_adviser)
    View laySettingAdviser;
    @BindView(R2.id.lay_arrive_calendar)
    View layArriveCalendar;
    @BindView(R2.id.tv_latest_profit)
    TextView tvLatestProfit;
    @BindView(R2.id.anim_asset_report_entrance)
    ImageView animAssetReportEntrance;

    /**
     * The last in-transit count received. It is stored even without a trade account, so refresh
     * resets the hint only while no count has arrived yet.
     */
    private String unconfirmNum;

    /**
     * Null until the first non-null asset emission. Every render reads it through a null check and
     * falls back to placeholders.
     */
    private TotalAsset totalAsset;

    /**
     * Remaining plays of the entrance animation. Starting at 1 means it animates on the first
     * qualifying refresh only.
     */
    private int entranceAnimCount = 1;

    private FragMine fragMine;

    public ViewTotal(FragMine fragMine) {
        this.fragMine = fragMine;
        // Views are bound before bindClicks and the observers run, because both of them use the
        // bound fields.
        ButterKnife.bind(this,fragMine.getRootView());
        bindClicks(fragMine);

        // Null emissions are dropped, so the last asset stays on screen. The show flag is read
        // from HomeRepository at the moment the emission arrives.
        ViewModels.get(fragMine,ViewModelMine.class).totalAssetData.observe(fragMine,backData -> {
            if(backData == null){
                return;
            }
            this.totalAsset = backData;
            refresh(HomeRepository.isPropertyShow());
        });

        getViewModel().textData.observe(fragMine,text -> {
            renderUnconfirmSell(text);
        });

        // The boolean carried by this emission is passed straight to refresh as the show flag.
        getViewModel().loadingState.observe(fragMine,isPropertyShow -> {
            refresh(isPropertyShow);
        });

        getViewModel().arrivalCalendarData.observe(fragMine,arrivalCalendarCount -> {
            renderArrivalCalendar(arrivalCalendarCount);
        });

        // The tiles get their icons and labels here. The message observer below later replaces or
        // clears the latest-profit click handler that bindClicks set.
        bindQuickEntries();
        getViewModel().messagePairData.observe(fragMine,messagePair -> {
            renderLatestProfit(messagePair);
        });
    }

    /**
     * message.first picks the state. Null hides the link and clears it. Any value other than 0, 1
     * or 2 hides it but keeps its text. 1 shows a dot that the first tap removes. 2 shows the
     * accent colour without a dot. 0 shows grey, and tapping it disables scrolling instead of
     * enabling it.
     */
    private void renderLatestProfit(Pair<Integer,String> message){
        if(message == null || message.first == null){
            tvLatestProfit.setText("");
            tvLatestProfit.setVisibility(View.GONE);
            tvLatestProfit.setOnClickListener(null);
            return;
        }
        if(message.first != 1 && message.first != 0 && message.first != 2){
            tvLatestProfit.setVisibility(View.GONE);
            tvLatestProfit.setOnClickListener(null);
            return;
        }
        tvLatestProfit.setVisibility(View.VISIBLE);
        if(1 == message.first){
            tvLatestProfit.setText("● 更新明细 >");
            tvLatestProfit.setTextColor(ContextCompat.getColor(tvLatestProfit.getContext(),R.color.cl_ff5736));
            // This replaces the router listener set in bindClicks, so after the first message the
            // link always goes through the presenter's setScrollEnabled.
            tvLatestProfit.setOnClickListener(v -> {
                // A tap changes only the text. The colour and the listener stay, so later taps
                // just set the same text again.
                tvLatestProfit.setText("更新明细 >");
                fragMine.getPresenter().setScrollEnabled(true);
            });
        }else if(2 == message.first){
            tvLatestProfit.setText("更新明细 >");
            tvLatestProfit.setTextColor(ContextCompat.getColor(tvLatestProfit.getContext(),R.color.cl_ff5736));
            tvLatestProfit.setOnClickListener(v -> fragMine.getPresenter().setScrollEnabled(true));
        }else {
            tvLatestProfit.setText("更新明细 >");
            tvLatestProfit.setTextColor(ContextCompat.getColor(tvLatestProfit.getContext(),R.color.cl_878ba5));
            tvLatestProfit.setOnClickListener(v -> fragMine.getPresenter().setScrollEnabled(false));
        }
    }

    /**
     * All four tiles share one item layout with tv_count, iv_icon and tv_label. Their badges start
     * hidden, and only the arrival-calendar badge is shown later, by renderArrivalCalendar.
     */
    private void bindQuickEntries() {
        setCountVisible(layBuy, false);
        setQuickEntry(layBuy, R.drawable.icon_my_buy, "买基金");
        setCountVisible(laySettingAdviser, false);
        setQuickEntry(laySettingAdviser, R.drawable.icon_myaccount, "配置建议");
        setCountVisible(layRecord, false);
        setQuickEntry(layRecord, R.drawable.icon_my_record, "交易记录");
        setCountVisible(layArriveCalendar, false);
        setQuickEntry(layArriveCalendar, R.drawable.icon_my_calender, "到账日历");
    }

    private void setCountVisible(View item, boolean visible) {
        item.findViewById(R.id.tv_count).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setQuickEntry(View item, int iconRes, String label) {
        ((ImageView) item.findViewById(R.id.iv_icon)).setImageResource(iconRes);
        ((TextView) item.findViewById(R.id.tv_label)).setText(label);
    }

    private ViewModelMine getViewModel(){
        return ViewModels.get(fragMine, ViewModelMine.class);
    }

    private void bindClicks(FragMine fragMine) {
        fragMine.getRootView().findViewById(R.id.lay_buy_fund).setOnClickListener(v -> fragMine.getPresenter().openFundNav());
        fragMine.getRootView().findViewById(R.id.lay_record).setOnClickListener(v -> fragMine.getPresenter().openTradeRecord());
        fragMine.getRootView().findViewById(R.id.lay_setting_adviser).setOnClickListener(v -> fragMine.getPresenter().openAssetAnalysis());
        // The calendar tile passes a fixed command string to PushHelper.show instead of calling
        // the presenter.
        fragMine.getRootView().findViewById(R.id.lay_arrive_calendar).setOnClickListener(v ->
            PushHelper.show(fragMine.getContext(), "T=(KLC)&V=(ACCOUNT_CALENDAR)"));

        mTvSellConfirmHint.setOnClickListener(v -> fragMine.getPresenter().openTradeRecordList());
        // Opening the report also hides its entrance icon until the next refresh decides again.
        fragMine.getRootView().findViewById(R.id.lay_total).setOnClickListener(v -> {
            fragMine.getPresenter().openAssetReport();
            hideAssetReportEntrance();
        });
        fragMine.getRootView().findViewById(R.id.tv_fix_plan).setOnClickListener(view -> {

            if(fragMine.getActivity() == null){
                return;
            }

            // The page opens only after login. With no asset loaded, the key passed is null, and
            // the analytics event is sent after the page is started.
            LoginInfoManager.runWhenLoggedIn(fragMine.getActivity(), () -> {
                H5Navigator.startPage(fragMine, totalAsset == null ? null : totalAsset.regularKey, null,null);
                GlobalApp.getApp().getAnalyticsHelper().onEvent(fragMine.getActivity(), AnalyticsEvents.MINE_FIX_PLAN_CLICK, "type","定投合约");
            });
        });

        // Taps are ignored until the first asset arrives. Hiding is immediate. Showing is also
        // immediate unless the presenter reports simu assets and the user has a login password, in
        // which case the password dialog must succeed first.
        mIvPropShowHidden.setOnClickListener(view -> {
            if(totalAsset == null){
                return;
            }

            if(HomeRepository.isPropertyShow()){
                AppLog.logTagged("ViewTotal","show ---> hide, just do it");
                fragMine.getPresenter().togglePropertyShow();
                return;
            }

            if(!fragMine.getPresenter().hasSimuAssets()){
                AppLog.logTagged("ViewTotal","hide ---> show, has no simu asset, just do it");
                fragMine.getPresenter().togglePropertyShow();
                return;
            }

            // When user info is null this check fails, and the password dialog is shown.
            if(UserCache.getUserInf() != null && !UserCache.getUserInf().isExistPassword()){
                AppLog.logTagged("ViewTotal","hide ---> show, has no login password, just do it");
                fragMine.getPresenter().togglePropertyShow();
                return;
            }
            showPasswordDialog();
        });

        // This is the initial route to the latest-profit page. Any messagePairData emission
        // replaces or clears it through renderLatestProfit.
        tvLatestProfit.setOnClickListener((view) ->
            RouterHelper.launchFrag(fragMine,"/gm/FragLatestProfit",null)
        );
    }

    /**
     * Re-renders every part from cached state. The in-transit hint is reset only while no count is
     * stored, and the calendar badge re-reads the ViewModel's current value rather than a field.
     */
    private void refresh(boolean isPropertyShow) {
        mIvPropShowHidden.setImageResource(isPropertyShow ? R.drawable.icon_my_eye_open : R.drawable.icon_my_eye_close);
        renderTotalAmount(isPropertyShow);
        renderOnPay(isPropertyShow);
        if( StringUtils.isEmpty(unconfirmNum)){
            renderUnconfirmSell("");
        }
        renderLatestIncomeLabel(totalAsset == null ? null : totalAsset.totalDayProfitDate);
        renderLatestIncome(totalAsset == null ? null : totalAsset.totalDayProfit,isPropertyShow);
        renderFixPlan();
        renderArrivalCalendar(getViewModel().arrivalCalendarData.getValue());
        renderAssetReportEntrance();
    }

    /**
     * An empty memo or a missing asset hides the background, the label, the icon and the text. The
     * cl_fix_plan container itself is never toggled here.
     */
    private void renderFixPlan(){
        if(StringUtils.isEmpty(totalAsset == null ? null : totalAsset.regularMemo)){
            bgFix.setVisibility(View.GONE);
            tvLabelFix.setVisibility(View.GONE);
            iconFix.setVisibility(View.GONE);
            tvFixPlan.setText("");
            tvFixPlan.setVisibility(View.GONE);
            return;
        }
        bgFix.setVisibility(View.VISIBLE);
        tvLabelFix.setVisibility(View.VISIBLE);
        iconFix.setVisibility(View.VISIBLE);
        tvFixPlan.setVisibility(View.VISIBLE);
        tvFixPlan.setText(totalAsset.regularMemo);
    }

    /**
     * Without a loaded amount the text is the placeholder 计算中, which stays unmasked even when
     * amounts are hidden. Without a trade account the text is forced to 0.00, and that value is
     * masked when amounts are hidden.
     */
    private void renderTotalAmount(boolean isPropertyShow){
        boolean hashAccount = fragMine.getPresenter().hasTradeAccount();
        AppLog.logTagged("ViewTotal", "renderTotal, has trade account: " + hashAccount);
        String allTotalAmt = totalAsset == null ? null : totalAsset.allTotalAmt;
        String textTotalAmtToShow = StringUtils.isEmpty(allTotalAmt) ? "计算中" :
        ProfitDetailMapper.formatAmount(allTotalAmt, false);

        if(!hashAccount){
            textTotalAmtToShow = "0.00";
        }
        AppLog.logTagged("ViewTotal", "renderTotal, textTotalAmtToShow: " + textTotalAmtToShow);
        mTvProperty.setText(textTotalAmtToShow);
        if(!isPropertyShow && !StringUtils.isEqual((Object) "计算中", (Object) textTotalAmtToShow)){
            ModuleRender.maskAmount(mTvProperty);
        }
    }

    /**
     * The text is built even when the line ends up GONE, so toggling the flag updates it in place.
     * The line shows only when the parsed pending amount is above zero: 0 hides it and 1200.50
     * shows it. Hidden mode replaces just the amount with MASK_TEXT.
     */
    private void renderOnPay(boolean isPropertyShow){
        AppLog.logTagged("ViewTotal","renderOnPay, visible: " + isPropertyShow);
        if(!fragMine.getPresenter().hasTradeAccount()){
            AppLog.logTagged("ViewTotal","renderOnPay, visible: " + isPropertyShow);
            mTvOnPay.setVisibility(View.GONE);
            return;
        }
        String unconfirmAmt = totalAsset == null ? null : totalAsset.unconfirmAmtAll;
        String uncofirm = String.format("当前%s元买入待确认", isPropertyShow ? FormatUtils.formatAmount(unconfirmAmt,null,"计算中")
                 : HoldViewConstants.MASK_TEXT);
        mTvOnPay.setText(uncofirm);
        AppLog.logTagged("ViewTotal","renderOnPay, uncofirm: " + uncofirm);
        int visible = NumberUtils.parseBigDecimal(unconfirmAmt).compareTo(BigDecimal.ZERO) <= 0 ? View.GONE : View.VISIBLE;
        mTvOnPay.setVisibility(visible);
    }

    /**
     * The count is stored before any check. The hint appears only with a trade account and a count
     * above zero, and it is never masked by the show flag; for example, 2 gives 当前有2笔在途交易.
     */
    private void renderUnconfirmSell(String unConfirmNumOnSell){
        unconfirmNum = unConfirmNumOnSell;
        if(!fragMine.getPresenter().hasTradeAccount()){
            mTvSellConfirmHint.setVisibility(View.GONE);
            AppLog.logTagged("ViewTotal","has no trade account, view, unConfirmSell gone");
            return;
        }
        if(NumberUtils.parseBigDecimal(unConfirmNumOnSell).compareTo(BigDecimal.ZERO) <= 0){
            mTvSellConfirmHint.setVisibility(View.GONE);
            AppLog.logTagged("ViewTotal","unConfirmNumOnSell <= 0, view visible gone");
        }else {
            AppLog.logTagged("ViewTotal","unConfirmNumOnSell > 0, view visible visible");
            mTvSellConfirmHint.setVisibility(View.VISIBLE);
            mTvSellConfirmHint.setEnabled(true);
            String sellerConfirmHint = String.format("当前有%s笔在途交易", unConfirmNumOnSell);
            mTvSellConfirmHint.setText(sellerConfirmHint);
        }
    }

    /**
     * Not cancelable, so only its two buttons close it. The positive button closes it even when
     * the password is empty, and the toggle happens only after the login call returns success with
     * data.
     */
    private void showPasswordDialog() {
        if(fragMine.getActivity() == null){
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragMine.getActivity());
        builder.setTitle("登录密码验证");
        View view = LayoutInflater.from(fragMine.getActivity()).inflate(com.evlavo.fund.user.R.layout.layout_gesture_pwd_edittext, null);
        final EditText et = view.findViewById(com.evlavo.fund.user.R.id.input_password);
        builder.setView(view);
        builder.setCancelable(false);
        builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
        builder.setPositiveButton("下一步", (dialogInterface, i) -> {
            String password = et.getText().toString();
            if (StringUtils.isEmpty(password)) {
                AppLog.showToast("密码不能为空");
            } else {
                // Checks the typed password against the current user's card type and id. A failed
                // result with an error goes to HandleErrorMgr, and one without an error shows a
                // wrong-password toast.
                AccountApi.loginByIdNoPassword(UserCache.getCurrentUser().getCardType(), UserCache.getCurrentUser().getCardId(), password, 0, result -> {
                    if (!result.isSuccess() || result.mData == null) {
                        if(result.mErr != null){
                            HandleErrorMgr.handTradeErr(result.mErr,true);
                        }else {
                            AppLog.showToast("密码错误，请重新输入");
                        }
                        return;
                    }
                    fragMine.getPresenter().togglePropertyShow();
                });
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Appends one placeholder character after the label so that an image span can replace it. When
     * a yyyyMMdd date formats to MM-dd, the bracketed date is added and shrunk to 11dp.
     */
    private void renderLatestIncomeLabel(String date) {
        String frontPart = "最新收益";
        SpanBuilder spanBuilder;
        if (!StringUtils.isEmpty(date)) {
            String dataStr = DateUtils.formatDate(date, "yyyyMMdd", "MM-dd");
            if (!StringUtils.isEmpty(dataStr)) {
                // %1s and %2s are minimum widths, not argument positions, and both strings are
                // longer than those widths, so the result is label(MM-dd).
                frontPart = String.format("%1s(%2s)", frontPart, dataStr);
                spanBuilder = new SpanBuilder(frontPart + "_");
                // With a five-character MM-dd, frontPart has 11 characters, so start = 11 - 2 - 5
                // = 4. That is the opening bracket, so the size span covers the whole bracketed
                // date.
                int start = frontPart.length() - 2 - dataStr.length();
                int end = frontPart.length();
                spanBuilder.getSpannable().setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(11.0F)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spanBuilder = new SpanBuilder(frontPart + "_");
            }
        } else {
            spanBuilder = new SpanBuilder(frontPart + "_");
        }
        // The icon path needs an attached activity and a loaded drawable. Otherwise the label is
        // set as plain text, without the placeholder.
        if (fragMine.getActivity() != null) {

            Drawable resourceId = ContextCompat.getDrawable(dateLatestIncome.getContext(),R.drawable.main_icon_i_dark);

            if (resourceId != null) {
                int doffset = 10;
                // These bounds shift the icon 10px right within its slot and make it 12dp square.
                resourceId.setBounds(doffset, 0, DensityUtils.dip2px(12.0F) + doffset, DensityUtils.dip2px(12.0F));
                int start = frontPart.length();
                int end = start + 1;
                // the trailing placeholder character is replaced by the info icon
                spanBuilder.setImage(start, end, resourceId);
                // The clickable span sits on the same single character as the image, so tapping
                // the icon opens the income explanation. LinkMovementMethod is what delivers taps
                // to ClickableSpans.
                spanBuilder.getSpannable().setSpan(new LatestIncomeSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                dateLatestIncome.setText(spanBuilder.getSpannable());
                dateLatestIncome.setMovementMethod(new LinkMovementMethod());
                return;
            }
        }

        dateLatestIncome.setText(frontPart);
    }


    /**
     * Without a trade account, 0 is formatted with 计算中 as the fallback; otherwise the day profit
     * is formatted with -- as the fallback. When amounts are hidden, numeric text or -- is masked
     * and recoloured neutral, while 计算中 stays visible.
     */
    private void renderLatestIncome(String dayProvit,boolean isPropertyShow) {
        if(!fragMine.getPresenter().hasTradeAccount()){
            FormatUtils.formatSigned("0", valueLatestIncome, "计算中", true);
        }else {
            FormatUtils.formatSigned(dayProvit, valueLatestIncome, "--", true);
        }

        if(!isPropertyShow && (ModuleRender.isAmountNumber(valueLatestIncome.getText().toString()) ||
            StringUtils.isEqual((Object) "--",(Object) valueLatestIncome.getText().toString()))){
            valueLatestIncome.setText(HoldViewConstants.MASK_TEXT);
            valueLatestIncome.setTextColor(valueLatestIncome.getContext().getResources().getColor(
                com.evlavo.lib.utils.R.color.fd_unbiased_black));
        }
    }

    /**
     * The badge shows only for a count above zero, such as 3. The text is set either way, and a
     * null payload counts as empty.
     */
    private void renderArrivalCalendar(ArrivalCalendarCount arrivalCalendarCount){
        String count = arrivalCalendarCount != null ? arrivalCalendarCount.arrivalCalendarCount : "";
        boolean visible = NumberUtils.parseBigDecimal(count).compareTo(BigDecimal.ZERO) > 0;
        setCountVisible(layArriveCalendar, visible);
        ((TextView) layArriveCalendar.findViewById(R.id.tv_count)).setText(count);
    }

    /**
     * Visible only while the presenter reports the top bar as shown. The animation plays while
     * entranceAnimCount is positive, so only once per ViewTotal; later refreshes show the icon
     * without it.
     */
    private void renderAssetReportEntrance(){
        if(fragMine.getPresenter().isTopBarShown()){
            animAssetReportEntrance.setVisibility(View.VISIBLE);

            if(entranceAnimCount > 0){
                Animation animation = AnimationUtils.loadAnimation(animAssetReportEntrance.getContext(), R.anim.main_anim_asset_entrance);
                animAssetReportEntrance.startAnimation(animation);
                entranceAnimCount--;
            }
        }else {
            hideAssetReportEntrance();
        }
    }
    private void hideAssetReportEntrance(){
        animAssetReportEntrance.setVisibility(View.GONE);
    }


    /**
     * Static, so it holds no reference to ViewTotal or the fragment and needs only the tapped
     * view.
     */
    private static class LatestIncomeSpan extends ClickableSpan {

        @Override
        public void onClick(View v) {
            showLastIncomeDialog(v);
        }

        private void showLastIncomeDialog(View view) {
            // The tap is logged and ignored when the view has no context or is not attached to a
            // window.
            if (view.getContext() == null || view.getWindowToken() == null) {
                AppLog.logTagged("LatestIncome", "bad token, cannot show dialog");
                return;
            }
            Context context = ContextUtils.unwrapContext(view.getContext());
            if (context == null) {
                return;
            }
            // The URL is looked up under the LAST_INCOME_DIALOG key, and popView is set before the
            // H5 dialog activity hosting the web fragment is launched.
            Bundle bundle = BundleBuilder.createBundle("", "IT_URL", ParserUriZipResource.getUrlWithKey("LAST_INCOME_DIALOG"));
            bundle.putBoolean("popView", true);
            RouterHelper.launchFragInAty(context, "/base/AtyH5DialogNoStateBar", "/web/FragWebView", bundle, 0, 0);
        }
    }
}
