/*
 * Builds Android drawables and color state lists in code: shapes, pressed or selected state lists,
 * level lists, and layer, clip and inset drawables. Sizes given in dp are turned into pixels by
 * dpToPx. The display density is read from the first Context passed in and cached in a static
 * field for all later conversions. Resource-id overloads fetch each drawable through
 * Resources.getDrawable and then delegate to the array-based builders. Those builders take
 * parallel arrays, and each index array must be at least as long as the drawable or color array.
 */
package com.fenmevia.wecutfive.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.StateSet;
import android.view.View;

public class DrawableUtil {
    /**
     * A value of 0 means the density has not been read yet. Once set it is shared by dpToPx and
     * pxToDp and never read again.
     */
    private static float density;
    
    public static GradientDrawable createRoundRect(Context context, int color,
            float[] radii, float radius, int strokeColor, int strokeDPWidth) {
        return createShape(context, GradientDrawable.RECTANGLE, color, radii,
                radius, strokeColor, strokeDPWidth);
    }

    public static GradientDrawable createOval(Context context, int color,
            int strokeColor, int strokeDPWidth) {
        return createShape(context, GradientDrawable.OVAL, color, null, 0,
                strokeColor, strokeDPWidth);
    }

    /**
     * radii takes precedence and is passed through unconverted, as the eight values
     * GradientDrawable expects. radius is in dp, so 4 at density 2 becomes 8 px. A stroke is added
     * only for a positive width, also converted from dp.
     */
    public static GradientDrawable createShape(Context context, int shape,
            int color, float[] radii, float radius, int strokeColor,
            int strokeDPWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(color);
        if (radii != null) {
            drawable.setCornerRadii(radii);
        } else {
            drawable.setCornerRadius(dpToPx(context, radius));
        }
        if (strokeDPWidth > 0) {
            drawable.setStroke(dpToPx(context, strokeDPWidth), strokeColor);
        }
        return drawable;
    }

    public static StateListDrawable createPressedStateDrawable(Context context,
            int pressedId, int normalId) {
        return createPressedStateDrawable(context.getResources().getDrawable(
                pressedId), context.getResources().getDrawable(normalId));
    }

    public static StateListDrawable createPressedStateDrawable(
            Drawable pressed, Drawable normal) {
        return createStateListDrawable(
                new int[] { android.R.attr.state_pressed },
                new Drawable[] { pressed }, normal);
    }

    public static StateListDrawable createSelectedStateDrawable(
            Context context, int selectedId, int normalId) {
        return createSelectedStateDrawable(context.getResources().getDrawable(
                selectedId), context.getResources().getDrawable(normalId));
    }

    public static StateListDrawable createSelectedStateDrawable(
            Drawable selected, Drawable normal) {
        return createStateListDrawable(
                new int[] { android.R.attr.state_selected },
                new Drawable[] { selected }, normal);
    }

    /**
     * Each drawable is registered under a single-attribute state, so stateSets needs at least
     * drawables.length entries. The wildcard default goes last because StateListDrawable uses the
     * first matching entry, and a wildcard placed earlier would hide the others.
     */
    public static StateListDrawable createStateListDrawable(int[] stateSets,
            Drawable[] drawables, Drawable defaultDrawable) {
        StateListDrawable drawable = new StateListDrawable();
        int count = drawables.length;
        for (int i = 0; i < count; i++) {
            drawable.addState(new int[] { stateSets[i] }, drawables[i]);
        }
        // default
        drawable.addState(StateSet.WILD_CARD, defaultDrawable);
        return drawable;
    }

    public static ColorStateList createSelectedColorStateList(int selectedColor,
            int normalColor) {
        return createColorStateList(new int[] { android.R.attr.state_selected },
                new int[] { selectedColor }, normalColor);
    }

    /**
     * For n colors this builds n+1 rows, the last being the wildcard default. For example,
     * selected red with default gray gives states [[state_selected], []] and colors [red, gray].
     * ColorStateList also uses the first match, so the default must be last.
     */
    public static ColorStateList createColorStateList(int[] stateSets,
            int[] colors, int defaultColor) {
        int[][] states = new int[colors.length + 1][1];
        int[] colorSets = new int[colors.length + 1];
        for (int i = 0; i < colorSets.length - 1; i++) {
            states[i] = new int[] { stateSets[i] };
            colorSets[i] = colors[i];
        }
        // default
        states[colorSets.length - 1] = StateSet.WILD_CARD;
        colorSets[colorSets.length - 1] = defaultColor;
        return new ColorStateList(states, colorSets);
    }

