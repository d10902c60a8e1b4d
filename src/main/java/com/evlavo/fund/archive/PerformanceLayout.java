/*
 * A list section that shows one fund's performance rows and hides itself when there are none. When
 * the XML is inflated, onFinishInflate finds the container and the list, then adds a footer whose
 * expand row sends clicks to FooterClickListener, which gets this layout. Each call to
 * setPerformanceData either hides the container or builds a new PerformanceAdapter from the hb
 * list and the current expanded flag, then resizes the list. The views are only found in
 * onFinishInflate, so setPerformanceData must not be called before inflation ends.
 */
package com.evlavo.fund.archive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.archive.adapter.list.PerformanceAdapter;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.fund.common.proto.FundArchiveLimitProto;

import evlavo.android.palmfund.R;

/**
 *
 * 基金档案 业绩表现
 *
 */
public class PerformanceLayout extends LinearLayout {

    /**
     * Hidden when there is no data to show and shown again when data arrives.
     */
    private View performanceContainer;
    ListView listView;
    PerformanceAdapter adapter;
    /**
     * Starts false and is read each time an adapter is built; this class never changes it.
     */
    boolean expanded = false;
    ImageView expandIcon;
    TextView expandText;
    /**
     * Kept from the constructor because the footer inflater and each new adapter need it.
     */
    private Context context;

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
        // Both views must be found here, because initFooter below uses listView right away.
        performanceContainer = findViewById(R.id.lay_per);
        listView = (ListView) findViewById(R.id.lv_perform);
        initFooter();
    }

    /**
     * A null or empty hb list hides the section. The adapter is built on every call with data, so
     * later calls replace its rows and keep the expanded flag.
     */
    public void setPerformanceData(FundArchiveLimitProto.FundArchiveLimit emxLimit) {
        if (emxLimit == null) {
            performanceContainer.setVisibility(GONE);
        } else if (emxLimit.getHbListCount() == 0) {
            performanceContainer.setVisibility(GONE);
        } else {
            performanceContainer.setVisibility(VISIBLE);
            // The adapter takes the expanded value as it is now; if the flag changes later, this
            // adapter is not updated.
            adapter = new PerformanceAdapter(context, emxLimit.getHbListList(),expanded);
            listView.setAdapter(adapter);
            // Runs after setAdapter so the height helper works on the new adapter's rows.
            ViewUtils.setListViewHeight(listView);
        }
    }
    
    private void initFooter() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A null root means the layout_* attributes on the footer XML's root view are not applied.
        View footer = inflater.inflate(R.layout.frag_gm_fund_perfrom_foot_layout, null);
        View expandLayout = footer.findViewById(R.id.lay_gm_fund_perform_foot_expand);
        expandText  = (TextView)footer.findViewById(R.id.tv_gm_fund_perform_foot_expand);
        expandIcon = (ImageView) footer.findViewById(R.id.iv_gm_fund_perform_foot_expand);
        // The footer is added in onFinishInflate, before any setAdapter call, which older ListView
        // versions require.
        listView.addFooterView(footer);
        // Only the expand row inside the footer reacts to clicks, not the whole footer.
        expandLayout.setOnClickListener(new FooterClickListener(this));
    }
}
