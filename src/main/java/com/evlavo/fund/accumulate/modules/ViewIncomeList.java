/*
 * Shows the accumulated income rows in two side-by-side RecyclerViews. The left one lists rank,
 * name, code and hold status; the right one lists income amounts and rates. Both adapters always
 * receive the same list in the same call, so row i on each side describes the same
 * UserFundAssetBean. The view model's assetList drives them: an empty list clears both, the
 * presenter's first page replaces the data and any later page is appended. Each list's vertical
 * scroll is mirrored onto the other with scrollBy, and showEmpty and hideEmpty toggle a shared
 * empty view.
 */
package com.evlavo.fund.accumulate.modules;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.accumulate.ContractAccumulateIncome;
import com.evlavo.fund.accumulate.model.UserFundAssetBean;
import com.evlavo.fund.base.adapter.group.ItemBinder;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.widget.NoScrollLayoutManager;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.business.classes.LineDivider;
import com.evlavo.fund.hold.profitdetail.model.ProfitDetailMapper;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * desc: 累计收益列表.
 * <p>
 */
public class ViewIncomeList extends ContractAccumulateIncome.ModuleView {
    /**
     * scrollPeer tells the two columns apart by reference, so these must be the same instances
     * that carry the scroll listeners.
     */
    private RecyclerView leftList;
    private RecyclerView rightList;

    /**
     * Built in initLists and used by every later data call. They stay null if the fragment had no
     * view or context.
     */
    private TypedAdapter<UserFundAssetBean> rightAdapter;
    private TypedAdapter<UserFundAssetBean> leftAdapter;
    /**
     * Empty-state view, found by R.id.rootView and shown or hidden by showEmpty and hideEmpty.
     */
    private CommonExceptionEmptyView emptyView;

    @Override
    protected void setHost(ContractAccumulateIncome.ModuleHost host) {
        super.setHost(host);

        initLists();

        // 数据列表变化
        host.getViewModel().assetList.observe(host.getViewModel().getLifecycleOwner(), v -> {
            // An empty result clears both columns, whatever page was being loaded.
            if (CollectionUtils.isEmpty(v)) {
                // 空数据
                clearLists();
                return;
            }
            // The first page replaces rows, so a new filter or sort drops old ones. Later pages
            // are added after the rows already shown.
            if (host.getPresenter().isFirstPage()) {
                // 重新加载
                setItems(v);
            } else {
                // 加载更多
                appendItems(v);
            }
        });
    }

    /**
     * 初始化左右列表的配置
     */
    private void initLists() {
        // Without a view or context nothing is found or built, and the lists and adapters stay
        // null.
        if (host.getFragment().getView() == null || host.getFragment().getContext() == null) {
            return;
        }


        emptyView = host.getFragment().getView().findViewById(R.id.rootView);
        leftList = host.getFragment().getView().findViewById(R.id.list_left);

        leftList.setLayoutManager(new NoScrollLayoutManager(host.getFragment().getContext()));
        // The same LineDivider settings are used on both lists, so the dividers in the two columns
        // match.
        leftList.addItemDecoration(new LineDivider(2,
                0, 0,
                ContextCompat.getColor(host.getFragment().getContext(), R.color.cl_eaeaea)));

        // Each list forwards its vertical movement to the other one.
        syncScrolling(leftList);

        // 左侧列表
        leftAdapter = new TypedAdapter.AdapterBuilder<UserFundAssetBean>()
                .setCreator((group, viewType) -> {
                    View view = LayoutInflater.from(group.getContext()).inflate(R.layout.gm_item_accumulate_income_list_left, group, false);
                    // An anonymous ViewHolder is enough, because LeftColumnBinder looks up its
                    // views through itemView on every bind.
                    return new RecyclerView.ViewHolder(view) {
                    };
                })
                .setBinder(new LeftColumnBinder())
                .build();
        leftList.setAdapter(leftAdapter);

        rightList = host.getFragment().getView().findViewById(R.id.list_right);
        rightList.setLayoutManager(new NoScrollLayoutManager(host.getFragment().getContext()));
        rightList.addItemDecoration(new LineDivider(2,
                0, 0,
                ContextCompat.getColor(host.getFragment().getContext(), R.color.cl_eaeaea)));

        syncScrolling(rightList);

        // 右侧列表
        rightAdapter = new TypedAdapter.AdapterBuilder<UserFundAssetBean>()
                .setCreator((group, viewType) -> {
                    View view = LayoutInflater.from(group.getContext()).inflate(R.layout.gm_item_accumulate_income_list_right, group, false);
                    return new RecyclerView.ViewHolder(view) {
                    };
                })
                .setBinder(new RightColumnBinder())
                .build();
        rightList.setAdapter(rightAdapter);

    }


