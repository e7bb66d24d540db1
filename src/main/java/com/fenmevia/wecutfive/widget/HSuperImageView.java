/*
 * A custom View for an image that holds several bitmaps, its position, offsets, scale, angle,
 * alpha and lock and flip flags, plus corner points and matrices. Drawing, touch handling and most
 * geometry are declared native. The constructors differ in which of these fields they fill from
 * arguments, and most end by calling initView once the fields are set. Static helpers convert
 * between radians and degrees, turn dip into pixels and rotate an integer point around another.
 * setCallBack takes an ActionCallback, which declares an onMessage hook.
 */
package com.fenmevia.wecutfive.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

public class HSuperImageView extends View {
    /**
     * Interaction modes: 0 none, 1 drag, 2 zoom, 3 rotate and 4 scale. They are package-private,
     * so classes in this package can read them.
     */
    static final int MODE_DRAG = 1;
    static final int MODE_NONE = 0;
    static final int MODE_ROTATE = 3;
    static final int MODE_SCALE = 4;
    static final int MODE_ZOOM = 2;
    static final float zoomFactor = 2.0f;
    /**
     * bottomLeft, bottomRight, topLeft and topRight are allocated as (0, 0) in every constructor.
     */
    Point bottomLeft;
    Point bottomRight;
    /**
     * In the constructors that take them, cellRow comes from the col argument and cellCol from
     * frameId.
     */
    int cellCol;
    int cellRow;
    public Point centerPoint;
    public Bitmap bottomBitmap;
    public Bitmap leftBitmap;
    public Bitmap rightBitmap;
    public Bitmap topBitmap;
    public Bitmap centerBitmap;
    public Bitmap frameBitmap;
    /**
     * In the constructors that set both, currentBitmap refers to the same object as frameBitmap;
     * the six-argument tagText constructor sets only currentBitmap.
     */
    public Bitmap currentBitmap;
    private ActionCallback callback;
    private Paint bitmapPaint;
    public Point cornerA;
    public Point cornerB;
    public Point cornerC;
    public Point cornerD;
    private int layoutGravity;
    private Paint borderPaint;
    public String tagText;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public int minWidth;
    public int minHeight;
    int imageWidth;
    int imageHeight;
    private Handler handler;
    private int viewWidth;
    private int viewHeight;
    long lastTime;
    private int gravity;
    int frameIndex;
    float lastX;
    int startX;
    int startY;
    int endX;
    int endY;
    float lastY;
    public float scaleX;
    public float scaleY;
    /**
     * The five-argument constructor stores its startAngle and gravity parameters here.
     */
    public int offsetX;
    public int offsetY;
    public float startAngle;
    public float endAngle;
    int scrollY;
    public boolean isLocked;
    public boolean isVisible;
    public boolean isSelected;
    public boolean isActive;
    public boolean isTouching;
    boolean isPlaying;
    public int gridSize;
    Point topLeft;
    Point topRight;

    private float translateX;
    private float touchX;
    private float touchY;
    private float translateY;
    private float pinchDistance;
    private float rotationDelta;
    public float shadowX;
    public float shadowY;
    public float shadowAlpha;
    double angle;
    float baseAlpha;
    float speed;
    PointF startPoint;
    PointF endPoint;
    PointF pivotPoint;
    /**
     * Every constructor creates these per instance, so none is null after construction.
     */
    Matrix matrix;
    Matrix inverseMatrix;
    Matrix tempMatrix;

    private float dragStartX;
    private float dragStartY;
    private float pinchScale;
    private long upTime;
    private long downTime;
    PointF lastPoint;
    public boolean isScaled;
    public boolean isFlipped;
    private boolean hasMoved;
    /**
     * Every constructor creates one Message per view and keeps it in this field.
     */
    private Message message;
    /**
     * Set to 0 in every constructor; only the (context, maxSize, imageIndex) constructor then
     * overwrites it.
     */
    private int maxSize;
    /**
     * Starts at -1 in every constructor.
     */
    private int lastAction;
    private Context context;
    private int animationFrame;

    /**
     * Converts radians to degrees: Math.PI gives 180.0, and 1.0 gives about 57.2958.
     */
    public static double radiansToDegrees(double radians) {
        return 180.0d * radians / Math.PI;
    }

    /**
     * Uses the same formula as radiansToDegrees, and rotatePoint calls this one. For example,
     * Math.PI / 2 gives 90.0.
     */
    public static double toDegreesValue(double radians) {
        return 180.0d * radians / Math.PI;
    }

    /**
     * The inverse of the two conversions above: 90 gives Math.PI / 2, and 180 gives Math.PI.
     */
    public static double toRadians(double degrees) {
        return Math.PI * degrees / 180.0d;
    }

