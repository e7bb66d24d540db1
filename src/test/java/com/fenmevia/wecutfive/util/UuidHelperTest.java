/*
 * Checks UuidHelper.getOrCreateUuid for the key "app" by writing its two copy files directly, one
 * on external storage and one in the app's files folder. Each test then compares the returned
 * value with what the files hold, read back through FileDownloaderZipTest.read. The cases cover a
 * first run, the order the copies are read in, invalid copies, and falling back to internal
 * storage when the external folder cannot be made.
 */
package com.fenmevia.wecutfive.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class UuidHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * For key "app" the external copy is expected at Android/data/app.uuid/app.uuid, so the key
     * names both the folder and the file.
     */
    private final File external = new File(Environment.getExternalStorageDirectory(), "Android/data/app.uuid/app.uuid");
    private final File internal = new File(context.getFilesDir(), "uuid/app.uuid");

    /**
     * Parent folders are made first because Files.write does not create them; the text is written
     * as is, with no newline added.
     */
    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
    }

    @Test
    public void createsOneUuidOnExternalStorageAndKeepsIt() throws Exception {
        String uuid = UuidHelper.getOrCreateUuid(context, "app");

        // Parsing and printing back only matches the canonical lowercase form with hyphens, so
        // this checks the format as well as validity.
        assertEquals(uuid, UUID.fromString(uuid).toString());
        assertEquals(uuid, FileDownloaderZipTest.read(external));
        assertFalse(internal.exists());
        assertEquals(uuid, UuidHelper.getOrCreateUuid(context, "app"));
    }

    @Test
    public void readsExternalFirstThenInternal() throws Exception {
        String first = UUID.randomUUID().toString();
        String second = UUID.randomUUID().toString();
        write(external, first);
        write(internal, second);
        // Both copies are valid and differ, so the external one wins.
        assertEquals(first, UuidHelper.getOrCreateUuid(context, "app"));

        // A trailing newline makes the external copy invalid.
        write(external, first + "\n");
        assertEquals(second, UuidHelper.getOrCreateUuid(context, "app"));
    }

    @Test
    public void invalidCopiesGiveANewUuid() throws Exception {
        write(external, "not a uuid");
        write(internal, "");

        String uuid = UuidHelper.getOrCreateUuid(context, "app");

        assertNotEquals("not a uuid", uuid);
        // The new value replaces the bad external copy.
        assertEquals(uuid, FileDownloaderZipTest.read(external));
    }

    @Test
    public void storesInternallyWhenExternalCannotBeWritten() throws Exception {
        // A file where the external folder should be stops the folder from being made.
        write(external.getParentFile(), "blocker");

        String uuid = UuidHelper.getOrCreateUuid(context, "app");

        // With the external folder blocked, the new value goes to the internal copy and is found
        // there again on the next call.
        assertEquals(uuid, FileDownloaderZipTest.read(internal));
        assertEquals(uuid, UuidHelper.getOrCreateUuid(context, "app"));
    }
}
