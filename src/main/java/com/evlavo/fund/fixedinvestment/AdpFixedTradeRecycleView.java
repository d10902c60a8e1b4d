/*
 * Outer adapter whose rows each host a nested RecyclerView that cannot scroll by itself, filled
 * with a row's FixedTradeItem list through an AdpFixedTradeMulti. One row shows its full list; the
 * other shows a dimmed list cut to three entries until the shared expanded flag is set by tapping
 * tv_more. Each inner row forwards its tap to bindClick with the outer position and the tapped
 * item.
 */
package com.evlavo.fund.fixedinvestment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.widget.SpacesItemDecoration;
import com.evlavo.fund.entity.FixedTradeItem;
import com.evlavo.lib.utils.DensityUtils;

import java.util.List;

public class AdpFixedTradeRecycleView extends AbsHbRecyAdapter {

    public AdpFixedTradeRecycleView(Context context, SparseArrayCompat<HomeItem> itemDelegateManager, View.OnClickListener listener) {
        super(context, itemDelegateManager, listener);
    }

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_STOP = 1;

    /**
     * Type 0 inflates a layout whose root is used directly as the nested list; type 1 inflates one
     * holding tv_more and rc_view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMAL:
                return new FixedNormalHolder(inflate(parent, R.layout.item_fixed_recyclerview_single));
            case TYPE_STOP:
                return new FixedStopHolder(inflate(parent, R.layout.item_fixed_stop_recycleview));
            default:
                break;
        }
        return null;
    }

    /**
     * Position 0 is bound as the full list and position 1 as the stop list; any other position is
     * left as created.
     */
    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        switch (position) {
            case TYPE_NORMAL:
                FixedNormalHolder normalHolder = (FixedNormalHolder) holder;
                bindNormalHolder(normalHolder, position);
                break;
            case TYPE_STOP:
                FixedStopHolder stopHolder = (FixedStopHolder) holder;
                bindStopHolder(stopHolder, position);
                break;
            default:
                break;
        }
    }

    /**
     * 定投列表
     */
    private void bindNormalHolder(FixedNormalHolder normalHolder, int position) {
        HomeItem item = mItems.get(position);
        // The holder's root view must itself be a RecyclerView, otherwise this cast throws
        // ClassCastException.
        RecyclerView rcView = (RecyclerView) normalHolder.itemView;
        configureRecyclerView(rcView, normalHolder, true, true);
        // A new inner adapter is built on every bind; the raw List cast relies on getData()
        // holding FixedTradeItem entries, or the read in onBindViewHolder throws
        // ClassCastException.
        AdpFixedTradeMulti adpFixedTradeMulti = new AdpFixedTradeMulti(mContext, (List) item.getData()) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int index) {
                super.onBindViewHolder(holder, index);
                FixedTradeItem item = getDatas().get(index);
                AdpFixedTradeRecycleView.this.bindClick(holder.itemView, position, item);
            }
        };
        rcView.setAdapter(adpFixedTradeMulti);
    }


    /**
     * Shared by every stop row of this adapter; nothing here sets it back to false, so after one
     * tap all later binds show full lists.
     */
    private boolean expanded = false;
    private void bindStopHolder(FixedStopHolder stopHolder, int position) {
        HomeItem item = mItems.get(position);

        List<FixedTradeItem> datas=null;

        // With more than three entries and not expanded, tv_more appears and only the first three
        // show: five entries show indices 0 to 2. subList is a view of the same list, not a copy.
        // A null or short list passes through unchanged.
        if(item.getData()!=null&&((List) item.getData()).size()>3&&!expanded){
            stopHolder.mTvMore.setVisibility(View.VISIBLE);
            datas = ((List) item.getData()).subList(0,3);
        }else{
            datas = (List) item.getData();
        }

        RecyclerView rcView = (RecyclerView) stopHolder.mRecycleView;
        configureRecyclerView(rcView, stopHolder, false, true);

        AdpFixedTradeMulti adapter = new AdpFixedTradeMulti(mContext, datas) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int index) {
                super.onBindViewHolder(holder, index);
                FixedTradeItem item = getDatas().get(index);
                // Rows in this list are drawn at 60 percent opacity to set them apart from the
                // full list.
                holder.itemView.setAlpha(0.6f);
                AdpFixedTradeRecycleView.this.bindClick(holder.itemView, position, item);
            }
        };
        rcView.setAdapter(adapter);

        stopHolder.mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Setting the flag before notifyDataSetChanged makes the rebind take the else
                // branch, so the five-entry example then shows all five; the button is hidden as
                // well.
                expanded=true;
                notifyDataSetChanged();

                stopHolder.mTvMore.setVisibility(View.GONE);
            }
        });
    }


    /**
     * The vertical layout manager refuses vertical scrolling, leaving scrolling to the enclosing
     * list.
     */
    protected void configureRecyclerView(RecyclerView mRecyclerView, AbsRecyHolder holder, boolean isDivider, boolean spaceEnable) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        // addItemDecoration accumulates, so decorating on every rebind would stack spacing; it is
        // added only when isReused() is false. spaceEnable wins over isDivider, and 10 dp spacing
        // applies only when spaceEnable is false and isDivider true.
        if (!holder.isReused()) {//添加分割线
            if (spaceEnable) {
                mRecyclerView.addItemDecoration(new SpacesItemDecoration());
            } else if (isDivider) {//间隔10
                mRecyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtils.dipToPx(10)));
            }
        }
    }

    /**
     * 用于填充普通View，
     */
    public class FixedNormalHolder extends AbsRecyHolder {
        public FixedNormalHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 停止定投 stopview
     */
    public class FixedStopHolder extends AbsRecyHolder {
        @BindView(R.id.tv_more)
        TextView mTvMore;
        @BindView(R.id.rc_view)
        RecyclerView mRecycleView;

        public FixedStopHolder(View itemView) {
            super(itemView);
        }
    }

}