    /**
     * Scales by the display density and adds 0.5 before the int cast, which rounds non-negative
     * results to the nearest pixel. For example, 10.3 dip at density 2.0 gives 20.6 + 0.5 = 21.1,
     * so 21. The cast truncates toward zero, so a negative sum such as -14.5 becomes -14.
     */
    public static int dipToPx(Context context, float dipValue) {
        return (int) (context.getResources().getDisplayMetrics().density * dipValue + 0.5F);
    }

    /**
     * Rotates point around origin by the given degrees. Note that point is shifted
     * in place so that it becomes relative to origin.
     */
    public static Point rotatePoint(Point origin, Point point, float degrees) {
        point.x -= origin.x;
        point.y -= origin.y;
        double angle = 0.0d;
        Point result = new Point();
        // The distance of point from origin; the squares are computed in int before the square
        // root.
        double radius = Math.sqrt(point.x * point.x + point.y * point.y);
        // When point coincides with origin there is no angle to turn, so the origin object itself
        // is returned, not a copy.
        if (point.x != 0 || point.y != 0) {
            // The four branches measure the angle from the positive x axis toward positive y,
            // giving a value in [0, 2π). The first quadrant uses asin(y / r) directly; the later
            // quadrants add π/2, π or 3π/2 to the asin of the coordinate that grows away from that
            // axis. For example, (-3, 4) has r = 5 and takes the second branch: asin(3 / 5) ≈
            // 0.6435 plus π/2 gives ≈ 2.2143, about 126.87 degrees.
            if (point.x >= 0 && point.y >= 0) {
                angle = Math.asin(point.y / radius);
            } else if (point.x < 0 && point.y >= 0) {
                angle = Math.asin(Math.abs(point.x) / radius) + 1.5707963267948966d;
            } else if (point.x < 0 && point.y < 0) {
                angle = Math.asin(Math.abs(point.y) / radius) + Math.PI;
            } else if (point.x >= 0 && point.y < 0) {
                angle = Math.asin(point.x / radius) + 4.71238898038469d;
            }
            // The angle is turned into degrees so the degree offset can be added, then back into
            // radians for cos and sin.
            double radians = toRadians(toDegreesValue(angle) + degrees);
            // Math.round gives a long, which is narrowed to int; each call rounds to whole units,
            // so chained rotations accumulate rounding. For example, origin (5, 5), point (15, 5)
            // and 90 degrees: the point shifts to (10, 0) at angle 0, the new angle π/2 gives (0,
            // 10), and adding origin gives (5, 15).
            result.x = (int) Math.round(Math.cos(radians) * radius);
            result.y = (int) Math.round(Math.sin(radians) * radius);
            result.x += origin.x;
            result.y += origin.y;
            // Reassigning the parameter changes only the local variable, so the caller's origin
            // Point is untouched and the new Point is what gets returned.
            origin = result;
        }
        return origin;
    }

    /**
     * Declares the hook, taking a Message and two ints, that setCallBack accepts.
     */
    public interface ActionCallback {
        void onMessage(Message message, int arg1, int arg2);
    }

    static {
        // Runs once when the class loads, before any constructor or static helper call.
        fixHelper.fixfunc(new int[]{4481, 4482, 4483, 4484, 4485, 4486, 4487, 4488, 4489, 4490, 4491, 4492, 4493, 4494, 4495, 4496, 4497, 4498, 4499, 4500, 4501, 4502, 4503, 4504, 4505, 4506, 4507, 4508, 4509, 4510, 4511, 4512, 4513, 4514});
    }

    private native float computeDistance(float f, float f2, float f3, float f4);

    private native float getPointerDistance(MotionEvent motionEvent);

    private native void initView(Context context);

    public native Point computeIntersection(Point point, Point point2, Point point3, Point point4);

    public native int computeOffset(int i, int i2);

    public native int computeScaledSize(int i, int i2, int i3, int i4, boolean z);

    public native void setBounds(int i, int i2, int i3, int i4);

    public native void setBoundsScaled(int i, int i2, int i3, int i4, float f);

    public native void drawBitmapAt(Bitmap bitmap, Point point, float f, float f2);

    public native void drawBitmapRotated(Bitmap bitmap, Point point, float centerX, float scaleX, float scaleY);

    public native boolean isInsideBounds(float x, float y);

    public native void resetState();

    public native void setCPoint(Point point);

    public native void setCallBack(ActionCallback actionCallback);

    public native void startAnimation();

    public native void stopAnimation();

    public native void updateState();

    public native boolean applyMatrix(Matrix matrix, float f, float f2);

    public native void drawHighlight(Bitmap bitmap, Point point, float f, float f2);

