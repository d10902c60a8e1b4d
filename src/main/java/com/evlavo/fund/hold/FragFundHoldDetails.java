/*
 * Shows one held fund's detail screen as the view side of FundHoldContract: initData reads IT_ID
 * from the arguments, builds a HoldFundDetailProxy with it and attaches this fragment, whose show
 * and set methods then fill in text items, toggle sections and feed chart data. Chart values,
 * dates, net worth and income mode go into a ChartConfig taken from the VmFundArchive view model,
 * so that config is shared rather than owned here. Taps on the bound views go through
 * DelayClickListener into onXmlBtClick, which maps each view id to one proxy call. The listeners
 * are registered in initViews but read the proxy field only when tapped, so proxy must be set by
 * initData before any tap arrives.
 */
package com.evlavo.fund.hold;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.R;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.archive.VmFundArchive;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.widget.DelayClickListener;
import com.evlavo.fund.base.widget.TextBranchItemLay;
import com.evlavo.fund.base.widget.WrapContentViewPager;
import com.evlavo.fund.chart.ChartConfig;
import com.evlavo.fund.hold.model.FundArticleColumnListModel;
import com.evlavo.fund.hold.profitdetail.model.ProfitDetailMapper;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.text.MessageFormat;
import java.util.List;

/**
 * 持有详情
 */
public class FragFundHoldDetails extends AbsHbFrag implements FundHoldContract.ContractView {

