/*
 * Popup dismiss listener that also dismisses the fragment's mOverlayWindow and then clears that
 * field.
 */
package com.evlavo.fund.simu.archive.sdjd;

import android.widget.PopupWindow;

class FragSmDiagnosisClosure11
implements PopupWindow.OnDismissListener {
    final FragSmDiagnosis fragment;

    FragSmDiagnosisClosure11(FragSmDiagnosis fragSmDiagnosis) {
        this.fragment = fragSmDiagnosis;
    }

    @Override
    public void onDismiss() {
        // The null check turns a second dismiss into a no-op, because the field is cleared after
        // the first one.
        if (null != this.fragment.mOverlayWindow) {
            this.fragment.mOverlayWindow.dismiss();
            this.fragment.mOverlayWindow = null;
        }
    }
}
