/*
 * Adapter for a list page with three row kinds: a header with a title, a picture and three
 * captions; a row that hosts its own nested RecyclerView of product cards; and a plain hint row.
 * onCreateViewHolder picks the layout from the view type constants. onBindHolder fills rows from
 * mItems, the inherited HomeItem data looked up by position. Each product card shows a benchmark
 * yield, an investment term and a minimum amount. Clicks are handed to bindClickView and
 * bindClickItem together with the position and the data or link tied to each view.
 */
package com.evlavo.fund.simu.fixed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.c.a.b.f.d;
import com.evlavo.fund.base.adapter.BaseAdapter;
import com.evlavo.fund.base.adapter.BaseViewHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.CommonViewHolder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoadHelper;
import com.evlavo.fund.base.widget.TextBranchItemLay;
import com.evlavo.fund.common.widget.SpaceItemDecoration;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuFixedIncomeInfo;
import com.evlavo.fund.simu.entity.SimuFixedItemBean;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SpannableUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.List;

public class AdpFixedIncomeView extends BaseAdapter {
    public static final int TYPE_ADV = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_HINT = 3;

    /**
     * Passes the item data and the shared click listener straight to BaseAdapter; this class
     * declares no fields of its own.
     */
    public AdpFixedIncomeView(Context context, SparseArrayCompat<HomeItem> sparseArrayCompat,
                       View.OnClickListener onClickListener) {
        super(context, sparseArrayCompat, onClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADV) {
            return new FixedAdvHolder(inflateView(parent, R.layout.item_fixed_income_list_header));
        } else if (viewType == TYPE_ITEM) {
            return new FixedItemHolder(inflateView(parent, R.layout.item_fixed_income_recycleview));
        } else if (viewType == TYPE_HINT) {
            return new TextHintHolder(inflateView(parent, R.layout.item_simu_text_hint));
        }
        // Any view type other than the three constants yields null.
        return null;
    }

