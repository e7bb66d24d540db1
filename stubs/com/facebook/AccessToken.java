package com.facebook;

import java.util.Date;

/**
 * Stand-in for the Facebook SDK (not rebuilt; no Facebook here): a sign-in token. No one can sign
 * in here, so there is no current token.
 */
public class AccessToken {
    private final String token;
    private final String userId;
    private final Date expires;

    public AccessToken(String token, String userId, Date expires) {
        this.token = token;
        this.userId = userId;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public Date getExpires() {
        return expires;
    }
}
