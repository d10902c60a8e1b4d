/*
 * Full-screen bottom dialog that shows fund types as tags and lists the title and content lines of
 * the chosen type. onCreate sizes the window, looks up views, then selects the first type; tapping
 * a tag selects that type and redraws the tags. Selection lives in the choose flag of each item in
 * the list passed to the Builder, so the caller's objects are changed.
 */
package com.evlavo.fund.recommend;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.recommend.adp.RecommendFundOneLevelTagAdp;
import com.evlavo.fund.recommend.model.RecommendFundType;
import com.evlavo.fund.widgets.tag.TagLayout;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.SysUtils;

import java.util.List;

public class RecommendFundDialog extends Dialog {
    private List<RecommendFundType.RecommendFundOneLevel> fundTypes;
    private LinearLayout detailsLayout;
    private TagLayout tagLayout;
    private ImageView closeButton;

    /**
     * Only way to create the dialog, since the constructor is private; it just carries the context
     * and the list.
     */
    public static final class Builder {
        private Context context;
        private List<RecommendFundType.RecommendFundOneLevel> fundTypes;

        public Builder(Context context, List<RecommendFundType.RecommendFundOneLevel> fundTypes) {
            this.context = context;
            this.fundTypes = fundTypes;
        }

        public RecommendFundDialog build() {
            return new RecommendFundDialog(this);
        }
    }

    private RecommendFundDialog(Builder b) {
        super(b.context, R.style.rankDialog);
        fundTypes = b.fundTypes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_recommend_fund);
        // Window is stretched to the screen width and height from SysUtils and anchored to the
        // bottom.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = SysUtils.getWidth(getContext());
        lp.height = SysUtils.getHeight(getContext());
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        // initViews must run before loadData, because selectFund writes into detailsLayout.
        initViews();
        bindListeners();
        loadData();
    }

    private void initViews() {
        tagLayout = findViewById(R.id.tags);
        detailsLayout = findViewById(R.id.lay_details);
        closeButton = findViewById(R.id.img_close);
    }

    private void bindListeners() {
        closeButton.setOnClickListener(v -> dismiss());
    }

    private void loadData() {
        // First type is marked chosen and its details drawn before the tag adapter is attached, so
        // the first drawn tags already see a selection.
        selectFund(0);
        RecommendFundOneLevelTagAdp adp = new RecommendFundOneLevelTagAdp(fundTypes, (pos, type) -> {
            selectFund(pos);
            // refresh redraws the tags so they pick up the changed choose flags.
            tagLayout.refresh();
        });
        tagLayout.setTagAdapter(adp);
        tagLayout.refresh();
    }

    /**
     * Clears the details, then sets choose on every item, true only at position; an index outside
     * the list, or a null or empty list, leaves nothing chosen and no details.
     */
    private void selectFund(int position) {
        detailsLayout.removeAllViews();
        if (!CollectionUtils.isEmpty(fundTypes)) {
            for (int i = 0; i < fundTypes.size(); i++) {
                if (position == i) {
                    fundTypes.get(i).choose = true;
                    showDetails(fundTypes.get(i).details);
                } else {
                    fundTypes.get(i).choose = false;
                }
            }
        }
    }

    private void showDetails(List<RecommendFundType.RecommendFundOneLeveDetail> details) {
        if (!CollectionUtils.isEmpty(details)) {
            for (int i = 0; i < details.size(); i++) {
                TextView detailTv = new TextView(getContext());
                // Each row is the title plus a colon in one colour followed by the content in
                // another, both at size 16.
                detailTv.setText(SpanBuilder.build(String.format("%1s:", details.get(i).title), ContextCompat.getColor(getContext(), R.color.cl_5a6efa),16,
                        details.get(i).content,ContextCompat.getColor(getContext(), R.color.cl_4b4e61),16));
                // First row gets no top padding; each later row is pushed down by 20dp to space
                // the rows apart.
                if (i == 0) {
                    detailTv.setPadding(0, 0, 0, 0);
                }else {
                    detailTv.setPadding(0, DensityUtils.dpToPx(20.0F),0,0);
                }
                detailsLayout.addView(detailTv);
            }


        }
    }
}
