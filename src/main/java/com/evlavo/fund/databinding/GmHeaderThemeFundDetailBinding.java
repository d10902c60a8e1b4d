/*
 * Binds the gm_header_theme_fund_detail header: a ConstraintLayout root holding clIncrease, a
 * divider, three TextViews and ten included label/value rows (day, week, month, month3, month6,
 * thisYear, year, year2, year3, year5). bind resolves every view in a fixed order and wraps each
 * include with GmHeaderLabelValueThemeFundDetailBinding.bind, so each period field gives direct
 * access to that row's label and value TextViews. Any absent view ends bind with an exception. A
 * successful bind yields a binding whose seventeen fields are all non-null and never reassigned.
 */
package com.evlavo.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.fund.R;

public final class GmHeaderThemeFundDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clIncrease;

    /**
     * divider is held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Each of the ten period fields below is a nested binding over the view found under its lay_
     * ID; for example, day comes from lay_day and year2 from lay_year2. All ten share one row
     * layout, so code can treat them uniformly through label and value.
     */
    @NonNull
    public final GmHeaderLabelValueThemeFundDetailBinding day;

    @NonNull
    public final GmHeaderLabelValueThemeFundDetailBinding month;

    @NonNull
    public final GmHeaderLabelValueThemeFundDetailBinding month3;

    @NonNull
    public final GmHeaderLabelValueThemeFundDetailBinding month6;

    @NonNull
    public final GmHeaderLabelValueThemeFundDetailBinding thisYear;

    @NonNull
    public final GmHeaderLabelValueThemeFundDetailBinding week;

    @NonNull
    public final GmHeaderLabelValueThemeFundDetailBinding year;

    @NonNull
    public final GmHeaderLabelValueThemeFundDetailBinding year2;

    @NonNull
    public final GmHeaderLabelValueThemeFundDetailBinding year3;

    @NonNull
    public final GmHeaderLabelValueThemeFundDetailBinding year5;

    /**
     * These three TextViews are direct lookups, checked last in bind after all the period rows.
     */
    @NonNull
    public final TextView tvLabelHotTheme;

    @NonNull
    public final TextView tvNameTheme;

    @NonNull
    public final TextView tvTextExpand;

    private GmHeaderThemeFundDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clIncrease, @NonNull View divider,
            @NonNull ConstraintLayout container, @NonNull GmHeaderLabelValueThemeFundDetailBinding day,
            @NonNull GmHeaderLabelValueThemeFundDetailBinding month,
            @NonNull GmHeaderLabelValueThemeFundDetailBinding month3,
            @NonNull GmHeaderLabelValueThemeFundDetailBinding month6,
            @NonNull GmHeaderLabelValueThemeFundDetailBinding thisYear,
            @NonNull GmHeaderLabelValueThemeFundDetailBinding week,
            @NonNull GmHeaderLabelValueThemeFundDetailBinding year,
            @NonNull GmHeaderLabelValueThemeFundDetailBinding year2,
            @NonNull GmHeaderLabelValueThemeFundDetailBinding year3,
            @NonNull GmHeaderLabelValueThemeFundDetailBinding year5,
            @NonNull TextView tvLabelHotTheme, @NonNull TextView tvNameTheme,
            @NonNull TextView tvTextExpand) {
        this.rootView = rootView;
        this.clIncrease = clIncrease;
        this.divider = divider;
        this.container = container;
        this.day = day;
        this.month = month;
        this.month3 = month3;
        this.month6 = month6;
        this.thisYear = thisYear;
        this.week = week;
        this.year = year;
        this.year2 = year2;
        this.year3 = year3;
        this.year5 = year5;
        this.tvLabelHotTheme = tvLabelHotTheme;
        this.tvNameTheme = tvNameTheme;
        this.tvTextExpand = tvTextExpand;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GmHeaderThemeFundDetailBinding bind(@NonNull View rootView) {
        // id tracks the ID currently being looked up. Every break jumps past the return to the
        // error path, which reports this value.
        int id;
        missingId: {
            // Lookups run in a fixed order, from cl_increase through the lay_ rows to
            // tv_text_expand, and only the first absent view is reported. For example, if both
            // lay_week and tv_name_theme are missing, the error names lay_week.
            id = R.id.cl_increase;
            ConstraintLayout clIncrease = ViewBindings.findChildViewById(rootView, id);
            if (clIncrease == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // container is the root itself, cast rather than searched for, so it is the same
            // object getRoot() returns.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.lay_day;
            // An include is located first by its lay_ ID in this layout. Only then is the nested
            // bind run on the found view, which in turn requires tv_label and tv_value inside that
            // row and a LinearLayout row root.
            View layDay = ViewBindings.findChildViewById(rootView, id);
            if (layDay == null) {
                break missingId;
            }
            // A failure inside the nested bind throws from there directly, so its message names
            // tv_label or tv_value rather than lay_day. The id tracked in this method is not used
            // for that error.
            GmHeaderLabelValueThemeFundDetailBinding day = GmHeaderLabelValueThemeFundDetailBinding.bind(layDay);

            id = R.id.lay_month;
            View layMonth = ViewBindings.findChildViewById(rootView, id);
            if (layMonth == null) {
                break missingId;
            }
            GmHeaderLabelValueThemeFundDetailBinding month = GmHeaderLabelValueThemeFundDetailBinding.bind(layMonth);

            id = R.id.lay_month_3;
            View layMonth3 = ViewBindings.findChildViewById(rootView, id);
            if (layMonth3 == null) {
                break missingId;
            }
            GmHeaderLabelValueThemeFundDetailBinding month3 = GmHeaderLabelValueThemeFundDetailBinding.bind(layMonth3);

            id = R.id.lay_month_6;
            View layMonth6 = ViewBindings.findChildViewById(rootView, id);
            if (layMonth6 == null) {
                break missingId;
            }
            GmHeaderLabelValueThemeFundDetailBinding month6 = GmHeaderLabelValueThemeFundDetailBinding.bind(layMonth6);

            id = R.id.lay_this_year;
            View layThisYear = ViewBindings.findChildViewById(rootView, id);
            if (layThisYear == null) {
                break missingId;
            }
            GmHeaderLabelValueThemeFundDetailBinding thisYear = GmHeaderLabelValueThemeFundDetailBinding.bind(layThisYear);

            id = R.id.lay_week;
            View layWeek = ViewBindings.findChildViewById(rootView, id);
            if (layWeek == null) {
                break missingId;
            }
            GmHeaderLabelValueThemeFundDetailBinding week = GmHeaderLabelValueThemeFundDetailBinding.bind(layWeek);

            id = R.id.lay_year;
            View layYear = ViewBindings.findChildViewById(rootView, id);
            if (layYear == null) {
                break missingId;
            }
            GmHeaderLabelValueThemeFundDetailBinding year = GmHeaderLabelValueThemeFundDetailBinding.bind(layYear);

            // The IDs follow no single pattern: lay_year2 and lay_year5 have no underscore, while
            // lay_month_3, lay_month_6 and lay_year_3 do. Any rename in the layout must match
            // these exact R.id names.
            id = R.id.lay_year2;
            View layYear2 = ViewBindings.findChildViewById(rootView, id);
            if (layYear2 == null) {
                break missingId;
            }
            GmHeaderLabelValueThemeFundDetailBinding year2 = GmHeaderLabelValueThemeFundDetailBinding.bind(layYear2);

            id = R.id.lay_year_3;
            View layYear3 = ViewBindings.findChildViewById(rootView, id);
            if (layYear3 == null) {
                break missingId;
            }
            GmHeaderLabelValueThemeFundDetailBinding year3 = GmHeaderLabelValueThemeFundDetailBinding.bind(layYear3);

            id = R.id.lay_year5;
            View layYear5 = ViewBindings.findChildViewById(rootView, id);
            if (layYear5 == null) {
                break missingId;
            }
            GmHeaderLabelValueThemeFundDetailBinding year5 = GmHeaderLabelValueThemeFundDetailBinding.bind(layYear5);

            id = R.id.tv_label_hot_theme;
            TextView tvLabelHotTheme = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelHotTheme == null) {
                break missingId;
            }

            id = R.id.tv_name_theme;
            TextView tvNameTheme = ViewBindings.findChildViewById(rootView, id);
            if (tvNameTheme == null) {
                break missingId;
            }

            id = R.id.tv_text_expand;
            TextView tvTextExpand = ViewBindings.findChildViewById(rootView, id);
            if (tvTextExpand == null) {
                break missingId;
            }

            // Reached only after all fifteen direct lookups and ten nested binds succeed. The
            // arguments follow the constructor's parameter order, which matches the lookup order.
            return new GmHeaderThemeFundDetailBinding((ConstraintLayout) rootView, clIncrease,
                    divider, container, day, month, month3, month6, thisYear, week, year, year2,
                    year3, year5, tvLabelHotTheme, tvNameTheme, tvTextExpand);
        }
        // getResourceName converts the failing numeric ID into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GmHeaderThemeFundDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GmHeaderThemeFundDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but is not attached during inflation. When
        // attachToParent is true, addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.gm_header_theme_fund_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
