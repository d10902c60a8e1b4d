/*
 * Shows a recommended fund portfolio for one of three risk levels, chosen by tapping tabs. Tapping
 * a tab calls selectTab, then applyRiskType, which sets the risk code and label and clears the old
 * data before requesting composite data. onDataResult drops stale responses and binds the newest
 * one to the analysis layout. It also builds the pager on the first usable response. The collect
 * menu icon shows whether every fund in the portfolio is among the stored favorite codes, which
 * are read off the main thread. Toggling it writes the whole list to the favorites and marks the
 * cached codes stale.
 */
package com.evlavo.fund.group;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.datalib.request.FundDataRequests;
import com.evlavo.entity.NetObserver;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.collect.FavoriteDbManager;
import com.evlavo.fund.group.buy.FragOneClickBuy;
import com.evlavo.fund.widgets.CirclePageIndicator;
import com.evlavo.lib.listener.DataChangeListener;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.MyAsyncTask;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.net.error.ErrorTips;
import com.evlavo.utils.FundUtils;
import com.evlavo.fund.common.proto.CompChartProto.CompChartProtoInfo;
import com.evlavo.fund.common.proto.CompDetailProto.CompDetail;
import com.evlavo.fund.common.proto.CompDetailProto.CompDetailProtoInfo;
import com.evlavo.fund.common.proto.CompResultProto.CompResultProtoInfo;
import com.evlavo.fund.common.proto.CompositeProto.CompositeDesc;
import com.evlavo.fund.common.proto.CompositeProto.CompositeProtoInfo;

import evlavo.android.palmfund.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 风险类型页面
 */
public class FragRecommendGroupTab extends BaseFragment implements DataChangeListener {
	/**
	 * Has the same value as TAB_LOW.
	 */
	public static final int TAB_INDEX_LOW = 1;

	/**
	 * Indexed by tab number minus one, so TAB_LOW (1) reads index 0 and TAB_HIGH (3) reads index
	 * 2; RISK_LABELS follows the same order.
	 */
	private static final String[] RISK_CODES = { "tzzhbsx", "tzzhphx", "tzzhjjx" };
	private static final String[] RISK_LABELS = { "保守型", "平衡型", "激进型" };
	/**
	 * Tab numbers start at 1; applyRiskType ignores any value outside 1 to 3.
	 */
	private static final int TAB_LOW = 1;
	private static final int TAB_COMMON = 2;
	private static final int TAB_HIGH = 3;
	// handle type of the composite data request
	private static final int CHART_LOAD_BENCHMARK = 1;
	// step between request numbers packed into the handle type, above every handle type
	private static final int HANDLE_SEQ_STEP = 10;

	@BindView(R.id.vp_main)
	ViewPager mainVp;
	@BindView(R.id.lay_group_analy)
	FundGroupAnaly analyLay;
	@BindView(R.id.tv_low)
	TextView mTvLow;
	@BindView(R.id.tv_common)
	TextView mTvCommon;
	@BindView(R.id.tv_high)
	TextView mTvHigh;
	@BindView(R.id.tv_edit_group)
	TextView mTvEdit;
	@BindView(R.id.lay_net_error)
	View netErrorView;
	@BindView(R.id.lay_request_error)
	View requestErrorView;
	@BindView(R.id.indicator)
	CirclePageIndicator mIndicator;
	@BindView(R.id.lay_one_key_buy)
	View buyView;
	@BindView(R.id.tv_user_risk_type)
	TextView mTvUserRiskType;

	/**
	 * Starts at 0, which matches no tab, so the first selectTab call for any tab passes the change
	 * check.
	 */
	private int selectedTab;
	ChartDataProvider chartProvider = new ChartDataProvider();
	/**
	 * selectTab does nothing while this is false.
	 */
	boolean isReady;
	/**
	 * Favorite fund codes from the database; null means not loaded or stale, which makes the next
	 * bindComposite query them again.
	 */
	private List<String> fundCodes;
	/**
	 * Chooses the collect menu icon in onPrepareOptionsMenu.
	 */
	private boolean collected;
	private String riskCode;
	private String riskLabel;
	private CompositeProtoInfo compositeInfo;
	/**
	 * Set once the pager has an adapter, so later responses only rebind the analysis layout.
	 */
	private boolean pagerReady;
	/**
	 * Full handle type of the latest chart request; responses carrying any other value are dropped.
	 */
	private int chartRequestHandle;
	/**
	 * Rises by one per chart request and is packed into chartRequestHandle.
	 */
	private int chartRequestSeq;

