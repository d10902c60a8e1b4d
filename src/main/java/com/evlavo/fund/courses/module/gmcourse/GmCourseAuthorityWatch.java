/*
 * Shows a white card of items from the djdzk list of the tab data. They sit in a horizontal
 * RecyclerView, one page of pageSize at a time, and a change control steps through the pages and
 * wraps back to the start. bindView builds the views and the adapter, then observes
 * fundTabLiveData. Each new emission resets paging to the first page, or hides the card when the
 * list is null or empty. dataList, startIndex and endIndex are shared by onTabData and
 * loadNextPage. Items link out through PushHelper with their urlLink.
 */
package com.evlavo.fund.courses.module.gmcourse;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.courses.bean.CollegeFundTab;
import com.evlavo.fund.main.widgets.HomeSpaceDecoration;
import com.evlavo.lib.utils.ScreenUtils;

import java.util.List;

public class GmCourseAuthorityWatch extends GmCourseContract.Module {
    /**
     * The full list from the latest tab data; the adapter is given subList ranges of it.
     */
    List<CollegeFundTab.AuthorityWatchData> dataList;
    int pageSize = 10;
    /**
     * startIndex is inclusive and endIndex exclusive. endIndex is computed from pageSize when the
     * object is built, so a later change to pageSize only applies after the next resetPaging.
     */
    int startIndex = 0;
    int endIndex = startIndex + pageSize;
    RecyclerView recyclerView;
    TypedAdapter<CollegeFundTab.AuthorityWatchData> adapter;

    private void bindItem(@NonNull View itemView, @NonNull CollegeFundTab.AuthorityWatchData item) {
        if (host == null) {
            return;
        }
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        TextView tvViews = itemView.findViewById(R.id.tv_views);
        ImageView ivIcon = itemView.findViewById(R.id.iv_icon);
        tvTitle.setText(item.title);
        // The viewer count text comes from the presenter's formatViewCount.
        tvViews.setText(String.format("%1s次观看", host.getPresenter().formatViewCount(item.viewer)));
        // Types are checked in the order audio, video, info. An item matching none of them leaves
        // the view's background and icon unchanged.
        if (item.isAudioType()) {
            itemView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.gm_sxy_bkg_look_audio));
            ivIcon.setImageResource(R.drawable.gm_sxy_icon_look_audio);
        } else if (item.isVideoType()) {
            itemView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.gm_sxy_bkg_look_vedio));
            ivIcon.setImageResource(R.drawable.gm_sxy_icon_look_vedio);
        } else if (item.isInfoType()) {
            itemView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.gm_sxy_bkg_look_article));
            ivIcon.setImageResource(R.drawable.gm_sxy_icon_look_artiicle);
        }
        itemView.setOnClickListener(v -> onItemClick(item, itemView, v));
    }

    private void resetPaging() {
        startIndex = 0;
        endIndex = pageSize;
    }

    private void loadNextPage() {
        if (host == null) {
            return;
        }
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        // Moves forward one page and wraps when the start passes the end. For 25 items and
        // pageSize 10: 0–10, then 10–20, then 20–30 clamped to 25, then start 25 ≥ 25 resets to
        // 0–10.
        startIndex = endIndex;
        endIndex = startIndex + pageSize;
        if(startIndex >= dataList.size()){
            resetPaging();
        }
        // The end is clamped so subList never goes past the list. The tracking event only fires
        // when a page is actually shown.
        if (endIndex > dataList.size()) {
            endIndex = dataList.size();
        }
        adapter.replaceItems(dataList.subList(startIndex, endIndex));
        AnalyticsHelper.trackEventVarargs(host.getFragment().getContext(), "62210");
        // Scrolls back to the first item so each new page starts at its left edge.
        recyclerView.scrollToPosition(0);
    }

    private void onTabData(ConstraintLayout root, CollegeFundTab data) {
        // A null tab, a null djdzk or an empty list hides the whole card; the old dataList is
        // kept.
        if (data == null || data.djdzk == null || CollectionUtils.isEmpty(data.djdzk.dataList)) {
            root.setVisibility(View.GONE);
            return;
        }
        dataList = data.djdzk.dataList;
        root.setVisibility(View.VISIBLE);
        resetPaging();
        // The first page is at most pageSize long: for 4 items it is 0–4.
        if (endIndex > dataList.size()) {
            endIndex = dataList.size();
        }
        adapter.replaceItems(dataList.subList(startIndex, endIndex));
    }

    /**
     * Static, so it needs only the item and its views: it tracks the title, then sends the item's
     * urlLink.
     */
    private static void onItemClick(CollegeFundTab.AuthorityWatchData item, View itemView, View v) {
        AnalyticsHelper.trackEventVarargs(v.getContext(), "73090", item.title);
        PushHelper.show(itemView.getContext(), item.urlLink);
    }

    @Override
    public void bindView(@NonNull GmCourseContract.GmCourseHost host) {
        super.bindView(host);
        View fragView = host.getFragment().getView();
        // Without a fragment view nothing is set up, and adapter and recyclerView stay unset.
        if (fragView == null) {
            return;
        }
        ConstraintLayout root = fragView.findViewById(R.id.itemview_authority_watch);
        TextView tvChange = fragView.findViewById(R.id.tv_authority_watch_more);
        Drawable rightImg = ContextCompat.getDrawable(tvChange.getContext(), R.drawable.gm_sxy_icon_change);
        if (rightImg != null) {
            // The change icon gets fixed bounds because setCompoundDrawables uses the drawable's
            // own bounds instead of sizing it.
            rightImg.setBounds(0, 0, ScreenUtils.dpToPxSystem(14), ScreenUtils.dpToPx(16));
        }
        tvChange.setCompoundDrawables(null, null, rightImg, null);
        recyclerView = fragView.findViewById(R.id.recycler_authority_watch);

        root.setBackground(new ShapeCreator()
                .setCornerRadius(5)
                .setColor(ContextCompat.getColor(fragView.getContext(), R.color.white))
                .build());

        LinearLayoutManager layoutManager = new LinearLayoutManager(host.getFragment().getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The spacing decoration is added only once, so binding the same RecyclerView again does
        // not stack the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new HomeSpaceDecoration(
                    ScreenUtils.dpToPx(18),
                    ScreenUtils.dpToPx(18),
                    ScreenUtils.dpToPx(18)));
        }
        // A new adapter is built on each bind and replaces the RecyclerView's old one.
        this.adapter = new TypedAdapter.Builder<CollegeFundTab.AuthorityWatchData>()
                .creator(this::createViewHolder)
                .itemBinder(this::bindViewHolder)
                .build();
        recyclerView.setAdapter(adapter);

        // Observing with the fragment's view lifecycle as owner ties updates to this view; each
        // emission calls onTabData with this bind's root.
        host.getViewModel().fundTabLiveData.observe(
                host.getFragment().getViewLifecycleOwner(),
                data -> onTabData(root, data));
        tvChange.setOnClickListener(this::onMoreClick);
    }

    private BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.gm_course_item_authority_watch, parent, false));
    }

    private void bindViewHolder(BaseViewHolder holder, int position, CollegeFundTab.AuthorityWatchData item) {
        View itemView = holder.itemView;
        bindItem(itemView, item);
    }

    private void onMoreClick(View view) {
        loadNextPage();
    }

    /**
     * No cleanup beyond the base module's destroy.
     */
    @Override
    public void destroy() {
        super.destroy();
    }
}
