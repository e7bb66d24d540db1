/*
 * Tests how FileDownloader fetches files over HTTP, saves them, unzips archives and reports
 * progress, all against a small HttpServer that the test starts on loopback. Each test gets a
 * fresh server, a fresh download folder and a request counter that shows whether a call reached
 * the network. Progress is watched by putting a recording listener into FileDownloader's static
 * field, and stopServer clears that field again. The server's behaviour depends only on the
 * request path: /len/ sends a length, /nolen/ sends none, /missing/ answers 404.
 */
package com.fenmevia.wecutfive.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenmevia.wecutfive.config.AppConstants;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads from a server that the test starts on loopback: /len/ answers with a length, /nolen/
 * without one, /missing/ with 404.
 */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderDownloadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    /**
     * Counts every request the server answers. JUnit builds a new instance for each test, so the
     * count starts at zero in each one and shows how many fetches a call really made.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private String base;
    private File dir;

    @Before
    public void startServer() throws Exception {
        // The app folders lie outside the temporary folder, so the grandparent of BG_NEW_DIR is
        // wiped first. Without this, files extracted by one test would satisfy the existence
        // checks of another.
        FileDownloaderZipTest.deleteTree(new File(AppConstants.BG_NEW_DIR).getParentFile().getParentFile());
        dir = tmp.newFolder("downloads");
        // Port 0 lets the system pick a free port, and base is built from the address that was
        // actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            String path = exchange.getRequestURI().getPath();
            // The last path segment picks the body: a name ending in .zip gets a small archive
            // holding a.png and an empty folder d/, and any other name is served as its own bytes,
            // so b.png yields five bytes.
            String name = path.substring(path.lastIndexOf('/') + 1);
            byte[] body = name.endsWith(".zip") ? FileDownloaderZipTest.zipOf("a.png", "d/") : name.getBytes();
            // A length of 0 makes HttpServer send a chunked body with no Content-Length, which is
            // how /nolen/ is built. /missing/ still writes the body, but with status 404.
            exchange.sendResponseHeaders(path.startsWith("/missing/") ? 404 : 200,
                    path.startsWith("/len/") ? body.length : 0);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // The listener is a static field, so it has to be cleared here or later tests would keep
        // reporting into an old list.
        FileDownloader.resetProgressListener();
    }

    /** Sets the shared listener as the native setter would, and records "what arg1 arg2". */
    private List<String> listen() throws Exception {
        final List<String> messages = new ArrayList<String>();
        // Reflection writes the private static progressListener directly. Each message is
        // flattened to its what, arg1 and arg2 fields so the tests can compare plain strings.
        Field field = FileDownloader.class.getDeclaredField("progressListener");
        field.setAccessible(true);
        field.set(null, (FileDownloader.ProgressListener) (msg, progress, rate) ->
                messages.add(msg.what + " " + msg.arg1 + " " + msg.arg2));
        return messages;
    }

    @Test
    public void downloadFileSavesAndUnzips() throws Exception {
        assertTrue(FileDownloader.downloadFile(base + "/len/cat.zip", dir.getPath(), "pre", true));

        assertTrue(new File(dir, "cat.zip").length() > 0);
        // With the flag true the archive is extracted under STICKER_UPDATE_DIR, into a folder
        // named from the prefix, the text 2341 and the zip name without .zip.
        assertEquals("a.png", FileDownloaderZipTest.read(new File(AppConstants.STICKER_UPDATE_DIR, "pre2341cat/a.png")));

        assertTrue(FileDownloader.downloadFile(base + "/len/b.png", dir.getPath(), "pre", false));
        assertEquals("b.png", FileDownloaderZipTest.read(new File(dir, "b.png")));
        // Without a length the whole stream is copied.
        assertTrue(FileDownloader.downloadFile(base + "/nolen/c.png", dir.getPath(), "pre", false));
        assertEquals("c.png", FileDownloaderZipTest.read(new File(dir, "c.png")));
    }

    @Test
    public void downloadFileReportsFailureAndProgress() throws Exception {
        // A 404 gives false and leaves no file behind.
        assertFalse(FileDownloader.downloadFile(base + "/missing/d.png", dir.getPath(), "pre", false));
        assertFalse(new File(dir, "d.png").exists());

        List<String> messages = listen();
        assertTrue(FileDownloader.downloadFile(base + "/len/b.png", dir.getPath(), "pre", false));
        // For the five-byte b.png the sequence is a what-0 message, a what-2 message carrying the
        // length 5, and a what-4 message.
        assertEquals(Arrays.asList("0 0 0", "2 5 0", "4 0 0"), messages);
    }

    @Test
    public void downloadIfMissingFetchesOnlyWhatIsMissing() throws Exception {
        assertTrue(FileDownloader.downloadIfMissing(base + "/len/cat.zip", dir.getPath(), "pre", false));
        // With the flag false the same archive is extracted under BG_NEW_DIR instead of the
        // sticker folder.
        assertEquals("a.png", FileDownloaderZipTest.read(new File(AppConstants.BG_NEW_DIR, "pre2341cat/a.png")));
        assertEquals(1, requests.get());

        // The second call finds the zip already present, returns false and makes no request.
        assertFalse(FileDownloader.downloadIfMissing(base + "/len/cat.zip", dir.getPath(), "pre", false));
        assertEquals(1, requests.get());

        try {
            // With no length in the response this method throws, and no partial x.png may remain.
            FileDownloader.downloadIfMissing(base + "/nolen/x.png", dir.getPath(), "pre", false);
            fail();
        } catch (RuntimeException expected) {
        }
        assertFalse(new File(dir, "x.png").exists());
    }

    @Test
    public void downloadWithTimestampNamesTheCopyByTime() throws Exception {
        String path = FileDownloader.downloadWithTimestamp(base + "/len/p.png", dir.getPath());

        // Backslashes in the folder path are doubled so that a Windows path still reads as literal
        // text in the pattern. The file name is mycuttiezhi, fourteen digits, then the remote
        // name.
        assertTrue(path, path.matches(dir.getPath().replace("\\", "\\\\") + "/mycuttiezhi\\d{14}p\\.png"));
        assertEquals("p.png", FileDownloaderZipTest.read(new File(path)));
        try {
            FileDownloader.downloadWithTimestamp(base + "/nolen/q.png", dir.getPath());
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void downloadToDirKeepsAnExistingFile() throws Exception {
        String path = FileDownloader.downloadToDir(base + "/len/p.png", dir.getPath());
        assertEquals(dir.getPath() + "/p.png", path);
        assertEquals("p.png", FileDownloaderZipTest.read(new File(path)));

        // Overwriting the file with other bytes shows that a second call returns the existing path
        // without fetching again: the contents stay "mine" and the counter stays at 1.
        Files.write(new File(path).toPath(), "mine".getBytes());
        assertEquals(path, FileDownloader.downloadToDir(base + "/len/p.png", dir.getPath()));
        assertEquals("mine", FileDownloaderZipTest.read(new File(path)));
        assertEquals(1, requests.get());
    }

    @Test
    public void downloadAndUnzipReturnsTheExtractedFolder() throws Exception {
        String folder = AppConstants.OTHER_PHOTO_DIR + "/abc2341abc";
        assertEquals(folder, FileDownloader.downloadAndUnzip(base + "/len/abc.zip", dir.getPath()));
        assertEquals("a.png", FileDownloaderZipTest.read(new File(folder, "a.png")));

        // The zip is there already: it is extracted again without a request.
        FileDownloaderZipTest.deleteTree(new File(folder));
        assertEquals(folder, FileDownloader.downloadAndUnzip(base + "/len/abc.zip", dir.getPath()));
        assertTrue(new File(folder, "a.png").exists());
        // The second call was served from the zip already in dir, so only one request was ever
        // made.
        assertEquals(1, requests.get());

        List<String> messages = listen();
        // A name without .zip is still saved to dir, but the call returns null because there is
        // nothing to extract. With no length the sequence starts with what 1 and arg1 -1, and it
        // gains a what-3 message before the end.
        assertNull(FileDownloader.downloadAndUnzip(base + "/nolen/p.png", dir.getPath()));
        assertEquals("p.png", FileDownloaderZipTest.read(new File(dir, "p.png")));
        assertEquals(Arrays.asList("1 -1 0", "2 5 0", "3 0 0", "4 0 0"), messages);
    }

    @Test
    public void existsLocallyLooksInTheStickerOrBackgroundFolder() throws Exception {
        new File(AppConstants.STICKER_UPDATE_DIR).mkdirs();
        new File(AppConstants.STICKER_UPDATE_DIR, "cat.zip").createNewFile();

        // Only the file name taken from the URL is checked: in the sticker folder when the flag is
        // true and in the background folder when it is false.
        assertTrue(FileDownloader.existsLocally(base + "/len/cat.zip", true));
        assertFalse(FileDownloader.existsLocally(base + "/len/cat.zip", false));
        assertFalse(FileDownloader.existsLocally(base + "/len/dog.zip", true));
    }
}
