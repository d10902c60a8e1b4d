/*
 * Binds the five views of the password-modify screen onto FragPwdModify's fields, and clears them
 * again later. bind looks up each id in the given source through ButterKnife's Finder, requires
 * each view to exist and casts it to the field's type. unbind nulls the same fields so the
 * fragment drops its view references.
 */
package com.evlavo.fund.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlavo.fund.widgets.ClearableEdittext;

import evlavo.android.palmfund.R;

public class FragPwdModify$$ViewBinder<T extends FragPwdModify> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only labels the field in the error ButterKnife raises when a required view
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    view = finder.findRequiredView(source, R.id.tv_input_one, "field 'mTvOne'");
    target.mTvOne = finder.castView(view, R.id.tv_input_one, "field 'mTvOne'");
    view = finder.findRequiredView(source, R.id.et_input_one, "field 'mEtOne'");
    target.mEtOne = finder.castView(view, R.id.et_input_one, "field 'mEtOne'");
    view = finder.findRequiredView(source, R.id.tv_input_two, "field 'mTvTwo'");
    target.mTvTwo = finder.castView(view, R.id.tv_input_two, "field 'mTvTwo'");
    view = finder.findRequiredView(source, R.id.et_input_two, "field 'mEtTwo'");
    target.mEtTwo = finder.castView(view, R.id.et_input_two, "field 'mEtTwo'");
  }

  @Override public void unbind(T target) {
    target.mTvSubmit = null;
    target.mTvOne = null;
    target.mEtOne = null;
    target.mTvTwo = null;
    target.mEtTwo = null;
  }
}
