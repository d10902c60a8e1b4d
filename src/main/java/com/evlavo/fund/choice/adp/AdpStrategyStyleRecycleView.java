/*
 * Feeds a RecyclerView with product cards in four layouts, chosen per item from the flags on
 * HomeChoice.Product1TabData. getItemViewType picks a type, onCreateViewHolder inflates the
 * matching layout into one of four inner holders, and onBindViewHolder sends the item to the bind
 * method for that type. The bind methods share setProfitText, setReasonTexts and openProductLink.
 * Each bind resets text, visibility and click listeners on every pass because holders are recycled
 * across items. The mShowShadow flag is fixed at construction and decides each holder's card
 * background and where the hot badge sits.
 */
package com.evlavo.fund.choice.adp;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.choice.model.HomeChoice;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class AdpStrategyStyleRecycleView extends RecyclerView.Adapter {
    /**
     * Used for colour resources, for the shadow drawable in the holders and as the context handed
     * to PushHelper.show; inflation uses the parent's context instead.
     */
    private Context mContext;
    /**
     * Kept by reference, not copied, so a change to this list needs a notify call before the
     * RecyclerView rebinds; getItemCount treats null as an empty list.
     */
    private List<HomeChoice.Product1TabData> mData;
    /**
     * Set only in the constructor, so the background each holder picks when it is created stays
     * right for every later bind of that holder.
     */
    private boolean mShowShadow;
    /**
     * View type ids returned by getItemViewType; TYPE_CXG also serves as the fallback layout for
     * items with no flag set.
     */
    public static final int TYPE_CXG = 0;
    public static final int TYPE_JQR = 1;
    public static final int TYPE_NJB = 2;
    public static final int TYPE_YL = 3;

    public AdpStrategyStyleRecycleView(Context mContext, List<HomeChoice.Product1TabData> data, boolean showShadow) {
        this.mContext = mContext;
        mData = data;
        mShowShadow = showShadow;
    }

    /**
     * Flags are tested in a fixed order and the first true one wins. An item with both isJqr and
     * isNjb true gets TYPE_JQR, and an item with no flag set gets TYPE_CXG.
     */
    @Override
    public int getItemViewType(int position) {
        if (mData.get(position).isCxg()) {
            return TYPE_CXG;
        } else if (mData.get(position).isJqr()) {
            return TYPE_JQR;
        } else if (mData.get(position).isNjb()) {
            return TYPE_NJB;
        } else if (mData.get(position).isYl()) {
            return TYPE_YL;
        } else {
            return TYPE_CXG;
        }
    }

    /**
     * Each layout is inflated with attachToRoot false because RecyclerView attaches the item view
     * itself; an unknown type falls to the default case and gets the Cxg layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_JQR:
                return new HomeJqrHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_choice_evlavo_strategy_jqr_item, parent, false));
            case TYPE_NJB:
                return new HomeNjbHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_choice_evlavo_strategy_njb_item, parent, false));
            case TYPE_YL:
                return new HomeYlHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_choice_evlavo_strategy_yl_item, parent, false));
            case TYPE_CXG:
            default:
                return new HomeCxgHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_choice_evlavo_strategy_cxg_item, parent, false));
        }
    }

    /**
     * The type is recomputed from the item rather than read from the holder. The casts in the bind
     * methods hold only while the item at this position keeps the flags it had when its holder was
     * created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_NJB:
                bindNjbHolder(holder, mData.get(position), position);
                break;
            case TYPE_JQR:
                bindJqrHolder(holder, mData.get(position), position);
                break;
            case TYPE_YL:
                bindYlHolder(holder, mData.get(position), position);
                break;
            case TYPE_CXG:
            default:
                bindCxgHolder(holder, mData.get(position), position);
                break;
        }
    }

    /**
     * Fills a Cxg card. Trade items read the trade_* fields and may show the sub row; other items
     * read name, info1, info2 and recommendReason, and the sub row is hidden.
     */
    private void bindCxgHolder(RecyclerView.ViewHolder holder, final HomeChoice.Product1TabData item, int position) {
        HomeCxgHolder newHolder = (HomeCxgHolder) holder;
        //风险等级 风险偏好
        newHolder.tv_risk.setText(TextUtils.isEmpty(item.getInfo3()) ? "--" : item.getInfo3());
        if (item.isTrade()) {
            newHolder.tv_name.setText(TextUtils.isEmpty(item.getTrade_name()) ? "--" : item.getTrade_name());
            newHolder.tv_profit_label.setText(TextUtils.isEmpty(item.getTrade_info1()) ? "--" : item.getTrade_info1());
            setProfitText(item.getTrade_info2(), newHolder.tv_profit_value);
            newHolder.tv_hold_time.setText(TextUtils.isEmpty(item.getTrade_info3()) ? "--" : item.getTrade_info3());

            // Made visible first so that a recycled holder whose previous item hid the row shows
            // it again. In this layout the row is hidden only when subData is null, even if its
            // content is empty.
            newHolder.lay3.setVisibility(View.VISIBLE);
            if (item.getSubData() == null) {
                newHolder.lay3.setVisibility(View.GONE);
            } else {
                // For subName "A", subContent "B" and subTextUrl "more", the label reads "A:B,"
                // and the link text reads "more". With an empty subTextUrl the label is just
                // "A:B".
                newHolder.tv_sub_name.setText(item.getSubData().getSubName() + ":" + item.getSubData().getSubContent()
                    + (TextUtils.isEmpty(item.getSubData().getSubTextUrl()) ? "" : ","));
                newHolder.tv_sub_more.setText(item.getSubData().getSubTextUrl());
            }

        } else {
            newHolder.tv_name.setText(TextUtils.isEmpty(item.getName()) ? "--" : item.getName());
            newHolder.tv_profit_label.setText(TextUtils.isEmpty(item.getInfo1()) ? "--" : item.getInfo1());
            setProfitText(item.getInfo2(), newHolder.tv_profit_value);
            newHolder.tv_hold_time.setText(TextUtils.isEmpty(item.getRecommendReason()) ? "--" : item.getRecommendReason());

            newHolder.lay3.setVisibility(View.GONE);
        }
        // The divider is hidden only for the first row. This overrides the visibility the holder
        // constructor set from mShowShadow.
        if (position == 0) {
            newHolder.view.setVisibility(View.GONE);
        } else {
            newHolder.view.setVisibility(View.VISIBLE);
        }
        // A listener is attached only when a sub link exists, and the listener reads the link
        // again from the item when it is tapped.
        if (item.getSubData() != null && !TextUtils.isEmpty(item.getSubData().getSubUrlLink())) {
            newHolder.tv_sub_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击逻辑
                    PushHelper.show(mContext, item.getSubData().getSubUrlLink(), "", true);
                }
            });
        } else {
            // Clearing the listener does not reset clickability, which setOnClickListener turned
            // on for an earlier item. setClickable(false) is needed so a recycled view stops
            // reacting to taps.
            newHolder.tv_sub_more.setOnClickListener(null);
            newHolder.tv_sub_more.setClickable(false);
        }
        // A whole-card tap goes through openProductLink, which picks a link based on whether the
        // item is a trade item.
        newHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProductLink(item, item.isTrade());
            }
        });
    }

    /**
     * Fills a Jqr card. It adds a recommend reason split across three views, an optional picture
     * and a hot badge, on top of the fields the Cxg card shows.
     */
    private void bindJqrHolder(RecyclerView.ViewHolder holder, final HomeChoice.Product1TabData item, int position) {

        HomeJqrHolder newHolder = (HomeJqrHolder) holder;
        //风险等级 风险偏好
        newHolder.tv_risk.setText(TextUtils.isEmpty(item.getInfo3()) ? "--" : item.getInfo3());
        if (item.isTrade()) {
            newHolder.tv_name.setText(TextUtils.isEmpty(item.getTrade_name()) ? "--" : item.getTrade_name());
            newHolder.tv_profit_label.setText(TextUtils.isEmpty(item.getTrade_info1()) ? "--" : item.getTrade_info1());
            setProfitText(item.getTrade_info2(), newHolder.tv_profit_value);
            // setReasonTexts sets the text and visibility of all three reason views from
            // recommendReason. The next line then replaces the first view's text with trade_info3
            // and keeps the visibility that setReasonTexts chose.
            setReasonTexts(newHolder.tv_recommend_reason1, newHolder.tv_recommend_reason2, newHolder.tv_recommend_reason3, item.getRecommendReason());
            newHolder.tv_recommend_reason1.setText(item.getTrade_info3());

            newHolder.lay3.setVisibility(View.VISIBLE);
            // The row is hidden when subData is null or its content is empty, so a sub entry that
            // has only a name or a link never shows.
            if (item.getSubData() == null || TextUtils.isEmpty(item.getSubData().getSubContent())) {
                newHolder.lay3.setVisibility(View.GONE);
            } else {
                newHolder.tv_sub_name.setText(item.getSubData().getSubName() + ":" + item.getSubData().getSubContent()
                    + (TextUtils.isEmpty(item.getSubData().getSubTextUrl()) ? "" : ","));
                newHolder.tv_sub_more.setText(item.getSubData().getSubTextUrl());
            }
            // Trade items show recommendValue2 in this button; other items show recommendName2.
            newHolder.tv_view_hold.setText(TextUtils.isEmpty(item.getRecommendValue2()) ? "--" : item.getRecommendValue2());
        } else {
            newHolder.tv_name.setText(TextUtils.isEmpty(item.getName()) ? "--" : item.getName());
            newHolder.tv_profit_label.setText(TextUtils.isEmpty(item.getInfo1()) ? "--" : item.getInfo1());
            setProfitText(item.getInfo2(), newHolder.tv_profit_value);
            setReasonTexts(newHolder.tv_recommend_reason1, newHolder.tv_recommend_reason2, newHolder.tv_recommend_reason3, item.getRecommendReason());
            newHolder.lay3.setVisibility(View.GONE);
            newHolder.tv_view_hold.setText(TextUtils.isEmpty(item.getRecommendName2()) ? "--" : item.getRecommendName2());
        }
        // A new outlined drawable is built on every bind rather than once per holder.
        newHolder.tv_view_hold.setBackground(new ShapeCreator()
            .setCornerRadius(5.0F)  //设置圆角
            .setStrokeWidth(2.0F)  //设置描边宽度
            .setStrokeColor(mContext.getResources().getColor(R.color.cl_516efa))  //设置描边颜色
            .setColor(mContext.getResources().getColor(R.color.white))  //设置背景颜色
            .build());
        if (position == 0) {
            newHolder.view.setVisibility(View.GONE);
        } else {
            newHolder.view.setVisibility(View.VISIBLE);
        }
        // The picture is hidden when no URL is given, so a recycled holder does not keep showing
        // the previous item's image.
        if (!StringUtils.isEmpty(item.getPicUrl())) {
            newHolder.pic.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(item.getPicUrl(), newHolder.pic, ImageLoader.DEFAULT_OPTIONS);
        } else {
            newHolder.pic.setVisibility(View.GONE);
        }

        // The badge image is set again on each bind. With mShowShadow, its layout params are
        // replaced by FrameLayout params that pin it to the top-right corner with 5 dp margins.
        // This assumes the badge's parent is a FrameLayout.
        if (item.isHot()) {
            newHolder.hot.setVisibility(View.VISIBLE);
            newHolder.hot.setImageResource(R.drawable.tips_fund_hot);
            if (mShowShadow) {
                FrameLayout.LayoutParams hotParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                hotParams.gravity = (Gravity.RIGHT | Gravity.TOP);
                hotParams.topMargin = DensityUtils.dp2px(5.0F);
                hotParams.rightMargin = DensityUtils.dp2px(5.0F);
                newHolder.hot.setLayoutParams(hotParams);
            }
        } else {
            newHolder.hot.setVisibility(View.GONE);
        }


        // Unlike the other card types, the sub link here passes false as the last argument to
        // PushHelper.show.
        if (item.getSubData() != null && !TextUtils.isEmpty(item.getSubData().getSubUrlLink())) {
            newHolder.tv_sub_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击逻辑
                    PushHelper.show(mContext, item.getSubData().getSubUrlLink(), "", false);
                }
            });
        } else {
            newHolder.tv_sub_more.setOnClickListener(null);
            newHolder.tv_sub_more.setClickable(false);
        }
        newHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProductLink(item, item.isTrade());
            }
        });
    }

    /**
     * Fills an Njb card. It works like the Jqr card but has a single reason view that shows
     * trade_info3 or recommendReason directly, and it has no picture.
     */
    private void bindNjbHolder(RecyclerView.ViewHolder holder, final HomeChoice.Product1TabData item, int position) {
        HomeNjbHolder newHolder = (HomeNjbHolder) holder;
        //风险等级 风险偏好
        newHolder.tv_risk.setText(TextUtils.isEmpty(item.getInfo3()) ? "--" : item.getInfo3());
        if (item.isTrade()) {
            newHolder.tv_name.setText(TextUtils.isEmpty(item.getTrade_name()) ? "--" : item.getTrade_name());
            newHolder.tv_profit_label.setText(TextUtils.isEmpty(item.getTrade_info1()) ? "--" : item.getTrade_info1());
            setProfitText(item.getTrade_info2(), newHolder.tv_profit_value);
            newHolder.tv_recommend_reason1.setText(TextUtils.isEmpty(item.getTrade_info3()) ? "--" : item.getTrade_info3());

            newHolder.lay3.setVisibility(View.VISIBLE);
            // The row shows only when subData exists and has non-empty content; otherwise it is
            // hidden.
            if (item.getSubData() == null || TextUtils.isEmpty(item.getSubData().getSubContent())) {
                newHolder.lay3.setVisibility(View.GONE);
            } else {
                newHolder.tv_sub_name.setText(item.getSubData().getSubName() + ":" + item.getSubData().getSubContent()
                    + (TextUtils.isEmpty(item.getSubData().getSubTextUrl()) ? "" : ","));
                newHolder.tv_sub_more.setText(item.getSubData().getSubTextUrl());
            }
            newHolder.tv_view_hold.setText(TextUtils.isEmpty(item.getRecommendValue2()) ? "--" : item.getRecommendValue2());
        } else {
            newHolder.tv_name.setText(TextUtils.isEmpty(item.getName()) ? "--" : item.getName());
            newHolder.tv_profit_label.setText(TextUtils.isEmpty(item.getInfo1()) ? "--" : item.getInfo1());
            setProfitText(item.getInfo2(), newHolder.tv_profit_value);
            newHolder.tv_recommend_reason1.setText(TextUtils.isEmpty(item.getRecommendReason()) ? "--" : item.getRecommendReason());

            newHolder.lay3.setVisibility(View.GONE);
            newHolder.tv_view_hold.setText(TextUtils.isEmpty(item.getRecommendName2()) ? "--" : item.getRecommendName2());
        }
        newHolder.tv_view_hold.setBackground(new ShapeCreator()
            .setCornerRadius(5.0F)  //设置圆角
            .setStrokeWidth(2.0F)  //设置描边宽度
            .setStrokeColor(mContext.getResources().getColor(R.color.cl_516efa))  //设置描边颜色
            .setColor(mContext.getResources().getColor(R.color.white))  //设置背景颜色
            .build());
        // The first row has no divider, and every later row shows it regardless of mShowShadow.
        if (position == 0) {
            newHolder.view.setVisibility(View.GONE);
        } else {
            newHolder.view.setVisibility(View.VISIBLE);
        }

        // When mShowShadow is set, the hot badge is moved to the top-right corner with 5 dp
        // margins, the same as in the Jqr card.
        if (item.isHot()) {
            newHolder.hot.setVisibility(View.VISIBLE);
            newHolder.hot.setImageResource(R.drawable.tips_fund_hot);
            if (mShowShadow) {
                FrameLayout.LayoutParams hotParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                hotParams.gravity = (Gravity.RIGHT | Gravity.TOP);
                hotParams.topMargin = DensityUtils.dp2px(5.0F);
                hotParams.rightMargin = DensityUtils.dp2px(5.0F);
                newHolder.hot.setLayoutParams(hotParams);
            }
        } else {
            newHolder.hot.setVisibility(View.GONE);
        }


        if (item.getSubData() != null && !TextUtils.isEmpty(item.getSubData().getSubUrlLink())) {
            newHolder.tv_sub_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击逻辑
                    PushHelper.show(mContext, item.getSubData().getSubUrlLink(), "", true);
                }
            });
        } else {
            // Clickability is turned off explicitly so a recycled link view left clickable by an
            // earlier item no longer takes taps.
            newHolder.tv_sub_more.setOnClickListener(null);
            newHolder.tv_sub_more.setClickable(false);
        }
        newHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProductLink(item, item.isTrade());
            }
        });
    }

    /**
     * Fills a Yl card. It has no trade branch and no profit field; the recommend reason becomes a
     * tappable, underlined link when productManagerUrl is present.
     */
    private void bindYlHolder(RecyclerView.ViewHolder holder, final HomeChoice.Product1TabData item, int position) {
        HomeYlHolder newHolder = (HomeYlHolder) holder;
        //风险等级 风险偏好
        newHolder.tv_risk.setText(TextUtils.isEmpty(item.getInfo3()) ? "--" : item.getInfo3());

        newHolder.tv_name.setText(TextUtils.isEmpty(item.getName()) ? "--" : item.getName());
        // The same productManagerUrl test decides both the underline here and the click listener
        // below, so the two stay in step.
        if(!TextUtils.isEmpty(item.getProductManagerUrl())){
            // The reason is wrapped in u tags and parsed by Html.fromHtml, so an empty reason
            // shows an underlined "--".
            newHolder.tv_recommend_reason1.setText(Html.fromHtml("<u>"+(TextUtils.isEmpty(item.getRecommendReason()) ? "--" : item.getRecommendReason())+"</u>"));
        }else {
            newHolder.tv_recommend_reason1.setText(TextUtils.isEmpty(item.getRecommendReason()) ? "--" : item.getRecommendReason());
        }
        newHolder.tv_view_hold.setText(TextUtils.isEmpty(item.getRecommendName2()) ? "--" : item.getRecommendName2());
        newHolder.tv_view_hold.setBackground(new ShapeCreator()
            .setCornerRadius(5.0F)  //设置圆角
            .setStrokeWidth(2.0F)  //设置描边宽度
            .setStrokeColor(mContext.getResources().getColor(R.color.cl_516efa))  //设置描边颜色
            .setColor(mContext.getResources().getColor(R.color.white))  //设置背景颜色
            .build());
        if (position == 0) {
            newHolder.view.setVisibility(View.GONE);
        } else {
            newHolder.view.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(item.getProductManagerUrl())){
            newHolder.tv_recommend_reason1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PushHelper.show(mContext, item.getProductManagerUrl(), "", true);
                }
            });
        } else {
            // Clearing both the listener and clickability stops a recycled reason view from
            // opening the previous item's manager page.
            newHolder.tv_recommend_reason1.setOnClickListener(null);
            newHolder.tv_recommend_reason1.setClickable(false);
        }

        // The card tap uses the same link choice as the other card types; for a non-trade Yl item
        // this opens urlLink.
        newHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProductLink(item, item.isTrade());
            }
        });
    }

    /**
     * A null list reports zero rows, so the other methods are never asked for a position in a null
     * list.
     */
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * This is an inner class rather than a static one because its constructor reads mShowShadow
     * and mContext from the adapter.
     */
    class HomeCxgHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_risk)
        TextView tv_risk;

        @BindView(R.id.tv_profit_label)
        TextView tv_profit_label;

        @BindView(R.id.tv_profit_value)
        TextView tv_profit_value;

        @BindView(R.id.tv_hold_time)
        TextView tv_hold_time;

        @BindView(R.id.lay3)
        LinearLayout lay3;

        @BindView(R.id.tv_sub_name)
        TextView tv_sub_name;

        @BindView(R.id.tv_sub_more)
        TextView tv_sub_more;


        @BindView(R.id.view)
        View view;

        @BindView(R.id.constraint0)
        ConstraintLayout constraint0;

        /**
         * ButterKnife.bind fills the annotated fields and must run before constraint0 or view is
         * touched. Without a shadow the card gets a plain white background and a visible divider;
         * with a shadow it gets the shadow drawable and no divider.
         */
        HomeCxgHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            if (!mShowShadow) {
                constraint0.setBackgroundColor(Color.WHITE);
                this.view.setVisibility(View.VISIBLE);
            } else {
                constraint0.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_shadow_rectangle));
                this.view.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Holds the Jqr card views, including the three reason views, the picture and the hot badge,
     * and it picks its background the same way as the Cxg holder.
     */
    class HomeJqrHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_risk)
        TextView tv_risk;

        @BindView(R.id.tv_profit_label)
        TextView tv_profit_label;

        @BindView(R.id.tv_profit_value)
        TextView tv_profit_value;

        @BindView(R.id.tv_recommend_reason1)
        TextView tv_recommend_reason1;

        @BindView(R.id.tv_recommend_reason2)
        TextView tv_recommend_reason2;

        @BindView(R.id.tv_recommend_reason3)
        TextView tv_recommend_reason3;

        @BindView(R.id.tv_view_hold)
        TextView tv_view_hold;


        @BindView(R.id.lay3)
        LinearLayout lay3;

        @BindView(R.id.tv_sub_name)
        TextView tv_sub_name;

        @BindView(R.id.tv_sub_more)
        TextView tv_sub_more;


        @BindView(R.id.view)
        View view;

        @BindView(R.id.pic)
        ImageView pic;

        @BindView(R.id.hot)
        ImageView hot;

        @BindView(R.id.constraint0)
        ConstraintLayout constraint0;

        /**
         * The background is chosen once at creation; the bind step later sets the divider
         * visibility again according to position.
         */
        HomeJqrHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            if (!mShowShadow) {
                constraint0.setBackgroundColor(Color.WHITE);
                this.view.setVisibility(View.VISIBLE);
            } else {
                constraint0.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_shadow_rectangle));
                this.view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the Njb card views, with one reason view and a hot badge but no picture.
     */
    class HomeNjbHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_risk)
        TextView tv_risk;

        @BindView(R.id.tv_profit_label)
        TextView tv_profit_label;

        @BindView(R.id.tv_profit_value)
        TextView tv_profit_value;

        @BindView(R.id.tv_recommend_reason1)
        TextView tv_recommend_reason1;

        @BindView(R.id.tv_view_hold)
        TextView tv_view_hold;


        @BindView(R.id.lay3)
        LinearLayout lay3;

        @BindView(R.id.tv_sub_name)
        TextView tv_sub_name;

        @BindView(R.id.tv_sub_more)
        TextView tv_sub_more;


        @BindView(R.id.view)
        View view;

        @BindView(R.id.hot)
        ImageView hot;

        @BindView(R.id.constraint0)
        ConstraintLayout constraint0;

        HomeNjbHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            if (!mShowShadow) {
                constraint0.setBackgroundColor(Color.WHITE);
                this.view.setVisibility(View.VISIBLE);
            } else {
                constraint0.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_shadow_rectangle));
                this.view.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Holds the Yl card views. The bind method uses only the name, risk, reason, button and
     * divider views.
     */
    class HomeYlHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_risk)
        TextView tv_risk;


        @BindView(R.id.tv_recommend_reason1)
        TextView tv_recommend_reason1;

        @BindView(R.id.tv_view_hold)
        TextView tv_view_hold;

        @BindView(R.id.lay3)
        LinearLayout lay3;

        @BindView(R.id.tv_sub_name)
        TextView tv_sub_name;

        @BindView(R.id.tv_sub_more)
        TextView tv_sub_more;


        @BindView(R.id.view)
        View view;

        @BindView(R.id.constraint0)
        ConstraintLayout constraint0;


        /**
         * Uses the same mShowShadow choice of background and divider as the other holders.
         */
        HomeYlHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            if (!mShowShadow) {
                constraint0.setBackgroundColor(Color.WHITE);
                this.view.setVisibility(View.VISIBLE);
            } else {
                constraint0.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_shadow_rectangle));
                this.view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Spreads a pipe-separated reason over up to three views and hides the views it leaves unused.
     * An empty or null reason hides all three views.
     */
    private void setReasonTexts(TextView tv1, TextView tv2, TextView tv3, String reason) {
        if (TextUtils.isEmpty(reason)) {
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            return;
        }

        // The pipe is escaped because split takes a regex. String.split drops trailing empty
        // parts, so "a|b|" gives two parts and "||" gives zero parts. With zero parts no branch
        // below runs, and the views keep their earlier text and visibility.
        String[] reasons = reason.split("\\|");

        // One, two or three parts fill that many views. Four or more parts show only the first
        // three.
        if (reasons != null && reasons.length == 1) {
            tv1.setText(reasons[0]);
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
        } else if (reasons != null && reasons.length == 2) {
            tv1.setText(reasons[0]);
            tv2.setText(reasons[1]);
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.GONE);
        } else if (reasons != null && reasons.length >= 3) {
            tv1.setText(reasons[0]);
            tv2.setText(reasons[1]);
            tv3.setText(reasons[2]);
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Colours the value by its sign. Empty or "--" gets the neutral colour, "-1.2%" gets the fall
     * colour, and "3.4%" gets the rise colour. The text is set as given after the colour is
     * chosen, even when it is empty.
     */
    private void setProfitText(String profit, TextView valueTv) {
        if (!TextUtils.isEmpty(profit) && !StringUtils.isEqual((Object) profit, (Object) "--")) {
            if (profit.startsWith("-")) {
                valueTv.setTextColor(mContext.getResources().getColor(com.evlavo.fund.base.R.color.fd_fall));
            } else {
                valueTv.setTextColor(mContext.getResources().getColor(com.evlavo.fund.base.R.color.fd_rise));
            }
        } else {
            valueTv.setTextColor(mContext.getResources().getColor(com.evlavo.fund.base.R.color.fd_unbiased));
        }
        valueTv.setText(profit);
    }

    /**
     * Chooses the link for a card tap. Callers pass item.isTrade(), so when the loop runs, the
     * comparison always uses trade_code.
     */
    private void openProductLink(HomeChoice.Product1TabData item, boolean isTrade) {
        // Non-trade items, and trade items with no info list, open the item's own urlLink.
        if (!isTrade || item.getInfoList() == null || item.getInfoList().size() == 0) {
            PushHelper.show(mContext, item.getUrlLink(), "", true);
            return;
        }
        List<HomeChoice.Product1Info> infoList = item.getInfoList();
        // Opens the first info entry whose code equals the item's trade code and then stops,
        // skipping null entries. If no entry matches, the tap opens nothing.
        for (HomeChoice.Product1Info info : infoList) {
            if (info != null && StringUtils.isEqual((Object) info.getCode(), item.isTrade() ? (Object) item.getTrade_code() : (Object) item.getCode())) {
                PushHelper.show(mContext, info.getUrlLink(), null, true);
                return;
            }
        }
    }
}
