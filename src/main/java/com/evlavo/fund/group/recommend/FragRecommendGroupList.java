/*
 * Shows a list of recommended groups under a header that holds two product cards, and fills both
 * from one network request. initData inflates and styles the header, caches its views in fields,
 * attaches the shared adapter, and starts loading only if the fragment is visible. loadGroupList
 * turns on the exception layout and sends the request tagged with REQ_TYPE_LIST. onReqNetFinished
 * turns that layout off, then fills the two cards and the list, or shows the empty state. Clicks
 * on the first card and the top image go through onXmlBtClick; the second card's click listener is
 * set again each time its data is bound.
 */
package com.evlavo.fund.group.recommend;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.entity.RecomGroupBean;
import com.evlavo.fund.entity.RecommendGroupList;
import com.evlavo.fund.group.recommend.tag.TagListAdapter;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.widgets.tag.TagLayout;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.ICommonProvider;

import java.util.LinkedList;
import java.util.List;

public class FragRecommendGroupList extends FragNewHbList implements IReqNetFinished {

    /**
     * Sent as the request's handle type and checked again in onReqNetFinished, so only responses
     * to this list request are handled there.
     */
    public static final int REQ_TYPE_LIST = 2;
    /**
     * Created only once, so calling initData again reuses the adapter and its items instead of
     * replacing them.
     */
    private RecommendGroupAdapter recommendAdapter;

    // 牛基宝优选（股基）
    private TextView tvReturn;
    private TextView tvReturnType;
    private TextView tvName;
    /**
     * Kept as a field because bindBondCard changes this card's visibility and click target on
     * every response.
     */
    private View qzxCard;
    private TagLayout fundTags;

    // 牛基宝全债型（债基）
    private TextView tvQzxReturn;
    private TextView tvQzxReturnType;
    private TextView tvQzxName;
    private TagLayout qzxTags;

    @Override
    protected void initData(Bundle bundle) {
        // Inflated with no parent because the view is added as a list header; the ListView
        // supplies its layout params.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.frag_recommend_group_list_head_new, null);
        View qyxCardView = headView.findViewById(R.id.cv_product_new);
        // Both cards get the same white rounded background with a 2dp radius; the buy button below
        // uses a 10dp radius.
        qyxCardView.setBackground(ShapeCreator.createRounded(ContextCompat.getColor(getContext(), R.color.white), DensityUtils.dip2px(2.0F)));
        qzxCard = headView.findViewById(R.id.cv_product_qzx);
        qzxCard.setBackground(ShapeCreator.createRounded(ContextCompat.getColor(getContext(), R.color.white), DensityUtils.dip2px(2.0F)));
        TextView tvBuy = headView.findViewById(R.id.tv_buy);
        tvBuy.setBackground(ShapeCreator.createRounded(ContextCompat.getColor(getContext(), R.color.cl_5a6efa), DensityUtils.dip2px(10.0F)));
        fundTags = headView.findViewById(R.id.tags);
        tvReturn = headView.findViewById(R.id.tv_return);
        tvReturnType = headView.findViewById(R.id.tv_return_type);
        tvName = headView.findViewById(R.id.tv_name);

        qzxTags = headView.findViewById(R.id.qzx_tags);
        tvQzxReturn = headView.findViewById(R.id.tv_qzx_return);
        tvQzxReturnType = headView.findViewById(R.id.tv_qzx_return_type);
        tvQzxName = headView.findViewById(R.id.tv_qzx_name);

        // Only the first card is wired here; the second card's listener needs the response data,
        // so bindBondCard sets it.
        qyxCardView.setOnClickListener(this::onXmlBtClick);
        headView.findViewById(R.id.iv_top).setOnClickListener(this::onXmlBtClick);
        // Added before setAdapter, which older ListView versions require for header views.
        listView.addHeaderView(headView);
        if (recommendAdapter == null) {
            recommendAdapter = new RecommendGroupAdapter(getActivity(), null);
        }
        listView.setAdapter(recommendAdapter);
        // When the fragment is not yet visible, no request is sent here and loading is left to
        // loadData.
        if (isVisible()) {
            loadGroupList();
        }
    }

    @Override
    public void loadData() {
        loadGroupList();
    }

