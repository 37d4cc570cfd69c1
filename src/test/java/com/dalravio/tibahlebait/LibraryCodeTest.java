/*
 * Exercises the app's c.x.b_2 against an Android Parcel and the static methods s, e and C of
 * d.c.a.a.a with colour, corner and system-property inputs. The property cases share parse, which
 * sets test.property before each call, and refused, which passes only on IllegalStateException.
 */
package com.dalravio.tibahlebait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Color;
import android.os.Parcel;

import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

import c.x.b_2;
import d.c.a.a.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The library code kept in the app: the parcel field writer/reader and the helpers of d.c.a.a.a.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryCodeTest {

    @Test
    public void parcelFieldsAreWrittenThenFoundById() {
        Parcel parcel = Parcel.obtain();
        b_2 out = new b_2(parcel);
        out.p(1);
        out.t(42);
        out.p(3);
        out.v("three");
        out.p(5);
        out.r(null);
        out.a();
        // Rewinds the shared Parcel so the second b_2 starts at its first byte.
        parcel.setDataPosition(0);
        b_2 in = new b_2(parcel);
        assertTrue(in.i(3));
        assertEquals("three", in.n());
        assertTrue(in.i(5));
        assertNull(in.g());
        assertFalse(in.i(4));
    }

    @Test
    public void helpersBlendColoursAndPickCorners() {
        // 0xFF7F7F7F is opaque with 127 in each colour channel, half of 255 rounded down.
        assertEquals(0xFF7F7F7F, a.s(Color.WHITE, Color.BLACK, 0.5f));
        assertTrue(a.e(1) instanceof CutCornerTreatment);
        assertTrue(a.e(7) instanceof RoundedCornerTreatment);
    }

    private static long parse(String value, long min, long max) {
        System.setProperty("test.property", value);
        return a.C("test.property", 0, min, max);
    }

    private static void refused(String value, long min, long max) {
        try {
            parse(value, min, max);
            // Reached only when nothing was thrown; its AssertionError is not caught below, and
            // its message names the value.
            fail(value);
        } catch (IllegalStateException expected) {
            // refused
        }
    }

    @Test
    public void systemPropertyParserSignsOverflowAndRange() {
        // With the property cleared, 7, the default argument, is the expected result.
        System.clearProperty("test.property");
        assertEquals(7, a.C("test.property", 7, 0, 10));
        assertEquals(5, parse("+5", -10, 10));
        assertEquals(-5, parse("-5", -10, 10));
        refused("-", -10, 10);
        refused("5x", -10, 10);
        assertEquals(Long.MAX_VALUE, parse("9223372036854775807", Long.MIN_VALUE, Long.MAX_VALUE));
        assertEquals(Long.MIN_VALUE, parse("-9223372036854775808", Long.MIN_VALUE, Long.MAX_VALUE));
        // One more than Long.MAX_VALUE, so it fits in no long.
        refused("9223372036854775808", Long.MIN_VALUE, Long.MAX_VALUE);
        assertEquals(10, parse("10", 0, 10));
        refused("11", 0, 10);
        refused("-1", 0, 10);
    }
}
