/*
 * Screen for uploading the front and back photos of an ID card. It binds two image slots, two scan
 * buttons, a submit button and a tip line, and sends taps to an IdCardPresenter that it builds in
 * initData. The presenter drives the screen back through the View2 methods: it shows images, swaps
 * button drawables, enables submit and opens dialogs. Message dialogs go through one DialogManager
 * that is created on first use. A successful submit runs the registered callback, sets RESULT_OK
 * and finishes the activity, and back finishes it with RESULT_CANCELED when an activity is
 * attached.
 */
package com.evlavo.idcard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.android.idcardocr.R;
import com.evlavo.dialog.DialogManager;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

/**
 * 上传身份证图片模块
 */
public class FragUploadSelect extends AbsFrag implements IdCardContract.View2<IdCardContract.Presenter> {

    /**
     * onStop sets this to false so that later onResume calls skip the height-matching post; this
     * class does not set it back to true.
     */
    protected boolean postLayoutEnabled = true;
    protected IdCardContract.Presenter presenter;

    protected ImageView frontEmptyView;
    protected ImageView frontCameraView;
    protected FrameLayout frontCameraLayout;
    protected ImageButton frontScanButton;
    protected ImageView backEmptyView;
    protected ImageView backCameraView;
    protected FrameLayout backCameraLayout;
    protected ImageButton backScanButton;
    protected TextView submitView;
    protected TextView tipsView;

    private DialogManager dialog = null;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_idcard_upload_select;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
    	IdCardCallbacks.notifyFragmentAttached(this);
        bindViews(contentView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        boolean itSearchStyle = false;
        // On a first launch there is no saved state, so the presenter gets false and the key -1.
        int callbackKey = -1;
        if (savedInstanceState != null) {
            itSearchStyle = savedInstanceState.getBoolean("IT_TYPE");
            callbackKey = savedInstanceState.getInt("callbackKey", -1);
        }
        this.presenter = new IdCardPresenter(this, getActivity(), itSearchStyle, callbackKey);
    }

    private void bindViews(View contentView) {
        this.frontEmptyView = (ImageView) contentView.findViewById(R.id.iv_front_empty);
        this.frontCameraView = (ImageView) contentView.findViewById(R.id.iv_front_camera);
        this.frontCameraLayout = (FrameLayout) contentView.findViewById(R.id.lay_front_camera);
        this.frontScanButton = (ImageButton) contentView.findViewById(R.id.ib_scan_front);
        this.backEmptyView = (ImageView) contentView.findViewById(R.id.iv_back_empty);
        this.backCameraView = (ImageView) contentView.findViewById(R.id.iv_back_camera);
        this.backCameraLayout = (FrameLayout) contentView.findViewById(R.id.lay_back_camera);
        this.backScanButton = (ImageButton) contentView.findViewById(R.id.ib_scan_back);
        this.submitView = (TextView) contentView.findViewById(R.id.tv_submit);
        this.tipsView = (TextView) contentView.findViewById(R.id.tips);
        // All three buttons share onXmlBtClick, which picks the action from the view id.
        this.frontScanButton.setOnClickListener(this::onXmlBtClick);
        this.backScanButton.setOnClickListener(this::onXmlBtClick);
        this.submitView.setOnClickListener(this::onXmlBtClick);
    }

    @Override
    public boolean onXmlBtClick(View btView) {
        int i = btView.getId();
        if (i == R.id.ib_scan_front) {
            // A scan runs only when the presenter allows that side. Scan taps then still fall
            // through to the superclass handler.
            if (this.presenter != null && this.presenter.isFrontScanAllowed()) {
                this.presenter.scanFront();
            }
        } else if (i == R.id.ib_scan_back) {
            if (this.presenter != null && this.presenter.isBackScanAllowed()) {
                this.presenter.scanBack();
            }
        } else if (btView.getId() == R.id.tv_submit) {
            if (this.presenter != null) {
                this.presenter.submit();
            }
            // Submit consumes the click here and does not call the superclass handler.
            return true;
        }
        return super.onXmlBtClick(btView);
    }

