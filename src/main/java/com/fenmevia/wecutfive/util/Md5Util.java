/*
 * Computes hex-encoded message digests of strings. digest and md5 hash text.getBytes(), which uses
 * the platform default charset, and encode the result with the lowercase HEX_DIGITS table. Both
 * return null for null text and wrap any lookup failure in a RuntimeException. md5LowerHex goes
 * through md5Bytes and toHexUpper instead, then lowercases, so the same bytes produce the same
 * 32-character string as md5.
 */
package com.fenmevia.wecutfive.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;


public class Md5Util {
    
    public static String appName = "wecut";
    public static String secret = "YOUR_SECRET";

    private static final String ALGORITHM = "MD5";
    private static final char[] HEX_DIGITS = new char[] { '0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    public static String digest(String algorithm, String text) {
        String result = null;
        if (text == null) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(text.getBytes());
            result = toHex(md.digest());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    public static String md5(String text) {
        String result = null;
        if (text == null) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance(ALGORITHM);
            md.update(text.getBytes());
            result = toHex(md.digest());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }
    
    public static String md5LowerHex(String text){
        return toHexUpper(md5Bytes(text.getBytes())).toLowerCase();
    }
    
    /**
     * Masking with 0xFF removes sign extension, so byte -1 becomes 255 and then "ff". Single-digit
     * results are padded, so 0x0A becomes "a", then "0a", then "0A".
     */
    public static String toHexUpper(byte[] data){
        StringBuffer sb = new StringBuffer(data.length);
        for (int i=0; i < data.length; i++){
            String hex = Integer.toHexString(0xFF & data[i]);
            if (hex.length() < 2)
                sb.append(0);
            sb.append(hex);
        }
        return sb.toString().toUpperCase();
    }
    
    public static byte[] md5Bytes(byte[] data){
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
        }
        md.update(data);
        return md.digest();
    }

    /**
     * Writes the high nibble first, then the low one. Byte 0xAB (-85) gives (-85 >> 4) & 0x0f =
     * 10, which is 'a', then 0x0b, which is 'b'.
     */
    private static String toHex(byte[] data) {
        int l = data.length;
        StringBuilder hexString = new StringBuilder(l * 2);
        for (int i = 0; i < l; i++) {
            hexString.append(HEX_DIGITS[(data[i] >> 4) & 0x0f]);
            hexString.append(HEX_DIGITS[data[i] & 0x0f]);
        }
        return new String(hexString);
    }
    
    public static void main(String[] args) {
    }
}
