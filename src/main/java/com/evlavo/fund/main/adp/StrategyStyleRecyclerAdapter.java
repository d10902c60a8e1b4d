/*
 * Fills a RecyclerView with strategy entries from a list of HomeClzh1.ClzhSubData, drawing every
 * row in one of two layouts chosen for the whole list by the useYlStyle flag. getItemViewType
 * turns that flag into TYPE_YL or TYPE_COMMON, onCreateViewHolder inflates the matching holder,
 * and onBindViewHolder hands each item to setCommonAdapter or setYlAdapter, which copy its fields
 * into the row's views. Both bind methods give row 0 rounded top corners and other rows square
 * ones, so stacked rows read as one card with a rounded top. Row clicks open the item's urlLink
 * through PushHelper and record an analytics event.
 */
package com.evlavo.fund.main.adp;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.main.model.HomeClzh1;
import com.evlavo.lib.utils.DensityUtils;

import java.util.List;

public class StrategyStyleRecyclerAdapter extends RecyclerView.Adapter {


    /**
     * View-type ids returned by getItemViewType; they also pick the case in onCreateViewHolder and
     * onBindViewHolder, so the three switches must stay in step.
     */
    public final static int TYPE_COMMON = 0;
    public final static int TYPE_YL = 3;

    private Context context;
    private List<HomeClzh1.ClzhSubData> items;

    /**
     * 是否高亮显示
     */
    private boolean highlight;
    /**
     * When true every row uses the HomeYlHolder layout; there is no per-item choice.
     */
    private boolean useYlStyle;

