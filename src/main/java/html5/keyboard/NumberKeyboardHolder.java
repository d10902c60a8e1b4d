/*
 * Wraps an inflated keypad layout that holds a custom keyboard and a standalone confirm button,
 * and shows one of the two at a time. init must run first: it inflates the stub, wires both
 * controls to the same NextClickListener and marks the holder ready. Before that, show and hide
 * only log and return. currentMode records which control is visible, so switchMode touches views
 * only when the mode changes. enabled is remembered so refreshState can redisplay with the last
 * flag.
 */
package html5.keyboard;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;

import com.evlavo.hbpay.widget.PiggyKeyBoard;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ViewUtils;

import evlavo.com.fund_agentweb.R;

public class NumberKeyboardHolder {
    private static final int MODE_NEXT_BTN = 1;
    private static final int MODE_SURE_BTN = 2;
    private static final String TAG = NumberKeyboardHolder.class.getName();
    private PiggyKeyBoard keyboard;
    private Button sureButton;
    private ViewGroup container;
    ViewStub stub;
    /**
     * 0 means no mode is set. hide resets it to 0 so the next show reapplies both visibilities.
     */
    int currentMode;
    private boolean initialized;
    private boolean enabled;
    private PiggyKeyBoard.NextClickListener listener;

    public NumberKeyboardHolder(ViewStub stub) {
        this.stub =stub;
    }

    public void init(boolean enabled, PiggyKeyBoard.NextClickListener listener) {
        this.listener = listener;

        container = (ViewGroup) stub.inflate();
        keyboard = container.findViewById(R.id.piggy_keyboard);
        sureButton = container.findViewById(R.id.btn_sure);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NumberKeyboardHolder.this.listener!=null){
                    NumberKeyboardHolder.this.listener.onNextClick();
                    // The button's tag is passed as the typed key. String.valueOf yields "null"
                    // when no tag is set.
                    NumberKeyboardHolder.this.listener.onNextInput(null,String.valueOf(v.getTag()));
                }
            }
        });
        this.enabled = enabled;
        keyboard.setOnNextBtnClickListener(listener);
        this.initialized = true;
        // The first display always uses keypad mode, because false maps to MODE_NEXT_BTN.
        show(this.enabled,false);
    }

    public void show(boolean enabled,boolean showNextBtn) {
        if (!initialized) {
            AppLog.logTagged(TAG, "NumberKeyboardImpl is not init");
            return;
        }
        ViewUtils.setVisibilityIfChanged(container, View.VISIBLE);
        switchMode(showNextBtn?MODE_SURE_BTN: MODE_NEXT_BTN);
        // switchMode above applied the previous flag to the newly visible control. The new flag is
        // stored here and then set on whichever control is now visible.
        this.enabled = enabled;
        if (MODE_NEXT_BTN == currentMode) {
            keyboard.setNextBtnEnable(enabled);
        } else if (MODE_SURE_BTN == currentMode) {
            sureButton.setEnabled(enabled);
        }
    }

    public void refreshState(boolean showNextBtn){
        show(this.enabled,showNextBtn);
    }

    private void switchMode(int mode) {
        if (currentMode != mode) {
            boolean nextMode = mode == MODE_SURE_BTN;
            ViewUtils.setVisibilityIfChanged(keyboard, nextMode ? View.GONE : View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(sureButton, nextMode ? View.VISIBLE : View.GONE);
            currentMode = mode;
            if (nextMode) {
                sureButton.setEnabled(enabled);
            } else {
                keyboard.setEnabled(enabled);
            }
        }
    }

    public void hide(){
        if (!initialized){
            AppLog.logTagged(TAG, "NumberKeyboardImpl is not init");
            return;
        }
        ViewUtils.setVisibilityIfChanged(container, View.GONE);
        // Clearing to 0 makes the next switchMode see a change and reapply both visibilities.
        currentMode = 0;
    }

    public void showSureButton(){
        switchMode(MODE_SURE_BTN);
    }

    public boolean isInitialized() {
        return initialized;
    }
}
