/*
 * Lets the user pick funds for a combination and set each fund's weight. Typed text is debounced
 * before it reaches the search list, and three list pages sit in a pager that changes page only
 * through its tabs. Chosen funds appear in a bottom panel, which redraws from SelectedFundCache's
 * live data each time the presenter or the result adapter changes the cache. Submitting goes ahead
 * only when SelectedFundCache.counter is exactly 100; the presenter then builds a code-to-percent
 * map and hands it back through showGroupData. initData reads its arguments only once initViews
 * has created mPresenter, and onDestroy clears the shared cache and counter.
 */
package com.evlavo.fund.simu.combination.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.CanScrollViewPager;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.ActivityCleaner;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SerializableMap;
import com.evlavo.lib.adp.AbsFragPageAdp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class FragSmCreateGroup extends AbsHbFrag implements CombinationCreateContract.View2 {
    /**
     * The order of these titles fixes page positions 0 to 2, which are passed to each page as
     * IT_TYPE and chosen by observeTabSelection.
     */
    private static final String[] TAB_TITLES = {"历史组合基金", "我的自选", "热门推荐"};
    /**
     * onActivityResult matches this code so that this page also finishes when the detail page
     * returns RESULT_OK.
     */
    private static final int REQUEST_CODE_COMBINE_DETAIL = 1;

    @BindView(R.id.et_create_group_search)
    EditText mEtGroupSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    CanScrollViewPager mViewPager;
    @BindView(R.id.lay_search_list)
    View mLaySearchList;
    @BindView(R.id.lv_create_group)
    ListView mListview;
    @BindView(R.id.lay_group_add_result)
    View mLayGroupAddResult;
    @BindView(R.id.lv_group_add_result)
    ListView mLvGroupAddResult;
    @BindView(R.id.tv_crate_group_add_count)
    TextView mTvGroupResultCount;
    @BindView(R.id.tv_crate_group_submit)
    TextView mTvGroupResultSubmit;

    private PublishSubject<String> mSearchSubject;
    private SmCreateGroupSearchPresenter mPresenter;
    private CombinationCreateAdapter mSearchAdapter;
    private GroupAddResultAdapter mAddResultAdapter;
    /**
     * Set from the IT_STATUS argument; when true, each pager page receives the first selected
     * fund.
     */
    private boolean mEditMode = false;
    /**
     * Holds the latest text from onTextChanged, which runs before afterTextChanged, so
     * afterTextChanged sees the new value.
     */
    private CharSequence mSearchText = "";
    /**
     * Set from the IT_FROM argument; showGroupData uses it to choose between returning the map to
     * the caller and launching the detail page.
     */
    private boolean mFromOutside;
    /**
     * Collects key/value pairs from tab events and never removes any, so a later event overwrites
     * earlier values key by key.
     */
    private ConcurrentHashMap mTabSelections = new ConcurrentHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_create_group_search_layout;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        if (getActivity() != null) {
            // The soft keyboard pans the window instead of resizing it.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        // The adapters are created only once per fragment instance, so a rebuilt view reuses them
        // with their data. Each fund check opens a dialog that receives the fund as IT_ENTITY.
        if (mSearchAdapter == null) {
            mSearchAdapter = new CombinationCreateAdapter(getActivity(), null);
            mSearchAdapter.setOnFundCheckedListener(fundItem -> {
                SmCreateGroupQijianDlg qijianDlg = SmCreateGroupQijianDlg.Factory.newInstance(BundleBuilder.createArgs("", "IT_ENTITY", fundItem));
                qijianDlg.show(getChildFragmentManager(), null);
            });
        }

        mListview.setAdapter(mSearchAdapter);

        // Horizontal swiping is off, so pages change only through the tabs or setCurrentItem. An
        // offscreen limit of 2 keeps all three pages alive.
        mViewPager.setCanHScroll(false);
        mViewPager.setOffscreenPageLimit(2);

        if (mAddResultAdapter == null) {
            mAddResultAdapter = new GroupAddResultAdapter(getActivity(), null);
        }
        mLvGroupAddResult.setAdapter(mAddResultAdapter);

        mPresenter = new SmCreateGroupSearchPresenter();
        // The view is attached here, before initData runs restoreState, which calls back into
        // showFunds.
        mPresenter.attachView(this);
        // Each keystroke pushes the text here, and debounce passes on only text left unchanged for
        // 250 ms. Typing "abc" quickly therefore yields one search, for "abc".
        mSearchSubject = PublishSubject.create();
        // debounce the typed text before searching
        mSearchSubject
                .debounce(250L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The event is tracked before the activity check. Results that arrive
                        // after the host activity starts finishing are dropped.
                        com.evlavo.fund.base.track.AnalyticsHelper.trackEventVarargs(getActivity(), "PKSEACH", s);
                        if (!isEditing()) {
                            return;
                        }
                        if (mSearchAdapter != null) {
                            // Empty text turns searching off in the adapter, but the text is still
                            // passed to searchFunds.
                            mSearchAdapter.setSearchEnabled(s.length() > 0);
                            mSearchAdapter.searchFunds(s);
                        }
                    }
                });
        mEtGroupSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSearchSubject.onNext(s.toString());
                mSearchText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                mIvDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                // The search list is hidden only when the text is empty and the fragment is
                // visible; in every other case it is shown.
                if (mSearchText.length() == 0 && isVisible()) {
                    mLaySearchList.setVisibility(View.GONE);
                } else {
                    mLaySearchList.setVisibility(View.VISIBLE);
                }

            }
        });

        // Runs on each change of the selected-fund map and is bound to the view lifecycle. The
        // panel slides in only if it is not already visible.
        SelectedFundCache.INSTANCE.getLiveData().observe(getViewLifecycleOwner(), selectedFunds -> {
            if (selectedFunds != null && !selectedFunds.isEmpty()) {
                if (mLayGroupAddResult.getVisibility() != View.VISIBLE) {
                    showAddResultPanel();
                }
                ArrayList<CombinationFundItem> fundList = new ArrayList<>();
                // 在集合头部插入,从而实现新添加的item显示在上方
                for (Map.Entry<String, CombinationFundItem> entry : selectedFunds.entrySet()) {
                    fundList.add(0, entry.getValue());
                }

                mAddResultAdapter.setItems(fundList, true);

                int size = selectedFunds.size();
                SpanBuilder spanBuilder = new SpanBuilder("已选" + size + "只基金");
                // The coloured range is fixed at positions 2 to 4 after the two-character prefix;
                // it is not computed from the number of digits.
                spanBuilder.setForegroundColor(2, 4, ContextCompat.getColor(getActivity(), R.color.cl_sm_eb4547), false);
                spanBuilder.applyTo(mTvGroupResultCount);

                ViewGroup.LayoutParams params = mLvGroupAddResult.getLayoutParams();
                // 当item高度大于屏幕高度的1/4.5时，组装限制的大小
                if (DensityUtils.dip2px(40.0f) * selectedFunds.size() >= SysUtils.getHeight(getActivity()) / 4.5f) {
                    params.height = (int) (SysUtils.getHeight(getActivity()) / 4.5f);
                } else {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                mLvGroupAddResult.setLayoutParams(params);
            } else {
                // A null or empty map slides the panel out.
                hideAddResultPanel();
            }

            // The search list is redrawn on every change, including the empty case.
            mSearchAdapter.notifyDataSetChanged();
        });

        mListview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the search list hides the keyboard. Returning false still lets the list
                // scroll and handle clicks.
                ViewUtils.setSoftInputShown(v, false);
                return false;
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        if (mPresenter != null) {
            mFromOutside = bundle.getBoolean("IT_FROM", false);
            mEditMode = bundle.getBoolean("IT_STATUS", false);
            // In edit mode this seeds the cache and the result adapter from the IT_ENTITY list.
            mPresenter.restoreState(bundle);
        }
        // The pager adapter is set after restoreState, so createFragment can read the restored
        // first item from mAddResultAdapter.
        mViewPager.setAdapter(new GroupPagerAdapter(getChildFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);

        //监听tab的点击事件
        observeTabSelection();
    }

    @Override
    public void showFunds(ArrayList<CombinationFundItem> combinationFundItems) {
        if (mAddResultAdapter != null)
            mAddResultAdapter.setItems(combinationFundItems, true);

        if (FormatUtils.isEmpty(combinationFundItems)) {
            ViewUtils.setVisibilityIfChanged(mLayGroupAddResult, View.GONE);
        } else {
            ViewUtils.setVisibilityIfChanged(mLayGroupAddResult, View.VISIBLE);
            int size = combinationFundItems.size();
            SpanBuilder spanBuilder = new SpanBuilder("已选" + size + "只基金");
            spanBuilder.setForegroundColor(2, 4, ContextCompat.getColor(getActivity(), R.color.cl_sm_eb4547), false);
            spanBuilder.applyTo(mTvGroupResultCount);
        }
    }

    /**
     * tablayout点击事件监听
     */
    private void observeTabSelection() {
        // Bound to this fragment's lifecycle. Keys 0 and 1 are expected to hold Booleans, and
        // nothing happens until at least two entries exist. If key 0 is true the page stays put;
        // otherwise key 1 picks page 1 when true and page 2 when false. For example, {0:false,
        // 1:true} selects page 1. Cast failures are caught and printed.
        EventBus.get().with("BUS_KEY_SM_GROUP_TAB", ConcurrentHashMap.class).observe(this, data -> {
            if (data == null)
                return;

            try {
                for (Object item : data.entrySet()) {
                    Map.Entry feesEntry = (Map.Entry) item;
                    mTabSelections.put(feesEntry.getKey(), feesEntry.getValue());
                }

                if (mTabSelections.size() > 1) {
                    boolean isFirstTab = (boolean) mTabSelections.get(0);
                    AppLog.logTagged(TAG, "isFirstTab:" + isFirstTab);
                    if (isFirstTab) {
                        return;
                    }
                    boolean isSecondTab = (boolean) mTabSelections.get(1);
                    AppLog.logTagged(TAG, "isSecondTab:" + isSecondTab);
                    mViewPager.setCurrentItem(isSecondTab ? 1 : 2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 回测生成
     */
    @Override
    public void showGroupData(SerializableMap data) {
        // The fund map travels as IT_ENTITY under the title 组合回测.
        Bundle bundle = BundleBuilder.createArgs("组合回测", "IT_ENTITY", data);
        if (mFromOutside) {
            BundleBuilder.finishWithResult(this, bundle);
        } else {
            RouterHelper.launchFrag(this, "/sm/FragSmCombineDetail", bundle, REQUEST_CODE_COMBINE_DETAIL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_COMBINE_DETAIL && resultCode == Activity.RESULT_OK) {
            // The detail page returned OK, so this page finishes as well, passing no data.
            BundleBuilder.finishWithResult(this, null);
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_delete) {
            // Clearing the text fires the TextWatcher, which sends an empty search and hides the
            // search list.
            mEtGroupSearch.setText("");
            mIvDelete.setVisibility(View.INVISIBLE);

        } else if (id == R.id.tv_crate_group_add_count) {
            // The count text toggles the result list, and its arrow icon follows the list's state.
            if (mLvGroupAddResult.getVisibility() == View.VISIBLE) {
                ViewUtils.setVisibilityIfChanged(mLvGroupAddResult, View.GONE);
                mTvGroupResultCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sm_icon_group_down, 0);
            } else {
                ViewUtils.setVisibilityIfChanged(mLvGroupAddResult, View.VISIBLE);
                mTvGroupResultCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sm_icon_group_up, 0);
            }
        } else if (id == R.id.tv_crate_group_submit) {
            // The weights must total exactly 100 before the presenter builds the group.
            if (SelectedFundCache.counter != 100) {
                AppLog.showToast("请调整您的配置，各基金占比之和为100%后方可创建组合~");
            } else {
                mPresenter.isReady();
            }
        }

        return super.onXmlBtClick(v);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty4() {

    }

    @Override
    public boolean isEditing() {
        // True while the host activity exists and is not finishing. The debounced search checks it
        // so it does nothing once the page is closing.
        return getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public void onDestroy() {
        // Resets the shared static selection so the next use of the screen starts empty.
        SelectedFundCache.INSTANCE.clearFunds();
        SelectedFundCache.counter = 0;
        ActivityCleaner.release(getActivity());
        super.onDestroy();
    }

    private void showAddResultPanel() {
        Animation slideInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.sm_group_slide_in_bottom);
        // FillAfter keeps the panel at the animation's end position.
        slideInAnim.setFillAfter(true);
        mLayGroupAddResult.startAnimation(slideInAnim);
        ViewUtils.setVisibilityIfChanged(mLayGroupAddResult, View.VISIBLE);
    }

    private void hideAddResultPanel() {
        // The panel is set to GONE only when the animation ends, so the slide-out stays visible
        // until then.
        Animation slideOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.sm_group_slide_out_bottom);
        slideOutAnim.setFillAfter(true);
        slideOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ViewUtils.setVisibilityIfChanged(mLayGroupAddResult, View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mLayGroupAddResult.startAnimation(slideOutAnim);
    }

    class GroupPagerAdapter extends AbsFragPageAdp {

        GroupPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment createFragment(int position) {
            Bundle bundle = new Bundle();
            // Each page receives its own position as IT_TYPE.
            bundle.putInt("IT_TYPE", position);

            //回显编辑模式的列表
            if (mEditMode && mAddResultAdapter.getItem(0) != null) {
                bundle.putParcelable("IT_ENTITY", (CombinationFundItem) mAddResultAdapter.getItem(0));
            }

            return Fragment.instantiate(getActivity(), FragSmCreateGroupList.class.getName(), bundle);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleAt(position);
        }

        @Override
        protected String getPageName(int position) {
            return titleAt(position);
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        public String titleAt(int i) {
            return TAB_TITLES[i];
        }

    }
}
