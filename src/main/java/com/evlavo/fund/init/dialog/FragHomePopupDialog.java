/*
 * Shows a home-screen popup image that opens a jump link when tapped, and a close button that
 * appears only after the image loads. A single shared instance is configured through the chained
 * setters before it is shown, and those values stay set for later shows. initViews wires
 * everything from onCreateView, using views looked up on the built dialog. Taps report analytics
 * according to popupType, and dismissal notifies an optional DismissListener.
 */
package com.evlavo.fund.init.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.evlavo.fund.base.BaseDialogFragment;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.init.R;
import com.evlavo.imageloader.LoadCallback;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.StringUtils;

public class FragHomePopupDialog extends BaseDialogFragment {
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    private String picUrl;
    private String jumpUrl;
    private String popupType;
    private String statParam;
    private FragHomePopupDialog.DismissListener dismissListener;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and every caller gets
     * that same object.
     */
    private static class InstanceHolder {
        private static FragHomePopupDialog INSTANCE = new FragHomePopupDialog();
    }

    public static FragHomePopupDialog getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * picUrl and jumpUrl are read when the views are wired, so set them before the dialog is
     * shown.
     */
    public FragHomePopupDialog setPicAndJump(String picUrl, String jumpUrl) {
        this.picUrl = picUrl;
        this.jumpUrl = jumpUrl;
        return this;
    }

    public FragHomePopupDialog setTypeAndParam(String popupType, String statParam) {
        this.popupType = popupType;
        this.statParam = statParam;
        return this;
    }

    public FragHomePopupDialog() {
    }

    @Override
    public Dialog buildDialog() {
        // The layout is inflated into the dialog here, which lets initViews find iv_pic and
        // iv_close through getDialog().
        Dialog dialog = new Dialog(getActivity(), R.style.cpay_MyDialog);
        dialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_home_popup, null));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are wired before the base class returns its view, so getDialog() must already hold
        // the dialog from buildDialog at this point.
        initViews();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initViews() {
        try {
            // With no image URL there is nothing to show, so the dialog closes at once.
            if (StringUtils.isEmpty(picUrl)) {
                dismiss();
                return;
            }
            ImageView iv = getDialog().findViewById(R.id.iv_pic);
            ImageView closeView = getDialog().findViewById(R.id.iv_close);
            ImageLoader.loadImage(picUrl,
                            iv, null, new LoadCallback.LoadCallbackAdapter() {

                                @Override
                                public void onFailed(Exception e) {
                                    dismissAllowingStateLoss();
                                }

                                @Override
                                public void onSuccess(Bitmap imageLoadBean) {
                                    // The close button stays hidden until the image has loaded,
                                    // and appears only while the host activity is still alive.
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        if (closeView != null) closeView.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onCanceled() {
                                    dismissAllowingStateLoss();
                                }
                            });

            iv.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Opens jumpUrl through PushHelper, records the click, then dismisses; a
                    // dismiss error is printed rather than thrown.
                    PushHelper.show(getActivity(), jumpUrl,"", false);
                    reportPopupClick();
                    try {
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            closeView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Only type "3" records a close event, carrying statParam.
                    if (TextUtils.equals("3", popupType)) {
                        AnalyticsHelper.trackEventVarargs(getActivity(), "72020",
                                statParam);
                    }
                    try {
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void reportPopupClick() {
        // Types "1" and "2" send fixed events and "3" adds statParam. Any other type, including
        // null, sends nothing.
        if (TextUtils.equals("1", popupType)) {
            AnalyticsHelper.trackEventVarargs(getActivity(), "77020");
        } else if (TextUtils.equals("2", popupType)) {
            AnalyticsHelper.trackEventVarargs(getActivity(), "77030");
        } else if (TextUtils.equals("3", popupType)) {
            AnalyticsHelper.trackEventVarargs(getActivity(), "72010", statParam);
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base dismissal handling; the listener is optional.
        if (null != dismissListener) {
            dismissListener.onDismissed();
        }
    }

    public void setDismissListener(FragHomePopupDialog.DismissListener listener) {
        this.dismissListener = listener;
    }

    public interface DismissListener {
        void onDismissed();
    }

}
