/*
 * Binds the seven views of a hot-fund item to the fields of AdpOptionalRecom.SearchHotHolder and
 * clears them again. Field names differ from the view ids, so this mapping is the only place that
 * links, for example, tvFundCode to tv_search_hot_code. Each lookup throws if its id is absent
 * from the inflated item, and unbind throws IllegalStateException when called twice.
 */
package com.evlavo.fund.optional;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpOptionalRecom$SearchHotHolder_ViewBinding implements Unbinder {
  private AdpOptionalRecom.SearchHotHolder target;

  public AdpOptionalRecom$SearchHotHolder_ViewBinding(AdpOptionalRecom.SearchHotHolder target,
      View source) {
    this.target = target;

    target.lay_0 = Utils.findRequiredViewAsType(source, R.id.lay_0, "field 'lay_0'", LinearLayout.class);
    // layItem is looked up without a cast because the holder declares it as a plain View.
    target.layItem = Utils.findRequiredView(source, R.id.layout_search_hot, "field 'layItem'");
    target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tv_search_hot_name, "field 'tvFundName'", TextView.class);
    target.tvFundCode = Utils.findRequiredViewAsType(source, R.id.tv_search_hot_code, "field 'tvFundCode'", TextView.class);
    target.tvIncomeRate = Utils.findRequiredViewAsType(source, R.id.tv_search_hot_incomeRate, "field 'tvIncomeRate'", TextView.class);
    target.tvIncomeType = Utils.findRequiredViewAsType(source, R.id.tv_search_hot_incomeType, "field 'tvIncomeType'", TextView.class);
    target.chkOptional = Utils.findRequiredViewAsType(source, R.id.chk_search_hot_checkbox, "field 'chkOptional'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AdpOptionalRecom.SearchHotHolder target = this.target;
    // A null target marks bindings that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_0 = null;
    target.layItem = null;
    target.tvFundName = null;
    target.tvFundCode = null;
    target.tvIncomeRate = null;
    target.tvIncomeType = null;
    target.chkOptional = null;
  }
}
