/*
 * Paged list of content related to the id in "IT_FROM", which can be filtered to all, one type or
 * the other type by three toggle buttons. requestList sends the request for the current type and
 * page: a first load or refresh restarts at page 1, while load-more asks for the next page.
 * onReqNetFinished either appends or replaces the items, updates the two type counts and uses
 * updateFooter to decide whether more pages can be loaded. Changing the type triggers a refresh so
 * the list is fetched again from page 1.
 */
package com.evlavo.fund.simu.archive.relative;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.common.information.InfoHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmHeadNewest;
import com.evlavo.fund.simu.entity.SmHeadNewestItem;
import com.evlavo.fund.simu.headline.HeadlineNavigator;
import com.evlavo.fund.simu.headline.adp.SmHeadNewestAdapter;
import com.evlavo.lib.utils.NumberUtils;

import java.util.List;

public class FragSmArticleList extends FragNewHbList implements IReqNetFinished {

    /**
     * Type key sent with each request; the index matches the position given to switchType, in the
     * button order all, video, article.
     */
    private static final String[] TYPE_KEYS = new String[]{"", "sp", "zx"};

    @BindView(R.id.tv_type_all)
    TextView mTvTypeAll;
    @BindView(R.id.tv_type_video)
    TextView mTvTypeVideo;
    @BindView(R.id.tv_type_article)
    TextView mTvTypeArticle;

    /**
     * Page to request next, counting from 1; it goes up by one after each successful response and
     * is reset to 1 for any request other than load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private static final int REQUEST_LIST = 1;
    /**
     * Kept until the response arrives so onReqNetFinished knows whether to append (4) or replace
     * (1 or 2).
     */
    private int requestType = 1;// 请求类型 1首次请求，2下拉刷新，4加载更多

    private SmHeadNewestAdapter adapter;
    private String fromId;
    private String currentType = TYPE_KEYS[0];

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_article_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The bundle is dereferenced with no null check, so this fragment must be created with
        // arguments.
        fromId = savedInstanceState.getString("IT_FROM");
        listView.setDivider(null);
        adapter = new SmHeadNewestAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        getExceptionLayout(true);
        requestList(REQUEST_LIST);
    }

    /**
     * Example: the first load asks for page 1 and success moves pageIndex to 2; two load-mores
     * then ask for pages 2 and 3; a refresh goes back to page 1.
     */
    private void requestList(int type) {
        requestType = type;
        if (requestType != 4) {
            pageIndex = 1;
        }
        SimuRequests.getRelatedContent(fromId, currentType, "" + pageIndex, "" + pageSize, REQUEST_LIST, this);
    }

    public void reloadList() {
        loadData();
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (getActivity() == null) {
            return;
        }
        if (result.mReqOpt.getHandleType() == REQUEST_LIST) {
            // Both loading states are ended and "no more data" is cleared on every response, so
            // updateFooter can set the footer again from scratch.
            getExceptionLayout(false);
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh(100);
            if (result.isSuccess() && result.mData != null) {
                SmHeadNewest data = (SmHeadNewest) result.mData;
                int total = NumberUtils.parseIntOrDefault(data.getTotalCount(), 0);
                List<SmHeadNewestItem> list = data.getDataList();
                // pageIndex moves on only after a successful response, so a failed load-more asks
                // for the same page again.
                pageIndex++;
                // Items are appended only for a load-more onto a list that is not empty; otherwise
                // they replace the list, the type counts are updated and the view scrolls to the
                // top.
                if (requestType == 4 && adapter.getCount() != 0) {
                    adapter.addItems(list, true, true);
                } else {
                    adapter.setItems(list, true);
                    // A count that is missing or unparsable is shown as 0.
                    mTvTypeVideo.setText("视频(" + NumberUtils.parseIntOrDefault(data.getSpCount(), 0) + ")");
                    mTvTypeArticle.setText("资讯(" + NumberUtils.parseIntOrDefault(data.getZxCount(), 0) + ")");
                    listView.setSelection(0);
                }
                updateFooter(list, total);
            }
            // The empty message is shown after any response that leaves the adapter empty,
            // including a failed one.
            if (adapter.getCount() == 0) {
                showMessageView("暂无数据", getResources().getDrawable(R.drawable.materials_empty));
            }
        }
    }

    /**
     * More pages are allowed only while the last page was not empty and fewer than total items are
     * shown. Example with total 45 and pages of 20: 20 and then 40 allow more; the third page
     * brings 45 and turns load-more off.
     */
    private void updateFooter(List<SmHeadNewestItem> list, int total) {
        if (adapter.getCount() == 0) {
            refreshLayout.setNoMoreData(true);
            refreshLayout.setEnableLoadMore(false);
        } else if (list != null && list.size() != 0 && adapter.getCount() < total) {// 是否还有更多数据
            refreshLayout.setEnableLoadMore(true);
        } else {// 没有更多了
            refreshLayout.setNoMoreData(true);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        SmHeadNewestItem item = (SmHeadNewestItem) parent.getItemAtPosition(position);
        HeadlineNavigator.INSTANCE.openItem(getActivity(), item);
        InfoHelper.recordAnalysis(item.getId(), item.getSourceType());
    }

    @Override
    public void onRefresh() {
        requestList(2);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        requestList(4);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_type_all) {
            switchType(0);

        } else if (i == R.id.tv_type_video) {
            switchType(1);

        } else if (i == R.id.tv_type_article) {
            switchType(2);

        }
        return super.onXmlBtClick(v);
    }

    /**
     * currentType is set before the refresh starts, so the refresh request already uses the new
     * type.
     */
    private void switchType(int pos) {
        currentType = TYPE_KEYS[pos];
        refreshLayout.autoRefresh(200);
        // The chosen button turns red on a light red background and the other two turn gray.
        switch (pos) {
            case 0:
                mTvTypeAll.setTextColor(getResources().getColor(R.color.cl_sm_eb4547));
                mTvTypeAll.setBackgroundResource(R.drawable.bg_rectangle_red_light_round);
                mTvTypeVideo.setTextColor(getResources().getColor(R.color.cl_sm_title));
                mTvTypeVideo.setBackgroundResource(R.drawable.bg_gray_round_ecedef);
                mTvTypeArticle.setTextColor(getResources().getColor(R.color.cl_sm_title));
                mTvTypeArticle.setBackgroundResource(R.drawable.bg_gray_round_ecedef);
                break;
            case 1:
                mTvTypeAll.setTextColor(getResources().getColor(R.color.cl_sm_title));
                mTvTypeAll.setBackgroundResource(R.drawable.bg_gray_round_ecedef);
                mTvTypeVideo.setTextColor(getResources().getColor(R.color.cl_sm_eb4547));
                mTvTypeVideo.setBackgroundResource(R.drawable.bg_rectangle_red_light_round);
                mTvTypeArticle.setTextColor(getResources().getColor(R.color.cl_sm_title));
                mTvTypeArticle.setBackgroundResource(R.drawable.bg_gray_round_ecedef);
                break;
            case 2:
                mTvTypeAll.setTextColor(getResources().getColor(R.color.cl_sm_title));
                mTvTypeAll.setBackgroundResource(R.drawable.bg_gray_round_ecedef);
                mTvTypeVideo.setTextColor(getResources().getColor(R.color.cl_sm_title));
                mTvTypeVideo.setBackgroundResource(R.drawable.bg_gray_round_ecedef);
                mTvTypeArticle.setTextColor(getResources().getColor(R.color.cl_sm_eb4547));
                mTvTypeArticle.setBackgroundResource(R.drawable.bg_rectangle_red_light_round);
                break;
        }
    }
}
