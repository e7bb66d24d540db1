/*
 * Tests FileDownloader's zip helpers: extracting into app folders, extracting into a given folder
 * while refusing entries that escape it, building archives from a file or a folder, and listing
 * and opening entries. Archives are built in memory by zipOf and written into the temporary
 * folder. The static helpers deleteTree, zipOf and read are shared with the other FileDownloader
 * and ImageProcessor tests.
 */
package com.fenmevia.wecutfive.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenmevia.wecutfive.config.AppConstants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderZipTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void clearAppFolders() throws IOException {
        // The app folders are not under the temporary folder, so they are cleared before each test
        // to keep extracted files from leaking between tests.
        deleteTree(new File(AppConstants.BG_NEW_DIR).getParentFile().getParentFile());
    }

    /**
     * Deletes depth first, children before their folder, since a folder that still has contents
     * cannot be deleted. A plain file or a missing path has null children and is simply deleted.
     */
    static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** Entries ending in "/" are folders; the others hold their own name as text. */
    static byte[] zipOf(String... entries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        // Entries are written in the order given, and folder entries get no data, so the caller
        // decides whether a folder entry comes before its files.
        for (String entry : entries) {
            zip.putNextEntry(new ZipEntry(entry));
            if (!entry.endsWith("/")) {
                zip.write(entry.getBytes(StandardCharsets.UTF_8));
            }
            zip.closeEntry();
        }
        zip.close();
        return bytes.toByteArray();
    }

    private File zipFileOf(String name, String... entries) throws IOException {
        File zip = new File(tmp.getRoot(), name);
        Files.write(zip.toPath(), zipOf(entries));
        return zip;
    }

    /**
     * Decodes as UTF-8 to match the bytes that zipOf writes.
     */
    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Names are sorted so the assertions do not depend on the order the zip writer used.
     */
    private static List<String> entryNames(File zip) throws IOException {
        List<String> names = new ArrayList<String>();
        ZipFile file = new ZipFile(zip);
        for (Enumeration<? extends ZipEntry> e = file.entries(); e.hasMoreElements(); ) {
            names.add(e.nextElement().getName());
        }
        file.close();
        Collections.sort(names);
        return names;
    }

    @Test
    public void unzipWithFlagPutsStickersAndBackgroundsInTheirFolders() throws Exception {
        File zip = zipFileOf("cat.zip", "sub/", "sub/a.png", "b.png");

        // Both calls extract the same archive, once into the sticker folder and once into the
        // background folder, each into a folder named from the prefix, 2341 and the zip base name.
        FileDownloader.unzipWithFlag(zip.getPath(), "pack", true);
        FileDownloader.unzipWithFlag(zip.getPath(), "pack", false);

        File sticker = new File(AppConstants.STICKER_UPDATE_DIR, "pack2341cat");
        assertEquals("sub/a.png", read(new File(sticker, "sub/a.png")));
        assertEquals("b.png", read(new File(sticker, "b.png")));
        assertEquals("b.png", read(new File(AppConstants.BG_NEW_DIR, "pack2341cat/b.png")));
    }

    @Test
    public void unzipAndGetDirExtractsUnderOtherPhotos() throws Exception {
        File zip = zipFileOf("cat.zip", "otherwecutphoto1.png", "meta.json");

        // The archive is extracted under OTHER_PHOTO_DIR into pre2341cat, and that folder's path
        // is returned with no trailing slash.
        String dir = FileDownloader.unzipAndGetDir(zip.getPath(), "pre");

        assertEquals(AppConstants.OTHER_PHOTO_DIR + "/pre2341cat", dir);
        assertEquals("meta.json", read(new File(dir, "meta.json")));
    }

    @Test
    public void unzipToRefusesEntriesOutsideTheTarget() throws Exception {
        File target = tmp.newFolder("target");
        FileDownloader.unzipTo(zipFileOf("ok.zip", "d/", "d/a.txt", "b.txt").getPath(), target.getPath());
        assertEquals("d/a.txt", read(new File(target, "d/a.txt")));
        assertEquals("b.txt", read(new File(target, "b.txt")));
        // A zip without folder entries, as zipFile writes one.
        FileDownloader.unzipTo(zipFileOf("flat.zip", "e/f/c.txt").getPath(), target.getPath());
        // The parent folders e and f have to be created from the file entry's own path.
        assertEquals("e/f/c.txt", read(new File(target, "e/f/c.txt")));

        // Each name resolves outside target. The second one shares target's text as a prefix,
        // because .../targetx starts with .../target, so the check must compare whole path
        // segments. The third escapes only after its d/ step is undone.
        for (String evil : new String[]{"../evil.txt", "../targetx/evil.txt", "d/../../evil.txt"}) {
            try {
                FileDownloader.unzipTo(zipFileOf("evil.zip", evil).getPath(), target.getPath());
                fail(evil);
            } catch (IOException expected) {
                // The refusal comes as an IOException carrying this message.
                assertTrue(expected.getMessage().contains("outside target directory"));
            }
        }
        // A refused entry writes nothing into the parent folder.
        assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
    }

    @Test
    public void zipFileKeepsTheSourceNameAndEmptyFolders() throws Exception {
        File source = tmp.newFolder("b");
        Files.write(new File(source, "x.txt").toPath(), "x".getBytes());
        new File(source, "sub").mkdir();
        Files.write(new File(source, "sub/y.txt").toPath(), "y".getBytes());
        new File(source, "empty").mkdir();
        File zip = new File(tmp.getRoot(), "b.zip");

        FileDownloader.zipFile(source.getPath(), zip.getPath());

        // A folder source puts its own name b in front of every entry and writes the empty folder
        // as the entry b/empty/. The folder sub holds a file, so it gets no folder entry of its
        // own.
        assertEquals(Arrays.asList("b/empty/", "b/sub/y.txt", "b/x.txt"), entryNames(zip));

        File single = new File(tmp.getRoot(), "single.zip");
        FileDownloader.zipFile(new File(source, "x.txt").getPath(), single.getPath());
        // A single-file source is stored under its bare name.
        assertEquals(Arrays.asList("x.txt"), entryNames(single));
    }

    @Test
    public void zipDirectoryLeavesOutMyPhotoFiles() throws Exception {
        File source = tmp.newFolder("s");
        Files.write(new File(source, "a.png").toPath(), "a".getBytes());
        Files.write(new File(source, "mywecutphoto2341x.png").toPath(), "m".getBytes());
        new File(source, "d").mkdir();
        new File(source, "none").mkdir();
        Files.write(new File(source, "d/b.png").toPath(), "b".getBytes());
        File zip = new File(tmp.getRoot(), "s.zip");

        FileDownloader.zipDirectory(source.getPath(), zip.getPath());

        // Entries are relative to the source, with no top-level name. The file
        // mywecutphoto2341x.png is left out, and the empty folder none produces no entry.
        assertEquals(Arrays.asList("a.png", "d/b.png"), entryNames(zip));
    }

    @Test
    public void listsAndOpensEntries() throws Exception {
        File zip = zipFileOf("l.zip", "f/", "f/a.png", "b.png");

        // The first flag admits folders and the second admits files. Results are File objects in
        // archive order, and the folder entry f/ comes back as File("f").
        assertEquals(Arrays.asList(new File("f"), new File("f/a.png"), new File("b.png")),
                FileDownloader.listZipEntries(zip.getPath(), true, true));
        assertEquals(Arrays.asList(new File("f")), FileDownloader.listZipEntries(zip.getPath(), true, false));
        assertEquals(Arrays.asList(new File("f/a.png"), new File("b.png")),
                FileDownloader.listZipEntries(zip.getPath(), false, true));
        assertTrue(FileDownloader.listZipEntries(zip.getPath(), false, false).isEmpty());

        // Opens one entry by its full name, and the caller closes the stream.
        InputStream in = FileDownloader.openZipEntry(zip.getPath(), "f/a.png");
        assertEquals("f/a.png", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        in.close();
    }
}