    /**
     * items is read on each bind and by getItemCount; a null list yields zero rows.
     */
    public StrategyStyleRecyclerAdapter(Context context, List<HomeClzh1.ClzhSubData> items, boolean highlight, boolean useYlStyle) {
        this.context = context;
        this.items = items;
        this.highlight = highlight;
        this.useYlStyle = useYlStyle;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_COMMON:
                return new HomeCommonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_fund_strategy_item_style_common, parent, false));
            case TYPE_YL:
                return new HomeYlHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_fund_strategy_tiem_style_yl, parent, false));
            // getItemViewType returns only the two ids above, so this branch is reached only if
            // that method changes.
            default:
                return new HomeCommonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_fund_strategy_item_style_common, parent, false));

        }
    }


    @Override
    public int getItemViewType(int position) {
        if (useYlStyle) {
            return TYPE_YL;
        }
        else {
            return TYPE_COMMON;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed rather than read from the holder; because it comes from the
        // adapter-wide flag, it matches the holder created for this row as long as useYlStyle is
        // not changed after rows exist.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_COMMON:
                setCommonAdapter(holder, items.get(position), position);
                break;
            case TYPE_YL:
                setYlAdapter(holder, items.get(position), position);
                break;
        }
    }

    /**
     * Inner, not static, so its constructor can use the adapter's context for colors.
     */
    class HomeCommonHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_label)
        TextView tv_label;
        @BindView(R.id.tv_reason)
        TextView tv_reason;
        @BindView(R.id.constraint0)
        ConstraintLayout constraint0;
        @BindView(R.id.constraint2)
        ConstraintLayout constraint2;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_hold_time)
        TextView tv_hold_time;
        @BindView(R.id.constraint1)
        ConstraintLayout constraint1;
        @BindView(R.id.tv_profit_label)
        TextView tv_profit_label;
        @BindView(R.id.tv_profit_value)
        TextView tv_profit_value;
        @BindView(R.id.lay_tj)
        LinearLayout lay_tj;
        @BindView(R.id.tv_tj)
        TextView tv_tj;
        @BindView(R.id.tv_zhuliren_pic)
        ImageView tv_zhuliren_pic;
        @BindView(R.id.tv_zhuliren_title)
        TextView tv_zhuliren_title;

        HomeCommonHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Initial rounded-top background; setCommonAdapter replaces it on every bind according
            // to position.
            constraint0.setBackground(new ShapeCreator()
                    .setCornerTopLeft(30.0F)
                    .setCornerTopRight(30.0F)
                    .setColor(ContextCompat.getColor(context, R.color.white))
                    .build());
        }
    }


    @ExceptionAnnotation
    private void setCommonAdapter(RecyclerView.ViewHolder holder, HomeClzh1.ClzhSubData clzhSubData, int position) {
        HomeCommonHolder homeCommonHolder = (HomeCommonHolder) holder;
        // Recycled holders move between positions, so the background is rebuilt on each bind:
        // rounded top corners only on row 0, plain white on the rest.
        if (position == 0) {
            homeCommonHolder.constraint0.setBackground(new ShapeCreator().setCornerTopLeft(30.0F).setCornerTopRight(30.0F).setColor(ContextCompat.getColor(context, R.color.white)).build());
        } else {
            homeCommonHolder.constraint0.setBackground(new ShapeCreator().setColor(ContextCompat.getColor(context, R.color.white)).build());
        }
        // Once a size branch below runs, name and value hold entry 0's zbmc and zbnr, which end up
        // in tv_profit_label and tv_profit_value.
        String name = null;
        String value = null;
        homeCommonHolder.tv_title.setText(clzhSubData.name);
        // When cpzbList is empty, the profit and hold-time views are cleared.
        if (!CollectionUtils.isEmpty(clzhSubData.cpzbList)) {
            // With a single entry, only entry 0 (the profit figure) is shown and the second pair
            // of views is hidden; with more entries they are shown again.
            if (clzhSubData.cpzbList.size() == 1) {
                name = clzhSubData.cpzbList.get(0).zbmc;
                value = clzhSubData.cpzbList.get(0).zbnr;
                homeCommonHolder.tv_name.setVisibility(View.GONE);
                homeCommonHolder.tv_hold_time.setVisibility(View.GONE);
            } else if (clzhSubData.cpzbList.size() > 1) {
                name = clzhSubData.cpzbList.get(0).zbmc;
                value = clzhSubData.cpzbList.get(0).zbnr;
                String holdTimeLabel = clzhSubData.cpzbList.get(1).zbmc;
                String holdTime = clzhSubData.cpzbList.get(1).zbnr;
                homeCommonHolder.tv_name.setVisibility(View.VISIBLE);
                homeCommonHolder.tv_hold_time.setVisibility(View.VISIBLE);
                // isColor picks FormatUtils.setColoredText for entry 1's value; otherwise the
                // plain text is shown, with "--" standing in for an empty value.
                if (clzhSubData.cpzbList.get(1).isColor()){
                    FormatUtils.setColoredText(homeCommonHolder.tv_name, holdTime);
                }else {
                    homeCommonHolder.tv_name.setText(TextUtils.isEmpty(holdTime) ? "--" : holdTime);
                }
                // Runs after the text set above and replaces it. For a value such as "12.34%",
                // indexOf("%") is 5 and length is 6, so only the "%" and anything after it is
                // drawn at 12dp.
                if (!TextUtils.isEmpty(holdTime) && holdTime.contains("%")){
                    SpannableString holdTimeSpannableString = new SpannableString(holdTime);
                    holdTimeSpannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(12.0F)), holdTime.indexOf("%"), holdTime.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    homeCommonHolder.tv_name.setText(holdTimeSpannableString);
                }
                homeCommonHolder.tv_hold_time.setText(holdTimeLabel);
            }
            homeCommonHolder.tv_profit_label.setText(name);
            // Entry 0 drives the profit views for both list sizes, with the same colored or plain
            // choice and "--" fallback as entry 1 above.
            if (clzhSubData.cpzbList.get(0).isColor()){
                FormatUtils.setColoredText(homeCommonHolder.tv_profit_value, value);
            }else {
                homeCommonHolder.tv_profit_value.setText(TextUtils.isEmpty(value) ? "--" : value);
            }
            // Same trailing-span step as for the hold-time value: the spanned string replaces
            // whatever text was set just above.
            if (!TextUtils.isEmpty(value) && value.contains("%")){
                SpannableString spv = new SpannableString(value);
                spv.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(12.0F)), value.indexOf("%"), value.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                homeCommonHolder.tv_profit_value.setText(spv);
            }
        } else {
            // With no entries the label is blanked, the value shows "--" and the second pair of
            // views is hidden, so a recycled row keeps nothing from an earlier item.
            homeCommonHolder.tv_profit_label.setText(null);
            homeCommonHolder.tv_profit_value.setText("--");
            homeCommonHolder.tv_name.setVisibility(View.GONE);
            homeCommonHolder.tv_hold_time.setVisibility(View.GONE);
        }

        // The label background depends on highlight and on whether the item has a buyUrl or
        // picUrl. With highlight, tv_reason always gets cl_fb7f66; otherwise its color follows the
        // same URL test.
        if (highlight) {
            if (TextUtils.isEmpty(clzhSubData.buyUrl) && TextUtils.isEmpty(clzhSubData.picUrl)){
                homeCommonHolder.tv_label.setBackground(ContextCompat.getDrawable(context, R.drawable.lable_home_zy_01));
            }else {
                homeCommonHolder.tv_label.setBackground(ContextCompat.getDrawable(context, R.drawable.lable_home_yx_01));
            }
            homeCommonHolder.tv_reason.setTextColor(ContextCompat.getColor(context, R.color.cl_fb7f66));
        } else {
            if (TextUtils.isEmpty(clzhSubData.buyUrl) && TextUtils.isEmpty(clzhSubData.picUrl)){
                homeCommonHolder.tv_label.setBackground(ContextCompat.getDrawable(context, R.drawable.lable_home_zy_02));
                homeCommonHolder.tv_reason.setTextColor(ContextCompat.getColor(context, R.color.cl_8790b2));
            }else {
                homeCommonHolder.tv_label.setBackground(ContextCompat.getDrawable(context, R.drawable.lable_home_yx));
                homeCommonHolder.tv_reason.setTextColor(ContextCompat.getColor(context, R.color.cl_e49f91));
            }

        }

        // The image and the title text are hidden separately when picUrl or buyUrl is empty, so
        // either can appear without the other.
        ImageLoader.loadImage(clzhSubData.picUrl, homeCommonHolder.tv_zhuliren_pic);
        homeCommonHolder.tv_zhuliren_title.setText(clzhSubData.buyUrl);
        homeCommonHolder.tv_zhuliren_pic.setVisibility(TextUtils.isEmpty(clzhSubData.picUrl) ? View.GONE : View.VISIBLE);
        homeCommonHolder.tv_zhuliren_title.setVisibility(TextUtils.isEmpty(clzhSubData.buyUrl) ? View.GONE : View.VISIBLE);

        // tv_label and lay_tj are hidden when their text is empty, so the row collapses rather
        // than showing blank badges.
        homeCommonHolder.tv_label.setVisibility(TextUtils.isEmpty(clzhSubData.label) ? View.GONE : View.VISIBLE);
        homeCommonHolder.tv_label.setText(clzhSubData.label);
        homeCommonHolder.tv_reason.setText(clzhSubData.recommendReason);
        homeCommonHolder.lay_tj.setVisibility(TextUtils.isEmpty(clzhSubData.recommendName1) ? View.GONE : View.VISIBLE);
        homeCommonHolder.tv_tj.setText(clzhSubData.recommendName1);
        // The listener is set on every bind and captures this item, so a recycled row opens the
        // current item's urlLink.
        homeCommonHolder.itemView.setOnClickListener(v -> {
            PushHelper.show(context, clzhSubData.urlLink);
            AnalyticsHelper.trackEvent("75080");
        });

    }

    /**
     * Holder for the alternative style; like HomeCommonHolder it reads the adapter's context in
     * its constructor.
     */
    class HomeYlHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.tv_2)
        TextView tv_2;
        @BindView(R.id.tv_3)
        TextView tv_3;
        @BindView(R.id.constraint0)
        ConstraintLayout constraint0;

        HomeYlHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            constraint0.setBackground(new ShapeCreator()
                            .setStrokeWidth(1.0F)
                            .setStrokeColor(ContextCompat.getColor(context, R.color.cl_eaeaea))
                            .setCornerTopLeft(30.0F)
                            .setCornerTopRight(30.0F)
                            .setColor(ContextCompat.getColor(context, R.color.white)).build()
            );
            // tv_3 gets its bordered rounded background only here; setYlAdapter changes just its
            // text and visibility.
            tv_3.setBackground(new ShapeCreator()
                    .setCornerRadius(5.0F)
                    .setStrokeWidth(2.0F)
                    .setStrokeColor(ContextCompat.getColor(context, R.color.cl_2a3050))
                    .setColor(ContextCompat.getColor(context, R.color.white)).build());
        }
    }

    @ExceptionAnnotation
    private void setYlAdapter(RecyclerView.ViewHolder holder, HomeClzh1.ClzhSubData clzhSubData, int position) {
        HomeYlHolder homeHolder = (HomeYlHolder) holder;
        // Same position rule as setCommonAdapter, but every row keeps the 1.0 cl_eaeaea stroke;
        // only row 0 gets the rounded top corners.
        if (position == 0) {
            homeHolder.constraint0.setBackground(new ShapeCreator().setStrokeWidth(1.0F).setStrokeColor(ContextCompat.getColor(context, R.color.cl_eaeaea)).setCornerTopLeft(30.0F).setCornerTopRight(30.0F).setColor(ContextCompat.getColor(context, R.color.white)).build());
        } else {
            homeHolder.constraint0.setBackground(new ShapeCreator().setStrokeWidth(1.0F).setStrokeColor(ContextCompat.getColor(context, R.color.cl_eaeaea)).setColor(ContextCompat.getColor(context, R.color.white)).build());
        }
        homeHolder.tv_1.setText(TextUtils.isEmpty(clzhSubData.name) ? "--" : clzhSubData.name);
        // When buyUrl is set, tv_2 shows recommendReason underlined via Html.fromHtml, matching
        // the click listener set on tv_2 below.
        if (!TextUtils.isEmpty(clzhSubData.buyUrl)) {
            homeHolder.tv_2.setText(Html.fromHtml("<u>" + (TextUtils.isEmpty(clzhSubData.recommendReason) ? "--" : clzhSubData.recommendReason) + "</u>"));
        } else {
            homeHolder.tv_2.setText(TextUtils.isEmpty(clzhSubData.recommendReason) ? "--" : clzhSubData.recommendReason);
        }
        // Visibility is set in both branches because the view may come from a row where tv_3 was
        // hidden.
        if (!TextUtils.isEmpty(clzhSubData.productManager)) {
            homeHolder.tv_3.setVisibility(View.VISIBLE);
            homeHolder.tv_3.setText(clzhSubData.productManager);
        }else {
            homeHolder.tv_3.setVisibility(View.GONE);
        }
        // The listener is cleared when buyUrl is empty, so a recycled tv_2 does not keep the
        // listener from an earlier row.
        if (!TextUtils.isEmpty(clzhSubData.buyUrl)) {
            homeHolder.tv_2.setOnClickListener(v -> PushHelper.show(context, clzhSubData.buyUrl));
        } else {
            homeHolder.tv_2.setOnClickListener(null);
            homeHolder.tv_2.setClickable(false);
        }
        // Row clicks behave as in the common style; a tap on tv_2 while it has a buyUrl listener
        // is handled by that listener instead.
        homeHolder.itemView.setOnClickListener(v -> {
            PushHelper.show(context, clzhSubData.urlLink);
            AnalyticsHelper.trackEvent("75080");
        });
    }

    @Override
    public int getItemCount() {
        // With a null list no bind call ever reads items.
        return items == null ? 0 : items.size();
    }

}
