/*
 * Builds each folder path as one string when the class is first loaded, joining the external
 * storage root, the fixed "/wecut" folder and a sub-path. Nothing here creates the folders or
 * checks that storage is mounted.
 */
package com.fenmevia.wecutfive.config;

import android.os.Environment;

/**
 * The app's folders under its own folder on external storage. Callers append "/name".
 */
public class AppConstants {
    /**
     * Read once during static initialisation, so a later change of the storage root is not picked
     * up. With a root of /sdcard, BG_NEW_DIR becomes /sdcard/wecut/bg/new, with no trailing slash.
     */
    private static final String APP_DIR = Environment.getExternalStorageDirectory().getPath() + "/wecut";

    public static final String BG_UPDATE_DIR = APP_DIR + "/bg/update";
    public static final String BG_NEW_DIR = APP_DIR + "/bg/new";
    public static final String BG_MINE_DIR = APP_DIR + "/bg/mine";
    public static final String STICKER_UPDATE_DIR = APP_DIR + "/sticker/update";
    public static final String STICKER_MINE_DIR = APP_DIR + "/sticker/mine";
    public static final String STICKER_PHOTO_DIR = APP_DIR + "/sticker/photo";
    public static final String OTHER_PHOTO_DIR = APP_DIR + "/photo/other";
    public static final String MY_PHOTO_DIR = APP_DIR + "/photo/mine";
    public static final String TEMP_PHOTO_DIR = APP_DIR + "/temp/photo";
    public static final String TEMP_FILE_DIR = APP_DIR + "/temp/file";
}
