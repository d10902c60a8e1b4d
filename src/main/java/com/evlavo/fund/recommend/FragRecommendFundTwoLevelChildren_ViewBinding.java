/*
 * Looks up eight views under source by resource id and assigns them to the fields of a
 * FragRecommendFundTwoLevelChildren, then clears all of them in unbind. Only the two-argument
 * constructor exists, so the caller must supply the root view to search. unbind works only once,
 * because the target reference is dropped before the fields are cleared.
 */
package com.evlavo.fund.recommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;

public class FragRecommendFundTwoLevelChildren_ViewBinding implements Unbinder {
  private FragRecommendFundTwoLevelChildren target;

  public FragRecommendFundTwoLevelChildren_ViewBinding(FragRecommendFundTwoLevelChildren target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is of another class, which names the
    // field in the error.
    target.lay_tjsc = Utils.findRequiredViewAsType(source, R.id.lay_tjsc, "field 'lay_tjsc'", LinearLayout.class);
    target.tv_tjsc = Utils.findRequiredViewAsType(source, R.id.tv_tjsc, "field 'tv_tjsc'", TextView.class);
    target.lay_zssy = Utils.findRequiredViewAsType(source, R.id.lay_zssy, "field 'lay_zssy'", LinearLayout.class);
    target.tv_zssy = Utils.findRequiredViewAsType(source, R.id.tv_zssy, "field 'tv_zssy'", TextView.class);
    target.lay_jjfg = Utils.findRequiredViewAsType(source, R.id.lay_jjfg, "field 'lay_jjfg'", LinearLayout.class);
    target.tv_jjfg = Utils.findRequiredViewAsType(source, R.id.tv_jjfg, "field 'tv_jjfg'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The empty/error view is found under the id rootView and stored as viewError.
    target.viewError = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'viewError'", CommonExceptionEmptyView.class);
  }

  @Override
  public void unbind() {
    FragRecommendFundTwoLevelChildren target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeated unbind throw instead of clearing the fields
    // again.
    this.target = null;

    target.lay_tjsc = null;
    target.tv_tjsc = null;
    target.lay_zssy = null;
    target.tv_zssy = null;
    target.lay_jjfg = null;
    target.tv_jjfg = null;
    target.recyclerView = null;
    target.viewError = null;
  }
}
