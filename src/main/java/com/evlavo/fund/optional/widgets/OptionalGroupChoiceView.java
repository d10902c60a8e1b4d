/*
 * Shows a vertical list of fund portfolio entries inside a view inflated from XML. Each row has a
 * name, up to four labels split from the recommendation text on '|', a bought badge, an investor
 * count formatted with thousands separators, and a click that opens the entry's link. findViews
 * runs in onFinishInflate, so the RecyclerView is only looked up when this view comes from XML,
 * and setData must be called after inflation finishes. Each setData call installs a new layout
 * manager and a new adapter over the given list, while the spacing decoration is added only once.
 */
package com.evlavo.fund.optional.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.base.widget.SpacesItemDecoration;
import com.evlavo.fund.optional.entity.OptionalGroupChoiceEntity;
import com.evlavo.lib.utils.FormatUtils;

import java.util.List;

/**
 * @Description: 自选详情  基金组合 布局
 */
public class OptionalGroupChoiceView extends ConstraintLayout {

    /**
     * Assigned in onFinishInflate and null until then.
     */
    private RecyclerView recyclerView;
    private CommonAdapter adapter;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }


    public OptionalGroupChoiceView(Context context) {
        super(context);
    }

    public OptionalGroupChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //设置数据
    public void setData(List<OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity> list) {
        // The layout manager is set before the adapter is attached.
        setupRecyclerView();
        bindAdapter(list);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Decorations build up on a RecyclerView, so without this check every setData call would
        // add another spacing decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacesItemDecoration());
        }
    }


    private void findViews() {
        recyclerView = findViewById(R.id.recyclerView);
    }


    //生成适配器
    private void bindAdapter(List<OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity> list) {
        // The list is handed to the adapter as given; rows are built from it in convert.
        adapter = new CommonAdapter<OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity>(getContext(),
                R.layout.optional_group_choice_item_view, list) {
            @Override
            protected void convert(ViewHolder holder, OptionalGroupChoiceEntity.OptionalGroupChoiceSubEntity item, int position) {
                holder.setText(R.id.tv_title, item.getName());
                //组合标签
                if (TextUtils.isEmpty(item.getRecommendReason())) {
                    // Every branch sets the visibility of all four labels because row views are
                    // reused and would otherwise keep an earlier row's labels.
                    holder.getView(R.id.tv_label_1).setVisibility(View.GONE);
                    holder.getView(R.id.tv_label_2).setVisibility(View.GONE);
                    holder.getView(R.id.tv_label_3).setVisibility(View.GONE);
                    holder.getView(R.id.tv_label_4).setVisibility(View.GONE);
                } else {
                    // Text without '|' goes whole into the first label.
                    if (TextUtils.isEmpty(item.getRecommendReason()) || !item.getRecommendReason().contains("|")) {
                        holder.getView(R.id.tv_label_1).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_label_2).setVisibility(View.GONE);
                        holder.getView(R.id.tv_label_3).setVisibility(View.GONE);
                        holder.getView(R.id.tv_label_4).setVisibility(View.GONE);
                        holder.setText(R.id.tv_label_1, item.getRecommendReason());
                    } else {
                        // split takes a regex, so the pipe is escaped. Trailing empty pieces are
                        // dropped, so "a|" yields one piece and none of the branches below set
                        // labels 2 to 4; they are hidden here first.
                        String[] strs = item.getRecommendReason().split("\\|");
                        holder.getView(R.id.tv_label_1).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_label_1, strs[0]);
                        holder.getView(R.id.tv_label_2).setVisibility(View.GONE);
                        holder.getView(R.id.tv_label_3).setVisibility(View.GONE);
                        holder.getView(R.id.tv_label_4).setVisibility(View.GONE);
                        //返回多少，就显示多少
                        if (strs.length == 2) {
                            holder.getView(R.id.tv_label_2).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_label_2, strs[1]);
                        } else if (strs.length == 3) {
                            holder.getView(R.id.tv_label_2).setVisibility(View.VISIBLE);
                            holder.getView(R.id.tv_label_3).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_label_2, strs[1]);
                            holder.setText(R.id.tv_label_3, strs[2]);
                        } else if (strs.length >= 4) {
                            //超过四个，不显示第五个
                            holder.getView(R.id.tv_label_2).setVisibility(View.VISIBLE);
                            holder.getView(R.id.tv_label_3).setVisibility(View.VISIBLE);
                            holder.getView(R.id.tv_label_4).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_label_2, strs[1]);
                            holder.setText(R.id.tv_label_3, strs[2]);
                            holder.setText(R.id.tv_label_4, strs[3]);
                        }
                    }
                }
                //已买标签
                holder.getView(R.id.tv_has_label).setVisibility(item.isHasBuy() ? View.VISIBLE : View.GONE);
                // The badge background is rebuilt on every bind: a 1 px outline with a light fill
                // and no corner radius.
                holder.getView(R.id.tv_has_label).setBackground(new ShapeCreator().setStrokeWidth(1f)
                        .setStrokeColor(ContextCompat.getColor(mContext, R.color.cl_6272af))
                        .setColor(ContextCompat.getColor(mContext, R.color.cl_ecf0fc)).build());

                //投资人数
                holder.setText(R.id.tv_invest_count, FormatUtils.formatWithPattern(item.getInvestCount(), null, "0",
                        "###,##0") + "人");
                // A row click passes the item's link to PushHelper.show with an empty string and
                // false; the handler reads item from this bind, so a reused row opens the link it
                // shows now.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //url 跳转
                        PushHelper.show(OptionalGroupChoiceView.this.getContext(), item.getUrlLink(), "", false);
                    }
                });
            }
        };
        // Setting a new adapter drops the rows of the one set by an earlier setData call.
        recyclerView.setAdapter(adapter);
    }
}
