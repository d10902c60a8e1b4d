/*
 * Builds the home selection tab: a RecyclerView whose sections come from a home-data request and
 * are shown through AdpHomeRecycleViewChoice. onInitData sets up the list and starts the notice,
 * user-info and home-data requests. onDataLoaded turns the returned HomeSortConfig into section
 * items in mItems, and the notice callback adds or removes the notice section afterwards.
 * Qualification checks run on a background thread and post their result to mHandler, which may
 * query the server before updateKycState tells the adapter what to show. Taps on list views are
 * routed by the type and flag tags each view carries, and a change in risk validity reloads the
 * home data.
 */
package com.evlavo.fund.home;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.l.r;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.datalib.api.HomeDataApi;
import com.evlavo.dialog.MsgDialog;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.adapter.BaseRecyclerAdapter;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.event.EventDispatcher;
import com.evlavo.fund.base.launch.ActivityLauncher;
import com.evlavo.fund.base.notice.FundNotice;
import com.evlavo.fund.base.notice.FundNoticeManager;
import com.evlavo.fund.base.notice.NoticeList;
import com.evlavo.fund.base.thread.BackgroundExecutor;
import com.evlavo.fund.common.information.FunInfoNewFragment;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.core.play.AutoPlayable;
import com.evlavo.fund.home.entity.FloatAdItem;
import com.evlavo.fund.home.entity.FuncItem;
import com.evlavo.fund.home.entity.FundItem;
import com.evlavo.fund.home.entity.GuideEntity;
import com.evlavo.fund.home.entity.HomeSortConfig;
import com.evlavo.fund.home.entity.ResearchSection;
import com.evlavo.fund.home.entity.SchoolItem;
import com.evlavo.fund.home.entity.SmyxModule;
import com.evlavo.fund.home.entity.TjjjModule;
import com.evlavo.fund.home.entity.TjzhModule;
import com.evlavo.fund.home.entity.YzmjjModule;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.sound.FragSoundDetails;
import com.evlavo.fund.user.UserApi;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.fund.user.risk.RiskManager;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.compont.MessageHandler;
import com.evlavo.lib.net.DataRequest;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.router.PageRouter;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import html5.FragWebView;
import html5.UrlUtils;

import java.util.List;

/**
 * 精选tab页
 */
public class FragTbChoice extends AbsTabHbFrag implements FundNoticeManager.NoticeListener, DataCallback {


    @BindView(evlavo.android.palmfund.R.id.rc_home)
    RecyclerView mRcView;

    /**
     * Created once in onInitData; loadChoiceData and refreshNoticeItem rely on it being non-null
     * after that.
     */
    private FundNoticeManager mNoticeLoader;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(evlavo.android.palmfund.R.id.iv_play_service)
    ImageView mIvPlayService;

    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;

    private static final int MSG_WHAT_REFRESH = 1;
    /**
     * mQualifiedOnly decides whether tapping an SMYX or YZMJJ fund opens its page; mRiskStatus
     * holds the last seen "risk invalid" result so refreshRiskState can tell when it changes.
     */
    private boolean mQualifiedOnly, mRiskStatus;
    private AdpHomeRecycleViewChoice mAdapter;
    private String mPinXuanUrl;
    private FundNotice mNotice;
    private List<GuideEntity> mGuideList;
    /**
     * Handle type sent with the home-data request; onDataLoaded binds a response only when its
     * handle type matches this value.
     */
    private static final int LOAD_FLAG_SHOW = 0x01;
    /**
     * 是否是手机端布局
     */
    private boolean mIsPhoneLayout = false;

    /**
     * Only created in phone layout; refreshHelperItems skips it when it is null.
     */
    private HomeAdManager mChoiceHelper;

    /**
     * Shared with the adapter and, in phone layout, with HomeAdManager; sections are addressed by
     * their type number, such as 1 for the notice, 2 for icons and 20 for the entry passed at the
     * end of each bind.
     */
    private r<HomeItem> mItems = new r<>();

