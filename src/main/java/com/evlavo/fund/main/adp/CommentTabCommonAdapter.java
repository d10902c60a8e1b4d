/*
 * Binds each comment group as a tab: its info text, or "--" when that is empty; a highlight colour
 * and a visible label when isChoose is set; and a click on the name that passes the row's position
 * to onTabSelected.
 */
package com.evlavo.fund.main.adp;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.main.model.HomeComment;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The comment section's tab row: one tab per comment group, the chosen one (isChoose) marked; a tap
 * hands its position to the holder.
 */
public class CommentTabCommonAdapter extends CommonAdapter<HomeComment.CommentData> {

    /**
     * A raw Consumer that receives an Integer position; anything it throws is caught and printed
     * in the click handler.
     */
    private final Consumer<Object> onTabSelected;

    public CommentTabCommonAdapter(Context context, int layoutId, List<HomeComment.CommentData> data, Consumer onTabSelected) {
        super(context, layoutId, data);
        this.onTabSelected = onTabSelected;
    }

    @Override
    protected void convert(ViewHolder holder, HomeComment.CommentData commentData, int position) {
        holder.setText(R.id.tv_name, TextUtils.isEmpty(commentData.info) ? "--" : commentData.info);
        ((TextView) holder.getView(R.id.tv_name)).setTextColor(ContextCompat.getColor(mContext,
                commentData.isChoose ? R.color.cl_6272af : R.color.cl_2a3050));
        // INVISIBLE keeps the label's space, so a tab takes the same room whether it is chosen or
        // not.
        holder.getView(R.id.tv_label).setVisibility(commentData.isChoose ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        holder.getView(R.id.tv_name).setOnClickListener(v -> {
            try {
                // The lambda captures the position bound in this convert call, and each rebind
                // replaces the listener.
                onTabSelected.accept(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
