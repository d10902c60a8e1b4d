package trade.hb.frag;

import android.view.KeyEvent;
import android.view.View;

/** The keyboard's enter key in the password field submits, as the submit button does while it is enabled. */
class ConfirmKeyListener implements View.OnKeyListener {
    private final FragTradeConfirm frag;

    ConfirmKeyListener(FragTradeConfirm frag) {
        this.frag = frag;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP && frag.submitButton.isEnabled()) {
            frag.onXmlBtClick(frag.submitButton);
        }
        return true;
    }
}
