package com.facebook;

/**
 * Stand-in for the Facebook SDK (not rebuilt; no Facebook here): the outcome of a sign-in or share.
 */
public interface FacebookCallback<R> {
    void onSuccess(R result);

    void onCancel();

    void onError(FacebookException error);
}
