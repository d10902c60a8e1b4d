/*
 * Wires the views of FragAccountTaxStep1 to its @BindView fields and clears them again. The
 * constructor looks up each of the nine views by the id in its annotation inside the source view
 * and casts it to the field's type, and the lookup fails with an error if a view is missing or of
 * the wrong type. unbind clears every field and may run only once per binding.
 */
package com.evlavo.fund.user.acctnew.tax;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragAccountTaxStep1_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Setting it to null marks this binding as used up.
   */
  private FragAccountTaxStep1 target;

  public FragAccountTaxStep1_ViewBinding(FragAccountTaxStep1 target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or has
    // another type.
    target.mEtFirstName = Utils.findRequiredViewAsType(source, R.id.et_tax_firstname, "field 'mEtFirstName'", EditText.class);
    target.mEtSecName = Utils.findRequiredViewAsType(source, R.id.et_tax_secname, "field 'mEtSecName'", EditText.class);
    target.mTvDetailsLiveProvince = Utils.findRequiredViewAsType(source, R.id.tv_live_adress_province, "field 'mTvDetailsLiveProvince'", TextView.class);
    target.mEtDetailsAddZH = Utils.findRequiredViewAsType(source, R.id.et_detail_adress_zh, "field 'mEtDetailsAddZH'", ClearableEdittext.class);
    target.mEtDetailsAddEN = Utils.findRequiredViewAsType(source, R.id.et_detail_adress_en, "field 'mEtDetailsAddEN'", ClearableEdittext.class);
    target.mTvBirthdayAdd = Utils.findRequiredViewAsType(source, R.id.tv_birthday_address, "field 'mTvBirthdayAdd'", TextView.class);
    target.mTvTaxCountry = Utils.findRequiredViewAsType(source, R.id.tv_tax_country, "field 'mTvTaxCountry'", TextView.class);
    target.mTvsubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvsubmit'", TextView.class);
    target.mEtDetailsLiveForeigncity = Utils.findRequiredViewAsType(source, R.id.et_live_adress_foreigncity, "field 'mEtDetailsLiveForeigncity'", ClearableEdittext.class);
  }

  @Override
  public void unbind() {
    FragAccountTaxStep1 target = this.target;
    // A second call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released after the layout is destroyed; none of them
    // may be used after this.
    target.mEtFirstName = null;
    target.mEtSecName = null;
    target.mTvDetailsLiveProvince = null;
    target.mEtDetailsAddZH = null;
    target.mEtDetailsAddEN = null;
    target.mTvBirthdayAdd = null;
    target.mTvTaxCountry = null;
    target.mTvsubmit = null;
    target.mEtDetailsLiveForeigncity = null;
  }
}
