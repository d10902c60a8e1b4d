/*
 * Self-inflating row for one stock product. The constructor inflates item_stock_product and caches
 * its views. setData fills the name, the optional advert line and three label/value pairs, using
 * default labels or "--" when text is empty. It rebuilds the scrolling tag chips from the
 * product's tags. It also installs a click that opens the product's URL, or the product detail
 * page by code when there is no URL.
 */
package com.evlavo.fund.simu.stock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.entity.SimuStockProduct;
import com.evlavo.fund.simu.widget.MarqueeView;
import com.evlavo.lib.utils.StringUtils;

public class StockProductItemView extends LinearLayout {

    private TextView nameView;
    private TextView advertiseView;
    private TextView durationView;
    private TextView minAmountView;
    private TextView orgBriefView;
    private TextView durationTagView;
    private TextView minAmountTagView;
    private TextView orgBriefTagView;
    private MarqueeView tagMarquee;

    /**
     * Both come from the latest setData and are read by the click listener at tap time.
     */
    private String productCode;
    private String url;

    public StockProductItemView(Context context) {
        this(context, null);
    }

    public StockProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_stock_product, this);
        nameView = findViewById(R.id.tv_product_name);
        advertiseView = findViewById(R.id.tv_product_advertise);
        durationView = findViewById(R.id.tv_duration);
        durationTagView = findViewById(R.id.tv_duration_tag);
        minAmountView = findViewById(R.id.tv_min_amount);
        minAmountTagView = findViewById(R.id.tv_min_amount_tag);
        orgBriefView = findViewById(R.id.tv_organization_brief);
        orgBriefTagView = findViewById(R.id.tv_organization_brief_tag);
        tagMarquee = findViewById(R.id.marquee_view);

    }

    public void setData(SimuStockProduct data) {
        url = data.getUrl();
        productCode = data.getJjdm();
        nameView.setText(data.getJjjc());
        // Visibility is set on both branches, so a row bound earlier with an empty advert shows it
        // again when text arrives.
        if (StringUtils.isEmpty(data.getXqy())) {
            advertiseView.setVisibility(GONE);
        } else {
            advertiseView.setVisibility(VISIBLE);
            advertiseView.setText(data.getXqy());
        }
        // Empty titles fall back to fixed labels ("duration (years)", "minimum purchase amount",
        // "institution name"), and empty values show "--".
        durationTagView.setText(StringUtils.isEmpty(data.getCxqxTitle()) ? "存续期(年)" : data.getCxqxTitle());
        durationView.setText(StringUtils.isEmpty(data.getCxqx()) ? "--" : data.getCxqx());
        minAmountTagView.setText(StringUtils.isEmpty(data.getLjztzjeTitle()) ? "起购金额" : data.getLjztzjeTitle());
        minAmountView.setText(StringUtils.isEmpty(data.getLjztzje()) ? "--" : data.getLjztzje());
        orgBriefTagView.setText(StringUtils.isEmpty(data.getJgjcTitle()) ? "机构名称" : data.getJgjcTitle());
        orgBriefView.setText(StringUtils.isEmpty(data.getJgjc()) ? "--" : data.getJgjc());
        String[] tags = data.getBq();
        //先都清空
        tagMarquee.clearViews();
        // Chips are cleared first so that binding again does not add to earlier tags. With no
        // tags, the marquee is hidden after clearing.
        if (tags == null || tags.length == 0) {
            tagMarquee.setVisibility(GONE);
        } else {
            tagMarquee.setVisibility(VISIBLE);
            // Speed and direction are set again on each bind, before any chips are added.
            // Scrolling starts only after every chip is in place.
            tagMarquee.setScrollSpeed(5);
            tagMarquee.setScrollDirection(2);
            for (String tag : tags) {
                // Inflating against the marquee's main layout with attachToRoot false gives the
                // chip its layout params, and addItemView then does the actual adding.
                TextView chipTag = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.include_simu_tag_chip, tagMarquee.getMainLayout(), false);
                chipTag.setText(tag);
                tagMarquee.addItemView(chipTag);
            }
            tagMarquee.startScroll();
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no URL, it opens the product detail page by code as a PROD_STOCK product;
                // otherwise it shows the URL through PushHelper.
                if (StringUtils.isEmpty(url)) {
                    //未返回就根据基金跳转
                    ProductRouter.openProductDetail(getContext(), ProductRouter.ProductType.PROD_STOCK, productCode, null, 0);
                } else {
                    PushHelper.show(getContext(), url, "", true);
                }
            }
        });
    }
}
