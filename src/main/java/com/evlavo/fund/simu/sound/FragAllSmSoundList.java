/*
 * Shows a paged list of audio items for the type id passed in the arguments, with pull-to-refresh
 * and load-more. Each request is issued with handle type REQUEST_TYPE_REFRESH, and the requestType
 * field records whether the response should replace the list or be appended to it. pageIndex
 * advances after each successful response, and a page shorter than pageSize turns off further
 * loading. Tapping an item opens its details screen, and the menu offers a share action.
 */
package com.evlavo.fund.simu.sound;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SimuAllSound;
import com.evlavo.fund.simu.entity.SimuSoundItem;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.share.entity.ShareEntity;

import java.util.List;

/**
 * 全部语音的列表
 *
 */
public class FragAllSmSoundList extends FragNewHbList implements IReqNetFinished {
    /**
     * Handle type sent with every request. onReqNetFinished ignores responses that carry any other
     * type.
     */
    private static final int REQUEST_TYPE_REFRESH = 1;
    private SoundTopicAdapter adapter;
    /**
     * One-based page to request next. It is reset to 1 for fresh loads and increased by one after
     * each successful response.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private String soundTypeId = "";
    /**
     * Kind of the latest request: 1 for the first load, 2 for pull-to-refresh, 4 for load-more.
     */
    private int requestType = REQUEST_TYPE_REFRESH;

    @Override public void setupPullMode() {
        setRefreshMode(true, true);
    }

    @Override protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Requires arguments to be set. getArguments() returning null would throw here.
        soundTypeId = getArguments().getString("IT_ID");
        // Keeps an existing adapter, so a re-run of initData reuses it instead of creating a new
        // one.
        if (adapter == null) {
            adapter = new SoundTopicAdapter(getActivity(), null);
        }
        listView.setAdapter(adapter);
        getExceptionLayout(true);//显示全页的进度条
        requestSounds(REQUEST_TYPE_REFRESH);
    }

    /**
     * For example, after two successful pages pageIndex is 3. Load-more (4) then asks for page 3,
     * while refresh (2) goes back to page 1.
     */
    private void requestSounds(int type) {
        requestType = type;
        // 4 keeps the current page so the next page is appended
        if (type != 4) {
            pageIndex = 1;
        }
        // The handle type is always REQUEST_TYPE_REFRESH. Replace versus append is decided later
        // from requestType, not from the response.
        SimuRequests.getAudioList(soundTypeId, "" + pageIndex, "" + pageSize, REQUEST_TYPE_REFRESH, this);
    }


    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_share, menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            Bitmap shareIcon = BitmapFactory.decodeResource(getResources(), R.drawable.share_icon_100);
            ShareEntity entity = new ShareEntity("聪明投资者都在听的\"臻知灼见\"",
                    "衡信十年磨砺特别呈现，基金大佬大集结，为您呈现最新最有趣的私募资讯和独家评论。", "https://m.fundsite.example/trust/product/", shareIcon);
            FundApp.getApp().getShareHelper().share(getActivity(), entity, null, "音频首页", shareIcon, 1);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onRefresh() {
        super.onRefresh();
        requestSounds(2);
    }

    @Override public void onLoadMore() {
        super.onLoadMore();
        requestSounds(4);
    }

    @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        super.onItemClick(adapterView, view, position, id);
        SimuSoundItem item = (SimuSoundItem) adapterView.getItemAtPosition(position);
        if (item != null) {
            ActivityLauncher.startFrag(this, AtyEmpty.class, FragSoundDetails.class.getName(),
                    ActivityLauncher.buildArgs(item.getSubName(), "IT_ID", item.getProgramId()), 0);
        }
    }

    @Override public void onReqNetFinished(ReqResult<ReqNetOpt> rspData) {
        // The fragment is detached, so the response is dropped before any view is touched.
        if (getActivity() == null) {
            return;
        }
        if (rspData.mReqOpt.getHandleType() == REQUEST_TYPE_REFRESH) {
            // The loading indicators stop and the no-more-data flag is cleared whether the request
            // succeeded or failed.
            getExceptionLayout(false);
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore(100);
            if (rspData.isSuccess() && rspData.mData != null) {
                SimuAllSound simuSoundRcyview = (SimuAllSound) rspData.mData;
                List<SimuSoundItem> soundList = simuSoundRcyview.getSoundList();
                pageIndex++;
                // Appends only when loading more onto a non-empty list. A first load, a refresh,
                // or a load-more on an empty list replaces the items.
                if (requestType == 4 && adapter.getCount() != 0) {
                    adapter.addItems(soundList, true, true);
                } else {
                    adapter.setItems(soundList, true);
                }
                updateEmptyState(soundList);
            } else {
                // A failure counts as a short page: the empty layout shows if nothing is loaded,
                // otherwise load-more is turned off.
                updateEmptyState((List<SimuSoundItem>) null);
            }

        }
    }

    private void updateEmptyState(List<SimuSoundItem> soundList) {
        if (adapter.getCount() == 0) {
            showEmptyLayout(true, false, true, false, false);
            showEmptyInfo(0, getString(com.evlavo.fund.base.R.string.empty_no_data_style2), "");
        } else {
            ViewUtils.setVisibility(emptyLayout, View.GONE);
            // With pageSize 20, a page of 15 items means the end is reached, so load-more is
            // disabled. A full page of 20 keeps it enabled.
            if (soundList == null || soundList.size() < pageSize) {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }
    }
}
