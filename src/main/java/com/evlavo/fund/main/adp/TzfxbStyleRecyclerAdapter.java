/*
 * Renders one card for a single HomeTzfxb.TzfxbData group in one of four layouts, chosen by the
 * group's style flags rather than by position. getItemCount fixes the list at one item and
 * getItemViewType reads the flags. onCreateViewHolder inflates the matching layout into one of
 * four inner holder classes, and onBindViewHolder sends it to a bind method for that style. The
 * bind methods share the backgrounds map built in the constructor, the imageOptions and the outer
 * context, which the inner holders also read for their pill backgrounds. Clicks open links through
 * PushHelper and, for positions below 6, record an AnalyticsHelper event whose id is derived from
 * the position.
 */
package com.evlavo.fund.main.adp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.main.model.HomeTzfxb;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 投资风向标 不同样式数据
 */
public class TzfxbStyleRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they must stay distinct. Any other value gets the style-1 layout in
     * onCreateViewHolder and binds nothing in onBindViewHolder.
     */
    public static final int STYLE_1 = 0;
    public static final int STYLE_2 = 1;
    public static final int STYLE_3 = 2;
    public static final int STYLE_4 = 3;

    /**
     * Package-visible because the inner holder constructors read it for ContextCompat.getColor, so
     * it must be set before any holder is created; the adapter constructor assigns it.
     */
    Context context;
    /**
     * The one data group every bind reads; getItemViewType and all four bind methods use it, and
     * it is only assigned in the constructor.
     */
    private HomeTzfxb.TzfxbData tzfxbData;
    /**
     * Built once and shared by every style-4 bind: memory and disk caching on, with a corner
     * radius of 20 passed to ImageLoader.displayWithOptions.
     */
    private DisplayOptions imageOptions = new DisplayOptions.Builder().setMemoryCache(true).setDiskCache(true).setCornerRadius(20.0F).build();
    // 背景色
    HashMap<Integer, Drawable> backgrounds = new LinkedHashMap<>();

    /**
     * Fills backgrounds with keys 0, 1 and 2 before storing the arguments; that order is harmless
     * because the colors come from GlobalApp.getApp() rather than the passed context. Each entry
     * is a rounded (8) gradient with a 1-wide stroke, running bottom to top from its first color
     * to its second. Keys must stay contiguous from 0, since binds pick an entry with position %
     * backgrounds.size().
     */
    public TzfxbStyleRecyclerAdapter(Context context, HomeTzfxb.TzfxbData tzfxbData) {
        // 交替过渡颜色
        // 背景色
        backgrounds.put(0, new ShapeCreator().
                setCornerRadius(8.0F).setStrokeWidth(1.0F).setStrokeColor(ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_eaf3ff))
                .setOrientation(GradientDrawable.Orientation.BOTTOM_TOP)
                .setColors(new int[]{ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_fdfeff),
                        ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_e9f2ff)}).build());

        // Second fallback background, picked when position % 3 is 1, for example at position 4.
        backgrounds.put(1, new ShapeCreator().
                setCornerRadius(8.0F).setStrokeWidth(1.0F).setStrokeColor(ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_fff6ea))
                .setOrientation(GradientDrawable.Orientation.BOTTOM_TOP)
                .setColors(new int[]{ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_fffefd),
                        ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_fff5e9)}).build());

        // Third fallback background, picked when position % 3 is 2; adding a fourth entry would
        // change the modulus for every position.
        backgrounds.put(2, new ShapeCreator().
                setCornerRadius(8.0F).setStrokeWidth(1.0F).setStrokeColor(ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_eaf7ff))
                .setOrientation(GradientDrawable.Orientation.BOTTOM_TOP)
                .setColors(new int[]{ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_fdfeff),
                        ContextCompat.getColor(GlobalApp.getApp(), R.color.cl_e9f6ff)}).build());
        this.context = context;
        this.tzfxbData = tzfxbData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the view itself; an
        // unknown viewType falls back to the style-1 layout and holder, so a holder is always
        // returned.
        switch (viewType) {
            case STYLE_1:
                return new HomeTzfxbStyle1Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_fund_tzfxb_item_style1, parent, false));
            case STYLE_2:
                return new HomeTzfxbStyle2Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_fund_tzfxb_item_style2, parent, false));
            case STYLE_3:
                return new HomeTzfxbStyle3Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_fund_tzfxb_item_style3, parent, false));
            case STYLE_4:
                return new HomeTzfxbStyle4Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_fund_tzfxb_item_style4, parent, false));
            default:
                return new HomeTzfxbStyle1Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_fund_tzfxb_item_style1, parent, false));
        }
    }

    /**
     * Ignores position: the type comes only from the group's flags, tested in order 1 to 4. If
     * several are set the lowest style wins, and if none is set the card uses style 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (tzfxbData.isStyle1()) {
            return STYLE_1;
        }
        if (tzfxbData.isStyle2()) {
            return STYLE_2;
        }
        if (tzfxbData.isStyle3()) {
            return STYLE_3;
        }
        if (tzfxbData.isStyle4()) {
            return STYLE_4;
        }
        return STYLE_1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the data instead of reading the holder's type. This matches the
        // holder from onCreateViewHolder only because getItemViewType depends on tzfxbData alone,
        // and each bind method casts the holder to its style class.
        switch (getItemViewType(position)) {
            case STYLE_1:
                setTzfxbStyle1Adapter(holder, tzfxbData, position);
                break;
            case STYLE_2:
                setTzfxbStyle2Adapter(holder, tzfxbData, position);
                break;
            case STYLE_3:
                setTzfxbStyle3Adapter(holder, tzfxbData, position);
                break;
            case STYLE_4:
                setTzfxbStyle4Adapter(holder, tzfxbData, position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Always one card. With a single item RecyclerView passes position 0, so the background
        // lookup picks key 0 and the tracked event id is 75020.
        return 1;
    }

    /**
     * Binds the header (background, optional icon, title, more label) and then the first dataList
     * entry. A non-empty returnBg() is loaded through ImageLoader.loadDrawable with a callback
     * object that holds this adapter and the holder; otherwise the local gradient for position % 3
     * is set at once.
     */
    @ExceptionAnnotation
    private void setTzfxbStyle1Adapter(RecyclerView.ViewHolder holder, HomeTzfxb.TzfxbData tzfxbData, int position) {
        HomeTzfxbStyle1Holder h = (HomeTzfxbStyle1Holder) holder;
        if (!TextUtils.isEmpty(tzfxbData.returnBg())) {
            ImageLoader.loadDrawable(tzfxbData.returnBg(), null, new TzfxbStyleRecyclerAdapterClosure(this, h));
        } else {
            h.style_1_root.setBackground(backgrounds.get(position % backgrounds.size()));
        }
        // Visibility is set in both branches, so a recycled holder never keeps a stale icon state.
        if (!TextUtils.isEmpty(tzfxbData.info)) {
            h.iv_1.setVisibility(View.VISIBLE);
            ImageLoader.display(tzfxbData.info, h.iv_1);
        } else {
            h.iv_1.setVisibility(View.GONE);
        }

        // A title such as "Group|Label|X" shows only its second segment, "Label"; split takes a
        // regex, so the pipe is escaped. A title with no pipe, or an empty or null one, is set as
        // is.
        if (!TextUtils.isEmpty(tzfxbData.title) && tzfxbData.title.contains("|")) {
            h.tv_1.setText(tzfxbData.title.split("\\|")[1]);
        } else {
            h.tv_1.setText(tzfxbData.title);
        }
        // The more label shows only when the group has a link, but the header listener below is
        // attached either way.
        h.tv_more.setVisibility(TextUtils.isEmpty(tzfxbData.urlLink) ? View.GONE : View.VISIBLE);
        h.lay_title_with_title.setOnClickListener(v -> PushHelper.show(context, tzfxbData.urlLink));
        // With no entries only the header is bound, and the body views keep whatever text they
        // last held.
        if (CollectionUtils.isEmpty(tzfxbData.dataList)) {
            return;
        }
        h.tv_2.setText(tzfxbData.dataList.get(0).name);
        h.tv_3.setText(tzfxbData.dataList.get(0).recommendReason);

        // Hidden when productManager is empty; the text is still set, so an empty string just
        // clears it.
        h.tv_4.setVisibility(TextUtils.isEmpty(tzfxbData.dataList.get(0).productManager) ? View.GONE : View.VISIBLE);
        h.tv_4.setText(tzfxbData.dataList.get(0).productManager);
        // Custom entries show incomeValue verbatim, and the others go through
        // FormatUtils.setIncomeText. tv_5 is then hidden when incomeValue is empty, whichever path
        // set it.
        if(tzfxbData.dataList.get(0).isCustom()){
            h.tv_5.setText(tzfxbData.dataList.get(0).incomeValue);
        }else{
            FormatUtils.setIncomeText(h.tv_5,tzfxbData.dataList.get(0).incomeValue);
        }
        h.tv_5.setVisibility(TextUtils.isEmpty(tzfxbData.dataList.get(0).incomeValue) ? View.GONE : View.VISIBLE);
        h.tv_6.setText(tzfxbData.dataList.get(0).incomeName);

        // The listener reads dataList.get(0) at click time, not at bind time, and is attached only
        // after the empty check above has passed. The event id is position * 10 + 75020, so
        // position 0 gives "75020" and position 3 would give "75050"; positions 6 and above send
        // no event.
        h.itemView.setOnClickListener(v -> {
            PushHelper.show(context, tzfxbData.dataList.get(0).urlLink);
            if (position < 6) {
                AnalyticsHelper.trackEvent(position * 10 + 75020 + "");
            }
        });
    }

    /**
     * Same header handling as style 1 with its own callback class and root view. The body shows
     * the first entry's name, income, one recommend value and name pair and the manager, and it
     * again returns early on an empty list.
     */
    @ExceptionAnnotation
    private void setTzfxbStyle2Adapter(RecyclerView.ViewHolder holder, HomeTzfxb.TzfxbData tzfxbData, int position) {
        HomeTzfxbStyle2Holder h = (HomeTzfxbStyle2Holder) holder;
        if (!TextUtils.isEmpty(tzfxbData.returnBg())) {
            ImageLoader.loadDrawable(tzfxbData.returnBg(), null, new TzfxbStyleRecyclerAdapterClosure2(this, h));
        } else {
            h.style_2_root.setBackground(backgrounds.get(position % backgrounds.size()));
        }
        if (!TextUtils.isEmpty(tzfxbData.info)) {
            h.iv_1.setVisibility(View.VISIBLE);
            ImageLoader.display(tzfxbData.info, h.iv_1);
        } else {
            h.iv_1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(tzfxbData.title) && tzfxbData.title.contains("|")) {
            h.tv_1.setText(tzfxbData.title.split("\\|")[1]);
        } else {
            h.tv_1.setText(tzfxbData.title);
        }
        h.tv_more.setVisibility(TextUtils.isEmpty(tzfxbData.urlLink) ? View.GONE : View.VISIBLE);
        h.lay_title_with_title.setOnClickListener(v -> PushHelper.show(context, tzfxbData.urlLink));
        if (CollectionUtils.isEmpty(tzfxbData.dataList)) {
            return;
        }
        h.tv_2.setText(tzfxbData.dataList.get(0).name);
        // Income follows the same custom-or-format rule as style 1, but tv_3 here is never hidden
        // for an empty value.
        if(tzfxbData.dataList.get(0).isCustom()){
            h.tv_3.setText(tzfxbData.dataList.get(0).incomeValue);
        }else{
            FormatUtils.setIncomeText(h.tv_3,tzfxbData.dataList.get(0).incomeValue);
        }

        h.tv_4.setText(tzfxbData.dataList.get(0).incomeName);
        h.tv_5.setText(tzfxbData.dataList.get(0).recommendValue1);
        h.tv_6.setText(tzfxbData.dataList.get(0).recommendName1);

        // tv_7 carries the pill background set in the holder constructor and is hidden when
        // productManager is empty.
        h.tv_7.setVisibility(TextUtils.isEmpty(tzfxbData.dataList.get(0).productManager) ? View.GONE : View.VISIBLE);
        h.tv_7.setText(tzfxbData.dataList.get(0).productManager);
        h.itemView.setOnClickListener(v -> {
            PushHelper.show(context, tzfxbData.dataList.get(0).urlLink);
            if (position < 6) {
                AnalyticsHelper.trackEvent(position * 10 + 75020 + "");
            }
        });
    }

    /**
     * Shows up to two entries side by side: index 0 fills tv_2 to tv_5 and index 1 fills tv_6 to
     * tv_9. Unlike styles 1 and 2 it does not return early, so both click listeners are always
     * attached.
     */
    @ExceptionAnnotation
    private void setTzfxbStyle3Adapter(RecyclerView.ViewHolder holder, HomeTzfxb.TzfxbData tzfxbData, int position) {
        HomeTzfxbStyle3Holder h = (HomeTzfxbStyle3Holder) holder;
        if (!TextUtils.isEmpty(tzfxbData.returnBg())) {
            ImageLoader.loadDrawable(tzfxbData.returnBg(), null, new TzfxbStyleRecyclerAdapterClosure3(this, h));
        } else {
            h.style_3_root.setBackground(backgrounds.get(position % backgrounds.size()));
        }
        if (!TextUtils.isEmpty(tzfxbData.info)) {
            h.iv_1.setVisibility(View.VISIBLE);
            ImageLoader.display(tzfxbData.info, h.iv_1);
        } else {
            h.iv_1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(tzfxbData.title) && tzfxbData.title.contains("|")) {
            h.tv_1.setText(tzfxbData.title.split("\\|")[1]);
        } else {
            h.tv_1.setText(tzfxbData.title);
        }
        h.tv_more.setVisibility(TextUtils.isEmpty(tzfxbData.urlLink) ? View.GONE : View.VISIBLE);
        h.lay_title_with_title.setOnClickListener(v -> PushHelper.show(context, tzfxbData.urlLink));
        if (!CollectionUtils.isEmpty(tzfxbData.dataList)) {
            if(tzfxbData.dataList.get(0).isCustom()){
                h.tv_2.setText(tzfxbData.dataList.get(0).incomeValue);
            }else{
                FormatUtils.setIncomeText(h.tv_2,tzfxbData.dataList.get(0).incomeValue);
            }

            // An empty income name, name or reason falls back to "--"; the income value gets no
            // placeholder.
            h.tv_3.setText(TextUtils.isEmpty(tzfxbData.dataList.get(0).incomeName) ? "--" : tzfxbData.dataList.get(0).incomeName);
            h.tv_4.setText(TextUtils.isEmpty(tzfxbData.dataList.get(0).name) ? "--" : tzfxbData.dataList.get(0).name);
            h.tv_5.setText(TextUtils.isEmpty(tzfxbData.dataList.get(0).recommendReason) ? "--" : tzfxbData.dataList.get(0).recommendReason);
        }

        // The second slot is filled only when a second entry exists; with one entry, tv_6 to tv_9
        // keep their previous contents.
        if (!CollectionUtils.isEmpty(tzfxbData.dataList) && tzfxbData.dataList.size() > 1) {
            if(tzfxbData.dataList.get(1).isCustom()){
                h.tv_6.setText(tzfxbData.dataList.get(1).incomeValue);
            }else{
                FormatUtils.setIncomeText(h.tv_6,tzfxbData.dataList.get(1).incomeValue);
            }
            h.tv_7.setText(TextUtils.isEmpty(tzfxbData.dataList.get(1).incomeName) ? "--" : tzfxbData.dataList.get(1).incomeName);
            h.tv_8.setText(TextUtils.isEmpty(tzfxbData.dataList.get(1).name) ? "--" : tzfxbData.dataList.get(1).name);
            h.tv_9.setText(TextUtils.isEmpty(tzfxbData.dataList.get(1).recommendReason) ? "--" : tzfxbData.dataList.get(1).recommendReason);
        }
        // Both listeners recheck the list at click time because they are attached even when the
        // entries are absent; both slots send the same position-based event id.
        h.constraint1.setOnClickListener(v -> {
            if (!CollectionUtils.isEmpty(tzfxbData.dataList)) {
                PushHelper.show(context, tzfxbData.dataList.get(0).urlLink);
                if (position < 6) {
                    AnalyticsHelper.trackEvent(position * 10 + 75020 + "");
                }
            }
        });

        h.constraint2.setOnClickListener(v -> {
            if (!CollectionUtils.isEmpty(tzfxbData.dataList) && tzfxbData.dataList.size() > 1) {
                PushHelper.show(context, tzfxbData.dataList.get(1).urlLink);
                if (position < 6) {
                    AnalyticsHelper.trackEvent(position * 10 + 75020 + "");
                }
            }
        });
    }

    /**
     * Shows only the first entry's picture as a rounded, cached image and hides it when the list
     * is empty. This style has no header, title or fallback background.
     */
    @ExceptionAnnotation
    private void setTzfxbStyle4Adapter(RecyclerView.ViewHolder holder, HomeTzfxb.TzfxbData tzfxbData, int position) {
        HomeTzfxbStyle4Holder h = (HomeTzfxbStyle4Holder) holder;
        if (!CollectionUtils.isEmpty(tzfxbData.dataList)) {
            h.v_bg.setVisibility(View.VISIBLE);
            ImageLoader.displayWithOptions(tzfxbData.dataList.get(0).picUrl, h.v_bg, imageOptions);
        } else {
            h.v_bg.setVisibility(View.GONE);
        }

        // Attached whatever the data, so the handler repeats the empty check before it opens the
        // first entry's link and tracks the event.
        h.v_bg.setOnClickListener(v -> {
            if (!CollectionUtils.isEmpty(tzfxbData.dataList)) {
                PushHelper.show(context, tzfxbData.dataList.get(0).urlLink);
                if (position < 6) {
                    AnalyticsHelper.trackEvent(position * 10 + 75020 + "");
                }
            }
        });
    }

    /**
     * Holder for the style-1 layout. ButterKnife fills the annotated fields, so they stay null
     * until ButterKnife.bind runs in the constructor.
     */
    class HomeTzfxbStyle1Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.style_1_root)
        ConstraintLayout style_1_root;
        @BindView(R.id.lay_title_with_title)
        ConstraintLayout lay_title_with_title;
        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.iv_1)
        ImageView iv_1;
        @BindView(R.id.tv_more)
        TextView tv_more;

        @BindView(R.id.tv_2)
        TextView tv_2;
        @BindView(R.id.tv_3)
        TextView tv_3;
        @BindView(R.id.tv_4)
        TextView tv_4;
        @BindView(R.id.tv_5)
        TextView tv_5;
        @BindView(R.id.tv_6)
        TextView tv_6;


        HomeTzfxbStyle1Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Reads the outer adapter's context, which is why these holders are inner rather than
            // static classes; tv_4 gets a fully rounded pill color.
            tv_4.setBackground(new ShapeCreator().setCornerRadius(30.0F).setColor(ContextCompat.getColor(context, R.color.cl_ff5736)).build());

            // Sizes the card to the screen width less 60 dp, with a fixed height of 150 dp. If
            // dp2px(60) yields 180 px on a 1080 px wide screen, the card is 900 px wide. The
            // inflated layout's params are changed in place and set back so the change applies.
            ViewGroup.LayoutParams layoutParams = style_1_root.getLayoutParams();
            layoutParams.width = SysUtils.getWidth(style_1_root.getContext()) - DensityUtils.dp2px(60.0F);
            layoutParams.height = DensityUtils.dp2px(150.0F);
            style_1_root.setLayoutParams(layoutParams);
        }
    }

    /**
     * Holder for the style-2 layout; it binds and sizes like style 1, with the pill background on
     * tv_7 instead of tv_4.
     */
    class HomeTzfxbStyle2Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.style_2_root)
        ConstraintLayout style_2_root;
        @BindView(R.id.lay_title_with_title)
        ConstraintLayout lay_title_with_title;
        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.iv_1)
        ImageView iv_1;
        @BindView(R.id.tv_more)
        TextView tv_more;

        @BindView(R.id.tv_2)
        TextView tv_2;
        @BindView(R.id.tv_3)
        TextView tv_3;
        @BindView(R.id.tv_4)
        TextView tv_4;
        @BindView(R.id.tv_5)
        TextView tv_5;
        @BindView(R.id.tv_6)
        TextView tv_6;
        @BindView(R.id.tv_7)
        TextView tv_7;


        HomeTzfxbStyle2Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tv_7.setBackground(new ShapeCreator().setCornerRadius(30.0F).setColor(ContextCompat.getColor(context, R.color.cl_ff5736)).build());

            ViewGroup.LayoutParams layoutParams = style_2_root.getLayoutParams();
            layoutParams.width = SysUtils.getWidth(style_2_root.getContext()) - DensityUtils.dp2px(60.0F);
            layoutParams.height = DensityUtils.dp2px(150.0F);
            style_2_root.setLayoutParams(layoutParams);
        }
    }

    /**
     * Holder for the two-slot style-3 layout; constraint1 and constraint2 are the tap areas for
     * the first and second entry, and no pill background is set.
     */
    class HomeTzfxbStyle3Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.style_3_root)
        ConstraintLayout style_3_root;
        @BindView(R.id.lay_title_with_title)
        ConstraintLayout lay_title_with_title;
        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.iv_1)
        ImageView iv_1;
        @BindView(R.id.tv_more)
        TextView tv_more;

        @BindView(R.id.tv_2)
        TextView tv_2;
        @BindView(R.id.tv_3)
        TextView tv_3;
        @BindView(R.id.tv_4)
        TextView tv_4;
        @BindView(R.id.tv_5)
        TextView tv_5;
        @BindView(R.id.tv_6)
        TextView tv_6;
        @BindView(R.id.tv_7)
        TextView tv_7;
        @BindView(R.id.tv_8)
        TextView tv_8;
        @BindView(R.id.tv_9)
        TextView tv_9;

        @BindView(R.id.constraint1)
        ConstraintLayout constraint1;
        @BindView(R.id.constraint2)
        ConstraintLayout constraint2;


        HomeTzfxbStyle3Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            ViewGroup.LayoutParams layoutParams = style_3_root.getLayoutParams();
            layoutParams.width = SysUtils.getWidth(style_3_root.getContext()) - DensityUtils.dp2px(60.0F);
            layoutParams.height = DensityUtils.dp2px(150.0F);
            style_3_root.setLayoutParams(layoutParams);
        }
    }

    /**
     * Holder for the image-only style-4 layout. The root is sized like the other styles, and v_bg
     * both shows the picture and takes the click.
     */
    class HomeTzfxbStyle4Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_bg)
        ImageView v_bg;

        @BindView(R.id.style_4_root)
        ConstraintLayout style_4_root;

        HomeTzfxbStyle4Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams layoutParams = style_4_root.getLayoutParams();
            layoutParams.width = SysUtils.getWidth(style_4_root.getContext()) - DensityUtils.dp2px(60.0F);
            layoutParams.height = DensityUtils.dp2px(150.0F);
            style_4_root.setLayoutParams(layoutParams);
        }
    }
}
