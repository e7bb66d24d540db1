package com.facebook.share.model;

/**
 * Stand-in for the Facebook SDK (not rebuilt; no Facebook here): the base of shared content.
 */
public abstract class ShareContent<P extends ShareContent, E> {
}
