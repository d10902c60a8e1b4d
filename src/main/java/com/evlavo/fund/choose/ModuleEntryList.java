/*
 * Shows the icon entries from the view model's icons LiveData in a four-column grid, hiding the
 * whole grid when the list is missing or empty. Each cell loads its picture and title and shows a
 * rounded tag only when title1 has text. On click, a cell logs an event and hands the icon's link
 * to PushHelper.
 */
package com.evlavo.fund.choose;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.ShapeCreator;

class ModuleEntryList extends BaseModule<IconList> {

    public ModuleEntryList(View rootView, VMFundChoose viewModel) {
        super(rootView, viewModel);
    }

    @Override
    public void setupList() {
        // The root passed in is the entry_list RecyclerView itself. View.findViewById returns the
        // view itself when its own id matches, so recyclerView becomes rootView, replacing
        // whatever initViews found under R.id.list. This runs from the BaseModule constructor,
        // after rootView is set.
        recyclerView = rootView.findViewById(R.id.entry_list);
        super.setupList();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(rootView.getContext(), 4);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.gm_item_icon_fund_choose;
    }

    @Override
    protected <V> void bindItem(View view, V item, int position) {
        // Items come from IconList.dataList, so the cast to Icon holds for this adapter.
        IconList.Icon icon = (IconList.Icon) item;
        ImageView iconView = view.findViewById(R.id.iv_icon);
        TextView titleView = view.findViewById(R.id.tv_title);
        ImageLoader.load(icon.picUrl, iconView);
        titleView.setText(icon.title);
        view.setOnClickListener(v -> {
            AnalyticsHelper.trackEvent("73630");
            PushHelper.show(view.getContext(), icon.urlLink);
            // Besides the common 73630 event, links containing the RANK marker log 71020 and links
            // with the TJ marker log 71030; RANK is checked first.
            if (!TextUtils.isEmpty(icon.urlLink)) {
                if (icon.urlLink.contains("T=(RANK)")) {
                    AnalyticsHelper.trackEvent("71020");
                } else if (icon.urlLink.contains("T=(TJ)")) {
                    AnalyticsHelper.trackEvent("71030");
                }
            }
        });
        TextView tagView = view.findViewById(R.id.tv_tag);
        String tagContent = icon.title1;
        tagView.setVisibility(TextUtils.isEmpty(tagContent) ? View.GONE : View.VISIBLE);
        // Three corners are rounded by 20 and the bottom-left is square; the background is set
        // even when the tag is hidden.
        Drawable background = new ShapeCreator()
                .setCornerTopLeft(20.0F)
                .setCornerTopRight(20.0F)
                .setCornerBottomLeft(0.0F)
                .setCornerBottomRight(20.0F)
                .setColor(ContextCompat.getColor(tagView.getContext(), R.color.cl_ff5736))
                .build();
        tagView.setBackground(background);
        tagView.setText(tagContent);
    }

    @Override
    protected LiveData<IconList> getLiveData() {
        return getViewModel().icons;
    }

    @Override
    protected void onDataChanged(IconList data) {
        if (destroyed) {
            return;
        }
        boolean isEmpty = data == null || CollectionUtils.isEmpty(data.dataList);
        rootView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) {
            return;
        }
        adapter.setData(data.dataList);
    }
}
