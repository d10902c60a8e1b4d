/*
 * Shows one asset's recommended funds in a list that the user can narrow with three header
 * filters: recommendation length, return period and fund style. The result object drives all of
 * it: showFundList sorts it and builds the adapter, and applyFilters rebuilds filteredList from it
 * using the three stored popup positions, choosing each entry's displayed return by the return
 * filter. Tapping a row opens fund details with request code 1 and remembers the row, so
 * onActivityResult can copy the returned Xunan flag back. compute pushes the shown entries through
 * the optional repository on an io thread and redraws the list when that succeeds.
 */
package com.evlavo.fund.recommend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlavo.component.widgets.FilterPopupWindow;
import com.evlavo.fund.R;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.core.filter.FundFilterOption;
import com.evlavo.fund.entity.HbRecommendFund61Bean;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshEvent;
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Also serves as the row click listener of the main list, registered in initView.
 */
public class FragHbRecommend61List extends AbsHbFrag implements AdapterView.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.ll_empty)
    LinearLayout mEmptyView;
    @BindView(R.id.tv_tjsc)
    TextView mTvTjsc;
    @BindView(R.id.tv_zssy)
    TextView mTvZssy;
    @BindView(R.id.tv_jjfg)
    TextView mTvjjfg;
    @BindView(R.id.lay_jjfg)
    LinearLayout mLayjjfg;

    private AdpFundRecommend61 adapter;
    /**
     * Source of every list here; showFundList, applyFilters, onItemClick and compute do nothing
     * while it or its fund list is null.
     */
    private HbRecommendFund61Bean.Result result;
    /**
     * The open filter popup, or null once updateFilterArrow has closed it.
     */
    private FilterPopupWindow filterPopup;
    // 推荐时长index
    private int timeFilterIndex = 5;
    // 最近收益率
    private int profitFilterIndex = 5;
    // 基金风格
    private int styleFilterIndex = 5;
    /**
     * Row tapped last; onActivityResult uses it to find the entry to update, in filteredList when
     * that list is long enough, else in the full list.
     */
    private int position;
    /**
     * Null until the first applyFilters; from then on it is what the adapter shows, and compute,
     * onItemClick and onActivityResult prefer it over the full fund list.
     */
    List<HbRecommendFund61Bean.RecommendFundEntity> filteredList;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_hb_recommend61_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mListView.setOnItemClickListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        // Refreshing is handed to the parent page, and only when this list sits inside a
        // FragHbRecommend61Fund.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshEvent refreshLayout) {
                if (getParentFragment() != null && getParentFragment() instanceof FragHbRecommend61Fund) {
                    ((FragHbRecommend61Fund) getParentFragment()).initJoinPoints();
                }

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The page's arguments carry result under "IT_ENTITY"; while it is null,
            // showFundList draws nothing.
            result = (HbRecommendFund61Bean.Result) savedInstanceState.getSerializable("IT_ENTITY");
        }
        // Runs even when nothing was restored; with result null it returns without touching any
        // view.
        showFundList();
        // Every event on the "fundCollectStatus" channel reruns compute, with this fragment passed
        // as the observer's owner, so Xunan flags changed elsewhere reach this list.
        EventBus.getInstance().with("fundCollectStatus").observe(this, o -> compute());
    }

    /**
     * Resets the three filter positions and builds a new adapter from result; filteredList is left
     * as it was, so a previous filtered list is still preferred by onItemClick and compute.
     */
    protected void showFundList() {
        if (result != null && result.getFundList() != null) {
            // For "现金管理" the return position starts at 1, because that asset's return popup lists
            // only two rows (positions 0 and 1); other assets start at 5.
            if (StringUtils.isEqual((Object) "现金管理", (Object) result.getAssetName())) {
                profitFilterIndex = 1;
            } else {
                profitFilterIndex = 5;
            }
            timeFilterIndex = 5;
            styleFilterIndex = 5;
            // Only the "主动管理" asset gets a usable style header; every other asset gets it
            // disabled, greyed and with the disabled arrow, and a disabled lay_jjfg does not fire
            // onClick.
            if (StringUtils.isEqual((Object) "主动管理", (Object) result.getAssetName())) {
                mLayjjfg.setEnabled(true);
                mTvjjfg.setEnabled(true);
                mTvjjfg.setTextColor(getResources().getColor(R.color.fd_title));
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.arrow_fund_down);
                // setCompoundDrawables draws nothing without bounds, so the drawable's own minimum
                // size is set first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvjjfg.setCompoundDrawables(null, null, drawable, null);
            } else {
                mLayjjfg.setEnabled(false);
                mTvjjfg.setEnabled(false);
                mTvjjfg.setTextColor(getResources().getColor(R.color.cl_bbbdcb));
                Drawable drawable1 = getContext().getResources().getDrawable(R.drawable.arrow_down_disable);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                mTvjjfg.setCompoundDrawables(null, null, drawable1, null);
            }
            // 列表排序
            sortFundList(result.getFundList(), false);
            // The full list is sorted in place before the adapter takes it: highest qrsy first for
            // "现金管理", highest hbce first otherwise.
            adapter = new AdpFundRecommend61(getActivity(), result.getFundList());
            adapter.setAnnualized(StringUtils.isEqual((Object) "现金管理", (Object) result.getAssetName()));
            mListView.setDivider(new ColorDrawable(getResources().getColor(com.evlavo.fund.base.R.color.fd_horizontal_line)));
            mListView.setDividerHeight(1);
            mListView.setAdapter(adapter);
            // the watched flags are marked off the main thread, which the repository answers on
            compute();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The row is checked against the full list; the entry opened comes from filteredList when
        // that list has the row, otherwise from the full list.
        if (result != null && result.getFundList() != null) {
            if (result.getFundList().size() > pos && result.getFundList().get(pos) != null) {
                if (filteredList != null && filteredList.size() > pos) {
                    position = pos;
                    // Request code 1 is what onActivityResult waits for; the detail page gets only
                    // fund code, name and type.
                    FundCollectHelper.openFundDetail(this, toNetWorthBean(filteredList.get(pos)), 1);
                } else {
                    position = pos;
                    FundCollectHelper.openFundDetail(this, toNetWorthBean(result.getFundList().get(pos)), 1);
                }
            }
        }
    }

    @OnClick({R.id.lay_tjsc, R.id.lay_zssy, R.id.lay_jjfg})
    public void onClick(View v) {
        // Maps each header layout to a popup type, 1 recommendation length, 2 return period, 3
        // style; the same numbers later choose the stored index and the arrow view.
        switch (v.getId()) {
            case R.id.lay_tjsc:
                showFilterPopup(v, 1);
                break;
            case R.id.lay_zssy:
                showFilterPopup(v, 2);
                break;
            case R.id.lay_jjfg:
                showFilterPopup(v, 3);
                break;
            default:
                break;
        }
    }

    /* 筛选 */
    private void showFilterPopup(View view, int type) {
        View menuView = LayoutInflater.from(getContext()).inflate(R.layout.frag_hbrecommend_filter_layout, null);
        ListView listView = (ListView) menuView.findViewById(R.id.lv_listview);
        LinearLayout lay = (LinearLayout) menuView.findViewById(R.id.lay_filter_root);
        lay.setAlpha(0.5f);
        filterPopup = new FilterPopupWindow(menuView, -1, -1, true);
        List<FundFilterOption> mData = new ArrayList<>();
        // Options are the enum values in declaration order, so a popup row's position is its index
        // in mData.
        if (type == 1) {
            FundFilterOption.TimeFilter[] times = FundFilterOption.TimeFilter.values();
            for (int i = 0; i < times.length; i++) {
                mData.add(times[i]);
            }
        } else if (type == 2) {
            FundFilterOption.ProfitFilter[] profit = FundFilterOption.ProfitFilter.values();
            // ProfitFilter is split in two: "现金管理" sees only its last two values, other assets all
            // but those two; with eight values that is values 6 and 7 as rows 0 to 1, or values 0
            // to 5 as rows 0 to 5.
            if (StringUtils.isEqual((Object) "现金管理", (Object) result.getAssetName())) {
                for (int i = profit.length - 2; i < profit.length; i++) {
                    mData.add(profit[i]);
                }
            } else {
                for (int i = 0; i < profit.length - 2; i++) {
                    mData.add(profit[i]);
                }
            }
        } else if (type == 3) {
            FundFilterOption.StyleFilter[] styles = FundFilterOption.StyleFilter.values();
            for (int i = 0; i < styles.length; i++) {
                mData.add(styles[i]);
            }
        }
        FilterAdapter filterAdapter = new FilterAdapter(getContext(), mData);
        listView.setDivider(new ColorDrawable(getResources().getColor(com.evlavo.fund.base.R.color.fd_horizontal_line)));
        listView.setDividerHeight(1);
        listView.setAdapter(filterAdapter);
        // The stored position marks the current row; for "现金管理" the reset value 1 is the second of
        // its two rows.
        if (type == 1) {
            filterAdapter.setSelected(timeFilterIndex);
        } else if (type == 2) {
            filterAdapter.setSelected(profitFilterIndex);
        } else if (type == 3) {
            filterAdapter.setSelected(styleFilterIndex);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is closed before the new position is stored, so its dismiss listener
                // restores the down arrow; applyFilters then rebuilds the list using all three
                // positions.
                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                }
                if (type == 1) {
                    timeFilterIndex = position;
                    applyFilters();
                } else if (type == 2) {
                    profitFilterIndex = position;
                    applyFilters();
                } else if (type == 3) {
                    styleFilterIndex = position;
                    applyFilters();
                }
            }
        });
        filterPopup.setTouchable(true);
        filterPopup.setOutsideTouchable(true);
        filterPopup.setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), (Bitmap) null));
        // Without an anchor view the popup is built but not shown, and the arrow stays down.
        if (view != null) {
            filterPopup.show(getActivity(), view);
            updateFilterArrow(true, type);
        }

        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Skips the arrow reset once filterPopup has already been cleared by
                // updateFilterArrow.
                if (null != filterPopup) {
                    updateFilterArrow(false, type);
                }
            }
        });
    }

    private void updateFilterArrow(boolean show, int type) {
        // Up arrow while a popup is open, down arrow after; closing also dismisses the popup and
        // drops it, so the field is null until the next showFilterPopup.
        int resId = show ? R.drawable.arrow_fund_up : R.drawable.arrow_fund_down;
        if (!show && null != filterPopup) {
            filterPopup.dismiss();
            filterPopup = null;
        }
        Drawable drawable = this.getContext().getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        setFilterArrow(show, type, drawable);
    }

    public void setFilterArrow(boolean show, int type, Drawable drawable) {
        // type picks the header text view with the numbering used by onClick; any other value
        // changes nothing.
        if (type == 1) {
            mTvTjsc.setCompoundDrawables(null, null, drawable, null);
        } else if (type == 2) {
            mTvZssy.setCompoundDrawables(null, null, drawable, null);
        } else if (type == 3) {
            mTvjjfg.setCompoundDrawables(null, null, drawable, null);
        }

    }

    private void applyFilters() {
        // Each stored popup position becomes its filter code; as the branches below show, a code
        // of "99" lifts that dimension's restriction.
        String recommendTimeFilterCode = FundFilterOption.TimeFilter.getCodeByPosition(timeFilterIndex);
        String profitFilterCode = FundFilterOption.ProfitFilter.getCodeByPosition(profitFilterIndex);
        String styleFilterCode = FundFilterOption.StyleFilter.getCodeByPosition(styleFilterIndex);
        if (result != null && result.getFundList() != null) {
            filteredList = new ArrayList();
            for (HbRecommendFund61Bean.RecommendFundEntity bean : result.getFundList()) {
                if (bean != null) {
                    // Time code "99": keep funds whose style equals the chosen style code.
                    if (StringUtils.isEqual((Object) "99", (Object) recommendTimeFilterCode) && StringUtils.isEqual((Object) styleFilterCode, (Object) bean.getStyle())) {
                        setDisplayValue(filteredList, bean, profitFilterCode);
                    } else if (StringUtils.isEqual((Object) "99", (Object) styleFilterCode) && NumberUtils.parseFloat(bean.getRecommendTimeLength(), 1f) >= NumberUtils.parseFloat(recommendTimeFilterCode, 1f)) {
                        if (StringUtils.isEqual((Object) "1", (Object) recommendTimeFilterCode)) {
                            if (StringUtils.isEqual((Object) recommendTimeFilterCode, (Object) bean.getRecommendTimeLength())) {
                                setDisplayValue(filteredList, bean, profitFilterCode);
                            }
                        } else {
                            setDisplayValue(filteredList, bean, profitFilterCode);
                        }
                    } else if (StringUtils.isEqual((Object) "99", (Object) recommendTimeFilterCode) && StringUtils.isEqual((Object) "99", (Object) styleFilterCode)) {
                        setDisplayValue(filteredList, bean, profitFilterCode);
                    } else if (NumberUtils.parseFloat(bean.getRecommendTimeLength(), 1f) >= NumberUtils.parseFloat(recommendTimeFilterCode, 1f) && StringUtils.isEqual((Object) styleFilterCode, (Object) bean.getStyle())) {
                        if (StringUtils.isEqual((Object) "1", (Object) recommendTimeFilterCode)) {
                            if (StringUtils.isEqual((Object) recommendTimeFilterCode, (Object) bean.getRecommendTimeLength())) {
                                setDisplayValue(filteredList, bean, profitFilterCode);
                            }
                        } else {
                            setDisplayValue(filteredList, bean, profitFilterCode);
                        }
                    }
                }
            }
            // filteredList was just created, so only the empty case applies; it is still passed to
            // the adapter so the old rows disappear, and the empty view is shown.
            if (filteredList == null || filteredList.size() <= 0) {
                adapter.setItems(filteredList, true);
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                // Filtered results are sorted highest first by the value setDisplayValue chose,
                // not by the field used on first display.
                mEmptyView.setVisibility(View.GONE);
                // 列表排序
                sortFundList(filteredList, true);
                adapter.setItems(filteredList, true);
            }
        }
    }

    private void setDisplayValue(List<HbRecommendFund61Bean.RecommendFundEntity> fundList, HbRecommendFund61Bean.RecommendFundEntity bean, String profitFilterCode) {
        // Writes into the entry objects shared with result's list, so the chosen value and label
        // stay on each entry until another filter run overwrites them; codes 1 and 2 use other
        // fields and labels for "现金管理", and any other code keeps the previous value but still adds
        // the entry.
        switch (profitFilterCode) {
            case "1":
                if (StringUtils.isEqual((Object) "现金管理", (Object) result.getAssetName())) {
                    bean.setHbNeedShow(bean.getWfsy());
                    bean.setHbNeetShowTxt("万份收益");
                } else {
                    bean.setHbNeedShow(bean.getHb1z());
                    bean.setHbNeetShowTxt("近1周收益");
                }
                break;
            case "2":
                if (StringUtils.isEqual((Object) "现金管理", (Object) result.getAssetName())) {
                    bean.setHbNeedShow(bean.getQrsy());
                    bean.setHbNeetShowTxt("七日收益");
                } else {
                    bean.setHbNeedShow(bean.getHb1y());
                    bean.setHbNeetShowTxt("近1月收益");
                }
                break;
            case "3":
                bean.setHbNeedShow(bean.getHb3y());
                bean.setHbNeetShowTxt("近3月收益");
                break;
            case "4":
                bean.setHbNeedShow(bean.getHb1n());
                bean.setHbNeetShowTxt("近1年收益");
                break;
            case "5":
                bean.setHbNeedShow(bean.getHbcl());
                bean.setHbNeetShowTxt("成立以来收益");
                break;
            case "6":
                bean.setHbNeedShow(bean.getHbce());
                bean.setHbNeetShowTxt("推荐期超额收益");
                break;
            default:
                break;
        }
        fundList.add(bean);
    }

    private NetWorthBean toNetWorthBean(HbRecommendFund61Bean.RecommendFundEntity recommendFundEntity) {
        // Only fund code, name and type are copied into the new bean.
        NetWorthBean netWorthBean = new NetWorthBean();
        netWorthBean.setJjdm(recommendFundEntity.getFundCode());
        netWorthBean.setJjmc(recommendFundEntity.getFundName());
        netWorthBean.setJjfl(recommendFundEntity.getFundType());
        return netWorthBean;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the request code onItemClick passes to openFundDetail.
        if (requestCode == 1) {
            if (data != null) {
                NetWorthBean netWorthBean = (NetWorthBean) data.getSerializableExtra("IT_ENTITY");
                // With a filtered list the entry is changed and the adapter redrawn; without one
                // the full-list entry is changed and applyFilters runs, which also creates
                // filteredList from the current positions. Filtered entries are the same objects
                // as full-list entries, so either path updates both.
                if (null != netWorthBean && netWorthBean != null && filteredList != null && filteredList.size() > position) {
                    filteredList.get(position).setXunan(netWorthBean.getXunan());
                    adapter.refresh(true);
                } else if (null != netWorthBean && netWorthBean != null && result != null && result.getFundList() != null && result.getFundList().size() > position) {
                    result.getFundList().get(position).setXunan(netWorthBean.getXunan());
                    applyFilters();
                }

            }
        }
    }

    /**
     * 后台更新列表的 Xunan 状态后刷新列表
     */
    public void compute() {
        // The copy is made on the calling thread before work moves to the io thread, so a later
        // filter run does not change the list being synced.
        final List<HbRecommendFund61Bean.RecommendFundEntity> fundsToSync = filteredList != null ? new ArrayList<>(filteredList)
                : (result != null && result.getFundList() != null ? new ArrayList<>(result.getFundList()) : null);
        Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String data = "";
                // An empty string means nothing was synced, and onSuccess then skips the redraw;
                // the "--" below marks a finished sync.
                if (adapter == null || fundsToSync == null || result == null || result.getFundList() == null || result.getFundList().size() == 0) {
                    return data;
                }
                // Syncs a copy, taken on the main thread, of the list the adapter is showing:
                // filteredList once a filter has run, otherwise the full list.
                RepositoryProvider.getOptionalRepository().saveEntities(fundsToSync, HbRecommendFund61Bean.RecommendFundEntity.class, "getFundCode", "setXunan").blockingFirst();
                data = "--";
                return data;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onSuccess(@NonNull String s) {
                // Redraws only after a real sync; adapter is checked again because this runs later
                // on the main thread.
                if (!TextUtils.isEmpty(s)) {
                    if (adapter != null) {
                        adapter.refresh(true);

                    }
                }
            }

            // Failures are dropped, and the list stays as last drawn.
            @Override
            public void onError(@NonNull Throwable e) {

            }
        });
    }

    /**
     * 列表排序
     */
    private void sortFundList(List<HbRecommendFund61Bean.RecommendFundEntity> list, boolean isFilter) {
        // Null or empty lists are left untouched.
        if (list == null || list.size() == 0) return;
        // Collections.sort is stable, so entries with equal values keep their order; unparseable
        // values count as 0, so "3.2", "x", "1.5" sort to "3.2", "1.5", "x".
        Collections.sort(list, new Comparator<HbRecommendFund61Bean.RecommendFundEntity>() {
            @Override
            public int compare(HbRecommendFund61Bean.RecommendFundEntity entity, HbRecommendFund61Bean.RecommendFundEntity entity1) {
                if (isFilter) {
                    // Filtered lists are ordered by the displayed value, highest first.
                    return (NumberUtils.parseFloat(entity.getHbNeedShow(), 0.0f) < NumberUtils.parseFloat(entity1.getHbNeedShow(), 0.0f) ? 1 : (NumberUtils.parseFloat(entity.getHbNeedShow(), 0.0f) > NumberUtils.parseFloat(entity1.getHbNeedShow(), 0.0f) ? -1 : 0));
                } else {
                    // Unfiltered lists are ordered by qrsy for "现金管理" and by hbce otherwise,
                    // highest first.
                    if (result != null && StringUtils.isEqual((Object) "现金管理", (Object) result.getAssetName())) {
                        return (NumberUtils.parseFloat(entity.getQrsy(), 0.0f) < NumberUtils.parseFloat(entity1.getQrsy(), 0.0f) ? 1 : (NumberUtils.parseFloat(entity.getQrsy(), 0.0f) > NumberUtils.parseFloat(entity1.getQrsy(), 0.0f) ? -1 : 0));
                    }
                    return (NumberUtils.parseFloat(entity.getHbce(), 0.0f) < NumberUtils.parseFloat(entity1.getHbce(), 0.0f) ? 1 : (NumberUtils.parseFloat(entity.getHbce(), 0.0f) > NumberUtils.parseFloat(entity1.getHbce(), 0.0f) ? -1 : 0));
                }

            }

        });
    }

}
