/*
 * Shows the detail screen for one of five recommended fund portfolio types and lets the user
 * switch type, buy, or set up a fixed investment plan. loadData picks the type from the
 * saved-state bundle or a stored preference, and loads the asset-composition data first if
 * CompTypeManager doesn't hold it yet. It then calls switchGroupType, which fires two requests:
 * one for the group detail and one for the user's buy state. Both replies arrive in
 * onReqNetFinished, which binds the views and then calls refreshBuyInfo. groupTypeCode is the
 * shared key: every request, cached banner file, route bundle and stale-reply check uses it, so it
 * must be set by updateGroupTypeView before any request goes out.
 */
package com.evlavo.fund.group.recommend;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evlavo.analytics.core.AnalyticsManager;
import com.evlavo.analytics.bean.TagBuild;
import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.component.widgets.ContentPopupWindow;
import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.group.GroupAdapter;
import com.evlavo.fund.base.adapter.group.GroupViewFactory;
import com.evlavo.fund.base.adapter.group.ItemBinder;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.NoScrollLayoutManager;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.wireless.entity.protobuf.AssetCompTypeProto;
import com.evlavo.fund.entity.FixedTradeItem;
import com.evlavo.fund.entity.FundHoldInRecommendGroup;
import com.evlavo.fund.entity.GroupBuyEntity;
import com.evlavo.fund.entity.GroupBuyState;
import com.evlavo.fund.entity.RecommendBanner;
import com.evlavo.fund.entity.RecommendGroup;
import com.evlavo.fund.entity.RecommendGroupInfo;
import com.evlavo.fund.entity.RecommendHoldCategory;
import com.evlavo.fund.entity.RecommendMonthlyReport;
import com.evlavo.fund.group.AbsFragGroup;
import com.evlavo.fund.group.CompTypeManager;
import com.evlavo.fund.group.GroupChartInfo;
import com.evlavo.fund.group.PropertyListLoader;
import com.evlavo.fund.group.adapter.AdpQuestionGroup;
import com.evlavo.fund.group.comments.UserComments;
import com.evlavo.fund.group.recommend.chart.VMRecomendDetail;
import com.evlavo.fund.group.recommend.njbyx.FragNjbYxGroupDetail;
import com.evlavo.fund.group.recommend.profit.HolderRecommendProfit;
import com.evlavo.fund.group.recommend.profit.RecommendProfitItem;
import com.evlavo.fund.group.recommend.profit.RecommendProfitSet;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.widgets.indicator.RectangleIndicator;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.imageloader.LoadCallback;
import com.evlavo.lib.callback.ShareCallback;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.BitmapUtils2;
import com.evlavo.lib.utils.FileUtils;
import com.evlavo.lib.utils.NetUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IGmProvider;
import com.evlavo.router.provider.IUserProvider;
import com.evlavo.share.entity.ShareEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Login results come back through LoginCallback.onResult, which calls requestAssets; network
 * replies come back through IReqNetFinished.onReqNetFinished.
 */
public class FragRecommendGroupDetail extends AbsFragGroup implements LoginCallback, IReqNetFinished {

	/**
	 * 推荐组合类型标识
	 */
	public static final String EXTRA_RECOMMEND_GROUP_ID = "RECOMMEND_GROUP_ID";
	/** 1、保守型 2、稳健型: 3、平衡型, 4、成长型 , 5 进取型 */
	public static final int TYPE_BSX = 1;
	/**
	 * The five TYPE_ values 1..5 map, in updateGroupTypeView and typeFromCode, to indices 0..4 of
	 * AppConstants.tzzhTypeCodes. For example, TYPE_PHX = 3 uses tzzhTypeCodes[2]. Index 5 is not
	 * a type here; it sends the user to FragNjbYxGroupDetail instead.
	 */
	public static final int TYPE_WJX = 2;
	public static final int TYPE_PHX = 3;
	public static final int TYPE_CZX = 4;
	public static final int TYPE_JQX = 5;

	/** 组合买状态 */
	private static final int REQ_TYPE_BUY_STATE = 2;
	/** 组合详情 */
	private static final int REQ_TYPE_GROUP_DETAIL = 3;
	/**
	 * Request code shared by both fixed-investment launches, openGroupFixedBuy and
	 * openFixedContract.
	 */
	private static final int REQ_FIXED_BUY = 101;

	/**
	 * Written only by refreshBuyInfo from the buy-state reply, and read by onFixedBuyClick to
	 * choose which fixed-investment screen to open. requestNetData resets it to BUY_MODE_NORMAL
	 * before each buy-state request.
	 */
	private static final int BUY_MODE_NORMAL = 0;
	private static final int BUY_MODE_FIXED_OWN = 1;
	private static final int BUY_MODE_FIXED_ADD = 2;
	private static final int BUY_MODE_ADD = 3;

	@BindView(R.id.view_placeholder_page_content)
	VerticalScrollView scrollView;
	@BindView(R.id.ll_return_btn)
	View bottomView;

	@BindView(R.id.lay_recommend)
	RecommendGroupAnalysis analyLay;

	@BindView(R.id.lay_comments)
	View layComments;
	@BindView(R.id.vp_comments)
	ViewPager vpComments;
	@BindView(R.id.indicator)
	RectangleIndicator indicatorComments;

	@BindView(R.id.fl_zhyb_first)
	FrameLayout mFlZhybFirst;
	@BindView(R.id.iv_zhyb_first)
	ImageView mIvZhybFirst;
	@BindView(R.id.lv_group_help)
	ListView mLvGroupHelp;
	@BindView(R.id.tv_detail_des)
	TextView mTvDetailDes;
	@BindView(R.id.line_detail_des)
	View mLineDetailDes;
	@BindView(R.id.iv_group_image)
	ImageView groupTypeIv;
	@BindView(R.id.iv_deep_analysis)
	ImageView mIvDeepAnalysis;
	@BindView(R.id.ll_manager_comment)
	LinearLayout mLlmanagerComment;
	@BindView(R.id.tv_manager_des)
	TextView mTvManagerDes;
	@BindView(R.id.iv_manager_comment)
	ImageView mIvManagerComment;
	@BindView(R.id.tv_first_point)
	TextView mTvFirstPoint;
	@BindView(R.id.tv_risk_tips)
	TextView mTvRiskTips;
	@BindView(R.id.view_title_comments)
	View titleComments;

	@BindView(R.id.lay_net_error)
	View netErrorView;
	@BindView(R.id.lay_request_error)
	View requestErrorView;

	@BindView(R.id.tv_buy)
	TextView buyView;
	@BindView(R.id.tv_fixed_buy)
	TextView fixedBuyView;
	@BindView(R.id.tv_rate_discount)
	TextView rateDiscountView;

