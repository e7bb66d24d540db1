/*
 * Persists one random UUID per variant string in a small text file, so later calls return the same
 * value. readUuidFile and writeUuidFile report failure as null or false instead of throwing, which
 * lets getOrCreateUuid move from one location to the next.
 */
package com.fenmevia.wecutfive.util;

import android.content.Context;
import android.os.Environment;

import com.ali.fixHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.UUID;

public class UuidHelper {
    public static final String BASE_PACKAGE = "com.fenmevia.wecut";

    static {
        fixHelper.fixfunc(new int[]{7915, 1});
    }

    // Reads the UUID from external storage, then internal storage, and creates one if neither holds a valid value.
    public static String getOrCreateUuid(Context context, String variant) {
        // The external directory itself ends in .uuid: variant com.x gives <external
        // storage>/Android/data/com.x.uuid/com.x.uuid.
        String sdcardBaseDir = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + variant + ".uuid";
        String internalUseBaseDir = context.getFilesDir().getPath() + "/uuid";
        String uuidFileName = variant + ".uuid";

        File uuidFileSdcard = new File(sdcardBaseDir, uuidFileName);
        File uuidFileInternal = new File(internalUseBaseDir, uuidFileName);

        String uuid = UuidHelper.readUuidFile(uuidFileSdcard);
        if (uuid == null) {
            uuid = UuidHelper.readUuidFile(uuidFileInternal);
        }

        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // The internal copy is written only when the external write fails, so a new id is
            // stored in one place; an id read from internal storage is never copied out.
            if (!UuidHelper.writeUuidFile(uuidFileSdcard, uuid)) {
                UuidHelper.writeUuidFile(uuidFileInternal, uuid);
            }
        }

        return uuid;
    }

    private static String readUuidFile(File file) {
        String uuid = null;

        if (file.exists()) {
            try {
                RandomAccessFile uuidFile = new RandomAccessFile(file, "r");
                // The whole file content becomes the string verbatim, so it is accepted only if
                // UUID.fromString parses it.
                byte[] bytes = new byte[(int) uuidFile.length()];
                uuidFile.readFully(bytes);
                uuidFile.close();

                uuid = new String(bytes);
            } catch (Exception err1) {

            }

            if (uuid != null) {
                try {
                    // The parsed UUID is discarded and the raw string is returned; a failed parse
                    // becomes null, so the caller tries the next source.
                    UUID.fromString(uuid);
                } catch (Exception err2) {
                    uuid = null;
                }
            }
        }

        return uuid;
    }

    private static boolean writeUuidFile(File file, String uuid) {
        boolean success = false;
        try {
            // Any failure, whether creating the directory, opening the file or writing it, ends in
            // the catch and returns false.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            FileOutputStream out = new FileOutputStream(file);
            out.write(uuid.getBytes());
            out.close();

            success = true;
        } catch (Exception err) {

        }

        return success;
    }

    public UuidHelper() {
    }
}