    public native String formatDegrees(double degrees);

    public native void resetGesture();

    public native void drawShadow(Bitmap bitmap, Point point, float f, float f2);

    public native void release();

    @Override
    public native void setBackgroundDrawable(Drawable drawable);

    public native void setImageAlpBitmap(int i);

    @SuppressLint("NewApi")
    public native void setViewAlpht(float f);

    @Override
    protected native void onDraw(Canvas canvas);

    /**
     * Builds a view with no bitmap, so imageWidth, imageHeight and the bitmap fields keep their
     * defaults. maxSize is first reset to 0 with the other defaults and then set from the
     * argument, so the later assignment is the one that holds.
     */
    public HSuperImageView(Context context, int maxSize, int imageIndex) {
        super(context);
        this.startPoint = new PointF();
        this.angle = 0.0d;
        this.topLeft = new Point();
        this.topRight = new Point();
        this.bottomLeft = new Point();
        this.bottomRight = new Point();
        this.lastPoint = new PointF();
        this.endPoint = new PointF();
        this.isTouching = false;
        this.pivotPoint = new PointF();
        this.isScaled = false;
        this.matrix = new Matrix();
        this.inverseMatrix = new Matrix();
        this.tempMatrix = new Matrix();
        this.message = new Message();
        this.lastAction = -1;
        this.maxSize = 0;
        this.frameIndex = imageIndex;
        this.context = context;
        this.maxSize = maxSize;
        // Called after every field is assigned, so any field initView reads already holds the
        // constructor's value; the other constructors that call it keep the same order.
        initView(context);
    }

    /**
     * bitmap must be non-null because its size is read at once, and it becomes both frameBitmap
     * and currentBitmap. The startAngle argument is stored in offsetX and gravity in offsetY, so
     * passing 40 and 120 gives offsetX 40 and offsetY 120.
     */
    public HSuperImageView(Context context, int imageIndex, int startAngle, Bitmap bitmap, int gravity) {
        super(context);
        this.startPoint = new PointF();
        this.angle = 0.0d;
        this.topLeft = new Point();
        this.topRight = new Point();
        this.bottomLeft = new Point();
        this.bottomRight = new Point();
        this.lastPoint = new PointF();
        this.endPoint = new PointF();
        this.isTouching = false;
        this.pivotPoint = new PointF();
        this.isScaled = false;
        this.matrix = new Matrix();
        this.inverseMatrix = new Matrix();
        this.tempMatrix = new Matrix();
        this.message = new Message();
        this.lastAction = -1;
        this.maxSize = 0;
        this.frameIndex = imageIndex;
        this.context = context;
        this.imageWidth = bitmap.getWidth();
        this.imageHeight = bitmap.getHeight();
        this.offsetX = startAngle;
        this.offsetY = gravity;
        this.frameBitmap = bitmap;
        this.currentBitmap = this.frameBitmap;
        initView(context);
    }

