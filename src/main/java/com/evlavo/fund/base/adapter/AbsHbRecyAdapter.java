package com.evlavo.fund.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.R;
import com.evlavo.fund.base.entity.HomeItem;

/**
 * A list of sections kept in a sparse array keyed by section type: the keys' order is the rows'
 * order and each row's view type is its section's type. Subclasses make the holder for a type and
 * bind a row in {@link #bindHolder}.
 */
public abstract class AbsHbRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View tag keys that a clicked row or page carries for its listener: its position, its data, a flag. */
    public static final int TAG_POSITION = R.id.tag_position;
    public static final int TAG_DATA = R.id.tag_data;
    public static final int TAG_FLAG = R.id.tag_flag;

    protected Context mContext;
    protected SparseArrayCompat<HomeItem> mItems;
    protected View.OnClickListener mClickListener;

    public AbsHbRecyAdapter(Context context, SparseArrayCompat<HomeItem> items, View.OnClickListener listener) {
        mContext = context;
        mItems = items != null ? items : new SparseArrayCompat<>();
        mClickListener = listener;
    }

    protected View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        HomeItem item = mItems.valueAt(position);
        return item != null ? item.getType() : mItems.keyAt(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /** Removes the section of this type, if shown. */
    public void removeByType(int type) {
        int index = mItems.indexOfKey(type);
        if (index >= 0) {
            mItems.removeAt(index);
            notifyItemRemoved(index);
        }
    }

    /** Binds a row; the older generation's pages bind by section key in {@link #bindItemHolder}. */
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder(holder, mItems.keyAt(position));
    }

    /** View tag key for the section type a clicked view belongs to. */
    public static final int TAG_TYPE = R.id.tag_type;

    /** The older generation's name for {@link #inflate}: a row's root view, not yet attached. */
    protected View getHolderRoot(ViewGroup parent, int layoutId) {
        return inflate(parent, layoutId);
    }

    /** The older generation's bind step: the holder of the section whose key is {@code key}. */
    public void bindItemHolder(RecyclerView.ViewHolder holder, int key) {
    }

    /** Hands a click on {@code view} to the adapter's listener, tagged with its position (or section key) and data. */
    protected void bindClick(View view, int position, Object data) {
        view.setTag(TAG_POSITION, position);
        view.setTag(TAG_DATA, data);
        view.setOnClickListener(mClickListener);
    }

    /** View tag keys for a clicked row's item, the group it belongs to, and its index inside a section. */
    public static final int TAG_ITEM = R.id.tag_item;
    public static final int TAG_GROUP = R.id.tag_group;
    public static final int TAG_INDEX = R.id.tag_index;

    /** Hands a click on {@code view} to the adapter's listener, tagged with its section type, data and index. */
    protected void bindItemClick(View view, int type, Object data, int index) {
        view.setTag(TAG_TYPE, type);
        view.setTag(TAG_DATA, data);
        view.setTag(TAG_INDEX, index);
        view.setOnClickListener(mClickListener);
    }

    /** Hands a click on {@code view} to the adapter's listener, tagged with its section type, data and a flag. */
    protected void bindClick(View view, int type, Object data, boolean flag) {
        view.setTag(TAG_TYPE, type);
        view.setTag(TAG_DATA, data);
        view.setTag(TAG_FLAG, flag);
        view.setOnClickListener(mClickListener);
    }

    /** Jump type of {@link #bindJump}: an action row (a "more" title), opened by its url. */
    public static final int JUMP_ACTION = 1;
    /** Jump type of {@link #bindJump}: a plain link. */
    public static final int JUMP_LINK = 2;

    /** A click on {@code view} opens {@code url}: tagged with its position, jump type (action or link) and url. */
    protected void bindJump(View view, int position, String url, boolean action) {
        view.setTag(TAG_POSITION, position);
        bindItemJump(view, action ? JUMP_ACTION : JUMP_LINK, url);
    }

    /** A click on {@code view} is handed to the listener tagged with the jump type and url. */
    protected void bindItemJump(View view, int type, String url) {
        view.setTag(TAG_TYPE, type);
        view.setTag(TAG_DATA, url);
        view.setOnClickListener(mClickListener);
    }

    /** Hands a click on {@code view} to the adapter's listener, tagged with its section type, data and position. */
    protected void bindClick(View view, int type, Object data, int position) {
        view.setTag(TAG_TYPE, type);
        view.setTag(TAG_DATA, data);
        view.setTag(TAG_POSITION, position);
        view.setOnClickListener(mClickListener);
    }

    /** Hands a click on {@code view} to the adapter's listener, tagged with its section type, data, a flag and position. */
    protected void bindClick(View view, int type, Object data, boolean flag, int position) {
        view.setTag(TAG_POSITION, position);
        bindClick(view, type, data, flag);
    }
}