	@BindView(R.id.tab_months_return)
	CheckedTextView tabMonthsReturn;
	@BindView(R.id.tab_year_return)
	CheckedTextView tabYearReturn;
	@BindView(R.id.view_indicator_months_return)
	View indicatorMonthsReturn;
	@BindView(R.id.view_indicator_year_return)
	View indicatorYearReturn;
	@BindView(R.id.view_tabs_return)
	View tabsReturn;
	@BindView(R.id.list_return)
	RecyclerView listReturn;
	/**
	 * Two adapters share one RecyclerView; selectMonthsTab and selectYearTab swap which one is
	 * attached, and updateReturnLists fills both from each detail reply.
	 */
	private TypedAdapter<RecommendProfitItem> monthsAdapter;
	private TypedAdapter<RecommendProfitItem> yearAdapter;


	private AssetCompTypeProto.AssetCompType assetCompType;
	/**
	 * Server-side code of the selected type, taken from AppConstants.tzzhTypeCodes by
	 * updateGroupTypeView. It is captured by async callbacks to drop replies that belong to a type
	 * the user has since left.
	 */
	private String groupTypeCode;

	private final boolean detailFlag;
	/** 当前组合类型 */
	private int riskLevel;

	/**
	 * Stays false until loadGroupByType runs; switchGroupType ignores clicks before then, so a
	 * type can't be switched while asset data is still loading.
	 */
	private boolean dataLoaded;

	private TextView titleView;
	private ContentPopupWindow popupWindow;
	private String groupName;
	private RecommendGroup recommendGroup;
	/**
	 * 当前选中基金的代码数组
	 */
	private StringBuilder fundCodesText;
	/**
	 * Starting type resolved in loadData. riskLevel only takes this value once switchGroupType
	 * accepts it, so the two can differ during startup.
	 */
	private int groupType;
	private String shareUrl;
	private String bannerLinkUrl;
	/** 组合投后信息 */
	private GroupBuyState buyState;
	/**
	 * True only after a successful, non-empty buy-state reply for the current request;
	 * refreshBuyInfo leaves the buttons untouched while it is false.
	 */
	private boolean buyStateLoaded;
	private int buyMode;
	/**
	 * Passed to analyLay, both through createPagerAdapter and in bindGroup. Its code, type,
	 * remark, extra and chart info are filled from several places: reloadGroup, bindAssetComp and
	 * bindGroup.
	 */
	private GroupChartInfo chartData = new GroupChartInfo();


	public FragRecommendGroupDetail() {
		detailFlag = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewModels.init(GlobalApp.getApp());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.frag_recommend_group_detail;
	}

	public boolean shouldSkipLoad() {
		return false;
	}

	@Override
	protected void initViews(View content, Bundle savedInstanceState) {
		initActionBar();
		initPlaceholder();
		// Colors only the leading prefix of the warning text; the prefix length is the length of
		// the risk_warning_colon string, so both resources must start with the same text.
		SpannableString ss = new SpannableString(getString(R.string.risk_niujibao_warning));
		ss.setSpan(
				new ForegroundColorSpan(getResources().getColor(R.color.fd_text_1)),
				0,
				getString(R.string.risk_warning_colon).length(),
				Spannable.SPAN_INCLUSIVE_INCLUSIVE
		);
		mTvRiskTips.setText(ss);
		// NoScrollLayoutManager keeps the return list from scrolling on its own, since it sits
		// inside the page's VerticalScrollView.
		listReturn.setLayoutManager(new NoScrollLayoutManager(getContext()));
	}

	/**
	 * 显示组合类型选择框
	 */
	private void showGroupTypePopup(int riskLevel) {
		if (null == getActivity()) {
			return;
		}

		// The title arrow points up while the popup is open; the dismiss listener below turns it
		// back down however the popup closes.
		Drawable drawableArrowUp = getResources().getDrawable(R.drawable.arrow_up);
		titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableArrowUp, null);

