/*
 * Bitmap helpers that scale picture files, shrink them toward a 100 KB encoded size, write them as
 * JPEG or PNG under AppConstants directories, and change alpha. The four scaleFile methods share
 * one path: read only the bounds, derive a height that keeps the aspect ratio at the requested
 * width, choose a sample size with calcInSampleSize, decode, scale exactly, recompress, and then
 * pass the result to a save method. Each save method writes the file, recycles the bitmap it was
 * given and returns the path. webpSupported is computed once when the class loads, and several
 * instance methods, including the AsyncTask subclass's callbacks, are declared native.
 */
package com.fenmevia.wecutfive.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.fenmevia.wecutfive.config.AppConstants;
import com.fenmevia.wecutfive.widget.LoadingDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class ImageProcessor {
    /**
     * Set once at class load: false below API 17, true from API 18, and on API 17 true only if the
     * probe passes.
     */
    public static boolean webpSupported = false;
    public Map<String, Bitmap> bitmapCache;
    /**
     * Base64 text that isWebpSupported decodes only on API 17.
     */
    private static final String webpTestImage = "UklGRkoAAABXRUJQVlA4WAoAAAAQAAAAAAAAAAAAQUxQSAwAAAARBxAR/Q9ERP8DAABWUDggGAAAABQBAJ0BKgEAAQAAAP4AAA3AAP7mtQAAAA==";
    public ImageView imageView;
    public Map<String, Bitmap> thumbCache;

    /**
     * Raw AsyncTask whose fields describe one load request; its lifecycle callbacks are declared
     * native.
     */
    private class ImageLoadTask extends AsyncTask {
        private Context context;
        private String path;
        private LoadingDialog listener;
        private int targetWidth;
        private boolean usePng;
        private ImageView targetView;

        static {
            fixHelper.fixfunc(new int[]{876, 877, 878, 879, 880, 881, 882});
        }

        private ImageLoadTask() {
        }

        protected native String a(Object... params);

        protected native void a(String savedUri);

        @Override
        protected native void onPreExecute();

        @Override
        protected native Object doInBackground(Object[] params);

        @Override
        protected native void onPostExecute(Object o);
    }

    public static int dpToPx(Context context, float dip) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28. A negative
        // value truncates toward zero instead, so -10 dp at density 2 gives -19.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static {
        fixHelper.fixfunc(new int[]{8433, 8434, 8435, 8436, 8437, 8438});
        initStatics();
    }

    static void initStatics(){
        webpSupported = isWebpSupported();
    }

    public ImageProcessor() {
    }

    private native Bitmap a(String path, Context context);

    public native Bitmap a(Context context, Bitmap bitmap);

    /**
     * Writes to TEMP_PHOTO_DIR as yyyyMMdd_HHmmss.jpg using the current time; two calls in the
     * same second share a name, and saveJpeg deletes the earlier file.
     */
    public static String scaleFileToJpeg(String path, int targetWidth) throws Exception {
        Bitmap tempBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Integer math keeps the aspect ratio: a 4000x3000 file at width 800 gives 3000*800/4000 =
        // 600. If the file cannot be decoded, the next decodeFile returns null and scaling fails.
        int targetHeight = options.outHeight * targetWidth / options.outWidth;
        // Bounds must be read first because calcInSampleSize uses outWidth and outHeight.
        options.inSampleSize = calcInSampleSize(options, targetWidth, targetHeight);
        options.inJustDecodeBounds = false;
        tempBitmap = BitmapFactory.decodeFile(path, options);
        // The sampled bitmap is then scaled to exactly targetWidth x targetHeight without
        // filtering.
        return saveJpeg(recompressJpeg(Bitmap.createScaledBitmap(tempBitmap, targetWidth, targetHeight, false)), new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
    }

    /**
     * Same pipeline as scaleFileToJpeg, but the JPEG goes to TEMP_FILE_DIR through
     * saveJpegToOutDir.
     */
    public static String scaleFileToPng(String path, int targetWidth) throws Exception {
        Bitmap tempBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int targetHeight = options.outHeight * targetWidth / options.outWidth;
        options.inSampleSize = calcInSampleSize(options, targetWidth, targetHeight);
        options.inJustDecodeBounds = false;
        tempBitmap = BitmapFactory.decodeFile(path, options);
        return saveJpegToOutDir(recompressJpeg(Bitmap.createScaledBitmap(tempBitmap, targetWidth, targetHeight, false)), new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
    }

    /**
     * Scales the file, round-trips it through recompressPng, and writes a PNG named mycuttiezhi
     * plus the current yyyyMMddHHmmss into STICKER_PHOTO_DIR.
     */
    public static String scaleFileToPngCache(String path, int targetWidth) throws Exception {
        Bitmap tempBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int targetHeight = options.outHeight * targetWidth / options.outWidth;
        options.inSampleSize = calcInSampleSize(options, targetWidth, targetHeight);
        options.inJustDecodeBounds = false;
        tempBitmap = BitmapFactory.decodeFile(path, options);
        tempBitmap = Bitmap.createScaledBitmap(tempBitmap, targetWidth, targetHeight, false);
        tempBitmap = recompressPng(tempBitmap);
        return savePngWithTimestamp(tempBitmap, "");
    }

    /**
     * Same as scaleFileToPngCache, except the PNG is written to TEMP_FILE_DIR.
     */
    public static String scaleFileToPngAltCache(String path, int targetWidth) throws Exception {
        Bitmap tempBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int targetHeight = options.outHeight * targetWidth / options.outWidth;
        options.inSampleSize = calcInSampleSize(options, targetWidth, targetHeight);
        options.inJustDecodeBounds = false;
        tempBitmap = BitmapFactory.decodeFile(path, options);
        tempBitmap = Bitmap.createScaledBitmap(tempBitmap, targetWidth, targetHeight, false);
        tempBitmap = recompressPng(tempBitmap);
        return savePngToOutDir(tempBitmap, "");
    }

    // On API 17 WebP support is probed by reading the bounds of a 1x1 test image.
    private static boolean isWebpSupported() {
        boolean supported = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1) {
                byte[] data = Base64.decode(webpTestImage, Base64.DEFAULT);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                // A bounds-only decode fills outWidth and outHeight without allocating pixels; any
                // size other than 1x1, including the values a failed decode leaves, means false.
                if (options.outHeight != 1 || options.outWidth != 1) {
                    return supported;
                }
            }
            supported = true;
        }
        return supported;
    }

    /**
     * Returns 1 when the file already fits; otherwise it uses the rounded ratio along the shorter
     * side. Example: 4000x3000 requested at 800x600 is landscape, so 3000/600 gives 5.
     * BitmapFactory rounds that down to the power of two 4 and decodes 1000x750, which the callers
     * then scale to 800x600.
     */
    private static int calcInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int realWidth = options.outWidth;
        int realHeight = options.outHeight;
        int inSampleSize = 1;
        if (realHeight > reqHeight || realWidth > reqWidth) {
            if (realWidth > realHeight) {
                inSampleSize = Math.round((float) realHeight / reqHeight);
            } else {
                inSampleSize = Math.round((float) realWidth / reqWidth);
            }
        }
        return inSampleSize;
    }

    /**
     * Makes the first encode at quality 80, then re-encodes at 90, 80, 70 and so on while the
     * result stays too large, and decodes the final bytes into a new bitmap.
     */
    private static Bitmap recompressJpeg(Bitmap origin) {
        ByteArrayOutputStream compressStream = new ByteArrayOutputStream();
        origin.compress(Bitmap.CompressFormat.JPEG, 80, compressStream);
        int quality = 100;
        // Integer division: 150,000 bytes is 146 KB and triggers a retry, while 103,000 bytes is
        // 100 KB and stops the loop; the first size that still retries is 103,424 bytes.
        while (compressStream.toByteArray().length / 1024 > 100) {
            quality -= 10;
            compressStream.reset();
            origin.compress(Bitmap.CompressFormat.JPEG, quality, compressStream);
        }
        return BitmapFactory.decodeStream(new ByteArrayInputStream(compressStream.toByteArray()), null, null);
    }

    /**
     * PNG round-trip with the same 100 KB loop as recompressJpeg. PNG ignores the quality, so the
     * loop stops once the quality has reached 0 and the bitmap comes back at any size.
     */
    private static Bitmap recompressPng(Bitmap origin) {
        ByteArrayOutputStream compressStream = new ByteArrayOutputStream();
        origin.compress(Bitmap.CompressFormat.PNG, 80, compressStream);
        int quality = 100;
        // The first encode is at 80, and the retries go 90, 80 and down to 0, so there are at most
        // ten re-encodes.
        while (quality > 0 && compressStream.toByteArray().length / 1024 > 100) {
            quality -= 10;
            compressStream.reset();
            origin.compress(Bitmap.CompressFormat.PNG, quality, compressStream);
        }
        return BitmapFactory.decodeStream(new ByteArrayInputStream(compressStream.toByteArray()), null, null);
    }

    /**
     * Replaces any file of the same name, writes the JPEG at quality 100, then recycles input, so
     * the caller must not use that bitmap afterwards. The trailing slash plus File.separator gives
     * a doubled separator, which File collapses.
     */
    public static String saveJpeg(Bitmap input, String name) throws Exception {
        String strFileDir = AppConstants.TEMP_PHOTO_DIR+"/";
        File file = new File(strFileDir + File.separator + name + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        // The directory must exist before createNewFile, which fails without a parent.
        if (!new File(strFileDir).exists()) {
            new File(strFileDir).mkdirs();
        }
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        input.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.flush();
        fos.close();
        input.recycle();
        System.gc();
        return file.getPath();
    }

    /**
     * Identical to saveJpeg except that the directory is TEMP_FILE_DIR.
     */
    public static String saveJpegToOutDir(Bitmap input, String name) throws Exception {
        String strFileDir = AppConstants.TEMP_FILE_DIR+"/";
        File file = new File(strFileDir + File.separator + name + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        if (!new File(strFileDir).exists()) {
            new File(strFileDir).mkdirs();
        }
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        input.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.flush();
        fos.close();
        input.recycle();
        System.gc();
        return file.getPath();
    }

    /**
     * The name is mycuttiezhi followed by the current yyyyMMddHHmmss time, so two saves in the
     * same second replace each other. The PNG is written at quality 100, and input is recycled.
     */
    public static String savePngWithTimestamp(Bitmap input, String timestamp) throws Exception {
        String strDate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINESE).format(new Date());
        String strFileDir = AppConstants.STICKER_PHOTO_DIR + "/";
        File file = new File(strFileDir + File.separator + "mycuttiezhi"+strDate + ".png");
        if (file.exists()) {
            file.delete();
        }
        if (!new File(strFileDir).exists()) {
            new File(strFileDir).mkdirs();
        }
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        input.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.flush();
        fos.close();
        input.recycle();
        System.gc();
        return file.getPath();
    }

    /**
     * Same as savePngWithTimestamp, but the file goes to TEMP_FILE_DIR.
     */
    public static String savePngToOutDir(Bitmap input, String timestamp) throws Exception {
        String strDate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINESE).format(new Date());
        String strFileDir = AppConstants.TEMP_FILE_DIR + "/";
        File file = new File(strFileDir + File.separator + "mycuttiezhi"+strDate + ".png");
        if (file.exists()) {
            file.delete();
        }
        if (!new File(strFileDir).exists()) {
            new File(strFileDir).mkdirs();
        }
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        input.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.flush();
        fos.close();
        input.recycle();
        System.gc();
        return file.getPath();
    }

    public native Bitmap a(Bitmap bitmap, Bitmap overlay);

    /**
     * Returns a new ARGB_8888 bitmap and leaves the input unchanged. Integer division gives 50
     * percent as 50*255/100 = 127.
     */
    public static Bitmap applyAlpha(Bitmap bitmap, int alphaInPercent) {
        int[] pixels = new int[(bitmap.getWidth() * bitmap.getHeight())];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int alpha = (alphaInPercent * 255) / 100;
        for (int i = 0; i < pixels.length; i++) {
            // 16777215 is 0x00FFFFFF, so each pixel keeps its RGB while its alpha byte is
            // replaced; the colour channels are not scaled.
            pixels[i] = (pixels[i] & 16777215) | (alpha << 24);
        }
        return Bitmap.createBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * Sets the pixels one at a time, column by column; setPixel requires a mutable bitmap.
     */
    public static void fillColor(Bitmap bitmap, int color) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                bitmap.setPixel(x, y, color);
            }
        }
    }

    /**
     * Opacity 100 returns the same instance. Any other value draws onto a new bitmap of the same
     * size and config with paint alpha opacity*2.55, so 50 gives 127.
     */
    public static Bitmap withOpacity(Bitmap bitmap, int opacity) {
        if (opacity != 100) {
            Paint stroke = new Paint();
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setAlpha((int) (opacity * 2.55f));
            Bitmap newBmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            new Canvas(newBmp).drawBitmap(bitmap, 0.0f, 0.0f, stroke);
            return newBmp;
        }
        return bitmap;
    }

    /**
     * Draws bitmap into overlay and returns overlay, so overlay must be mutable and is changed in
     * place. Opacity 100 returns bitmap and leaves overlay untouched.
     */
    public static Bitmap drawWithOpacity(Bitmap bitmap, Bitmap overlay, int opacity) {
        if (opacity == 100) {
            return bitmap;
        }
        Paint stroke = new Paint();
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setAlpha((int) (opacity * 2.55f));
        new Canvas(overlay).drawBitmap(bitmap, 0.0f, 0.0f, stroke);
        return overlay;
    }

    public native void a(String imgPath, Context context, boolean isPng, ImageView targetView, ImageView imageView, Map<String, Bitmap> bitmapCache, Map<String, Bitmap> thumbCache);

    public native Bitmap a(Context context, View view, int widthPx, int heightPx);
}
