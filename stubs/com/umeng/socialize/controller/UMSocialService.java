package com.umeng.socialize.controller;

/**
 * Stand-in for Umeng social sharing's service (type only); its server is not reachable here.
 */
public interface UMSocialService {
}
