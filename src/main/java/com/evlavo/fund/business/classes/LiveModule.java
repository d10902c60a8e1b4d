/*
 * Renders the live-stream list section. bindView caches the header views and adds one spacing
 * decoration to the list. onDataReady sets the header, parses each item's status, sorts by it and
 * hands the list to the adapter. bindItem fills each row, leaves the status label to
 * bindLiveStatus, and routes row clicks through reportModuleClick to the buy page.
 */
package com.evlavo.fund.business.classes;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.business.mode.LiveBean;
import com.evlavo.fund.business.mode.LiveCollection;
import com.evlavo.fund.group.recommend.history.SpaceDecoration;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SpanBuilder;

import java.util.Collections;
import java.util.LinkedList;

public class LiveModule extends BaseListModule<LiveCollection, LiveBean> {
    private TextView titleView;
    private TextView moreTitleView;

    LiveModule(ClassesContract.ClassesView view, BusinessClassesViewMode viewMode) {
        super(view, viewMode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gm_business_module_live;
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.LIVE_LIST;
    }

    @Override
    public void bindView(View root) {
        super.bindView(root);
        titleView = root.findViewById(R.id.tv_title_module);
        moreTitleView = root.findViewById(R.id.tv_more_title);

        // Adding only when no decoration exists keeps repeated bindView calls on the same root
        // from stacking extra spacing between items.
        if (findRecyclerView(root).getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceDecoration(DensityUtils.dip2px(10f), 0));
        }
    }

    @Override
    protected RecyclerView findRecyclerView(View root) {
        return root.findViewById(R.id.list_live);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.gm_business_item_live;
    }

    @Override
    protected void bindItem(View view, LiveBean item, int position) {
        ImageView img = view.findViewById(R.id.iv_img_live);
        TextView liveState = view.findViewById(R.id.tv_status_live);
        ImageLoader.loadImage(item.picUrl, img);
        String desc = item.name;
        ((TextView) view.findViewById(R.id.tv_desc_live)).setText(desc);
        String timeLimit = item.recommendReason;
        ((TextView) view.findViewById(R.id.tv_time_live)).setText(timeLimit);
        bindLiveStatus(liveState, item, view.findViewById(R.id.iv_icon_play));

        view.setBackground(new ShapeCreator().strokeColor(0xffeaeaea).strokeWidth(1f).create());
        String url = item.buyUrl;
        AppLog.logTagged(moduleName, "renderItem, buyUrl:" + url);
        // Each bind installs a new listener that captures this row's item and url; the click is
        // reported before the buy page opens.
        view.setOnClickListener(v -> {
            reportModuleClick();
            listener.openBuyPage(item.isSmProduct(), url);
        });
    }

    /**
     * Chooses label text, background and icon visibility from item.statusLive. Every branch sets
     * both visibilities explicitly, so a recycled row never keeps the previous item's state.
     */
    private void bindLiveStatus(TextView tv, LiveBean item, ImageView ivIcon) {
        AppLog.logTagged(moduleName, "renderLiveStatus, status:" + item.statusLive);
        if (item.statusLive == 4) { // 直播回顾
            tv.setBackground(new ShapeCreator()
                    .solidColor(ContextCompat.getColor(tv.getContext(), R.color.cl_4b4e61))
                    .cornerRadius(DensityUtils.dip2px(2f)).padding(DensityUtils.dip2px(2f)).create());
            tv.setText("精彩回顾");
            tv.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.VISIBLE);
        } else if (item.statusLive == 3) {
            tv.setVisibility(View.GONE);
            ivIcon.setVisibility(View.GONE);
        } else { // 直播预告; 直播中
            tv.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.VISIBLE);
            // status stays empty when neither isLiveNotStart nor isLiving holds, and the
            // background below becomes null in that case.
            String status = "";
            if (item.isLiveNotStart()) {
                status = "直播预告";
            } else if (item.isLiving()) {
                status = "直播中";
            }
            Drawable drawable = ContextCompat.getDrawable(tv.getContext(), R.drawable.gm_icon_sxy_zbz);
            if (drawable != null) {
                // Fixes the icon at 9 by 10 dp before it is handed to setImageSpan.
                drawable.setBounds(0, 0, DensityUtils.dip2px(9f), DensityUtils.dip2px(10f));
            }
            // For a live item the text is status plus " @", and the span covers only the @. With a
            // three-character status the text has length 5 and the span runs from 4 to 5, so the
            // icon replaces the @ after the space.
            tv.setText(item.isLiving() ? new SpanBuilder(status + " @")
                    .setImageSpan(status.length() + 1, status.length() + 2, drawable)
                    : status);
            // Not-started and live items get different gradient backgrounds; any other status
            // clears the background to null.
            tv.setBackground(item.isLiveNotStart() ?
                    new ShapeCreator()
                            .orientation(GradientDrawable.Orientation.LEFT_RIGHT)
                            .gradientColors(new int[]{0xffff7a46, 0xffff5736})
                            .cornerRadius(DensityUtils.dip2px(2f)).padding(DensityUtils.dip2px(2f)).create() :
                    item.isLiving() ? new ShapeCreator()
                            .orientation(GradientDrawable.Orientation.LEFT_RIGHT)
                            .gradientColors(new int[]{0xff5b82ff, 0xff5a6efa})
                            .cornerRadius(DensityUtils.dip2px(2f)).padding(DensityUtils.dip2px(2f)).create() : null);
        }
    }

    @Override
    public void onDataReady(LiveCollection data) {
        // A null collection leaves the section's previous content untouched.
        if (data == null) return;
        // The header text comes from the collection's picUrl field, and the more-title is always
        // blanked.
        String title = data.picUrl;
        titleView.setText(title);
        moreTitleView.setText("");
        // An empty or missing list gives the adapter a new empty list, which clears rows left from
        // earlier data.
        if (CollectionUtils.isEmpty(data.dataList)) {
            adapter.setItems(new LinkedList<>());
            AppLog.logTagged("LiveModule", "list is empty");
            return;
        }
        // Statuses must be parsed before sorting, because the comparator below reads statusLive.
        for (LiveBean item : data.dataList) {
            item.parseLiveStatus();
        }
        // Sorts in place by ascending statusLive, so statuses 4, 1, 3 become 1, 3, 4. The same
        // sorted list instance then goes to the adapter.
        Collections.sort(data.dataList, (bean, t1) -> bean.statusLive - t1.statusLive);
        adapter.setItems(data.dataList);
    }
}
