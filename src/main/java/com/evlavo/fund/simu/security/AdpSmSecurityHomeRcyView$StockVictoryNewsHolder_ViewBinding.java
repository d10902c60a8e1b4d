/*
 * Attaches the ImageView of an AdpSmSecurityHomeRcyView.StockVictoryNewsHolder through ButterKnife
 * and releases it on unbind.
 */
package com.evlavo.fund.simu.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmSecurityHomeRcyView$StockVictoryNewsHolder_ViewBinding implements Unbinder {
    private AdpSmSecurityHomeRcyView.StockVictoryNewsHolder target;

    @UiThread
    public AdpSmSecurityHomeRcyView$StockVictoryNewsHolder_ViewBinding(AdpSmSecurityHomeRcyView.StockVictoryNewsHolder target, View source) {
        this.target = target;

        // Throws, naming mIvPicture, when R.id.iv_picture is missing or is not an ImageView.
        target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpSmSecurityHomeRcyView.StockVictoryNewsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind fail at the check above rather than clear
        // the field again.
        this.target = null;

        target.mIvPicture = null;
    }
}
