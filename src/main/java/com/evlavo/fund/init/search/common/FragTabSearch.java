package com.evlavo.fund.init.search.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.DisposableBinder;
import com.evlavo.fund.common.entity.HistoryEntity;
import com.evlavo.fund.common.entity.RecommendItem;
import com.evlavo.fund.common.search.FragCommonSearchList;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.search.SearchFundAdapter;
import com.evlavo.lib.adp.AbsFragPageAdp;
import com.evlavo.lib.utils.ViewUtils;

import io.reactivex.ObservableTransformer;

/**
 * The search page (/main/FragTabSearch): a search bar over the hot list (with the history header
 * of public or private funds) and, once a keyword is typed, the result tabs. TabSearchPresenter
 * drives it through {@link SearchContract.View2}; the result lists and MainProvider reach it as
 * their parent. In transfer mode (IT_TYPE 4) a tapped fund that may be bought into is returned to
 * the caller under TRANSFORM_JJDM.
 */
public class FragTabSearch extends AbsHbFrag implements SearchContract.View2, DisposableBinder,
        AdapterView.OnItemClickListener {

    /** The result tabs' titles, also their fragment tags. */
    public static final String[] FRAGMENT_TAGS = {"基金", "私募"};

    public static final String KEY_TRANSFORM_CODES = "TRANSFORM_CODES";
    public static final String KEY_TRANSFORM_JJDM = "TRANSFORM_JJDM";

    /** The funds being transferred out of, which cannot be chosen as the target. */
    public String[] transferFundCodes;

    ListView lvSearchRecommend;
    private View searchBar;
    private EditText searchEdit;
    private View resultLayout;
    private RadioGroup segment;
    private RadioButton rbtFund;
    private RadioButton rbtSm;
    private ViewPager viewPager;

    private final TabSearchPresenter presenter = new TabSearchPresenter();
    private SearchHeader header;
    /** The private-fund search (IT_TYPE 2); the public-fund one lists only public-fund history. */
    private boolean smSearch;
    private boolean transferMode;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_search_fund;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        searchBar = root.findViewById(R.id.lay_search_bar);
        searchEdit = root.findViewById(R.id.et_search);
        lvSearchRecommend = root.findViewById(R.id.lv_search_recommend);
        resultLayout = root.findViewById(R.id.ll_search_result);
        segment = root.findViewById(R.id.segment_search);
        rbtFund = root.findViewById(R.id.rbt_fund);
        rbtSm = root.findViewById(R.id.rbt_sm);
        viewPager = root.findViewById(R.id.viewpager);

        Bundle arguments = getArguments();
        transferFundCodes = arguments == null ? null : arguments.getStringArray(KEY_TRANSFORM_CODES);
        smSearch = arguments != null && arguments.getInt("IT_TYPE") == TabSearchPresenter.TYPE_SM;
        header = smSearch ? new SmSearchHeader() : new GmModuleHeader();
        header.attach(this);

        lvSearchRecommend.setOnItemClickListener(this);
        segment.setOnCheckedChangeListener((group, checkedId) -> viewPager.setCurrentItem(checkedId == R.id.rbt_sm ? 1 : 0));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                (position == 0 ? rbtFund : rbtSm).setChecked(true);
                onKeywordChanged(searchEdit.getText().toString());
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onKeywordChanged(s.toString());
            }
        });
        root.findViewById(R.id.tv_search_cancel).setOnClickListener(v -> getActivity().finish());

        presenter.attachView(this);
        presenter.handleArguments(arguments);
        presenter.isReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        header.refreshHistory(!smSearch);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /** Shows the hot list for an empty keyword (the text trimmed), else the result tabs filtered by it. */
    private void onKeywordChanged(String text) {
        String keyword = text.trim();
        boolean searching = keyword.length() > 0;
        ViewUtils.setVisibility(lvSearchRecommend, searching ? View.GONE : View.VISIBLE);
        ViewUtils.setVisibility(resultLayout, searching ? View.VISIBLE : View.GONE);
        if (searching && presenter.getSearchList() == null) {
            // The pager makes its lists when it is measured, which the first keyword shown comes before.
            viewPager.measure(View.MeasureSpec.makeMeasureSpec(getView().getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        FragCommonSearchList list = presenter.getSearchList();
        presenter.setSearchKeyword(keyword);
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().setSearchEnabled(searching);
            list.getAdapter().filterData(keyword);
        }
        // The private-fund tab's list searches when the public-fund side hands it the keyword.
        EventBus.getInstance().with("BUS_KEY_GM_EMPTY_NOTIFY_SM_SEARCH", String.class).postValue(keyword);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onChildEvent();
        Object item = parent.getItemAtPosition(position);
        if (item instanceof RecommendItem) {
            presenter.onRecommendClick((RecommendItem) item, position - lvSearchRecommend.getHeaderViewsCount());
        }
    }

    /** A history entry of either header was tapped. */
    public void onHistoryItemClick(HistoryEntity entity) {
        onChildEvent();
        if (entity != null) {
            presenter.onHistoryClick(entity);
        }
    }

    /** A result list was touched: the keyboard goes away. */
    public void onChildEvent() {
        ViewUtils.showSoftInput(searchEdit, false);
        searchEdit.clearFocus();
    }

    public boolean isTransferSelect() {
        return transferMode;
    }

    /** A result list chose a fund; in transfer mode (type 2) it is checked before being returned. */
    public void onFundSelected(int type, String fundCode) {
        presenter.requestData(type, fundCode);
    }

    public void showTips(String msg) {
        showTips(msg, false);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setCurrentTab(int i) {
        viewPager.setCurrentItem(i);
        (i == 0 ? rbtFund : rbtSm).setChecked(true);
    }

    @Override
    public void setResultAdapter(SearchFundAdapter resultView) {
        lvSearchRecommend.setAdapter(resultView);
    }

    @Override
    public void setPagerAdapter(AbsFragPageAdp pager) {
        viewPager.setAdapter(pager);
        ViewUtils.setVisibility(segment, pager.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    /** The presenter names here the fund chosen in transfer mode once it may be bought into. */
    @Override
    public void setTitle(String fundCode) {
        if (transferMode && getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra(KEY_TRANSFORM_JJDM, fundCode);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void setTransferMode(boolean transferMode) {
        this.transferMode = transferMode;
    }

    @Override
    public void setSearchBarVisible(boolean barVisible) {
        ViewUtils.setVisibility(searchBar, barVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setHotSearchEnabled(boolean enable) {
        ViewUtils.setVisibility(lvSearchRecommend, enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public FragmentManager getTabFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public Context getHostContext() {
        return getActivity();
    }

    @Override
    public <M> ObservableTransformer<M, M> bindDisposable() {
        return bindLifecycle();
    }
}
