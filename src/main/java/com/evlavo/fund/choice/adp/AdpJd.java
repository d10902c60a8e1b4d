/*
 * Extends the AdpZlJd list adapter with a header row. View type TYPE_HEAD is inflated from the
 * zlsj_jd_view layout, and the item at position 0 is bound as that header before the base binding
 * runs. The header shows a banner sized to half the screen width, and it closes the hosting
 * activity when lay1 is tapped. It also reports the measured height of fl once to clickConsumer
 * after a layout pass.
 */
package com.evlavo.fund.choice.adp;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.choice.model.ZlTabModel;
import com.evlavo.lib.utils.SysUtils;

public class AdpJd extends AdpZlJd {
    public static final int TYPE_HEAD=0;
    public AdpJd(Context context, SparseArrayCompat<HomeItem> items, View.OnClickListener itemclick) {
        super(context, items,itemclick);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==TYPE_HEAD){
            return new HeadJdHolder(inflate(parent, R.layout.zlsj_jd_view));
        }
        return super.onCreateViewHolder(parent,viewType);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is cast to HeadJdHolder, so the holder there must have been created with
        // TYPE_HEAD; the base binding still runs afterwards for every position, header included.
        if(position==0){
            bindHeadHolder(holder,position);
        }
        super.bindHolder(holder, position);
    }

    private void bindHeadHolder(RecyclerView.ViewHolder  holder1, int position) {
        final HeadJdHolder holder = (HeadJdHolder) holder1;
        HomeItem homeItem = mItems.get(position);
        // The header item's data must be a ZlTabModel, or this cast throws.
        ZlTabModel head = (ZlTabModel) homeItem.getData();
        // -1 is MATCH_PARENT; the height is half the screen width, e.g. 1080 px wide gives 540 px.
        holder.iv_head_bg.setLayoutParams(new FrameLayout.LayoutParams(-1, SysUtils.getWidth(mContext)/2));

        ImageLoader.loadImage(head.banner_img,holder.iv_head_bg);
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
                            try {
                                // Exceptions from the consumer are caught and only printed, so the
                                // listener below still removes itself.
                                clickConsumer.accept(bottomMargin);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Removing the listener after its first call means the height is reported
                        // once per bind, not on every later layout.
                        holder.fl.getViewTreeObserver().removeGlobalOnLayoutListener(
                                this);
                    }
                });
    }

    public class HeadJdHolder extends AbsRecyHolder {

        @BindView(R.id.lay1)
        LinearLayout lay1;
        @BindView(R.id.iv_head_bg)
        ImageView iv_head_bg;
        @BindView(R.id.fl)
        FrameLayout fl;

        public HeadJdHolder(View view) {
            super(view);
        }
    }
}