    /**
     * Gives each drawable one level equal to its index. With three ids the levels are 0, 1 and 2,
     * so setLevel(1) shows the second drawable.
     */
    public static LevelListDrawable createLevelListDrawable(Context context,
            int[] drawableIds) {
        int[] minLevels = new int[drawableIds.length];
        int[] maxLevels = new int[drawableIds.length];
        for (int i = 0; i < minLevels.length; i++) {
            maxLevels[i] = minLevels[i] = i;
        }
        return createLevelListFromResources(context, drawableIds, minLevels,
                maxLevels);
    }

    public static LevelListDrawable createLevelListFromResources(
            Context context, int[] drawableIds, int[] minLevels, int[] maxLevels) {
        Drawable[] drawables = new Drawable[drawableIds.length];
        for (int i = 0; i < drawables.length; i++) {
            drawables[i] = context.getResources().getDrawable(drawableIds[i]);
        }
        return createLevelListDrawable(drawables, minLevels, maxLevels);
    }

    /**
     * Creates a LevelListDrawable from {@code drawables}, each with a level
     * range from {@code minLevels} to {@code maxLevels}.
     */
    public static LevelListDrawable createLevelListDrawable(
            Drawable[] drawables, int[] minLevels, int[] maxLevels) {
        LevelListDrawable levelList = new LevelListDrawable();
        int count = drawables.length;
        // minLevels and maxLevels are read by the same index, so both need at least
        // drawables.length entries.
        for (int i = 0; i < count; i++) {
            levelList.addLevel(minLevels[i], maxLevels[i], drawables[i]);
        }
        return levelList;
    }

    /**
     * insetPaddings[i] holds dp insets for layer i. A null array leaves all layers without insets,
     * and a null entry gives that layer zero insets.
     */
    public static LayerDrawable createLayerDrawable(Context context,
            Drawable[] layers, Rect[] insetPaddings) {
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        if (insetPaddings != null) {
            for (int i = 0, count = insetPaddings.length; i < count; i++) {
                Rect padding = insetPaddings[i];
                int left = 0;
                int top = 0;
                int right = 0;
                int bottom = 0;
                if (padding != null) {
                    left = dpToPx(context, padding.left);
                    top = dpToPx(context, padding.top);
                    right = dpToPx(context, padding.right);
                    bottom = dpToPx(context, padding.bottom);
                }
                layerDrawable.setLayerInset(i, left, top, right, bottom);
            }
        }
        return layerDrawable;
    }

    /**
     * @param gravity
     *            symbol constants Gravity.LEFT Gravity.RIGHT Gravity.TOP
     *            Gravity.BOTTOM
     * @param horizontal
     *            whether the drawable's level is based on its width
     */
    public static ClipDrawable createClipDrawable(Drawable drawable,
            int gravity, boolean horizontal) {
        // The visible part follows the drawable level, from 0 showing nothing up to 10000 showing
        // the whole drawable.
        int orientation = horizontal ? ClipDrawable.HORIZONTAL
                : ClipDrawable.VERTICAL;
        return new ClipDrawable(drawable, gravity, orientation);
    }

    /**
     * All four insets are given in dp and converted before the InsetDrawable is built.
     */
    public static InsetDrawable createInsetDrawable(Context context,
            Drawable drawable, int dpLeft, int dpTop, int dpRight, int dpBottom) {
        int left = dpToPx(context, dpLeft);
        int top = dpToPx(context, dpTop);
        int right = dpToPx(context, dpRight);
        int bottom = dpToPx(context, dpBottom);
        return new InsetDrawable(drawable, left, top, right, bottom);
    }

    public static BitmapDrawable emptyBitmapDrawable() {
        return null;
    }

    /**
     * View.setBackground exists only from API 16, so older releases use setBackgroundDrawable.
     */
    public static void setBackgroundCompat(View v, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            v.setBackground(drawable);
        } else {
            v.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Adding 0.5 before the cast rounds positive results to the nearest pixel, so 3 dp at density
     * 1.5 gives 4.5 + 0.5 = 5. For negative input the cast truncates toward zero.
     */
    public static int dpToPx(Context context, float dp) {
        if (density == 0) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return (int) (density * dp + 0.5f);
    }

    /**
     * Uses the same rounding in reverse, so 5 px at density 1.5 gives 3.33 + 0.5, which becomes 3.
     */
    public static int pxToDp(Context context, float px) {
        if (density == 0) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return (int) (px / density + 0.5f);
    }

    private DrawableUtil() {
    }
}