    private void clearLists() {
        LinkedList<UserFundAssetBean> empty = new LinkedList<>();
        // Both adapters get the same empty list, so both columns stay the same length.
        leftAdapter.setData(empty);
        rightAdapter.setData(empty);
    }

    /**
     * 设置列表值
     */
    private void setItems(List<UserFundAssetBean> v) {
        // Giving both adapters the same list keeps row positions matched between the columns.
        leftAdapter.setData(v);
        rightAdapter.setData(v);
    }

    /**
     * 添加元素
     */
    private void appendItems(List<UserFundAssetBean> v) {
        // Appending the same list to both keeps both columns the same length.
        leftAdapter.addData(v);
        rightAdapter.addData(v);
    }

    /**
     * 同步列表滚动
     */
    private void syncScrolling(RecyclerView view) {
        // Only onScrolled does work; onScrollStateChanged just calls super.
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollPeer(dy, recyclerView);
            }
        });
    }

    /**
     * 另外一个列表，同步滚动
     */
    private void scrollPeer(int dy, RecyclerView recyclerView) {
        // Whichever list reported the scroll, the other one is moved by the same dy. For example,
        // a 40px scroll on the left list calls rightList.scrollBy(0, 40).
        if (recyclerView == leftList) {
            rightList.scrollBy(0, dy);
        } else {
            leftList.scrollBy(0, dy);
        }
    }

    /**
     * Colours an amount by its sign. Empty text, or a value parseFloat reads as 0, gets
     * fd_unbiased; above zero gets fd_rise; below zero gets fd_fall, so "-12.50" takes fd_fall. It
     * checks the raw string rather than the displayed text, so a "--" placeholder comes from an
     * empty value and stays neutral.
     */
    private void setValueColor(String valueStr, TextView view) {
        if (host == null || host.getFragment().getContext() == null) {
            return;
        }
        if (TextUtils.isEmpty(valueStr)) {
            view.setTextColor(ContextCompat.getColor(host.getFragment().getContext(), R.color.fd_unbiased));
            return;
        }

        if (NumberUtils.parseFloat(valueStr, 0) == 0) {
            view.setTextColor(ContextCompat.getColor(host.getFragment().getContext(), R.color.fd_unbiased));
            return;
        }

        if (NumberUtils.parseFloat(valueStr, 0) > 0) {
            view.setTextColor(ContextCompat.getColor(host.getFragment().getContext(), R.color.fd_rise));
            return;
        }

        view.setTextColor(ContextCompat.getColor(host.getFragment().getContext(), R.color.fd_fall));
    }

    /**
     * 显示为空
     */
    public void showEmpty() {
        // If a later page is loading and the right list already has rows, the empty view is not
        // shown, so earlier pages stay visible. On the first page it is shown even if old rows are
        // still in the adapter.
        if (rightList.getAdapter() != null && rightList.getAdapter().getItemCount() > 0 && !host.getPresenter().isFirstPage()) {
            return;
        }

        emptyView.setVisibility(View.VISIBLE);

        emptyView.getmEmptyIcon().setImageResource(R.drawable.gm_img_defect);

        emptyView.setTexts("", "您暂无该类型收益");
        emptyView.setDisplayOptions(true, false, true, false);

    }

    /**
     * 隐藏
     */
    public void hideEmpty() {
        // Only hides the empty view; the list data is left as it is.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void destroy() {
        Log.d("Rico", "ViewIncomeList destory");
    }

    /**
     * Binds the left column. Every path sets the background, text, margin and visibility again,
     * because holders are reused between positions.
     */
    private final class LeftColumnBinder implements ItemBinder<UserFundAssetBean, RecyclerView.ViewHolder> {

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position, UserFundAssetBean t) {

            TextView noGroupView = holder.itemView.findViewById(R.id.tv_no_group);
            TextView nameView = holder.itemView.findViewById(R.id.tv_name);
            TextView noView = holder.itemView.findViewById(R.id.tv_no);
            TextView codeView = holder.itemView.findViewById(R.id.tv_code);
            TextView statusView = holder.itemView.findViewById(R.id.tv_status);

            // The name falls back to "--". Below, positions 0 to 2 get a top-rank drawable with no
            // text, and from position 3 on the badge shows the 1-based rank, so position 3 shows
            // "4".
            nameView.setText(TextUtils.isEmpty(t.productName) ? "--" : t.productName);

            // 序号
            if (position == 0) {
                noView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.gm_accumulate_income_top1));
                noView.setText("");

                noGroupView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.gm_accumulate_income_top1));
                noGroupView.setText("");

            } else if (position == 1) {
                noView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.gm_accumulate_income_top2));
                noView.setText("");

                noGroupView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.gm_accumulate_income_top2));
                noGroupView.setText("");

            } else if (position == 2) {
                noView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.gm_accumulate_income_top3));
                noView.setText("");

                noGroupView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.gm_accumulate_income_top3));
                noGroupView.setText("");

            } else {
                noView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.color.cl_eceffe));
                noView.setText(String.valueOf(position + 1));

                noGroupView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.color.cl_eceffe));
                noGroupView.setText(String.valueOf(position + 1));
            }


            // 基金组合，需要调整间距
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) noGroupView.getLayoutParams();

            // Rows that are isGmFund or wasNoHold get an 8dp top margin on the group badge, and
            // other rows get 20dp. The params are set back so the change takes effect.
            if (t.isGmFund() || t.wasNoHold()) {
                lp.setMargins(0, DensityUtils.dp2px(8), 0, 0);
            } else {
                lp.setMargins(0, DensityUtils.dp2px(20), 0, 0);
            }
            noGroupView.setLayoutParams(lp);

            // isGmFund decides which rank view is visible. For those funds it is noView plus the
            // product code; otherwise it is noGroupView with no code. Both views carry the same
            // rank, so either one is ready.
            codeView.setText(t.isGmFund() ? t.productCode : "");
            codeView.setVisibility(t.isGmFund() ? View.VISIBLE : View.GONE);
            noView.setVisibility(t.isGmFund() ? View.VISIBLE : View.GONE);
            noGroupView.setVisibility(t.isGmFund() ? View.GONE : View.VISIBLE);
            // The hold-status view shows only for wasNoHold rows.
            statusView.setVisibility(t.wasNoHold() ? View.VISIBLE : View.GONE);

            holder.itemView.setOnClickListener(v -> {
                // Opens the asset unless it wasNoHold while being neither isHuoqi nor isDingqi; in
                // that case a toast says details are unavailable. The right column applies the
                // same rule, so both halves of a row behave alike.
                if (!t.wasNoHold() || t.isHuoqi() || t.isDingqi()) {
                    host.getPresenter().openAsset(t);
                } else {
                    AppLog.showToast("已清仓，暂不支持查看明细");
                }
            });

        }
    }

    /**
     * Binds income values and rates for the same position as the left column.
     */
    private final class RightColumnBinder implements ItemBinder<UserFundAssetBean, RecyclerView.ViewHolder> {

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position, UserFundAssetBean t) {
            TextView accumulateRateView = holder.itemView.findViewById(R.id.tv_accumulate_rate_value);
            TextView accumulateIncomeView = holder.itemView.findViewById(R.id.tv_accumulate_income_value);
            TextView yearRateView = holder.itemView.findViewById(R.id.tv_year_rate_value);
            TextView yearIncomeView = holder.itemView.findViewById(R.id.tv_year_income_value);

            // Rates are handled by FormatUtils.showRate. Amounts are formatted here, with "--"
            // when empty, and then coloured by sign.
            FormatUtils.showRate(accumulateRateView, t.accumuIncomeRate);

            accumulateIncomeView.setText(TextUtils.isEmpty(t.accumuIncome) ? "--" : ProfitDetailMapper.formatAmount(t.accumuIncome, false));
            setValueColor(t.accumuIncome, accumulateIncomeView);

            yearIncomeView.setText(!TextUtils.isEmpty(t.accumuIncomeOfCurrentYear) ? ProfitDetailMapper.formatAmount(t.accumuIncomeOfCurrentYear, false) : "--");
            setValueColor(t.accumuIncomeOfCurrentYear, yearIncomeView);

            FormatUtils.showRate(yearRateView, t.accumuIncomeRateOfCurrentYear);

            holder.itemView.setOnClickListener(v -> {
                if (!t.wasNoHold() || t.isHuoqi() || t.isDingqi()) {
                    host.getPresenter().openAsset(t);
                } else {
                    AppLog.showToast("已清仓，暂不支持查看明细");
                }
            });
        }
    }
}
