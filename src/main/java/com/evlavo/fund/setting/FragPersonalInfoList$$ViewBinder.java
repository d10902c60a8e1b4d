package com.evlavo.fund.setting;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import evlavo.android.palmfund.R;

/**
 * Binds the list view; a layout without lv_personal_info fails at bind time.
 */
public class FragPersonalInfoList$$ViewBinder<T extends FragPersonalInfoList> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_personal_info, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_personal_info, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
