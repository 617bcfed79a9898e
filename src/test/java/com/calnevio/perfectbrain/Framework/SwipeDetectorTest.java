/*
 * Checks detectSwipe, whose arguments run x start, x end, y start, y end.
 */
package com.calnevio.perfectbrain.Framework;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SwipeDetectorTest {

    @Test
    public void theLongerAxisDecidesTiesAreVerticalAndAStillPointRepeatsTheLastDirection() {
        SwipeDetector detector = new SwipeDetector();
        assertEquals("top", detector.detectSwipe(5, 5, 5, 5));
        // For example, x moves 10 left and y moves 3 down; the longer x movement wins, giving
        // "left".
        assertEquals("left", detector.detectSwipe(10, 0, 0, 3));
        assertEquals("right", detector.detectSwipe(0, 10, 3, 0));
        assertEquals("down", detector.detectSwipe(0, 3, 0, 10));
        assertEquals("top", detector.detectSwipe(3, 0, 10, 0));
        assertEquals("down", detector.detectSwipe(0, 5, 0, 5));
        assertEquals("down", detector.detectSwipe(1, 1, 1, 1));
    }
}
