/*
 * Binds the gm_home_chance_config_hold layout, whose ConstraintLayout root carries a title
 * include, the btnViewConfig TextView, a LinearLayout chatContainer, five star ImageViews, two
 * PieCharts, a GmHomeNestRecyclerView legend, and TextViews for risk match and conclusion. bind
 * looks up the thirteen required children in a fixed order, wrapping the title include with
 * GmHomeChanceModuleTitleBinding.bind, and throws on the first one that is absent. inflate builds
 * the tree from the layout and passes it through the same bind, so both entry points apply
 * identical checks. The resulting fields are final and non-null.
 */
package com.evlavo.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.evlavo.fund.R;
import com.evlavo.fund.home.list.GmHomeNestRecyclerView;

public final class GmHomeChanceConfigHoldBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnViewConfig;

    @NonNull
    public final LinearLayout chatContainer;

    /**
     * ivStar1 to ivStar5 are five separate required views. None is optional, so a layout with
     * fewer star views fails bind.
     */
    @NonNull
    public final ImageView ivStar1;

    @NonNull
    public final ImageView ivStar2;

    @NonNull
    public final ImageView ivStar3;

    @NonNull
    public final ImageView ivStar4;

    @NonNull
    public final ImageView ivStar5;

    /**
     * layRiskMatch is a TextView, not a container, despite its lay_ ID prefix.
     */
    @NonNull
    public final TextView layRiskMatch;

    /**
     * A nested binding built from the view found under the layTitle ID. Its own fields come from
     * GmHomeChanceModuleTitleBinding.bind.
     */
    @NonNull
    public final GmHomeChanceModuleTitleBinding layTitle;

    /**
     * pie_chart and pie_chart_inner are two distinct required PieCharts, held in separate fields.
     */
    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final PieChart pieChartInner;

    @NonNull
    public final GmHomeNestRecyclerView rvLegend;

    @NonNull
    public final TextView tvConclusion;

    private GmHomeChanceConfigHoldBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnViewConfig, @NonNull LinearLayout chatContainer,
            @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3,
            @NonNull ImageView ivStar4, @NonNull ImageView ivStar5, @NonNull TextView layRiskMatch,
            @NonNull GmHomeChanceModuleTitleBinding layTitle, @NonNull PieChart pieChart,
            @NonNull PieChart pieChartInner, @NonNull GmHomeNestRecyclerView rvLegend,
            @NonNull TextView tvConclusion) {
        this.rootView = rootView;
        this.btnViewConfig = btnViewConfig;
        this.chatContainer = chatContainer;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.ivStar4 = ivStar4;
        this.ivStar5 = ivStar5;
        this.layRiskMatch = layRiskMatch;
        this.layTitle = layTitle;
        this.pieChart = pieChart;
        this.pieChartInner = pieChartInner;
        this.rvLegend = rvLegend;
        this.tvConclusion = tvConclusion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GmHomeChanceConfigHoldBinding bind(@NonNull View rootView) {
        // id keeps the ID currently being looked up. The first missing child, in the order
        // btn_view_config, chatContainer, iv_star1 to iv_star5, lay_risk_match, layTitle,
        // pie_chart, pie_chart_inner, rv_legend, tv_conclusion, is the one named in the error.
        int id;
        missingId: {
            id = R.id.btn_view_config;
            TextView btnViewConfig = ViewBindings.findChildViewById(rootView, id);
            if (btnViewConfig == null) {
                break missingId;
            }

            // chatContainer and layTitle use camelCase IDs, unlike the snake_case IDs around them.
            // A rename in the layout must match these exact R.id names.
            id = R.id.chatContainer;
            LinearLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
            if (chatContainer == null) {
                break missingId;
            }

            // The five star lookups run in numeric order, so if several are absent the
            // lowest-numbered one is reported.
            id = R.id.iv_star1;
            ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar1 == null) {
                break missingId;
            }

            id = R.id.iv_star2;
            ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar2 == null) {
                break missingId;
            }

            id = R.id.iv_star3;
            ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar3 == null) {
                break missingId;
            }

            id = R.id.iv_star4;
            ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar4 == null) {
                break missingId;
            }

            id = R.id.iv_star5;
            ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar5 == null) {
                break missingId;
            }

            id = R.id.lay_risk_match;
            TextView layRiskMatch = ViewBindings.findChildViewById(rootView, id);
            if (layRiskMatch == null) {
                break missingId;
            }

            id = R.id.layTitle;
            View layTitle = ViewBindings.findChildViewById(rootView, id);
            if (layTitle == null) {
                break missingId;
            }
            // The local View already uses the name layTitle, so the nested binding is held as
            // layTitle_ and passed to the constructor under that name. Any exception from the
            // nested bind propagates straight out of this method instead of going through
            // missingId.
            GmHomeChanceModuleTitleBinding layTitle_ = GmHomeChanceModuleTitleBinding.bind(layTitle);

            id = R.id.pie_chart;
            PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
            if (pieChart == null) {
                break missingId;
            }

            id = R.id.pie_chart_inner;
            PieChart pieChartInner = ViewBindings.findChildViewById(rootView, id);
            if (pieChartInner == null) {
                break missingId;
            }

            id = R.id.rv_legend;
            // rvLegend must be the GmHomeNestRecyclerView type itself or a subclass;
            // findChildViewById's generic return is assigned here without a check.
            GmHomeNestRecyclerView rvLegend = ViewBindings.findChildViewById(rootView, id);
            if (rvLegend == null) {
                break missingId;
            }

            id = R.id.tv_conclusion;
            TextView tvConclusion = ViewBindings.findChildViewById(rootView, id);
            if (tvConclusion == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The cast requires a
            // ConstraintLayout root and throws ClassCastException otherwise.
            return new GmHomeChanceConfigHoldBinding((ConstraintLayout) rootView, btnViewConfig,
                    chatContainer, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, layRiskMatch,
                    layTitle_, pieChart, pieChartInner, rvLegend, tvConclusion);
        }
        // The message uses the resource name of the last ID tried, which is always the first
        // absent child in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GmHomeChanceConfigHoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GmHomeChanceConfigHoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent but never attached by the inflater. addView below is
        // the only attach step, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.gm_home_chance_config_hold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
