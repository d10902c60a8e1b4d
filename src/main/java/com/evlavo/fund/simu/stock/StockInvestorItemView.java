/*
 * Row view for one investor. It inflates its own layout into itself, and setData fills in the
 * logo, name, project and a one-line intro and makes the whole row open the investor's detail
 * screen. Both constructors go through initView, so the child views exist before setData is
 * called. Each setData call replaces the row's click listener, so a tap opens the investor passed
 * in the most recent call.
 */
package com.evlavo.fund.simu.stock;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuStockInvestor;
import com.evlavo.lib.utils.SingleClickListener;
import com.evlavo.lib.utils.StringUtils;

public class StockInvestorItemView extends LinearLayout {

    public StockInvestorItemView(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor delegates here with null attributes, so initView runs exactly
     * once either way.
     */
    public StockInvestorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    private ImageView iconView;
    private TextView nameView;
    private TextView introView;
    private TextView projectView;

    /**
     * Inflating with this as the parent attaches the layout's children directly to this
     * LinearLayout, where findViewById then finds them.
     */
    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.item_stock_investor, this);
        iconView = (ImageView) findViewById(R.id.icon_investor);
        nameView = (TextView) findViewById(R.id.tv_investor_name);
        introView = (TextView) findViewById(R.id.tv_investor_introduce);
        projectView = (TextView) findViewById(R.id.tv_star_project_detail);
    }

    public void setData(final SimuStockInvestor investor) {
        // The logo is cached in memory only, not on disk, and decoded at full 32-bit colour.
        DisplayOptions opt = new DisplayOptions.Builder()
                .setPlaceholderRes(R.drawable.mrtx)
                .setErrorRes(R.drawable.mrtx)
                .setMemoryCache(true)
                .setDiskCache(false)
                .setConfig(Bitmap.Config.ARGB_8888)
                .build();
        // The same placeholder drawable stands while the image loads and when it fails.
        ImageLoader.display(investor.getLogo(), iconView, opt);
        nameView.setText(investor.getName());
        projectView.setText(investor.getProject());
        // The intro is the organization, then two spaces, then the title. For organization "A" and
        // title "B" it reads "A  B", and with an empty organization it reads "  B" with the
        // leading spaces.
        StringBuilder builder = new StringBuilder("");
        if (!StringUtils.isEmpty(investor.getOrganization())) {
            builder.append(investor.getOrganization());
        }
        if (!StringUtils.isEmpty(investor.getTitle())) {
            builder.append("  ");
            builder.append(investor.getTitle());
        }
        introView.setText(builder);

        // The listener captures this investor, and the detail screen receives the investor's code
        // under "IT_ID".
        setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Bundle bundle = ActivityLauncher.createArgs("投资人物",new Object[0]);
                bundle.putString("IT_ID", investor.getCode());
                ActivityLauncher.launch(getContext(), AtyEmpty.class, FragStockInvestorDetail
                        .class.getName(), bundle,0);
            }
        });
    }
}
