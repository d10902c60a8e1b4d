/*
 * Loads the play records with a network request whose result comes back to onReqNetFinished on
 * this fragment. A refresh resets page to 1 and rebuilds dataList as the 30-day records followed
 * by the first page of older ones. Each load more raises page and appends only the next page of
 * older records. page, beforeLoaded and beforeTotal decide when load more is turned off, and
 * dataList is the list the adapter shows.
 */
package com.evlavo.fund.simu.headline.stsy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmStsyHistoryRecord;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视听播放历史 - 视频: the user's video play records (SIMU_V624_SMVAUDIOPLAYRECORDLIST, type "1", the
 * records' own code for a video), the last 30 days first, then the older ones page by page; a row
 * opens the video's page.
 */
public class FragSmStsyHisVideoList extends FragNewHbList implements IReqNetFinished {
    private static final int PAGE_START = 1;
    private static final int PAGE_SIZE = 20;
    private static final String TYPE_VIDEO = "1";

    /**
     * The page last asked for; it is raised before a load-more request and lowered back if that
     * request fails.
     */
    private int page = PAGE_START;
    private int beforeTotal;
    /**
     * How many older records have been appended since the last first-page response, for comparison
     * with beforeTotal.
     */
    private int beforeLoaded;
    /**
     * Given to the adapter when it is created, and passed again on each setItems call.
     */
    private final List<SmStsyHistoryRecord.StsyHisRecodeItem> dataList = new ArrayList<>();
    private HisAdapter mAdp;

    @Override
    public void loadData() {
        setRefreshMode(true, false);
    }

    @Override
    protected void initData(Bundle bundle) {
        mAdp = new HisAdapter(getActivity(), dataList);
        listView.setAdapter(mAdp);
        getExceptionLayout(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        requestData(2);
    }

    @Override
    public void onLoadMore() {
        requestData(4);
    }

    // 4 asks for the next page of older records, anything else reloads from the first page
    private void requestData(int requestType) {
        if (requestType == 4) {
            page++;
        } else {
            page = PAGE_START;
        }
        // The trailing 1 matches the handle type onReqNetFinished accepts; results with any other
        // handle type are dropped.
        SimuRequests.getPlayRecordList(UserCache.getCurrentUser().getHboneNo(), TYPE_VIDEO, String.valueOf(page),
                String.valueOf(PAGE_SIZE), 1, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (getActivity() == null || result.mReqOpt.getHandleType() != 1) {
            return;
        }
        getExceptionLayout(false);
        // Both the refresh and the load-more indicators are stopped, whichever one started this
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(0);
        if (result.isSuccess() && result.mData != null) {
            SmStsyHistoryRecord record = (SmStsyHistoryRecord) result.mData;
            // Only a first-page response clears the rows and the count of older records. The
            // 30-day records are added just then, so they stay at the top.
            if (page == PAGE_START) {
                dataList.clear();
                beforeLoaded = 0;
                if (record.getDataIn30DayList() != null) {
                    dataList.addAll(record.getDataIn30DayList());
                }
            }
            List<SmStsyHistoryRecord.StsyHisRecodeItem> before = record.getDataBeforeList();
            if (before != null) {
                dataList.addAll(before);
                beforeLoaded += before.size();
            }
            // A missing or unparsable total gives 0, which turns load more off.
            beforeTotal = NumberUtils.parseIntOrDefault(record.getBeforeTotalCount(), 0);
            // For example, with beforeTotal 45 and pages of 20, beforeLoaded goes 20, 40, 45. Load
            // more stays on after pages 1 and 2 and goes off after page 3. An empty older page
            // turns it off too.
            refreshLayout.setEnableLoadMore(!FormatUtils.isEmpty(before) && beforeLoaded < beforeTotal);
            mAdp.setItems(dataList, true);
        } else if (page > PAGE_START) {
            page--;
        }
        // The empty state is judged from dataList, not from this response, so old rows stay
        // visible after a failed request.
        if (dataList.size() > 0) {
            showEmptyLayout(false, false, false, false, false);
        } else {
            showEmptyInfo(0, "暂无播放记录", "");
            showEmptyLayout(true, true, false, false, false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SmStsyHistoryRecord.StsyHisRecodeItem item = (SmStsyHistoryRecord.StsyHisRecodeItem) parent.getItemAtPosition(position);
        if (item != null) {
            RouterHelper.launchFrag(getActivity(), "/web/FragWebView", BundleBuilder.createArgs("视频详情", "IT_URL", item.getUrl()));
        }
    }

    static class HisAdapter extends AdapterProvider<SmStsyHistoryRecord.StsyHisRecodeItem> {
        HisAdapter(Context context, List<SmStsyHistoryRecord.StsyHisRecodeItem> items) {
            super(context, items);
        }

        @Override
        protected View createView(int position, ViewGroup parent) {
            return mInflater.inflate(R.layout.sm_history_sound_item_layout, null);
        }

        @Override
        protected BaseViewHolder createViewHolder() {
            return new HisHolder();
        }
    }

    static class HisHolder extends BaseViewHolder<SmStsyHistoryRecord.StsyHisRecodeItem> {
        TextView title;
        TextView playTime;
        ImageView pic;

        @Override
        protected void initViews(View v, int position) {
            title = (TextView) v.findViewById(R.id.tv_sound_title);
            playTime = (TextView) v.findViewById(R.id.tv_sound_play_time);
            pic = (ImageView) v.findViewById(R.id.iv_sound_list_logo);
        }

        @Override
        protected void bindData(SmStsyHistoryRecord.StsyHisRecodeItem item, boolean isSelect) {
            // the same row text as the audio history's: the point reached, or a hint when none is kept
            title.setText(FormatUtils.orDefault(item.getTitle(), 0, "--"));
            // playTime is read as seconds and turned into milliseconds, for example "90" gives
            // 90000. A value that does not parse gives 0, and 0 or less shows the hint text
            // instead of a position.
            long interval = NumberUtils.parseGroupedLong(item.getPlayTime(), 0) * 1000L;
            if (interval <= 0) {
                playTime.setText("点击继续观看");
            } else {
                playTime.setText("观看至" + DateUtils.formatDuration(interval, true));
            }
            ImageLoader.load(item.getImgUrl(), pic);
        }
    }
}
