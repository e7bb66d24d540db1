/*
 * Tests how FileDownloader builds lists of WecutPhoto entries from the app's folders. It covers
 * the default background categories, background and sticker sets chosen by a key, local sticker
 * folders, and the "other" and "my" photo folders read with their meta.json. Before each test the
 * tree two levels above BG_NEW_DIR is deleted and the listed folders are made again, empty, so
 * each test creates only the files it needs. Keys hold "2341", and the part after it picks a
 * built-in set or names a downloaded folder.
 */
package com.fenmevia.wecutfive.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenmevia.wecutfive.config.AppConstants;
import com.fenmevia.wecutfive.entity.WecutPhoto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderCatalogueTest {

    @Before
    public void clearAppFolders() {
        FileDownloaderZipTest.deleteTree(new File(AppConstants.BG_NEW_DIR).getParentFile().getParentFile());
        // The folders are recreated so the loaders see empty folders rather than missing ones.
        for (String dir : new String[]{AppConstants.BG_NEW_DIR, AppConstants.BG_MINE_DIR, AppConstants.BG_UPDATE_DIR,
                AppConstants.STICKER_UPDATE_DIR, AppConstants.STICKER_MINE_DIR, AppConstants.STICKER_PHOTO_DIR,
                AppConstants.OTHER_PHOTO_DIR, AppConstants.MY_PHOTO_DIR}) {
            new File(dir).mkdirs();
        }
    }

    /**
     * Makes the parent folders first, so nested names such as "full/a.png" create their folder
     * too.
     */
    private static File file(String dir, String name, String text) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static List<String> names(List<WecutPhoto> photos) {
        List<String> names = new ArrayList<String>();
        for (WecutPhoto photo : photos) {
            names.add(photo.getPhotoName());
        }
        return names;
    }

    /**
     * Lets one assertion helper run against both loadCategoryPhotos and loadPatternPhotos through
     * method references.
     */
    interface Loader {
        List<WecutPhoto> load(String content) throws Exception;
    }

    /** Each built-in set: its key, how many files it names, and the first one's id. */
    private static void assertBuiltInSets(Loader loader, String dir, Object[][] sets) throws Exception {
        for (Object[] set : sets) {
            List<WecutPhoto> photos = loader.load("label2341" + set[0]);
            assertEquals(set[0].toString(), set[1], photos.size());
            assertEquals(set[2], photos.get(0).getPhotoId());
            assertEquals(dir + "/" + set[0] + "-0@2x.png", photos.get(0).getPhotoPath());
        }
    }

    @Test
    public void defaultPhotosAreTheFixedCategoriesThenDownloadedFolders() throws Exception {
        file(AppConstants.BG_NEW_DIR, "full/a.png", "a");
        new File(AppConstants.BG_NEW_DIR, "empty").mkdir();
        file(AppConstants.BG_NEW_DIR, "stray.png", "s");

        List<WecutPhoto> photos = FileDownloader.loadDefaultPhotos();

        // Five fixed categories come first, at indexes 0 to 4, followed by the one downloaded
        // folder with content. The empty folder and the loose file are left out.
        assertEquals(6, photos.size());
        assertTrue(photos.get(0).getPhotoName().endsWith("2341minebg"));
        // The first fixed category has an empty path rather than an icon file.
        assertEquals("", photos.get(0).getPhotoPath());
        assertTrue(photos.get(1).getPhotoName().endsWith("2341draw"));
        assertEquals(AppConstants.BG_UPDATE_DIR + "/photo-cat0@2x.png", photos.get(1).getPhotoPath());
        assertTrue(photos.get(4).getPhotoName().endsWith("2341polygon"));
        assertEquals("full", photos.get(5).getPhotoName());
        assertEquals(AppConstants.BG_NEW_DIR + "/full/icon@2x.png", photos.get(5).getPhotoPath());
    }

    @Test
    public void categoryPhotosByKey() throws Exception {
        assertNull(FileDownloader.loadCategoryPhotos("x2341minebg"));
        assertNull(FileDownloader.loadCategoryPhotos("x2341draw"));

        file(AppConstants.BG_MINE_DIR, "m1.png", "m");
        new File(AppConstants.BG_MINE_DIR, "dir").mkdir();
        List<WecutPhoto> mine = FileDownloader.loadCategoryPhotos("x2341minebg");
        // Only plain files are listed; the subfolder is skipped.
        assertEquals(Arrays.asList("m1.png"), names(mine));

        file(AppConstants.BG_UPDATE_DIR, "photo-cat0@2x.png", "c");
        // Each row holds a key, how many entries its set has and the first entry's id.
        assertBuiltInSets(FileDownloader::loadCategoryPhotos, AppConstants.BG_UPDATE_DIR,
                new Object[][]{{"draw", 15, "1000"}, {"pop", 14, "2000"}, {"kt", 13, "3000"}, {"view", 13, "4000"},
                        {"polygon", 12, "4000"}, {"purecolor", 7, "6000"}});

        file(AppConstants.BG_NEW_DIR, "pack2341cat/icon@2x.png", "i");
        file(AppConstants.BG_NEW_DIR, "pack2341cat/a.png", "a");
        assertEquals(Arrays.asList("a.png"), names(FileDownloader.loadCategoryPhotos("pack2341cat")));
        new File(AppConstants.BG_NEW_DIR, "pack2341dog").mkdir();
        assertNull(FileDownloader.loadCategoryPhotos("pack2341dog"));
    }

    @Test
    public void localStickerCategoriesSkipMyPhotoAndEmptyFolders() throws Exception {
        file(AppConstants.STICKER_UPDATE_DIR, "cats/a.png", "a");
        file(AppConstants.STICKER_UPDATE_DIR, "myphoto2341x/a.png", "a");
        new File(AppConstants.STICKER_UPDATE_DIR, "empty").mkdir();

        List<WecutPhoto> photos = FileDownloader.loadLocalPhotos();

        // A folder whose name starts with "myphoto2341" is skipped, and so is an empty one.
        assertEquals(Arrays.asList("cats"), names(photos));
        // Sticker folder icons use icon.png, without the @2x suffix used for backgrounds.
        assertEquals(AppConstants.STICKER_UPDATE_DIR + "/cats/icon.png", photos.get(0).getPhotoPath());
    }

    @Test
    public void otherPhotosComeWithTheirMetaJson() throws Exception {
        // With no folders present the list still holds one placeholder entry.
        assertEquals("23435", FileDownloader.loadOtherPhotos().get(0).getPhotoId());

        file(AppConstants.OTHER_PHOTO_DIR, "p1/meta.json", "{\"userName\":\"lin\",\"time\":\"t1\"}");
        File a = file(AppConstants.OTHER_PHOTO_DIR, "p1/otherwecutphoto2341a.png", "a");
        File z = file(AppConstants.OTHER_PHOTO_DIR, "p1/otherwecutphoto2341z.png", "z");
        file(AppConstants.OTHER_PHOTO_DIR, "p1/other.png", "o");
        // Neither other.png nor p2's file is listed, so only names starting with
        // "otherwecutphoto2341" inside a folder with meta.json count.
        file(AppConstants.OTHER_PHOTO_DIR, "p2/otherwecutphoto2.png", "p");

        List<WecutPhoto> photos = FileDownloader.loadOtherPhotos();

        assertEquals(2, photos.size());
        List<String> paths = new ArrayList<String>();
        for (WecutPhoto other : photos) {
            paths.add(other.getPhotoPath());
            assertEquals("lin", other.getUsername());
            assertEquals("t1", other.getTime());
            // The avatar, missing from the JSON, comes back as the string "null".
            assertEquals("null", other.getAvatar());
        }
        // containsAll, because the order of the two files follows the folder listing.
        assertTrue(paths.containsAll(Arrays.asList(a.getPath(), z.getPath())));
    }

    @Test
    public void otherAndMyPhotosFallBackToOnePlaceholder() throws Exception {
        file(AppConstants.OTHER_PHOTO_DIR, "p1/meta.json", "{}");
        file(AppConstants.OTHER_PHOTO_DIR, "p1/a.png", "a");
        file(AppConstants.MY_PHOTO_DIR, "m1/meta.json", "{}");

        // A meta.json with no matching file names falls back to a single placeholder.
        assertEquals(Arrays.asList("otherwecutphoto"), names(FileDownloader.loadOtherPhotos()));
        assertEquals(Arrays.asList("mywecutphoto"), names(FileDownloader.loadMyPhotos()));
        // The "my" placeholder has an empty path.
        assertEquals("", FileDownloader.loadMyPhotos().get(0).getPhotoPath());
    }

    @Test
    public void myPhotosInReverseListingOrder() throws Exception {
        assertEquals("23435", FileDownloader.loadMyPhotos().get(0).getPhotoId());
        file(AppConstants.MY_PHOTO_DIR, "m1/meta.json", "{}");
        file(AppConstants.MY_PHOTO_DIR, "m1/mywecutphoto2341a.png", "a");
        file(AppConstants.MY_PHOTO_DIR, "m1/other.png", "o");
        file(AppConstants.MY_PHOTO_DIR, "m2/meta.json", "{}");
        file(AppConstants.MY_PHOTO_DIR, "m2/mywecutphoto2341b.png", "b");
        file(AppConstants.MY_PHOTO_DIR, "m3/mywecutphoto2341c.png", "c");

        List<String> expected = new ArrayList<String>();
        // File.listFiles gives no fixed order, so the expected list is built from the real listing
        // reversed. m3 is left out because it has no meta.json, and other.png never counts.
        for (File folder : new File(AppConstants.MY_PHOTO_DIR).listFiles()) {
            if (!folder.getName().equals("m3")) {
                expected.add(0, "mywecutphoto2341" + (folder.getName().equals("m1") ? "a" : "b") + ".png");
            }
        }
        assertEquals(expected, names(FileDownloader.loadMyPhotos()));
    }

    @Test
    public void myStickersStartWithTheAddButton() throws Exception {
        // The add button comes first, and its path is given even when no such file exists.
        String add = AppConstants.STICKER_MINE_DIR + "/add_pattern@2x.png";
        List<WecutPhoto> none = FileDownloader.loadPatternPhotos("me");
        assertEquals(Arrays.asList("addPhoto"), names(none));
        assertEquals(add, none.get(0).getPhotoPath());

        file(AppConstants.STICKER_PHOTO_DIR, "a.png", "a");
        // Zero-byte files and subfolders are skipped.
        file(AppConstants.STICKER_PHOTO_DIR, "zero.png", "");
        new File(AppConstants.STICKER_PHOTO_DIR, "dir").mkdir();
        assertEquals(Arrays.asList("addPhoto", "a.png"), names(FileDownloader.loadPatternPhotos("me")));
    }

    @Test
    public void stickerPatternsByKey() throws Exception {
        assertNull(FileDownloader.loadPatternPhotos("x2341zs"));

        file(AppConstants.STICKER_MINE_DIR, "add_pattern@2x.png", "a");
        assertBuiltInSets(FileDownloader::loadPatternPhotos, AppConstants.STICKER_MINE_DIR,
                new Object[][]{{"zs", 30, "1434343"}, {"Smiley", 25, "2434343"}, {"kill", 14, "3434343"},
                        {"sj", 15, "443434"}});

        file(AppConstants.STICKER_UPDATE_DIR, "pack2341cat/icon.png", "i");
        file(AppConstants.STICKER_UPDATE_DIR, "pack2341cat/me.png", "m");
        file(AppConstants.STICKER_UPDATE_DIR, "pack2341cat/zero.png", "");
        file(AppConstants.STICKER_UPDATE_DIR, "pack2341cat/a.png", "a");
        // icon.png, me.png and zero-byte files are left out of a downloaded sticker folder, and an
        // empty folder gives null.
        assertEquals(Arrays.asList("a.png"), names(FileDownloader.loadPatternPhotos("pack2341cat")));
        new File(AppConstants.STICKER_UPDATE_DIR, "pack2341dog").mkdir();
        assertNull(FileDownloader.loadPatternPhotos("pack2341dog"));
    }
}
