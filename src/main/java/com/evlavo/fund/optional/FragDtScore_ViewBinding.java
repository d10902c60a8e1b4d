/*
 * Connects a FragDtScore instance to the views of its inflated layout. The constructor looks up
 * each view by id under the source view and assigns it to the fragment field of the same name.
 * Utils.findRequiredViewAsType throws if a view is missing or has another type, so the layout must
 * contain every id listed here. unbind clears the fragment's view fields and the stored target,
 * and may run only once per binding.
 */
package com.evlavo.fund.optional;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.optional.widgets.DtScoreSectionsView;

public class FragDtScore_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null in unbind, and that null value marks
   * the binding as used up.
   */
  private FragDtScore target;

  /**
   * Writing directly to the fields works only because they are package-private and this class is
   * in the same package.
   */
  public FragDtScore_ViewBinding(FragDtScore target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when the lookup fails.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_bdl = Utils.findRequiredViewAsType(source, R.id.tv_bdl, "field 'tv_bdl'", TextView.class);
    target.tv_gzsp = Utils.findRequiredViewAsType(source, R.id.tv_gzsp, "field 'tv_gzsp'", TextView.class);
    target.tv_cbfy = Utils.findRequiredViewAsType(source, R.id.tv_cbfy, "field 'tv_cbfy'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    target.tv_bdl_value = Utils.findRequiredViewAsType(source, R.id.tv_bdl_value, "field 'tv_bdl_value'", TextView.class);
    target.tv_gzsp_value = Utils.findRequiredViewAsType(source, R.id.tv_gzsp_value, "field 'tv_gzsp_value'", TextView.class);
    target.tv_cbfy_value = Utils.findRequiredViewAsType(source, R.id.tv_cbfy_value, "field 'tv_cbfy_value'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    // The three section views are bound one by one; the order of the lookups has no effect.
    target.dt_score_sections_gzsp_view = Utils.findRequiredViewAsType(source, R.id.dt_score_sections_gzsp_view, "field 'dt_score_sections_gzsp_view'", DtScoreSectionsView.class);
    target.dt_score_sections_bdl_view = Utils.findRequiredViewAsType(source, R.id.dt_score_sections_bdl_view, "field 'dt_score_sections_bdl_view'", DtScoreSectionsView.class);
    target.dt_score_sections_cbfy_view = Utils.findRequiredViewAsType(source, R.id.dt_score_sections_cbfy_view, "field 'dt_score_sections_cbfy_view'", DtScoreSectionsView.class);
    target.tv_go_dt = Utils.findRequiredViewAsType(source, R.id.tv_go_dt, "field 'tv_go_dt'", TextView.class);
  }

  /**
   * Drops every view reference so the fragment does not keep views of a layout that is gone.
   */
  @Override
  public void unbind() {
    FragDtScore target = this.target;
    // A second call finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked as used even though the fields are reset
    // after it.
    this.target = null;

    target.tv_name = null;
    target.tv_bdl = null;
    target.tv_gzsp = null;
    target.tv_cbfy = null;
    target.tv_2 = null;
    target.tv_4 = null;
    target.tv_6 = null;
    target.tv_bdl_value = null;
    target.tv_gzsp_value = null;
    target.tv_cbfy_value = null;
    target.tv_score = null;
    target.ratingBar = null;
    target.dt_score_sections_gzsp_view = null;
    target.dt_score_sections_bdl_view = null;
    target.dt_score_sections_cbfy_view = null;
    target.tv_go_dt = null;
  }
}
