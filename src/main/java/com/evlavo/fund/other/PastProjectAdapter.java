/*
 * Turns PastProjectItem entries into list rows. createItemView inflates the row layout, and
 * createViewHolder supplies a holder. The holder finds the picture, name and time views once in
 * bindViews, then fills them from each item in bindData.
 */
package com.evlavo.fund.other;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.entity.PastProjectItem;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

/**
 * @desc 往期项目适配器
 */
public class PastProjectAdapter extends AdapterProvider<PastProjectItem> {
    public PastProjectAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected View createItemView(int itemViewType, ViewGroup parent) {
        // No parent is passed to inflate, so the row is not attached here and the layout root's
        // parameters are not applied by this call.
        return inflater.inflate(R.layout.adp_past_project_item, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new PastProjectViewHolder();
    }

    public class PastProjectViewHolder extends BaseViewHolder<PastProjectItem> {
        private TextView tvName;
        private TextView tvTime;
        private ImageView ivPic;

        @Override
        protected void bindViews(View root, int itemType) {
            tvTime = root.findViewById(R.id.tv_time);
            tvName = root.findViewById(R.id.tv_name);
            ivPic = root.findViewById(R.id.iv_pic);
        }

        @Override
        protected void bindData(PastProjectItem data, boolean selected) {
            // The picture is loaded by URL through ImageLoader with its default options, while the
            // title and time are set as plain text.
            ImageLoader.loadImage(data.getPicUrl(), ivPic, ImageLoader.DEFAULT_OPTIONS);
            tvName.setText(data.getTitle());
            tvTime.setText(data.getTime());
        }
    }
}
