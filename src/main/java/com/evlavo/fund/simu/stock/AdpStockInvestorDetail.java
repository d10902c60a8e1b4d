/*
 * Feeds an investor detail page in a RecyclerView from a SparseArrayCompat of HomeItem rows.
 * onCreateViewHolder turns a view type into one of five holders, each inflated from its own
 * layout, and bindHolder fills a holder from the HomeItem stored at its position. The profile row
 * shows the investor's fields and an intro that can be expanded and collapsed. The raise-funds,
 * star and career rows each place a vertical nested RecyclerView, driven by a CommonAdapter, over
 * the item's list. The risk row is inflated but receives no data, and the @BindView fields are
 * assigned by the matching _ViewBinding classes.
 */
package com.evlavo.fund.simu.stock;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.component.widgets.ExpandTextView;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuStockInvestor;
import com.evlavo.fund.simu.entity.SimuStockInvestorCareer;
import com.evlavo.fund.simu.entity.SimuStockProduct;
import com.evlavo.fund.simu.entity.SimuStockStarItem;
import com.evlavo.lib.utils.SingleClickListener;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.imageloader.DisplayOptions;

import java.util.List;

public class AdpStockInvestorDetail extends AbsHbRecyAdapter {

    /**
     * These codes pick the layout in onCreateViewHolder. bindHolder matches the same values
     * against the row position, so the profile is bound at position 0, raise funds at 1, star
     * items at 2 and career at 3. No constant uses 4.
     */
    static final int TYPE_INVESTOR_INFO = 0;
    static final int TYPE_RAISE_FUNDS = 1;
    static final int TYPE_STAR_ITEM = 2;
    static final int TYPE_CAREER = 3;
    static final int TYPE_RISK_INFO = 5;

    /**
     * The default avatar drawable is shown both while the logo loads and when loading fails.
     * Bitmaps are cached in memory only, not on disk, and decoded as ARGB_8888 at four bytes per
     * pixel.
     */
    DisplayOptions imageOptions = new DisplayOptions.Builder()
            .setPlaceholderRes(R.drawable.mrtx)
            .setErrorRes(R.drawable.mrtx)
            .setMemoryCache(true)
            .setDiskCache(false)
            .setConfig(Bitmap.Config.ARGB_8888)
            .build();

