package trade.hb.frag;

import android.view.View;

/** A tap on the password field that already has the focus brings the submit button into view again. */
class ConfirmClickListener implements View.OnClickListener {
    private final FragTradeConfirm frag;

    ConfirmClickListener(FragTradeConfirm frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        frag.onFocusChanged(frag.passwordEdit, true);
    }
}
