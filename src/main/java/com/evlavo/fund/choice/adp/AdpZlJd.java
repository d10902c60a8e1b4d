/*
 * Shows an article list and a closing tip row from a SparseArrayCompat of HomeItem whose keys are
 * the view types. The entry under key 4 must hold a List of ZlDataModel.ZlModel, which is shown
 * through a nested RecyclerView. The entry under key 5 must hold a ZlDataModel, whose num fills
 * the tip. onCreateViewHolder picks the layout by view type, and bindHolder dispatches on the key
 * at each position, so each type appears at most once and its data must match the cast used for
 * it.
 */
package com.evlavo.fund.choice.adp;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.choice.model.ZlDataModel;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AdpZlJd extends AbsHbRecyAdapter {
    /**
     * These view types are also the keys of the item map, so an entry stored under 4 is drawn as
     * the article list and one under 5 as the tip.
     */
    public static final int TYPE_ITEM = 4;
    public static final int TYPE_BOTTOM = 5;
    protected Consumer<Integer> clickConsumer;

    public void setClickConsumer(Consumer<Integer> clickConsumer) {
        this.clickConsumer = clickConsumer;
    }

    /**
     * This is read when an article is clicked, not when it is bound, so a later setSourceTag also
     * applies to rows already on screen; until it is set, null is passed to PushHelper.show.
     */
    private String sourceTag;

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /**
     * Every article image uses these options: cached in memory and on disk, drawn with a corner
     * radius of 20.
     */
    private DisplayOptions imageOptions = new DisplayOptions.Builder()
            .setMemoryCache(true).setDiskCache(true)
            .setCornerRadius(20.0F)
            .build();

    public AdpZlJd(Context context, SparseArrayCompat<HomeItem> dataHomeItems, View.OnClickListener listener) {
        super(context, dataHomeItems, listener);
    }

    @Override
    public void bindHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The key at this position is passed on instead of the position, because the bind methods
        // fetch their data with mItems.get, which looks up by key; a key other than 4 or 5 binds
        // nothing.
        switch (mItems.keyAt(position)) {
            case TYPE_ITEM:
                bindItemHolder(holder, mItems.keyAt(position));
                break;
            case TYPE_BOTTOM:
                bindBottomHolder(holder, mItems.keyAt(position));
                break;
        }
    }

    public void bindItemHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder holder1 = (ItemHolder) holder;
        List<ZlDataModel.ZlModel> list = (List<ZlDataModel.ZlModel>) mItems.get(position).getData();
        // A new layout manager and a new adapter are set on every bind, so a recycled row never
        // keeps the previous list's adapter.
        holder1.recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        CommonAdapter<ZlDataModel.ZlModel> commonAdapter = new CommonAdapter<ZlDataModel.ZlModel>(mContext, R.layout.item_zl_item, list) {
            @Override
            protected void convert(ViewHolder holder, final ZlDataModel.ZlModel model, int position) {
                // the first entry is prefixed with a "latest" tag
                CharSequence title = "--";
                // Example: at position 0 an empty label gives the tag plus "--" and a label "A"
                // gives the tag plus "A"; at position 2 an empty label shows "--" and "A" shows
                // "A" unchanged.
                if (TextUtils.isEmpty(model.label)) {
                    if (position == 0) {
                        title = buildLatestLabel("--");
                    }
                } else {
                    title = position == 0 ? buildLatestLabel(model.label) : model.label;
                }
                holder.setText(R.id.tv_title, title);
                if (!StringUtils.isEmpty(model.img)) {
                    holder.getView(R.id.iv_1).setVisibility(View.VISIBLE);
                    ImageLoader.display(model.img, (ImageView) holder.getView(R.id.iv_1), imageOptions);
                } else {
                    holder.getView(R.id.iv_1).setVisibility(View.GONE);
                }
                // The text prefix means "Publish time:"; a null publish_time is printed as the
                // text null by string concatenation.
                holder.setText(R.id.tv_time, "发布时间：" + model.publish_time);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PushHelper.show(mContext, model.link, sourceTag, true);
                    }
                });

            }
        };
        holder1.recycleView.setAdapter(commonAdapter);
    }

    private void bindBottomHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BottomHolder holder1 = (BottomHolder) holder;
        ZlDataModel model = (ZlDataModel) mItems.get(position).getData();
        // Reads "Updated N articles, still updating", with N being model.num exactly as received;
        // a null num shows as null.
        holder1.tv_tips.setText("已更新" + model.num + "篇 持续更新中");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                return new ItemHolder(inflate(parent, R.layout.item_zl_rv));
            case TYPE_BOTTOM:
            // Any unknown view type falls through to the tip layout, so this method never returns
            // null.
            default:
                return new BottomHolder(inflate(parent, R.layout.item_zl_bottom));
        }
    }

    public class ItemHolder extends AbsRecyHolder {
        @BindView(R.id.recycleView)
        RecyclerView recycleView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class BottomHolder extends AbsRecyHolder {
        @BindView(R.id.tv_tips)
        TextView tv_tips;

        public BottomHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Puts the tag text " 最新 " first, passed with two label colors and 14, then the content after
     * a leading space, with its own text color and 16.
     */
    private CharSequence buildLatestLabel(String content) {
        return SpanBuilder.build(
                " 最新 ",
                ContextCompat.getColor(mContext, R.color.fd_text_solid_label),
                ContextCompat.getColor(mContext, R.color.fd_bg_solid_label),
                14,
                " " + content,
                ContextCompat.getColor(mContext, R.color.cl_2a3050),
                16);
    }
}
