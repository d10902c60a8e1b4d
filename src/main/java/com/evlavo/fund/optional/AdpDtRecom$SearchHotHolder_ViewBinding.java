/*
 * Binds the seven views of a recommendation item to the fields of AdpDtRecom.SearchHotHolder and
 * releases them again. ButterKnife.bind in the holder creates this class. Its constructor looks up
 * each view by id in the inflated item and casts it to the field's type, and a missing view makes
 * the lookup throw. unbind nulls every field and throws IllegalStateException on a second call,
 * because target is cleared first.
 */
package com.evlavo.fund.optional;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpDtRecom$SearchHotHolder_ViewBinding implements Unbinder {
  private AdpDtRecom.SearchHotHolder target;

  public AdpDtRecom$SearchHotHolder_ViewBinding(AdpDtRecom.SearchHotHolder target, View source) {
    this.target = target;

    target.lay_0 = Utils.findRequiredViewAsType(source, R.id.lay_0, "field 'lay_0'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_income_value = Utils.findRequiredViewAsType(source, R.id.tv_income_value, "field 'tv_income_value'", TextView.class);
    target.tv_income_label = Utils.findRequiredViewAsType(source, R.id.tv_income_label, "field 'tv_income_label'", TextView.class);
    target.tv_peoples = Utils.findRequiredViewAsType(source, R.id.tv_peoples, "field 'tv_peoples'", TextView.class);
    target.tv_dt_label = Utils.findRequiredViewAsType(source, R.id.tv_dt_label, "field 'tv_dt_label'", TextView.class);
    target.tv_go_dt = Utils.findRequiredViewAsType(source, R.id.tv_go_dt, "field 'tv_go_dt'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpDtRecom.SearchHotHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_0 = null;
    target.tv_name = null;
    target.tv_income_value = null;
    target.tv_income_label = null;
    target.tv_peoples = null;
    target.tv_dt_label = null;
    target.tv_go_dt = null;
  }
}
