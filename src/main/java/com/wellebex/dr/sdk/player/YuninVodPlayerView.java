/*
 * Frame layout that hosts a TextureView for video, with an optional image watermark and text
 * watermark layered above it. initViews builds the texture view and one shared watermark
 * LayoutParams. The image watermark uses that object directly, while the text watermark receives a
 * fresh copy widened to 800 px. setVideoSize and setDrawMode feed updateLayout, which sizes the
 * texture view from the video size, the view's own size and the draw mode, and reruns on size and
 * configuration changes. Watermark views are created on first use and hidden, not removed, when
 * cleared.
 */
package com.wellebex.dr.sdk.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class YuninVodPlayerView extends FrameLayout{
    private TextureView textureView;
    private ImageView waterMarkView;
    private TextView textWaterMarkView;
    private FrameLayout.LayoutParams waterMarkParams;
    private int drawMode = 0;
    /**
     * Video size given to setVideoSize; both stay 0 until it is called.
     */
    private float videoWidth, videoHeight;

    public YuninVodPlayerView(Context context) {
        super(context);
        initViews();
    }

    public YuninVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public YuninVodPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public YuninVodPlayerView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initViews();
    }

    /**
     * Called by every constructor, so the texture view is the first child and watermark views
     * added later draw above it.
     */
    private void initViews(){
        textureView = new TextureView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        textureView.setLayoutParams(params);
        // The image watermark uses this params object; the text watermark gets a copy of it, so
        // gravity and margins start the same but the two widths stay separate.
        waterMarkParams = new LayoutParams(80, 80);
        waterMarkParams.topMargin = 40;
        waterMarkParams.bottomMargin = 40;
        waterMarkParams.leftMargin = 60;
        waterMarkParams.rightMargin = 60;
        addView(textureView);
    }


    /**
     * A non-null drawable creates the image view once, adds it after the texture view so it sits
     * on top, then swaps the image and shows it; null only hides an existing view.
     */
    public void setWaterMark(Drawable drawable) {
        if (drawable != null) {
            // Keeps the image watermark at 80 px wide.
            waterMarkParams.width = 80;
            if (waterMarkView == null) {
                waterMarkView = new ImageView(getContext());
                waterMarkView.setLayoutParams(waterMarkParams);
                waterMarkView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                addView(waterMarkView);
            }
            waterMarkView.setImageDrawable(drawable);
            waterMarkView.setVisibility(View.VISIBLE);
        } else {
            if (waterMarkView != null) {
                waterMarkView.setVisibility(View.GONE);
            }
        }
    }

    public void setWaterMarkGravity(int gravity) {
        // Also changes the gravity that later text watermark copies inherit, since both read this
        // params object.
        waterMarkParams.gravity = gravity;
        if (waterMarkView != null) {
            waterMarkView.setLayoutParams(waterMarkParams);
        }
    }

    /**
     * Needs setWaterMark to have created the image view first, as waterMarkView is used directly
     * here. The new margins also pass into later text watermark copies.
     */
    public void setWaterMarkMargin(int l, int t, int r, int b) {
        waterMarkParams.leftMargin = l;
        waterMarkParams.topMargin = t;
        waterMarkParams.rightMargin = r;
        waterMarkParams.bottomMargin = b;
        waterMarkView.setLayoutParams(waterMarkParams);
    }

    /**
     * Same precondition as the margin setter; padding is set on the view, not on the shared
     * params, so the text watermark is unaffected.
     */
    public void setWaterMarkPadding(int l, int t, int r, int b) {
        waterMarkView.setPadding(l, t, r, b);
    }

    /**
     * Empty or null text hides an existing text view. Otherwise the view is built once, restyled
     * on every call and added only while it has no parent, since adding a view that already has
     * one throws.
     */
    public void setTextWaterMark(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (textWaterMarkView == null) {
                textWaterMarkView = new TextView(getContext());
                textWaterMarkView.setLayoutParams(textWaterMarkParams());
            }
            // The text view holds its own params copy, so widening it leaves the image alone.
            textWaterMarkView.getLayoutParams().width = 800;
            textWaterMarkView.setTextColor(Color.RED);
            textWaterMarkView.setText(text);
            textWaterMarkView.getPaint().setFakeBoldText(true);
            textWaterMarkView.setSingleLine(true);
            textWaterMarkView.setVisibility(VISIBLE);
            if (textWaterMarkView.getParent() == null) {
                addView(textWaterMarkView);
            }
        } else {
            if (textWaterMarkView != null) {
                textWaterMarkView.setVisibility(GONE);
            }
        }
    }

    public void setTextWaterMarkGravity(int gravity) {
        // Writes the shared params, so the image watermark's params take the new gravity too; the
        // text view then needs a fresh copy because its current params are a separate object that
        // does not see the change.
        waterMarkParams.gravity = gravity;
        if (textWaterMarkView != null) {
            textWaterMarkView.setLayoutParams(textWaterMarkParams());
        }
    }

    /**
     * Copies gravity, margins and the 80 px height from the shared params and sets width to 800;
     * after setTextWaterMarkMargin(10, 20, 10, 20) the copy has those margins and a size of
     * 800x80.
     */
    private FrameLayout.LayoutParams textWaterMarkParams() {
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(waterMarkParams);
        p.width = 800;
        return p;
    }

    /**
     * Needs setTextWaterMark to have created the text view first. The margins go into the shared
     * params, so the image watermark's params hold them too, though its view is not re-applied
     * here.
     */
    public void setTextWaterMarkMargin(int l, int t, int r, int b) {
        waterMarkParams.leftMargin = l;
        waterMarkParams.topMargin = t;
        waterMarkParams.rightMargin = r;
        waterMarkParams.bottomMargin = b;
        textWaterMarkView.setLayoutParams(textWaterMarkParams());
    }

    /**
     * Same precondition as setTextWaterMarkMargin.
     */
    public void setTextWaterMarkPadding(int l, int t, int r, int b) {
        textWaterMarkView.setPadding(l, t, r, b);
    }

    public Drawable getWaterMark() {
        if (waterMarkView != null) {
            return waterMarkView.getDrawable();
        }
        return null;
    }

    public TextView getTextWaterMark() {
        if(textWaterMarkView == null){
            return null;
        }
        return textWaterMarkView;
    }

    public Bitmap getCurrentFrame() {
        if (textureView != null) {
            // TextureView.getBitmap gives null while its surface is not available.
            return textureView.getBitmap();
        }
        return null;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    void setVideoSize(float videoWidth, float videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        updateLayout();
    }

    /**
     * Only stores the mode; it takes effect at the next updateLayout, from setVideoSize, a size
     * change or a configuration change.
     */
    void setDrawMode(int mode) {
        drawMode = mode;
    }

    /**
     * Mode 1 scales the video to fit inside the view, mode 2 to cover it, mode 0 keeps the raw
     * video size; all are centered. For a 1080x1920 view and a 1280x720 video, mode 1 takes ratio
     * max(1.185, 0.375) = 1.185, giving about 1080x608 after ceil; mode 2 takes ratio 0.375,
     * giving 3414x1920, wider than the view.
     */
    private void updateLayout() {
        float ratio = 0;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (drawMode == 1) {
                ratio = Math.max(videoWidth / getWidth(), videoHeight / getHeight());
            } else if (drawMode == 2) {
                ratio = Math.min(videoWidth / getWidth(), videoHeight / getHeight());
            }
        } else {
            if (drawMode == 1) {
                ratio = Math.max(videoWidth / getWidth(), videoHeight / getHeight());
            } else if (drawMode == 2) {
                ratio = Math.min(videoWidth / getWidth(), videoHeight / getHeight());
            }
        }
        if (drawMode == 0) {
            textureView.setLayoutParams(new FrameLayout.LayoutParams((int) videoWidth, (int) videoHeight, Gravity.CENTER));
        } else {
            int w = (int) Math.ceil(videoWidth / ratio);
            int h = (int) Math.ceil(videoHeight / ratio);
            textureView.setLayoutParams(new FrameLayout.LayoutParams(w, h, Gravity.CENTER));
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A new Handler() uses this thread's looper, so updateLayout runs in a later pass instead
        // of changing layout params inside the size callback.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                updateLayout();
            }
        });

    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Redoes the layout after a rotation or other configuration change.
        updateLayout();
    }
}