    /**
     * Reads the TAG_TYPE, TAG_DATA and TAG_FLAG tags set on the tapped view; TAG_TYPE and TAG_FLAG
     * must be present, because unboxing a missing tag throws.
     */
    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int type = (int) v.getTag(BaseRecyclerAdapter.TAG_TYPE);
            Object data = v.getTag(BaseRecyclerAdapter.TAG_DATA);
            boolean flag = (boolean) v.getTag(BaseRecyclerAdapter.TAG_FLAG);

            // The switch handles fixed item types, and the block after it runs for every type that
            // has data, so one tap can go through both.
            switch (type) {
                case 1:
                    if (data == null) {
                        return;
                    }
                    String url = (String) data;
                    // Only URLs accepted by UrlUtils open in the embedded web page; any other
                    // value is just logged.
                    if (UrlUtils.isValidUrl(url)) {
                        ActivityLauncher.start(FragTbChoice.this, AtyEmpty.class, FragWebView.class.getName(), ActivityLauncher.buildArgs(null, "IT_URL", url), 0);
                    } else {
                        log(TAG, "非正常url");
                    }
                    break;
                case 12:
                    if (data != null) {
                        new MsgDialog(getActivity(), null).showUrl(((SchoolItem) data).getOnClick(), "", false);
                    }
                    break;
                case 4:
                    if (data == null) {
                        return;
                    }
                    FloatAdItem item = (FloatAdItem) data;
                    // The ad is handed to mChoiceHelper before the click is tracked.
                    mChoiceHelper.onAdClick(getActivity(), item);
                    Analytics.trackEvent(getActivity(), "77050");
                    break;
                case 2:
                    if (data == null) {
                        return;
                    }

                    // Icons without an aim command do nothing and send no tracking event.
                    String aimUrl = ((FuncItem) data).getAimCommand();

                    if (!StringUtils.isEmpty(aimUrl)) {
                        new MsgDialog(getActivity(), null).show(aimUrl, null, true);

                        // TAG_POSITION is read only here, giving each icon its own event id; for
                        // example index 2 gives 76210 + 20 = 76230.
                        int index = (int) v.getTag(BaseRecyclerAdapter.TAG_POSITION);
                        Analytics.trackEvent(getActivity(), String.valueOf(76210 + (index * 10)));


                    }

                    break;
                case 3:
                    ActivityLauncher.start(getActivity(), AtyEmpty.class, FunInfoNewFragment.class.getName(), ActivityLauncher.buildArgs("资讯"), 0);
                    break;
                default:
            }
            // With the flag set, the data is a module object whose link is opened; without it, the
            // sort types carry a FundItem, TjzhModule or other data instead.
            if (data != null) {
                if (flag) {
                    if (type == AdpHomeRecycleViewChoice.TYPE_TJJJ_SORT) {
                        new MsgDialog(getActivity(), null).showUrl(((TjjjModule) data).getUrlLink(), "", false);
                    } else if (type == AdpHomeRecycleViewChoice.TYPE_SMYX_SORT) {
                        new MsgDialog(getActivity(), null).showUrl(((SmyxModule) data).getUrlLink(), "", false);
                    } else if (type == AdpHomeRecycleViewChoice.TYPE_YZMJJ_SORT) {
                        new MsgDialog(getActivity(), null).showUrl(((YzmjjModule) data).getUrlLink(), "", false);
                    }

                } else {
                    if (type == AdpHomeRecycleViewChoice.TYPE_SAVE_SORT || type == AdpHomeRecycleViewChoice.TYPE_TJJJ_SORT
                            || type == AdpHomeRecycleViewChoice.TYPE_SMYX_SORT || type == AdpHomeRecycleViewChoice.TYPE_YZMJJ_SORT) {
                        // Unqualified users tapping an SMYX or YZMJJ fund get a KYC state update
                        // with refreshSimu set to true instead of the fund page.
                        if (!mQualifiedOnly && (type == AdpHomeRecycleViewChoice.TYPE_SMYX_SORT || type == AdpHomeRecycleViewChoice.TYPE_YZMJJ_SORT)) {
                            updateKycState(false, true);
                        } else {
                            new MsgDialog(getActivity(), null).showUrl(((FundItem) data).getFundAddr(), "", false);
                        }

                    } else if (type == AdpHomeRecycleViewChoice.TYPE_TJZH_SORT || type == AdpHomeRecycleViewChoice.TYPE_ROBOT_SORT) {
                        new MsgDialog(getActivity(), null).showUrl(((TjzhModule) data).getOnClick(), "", false);
                    }
                }
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalApp.getApp().getTaskManager().configure(true, 250, 500);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view re-runs the helper, qualification and risk checks, because these
        // can change while the tab is hidden.
        if (!hidden) {
            setToolbarShown(false);
            refreshHelperItems();
            Analytics.trackPage(this);
            checkQualification();
            refreshRiskState();
        }
        // Runs in both directions, so auto-playing holders learn about hiding as well as showing;
        // the play icon follows the player state either way.
        notifyHolderVisibility(!hidden);
        boolean isPlaying = XmPlayerManager.getInstance(getActivity()).isPlaying();
        ViewUtils.setVisibility(mIvPlayService, isPlaying ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void onViewInit(View rootView, Bundle savedInstanceState) {
        setToolbarShown(false);
        mRefreshLayout.setEnableOverScrollDrag(true);

        // Pull-to-refresh reloads the home data; the spinner is stopped again in onDataLoaded.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            if (mRcView != null) {
                loadHomeData();
            }
        });
        startRotation(mIvPlayService);
    }

    @Override
    protected int getLayoutId() {
        return evlavo.android.palmfund.R.layout.frag_tb_choice;
    }


    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // Phone layout means the trial red packet is not shown. It must be decided first, because
        // the guide popup, the recycled-view pool limits and HomeAdManager all depend on it.
        mIsPhoneLayout = !TrialRedPacketHelper.shouldShowRedPacket(getActivity());
        showGuideIfFirst();

        // The loader must exist before loadChoiceData runs further down.
        if (mNoticeLoader == null) {
            mNoticeLoader = new FundNoticeManager(this);
        }
        mNoticeLoader.loadNotice("2", "1017");

        mAdapter = new AdpHomeRecycleViewChoice(getActivity(), mItems, mItemClickListener);
        mRcView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcView.setAdapter(mAdapter);
        mRcView.setHasFixedSize(false);
        if (mIsPhoneLayout) {
            // A maximum of 0 keeps no recycled holders of that view type. Type 3 is limited only
            // in phone layout, the only layout that adds the headline section.
            mRcView.getRecycledViewPool().setMaxRecycledViews(3, 0);
        }
        mRcView.getRecycledViewPool().setMaxRecycledViews(2, 0);
        mRcView.setItemViewCacheSize(20);
        // All item animations are turned off, so notifyDataSetChanged and removals redraw in
        // place.
        mRcView.getItemAnimator().setAddDuration(0);
        mRcView.getItemAnimator().setMoveDuration(0);
        mRcView.getItemAnimator().setRemoveDuration(0);
        mRcView.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) mRcView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (mIsPhoneLayout) {
            mChoiceHelper = new HomeAdManager(mItems, mAdapter);
            if (UserManager.getUserInfo().isLogined()) {
                // Logged-in users get the extra user requests only in phone layout.
                loadUserInfo();
            }
        }
        loadHomeData();
        loadChoiceData();
        // Seeding mRiskStatus with the current value makes the refreshRiskState call below return
        // early, so home data is requested only once here.
        mRiskStatus = !RiskManager.isRiskValid();
        checkQualification();
        refreshRiskState();

    }

    /**
     * 首页数据
     */
    private void loadHomeData() {
        // Guests send a null login number; the response comes back to this fragment's
        // onDataLoaded, tagged with LOAD_FLAG_SHOW.
        HomeDataApi.requestChoice(UserManager.getUserInfo().isLogined() ? UserManager.getUserInfo().getHboneNo() : null,
                RiskManager.getRiskType(), LOAD_FLAG_SHOW, FragTbChoice.this);
    }

    private void loadUserInfo() {
        // Submits requests with codes 6, 13 and 14 without callbacks, and code 7 only when card
        // info is missing or has no cards; nothing here reads their results.
        DataRequest dr = new DataRequest(0, UserManager.getUserInfo().getHboneNo(), 6);
        GlobalApp.getApp().getTaskManager().submit(dr, null);

        if (UserManager.getCardInfo() == null || UserManager.getCardInfo().getCustCards().size() == 0) {
            DataRequest dr2 = new DataRequest(0, UserManager.getUserInfo().getHboneNo(), 7);
            GlobalApp.getApp().getTaskManager().submit(dr2, null);
        }

        GlobalApp.getApp().getTaskManager().submit(new DataRequest(0, null, 13), null);
        GlobalApp.getApp().getTaskManager().submit(new DataRequest(0, null, 14), null);


    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        notifyHolderVisibility(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        notifyHolderVisibility(false);
    }

    /**
     * Tells auto-playing holders of type 11, plus type 3 in phone layout, whether the list is
     * visible; holders that are not laid out come back null and are skipped.
     */
    private void notifyHolderVisibility(boolean visible) {
        if (mAdapter == null || mItems == null) {
            return;
        }
        int[] typeForPlay = mIsPhoneLayout ? new int[]{11, 3} : new int[]{11};
        for (int aTypeForPlay : typeForPlay) {
            int vhIdx = mItems.e(aTypeForPlay);
            RecyclerView.ViewHolder vh = mRcView.findViewHolderForAdapterPosition(vhIdx);

            if (vh != null && vh instanceof AutoPlayable) {
                ((AutoPlayable) vh).onVisibilityChanged(visible);
            }
        }

    }

    @Override
    public boolean dispatchEvent(int action, int msg) {
        boolean isDendBroadcast = EventDispatcher.getInstance().dispatch(this, action, msg);
        if (!isDendBroadcast) {
            // If no registered handler took the event, a visible tab consumes it when action > 1
            // and msg <= 1; for example, action 2 with msg 0 returns true without reaching super.
            if (isVisible() && action > 1 && msg <= 1) {
                isDendBroadcast = true;
            }
        }
        return isDendBroadcast || super.dispatchEvent(action, msg);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        boolean handle = true;
        // Buttons declared in the layout XML; unknown ids fall through to super.
        switch (v.getId()) {
            case evlavo.android.palmfund.R.id.lay_opt_right:
                PageRouter.open(this, 5, 0, null, "");
                break;
            case evlavo.android.palmfund.R.id.lay_opt_left:
                if (!StringUtils.isEmpty(mPinXuanUrl)) {
                    new MsgDialog(getActivity(), null).showUrl(mPinXuanUrl, "", false);
                }
                break;
            case R.id.iv_empty:
                // Tapping the empty image starts a refresh, which calls loadHomeData through the
                // listener set in onViewInit.
                mRefreshLayout.autoRefresh();
                break;
            case evlavo.android.palmfund.R.id.iv_play_service:
                ActivityLauncher.start(this, AtyEmpty.class, FragSoundDetails.class.getName(), ActivityLauncher.buildArgs("", "IT_FROM", true), 0);
                break;
            default:
                handle = false;
                break;
        }
        return handle || super.onXmlBtClick(v);
    }

    @Override
    public void onDataLoaded(ResponseData<ResponseBean> res) {
        // A response can arrive after the fragment is detached; nothing is touched then.
        if (getActivity() == null) {
            return;
        }
        LogUtils.debug("mRefreshLayout", System.currentTimeMillis() + "over");
        // The spinner stops for every response, including handle types this fragment does not
        // bind.
        mRefreshLayout.finishRefresh();
        if (res.mReqOpt.getHandleType() == LOAD_FLAG_SHOW) {
            if (res.isSuccess() && res.mData != null) {
                bindHomeData((HomeSortConfig) res.mData);
                // The notice may have arrived before any items existed, when onNoticeInvoke3 only
                // stored it, so it is applied here.
                if (null != mNotice) {
                    refreshNoticeItem();
                }
            }
            // Runs even on failure, so the empty image appears when nothing was bound.
            updateEmptyView();
        }

    }


    private void loadChoiceData() {
        mNoticeLoader.loadUserNotice(UserManager.getUserInfo().getHboneNo(), null, null);
    }

    private void bindHomeData(HomeSortConfig lt) {
        // The guide list is stored before refreshHelperItems below passes it to HomeAdManager.
        mGuideList = lt.getGuideArrays();
        mPinXuanUrl = lt.getPinXuanArrays() == null ? null : lt.getPinXuanArrays().getUrl();

        // For each section type, data that is present goes to mItems.b as a HomeItem and absent
        // data sends the type to mItems.c, so every type is handled on each reload whether or not
        // the server sent it.
        mAdapter.applySortConfig(lt);
        setSection(lt.getIconArrays(), 2, null, null);
        if (mIsPhoneLayout) {
            setSection(lt.getHeadLineArrays(), 3, null, null);
        }
        refreshHelperItems();

        if (lt.getSaveArrays() != null) {
            HomeItem hm = new HomeItem(AdpHomeRecycleViewChoice.TYPE_SAVE_SORT, lt.getSaveArrays());
            mItems.b(AdpHomeRecycleViewChoice.TYPE_SAVE_SORT, hm);
        } else {
            mItems.c(AdpHomeRecycleViewChoice.TYPE_SAVE_SORT);
        }

        if (lt.getTjjjArrays() != null) {
            HomeItem hm = new HomeItem(AdpHomeRecycleViewChoice.TYPE_TJJJ_SORT, lt.getTjjjArrays());
            mItems.b(AdpHomeRecycleViewChoice.TYPE_TJJJ_SORT, hm);
        } else {
            mItems.c(AdpHomeRecycleViewChoice.TYPE_TJJJ_SORT);
        }

        if (lt.getTjzhArrays() != null) {
            HomeItem hm = new HomeItem(AdpHomeRecycleViewChoice.TYPE_TJZH_SORT, lt.getTjzhArrays());
            mItems.b(AdpHomeRecycleViewChoice.TYPE_TJZH_SORT, hm);
        } else {
            mItems.c(AdpHomeRecycleViewChoice.TYPE_TJZH_SORT);
        }

        if (lt.getRobotArrays() != null) {
            HomeItem hm = new HomeItem(AdpHomeRecycleViewChoice.TYPE_ROBOT_SORT, lt.getRobotArrays());
            mItems.b(AdpHomeRecycleViewChoice.TYPE_ROBOT_SORT, hm);
        } else {
            mItems.c(AdpHomeRecycleViewChoice.TYPE_ROBOT_SORT);
        }

        if (lt.getSmyxArrays() != null) {
            HomeItem hm = new HomeItem(AdpHomeRecycleViewChoice.TYPE_SMYX_SORT, lt.getSmyxArrays());
            mItems.b(AdpHomeRecycleViewChoice.TYPE_SMYX_SORT, hm);
        } else {
            mItems.c(AdpHomeRecycleViewChoice.TYPE_SMYX_SORT);
        }
        if (lt.getYzmjjArrays() != null) {
            HomeItem hm = new HomeItem(AdpHomeRecycleViewChoice.TYPE_YZMJJ_SORT, lt.getYzmjjArrays());
            mItems.b(AdpHomeRecycleViewChoice.TYPE_YZMJJ_SORT, hm);
        } else {
            mItems.c(AdpHomeRecycleViewChoice.TYPE_YZMJJ_SORT);
        }

        setSection(lt.getAdvertisementArrays(), 11, null, null);


        if (lt.getHmsxyArrays() != null) {
            HomeItem hm = new HomeItem(12, lt.getHmsxyArrays());
            mItems.b(12, hm);
        } else {
            mItems.c(12);
        }


        // The research section is skipped only when all three of its lists are null; any one list
        // is enough to build a ResearchSection.
        if (lt.getMzjdArrays() == null && lt.getZcpzbgArrays() == null && lt.getReportArrays() == null) {
            mItems.c(13);
        } else {
            ResearchSection ytzyj = new ResearchSection(lt.getMzjdArrays(), lt.getZcpzbgArrays(), lt.getReportArrays());
            HomeItem hmytzyj = new HomeItem(13, ytzyj);
            mItems.b(13, hmytzyj);
        }

        // Entry 20 is passed on every bind, with data 0, just before a single full
        // notifyDataSetChanged.
        mItems.b(20, new HomeItem(20, 0));
        mAdapter.notifyDataSetChanged();
    }

    private void updateEmptyView() {
        // The empty image shows when mItems is null or mItems.b() is not positive.
        mIvEmpty.setVisibility(mItems != null && mItems.b() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Null or empty lists send the type to mItems.c; every caller here passes a null title and
     * link.
     */
    private <X> void setSection(List<X> lt, int type, String title, String link) {
        if ((lt == null) || (lt.size() == 0)) {
            mItems.c(type);
        } else {
            HomeItem hm = new HomeItem(type, lt);
            hm.setTitleDes(title);
            hm.setTitleLink(link);
            mItems.b(type, hm);
        }
    }


    @Override
    public boolean onReceiveBroadcast(int action, Bundle args) {
        switch (action) {
            // Actions 64 and 140 re-run the qualification, helper and risk checks.
            case 64:
            case 140:
                checkQualification();
                refreshHelperItems();
                refreshRiskState();
                break;
            case 142:
                // Shows the play icon and runs its rotation only while the player is playing;
                // mAnimator may be null and is then left alone.
                boolean isPlaying = XmPlayerManager.getInstance(getActivity()).isPlaying();
                mIvPlayService.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                if (mAnimator != null) {
                    if (isPlaying) {
                        mAnimator.start();
                    } else {
                        mAnimator.cancel();
                    }
                }
                break;
            default:
                LogUtils.debug(TAG, "onReceiveBroadcast: " + action);
        }
        return super.onReceiveBroadcast(action, args);
    }

    @Override
    public void onNoticeInvoke3(NoticeList fNotices, FundNotice fNotice) {
        LogUtils.debug(TAG, "onNoticeInvoke() called with: notices = [" + fNotices + "], notice = [" + fNotice + "]");
        // The notice is kept even when no items exist yet, so onDataLoaded can apply it after the
        // first bind.
        mNotice = fNotice;
        if (mItems == null || mItems.b() <= 0) {
            return;
        }
        refreshNoticeItem();
    }

    private void refreshNoticeItem() {
        // A missing notice, loader or activity clears section 1 through the adapter.
        if (mNotice == null || mNoticeLoader == null || getActivity() == null) {
            removeSection(1);
            return;
        }
        if (!FundNoticeManager.isNoticeHidden(mNotice)) {
            // Section 1 is created only when it is absent, so a repeated notice does not cause
            // another full redraw.
            HomeItem hm = mItems.a(1);
            if (null == hm) {
                hm = new HomeItem(1, mNotice);
                mItems.b(1, hm);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            removeSection(1);
        }
    }

    private void removeSection(int type) {
        if (mAdapter != null) {
            mAdapter.removeItem(type);
        }
    }

    private void refreshHelperItems() {
        if (mIsPhoneLayout && null != mChoiceHelper) {
            mChoiceHelper.updateList(mGuideList, true);
        }
    }

    private void checkQualification() {
        // Reads the stored risk level off the main thread and posts the result to mHandler in a
        // one-element boolean array; a null risk level counts as unconfirmed.
        BackgroundExecutor.getInstance().execute(() -> {
            boolean confirmedQi = UserManager.getRiskLevel() == null ? false : UserManager.getRiskLevel().isQualifiedInvestor();
            boolean confirmedSimu = UserManager.getRiskLevel() == null ? false : UserManager.getRiskLevel().isTestSM();
            // Confirmation needs both the qualified-investor flag and the SM test flag.
            boolean confirm = confirmedQi && confirmedSimu;
            Message msg = new Message();
            msg.what = MSG_WHAT_REFRESH;
            msg.obj = new boolean[]{confirm};
            mHandler.sendMessage(msg);
        });
    }


    /**
     * Handles MSG_WHAT_REFRESH. Guests get false, confirmed users get true, and an unconfirmed
     * user with a login number triggers a server risk query whose result is saved before the KYC
     * and risk states are refreshed.
     */
    private MessageHandler mHandler = new MessageHandler(msg -> {
        if (msg.what == MSG_WHAT_REFRESH) {
            boolean confirm = ((boolean[]) msg.obj)[0];
            if (null == UserManager.getUserInfo() || !UserManager.getUserInfo().isLogined()) {
                updateKycState(false, false);
            } else if (confirm) {
                updateKycState(true, false);
            } else if (!StringUtils.isEmpty(UserManager.getUserInfo().getHboneNo())) {
                UserApi.queryRisk(UserManager.getUserInfo().getHboneNo(), null, null).request(0, rs -> {
                    // The query finishes later; if the activity is gone or finishing by then, the
                    // result is dropped.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    if (rs.isSuccess() && rs.mData != null) {
                        UserManager.saveRiskLevel((RiskLevel) rs.mData, null, false);
                        updateKycState(((RiskLevel) rs.mData).isQualifiedInvestor() &&
                                ((RiskLevel) rs.mData).isTestSM(), false);
                        refreshRiskState();
                    }

                });
            }

        }
        return false;
    });

    /**
     * The adapter receives qualified || alreadySet; for example, a guest whose SF_SIMU_CONFIRM_KYC
     * preference is true gets true even when qualified is false.
     */
    private void updateKycState(boolean qualified, boolean refreshSimu) {
        if (mAdapter == null) {
            return;
        }
        boolean alreadySet = false;
        //游客已经查看则认为同意
        if ((UserManager.getUserInfo() == null || !UserManager.getUserInfo().isLogined())
                && GlobalApp.getApp().getPreferences().getBoolean("SF_SIMU_CONFIRM_KYC", false)) {
            alreadySet = true;
        }
        //或者登录用户已经设置为专业投资则认为同意
        if (alreadySet || (qualified && UserManager.getRiskLevel() != null && UserManager.getRiskLevel().isProfessionalInvestor())) {
            alreadySet = true;
        }
        mQualifiedOnly = qualified || alreadySet;
        mAdapter.updateIncreaseDisplay(mQualifiedOnly, refreshSimu);
    }

    private void refreshRiskState() {
        boolean isRiskInValid = !RiskManager.isRiskValid();
        // Only a change in risk validity reloads. For example, if the stored value is false and
        // risk is now invalid, it reloads the home data, stores true and refreshes the sort items.
        if (mRiskStatus == isRiskInValid) {
            return;
        }
        loadHomeData();
        mRiskStatus = isRiskInValid;

        if (mAdapter != null) {
            mAdapter.refreshSortItems();
        }
    }


    public boolean refreshCurrentTab() {
        // True only when the adapter exists and reports its choice dialog as showing.
        return mAdapter != null && mAdapter.isChoiceDialogShowing();
    }


    private void showGuideIfFirst() {
        // The guide popup appears only outside phone layout.
        if (!mIsPhoneLayout) {
            PopupHelper popupHelper = new PopupHelper(1, true);
            popupHelper.show(getActivity());
        }
    }


    @Override
    public int getTabIndex() {
        return 2;
    }


    @Override
    public boolean isPreloadEnabled() {
        return true;
    }


}
