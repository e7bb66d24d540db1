package com.umeng.socialize.common;

import android.content.Context;

import java.util.Locale;

/**
 * Stand-in for Umeng social sharing: finds a resource of the app by its type and name; 0 when
 * there is none.
 */
public class ResourceHelper {
    public enum ResourceType {
        DRAWABLE
    }

    public static int getResourceId(Context context, ResourceType type, String name) {
        return context.getResources().getIdentifier(name, type.name().toLowerCase(Locale.ROOT), context.getPackageName());
    }
}
