/*
 * Shows a rotating window of recommended people, PAGE_SIZE at a time, next to a tabbed pager of
 * hot lists and a feedback box. loadPersons fetches either the public hot list or the user's
 * interest list. Both replies land in onReqNetFinished, which replaces mPersons and calls
 * refreshDisplayList to cut the next window. The refresh control either rotates that window
 * locally or re-fetches when there are too few people to rotate. Follow events from the bus patch
 * the shown rows and shrink or grow mPersons while keeping mRotateOffset aligned. Feedback is sent
 * by submitFeedback, and its result also returns through onReqNetFinished.
 */
package com.evlavo.fund.simu.personage;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.PersonageItem;
import com.evlavo.fund.simu.entity.PersonageItems;
import com.evlavo.fund.simu.entity.SmConstantEnum;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.lib.adp.AbsFragPageAdp;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FragTabHotRecommend extends AbsHbFrag implements IReqNetFinished {
    /**
     * Number of people shown per window; a pool of this size or smaller is shown whole and hides
     * the refresh control.
     */
    private static final int PAGE_SIZE = 3;
    /**
     * Request handle types, read back from result.mReqOpt in onReqNetFinished to route each reply;
     * the first two both replace the person pool the same way.
     */
    private static final int HANDLE_TYPE_FIRST_PAGE = 1;
    private static final int HANDLE_TYPE_NEXT_PAGE = 2;
    private static final int HANDLE_TYPE_FEEDBACK = 3;

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.hot_recycler_view)
    RecyclerView mHotRecyclerView;
    @BindView(R.id.tv_refresh)
    View mViewRefresh;
    @BindView(R.id.lay_top)
    View mLayTop;
    @BindView(R.id.lay_top_1)
    View mLayTop1;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Tab order for the pager; its length sets the page count, and each entry gives the tab title
     * and fragment tag.
     */
    public static final RiskLevel2[] TABS = SmConstantEnum.SM_CHARACTER_TAB.values();
    /**
     * Full pool of people from the last successful load, later edited by follow events.
     */
    private List<PersonageItem> mPersons = new ArrayList<>();
    /**
     * The window bound to the RecyclerView; rebuilt by each refreshDisplayList and patched in
     * place by follow events.
     */
    private List<PersonageItem> mDisplayPersons = new ArrayList<>();
    /**
     * Index in mPersons where the next window starts, advanced by PAGE_SIZE with wrap-around after
     * each window.
     */
    private int mRotateOffset = 0;
    /**
     * Read from IT_STATUS; when true, the next refreshDisplayList collapses the app bar without
     * animation and clears the flag, so the collapse happens once.
     */
    private boolean mCollapseAppBar = false;
    /**
     * Set once the attention observer is registered, so later loads do not register it again.
     */
    private boolean mAttentionObserved = false;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_character_hot_recommend;
    }

    @Override
    protected void onInitViews(View view, Bundle savedInstanceState) {
        initViews();
    }

    /**
     * 填充视图
     */
    @Override
    protected void initData(Bundle bundle) {
        // IT_TYPE arrives as a string tab index, parsed with a fallback of 0; negative values are
        // clamped to 0 before the tab is selected.
        int selInd = 0;
        if (null != bundle) {
            selInd = NumberUtils.parseInt(bundle.getString("IT_TYPE", "0"), 0);
            if (selInd < 0) {
                selInd = 0;
            }
            mViewPager.setCurrentItem(selInd);
            mCollapseAppBar = bundle.getBoolean("IT_STATUS", false);
        }
        // People are loaded whether or not a bundle was passed.
        loadPersons();
    }

    /**
     * Wires the toolbar search entry, the person list, the feedback box and the tab pager, then
     * reports the tab that starts selected.
     */
    private void initViews() {
        addSearchEntry();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mHotRecyclerView.setLayoutManager(layoutManager);
        mEtInput.setBackgroundDrawable(new ShapeCreator().setStrokeWidth(1f).setStrokeColor(getResources().getColor(R.color.fd_text_help)).build());
        // Submit is enabled only when the trimmed input is non-empty: for example, "  " disables
        // it and " a " enables it.
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBtnSubmit.setEnabled(!StringUtils.isEmpty(String.valueOf(s).trim()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setupWithViewPager(mViewPager);
        // Keeps two pages on each side alive, so neighbouring tab fragments are not recreated on a
        // one-step swipe.
        mViewPager.setOffscreenPageLimit(2);
        AdpFragPage pageAdp = new AdpFragPage(getActivity(), getChildFragmentManager());
        mViewPager.setAdapter(pageAdp);
        // Reports the first tab here; later switches are reported through onPageSelected below.
        reportCurrentTab();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                reportCurrentTab();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void addSearchEntry() {
        // The host activity is cast to AtyEmpty to reach its toolbar, so any other host throws
        // ClassCastException.
        Toolbar toolbar = ((AtyEmpty) getActivity()).getToolbar();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View searchView = inflater.inflate(R.layout.layout_search_click, null);
        searchView.findViewById(R.id.view_search).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                String subTitle = "";
                RouterHelper.launchFrag(getActivity(), "/sm/FragCharacterSearch", BundleBuilder.build(subTitle), 0);
            }
        });
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the search bar spans the
        // toolbar.
        toolbar.addView(searchView, new Toolbar.LayoutParams(-1 , -2));
    }

    /**
     * Cuts the next window from mPersons and binds a new adapter. Example with 7 people starting
     * at offset 0: the windows are 0-2 (offset becomes 3), then 3-5 (offset 6). Next, 6+3 exceeds
     * 7, so the window takes index 6 and wraps to 0 and 1, and the offset becomes (6+3)%7 = 2.
     * With 6 people at offset 3, the window 3-5 ends exactly at the size, so the offset resets to
     * 0.
     */
    private void refreshDisplayList() {
        if (mCollapseAppBar) {
            mCollapseAppBar = false;
            mAppBarLayout.setExpanded(false, false);
        }

        // An empty pool swaps the list area for the alternate layout and returns before
        // mDisplayPersons is cleared.
        if (mPersons == null || mPersons.size() == 0) {
            mLayTop.setVisibility(View.GONE);
            mLayTop1.setVisibility(View.VISIBLE);
            return;
        }
        mLayTop.setVisibility(View.VISIBLE);
        mLayTop1.setVisibility(View.GONE);
        mDisplayPersons.clear();
        if (mPersons.size() > PAGE_SIZE) {
            mViewRefresh.setVisibility(View.VISIBLE);
            if (mRotateOffset + PAGE_SIZE > mPersons.size()) {
                mDisplayPersons.addAll(mPersons.subList(mRotateOffset, mPersons.size()));
                mRotateOffset = (mRotateOffset + PAGE_SIZE) % mPersons.size();
                mDisplayPersons.addAll(mPersons.subList(0, mRotateOffset));
            } else {
                mDisplayPersons.addAll(mPersons.subList(mRotateOffset, mRotateOffset + PAGE_SIZE));
                if ((mRotateOffset + PAGE_SIZE) == mPersons.size()) {
                    mRotateOffset = 0;
                } else {
                    mRotateOffset += PAGE_SIZE;
                }
            }
        } else {
            mViewRefresh.setVisibility(View.GONE);
            mDisplayPersons.addAll(mPersons);
        }
        // A fresh adapter is built each time; the bus observer reaches it through getAdapter to
        // notify single rows.
        AdpCharacterItem itemAdapter = new AdpCharacterItem(this, mDisplayPersons);
        mHotRecyclerView.setAdapter(itemAdapter);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        switch (v.getId()) {
            // 刷新
            case R.id.tv_refresh:
                AnalyticsHelper.trackEventVarargs(getActivity(),
                        "73120");
                // With more than PAGE_SIZE people the window rotates locally. Otherwise the
                // interest list is re-fetched under a loading dialog and handled in this lambda
                // rather than in onReqNetFinished.
                if (mPersons.size() > PAGE_SIZE) {
                    refreshDisplayList();
                } else {
                    DialogManager dialogManager = new DialogManager();
                    dialogManager.showDialog(getActivity(), new DialogManager.Builder(getString(R.string.loading), true, true), 0);
                    SimuRequests.getInterestPersons(UserCache.getCurrentUser().getHboneNo(), HANDLE_TYPE_FIRST_PAGE, result -> {
                        // On failure or a null body the pool stays unchanged and only the dialog
                        // is dismissed; a success with no people clears the pool and shows the
                        // empty layout.
                        if (result.isSuccess() && result.mData != null) {
                            PersonageItems data = (PersonageItems) result.mData;
                            mPersons.clear();
                            if (data.getPersonList() != null && data.getPersonList().size() > 0) {
                                mPersons.addAll(data.getPersonList());
                            }
                            refreshDisplayList();
                        }
                        dialogManager.dismissAll(getActivity());
                    });
                }
                break;
            // 提交
            case R.id.btn_submit:
                submitFeedback();
                break;
        }
        // Every id also goes on to the base handler, including the two handled here.
        return super.onXmlBtClick(v);
    }

    /**
     * Builds one FragRecommendHotList per tab. Position 0 gets an empty bundle, and every other
     * position gets its category code as IT_TYPE, so CATEGORY_CODES needs an entry at each index
     * below TABS.length.
     */
    public class AdpFragPage extends AbsFragPageAdp {

        private FragmentActivity activity;

        AdpFragPage(FragmentActivity activity, FragmentManager fm) {
            super(fm);
            this.activity = activity;
        }

        @Override
        public Fragment createFragment(int position) {
            Bundle bundle = new Bundle();
            Fragment fragment;
            if (position == 0) {
                fragment = Fragment.instantiate(activity, FragRecommendHotList.class.getName(), bundle);
            } else {
                bundle.putString("IT_TYPE", FragRecommendHotList.CATEGORY_CODES[position]);
                fragment = Fragment.instantiate(activity, FragRecommendHotList.class.getName(), bundle);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles and tags both come from the tab description, so tags are distinct only if the
            // descriptions are.
            return TABS[position].getDescribe();
        }

        @Override
        public int getCount() {
            return TABS.length;
        }

        @Override
        protected String getPageTag(int position) {
            return TABS[position].getDescribe();
        }

    }

    /**
     * Maps tab indices 0 to 4 to their own page names; any other index is reported as tab 0.
     */
    private void reportCurrentTab() {
        String type ;
        switch (mViewPager.getCurrentItem()) {
            case 0:
                type = "FragTabHotRecommend_0";
                break;
            case 1:
                type = "FragTabHotRecommend_1";
                break;
            case 2:
                type = "FragTabHotRecommend_2";
                break;
            case 3:
                type = "FragTabHotRecommend_3";
                break;
            case 4:
                type = "FragTabHotRecommend_4";
                break;
            default:
                type = "FragTabHotRecommend_0";
                break;
        }
        AnalyticsHelper.trackPage(getActivity(), type);
    }


    @Override
    protected void onVisibilityChanged(android.app.Activity activity, boolean visible) {
        super.onVisibilityChanged(activity, visible);
        // Reports again when the fragment becomes visible, so returning to it counts as a page
        // view of the current tab.
        if (visible) reportCurrentTab();
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Results that arrive after the activity is gone or finishing are dropped before any view
        // is touched.
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        switch (result.mReqOpt.getHandleType()) {
            case HANDLE_TYPE_FIRST_PAGE:
            case HANDLE_TYPE_NEXT_PAGE:
                // A failed reply or one with a null body leaves the pool and the shown rows as
                // they were; a successful reply with no people clears the pool and shows the empty
                // layout.
                if (result.isSuccess() && result.mData != null) {
                    PersonageItems data = (PersonageItems) result.mData;
                    mPersons.clear();
                    if (data.getPersonList() != null && data.getPersonList().size() > 0) {
                        mPersons.addAll(data.getPersonList());
                        // Subscribes on the first non-empty load only; the subscription is tied
                        // to this fragment's lifecycle.
                        observeAttentionChanges();
                    }
                    refreshDisplayList();
                }
                break;
            case HANDLE_TYPE_FEEDBACK:
                showLoadingDialog(null, 0);
                // On success the input is cleared, and the text watcher then disables submit.
                if (result.isSuccess()) {
                    mEtInput.setText("");
                    showTips("提交成功", false);
                } else {
                    showTips("提交失败", false);
                }
                break;
        }
    }

    @Override
    public boolean isAutoTrackPage() {
        return false;
    }

    @Override
    public boolean onPageEvent(int typeEvent, Bundle data) {
        // On event type 64, people are reloaded only for a logged-in user, and the pager is asked
        // to redraw and lay out again.
        if (typeEvent == 64) {
            if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
                loadPersons();
                mViewPager.invalidate();
                mViewPager.requestLayout();
            }
        }
        return super.onPageEvent(typeEvent, data);
    }

    @Override
    public boolean needsLoginCheck() {
        return true;
    }

    /**
     * 监听关注状态变化事件
     */
    private void observeAttentionChanges() {
        if (mAttentionObserved) {
            return;
        }
        mAttentionObserved = true;
        EventBus.getInstance().with("BUS_KEY_SIM_CHARACTER_ATTENTION").observe(this, o -> {
            // Events are ignored while the pool is empty or no user is logged in, and for any
            // payload that is not a PersonageItem.
            if (mPersons == null || mPersons.size() == 0 || UserCache.getCurrentUser() == null || !UserCache.getCurrentUser().isLogined()) {
                return;
            }
            if (o == null || !(o instanceof PersonageItem)) {
                return;
            }
            PersonageItem items = (PersonageItem) o;
            String personId = items.getPersonId();
            Boolean isFollow = items.getIsFollow();
            String followCount = items.getFollowCount();
            if (mDisplayPersons == null || mDisplayPersons.size() == 0) {
                return;
            }
            // Updates the first shown row with this person id to the new follow flag ("1" or "0")
            // and count, and refreshes only that row.
            for (PersonageItem p : mDisplayPersons) {
                if (StringUtils.isEqual(p.getPersonId(), personId)) {
                    p.setIsFollow(isFollow ? "1" : "0");
                    p.setFollowCount(followCount);
                    mHotRecyclerView.getAdapter().notifyItemChanged(mDisplayPersons.indexOf(p));
                    break;
                }
            }
            int id = -1;
            boolean flag = false;
            for (int i = 0; i < mPersons.size(); i++) {
                if (StringUtils.isEqual(mPersons.get(i).getPersonId(), personId)) {
                    flag = true;
                    id = i;
                    break;
                }
            }
            // A followed person leaves the pool, so rotation stops showing them. An unfollowed
            // person who is not already in the pool is appended to it.
            if (flag) {
                if (isFollow) {
                    mPersons.remove(id);
                    // Pulls the offset back by one when an earlier item is removed, so the
                    // rotation does not skip someone.
                    if (id < mRotateOffset) {
                        // Example: with offset 3, removing index 1 gives offset 2, which still
                        // points at the same next person.
                        --mRotateOffset;
                    }
                }
            } else {
                if (!isFollow) {
                    mPersons.add(items);
                }
            }
        });
    }

    /**
     * 加载人物
     */
    private void loadPersons() {
        // 热门推荐-未登录
        if (!UserCache.getCurrentUser().isLogined()) {
            // Logged-out users get the public hot list, page 1 of 20, tagged with handle type 1 so
            // it is routed like HANDLE_TYPE_FIRST_PAGE. Logged-in users get their interest list
            // under HANDLE_TYPE_NEXT_PAGE.
            SimuRequests.getHotCharacters("", String.valueOf(1), String.valueOf(20), "2", null, 1, this);
        } else {
            SimuRequests.getInterestPersons(UserCache.getCurrentUser().getHboneNo(), HANDLE_TYPE_NEXT_PAGE, this);
        }
    }


    /**
     * 提交反馈
     */
    private void submitFeedback() {
        // Does nothing for logged-out users. Otherwise it shows a loading message and posts the
        // input as a discussion, using the type code in both type slots and a null phone when no
        // user info is cached. The reply returns to onReqNetFinished as HANDLE_TYPE_FEEDBACK.
        if (UserCache.getCurrentUser() == null || !UserCache.getCurrentUser().isLogined()) {
            return;
        }
        showLoadingMsg(getResources().getString(R.string.loading), true, true);
        String hbUserNo = UserCache.getCurrentUser().getHboneNo();
        CustInf custInf = UserCache.getUserInf();
        String userName = UserCache.getUserName();
        String nickName = UserCache.getNickName();
        String phone = custInf != null ? custInf.getMobile() : null;                      //手机号码
        final String type = RiskLevel2.CommentType.COMMENT_TYPE_SM_CHARACTER_FEEDBACK.getCode();
        CommonRequests.addDiscussion(type, mEtInput.getText().toString(), phone, hbUserNo, userName, nickName, null, null, type, null, null, null, null, null, HANDLE_TYPE_FEEDBACK, this);
    }

}
