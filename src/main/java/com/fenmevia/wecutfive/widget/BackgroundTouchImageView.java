/*
 * An ImageView that holds a background bitmap and an overlay bitmap, with its touch handling,
 * drawing and bitmap setters declared native. These methods share state through fields: the touch
 * mode, several Matrix objects, start and last points, pinch distances and flags. Each constructor
 * sets the same defaults and creates a BackgroundTouchImageView$1 handler bound to the
 * constructing thread. Callback declares onMessage with a Message and two ints, and setCallBack
 * takes one.
 */
package com.fenmevia.wecutfive.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ali.fixHelper;

public class BackgroundTouchImageView extends ImageView {
    /**
     * These are the values of touchMode, which each constructor starts at MODE_NONE.
     */
    private static final int MODE_DRAG = 1;
    private static final int MODE_NONE = 0;
    private static final int MODE_ZOOM = 2;
    Bitmap backgroundBitmap;
    private int activePointerId;
    private int alphaValue;
    private int bitmapHeight;
    private int bitmapWidth;
    private int colorIndex;
    private Message message;
    private Bitmap overlayBitmap;
    int frameIndex;
    boolean isFlipped;
    boolean isVisible;
    public boolean isEnabled;
    public boolean isLocked;
    boolean isScaling;
    boolean isRotating;
    private boolean isDragging;
    private boolean isAnimating;
    /**
     * Each constructor allocates all four matrices, so none is null after construction.
     */
    Matrix matrix;
    Matrix savedMatrix;
    Matrix tempMatrix;
    Matrix drawMatrix;
    private int offsetX;
    private int offsetY;
    PointF startPoint;
    PointF lastPoint;

    private int pointerCount;

    int rotationAngle;
    int backgroundIndex;
    /**
     * Nine floats, the size that Matrix.getValues fills for a 3x3 matrix.
     */
    float[] matrixValues;
    int gravity;
    float newDistance;
    float oldDistance;

    private Bitmap shadowBitmap;

    float startX;
    float startY;

    private int touchMode;
    private int viewHeight;
    private int viewWidth;
    private Callback callback;
    private Handler handler;
    boolean hasMoved;

    /**
     * Implemented by the host to receive a Message with two int values; it is registered through
     * setCallBack.
     */
    public interface Callback {
        void onMessage(Message message, int arg1, int arg2);
    }

    static {
        // Runs once when the class loads, before any constructor.
        fixHelper.fixfunc(new int[]{10969, 10970, 10971, 10972, 10973, 10974, 10975, 10976, 10977, 10978, 10979, 10980, 10981, 10982, 10983, 10984, 10985, 10986, 10987, 10988, 10989, 10990, 10991, 10992});
    }

    private native boolean handleDrag(MotionEvent motionEvent);

    private native float computeDistance(float f, float f2, float f3, float f4);

    private native boolean handlePinch(MotionEvent motionEvent);

    private native float getPinchSpacing(MotionEvent motionEvent);

    private native Bitmap scaleBitmap(Bitmap bitmap);

    private native void computeMidPoint(PointF pointF, MotionEvent motionEvent);

    public native float[] mapRect(float f, float f2, float f3, float f4);

    public native void stopAnimation();

    public native void setTouchMode(int mode);

    public native void startAnimation();

    public native void resetMatrix();

    public native void updateBitmap();

    private native float getPointerAngle(MotionEvent motionEvent);

    private native float getPointerX(MotionEvent motionEvent);

    private native float getPointerY(MotionEvent motionEvent);

    public native void setViewSize(int width, int height);

    @Override
    public native boolean onTouchEvent(MotionEvent motionEvent);

    public BackgroundTouchImageView(Context context) {
        super(context);
        this.touchMode = MODE_NONE;
        this.matrix = new Matrix();
        this.tempMatrix = new Matrix();
        this.savedMatrix = new Matrix();
        this.startPoint = new PointF();
        this.frameIndex = 0;
        this.lastPoint = new PointF();
        this.pointerCount = 0;
        this.rotationAngle = 0;
        // Created here, so the handler belongs to the Looper of the thread running the
        // constructor, which for views is normally the main thread.
        this.handler = new BackgroundTouchImageView$1(this);
        this.matrixValues = new float[9];
        this.matrix = new Matrix();
        this.tempMatrix = new Matrix();
        this.drawMatrix = new Matrix();
    }

    /**
     * This is the inflation constructor. It must set every default the one above does, so a field
     * added to one needs adding to both.
     */
    public BackgroundTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchMode = MODE_NONE;
        this.matrix = new Matrix();
        this.tempMatrix = new Matrix();
        this.savedMatrix = new Matrix();
        this.startPoint = new PointF();
        this.frameIndex = 0;
        this.lastPoint = new PointF();
        this.pointerCount = 0;
        this.rotationAngle = 0;
        this.handler = new BackgroundTouchImageView$1(this);
        this.matrixValues = new float[9];
        this.matrix = new Matrix();
        this.tempMatrix = new Matrix();
        this.drawMatrix = new Matrix();
    }

    @Override
    protected native void onDraw(Canvas canvas);

    public native void setAllBg(int frameIndex);

    public native void setCallBack(Callback callback);

    @Override
    public native void setImageBitmap(Bitmap bitmap);

    @Override
    public native void setImageDrawable(Drawable drawable);
}