    @Override
    public void onBindHolder(final RecyclerView.ViewHolder holder, int position) {
        // The branch tests the position itself against the type constants. So the header is bound
        // only at position 1, the nested list only at position 2, and any other position binds
        // nothing.
        if (position == TYPE_ADV) {
            final FixedAdvHolder advHolder = (FixedAdvHolder) holder;
            // A null entry skips all binding and leaves whatever the recycled views last showed.
            HomeItem item = mItems.get(position);
            if (item != null) {
                // The data at this position must be a SmFixedGsbk; any other type throws
                // ClassCastException here.
                SimuFixedIncomeInfo.SmFixedGsbk gsbk = (SimuFixedIncomeInfo.SmFixedGsbk) item.getData();
                // An empty title falls back to a fixed default label.
                advHolder.mTvTitle.setText(StringUtils.isEmpty(gsbk.getTitle()) ? "固收百科" : gsbk.getTitle());
                ImageLoadHelper.displayImage(gsbk.getMainPic(), advHolder.mIvFixedAdv,
                        new d() {
                            @Override
                            public void a(String imageUri, View view, Bitmap loadedImage) {
                                // Skips resizing when the context is gone or no bitmap was
                                // delivered.
                                if (mContext == null || loadedImage == null) {
                                    return;
                                }
                                // scale the image height to the screen width
                                int oldW = loadedImage.getWidth();
                                int oldH = loadedImage.getHeight();
                                int newW =  SysUtils.getWidth(mContext);
                                // Keeps the picture's aspect ratio at the width from
                                // SysUtils.getWidth. For example, a 750x300 bitmap with a width of
                                // 1080 gives 300*1080/750 = 432. Multiplying before dividing
                                // avoids losing precision in integer division.
                                int newH = oldH * newW / oldW;
                                if (advHolder.mIvFixedAdv != null) {
                                    try {
                                        // Setting the height and then calling requestLayout makes
                                        // the view remeasure at the new size. Any exception, such
                                        // as from null layout params, is printed and the height is
                                        // left unchanged.
                                        advHolder.mIvFixedAdv.getLayoutParams().height = newH;
                                        advHolder.mIvFixedAdv.requestLayout();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                advHolder.mTvFixedtitle1.setText(FormatUtils.format(gsbk.getTitle1(), 0, "--"));
                advHolder.mTvFixedtitle2.setText(FormatUtils.format(gsbk.getTitle2(), 0, "--"));
                advHolder.mTvFixedtitle3.setText(FormatUtils.format(gsbk.getTitle3(), 0, "--"));
                // The title bar is bound with the whole gsbk object and the flag true. The picture
                // and the three captions each pass their own link string with false.
                bindClickView(advHolder.mLayTitle, position, gsbk,true);
                bindClickView(advHolder.mIvFixedAdv, position, gsbk.getMainUrl(),false);
                bindClickView(advHolder.mTvFixedtitle1, position, gsbk.getUrl1(),false);
                bindClickView(advHolder.mTvFixedtitle2, position, gsbk.getUrl2(),false);
                bindClickView(advHolder.mTvFixedtitle3, position, gsbk.getUrl3(),false);
            }
        } else if (position == TYPE_ITEM) {
            bindItemList((FixedItemHolder) holder, position);
        }
    }

    /**
     * Returns early when the item or its data is null. A List whose elements are not
     * SimuFixedItemBean gets past the unchecked cast and only fails when convert reads an element.
     */
    private void bindItemList(FixedItemHolder holder, final int position) {
        HomeItem item = mItems.get(position);
        if (item == null || item.getData() == null) {
            return;
        }
        RecyclerView recyclerView = holder.mRcView;
        @SuppressWarnings("unchecked")
        final List<SimuFixedItemBean> list = (List<SimuFixedItemBean>) item.getData();
        // A new adapter replaces the previous one on every bind. The layout manager and the
        // spacing were already set once in FixedItemHolder.
        recyclerView.setAdapter(new CommonAdapter<SimuFixedItemBean>(mContext, R.layout.item_fixed_income_list,
                list) {
            @Override
            protected void convert(CommonViewHolder holder, SimuFixedItemBean item, final int position1) {
                // An empty type name hides the tag instead of showing blank text.
                if (StringUtils.isEmpty(item.getTypename())) {
                    holder.setVisible(R.id.tv_sm_type, false);
                } else {
                    holder.setText(R.id.tv_sm_type, item.getTypename());
                    holder.setVisible(R.id.tv_sm_type, true);
                }
                holder.setText(R.id.tv_product_name, item.getJjjc());

                //comparisonRitemLay
                ((TextBranchItemLay)holder.getView(R.id.performance_comparison)).getItemDetailView().setTextSize(29F);
                ((TextBranchItemLay)holder.getView(R.id.performance_comparison)).setItemDetailGravity(17);
                ((TextBranchItemLay)holder.getView(R.id.performance_comparison)).getItemDetailView().setTextColor(Color.parseColor("#4b4e61"));
                // Without a benchmark value the cell shows "--". Otherwise the value gets a "%"
                // suffix, and resizeText receives 14 and that suffix. The detail colour set just
                // above is overridden after this block by #f14a51.
                if(StringUtils.isEmpty(item.getXtsylsString())){
                    ((TextBranchItemLay)holder.getView(R.id.performance_comparison)).setItemDetail((CharSequence) "--");
                }else {
                    ((TextBranchItemLay)holder.getView(R.id.performance_comparison)).setItemDetail(SpannableUtils.resizeText(item.getXtsylsString()+"%", 14, "%"));
                }
                ((TextBranchItemLay)holder.getView(R.id.performance_comparison)).getItemDetailView().setTextColor(Color.parseColor("#f14a51"));
                ((TextBranchItemLay)holder.getView(R.id.performance_comparison)).setItemDetailValue("业绩比较基准/年");
                ((TextBranchItemLay)holder.getView(R.id.performance_comparison)).getItemDetailValueView().setTextColor(Color.parseColor("#878ba5"));

                //term_of_investment
                ((TextBranchItemLay)holder.getView(R.id.term_of_investment)).getItemDetailView().setTextSize(29F);
                ((TextBranchItemLay)holder.getView(R.id.term_of_investment)).setItemDetailGravity(17);
                ((TextBranchItemLay)holder.getView(R.id.term_of_investment)).getItemDetailView().setTextColor(Color.parseColor("#4b4e61"));
                // With no term the cell shows "--". Otherwise the unit from getYzqName is
                // appended, or nothing when it is empty, so a term of 12 with an empty unit shows
                // just 12.
                if(StringUtils.isEmpty(item.getYzq())){
                    ((TextBranchItemLay)holder.getView(R.id.term_of_investment)).setItemDetail((CharSequence) "--");
                }else {
                    String unit = StringUtils.isEmpty(item.getYzqName()) ? "" : item.getYzqName();
                    ((TextBranchItemLay)holder.getView(R.id.term_of_investment)).setItemDetail(SpannableUtils.resizeText(item.getYzq()+unit, 14, unit));
                }
                ((TextBranchItemLay)holder.getView(R.id.term_of_investment)).setItemDetailValue("投资期限");
                ((TextBranchItemLay)holder.getView(R.id.term_of_investment)).getItemDetailValueView().setTextColor(Color.parseColor("#878ba5"));

                //item_purchase
                ((TextBranchItemLay)holder.getView(R.id.item_purchase)).getItemDetailView().setTextSize(29F);
                ((TextBranchItemLay)holder.getView(R.id.item_purchase)).setItemDetailGravity(17);
                ((TextBranchItemLay)holder.getView(R.id.item_purchase)).getItemDetailView().setTextColor(Color.parseColor("#4b4e61"));
                ((TextBranchItemLay)holder.getView(R.id.item_purchase)).setItemDetail(StringUtils.isEmpty(item.getZdrg())?"--":(CharSequence) item.getZdrg());
                ((TextBranchItemLay)holder.getView(R.id.item_purchase)).setItemDetailValue("起投金额(万)");
                ((TextBranchItemLay)holder.getView(R.id.item_purchase)).getItemDetailValueView().setTextColor(Color.parseColor("#878ba5"));

                // The comment block appears only for non-empty getHmdp text. Otherwise it is set
                // to GONE, so it takes no space.
                if (!StringUtils.isEmpty(item.getHmdp())){
                    holder.getView(R.id.hb_comment_lay).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_hb_comment, item.getHmdp());
                }else {
                    holder.getView(R.id.hb_comment_lay).setVisibility(View.GONE);
                }
                // The iv_end marker is visible only when getBuyStatusOrder equals "30". Both
                // branches set visibility explicitly because nested rows are reused for other
                // beans.
                if(StringUtils.isEqual((Object) item.getBuyStatusOrder(), (Object) "30")){
                    holder.getView(R.id.iv_end).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.iv_end).setVisibility(View.GONE);
                }
                // Clicks pass the outer adapter position, not position1. So every card in the
                // nested list reports the same position and is told apart only by its bean.
                AdpFixedIncomeView.this.bindClickItem(holder.getConvertView(), position, item);
            }
        });
    }

    public class FixedAdvHolder extends BaseViewHolder {
        @BindView(R.id.lay_title_with_title)
        View mLayTitle;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_fixed_header_adv)
        ImageView mIvFixedAdv;
        @BindView(R.id.tv_fixed_header_adv_title_1)
        TextView mTvFixedtitle1;
        @BindView(R.id.tv_fixed_header_adv_title_2)
        TextView mTvFixedtitle2;
        @BindView(R.id.tv_fixed_header_adv_title_3)
        TextView mTvFixedtitle3;

        public FixedAdvHolder(View itemView) {
            super(itemView);
        }
    }

    public class FixedItemHolder extends BaseViewHolder {
        @BindView(R.id.rcFixedIncome)
        RecyclerView mRcView;

        public FixedItemHolder(View itemView) {
            super(itemView);
            // mRcView is used right after super returns, which relies on the superclass having
            // already bound the annotated fields; if it were still null these calls would throw.
            mRcView.setFocusableInTouchMode(true);
            mRcView.setFocusable(true);
            // The layout manager and item spacing are set once per holder, so rebinding does not
            // stack decorations; the spacing is 10dp converted to pixels.
            mRcView.setLayoutManager(new LinearLayoutManager(AdpFixedIncomeView.this.mContext));
            mRcView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(10.0F)));
        }
    }

    /**
     * Hint rows declare no bound fields, and onBindHolder has no branch that fills them.
     */
    public class TextHintHolder extends BaseViewHolder{

        public TextHintHolder(View itemView) {
            super(itemView);
        }
    }
}
