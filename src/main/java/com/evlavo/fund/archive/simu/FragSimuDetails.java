/*
 * Fragment for the private fund details page. It builds its view from a DetailsPageHolder, reads a
 * NetWorthBean from saved state or arguments, stores it in a ChartDataHolder and, when the fund is
 * subscribable, subscribes to its updates. It then sets up the tab pager and issues three
 * requests. Each response returns to onDataLoaded, which routes it by handle type to the header,
 * the pager adapter and the buy button. Clicks open detail pages in AtyEmpty through startPage,
 * which ignores repeated taps. onDestroy unsubscribes under the same check that was used to
 * subscribe.
 */
package com.evlavo.fund.archive.simu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evlavo.aty.AtyEmpty;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.datalib.request.FundDataRequests;
import com.evlavo.entity.NetWorthBean;
import com.evlavo.fund.analytics.Analytics;
import com.evlavo.fund.archive.ChartFrag;
import com.evlavo.fund.archive.WrapContentHeightViewPager;
import com.evlavo.fund.archive.company.CompanyFrag;
import com.evlavo.fund.archive.dividend.DividendFrag;
import com.evlavo.fund.archive.heavy.frag.HeavyHoldFrag;
import com.evlavo.fund.archive.notice.TradeNoticeFrag;
import com.evlavo.fund.archive.performance.rank.RankFrag;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.chart.ChartDataHolder;
import com.evlavo.fund.setting.AppointmentFrag;
import com.evlavo.fund.widgets.DetailsPageHolder;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.listener.DataChangeListener;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.manager.FundSubscriptionManager;
import com.evlavo.manager.TrackUtils;
import com.evlavo.utils.BundleBuilder;
import com.evlavo.utils.FundUtils;
import com.evlavo.utils.ShareContent;
import com.evlavo.utils.ShareUtils;
import com.evlavo.utils.ToastUtils;
import com.evlavo.wireless.entity.protobuf.FundInfosListProto;
import com.evlavo.fund.common.proto.SimuArchiveProto;
import com.evlavo.fund.common.proto.SimuHistoryYjProto;

import evlavo.android.palmfund.R;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 * 描 述：私募详情
 * </pre>
 */
public class FragSimuDetails extends BaseFragment implements DataChangeListener {

	/**
	 * These handle types go to execute and come back through response.mReqOpt.getHandleType(), so
	 * onDataLoaded can tell which request a response answers.
	 */
	private static final int TYPE_ARCHIVE = 1;
	private static final int TYPE_PERFORMANCE = 5;
	private static final int TYPE_FUND_INFO = 6;

	/**
	 * Request code for the chart page. onActivityResult treats that page's result code as the
	 * header page to show.
	 */
	private static final int REQUEST_CODE_PAGE = 0x21;

	@Bind(R.id.lay_details_header)
	FundDetailsSMHeader mHeader;
	@Bind(R.id.tab_sm)
	TabLayout mIndicator;
	@Bind(R.id.vp_archive)
	WrapContentHeightViewPager mViewPager;
	@Bind(R.id.tv_sm_online_appointment)
	TextView mTvOnlineApp;
	@Bind(R.id.tv_sm_telphone_buy)
	TextView mTvTelphoneBuy;
	private ViewGroup mLayTopTab;

	private DetailsPagerAdapter mPagerAdapter;

	/**
	 * Holds the current fund, its type and its chart data. The header, the menus, the subscription
	 * and the chart page read it, and the chart page gets it through the global cache map.
	 */
	private ChartDataHolder mFundData = new ChartDataHolder(null);

	/** 基金代码 */
	private String mFundCode;
	/**
	 * Set to true in initData and passed as IT_TYPE to the manager and company pages.
	 */
	private boolean mIsSimuEntry;

	/** 是否直接购买 */
	private boolean mDirectBuy;

	/**
	 * Last archive response. mDirectBuy comes from it.
	 */
	private SimuArchiveProto.SimuArchiveProtoInfo mArchiveInfo;
	/**
	 * Last performance response. It is serialised into the chart and ranking page arguments, and
	 * stays null until a performance request succeeds.
	 */
	private SimuHistoryYjProto.SimuHistoryYjProtoInfo mPerformanceInfo;

	/** 页面容器持有者 */
	private DetailsPageHolder mPageContainer = null;

	/**
	 * Entry source, read from IT_FROM. It is only used for analytics, and only when it is not
	 * empty.
	 */
	private String mFromSource = null;

