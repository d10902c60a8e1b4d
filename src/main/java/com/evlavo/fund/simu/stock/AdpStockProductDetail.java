/*
 * Drives a RecyclerView that shows a stock-customised product's detail page as a fixed sequence of
 * sections: product header, fund description, organisation, leaders, video, investment notice and
 * risk text. onCreateViewHolder inflates a section layout for each view type. onBindHolder fills
 * that layout from the row's HomeItem data, casting the data to the entity the section expects.
 * Binding picks its branch by row position, so the list given to the constructor must put each
 * section at the index equal to its TYPE_ constant.
 */
package com.evlavo.fund.simu.stock;

import android.content.Context;
import android.support.v4.l.r;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.adapter.BaseRecyclerAdapter;
import com.evlavo.fund.base.adapter.BaseViewHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ItemHolder;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.image.ImageLoader;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuStockInvestor;
import com.evlavo.fund.simu.entity.SimuStockOrg;
import com.evlavo.fund.simu.entity.SimuStockProduct;
import com.evlavo.fund.simu.entity.SimuVideo;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SingleClickListener;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * 证券定制-产品详情
 */
public class AdpStockProductDetail extends BaseRecyclerAdapter {

    /**
     * These numbers serve both as view types and as the row indexes that onBindHolder switches on.
     */
    static final int TYPE_PRODUCT_INFO = 0;
    static final int TYPE_FUND_INFO = 1;
    static final int TYPE_ORG_INFO = 2;
    static final int TYPE_LEADER = 3;
    static final int TYPE_VIDEO = 4;
    static final int TYPE_INVEST_NOTICE = 5;
    static final int TYPE_RISK_INFO = 6;

    public AdpStockProductDetail(Context context, r<HomeItem> data) {
        super(context, data, null);
    }

