/*
 * Connects FragAccountSectCountry to its layout. The constructor finds the required il_index view
 * and stores it in the fragment's field. unbind clears that field and the held target, so a second
 * call throws IllegalStateException.
 */
package com.evlavo.fund.user.acctnew.tax;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.user.R;
import com.evlavo.libindexbar.IndexableLayout;

public class FragAccountSectCountry_ViewBinding implements Unbinder {
    private FragAccountSectCountry target;

    public FragAccountSectCountry_ViewBinding(FragAccountSectCountry target, View source) {
        this.target = target;

        target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.il_index, "field 'mIndexableLayout'", IndexableLayout.class);
    }

    @Override
    public void unbind() {
        FragAccountSectCountry target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndexableLayout = null;
    }
}
