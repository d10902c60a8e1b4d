/*
 * A settings page with one switch for fingerprint unlock. Tapping the switch never changes it
 * directly; it opens FragFingerCheckDialog in settings mode. Only the dialog's result sets the
 * switch, and fingerEnabled mirrors that value.
 */
package com.evlavo.fund.user.finger;

import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.user.R;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.SingleClickListener;

public class FragFingerManager extends AbsHbFrag {
    /**
     * The last confirmed switch state. The checked-change listener forces the switch back to this
     * value.
     */
    private boolean fingerEnabled;

    @BindView(R.id.switch_finger)
    SwitchCompat mFingerSwitch;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_finger_manager;
    }

    @Override
    protected void initViews(View fView, Bundle savedInstanceState) {

    }

    @Override
    protected void initArgs(Bundle savedInstanceState) {
        initJoinPoints();
    }

    private void initJoinPoints() {
        fingerEnabled = GlobalApp.getApp().getsF().getBoolean("SF_FINGER_SWITCH", false);
        mFingerSwitch.setChecked(fingerEnabled);

        mFingerSwitch.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FragFingerCheckDialog fragment = new FragFingerCheckDialog();
                fragment.show(getActivity().getSupportFragmentManager(), null);
                // Setting the callback after show() works because the dialog reads it only after a
                // fingerprint is accepted, which happens after the dialog's onStart.
                fragment.setCallbackOptions(new FragFingerCheckDialog.ResultCallback() {
                    @Override
                    public void onResult(boolean result) {
                        // The result can arrive after the page or its bound views are gone.
                        if (getActivity() == null || mFingerSwitch == null) {
                            return;
                        }
                        // Must be assigned before setChecked. setChecked fires the listener below,
                        // which reapplies fingerEnabled, so an old value here would undo the
                        // change.
                        fingerEnabled = result;
                        mFingerSwitch.setChecked(result);
                    }
                }, true, false);
            }
        });

        mFingerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Undoes the flip a tap causes. For example, tapping an off switch turns it on,
                // and this resets it to false until the dialog reports true.
                mFingerSwitch.setChecked(fingerEnabled);
            }
        });
    }
}
