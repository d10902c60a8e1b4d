/*
 * Shows a customer's holdings analysis: two swipeable result cards for total income and total
 * assets, per-category progress bars, and a holdings-composition panel fetched from the server.
 * initData turns the summary amount strings into BigDecimal amounts and totals, fills the result
 * pager, and, when the network type is above 1, requests the customer's trade holdings.
 * onDataResponse drops holdings with no positive amount, merges the rest by fund code, and sends
 * them in a second request whose reply feeds the analysis panel. Each failure path swaps in the
 * no-hold, request-error or network-error layout. refreshModeViews takes MODE_INCOME or
 * MODE_ASSETS, fades in four rows and animates each bar to its share of the matching total.
 */
package com.evlavo.fund.property;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.datalib.request.FundDataRequests;
import com.evlavo.datalib.request.PropertyEntityUtils;
import com.evlavo.datalib.request.TradeHoldRequests;
import com.evlavo.fund.entity.HoldFundSummary;
import com.evlavo.fund.entity.TradeHoldItem;
import com.evlavo.fund.entity.TradeHolds;
import com.evlavo.fund.common.entity.PropertyEntity;
import com.evlavo.fund.base.widget.WrapContentViewPager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.group.FragRecommendGroupTab;
import com.evlavo.fund.group.FundGroupAnaly;
import com.evlavo.fund.group.GroupChartPagerLayout;
import com.evlavo.lib.interfaces.DataChangeListener;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.net.error.ErrorTips;
import com.evlavo.fund.common.proto.CompositeProto;

import evlavo.android.palmfund.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 持仓分析页面
 */
public class FragPropertyAnalysis extends BaseFragment implements DataChangeListener {

	/** 我的持仓 */
	public final static int REQ_TRADE_HOLDS = 1;
	/** 持仓组合 */
	public final static int REQ_ANALYSIS = 2;
	public static final String DECIMAL_PATTERN = "###,##0.00";
	/**
	 * Clicks that come no more than this many milliseconds after the last accepted click are not
	 * handled by onXmlBtClick's switch.
	 */
	public static final int MIN_CLICK_INTERVAL_MS = 500;

	/**
	 * Title, row, bar and value views come in four categories for both assets and income, and
	 * refreshModeViews passes them to animateItem in matching sets.
	 */
	@BindView(R.id.tv_current_plus_assets_title)
	View cpAssetsTitleView;
	@BindView(R.id.tv_fixed_assets_title)
	View fixedAssetsTitleView;
	@BindView(R.id.tv_cxg_assets_title)
	View cxgAssetsTitleView;
	@BindView(R.id.tv_gm_fund_assets_title)
	View gmAssetsTitleView;
	@BindView(R.id.ll_current_plus_income_title)
	View cpIncomeTitleView;
	@BindView(R.id.ll_fixed_income_title)
	View fixedIncomeTitleView;
	@BindView(R.id.ll_cxg_income_title)
	View cxgIncomeTitleView;
	@BindView(R.id.ll_gm_fund_income_title)
	View gmIncomeTitleView;

	/**
	 * Only the current-plus and fixed rows are passed to animateItem as containers, so only those
	 * two rows can be hidden when their asset amount is not positive.
	 */
	@BindView(R.id.ll_current_plus_assets)
	View cpAssetsView;
	@BindView(R.id.ll_fixed_assets)
	View fixedAssetsView;
	@BindView(R.id.ll_cxg_assets)
	View cxgAssetsView;
	@BindView(R.id.ll_gm_fund_assets)
	View gmAssetsView;
	@BindView(R.id.ll_current_plus_income)
	View cpIncomeView;
	@BindView(R.id.ll_fixed_income)
	View fixedIncomeView;
	@BindView(R.id.ll_cxg_income)
	View cxgIncomeView;
	@BindView(R.id.ll_gm_fund_income)
	View gmIncomeView;

