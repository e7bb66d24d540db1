/*
 * Camera preview container: a ViewGroup that wraps a caller-supplied SurfaceView and registers
 * itself as that surface's holder callback, so surface creation, resizing and teardown reach this
 * object. Its fields hold the camera and its id, the supported and chosen preview sizes, the
 * surface size, the display orientation and the flash mode.
 */
package com.fenmevia.wecutfive.util;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.ali.fixHelper;

import java.util.List;

public class CameraPreview extends ViewGroup implements SurfaceHolder.Callback {
    public SurfaceHolder holder;
    public Camera.Size previewSize;
    public boolean inPreview;
    List<Camera.Size> supportedSizes;
    Camera camera;
    int surfaceWidth;
    int surfaceHeight;
    int displayOrientation;
    int cameraId;
    SurfaceView surfaceView;
    private String flashMode;

    static {
        fixHelper.fixfunc(new int[]{1987, 1988, 1989, 1990, 1991, 1992, 1993, 1994, 1995, 1996});
    }

    public CameraPreview(Context context, SurfaceView view) {
        super(context);
        surfaceView = view;
        holder = surfaceView.getHolder();
        // The push-buffer surface type is required for camera preview on older Android versions
        // and is ignored on newer ones.
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.addCallback(this);
        // The preview state flag starts off.
        inPreview = false;
    }

    public native void setCamera(Camera camera);

    private native int a(Camera.Parameters parameters);

    private native int a(Camera.Parameters parameters, int width, int height);

    private native Camera.Size a(List<Camera.Size> sizes, int width, int height);

    private native boolean a(Camera.Parameters parameters, double width, boolean widthLonger);

    @Override
    public native void surfaceCreated(SurfaceHolder holder);

    @Override
    public native void surfaceChanged(SurfaceHolder holder, int format, int width, int height);

    @Override
    public native void surfaceDestroyed(SurfaceHolder holder);


    @Override
    protected native void onLayout(boolean changed, int left, int top, int right, int bottom);
}
