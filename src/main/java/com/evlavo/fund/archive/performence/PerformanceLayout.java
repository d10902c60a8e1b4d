/*
 * Shows a fund's performance rows in a ListView with an expand/collapse footer that is always
 * attached. onFinishInflate finds the inner container and the list and adds the footer, so
 * setPerformanceData must come after inflation. setPerformanceData fills a new adapter and shows
 * the section, or hides the inner container when there is no data. The footer click flips the
 * adapter's expanded state, rotates the arrow and recomputes the list height.
 */
package com.evlavo.fund.archive.performence;

import android.content.Context;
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
import com.evlavo.fund.common.proto.FundArchiveLimitProto;
import com.evlavo.lib.utils.ViewUtils;

/**
 * @description 基金档案业绩表现组件
 */
public class PerformanceLayout extends LinearLayout {

    private Context context;
    private PerformanceAdapter adapter;
    private ListView performList;
    private View layPerformance;
    private TextView expandText;
    private ImageView expandIcon;
    private boolean expanded = false;

    public PerformanceLayout(Context context) {
        super(context);
        this.context = context;
    }

    public PerformanceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        layPerformance = findViewById(R.id.lay_performence);
        performList = (ListView) findViewById(R.id.lv_perform);
        // The footer is added during inflation, before any adapter is set and regardless of how
        // many rows later arrive.
        addExpandFooter();
        performList.setFocusable(false);
        performList.setFocusableInTouchMode(false);
    }

    public void setPerformanceData(FundArchiveLimitProto.FundArchiveLimit archive) {
        // A null archive, or one with no hb entries, hides only layPerformance and not this layout
        // itself.
        if (archive == null) {
            layPerformance.setVisibility(View.GONE);
        }
        else {
            if (archive.getHbListCount() == 0) {
                layPerformance.setVisibility(View.GONE);
            }
            else {
                // Created on every call, so later archives passed in replace the displayed rows.
                adapter = new PerformanceAdapter(context, archive.getHbListList(), expanded);
                // The expanded flag passed above carries the footer's last state over to the new
                // rows; the height reset then sizes the list to fit them.
                performList.setAdapter(adapter);
                ViewUtils.resetListViewHeight(performList);
                layPerformance.setVisibility(View.VISIBLE);
                setVisibility(VISIBLE);
            }
        }

    }

    private void addExpandFooter() {
        View view = LayoutInflater.from(context).inflate(R.layout.frag_gm_fund_perfrom_foot_layout, null);
        View layExpand = view.findViewById(R.id.lay_gm_fund_perform_foot_expand);
        expandText = (TextView) view.findViewById(R.id.tv_gm_fund_perform_foot_expand);
        expandIcon = (ImageView) view.findViewById(R.id.iv_gm_fund_perform_foot_expand);
        performList.addFooterView(view);
        layExpand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.lay_gm_fund_perform_foot_expand) {
                    Animation animation;
                    // Expanding calls setExpanded(true) and turns the arrow from 0 to 180 degrees;
                    // collapsing does the reverse. The label reads 收起 while expanded and 展开 while
                    // collapsed.
                    if (expanded) {
                        animation = new RotateAnimation(180f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        adapter.setExpanded(false);
                        expandText.setText("展开");
                        expanded = false;
                    }
                    else {
                        adapter.setExpanded(true);
                        animation = new RotateAnimation(0, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        expandText.setText("收起");
                        expanded = true;
                    }
                    animation.setDuration(200);
                    animation.setFillAfter(true);
                    expandIcon.startAnimation(animation);
                    ViewUtils.resetListViewHeight(performList);
                }
            }
        });
    }
}