    @Override
    public boolean onKeyBack(boolean backPress) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_CANCELED, null);
            activity.finish();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.postLayoutEnabled) {
            return;
        }
        // The post runs after the current layout pass, so the empty placeholder has a measured
        // height. A height of 0 or less means it is not laid out yet, and nothing is changed.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int emptyViewHeight = frontEmptyView.getHeight();
                if (emptyViewHeight <= 0) {
                    return;
                }
                AppLog.logTagged(logTag, "run() called emptyViewHeight-->" + emptyViewHeight);
                // Both previews copy the front placeholder height, so the two slots match; a 480
                // px placeholder makes both previews 480 px tall.
                frontCameraView.getLayoutParams().height = emptyViewHeight;
                backCameraView.getLayoutParams().height = emptyViewHeight;
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        this.postLayoutEnabled = false;
    }

    @Override
    public void showError(String errorText) {
        showToast(errorText, false);
    }

    @Override
    public void showMessage(String message) {
        // Skipped when the fragment is not added, because a dialog needs its activity.
        if (isAdded()) {
            showMessageDialog(message);
        }
    }

    @Override
    public void dismissDialog() {
        if (isAdded()) {
            // A null builder tells showOrDismissDialog to dismiss rather than show.
            showOrDismissDialog(null, 0);
        }
    }

    @Override
    public void updateScanButtons(boolean active) {
        setScanButtonImage(true, active);
        setScanButtonImage(false, active);
    }

    protected void setScanButtonImage(boolean isFront, boolean isActive) {
        int drawableRes;
        // An active state selects the scan drawable; any other state selects the rescan drawable.
        if (isActive) {
            drawableRes = R.drawable.id_scan_slt;
        } else {
            drawableRes = R.drawable.re_scan_slt;
        }
        if (isFront) {
            this.frontScanButton.setImageResource(drawableRes);
        } else {
            this.backScanButton.setImageResource(drawableRes);
        }
    }

    @Override
    public void showFrontImage(Bitmap bitmap, boolean isActive) {
        // Shows the photo layout and hides the placeholder. A null bitmap keeps the image already
        // shown, and isActive picks the success or the rescan icon.
        this.frontCameraLayout.setVisibility(View.VISIBLE);
        this.frontEmptyView.setVisibility(View.GONE);
        if (bitmap != null) {
            this.frontCameraView.setImageBitmap(bitmap);
        }
        this.frontScanButton.setImageResource(isActive ? R.drawable.success_slt : R.drawable.re_scan_slt);
    }

    @Override
    public void showBackImage(Bitmap bitmap, boolean isActive) {
        this.backCameraLayout.setVisibility(View.VISIBLE);
        this.backEmptyView.setVisibility(View.GONE);
        if (bitmap != null) {
            this.backCameraView.setImageBitmap(bitmap);
        }
        this.backScanButton.setImageResource(isActive ? R.drawable.success_slt : R.drawable.re_scan_slt);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        this.submitView.setEnabled(enabled);
    }

    @Override
    public void resetScanButtons(String tips) {
        // Only the back button is set, to the rescan drawable.
        setScanButtonImage(false, false);
    }

    @Override
    public void showMismatchDialog(String idNo) {
        if (getActivity() != null) {
            new DialogManager(new DialogManager.OnButtonClickListener() {
                @Override
                public void onButtonClick(int requestCode, int which) {
                    // Button index 3 starts a new front scan; any other index does nothing here.
                    if (which == 3) {
                        presenter.scanFront();
                    }
                }
            }).showDialog(getActivity(), new DialogManager.Builder("取消", "重拍", "", buildMismatchMessage(idNo)), -1);
        }
    }

    @Override
    public void showTips(boolean currentStepFront, boolean currentStepBack, boolean frontValid,
                         boolean backValid) {
        int tipsText;
        // Both sides valid clears the tip. Grey "no update" text is shown when both steps are
        // current, or one step is current and the other side is valid. For example, with the front
        // step current and the back valid, the tip is grey even if the front is invalid. All other
        // cases use the red "not valid" text.
        if (frontValid && backValid) {
            this.tipsView.setText("");
            return;
        }
        if ((currentStepFront && currentStepBack) || (currentStepFront && backValid)
                || (currentStepBack && frontValid)) {
            this.tipsView.setTextColor(0xFF333333);
            tipsText = R.string.tips_no_update_idcard;
        } else {
            if (!(frontValid)) {
                this.tipsView.setTextColor(ContextCompat.getColor(getContext(), R.color.fd_red));
                tipsText = R.string.tips_not_valid_idcard;
            } else {
                this.tipsView.setTextColor(ContextCompat.getColor(getContext(), R.color.fd_red));
                tipsText = R.string.tips_not_valid_idcard;
            }
        }
        this.tipsView.setText(tipsText);
    }

    private String buildMismatchMessage(String idNo) {
        // The ID number passes through FormatUtils.maskMiddle before it is put into the message.
        String maskedIdNo = FormatUtils.maskMiddle(idNo);
        return "您拍摄的证件号与开户时所留证件号不一致，请重新拍摄\n（开户证件号："
                + maskedIdNo + "）";
    }

    @Override
    public void showExpiredDialog() {
        if (getActivity() != null) {
            new DialogManager((requestCode, which) -> {
                // Here index 3 starts a new back scan.
                if (which == 3) {
                    presenter.scanBack();
                }
            }).showDialog(getActivity(),
                    new DialogManager.Builder("取消", "", "重拍", "身份证已过期", "证件已过期，请联系当地公安局；若识别有误，请调整光线重新拍摄"),
                    -1);
        }
    }

    @Override
    public void onSubmitResult(boolean success, String tips) {
        // On success the submit button is relabelled and disabled even without an activity. The
        // callback and finish need an activity. On failure a toast appears only when tips is
        // non-empty.
        if (success) {
            this.submitView.setText("已上传");
            this.submitView.setEnabled(false);
        }
        if (success && getActivity() != null) {
            IdCardCallbacks.runCallback();
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else if (!success && !StringUtils.isEmpty(tips)) {
            showToast(tips, false);
        }
    }

    @Override
    public void showEditDialog(String name, String idNo, String address,
                               IdCardEditDialog.EditListener listener) {
        new IdCardEditDialog(getContext(), name, idNo, address, listener).show();
    }

    private void showMessageDialog(String message) {
        if (getActivity() != null) {
            // An empty message dismisses the current dialog instead of showing an empty one.
            if (StringUtils.isEmpty(message)) {
                showOrDismissDialog(null, 0);
            } else {
                showOrDismissDialog(
                        new DialogManager.Builder(message, true, false),
                        0);
            }
        }
    }

    /**
     * Returns the DialogManager result. A dismiss request with no dialog yet returns true, and
     * false is returned when there is no activity or the fragment is not added or is hidden.
     */
    private boolean showOrDismissDialog(DialogManager.Builder builder, int flags) {
        Activity activity = getActivity();
        if (activity != null) {
            if (builder == null) {
                if (this.dialog != null) {
                    return this.dialog.dismissAll(getActivity());
                }
                return true;
            }
            if (isAdded() && !isHidden() && getActivity() != null) {
                // Created on first show and then reused, so dismissAll later reaches the dialogs
                // shown through it.
                if (this.dialog == null) {
                    this.dialog = new DialogManager();
                }
                return this.dialog.showDialog(getActivity(), builder, flags);
            }
        }
        return false;
    }
}
