package com.evlavo.fund.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvilio.chinapay.R;

/**
 * Binds the four row views by id; findRequiredView fails fast if the item layout lacks any of
 * them.
 */
public class AdpPersonalInfoItem$PersonalInfoHolder$$ViewBinder<T extends AdpPersonalInfoItem.PersonalInfoHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_name, "field 'nameTv'");
    view = finder.findRequiredView(source, evlavo.android.palmfund.R.id.iv_check, "field 'checkIv'");
    target.checkIv = finder.castView(view, evlavo.android.palmfund.R.id.iv_check, "field 'checkIv'");
    view = finder.findRequiredView(source, evlavo.android.palmfund.R.id.ll_personal_item, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, evlavo.android.palmfund.R.id.lay_dividing_line, "field 'lineView'");
    target.lineView = view;
  }

  /**
   * Clears the bound references so a dropped holder does not keep its row views reachable.
   */
  @Override public void unbind(T target) {
    target.nameTv = null;
    target.checkIv = null;
    target.rootView = null;
    target.lineView = null;
  }
}
