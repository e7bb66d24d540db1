/*
 * Tests that ApkPacker.ApkMd5Holder.getApkMd5 returns the channel text that ChannelWriter appends
 * to the installed apk, and keeps its first answer in the static field sApkMd5 for all later
 * calls. Each test clears that field first, then points the live ApplicationInfo at apks built in
 * a temporary folder.
 */
package com.fenmevia.wecutfive.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ApkMd5HolderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The application's own info object, so changing its paths here changes what the holder reads.
     */
    private final ApplicationInfo info = context.getApplicationInfo();

    @Before
    public void forgetTheKeptAnswer() throws Exception {
        // Without this reset, the answer kept by one test would leak into the next.
        Field kept = ApkPacker.ApkMd5Holder.class.getDeclaredField("sApkMd5");
        kept.setAccessible(true);
        kept.set(null, null);
    }

    /**
     * Builds a minimal zip with one empty classes.dex entry, then writes a copy with the given
     * channel appended to name.apk.
     */
    private File packed(String name, String channel) throws Exception {
        File source = tmp.newFile(name + ".zip");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(source));
        zip.putNextEntry(new ZipEntry("classes.dex"));
        zip.closeEntry();
        zip.close();
        File apk = new File(tmp.getRoot(), name + ".apk");
        ApkPacker.ChannelWriter.writeDataToApk(source, apk, channel, false);
        return apk;
    }

    @Test
    public void readsTheChannelOfTheInstalledApkOnce() throws Exception {
        info.publicSourceDir = packed("first", "hw001").getPath();

        assertEquals("hw001", ApkPacker.ApkMd5Holder.getApkMd5(context));

        info.publicSourceDir = packed("second", "mi002").getPath();
        // The second apk's mi002 is ignored, because the first answer is kept.
        assertEquals("hw001", ApkPacker.ApkMd5Holder.getApkMd5(context));
    }

    @Test
    public void fallsBackToSourceDir() throws Exception {
        info.publicSourceDir = null;
        // With publicSourceDir null, the holder reads sourceDir instead.
        info.sourceDir = packed("installed", "mi002").getPath();

        assertEquals("mi002", ApkPacker.ApkMd5Holder.getApkMd5(context));
    }

    @Test
    public void anApkWithoutAChannelGivesEmptyTextForGood() throws Exception {
        // An empty file, not even a zip, gives empty text without an exception. That empty answer
        // is kept too, as the later packed apk shows.
        File plain = tmp.newFile("plain.apk");
        info.publicSourceDir = plain.getPath();
        assertEquals("", ApkPacker.ApkMd5Holder.getApkMd5(context));

        info.publicSourceDir = packed("later", "hw001").getPath();
        assertEquals("", ApkPacker.ApkMd5Holder.getApkMd5(context));
    }
}
