package com.evlavo.fund.simu.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.evlavo.fund.base.FragHbList;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.common.proto.SmVedioProto;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.adapter.AdpSmVideo;
import com.evlavo.fund.simu.SimuManagerRequest;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;

import java.util.List;

/**
 * VideoListFrag
 */
public class FragSmVideoList extends FragHbList implements DataCallback {
    private AdpSmVideo adapter;

    private String categoryId;
    private boolean isSpecial;

    private int pageIndex = FIRST_PAGE;
    private static final int FIRST_PAGE = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        categoryId = getArguments().getString("");
        isSpecial = getArguments().getBoolean("IT_TYPE");
        adapter = new AdpSmVideo(getActivity());
        mListView.setAdapter(adapter);
        mListView.setDividerHeight(DensityUtils.dip2px(10.0F));
        mListView.setVisibility(View.GONE);
        showProgress(true);
        pageIndex = FIRST_PAGE;//重置页数
        requestVideoList();
    }


    @Override
    public void onRetry() {
        startLoad(true, true);
    }

    @Override
    public void handleResponse(ResponseData<ResponseBean> response) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (response.mReqOpt.getHandleType() == FIRST_PAGE) {
            mPageStatus.finishLoad();
            showProgress(false);
            if (response.isSuccess() && response.mData != null) {
                SmVedioProto.SmVedio mData = (SmVedioProto.SmVedio) response.mData;
                int pageSize = NumberUtils.parseInt(mData.getPageper(), 0);
                List<SmVedioProto.SmVedioProtoItem> dataArrayList = mData.getDataArrayList();
                if (dataArrayList == null || dataArrayList.size() == 0) {
                    if (pageIndex == FIRST_PAGE) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        setEmptyHint("");
                        mPageStatus.setNoMore();
                    }
                    return;
                }
                pageIndex++;
                mListView.setVisibility(View.VISIBLE);
                adapter.updateItems(dataArrayList, true, true);
                mEmptyView.setVisibility(View.GONE);
                if (adapter.getCount() == pageSize) {
                    mPageStatus.setNoMore();
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_simu_text_hint, null);
                    if (mListView.getFooterViewsCount() == 0) {
                        mListView.addFooterView(view);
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
            FundApp.getApp().getRouter().startWeb(getActivity(), ActivityLauncher.buildArgs("", "IT_URL", item.getVedioUrl()), 0,
                    null, 16384);
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        pageIndex = FIRST_PAGE;
        if (adapter != null) {
            adapter.clearItems();
        }
        requestVideoList();
    }

    @Override
    public void onLoadMore(AbsListView view, int scrollState) {
        super.onLoadMore(view, scrollState);
        requestVideoList();
    }

    private void requestVideoList() {
        if (isSpecial) {
            SimuManagerRequest.reqTopicVideoList(categoryId, pageIndex + "", "6")
                    .execute(FIRST_PAGE, this);
        } else {
            SimuManagerRequest.reqVideoList(categoryId, pageIndex + "", "")
                    .execute(FIRST_PAGE, this);
        }

    }
}