    @BindView(R.id.txbi_date_income)
    TextBranchItemLay mItemDateIncome;
    @BindView(R.id.txbi_accumulate_income)
    TextBranchItemLay mItemAccumulateIncome;
    @BindView(R.id.txbi_current_income)
    TextBranchItemLay mItemCurrIncome;
    @BindView(R.id.txbi_cost_of_carru)
    TextBranchItemLay mItemCostOfCarru;
    @BindView(R.id.txbi_new_nav_value)
    TextBranchItemLay mItemNewNavValue;
    @BindView(R.id.txbi_unit_cost)
    TextBranchItemLay mItemUnitCost;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.lay_fund_fixed)
    LinearLayout layFixed;
    @BindView(R.id.layout_head_shizhi_shareAndCost)
    View layShareAndHold;
    @BindView(R.id.layout_head_shizhi_dayincome)
    View layHoldValue;
    @BindView(R.id.tv_sys_back)
    TextView tvOnwayMoney;//在途金额
    @BindView(R.id.lay_bottom)
    LinearLayout mLayBottom;
    @BindView(R.id.lay_fundhold_details)
    View mLayFundHoldDetail;//基金持有详情
    @BindView(R.id.financial_chart)
    FundHoldChartPortLayout mlayAccmulate;//图表折线图跟对应的柱状图
    @BindView(R.id.layout_head_dty)
    View dividerBeforeTax;
    @BindView(R.id.fund_shanchu)
    ImageView mIvClearHold;
    @BindView(R.id.lay_currency_type)
    View mlayCurrencyType;
    //基金持有属性views
    @BindView(R.id.tv_head_fund_name)
    TextView tvFundName;
    @BindView(R.id.tv_head_fund_code)
    TextView tvFundCode;
    @BindView(R.id.tv_head_fund_type)
    TextView tvFundType;
    @BindView(R.id.tv_head_fund_shizhi)
    TextView tvShizhiValue;//持有市值
    @BindView(R.id.tv_current_share1)
    TextView tvHoldShareValue1;//当前份额
    @BindView(R.id.tv_current_share2)
    TextView tvHoldShareValue;//当前份额
    @BindView(R.id.layout_nav_value)
    LinearLayout mlayNavVaule;
    @BindView(R.id.layout_reservation_record)
    View llReservationRecord;
    @BindView(R.id.tv_reservation_record)
    TextView mReservationRecord;
    @BindView(R.id.layout_hold_record)
    LinearLayout mLaySysMsg;
    @BindView(R.id.tv_fenhongfangshi)
    TextView tvFenhongMethod;
    //基金操作性views
    @BindView(R.id.tv_details_fund_buy)
    TextView tvFundBuy;
    @BindView(R.id.tv_details_fund_transfer)
    TextView tvFundTransfer;
    @BindView(R.id.tv_details_fund_sell)
    TextView tvFundSell;
    @BindView(R.id.tv_details_fund_dingtou)
    TextView tvFundDt;
    @BindView(R.id.view_bottom_line)
    View mDashLine;
    @BindView(R.id.tl_hold_details)
    TabLayout mTabLayout;
    @BindView(R.id.vp_hold_details)
    WrapContentViewPager mViewPager;
    @BindView(R.id.tv_fixed_contract)
    TextView tvFixedContract;//定投合同
    /**
     * Fund id from the IT_ID argument; shown in brackets when the agreement is unsigned and handed
     * to the article column adapter.
     */
    private String itId;
    private HoldFundDetailProxy proxy;
    /**
     * Starts as a local ChartConfig, but initData replaces it with the view model's instance, so
     * chart setters called after initData write to that shared object.
     */
    private ChartConfig chartModel = new ChartConfig();
    /**
     * Set in showDate so the chart is added to mlayAccmulate at most once, even if the add throws.
     */
    boolean chartAdded = false;
    /**
     * Created on the first showNotice call only; later calls keep the adapter built with the first
     * notice URL.
     */
    private AdpFundChartNetWorthParent netWorthAdapter;
    //从属关系
    @BindView(R.id.layout_hold_head_share)
    LinearLayout mLayHoldShare;
    @BindView(R.id.recycler_hold_share)
    RecyclerView mRecyclerView;

    /**
     * Built lazily in showDone and reused for every later show.
     */
    private ShareDescDialog holdDialog;

    @BindView(R.id.ll_import_tax_delay)
    View llImportTaxDelay;
    @BindView(R.id.tv_import_tax_delay)
    TextView tvImportTaxDelay;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_hold_fund_detail_content;
    }

    @Override
    protected void initViews(View contentView, Bundle bundle) {
        mItemDateIncome.setItemDetail("最新收益");
        mItemAccumulateIncome.setArrowVisibility(View.VISIBLE);
        mItemCurrIncome.setItemDetail("当前收益");
        mItemAccumulateIncome.setItemDetail("累计收益");
        mItemCostOfCarru.setItemDetail("持仓成本");
        mItemNewNavValue.setItemDetail("最新净值");
        mItemUnitCost.setItemDetail("单位成本");
        // The lambda reads proxy at tap time, so it works even though proxy is created only later
        // in initData; tapping the cumulative income row calls proxy.onCancelClick.
        mItemAccumulateIncome.setOnClickListener(new DelayClickListener(view -> proxy.onCancelClick()));
        // lay_title, layout_hold_head_fixed and tv_import_tax_delay have branches in onXmlBtClick
        // but get no listener in this method.
        contentView.findViewById(R.id.tv_details_fund_sell).setOnClickListener(new DelayClickListener(this::onXmlBtClick));
        contentView.findViewById(R.id.tv_details_fund_buy).setOnClickListener(new DelayClickListener(this::onXmlBtClick));
        contentView.findViewById(R.id.tv_details_fund_dingtou).setOnClickListener(new DelayClickListener(this::onXmlBtClick));
        contentView.findViewById(R.id.layout_hold_head_fenhong).setOnClickListener(new DelayClickListener(this::onXmlBtClick));
        contentView.findViewById(R.id.layout_hold_head_share).setOnClickListener(new DelayClickListener(this::onXmlBtClick));
        contentView.findViewById(R.id.layout_hold_record).setOnClickListener(new DelayClickListener(this::onXmlBtClick));
        contentView.findViewById(R.id.tv_details_fund_transfer).setOnClickListener(new DelayClickListener(this::onXmlBtClick));
        contentView.findViewById(R.id.layout_reservation_record).setOnClickListener(new DelayClickListener(this::onXmlBtClick));
        contentView.findViewById(R.id.layout_hold_details_share_no_fenhong).setOnClickListener(new DelayClickListener(this::onXmlBtClick));
    }

    @Override
    protected void initData(Bundle bundle) {
        // A null bundle throws here, so the fragment needs arguments carrying IT_ID.
        itId = bundle.getString("IT_ID");
        proxy = new HoldFundDetailProxy(itId, this);
        // attachView registers this fragment as the contract view before isReady is called on the
        // proxy.
        proxy.attachView(this);
        proxy.isReady();
        // Any chart setter that ran before this line wrote to the field initialiser's ChartConfig,
        // which is dropped here.
        chartModel = ViewModels.of(this, VmFundArchive.class).getChartManager();
        // Each Boolean emitted by the hold repository's scroll-enabled source is passed to
        // requestDisallowInterceptTouchEvent on the chart pager, so true stops parent views from
        // taking over touch gestures on the chart.
        ViewModels.of(this, ClearViewModel.class).request(RepositoryProvider.getHoldRepository().getScrollEnabled())
                .subscribe(new Observer() {
                    @Override
                    public void onChanged(Object enableTouch) {
                        // The value is cast to Boolean; any other type would throw
                        // ClassCastException.
                        setInterceptDisallowed((Boolean) enableTouch);
                    }

                    public void setInterceptDisallowed(Boolean allow) {
                        //让父view不要拦截touch事件
                        mlayAccmulate.getmVpFundChart().requestDisallowInterceptTouchEvent(allow);
                    }
                });
    }

    @Override
    public void showAgreement(boolean isAgreementSigned, boolean isFlexDialog, String content) {
        // When unsigned, showResult(false, content) first switches to the non-chart layout, then
        // values are set to "--" and the on-way amount, holding value block, chart and currency
        // type views are hidden; isFlexDialog is not read.
        if (isAgreementSigned) {
            mLayFundHoldDetail.setVisibility(View.VISIBLE);
        } else {
            showResult(false, content);
            mLayFundHoldDetail.setVisibility(View.VISIBLE);
            tvFundName.setText("--");
            // Only the code shows real data, as itId in brackets: id 000001 becomes "(000001)".
            tvFundCode.setText(String.valueOf("(" + itId + ")"));
            tvFundType.setText("--");
            tvShizhiValue.setText("--");
            mItemDateIncome.setItemValue("--");
            mItemCurrIncome.setItemValue("--");
            mItemAccumulateIncome.setItemValue("--");
            mItemCostOfCarru.setItemValue("--");
            tvFenhongMethod.setText("--");
            tvHoldShareValue.setText("--");
            ViewUtils.setVisibilityIfChanged(tvOnwayMoney, View.GONE);
            ViewUtils.setVisibilityIfChanged(layHoldValue, View.GONE);
            mlayAccmulate.setVisibility(View.GONE);
            mlayCurrencyType.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFundInfo(String fundname, String fundcode, String fundType) {
        tvFundName.setText(fundname);
        tvFundCode.setText(fundcode);
        tvFundType.setText(fundType);
    }

    @Override
    public void showStringLists(List<String> lists, List<String> dates) {
        // Both lists are stored as given, and the shared config is then flagged as changed.
        chartModel.setValueList(lists);
        chartModel.setDateList(dates);
        chartModel.setDataChanged(true);
    }

    @Override
    public void showFlags(boolean needShow, boolean isMaster, boolean isFirstVersion) {
        // isFirstVersion hides the reservation record row whatever the other flags are; otherwise
        // it shows only when both isMaster and needShow are true.
        if (isFirstVersion) {
            llReservationRecord.setVisibility(View.GONE);
        } else {
            llReservationRecord.setVisibility(isMaster && needShow
                    ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showNetWorth(NetWorthBean bean) {
        chartModel.setNetWorth(bean);
    }

    @Override
    public void showFlaggedInfo(String totalShizhi, String onwayMoney, boolean canDelete) {
        tvShizhiValue.setText(totalShizhi);
        // A non-empty onwayMoney such as "100.00" is shown as "100.00元在途"; an empty value hides
        // the text.
        if (!StringUtils.isEmpty(onwayMoney)) {
            ViewUtils.setVisibilityIfChanged(tvOnwayMoney, View.VISIBLE);
            tvOnwayMoney.setText(onwayMoney);
            tvOnwayMoney.append("元在途");
        } else {
            ViewUtils.setVisibilityIfChanged(tvOnwayMoney, View.GONE);
        }
        // canDelete only toggles the clear-holding icon.
        if (canDelete) {
            mIvClearHold.setVisibility(View.VISIBLE);
        } else {
            mIvClearHold.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResult(Boolean flags, String date) {
        //更新图表配置
        chartModel.setIncomeMode(flags ? "1" : "0");
        //更新基本属性
        setIncomeDisplayMode(flags, date);

        // true shows the net value row, share and cost block and chart and hides the holding value
        // and currency type; false does the reverse and also hides the dashed line, which the true
        // branch never shows again.
        if (flags) {
            ViewUtils.setVisibilityIfChanged(mlayNavVaule, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(layShareAndHold, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(mlayAccmulate, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(layHoldValue, View.GONE);
            ViewUtils.setVisibilityIfChanged(mlayCurrencyType, View.GONE);
        } else {
            ViewUtils.setVisibilityIfChanged(mlayCurrencyType, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(layHoldValue, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(mDashLine, View.GONE);
            ViewUtils.setVisibilityIfChanged(mlayAccmulate, View.GONE);
            ViewUtils.setVisibilityIfChanged(mlayNavVaule, View.GONE);
            ViewUtils.setVisibilityIfChanged(layShareAndHold, View.GONE);
        }
    }

    @Override
    public void showDetailResult(Boolean error, String date, String dailyIncome, String remark, boolean noTrunsfor) {
        // With error true the date goes into the label text; otherwise it goes into the secondary
        // detail next to a tip icon.
        if (error) {
            mItemDateIncome.setItemDetail(MessageFormat.format("最新收益 ( {0} )", date));
        } else {
            mItemDateIncome.setItemDetail1WithIcon(MessageFormat.format("( {0} )", date), R.drawable.icon_tips_new);
        }
        // The literal "计算中" is shown as is; any other value is formatted by
        // ProfitDetailMapper.formatAmount and written with "--" as the fallback.
        if (StringUtils.isEqual((Object) "计算中", (Object) dailyIncome)) {
            mItemDateIncome.setItemValue("计算中");
        } else {
            FormatUtils.setIncomeValue(mItemDateIncome.getItemDetailValueView(), ProfitDetailMapper.formatAmount(dailyIncome, false), "--", true);
        }
        // The animation image is set only when both error and noTrunsfor are true.
        if (error && noTrunsfor) {
            mItemDateIncome.setAnimationImageType();
            mItemDateIncome.setAnimationImageValue();
        }
    }

    @Override
    public void showDialogResult(Boolean error, String showDate, String currentShouyi, String closeShouyi) {
        mItemCurrIncome.setItemDetail1WithIcon(MessageFormat.format("( {0} )", showDate),
                R.drawable.icon_tips_new);
        FormatUtils.setIncomeValue(mItemCurrIncome.getItemDetailValueView(), ProfitDetailMapper.formatAmount(currentShouyi, false), "--", true);

        // The second value view is made visible on every call but is filled only when error is
        // true, so with error false it keeps whatever it showed before.
        mItemCurrIncome.getItemDetailValueView1().setVisibility(View.VISIBLE);
        if (error) {
            // A "--" close income is shown bracketed as "( -- )"; any other value is formatted by
            // FormatUtils.setIncomeText.
            if (StringUtils.isEqual((Object) "--", (Object) closeShouyi)) {
                mItemCurrIncome.setItemValue1(MessageFormat.format("( {0} )", closeShouyi));
            } else {
                FormatUtils.setIncomeText(mItemCurrIncome.getItemDetailValueView1(), closeShouyi);
            }
        }
    }

    @Override
    public void showMessage(String leijiShouyi) {
        FormatUtils.setIncomeValue(mItemAccumulateIncome.getItemDetailValueView(), ProfitDetailMapper.formatAmount(leijiShouyi, false), "--", true);
    }

    @Override
    public void showTip(String distributeType) {
        tvFenhongMethod.setText(distributeType);
    }

    @Override
    public void showStatus(String shareAmount, boolean isMainVersion) {
        // isMainVersion picks which of the two share text views gets the amount; "1000.00" is
        // shown as "1000.00份".
        if (isMainVersion) {
            tvHoldShareValue.setText(String.valueOf(shareAmount + "份"));
        } else {
            tvHoldShareValue1.setText(String.valueOf(shareAmount + "份"));
        }
    }

    @Override
    public void showDetails(String navDate, String navVaule, String navIncomeRate) {
        // An empty navDate is shown as "--" inside the label.
        mItemNewNavValue.setItemDetail(MessageFormat.format("最新净值 ( {0} )", StringUtils.isEmpty(navDate) ? "--" : navDate));
        mItemNewNavValue.setItemValue(navVaule);

        //涨幅显示
        mItemNewNavValue.getItemDetailValueView1().setVisibility(View.VISIBLE);
        // A "--" rate leaves the rate view visible but unchanged, so it keeps any earlier text.
        if (!StringUtils.isEqual((Object) "--", (Object) navIncomeRate)) {
            FormatUtils.formatRate(mItemNewNavValue.getItemDetailValueView1(), navIncomeRate, false);
        }
    }

    @Override
    public void showCode(String costOfCarru) {
        mItemCostOfCarru.setItemValue(costOfCarru);
    }

    @Override
    public void showError(String cost) {
        mItemUnitCost.setItemValue(cost);
    }

    @Override
    public void showPhone(String s) {
        // Returns once the fragment is detached, so no text is written to its views after that.
        if (isDetached()) {
            return;
        }
        tvFixedContract.setText(s);
    }

    @Override
    public void setLoading(boolean isVisible) {
        // isVisible shows or hides the fixed-investment block layFixed.
        layFixed.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        showLoadingMsg("正在请求...", true, false);
    }

    @Override
    public void hideLoading() {
        //隐藏dialog
        showLoadingDialog(null, 0);
    }

    @Override
    public void showDate(String date) {
        //只添加一次
        if (!chartAdded && isAdded()) {
            try {
                // The flag is set before addChart, so a failed add is not retried on a later call;
                // isAdded guards getChildFragmentManager, which throws when the fragment is not
                // attached.
                chartAdded = true;
                //加载走势图表
                mlayAccmulate.addChart(getChildFragmentManager(), date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showNotice(String noticeUrl) {
        // Pager adapter, an offscreen limit of 2, the first page and the tab link are set up once;
        // the TabLayout builds its tabs from this adapter.
        if (netWorthAdapter == null) {
            netWorthAdapter = new AdpFundChartNetWorthParent(getChildFragmentManager(), noticeUrl);
            mViewPager.setAdapter(netWorthAdapter);
            mViewPager.setOffscreenPageLimit(2);
            mViewPager.setCurrentItem(0);
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }

    @Override
    public void setButtons(boolean clickAvailable, boolean buyAvailable, boolean sellAvailable) {
        // clickAvailable enables buy, buyAvailable enables transfer and sellAvailable enables
        // sell.
        tvFundBuy.setEnabled(clickAvailable);
        tvFundTransfer.setEnabled(buyAvailable);
        tvFundSell.setEnabled(sellAvailable);
    }

    @Override
    public void setSubmitEnabled(boolean isDingtou) {
        tvFundDt.setEnabled(isDingtou);
    }

    @Override
    public void setVisible(boolean visible) {
        mLaySysMsg.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dismissLoading() {
        // Shows the import-tax-delay row, its text and the dividerBeforeTax view together; refresh
        // hides the same three.
        llImportTaxDelay.setVisibility(View.VISIBLE);
        dividerBeforeTax.setVisibility(View.VISIBLE);
        tvImportTaxDelay.setVisibility(View.VISIBLE);
    }

    @Override
    public void refresh() {
        llImportTaxDelay.setVisibility(View.GONE);
        dividerBeforeTax.setVisibility(View.GONE);
        tvImportTaxDelay.setVisibility(View.GONE);
    }

    /**
     * 从属关系提示列表
     * @param columns
     */
    @Override
    public void showArticleColumns(List<FundArticleColumnListModel.FundArticleColumn> columns) {
        // A null or empty list hides the holding share section.
        if (columns != null && columns.size() > 0) {
            mLayHoldShare.setVisibility(View.VISIBLE);
            // When the count is not a multiple of three, one blank column is appended to the
            // caller's own list: 4 becomes 5, 6 stays 6, and 4 does not reach 6 because only one
            // item is added.
            if (columns.size() % 3 != 0) {
                columns.add(new FundArticleColumnListModel.FundArticleColumn());
            }
            // A new horizontal layout manager and adapter are set on every call, but the spacing
            // decoration is added only while none exists, so repeated calls do not stack spacing.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(new HoldShareSpaceItemDecoration(DensityUtils.dip2px(6.0F)));
            }
            AdpFundArticleColumn adapter = new AdpFundArticleColumn(getContext(), R.layout.item_fund_article_column, columns);
            // The adapter receives this fragment, itId and a Runnable that calls
            // proxy.loadArticleColumns.
            adapter.setParams(this, new Runnable() {
                @Override
                public void run() {
                    proxy.loadArticleColumns();
                }
            }, itId);
            mRecyclerView.setAdapter(adapter);
        } else {
            mLayHoldShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void showText(CharSequence tips) {
        // Inflating replaces the stub, so on later calls it is null or has no parent and the
        // already inflated redeemTipsView is reused instead.
        ViewStub viewStub = (ViewStub) contentView.findViewById(R.id.stub_redeem_tips);
        if (redeemTipsView == null && viewStub != null && viewStub.getParent() != null) {
            redeemTipsView = (TextView) viewStub.inflate();
        }
        if (redeemTipsView != null) {
            redeemTipsView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            redeemTipsView.setText(tips);
            if (redeemTipsView.getVisibility() != View.VISIBLE) {
                redeemTipsView.setVisibility(View.VISIBLE);
            }
            // Bottom padding is 105dp while the tips view exists and 65dp when no tips view could
            // be inflated.
            llContent.setPadding(0, 0, 0, DensityUtils.dip2px(105.0F));
        } else {
            llContent.setPadding(0, 0, 0, DensityUtils.dip2px(65.0F));
        }
    }

    @Override
    public void showEmpty() {
        // Hides the tips and restores the 65dp bottom padding; before showText has inflated the
        // view this does nothing.
        if (redeemTipsView != null) {
            redeemTipsView.setVisibility(View.GONE);
            llContent.setPadding(0, 0, 0, DensityUtils.dip2px(65.0F));
        }
    }

    @Override
    public void showTitle(CharSequence tips) {
        // Reuses showText, then centres the text, clears the tap highlight and enables
        // LinkMovementMethod so clickable spans in the tips respond to taps.
        showText(tips);
        redeemTipsView.setGravity(Gravity.CENTER);
        redeemTipsView.setHighlightColor(Color.TRANSPARENT);
        redeemTipsView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private TextView redeemTipsView;

    @Override
    public void showDone() {
        // Returns when there is no activity, it is finishing, or the content view has no window
        // token, since showing a dialog without a window fails.
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        if (contentView.getWindowToken() == null) {
            return;
        }
        // One dialog instance is reused, and show is skipped while it is already showing.
        if (holdDialog == null) {
            holdDialog = new ShareDescDialog(getContext());
        }

        if (!holdDialog.isShowing()) {
            holdDialog.show();
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // layout_hold_head_share and layout_hold_details_share_no_fenhong both reach
        // onTradeRecordClick; every id, matched or not, ends with the base class result.
        int viewId = v.getId();
        if (viewId == R.id.lay_title) {
            proxy.onResume();
        }
        //分红方式
        else if (viewId == R.id.layout_hold_head_fenhong) {
            proxy.onPause();
        } else if (viewId == R.id.layout_hold_head_share) {
            proxy.onTradeRecordClick();
        } else if (viewId == R.id.layout_hold_details_share_no_fenhong) {
            proxy.onTradeRecordClick();
        }
        //定投合同
        else if (viewId == R.id.layout_hold_head_fixed) {
            proxy.onRefresh();
        } else if (viewId == R.id.tv_details_fund_transfer) {
            proxy.onSelectTab();
        } else if (viewId == R.id.tv_details_fund_buy) {
            proxy.onBuyClick();
        } else if (viewId == R.id.tv_details_fund_sell) {
            proxy.onSellClick();
        } else if (viewId == R.id.tv_details_fund_dingtou) {
            proxy.onShareClick();
        } else if (viewId == R.id.layout_hold_record) {
            proxy.onHelpClick();
        } else if (viewId == R.id.layout_reservation_record) {
            proxy.onLoginClick();
        } else if (viewId == R.id.tv_import_tax_delay) {
            proxy.onBackClick();
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The proxy sees the result before the base class does.
        proxy.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setIncomeDisplayMode(Boolean error, String date) {
        // error true adds the tip icon and dialog on unit cost and makes the latest income row
        // call proxy.onConfirmClick; false hides its arrow and sets a tip text instead, without
        // removing a listener set earlier.
        if (error) {
            mItemDateIncome.setArrowVisibility(View.VISIBLE);
            mItemUnitCost.setItemDetailWithIcon("单位成本", R.drawable.icon_tips_new);
            mItemUnitCost.getItemDetailView().setOnClickListener(v -> {
                showTipDialog("我知道了", "单位成本为持仓部分的每份平均成本",
                        "* 当购买的净值低于当前单位成本，确认后单位成本会下降。");
            });
            mItemDateIncome.setOnClickListener(view -> proxy.onConfirmClick());
        } else {
            mItemDateIncome.setArrowVisibility(View.GONE);
            mItemCostOfCarru.setItemDetail("持仓成本");
            mItemNewNavValue.setItemDetail("最新净值");
            mItemUnitCost.setItemDetail("单位成本");
            mItemDateIncome.setDetail1Tip("货币基金最新收益由分红下发。形式为红利再投资。日结型货币基金每日下发，节假日的收益会在节假日后第一个交易日一并更新展示。月结型货币基金每月结转日下发收益。");
        }

        //当前收益提示信息
        mItemCurrIncome.setItemDetail("当前收益");
        // From here both modes run the same steps: current income and holding cost get tip
        // dialogs, then the latest income and cumulative income labels are reset to plain text.
        mItemCurrIncome.getItemDetailView1().setOnClickListener(view -> showTipDialog("我知道了", "当前收益为持仓部分对应的收益", "* 当前收益=持仓市值-持仓成本+分红摊销余额"));

        mItemCostOfCarru.setItemDetailWithIcon("持仓成本", R.drawable.icon_tips_new);
        //持仓成本图标提示
        mItemCostOfCarru.getItemDetailView().setOnClickListener(view -> showTipDialog("我知道了", "持仓成本为持仓部分对应的投入成本", "* 当发生部分赎回时，持仓成本将按赎回份额的比例进行扣除。"));

        mItemDateIncome.setItemDetail("最新收益");
        //累计收益
        mItemAccumulateIncome.setItemDetail("累计收益");

    }

    private void showTipDialog(String confirmText, String tipHead, String tipBody) {
        // Head and body are joined with a newline; a 10-character head and 20-character body give
        // 31 characters, with the head styled over 0 to 10 at 16dp and the body over 11 to 31 at
        // 14dp.
        String contentStr = tipHead + "\n" + tipBody;
        // The styled text is shown through showLoadingDialog with cancel on back press and on
        // outside touch both enabled.
        showLoadingDialog(new DialogManager.Builder(confirmText, "", ""
                , new SpanBuilder(contentStr)
                .setTextSize(0, tipHead.length(), DensityUtils.dip2px(16.0F), false)
                .setColor(0, tipHead.length(), ColorParser.parseColor("#2a3050"), false)
                .setTextSize(contentStr.length() - tipBody.length(), contentStr.length(), DensityUtils.dip2px(14.0F), false)
                .setColor(contentStr.length() - tipBody.length(), contentStr.length()
                , ColorParser.parseColor("#878ba5"), false)
                .build()).setGravity(3).setCancelable(true).setCanceledOnTouchOutside(true), 0);
    }
}
