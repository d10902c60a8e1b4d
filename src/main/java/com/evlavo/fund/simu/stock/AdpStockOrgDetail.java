/*
 * Feeds a RecyclerView whose rows are a fixed set of sections: a SimuStockOrg info header, raised
 * funds, leaders, history funds, star items, a video, and a RISK_INFO_TYPE row. onCreateViewHolder
 * maps each type constant to a layout and a holder. onBindItem then hands that holder to the
 * binder for the same constant, taking the row's position as the constant. Each binder reads a
 * HomeItem from the inherited items and returns early when getData() is null. The list sections
 * cast the data to a List and install a nested CommonAdapter with a vertical LinearLayoutManager;
 * the org info and video sections fill their views directly.
 */
package com.evlavo.fund.simu.stock;

import android.content.Context;
import android.os.Bundle;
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
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.utils.DataFormatter;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.ImageLoaderHelper;
import com.evlavo.fund.common.widget.ExpandTextView;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuStockHistoryProduct;
import com.evlavo.fund.simu.entity.SimuStockInvestor;
import com.evlavo.fund.simu.entity.SimuStockOrg;
import com.evlavo.fund.simu.entity.SimuStockProduct;
import com.evlavo.fund.simu.entity.SimuStockStarItem;
import com.evlavo.fund.simu.entity.SimuVideo;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SingleClickListener;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class AdpStockOrgDetail extends BaseRecyclerAdapter {

    /**
     * These constants act as view types and also, in onBindItem and onBindVideo, as row positions,
     * so row n must hold the section of type n.
     */
    static final int ORG_INFO_TYPE = 0;
    static final int RAISE_FUNDS_TYPE = 1;
    static final int LEADER_TYPE = 2;
    static final int HISTORY_FUNDS_TYPE = 3;
    static final int STAR_ITEM_TYPE = 4;
    static final int VIDEO_TYPE = 5;
    static final int RISK_INFO_TYPE = 6;


    /**
     * datas goes straight to BaseRecyclerAdapter with null as the third argument; the binders
     * later read rows through the inherited items field.
     */
    public AdpStockOrgDetail(Context context, r<HomeItem> datas) {
        super(context, datas, null);
    }


    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is on position, not on the view type, so each cast holds only while the
        // position equals the row's type constant; a mismatch throws ClassCastException. Position
        // 6 (RISK_INFO_TYPE) and any higher position fall through with nothing bound.
        switch (position) {
            case ORG_INFO_TYPE:
                onBindOrgInfo((OrgInfoHolder) holder, position);
                break;
            case RAISE_FUNDS_TYPE:
                onBindRaiseFunds((RaiseFundsHolder) holder, position);
                break;
            case LEADER_TYPE:
                onBindLeader((LeaderHolder) holder, position);
                break;
            case HISTORY_FUNDS_TYPE:
                onBindHistoryProduct((HistoryFundsHolder) holder, position);
                break;
            case STAR_ITEM_TYPE:
                onBindStarItem((StarItemHolder) holder, position);
                break;
            case VIDEO_TYPE:
                // The video binder takes no position and reads index VIDEO_TYPE itself.
                onBindVideo((VideoHolder) holder);
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType outside the seven constants returns null, so every type reported for a row
        // must be one of 0 to 6.
        switch (viewType) {
            case ORG_INFO_TYPE:
                return new OrgInfoHolder(inflate(parent, R.layout.lay_stock_org_info));
            case RAISE_FUNDS_TYPE:
                return new RaiseFundsHolder(inflate(parent, R.layout.lay_stock_raise_funds));
            case LEADER_TYPE:
                return new LeaderHolder(inflate(parent, R.layout.lay_stock_product_leader));
            case HISTORY_FUNDS_TYPE:
                return new HistoryFundsHolder(inflate(parent, R.layout.lay_stock_org_history_funds));
            case STAR_ITEM_TYPE:
                return new StarItemHolder(inflate(parent, R.layout.lay_stock_star_item));
            case VIDEO_TYPE:
                return new VideoHolder(inflate(parent, R.layout.lay_stock_product_video));
            case RISK_INFO_TYPE:
                // RiskInfoHolder declares no bound views and has no binder, so its row shows
                // lay_stock_risk_info exactly as inflated.
                return new RiskInfoHolder(inflate(parent, R.layout.lay_stock_risk_info));
            default:
                break;
        }
        return null;
    }

    /**
     * Each bind replaces the nested list's layout manager and adapter, so a recycled holder shows
     * only the current item's list.
     */
    private void onBindStarItem(StarItemHolder holder, int position) {
        HomeItem homeItem = items.a(position);
        // A null getData() returns before the nested list is touched, which leaves whatever
        // adapter a recycled holder last had.
        if (homeItem.getData() == null) return;
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The raw List cast is unchecked, so getData() must hold SimuStockStarItem objects;
        // otherwise onBindData fails with ClassCastException when it reads them.
        holder.recyclerView.setAdapter(new CommonAdapter<SimuStockStarItem>(context, R.layout.item_stock_star, (List) homeItem.getData()) {
            @Override
            protected void onBindData(ItemHolder holder, SimuStockStarItem o, int position) {
                //设置名字
                holder.setText(R.id.tv_name, o.getName());
                //设置描述(支持展开)
                ExpandTextView tvDescription = (ExpandTextView) holder.getView(R.id.tv_des);
                tvDescription.setContent(DataFormatter.format(o.getDetail(), 0, "暂无数据"));

                // An empty logo URL falls back to the bundled icon_stock_star drawable. Setting
                // the drawable explicitly also replaces any image left from a recycled row.
                if (!StringUtils.isEmpty(o.getLogo())) {
                    ImageLoaderHelper.load(o.getLogo(), (ImageView) holder.getView(R.id.iv_logo));
                } else {
                    ((ImageView) holder.getView(R.id.iv_logo)).setImageResource(R.drawable.icon_stock_star);
                }
            }
        });
    }


    /**
     * Each history row fills three TextViews from getJjjc(), getClrq() and getMjztname() and opens
     * a product detail screen when tapped.
     */
    private void onBindHistoryProduct(HistoryFundsHolder holder, int position) {
        HomeItem homeItem = items.a(position);
        if (homeItem.getData() == null) return;
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.recyclerView.setAdapter(new CommonAdapter<SimuStockHistoryProduct>(context,
                R.layout.item_stock_history_fund, (List) homeItem.getData()) {
            @Override
            protected void onBindData(ItemHolder holder, SimuStockHistoryProduct product, int position) {
                holder.setText(R.id.tv_fund_name, product.getJjjc());
                holder.setText(R.id.tv_fund_date, product.getClrq());
                holder.setText(R.id.tv_raise_status, product.getMjztname());

                holder.getView(R.id.lay_history_fund).setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // The screen opened is AtyEmpty hosting FragStockProductDetail. It
                        // receives the createArgs bundle with the product's getJjdm() added under
                        // "IT_ID", and 0 is passed as launch's last argument; adapterContext
                        // rather than context is the launch context here.
                        Bundle bundle = ActivityLauncher.createArgs("股权产品");
                        bundle.putString("IT_ID", product.getJjdm());
                        ActivityLauncher.launch(adapterContext, AtyEmpty.class, FragStockProductDetail.class.getName(),
                                bundle, 0);
                    }
                });
            }
        });
    }

    /**
     * Each leader row is drawn by StockInvestorItemView.setData, so lay_stock_home_people in
     * adp_stock_item_manager_layout must be that view type or the cast throws.
     */
    private void onBindLeader(final LeaderHolder holder, int position) {
        HomeItem homeItem = items.a(position);
        if (homeItem.getData() == null) return;
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.recyclerView.setAdapter(new CommonAdapter<SimuStockInvestor>(context, R.layout.adp_stock_item_manager_layout, (List) homeItem.getData()) {

            @Override
            protected void onBindData(ItemHolder h, SimuStockInvestor o, int position) {
                ((StockInvestorItemView) h.getView(R.id.lay_stock_home_people)).setData(o);
            }
        });
    }

    /**
     * Reads the SimuVideo at index VIDEO_TYPE and sets the visibility of each optional view on
     * every bind, so a recycled holder does not keep state from an earlier bind.
     */
    private void onBindVideo(VideoHolder holder) {
        HomeItem homeItem = items.a(VIDEO_TYPE);
        if (homeItem.getData() == null) return;

        // The countdown area is hidden on every bind; nothing in this adapter makes it visible.
        holder.layCountDown.setVisibility(View.GONE);
        holder.tvTitle.setText(((SimuVideo) homeItem.getData()).getTitle());
        ImageLoader.display(((SimuVideo) homeItem.getData()).getMimgsmall(), holder.ivPic);
        if (StringUtils.isEmpty(((SimuVideo) homeItem.getData()).getLabel())) {
            //不显示标签
            ViewUtils.setVisibility(holder.tvVideoLabel, View.GONE);
        } else {
            ViewUtils.setVisibility(holder.tvVideoLabel, View.VISIBLE);
            holder.tvVideoLabel.setText(((SimuVideo) homeItem.getData()).getLabel());
        }
        // viewDiv is made visible first and then hidden below if the start time is empty or the
        // play count is not positive. Without this reset, a divider hidden on an earlier bind
        // would stay hidden.
        ViewUtils.setVisibility(holder.viewDiv, View.VISIBLE);
        if (StringUtils.isEmpty(((SimuVideo) homeItem.getData()).getStarttime())) {
            ViewUtils.setVisibility(holder.tvStartTime, View.GONE);
            ViewUtils.setVisibility(holder.viewDiv, View.GONE);
        } else {
            ViewUtils.setVisibility(holder.tvStartTime, View.VISIBLE);
            // The start time is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and then reformatted
            // by DateUtils.format.
            String startTime = DateUtils.format(DateUtils.parse(((SimuVideo) homeItem.getData()).getStarttime(), "yyyy-MM-dd HH:mm:ss"));
            holder.tvStartTime.setText(startTime);
        }
        // Example: "37" shows "37次播放" and "12000" shows "9999+次播放"; any result of 0 or less blanks
        // the text and hides the divider.
        int playTimes = NumberUtils.parseInt(((SimuVideo) homeItem.getData()).getDianjinum(), 0);
        if (playTimes > 0) {
            holder.tvPlayTimes.setText(playTimes > 9999 ? "9999+次播放" : playTimes + "次播放");
        } else {
            ViewUtils.setVisibility(holder.viewDiv, View.GONE);
            holder.tvPlayTimes.setText("");
        }
        //播放点击
        holder.layVideo.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The URL is read at click time from the homeItem captured at bind time, then
                // passed to the app router's openUrl with true as the last argument.
                String vedioUrl = ((SimuVideo) homeItem.getData()).getVedioUrl();
                FundApp.getApp().getRouter().openUrl(context, vedioUrl, null, true);
            }
        });
    }

    /**
     * Same pattern as the other list binders: a fresh LinearLayoutManager, plus a CommonAdapter
     * whose rows are drawn by StockProductItemView.setData.
     */
    private void onBindRaiseFunds(RaiseFundsHolder holder, int position) {
        HomeItem homeItem = items.a(position);
        if (homeItem.getData() == null) return;
        RecyclerView recyclerView = holder.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new CommonAdapter<SimuStockProduct>(context, R.layout.adp_stock_item_prod_layout, (List) homeItem.getData()) {
            @Override
            protected void onBindData(ItemHolder holder, SimuStockProduct product, int position) {
                ((StockProductItemView) holder.getView(R.id.lay_stock_home_prod)).setData(product);
            }

        });
    }


    private void onBindOrgInfo(final OrgInfoHolder orgHolder, int position) {
        // viewOrgItem is disabled before the null check, so it stays disabled even when there is
        // no data.
        orgHolder.viewOrgItem.setEnabled(false);
        HomeItem homeItem = items.a(position);
        if (homeItem.getData() == null) return;

        orgHolder.viewOrgItem.setData((SimuStockOrg) homeItem.getData());
        //设置机构描述信息
        if (StringUtils.isEmpty(((SimuStockOrg) homeItem.getData()).getDetail())) {
            orgHolder.layIntroInfo.setVisibility(View.GONE);
        } else {
            orgHolder.tvFundInfo.setText(((SimuStockOrg) homeItem.getData()).getDetail());
            //布局完成后再判断最后一行是否被省略
            orgHolder.tvFundInfo.post(new Runnable() {
                @Override
                public void run() {
                    int ellipsisCount = orgHolder.tvFundInfo.getLayout().getEllipsisCount(orgHolder.tvFundInfo.getLineCount() - 1);
                    if (ellipsisCount > 0) {
                        orgHolder.layExpand.setVisibility(View.VISIBLE);
                    } else {
                        orgHolder.layExpand.setVisibility(View.GONE);
                    }
                }
            });
            orgHolder.layExpand.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Animation ra;
                    // tvExpand's text is the only record of the state. "收起" means the text is
                    // expanded, so a tap collapses it to 3 lines and rotates the arrow from 180 to
                    // 0. Any other text means a tap expands to Integer.MAX_VALUE lines and rotates
                    // the arrow from 0 to 180.
                    if (orgHolder.tvExpand.getText().equals("收起")) {
                        ra = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF,
                                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        orgHolder.tvExpand.setText("展开");
                        orgHolder.tvFundInfo.setMaxLines(3);
                    } else {
                        ra = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF,
                                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        orgHolder.tvExpand.setText("收起");
                        orgHolder.tvFundInfo.setMaxLines(Integer.MAX_VALUE);
                    }
                    // setFillAfter keeps the arrow at its final angle after the 200 ms rotation,
                    // so the arrow keeps showing the current state.
                    ra.setDuration(200);
                    ra.setFillAfter(true);
                    orgHolder.ivExpand.startAnimation(ra);
                }

            });
        }
    }

    static class OrgInfoHolder extends BaseViewHolder {

        @BindView(R.id.lay_header)
        StockOrgItemView viewOrgItem;

        @BindView(R.id.tv_fund_info)
        TextView tvFundInfo;
        @BindView(R.id.tv_expand)
        TextView tvExpand;
        @BindView(R.id.iv_expand)
        ImageView ivExpand;
        @BindView(R.id.lay_expand)
        LinearLayout layExpand;
        @BindView(R.id.lay_intro_info)
        LinearLayout layIntroInfo;

        private OrgInfoHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shares the R.id.recycler_view id with HistoryFundsHolder and StarItemHolder; each of the
     * three is inflated from a different layout.
     */
    static class RaiseFundsHolder extends BaseViewHolder {

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        private RaiseFundsHolder(View view) {
            super(view);
        }
    }

    /**
     * Uses R.id.rc_leader instead of the recycler_view id that the other list holders share.
     */
    static class LeaderHolder extends BaseViewHolder {

        @BindView(R.id.rc_leader)
        RecyclerView recyclerView;

        private LeaderHolder(View view) {
            super(view);
        }
    }

    static class HistoryFundsHolder extends BaseViewHolder {

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        private HistoryFundsHolder(View view) {
            super(view);
        }
    }

    static class StarItemHolder extends BaseViewHolder {

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        private StarItemHolder(View view) {
            super(view);
        }
    }

    /**
     * AdpStockOrgDetail$VideoHolder_ViewBinding assigns these package-private fields, and
     * onBindVideo sets their content and visibility on every bind.
     */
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

    /**
     * Has no bound views; onCreateViewHolder creates it for RISK_INFO_TYPE, and onBindItem has no
     * case for it.
     */
    private static class RiskInfoHolder extends BaseViewHolder {

        private RiskInfoHolder(View itemView) {
            super(itemView);
        }

    }
}
