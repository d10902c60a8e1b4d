/*
 * Runs a home tab built on a RecyclerView whose sections live in homeItems, which the adapter
 * reads by section type. initViews builds placeholder sections and requests the home response.
 * onReqNetFinished stores that response in homeData, and showHomeData rewrites the sections from
 * it, while onDataLoaded fills the news section from the DataPresenter request made in initData.
 * Clicks reach clickListener through view tags, and each one jumps to an event or launches a page
 * before reporting an analytics event. The compliance state is computed on TaskExecutor and handed
 * back through messageHandler before the adapter tip is toggled.
 */
package com.evlavo.fund.wrapper.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.TaskExecutor;
import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.common.information.InformationTracker;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.core.DataCache;
import com.evlavo.fund.simu.entity.SmFundNewsItem;
import com.evlavo.fund.simu.entity.SmHeadNewestItem;
import com.evlavo.fund.simu.entity.SmHome;
import com.evlavo.fund.simu.entity.SmHomeHot;
import com.evlavo.fund.simu.entity.SmHomeIcon;
import com.evlavo.fund.simu.entity.SmHomeProduct;
import com.evlavo.fund.simu.entity.SmHomeProductDetail;
import com.evlavo.fund.simu.headline.FragSmHeadLines;
import com.evlavo.fund.simu.headline.stsy.FragTabSmStsy;
import com.evlavo.fund.simu.main.AdpSimuHomeRecView;
import com.evlavo.fund.simu.sound.FragSoundDetails;
import com.evlavo.fund.user.setting.message.FragHbMessage;
import com.evlavo.fund.wrapper.R;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import html5.FragWebView;

import java.util.ArrayList;
import java.util.List;

import com.evlavo.fund.base.consts.TagKeys;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.presenter.DataPresenter;
import com.evlavo.fund.base.presenter.DataRequest;
import com.evlavo.fund.base.presenter.DataResult;
import com.evlavo.fund.core.holder.AutoPlayable;
import com.evlavo.fund.search.StockSearchLauncher;
import com.evlavo.fund.logupload.callback.FundDataCallback;
import com.evlavo.fund.simu.SmNetworkApi;
import com.evlavo.fund.simu.dialog.ComplianceDialog;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.setting.message.MsgCountHelper;
import com.evlavo.lib.compont.SafeHandler;
import com.evlavo.lib.net.ReqData;
import com.evlavo.lib.net.ReqResult;
import com.evlavo.lib.utils.LogUtils;

/**
 * 功能介绍:首页
 *
 */