	@BindView(R.id.pb_current_plus_assets)
	ProgressBar pbCpAssets;
	@BindView(R.id.pb_fixed_assets)
	ProgressBar pbFixedAssets;
	@BindView(R.id.pb_cxg_assets)
	ProgressBar pbCxgAssets;
	@BindView(R.id.pb_gm_fund_assets)
	ProgressBar pbGmAssets;
	@BindView(R.id.pb_current_plus_income)
	ProgressBar pbCpIncome;
	@BindView(R.id.pb_fixed_income)
	ProgressBar pbFixedIncome;
	@BindView(R.id.pb_cxg_income)
	ProgressBar pbCxgIncome;
	@BindView(R.id.pb_gm_fund_income)
	ProgressBar pbGmIncome;

	@BindView(R.id.tv_current_plus_max_assets)
	TextView mTvCpMaxAssets;
	@BindView(R.id.tv_fixed_max_assets)
	TextView mTvFixedMaxAssets;
	@BindView(R.id.tv_cxg_max_assets)
	TextView mTvCxgMaxAssets;
	@BindView(R.id.tv_gm_fund_max_assets)
	TextView mTvGmFundMaxAssets;
	@BindView(R.id.tv_current_plus_max_income)
	TextView mTvCpMaxIncome;
	@BindView(R.id.tv_fixed_max_income)
	TextView mTvFixedMaxIncome;
	@BindView(R.id.tv_cxg_max_income)
	TextView mTvCxgMaxIncome;
	@BindView(R.id.tv_gm_fund_max_income)
	TextView mTvGmMaxIncome;
	@BindView(R.id.tv_group_detail_tag)
	TextView mTvGroupDetailTag;
	@BindView(R.id.tv_group_risk_type)
	TextView mTvRiskType;
	@BindView(R.id.tv_simu_analysis_tip)
	TextView mTvSimuAnalysisTip;

	/**
	 * Status icons are used only in income mode, where bindProgress picks a rise, fall or flat
	 * image from the sign of the amount.
	 */
	@BindView(R.id.iv_current_plus_income_status)
	ImageView mIvCpIncomeStatus;
	@BindView(R.id.iv_fixed_income_status)
	ImageView mIvFixedIncomeStatus;
	@BindView(R.id.iv_cxg_income_status)
	ImageView mIvCxgIncomeStatus;
	@BindView(R.id.iv_gm_fund_income_status)
	ImageView mIvGmIncomeStatus;

	/**
	 * Each show* method near the end of the class makes one of these three layouts, or analyLay,
	 * visible and hides the other three.
	 */
	@BindView(R.id.lay_net_error)
	View netErrorView;
	@BindView(R.id.lay_request_error)
	View requestErrorView;
	@BindView(R.id.lay_no_hold)
	View noHoldView;

	@BindView(R.id.lay_income)
	View incomeView;
	@BindView(R.id.lay_assets)
	View assetsView;
	@BindView(R.id.lay_analy)
	FundGroupAnaly analyLay;

	/** 图表，初始化时隐藏 */
	@BindView(R.id.lay_line_chart)
	GroupChartPagerLayout mChartView;
	@BindView(R.id.tv_edit_group)
	TextView mTvEdit;

	/**
	 * Page 0 is the total income card and page 1 the total assets card, matching modeOfPage.
	 */
	@BindView(R.id.vp_analysis_result)
	WrapContentViewPager analysisResultVp;
	@BindView(R.id.ll_buy_tip)
	View buyTipView;

