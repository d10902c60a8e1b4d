/*
 * Fills a simple info row with an icon, a title, up to three tags, an explanation and an optional
 * bottom divider. Child views are looked up once inflation finishes, and bindData then sets all of
 * them in a single call.
 */
package com.evlavo.fund.property;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.R;

public class ConfigurateRecommendMoreView extends LinearLayout{

    ImageView ivTitle;
    TextView tvTitle;

    LinearLayout layLabel;
    TextView tvLabel0;
    TextView tvLabel1;
    TextView tvLabel2;

    TextView tvContent;
    View bottomLine;


    public ConfigurateRecommendMoreView(Context context) {
        super(context);
    }

    public ConfigurateRecommendMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Lookups happen here because the child views exist only after inflation; bindData before
        // this point would hit null fields.
        initViews();
    }

    private void initViews() {
        ivTitle = (ImageView) findViewById(R.id.iv_title_1);
        tvTitle = (TextView) findViewById(R.id.tv_title_1);
        tvContent = (TextView) findViewById(R.id.tv_content);
        layLabel = (LinearLayout) findViewById(R.id.lay_label);
        tvLabel0 = (TextView) findViewById(R.id.tv_label_0);
        tvLabel1 = (TextView) findViewById(R.id.tv_label_1);
        tvLabel2 = (TextView) findViewById(R.id.tv_label_2);
        bottomLine = findViewById(R.id.bottom_line);
    }

    /**
     * Each tag view is shown only when its text is non-empty. Any non-empty tag makes the tag
     * container visible, but nothing here hides it, so with all three tags empty it keeps whatever
     * visibility it already had.
     */
    public void bindData(int iconId,
                         String titleName,
                         String label1,
                         String label2,
                         String label3,
                         String explain,
                         boolean isVisibilityBottomLine) {
        if (!TextUtils.isEmpty(label1)) {
            layLabel.setVisibility(VISIBLE);
            tvLabel0.setVisibility(VISIBLE);
            tvLabel0.setText(label1);
        } else {
            tvLabel0.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(label2)) {
            layLabel.setVisibility(VISIBLE);
            tvLabel1.setVisibility(VISIBLE);
            tvLabel1.setText(label2);
        } else {
            tvLabel1.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(label3)) {
            layLabel.setVisibility(VISIBLE);
            tvLabel2.setVisibility(VISIBLE);
            tvLabel2.setText(label3);
        } else {
            tvLabel2.setVisibility(GONE);
        }

        // Unlike the tags, the icon, title and explanation are applied on every call with no
        // emptiness check.
        ivTitle.setImageResource(iconId);
        tvTitle.setText(titleName);
        tvContent.setText(explain);

        // The divider is shown or removed on each call according to the flag.
        bottomLine.setVisibility(isVisibilityBottomLine ? VISIBLE : GONE);
    }

}
