package com.evlavo.fund.setting;

import android.content.DialogInterface;

/**
 * A choice in {@link FragPersonalInfoModify}'s single-choice dialog: index 1 the gender (男 "1", 女 "0"), index 2
 * the securities experience (有 "1", 无 "0"); the row shows it and the dialog closes. Written from its caller.
 */
class GenderExpChoiceListener implements DialogInterface.OnClickListener {
    private final FragPersonalInfoModify frag;
    private final int index;

    GenderExpChoiceListener(FragPersonalInfoModify frag, int index) {
        this.frag = frag;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String code = which == 0 ? "1" : "0";
        if (index == 1) {
            frag.gender = code;
            frag.genderResultTv.setText(FragPersonalInfoModify.GENDER_OPTIONS[which]);
            frag.genderTv.setHint("");
        } else if (index == 2) {
            frag.investExp = code;
            frag.expResultTv.setText(FragPersonalInfoModify.EXP_OPTIONS[which]);
            frag.expTv.setHint("");
        }
        dialog.dismiss();
        frag.updateCompleteState();
    }
}
