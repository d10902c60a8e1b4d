/*
 * Renders the icon shortcut area as a four-column, non-scrolling grid. bindView builds the grid
 * and its adapter once, and onDataReady only swaps in new items. Each icon click first fires
 * analytics looked up by the icon's position, then opens the icon's link through PushHelper.
 */
package com.evlavo.fund.business.classes;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.business.mode.DataList;
import com.evlavo.fund.business.mode.IconBean;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;

/**
 * 头部icon区域
 */
class IconsModule extends AbsModule<DataList<IconBean>> {

    RecyclerView iconList;
    TypedAdapter adapter;
    public IconsModule(ClassesContract.ClassesView listener, BusinessClassesViewMode viewMode) {
        super(listener, viewMode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gm_business_module_icons;
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.ICON;
    }

    @Override
    public void bindView(View itemView) {
        super.bindView(itemView);
        this.iconList = itemView.findViewById(R.id.list_icons);
        // Four columns with vertical scrolling turned off, so 8 icons form 2 fixed rows.
        this.iconList.setLayoutManager(new GridLayoutManager(iconList.getContext(), 4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Every view type inflates the same icon layout, and binding is handed off to
        // bindIconItem.
        adapter = new TypedAdapter.AdapterBuilder<IconBean>()
                .viewFactory((parent, viewType) -> new RecyclerView.ViewHolder(ItemViewInflater.inflateItem(R.layout.gm_business_item_icon, parent)) {
                })
                .binder(this::bindIconItem).build();
        iconList.setAdapter(adapter);
    }

    private void bindIconItem(RecyclerView.ViewHolder holder, int position, @NonNull IconBean data) {
        View view = holder.itemView;
        view.setOnClickListener(v -> {
            // The position indexes two analytics arrays, and each lookup is bounds-checked on its
            // own. For example, if an array has 8 entries, the icon at position 9 still navigates
            // but sends nothing from that array.
            if (position >= 0 && position <  AnalyticsHelper.iconClickEvents.length) {
                AnalyticsHelper.trackEventVarargs(view.getContext(), AnalyticsHelper.iconClickEvents[position]);
            }
            if (position >= 0 && position <  AnalyticsHelper.iconClickCodes.length) {
                AnalyticsHelper.trackEvent(AnalyticsHelper.iconClickCodes[position]);
            }
            PushHelper.show(view.getContext(), data.urlLink);
        });
        ImageView iconIv = view.findViewById(R.id.iv_icon);
        TextView nameTv = view.findViewById(R.id.tv_name);
        ImageLoader.load(data.picUrl, iconIv);
        // A missing or empty title is shown as "--".
        nameTv.setText(TextUtils.isEmpty(data.title) ? "--" : data.title);
    }

    @Override
    public void onDataReady(DataList<IconBean> data) {
        // A null delivery leaves the current icons in place.
        if(data == null) {
            return;
        }
        adapter.setItems(data.dataList);

    }
}
