/*
 * Click listener that ignores the clicked view and passes the fragment and the anchor view
 * captured at construction to FragSmDiagnosis.access$10200, the same call FragSmDiagnosisClosure9
 * makes.
 */
package com.evlavo.fund.simu.archive.sdjd;

import android.view.View;

class FragSmDiagnosisClosure10
implements View.OnClickListener {
    final View anchorView;
    final FragSmDiagnosis fragment;

    FragSmDiagnosisClosure10(FragSmDiagnosis fragSmDiagnosis, View view) {
        this.fragment = fragSmDiagnosis;
        this.anchorView = view;
    }

    @Override
    public void onClick(View view) {
        FragSmDiagnosis.access$10200(this.fragment, this.anchorView);
    }
}
