/*
 * Shows a paged list for one label. loadData first fetches the label info with the bundle's
 * "IT_ID". Its result supplies the p_id and the title and is stored as item 0 of the type-keyed
 * item map. The first list page is then requested. Pull-to-refresh reloads from page 1, and
 * load-more asks for the next page. Each page is appended to dataList, which is shown as item 4,
 * with a footer item 5 after a short page. A scroll listener fades in the lay2 bar. Its fade
 * depends on scrollRange, which the adapter reports back.
 */
package com.evlavo.fund.choice;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.choice.adp.AdpSj;
import com.evlavo.fund.choice.adp.AdpZlJd;
import com.evlavo.fund.choice.model.ZlDataModel;
import com.evlavo.fund.choice.model.ZlTabModel;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshEvent;
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener;
import com.evlavo.lib.utils.DensityUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 先取标签信息，再分页加载列表
 */
public class FragZlSjList extends AbsHbFrag {
    private AdpZlJd adapter;
    private static final int PAGE_SIZE=10;
    private String productId; // 标签的 p_id
    private String tabLabel;// 标题
    private SparseArrayCompat<HomeItem> itemMap = new SparseArrayCompat<>();// 按类型存放的列表条目
    /**
     * Holds every page loaded since the last refresh. It is cleared only once a refresh response
     * arrives, so a failed refresh keeps the old rows.
     */
    private List<ZlDataModel.ZlModel> dataList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.lay2)
    RelativeLayout lay2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fl1)
    FrameLayout fl1;
    /**
     * The 1-based page sent with the next list request. requestList(2) resets it to 1.
     */
    private int pageNo=1;
    private int loadMode;// 4上拉 2下拉
    /**
     * Set through the adapter's consumer in showData. While it is 0, the bar's alpha stays at 1.
     */
    private int scrollRange=0;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_zlsj;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        ((AtyEmpty) getActivity()).getSupportActionBar().hide();
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRefreshLayout.setEnableRefresh(true);
        // With automatic load-more off, the next page is requested only through the refresh
        // layout's load-more callback.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(RefreshEvent refreshLayout) {
                // The page is advanced before the request; a failed load-more steps it back.
                pageNo++;
                requestList(4);
            }

            @Override
            public void onRefresh(RefreshEvent refreshLayout) {
                requestList(2);
            }
        });
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem=lm.findFirstVisibleItemPosition();
                View view=lm.findViewByPosition(firstVisibleItem);
                // Once the first visible row is past row 0, the bar is shown fully opaque.
                if(firstVisibleItem>0){
                    lay2.setVisibility(View.VISIBLE);
                    lay2.setAlpha(1);
                }else if(firstVisibleItem==0&&view!=null){
                    // The bar appears only once row 0's top is above the threshold returned by
                    // DensityUtils.dip2px(-48f). Its alpha is then -top / scrollRange. For
                    // example, a top of -150 with a scrollRange of 300 gives an alpha of 0.5.
                    if(view.getTop()<DensityUtils.dip2px(-48f)){
                        lay2.setVisibility(View.VISIBLE);
                        float f=1;
                        if(scrollRange!=0){
                            f=(float)(-view.getTop())/scrollRange;
                        }
                        lay2.setAlpha(f);
                    }else{
                        // Otherwise row 0 is still mostly in view and the bar is hidden.
                        lay2.setVisibility(View.GONE);
                    }
                }
            }
        });
        fl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // The adapter gets the same itemMap instance, so later put and remove calls show up after
        // notifyDataSetChanged.
        adapter = createAdapter(itemMap);
        recycleView.setAdapter(adapter);
    }

    /** The list's adapter over the items by type; the column's article list (FragZlJdList) has its own header. */
    protected AdpZlJd createAdapter(SparseArrayCompat<HomeItem> itemMap) {
        return new AdpSj(getActivity(), itemMap, null);
    }
    @Override
    protected void loadData(Bundle bundle) {
        // The bundle must carry the "IT_ID" string that identifies which label to load.
        requestTabInfo(bundle.getString("IT_ID"));
    }

    private void requestTabInfo(String itfId) {
        FundApi.getZlTypeLabels(itfId)
                .compose(bindLifecycle())
                .compose(LoadingTransformers.loadingForFragment(this))
                .subscribe(new SilentCompleteObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ReqResult<ReqNetOpt>) o);
                    }

                    public void handleResult(ReqResult<ReqNetOpt> result) {
                       // With no label data the list is never requested, and productId stays
                       // unset.
                       if(result.mData==null){
                           lay2.setVisibility(View.VISIBLE);
                           return;
                       }
                        ZlTabModel dataModel=(ZlTabModel)result.mData;
                        productId = dataModel.p_id;
                        tabLabel = dataModel.label;
                        title.setText(tabLabel);
                        // Key 0 holds the label model, which the adapter renders above the list.
                        HomeItem item1 = new HomeItem(0, dataModel);
                        itemMap.put(0, item1);
                        // The first page is requested only here, after productId has been set from
                        // the label response.
                        requestList(2);
                    }

                    @Override
                    public void onError(Throwable e) {
                        HandleErrorMgr.handTradeErr(((WrapException) e), true);
                        lay2.setVisibility(View.VISIBLE);
                    }
                });
    }

    // type: 2下拉刷新（从第一页取） 4上拉加载
    private void requestList(int type) {
        // loadMode is kept in a field so the callbacks below know whether to clear the list (2) or
        // step the page back (4).
        loadMode=type;
        if (2 == type) {
            pageNo=1;
        }
        FundApi.getZlList(productId,pageNo+"",PAGE_SIZE+"")
                .compose(bindLifecycle())
                .compose(LoadingTransformers.loadingForFragment(this))
                .subscribe(new SilentCompleteObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ReqResult<ReqNetOpt>) o);
                    }

                    public void handleResult(ReqResult<ReqNetOpt> result) {
                        // The refresh and load-more indicators are stopped before the null check,
                        // so they end even when the response has no data.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.setLoadMoreFinished(false);
                        mRefreshLayout.finishLoadMore(100);
                        if(result.mData==null){
                            return;
                        }
                        if (loadMode==2) {
                            dataList.clear();
                        }
                        showData((ZlDataModel)result.mData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore(100);
                        if (loadMode==4) {
                            pageNo--;
                        }
                        HandleErrorMgr.handTradeErr(((WrapException) e), true);
                        lay2.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showData(ZlDataModel dataModel) {
        // An empty page adds no items and leaves load-more state as set in
        // handleResult.
        if(CollectionUtils.isEmpty(dataModel.data)){
            lay2.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            return;
        }
        dataList.addAll(dataModel.data);
        // A full multiple of PAGE_SIZE suggests more pages. For example, 20 rows after two pages
        // keeps load-more on, while a third page of 4 rows (24 in all) turns it off.
        if (dataList.size() % PAGE_SIZE == 0 && dataList.size() != 0) {
            mRefreshLayout.setLoadMoreFinished(false);
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setLoadMoreFinished(true);
            mRefreshLayout.finishLoadMore(0);
            mRefreshLayout.setEnableLoadMore(false);
        }
        HomeItem item2 = new HomeItem(4, dataList);
        itemMap.put(4, item2);
        // Footer is added only after a short page; a full page removes it.
        if(dataList.size()%PAGE_SIZE!=0){
            // The footer item carries the last page's model. It is removed again whenever the
            // total is a full multiple of PAGE_SIZE.
            HomeItem item3 = new HomeItem(5, dataModel);
            itemMap.put(5, item3);
        } else {
            itemMap.remove(5);
        }
        // The source tag and the scroll-range consumer are set again on every non-empty page
        // before the list is redrawn.
        adapter.setSourceTag(tabLabel);
        adapter.setClickConsumer(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                scrollRange=integer;
            }
        });
        adapter.notifyDataSetChanged();
    }

}
