/*
 * Hosts a fingerprint on/off switch whose state changes only after a fingerprint check.
 * SwitchClickListener opens FragFingerCheckDialog on each click, and SwitchVerifyCallback flips
 * fingerSwitchOn, updates the switch and sets the activity result. The change is handed back to
 * the caller through the result intent rather than saved here.
 */
package com.evlavo.gesture.ui.finger;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.evlavo.activity.guard.core.ActivityGuard;
import com.evlavo.gesture.R;
import com.evlavo.gesture.ui.GestureUiUtils;

import app.binder.ActivityResultHelper;
import logging.Logger2;

public class AtyFingerManager extends AppCompatActivity {

    /**
     * The switch's accepted state, loaded from the repository and changed only after a successful
     * check; the checked-change listener forces the widget back to it.
     */
    boolean fingerSwitchOn;
    SwitchCompat switchFinger;

    private void initView() {
        switchFinger = (SwitchCompat) findViewById(R.id.switch_finger);
        fingerSwitchOn = FingerUiState.isFingerSwitch();
        Logger2.log("FingerManager", "last fingerSwitch: " + fingerSwitchOn);
        switchFinger.setChecked(fingerSwitchOn);
        switchFinger.setOnClickListener(new SwitchClickListener(this));
        // A tap toggles the widget before the click listener runs; this resets it to
        // fingerSwitchOn so the view shows no change before verification.
        switchFinger.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchFinger.setChecked(fingerSwitchOn);
            }
        });
    }

    /**
     * 返回指纹开关参数
     */
    final void returnFingerSwitch(boolean fingerOn) {
        Intent intent = new Intent();
        intent.putExtra("fingerSkip", false);
        Logger2.log("FingerManager", "fingerSkip: " + false);
        intent.putExtra("fingerSwitch", fingerOn);
        Logger2.log("FingerManager", "fingerSwitch: " + fingerOn);
        setResult(RESULT_OK, intent);
    }

    final void showToast(@NonNull final String content) {
        try {
            Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When the guard handles creation, the activity is left without layout or views.
        if (ActivityGuard.getInstance().handleCreate(this, savedInstanceState)) {
            super.onCreate(savedInstanceState);
            return;
        }
        // Passing null discards saved fragment state, so a previously shown check dialog is not
        // restored.
        super.onCreate(null);
        setContentView(R.layout.gst_frag_finger_manager);
        GestureUiUtils.applyStatusBar(this, Color.parseColor("#F5F5F9"), true);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.root).setBackgroundColor(Color.parseColor("#F2F5F9"));
        GestureUiUtils.applyStatusBar(this, Color.parseColor("#F5F5F9"), true);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ActivityResultHelper.handleActivityResult(this, requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        ActivityResultHelper.release(this);
        ActivityGuard.getInstance().handleDestroy(this);
        super.onDestroy();
    }
}
