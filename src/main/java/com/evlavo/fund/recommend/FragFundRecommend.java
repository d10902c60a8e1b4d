/*
 * Shows recommended funds grouped by topic in a CollectionView inside a pull-to-refresh layout.
 * loadData and onRefresh request the list with a one-day cache. onRecommendLoaded turns each topic
 * that has funds into a group and records its fund count under the group's position. The fragment
 * is its own CollectionAdapter: createContainerView uses that count to inflate a header plus one
 * row per fund, and bindContainerView fills the title and then each row through bindFundItem.
 * onKeyBack reports how long the screen was open, bucketed from the startTime set in initView.
 */
package com.evlavo.fund.recommend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.datalib.request.FundDataRequests;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.widgets.CollectionView;
import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.widgets.MixTextView;
import com.evlavo.fund.widgets.CollectionAdapter;
import com.evlavo.lib.callback.DataChangeListener;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.TextSpanBuilder;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.net.error.ErrorTips;
import com.evlavo.wireless.entity.protobuf.HbRecommendFund50Proto;

import evlavo.android.palmfund.R;

import java.util.HashMap;
import java.util.Map;

public class FragFundRecommend extends BaseFragment implements  SwipeRefreshLayout.OnRefreshListener,HbSwipeRefreshLayout.OnScrollLoadListener,CollectionAdapter, DataChangeListener {

