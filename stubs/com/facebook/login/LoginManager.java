package com.facebook.login;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK (not rebuilt; no Facebook here): sign-in. No one can sign in here,
 * so every attempt answers the registered callback's onError.
 */
public class LoginManager {
    private static final int LOGIN_REQUEST_CODE = 64206;
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the Facebook SDK, this stub ignores the audience and login behaviour, and its logOut
     * clears no current token or profile.
     */
    public void setDefaultAudience(DefaultAudience audience) {
    }

    public void setLoginBehavior(LoginBehavior behavior) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, callback);
    }

    public void logOut() {
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        refuseLogin();
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        refuseLogin();
    }

    private void refuseLogin() {
        if (callback != null) {
            callback.onError(new FacebookException("no Facebook sign-in is possible here"));
        }
    }
}
