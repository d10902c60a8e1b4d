package com.evlavo.fund.simu.main.head;

import android.app.Activity;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.FragLazyLoad;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.common.proto.SmVedioProto;
import com.evlavo.fund.base.widget.SpaceItemDecoration;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmFundTabItem;
import com.evlavo.fund.simu.main.head.adp.AdpSmHeadVideo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import html5.FragWebView;

import java.util.ArrayList;
import java.util.List;

public class FragSmHeadVideoList extends FragLazyLoad implements SwipeRefreshLayout.OnRefreshListener, HbSwipeRefreshLayout.OnScrollLoadListener, IReqNetFinished {

    @BindView(R.id.rl_empty)
    RelativeLayout mEmptyRl;
    @BindView(R.id.layout_progress)
    RelativeLayout mProgressRl;
    @BindView(R.id.hb_swip)
    HbSwipeRefreshLayout mSwipLayout;
    @BindView(R.id.lv_news)
    ListView mVideoLv;

    private CommonAdapter<SmFundTabItem> tabAdapter;
    private AdpSmHeadVideo videoAdapter;

    private RecyclerView recyclerView;
    private View headerView;

    private int pageIndex = 1;
    private String category = "opinion";
    private String keyword = "";
    private int pageSize = 20;

    private List<SmFundTabItem> tabItems;
    private String tabCode = "";
    private String[][] tabData = {
            {"", "5"},
            {"", "4"},
            {"", "6"},
            {"", "3"},
    };
    boolean autoSelectFirst = true;
    private int totalCount;

    private static final int LOAD_LIST_TYPE = 1;
    private int requestType = LOAD_LIST_TYPE;

    @Override
    public void onRefresh() {
        ViewUtils.setVisibility(mEmptyRl, View.GONE);
        requestData(2);
    }

    @Override
    public void onLazyLoad() {
        requestData(LOAD_LIST_TYPE);
    }

    private void requestData(int requestType) {
        this.requestType = requestType;
        // 加载更多(4)时保留当前页码，其余请求从第一页开始
        if (requestType != 4) {
            pageIndex = 1;
        }
        SimuRequests.getVideoSelection(tabCode, pageIndex + "", pageSize + "", LOAD_LIST_TYPE, this);
    }

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_sm_head_news;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        mSwipLayout.setChildView(getActivity(), mVideoLv);
        mSwipLayout.setColorSchemeColors(getResources().getColor(R.color.fd_highlight));
        mSwipLayout.setOnRefreshListener(this);
        mSwipLayout.setOnScrollLoadListener(this);
        mSwipLayout.setPullRefushMode(true, true);

