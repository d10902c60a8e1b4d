/*
 * Shows one image full screen; the image is passed as an ImageItem under the "BigImageParam"
 * extra. onCreate checks the extra and installs a PinchImageView whose tap closes the screen. The
 * image is set each time window focus changes, either from a drawable resource or from a decoded
 * URL through ImageLoader. Missing or unloadable input finishes the activity.
 */
package com.evlavo.fund.user.assetcertapply;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.base.aty.AbsAty;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.user.widget.pinchimageview.PinchImageView;
import com.evlavo.fund.user.widget.pinchimageview.listener.OnImageClickListener;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

/**
 * <h1>图片预览</h1>
 */
public class AtyBitImageViewPreview extends AbsAty {
    private PinchImageView imageView;
    private ImageItem previewParam;

    @Override
    public AbsFrag getCurrentFragment() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewParam = getIntent().getParcelableExtra("BigImageParam");
        if (previewParam == null) {
            AppLog.logDebug("图片参数为空");
            finish();
            return;
        }
        imageView = new PinchImageView(this);
        setContentView(imageView);
        imageView.setOnClickListener(new OnImageClickListener() {
            @Override
            public void onImageClick(View view, boolean ignored) {
                finish();
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasResourceImage()) {
            showResource();
        } else {
            loadImage();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Turns off the exit animation, matching the zero transition FragAssetSample sets when it
        // opens this screen.
        overridePendingTransition(0, 0);
    }

    private void loadImage() {
        if (StringUtils.isEmpty(previewParam.url)) {
            finish();
            return;
        }
        // An empty URL, or any exception from the loader, finishes the preview.
        try {
            ImageLoader.display(Uri.decode(previewParam.url), imageView);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    private void showResource() {
        imageView.setImageResource(previewParam.drawableResId);
    }

    private boolean hasResourceImage() {
        // The resource is used only when drawableResId is not -1 and url is empty. FragAssetSample
        // sets only the resource id, so its preview takes this path as long as url stays empty.
        return -1 != previewParam.drawableResId && StringUtils.isEmpty(previewParam.url);
    }
}