    private void loadGroupList() {
        // Paired with getExceptionLayout(false) at the start of onReqNetFinished.
        getExceptionLayout(true);
        FundApi.getCompNjbList(REQ_TYPE_LIST, new NetCallback(this, this));
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the indicator and does not reload the list.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> resultData) {
        // The fragment is detached, so its views are not touched.
        if (getActivity() == null) {
            return;
        }
        // Turned off before the null check, so the state set by loadGroupList is cleared even when
        // there is no result.
        getExceptionLayout(false);
        if (resultData == null) {
            return;
        }
        if (resultData.mReqOpt.getHandleType() == REQ_TYPE_LIST) {
            if (resultData.isSuccess() && resultData.mData instanceof RecommendGroupList) {
                RecommendGroupList recommendGroupList = (RecommendGroupList) resultData.mData;
                // 牛基宝优选
                bindFundCard(recommendGroupList.yxzh);
                // 牛基宝全债型
                bindBondCard(recommendGroupList.yxzh2);
                // A null dataList leaves the items already shown in place, while the header cards
                // are still rebound.
                if (recommendGroupList.dataList != null) {
                    recommendAdapter.setItems(recommendGroupList.dataList, true);
                }
            } else {
                // A failed request, or data of another type, shows the empty layout with the
                // no-data text.
                showEmptyLayout(true, false, true, false, false);
                showEmptyInfo(0, getString(com.evlavo.fund.base.R.string.empty_no_data_style2), "");
            }
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        switch (v.getId()) {
            case R.id.cv_product_new:
                SharedPreferences sF = GlobalApp.getApp().getsF();
                // A missing preference defaults to "", which is not "1", so the native fragment
                // route runs. Only the stored value "1" opens the product page, passing the type
                // code at index 5, or "" when the array has five or fewer entries.
                if (StringUtils.isEqual((Object) sF.getString("Custom-Tzzh-isH5", ""), (Object) "1")) {
                    RouterManager.getInstance().getProvider(ICommonProvider.class).openPage(this, "TZZH_PRODUCT_DETAIL", null, null, AppConstants.tzzhTypeCodes.length > 5 ? AppConstants.tzzhTypeCodes[5] : "");
                } else {
                    RouterHelper.launchFrag(this, "/gm/FragNjbYxGroupDetail", null, 0);
                }
                break;
            case R.id.iv_top:
                PushHelper.show(getActivity(), "https://trade.fundapp.example/acs/mzt/njbjs2003/index.html");
                break;
        }
        // Every click, handled here or not, still goes to the base class, and its result is
        // returned.
        return super.onXmlBtClick(v);
    }

    // 牛基宝优选
    private void bindFundCard(RecomGroupBean njb) {
        // A null product leaves this card as it was; unlike bindBondCard, this card is never
        // hidden.
        if (njb == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        List<String> tags = new LinkedList<>();
        tags.add("100%全股");
        tags.add("建议持有3年以上");
        // Replaces any tags that came in the response with two fixed labels, so the list is never
        // empty here.
        njb.tags = tags;
        tvReturn.setText(RecommendGroupAdapter.formatChange(getContext(), njb.incomeValue));
        // Falls back to "--" when the income name has no usable value; the name below falls back
        // to a fixed product title.
        tvReturnType.setText(FormatUtils.valueOrDefault(njb.incomeName, 0, "--"));
        tvName.setText(FormatUtils.valueOrDefault(njb.zhmc, 0, "牛基宝优选股基组合"));
        if (njb.tags != null && !njb.tags.isEmpty()) {
            // A new adapter is built on every bind, and refresh() redraws the layout with it.
            TagListAdapter adapter = new TagListAdapter(njb.tags);
            fundTags.setTagAdapter(adapter);
            fundTags.refresh();
        } else {
            fundTags.setTagAdapter(null);
            fundTags.refresh();
        }
    }

    // 牛基宝全债型
    private void bindBondCard(RecomGroupBean qzx) {
        // Visibility is set before the null check, so a response without this product hides the
        // card.
        qzxCard.setVisibility(qzx == null ? View.GONE : View.VISIBLE);
        if (qzx == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        List<String> tags = new LinkedList<>();
        tags.add("100%债基");
        tags.add("建议持有3年以上");
        qzx.tags = tags;
        tvQzxReturn.setText(RecommendGroupAdapter.formatChange(getContext(), qzx.incomeValue));
        tvQzxReturnType.setText(FormatUtils.valueOrDefault(qzx.incomeName, 0, "--"));
        tvQzxName.setText(FormatUtils.valueOrDefault(qzx.zhmc, 0, "牛基宝<全债型>"));
        if (qzx.tags != null && !qzx.tags.isEmpty()) {
            TagListAdapter adapter = new TagListAdapter(qzx.tags);
            qzxTags.setTagAdapter(adapter);
            qzxTags.refresh();
        } else {
            qzxTags.setTagAdapter(null);
            qzxTags.refresh();
        }
        // The listener captures this response's qzx, so a later click opens the detail page with
        // its zhdm; the next response replaces the listener.
        qzxCard.setOnClickListener(v -> {
            RouterManager.getInstance().getProvider(ICommonProvider.class).openPage(this, "TZZH_PRODUCT_DETAIL", null, null, qzx.zhdm);
        });
    }
}