        headerView = getActivity().getLayoutInflater().inflate(R.layout.frag_sm_head_news_header, null);
        recyclerView = (RecyclerView) headerView.findViewById(R.id.rc_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(15.0F), 0));

        mVideoLv.addHeaderView(headerView);
        mVideoLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object itemAtPosition = parent.getItemAtPosition(position);
                if (null != itemAtPosition) {

                    SmVedioProto.SmVedioProtoItem item = (SmVedioProto.SmVedioProtoItem) itemAtPosition;
                    ActivityLauncher.startFragment(getActivity(), AtyEmpty.class,
                            FragWebView.class.getName(),
                            ActivityLauncher.buildArgs("", "IT_URL", item.getVedioUrl()), 0);


                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tabItems = new ArrayList<>();
        int length = tabData.length;
        for (int i = 0; i < length; i++) {
            SmFundTabItem tabItem = new SmFundTabItem();
            tabItem.setTabName(tabData[i][0]);
            tabItem.setTabCode(tabData[i][1]);
            tabItems.add(tabItem);
        }
        setupTabs(tabItems);

        videoAdapter = new AdpSmHeadVideo(getActivity());
        mVideoLv.setAdapter(videoAdapter);
        mVideoLv.setDividerHeight(0);
        ViewUtils.setVisibility(mProgressRl, View.VISIBLE);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> response) {
        if (getActivity() == null) {
            return;
        }

        if (response.mReqOpt.getHandleType() == LOAD_LIST_TYPE) {
            ViewUtils.setVisibility(mProgressRl, View.GONE);
            mSwipLayout.refreshComplete();

            if (response.isSuccess() && null != response.mData) {
                SmVedioProto.SmVedio mData = (SmVedioProto.SmVedio) response.mData;
                totalCount = NumberUtils.parseInt(mData.getPageper(), 0);
                List<SmVedioProto.SmVedioProtoItem> dataList = mData
                        .getDataArrayList();
                pageIndex++;
                if (requestType == 4 && videoAdapter.getCount() != 0) {
                    videoAdapter.addItems(dataList, true, true);
                } else {
                    videoAdapter.setItems(dataList, true);
                }
                updateListState(dataList);
            } else {
                updateListState(null);
            }
        }
    }

    /**
     * 初始化tab选项卡
     *
     * @param list tab选项卡集合
     */
    private void setupTabs(final List<SmFundTabItem> list) {
        tabAdapter = new CommonAdapter<SmFundTabItem>(getActivity(), R.layout.item_sm_head_news_name, list) {
            @Override
            protected void convert(ViewHolder holder, final SmFundTabItem item, final int position) {
                final LinearLayout layout = (LinearLayout) holder.getView(R.id.ll_content);
                final TextView textView = (TextView) holder.getView(R.id.cb_title);

                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;
                int w = screenWidth - DensityUtils.dip2px(75.0F);

                ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                layoutParams.width = w / 4;
                layout.requestLayout();

                if (autoSelectFirst && position == 0) {
                    item.setSelect(true);
                    autoSelectFirst = false;
                }
                String tabName = item.getTabName();
                if (StringUtils.isEmpty(tabName)) {
                    holder.getView(R.id.cb_title).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.cb_title).setVisibility(View.VISIBLE);
                    holder.setText(R.id.cb_title, tabName);
                }
                if (item.isSelect()) {
                    layout.setBackgroundResource(R.drawable.bg_sm_headline_tab_checked);
                    textView.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_red));
                } else {
                    layout.setBackgroundResource(R.drawable.bg_sm_headline_tab);
                    textView.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_title));
                }
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!item.isSelect()) {
                            layout.setBackgroundResource(R.drawable.bg_sm_headline_tab_checked);
                            textView.setTextColor(((Activity) mContext).getResources().getColor(R.color.fd_red));
                            item.setSelect(true);
                        }
                        selectTab(item, list);
                    }
                });
            }
        };
        recyclerView.setAdapter(tabAdapter);
    }

    /**
     * tab选中状态变更，记录选中的tabCode并重新加载列表
     */
    private void selectTab(SmFundTabItem item, List<SmFundTabItem> fundTabItems) {
        if (null == item || StringUtils.isEmpty(item.getTabName())) {
            return;
        }
        for (SmFundTabItem item1 : fundTabItems) {
            if (null == item1 || StringUtils.isEmpty(item1.getTabName())) {
                continue;
            }
            if (item.getTabName().equals(item1.getTabName())) {
                item1.setSelect(true);
            } else {
                item1.setSelect(false);
            }
        }
        tabAdapter.notifyDataSetChanged();
        tabCode = item.getTabCode();
        pageIndex = 1;
        requestData(LOAD_LIST_TYPE);
    }

    /**
     * 更新列表状态，主要用于控制下拉刷新和加载布局的显示与隐藏
     */
    private void updateListState(List<SmVedioProto.SmVedioProtoItem> dataList) {
        if (videoAdapter.getCount() == totalCount) {
            mSwipLayout.setEnableLoad(false);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_simu_text_hint, null);
            // 防止重复添加底部提示
            if (mVideoLv.getFooterViewsCount() == 0) {
                mVideoLv.addFooterView(inflate);
            }
        }
        if (videoAdapter.getCount() == 0) {
            ViewUtils.setVisibility(mEmptyRl, View.VISIBLE);
            mSwipLayout.setEnableLoad(false);
        } else {
            ViewUtils.setVisibility(mEmptyRl, View.GONE);
            if (dataList == null || dataList.size() < pageSize) {
                mSwipLayout.setEnableLoad(false);
            }
            if (videoAdapter.getCount() < totalCount) {
                mSwipLayout.setPullRefushMode(true, true);
            }
        }
    }

    @Override
    public void onScrollLoad(AbsListView view, int scrollState) {
        requestData(4);
    }
}