    /**
     * These are the inflation constructors. They set only the defaults shared by all constructors
     * and make no initView call, and no bitmap, index or position field is filled.
     */
    public HSuperImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.startPoint = new PointF();
        this.angle = 0.0d;
        this.topLeft = new Point();
        this.topRight = new Point();
        this.bottomLeft = new Point();
        this.bottomRight = new Point();
        this.lastPoint = new PointF();
        this.endPoint = new PointF();
        this.isTouching = false;
        this.pivotPoint = new PointF();
        this.isScaled = false;
        this.matrix = new Matrix();
        this.inverseMatrix = new Matrix();
        this.tempMatrix = new Matrix();
        this.message = new Message();
        this.lastAction = -1;
        this.maxSize = 0;
    }

    /**
     * Sets the same defaults as the two-argument inflation constructor and passes defStyleAttr
     * through to View.
     */
    public HSuperImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.startPoint = new PointF();
        this.angle = 0.0d;
        this.topLeft = new Point();
        this.topRight = new Point();
        this.bottomLeft = new Point();
        this.bottomRight = new Point();
        this.lastPoint = new PointF();
        this.endPoint = new PointF();
        this.isTouching = false;
        this.pivotPoint = new PointF();
        this.isScaled = false;
        this.matrix = new Matrix();
        this.inverseMatrix = new Matrix();
        this.tempMatrix = new Matrix();
        this.message = new Message();
        this.lastAction = -1;
        this.maxSize = 0;
    }

    /**
     * frameBitmap must be non-null because its size is read, yet only currentBitmap is assigned,
     * so the frameBitmap field and imageWidth and imageHeight stay at their defaults. isVisible is
     * set to false, col goes to cellRow, and scrollY goes to the field of the same name.
     */
    public HSuperImageView(String tagText, Context context, int frameIndex, Bitmap frameBitmap, int scrollY, int col) {
        super(context);
        this.startPoint = new PointF();
        this.angle = 0.0d;
        this.topLeft = new Point();
        this.topRight = new Point();
        this.bottomLeft = new Point();
        this.bottomRight = new Point();
        this.lastPoint = new PointF();
        this.endPoint = new PointF();
        this.isTouching = false;
        this.pivotPoint = new PointF();
        this.isScaled = false;
        this.matrix = new Matrix();
        this.inverseMatrix = new Matrix();
        this.tempMatrix = new Matrix();
        this.message = new Message();
        this.lastAction = -1;
        this.maxSize = 0;
        this.tagText = tagText;
        this.context = context;
        this.frameIndex = frameIndex;
        this.isVisible = false;
        this.currentBitmap = frameBitmap;
        frameBitmap.getWidth();
        frameBitmap.getHeight();
        this.scrollY = scrollY;
        this.cellRow = col;
        initView(context);
    }

    /**
     * As the constructor below, without isLocked. Float positions are truncated toward zero (12.9
     * becomes 12). The scaleX and scaleY fields stay 0.
     */
    public HSuperImageView(String tagText, Context context, int frameIndex, Bitmap frameBitmap, int scrollY, int col, int frameId, float baseAlpha, float startX, float startY, float endX, float endY, boolean flipped, int layoutGravity) {
        super(context);
        this.startPoint = new PointF();
        this.angle = 0.0d;
        this.topLeft = new Point();
        this.topRight = new Point();
        this.bottomLeft = new Point();
        this.bottomRight = new Point();
        this.lastPoint = new PointF();
        this.endPoint = new PointF();
        this.isTouching = false;
        this.pivotPoint = new PointF();
        this.isScaled = false;
        this.matrix = new Matrix();
        this.inverseMatrix = new Matrix();
        this.tempMatrix = new Matrix();
        this.message = new Message();
        this.lastAction = -1;
        this.maxSize = 0;
        this.tagText = tagText;
        this.context = context;
        this.frameIndex = frameIndex;
        this.frameBitmap = frameBitmap;
        this.currentBitmap = this.frameBitmap;
        // frameBitmap must be non-null, because its size is read here.
        this.imageWidth = this.frameBitmap.getWidth();
        this.imageHeight = this.frameBitmap.getHeight();

        this.scrollY = scrollY;
        this.cellRow = col;
        this.cellCol = frameId;
        this.baseAlpha = baseAlpha;
        this.startX = (int) startX;
        this.startY = (int) startY;
        this.endX = (int) endX;
        this.endY = (int) endY;
        // flipped and layoutGravity are stored as given, and isLocked keeps its default of false.
        this.isFlipped = flipped;
        this.layoutGravity = layoutGravity;
        initView(context);
    }

    /**
     * isLocked is set only by this constructor; frameId goes to cellCol. Float positions are
     * truncated toward zero.
     */
    public HSuperImageView(String tagText, Context context, int frameIndex, Bitmap frameBitmap, int scrollY, int col, int frameId, float baseAlpha, float startX, float startY, float endX, float endY, boolean flipped, int layoutGravity, boolean isLocked) {
        super(context);
        this.startPoint = new PointF();
        this.angle = 0.0d;
        this.topLeft = new Point();
        this.topRight = new Point();
        this.bottomLeft = new Point();
        this.bottomRight = new Point();
        this.lastPoint = new PointF();
        this.endPoint = new PointF();
        this.isTouching = false;
        this.pivotPoint = new PointF();
        this.isScaled = false;
        this.matrix = new Matrix();
        this.inverseMatrix = new Matrix();
        this.tempMatrix = new Matrix();
        this.message = new Message();
        this.lastAction = -1;
        this.maxSize = 0;
        this.tagText = tagText;
        this.context = context;
        this.frameIndex = frameIndex;
        this.frameBitmap = frameBitmap;
        this.currentBitmap = this.frameBitmap;
        // The size comes from frameBitmap, which is also currentBitmap, so both start as the same
        // object; a null bitmap throws here.
        this.imageWidth = this.frameBitmap.getWidth();
        this.imageHeight = this.frameBitmap.getHeight();
        this.scrollY = scrollY;
        this.cellRow = col;
        this.cellCol = frameId;
        this.baseAlpha = baseAlpha;
        this.startX = (int) startX;
        this.startY = (int) startY;
        this.endX = (int) endX;
        this.endY = (int) endY;
        this.isFlipped = flipped;
        this.layoutGravity = layoutGravity;
        // Assigned just before initView, so any read of isLocked there sees the value passed in.
        this.isLocked = isLocked;
        initView(context);
    }
}
