/*
 * Android service that inflates a call layout, hands it and its StickVideoView to a
 * FloatingViewManager anchored at half the screen width and the top edge, and prepares the small
 * render view inside it. Clients bind through FloatBind to get this instance, then call
 * setRemoteView to attach that render view to a remote StreamHolder. Tapping the layout opens
 * OTOActivity, and onDestroy releases the render view before removing the floating views.
 */
package com.evlavo.crmoto.ui;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.evlavo.crmoto.R;
import com.evlavo.crmoto.ui.floatview.FloatingViewManager;
import com.evlavo.crmoto.ui.floatview.StickVideoView;
import com.wellebex.dr.sdk.api.StreamHolder;
import com.wellebex.dr.sdk.player.YuninRenderView;

import org.webrtc.SurfaceViewRenderer;

public class FloatingViewService extends Service {
    private FloatingViewManager mFloatingViewManager;
    private YuninRenderView mSmallView;

    @Override
    public void onCreate() {
        super.onCreate();
        mFloatingViewManager = new FloatingViewManager(getApplication());
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));
        wm.getDefaultDisplay().getMetrics(metrics);
        FloatingViewManager.Configs configs = new FloatingViewManager.Configs();
        // Half the display width in pixels, e.g. 540 on a 1080-pixel-wide screen.
        configs.floatingViewX = metrics.widthPixels / 2;
        configs.floatingViewY = 0;
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.lib_oto_call_float_view, null, false);
        StickVideoView mVideoView = (StickVideoView) view.findViewById(R.id.video_view);
        mFloatingViewManager.addFloatingView(view, mVideoView, configs);
        mSmallView = (YuninRenderView) view.findViewById(R.id.rv_small_screen1);
        mSmallView.init(null, null);
        mSmallView.setScalingMode(SurfaceViewRenderer.VHRenderViewScalingMode.kVHRenderViewScalingModeAspectFill);
        // Media-overlay Z order lets this surface draw above another SurfaceView in the same
        // window.
        mSmallView.setZOrderMediaOverlay(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(FloatingViewService.this,OTOActivity.class);
                // A service has no task of its own, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mSmallView != null) {
            mSmallView.release();
        }
        destroyFloatingView();
        stopSelf();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder whose getService hands callers this service instance.
        return new FloatBind();
    }

    class FloatBind extends Binder {
        public FloatingViewService getService(){
            return FloatingViewService.this;
        }
    }

    public void setRemoteView(StreamHolder mRemoteStream) {
        if (mSmallView != null) {
            // Deferred by 800 ms on the view's thread; with a null stream only mirroring is
            // applied.
            mSmallView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mRemoteStream != null) {
                            // Clearing the holder first leaves the render view as its only child,
                            // so repeated calls don't stack views.
                            mRemoteStream.removeAllViews();
                            mRemoteStream.addView(mSmallView);
                        }
                        mSmallView.setMirror(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 800L);
        }
    }

    private void destroyFloatingView(){
        if (mFloatingViewManager != null) {
            mFloatingViewManager.removeAllFloatingView();
            // Nulling the manager makes a second call a no-op.
            mFloatingViewManager = null;
        }
    }
}
