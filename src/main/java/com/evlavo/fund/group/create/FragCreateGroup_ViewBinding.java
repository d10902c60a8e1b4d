/*
 * Fills six view fields of the create-group page from its inflated layout and sets them back to
 * null in unbind. The private target field marks whether the bindings are live, so a second unbind
 * throws.
 */
package com.evlavo.fund.group.create;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

/**
 * The create-group page's view bindings in ButterKnife's generated form (its @BindView fields).
 */
public class FragCreateGroup_ViewBinding implements Unbinder {
  private FragCreateGroup target;

  public FragCreateGroup_ViewBinding(FragCreateGroup target, View source) {
    this.target = target;

    target.layNumsTips = Utils.findRequiredViewAsType(source, R.id.lay_nums_tips, "field 'layNumsTips'", RelativeLayout.class);
    target.tvFundNums = Utils.findRequiredViewAsType(source, R.id.tv_fund_nums, "field 'tvFundNums'", TextView.class);
    target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.netErrorView = Utils.findRequiredView(source, R.id.network_error_view, "field 'netErrorView'");
    target.requestErrorView = Utils.findRequiredView(source, R.id.request_error_view, "field 'requestErrorView'");
    // listView is checked to be a ListView, while contentView and the two error views only need to
    // exist.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    FragCreateGroup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy taken above lets the fields be cleared after this.target is already null.
    this.target = null;

    target.layNumsTips = null;
    target.tvFundNums = null;
    target.contentView = null;
    target.netErrorView = null;
    target.requestErrorView = null;
    target.listView = null;
  }
}
