/*
 * Shows the fund's top holdings list on the archive page and refreshes its values through a
 * loader. setHoldings converts the holdings to HoldItem and hands them to StockValueLoader with
 * this module as listener. onValuesLoaded converts the results back and pushes them into the
 * adapter. bindHoldings must have created that adapter first, or loaded values are dropped. A
 * footer, added once the list reaches the adapter's limit, toggles the adapter's limited state and
 * rotates its arrow.
 */
package com.evlavo.fund.archive.modules;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.FundArchiveContract;
import com.evlavo.fund.archive.HeavyHoldAdapter;
import com.evlavo.fund.archive.HoldItem;
import com.evlavo.fund.archive.StockValueLoader;
import com.evlavo.fund.archive.fundinfo.HoldDetailAdapter;
import com.evlavo.fund.archive.mode.HeavyHoldItem;
import com.evlavo.lib.utils.ViewUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 持仓模块
 */
public class ModuleHold extends FundArchiveContract.Module implements StockValueLoader.ValueListener {
    private StockValueLoader dataHelper;
    private TextView heavyNameView;
    private TextView nameView;
    private ListView assetsListView;
    private TextView compareTitleView;
    private TextView expandTextView;
    private ImageView expandIconView;
    /**
     * Created by the first bindHoldings call with a non-null list and then kept; its class depends
     * on the showPercentage value passed in that call.
     */
    private HeavyHoldAdapter adapter;
    private TextView dateChangeView;
    private View container;
    /**
     * Footer toggle state, flipped on each footer tap and passed to the adapter when it is
     * created.
     */
    private boolean expanded = false;

    public ModuleHold(FundArchiveContract.Presenter presenter) {
        super(presenter);

        dataHelper = StockValueLoader.getInstance();
    }

    @Override
    public void bindView(View view) {
        container = view.findViewById(R.id.lay_havily);
        dateChangeView = container.findViewById(R.id.tv_date_change);
        heavyNameView = container.findViewById(R.id.tvFundHeavyName);
        nameView = container.findViewById(R.id.tv_name);
        assetsListView = container.findViewById(R.id.lv_assets);
        compareTitleView = container.findViewById(R.id.tv_title_compare);

        // Keeps the list from taking focus.
        assetsListView.setFocusable(false);
        assetsListView.setFocusableInTouchMode(false);
    }

    public void show() {
        ViewUtils.setVisibilityIfChanged(container, View.VISIBLE);
    }

    public void hide() {
        ViewUtils.setVisibilityIfChanged(container, View.GONE);
    }

    public void setHoldings(List<HeavyHoldItem> holdings) {
        // The loader reports back through onValuesLoaded; a null list is passed on as null.
        dataHelper.refreshValues(toHoldItems(holdings), this);
    }

    /**
     * Builds one HoldItem per entry from mc, dm, zb, zf and jsqcz, keeping the order; null in
     * gives null out.
     */
    private static List<HoldItem> toHoldItems(List<HeavyHoldItem> items) {
        if (items == null)
            return null;

        List<HoldItem> holdItems = new LinkedList<>();
        for (HeavyHoldItem item : items) {
            holdItems.add(new HoldItem(item.mc, item.dm, item.zb, item.zf, item.jsqcz));
        }

        return holdItems;
    }

    /**
     * Inverse of toHoldItems field by field, so a round trip keeps all five fields and the order.
     */
    private static List<HeavyHoldItem> toHeavyHoldItems(List<HoldItem> items) {
        if (items == null)
            return null;

        List<HeavyHoldItem> holdItems = new LinkedList<>();
        for (HoldItem item : items) {
            HeavyHoldItem holdItem = new HeavyHoldItem();
            holdItem.mc = item.getMc();
            holdItem.dm = item.getDm();
            holdItem.zb = item.getZb();
            holdItem.zf = item.getZf();
            holdItem.jsqcz = item.getJsqcz();

            holdItems.add(holdItem);
        }

        return holdItems;
    }

    @Override
    public void onValuesLoaded(List<HoldItem> items) {
        refreshAdapter(items);
    }

    /**
     * The titles and compare title are set even when holdList is null, and then the method returns
     * before the list is touched. Later calls reuse the adapter built on the first call, with its
     * original list and type. HoldDetailAdapter gets jb.wzflmc, or an empty string when the detail
     * or its jb is missing.
     */
    public void bindHoldings(List<HeavyHoldItem> holdList, String hdtitle, String reportTitle, boolean showPercentage) {
        heavyNameView.setText(hdtitle);
        nameView.setText(reportTitle);
        compareTitleView.setVisibility(showPercentage ? View.GONE : View.VISIBLE);
        if (holdList == null)
            return;

        if (adapter == null) {
            if (showPercentage) {
                adapter = new HeavyHoldAdapter(container.getContext(), holdList, expanded);
                adapter.setFundType(presenter.getFundName());
            }else{
                adapter = new HoldDetailAdapter(container.getContext(),holdList, expanded,
                        presenter.getFundDetail()==null||presenter.getFundDetail().jb==null?"":presenter.getFundDetail().jb.wzflmc);
            }
        }
        // The expand footer is added once, on the first call that meets this limit.
        if (holdList.size() >= adapter.getMaxCount() && assetsListView.getFooterViewsCount() == 0) {
            addExpandFooter();
        }

        // setAdapter runs after addFooterView, so a footer added on this pass is already in place
        // when the adapter is set.
        assetsListView.setAdapter(adapter);
        ViewUtils.getListViewHeight(assetsListView);
        container.setVisibility(View.VISIBLE);
    }

    public void refreshAdapter(List<HoldItem> info) {
        if (adapter != null) {
            // Does nothing until bindHoldings has created the adapter.
            adapter.setItems(toHeavyHoldItems(info), true);
            ViewUtils.getListViewHeight(assetsListView);
        }
    }

    public void setDateChange(String date) {
        dateChangeView.setText(date);
    }

    public void showDateChange() {
        dateChangeView.setVisibility(View.VISIBLE);
    }

    public void hideDateChange() {
        dateChangeView.setVisibility(View.GONE);
    }

    /**
     * Inflated without a parent and added as a list footer; the label and icon are kept in fields
     * so the click handler can change them.
     */
    private void addExpandFooter() {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_gm_fund_perfrom_foot_layout, null);
        View footExpandView = view.findViewById(R.id.lay_gm_fund_perform_foot_expand);
        expandTextView = view.findViewById(R.id.tv_gm_fund_perform_foot_expand);
        expandIconView = view.findViewById(R.id.iv_gm_fund_perform_foot_expand);
        assetsListView.addFooterView(view);

        footExpandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.lay_gm_fund_perform_foot_expand) {
                    RotateAnimation animation;

                    // From expanded: limit off, label 展开, arrow rotates back from 180 to 0
                    // degrees. From collapsed: limit on, label 收起, arrow rotates from 0 to 180.
                    // Both rotations pivot on the icon's centre.
                    if (expanded) {
                        animation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        adapter.setLimited(false);
                        expandTextView.setText("展开");
                        expanded = false;
                    } else {
                        adapter.setLimited(true);
                        animation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        expandTextView.setText("收起");
                        expanded = true;
                    }

                    animation.setDuration(200);
                    // Holds the arrow at its end angle after the 200 ms run instead of snapping it
                    // back.
                    animation.setFillAfter(true);
                    expandIconView.startAnimation(animation);

                    // Called after every toggle, as after every change to the list's data in this
                    // class.
                    ViewUtils.getListViewHeight(assetsListView);
                }
            }
        });
    }
}
