package com.umeng.socialize.exception;

/**
 * Stand-in for Umeng social sharing: a failed sign-in or share.
 */
public class SocializeException extends Exception {
    public SocializeException(String message) {
        super(message);
    }
}
