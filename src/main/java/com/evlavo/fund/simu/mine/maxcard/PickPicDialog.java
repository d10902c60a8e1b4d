/*
 * Bottom-anchored dialog offering camera, pick-picture and cancel rows. Camera and pick clicks go
 * to the PickPicListener given at construction, and cancel dismisses the dialog.
 */
package com.evlavo.fund.simu.mine.maxcard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlavo.fund.simu.R;
import com.evlavo.lib.utils.SysUtils;

/**
 * 选择图片 弹框
 * <p>
 * 拍照或上传
 */
public class PickPicDialog extends Dialog implements View.OnClickListener {

    /**
     * Gets the camera and pick clicks; the dialog does not dismiss itself on those, so closing it
     * is left to the caller.
     */
    private PickPicListener listener;

    private TextView chooseCameraView;
    private TextView pickPicView;
    private TextView cancelView;

    public PickPicDialog(Context context, PickPicListener listener) {
        super(context, R.style.pwdDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_pick_pic);
        // Runs after setContentView so the window attributes apply to the inflated layout.
        setupWindow();

        chooseCameraView = findViewById(R.id.tv_choose_camera);
        chooseCameraView.setOnClickListener(this);

        pickPicView = findViewById(R.id.tv_pick_pic);
        pickPicView.setOnClickListener(this);

        cancelView = findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
    }

    protected void setupWindow() {
        Window window = getWindow();
        // Uses a style from another module's R class for the bottom enter and exit animation.
        window.setWindowAnimations(com.evlavo.hbpay.R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        try {
            // Makes the dialog full width. If sizing or applying the attributes throws, the trace
            // is printed and the dialog is dismissed, and setCanceledOnTouchOutside is then never
            // reached.
            lp.width = SysUtils.getWidth(getContext());
            window.setAttributes(lp);
            setCanceledOnTouchOutside(true);
        } catch (Exception e) {
            e.printStackTrace();
            PickPicDialog.this.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; any other id is ignored.
        int i = v.getId();
        if (i == R.id.tv_choose_camera) {
            listener.onCameraClick();

        } else if (i == R.id.tv_pick_pic) {
            listener.onPickPicClick();

        } else if (i == R.id.tv_cancel) {
            PickPicDialog.this.dismiss();
        }
    }

    public interface PickPicListener {
        void onCameraClick();

        void onPickPicClick();
    }
}
