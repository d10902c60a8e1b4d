/*
 * Abstract base for a renderer that draws GL frames and takes camera preview frames; subclasses
 * supply preview setup and filter installation, and read the filter, listener and pushing flag
 * kept here.
 */
package com.pelvador.push.renderer;

import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import com.pelvador.push.listener.OnDataReceivedListener;
import com.pelvador.push.renderer.filter.VHImageFilter;

public abstract class VHRenderer implements GLSurfaceView.Renderer, Camera.PreviewCallback {

    /**
     * Starts false; in this class only startPush and stopPush change it.
     */
    protected boolean pushing = false;
    protected OnDataReceivedListener listener;
    protected VHImageFilter mFilter;

    public abstract void setFilter(final VHImageFilter filter);
    public VHImageFilter getFilter() { return mFilter; }

    public void setOnDataReceivedListener(OnDataReceivedListener listener) {
        this.listener = listener;
    }

    public void startPush() {
        this.pushing = true;
    }

    public void stopPush() {
        this.pushing = false;
    }

    public abstract void startPreview(final Camera camera, final int rotation, final boolean frontCamera, final boolean reap);
}
