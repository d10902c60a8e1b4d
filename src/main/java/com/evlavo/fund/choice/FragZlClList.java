/*
 * Shows one sub-column's articles in a pull-to-refresh RecyclerView, 10 items a page. initView
 * reads the sub-column id and source tag and wires the pull-down and pull-up gestures. The first
 * load and both gestures go through requestList, whose answer reaches showPage. showPage merges
 * each page into dataList and hands the list to the adapter through the shared itemMap, adding a
 * bottom entry once no further page is expected.
 */
package com.evlavo.fund.choice;

import android.os.Bundle;
import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.choice.adp.AdpZlJd;
import com.evlavo.fund.choice.model.ZlDataModel;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshEvent;
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One sub-column's articles, a page of {@link FragZlClTab} (IT_ID the sub-column id, IT_NAME the
 * column's name, passed on as the links' source tag): the list of FragZlSjList without its header,
 * 10 a page, pulled down to reload and up for the next page.
 */
public class FragZlClList extends AbsHbFrag {

    private static final int PAGE_SIZE = 10;

    /**
     * The adapter's rows, keyed by view type: TYPE_ITEM holds the whole article list and
     * TYPE_BOTTOM the last model once paging ends. The adapter is built with this same map, so
     * changes here show after notifyDataSetChanged.
     */
    private final SparseArrayCompat<HomeItem> itemMap = new SparseArrayCompat<>();
    /**
     * Articles collected across pages; only a page-1 answer clears it.
     */
    private final List<ZlDataModel.ZlModel> dataList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private AdpZlJd adapter;
    private String subId;
    /**
     * The last page that loaded; load-more asks for pageNo + 1. A failed request leaves it
     * unchanged, so the next pull-up asks for the same page again.
     */
    private int pageNo = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_hb_recycler;
    }

    @Override
    protected void initView(View root, Bundle args) {
        // Without arguments the id and the source tag both fall back to an empty string.
        subId = args == null ? "" : args.getString("IT_ID");
        refreshLayout = root.findViewById(R.id.refresh_layout);
        RecyclerView list = root.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdpZlJd(getActivity(), itemMap, null);
        adapter.setSourceTag(args == null ? "" : args.getString("IT_NAME"));
        list.setAdapter(adapter);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(RefreshEvent event) {
                requestList(pageNo + 1);
            }

            @Override
            public void onRefresh(RefreshEvent event) {
                requestList(1);
            }
        });
    }

    @Override
    protected void initData(Bundle args) {
        requestList(1);
    }

    /**
     * The page number is captured for the callback, so showPage knows whether to replace or to
     * append. Both callbacks end the refresh and load-more animations, so the spinner stops
     * whichever gesture started the request.
     */
    private void requestList(int page) {
        FundApi.getZlList(subId, String.valueOf(page), String.valueOf(PAGE_SIZE))
                .compose(bindLifecycle())
                .subscribe(new SilentCompleteObserver() {
                    @Override
                    public void onNext(Object o) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        ReqResult<ReqNetOpt> result = (ReqResult<ReqNetOpt>) o;
                        // An answer whose data is not a ZlDataModel is dropped and the list stays
                        // as it was, though the spinners have already stopped.
                        if (result.mData instanceof ZlDataModel) {
                            showPage((ZlDataModel) result.mData, page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        HandleErrorMgr.handTradeErr(((WrapException) e), true);
                    }
                });
    }

    private void showPage(ZlDataModel model, int page) {
        pageNo = page;
        // Page 1 (first load or pull-down) replaces the list and removes any bottom entry left
        // from an earlier end of list.
        if (page == 1) {
            dataList.clear();
            itemMap.remove(AdpZlJd.TYPE_BOTTOM);
        }
        if (!CollectionUtils.isEmpty(model.data)) {
            dataList.addAll(model.data);
        }
        // A full page means there may be more. With 10 items, load-more stays on; with 7 items or
        // none, it turns off and the bottom row is added. If the total is an exact multiple of 10,
        // one more pull-up fetches an empty page before the end shows.
        boolean more = !CollectionUtils.isEmpty(model.data) && model.data.size() == PAGE_SIZE;
        refreshLayout.setEnableLoadMore(more);
        // The TYPE_ITEM entry is replaced each time by a new HomeItem around the same dataList.
        itemMap.put(AdpZlJd.TYPE_ITEM, new HomeItem<>(AdpZlJd.TYPE_ITEM, dataList));
        if (!more) {
            itemMap.put(AdpZlJd.TYPE_BOTTOM, new HomeItem<>(AdpZlJd.TYPE_BOTTOM, model));
        }
        adapter.notifyDataSetChanged();
    }
}