public class FragTbSimu extends AbsTabHbFrag implements SwipeRefreshLayout.OnRefreshListener, DataPresenter.OnDataListener,
		AdpSimuHomeRecView.OnNewsClickListener, IReqNetFinished {

	private static final String TAG = FragTbSimu.class.getName();
	@BindView(R.id.rc_simu)
	RecyclerView mRcView;
	@BindView(R.id.swip_tb_simu)
	HbSwipeRefreshLayout mSwiperLayout;
	@BindView(R.id.pb_simu)
	ProgressBar mPb;
	@BindView(R.id.iv_play_service)
	ImageView mIvPlayService;
	@BindView(R.id.iv_msg)
	ImageView mIvMsg;
	private AdpSimuHomeRecView adapter;
	/**
	 * Holds the last successful home response. It is shown again when a later request fails, and
	 * the type 6 click reads it when the flag tag is set.
	 */
	private SmHome homeData;
	/**
	 * Sections are keyed by type. SparseArrayCompat keeps its keys in ascending order, so index
	 * order follows the type numbers, and removing a key drops that section.
	 */
	private SparseArrayCompat<HomeItem> homeItems;
	private DataPresenter dataPresenter;

	private static final int TYPE_ICON = 1;
	private static final int TYPE_NEWS = 2;
	private static final int TYPE_PRODUCT = 3;
	private static final int MSG_DIALOG_STATE = 2;
	/**
	 * Created in initData and shown from the compliance callbacks, so it must exist before any of
	 * those callbacks answers.
	 */
	ComplianceDialog dialog = null;
	/**
	 * Maps a product group's position in the filtered list given to section 7 to its index in the
	 * server's tjcpdataArray. It is rebuilt in showHomeData and read in reportClickStat.
	 */
	SparseIntArray productPositions = new SparseIntArray();

	/**
	 * Every view using this listener must carry an Integer under KEY_TYPE, or the unboxing cast
	 * fails. KEY_INDEX falls back to -1 and KEY_FLAG to false when absent or of another type.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int type = (int) v.getTag(TagKeys.KEY_TYPE);
			Object object = v.getTag(TagKeys.KEY_DATA);
			Object object2 = v.getTag(TagKeys.KEY_INDEX);
			Object object3 = v.getTag(TagKeys.KEY_FLAG);
			boolean tjcpplistFx = object3 instanceof Boolean ? (boolean) object3 : false;
			int tempTag = object2 instanceof Integer ? (int) object2 : -1;
			switch (type) {
			case 2:
				if (object != null) {
					String event = (String) object;
					FundApp.getApp().getDecoupleHelper().jumpByEvent(getActivity(), event, null, true);
				}
				break;
			case 3:
				SmHomeIcon icon = (SmHomeIcon) object;
				String iconEvent = icon.getIconEvent();
				if (!StringUtils.isEmpty(iconEvent)) {
					FundApp.getApp().getDecoupleHelper().jumpByEvent(getActivity(), iconEvent, null, true);
				}
				if (tempTag < Analytics.SM_ICON_EVENTS.size()) {
					Analytics.onEvent(FundApp.getApp(), Analytics.SM_ICON_EVENTS.get(tempTag));
				}
				break;
			case 5:
				ActivityLauncher.launch(getActivity(), AtyEmpty.class, FragSmHeadLines.class.getName(), ActivityLauncher.buildArgs(
						"", "IT_FROM", "ZX"), 0);
				break;
			case 6:
				String hdUrl = null;
				// With the flag set, the URL comes from the module-level value in homeData instead
				// of the tagged SmHomeHot.
				if (tjcpplistFx) {
					hdUrl = homeData.getRmhdModuleUrl();
				} else {
					SmHomeHot hot = (SmHomeHot) object;
					hdUrl = hot.getHdUrl();
				}
				if (!StringUtils.isEmpty(hdUrl))
					FundApp.getApp().getDecoupleHelper().jumpByEvent(getActivity(), hdUrl, null, true);
				break;
			case 7:
				// With the flag set, the tagged object is a SmHomeProduct and its list event is
				// followed directly. Otherwise it is a SmHomeProductDetail, and the jump waits for
				// the compliance check.
				if (tjcpplistFx) {
					SmHomeProduct product = (SmHomeProduct) object;
					String tjCpEvent = product.getTjcplistEvent();
					if (!StringUtils.isEmpty(tjCpEvent))
						FundApp.getApp().getDecoupleHelper().jumpByEvent(getActivity(), tjCpEvent, null, true);
				} else {
					ComplianceDialog.check(new ComplianceDialog.OnCheckListener() {
						@Override
						public void onChecked(boolean notRemind) {
							if (getActivity() != null && !getActivity().isFinishing()) {
								// When notRemind is true, the compliance dialog is shown instead
								// of jumping. The callback does nothing if the activity is gone by
								// the time the check answers.
								if (notRemind) {
									dialog.show(false);
								} else {
									SmHomeProductDetail product = (SmHomeProductDetail) object;
									String proEvent = product.getProEvent();
									if (StringUtils.isEmpty(proEvent))
										return;
									FundApp.getApp().getDecoupleHelper().jumpByEvent(getActivity(), proEvent, null, true);
								}
							}
						}
					});
				}

				break;
			case 8:
				if (tjcpplistFx) {
					ActivityLauncher.launch(getActivity(), AtyEmpty.class, FragTabSmStsy.class.getName(), ActivityLauncher.buildArgs(
							"", new Object[] {}), 0);
				} else {
					SmHeadNewestItem stsyItem = (SmHeadNewestItem) object;
					// Items of type "SP" open in a web view by URL. Any other type opens the sound
					// detail page by its code.
					if (StringUtils.isEqual((Object) "SP", (Object) stsyItem.getType()))
						ActivityLauncher.launch(getActivity(), AtyEmpty.class, FragWebView.class.getName(),
								ActivityLauncher.buildArgs("视频详情", "IT_URL", stsyItem.getUrl()), 0);
					else
						ActivityLauncher.launch(getActivity(), AtyEmpty.class, FragSoundDetails.class.getName(),
								ActivityLauncher.buildArgs(stsyItem.getSubName(), "IT_ID", stsyItem.getCode()), 0);
				}
				break;
			case 9:
				if (tjcpplistFx) {
					ActivityLauncher.launch(getActivity(), AtyEmpty.class, FragSmHeadLines.class.getName(), ActivityLauncher.buildArgs(
							"", new Object[] {}), 0);
				}
				break;
			}
			// Runs after every branch, including types with no case.
			reportClickStat(type, tempTag);
		}
	};

	@Override
	public int getTabIndex() {
		return 1;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.frag_tb_simu_home;
	}

	/**
	 * homeItems is kept on the fragment, so placeholders are built only while it is still null.
	 * The adapter gets this same instance, so later putItems calls change what it shows once it is
	 * notified.
	 */
	@Override
	protected void initViews(View v, Bundle savedInstanceState) {
		if (null == homeItems)
			homeItems = refreshToolbarMenu();
		mRcView.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new AdpSimuHomeRecView(FragTbSimu.this, homeItems, clickListener);
		mRcView.setAdapter(adapter);
		requestHomeData();
		// Starts with auto-play off; onResume turns it on.
		updateHolderState(false);
		mSwiperLayout.setOnRefreshListener(this);
		adapter.setOnNewsClickListener(this);
		startRotation(mIvPlayService);
	}

	@Override
	public boolean onXmlBtClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.lay_simu_search) {
			StockSearchLauncher.launch(this, 2, 0, new String[] { "" });
		} else if (viewId == R.id.iv_play_service) {
			ActivityLauncher.launchFromFragment(this, AtyEmpty.class, FragSoundDetails.class.getName(), ActivityLauncher.buildArgs("",
					"IT_FROM", true), 0);
		} else if (viewId == R.id.iv_msg) {
			if (UserManager.getUser() == null || !UserManager.getUser().isLogined()) {
				FundApp.getApp().getDecoupleHelper().startLogin(getActivity(), null, 0, null, 64);
			} else
				ActivityLauncher.launchFromFragment(this, AtyEmpty.class, FragHbMessage.class.getName(), ActivityLauncher.buildArgs("消息",
						new Object[] {}), 3);
		}
		return super.onXmlBtClick(v);
	}

	@Override
	public boolean isEventRegistered() {
		return true;
	}

	/**
	 * Event 142 syncs the play button and its rotation with the player state. Events 64 and 140
	 * re-check compliance, and 64 also refreshes the message icon, asking MsgCountHelper for new
	 * messages only when a user is logged in. The super call runs for every event.
	 */
	@Override
	public boolean handleEvent(int evType, Bundle bd) {
		if (evType == 142) {
			boolean playing = XmPlayerManager.getInstance(getActivity()).isPlaying();
			mIvPlayService.setVisibility(playing ? View.VISIBLE : View.GONE);
			if (rotateAnimator != null) {
				if (playing) {
					rotateAnimator.start();
				} else {
					rotateAnimator.cancel();
				}
			}
		} else {
			if (evType == 64 || evType == 140) {
				updateDialogState();
			}
			if (evType == 64) {
				if (UserManager.getUser() != null && UserManager.getUser().isLogined()) {
					new MsgCountHelper().requestNewMsg(false, false, (msgList, msgDot, commentList) -> {
						// The reply can arrive after the fragment has lost its activity, so the
						// icon is updated only while the activity is alive.
						if (getActivity() != null && !getActivity().isFinishing()) {
							updateMsgIcon(true);
						}
					});
				} else {
					updateMsgIcon(false);
				}
			}
		}
		return super.handleEvent(evType, bd);
	}

	private void updateDialogState() {
		// needConfirm runs on the TaskExecutor. Its boolean travels back as msg.obj under
		// MSG_DIALOG_STATE, so the adapter is changed from messageHandler's callback rather than
		// from the executor thread.
		TaskExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				boolean showDialog = ComplianceDialog.needConfirm();
				Message msg = new Message();
				msg.what = MSG_DIALOG_STATE;
				msg.obj = showDialog;
				messageHandler.sendMessage(msg);
			}
		});
	}

	private SafeHandler messageHandler = new SafeHandler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == MSG_DIALOG_STATE) {
				boolean showDialog = (boolean) msg.obj;
				updateAdapterState(showDialog);
			}
			// Returning false leaves the message unconsumed by this callback, as Handler.Callback
			// defines.
			return false;
		}
	});

	/**
	 * Change animations are turned off first, so toggling the tip rebinds the row without
	 * RecyclerView's change cross-fade. The cast assumes the item animator is a
	 * SimpleItemAnimator.
	 */
	private void updateAdapterState(boolean showDialog) {
		if (adapter != null) {
			if (mRcView != null)
				((SimpleItemAnimator) mRcView.getItemAnimator()).setSupportsChangeAnimations(false);
			adapter.setTipHidden(!showDialog);
		}
	}

	/**
	 * Maps a click to an index in SM_HOME_EVENTS: 5 to 0, 6 to 1, 8 to 9, 9 to 10, and 7 to the
	 * product group's original index plus 2. For example, groups with list sizes [2, 0, 3] give
	 * productPositions {0→0, 1→2}. A click tagged 1 then reports index 4, sent only when 4 is
	 * below the event list size minus 2.
	 */
	private void reportClickStat(int type, int tempTag) {
		// 根据view Item 位置上报对应埋点事件
		if (type == 5) {
			Analytics.onClickEvent(Analytics.SM_HOME_EVENTS.get(0));
		} else if (type == 6) {//重要活动
			Analytics.onClickEvent(Analytics.SM_HOME_EVENTS.get(1));
		} else if (type == 7) {//热门产品
			// tempTag is -1 when the index tag is missing, and this guard skips it. Because the
			// keys of productPositions run from 0 to n-1, the size check bounds the key.
			if (tempTag >= 0 && tempTag < productPositions.size()) {
				int realPosition = productPositions.get(tempTag);
				if (realPosition + 2 < Analytics.SM_HOME_EVENTS.size() - 2)
					Analytics.onClickEvent(Analytics.SM_HOME_EVENTS.get(realPosition + 2));
			}
		} else if (type == 8) {
			Analytics.onClickEvent(Analytics.SM_HOME_EVENTS.get(9));
		} else if (type == 9) {
			Analytics.onClickEvent(Analytics.SM_HOME_EVENTS.get(10));
		}
	}

	/**
	 * When shown, auto-play is first stopped and then restarted by the final call with !hidden.
	 * The page-show event, message icon and compliance tip refresh only when shown, while the play
	 * button follows the player either way.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			updateHolderState(false);
			Analytics.onPageShow(this);
			updateMsgIcon(MsgCountHelper.getUnreadCount() > 0);
			updateDialogState();
		}
		boolean playing = XmPlayerManager.getInstance(getActivity()).isPlaying();
		ViewUtils.setVisibility(mIvPlayService, playing ? View.VISIBLE : View.GONE);
		updateHolderState(!hidden);
	}

	@Override
	public void onResume() {
		super.onResume();
		updateHolderState(true);
	}

	@Override
	public void onPause() {
		super.onPause();
		updateHolderState(false);
	}

	/**
	 * For request code 2, the progress bar shows and is hidden 1500 ms later if the fragment still
	 * has its activity. Code 3 matches the last argument used when opening the message page, and
	 * it re-reads the unread count.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtils.d(TAG, "" + requestCode);
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 2) {
			mPb.setVisibility(View.VISIBLE);
			GlobalApp.getApp().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (getActivity() != null)
						mPb.setVisibility(View.GONE);
				}
			}, 1500);
		} else if (3 == requestCode) {
			updateMsgIcon(MsgCountHelper.getUnreadCount() > 0);
		}
	}

	/**
	 * Reuses an existing presenter, then asks it for the news data that comes back through
	 * onDataLoaded. The compliance dialog is also created here, and clickListener and
	 * openNewsDetail rely on it.
	 */
	@Override
	protected void initData(Bundle savedInstanceState) {
		if (dataPresenter == null) {
			dataPresenter = new DataPresenter(this);
		}
		dataPresenter.setUser(UserManager.getUser().getHboneNo(), null, null);
		dataPresenter.request("2", "1016");
		dialog = new ComplianceDialog(this);
		updateDialogState();
		updateMsgIcon(MsgCountHelper.getUnreadCount() > 0);
	}

	// 私募页的菜单
	private SparseArrayCompat<HomeItem> refreshToolbarMenu() {
		// Placeholders for types 1, 3, 5 and 6 carry null data, so those sections exist before the
		// first response. Type 10 gets 0 instead of a list.
		SparseArrayCompat<HomeItem> home = new SparseArrayCompat<>();
		putDefaultItem(home, 1);
		putDefaultItem(home, 3);
		putDefaultItem(home, 5);
		putDefaultItem(home, 6);
		home.put(10, new HomeItem(10, 0));
		return home;
	}

	/**
	 * A null or empty list removes the type, so a section the server leaves empty disappears
	 * rather than keeping old items. The title is set on the new item.
	 */
	private <T> void putItems(List<T> list, int type, String title) {
		if (list != null && list.size() > 0) {
			HomeItem item = new HomeItem(type, list);
			item.setTitleDes(title);
			homeItems.put(type, item);
		} else
			homeItems.remove(type);
	}

	private void putDefaultItem(SparseArrayCompat<HomeItem> home, int type) {
		home.put(type, new HomeItem(type, null));
	}

	private void requestHomeData() {
		// Passes the user's number, or an empty string when there is no user. The 1 passed here is
		// the value onReqNetFinished compares getHandleType against, and this fragment acts as
		// both callbacks of FundDataCallback.
		String param = UserManager.getUser() == null ? "" : UserManager.getUser().getHboneNo();
		SmNetworkApi.requestHome(param, 1, new FundDataCallback(this, this));
	}

	@Override
	public void onDataLoaded(DataRequest request, DataResult data) {
		if (data != null && dataPresenter != null && getActivity() != null) {
			if (!DataPresenter.isEmpty(data)) {
				HomeItem item = new HomeItem(TYPE_NEWS, data);
				homeItems.put(TYPE_NEWS, item);
				if (adapter != null)
					adapter.notifyDataSetChanged();
			} else {
				refreshItem(TYPE_NEWS);
			}
		} else {
			refreshItem(TYPE_NEWS);
		}
	}

	private void refreshItem(int type) {
		if (adapter != null) {
			adapter.refreshType(type);
		}
	}

	@Override
	public void onRefresh() {
		requestHomeData();
	}

	@Override
	public void onReqNetFinished(ReqResult<ReqData> response) {
		if (getActivity() != null) {
			if (response.mReqOpt.getHandleType() == 1) {
				if (!response.isSuccess() || response.mData == null) {
					if (homeData != null) {
						showHomeData(homeData, false);
					}
				} else {
					homeData = (SmHome) response.mData;
					showHomeData(homeData, response.isResultFromCache());

				}
			}
			mSwiperLayout.refreshComplete();
		}
	}

	@Override
	public void onDestroy() {
		// Drops the cache entry under this key before the fragment is destroyed.
		DataCache.remove("KEY_SM_HOME_RCY_FUNC_DATA");
		super.onDestroy();
	}

	/**
	 * The icon, headline-message and product sections always apply. For a cached result, the
	 * adapter is notified at that point, and when getNetType returns more than 1 the remaining
	 * sections keep their previous content.
	 */
	private void showHomeData(SmHome item, boolean fromCache) {
		if (adapter != null) {
			int iconMax = item.getIconDataList() == null ? 0 : item.getIconDataList().size();
			// More than 8 icons go into type 4, and 8 or fewer into type 3, with the other type
			// removed, so only one icon section exists. For example, 10 icons fill type 4 and
			// clear type 3.
			if (iconMax > 8) {//显示两行

				putItems(item.getIconDataList(), 4, null);
				putItems(null, 3, null);
			} else {//显示一行
				putItems(item.getIconDataList(), 3, null);
				// 去掉原有两行View
				putItems(null, 4, null);
			}


			putItems(item.getSmttMsgList(), 5, null);
			// The product section is left as it was when the array is empty. Otherwise, groups
			// with no products are dropped and productPositions records where each kept group came
			// from.
			if (!FormatUtils.isEmpty(item.getTjcpdataArray())) {
				productPositions.clear();
				List<SmHomeProduct> list = new ArrayList<>();
				List<SmHomeProduct> originData = item.getTjcpdataArray();
				int realPosition = 0;
				for (int i = 0; i < originData.size(); i++) {
					SmHomeProduct smHomeProduct = originData.get(i);
					int size = smHomeProduct.getTjcpproList() == null ? 0 : smHomeProduct.getTjcpproList().size();
					if (size > 0) {
						list.add(smHomeProduct);
						productPositions.put(realPosition, i);
						realPosition++;
					}
				}
				putItems(list, 7, null);
			}
			if (fromCache) {
				adapter.notifyDataSetChanged();
				if (SysUtils.getNetType(GlobalApp.getApp()) > 1) {
					return;
				}
			}
			putItems(item.getActivityICAdvertList(), 1, null);
			putItems(item.getRmhdDataList(), 6, null);
			putItems(item.getStsyList(), 8, null);
			putItems(item.getJxlrModuleList(), 9, null);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Switches auto-play on the holders of sections 1 and 5, using each key's index in homeItems
	 * as the adapter position. Holders that are off screen or not AutoPlayable are skipped.
	 */
	private void updateHolderState(boolean resume) {
		if (adapter != null && homeItems != null) {
			RecyclerView.ViewHolder holder = mRcView.findViewHolderForAdapterPosition(homeItems.indexOfKey(1));
			if (holder != null && holder instanceof AutoPlayable) {
				((AutoPlayable) holder).setAutoPlay(resume);
			}
			RecyclerView.ViewHolder holder2 = mRcView.findViewHolderForAdapterPosition(homeItems.indexOfKey(5));
			if (holder2 != null && holder2 instanceof AutoPlayable) {
				((AutoPlayable) holder2).setAutoPlay(resume);
			}
		}
	}

	@Override
	public void onNewsClick(String tag, int newsPosition, Object infoItem) {
		SmFundNewsItem smNewsItem = (SmFundNewsItem) infoItem;
		if (smNewsItem != null) {
			if (StringUtils.isEqual((Object) tag, (Object) "ZX")) {// 资讯
				openNewsDetail(smNewsItem, "资讯正文");
			} else if (StringUtils.isEqual((Object) tag, (Object) "YB")) {// 研报
				openNewsDetail(smNewsItem, "研报正文");
			} else if (StringUtils.isEqual((Object) tag, (Object) "SXY")) {// 私学堂
				ActivityLauncher.launchFromFragment(this, AtyEmpty.class, FragWebView.class.getName(),
						ActivityLauncher.buildArgs("私募学堂", "IT_URL", smNewsItem.getUrl()), 0);
			} else if (StringUtils.isEqual((Object) tag, (Object) "RW")) {
				openNewsDetail(smNewsItem, "资讯正文");
			}
			if (StringUtils.isEqual((Object) "1", (Object) smNewsItem.getSourceType()))
				InformationTracker.track(smNewsItem.getItemId(), smNewsItem.getSourceType());

		}

	}

	/**
	 * Items whose Hegui is "1" wait for the compliance check, which shows the dialog instead when
	 * notRemind is true. Other items open the web view at once.
	 */
	private void openNewsDetail(SmFundNewsItem smNewsItem, final String title) {
		if (StringUtils.isEqual((Object) "1", (Object) smNewsItem.getHegui())) {
			ComplianceDialog.check(new ComplianceDialog.OnCheckListener() {
				@Override
				public void onChecked(boolean notRemind) {
					if (getActivity() != null && !getActivity().isFinishing()) {
						if (notRemind) {
							dialog.show(false);
						} else {
							ActivityLauncher.launchFromFragment(FragTbSimu.this, AtyEmpty.class, FragWebView.class.getName(),
									ActivityLauncher.buildArgs(title, "IT_URL", smNewsItem.getUrl()), 0);
						}
					}
				}
			});
		} else {
			ActivityLauncher.launchFromFragment(this, AtyEmpty.class, FragWebView.class.getName(),
					ActivityLauncher.buildArgs(title, "IT_URL", smNewsItem.getUrl()), 0);
		}

	}

	/**
	 * The highlighted icon needs both a logged-in user and new messages; otherwise the plain icon
	 * is set.
	 */
	private void updateMsgIcon(boolean hasNewMsg) {
		if (mIvMsg != null)
			if (UserManager.getUser() != null && UserManager.getUser().isLogined() && hasNewMsg) {
				mIvMsg.setImageResource(R.drawable.icon_navibar_message2);
			} else
				mIvMsg.setImageResource(R.drawable.icon_navibar_message4);
	}
}
