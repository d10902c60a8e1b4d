/*
 * Binds FragDebugModifyUrl's four section TextViews by id, and unbind releases them.
 */
package com.evlavo.fund.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragDebugModifyUrl_ViewBinding implements Unbinder {
  private FragDebugModifyUrl target;

  /**
   * Every view is required, so a layout missing any of these ids fails at bind time, not later.
   */
  public FragDebugModifyUrl_ViewBinding(FragDebugModifyUrl target, View source) {
    this.target = target;

    target.mTvSectTrade = Utils.findRequiredViewAsType(source, R.id.tv_sect_trade, "field 'mTvSectTrade'", TextView.class);
    target.mTvSectFund = Utils.findRequiredViewAsType(source, R.id.tv_sect_fund, "field 'mTvSectFund'", TextView.class);
    target.mTvSectCab = Utils.findRequiredViewAsType(source, R.id.tv_sect_cab, "field 'mTvSectCab'", TextView.class);
    target.mTvSectNotice = Utils.findRequiredViewAsType(source, R.id.tv_sect_notice, "field 'mTvSectNotice'", TextView.class);
  }

  /**
   * Unbinding twice throws, and each field is set back to null.
   */
  @Override
  public void unbind() {
    FragDebugModifyUrl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSectTrade = null;
    target.mTvSectFund = null;
    target.mTvSectCab = null;
    target.mTvSectNotice = null;
  }
}
