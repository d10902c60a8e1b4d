/*
 * Shows a single home-page popup image that the user can tap to open a link or close. One shared
 * instance is created lazily by the holder class, and setUrls must fill the image and link URLs
 * before it is shown. onCreateDialog inflates the layout, then onCreateView starts loading the
 * image into views looked up from that dialog. A failed or cancelled load dismisses the popup, and
 * a finished load reveals the close button.
 */
package com.evlavo.fund.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.evlavo.config.FeatureFlags;
import com.evlavo.dialog.MsgDialog;
import com.evlavo.fund.base.widget.ImageLoaderHelper;
import com.evlavo.fund.core.Analytics;
import com.evlavo.lib.utils.SingleClickListener;
import com.evlavo.lib.utils.StringUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import evlavo.android.palmfund.R;

/**
 * Describe:首页单例弹窗Dialog
 */
public class FragHomePopupDialog extends DialogFragment {
    @BindView(com.evlavo.fund.user.R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    private String linkUrl;
    private String imageUrl;
    /**
     * The holder class is loaded only on the first getInstance call, so every caller shares one
     * fragment and each setUrls call replaces the URLs the last one stored.
     */
    private static class InstanceHolder {
        private static FragHomePopupDialog instance = new FragHomePopupDialog();
    }

    public static FragHomePopupDialog getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), com.lanvilio.chinapay.R.style.cpay_MyDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_home_popup, null);
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns this so the URLs can be set and the dialog shown in one chain.
     */
    public FragHomePopupDialog setUrls(String picUrl,String url) {
      imageUrl=picUrl;
      linkUrl=url;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateDialog has already run when onCreateView is called, so getDialog() here returns
        // the inflated dialog. The super call adds no view of its own, so the layout set in
        // onCreateDialog stays the content.
        loadPopupImage();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void loadPopupImage(){
        // An empty or missing image URL closes the popup at once instead of showing an empty
        // frame.
        if (StringUtils.isEmpty(imageUrl)) {
            dismiss();
            return;
        }
        // Views are read straight from the dialog, not from the @BindView fields, since nothing in
        // this class binds them.
        final ImageView imageView = (ImageView) this.getDialog().findViewById(com.evlavo.fund.user.R.id.iv_pic);
        final ImageView ivClose= (ImageView) this.getDialog().findViewById(R.id.iv_close);
         ImageLoaderHelper.getInstance().display(imageUrl, imageView, ImageLoaderHelper.DEFAULT_OPTIONS, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // Any failure closes the popup, so it never stays up without its image. Allows state
                // loss because the load may fail after the activity has saved its state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                // The close button is made visible only here, and only while the activity is still
                // alive and not finishing.
                if (getActivity()!=null&&!getActivity().isFinishing()){
                if (ivClose!=null){
                    ivClose.setVisibility(View.VISIBLE);
                }
                }

            }

            @Override
            public void onLoadingCancelled(String s, View view) {
            // A cancelled load is handled like a failure, so the popup never stays open without
            // its image.
            dismissAllowingStateLoss();
            }
        });


        imageView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Tapping the image opens linkUrl in a MsgDialog and logs an analytics event whose
                // id depends on FeatureFlags.isEnabled(7), then closes the popup.
                MsgDialog dialog=new MsgDialog(getActivity(),null);
                dialog.show(linkUrl,"",false);
                Analytics.onEvent(getActivity(), FeatureFlags.isEnabled(7) ? "77020" : "77030",new String[]{});
                dismiss();
            }
        });

        ivClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });

    }
}
