/*
 * Requests the index-page data when the data step runs and copies its sections into the list the
 * adapter was given. It then shows either the list or the empty view, and the empty view carries a
 * message and a retry that requests again. Taps on entries come back to this fragment as the click
 * listener, which reads the entry from the view's tag.
 */
package com.evlavo.fund.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.entity.main.FundChoiceItem;
import com.evlavo.fund.entity.main.HomeDataListEntity;
import com.evlavo.fund.entity.main.HomeMessageEntity;
import com.evlavo.fund.main.adp.AdpHomeAllMoudleRecycleView;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部 (/gm/FragAllMoudle, opened by the "AllModule" push command): every section of the home page's
 * modules (MAIN_V640Z_INDEXPAGEZSJJQB), each a title over its entries, type "1" as product rows and the
 * others as an icon grid; tapping an entry opens its link.
 */
public class FragAllMoudle extends AbsHbFrag implements View.OnClickListener {

    /**
     * The request code sent with every load.
     */
    private static final int REQ_ALL_MODULE = 1;

    private RecyclerView recyclerView;
    private CommonExceptionEmptyView emptyView;
    private AdpHomeAllMoudleRecycleView adapter;
    /**
     * Handed to the adapter at creation, then changed only in place, each time followed by
     * notifyDataSetChanged.
     */
    private final List<HomeMessageEntity> sections = new ArrayList<>();

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_all_moudle;
    }

    @Override
    protected void initViews(View root, Bundle args) {
        recyclerView = root.findViewById(R.id.rv_all_moudle);
        emptyView = root.findViewById(R.id.rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdpHomeAllMoudleRecycleView(getContext(), sections, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle args) {
        load();
    }

    private void load() {
        // Sends the app's version name and routes the reply to onAllModule; the empty view's retry
        // calls this again.
        FundApi.getIndexPageData(SysUtils.getVersionName(getActivity()), REQ_ALL_MODULE, this::onAllModule);
    }

    private void onAllModule(ReqResult<ReqNetOpt> result) {
        // Without views the reply is dropped.
        if (recyclerView == null) {
            return;
        }
        // A null result, a failure or data of another type shows the server's error message when
        // it has one, else 请求失败.
        if (result == null || !result.isSuccess() || !(result.mData instanceof HomeDataListEntity)) {
            showEmpty(result != null && result.mErr != null && !StringUtils.isEmpty(result.mErr.getMessage())
                    ? result.mErr.getMessage() : "请求失败");
            return;
        }
        List<HomeMessageEntity> list = ((HomeDataListEntity) result.mData).getDataList();
        // The list is cleared before the null check, so a success with a null list empties the
        // page and shows 暂无内容.
        sections.clear();
        if (list != null) {
            sections.addAll(list);
        }
        adapter.notifyDataSetChanged();
        if (sections.isEmpty()) {
            showEmpty("暂无内容");
            return;
        }
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void showEmpty(String message) {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setDisplayState(false, true, false, true);
        emptyView.getmTitle().setText(message);
        // Each showEmpty resets the retry to load, which may show the list or this view once more.
        emptyView.setmRetryCallBack(this::load);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only a view tagged under TAG_KEY with a FundChoiceItem that has a non-empty link opens
        // anything; other taps are ignored.
        Object tag = v.getTag(AdpHomeAllMoudleRecycleView.TAG_KEY);
        if (tag instanceof FundChoiceItem && !StringUtils.isEmpty(((FundChoiceItem) tag).getUrlLink())) {
            PushHelper.show(v.getContext(), ((FundChoiceItem) tag).getUrlLink());
        }
    }
}