	/**
	 * Raw amount strings. initData fills them from the IT_ENTITY parcel when a saved state carries
	 * one; otherwise they stay null, and every amount parsed from them is null too.
	 */
	private String balanceAmt;
	private String fundAssetAmt;
	private String simuFundAssetAmt;
	private String totalAmt;
	private String settledAmt;
	private String currentIncome;
	private String hqPlusTotalAmt;
	private String hqPlusCurrentIncome;
	private String regularAmt;
	private String paidIncome;
	/**
	 * Time of the last click accepted by onXmlBtClick, used to enforce MIN_CLICK_INTERVAL_MS.
	 */
	private long lastClickTime = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.frag_property_analysis;

	}

	@Override
	protected void initView(View rootView, Bundle savedInstanceState) {
		// The chart, edit button and buy tip start hidden; the 0 passed for the risk type view
		// equals View.VISIBLE.
		mTvGroupDetailTag.setVisibility(View.VISIBLE);
		mChartView.setVisibility(View.GONE);
		mTvEdit.setVisibility(View.GONE);
		buyTipView.setVisibility(View.GONE);

		ViewUtils.setVisibility(mTvRiskType, 0);
		// A negative page margin of one button width makes neighbouring result pages overlap by
		// that width.
		analysisResultVp.setPageMargin(0 - getResources().getDimensionPixelOffset(R.dimen.analysis_result_btn_width));
		analysisResultVp.addOnPageChangeListener(new ResultPageListener(this));
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// Only a restored state supplies amounts; on a first creation, all the amount strings
		// remain null.
		if (savedInstanceState != null) {
			HoldFundSummary entity = savedInstanceState.getParcelable("IT_ENTITY");
			if (entity != null) {
				balanceAmt = entity.getBalanceAmt();
				fundAssetAmt = entity.getFundAssetAmt();
				simuFundAssetAmt = entity.getSimuFundAssetAmt();
				totalAmt = entity.getTotalAmt();
				settledAmt = entity.getSettledAmt();
				currentIncome = entity.getCurrentIncome();
				hqPlusTotalAmt = entity.getHqPlusTotalAmt();
				hqPlusCurrentIncome = entity.getHqPlusCurrentIncome();
				regularAmt = entity.getRegularAmt();
				paidIncome = entity.getPaidIncome();
			}
		}
		// parseAmount yields null for empty or non-numeric strings, so any of these may be null,
		// and later steps check for that before use.
		balanceAmount = parseAmount(balanceAmt);
		fundAssets =  parseAmount(fundAssetAmt);
		simuAssets = parseAmount(simuFundAssetAmt);
		totalAmount = parseAmount(totalAmt);
		settledAmount = parseAmount(settledAmt);
		currentIncomeAmount = parseAmount(currentIncome);
		hqPlusAssets = parseAmount(hqPlusTotalAmt);
		hqPlusIncome = parseAmount(hqPlusCurrentIncome);
		regularAssets = parseAmount(regularAmt);
		paidIncomeAmount = parseAmount(paidIncome);

		// The private-fund tip is shown only when that amount parses and is above zero.
		if (simuAssets == null || simuAssets.doubleValue() <= 0) {
			ViewUtils.setVisibility(mTvSimuAnalysisTip, View.GONE);
		} else {
			ViewUtils.setVisibility(mTvSimuAnalysisTip, View.VISIBLE);
		}

		// Total assets combine the overall amount with current-plus assets. If totalAmt is
		// missing, totalAssets stays null and the assets card shows "--".
		if (totalAmount != null) {
			totalAssets = FormatUtils.sumDecimals(new BigDecimal[] { totalAmount, hqPlusAssets });
		}
		// Income totals are built only when both the settled and the current income parse;
		// otherwise totalIncome and incomeBase stay null.
		if (settledAmount != null && currentIncomeAmount != null) {
			boolean hasHqPlus = hqPlusAssets != null && hqPlusAssets.doubleValue() > 0;
			boolean hasRegular = regularAssets != null && regularAssets.doubleValue() > 0;

			// Income from a category without positive assets is zeroed, so it neither adds to the
			// totals nor shows in a bar. For example, hqPlusAssets of 0 with hqPlusIncome of 3.20
			// counts as 0.
			if (!hasHqPlus) {
				hqPlusIncome = BigDecimal.ZERO;
			}
			if (!hasRegular) {
				paidIncomeAmount = BigDecimal.ZERO;
			}
			totalIncome = FormatUtils.sumDecimals(new BigDecimal[] { settledAmount, currentIncomeAmount, hqPlusIncome, paidIncomeAmount });
			// incomeBase is built from the same four parts with the extra true flag and is the
			// denominator bindProgress uses for income bars, while totalIncome is the value the
			// income card shows.
			incomeBase = FormatUtils.sumDecimals(true, new BigDecimal[] { settledAmount, currentIncomeAmount, hqPlusIncome, paidIncomeAmount });
		}

		ResultItemListener mBtnListener = new ResultItemListener(this);
		ArrayList<AnalysisResult> analylist = new ArrayList<>();
		// Page order must stay income first, then assets, to agree with modeOfPage; a missing
		// total shows "--".
		analylist.add(new AnalysisResult(formatSignedAmount(totalIncome == null ? null : totalIncome.toString(), "--"),
				mBtnListener, 1));
		analylist.add(new AnalysisResult(formatAmount(totalAssets == null ? null : totalAssets.toString(), "--", false),
				mBtnListener, 2));
		AnalysisResultAdapter mAnalysisResultAdapter = new AnalysisResultAdapter(getChildFragmentManager(), analylist);
		analysisResultVp.setAdapter(mAnalysisResultAdapter);

		// InitDataRunnable runs half a second later on the pager's message queue.
		analysisResultVp.postDelayed(new InitDataRunnable(this), 500);
		// A network type of 1 or below counts as no usable network, both here and in
		// onDataResponse.
		if (GlobalApp.getInstance().getNetType() > 1) {
			requestData(REQ_TRADE_HOLDS, null);
		} else {
			showNetError();
		}
	}

	@Override
	public boolean onXmlBtClick(View v) {
		// With clicks at 1000 ms and 1300 ms, the second is not handled because 300 is not above
		// 500; super.onXmlBtClick still runs for every click.
		if (System.currentTimeMillis() - lastClickTime > MIN_CLICK_INTERVAL_MS) {
			lastClickTime = System.currentTimeMillis();
			switch (v.getId()) {
			// Opens the recommended-group tab inside the AtyEmpty host activity, passing the
			// fragment class name and a bundle with the title.
			case R.id.tv_goto_buy_group: {
				Intent intent_buy_group = new Intent(getActivity(), AtyEmpty.class);
				intent_buy_group.putExtra("KEY_FRAG_NAME", FragRecommendGroupTab.class.getName());
				Bundle bundle_buy_group = new Bundle();
				bundle_buy_group.putString("IT_NAME", "示例推荐组合");
				intent_buy_group.putExtra("KEY_FRAG_ARG", bundle_buy_group);
				startActivity(intent_buy_group);
			}
				break;
			}
		}
		return super.onXmlBtClick(v);
	}

	/**
	 * 调整视图显示
	 * 
	 * @param mode
	 *            资产或收益的显示模式
	 */
	void refreshModeViews(int mode) {
		// Asset rows are measured against totalAssets. The cxg and gm rows have no container, so
		// they are never hidden, while the current-plus and fixed rows hide when their assets are
		// not positive.
		if (mode == MODE_ASSETS) {//显示总资产视图
			ViewUtils.setVisibility(incomeView, View.GONE);
			ViewUtils.setVisibility(assetsView, View.VISIBLE);
			animateItem(null, cxgAssetsTitleView, null, pbCxgAssets, balanceAmount, mTvCxgMaxAssets, totalAssets, null, MODE_ASSETS);
			animateItem(null, gmAssetsTitleView, null, pbGmAssets, fundAssets, mTvGmFundMaxAssets, totalAssets, null, MODE_ASSETS);
			animateItem(cpAssetsView, cpAssetsTitleView, hqPlusAssets, pbCpAssets, hqPlusAssets, mTvCpMaxAssets, totalAssets, null, MODE_ASSETS);
			animateItem(fixedAssetsView, fixedAssetsTitleView, regularAssets, pbFixedAssets, regularAssets, mTvFixedMaxAssets, totalAssets, null, MODE_ASSETS);
		} else if (mode == MODE_INCOME) {//显示总收益视图
			ViewUtils.setVisibility(incomeView, View.VISIBLE);
			ViewUtils.setVisibility(assetsView, View.GONE);
			// Income rows are measured against incomeBase. The current-plus and fixed rows are
			// still shown or hidden by their asset amounts, not by their income.
			animateItem(null, cxgIncomeTitleView, null, pbCxgIncome, settledAmount, mTvCxgMaxIncome, incomeBase, mIvCxgIncomeStatus, MODE_INCOME);
			animateItem(null, gmIncomeTitleView, null, pbGmIncome, currentIncomeAmount, mTvGmMaxIncome, incomeBase, mIvGmIncomeStatus, MODE_INCOME);
			animateItem(cpIncomeView, cpIncomeTitleView, hqPlusAssets, pbCpIncome, hqPlusIncome, mTvCpMaxIncome, incomeBase, mIvCpIncomeStatus, MODE_INCOME);
			animateItem(fixedIncomeView, fixedIncomeTitleView, regularAssets, pbFixedIncome, paidIncomeAmount, mTvFixedMaxIncome, incomeBase, mIvFixedIncomeStatus, MODE_INCOME);
		}
	}

	/** The result page's mode: the first page is the total income, the second the total assets. */
	static int modeOfPage(int position) {
		return position == 0 ? MODE_INCOME : MODE_ASSETS;
	}

	/**
	 * Falls back to page 0 when the pager is not bound.
	 */
	int currentResultPage() {
		return analysisResultVp == null ? 0 : analysisResultVp.getCurrentItem();
	}

	/** Turns the result pager to the page (0 income, 1 assets), as a result card's arrow asks. */
	void showResultPage(int position) {
		if (analysisResultVp != null) {
			analysisResultVp.setCurrentItem(position, true);
		}
	}

	/**
	 * REQ_TRADE_HOLDS needs a customer number from UserCache; without one it shows the request
	 * error and sends nothing. REQ_ANALYSIS expects param to be the String built from the merged
	 * holdings.
	 */
	private void requestData(int reqId, Object param) {
		switch (reqId) {
		case REQ_TRADE_HOLDS:
			String custno = UserCache.getCustNo();
			if(TextUtils.isEmpty(custno)){
				showRequestError();
			}else{
				TradeHoldRequests.queryTradeHolds(custno).execute(reqId, this);
				// The progress dialog opened here stays up across the follow-up analysis request
				// and is closed by whichever response ends the chain.
				showProgressDialog("正在请求...", false, false);
			}
			break;

		case REQ_ANALYSIS:
			FundDataRequests.queryAnalysis((String) param).execute(reqId, this);
			break;
		}
	}

	@Override
	public void onDataResponse(HttpResponse<RequestResult> hResp) {
		// Responses that arrive after the fragment has left its activity are dropped.
		if (getActivity() == null) {
			return;
		}
		// The handle type passed to execute comes back here as the REQ_* id.
		int reqId=hResp.mReqOpt.getHandleType();
		if (reqId==REQ_TRADE_HOLDS){
			if (hResp.isSuccess() && hResp.mData!=null){
				 List<TradeHoldItem> ThisList = ((TradeHolds)hResp.mData).getTradeHoldItems();
				// The network is checked again on success, so a connection lost in the meantime
				// ends in the network-error layout.
				if (GlobalApp.getInstance().getNetType() <=1){
					dismissProgressDialog(null,0);
					showNetError();
				}else{
					List<TradeHoldItem> items = new ArrayList<>();
					// Only items whose total amount parses to a positive number are kept; null
					// items and blank, non-numeric or zero amounts are dropped.
					if(ThisList!=null && ThisList.size()>0){
						for(TradeHoldItem item : ThisList){
							BigDecimal totalAmt = parseAmount(item == null ? null : item.getTotalAmt());
							if(totalAmt != null && totalAmt.doubleValue() > 0){
								items.add(item);
							}
						}
					}
					// If no positive holding is left, the no-hold layout is shown and no analysis
					// request is sent.
					if(items.size()<1){
						dismissProgressDialog(null,0);
						showNoHold();
						return;
					}
					List<PropertyEntity> data=new ArrayList<>();
					for(TradeHoldItem item : items){
						//处理合并Code持仓
						boolean isCombined=false;
						// Holdings with the same fund code are summed into one entity, so code A
						// with 100 and code A with 50 become one entity holding "150". If either
						// amount fails to parse, the loop still stops, isCombined stays false, and
						// the item is added as a separate entity with the same code.
						for (PropertyEntity pe:data){
							if(!TextUtils.isEmpty(pe.getCode())&&pe.getCode().equals(item.getFundCode())){
								try {
									BigDecimal oldhold=new BigDecimal(pe.getHold());
									BigDecimal holdAdd=new BigDecimal(item.getTotalAmt());
									pe.setHold(oldhold.add(holdAdd).toString());
									isCombined=true;
								} catch (Exception e) {
									e.printStackTrace();
								}
								break;
							}
						}
						//合并失败或新增Code
						if (!isCombined){
							data.add(new PropertyEntity(item.getFundCode(),item.getTotalAmt()));
						}
					}
					String sendData=null;
					if(data.size()>0){
						sendData=PropertyEntityUtils.buildParam(data);
					}
					// An empty parameter string only closes the dialog and leaves the layouts as
					// they were.
					if (!TextUtils.isEmpty(sendData)){
						requestData(REQ_ANALYSIS, sendData);
					}else{
						dismissProgressDialog(null,0);
					}
				}
			}else{
				dismissProgressDialog(null,0);
				showRequestError();
				ErrorTips.showError(hResp.mErr, false);
			}
		}else if (reqId==REQ_ANALYSIS){
			// The analysis reply always ends the request chain, so the dialog is closed before
			// either outcome is handled.
			dismissProgressDialog(null,0);
			if (hResp.isSuccess() && hResp.mData!=null){
				showAnalysis();
				CompositeProto.CompositeProtoInfo analysisData = (CompositeProto.CompositeProtoInfo)hResp.mData;
				analyLay.setAnalyData(analysisData);
			}else{
				showRequestError();
				ErrorTips.showError(hResp.mErr, false);
			}
		}
	}

	/**
	 * Display modes shared by refreshModeViews, bindProgress and modeOfPage.
	 */
	public final static int MODE_INCOME = 1;
	public final static int MODE_ASSETS = 2;
	
	/**
	 * 显示动画后的数值
	 * @param container 父布局
	 * @param mode 资产和收益模式
	 */
	private void animateItem(View container,View title, BigDecimal maxAmount, ProgressBar progressBar,
			BigDecimal totalAmount, TextView maxTextV, BigDecimal assetsTotal, ImageView statusIv,int mode) {
	
		// The title, bar and value text start fully transparent and are handed to the listeners of
		// the 200 ms animator.
		if (title != null) {
			title.setAlpha(0);
		}
		if (progressBar != null) {
			progressBar.setAlpha(0);
		}
		if (maxTextV != null) {
			maxTextV.setAlpha(0);
		}
		if (container != null) {
			// A row with a container is hidden and skipped when maxAmount is null, zero or
			// negative, so its bar and value text are never bound.
			if(maxAmount == null || (!(maxAmount.doubleValue() > 0))){
				ViewUtils.setVisibility(container, View.GONE);
				return;
			} else {
				ViewUtils.setVisibility(container, View.VISIBLE);
			}
		}
		ValueAnimator animator1 = createAnimator();
		animator1.addUpdateListener(new AnimUpdateListener(this, title));
		animator1.addListener(new AnimEndListener(this, progressBar, maxTextV));
		animator1.start();

		// Binding starts at once, while the fade animator is still running.
		bindProgress(progressBar, totalAmount, maxTextV, assetsTotal, statusIv, mode);
	}
	
	/**
	 * 绑定动画数据
	 * @param mode 1：收益  2：资产
	 */
	private void bindProgress(ProgressBar autoTextV, BigDecimal autoAmount, TextView maxTextV, BigDecimal totalAmount,ImageView iv, int mode) {
	
		// The bar is always scaled from 0 to 100.
		if (autoTextV != null) {
			autoTextV.setMax(100);
			if (autoAmount != null) {
				double doubleValue = autoAmount.doubleValue();
				// In income mode, the sign picks the text colour, the status icon and the bar
				// drawable, so maxTextV and iv must not be null here.
				if(mode==MODE_INCOME){
					if (doubleValue > 0) {
						maxTextV.setTextColor(getResources().getColor(R.color.fd_rise));
						iv.setImageResource(R.drawable.fd_bg_rise_round);
						autoTextV.setProgressDrawable(getResources().getDrawable(R.drawable.xml_go_on_indicator));
					} else if (doubleValue < 0) {
						maxTextV.setTextColor(getResources().getColor(R.color.fd_fall));
						iv.setImageResource(R.drawable.fd_bg_fall_round);
						autoTextV.setProgressDrawable(getResources().getDrawable(R.drawable.xml_go_down_indicator));
					} else {
						maxTextV.setTextColor(getResources().getColor(R.color.fd_unbiased));
						iv.setImageResource(R.drawable.fd_bg_unbiased_round);
						autoTextV.setProgressDrawable(getResources().getDrawable(R.drawable.xml_go_on_indicator));
					}
				}
				try {
					// The share is amount × 100 / total, rounded half up to a whole number; for
					// example, 250 of 1000 gives 25. A zero or null total skips the bar animation,
					// but the value text is still set.
					if(totalAmount!=null && BigDecimal.ZERO.doubleValue() != totalAmount.doubleValue()){
						BigDecimal pro = autoAmount.multiply(new BigDecimal("100")).divide(totalAmount, 0, BigDecimal.ROUND_HALF_UP);
						if (pro != null) {
							// Negative amounts draw their absolute share, so −30 of 200 gives 15;
							// shares above 100 are capped at the bar maximum.
							int proInt = Math.abs(pro.intValue());
							if (proInt <= 100) {
								animateProgress(autoTextV, proInt);
							} else {
								animateProgress(autoTextV, autoTextV.getMax());
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Income text gets a "+" for positive values; "0.00" appears only if the amount
				// cannot be formatted.
				maxTextV.setText(mode==MODE_INCOME?formatSignedAmount(String.valueOf(autoAmount.toString()), "0.00"):formatAmount(String.valueOf(autoAmount.toString()), "0.00", false));
			}
		}
	}

	final ValueAnimator createAnimator() {
		// Drives the 200 ms fade used for each row.
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
		valueAnimator.setDuration(200);
		return valueAnimator;
	}
	
	private void animateProgress(ProgressBar progress,int pro) {
	
		// Counts from 0 to pro over 200 ms after a 200 ms delay, so the bar starts filling once
		// the fade has run.
		ValueAnimator animProgress = ValueAnimator.ofInt(0, pro);
		animProgress.setDuration(200);
		animProgress.addUpdateListener(new ProgressUpdateListener(this, progress));
		animProgress.setStartDelay(200);
		animProgress.start();
	}

	/**
	 * 金额转换
	 */
	private BigDecimal parseAmount(String amountStr){
		// Returns null for null, empty or non-numeric input instead of throwing; for example,
		// "12.50" gives 12.50 and "abc" gives null.
		BigDecimal result = null;
		if (!TextUtils.isEmpty(amountStr)) {
			try {
				result = new BigDecimal(amountStr);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	/**
	 * 精确度为小数点后两位
	 * @param amountStr 金额
	 * @param fallbackStr 默认值
	 * @param needSign 正数是否加“+”
	 */
	public static String formatAmount(String amountStr, String fallbackStr, boolean needSign) {
		String result = null;
		
		// Groups thousands and keeps two decimals, so "1234.5" becomes "1,234.50", or "+1,234.50"
		// with needSign. Negatives keep the pattern's minus sign, and zero gets no plus.
		if(!StrUtils.isEmpty(amountStr)){
			try {
				double doubleValue = Double.parseDouble(amountStr);
				result = new DecimalFormat("###,##0.00").format(doubleValue);
				if (needSign && doubleValue > 0) {
					result = "+" + result;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// When parsing fails, fallbackStr replaces the result; with a null fallback, the method
		// returns null.
		if (fallbackStr != null && result == null) {
			return fallbackStr;
		}
		return result;
	}
	/**
	 * Same as formatAmount, with a plus sign for positive values.
	 */
	public static String formatSignedAmount(String amountStr, String fallbackStr) {
		return formatAmount(amountStr,fallbackStr,true);
	}
	/**
	 * Leaves only the no-hold layout visible.
	 */
	private void showNoHold(){
		ViewUtils.setVisibility(analyLay, View.GONE);
		ViewUtils.setVisibility(netErrorView, View.GONE);
		ViewUtils.setVisibility(requestErrorView, View.GONE);
		ViewUtils.setVisibility(noHoldView, View.VISIBLE);
	}
	
	private void showAnalysis(){
		ViewUtils.setVisibility(analyLay, View.VISIBLE);
		ViewUtils.setVisibility(netErrorView, View.GONE);
		ViewUtils.setVisibility(requestErrorView, View.GONE);
		ViewUtils.setVisibility(noHoldView, View.GONE);
	}
	private void showRequestError(){
		ViewUtils.setVisibility(analyLay, View.GONE);
		ViewUtils.setVisibility(netErrorView, View.GONE);
		ViewUtils.setVisibility(requestErrorView, View.VISIBLE);
		ViewUtils.setVisibility(noHoldView, View.GONE);
	}
	private void showNetError(){
		ViewUtils.setVisibility(analyLay, View.GONE);
		ViewUtils.setVisibility(requestErrorView, View.GONE);
		ViewUtils.setVisibility(netErrorView, View.VISIBLE);
		ViewUtils.setVisibility(noHoldView, View.GONE);
	}
	/**
	 * Implements every callback as a no-op, so a subclass overrides only the callbacks it uses.
	 */
	class EmptyAnimatorListener implements Animator.AnimatorListener {

		@Override
		public void onAnimationCancel(Animator animation) {}

		@Override
		public void onAnimationEnd(Animator animation) {}

		@Override
		public void onAnimationRepeat(Animator animation) {}

		@Override
		public void onAnimationStart(Animator animation) {}
	}
	/**
	 * Parsed amounts and derived totals; each stays null when its source string is missing or
	 * non-numeric.
	 */
	private BigDecimal totalAmount;
	private BigDecimal totalAssets;//“总资产”展开
	private BigDecimal totalIncome;//"总收益"展开
	/**
	 * Denominator for the income bars, set with totalIncome in initData.
	 */
	private BigDecimal incomeBase;
	private BigDecimal settledAmount;
	private BigDecimal currentIncomeAmount;
	private BigDecimal hqPlusAssets;//活期+资产
	private BigDecimal hqPlusIncome;//活期+收益
	private BigDecimal fundAssets;
	private BigDecimal balanceAmount;
	private BigDecimal regularAssets;//定期资产
	private BigDecimal paidIncomeAmount;//已领收益
	private BigDecimal simuAssets;
}
