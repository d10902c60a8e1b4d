/*
 * Shows a paged list of audio items under a banner and a horizontal strip of topic tabs.
 * onLazyLoad asks for the home data. When it returns, the handler fills the banner and the tabs,
 * takes the first tab's key as mTopicId and loads page 1 of that topic's list. Pull-to-refresh,
 * scroll-to-bottom and tab taps all go through loadSounds. Every reply arrives in
 * onReqNetFinished, which uses mLoadType and mPageIndex to decide whether to replace or append
 * items and then calls updateListState to set the empty header and the load-more state.
 */
package com.evlavo.fund.simu.main.head;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.FragLazyLoad;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.base.widget.SpaceItemDecoration;
import com.evlavo.fund.base.widget.banner.AbsBannerImgAdp;
import com.evlavo.fund.base.widget.banner.BannerUtils;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuParams;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SimuSoundAdvItem;
import com.evlavo.fund.simu.entity.SimuSoundHome;
import com.evlavo.fund.simu.entity.SimuSoundItem;
import com.evlavo.fund.simu.entity.SimuSoundTopic;
import com.evlavo.fund.simu.entity.SimuSoundTopicItem;
import com.evlavo.fund.simu.sound.FragSoundDetails;
import com.evlavo.fund.simu.sound.FragSoundTopicList;
import com.evlavo.fund.simu.sound.SoundTopicAdapter;
import com.evlavo.fund.user.UserCache;
import com.evlavo.imageloader.LoadCallback;
import com.evlavo.lib.utils.DisplayUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FragSmHeadSoundList extends FragLazyLoad implements SwipeRefreshLayout.OnRefreshListener,
        HbSwipeRefreshLayout.OnScrollLoadListener, IReqNetFinished {
	/**
	 * These four views are set by FragSmHeadSoundList_ViewBinding and become null again after
	 * unbind.
	 */
	@BindView(R.id.rl_empty) RelativeLayout mEmptyRl;
	@BindView(R.id.layout_progress) RelativeLayout mProgressRl;
	@BindView(R.id.lv_news) ListView mSoundLv;
	@BindView(R.id.hb_swip) HbSwipeRefreshLayout mSwipLayout;

	private static final int HANDLE_HOME = 1;//首页数据
	private static final int HANDLE_SOUND_LIST = 2;//PGC内容相关的列表

	/**
	 * The 1-based page to request next. loadSounds resets it to 1 unless loading more, and each
	 * successful list reply adds one, so after page 1 arrives a scroll-load asks for page 2.
	 */
	private int mPageIndex = 1;
	private int mPageSize = 20;
	/**
	 * Total item count from the last list reply, or 0 when its text does not parse as a number.
	 */
	private int mTotalCount;
	/**
	 * Topic key sent with each list request; it comes from the first tab's extend field or from
	 * the tapped tab.
	 */
	String mTopicId = "";
	/**
	 * Marks the tab at position 0 selected the first time it is bound only; once cleared,
	 * rebinding does not force the first tab back on.
	 */
	boolean mAutoSelectFirst = true;

	private SoundTopicAdapter mSoundAdapter;
	private CommonAdapter mTopicAdapter;

	private View mHeadView;
	private View mBannerHeadView;
	private HbBannerLayout mBannerLayout;
	private ViewPager mBannerPager;

	private View mEmptyHeaderView;
	RecyclerView mNewsRecycler;

	// 1: 首次/切换话题加载, 2: 下拉刷新, 4: 上拉加载更多
	private int mLoadType = 1;
	@Override
	protected int getFragLayout() {
		return R.layout.frag_sm_head_news;
	}
	/**
	 * Tracks whether mEmptyHeaderView is attached, so it is added or removed at most once per
	 * state change.
	 */
	private boolean mEmptyHeaderAdded = false;

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {
		// The empty header is inflated once and reused each time the list becomes empty.
		this.mEmptyHeaderView = getActivity().getLayoutInflater().inflate(R.layout.frag_sm_header_empty, null);

		mHeadView = getActivity().getLayoutInflater().inflate(R.layout.frag_sm_head_news_header, null);
		mNewsRecycler = (RecyclerView) mHeadView.findViewById(R.id.rc_view);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,
				false);
		mNewsRecycler.setLayoutManager(layoutManager);
		// Puts 15dp of spacing between the horizontal topic tabs.
		int _10 = DisplayUtils.dp2px(15.0F);
		mNewsRecycler.addItemDecoration(new SpaceItemDecoration(_10, 0));
		// Headers are added in this order, so the list shows the topic strip first and the banner
		// below it.
		mSoundLv.addHeaderView(mHeadView);

		mBannerHeadView = getActivity().getLayoutInflater().inflate(R.layout.lay_common_banner_viewerpager, null);
		mSoundLv.addHeaderView(mBannerHeadView);
		mBannerLayout = (HbBannerLayout) mBannerHeadView.findViewById(R.id.lay_banner_home_adv);
		mBannerLayout.setDotLayout();
		mBannerPager = (ViewPager) mBannerHeadView.findViewById(R.id.vp_banner);

		mSwipLayout.setChildView(getActivity(), mSoundLv);
		mSwipLayout.setColorSchemeColors(getResources().getColor(R.color.fd_highlight));
		mSwipLayout.setOnRefreshListener(this);
		mSwipLayout.setOnScrollLoadListener(this);
		mSwipLayout.setPullRefushMode(true, true);
		mSoundLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Header rows are added without data, so tapping one yields null and the null
				// check skips it.
				SimuSoundItem pgc = (SimuSoundItem) parent.getItemAtPosition(position);
				if (null != pgc) {
					String itId = pgc.getProgramId();
					ActivityLauncher.startFromFragment(FragSmHeadSoundList.this, AtyEmpty.class
							, FragSoundDetails.class.getName(), ActivityLauncher.buildArgs(pgc.getSubName(), "IT_ID", itId), 0);
				}
			}
		});
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// Starts with no items; the list replies fill it later.
		mSoundAdapter = new SoundTopicAdapter(getActivity(), null);
		mSoundLv.setAdapter(mSoundAdapter);
		mSoundLv.setClipToPadding(false);
		// The 1dp top padding is drawn inside the scrolling area because clipToPadding is off.
		mSoundLv.setPadding(0, DisplayUtils.dp2px(1.0F), 0, 0);
		mSoundLv.setDividerHeight(0);
	}

	/**
	 * Requests banner and topic data with the phone model from the app's public params plus the
	 * two home params; the reply comes back tagged HANDLE_HOME.
	 */
	private void requestHome() {
		String phone = (String) FundApp.getApp().getPublicParams().get("parPhoneModel");
		String[] str = SimuParams.getHomeParams();
		SimuRequests.requestSoundHome(phone, str[0], str[1], HANDLE_HOME, this);
	}

	private void loadSounds(int loadType) {
		// The type is saved so the reply handler knows whether to append; only type 4 keeps the
		// current mPageIndex.
		mLoadType = loadType;
		if (loadType != 4) {
			mPageIndex = 1;
		}
		SimuRequests.getAudioTopic(UserCache.getCustNo(), mTopicId, "" + mPageIndex, "" + mPageSize, HANDLE_SOUND_LIST, this);
	}


	@Override
	public void onRefresh() {
		// Detaches the empty header and hides the empty layout before reloading page 1.
		if (mEmptyHeaderAdded) {
			mSoundLv.removeHeaderView(mEmptyHeaderView);
			mEmptyHeaderAdded = false;
		}
		ViewUtils.setVisibility(mEmptyRl, View.GONE);
		loadSounds(2);
	}

	@Override
	public void onLazyLoad() {
		// The progress layout shown here is hidden in onReqNetFinished whichever reply arrives.
		ViewUtils.setVisibility(mProgressRl, View.VISIBLE);
		requestHome();
	}

	@Override
	public void onScrollLoad(AbsListView view, int scrollState) {
		// Drops the empty header before asking for the next page.
		if (mEmptyHeaderAdded) {
			mSoundLv.removeHeaderView(mEmptyHeaderView);
			mEmptyHeaderAdded = false;
		}
		loadSounds(4);
	}

	@Override
	public void onReqNetFinished(ReqResult<ReqNetOpt> rData) {
		// Replies that arrive after the fragment has left its activity are ignored.
		if (getActivity() == null) {
			return;
		}
		int ht = rData.mReqOpt.getHandleType();
		ViewUtils.setVisibility(mProgressRl, View.GONE);
		// The refresh indicator is stopped for every reply, successful or not.
		mSwipLayout.finishRefresh();
		switch (ht) {
			case HANDLE_HOME:
				if (rData.isSuccess() && rData.mData != null) {
					SimuSoundHome home = (SimuSoundHome) rData.mData;
					//banner广告资讯
					int count = home.getBannerList() == null ? 0 : home.getBannerList().size();
					if (count > 0) {
						List<SimuSoundAdvItem> bannerList = home.getBannerList();
						List<SimuSoundAdvItem> bannerItems = new ArrayList<>();
						// At most four banners are shown; with six in the reply, only the first
						// four are kept.
						if (count > 4) {
							bannerItems.addAll(bannerList.subList(0, 4));
						} else {
							bannerItems.addAll(bannerList);
						}
						showBanner(bannerItems);
					}

					List<SimuSoundTopicItem> topicList = home.getIconList();
					if (!FormatUtils.isEmpty(topicList)) {
						showTopicTabs(topicList);
						// The list is loaded only when the first tab has a non-empty key;
						// otherwise no list request is made.
						if (topicList.get(0) != null && !StringUtils.isEmpty(topicList.get(0).getExtendFieldOne())) {
							mTopicId = topicList.get(0).getExtendFieldOne();
							loadSounds(1);
						}
					}
				}
				break;
			case HANDLE_SOUND_LIST:
				if (rData.isSuccess() && rData.mData != null) {
					SimuSoundTopic listInfo = (SimuSoundTopic) rData.mData;
					mTotalCount = NumberUtils.toInt(listInfo.getTotalCount(), 0);
					// The page index advances on every successful reply, including refreshes that
					// reset it to 1 first.
					mPageIndex++;
					List<SimuSoundItem> dataList = listInfo.getSoundList();
					// Items are appended only for a load-more when the adapter already has rows; a
					// load-more on an empty list replaces instead.
					if (mLoadType == 4 && mSoundAdapter.getCount() != 0) {
						mSoundAdapter.addItems(dataList, true, true);
					} else {
						mSoundAdapter.setItems(dataList, true);
					}
					updateListState(dataList);
				} else {
					// On failure, updateListState(null) shows the empty header if there are no
					// rows, or turns off load-more if there are some.
					updateListState(null);
				}
				break;
			default:
				break;
		}
	}

	private View.OnClickListener mBannerClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onAdvClick(v);
		}
	};


	private void onAdvClick(View v) {
		// Only a view whose TAG_POSITION is 1, the value given to setItemTag in showBanner, has
		// its data cast to SimuSoundAdvItem. A program id opens the details screen and takes
		// precedence over a topic id, which opens the topic list.
		int tp = (int) v.getTag(AbsHbRecyAdapter.TAG_POSITION);
		Object data = v.getTag(AbsHbRecyAdapter.TAG_DATA);

		if (tp == 1) {
			SimuSoundAdvItem bannerItem = (SimuSoundAdvItem) data;
			String topicId = bannerItem.getTopicId();
			String progrmId = bannerItem.getProgramId();
			if (!StringUtils.isEmpty(progrmId)) {
				ActivityLauncher.startFromActivity(getActivity(), AtyEmpty.class, FragSoundDetails.class.getName()
						, ActivityLauncher.buildArgs(bannerItem.getProgramTitle(), "IT_ID", progrmId), 0);
			} else if (!StringUtils.isEmpty(topicId)) {
				ActivityLauncher.startFromActivity(getActivity(), AtyEmpty.class, FragSoundTopicList.class.getName()
						, ActivityLauncher.buildArgs(bannerItem.getProgramTitle(), "IT_ID", topicId), 0);
			}
		}

	}

	/**
	 * The first banner image is loaded into a throwaway ImageView only to get its bitmap, which
	 * then sizes the pager's height.
	 */
	private void showBanner(final List<SimuSoundAdvItem> bannerList) {
		//检查背景图
		SimuSoundAdvItem bgItem = bannerList.get(0);
		if (bgItem != null && !StringUtils.isEmpty(bgItem.getAdvImageUrl())) {
			ImageLoader.display(bgItem.getAdvImageUrl(), new ImageView(getActivity()), null, new LoadCallback.LoadCallbackAdapter() {
				@Override
				public void onSuccess(Bitmap loadedImage) {
					BannerUtils.adjustPagerHeight(getActivity(), loadedImage, mBannerLayout.getViewPage());
				}
			});
		}

		AbsBannerImgAdp adapter = new AbsBannerImgAdp<SimuSoundAdvItem>(getActivity(), bannerList, mBannerPager, mBannerClickListener) {

			@Override
			public BannerItem getBannerInfo(SimuSoundAdvItem bannerItem) {
				return new BannerItem(bannerItem.getAdvImageUrl()
						, bannerItem.getTopicId(), "", bannerItem.getProgramTitle());
			}

			@Override
			public void onItemClick(int position, SimuSoundAdvItem item) {
				// The event id is the 1-based position as two digits followed by "129", so
				// position 0 gives "01129" and position 11 gives "12129".
				String umId = String.format("%02d", position + 1) + "129";
				AnalyticsHelper.trackEventVarargs(getActivity(), umId, new String[0]);
			}
		}.setItemTag(1);
		mBannerLayout.setDotImageRes(R.drawable.xml_viewpager_adv_dot_white);
		int count = 0;
		if (bannerList != null) {
			count = bannerList.size();
		}
		mBannerLayout.setAdapter(adapter, count);
	}

	/**
	 * Binds each topic tab, sizing it to a quarter of the usable width, colouring it by its
	 * selected flag and wiring its click to selectTopic.
	 */
	private void showTopicTabs(final List<SimuSoundTopicItem> list) {
		mTopicAdapter = new CommonAdapter<SimuSoundTopicItem>(getActivity(), R.layout.item_sm_head_news_name
				, list) {
			@Override
			protected void convert(ViewHolder holder, final SimuSoundTopicItem t, final int position) {
				final LinearLayout bgLl = (LinearLayout) holder.getView(R.id.ll_content);
				final TextView mCheckBox = (TextView) holder.getView(R.id.cb_title);
				//自适应计算
				DisplayMetrics dm = new DisplayMetrics();
				((Activity) mContext)
						.getWindowManager()
						.getDefaultDisplay()
						.getMetrics(dm);
				// Four tabs share the screen width minus 75dp. On a 1080px screen at density 3,
				// that is (1080 - 225) / 4 = 213px per tab.
				int bgWith = dm.widthPixels - DisplayUtils.dp2px(75.0F);
				bgLl.getLayoutParams().width = bgWith / 4;
				bgLl.requestLayout();
				String name = t.getAdTitle();
				if (mAutoSelectFirst && position == 0) {
					t.setSelect(true);
					mAutoSelectFirst = false;
				}

				if (StringUtils.isEmpty(name)) {
					holder.getView(R.id.cb_title).setVisibility(View.GONE);
				} else {
					holder.getView(R.id.cb_title).setVisibility(View.VISIBLE);
					holder.setText(R.id.cb_title, name);
				}
				if (t.isSelect()) {
					bgLl.setBackgroundResource(R.drawable.bg_sm_headline_tab_checked);
					mCheckBox.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_red));
				} else {
					bgLl.setBackgroundResource(R.drawable.bg_sm_headline_tab);
					mCheckBox.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_title));
				}
				bgLl.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Tapping the tab that is already selected still reaches selectTopic and
						// reloads page 1.
						if (t.isSelect()) {
						} else {
							mAutoSelectFirst = false;
							// Recolours the tapped tab at once, before notifyDataSetChanged in
							// selectTopic rebinds the whole strip.
							mTopicId = list.get(position).getExtendFieldOne();
							bgLl.setBackgroundResource(R.drawable.bg_sm_headline_tab_checked);
							mCheckBox.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_red));
							t.setSelect(true);
						}
						selectTopic(t, list);
					}
				});
			}
		};

		mNewsRecycler.setAdapter(mTopicAdapter);
	}

	/**
	 * Sets the empty header and load-more state after each list reply; mEmptyRl is hidden in both
	 * branches.
	 */
	private void updateListState(List<SimuSoundItem> list) {
		if (mSoundAdapter.getCount() == 0) {
			if (!mEmptyHeaderAdded) {
				mSoundLv.addHeaderView(mEmptyHeaderView);
				mEmptyHeaderAdded = true;
			}
			ViewUtils.setVisibility(mEmptyRl, View.GONE);
			mSwipLayout.setEnableLoad(false);
		} else {
			if (mEmptyHeaderAdded) {
				mSoundLv.removeHeaderView(mEmptyHeaderView);
				mEmptyHeaderAdded = false;
			}
			ViewUtils.setVisibility(mEmptyRl, View.GONE);
			// A page shorter than mPageSize is taken as the last one; with a page size of 20, a
			// reply of 12 items turns off load-more.
			if (list == null || list.size() < mPageSize) {
				mSwipLayout.setEnableLoad(false);
			}
			// With 45 items in total and 40 shown, the refresh and load mode set in initViews is
			// applied again.
			if (mSoundAdapter.getCount() < mTotalCount) {
				mSwipLayout.setPullRefushMode(true, true);
			}
		}
	}

	private void selectTopic(SimuSoundTopicItem topic, List<SimuSoundTopicItem> list) {
		// A topic with no key is ignored. Otherwise every tab with a key is selected or unselected
		// by matching keys, and tabs without a key keep their flag.
		if (topic == null || StringUtils.isEmpty(topic.getExtendFieldOne())) return;
		for (SimuSoundTopicItem st : list) {
			if (st != null && !StringUtils.isEmpty(st.getExtendFieldOne())) {
				if (topic.getExtendFieldOne().equals(st.getExtendFieldOne())) {
					st.setSelect(true);
				} else {
					st.setSelect(false);
				}
			}
		}
		mTopicAdapter.notifyDataSetChanged();
		// Whichever tab is tapped, the list restarts from page 1 as a first load, so the reply
		// replaces the current rows.
		mPageIndex = 1;
		loadSounds(1);
	}

}
