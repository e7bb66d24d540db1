/*
 * Checks the static geometry helpers of HSuperImageView: turning a point about an origin, angle
 * conversions and dip-to-pixel sizing. The hdpi qualifier gives a density of 1.5, which the pixel
 * checks depend on.
 */
package com.fenmevia.wecutfive.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class HSuperImageViewTest {
    private static final Point ORIGIN = new Point(10, 10);

    /**
     * Passes a fresh copy of ORIGIN each time and gives the point as an offset from (10, 10), so
     * each expected result reads as the origin plus the turned offset.
     */
    private static Point rotate(int x, int y, float degrees) {
        return HSuperImageView.rotatePoint(new Point(ORIGIN), new Point(ORIGIN.x + x, ORIGIN.y + y), degrees);
    }

    @Test
    public void rotatesInEveryQuadrant() {
        // Turning by nothing must give the point back, whichever quadrant its angle is built in.
        assertEquals(new Point(13, 14), rotate(3, 4, 0));
        assertEquals(new Point(7, 14), rotate(-3, 4, 0));
        assertEquals(new Point(7, 6), rotate(-3, -4, 0));
        assertEquals(new Point(13, 6), rotate(3, -4, 0));
        // Positive degrees turn +x toward +y: offset (10, 0) becomes (0, 10), giving (10, 20).
        assertEquals(new Point(10, 20), rotate(10, 0, 90));
        assertEquals(new Point(6, 13), rotate(3, 4, 90));
        assertEquals(new Point(20, 20), rotate(10, -10, 90));
        // Offset (-10, 10) turned 45 degrees ends near (-14.14, 0), giving an x of -4, so results
        // may go negative.
        assertEquals(new Point(-4, 10), rotate(-10, 10, 45));
        assertEquals(new Point(13, 14), rotate(-3, -4, 180));
    }

    @Test
    public void thePointIsShiftedAndTheOriginKeptAtTheOrigin() {
        Point origin = new Point(ORIGIN);
        Point point = new Point(13, 14);
        // When the point differs from the origin, a new Point is returned and the argument is left
        // holding its offset, (13, 14) minus (10, 10).
        assertNotSame(origin, HSuperImageView.rotatePoint(origin, point, 30));
        assertEquals(new Point(3, 4), point);

        Point same = new Point(ORIGIN);
        // When the point equals the origin, the origin object itself comes back and the argument
        // becomes (0, 0).
        assertSame(origin, HSuperImageView.rotatePoint(origin, same, 30));
        assertEquals(new Point(0, 0), same);
    }

    @Test
    public void angleAndUnitHelpers() {
        assertEquals(90.0, HSuperImageView.radiansToDegrees(Math.PI / 2), 1e-9);
        assertEquals(180.0, HSuperImageView.toDegreesValue(Math.PI), 1e-9);
        assertEquals(Math.PI, HSuperImageView.toRadians(180), 1e-12);
        assertEquals(15, HSuperImageView.dipToPx(RuntimeEnvironment.getApplication(), 10));
        // 3 dip at density 1.5 is 4.5 px and gives 5, so the half is kept, where truncation would
        // give 4.
        assertEquals(5, HSuperImageView.dipToPx(RuntimeEnvironment.getApplication(), 3));
    }
}