	@Override
	protected int getLayoutId() {
		// Returns 0 because onCreateView is overridden and inflates the page through
		// DetailsPageHolder instead.
		return 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The holder combines the details layout with the footer layout. ButterKnife binds against
		// its combined content view.
		mPageContainer = new DetailsPageHolder(getActivity(), R.layout.frag_fund_sm_details,
						R.layout.com_details_sm_footer);
		mContentView = mPageContainer.getContentView();
		ButterKnife.bind(this, mContentView);

		mLayTopTab = (ViewGroup) mContentView.findViewById(R.id.lay_top_tab);
		// The top tab container is hidden as soon as the view is created.
		ViewUtils.setVisibility(mLayTopTab, View.GONE);
		return mContentView;
	}

	@Override
	protected void initView(View containerView, Bundle savedInstanceState) {
		mIndicator.setTabMode(TabLayout.MODE_FIXED);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		mIsSimuEntry = true;

		NetWorthBean nb = null;

		// The fund entity and source are read from savedInstanceState, or from the fragment
		// arguments when there is no saved state.
		Bundle source = savedInstanceState != null ? savedInstanceState : getArguments();
		if (source != null) {
			mFromSource = source.getString("IT_FROM");
			nb = ((NetWorthBean) source.get("IT_ENTITY"));
		}
		loadFund(nb);
	}

	/**
	 * 加载基金
	 */
	private void loadFund(NetWorthBean nb) {
		Bundle args = new Bundle();
		// mFundCode must be set before loadAllData, because the archive and performance requests
		// use it.
		mFundCode = nb.getJjdm();
		mFundData.setFund(nb);
		// Subscribes only when the holder reports the fund as subscribable. onDestroy makes the
		// same check before unsubscribing.
		if (mFundData.isSubscribable()) {
			FundSubscriptionManager.getInstance().subscribe(nb.getJjdm(), GlobalApp.getApp().getSubscriber());
		}
		// If the header was not bound, nothing else is set up: no title, no pager and no requests.
		if (mHeader != null) {
			// A NullPointerException, for example from a missing action bar, skips the rest of
			// this block, including loadAllData.
			try {
				mHeader.setData(this, mFundData);

				mTitle = "私募详情";
				((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(mTitle);
				if (!StrUtils.isEmpty(mFromSource)) {
					Analytics.onEvent(getActivity(), "PROFILE_PRIVATE_VIEW", "type",
									"私募", "from", mFromSource);

				}

				// 每个页面传相应的状态
				args.putString("IT_ID", nb.getJjdm());
				// Every page built by the adapter gets these shared arguments: the fund code as
				// IT_ID and the fund type as IT_TYPE.
				if (mFundData != null) {
					args.putParcelable("IT_TYPE", mFundData.getFundType());
				}

				mPagerAdapter = new DetailsPagerAdapter(getActivity(), getChildFragmentManager(), args);
				mViewPager.setAdapter(mPagerAdapter);
				mViewPager.a(mPageChangeListener);
				mIndicator.setupWithViewPager(mViewPager);
				// Requests start only after the adapter exists, because the archive response calls
				// mPagerAdapter.setArchiveInfo.
				loadAllData();
			} catch (NullPointerException ex) {
				ex.printStackTrace();
			}
		}
	}

	private void loadAllData() {
		requestData(TYPE_FUND_INFO);
		requestData(TYPE_ARCHIVE);
		requestData(TYPE_PERFORMANCE);
	}

	public ChartDataHolder getFundData() {
		return mFundData;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_details, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		MenuItem collectItem = menu.findItem(R.id.menu_collect);
		// A collect value of 1 or more shows the filled icon. toggleCollect flips the value
		// between 1 and 0 and invalidates the menu so this runs again.
		if (collectItem != null && mFundData.getFund() != null) {
			collectItem.setIcon((mFundData.getFund().getXunan() >= 1) ? R.drawable.icon_combination_optional_1
							: R.drawable.icon_combination_optional);
		}
		super.onPrepareOptionsMenu(menu);
	}

	private String mShareTitle = null;
	private String mShareUrl = null;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_share:
			// The title is the fund name, a space and the fund code. The link path depends on
			// isSimu, and the shared image is a bitmap of the content view.
			if (mFundData.getFund() != null) { // 分享标题为基金名称和代码
				mShareTitle = mFundData.getFund().getJjmc() + " " + mFundData.getFund().getJjdm();
				if (mFundData.getFundType().isSimu()) {
					mShareUrl = "http://wap.fundsite.example/simu/product/" + mFundData.getFund().getJjdm() + "/";
				} else {
					mShareUrl = "http://wap.fundsite.example/fund/" + mFundData.getFund().getJjdm() + "/";
				}
				ShareContent shareContent = new ShareContent(mShareTitle, mShareTitle, mShareUrl, null);
				Bitmap bitmap = ViewUtils.createBitmap(mContentView, false);
				ShareUtils.share(getActivity(), false, shareContent, null, "基金详情", bitmap, 1);
			}
			return true;
		case R.id.menu_collect:
			toggleCollect();
			return true;
		case R.id.menu_setting:
			// The setting item is consumed without any action.
			return true;
		default:
			break;
		}
		return false;
	}

