/*
 * Renders the public-courses module: a header row with a title and a "more" link, then a
 * two-column grid of course cards. The base list module drives the grid through the hooks
 * overridden here: which RecyclerView to use, its layout manager, the item layout, and how each
 * item is bound. bindView must run before onDataReady, because onDataReady writes into the header
 * views captured there. Each card and the "more" link report a module click and then ask the
 * listener to open a URL.
 */
package com.evlavo.fund.business.classes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.business.mode.PublicCourseBean;
import com.evlavo.fund.business.mode.PublicCourseCollection;
import com.evlavo.lib.utils.AppLog;

/**
 * 课程列表（两列网格）
 */
class GmClassesModule extends BaseListModule<PublicCourseCollection, PublicCourseBean> {

    /**
     * Header title; onDataReady fills it from the collection's picUrl field.
     */
    private TextView titleView;
    /**
     * Header "more" link; its text, arrow icon and click handler are all set in onDataReady.
     */
    private TextView moreTitleView;
    private View rootView;

    GmClassesModule(ClassesContract.ClassesView listener, BusinessClassesViewMode viewMode) {
        super(listener, viewMode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gm_business_module_gm_classes;
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.PUBLIC_CLASSES;
    }

    @Override
    public void bindView(View itemView) {
        super.bindView(itemView);
        titleView = itemView.findViewById(R.id.tv_title_module);
        moreTitleView = itemView.findViewById(R.id.tv_more_title);
        this.rootView = itemView;
    }

    @Override
    protected RecyclerView findRecyclerView(View view) {
        return view.findViewById(R.id.list);
    }

    @Override
    protected void setupLayoutManager() {
        super.setupLayoutManager();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Two spans with vertical scrolling turned off, so the grid lays out every card in rows
        // (for example, 5 courses give 3 rows) instead of scrolling on its own.
        return new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    @Override
    protected int getItemLayout(int position) {
        // The same card layout is used at every position.
        return R.layout.gm_business_item_gm_classes;
    }

    @Override
    protected void bindItem(View view, PublicCourseBean data, int position) {
        AppLog.logTagged(moduleName, "renderItem invoked, position:" + position);
        ImageView icon = view.findViewById(R.id.iv_class_gm);
        ImageLoader.load(data.picUrl, icon);

        TextView title = view.findViewById(R.id.tv_title);
        title.setText(data.name);

        TextView subTitle = view.findViewById(R.id.tv_subtitle);
        subTitle.setText(data.recommendReason);


        // The click lambda captures this item's bean, so each card opens its own buyUrl.
        view.setOnClickListener(v -> {
            reportModuleClick();
            listener.openUrl(data.buyUrl);
        });
    }




    @Override
    public void onDataReady(PublicCourseCollection collection) {

        // The old handler is cleared first, so a null collection leaves the link with no click
        // action instead of one pointing at earlier data.
        moreTitleView.setOnClickListener(null);
        if(collection == null) {
            AppLog.logErrorTagged(moduleName, "onModuleDataReady, data is null");
            return;
        }
        titleView.setText(collection.picUrl);
        moreTitleView.setText(collection.info);
        moreTitleView.setOnClickListener(view -> {
            reportModuleClick();
            listener.openUrl(collection.urlLink);
        });

        Drawable nav =   ContextCompat.getDrawable(moreTitleView.getContext(), R.drawable.list_right_icon);
        if (nav != null) {
            // 这一步必须要做, 指定 Drawable 在文本框坐标的位置
            nav.setBounds(0, 0, nav.getMinimumWidth(), nav.getMinimumHeight());
            // setCompoundDrawables draws with the drawable's current bounds, unlike the
            // WithIntrinsicBounds variant, which is why the bounds are set just above.
            moreTitleView.setCompoundDrawables(null,null,nav,null);
        }


        // The header is already updated at this point. An empty or null list returns without
        // calling setItems, so the grid keeps whatever items it had before.
        if(CollectionUtils.isEmpty(collection.dataList)) {
            AppLog.logErrorTagged(moduleName, "onModuleDataReady, data list is empty");
            return;
        }
        AppLog.logTagged(moduleName, "onModuleDataReady invoked, data list size:" + collection.dataList.size());
        adapter.setItems(collection.dataList);
    }
}
