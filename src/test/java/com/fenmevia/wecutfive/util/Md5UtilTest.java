/*
 * Checks Md5Util against fixed digests of "abc": lowercase hex from text, raw digest bytes with
 * uppercase hex, and how null text and an unknown algorithm name are handled.
 */
package com.fenmevia.wecutfive.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class Md5UtilTest {
    private static final String MD5_OF_ABC = "900150983cd24fb0d6963f7d28e17f72";

    @Test
    public void hashesTextToLowercaseHex() {
        assertEquals(MD5_OF_ABC, Md5Util.md5("abc"));
        // digest accepts any algorithm name MessageDigest knows. SHA-1 gives 40 hex digits for its
        // 20 bytes.
        assertEquals(MD5_OF_ABC, Md5Util.digest("MD5", "abc"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", Md5Util.digest("SHA-1", "abc"));
        assertEquals(MD5_OF_ABC, Md5Util.md5LowerHex("abc"));
    }

    @Test
    public void bytesAndUppercaseHex() {
        byte[] digest = Md5Util.md5Bytes("abc".getBytes());
        assertEquals(16, digest.length);
        assertEquals(MD5_OF_ABC.toUpperCase(), Md5Util.toHexUpper(digest));
        // Single-digit bytes keep their leading zero, and negative bytes are not sign-extended.
        assertEquals("000AFF80", Md5Util.toHexUpper(new byte[]{0, 10, -1, -128}));
        // An empty array and the bytes of an empty string must hash to the same digest.
        assertArrayEquals(Md5Util.md5Bytes(new byte[0]), Md5Util.md5Bytes("".getBytes()));
    }

    @Test
    public void nullTextAndUnknownAlgorithm() {
        // md5 and digest return null for null text, while md5LowerHex throws NullPointerException.
        assertNull(Md5Util.md5(null));
        assertNull(Md5Util.digest("MD5", null));
        try {
            Md5Util.md5LowerHex(null);
            fail();
        } catch (NullPointerException expected) {
        }
        try {
            // An unknown name comes out as an unchecked exception whose cause is
            // NoSuchAlgorithmException.
            Md5Util.digest("NO-SUCH", "abc");
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getCause() instanceof java.security.NoSuchAlgorithmException);
        }
    }
}
