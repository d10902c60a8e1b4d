package com.evlavo.fund.simu.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.evlavo.fund.base.FragHbList;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.common.proto.SmVedioProto;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.main.head.adp.AdpSmHeadVideo;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;

import java.util.List;

/**
 * VideoListFrag
 */
public class FragSmVideoList extends FragHbList implements IReqNetFinished {
    private AdpSmHeadVideo adapter;

    private String categoryId;
    private boolean isSpecial;

    private int pageIndex = FIRST_PAGE;
    private static final int FIRST_PAGE = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        categoryId = getArguments().getString("");
        isSpecial = getArguments().getBoolean("IT_TYPE");
        adapter = new AdpSmHeadVideo(getActivity());
        listView.setAdapter(adapter);
        listView.setDividerHeight(DensityUtils.dip2px(10.0F));
        listView.setVisibility(View.GONE);
        getExceptionLayout(true);
        pageIndex = FIRST_PAGE;//重置页数
        requestVideoList();
    }


    @Override
    public void loadData() {
        setPullRefreshMode(true, true);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> response) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (response.mReqOpt.getHandleType() == FIRST_PAGE) {
            refreshLayout.finishRefresh();
            getExceptionLayout(false);
            if (response.isSuccess() && response.mData != null) {
                SmVedioProto.SmVedio mData = (SmVedioProto.SmVedio) response.mData;
                int pageSize = NumberUtils.parseInt(mData.getPageper(), 0);
                List<SmVedioProto.SmVedioProtoItem> dataArrayList = mData.getDataArrayList();
                if (dataArrayList == null || dataArrayList.size() == 0) {
                    if (pageIndex == FIRST_PAGE) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        setEmptyText("");
                        refreshLayout.setEnableLoad(false);
                    }
                    return;
                }
                pageIndex++;
                listView.setVisibility(View.VISIBLE);
                adapter.addItems(dataArrayList, true, true);
                emptyLayout.setVisibility(View.GONE);
                if (adapter.getCount() == pageSize) {
                    refreshLayout.setEnableLoad(false);
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_simu_text_hint, null);
                    if (listView.getFooterViewsCount() == 0) {
                        listView.addFooterView(view);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        super.onItemClick(adapterView, view, position, id);
        Object o = adapterView.getItemAtPosition(position);
        if (o != null) {
            SmVedioProto.SmVedioProtoItem item = (SmVedioProto.SmVedioProtoItem) o;
            RouterHelper.navigate(getActivity(), "/web/FragWebView", ActivityLauncher.buildArgs("", "IT_URL", item.getVedioUrl()), 0);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        pageIndex = FIRST_PAGE;
        if (adapter != null) {
            adapter.clear(true);
        }
        requestVideoList();
    }

    @Override
    public void onScrollLoad(AbsListView view, int scrollState) {
        super.onScrollLoad(view, scrollState);
        requestVideoList();
    }

    private void requestVideoList() {
        if (isSpecial) {
            SimuRequests.getVideoSelection(categoryId, pageIndex + "", "6", FIRST_PAGE, this);
        } else {
            SimuRequests.getVideoSelection(categoryId, pageIndex + "", "", FIRST_PAGE, this);
        }

    }
}
