/*
 * Rotates a view about one axis from fromDegrees to toDegrees while moving it along the camera's z
 * axis. A Camera builds the 3D matrix again on every frame. The Camera is created in initialize,
 * so applyTransformation needs initialize to have run first. AXIS_X and AXIS_Y choose those axes;
 * any other value, including AXIS_Z and null, rotates about z. With reverse false the z offset
 * shrinks from depth to 0 over the run; with reverse true it grows from 0 to depth.
 */
package com.evlavo.fund.simu.college;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {

    /**
     * Boxed values compared with equals, so any Byte of the same value matches; a null axis falls
     * through to the z rotation.
     */
    public static final Byte AXIS_X = (byte) 0;
    public static final Byte AXIS_Y = (byte) 1;
    public static final Byte AXIS_Z = (byte) 2;

    private final float fromDegrees;
    private final float toDegrees;
    private final float    centerX;
    private final float centerY;
    private final float depth;
    private       Byte  axis;
    private final boolean reverse;
    private       Camera  camera;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depth, Byte axis, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = depth;
        this.axis = axis;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Created here rather than in the constructor, so each initialize starts with a fresh
        // Camera.
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        final float fromDegrees = this.fromDegrees;
        // Linear in the interpolated time: from 0 to 90 degrees at time 0.5 gives 45.
        float       degrees     = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

        final float  centerX = this.centerX;
        final float  centerY = this.centerY;
        final Camera camera  = this.camera;

        final Matrix matrix = t.getMatrix();

        // save and restore keep each frame's translate and rotate from adding onto the previous
        // frame's on the shared Camera.
        camera.save();

        if (reverse) {
            // With depth 300 at interpolated time 0.25, this branch moves 75 along z and the other
            // branch moves 225.
            camera.translate(0.0f, 0.0f, depth * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
        }

        if (AXIS_X.equals(axis)) {
            camera.rotateX(degrees);
        } else if (AXIS_Y.equals(axis)) {
            camera.rotateY(degrees);
        } else {
            camera.rotateZ(degrees);
        }

        // Writes the camera's result straight into the transformation's matrix, replacing what it
        // held.
        camera.getMatrix(matrix);
        camera.restore();

        // 以(centerX, centerY)为中心进行变换
        matrix.preTranslate(-centerX, -centerY);
        // preTranslate acts before the camera matrix and postTranslate after it, so the point
        // (centerX, centerY) stays fixed; without both, the view would turn about its own top-left
        // corner.
        matrix.postTranslate(centerX, centerY);
    }
}