		View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_choose_group_type, null);
		ImageView ivYxCheck = view.findViewById(R.id.iv_yx_check);
		ivYxCheck.setVisibility(View.GONE);
		ImageView ivBsxCheck = view.findViewById(R.id.iv_bsx_check);
		ImageView ivWjxCheck = view.findViewById(R.id.iv_wjx_check);
		ImageView ivPhxCheck = view.findViewById(R.id.iv_phx_check);
		ImageView ivCzxCheck = view.findViewById(R.id.iv_czx_check);
		ImageView ivJqxCheck = view.findViewById(R.id.iv_jqx_check);
		// Only the check mark for the current level is shown. Any level outside 1..5 leaves all
		// five marks as the layout defines them, and the first option's mark is always hidden
		// above.
		switch (riskLevel) {
			case 1:
				ivBsxCheck.setVisibility(View.VISIBLE);
				ivWjxCheck.setVisibility(View.GONE);
				ivPhxCheck.setVisibility(View.GONE);
				ivCzxCheck.setVisibility(View.GONE);
				ivJqxCheck.setVisibility(View.GONE);
				break;
			case 2:
				ivBsxCheck.setVisibility(View.GONE);
				ivWjxCheck.setVisibility(View.VISIBLE);
				ivPhxCheck.setVisibility(View.GONE);
				ivCzxCheck.setVisibility(View.GONE);
				ivJqxCheck.setVisibility(View.GONE);
				break;
			case 3:
				ivBsxCheck.setVisibility(View.GONE);
				ivWjxCheck.setVisibility(View.GONE);
				ivPhxCheck.setVisibility(View.VISIBLE);
				ivCzxCheck.setVisibility(View.GONE);
				ivJqxCheck.setVisibility(View.GONE);
				break;
			case 4:
				ivBsxCheck.setVisibility(View.GONE);
				ivWjxCheck.setVisibility(View.GONE);
				ivPhxCheck.setVisibility(View.GONE);
				ivCzxCheck.setVisibility(View.VISIBLE);
				ivJqxCheck.setVisibility(View.GONE);
				break;
			case 5:
				ivBsxCheck.setVisibility(View.GONE);
				ivWjxCheck.setVisibility(View.GONE);
				ivPhxCheck.setVisibility(View.GONE);
				ivCzxCheck.setVisibility(View.GONE);
				ivJqxCheck.setVisibility(View.VISIBLE);
				break;
		}
		popupWindow = new ContentPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				Drawable drawableArrowDown = getResources().getDrawable(R.drawable.arrow_down_full);
				titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableArrowDown, null);
			}
		});
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		// A non-null background drawable is set, with an empty bitmap, so that the outside-touch
		// setting above can take effect on older platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));


		// The popup is anchored under the host activity's toolbar, which needs the host to be an
		// AtyEmpty; with no toolbar, the popup is built but never shown.
		Toolbar toolbar = ((AtyEmpty) getActivity()).getToolbar();
		if (null != toolbar) {
			popupWindow.showAtBottom(getActivity(), toolbar);
		}
	}

	/**
	 * 初始化根据组合类型动态切换的 ActionBar
	 */
	private void initActionBar() {
		AppCompatActivity activity = (AppCompatActivity) getActivity();
		if (activity != null) {
			ActionBar supportActionBar = activity.getSupportActionBar();
			if (supportActionBar != null) {
				supportActionBar.setDisplayShowTitleEnabled(false);
				supportActionBar.setDisplayShowCustomEnabled(true);
				ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
						ActionBar.LayoutParams.MATCH_PARENT,
						ActionBar.LayoutParams.MATCH_PARENT,
						Gravity.CENTER
				);
				// titleView only exists when the activity has a support ActionBar. Without one,
				// updateGroupTypeView returns early and groupTypeCode stays unset.
				View view = LayoutInflater.from(getActivity()).inflate(R.layout.lay_recommend_group_title, null);
				titleView = view.findViewById(R.id.tv_recommend_title);
				supportActionBar.setCustomView(view, layoutParams);
			}
		}
	}

	@Override
	protected void loadData(Bundle savedInstanceState) {
		// The incoming bundle's IT_ID is checked against the sixth type code before anything else
		// loads; a match swaps in FragNjbYxGroupDetail and stops here.
		if (savedInstanceState != null) {
			if (AppConstants.tzzhTypeCodes.length > 5) {
				if (StringUtils.isEqual((Object) savedInstanceState.getString("IT_ID", ""), (Object)
						AppConstants.tzzhTypeCodes[5])) {
					goReplaceNjbYxPage();
					return;
				}
			}
		}

		chartData.setHasData(true);
		// typeFromCode returns 0 for a missing or unknown code, and that falls back to the stored
		// SF_RECOMMEND_GROUP_TYPE preference, which defaults to TYPE_PHX.
		this.groupType = typeFromCode(savedInstanceState != null ? savedInstanceState.getString("IT_ID", "") : "");
		if (this.groupType == 0) {
			this.groupType = FundApp.getApp().getsF().getInt("SF_RECOMMEND_GROUP_TYPE", TYPE_PHX);
		}
		// Must run before the requests so that groupTypeCode is set; trackPageView below also
		// reads it.
		updateGroupTypeView(this.groupType);

		showLoadingMsg("正在请求...", false, false);
		// The asset composition is cached in CompTypeManager. When it is missing, the group load
		// waits for the asset request's callback, so chartData has its type and remark before the
		// detail arrives.
		assetCompType = CompTypeManager.getInstance().getCompType();
		if (assetCompType == null) {
			new PropertyListLoader(getActivity(), result -> {
				onAssetsLoaded(result);
				loadGroupByType();
			}).requestByType(3, null);
		} else {
			bindAssetComp();
			loadGroupByType();
		}

		trackPageView();
		// The return adapters are created here and the month tab is attached; later detail replies
		// only fill their items.
		initReturnAdapters();
		selectMonthsTab();
	}

	private void loadGroupByType() {
		// Set before switching. riskLevel starts at 0, so for any nonzero groupType the switch
		// counts as a change and triggers the first reload.
		dataLoaded = true;
		try {
			switchGroupType(this.groupType);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onReload() {
		trackPageView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The buy state is requested again on every resume, so the buy and fixed-investment
		// buttons reflect trades made on other screens.
		requestNetData(REQ_TYPE_BUY_STATE);
	}

	private void initPlaceholder() {

	}

	@Override
	public GroupChartInfo createPagerAdapter() {
		return chartData;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_details, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_share) {
			shareGroup();
			return true;
		}
		return false;
	}

	private void shareGroup() {
		// Sharing does nothing until a detail reply has set shareUrl.
		if (!StringUtils.isEmpty(shareUrl)) {
			String title = "牛基宝丨专家团队帮你管理基金组合投资";
			String content = "主动管理组合，全透明预约调仓服务，不收取额外服务费>>";
			ShareEntity info = new ShareEntity(title, content, shareUrl, null);
			FundApp.getApp().getShareHelper().share(getActivity(), info, new ShareCallback() {
				@Override
				public void onSuccess(int shareType, Object... objs) {
					AppLog.showToast("分享成功");
					trackShareResult(shareType);
				}

				@Override
				public void onError(int shareType) {
					FundApp.getApp().getShareHelper().showShareError(getActivity(), shareType);
					trackShareResult(shareType);
				}

				@Override
				public void onCancel(int shareType) {

				}
			}, "推荐组合");
		}
	}

	/**
	 * Only share types 1, 2, 5 and 6 are tracked, and success and error send the same event; other
	 * types and cancels record nothing.
	 */
	private void trackShareResult(int shareType) {
		if (shareType == 1) {
			AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "91010");
		} else if (shareType == 2) {
			AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "91020");
		} else if (shareType == 5) {
			AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "91030");
		} else if (shareType == 6) {
			AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "91040");
		}
	}

	@Override
	public boolean onXmlBtClick(View v) {
		// Routes every XML click by view id. The matched action runs first, and then the super
		// handler's result is returned whether or not an id matched.
		int id = v.getId();
		if (id == R.id.iv_group_image) {
			//url不为空，则跳转不同的web页面
			if (!StringUtils.isEmpty(bannerLinkUrl)) {
				PushHelper.show(getActivity(), bannerLinkUrl, "", false);
			}
		} else if (id == R.id.ll_yx) {
			// The popup's first option leaves this fragment entirely, through the same replacement
			// used by loadData.
			dismissPopup();
			goReplaceNjbYxPage();
		} else if (id == R.id.ll_bsx) {
			switchGroupType(TYPE_BSX);
		} else if (id == R.id.ll_wjx) {
			switchGroupType(TYPE_WJX);
			// Besides switching type, these options also reset the content held by the
			// VMRecomendDetail view model.
			ViewModels.of(this, VMRecomendDetail.class).setContent("");
		} else if (id == R.id.ll_phx) {
			switchGroupType(TYPE_PHX);
			ViewModels.of(this, VMRecomendDetail.class).setContent("");
		} else if (id == R.id.ll_czx) {
			switchGroupType(TYPE_CZX);
			ViewModels.of(this, VMRecomendDetail.class).setContent("");
		} else if (id == R.id.ll_jqx) {
			switchGroupType(TYPE_JQX);
			ViewModels.of(this, VMRecomendDetail.class).setContent("");
		} else if (id == R.id.tv_net_setting) {
			NetUtils.openWifiSettings(getActivity());
		} else if (id == R.id.tv_recommend_title) {
			showGroupTypePopup(riskLevel);
		} else if (id == R.id.ll_history_return) {
			openHistoryReturn();
		} else if (id == R.id.lay_history_group) {
			openHistoryGroup();
		} else if (id == R.id.tv_fixed_buy) {
			onFixedBuyClick();
		} else if (id == R.id.tv_buy) {
			onBuyClick();
		} else if (id == R.id.lay_rate_title) {
			RouterHelper.launchFrag(
					getActivity(),
					"/gm/FragRecommendTradeNotes",
					BundleBuilder.build("交易须知", "IT_ID", fundCodesText)
			);
		} else if (id == R.id.lay_title_month_report && recommendGroup != null) {
			// 组合月报
			Bundle bundle = BundleBuilder.build("组合月报");
			bundle.putString("IT_ID", recommendGroup.zhdm);
			RouterHelper.launchFrag(getActivity(), "/gm/FragRecommendMonthly", bundle);
		} else if (id == R.id.lay_title_options && recommendGroup != null) {
			// 观点
			Bundle bundle = new Bundle();
			bundle.putString("IT_ID", recommendGroup.zhdm);
			bundle.putString("IT_NAME", "观点");
			RouterHelper.launchFrag(getActivity(), "/gm/FragRecommendGroupAllPoint", bundle);
		} else if (id == R.id.iv_zhyb_first) {
			// The monthly-report image opens its link only once a detail reply has supplied a
			// non-empty zhyb.url; otherwise it is just logged.
			if (recommendGroup == null || recommendGroup.zhyb == null || StringUtils.isEmpty(recommendGroup.zhyb.url)) {
				AppLog.logDebug("url is empty");
			} else {
				PushHelper.show(getActivity(), recommendGroup.zhyb.url, null, true);
			}
		} else if (id == R.id.iv_deep_analysis) {
			// 更多深度解析
			RouterHelper.launchFrag(getActivity(),"/gm/FragDepthAnalysis",BundleBuilder.build("更多深度解析","IT_TYPE", groupTypeCode));
		} else if (id == R.id.ll_title_comments) {
			// 全部点评
			PushHelper.show(getContext(), "SUPER_FUND_USER_COMMENTS", "", true);
		} else if (id == R.id.tab_months_return || id == R.id.tab_year_return) {
			onReturnTabClick(id);
		}
		return super.onXmlBtClick(v);
	}


	private void onFixedBuyClick() {
		// Not logged in: the login flow starts with this fragment as callback, and onResult then
		// reloads the asset data.
		if (!UserCache.getCurrentUser().isLogined()) {
			LoginNavigator.launch(this, BundleBuilder.build("", "IT_FROM_TRADE", true), 0, this, 128);
			return;
		}

		// BUY_MODE_FIXED_ADD, a protocol with no plan yet, opens plan creation. Modes with an
		// existing plan open its contract. BUY_MODE_NORMAL does nothing, since refreshBuyInfo
		// hides the fixed button in that mode.
		switch (buyMode) {
			case BUY_MODE_FIXED_ADD:
				openGroupFixedBuy();
				break;
			case BUY_MODE_FIXED_OWN:
			case BUY_MODE_ADD:
				openFixedContract();
				break;
			default:
				break;
		}
	}

	private void openGroupFixedBuy() {
		// The Custom-TzzhBuy-isH5 preference set to "1" sends both buy flows to a web page; any
		// other value, or none, uses the native screens.
		boolean isH5 = StringUtils.isEqual((Object) GlobalApp.getApp().getsF().getString("Custom-TzzhBuy-isH5",
				""), (Object) "1");
		if (isH5) {
			H5Navigator.startPage(this, "CREATE_CONTRACT", null, null, groupTypeCode);
		} else {
			Bundle bundle = BundleBuilder.build("组合定投");
			bundle.putParcelable("IT_BEAN", null);
			bundle.putBoolean("IT_ID", true);
			// buyState is read without a null check; this path is reached only through buyMode,
			// which refreshBuyInfo sets only after a buy state has loaded.
			bundle.putString("IT_VALUE_1", buyState.getProtocolNo());
			bundle.putString("IT_VALUE_2", groupTypeCode);
			bundle.putString("IT_VALUE_4", groupName);
			LoginNavigator.launchForResult(this, bundle, 0, REQ_FIXED_BUY, 8388726);
		}
	}

	private void openFixedContract() {
		Bundle bundle = BundleBuilder.build("定投合约");
		FixedTradeItem fundEntity = new FixedTradeItem();
		fundEntity.setAcctPlanId(buyState.getPlanId());
		// The plan is described as a FixedTradeItem, with the portfolio type code standing in as
		// the fund code and the group name as the fund attribute.
		fundEntity.setScheType("7");
		fundEntity.setFundAttr(groupName);
		fundEntity.setProtocolNo(buyState.getProtocolNo());
		fundEntity.setFundCode(groupTypeCode);
		bundle.putParcelable("IT_ENTITY", fundEntity);
		RouterManager.getInstance().getProvider(IGmProvider.class).launchFixedTradeDetail(this, bundle, REQ_FIXED_BUY);
	}

	private void onBuyClick() {
		// The event is tracked on every tap, before the login and data checks, so it also counts
		// taps that never reach a purchase.
		GlobalApp.getApp().getAnalyticsHelper().trackEvent(getActivity(), AnalyticsEvents.EVENT_BUY_GROUP, "type", "购买推荐组合");
		if (!UserCache.getCurrentUser().isLogined()) {
			LoginNavigator.launch(this, BundleBuilder.build("", "IT_FROM_TRADE", true), 0, this, 128);
			return;
		}

		boolean isH5 = StringUtils.isEqual((Object) GlobalApp.getApp().getsF().getString("Custom-TzzhBuy-isH5",
				""), (Object) "1");
		if (isH5) {
			H5Navigator.startPage(this, "ADVISER_BUY", null, null, groupTypeCode);
		} else {
			if (recommendGroup == null) {
				AppLog.logTagged("RecommendGroup", "buyAction failed, recommendGroup is null");
				return;
			}

			// Flattens every fund across all holding categories into one purchase list. Categories
			// with no dataList are skipped, and if no fund remains at all, nothing is launched.
			ArrayList<GroupBuyEntity> funds = new ArrayList<>();
			if (recommendGroup.compDetail != null && recommendGroup.compDetail.zcList != null) {
				for (RecommendHoldCategory category : recommendGroup.compDetail.zcList) {
					if (null != category.dataList) {
						for (FundHoldInRecommendGroup fundHold : category.dataList) {
							GroupBuyEntity funDetail = new GroupBuyEntity();
							funDetail.setFundCode(fundHold.jjdm);
							funDetail.setFundName(fundHold.jjjc);
							funDetail.setPercent(fundHold.zhbl);
							// zhbl is a percentage string; parsePercent turns, for example, "25"
							// into 0.25 for the discount field, while the percent field keeps the
							// raw string.
							funDetail.setDiscount(parsePercent(fundHold.zhbl));
							funds.add(funDetail);
						}
					}
				}
			}

			if (funds.isEmpty()) {
				AppLog.logTagged("RecommendGroup", "buyAction failed, fund list in group is empty!");
				return;
			}

			buyView.setClickable(false);
			// The buy button is disabled for 2.5 seconds to absorb repeated taps; the null check
			// covers views released during that time.
			buyView.postDelayed(() -> {
				if (null != buyView) buyView.setClickable(true);
			}, 2500L);

			Bundle bundle = BundleBuilder.build("组合购买", "KEY_BUNDLE_RISK_LEVEL", riskLevel);
			bundle.putParcelableArrayList("IT_BEAN", funds);
			bundle.putInt("IT_TYPE", 2);
			LoginNavigator.launch(this, bundle, 0, null, 8310);
		}
	}

	private double parsePercent(String perc) {
		if (StringUtils.isEmpty(perc)) {
			return 0;
		}
		// Returns 0 for an empty string. A non-numeric string makes Double.valueOf throw
		// NumberFormatException.
		return Double.valueOf(perc) / 100;
	}

	/**
	 * ① 保守型
	 * ② 稳健型
	 * ③ 平衡型
	 * ④ 成长型
	 * ⑤ 进取型
	 *
	 * @param riskLevel 组合类型
	 */
	private void switchGroupType(int riskLevel) {
		dismissPopup();
		// Does nothing if the type is unchanged or data loading hasn't started. bannerLinkUrl is
		// cleared so that a new type whose banner has no link doesn't keep the old one.
		if (this.riskLevel != riskLevel && dataLoaded) {
			bannerLinkUrl = null;
			this.riskLevel = riskLevel;
			updateGroupTypeView(this.riskLevel);
			reloadGroup();
		}
	}

	private void dismissPopup() {
		if (null != getActivity() && null != popupWindow && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	private void updateGroupTypeView(int riskLevel) {
		if (null == titleView || null == groupTypeIv) {
			return;
		}
		// A riskLevel outside 1..5 leaves groupTypeCode and the title unchanged.
		switch (riskLevel) {
			case TYPE_BSX:
				groupTypeCode = AppConstants.tzzhTypeCodes[0];
				titleView.setText(R.string.risk_bsx_new);
				groupTypeIv.setImageResource(R.drawable.bkg_bsx);
				break;
			case TYPE_PHX:
				groupTypeCode = AppConstants.tzzhTypeCodes[2];
				titleView.setText(R.string.risk_phx_new);
				groupTypeIv.setImageResource(R.drawable.bkg_phx);
				break;
			case TYPE_WJX:
				groupTypeCode = AppConstants.tzzhTypeCodes[1];
				titleView.setText(R.string.risk_wjx_new);
				groupTypeIv.setImageResource(R.drawable.bkg_wjx);
				break;
			case TYPE_JQX:
				groupTypeCode = AppConstants.tzzhTypeCodes[4];
				titleView.setText(R.string.risk_jqx_new);
				groupTypeIv.setImageResource(R.drawable.bkg_jqx);
				break;
			case TYPE_CZX:
				groupTypeCode = AppConstants.tzzhTypeCodes[3];
				titleView.setText(R.string.risk_czx_new);
				groupTypeIv.setImageResource(R.drawable.bkg_czx);
				break;
		}
		// A banner saved earlier by loadBannerImage for this type code replaces the bundled
		// default image, so the last server banner shows at once while the new reply is pending.
		if (BitmapUtils2.tempFileExists(GlobalApp.getApp(), groupTypeCode + ".JPEG")) {
			String path = FileUtils.getDirPath(GlobalApp.getApp(), 1, "/fundapp/_temp/", true);
			Bitmap bitmap = BitmapUtils2.decodeFileSafe(path + groupTypeCode + ".JPEG");
			groupTypeIv.setImageBitmap(bitmap);
		}
	}


	/**
	 * Reverse of the mapping in updateGroupTypeView; it returns 0 for null, empty or unmatched
	 * codes, and loadData treats 0 as "use the stored preference".
	 */
	private int typeFromCode(String code) {
		if (!TextUtils.isEmpty(code)) {
			if (AppConstants.tzzhTypeCodes[0].equals(code)) {
				return TYPE_BSX;
			} else if (AppConstants.tzzhTypeCodes[1].equals(code)) {
				return TYPE_WJX;
			} else if (AppConstants.tzzhTypeCodes[2].equals(code)) {
				return TYPE_PHX;
			} else if (AppConstants.tzzhTypeCodes[3].equals(code)) {
				return TYPE_CZX;
			} else if (AppConstants.tzzhTypeCodes[4].equals(code)) {
				return TYPE_JQX;
			}
		}
		return 0;
	}

	private void bindGroup(RecommendGroup recommendGroup) {
		this.recommendGroup = recommendGroup;
		// Runs after onReqNetFinished's other binders. It resets chart info and hands chartData to
		// analyLay again before the fund and description fields are read.
		this.groupName = this.recommendGroup.zhmc;
		chartData.setExtra(this.groupName);
		chartData.setChartInfo(null);
		analyLay.setChartProvider(chartData);
		analyLay.setData(this, chartData);
		if (recommendGroup.compDetail == null) {
			return;
		}
		RecommendGroupInfo group = recommendGroup.compDetail;
		// Builds a comma-separated list of every fund code; funds A, B in one category and C in
		// another give "A,B,C". This is passed to the trade-notes screen.
		fundCodesText = new StringBuilder();
		List<RecommendHoldCategory> zcList = group.zcList;
		if (zcList != null) {
			for (RecommendHoldCategory category : zcList) {
				List<FundHoldInRecommendGroup> fundList = category.dataList;
				if (null != fundList) {
					for (FundHoldInRecommendGroup fund : fundList) {
						if (fundCodesText.length() != 0) fundCodesText.append(",");
						fundCodesText.append(fund.jjdm);
					}
				}
			}
		}
		analyLay.setAnalyData(recommendGroup);
		String compDesc = recommendGroup.compDetail.compDesc;
		if (!StringUtils.isEmpty(compDesc)) {
			mTvDetailDes.setText(compDesc);
			mTvDetailDes.setVisibility(View.VISIBLE);
			mLineDetailDes.setVisibility(View.VISIBLE);
		} else {
			mTvDetailDes.setVisibility(View.GONE);
			mLineDetailDes.setVisibility(View.GONE);
		}
	}

	private void bindHelpList() {
		AdpQuestionGroup mAdp = new AdpQuestionGroup(getActivity(), RepositoryProvider.getGroupRepository().getQuestions());
		mLvGroupHelp.setAdapter(mAdp);
		// ViewUtils.getListViewHeight is called after the adapter is set, so the list's height can
		// be measured from its rows.
		ViewUtils.getListViewHeight(mLvGroupHelp);
	}

	@Override
	public void onResult(int requestCode, Bundle ibd, LoginResult result) {
		// Any login result, whatever its request code, re-triggers the asset load; requestAssets
		// itself skips the call when there is no logged-in user or the data is already present.
		requestAssets();
	}

	/**
	 * 重新加载资产配置信息（用于登录后）
	 */
	@ExceptionAnnotation
	public void requestAssets() {
		if (!UserCache.getCurrentUser().isLogined() || assetCompType != null) {
			return;
		}
		new PropertyListLoader(getActivity(), result -> onAssetsLoaded(result)).requestByType(3, null);
	}

	private void onAssetsLoaded(ReqResult<ReqNetOpt> result) {
		if (getActivity() == null) {
			return;
		}

		// A failed or empty reply leaves assetCompType null. A later requestAssets call can then
		// try again.
		if (result.isSuccess()) {
			if (result.mData != null) {
				assetCompType = (AssetCompTypeProto.AssetCompType) result.mData;
				// Stored in the CompTypeManager singleton so later openings of this screen skip
				// the asset request in loadData.
				CompTypeManager.getInstance().setCompType(assetCompType);
				bindAssetComp();
			}
		}
	}

	private void bindAssetComp() {
		chartData.setType(assetCompType.getZhlxcode());
		chartData.setRemark(PropertyListLoader.buildUploadJson(assetCompType.getCompDetailListList(), true));
	}

	/**
	 * 确定加载哪个组合,初始化相关前提初始化
	 */
	private void reloadGroup() {
		// Clearing recommendGroup keeps refreshBuyInfo and the click handlers from acting on the
		// previous type's data until the new detail arrives.
		recommendGroup = null;
		chartData.setCode(groupTypeCode);
		chartData.setChartInfo(null);
		// When the app reports a network error, no request is sent; the network-error view is
		// shown instead, with the same loading-dialog call that a completed request ends with.
		if (FundApp.getApp().netError()) {
			showNetError3();
			showLoadingDialog(null, 0);
		} else {
			requestNetData(REQ_TYPE_GROUP_DETAIL);
			requestNetData(REQ_TYPE_BUY_STATE);
		}

	}

	private void requestNetData(int reqType) {
		switch (reqType) {
			case REQ_TYPE_BUY_STATE:
				buyStateLoaded = false;
				// State is reset before the call, so the buttons keep their last layout until a
				// successful reply sets buyStateLoaded again.
				buyMode = BUY_MODE_NORMAL;
				UserCache.getCurrentUser().getHboneNo();
				final String reqCode = groupTypeCode;
				// reqType is passed into the request and comes back as the handle type that
				// onReqNetFinished switches on.
				FundTradeApi.requestScheduleOrTrade(UserCache.getCurrentUser().getHboneNo(), groupTypeCode, true, reqType,
						new NetCallback(new IReqNetFinished() {
							@Override
							public void onReqNetFinished(ReqResult<ReqNetOpt> rst) {
								// Replies for a type that is no longer selected are dropped.
								if (StringUtils.isEqual((Object) reqCode, (Object) groupTypeCode)) {
									FragRecommendGroupDetail.this.onReqNetFinished(rst);
								}
							}
						}, this));
				break;
			case REQ_TYPE_GROUP_DETAIL:
				// The detail reply goes straight to onReqNetFinished without the type-code check
				// used for the buy state.
				FundApi.getCompNjbGroup(RouterManager.getInstance().getProvider(IUserProvider.class).getUserId(), groupTypeCode, reqType,
						new NetCallback(this, this));
				break;
		}
	}

	@Override
	public void onReqNetFinished(ReqResult<ReqNetOpt> rst) {
		// Replies arriving after the activity has gone or is finishing are ignored, so no view is
		// touched.
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		// The handle type is the reqType given in requestNetData, which decides whether this is a
		// buy-state or a group-detail reply.
		switch (rst.mReqOpt.getHandleType()) {
			case REQ_TYPE_BUY_STATE:
				if (rst.isSuccess()) {
					if (rst.mData != null) {
						buyStateLoaded = true;
						this.buyState = (GroupBuyState) rst.mData;
						refreshBuyInfo();
					}
				}
				break;
			case REQ_TYPE_GROUP_DETAIL:
				if (rst.isSuccess() && rst.mData instanceof RecommendGroup) {
					this.showContent();
					RecommendGroup data = (RecommendGroup) (rst.mData);
					this.bindBanner(data.banner);
					// The share link is the server's shareUrl with a zhlx parameter for the
					// current type; for example, type code X gives shareUrl + "?zhlx=X".
					shareUrl = data.shareUrl + "?zhlx=" + groupTypeCode;
					bindReturnTabs(data.jdsy, data.ndsy);
					analyLay.setAnalyData(data);
					setFirstPoint(data.yjgd == null ? "" : data.yjgd.content);
					bindMonthlyReport(data.zhyb);
					bindHelpList();
					if (data.comment != null) {
						bindComments(data.comment.dataList);
					}
					bindGroup(data);
					// Buy info is refreshed here as well because the discount text depends on
					// recommendGroup.qgje, which is only known once the detail has been bound.
					refreshBuyInfo();
				} else {
					this.showRequestError();
					if (rst.mErr != null) {
						HandleErrorMgr.handTradeErr(rst.mErr, false);
					}
				}
				// Called on both the success and the failure path, so the loading state ends
				// whatever the outcome.
				showLoadingDialog(null, 0);
				break;
		}
	}


	private void bindMonthlyReport(RecommendMonthlyReport data) {
		mFlZhybFirst.setVisibility(data != null && !StringUtils.isEmpty(data.imgUrl) ? View.VISIBLE : View.GONE); //不为空则展示
		if (data != null && !StringUtils.isEmpty(data.imgUrl)) {
			ImageLoader.display(data.imgUrl, mIvZhybFirst);
		}
	}

	private void bindReturnTabs(RecommendProfitSet monthly, RecommendProfitSet yearly) {
		boolean missingMonthly = monthly == null || monthly.dataList == null || monthly.dataList.isEmpty();
		boolean missingYearly = yearly == null || yearly.dataList == null || yearly.dataList.isEmpty();
		// The tabs and list only show when both the monthly and the yearly sets have items; if
		// either is missing, the whole section is hidden.
		if (missingMonthly || missingYearly) {
			tabsReturn.setVisibility(View.GONE);
			listReturn.setVisibility(View.GONE);
		} else {
			tabsReturn.setVisibility(View.VISIBLE);
			listReturn.setVisibility(View.VISIBLE);
			updateReturnLists(monthly.dataList, yearly.dataList);
		}
	}

	private void bindBanner(RecommendBanner banner) {
		if (null == banner) return;
		// The link is only overwritten when the banner has one; switchGroupType has already
		// cleared it, so a banner without a link leaves image clicks inert.
		if (!StringUtils.isEmpty(banner.linkUrl)) {
			bannerLinkUrl = banner.linkUrl;
		}
		if (!StringUtils.isEmpty(banner.picUrl)) {
			loadBannerImage(banner.picUrl);
		}
	}

	private void loadBannerImage(String imgUrl) {
		if (!StringUtils.isEmpty(imgUrl)) {
			// The type code is captured when loading starts; if the user switches type before the
			// image arrives, the bitmap is neither shown nor cached.
			final String reqCode = groupTypeCode;
			ImageLoader.load(imgUrl, (DisplayOptions) null, new LoadCallback.LoadCallbackAdapter() {
				@Override
				public void onSuccess(Bitmap bmp) {
					if (null != getActivity() && !getActivity().isFinishing() && null != groupTypeIv
							&& StringUtils.isEqual((Object) reqCode, (Object) groupTypeCode)) {
						groupTypeIv.setImageBitmap(bmp);
						// An RGB_565 copy is what gets cached under the type code, for
						// updateGroupTypeView to load on the next visit.
						Bitmap copy = bmp.copy(Bitmap.Config.RGB_565, false);
						BitmapUtils2.saveTempJpeg(GlobalApp.getApp(), copy, groupTypeCode, 100);
					}
				}
			});
		} else {
			BitmapUtils2.deleteTempFile(GlobalApp.getApp(), groupTypeCode + ".JPEG");
			updateGroupTypeView(riskLevel);
		}
	}

	private void refreshBuyInfo() {
		if (isDetached()) return;

		// First branch: the minimum discount is empty or equals 1 (1 × 10 == 10, meaning no
		// discount) and the group has no minimum purchase amount, so the line is hidden. Both
		// buyState and recommendGroup must be non-null.
		if ((buyState != null
				&& (StringUtils.isEmpty(buyState.getMinDiscount())
				|| NumberUtils.parseGroupedFloat(buyState.getMinDiscount(), 0f) * 10 == 10
		)) && (recommendGroup != null && TextUtils.isEmpty(recommendGroup.qgje))) {
			rateDiscountView.setVisibility(View.GONE);
		} else if ((buyState != null
				&& (StringUtils.isEmpty(buyState.getMinDiscount())
				|| NumberUtils.parseGroupedFloat(buyState.getMinDiscount(), 0f) * 10 == 10
		)) && (recommendGroup != null && !TextUtils.isEmpty(recommendGroup.qgje))) {
			rateDiscountView.setVisibility(View.VISIBLE);
			String qgje = FormatUtils.formatNumber(recommendGroup != null ? recommendGroup.qgje : "", 0, "--");
			rateDiscountView.setText(String.format("起购金额：%s元", qgje));
		} else {
			// Any other case, including a missing buyState or recommendGroup, shows both the
			// amount and the discount, with "--" for whichever is unknown.
			rateDiscountView.setVisibility(View.VISIBLE);
			String fee = "--";
			if (buyState != null && buyState.getMinDiscount() != null) {
				// The discount is scaled to a one-decimal rating: 0.75 × 10 rounds to 7.5 and
				// prints "7.5", while 0.8 gives 8.0, which has no fraction and prints "8".
				float discount = NumberUtils.parseGroupedFloat(buyState.getMinDiscount(), 0f);
				// 间接是因为要小数点后边一位并且四舍五入
				BigDecimal bd = new BigDecimal(discount * 10).setScale(1, RoundingMode.HALF_UP);
				if (bd.doubleValue() % 1 > 0) {//是否有小数点
					fee = String.valueOf(bd.doubleValue());
				} else {
					fee = String.valueOf(bd.intValue());
				}
			}

			String qgje = FormatUtils.formatNumber(recommendGroup != null ? recommendGroup.qgje : "", 0, "--");
			rateDiscountView.setText(String.format("起购金额：%s元           费率%s折起", qgje, fee));
		}

		// Buy states: a plan with isAdd "0" gives BUY_MODE_FIXED_OWN; no plan but a protocol with
		// isAdd "1" gives BUY_MODE_FIXED_ADD; a plan with isAdd "1" gives BUY_MODE_ADD; anything
		// else hides the fixed button and gives BUY_MODE_NORMAL.
		if (buyStateLoaded && buyState != null) {
			if (!StringUtils.isEmpty(buyState.getPlanId()) && StringUtils.isEqual((Object) buyState.getIsAdd(), (Object) "0")) {
				fixedBuyView.setVisibility(View.VISIBLE);
				buyView.setVisibility(View.VISIBLE);
				fixedBuyView.setText("我的定投");
				buyView.setText("购买");
				this.buyMode = BUY_MODE_FIXED_OWN;
			} else if (StringUtils.isEmpty(buyState.getPlanId()) && !StringUtils.isEmpty(buyState.getProtocolNo())
					&& StringUtils.isEqual((Object) buyState.getIsAdd(), (Object) "1")) {
				fixedBuyView.setVisibility(View.VISIBLE);
				buyView.setVisibility(View.VISIBLE);
				fixedBuyView.setText("定投");
				buyView.setText("追加");
				this.buyMode = BUY_MODE_FIXED_ADD;
			} else if (!StringUtils.isEmpty(buyState.getPlanId()) && StringUtils.isEqual((Object) buyState.getIsAdd(), (Object) "1")) {
				fixedBuyView.setVisibility(View.VISIBLE);
				buyView.setVisibility(View.VISIBLE);
				fixedBuyView.setText("我的定投");
				buyView.setText("追加");
				this.buyMode = BUY_MODE_ADD;
			} else {
				fixedBuyView.setVisibility(View.GONE);
				buyView.setVisibility(View.VISIBLE);
				buyView.setText("购买");
				this.buyMode = BUY_MODE_NORMAL;
			}
		}
	}

	private void openHistoryReturn() {
		Bundle bundle = new Bundle();
		bundle.putString("IT_NAME", "组合净值列表");
		bundle.putString("IT_TYPE", groupTypeCode);
		RouterHelper.launchFragFromFragment(this, "/gm/FragHistoryReturn", bundle);
	}

	private void openHistoryGroup() {
		Bundle bundle = new Bundle();
		bundle.putString("IT_NAME", "调仓记录");
		bundle.putString("IT_TYPE", groupTypeCode);
		RouterHelper.launchFragFromFragment(this, "/gm/FragHistoryGroup", bundle);
	}

	private void showContent() {
		// Restores the views that showRequestError or showNetError3 hid; the comments section
		// stays hidden in every state.
		ViewUtils.setVisibilityIfChanged(analyLay, View.VISIBLE);
		ViewUtils.setVisibilityIfChanged(bottomView, View.VISIBLE);
		ViewUtils.setVisibilityIfChanged(groupTypeIv, View.VISIBLE);
		ViewUtils.setVisibilityIfChanged(mTvRiskTips, View.VISIBLE);
		ViewUtils.setVisibilityIfChanged(netErrorView, View.GONE);
		ViewUtils.setVisibilityIfChanged(requestErrorView, View.GONE);
		ViewUtils.setVisibilityIfChanged(layComments, View.GONE);

	}

	private void showRequestError() {
		ViewUtils.setVisibilityIfChanged(analyLay, View.GONE);
		ViewUtils.setVisibilityIfChanged(bottomView, View.GONE);
		ViewUtils.setVisibilityIfChanged(netErrorView, View.GONE);
		ViewUtils.setVisibilityIfChanged(groupTypeIv, View.GONE);
		ViewUtils.setVisibilityIfChanged(layComments, View.GONE);
		ViewUtils.setVisibilityIfChanged(mTvRiskTips, View.GONE);
		ViewUtils.setVisibilityIfChanged(requestErrorView, View.VISIBLE);
	}

	/**
	 * Unlike showRequestError, this leaves the banner image and risk tips as they were.
	 */
	private void showNetError3() {
		ViewUtils.setVisibilityIfChanged(analyLay, View.GONE);
		ViewUtils.setVisibilityIfChanged(bottomView, View.GONE);
		ViewUtils.setVisibilityIfChanged(netErrorView, View.VISIBLE);
		ViewUtils.setVisibilityIfChanged(requestErrorView, View.GONE);
	}

	private void trackPageView() {
		TagBuild tag = new TagBuild(
				"3",
				null,
				groupTypeCode + "61",
				AnalyticsManager.getInstance().getCurrentTag()
		);
		AnalyticsHelper.trackFragmentEvent(getActivity(), tag, null, getClass().getSimpleName());
	}

	private void bindComments(List<UserComments> comments) {
		ViewUtils.setVisibilityIfChanged(layComments, View.GONE);
	}

	private void onReturnTabClick(int id) {
		if (id == R.id.tab_months_return) {
			selectMonthsTab();
			// Each tab records its own event on click; the default selection made in loadData
			// records none.
			AnalyticsHelper.trackEventVarargs(getContext(), "73730");
		} else if (id == R.id.tab_year_return) {
			selectYearTab();
			AnalyticsHelper.trackEventVarargs(getContext(), "73740");
		}
	}

	private void selectMonthsTab() {
		tabMonthsReturn.setChecked(true);
		tabYearReturn.setChecked(false);
		indicatorMonthsReturn.setVisibility(View.VISIBLE);
		indicatorYearReturn.setVisibility(View.INVISIBLE);
		listReturn.setAdapter(monthsAdapter);
	}

	private void selectYearTab() {
		tabMonthsReturn.setChecked(false);
		tabYearReturn.setChecked(true);
		indicatorMonthsReturn.setVisibility(View.INVISIBLE);
		indicatorYearReturn.setVisibility(View.VISIBLE);
		listReturn.setAdapter(yearAdapter);
	}


	private void initReturnAdapters() {
		// One view factory and one binder serve both adapters; the binder only binds holders of
		// type HolderRecommendProfit.
		GroupViewFactory itemFactory = (parent, viewType) ->
				new HolderRecommendProfit(ItemViewInflater.inflateItem(R.layout.gm_item_return_recommend, parent));

		ItemBinder<RecommendProfitItem, RecyclerView.ViewHolder> itemBinder = (holder, gravity, item) ->
		{
			if (holder instanceof HolderRecommendProfit) {
				((HolderRecommendProfit) holder).bindItem(gravity, item);
			}
		};
		// A single header view instance is added to both adapters; only one adapter is attached to
		// listReturn at any time.
		View view = createReturnHeader();
		monthsAdapter = new TypedAdapter.AdapterBuilder<RecommendProfitItem>().viewFactory(itemFactory).setBinder(itemBinder).build();
		yearAdapter = new TypedAdapter.AdapterBuilder<RecommendProfitItem>().viewFactory(itemFactory).setBinder(itemBinder).build();
		((GroupAdapter) monthsAdapter).addHeaderView(1, view, false);
		((GroupAdapter) yearAdapter).addHeaderView(1, view, false);
	}

	private void updateReturnLists(
			List<RecommendProfitItem> monthly,
			List<RecommendProfitItem> yearly
	) {
		monthsAdapter.setItems(monthly);
		yearAdapter.setItems(yearly);
	}

	private View createReturnHeader() {
		// listReturn is passed as the inflation parent so the header's layout params resolve
		// against the list.
		View header = ItemViewInflater.inflateItem(R.layout.gm_header_return_recommend, listReturn);
		header.findViewById(R.id.tv_label_profit_excess).setOnClickListener(v -> showExcessHint());
		return header;
	}

	private void showExcessHint() {
		// No dialog is shown once the fragment has no context or the list has no window token, for
		// example after the view is torn down.
		if (getContext() == null || listReturn.getWindowToken() == null) {
			return;
		}
		new DialogManager().showDialog(
				getContext(),
				new DialogManager.Builder("", "我知道了", "", "", "超额收益指本组合超出业绩比较基准的收益。")
						.setCancelable(true)
						.setCancelable(true),
				0
		);
	}

	@ExceptionAnnotation
	private void goReplaceNjbYxPage() {
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		// FragNjbYxGroupDetail receives a bundle with an empty title and replaces whatever sits in
		// R.id.container, which assumes this fragment is hosted there.
		Bundle bundle = BundleBuilder.build("");
		FragNjbYxGroupDetail f = new FragNjbYxGroupDetail();
		f.setArguments(bundle);
		FragmentManager fm = getActivity().getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.container, f);
		ft.commit();
	}

	private void setFirstPoint(String msg) {
		mTvFirstPoint.setText(msg);
	}
}
