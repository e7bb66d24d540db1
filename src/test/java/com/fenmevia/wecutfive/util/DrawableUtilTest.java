/*
 * Tests DrawableUtil's builders for shapes, state lists, color state lists, level lists, layers,
 * insets and clips, plus its dp/px conversions. Under the xhdpi qualifier every dp argument comes
 * out doubled in pixels. Native graphics mode lets the pixel helper draw a drawable into a real
 * bitmap, so the tests check both the getters and the drawn result. Resource drawables are
 * identified by the color at the centre of their drawn image.
 */
package com.fenmevia.wecutfive.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;

import com.fenmevia.wecutfive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** At xhdpi one dp is two pixels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawableUtilTest {
    /**
     * Single-state sets passed to setState and getColorForState.
     */
    private static final int[] PRESSED = {android.R.attr.state_pressed};
    private static final int[] SELECTED = {android.R.attr.state_selected};
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Bounds are set before drawing because a drawable with empty bounds draws nothing; the result
     * is an ARGB int, 0 where nothing was painted.
     */
    private static int pixel(Drawable drawable, int width, int height, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void shapesTakeDpRadiiAndStrokes() {
        // A radius of 4dp becomes 8px and a stroke of 2dp becomes 4px, so x 1 and 3 fall in the
        // blue stroke and x 5 in the red fill.
        GradientDrawable round = DrawableUtil.createRoundRect(context, Color.RED, null, 4, Color.BLUE, 2);
        assertEquals(GradientDrawable.RECTANGLE, round.getShape());
        assertEquals(8f, round.getCornerRadius(), 0f);
        assertEquals(Color.RED, round.getColor().getDefaultColor());
        assertEquals(Color.RED, pixel(round, 40, 40, 20, 20));
        assertEquals(Color.BLUE, pixel(round, 40, 40, 1, 20));
        assertEquals(Color.BLUE, pixel(round, 40, 40, 3, 20));
        assertEquals(Color.RED, pixel(round, 40, 40, 5, 20));
        // The corner pixel stays clear because the 8px rounding cuts it off.
        assertEquals(0, pixel(round, 40, 40, 0, 0));

        float[] radii = {1, 1, 2, 2, 3, 3, 4, 4};
        // When a radii array is given, the single radius 99 is not used and the array comes back
        // with the same values unscaled; a stroke width of 0 draws no stroke, so x 1 is fill.
        GradientDrawable square = DrawableUtil.createRoundRect(context, Color.RED, radii, 99, Color.BLUE, 0);
        assertArrayEquals(radii, square.getCornerRadii(), 0f);
        assertEquals(Color.RED, pixel(square, 40, 40, 1, 20));

        GradientDrawable oval = DrawableUtil.createOval(context, Color.GREEN, Color.BLUE, 1);
        assertEquals(GradientDrawable.OVAL, oval.getShape());
        assertEquals(Color.GREEN, pixel(oval, 40, 40, 20, 20));
        // The oval leaves the bounding box's corner at (2,2) unpainted.
        assertEquals(0, pixel(oval, 40, 40, 2, 2));
    }

    @Test
    public void stateListsPutTheDefaultLast() {
        StateListDrawable pressed = DrawableUtil.createPressedStateDrawable(context, R.drawable.umeng_socialize_facebook,
                R.drawable.umeng_socialize_facebook_off);
        // A state list takes the first entry that matches, so the empty default set must come
        // after the pressed one or it would always win.
        assertEquals(2, pressed.getStateCount());
        assertArrayEquals(PRESSED, pressed.getStateSet(0));
        assertArrayEquals(new int[0], pressed.getStateSet(1));
        pressed.setState(PRESSED);
        assertEquals(Color.rgb(0x3B, 0x59, 0x98), pixel(pressed.getCurrent(), 48, 48, 24, 24));
        pressed.setState(new int[0]);
        assertEquals(Color.rgb(0x9E, 0x9E, 0x9E), pixel(pressed.getCurrent(), 48, 48, 24, 24));

        Drawable on = new ColorDrawable(Color.RED);
        Drawable off = new ColorDrawable(Color.GRAY);
        StateListDrawable selected = DrawableUtil.createSelectedStateDrawable(on, off);
        selected.setState(SELECTED);
        assertSame(on, selected.getCurrent());
        selected.setState(PRESSED);
        // PRESSED does not include selected, so the off drawable is shown.
        assertSame(off, selected.getCurrent());
        // The resource-id overload also builds two entries, even when both ids are the same.
        assertEquals(2, DrawableUtil.createSelectedStateDrawable(context, R.drawable.app_icon, R.drawable.app_icon)
                .getStateCount());
    }

    @Test
    public void colorStateListsPutTheDefaultLast() {
        ColorStateList selected = DrawableUtil.createSelectedColorStateList(Color.RED, Color.GRAY);
        assertEquals(Color.RED, selected.getColorForState(SELECTED, 0));
        // PRESSED does not match the selected entry and falls through to the gray default.
        assertEquals(Color.GRAY, selected.getColorForState(PRESSED, 0));

        // States and colors are paired by index, and the default is added last under an empty set.
        ColorStateList two = DrawableUtil.createColorStateList(
                new int[]{android.R.attr.state_pressed, android.R.attr.state_selected},
                new int[]{Color.RED, Color.GREEN}, Color.BLUE);
        assertEquals(Color.GREEN, two.getColorForState(SELECTED, 0));
        // With both states present the first pair listed, pressed, wins because entries are
        // matched in order.
        assertEquals(Color.RED, two.getColorForState(
                new int[]{android.R.attr.state_selected, android.R.attr.state_pressed}, 0));
        assertEquals(Color.BLUE, two.getColorForState(new int[0], 0));
    }

    @Test
    public void levelListsShowOneDrawableALevel() {
        LevelListDrawable levels = DrawableUtil.createLevelListDrawable(context,
                new int[]{R.drawable.app_icon, R.drawable.umeng_socialize_facebook, R.drawable.umeng_socialize_facebook_off});
        // Each resource's position in the array is its level.
        levels.setLevel(1);
        assertEquals(Color.rgb(0x3B, 0x59, 0x98), pixel(levels, 48, 48, 24, 24));
        levels.setLevel(2);
        assertEquals(Color.rgb(0x9E, 0x9E, 0x9E), pixel(levels, 48, 48, 24, 24));
        levels.setLevel(0);
        assertEquals(Color.rgb(0xF5, 0x7C, 0x00), pixel(levels, 48, 48, 24, 24));
        levels.setLevel(3);
        // Level 3 is past the last entry, so nothing is shown.
        assertNull(levels.getCurrent());

        Drawable low = new ColorDrawable(Color.RED);
        Drawable high = new ColorDrawable(Color.BLUE);
        // Ranges are inclusive: low covers 0 to 10 and high covers 11 to 20, so level 10 still
        // shows low.
        LevelListDrawable ranges = DrawableUtil.createLevelListDrawable(new Drawable[]{low, high},
                new int[]{0, 11}, new int[]{10, 20});
        ranges.setLevel(10);
        assertSame(low, ranges.getCurrent());
        ranges.setLevel(15);
        assertSame(high, ranges.getCurrent());
    }

    @Test
    public void layersAndInsetsAreInDp() {
        LayerDrawable layers = DrawableUtil.createLayerDrawable(context,
                new Drawable[]{new ColorDrawable(Color.RED), new ColorDrawable(Color.BLUE)},
                new Rect[]{null, new Rect(1, 2, 3, 4)});
        assertEquals(0, layers.getLayerInsetLeft(0));
        assertEquals(2, layers.getLayerInsetLeft(1));
        assertEquals(4, layers.getLayerInsetTop(1));
        assertEquals(6, layers.getLayerInsetRight(1));
        assertEquals(8, layers.getLayerInsetBottom(1));
        // x 1 lies inside the blue layer's 2px left inset, so the red layer below shows through.
        assertEquals(Color.RED, pixel(layers, 40, 40, 1, 20));
        assertEquals(Color.BLUE, pixel(layers, 40, 40, 20, 20));
        // A null insets array is accepted and still adds every layer.
        assertEquals(1, DrawableUtil.createLayerDrawable(context, new Drawable[]{new ColorDrawable()}, null)
                .getNumberOfLayers());

        InsetDrawable inset = DrawableUtil.createInsetDrawable(context, new ColorDrawable(Color.RED), 1, 2, 3, 4);
        Rect padding = new Rect();
        inset.getPadding(padding);
        // The inset's dp values come back doubled as padding.
        assertEquals(new Rect(2, 4, 6, 8), padding);
    }

    @Test
    public void clipsFollowGravityAndOrientation() {
        // Level 5000 is half of the 10000 maximum. Gravity.LEFT with true keeps the left half of a
        // 20px-wide drawable, so x 2 is painted and x 17 is not.
        Drawable across = DrawableUtil.createClipDrawable(new ColorDrawable(Color.RED), Gravity.LEFT, true);
        across.setLevel(5000);
        assertEquals(Color.RED, pixel(across, 20, 10, 2, 5));
        assertEquals(0, pixel(across, 20, 10, 17, 5));

        // false clips vertically, and Gravity.BOTTOM keeps the lower half, so y 17 is painted and
        // y 2 is not.
        Drawable up = DrawableUtil.createClipDrawable(new ColorDrawable(Color.RED), Gravity.BOTTOM, false);
        up.setLevel(5000);
        assertEquals(Color.RED, pixel(up, 10, 20, 5, 17));
        assertEquals(0, pixel(up, 10, 20, 5, 2));
    }

    @Test
    public void backgroundsAndUnits() {
        View view = new View(context);
        Drawable background = new ColorDrawable(Color.RED);
        DrawableUtil.setBackgroundCompat(view, background);
        assertSame(background, view.getBackground());

        // Results round to the nearest pixel with halves going up: 1.3dp gives 2.6 and then 3, 5px
        // gives 2.5 and then 3, and 7px gives 3.5 and then 4.
        assertEquals(6, DrawableUtil.dpToPx(context, 3));
        assertEquals(3, DrawableUtil.dpToPx(context, 1.3f));
        assertEquals(3, DrawableUtil.pxToDp(context, 5));
        assertEquals(2, DrawableUtil.pxToDp(context, 4));
        assertEquals(4, DrawableUtil.pxToDp(context, 7));
    }
}
