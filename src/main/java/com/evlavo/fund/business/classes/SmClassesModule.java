/*
 * Renders the SM courses list section. bindView caches the header views, and setupLayoutManager
 * adds a divider and left padding to the list. onDataReady fills the header, the more link and its
 * arrow, then hands the courses to the adapter. bindItem fills each course row and opens its link.
 */
package com.evlavo.fund.business.classes;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.business.mode.SmCourse;
import com.evlavo.fund.business.mode.SmCourseCollection;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;

import java.util.LinkedList;

public class SmClassesModule extends BaseListModule<SmCourseCollection, SmCourse> {
    private TextView titleView;
    private TextView moreTitleView;

    SmClassesModule(ClassesContract.ClassesView view, BusinessClassesViewMode viewMode) {
        super(view, viewMode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gm_business_module_sm_classes;
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.SM_CLASSES;
    }

    @Override
    public void bindView(View root) {
        super.bindView(root);
        titleView = root.findViewById(R.id.tv_title_module);
        moreTitleView = root.findViewById(R.id.tv_more_title);
    }

    @Override
    protected RecyclerView findRecyclerView(View root) {
        return root.findViewById(R.id.list);
    }

    @Override
    protected void setupLayoutManager() {
        super.setupLayoutManager();

        // The base setup runs first, so the layout manager is in place before the divider and the
        // 11dp left padding are applied.
        recyclerView.addItemDecoration(new LineDivider(1, DensityUtils.dip2px(85f), 0,
                ContextCompat.getColor(recyclerView.getContext(), R.color.cl_eaeaea)));
        recyclerView.setPadding(DensityUtils.dip2px(11f), 0, 0, 0);
    }

    @Override
    public void onDataReady(SmCourseCollection data) {
        // A null collection is logged as an error and leaves the previous content unchanged.
        if (data == null) {
            AppLog.logErrorTagged(moduleName, "onModuleDataReady invoked, data4Module is null");
            return;
        }
        // The header text comes from the picUrl field and the more-title text from info.
        titleView.setText(data.picUrl);

        String moreTitle = data.info;
        moreTitleView.setText(moreTitle);
        // Each call replaces the previous listener. The click reports the module click and then
        // opens the collection's urlLink.
        moreTitleView.setOnClickListener(view -> {
            reportModuleClick();
            listener.openUrl(data.urlLink);
        });

        Drawable drawable = ContextCompat.getDrawable(moreTitleView.getContext(), R.drawable.list_right_icon);
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first. A missing drawable leaves the more-title without an arrow.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            moreTitleView.setCompoundDrawables(null, null, drawable, null);
        }

        // A null list becomes a new empty list, so the adapter clears old rows instead of
        // receiving null.
        adapter.setItems(data.dataList == null ? new LinkedList<>() : data.dataList);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.gm_business_item_sm_classes;
    }

    @Override
    protected void bindItem(View view, SmCourse item, int position) {
        ImageView img = view.findViewById(R.id.iv_class);
        ImageLoader.loadImage(item.picUrl, img);
        String title = item.title;
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);

        String content = item.info;
        ((TextView) view.findViewById(R.id.tv_sub_title)).setText(content);
        // Each bind replaces the row listener and captures this row's item, so a recycled view
        // opens the right link.
        view.setOnClickListener(v -> {
            reportModuleClick();
            listener.openUrl(item.urlLink);
        });
    }
}
