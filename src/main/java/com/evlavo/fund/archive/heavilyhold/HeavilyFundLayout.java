/*
 * Shows a fund's heavy holdings in a ListView with an optional expand/collapse footer.
 * onFinishInflate finds the header labels and the list, so setHeavyData and refreshData may only
 * be called after inflation. setHeavyData builds the adapter from its first non-null list and
 * shows the layout, refreshData replaces the adapter's items, and the footer click toggles the
 * adapter and the arrow. After each content change, the list height is recomputed through
 * ViewUtils.resetListViewHeight.
 */
package com.evlavo.fund.archive.heavilyhold;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.HeavyHoldAdapter;
import com.evlavo.fund.archive.mode.HeavyHoldItem;
import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * @description 基金档案重仓持有组件
 */
public class HeavilyFundLayout extends LinearLayout {

    private Context context;
    private HeavyHoldAdapter adapter;
    private ListView assetsList;
    private View layHeavy;
    private TextView expandText;
    private ImageView expandIcon;
    /**
     * Passed to the adapter when it is created and flipped by the footer; false means the footer
     * shows 展开 and the arrow is unrotated.
     */
    private boolean expanded = false;

    private TextView heavyNameView;
    private TextView nameView;

    public HeavilyFundLayout(Context context) {
        super(context);
        this.context = context;
    }

    public HeavilyFundLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        layHeavy = findViewById(R.id.lay_havily);
        heavyNameView = (TextView) findViewById(R.id.tvFundHeavyName);
        nameView = (TextView) findViewById(R.id.tv_name);
        assetsList = (ListView) findViewById(R.id.lv_assets);
        assetsList.setFocusable(false);
        assetsList.setFocusableInTouchMode(false);
    }

    public void setHeavyData(List<HeavyHoldItem> heavyFundItems, String fundType) {
        // Only FOF funds relabel the headers; other types keep whatever text the headers already
        // have, including FOF labels from an earlier call.
        if (FundClassTypes.FundType.FOF.getFundType().equals(fundType)) {
            heavyNameView.setText("重仓基金");
            nameView.setText("基金名称");
        }
        // A null list changes nothing, not even visibility; an empty list still gets an adapter
        // and makes the layout visible.
        if (heavyFundItems != null) {
            // A footer is added only when there are five or more items and the list has none yet.
            if (heavyFundItems.size() >= 5 && assetsList.getFooterViewsCount() == 0) {
                addExpandFooter();
            }
            // Only the first call creates the adapter from its list; later calls reuse it and
            // update just the fund type, so new items have to go through refreshData.
            if (adapter == null) {
                adapter = new HeavyHoldAdapter(context, heavyFundItems, expanded);
            }
            adapter.setFundType(fundType);
            assetsList.setAdapter(adapter);
            ViewUtils.resetListViewHeight(assetsList);
            setVisibility(VISIBLE);
        }
    }

    public void refreshData(List<HeavyHoldItem> items) {
        // Before setHeavyData has created the adapter, this call has no effect.
        if (adapter != null) {
            adapter.setItems(items, true);
            ViewUtils.resetListViewHeight(assetsList);
        }
    }

    private void addExpandFooter() {
        View view = LayoutInflater.from(context).inflate(R.layout.frag_gm_fund_perfrom_foot_layout, null);
        View layExpand = view.findViewById(R.id.lay_gm_fund_perform_foot_expand);
        expandText = (TextView) view.findViewById(R.id.tv_gm_fund_perform_foot_expand);
        expandIcon = (ImageView) view.findViewById(R.id.iv_gm_fund_perform_foot_expand);
        assetsList.addFooterView(view);
        layExpand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.lay_gm_fund_perform_foot_expand) {
                    Animation animation;
                    // Expanding calls setLimited(true) and turns the arrow from 0 to 180 degrees;
                    // collapsing reverses both. fillAfter keeps the arrow at its end angle after
                    // the 200 ms animation, and the height reset fits the list to its new row
                    // count.
                    if (expanded) {
                        animation = new RotateAnimation(180f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        adapter.setLimited(false);
                        expandText.setText("展开");
                        expanded = false;
                    }
                    else {
                        adapter.setLimited(true);
                        animation = new RotateAnimation(0, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        expandText.setText("收起");
                        expanded = true;
                    }
                    animation.setDuration(200);
                    animation.setFillAfter(true);
                    expandIcon.startAnimation(animation);
                    ViewUtils.resetListViewHeight(assetsList);
                }
            }
        });
    }
}