    /**
     * mItems and mContext, used throughout this class, are not declared here and come from the
     * base adapter this constructor passes the items to.
     */
    public AdpStockInvestorDetail(Context context, SparseArrayCompat<HomeItem> items) {
        super(context, items, null);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        switch (position) {
            case TYPE_INVESTOR_INFO:
                HomeItem item = mItems.get(position);
                if (item.getData() == null) {
                    return;
                }

                // The casts of getData below require the data at position 0 to be a
                // SimuStockInvestor.
                final InvestorInfoHolder infoHolder = (InvestorInfoHolder) holder;
                ImageLoader.display(((SimuStockInvestor)item.getData()).getLogo(), infoHolder.ivInvestor);
                infoHolder.tvName.setText(((SimuStockInvestor)item.getData()).getName());
                infoHolder.tvOrg.setText(((SimuStockInvestor)item.getData()).getOrganization());
                // Title, area, sex and education show "--" when StringUtils.isEmpty reports them
                // empty; name and organization are set as they are.
                infoHolder.tvPosition.setText(!StringUtils.isEmpty(((SimuStockInvestor)item.getData()).getTitle()) ? ((SimuStockInvestor)item.getData()).getTitle() : "--");
                infoHolder.tvLocation.setText(!StringUtils.isEmpty(((SimuStockInvestor)item.getData()).getArea()) ? ((SimuStockInvestor)item.getData()).getArea() : "--");
                infoHolder.tvSex.setText(!StringUtils.isEmpty(((SimuStockInvestor)item.getData()).getSex()) ? ((SimuStockInvestor)item.getData()).getSex() : "--");
                infoHolder.tvEducation.setText(!StringUtils.isEmpty(((SimuStockInvestor)item.getData()).getEducation()) ? ((SimuStockInvestor)item.getData()).getEducation() : "--");

                ImageLoader.display(((SimuStockInvestor)item.getData()).getLogo(), infoHolder.ivInvestor, imageOptions);
                infoHolder.tvName.setText(((SimuStockInvestor)item.getData()).getName());
                infoHolder.tvOrg.setText(((SimuStockInvestor)item.getData()).getOrganization());
                infoHolder.tvPosition.setText(!StringUtils.isEmpty(((SimuStockInvestor)item.getData()).getTitle()) ? ((SimuStockInvestor)item.getData()).getTitle() : "--");
                infoHolder.tvLocation.setText(!StringUtils.isEmpty(((SimuStockInvestor)item.getData()).getArea()) ? ((SimuStockInvestor)item.getData()).getArea() : "--");
                infoHolder.tvSex.setText(!StringUtils.isEmpty(((SimuStockInvestor)item.getData()).getSex()) ? ((SimuStockInvestor)item.getData()).getSex() : "--");
                infoHolder.tvEducation.setText(!StringUtils.isEmpty(((SimuStockInvestor)item.getData()).getEducation()) ? ((SimuStockInvestor)item.getData()).getEducation() : "--");

                // An empty detail hides the whole intro block, expand toggle included, so only a
                // non-empty detail reaches the measuring and click logic.
                if (StringUtils.isEmpty(((SimuStockInvestor)item.getData()).getDetail())) {
                    infoHolder.layIntroInfo.setVisibility(View.GONE);
                } else {
                    infoHolder.layIntroInfo.setVisibility(View.VISIBLE);
                    infoHolder.tvInfo.setText(((SimuStockInvestor)item.getData()).getDetail());
                    // show the expand toggle only when the intro text is cut off
                    infoHolder.tvInfo.post(new Runnable() {
                        @Override
                        public void run() {
                            // post runs this after the text view has been laid out, when getLayout
                            // holds its line breaks. A positive ellipsis count on the last visible
                            // line means the current line limit cut the text off.
                            if (infoHolder.tvInfo.getLayout().getEllipsisCount(infoHolder.tvInfo.getLineCount()-1) <= 0) {
                                infoHolder.layExpand.setVisibility(View.GONE);
                            } else {
                                infoHolder.layExpand.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    // The expanded state is kept in tvExpand's label: while it reads "收起" the
                    // intro shows every line. A click changes the label and the line limit
                    // together, so the two stay in step. The listener is set again on every bind
                    // and replaces the previous one.
                    infoHolder.layExpand.setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            Animation rt;
                            if (infoHolder.tvExpand.getText().equals("收起")) {
                                // Collapsing turns the arrow from 180 back to 0 degrees about its
                                // centre and limits the text to three lines. Expanding does the
                                // reverse and removes the limit with Integer.MAX_VALUE.
                                rt = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                infoHolder.tvExpand.setText("展开");
                                infoHolder.tvInfo.setMaxLines(3);
                            } else {
                                rt = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                infoHolder.tvExpand.setText("收起");
                                infoHolder.tvInfo.setMaxLines(Integer.MAX_VALUE);
                            }
                            rt.setDuration(200);

                            // A view animation otherwise snaps back when it ends; fill-after keeps
                            // the arrow at its final angle until the next 200 ms turn.
                            rt.setFillAfter(true);

                            infoHolder.ivExpand.startAnimation(rt);
                        }
                    });
                }
                break;
            case TYPE_RAISE_FUNDS:
                // item is the local declared in the first case; all cases of a switch share one
                // scope.
                item = mItems.get(position);
                if (item.getData() == null) {
                    return;
                }

                final RaiseFundsHolder fundsHolder = (RaiseFundsHolder) holder;
                // Every bind builds a new layout manager and adapter, so rebinding rebuilds the
                // nested list from the item's current data. The unchecked cast requires that data
                // to be a List of SimuStockProduct.
                fundsHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                fundsHolder.recyclerView.setAdapter(new CommonAdapter<SimuStockProduct>(mContext, R.layout.adp_stock_item_prod_layout, (List<SimuStockProduct>) item.getData()) {
                    @Override
                    protected void convert(ViewHolder holder, SimuStockProduct stockProduct, int position) {
                        // Each product row's root is a StockProductItemView, which fills itself
                        // from the product in setData.
                        StockProductItemView itemView = (StockProductItemView) holder.getView(R.id.lay_stock_home_prod);
                        itemView.setData(stockProduct);
                    }
                });
                break;
            case TYPE_STAR_ITEM:
                item = mItems.get(position);
                if (item.getData() == null) {
                    return;
                }

                final StarItemHolder starHolder = (StarItemHolder) holder;
                starHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                starHolder.recyclerView.setAdapter(new CommonAdapter<SimuStockStarItem>(mContext, R.layout.item_stock_star, (List<SimuStockStarItem>) item.getData()) {
                    @Override
                    protected void convert(ViewHolder holder, SimuStockStarItem starItem, int position) {
                        // The else branch sets the star icon when the logo is empty, so a recycled
                        // row does not keep the previous item's image. The detail passes through
                        // FormatUtils with a fallback text.
                        holder.setText(R.id.tv_name, starItem.getName());
                        ((ExpandTextView)holder.getView(R.id.tv_des)).setContent(FormatUtils.format(starItem.getDetail(), 0, "暂无数据"));
                        if (!StringUtils.isEmpty(starItem.getLogo())) {
                            ImageLoader.display(starItem.getLogo(), (ImageView) holder.getView(R.id.iv_logo));
                        } else {
                            ((ImageView)holder.getView(R.id.iv_logo)).setImageResource(R.drawable.icon_stock_star);
                        }
                    }
                });
                break;
            case TYPE_CAREER:
                item = mItems.get(position);
                if (item.getData() == null) {
                    return;
                }

                final CareerHolder careerHolder = (CareerHolder) holder;
                careerHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                careerHolder.recyclerView.setAdapter(new CommonAdapter<SimuStockInvestorCareer>(mContext, R.layout.item_stock_career, (List<SimuStockInvestorCareer>) item.getData()) {
                    @Override
                    protected void convert(ViewHolder holder, SimuStockInvestorCareer career, int position) {
                        // The tenure always contains "~\n" and so spans two lines. Each side is
                        // either the date or "--": a start "S" with an empty end gives "S~\n--".
                        StringBuilder sb = new StringBuilder("");
                        if (!StringUtils.isEmpty(career.getRzrq())) {
                            sb.append(career.getRzrq());
                        } else {
                            sb.append("--");
                        }
                        if (!StringUtils.isEmpty(career.getLrrq())) {
                            sb.append("~\n");
                            sb.append(career.getLrrq());
                        } else {
                            sb.append("~\n");
                            sb.append("--");
                        }

                        holder.setText(R.id.tv_tenure, sb.toString());

                        // The slash and position are added only when a position exists. A short
                        // name "C" with position "P" gives "C/P", an empty short name gives "/P",
                        // and both empty leave the text blank.
                        sb = new StringBuilder("");
                        if (!StringUtils.isEmpty(career.getJgjc())) {
                            sb.append(career.getJgjc());
                        }
                        if (!StringUtils.isEmpty(career.getZhiwu())) {
                            sb.append("/");
                            sb.append(career.getZhiwu());
                        }
                        holder.setText(R.id.tv_company_position, sb.toString());
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_INVESTOR_INFO:
                return new InvestorInfoHolder(inflate(parent, R.layout.lay_stock_investor_info));
            case TYPE_RAISE_FUNDS:
                return new RaiseFundsHolder(inflate(parent, R.layout.lay_stock_raise_funds));
            case TYPE_STAR_ITEM:
                return new StarItemHolder(inflate(parent, R.layout.lay_stock_star_item));
            case TYPE_CAREER:
                return new CareerHolder(inflate(parent, R.layout.lay_stock_investor_career));
            case TYPE_RISK_INFO:
                return new RiskInfoHolder(inflate(parent, R.layout.lay_stock_risk_info));
            default:
                return null;
        }
    }

    /**
     * The fields below are set by InvestorInfoHolder_ViewBinding from the view ids in
     * lay_stock_investor_info. The private constructor can still be called by the enclosing
     * adapter.
     */
    static class InvestorInfoHolder extends AbsRecyHolder {
        @BindView(R.id.iv_investor)
        ImageView ivInvestor;
        @BindView(R.id.tv_investor_name)
        TextView tvName;
        @BindView(R.id.tv_investor_org)
        TextView tvOrg;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_education)
        TextView tvEducation;
        @BindView(R.id.tv_investor_info)
        TextView tvInfo;
        @BindView(R.id.tv_expand)
        TextView tvExpand;
        @BindView(R.id.iv_expand)
        ImageView ivExpand;
        @BindView(R.id.lay_expand)
        LinearLayout layExpand;
        @BindView(R.id.lay_intro_info)
        LinearLayout layIntroInfo;

        private InvestorInfoHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds only the nested list (id recycler_view) that bindHolder fills with products.
     */
    static class RaiseFundsHolder extends AbsRecyHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        private RaiseFundsHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds only the nested list (id recycler_view) that bindHolder fills with career entries.
     */
    static class CareerHolder extends AbsRecyHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        private CareerHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds only the nested list (id recycler_view) that bindHolder fills with star items.
     */
    static class StarItemHolder extends AbsRecyHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        private StarItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Has no fields; lay_stock_risk_info is shown as inflated, and bindHolder sets nothing on it.
     */
    private static class RiskInfoHolder extends AbsRecyHolder {
        private RiskInfoHolder(View itemView) {
            super(itemView);
        }
    }
}
