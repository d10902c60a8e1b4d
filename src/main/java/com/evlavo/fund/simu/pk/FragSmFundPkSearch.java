/*
 * Runs the fund comparison picker: a search box whose typing is debounced and passed to a list
 * adapter, a three-tab pager of selection lists, and a toolbar button that shows how many funds
 * are picked. The selected count can come from the adapter's search callback, from event-bus
 * messages or from the presenter, and each of these goes through setSelectedCount. Pressing the
 * button asks PKSearchPresenter to gather the shared selection, which comes back through
 * appendList. In pick mode appendList saves the fund codes on the server and returns them to the
 * caller; otherwise it opens the result page and reloads the selection when that page returns.
 */
package com.evlavo.fund.simu.pk;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.common.search.SearchResultListener;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.adp.AbsFragPageAdp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 基金对比-搜索
 */
public class FragSmFundPkSearch extends AbsHbFrag implements PkListContract.PkListView {

    /**
     * Tab order matters: index 0, 1 and 2 are the positions used by the tab-data event handler and
     * passed to each tab fragment as IT_TYPE.
     */
    private final static String[] tabTitles = new String[]{"历史对比基金", "我的持仓/自选", "热门推荐"};
    @BindView(R.id.et_pk_search)
    EditText mEtPkSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.lv_pk)
    ListView mListview;
    private PKSearchPresenter presenter;

    @BindView(R.id.lay_search_list)
    View mLaySearchList;

    private TextView compareButton;

    /**
     * Receives every raw text change; initViews subscribes to it with a debounce, so only the last
     * keyword of a typing burst triggers a search.
     */
    private io.reactivex.subjects.PublishSubject<String> searchSubject;

    /**
     * Set in onTextChanged and read in afterTextChanged to decide whether the search result list
     * or the tab pages are shown.
     */
    private CharSequence lastKeyword = "";

    /**
     * Accumulates tab index to flag pairs from bus events across messages; entries are never
     * removed, so later messages overwrite earlier flags for the same index.
     */
    private ConcurrentHashMap tabData = new ConcurrentHashMap();

    private PkListAdapter searchAdapter;

    /**
     * When true, appendList saves the selection and returns it to the caller instead of opening
     * the comparison result page.
     */
    private boolean pkMode;

    private PageAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_fund_pk_search_layout;

    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {

        // An adapter that already exists is kept, so a rebuilt view reuses the same search list
        // data.
        if (searchAdapter == null) searchAdapter = new PkListAdapter(getActivity(), null);
        mViewPager.setAdapter(pagerAdapter = new PageAdapter(getChildFragmentManager()));
        // A limit of 2 keeps all three tab pages attached while off screen rather than destroying
        // them.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        mListview.setAdapter(searchAdapter);
        presenter = new PKSearchPresenter();
        presenter.attachView(this);
        addCompareButton();

        // 输入停止250ms后再在主线程执行搜索
        searchSubject = io.reactivex.subjects.PublishSubject.create();
        // Example: typing "a", "ab" and "abc" within 250 ms searches only "abc". observeOn is
        // needed because debounce emits its value on a background scheduler, and the handler
        // touches views.
        searchSubject.debounce(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onKeywordChanged((String) o);
            }


            public void onKeywordChanged(String keyword) throws Exception {

                com.evlavo.fund.base.track.AnalyticsHelper.trackEventVarargs(getActivity(), "PKSEACH", keyword);
                // isListEmpty returns true only while the activity exists and is not finishing, so
                // the search is skipped once the screen is going away.
                if (!isListEmpty()) return;
                if (searchAdapter != null) {
                    // An empty keyword turns search mode off on the adapter but is still passed to
                    // searchFunds.
                    searchAdapter.setSearchEnabled(keyword.length() > 0);
                    searchAdapter.searchFunds(keyword);
                }
            }
        });

        mEtPkSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Deleting all text also pushes an empty string, so the adapter receives the
                // cleared keyword too.
                searchSubject.onNext(s.toString());
                lastKeyword = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                mIvDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                // The result list stays visible while a keyword is present or while the fragment
                // is not visible; otherwise it is hidden and each tab's list, looked up by its
                // title as the fragment tag, is refreshed.
                if (lastKeyword.length() > 0 || !isVisible()) {
                    mLaySearchList.setVisibility(View.VISIBLE);
                } else {
                    mLaySearchList.setVisibility(View.GONE);
                    for (int i = 0; i < pagerAdapter.getCount(); i++) {
                        FragPKSelectList selectList = (FragPKSelectList) getChildFragmentManager().findFragmentByTag(pagerAdapter.getTabTitle(i));
                        if (selectList != null) {
                            selectList.refreshAdapter();
                        }
                    }
                }
            }
        });

        searchAdapter.setSearchCallback(new SearchResultListener() {
            @Override
            public void onSearchResult(boolean hasHeader, int height) {
                // The height argument is used as the selected count: 0 shows the reminder toast
                // and disables the compare button.
                if (height == 0) {
                    AppLog.showToast("请至少添加1支对比基金");
                }
                setSelectedCount(height);
            }
        });


    }

    @Override
    protected void readArguments(Bundle bundle) {
        if (null != presenter) {
            // pkMode and the restored selection are read only when the presenter already exists;
            // bus observers are registered in either case.
            pkMode = bundle.getBoolean("IT_TYPE", false);
            presenter.restoreState(bundle);
        }
        observeBusEvents();

    }

    @Override
    public void showList(ArrayList<NetWorthBean> entities) {
        if (null != searchAdapter) {
            searchAdapter.setItems(entities, true);
        }
    }

    @Override
    public void setSelectedCount(int count) {
        // Example: a count of 3 shows "开始对比(3)" in the highlight color and makes the button
        // clickable; 0 or less greys it out and disables clicks.
        if (count > 0) {
            compareButton.setText("开始对比(" + count + ")");
            compareButton.setTextColor(getResources().getColor(R.color.fd_highlight));
            compareButton.setClickable(true);
        } else {
            compareButton.setText("开始对比(0)");
            compareButton.setTextColor(getResources().getColor(R.color.fd_text_help));
            compareButton.setClickable(false);
        }
    }

    @Override
    public boolean isListEmpty() {
        // Despite the name, the result reflects whether the host activity is still alive, which is
        // why the search handler stops when it is false.
        return getActivity() != null && !getActivity().isFinishing();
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

    /**
     * 向AtyEmpty中的toolbar增加"开始对比"按钮
     */
    private void addCompareButton() {
        // With no activity, no button is created and compareButton is left unset.
        if (getActivity() == null) return;
        // The host activity must be an AtyEmpty, since the button is placed into its toolbar menu
        // layout.
        ViewGroup toolBarBt = ((AtyEmpty) getActivity()).getToolbarMenuLayout();
        Toolbar.LayoutParams btnLayout = (Toolbar.LayoutParams) toolBarBt.getLayoutParams();
        btnLayout.gravity = Gravity.RIGHT;
        compareButton = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.menu_red_text, null);
        compareButton.setText("开始对比(0)");
        compareButton.setPadding(compareButton.getPaddingLeft(), compareButton.getPaddingTop(),
                DensityUtils.dp2px(10), compareButton.getPaddingBottom());
        compareButton.setTextColor(getResources().getColor(R.color.fd_text_help));
        compareButton.setClickable(false);
        compareButton.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                // bindAdapter collects the shared selection and calls back into appendList.
                if (searchAdapter != null) {
                    presenter.bindAdapter(searchAdapter);
                }
            }
        });
        toolBarBt.addView(compareButton, btnLayout);
    }

    /**
     * 添加eventbus监听事件
     */
    private void observeBusEvents() {
        EventBus
                .get().with("BUS_KEY_PK_ADD_COUNT", Integer.class)
                .observe(this, count -> {
                    // A message with 0 shows the same reminder toast as the adapter callback
                    // before the button is greyed out.
                    if (count != null) {
                        if (count == 0) {
                            AppLog.showToast("请至少添加1支对比基金");
                        }
                        setSelectedCount(count);
                    }
                });
        EventBus
                .get().with("BUS_KEY_PK_ADD_TAB_DATA", ConcurrentHashMap.class)
                .observe(this, m -> {
                    try {
                        if (m != null) {
                            // Each message is merged into tabData. Example: receiving {0:false}
                            // and then {1:true} leaves {0:false, 1:true}, which selects page 1.
                            for (Object entry : m.entrySet()) {
                                Map.Entry<Integer, Boolean> temp = (Map.Entry<Integer, Boolean>) entry;
                                tabData.put(temp.getKey(), temp.getValue());
                            }
                            // Nothing moves until flags for at least two tabs are known. If tab
                            // 0's flag is true, the pager stays where it is; otherwise it goes to
                            // page 1 when tab 1's flag is true, or to page 2 when it is not.
                            if (tabData.size() > 1) {
                                boolean isFirstTab = (boolean) tabData.get(0);
                                AppLog.logTagged(TAG, "isFirstTab:" + isFirstTab);
                                if (isFirstTab) {
                                    return;
                                }
                                boolean isSecondTab = (boolean) tabData.get(1);
                                AppLog.logTagged(TAG, "isSecondTab:" + isSecondTab);
                                mViewPager.setCurrentItem(isSecondTab ? 1 : 2);
                            }
                        }
                    } catch (Exception e) {
                        // Cast or unboxing failures, for example a missing flag for index 0 or 1,
                        // are caught here so a bad message does not crash the screen.
                        e.printStackTrace();
                    }
                });
    }


    @Override
    public void appendList(ArrayList<NetWorthBean> entities) {

        // The same bundle is used by both branches: as the returned result in pick mode, or as the
        // argument for the result page.
        Bundle bundle = new Bundle();
        bundle.putString("IT_NAME", "基金对比");
        bundle.putParcelableArrayList("IT_ENTITY", entities);
        // In pick mode an empty or null list does nothing: no request is made and no result is
        // returned.
        if (pkMode) {
            if (entities != null && entities.size() > 0) {
                // Codes are joined with commas. Example: funds "001" and "002" give "001,002",
                // because a comma is added only once the builder is no longer empty.
                StringBuilder builder = new StringBuilder();
                for (NetWorthBean entity : entities) {
                    if (!StringUtils.isEmpty(builder.toString())) {
                        builder.append(",");
                    }
                    builder.append(entity.getJjdm());
                }
                showLoadingMsg(getString(R.string.loading), true, true);
                SimuRequests.compareRecordOperate(UserCache.getCurrentUser().getHboneNo(), builder.toString(), "1", 0, new IReqNetFinished() {
                    @Override
                    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                        showLoadingDialog(null, 0);
                        if (result.isSuccess()) {
                            // Only a successful save sends the bundle back to the caller; on
                            // failure the server's error message, if any, is shown as a toast.
                            BundleBuilder.sendResult(FragSmFundPkSearch.this, bundle);
                        } else {
                            if (result.mErr != null)
                                AppLog.showToast(result.mErr.getMessage());
                        }
                    }
                });

            }

        } else {
            // pkMode is false in this branch, so the result page receives IT_TYPE true; request
            // code 1 is matched in onActivityResult.
            bundle.putBoolean("IT_TYPE", !pkMode);
            RouterHelper.navigateForResult(this, "/sm/FragSmFundPkResult", bundle, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with returned data is handled; the selection from "pk_data_bundle"
        // replaces the shared selection through the presenter.
        if (requestCode == 1 && null != data) {
            Bundle bundle = data.getBundleExtra("pk_data_bundle");
            presenter.restoreState(bundle);

            if (searchAdapter != null)
                searchAdapter.notifyDataSetChanged();
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                FragPKSelectList list = (FragPKSelectList) getChildFragmentManager().findFragmentByTag(pagerAdapter.getTabTitle(i));
                if (list != null) {
                    // The first tab reloads its optional list before it is refreshed; the other
                    // tabs are only refreshed.
                    if (i == 0) {
                        list.reloadOptionalList();
                    }
                    list.refreshAdapter();
                }
            }
        }
    }

    @Override
    public boolean onCloseRequest(boolean toLeft) {
        // A null result is set before closing, so the caller receives no fund list when the user
        // backs out.
        BundleBuilder.setResult(this, null);
        return super.onCloseRequest(toLeft);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.iv_delete) {
            // Clearing the text also fires the TextWatcher, which pushes an empty keyword and
            // hides the search result list.
            mEtPkSearch.setText("");
            mIvDelete.setVisibility(View.INVISIBLE);
        }
        return super.onXmlBtClick(v);
    }


    class PageAdapter extends AbsFragPageAdp {

        PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment createFragment(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("IT_TYPE", position);
            // Each tab fragment receives its position (0 to 2) as IT_TYPE, which tells it which of
            // the three lists to show.
            return Fragment.instantiate(getActivity(), FragPKSelectList.class.getName(), bundle);
        }

        @Override
        protected String getTabTitle(int position) {
            return titleAt(position);
        }

        public String titleAt(int index) {
            return tabTitles[index];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleAt(position);
        }


    }


}