	@Override
	protected int getLayoutId() {
		return R.layout.frag_recommend_group_tab;
	}

	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {
		mTvEdit.setVisibility(View.GONE);
		mIndicator.setDrawLastCircle(true);
	}

	@Override
	protected void loadData(Bundle savedInstanceState) {
		// The chart provider stays disabled and a progress dialog shows while the loader runs with
		// TabCallback.
		chartProvider.setEnabled(false);
		showProgress("正在请求...", false, false);
		PropertyListLoader loader = new PropertyListLoader(getActivity(), new TabCallback(this));
		loader.requestByType(3, null);
	}

	@Override
	public ChartDataProvider getChartProvider() {
		return chartProvider;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_details, menu);
		MenuItem shareItem = menu.findItem(R.id.menu_share);
		if (shareItem != null) {
			shareItem.setVisible(false);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Runs again after each invalidateOptionsMenu call, so the icon follows the current value
		// of collected.
		MenuItem collectItem = menu.findItem(R.id.menu_collect);
		if (collectItem != null) {
			collectItem.setIcon(collected ? R.drawable.icon_combination_optional_1 : R.drawable.icon_combination_optional);
		}
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handle = true;
		switch (item.getItemId()) {
		case R.id.menu_collect:
			toggleCollect();
			break;
		default:
			handle = false;
		}
		return handle;
	}

	/**
	 * Needs a bound composite with at least one fund detail, else it does nothing. It flips
	 * collected and writes the whole list through FundUtils. It then nulls fundCodes so the next
	 * bind reloads them, and redraws the menu.
	 */
	private void toggleCollect() {
		if (null == compositeInfo || null == compositeInfo.getCompDetailInfo()) {
			return;
		}
		List<CompDetail> result = compositeInfo.getCompDetailInfo().getCompDetailListList();
		if (null == result || result.size() < 1) {
			return;
		}
		collected = !collected;
		FundUtils.setOptional(GlobalApp.getApp(), result, collected, true);
		fundCodes = null;
		getActivity().invalidateOptionsMenu();
	}

	@Override
	public boolean onXmlBtClick(View v) {
		String from = null;
		switch (v.getId()) {
		case R.id.tv_net_setting:
			NetObserver.launchNetSetting(getActivity());
			break;
		case R.id.lay_one_key_buy:
			AnalyticsHelper.trackEventVarargs(getActivity(), AnalyticsEvents.EVENT_BUY_GROUP, "type", "购买推荐组合");
			// The do/while(false) lets break skip the launch when the composite or its detail is
			// missing; the analytics event is tracked either way. The result comes back under
			// request code 1030.
			do {
				if (null == compositeInfo) {
					break;
				}
				CompDetailProtoInfo compDetailCp = compositeInfo.getCompDetailInfo();
				if (null == compDetailCp) {
					break;
				}
				CompResultProtoInfo resultCp = compositeInfo.getResultInfo();
				String url = null;
				if (null != resultCp) {
					url = resultCp.getQgjesx();
					from = resultCp.getQgjexx();
				}
				Bundle args = BundleBuilder.build("首页", "IT_ENTITY", compDetailCp.toByteArray(),
						"IT_FROM", from, "IT_URL", url);
				ActivityLauncher.startFragForResult(this, AtyEmpty.class, FragOneClickBuy.class.getName(), args, 1030);
			} while (false);
			break;
		case R.id.tv_low:
			selectTab(TAB_LOW);
			break;
		case R.id.tv_common:
			selectTab(TAB_COMMON);
			break;
		case R.id.tv_high:
			selectTab(TAB_HIGH);
			break;
		}
		return super.onXmlBtClick(v);
	}

