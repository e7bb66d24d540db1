package com.facebook.login;

/**
 * Stand-in for the Facebook SDK (not rebuilt; no Facebook here): how sign-in is attempted.
 */
public enum LoginBehavior {
    SSO_WITH_FALLBACK
}