    /**
     * A view type outside 0..6 matches no case and yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_PRODUCT_INFO:
                return new ProductInfoHolder(inflateView(parent, R.layout.lay_stock_product_info));
            case TYPE_FUND_INFO:
                return new FundInfoHolder(inflateView(parent, R.layout.lay_stock_product_fund_info));
            case TYPE_ORG_INFO:
                return new OrgInfoHolder(inflateView(parent, R.layout.lay_stock_product_organization));
            case TYPE_LEADER:
                return new LeaderHolder(inflateView(parent, R.layout.lay_stock_product_leader));
            case TYPE_VIDEO:
                return new VideoHolder(inflateView(parent, R.layout.lay_stock_product_video));
            case TYPE_INVEST_NOTICE:
                return new InvestHolder(inflateView(parent, R.layout.lay_stock_product_invest_notice));
            case TYPE_RISK_INFO:
                return new RiskInfoHolder(inflateView(parent, R.layout.lay_stock_risk_info));
        }
        return null;
    }

    /**
     * The switch compares the row position with the TYPE_ constants, so position 4 is cast to
     * VideoHolder and a holder of another class at that position would fail the cast. Position 6
     * (risk info) and any higher position get no binding. Rows that need data return early when
     * getData() is null.
     */
    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (position) {
            case TYPE_PRODUCT_INFO:
                ProductInfoHolder productInfoHolder = (ProductInfoHolder) holder;
                // The header is disabled before the null check, so even a row with no data ends up
                // disabled.
                productInfoHolder.viewProductItem.setEnabled(false);
                HomeItem item = mItems.a(position);
                if (item.getData() == null) {
                    return;
                }
                productInfoHolder.viewProductItem.setData((SimuStockProduct) item.getData());
                // With empty Hmdp text the recommendation block is hidden. Otherwise the text is
                // shown and Tjqsrq is converted from yyyyMMdd to yyyy-MM-dd before being shown
                // after the "推荐日期: " prefix.
                if (StringUtils.isEmpty(((SimuStockProduct) item.getData()).getHmdp())) {
                    productInfoHolder.layHmdp.setVisibility(View.GONE);
                } else {
                    productInfoHolder.layHmdp.setVisibility(View.VISIBLE);
                    productInfoHolder.tvDes.setText(((SimuStockProduct) item.getData()).getHmdp());
                    String date = DateUtils.formatDate(((SimuStockProduct) item.getData()).getTjqsrq(), "yyyyMMdd", "yyyy-MM-dd");
                    // An empty formatted date leaves tvDate's existing text unchanged.
                    if (!StringUtils.isEmpty(date)) {
                        productInfoHolder.tvDate.setText("推荐日期: " + date);
                    }
                }
                break;
            case TYPE_FUND_INFO:
                item = mItems.a(position);
                if (item.getData() == null) {
                    return;
                }

                final FundInfoHolder fundHolder = (FundInfoHolder) holder;
                fundHolder.tvFundInfo.setText(((SimuStockProduct) item.getData()).getJjjj());
                // A reused holder starts collapsed again.
                fundHolder.tvFundInfo.setMaxLines(3);
                fundHolder.tvExpand.setText("展开");
                // clearAnimation drops the fill-after rotation left by an earlier expand, so the
                // arrow returns to its unrotated state.
                fundHolder.ivExpand.clearAnimation();

                // The ellipsis check needs a laid-out TextView, so it runs after layout. An
                // ellipsized last line means the text is longer than three lines, and the expand
                // control is shown. getEllipsisCount counts only when the TextView has an
                // ellipsize mode set.
                fundHolder.tvFundInfo.post(new Runnable() {
                    @Override
                    public void run() {
                        if (fundHolder.tvFundInfo.getLayout().getEllipsisCount(fundHolder.tvFundInfo.getLineCount() - 1) > 0) {
                            fundHolder.layExpand.setVisibility(View.VISIBLE);
                        } else {
                            fundHolder.layExpand.setVisibility(View.GONE);
                        }
                    }
                });
                // The label text holds the state: "收起" means the text is currently expanded.
                // Collapsing rotates the arrow from 180 to 0 degrees and restores three lines.
                // Expanding rotates it from 0 to 180 and lifts the line limit.
                fundHolder.layExpand.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        Animation animation;
                        if (fundHolder.tvExpand.getText().equals("收起")) {
                            animation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            fundHolder.tvExpand.setText("展开");
                            fundHolder.tvFundInfo.setMaxLines(3);
                        } else {
                            animation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            fundHolder.tvExpand.setText("收起");
                            fundHolder.tvFundInfo.setMaxLines(Integer.MAX_VALUE);
                        }
                        // fillAfter keeps the arrow at its end angle once the 200 ms animation
                        // finishes, which is why each rebind clears it.
                        animation.setDuration(200);
                        animation.setFillAfter(true);
                        fundHolder.ivExpand.startAnimation(animation);
                    }
                });

                item = mItems.a(position);
                if (item.getData() == null) {
                    return;
                }
                fundHolder.tvFundInfo.setText(((SimuStockProduct) item.getData()).getJjjj());
                break;
            case TYPE_ORG_INFO:
                item = mItems.a(position);
                if (item.getData() == null) {
                    return;
                }
                ((OrgInfoHolder) holder).viewOrgItem.setData(((SimuStockOrg) item.getData()));
                break;
            case TYPE_LEADER:
                item = mItems.a(position);
                if (item.getData() == null) {
                    return;
                }
                LeaderHolder leaderHolder = (LeaderHolder) holder;
                // A new layout manager and CommonAdapter are created on every bind. The data is
                // cast to List<SimuStockInvestor>, and each investor is handed to the
                // StockInvestorItemView in its nested row.
                leaderHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                leaderHolder.recyclerView.setAdapter(new CommonAdapter<SimuStockInvestor>(mContext, R.layout.adp_stock_item_manager_layout, (List<SimuStockInvestor>) item.getData()) {
                    @Override
                    protected void bindItem(ItemHolder viewHolder, SimuStockInvestor data, int position) {
                        ((StockInvestorItemView) viewHolder.getView(R.id.lay_stock_home_people)).setData(data);
                    }
                });
                break;
            case TYPE_VIDEO:
                final HomeItem videoItem = mItems.a(position);
                if (videoItem.getData() == null) {
                    return;
                }
                VideoHolder videoHolder = (VideoHolder) holder;
                // The countdown bar is hidden on every bind that has data.
                videoHolder.layCountDown.setVisibility(View.GONE);
                videoHolder.tvTitle.setText(((SimuVideo) videoItem.getData()).getTitle());
                ImageLoader.display(((SimuVideo) videoItem.getData()).getMimgsmall(), videoHolder.ivPic);

                if (StringUtils.isEmpty(((SimuVideo) videoItem.getData()).getLabel())) {
                    ViewUtils.setVisibility(videoHolder.tvVideoLabel, View.GONE);
                } else {
                    ViewUtils.setVisibility(videoHolder.tvVideoLabel, View.VISIBLE);
                    videoHolder.tvVideoLabel.setText(((SimuVideo) videoItem.getData()).getLabel());
                }

                // The divider starts visible and is hidden when either the start time or the play
                // count is missing, so it shows only when both are present.
                ViewUtils.setVisibility(videoHolder.viewDiv, View.VISIBLE);
                if (StringUtils.isEmpty(((SimuVideo) videoItem.getData()).getStarttime())) {
                    ViewUtils.setVisibility(videoHolder.tvStartTime, View.GONE);
                    ViewUtils.setVisibility(videoHolder.viewDiv, View.GONE);
                } else {
                    ViewUtils.setVisibility(videoHolder.tvStartTime, View.VISIBLE);
                    // Starttime is parsed as yyyy-MM-dd HH:mm:ss and reformatted for display by
                    // DateUtils.formatDisplayTime.
                    String date2 = DateUtils.formatDisplayTime(DateUtils.parseDate(((SimuVideo) videoItem.getData()).getStarttime(), "yyyy-MM-dd HH:mm:ss"));
                    videoHolder.tvStartTime.setText(date2);
                }

                // Dianjinum falls back to 0, so a missing or non-numeric count acts like zero. For
                // example, 150 shows as "150次播放" and 12000 is capped to "9999+次播放". Zero or less
                // clears the text and hides the divider.
                int num = NumberUtils.parseInt(((SimuVideo) videoItem.getData()).getDianjinum(), 0);
                if (num > 0) {
                    String str = num + "次播放";
                    if (num > 9999) {
                        str = "9999+次播放";
                        videoHolder.tvPlayTimes.setText(str);
                    } else {
                        videoHolder.tvPlayTimes.setText(str);
                    }
                } else {
                    ViewUtils.setVisibility(videoHolder.viewDiv, View.GONE);
                    videoHolder.tvPlayTimes.setText("");
                }

                // The URL is read from the captured item when clicked, then passed to the app
                // router to open.
                videoHolder.layVideo.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        String url = ((SimuVideo) videoItem.getData()).getVedioUrl();
                        FundApp.getApp().getRouter().openUrl(mContext, url, null, true);
                    }
                });

                break;
            case TYPE_INVEST_NOTICE:
                // This row reads no data. Its click opens FragInvestNotice inside AtyEmpty, with
                // arguments built from "投资须知".
                InvestHolder investHolder = (InvestHolder) holder;
                investHolder.layInvestNotice.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        ActivityLauncher.launch(v.getContext(), AtyEmpty.class, FragInvestNotice.class.getName(), ActivityLauncher.buildArgs("投资须知", new Object[0]), 0);
                    }
                });
                break;
        }
    }


    /**
     * Holder for row 0: the product header view plus the recommendation block that is shown or
     * hidden as a whole through layHmdp.
     */
    static class ProductInfoHolder extends BaseViewHolder {
        @BindView(R.id.lay_header)
        StockProductItemView viewProductItem;
        @BindView(R.id.fl_hmdp)
        FrameLayout layHmdp;
        @BindView(R.id.tv_hbdp_date)
        TextView tvDate;
        @BindView(R.id.tv_hmdp)
        TextView tvDes;

        private ProductInfoHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for the fund description. The text in tvExpand doubles as the expanded or collapsed
     * state read by the click handler.
     */
    static class FundInfoHolder extends BaseViewHolder {

        @BindView(R.id.tv_fund_info)
        TextView tvFundInfo;
        @BindView(R.id.tv_expand)
        TextView tvExpand;
        @BindView(R.id.iv_expand)
        ImageView ivExpand;
        @BindView(R.id.lay_expand)
        LinearLayout layExpand;

        private FundInfoHolder(View view) {
            super(view);
        }
    }

    static class OrgInfoHolder extends BaseViewHolder {

        @BindView(R.id.lay_organization)
        StockOrgItemView viewOrgItem;

        private OrgInfoHolder(View view) {
            super(view);
        }
    }

    /**
     * Wraps a nested list; the adapter attaches its own layout manager and adapter on each bind.
     */
    static class LeaderHolder extends BaseViewHolder {

        @BindView(R.id.rc_leader)
        RecyclerView recyclerView;

        private LeaderHolder(View view) {
            super(view);
        }
    }

    static class VideoHolder extends BaseViewHolder {

        @BindView(R.id.lay_video)
        FrameLayout layVideo;
        @BindView(R.id.layout_simu_video_countdown)
        LinearLayout layCountDown;
        @BindView(R.id.iv_simu_video_pic)
        ImageView ivPic;
        @BindView(R.id.tv_simu_video_title)
        TextView tvTitle;
        @BindView(R.id.tv_simu_video_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_simu_video_play_time)
        TextView tvPlayTimes;
        @BindView(R.id.tv_simu_video_label)
        TextView tvVideoLabel;
        @BindView(R.id.tv_divide)
        View viewDiv;

        private VideoHolder(View view) {
            super(view);
        }
    }

    static class InvestHolder extends BaseViewHolder {

        @BindView(R.id.lay_invest_notice)
        LinearLayout layInvestNotice;

        private InvestHolder(View view) {
            super(view);
        }
    }

    /**
     * The risk-info row has no bound views and no branch in onBindHolder, so its layout appears
     * exactly as inflated.
     */
    private static class RiskInfoHolder extends BaseViewHolder {

        private RiskInfoHolder(View view) {
            super(view);
        }
    }
}
