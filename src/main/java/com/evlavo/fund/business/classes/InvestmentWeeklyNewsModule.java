/*
 * Renders the weekly-talk module: a clickable header row and a list holding at most one weekly
 * item. The item shows a "new" tip until that item's dataId has been clicked. The last clicked id
 * is stored in the app's shared preferences under SF_BUSINESS_WEEILY. Each bind compares the
 * item's id against that stored value, and each click overwrites it and rebinds the list.
 */
package com.evlavo.fund.business.classes;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.base.widget.NoScrollLayoutManager;
import com.evlavo.fund.business.mode.FreeCoursesBean;
import com.evlavo.fund.business.mode.WeeklyinTerpretationBean;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 投资周周谈
 */
class InvestmentWeeklyNewsModule extends AbsModule<FreeCoursesBean> {

    private TextView titleView;
    private TextView moreTitleView;
    private RecyclerView newsList;
    private ConstraintLayout titleLayout;
    /**
     * Built once in bindView and used by the item click handler to rebind after the stored id
     * changes.
     */
    private TypedAdapter newsAdapter;

    public InvestmentWeeklyNewsModule(ClassesContract.ClassesView listener, BusinessClassesViewMode viewMode) {
        super(listener, viewMode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gm_business_module_investment_weekly_news;
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.INVESTMENT_WEEKLY_NEWS;
    }

    @Override
    public void bindView(View itemView) {
        super.bindView(itemView);
        this.titleLayout = itemView.findViewById(R.id.cl_module_title);
        this.titleView = itemView.findViewById(R.id.tv_title_module);
        this.moreTitleView = itemView.findViewById(R.id.tv_more_title);
        this.newsList = itemView.findViewById(R.id.list_weekly_news);
        this.newsList.setLayoutManager(new NoScrollLayoutManager(this.newsList.getContext()));
        this.newsAdapter = new TypedAdapter.AdapterBuilder<WeeklyinTerpretationBean>()
                .viewFactory((parent, viewType) -> new RecyclerView.ViewHolder(ItemViewInflater.inflateItem(R.layout.gm_business_item_investment_weekly_news, parent)) {
                })
                .binder(this::bindNewsItem).build();
        this.newsList.setAdapter(this.newsAdapter);
    }

    private void bindNewsItem(RecyclerView.ViewHolder holder, int posiion, WeeklyinTerpretationBean data) {
        View view = holder.itemView;
        TextView newTip = view.findViewById(R.id.tv_new_tip);
        TextView titleTv = view.findViewById(R.id.tv_title);
        TextView timeTv = view.findViewById(R.id.tv_time);
        newTip.setBackground(new ShapeCreator().setCornerRadius(3.0f).setColor(ContextCompat.getColor(view.getContext(), R.color.cl_ff5736)).build());


        // Read on every bind, with "" as the default when nothing has been stored.
        final String weeklyDataId = GlobalApp.getApp().getsF().getString("SF_BUSINESS_WEEILY", "");
        // If the ids match, the tip is hidden and the name is shown as-is. Otherwise the tip is
        // shown and the name is prefixed with leading blank characters.
        if(StringUtils.isEqual(weeklyDataId,data.dataId)){
            newTip.setVisibility(View.GONE);
            titleTv.setText(SpanBuilder.buildSpan(data.name,ContextCompat.getColor(view.getContext(), R.color.cl_2a3050)));
        }else{
            newTip.setVisibility(View.VISIBLE);
            titleTv.setText(SpanBuilder.buildSpan("　  " + data.name,ContextCompat.getColor(view.getContext(), R.color.cl_2a3050)));
        }
        // The time line is filled from the productManager field.
        timeTv.setText(data.productManager);
        view.setOnClickListener(v -> {
            reportModuleClick();
            PushHelper.show(view.getContext(),data.urlLink);
            // apply() writes the id asynchronously. The rebind that follows reads the stored value
            // again, so the tip can disappear right away.
            GlobalApp.getApp().getsF().edit().putString("SF_BUSINESS_WEEILY",data.dataId).apply();
            newsAdapter.notifyDataSetChanged();
        });

    }

    @Override
    public void onDataReady(FreeCoursesBean collection) {
        if(collection == null) {
            return;
        }
        // The header title is filled from the collection's picUrl field.
        titleView.setText(collection.picUrl);
        moreTitleView.setText(collection.info);


        Drawable nav = ContextCompat.getDrawable(titleLayout.getContext(), R.drawable.more_right);
        // 这一步必须要做, 指定 Drawable 在文本框坐标的位置
        nav.setBounds(0, 0, nav.getMinimumWidth(), nav.getMinimumHeight());
        moreTitleView.setCompoundDrawables(null, null, nav, null);
        // The whole header row is clickable, not just the "more" text.
        titleLayout.setOnClickListener(view -> {
            reportModuleClick();
            PushHelper.show(titleLayout.getContext(), collection.urlLink);
        });
        // The header is already filled at this point. A missing weekly item returns early, so the
        // list keeps its previous row.
        if(collection.WeeklyinTerpretation == null) {
            return;
        }
        List<WeeklyinTerpretationBean> weeklyinTerpretations = new LinkedList<>();
        // The single weekly item is wrapped in a list, so this list shows at most one row.
        weeklyinTerpretations.add(collection.WeeklyinTerpretation);
        newsAdapter.setItems(weeklyinTerpretations);

    }
}