    @BindView(R.id.swip_refresh)
    HbSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty)
    TextView             mEmpty;
    @BindView(R.id.lay_progress)
    View                 mProgressLay;
    @BindView(com.umeng.R.id.listView)
    CollectionView       mCollectionView;  
    /**
     * Maps group position to fund count. onRecommendLoaded fills it before setting the adapter,
     * and createContainerView reads it, so each section index passed there must already be a key.
     */
    Map<Integer, Integer> fundCountByTopic = new HashMap<>();

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Refresh and load-more events both come back to this fragment. Only pull-to-refresh is
        // switched on, so onScrollLoad never has work.
        swipeRefreshLayout.setChildView(getActivity(), mCollectionView);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnScrollLoadListener(this);
        setSwipeEnabled(true, false);
        // Start point of the stay time that onKeyBack measures.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // The first load shows the full-screen progress and hides any earlier error text.
        setProgressVisible(true);
        mEmpty.setVisibility(View.GONE);
        // Uses cache mode 8 on the first load and 4 on pull-to-refresh; both use request id 1.
        loadRecommend(1, 8);
    }

    public void showRefreshing() {
        // Moves the spinner 25dp down before showing it.
        swipeRefreshLayout.setProgressViewOffset(false, 0, SysUtils.dip2px(getActivity(), 25));
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * 设置下拉刷新和加载更多
     * @param isRefresh
     * @param isLoad
     */
    public void setSwipeEnabled(boolean isRefresh, boolean isLoad) {
        // Each of the four flag pairs maps straight onto the two setters; initView passes (true,
        // false).
        if (!isRefresh && !isLoad) {
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setEnableLoad(false);
        } else if (isRefresh && isLoad) {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setEnableLoad(true);
        } else if (isRefresh) {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setEnableLoad(false);
        } else if (isLoad) {
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setEnableLoad(true);
        }
    }
    protected void setProgressVisible(boolean visible) {
        // Visibility is checked first so repeated calls leave the views alone. The empty text is
        // hidden only when the progress was not already visible.
        if (visible) {
            if (mProgressLay.getVisibility() != View.VISIBLE) {
                mProgressLay.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (mProgressLay.getVisibility() == View.VISIBLE) {
                mProgressLay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_recommend;
    }

    private void loadRecommend(int reqId, int cacheMode) {
        // Any other request id does nothing. 86400000 ms is a 24-hour cache time, and this
        // fragment is passed as the listener for the result.
        if (reqId == 1) {
            FundDataRequests.recommendFunds().setCache(86400000L, cacheMode).execute(reqId, this);
        }
    }

   @Override
    public void onRecommendLoaded(HttpResponse<RequestResult> hResp) {
        // Both the progress layout and the refresh spinner are cleared whether the request
        // succeeded or failed.
        setProgressVisible(false);
        swipeRefreshLayout.setRefreshing(false);

        if (hResp.isSuccess()) {
            CollectionView.DataSet collectionData = new CollectionView.DataSet();
            int headPosition = 0; //标题的位置，要作为标识
            for(HbRecommendFund50Proto.Recommend50TopicItem topicItem:
                    ((HbRecommendFund50Proto.HbRecommendFund50ProtoInfo)hResp.mData).getTopicItemArrayList()){
                // Topics with no funds are skipped and use no position, so positions stay
                // consecutive. Topics with 2, 0 and 3 funds become groups 0 and 1 with counts 2
                // and 3.
                if(topicItem.getFundArrayCount() > 0) {
                    CollectionView.Group topicData = new CollectionView.Group(headPosition);
                    topicData.setData(topicItem);
                    fundCountByTopic.put(headPosition, topicItem.getFundArrayCount());
                    headPosition = headPosition + 1;    //主题占一个位置，所以下一个主题位置+1
                    collectionData.addGroup(topicData);
                }
            }
            // The adapter is set only after fundCountByTopic is filled, because creating container
            // views reads it.
            mCollectionView.setCollectionAdapter(this);
            mCollectionView.updateData(collectionData, false);

        } else {
            // On failure the list data is not updated; the error is shown and the empty view
            // becomes visible with fixed text.
            ErrorTips.showError(hResp.mErr, true);
            ViewUtils.setVisibility(mEmpty, View.VISIBLE);
            mEmpty.setText("请求出错");
        }
    }

    @Override
    public boolean onKeyBack(boolean doment) {
        long time = System.currentTimeMillis();
        // Stay time in whole seconds, measured from when the view was initialised.
        time = (time - startTime) / 1000;
        String value = "";
        // Example: 45 seconds falls in "30-1分钟", and exactly 60 goes to "大于1分钟".
        if (time < 5) {
            value = "小于5秒";
        } else if (time >= 5 && time < 30) {
            value = "5-30秒";
        } else if (time >= 30 && time < 60) {
            value = "30-1分钟";
        } else {
            value = "大于1分钟";
        }

        AnalyticsHelper.trackEventVarargs(getActivity(), "EVLAVO_RECOMMEND_BACK", "stay_time", value);
        return super.onKeyBack(doment);
    }

    @Override
    public void onRefresh() {
        setProgressVisible(true);
        // Cache mode 4 here against 8 on the first load; the cache time is the same one day.
        loadRecommend(1, 4);
    }

    @Override
    public void onScrollLoad(AbsListView view, int scrollState) {

    }
        
    long startTime;

    @Override
    public View createHeaderView(Context context, int index, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.com_recommend_item_header, parent, false);
        return view;
    }

    @Override
    public void bindHeaderView(Context context, View view, int headerType, String NAME, Object data) { }

    @Override
    public View createContainerView(Context context, int section, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.com_recommend_item_container, parent, false);
        ViewGroup container = (ViewGroup) root.findViewById(R.id.recommend_container_contents);
        //add one head view
        inflater.inflate(R.layout.com_recommend_item_header, container, true);

        //add fund item view
        //推荐基金数
        int fundCount = fundCountByTopic.get(section);
        // Unboxing the stored count fails if the section was never put. A topic with 3 funds
        // yields 4 children: the header at index 0 and rows at 1 to 3, which is the layout
        // bindContainerView expects.
        for (int i = 0; i < fundCount; i++) {
            inflater.inflate(R.layout.com_recommend_item_content, container, true);
        }
        return root;
    }

    @Override
    public void bindContainerView(Context context, View view, int headerType, int section, int row, Object data) {
        HbRecommendFund50Proto.Recommend50TopicItem topicItem = (HbRecommendFund50Proto.Recommend50TopicItem)data;
        TextView headerTitleText = (TextView) view.findViewById(R.id.tv_public_fund_head_title);
        headerTitleText.setText(topicItem.getName());

        // The row count comes from the inflated children, not from the topic's fund list, so
        // getFundArray(i - 1) relies on the container having been built for this topic's fund
        // count.
        int childCount = ((ViewGroup)view.findViewById(R.id.recommend_container_contents)).getChildCount();
        ViewGroup container = (ViewGroup) view.findViewById(R.id.recommend_container_contents);
        // With 3 funds childCount is 4, so i runs from 1 to 3, reads items 0 to 2, and only i = 3
        // is flagged as last.
        for(int i = 1; i < childCount; i++){
            HbRecommendFund50Proto.Recommend50Item item = topicItem.getFundArray(i - 1);
            View childView = container.getChildAt(i);
            //第0个子视图是标题，基金从第1个子视图开始
            childView.setTag(item);
            bindFundItem(context, childView, headerType, item, i == childCount - 1,i);   //绑定主题下基金
        }

       


    }
  

    private void bindFundItem(Context context, View view, int arg1, Object data, boolean isLast,int pos) {

        HbRecommendFund50Proto.Recommend50Item recommend50Item = ((HbRecommendFund50Proto.Recommend50Item) data);
        MixTextView recommendFundReason = (MixTextView) view.findViewById(R.id.tv_fund_recommend_reason);
        TextView fundType = (TextView) view.findViewById(R.id.tv_fund_type);
        TextView fundIncomeRate = (TextView) view.findViewById(R.id.tv_fund_income_rate);
        TextView fundIncomeType = (TextView) view.findViewById(R.id.tv_fund_income_type);

        TextView fundName = (TextView) view.findViewById(R.id.tv_fund_name);
        View itemContainer = view.findViewById(R.id.ll_layout_fund_item);
        View lineHasPadding = view.findViewById(R.id.line_has_padding);
        // The first fund hides its padded divider line. When a topic has exactly one fund, that
        // row also gets the bottom background.
        if(pos==1){
            ViewUtils.setVisibility(lineHasPadding, View.GONE);
        }
        if(isLast) {
            itemContainer.setBackgroundResource(R.drawable.fd_bg_item_bottom);
        }
        // Each row gets a new listener that holds this fund item and the header type.
        itemContainer.setOnClickListener(new FundItemClickListener(this, recommend50Item, arg1));

        //收益值 接收到的值如果为空的 取不到 有可能是新发基金
        String incomeValue = recommend50Item.getIncomeValue();
        // With no income value the rate view shows "新发基金" in a fixed red and the type reads
        // "暂无收益". setColoredText runs first, and setText then replaces its "--" text.
        if(StrUtils.isEmpty(incomeValue)){
            FormatUtils.setColoredText( fundIncomeRate,  null,"--",  true);
            fundIncomeRate.setText("新发基金");
            fundIncomeRate.setTextColor(0xFFF14A51);
            fundIncomeType.setText("暂无收益");
        }else {
            //包含百分号 % 时，分段设置字号
            int firstIndex = incomeValue.lastIndexOf('%');
            String incomeValueNew=incomeValue;
            if(firstIndex !=-1){
                incomeValueNew = incomeValue.substring(0, firstIndex);
                TextSpanBuilder ss =      new TextSpanBuilder(incomeValue).setTextSize(0,firstIndex+1 ,26,true)
                        .setTextSize(firstIndex ,incomeValue.length(),14,true);
                ss.applyTo(fundIncomeRate);
            }else {
                // Without '%' the raw value is shown without size spans and is used whole for the
                // color.
                fundIncomeRate.setText(incomeValue);
            }
            FormatUtils.applyIncreaseColor(fundIncomeRate, incomeValueNew);
            fundIncomeType.setText(FormatUtils.formatValue(recommend50Item.getIncomeType(), 0, "暂无数据"));
        }
        //基金代码和类型
        if(!StrUtils.isEmpty(recommend50Item.getFundType())){
            // The type code is looked up in FundClassTypes, and its display name is appended after
            // the bracketed fund code.
            FundClassTypes.FundTypeInfo fInfo = FundClassTypes.getInstance().getTypeInfo(recommend50Item.getFundType());
            fundType.setText("(" + recommend50Item.getFundCode() + ")"+fInfo.FundName);
        } else {
            fundType.setText("(" + recommend50Item.getFundCode() + ")" + "暂无数据");
        }
        //名称
        fundName.setText(FormatUtils.formatValue(recommend50Item.getFundName(), 0, "暂无数据"));
        //推荐原因
        String recommend = recommend50Item.getRecommendReason();
        // An empty reason leaves the view's earlier content as it was.
        if(!TextUtils.isEmpty(recommend)) {

            StringBuilder stringBuilder = new StringBuilder();
            // The first three characters are placeholders that the image span below replaces with
            // the message icon; two spaces then separate the icon from the reason.
            stringBuilder.append("@@@  ").append(recommend);

            Drawable drawable = getResources().getDrawable(R.drawable.ic_message);
            // ImageSpan draws the drawable within its bounds, so they are set to its intrinsic
            // size first.
            drawable.setBounds(0, 0,
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());

            SpannableString message = new SpannableString(stringBuilder);
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            // Span 0 to 3 covers exactly the "@@@" prefix, and INCLUSIVE_EXCLUSIVE keeps it from
            // growing at its end.
            message.setSpan(span, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            recommendFundReason.setMText(message);
            recommendFundReason.setTextColor(Color.parseColor("#888888"));
            recommendFundReason.invalidate();
        }

    }
}