	/**
	 * Time of the last page launch, used by startPage. Its initial 0 lets the first tap through.
	 */
	private long mLastNavTime = 0l;

	@Override
	public boolean onXmlBtClick(View v) {
		// Each click is reported as user interaction before it is dispatched. The result always
		// comes from super, whichever case ran.
		GlobalApp.getApp().onUserInteraction();
		switch (v.getId()) {
		case R.id.lay_sm_zf:
			openRankings();
			break;
		case R.id.lay_history_net_value:
			openHistoryNetValue();
			break;
		case R.id.tv_sm_online_appointment:
			// mDirectBuy stays false until the archive response arrives, so earlier taps open the
			// appointment page.
			if (mDirectBuy) {
				buyOnline();
			} else {
				openAppointment("在线预约");
			}
			break;
		case R.id.tv_sm_telphone_buy:
			callServiceTel();
			break;
		case R.id.lay_char_frag:
			openCharts(true);
			break;
		case R.id.lay_fund_info:
			openFundInfo();
			break;
		case R.id.lay_fund_heavy_hold:
			openHeavyHold();
			break;
		case R.id.lay_fund_fhfc:
			openDividend();
			break;
		case R.id.lay_fund_sm_tradenotice:
			openTradeNotice();
			break;
		case R.id.lay_fund_manager:
			openManager();
			break;
		case R.id.lay_fund_companyinf:
			openCompany();
			break;
		default:
			break;

		}
		return super.onXmlBtClick(v);
	}

	private void buyOnline() {
		TrackUtils.launchBuy(this, "TI_BUY_SIMU_FUND", mFundCode, "基金详情");
	}

	private void callServiceTel() {
		Analytics.onEvent(getActivity(), "CALL_400", "from", "私募预约");
		Uri uri = Uri.parse("tel:" + getString(R.string.simu_service_tel));
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		getActivity().startActivity(intent);
	}

	private void openAppointment(String title) {
		String fragName = AppointmentFrag.class.getName();
		Bundle args = new Bundle();

		args.putString("IT_NAME", title);
		args.putBoolean("IT_TYPE", true);
		// The appointment page receives the fund code as IT_ID and the fund name under the IT_URL
		// key.
		args.putString("IT_ID", mFundData.getFund().getJjdm());
		args.putString("IT_URL", mFundData.getFund().getJjmc());

		startPage(args, fragName);
	}

	private void openCharts(boolean frString) {
		// Nothing opens while the fragment is hidden or while the holder has no chart data.
		if (!isVisible()) {
			return;
		}
		if (mFundData.getChartData(true) == null) {
			return;
		}

		// The header's current page is passed as IT_ID, and -1 means there is no page to open.
		int index = mHeader.getCurrentPage();
		if (index != -1) {
			Bundle args = new Bundle();
			args.putInt("IT_ID", index);
			if (mPerformanceInfo != null) {
				args.putByteArray("simuperformance", mPerformanceInfo.toByteArray());
			}
			// 放入 mFundData 临时对象
			GlobalApp.getApp().getCacheMap().put(ChartDataHolder.KEY_CACHE, mFundData);
			// This writes IT_TYPE into this fragment's own arguments, not into the chart page
			// arguments.
			getArguments().putBoolean("IT_TYPE", frString);
			Intent in = new Intent(getActivity(), AtyEmpty.class);
			in.putExtra("KEY_FRAG_NAME", ChartFrag.class.getName());
			in.putExtra("KEY_FRAG_ARG", args);
			// Started for a result so onActivityResult can restore the header page. It bypasses
			// startPage, so there is no tap guard.
			startActivityForResult(in, REQUEST_CODE_PAGE);
		}
	}

	/** 打开基金信息 */
	private void openFundInfo() {
		String fragName = com.evlavo.fund.archive.info.FundInfoFrag.class.getName();
		Bundle args = BundleBuilder.build("基金信息", "IT_FROM", mFundCode);
		startPage(args, fragName);
	}

