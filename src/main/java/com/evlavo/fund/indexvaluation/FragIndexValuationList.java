/*
 * Shows one page of index valuations in a ListView with a filter header on top. initData reads the
 * list from its bundle and builds the header, adapter and dividers only when that list is
 * non-empty. Filter changes in the header come back through onStateChanged and re-filter the
 * adapter, and item clicks open the valuation detail route. Because the header takes ListView
 * position 0, every data index is offset by one from its ListView position.
 */
package com.evlavo.fund.indexvaluation;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.entity.IndexValuationEntity;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.lib.utils.ListUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class FragIndexValuationList extends AbsHbFrag
        implements AdapterView.OnItemClickListener, IndexValuationHeader.OnStateChangeListener {

    IndexValuationAdapter adapter;
    List<IndexValuationEntity.ResultValuationEntity> resultList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.listView)
    ListView mListView;

    @BindView(R.id.lay_progress)
    View mLayProgress;

    @BindView(R.id.rootView)
    CommonExceptionEmptyView mCommonExceptionEmptyView;

    private IndexValuationHeader header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_common_listview_layout;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // The empty view starts hidden and is shown only after filtering; pull-to-refresh and
        // load-more are both turned off.
        mCommonExceptionEmptyView.setVisibility(View.GONE);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mListView.setOnItemClickListener(this);
        // With no bundle or an empty list, no header or adapter is created, so the header listener
        // never fires and onItemClick returns early.
        if (savedInstanceState == null) {
            return;
        }
        resultList = (List<IndexValuationEntity.ResultValuationEntity>) savedInstanceState.getSerializable("IT_ENTITY");
        // The list comes from the bundle under IT_ENTITY, the key the pager uses for each page's
        // list.
        if (resultList == null || resultList.size() == 0) {
            return;
        }
        header = (IndexValuationHeader) LayoutInflater.from(getActivity()).inflate(R.layout.header_index_valuation, null);
        header.setListener(this);
        mListView.addHeaderView(header);
        adapter = new IndexValuationAdapter(getContext(), resultList);
        mListView.setDivider(new ColorDrawable(getResources().getColor(com.evlavo.fund.base.R.color.fd_horizontal_line)));
        mListView.setDividerHeight(1);
        mListView.setAdapter(adapter);
        // 第一个分页（全部）时，自动定位到指定的指数
        if (savedInstanceState.getInt("IT_ID") == 0) {
            // Only page 0 (the all page) scrolls; IT_ID is the page position that the pager sets.
            scrollToSelectedZsdm();
        }
    }

    /**
     * 根据共享数据中的指数代码，自动定位到对应的指数
     */
    private void scrollToSelectedZsdm() {
        ShareData shareData = ViewModels.of(getActivity(), ShareData.class);
        // Does nothing when there is no activity-scoped shared data, no shared code, or no rows.
        if (shareData == null || TextUtils.isEmpty(shareData.shareText) || CollectionUtils.isEmpty(resultList)) {
            return;
        }

        for (int i = 0; i < resultList.size(); i++) {
            if (StringUtils.isEqual((Object) shareData.shareText, (Object) resultList.get(i).getZsdm())) {
                // The +1 skips the header; for example, a match at data index 2 selects ListView
                // row 3.
                mListView.setSelection(i + 1);
                return;
            }
        }
    }

    /**
     * 跳转到估值详情页
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

        if (adapter == null) {
            return;
        }
        // Uses the adapter's current, possibly filtered, data so that positions match the rows on
        // screen.
        List<IndexValuationEntity.ResultValuationEntity> values = adapter.getData();
        // position 0是Header
        if (position == 0 || values == null || values.size() < 1) {
            return;
        }
        // position - 1 turns the ListView row into a data index because of the header.
        if (values.get(position - 1) == null) {
            return;
        }
        // Passes the row's name, code and type, together with the keys IT_VALUE_1 and IT_VALUE_2,
        // to BundleBuilder for the detail route.
        RouterHelper.launchFrag(this, "/gm/FragIndexValuationDetail", BundleBuilder.create(values.get(position - 1).getZsmc(), "IT_VALUE_1", values.get(position - 1).getZsdm(), "IT_VALUE_2", values.get(position - 1).getType()));

    }

    /**
     * 根据分类筛选指数估值列表
     *
     * @param state 分类类型，为空时显示全部
     */
    private void filterByType(String state) {
        if (TextUtils.isEmpty(state)) {
            // An empty state restores the unfiltered list. Filtering always starts from resultList
            // rather than from the adapter's current data, so successive filters do not stack.
            adapter.setData(resultList, true);
        } else {
            List<IndexValuationEntity.ResultValuationEntity> sublist = ListUtils.filterByProperty(resultList, IndexValuationEntity.ResultValuationEntity.class, "getType", state);
            adapter.setData(sublist, true);
        }
        // The empty tip appears whenever the filter leaves no rows.
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            showEmptyView(true);
        } else {
            showEmptyView(false);
        }
    }

    // 筛选状态改变时重新过滤列表
    @Override
    public void onStateChanged(String state) {
        filterByType(state);
    }

    public void resetPeOrPb() {
        if (header != null) {
            // Does nothing before the header exists, which is the case when the page has no data.
            header.setPeOrPb(false, false);
        }
    }

    private void showEmptyView(boolean show) {
        mCommonExceptionEmptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        // The tip text and style are set on every call, even when the view is being hidden.
        mCommonExceptionEmptyView.showViews(false, false, true, false);
        mCommonExceptionEmptyView.getmContent().setTextColor(getResources().getColor(R.color.cl_888888));
        mCommonExceptionEmptyView.setTips("", "当前筛选条件下暂无数据，请改变筛选条件后重试");
    }
}
