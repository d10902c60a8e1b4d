/*
 * Extends the AdpZlJd list adapter with a header row built from the zlsj_jb_view layout. The item
 * at position 0 supplies a banner, a tap on lay1 closes the hosting activity, and the height of fl
 * is passed once to clickConsumer after layout. tv_3 then shows a fixed intro text, either
 * collapsed with a "展开" link or in full with a "收起" link. Each link flips the model's isExpand
 * flag and calls notifyDataSetChanged, so the next bind takes the other branch.
 */
package com.evlavo.fund.choice.adp;

import android.app.Activity;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.choice.repository.ExpandTextHelper;
import com.evlavo.fund.choice.model.ZlTabModel;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.SysUtils;

public class AdpSj extends AdpZlJd{
    public static final int TYPE_HEAD=0;
    /**
     * Both the collapsed and the expanded form show this same constant, whatever the bound model
     * holds.
     */
    private static final String INTRO_TEXT = "星河财富研究中心总监，超10年基金研究经验，第一财经、央视财经频道常驻嘉宾。";

    public AdpSj(Context context, SparseArrayCompat<HomeItem> items,
            View.OnClickListener listener) {
        super(context, items,listener);
    }

    @Override public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder at position 0 is cast to HeadSjHolder, so it must come from TYPE_HEAD; the
        // base binding runs for it too.
        if(position==0){
            bindHeadHolder(holder,position);
        }
        super.bindHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==TYPE_HEAD){
            return new HeadSjHolder(inflate(parent, R.layout.zlsj_jb_view));
        }
        return super.onCreateViewHolder(parent,viewType);
    }

    private void bindHeadHolder(RecyclerView.ViewHolder  holder1, int position) {
        final HeadSjHolder holder = (HeadSjHolder) holder1;
        HomeItem homeItem = mItems.get(position);
        final ZlTabModel head = (ZlTabModel) homeItem.getData();
        // -1 is MATCH_PARENT; the height is the screen width divided by 1.76 and truncated, e.g.
        // 1080 px gives 613 px.
        holder.iv_head_bg.setLayoutParams(new LinearLayout.LayoutParams(-1, ((int)(SysUtils.getWidth(mContext)/1.76))));

        ImageLoader.loadImage(head.banner_img,holder.iv_head_bg);
        holder.tv_3.setText(head.label);
        // Casts mContext to Activity on tap, so the adapter must be built with one.
        holder.lay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)mContext).finish();
            }
        });
        holder.fl.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // 直接在这里就能获取到控件的宽高,单位是px
                        int bottomMargin = holder.fl.getHeight();
                        if(clickConsumer!=null){
                            // A failing consumer is only logged, so the listener is still removed
                            // below and fires once per bind.
                            try {
                                clickConsumer.accept(bottomMargin);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        holder.fl.getViewTreeObserver().removeGlobalOnLayoutListener(
                                this);
                    }
                });

        // 按展开状态设置简介文本
        if (head.isExpand) {
            bindExpandedText(holder.tv_3, head);
        } else {
            bindCollapsedText(holder.tv_3, head);
        }
    }
    
    private void bindCollapsedText(TextView textView, ZlTabModel item) {
        ExpandTextHelper helper = new ExpandTextHelper();
        // The width passed is the screen width minus 110 dp in total (30 + 15 + 55 + 10), so a 360
        // dp wide screen leaves 250 dp.
        helper.handTextUI(textView, INTRO_TEXT, 2, 
            SysUtils.getWidth(mContext) - DensityUtils.dp2px(30f) - DensityUtils.dp2px(15f) - DensityUtils.dp2px(55f) - DensityUtils.dp2px(10f),
                "展开",
                new Runnable() {
                    @Override public void run() {
                        // The flag is kept on the model, not the view, so it survives rebinding;
                        // notifyDataSetChanged rebinds all rows and the header then takes the
                        // expanded branch.
                        item.isExpand = true;
                        notifyDataSetChanged();
                    }
                });
    }
    
    private void bindExpandedText(TextView textView, final ZlTabModel item) {
        // Lets clickable spans in the text receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence text = SpanBuilder.withClickableSuffix(INTRO_TEXT,
            ContextCompat.getColor(mContext, R.color.cl_878ba5), 14,
            "收起",
            ContextCompat.getColor(mContext, R.color.cl_6272af), 14,
            new Runnable() {
                @Override public void run() {
                    // Clearing the flag and rebinding all rows returns the header to the collapsed
                    // branch.
                    item.isExpand = false;
                    notifyDataSetChanged();
                }
            });
        textView.setText(text);
    }
    
    /**
     * Inner, not static, so its constructor can read the adapter's mContext.
     */
    public class HeadSjHolder extends AbsRecyHolder {

        @BindView(R.id.lay1)
        LinearLayout lay1;
        @BindView(R.id.tv_3)TextView tv_3;
        @BindView(R.id.constraint1)
        ConstraintLayout constraint1;
        @BindView(R.id.iv_head_bg)
        ImageView iv_head_bg;
        @BindView(R.id.fl)
        FrameLayout fl;

        public HeadSjHolder(View view) {
            super(view);
            // constraint1 is used right after super(view), so it must already be bound by then; it
            // gets a white background with a 10f corner radius.
            constraint1.setBackground(new ShapeCreator().setCornerRadius(10f).setColor(ContextCompat.getColor(AdpSj.this.mContext,R.color.white)).build());

        }
    }
}