	/** 打开重仓持股 */
	private void openHeavyHold() {
		Bundle args = new Bundle();
		args.putString("IT_NAME", "重仓持股");
		args.putString("IT_FROM", mFundCode);
		String fragName = HeavyHoldFrag.class.getName();
		startPage(args, fragName);
	}

	/** 打开基金经理 */
	private void openManager() {
		Bundle args = new Bundle();
		args.putString("IT_NAME", "基金经理");
		args.putString("IT_FROM", mFundCode);
		args.putBoolean("IT_TYPE", mIsSimuEntry);
		String fragName = ManagerFrag.class.getName();
		startPage(args, fragName);
	}

	/** 打开基金公司 */
	private void openCompany() {
		Bundle args = new Bundle();
		args.putString("IT_NAME", "基金公司");
		args.putString("IT_ID", mFundCode);
		args.putBoolean("IT_TYPE", mIsSimuEntry);
		String fragName = CompanyFrag.class.getName();
		startPage(args, fragName);
	}

	/** 打开分红分拆 */
	private void openDividend() {
		Bundle args = new Bundle();
		args.putString("IT_NAME", "分红分拆");
		args.putParcelable("IT_STATUS", mFundData.getFund());
		args.putParcelable("IT_TYPE", mFundData.getFundType());
		args.putBoolean("IT_ID", true);
		String fragName = DividendFrag.class.getName();
		startPage(args, fragName);
	}

	/** 打开交易须知 */
	private void openTradeNotice() {
		Bundle args = new Bundle();
		args.putString("IT_FROM", mFundCode);
		args.putString("IT_NAME", "交易须知");
		String fragName = TradeNoticeFrag.class.getName();
		startPage(args, fragName);
	}

	/** 打开历史净值 */
	private void openHistoryNetValue() {
		// The same fund is passed under both IT_ENTITY and IT_STATUS, together with the fund type.
		Bundle args = BundleBuilder.build("历史净值", "IT_ENTITY", mFundData.getFund(), "IT_STATUS", mFundData.getFund(), "IT_TYPE",
						mFundData.getFundType());
		BundleBuilder.launch(this, AtyEmpty.class, DividendFrag.class.getName(), args, 0);
	}

	/** 打开业绩排名 */
	private void openRankings() {
		Bundle args = new Bundle();
		args.putString("IT_FROM", mFundCode);
		args.putString("IT_NAME", "业绩排名");
		if (mPerformanceInfo != null) {
			args.putByteArray("IT_ENTITY", mPerformanceInfo.toByteArray());
		}
		String fragName = RankFrag.class.getName();
		startPage(args, fragName);
	}

	/** 打开页面，500ms 内重复点击忽略 */
	private void startPage(Bundle args, String fragName) {
		// A launch happens only if more than 500 ms have passed since the last one. With the last
		// launch at 800 ms, a tap at 1000 ms gives 200 and is ignored, while a tap at 1400 ms
		// gives 600 and launches. Ignored taps do not move mLastNavTime.
		long time = System.currentTimeMillis();
		if (time - mLastNavTime > 500) {
			Intent in = new Intent(getActivity(), AtyEmpty.class);
			in.putExtra("KEY_FRAG_NAME", fragName);
			in.putExtra("KEY_FRAG_ARG", args);
			getActivity().startActivity(in);
			mLastNavTime = time;
		}
	}

	/**
	 * Each request passes its type as the handle and this fragment as the callback.
	 */
	private void requestData(int request) {
		switch (request) {
		case TYPE_ARCHIVE:
			FundDataRequests.requestSimuArchive(mFundCode).execute(TYPE_ARCHIVE, this);
			break;
		case TYPE_PERFORMANCE:
			FundDataRequests.requestSimuPerformance(mFundCode).execute(TYPE_PERFORMANCE, this);
			break;
		case TYPE_FUND_INFO:
			// The fund info request takes its code from the holder's fund, which loadFund also
			// copied into mFundCode.
			FundDataRequests.requestFundInfos(mFundData.getFund().getJjdm()).execute(TYPE_FUND_INFO, this);
			break;
		default:
			break;

		}
	}

	@Override
	public boolean onDataChanged(int from, int to) {
		// While visible, a change from above 1 down to 1 or less resets the data state and reloads
		// everything. For example, 2 to 1 reloads but 1 to 2 does not. Either way the method
		// returns true. When the fragment is hidden, super decides.
		if (isVisible()) {
			if (from > 1 && to <= 1) {
				mFundData.setDataState(0);
				loadAllData();
			}
			return true;
		}
		return super.onDataChanged(from, to);
	}

