/*
 * Self-inflating row for one investment institution. The constructor inflates
 * item_stock_organization into this layout and caches its child views. setData fills the name,
 * leader, nature and logo, with "--" or a default icon when a value is empty. It also makes a tap
 * open the "/sm/FragStockOrgDetail" route with the institution code as IT_ID.
 */
package com.evlavo.fund.simu.stock;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuStockOrg;
import com.evlavo.lib.utils.StringUtils;

public class StockOrgItemView extends RelativeLayout {

    private TextView nameView;
    private ImageView logoView;
    private TextView leaderView;
    private TextView natureView;
    private String orgCode;

    public StockOrgItemView(Context context) {
        this(context, null);
    }

    public StockOrgItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating in the constructor means every field is ready before setData can run.
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_stock_organization, this);

        nameView = findViewById(R.id.tv_organization_name);
        logoView = findViewById(R.id.iv_logo);
        leaderView = findViewById(R.id.tv_core_leader);
        natureView = findViewById(R.id.tv_nature);
    }

    public void setData(SimuStockOrg data, boolean iconRight) {
        // Only the false case changes the name view. Passing true leaves whatever gravity and
        // drawables it already has.
        if (!iconRight) {
            nameView.setGravity(Gravity.CENTER);
            nameView.setCompoundDrawables(null, null, null, null);
        }
        // Kept in a field that the click listener reads at tap time, so the latest setData decides
        // the destination.
        orgCode = data.getJgdm();
        nameView.setText(data.getName());
        leaderView.setText(StringUtils.isEmpty(data.getPeople()) ? "--" : data.getPeople());
        natureView.setText(StringUtils.isEmpty(data.getType()) ? "--" : data.getType());
        if (!StringUtils.isEmpty(data.getLogo())) {
            ImageLoader.load(data.getLogo(), logoView);
        } else {
            logoView.setImageResource(R.drawable.icon_stock_org);
        }
        // Each call installs a new listener, which replaces the previous one.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = BundleBuilder.build("投资机构");
                bundle.putString("IT_ID", orgCode);
                RouterHelper.launchFrag(getContext(), "/sm/FragStockOrgDetail", bundle, 0);
            }
        });
    }
}
