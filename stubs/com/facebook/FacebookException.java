package com.facebook;

/**
 * Stand-in for the Facebook SDK (not rebuilt; no Facebook here): a failed sign-in or share.
 */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
