/*
 * Tests ImageProcessor's scaling, saving, alpha and opacity helpers on bitmaps drawn by the test,
 * then decodes the saved files to check their folder, name pattern, format and size. Gradients
 * stand for images that compress well and seeded gray noise for images that compress badly, and
 * comparing the noise before and after shows how much JPEG recompression lost. The app folders are
 * wiped before each test because saved files land there.
 */
package com.fenmevia.wecutfive.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.fenmevia.wecutfive.config.AppConstants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import java.util.Random;

/**
 * Native graphics mode gives real pixel data and real PNG and JPEG encoding. The hdpi qualifier
 * sets density 1.5, which the dpToPx checks rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageProcessorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void clearAppFolders() {
        FileDownloaderZipTest.deleteTree(new File(AppConstants.BG_NEW_DIR).getParentFile().getParentFile());
    }

    private static Bitmap gradient(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Red follows x and green follows y, each wrapping at 256, so scaled copies stay
                // smooth and compress well.
                bitmap.setPixel(x, y, Color.rgb(x % 256, y % 256, 128));
            }
        }
        return bitmap;
    }

    private static Bitmap grayNoise(int size) {
        // Seed 7 makes the noise the same on every run. Random gray pixels compress poorly, and
        // that is what pushes files past 100 KB.
        Random random = new Random(7);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                int gray = random.nextInt(256);
                bitmap.setPixel(x, y, Color.rgb(gray, gray, gray));
            }
        }
        return bitmap;
    }

    private File png(Bitmap bitmap) throws Exception {
        File file = tmp.newFile();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    private static String kind(String path) throws Exception {
        FileInputStream in = new FileInputStream(path);
        int first = in.read();
        in.close();
        // The first byte is enough to tell the two formats apart: JPEG data starts with 0xFF and
        // the PNG signature with 0x89.
        return first == 0xFF ? "jpeg" : first == 0x89 ? "png" : "other";
    }

    /**
     * name is a regular expression matched against the file name only, while the folder must equal
     * dir exactly.
     */
    private static void assertImage(String path, String dir, String name, String kind, int width, int height)
            throws Exception {
        assertEquals(dir, new File(path).getParent());
        assertTrue(path, new File(path).getName().matches(name));
        assertEquals(kind, kind(path));
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(width, saved.getWidth());
        assertEquals(height, saved.getHeight());
    }

    /**
     * Only red is compared, which is enough for the gray noise this is used on. The result is the
     * mean absolute difference per pixel on a 0 to 255 scale, and both bitmaps must have the same
     * size.
     */
    private static double meanDifference(Bitmap a, Bitmap b) {
        long sum = 0;
        for (int x = 0; x < a.getWidth(); x++) {
            for (int y = 0; y < a.getHeight(); y++) {
                sum += Math.abs(Color.red(a.getPixel(x, y)) - Color.red(b.getPixel(x, y)));
            }
        }
        return sum / (double) (a.getWidth() * a.getHeight());
    }

    @Test
    public void scalesToTheWidthKeepingTheRatio() throws Exception {
        // 301 rows make the rounding visible. Width 200 gives 301 * 200 / 400 = 150.5, kept as
        // 150; width 100 gives 75.25, kept as 75; width 800 enlarges the image to exactly 602.
        String source = png(gradient(400, 301)).getPath();

        assertImage(ImageProcessor.scaleFileToJpeg(source, 200), AppConstants.TEMP_PHOTO_DIR,
                "\\d{8}_\\d{6}\\.jpg", "jpeg", 200, 150);
        // As asserted here, scaleFileToPng writes JPEG data with a date-and-time .jpg name in
        // TEMP_FILE_DIR.
        assertImage(ImageProcessor.scaleFileToPng(source, 100), AppConstants.TEMP_FILE_DIR,
                "\\d{8}_\\d{6}\\.jpg", "jpeg", 100, 75);
        assertImage(ImageProcessor.scaleFileToPngCache(source, 100), AppConstants.STICKER_PHOTO_DIR,
                "mycuttiezhi\\d{14}\\.png", "png", 100, 75);
        assertImage(ImageProcessor.scaleFileToPngAltCache(source, 800), AppConstants.TEMP_FILE_DIR,
                "mycuttiezhi\\d{14}\\.png", "png", 800, 602);
    }

    @Test
    public void jpegsAreRecompressedToAbout100KB() throws Exception {
        Bitmap large = grayNoise(600);
        Bitmap small = grayNoise(100);

        Bitmap largeOut = BitmapFactory.decodeFile(ImageProcessor.scaleFileToJpeg(png(large).getPath(), 600));
        Bitmap smallOut = BitmapFactory.decodeFile(ImageProcessor.scaleFileToPng(png(small).getPath(), 100));

        // Noise over 100 KB at quality 80 loses most of its detail; a small image keeps it.
        assertTrue(meanDifference(large, largeOut) > 20);
        assertTrue(meanDifference(small, smallOut) < 12);
    }

    @Test
    public void pngsOver100KBStillComeBackAtTheRequestedWidth() throws Exception {
        File source = png(grayNoise(720));
        // Confirms the starting condition: the 720-pixel noise PNG really is over 100 KB.
        assertTrue(source.length() > 100 * 1024);

        // Even so, the result stays a full 720 by 720 PNG.
        assertImage(ImageProcessor.scaleFileToPngCache(source.getPath(), 720), AppConstants.STICKER_PHOTO_DIR,
                "mycuttiezhi\\d{14}\\.png", "png", 720, 720);
    }

    @Test
    public void savesReplaceByNameAndRecycleTheBitmap() throws Exception {
        Bitmap first = gradient(30, 20);
        // Saving recycles the bitmap passed in, so callers must not use it afterwards.
        String path = ImageProcessor.saveJpeg(first, "shot");
        assertTrue(first.isRecycled());
        assertImage(path, AppConstants.TEMP_PHOTO_DIR, "shot\\.jpg", "jpeg", 30, 20);
        // Saving again under the same name replaces shot.jpg, which is now 10 by 10.
        assertImage(ImageProcessor.saveJpeg(gradient(10, 10), "shot"), AppConstants.TEMP_PHOTO_DIR,
                "shot\\.jpg", "jpeg", 10, 10);

        assertImage(ImageProcessor.saveJpegToOutDir(gradient(12, 10), "out"), AppConstants.TEMP_FILE_DIR,
                "out\\.jpg", "jpeg", 12, 10);
        Bitmap sticker = gradient(14, 10);
        // An empty name gives a timestamped mycuttiezhi name with fourteen digits.
        assertImage(ImageProcessor.savePngWithTimestamp(sticker, ""), AppConstants.STICKER_PHOTO_DIR,
                "mycuttiezhi\\d{14}\\.png", "png", 14, 10);
        assertTrue(sticker.isRecycled());
        assertImage(ImageProcessor.savePngToOutDir(gradient(16, 10), ""), AppConstants.TEMP_FILE_DIR,
                "mycuttiezhi\\d{14}\\.png", "png", 16, 10);
    }

    @Test
    public void alphaAndFill() {
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        ImageProcessor.fillColor(bitmap, Color.argb(255, 10, 20, 30));
        assertEquals(Color.argb(255, 10, 20, 30), bitmap.getPixel(2, 1));

        // Alpha 50 means 50 percent: 255 * 50 / 100 = 127.5, stored as 127. The colour channels
        // are kept, and the source stays opaque because a new bitmap is returned.
        Bitmap half = ImageProcessor.applyAlpha(bitmap, 50);
        assertEquals(Color.argb(127, 10, 20, 30), half.getPixel(2, 1));
        assertEquals(Bitmap.Config.ARGB_8888, half.getConfig());
        assertEquals(255, Color.alpha(bitmap.getPixel(0, 0)));
        assertEquals(0, Color.alpha(ImageProcessor.applyAlpha(bitmap, 0).getPixel(0, 0)));

        try {
            // The bitmap that applyAlpha returns cannot be filled; fillColor throws
            // IllegalStateException for it.
            ImageProcessor.fillColor(half, Color.RED);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void opacityDrawsANewOrGivenBitmap() {
        Bitmap red = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);

        // Full opacity returns the same object with no copy.
        assertSame(red, ImageProcessor.withOpacity(red, 100));
        Bitmap faded = ImageProcessor.withOpacity(red, 40);
        assertNotSame(red, faded);
        // 40 percent of 255 is 102, and the red source is left unchanged.
        assertEquals(102, Color.alpha(faded.getPixel(1, 1)));
        assertEquals(Color.RED, red.getPixel(1, 1));

        Bitmap overlay = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // At 100 the source is returned and the overlay stays fully transparent. Otherwise the
        // source is drawn into the overlay at that opacity, 50 giving alpha 127, and the overlay
        // is returned.
        assertSame(red, ImageProcessor.drawWithOpacity(red, overlay, 100));
        assertEquals(0, overlay.getPixel(0, 0));
        assertSame(overlay, ImageProcessor.drawWithOpacity(red, overlay, 50));
        assertEquals(127, Color.alpha(overlay.getPixel(0, 0)));
    }

    @Test
    public void webpIsSupportedAndDpRounds() {
        assertTrue(ImageProcessor.webpSupported);
        // At density 1.5, 3 dp is 4.5 px, which rounds up to 5; 10 dp is exactly 15.
        assertEquals(5, ImageProcessor.dpToPx(RuntimeEnvironment.getApplication(), 3));
        assertEquals(15, ImageProcessor.dpToPx(RuntimeEnvironment.getApplication(), 10));
    }
}