	@SuppressLint("NewApi")
	public void toggleCollect() {
		NetWorthBean fund = mFundData.getFund();
		// A collect value below 1 becomes 1 and a value of 1 or more becomes 0. Each change is
		// saved, and the matching analytics event is sent.
		if (fund != null && fund.getXunan() < 1) {
			fund.setXunan(1);
			FundUtils.saveOptional(GlobalApp.getApp(), fund.getJjdm(), 1, true);
			Analytics.onEvent(getActivity(), "ADD_CUSTOM_FUNDS", "from", "详情页");
		} else if (fund != null && fund.getXunan() >= 1) {
			fund.setXunan(0);
			FundUtils.saveOptional(GlobalApp.getApp(), fund.getJjdm(), 0, true);
			Analytics.onEvent(getActivity(), "DELETE_CUSTOM_FUNDS", "from", "详情页");
		}
		// The result is set even when the fund is null. The caller gets code 1 and the fund under
		// IT_ENTITY.
		Intent intent = new Intent();
		intent.putExtra("IT_ENTITY", (Serializable) mFundData.getFund());
		getActivity().setResult(1, intent);
		getActivity().invalidateOptionsMenu();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The chart page's result code is reused as the header page index.
		if (requestCode == REQUEST_CODE_PAGE) {
			if (mHeader != null) {
				mHeader.setCurrentPage(resultCode);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Built when the field is initialised, holding this fragment, and attached to the pager in
	 * loadFund.
	 */
	private ViewPager.e mPageChangeListener = new DetailsPageChangeListener(this);

	@Override
	public boolean onBackPressed(boolean invokeBySys) {
		return super.onBackPressed(invokeBySys);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mFundData.isSubscribable()) {
			FundSubscriptionManager.getInstance().unsubscribe(mFundData.getFund().getJjdm());
		}
	}

	@Override
	public void onDataLoaded(HttpResponse<RequestResult> response) {
		switch (response.mReqOpt.getHandleType()) {
		case TYPE_ARCHIVE:
			// A failed response, or one with no data, shows the error toast and changes nothing
			// else.
			if (!response.isSuccess() || response.mData == null) {
				ToastUtils.showError(response.mErr, true);
			} else {
				mArchiveInfo = (SimuArchiveProto.SimuArchiveProtoInfo) response.mData;
				if (mArchiveInfo != null) {
					// The button label follows the direct-buy flag, which also decides what a tap
					// on the button does.
					mDirectBuy = mArchiveInfo.getDirectBuy();
					if (!mDirectBuy) {
						mTvOnlineApp.setText("在线预约");
					} else {
						mTvOnlineApp.setText("在线购买");
					}
					mPagerAdapter.setArchiveInfo(mArchiveInfo);
					mHeader.setSimuArchive(mArchiveInfo);
				}
			}
			break;
		case TYPE_PERFORMANCE:
			if (!response.isSuccess() || response.mData == null) {
				ToastUtils.showError(response.mErr, true);
			} else {
				SimuHistoryYjProto.SimuHistoryYjProtoInfo d = (SimuHistoryYjProto.SimuHistoryYjProtoInfo) response.mData;
				// The header shows the data, and the value is kept for the chart and ranking
				// pages.
				mHeader.setSmPerformance(d);
				mPerformanceInfo = d;
			}
			break;
		case TYPE_FUND_INFO:
			handleFundInfo(response);
		default:
			break;
		}

	}

	/**
	 * The response is parsed with the current fund type code, and only the first parsed fund is
	 * used. A failed response is ignored without any message.
	 */
	private void handleFundInfo(HttpResponse<RequestResult> response) {
		if (response.isSuccess()) {
			FundInfosListProto.FundInfosList d = (FundInfosListProto.FundInfosList) response.mData;
			List<NetWorthBean> nets = FundUtils.parseFunds(d, mFundData.getFundType().typeCode);
			// Code 1 and the fund are returned to the caller only when the header reports that the
			// fund changed and the fragment is still attached to an activity.
			if (nets != null && nets.size() > 0 && mHeader.updateFund(nets.get(0)) && getActivity() != null) {
				Intent intent = new Intent();
				intent.putExtra("IT_ENTITY", (Serializable) mFundData.getFund());
				getActivity().setResult(1, intent);
			}
		}

	}
}
