/*
 * Shows a one-button dialog built from a CMS layer: the title comes from its name, with an
 * optional description and an optional picture, and the acknowledge button dismisses it.
 */
package com.evlavo.fund.profitreport.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.hold.model.FundCmsRecommendModel;

/**
 * The report's "follow on WeChat" entrance: the CMS layer's name, description and picture (the
 * account's code), closed with its button.
 */
public class WeChatEntranceDialog extends Dialog {

    private final FundCmsRecommendModel.FundLayer layer;

    /**
     * The layer is only read in onCreate, where it is dereferenced without a check, so it must not
     * be null.
     */
    public WeChatEntranceDialog(Context context, FundCmsRecommendModel.FundLayer layer) {
        super(context);
        this.layer = layer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gm_dialog_wechat_entrance);
        ((TextView) findViewById(R.id.tv_title)).setText(layer.getName());
        TextView desc = findViewById(R.id.tv_desc);
        desc.setText(layer.getDescription());
        // An empty or null description hides its view, so no blank gap is left under the title.
        desc.setVisibility(TextUtils.isEmpty(layer.getDescription()) ? View.GONE : View.VISIBLE);
        ImageView image = findViewById(R.id.iv_image);
        // Without a picture URL, the image view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(layer.getUrlImage())) {
            ImageLoader.displayImage(layer.getUrlImage(), image);
        }
        findViewById(R.id.tv_i_know).setOnClickListener(v -> dismiss());
    }
}
