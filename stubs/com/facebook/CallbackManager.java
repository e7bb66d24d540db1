package com.facebook;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK (not rebuilt; no Facebook here): takes the activity results that
 * the host forwards and hands them to the registered callbacks.
 */
public interface CallbackManager {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