	/**
	 * Reselecting the current tab sends no new request.
	 */
	private void selectTab(int tabIndex) {
		if (selectedTab != tabIndex && isReady) {
			selectedTab = tabIndex;
			applyRiskType(selectedTab);
		}
	}

	/**
	 * With fundCodes null the collect state is settled later, when FundCodeQueryTask finishes;
	 * otherwise it is compared at once against the cached codes.
	 */
	private void bindComposite(CompositeProtoInfo item) {
		compositeInfo = item;
		CompResultProtoInfo resultCp = item.getResultInfo();
		if (null != resultCp) {
			chartProvider.setChartInfo(resultCp.getChartInfo());
		}
		analyLay.setChartProvider(chartProvider);
		analyLay.setAnalyData(item);
		analyLay.setData(this, chartProvider, riskLabel);
		if (null == fundCodes) {
			queryFundCodes();
		} else {
			updateCollectState(item);
		}
	}

	/**
	 * collected becomes true only when every non-empty fund code of the composite is in fundCodes.
	 * For example, funds A,B against favorites A,B,C gives true, and against favorites A gives
	 * false. If fundCodes is null or empty, the state is left as it was. The menu is redrawn only
	 * when the value changes.
	 */
	private void updateCollectState(CompositeProtoInfo item) {
		try {
			CompDetailProtoInfo compDetailCp = item.getCompDetailInfo();
			List<CompDetail> result = compDetailCp == null ? null : compDetailCp.getCompDetailListList();
			if (null == result || result.size() <= 0) {
				return;
			}
			List<String> newList = new ArrayList<>();
			for (CompDetail o : result) {
				String jjdm = o.getJjdm();
				if (!TextUtils.isEmpty(jjdm)) {
					newList.add(jjdm);
				}
			}
			boolean temp = collected;
			if (null != fundCodes && fundCodes.size() > 0) {
				collected = fundCodes.containsAll(newList);
				if (temp != collected) {
					getActivity().invalidateOptionsMenu();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void queryFundCodes() {
		String sql = "select code from fundsinfo where xuan in('2','1')";
		FundCodeQueryTask task = new FundCodeQueryTask(sql);
		task.execute(false);
	}

	/**
	 * Reads the favorite codes in runInBackground and hands them to onCodesLoaded on completion.
	 */
	class FundCodeQueryTask extends MyAsyncTask<Void, Void, List<String>> {
		private String sql;

		public FundCodeQueryTask(String sql) {
			this.sql = sql;
		}

		@Override
		protected void onPrepare() {
			super.onPrepare();
		}

		@Override
		protected void onPreResult(List<String> result) {
			super.onPreResult(result);
		}

		/**
		 * Returns null if the database read throws, so fundCodes stays null and the collect state
		 * is not updated.
		 */
		@Override
		protected List<String> runInBackground(Void... uri) {
			List<String> result = null;
			try {
				result = FavoriteDbManager.getInstance().getFavoriteCodes();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostResult(List<String> result) {
			// A detached fragment has no activity, so the result is dropped and fundCodes keeps
			// its old value.
			if (getActivity() != null) {
				onCodesLoaded(result);
			}
		}

		/**
		 * compositeInfo may be null here if a tab switch cleared it, and then only the codes are
		 * stored.
		 */
		protected void onCodesLoaded(List<String> result) {
			fundCodes = result;
			if (null != compositeInfo) {
				updateCollectState(compositeInfo);
			}

		}
	}

	/**
	 * Values outside the three tabs return before anything is changed.
	 */
	private void applyRiskType(int tabIdx) {
		switch (tabIdx) {
		case TAB_LOW:
			mTvLow.setSelected(true);
			mTvCommon.setSelected(false);
			mTvHigh.setSelected(false);
			riskCode = RISK_CODES[0];
			riskLabel = RISK_LABELS[0];
			break;
		case TAB_COMMON:
			mTvLow.setSelected(false);
			mTvCommon.setSelected(true);
			mTvHigh.setSelected(false);
			riskCode = RISK_CODES[1];
			riskLabel = RISK_LABELS[1];
			break;
		case TAB_HIGH:
			mTvLow.setSelected(false);
			mTvCommon.setSelected(false);
			mTvHigh.setSelected(true);
			riskCode = RISK_CODES[2];
			riskLabel = RISK_LABELS[2];
			break;
		default:
			return;
		}
		chartProvider.setRiskCode(riskCode);
		// Clearing the composite makes collect and one-click buy do nothing until the new response
		// arrives.
		compositeInfo = null;
		chartProvider.setRiskLabel(riskLabel);
		chartProvider.setChartInfo((CompChartProtoInfo) null);
		// Requests data only when GlobalApp reports a network type above 1; otherwise the network
		// error view is shown.
		if (GlobalApp.getApp().getNetType() > 1) {
			requestChartData(CHART_LOAD_BENCHMARK);
		} else {
			showNetError();
		}
	}

	private void requestChartData(int type) {
		switch (type) {
		case CHART_LOAD_BENCHMARK:
			// The handle type travels with the request, with a request number packed above it, and
			// is read back in onDataResult to pick the branch and skip older responses.
			chartRequestSeq++;
			// For example, the first request gets 1 + 1 * 10 = 11 and the second gets 21. A late
			// response tagged 11 then fails the match in onDataResult and is dropped.
			chartRequestHandle = type + chartRequestSeq * HANDLE_SEQ_STEP;
			FundDataRequests.requestComposite(riskCode, chartProvider.getPeriod(), chartProvider.getCompareCode())
					.execute(chartRequestHandle, this);
			break;
		}
	}

	@Override
	public void onDataResult(HttpResponse<RequestResult> response) {
		int handleType = response.mReqOpt.getHandleType();
		if (handleType != chartRequestHandle) {
			return;
		}
		// The remainder gives back the handle type, for example 21 % 10 = 1, which is
		// CHART_LOAD_BENCHMARK. This holds only while handle types stay below HANDLE_SEQ_STEP.
		switch (handleType % HANDLE_SEQ_STEP) {
		case CHART_LOAD_BENCHMARK:
			if (response.isSuccess() && null != response.mData) {
				showContent();
				CompositeProtoInfo item = (CompositeProtoInfo) response.mData;
				bindComposite(item);
				// The pager is built from the first successful response with a non-empty
				// description list. If that list is empty, a later response gets another chance.
				if (!pagerReady) {
					List<CompositeDesc> descList = item.getDescArrayList();
					if (null != descList && descList.size() > 0) {
						mainVp.setAdapter(new RecommendPagerAdapter(getChildFragmentManager(), descList));
						mIndicator.setViewPager(mainVp);
						pagerReady = true;
					}
				}
			} else {
				// Hides the content and shows the request error view, then shows the error tip for
				// the response.
				showRequestError();
				ErrorTips.showError(response.mErr, false);
			}
			break;
		}

	}

	/**
	 * The three show methods switch between content, request error and network error. The buy
	 * button is visible only with the content.
	 */
	private void showContent() {
		ViewUtils.setVisibility(mainVp, View.VISIBLE);
		ViewUtils.setVisibility(analyLay, View.VISIBLE);
		ViewUtils.setVisibility(buyView, View.VISIBLE);
		ViewUtils.setVisibility(netErrorView, View.GONE);
		ViewUtils.setVisibility(requestErrorView, View.GONE);
	}

	private void showRequestError() {
		ViewUtils.setVisibility(mainVp, View.GONE);
		ViewUtils.setVisibility(analyLay, View.GONE);
		ViewUtils.setVisibility(netErrorView, View.GONE);
		ViewUtils.setVisibility(requestErrorView, View.VISIBLE);
		ViewUtils.setVisibility(buyView, View.GONE);
	}

	private void showNetError() {
		ViewUtils.setVisibility(mainVp, View.GONE);
		ViewUtils.setVisibility(analyLay, View.GONE);
		ViewUtils.setVisibility(requestErrorView, View.GONE);
		ViewUtils.setVisibility(netErrorView, View.VISIBLE);
		ViewUtils.setVisibility(buyView, View.GONE);
	}
}
