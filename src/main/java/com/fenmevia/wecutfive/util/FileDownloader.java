/*
 * Downloads files over a URL connection, packs and unpacks zip archives, and builds lists of
 * WecutPhoto entries from the folders named in AppConstants. A typical path is that a download
 * method copies the response into a local file, then unzipWithFlag or unzipAndGetDir unpacks it
 * into a folder made by resolvePhotoDir or resolveOtherDir, and each entry's target is checked by
 * resolveZipEntry. The load methods later read those same folders to list categories and pictures.
 * Progress goes to one static ProgressListener, and the static fields localFileName,
 * downloadedSize and totalSize are shared by all calls and overwritten by each download that sets
 * them.
 */
package com.fenmevia.wecutfive.util;

import android.os.Message;
import android.util.Log;

import com.ali.fixHelper;
import com.fenmevia.wecutfive.config.AppConstants;
import com.fenmevia.wecutfive.entity.SuccResult;
import com.fenmevia.wecutfive.entity.WecutPhoto;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 文件下载工具类。如果要进行文件下载操作，除了在本工具类中编写相关操作之外，在调用处也要编写相应的Handler处理下载进度。
 */
public class FileDownloader {

    /**
     * Chunk size for the three unzip loops only. addToZip and downloadFile use 4096-byte buffers,
     * and the other downloads and zipDirectory use their own 1024-byte buffers.
     */
    public static final int   BUFFER_SIZE = 1024;
    /**
     * Set to "/" plus the last URL segment by downloadIfMissing and downloadAndUnzip.
     * downloadToDir declares a local variable of the same name, so it leaves this field unchanged.
     */
    static String             localFileName;
    /**
     * Running byte count for the current download, reset to 0 just before each copy loop in
     * downloadIfMissing and downloadAndUnzip.
     */
    static int                downloadedSize;
    /**
     * Holds the server-reported length, or -1 when none is sent. downloadWithTimestamp and
     * downloadToDir shadow it with a local and never touch this field.
     */
    static int                totalSize;
    String                    sourceUrl;
    String                    displayName;
    /**
     * Only one listener is held for the whole class. Every callback site checks it for null first,
     * so downloads still run when no listener is set.
     */
    private static ProgressListener progressListener;
    static {
        fixHelper.fixfunc(new int[]{4128, 4129});
        // The listener starts out null at class load, so no callbacks fire until one is set.
        resetProgressListener();
    }


    /**
     * 回调方法。该接口的类在进行下载相关工作时传进来，在工具类中会用到其中的方法。
     */
    public static interface ProgressListener {

    	/**
    	 * Message（包含what，arg1，arg2属性）：
    	 * 	what：0开始下载，1得到下载文件总长度，2已经下载多少长度，3下载完成未开始操作，4操作结束
    	 * 	arg1：如果what=1，则代表下载文件总长度，如果what=2则代表已经下载多少长度
    	 * 	arg2：下载百分比
         */
        void onProgress(Message msg, int progress, int rate);
    }

    /**
     * No state is set here, because every working member of the class is static.
     */
    public FileDownloader() {

    }

    /**
     * 压缩包解压(注：还涉及到表情和背景解压的区别)
     * @param zipPath zip包所在的路径
     * @param dirPath 解压文件夹名称的前缀
     * @param flag true: 表情压缩包，false: 背景压缩包
     * @throws Exception
     */
    public static void unzipWithFlag(String zipPath, String dirPath, boolean flag) throws Exception{
        ZipInputStream zin = new ZipInputStream(new FileInputStream(zipPath));
        ZipEntry entry;
        String name;
        File file = new File(zipPath);
        // replace removes every ".zip" in the name, not only a trailing one. For example, zipPath
        // ".../cat.zip" with dirPath "hat" gives name2 "cat" and temp "hat2341cat".
        String name2 = file.getName().replace(".zip", "");
        String temp = dirPath + "2341" + name2;
        // flag picks the root folder: true gives STICKER_UPDATE_DIR/temp and false gives
        // BG_NEW_DIR/temp. The folder is created there if it is missing.
        String folderPath = resolvePhotoDir(temp, flag);//开始解压的文件夹

        // Each getNextEntry moves the stream to that entry's data. A later read returns -1 at the
        // end of the current entry, not at the end of the archive.
        while((entry = zin.getNextEntry()) != null) {
            name = entry.getName();
            if (entry.isDirectory()) {
                // Directory entry names end in "/", so the last character is dropped. For example,
                // "a/b/" becomes "a/b".
                name = name.substring(0, name.length() - 1);
                // resolveZipEntry throws IOException for a name that would land outside
                // folderPath. This method does not catch it, so the whole unpack stops at that
                // entry.
                File folder = resolveZipEntry(folderPath, name);
                folder.mkdirs();
            } else {
                File file2 = resolveZipEntry(folderPath, name);
                // The parent folder is made here, as an archive need not list folder entries.
                file2.getParentFile().mkdirs();
                // An existing file with the same name is kept by createNewFile, but the
                // FileOutputStream below truncates it, so a second unpack overwrites the earlier
                // content.
                file2.createNewFile();
                FileOutputStream fout = new FileOutputStream(file2);
                int b;
                byte[] buffer = new byte[BUFFER_SIZE];
                while ((b = zin.read(buffer)) != -1){
                    fout.write(buffer, 0, b);
                    // The flush after every chunk pushes each 1024-byte block to disk as soon as
                    // it is written.
                    fout.flush();
                }
                fout.close();
            }
        }
        zin.close();
    }

    /**
     * 把一个zip包解压到other文件夹下的新文件夹中。
     * 
     * @param zipPath
     *            zip包存储的路径名称
     * @param dirPath
     *            解压文件夹名称的前缀
     * @return 解压到的文件夹路径
     */
    public static String unzipAndGetDir(String zipPath, String dirPath) throws Exception {
    	ZipInputStream zin = new ZipInputStream(new FileInputStream(zipPath));
    	ZipEntry entry;
    	String name;
    	File file = new File(zipPath);
    	String name2 = file.getName().replace(".zip", "");
    	String temp = dirPath + "2341" + name2;
    	// The target is OTHER_PHOTO_DIR/temp. As a worked case, downloadAndUnzip passes the zip
    	// base name as dirPath, so "abc.zip" unpacks into OTHER_PHOTO_DIR/abc2341abc.
    	String folderPath = resolveOtherDir(temp);
    	while ((entry = zin.getNextEntry()) != null) {
    		name = entry.getName();
    		if (entry.isDirectory()) {
    			name = name.substring(0, name.length() - 1);
    			File folder = resolveZipEntry(folderPath, name);
    			folder.mkdirs();
    		} else {
    			// The same containment check as in unzipWithFlag applies here, and an IOException
    			// from it propagates to the caller.
    			File file2 = resolveZipEntry(folderPath, name);
    			file2.getParentFile().mkdirs();
    			file2.createNewFile();
    			FileOutputStream fout = new FileOutputStream(file2);

    			int b;
    			byte[] buffer = new byte[BUFFER_SIZE];
    			while ((b = zin.read(buffer)) != -1) {
    				fout.write(buffer, 0, b);
    				fout.flush();
    			}
    			fout.close();
    		}

    	}
    	zin.close();
    	// The folder path is returned even when the archive had no entries, since resolveOtherDir
    	// made the folder before the loop.
    	return folderPath;
    }
    /**
     * 把一个zip包解压到dirPath。
     * @param zipPath zip包存储的路径名称
     * @param dirPath 解压到的目标路径
     * @throws Exception
     */
    public static void unzipTo(String zipPath, String dirPath) throws Exception{

        ZipInputStream zin = new ZipInputStream(new FileInputStream(zipPath));
        ZipEntry entry;
        String name;

        while ((entry = zin.getNextEntry()) != null) {
            name = entry.getName();
            if (entry.isDirectory()) {
                name = name.substring(0, name.length() - 1);
                // No folder is derived from the zip name here. Entries land directly under
                // dirPath.
                File folder = resolveZipEntry(dirPath, name);
                folder.mkdirs();
            } else {
                File file = resolveZipEntry(dirPath, name);
                // dirPath is not created beforehand. This mkdirs call also creates dirPath itself
                // when the first file entry arrives.
                file.getParentFile().mkdirs();
                file.createNewFile();
                FileOutputStream fout = new FileOutputStream(file);

                int b;
                byte[] buffer = new byte[BUFFER_SIZE];
                while((b = zin.read(buffer)) != -1){
                    fout.write(buffer, 0, b);
                    fout.flush();
                }
                fout.close();
            }
        }
        zin.close();
    }

    /**
     * 取得zip包中某一项在解压目录下对应的文件，该文件必须位于解压目录之内。
     */
    private static File resolveZipEntry(String baseDir, String entryName) throws IOException {
        // The entry name is joined to baseDir as plain text, so names containing ".." are resolved
        // only by the canonical-path step below.
        File target = new File(baseDir + File.separator + entryName);
        String basePath = new File(baseDir).getCanonicalPath();
        // getCanonicalPath resolves "." and ".." segments and symbolic links, so the comparison is
        // made on real locations rather than on the raw text.
        String targetPath = target.getCanonicalPath();
        // A trailing separator is required on the prefix. Otherwise base "/x/bg" would accept
        // "/x/bg2/f.png", since that string starts with "/x/bg".
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        // A target equal to the base itself, such as an entry named ".", passes the check.
        // Anything else must sit below the prefix or an IOException is thrown.
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("zip entry outside target directory: " + entryName);
        }
        return target;
    }

    /**
     * 文件压缩。
     * @param filename 要压缩的文件的路径（可以是文件也可以是文件夹）
     * @param zipFile 压缩后的文件名称
     * @throws Exception
     */
    public static void zipFile(String filename, String zipFile) throws Exception{
        ZipOutputStream zip=new ZipOutputStream(new FileOutputStream(zipFile));
        File srcFile= new File(filename);
        // Entry names are taken relative to the source's parent, so they begin with the source's
        // own name. For example, "/sd/pics" gives entries like "pics/a.png".
        addToZip(srcFile.getParent() + File.separator, srcFile.getName(), zip);
        // finish writes the archive's central directory. Without it, and without close, the zip
        // file would not be readable.
        zip.finish();
        zip.close();
    }

    /**
     * 向zip流中添加文件
     * @param rootPath 压缩文件路径
     * @param fileName 被压缩的文件名称
     * @param zip 压缩流
     * @throws Exception
     */
    private static void addToZip(String rootPath,String fileName,ZipOutputStream zip) throws Exception{
        // A null stream makes the call a no-op rather than an error.
        if(zip==null)
            return;
        File path=new File(rootPath+fileName);
        if(path.isFile()){
            // The entry name is the path relative to rootPath and is built with File.separator, so
            // the separator in names follows the platform.
            ZipEntry entry=new ZipEntry(fileName);
            FileInputStream fi = new FileInputStream(path);
            zip.putNextEntry(entry);
            byte[] file=new byte[4096];
            int cache=-1;
            while((cache=fi.read(file))!=-1){
                zip.write(file, 0, cache);
            }
            fi.close();
            zip.closeEntry();
        }else{
            String[] list = path.list();
            // An empty folder still gets an entry ending in the separator, so it is kept when the
            // archive is unpacked. A non-empty folder gets no entry of its own.
            if (list.length == 0) {
                zip.putNextEntry(new ZipEntry(fileName+File.separator));
                zip.closeEntry();
            }
            for(int i=0;i<list.length;i++){
                // The method recurses depth-first, keeping the same rootPath so each name grows by
                // one path segment per level.
                addToZip(rootPath,fileName+File.separator+list[i],zip);
            }
        }
    }

    /**
     * 取得zipFile文件包中某个文件的存储流。
     * @param zipFile
     * @param entryName
     * @return 该zip文件中的entryName文件对应的流。
     * @throws Exception
     */
    public static InputStream openZipEntry(String zipFile, String entryName) throws Exception{
        // The ZipFile is left open here because the returned stream reads through it.
        ZipFile file = new ZipFile(zipFile);
        ZipEntry entry = file.getEntry(entryName);
        return file.getInputStream(entry);
    }

    /**
     * 列出一个zip文件中的所有文件。
     * @param zipFile 压缩文件路径
     * @param folders 是否列出文件夹
     * @param files 是否列出文件
     * @return zip文件中的文件/文件夹的list
     * @throws Exception
     */
    public static List<File> listZipEntries(String zipFile, boolean folders, boolean files) throws Exception{
        List<File> list = new ArrayList<File>();
        ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile));

        ZipEntry entry;
        String name;
        while ((entry = zin.getNextEntry()) != null) {
            name = entry.getName();
            if (entry.isDirectory()) {
                name = name.substring(0, name.length() - 1);
                // The File object only wraps the entry name. Nothing is created or read on disk.
                File folder = new File(name);
                // folders and files filter independently. If both are false, an empty list is
                // returned after the whole archive has been scanned.
                if (folders)
                    list.add(folder);
            } else {
                File file = new File(name);
                if (files)
                    list.add(file);
            }
        }

        zin.close();
        return list;
    }


    /**
     * 在表情或背景文件夹下新建一个以zipPath命名的文件夹
     * @param zipPath
     * @param flag: true: 表情goto sticker文件夹下，false: 图片goto bg文件夹下
     * @return
     */
    public static String resolvePhotoDir(String zipPath, boolean flag) {
        String dir;
        // true selects STICKER_UPDATE_DIR and false selects BG_NEW_DIR. Both branches return the
        // joined path whether or not mkdirs succeeded.
        if (flag) {
            dir = AppConstants.STICKER_UPDATE_DIR + "/"
                    + zipPath;
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();// 创建目录
            }
        } else {
            dir = AppConstants.BG_NEW_DIR + "/"
                    + zipPath;
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();// 创建目录
            }
        }
        return dir;

    }

    /**
     * 在other文件夹下新建一个以zipPath命名的文件夹
     * @param zipPath
     * @return
     */
    public static String resolveOtherDir(String zipPath) {
        // Same pattern as resolvePhotoDir, with a fixed OTHER_PHOTO_DIR root.
        String dir = AppConstants.OTHER_PHOTO_DIR
                + "/" + zipPath;
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();// 创建目录
        }
        return dir;
    }

    /**
     * Builds the background category list: five fixed entries, then one entry per non-empty
     * subfolder of BG_NEW_DIR. Each fixed name joins a label, "2341" and a key, and
     * loadCategoryPhotos later matches that key with contains. For example, "X-Polygon2341polygon"
     * selects the polygon branch.
     */
    public static List<WecutPhoto> loadDefaultPhotos() throws Exception{

        List<WecutPhoto> photoList = new ArrayList<WecutPhoto>();


        WecutPhoto wecutPhoto5 = new WecutPhoto();
        // This first entry's name carries the key "minebg", which sends loadCategoryPhotos to
        // BG_MINE_DIR.
        wecutPhoto5.setPhotoName("我的背景" + "2341" + "minebg");
        wecutPhoto5.setPhotoId("47283");
        wecutPhoto5.setPhotoPath("");
        photoList.add(wecutPhoto5);

        WecutPhoto wecutPhoto6 = new WecutPhoto();
        wecutPhoto6.setPhotoName("世界名画" + "2341" + "draw");
        wecutPhoto6.setPhotoId("1");
        wecutPhoto6.setPhotoPath(AppConstants.BG_UPDATE_DIR + "/photo-cat0@2x.png");
        photoList.add(wecutPhoto6);

        WecutPhoto wecutPhoto7 = new WecutPhoto();
        wecutPhoto7.setPhotoName("涂鸦街头" + "2341" + "pop");
        wecutPhoto7.setPhotoId("2");
        wecutPhoto7.setPhotoPath(AppConstants.BG_UPDATE_DIR + "/photo-cat1@2x.png");
        photoList.add(wecutPhoto7);

        WecutPhoto wecutPhoto8 = new WecutPhoto();
        wecutPhoto8.setPhotoName("卡通" + "2341" + "kt");
        wecutPhoto8.setPhotoId("3");
        wecutPhoto8.setPhotoPath(AppConstants.BG_UPDATE_DIR + "/photo-cat2@2x.png");
        photoList.add(wecutPhoto8);

        WecutPhoto wecutPhoto10 = new WecutPhoto();
        wecutPhoto10.setPhotoName("X-Polygon" + "2341" + "polygon");
        wecutPhoto10.setPhotoId("5");
        wecutPhoto10.setPhotoPath(AppConstants.BG_UPDATE_DIR + "/photo-cat4@2x.png");
        photoList.add(wecutPhoto10);

        File file = new File(AppConstants.BG_NEW_DIR);
        File[] files = file.listFiles();
        if (files.length != 0) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory() && files[i].list().length > 0) {
                    WecutPhoto wecutPhoto12 = new WecutPhoto();
                    wecutPhoto12.setPhotoName(files[i].getName());
                    // The id is the folder's index in the listFiles result, so it depends on the
                    // order of that listing.
                    wecutPhoto12.setPhotoId("" + i);
                    wecutPhoto12.setPhotoPath(files[i].getPath() + "/icon@2x.png");
                    photoList.add(wecutPhoto12);
                }
            }
        }
        return photoList;
    }

    /**
     * 按分类从本地读取背景图片
     */
    public static List<WecutPhoto> loadCategoryPhotos(String content) throws Exception{

        List<WecutPhoto> photoList = new ArrayList<WecutPhoto>();

        // The keys are tested in a fixed order with contains, and the first match wins. Any name
        // holding one of the keys, including a downloaded folder name such as "popart", takes that
        // key's fixed branch.
        if (content.contains("minebg")) {
            File[] files = new File(AppConstants.BG_MINE_DIR).listFiles();
            if (files.length == 0) {
                // The method returns null, not an empty list, when the folder is empty. A folder
                // holding only subfolders yields an empty list instead.
                photoList = null;
            } else {
                for (int i = 0; i < files.length; i++) {
                    if (!files[i].isDirectory()) {
                        WecutPhoto wecutPhoto = new WecutPhoto();
                        wecutPhoto.setPhotoName(files[i].getName());
                        wecutPhoto.setPhotoId("" + i);
                        wecutPhoto.setPhotoPath(files[i].getPath());
                        photoList.add(wecutPhoto);
                    }
                }
            }
        } else {
            // Only emptiness of BG_UPDATE_DIR is checked. The fixed names below are built from
            // counts alone, without checking that each file exists.
            File[] tempFile = new File(AppConstants.BG_UPDATE_DIR).listFiles();
            if (tempFile.length == 0) {
                photoList = null;
            } else {
                if (content.contains("draw")) {
                    for (int i = 0; i < 15; i++) {
                        WecutPhoto wecutPhoto = new WecutPhoto();
                        wecutPhoto.setPhotoName("draw" + "-" + i + "@2x.png");
                        wecutPhoto.setPhotoId("" + (i+1000));
                        wecutPhoto.setPhotoPath(AppConstants.BG_UPDATE_DIR + "/draw" + "-" + i + "@2x.png");
                        photoList.add(wecutPhoto);
                    }
                } else if (content.contains("pop")) {
                    // pop gives 14 entries with ids 2000 to 2013.
                    for (int i = 0; i < 14; i++) {
                        WecutPhoto wecutPhoto = new WecutPhoto();
                        wecutPhoto.setPhotoName("pop" + "-" + i + "@2x.png");
                        wecutPhoto.setPhotoId("" + (i+2000));
                        wecutPhoto.setPhotoPath(AppConstants.BG_UPDATE_DIR + "/pop" + "-" + i + "@2x.png");
                        photoList.add(wecutPhoto);
                    }
                }  else if (content.contains("kt")) {
                    // kt gives 13 entries with ids 3000 to 3012.
                    for (int i = 0; i < 13; i++) {
                        WecutPhoto wecutPhoto = new WecutPhoto();
                        wecutPhoto.setPhotoName("kt" + "-" + i + "@2x.png");
                        wecutPhoto.setPhotoId("" + (i+3000));
                        wecutPhoto.setPhotoPath(AppConstants.BG_UPDATE_DIR + "/kt" + "-" + i + "@2x.png");
                        photoList.add(wecutPhoto);
                    }
                }  else if (content.contains("view")) {
                    // view gives 13 entries with ids 4000 to 4012.
                    for (int i = 0; i < 13; i++) {
                        WecutPhoto wecutPhoto = new WecutPhoto();
                        wecutPhoto.setPhotoName("view" + "-" + i + "@2x.png");
                        wecutPhoto.setPhotoId("" + (i+4000));
                        wecutPhoto.setPhotoPath(AppConstants.BG_UPDATE_DIR + "/view" + "-" + i + "@2x.png");
                        photoList.add(wecutPhoto);
                    }
                }  else if (content.contains("polygon")) {
                    // polygon gives 12 entries with ids 4000 to 4011.
                    for (int i = 0; i < 12; i++) {
                        WecutPhoto wecutPhoto = new WecutPhoto();
                        wecutPhoto.setPhotoName("polygon" + "-" + i + "@2x.png");
                        wecutPhoto.setPhotoId("" + (i+4000));
                        wecutPhoto.setPhotoPath(AppConstants.BG_UPDATE_DIR + "/polygon" + "-" + i + "@2x.png");
                        photoList.add(wecutPhoto);
                    }
                } else if (content.contains("purecolor")) {
                    // purecolor gives 7 entries with ids 6000 to 6006.
                    for (int i = 0; i < 7; i++) {
                        WecutPhoto wecutPhoto = new WecutPhoto();
                        wecutPhoto.setPhotoName("purecolor" + "-" + i + "@2x.png");
                        wecutPhoto.setPhotoId("" + (i+6000));
                        wecutPhoto.setPhotoPath(AppConstants.BG_UPDATE_DIR + "/purecolor" + "-" + i + "@2x.png");
                        photoList.add(wecutPhoto);
                    }
                } else {
                    // Any other name is treated as a folder made by unzipWithFlag with flag false,
                    // so its files are read from BG_NEW_DIR/content.
                    File file = new File(AppConstants.BG_NEW_DIR + "/" + content);
                    File[] fileList = file.listFiles();
                    if (fileList.length == 0) {
                        photoList = null;
                    } else {
                        for (int i = 0; i < fileList.length; i++) {
                            // The category icon (any name containing "icon@2x") and subfolders are
                            // left out, so only the pictures themselves are listed.
                            if (!fileList[i].isDirectory() && !fileList[i].getName().contains("icon@2x")) {
                                WecutPhoto wecutPhoto = new WecutPhoto();
                                wecutPhoto.setPhotoName(fileList[i].getName());
                                wecutPhoto.setPhotoId("" + i);
                                wecutPhoto.setPhotoPath(fileList[i].getPath());
                                photoList.add(wecutPhoto);
                            }
                        }
                    }
                }
            }
        }
        return photoList;
    }

    /* --------------------------------------表情-------------------------------------- */
       /**
     * 从本地读取所有表情分类
     */
    public static List<WecutPhoto> loadLocalPhotos() throws Exception{

        // Lists sticker categories as the non-empty subfolders of STICKER_UPDATE_DIR, skipping any
        // folder whose name contains "myphoto". Each entry's path points to that folder's
        // icon.png.
        List<WecutPhoto> photoList = new ArrayList<WecutPhoto>();
        File file = new File(AppConstants.STICKER_UPDATE_DIR);
        File[] files = file.listFiles();
        if (files.length != 0) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory() && files[i].list().length > 0
                        && !files[i].getName().contains("myphoto")) {
                    WecutPhoto wecutPhoto = new WecutPhoto();
                    wecutPhoto.setPhotoName(files[i].getName());
                    wecutPhoto.setPhotoId("" + i);
                    wecutPhoto.setPhotoPath(files[i].getPath() + "/icon.png");
                    photoList.add(wecutPhoto);
                }
            }
        }
        return photoList;
    }

    /**
     * 从本地读取所有别人的wecut照片
     */
    public static List<WecutPhoto> loadOtherPhotos() throws Exception {
        List<WecutPhoto> photoList = new ArrayList<WecutPhoto>();
        File file = new File(AppConstants.OTHER_PHOTO_DIR);
        File[] files = file.listFiles();
        // An empty folder yields a single placeholder entry with the name "otherwecutphoto", id
        // "23435" and an empty path. A caller therefore never gets an empty list.
        if (files.length == 0) {
            WecutPhoto wecutPhoto = new WecutPhoto();
            wecutPhoto.setPhotoName("otherwecutphoto");
            wecutPhoto.setPhotoId("23435");
            wecutPhoto.setPhotoPath("");
            photoList.add(wecutPhoto);
        } else {
            for (int i = 0; i < files.length; i++) {
                // Only subfolders holding a meta.json are read. The file is parsed once, and its
                // user name, time and avatar are copied onto every matching picture in that
                // folder.
                if (files[i].isDirectory() && new File(files[i] + "/meta.json").exists()) {
                    String succResult = FileUtils.readFile(files[i].getPath() + "/meta.json");
                    SuccResult result = ResultParser.parseSuccResult(succResult);
                    File fileTemp = new File(files[i].getPath());
                    File[] list = fileTemp.listFiles();
                    for (int j = 0; j < list.length; j++) {
                        if (!list[j].isDirectory() && list[j].getName().contains("otherwecutphoto")) {
                            WecutPhoto wecutPhoto = new WecutPhoto();
                            // String concatenation turns a null field into the text "null" rather
                            // than leaving it null.
                            wecutPhoto.setUsername("" + result.getUserName());
                            wecutPhoto.setTime("" + result.getTime());
                            wecutPhoto.setAvatar("" + result.getAvatar());
                            wecutPhoto.setPhotoName(list[j].getName());
                            // The id is the file's index inside its own folder, so ids repeat
                            // across folders.
                            wecutPhoto.setPhotoId("" + j);
                            wecutPhoto.setPhotoPath(list[j].getPath());
                            photoList.add(wecutPhoto);
                        }
                    }
                }
            }

            // The list is reversed, so entries come out in the opposite of the order the loops
            // added them.
            Collections.reverse(photoList);
            // The same placeholder is added when no folder held a matching file, so the result is
            // never empty.
            if (photoList.size() == 0) {
                WecutPhoto wecutPhoto = new WecutPhoto();
                wecutPhoto.setPhotoName("otherwecutphoto");
                wecutPhoto.setPhotoId("23435");
                wecutPhoto.setPhotoPath("");
                photoList.add(wecutPhoto);
            }
        }
        return photoList;
    }

    /**
     * Works like loadOtherPhotos on MY_PHOTO_DIR and files containing "mywecutphoto". meta.json
     * must exist but is not read, so no user fields are set.
     */
    public static List<WecutPhoto> loadMyPhotos() throws Exception {
        List<WecutPhoto> photoList = new ArrayList<WecutPhoto>();
        File file = new File(AppConstants.MY_PHOTO_DIR);
        File[] files = file.listFiles();
        if (files.length == 0) {
            WecutPhoto wecutPhoto = new WecutPhoto();
            wecutPhoto.setPhotoName("mywecutphoto");
            wecutPhoto.setPhotoId("23435");
            wecutPhoto.setPhotoPath("");
            photoList.add(wecutPhoto);
        } else {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory() && new File(files[i] + "/meta.json").exists()) {
                    File fileTemp = new File(files[i].getPath());
                    File[] list = fileTemp.listFiles();
                    for (int j = 0; j < list.length; j++) {
                        if (!list[j].isDirectory() && list[j].getName().contains("mywecutphoto")) {
                            WecutPhoto wecutPhoto = new WecutPhoto();
                            wecutPhoto.setPhotoName(list[j].getName());
                            wecutPhoto.setPhotoId("" + j);
                            wecutPhoto.setPhotoPath(list[j].getPath());
                            photoList.add(wecutPhoto);
                        }
                    }
                }
            }

            Collections.reverse(photoList);
            if (photoList.size() == 0) {
                WecutPhoto wecutPhoto = new WecutPhoto();
                wecutPhoto.setPhotoName("mywecutphoto");
                wecutPhoto.setPhotoId("23435");
                wecutPhoto.setPhotoPath("");
                photoList.add(wecutPhoto);
            }

        }
        return photoList;
    }
    /**
     * 按标题加载表情图片
     * "me"：特指进入My wecut sticker的情况，其它情况指标题
     */
    public static List<WecutPhoto> loadPatternPhotos(String content) throws Exception{

        List<WecutPhoto> photoList = new ArrayList<WecutPhoto>();

        // equals is used here, so only the exact string "me" selects the user's own stickers.
        // Every other value takes the category branch.
        if (content.equals("me")) {

            File[] files = new File(AppConstants.STICKER_PHOTO_DIR).listFiles();
            // With no own stickers, the list holds just the add button, whose image is taken from
            // STICKER_MINE_DIR.
            if (files.length == 0) {
                WecutPhoto wecutPhoto = new WecutPhoto();
                wecutPhoto.setPhotoName("addPhoto");
                wecutPhoto.setPhotoId("23435");
                wecutPhoto.setPhotoPath(AppConstants.STICKER_MINE_DIR
                        + "/add_pattern@2x.png");
                photoList.add(wecutPhoto);
            } else {
                for (int i = 0; i < files.length; i++) {

                    // Zero-length files are skipped, as well as subfolders.
                    if (!files[i].isDirectory()
                            && new File(files[i].getPath()).length()>0) {
                        WecutPhoto wecutPhoto = new WecutPhoto();
                        wecutPhoto.setPhotoName(files[i].getName());
                        wecutPhoto.setPhotoId("" + i);
                        wecutPhoto.setPhotoPath(files[i].getPath());
                        photoList.add(wecutPhoto);

                    }
                }

                // The add button is appended last and then moved to the front by the reverse. For
                // example, files a and b give [a, b, add], which becomes [add, b, a].
                WecutPhoto wecutPhoto = new WecutPhoto();
                wecutPhoto.setPhotoName("addPhoto");
                wecutPhoto.setPhotoId("23435");
                wecutPhoto.setPhotoPath(AppConstants.STICKER_MINE_DIR
                        + "/add_pattern@2x.png");
                photoList.add(wecutPhoto);

                Collections.reverse(photoList);
            }

        } else {
            File[] temp = new File(AppConstants.STICKER_MINE_DIR).listFiles();
            if (temp.length == 0) {
                photoList = null;
            } else {
                // zs gives 30 entries with ids 1434343 to 1434372. The branches below use Smiley
                // (25 entries), kill (14) and sj (15), each with its own id base, and the first
                // contains match wins.
                if (content.contains("zs")) {
                    for (int i = 0; i < 30; i++) {
                        WecutPhoto wecutPhoto = new WecutPhoto();
                        wecutPhoto.setPhotoName("zs" + "-" + i + "@2x.png");
                        wecutPhoto.setPhotoId("" + (1434343 + i));
                        wecutPhoto
                                .setPhotoPath(AppConstants.STICKER_MINE_DIR + "/zs" + "-" + i + "@2x.png");
                        photoList.add(wecutPhoto);
                    }
                } else if (content.contains("Smiley")) {
                    for (int i = 0; i < 25; i++) {
                        WecutPhoto wecutPhoto = new WecutPhoto();
                        wecutPhoto.setPhotoName("Smiley" + "-" + i + "@2x.png");
                        wecutPhoto.setPhotoId("" + (2434343 + i));
                        wecutPhoto
                                .setPhotoPath(AppConstants.STICKER_MINE_DIR + "/Smiley" + "-" + i + "@2x.png");
                        photoList.add(wecutPhoto);
                    }
                } else if (content.contains("kill")) {
                    for (int i = 0; i < 14; i++) {
                        WecutPhoto wecutPhoto = new WecutPhoto();
                        wecutPhoto.setPhotoName("kill" + "-" + i + "@2x.png");
                        wecutPhoto.setPhotoId("" + (3434343 + i));
                        wecutPhoto
                                .setPhotoPath(AppConstants.STICKER_MINE_DIR + "/kill" + "-" + i + "@2x.png");
                        photoList.add(wecutPhoto);
                    }
                } else if (content.contains("sj")) {
                    for (int i = 0; i < 15; i++) {
                        WecutPhoto wecutPhoto = new WecutPhoto();
                        wecutPhoto.setPhotoName("sj" + "-" + i + "@2x.png");
                        wecutPhoto.setPhotoId("" + (443434 + i));
                        wecutPhoto
                                .setPhotoPath(AppConstants.STICKER_MINE_DIR + "/sj" + "-" + i + "@2x.png");
                        photoList.add(wecutPhoto);
                    }
                } else {

                    // Other names are read from STICKER_UPDATE_DIR/content, a folder made by
                    // unzipWithFlag with flag true.
                    File[] files = new File(AppConstants.STICKER_UPDATE_DIR
                            + "/" + content).listFiles();
                    if (files.length == 0) {
                        photoList = null;
                    } else {
                        for (int i = 0; i < files.length; i++) {
                            // Files whose names contain "icon" or "me" are dropped, which also
                            // removes names such as "frame-1.png", since they contain "me". Empty
                            // files and subfolders are dropped as well.
                            if (!files[i].isDirectory()
                                    && new File(files[i].getPath()).length()>0
                                    && !files[i].getName().contains("icon")
                                    && !files[i].getName().contains("me")) {
                                WecutPhoto wecutPhoto = new WecutPhoto();
                                wecutPhoto.setPhotoName(files[i].getName());
                                wecutPhoto.setPhotoId("" + i);
                                wecutPhoto.setPhotoPath(files[i].getPath());
                                photoList.add(wecutPhoto);
                            }
                        }
                    }
                }

            }
        }
        return photoList;
    }

    /** ----------------------------------下载动态贴纸-------------------------------------------------*/

    /**动态贴纸下载（注：还分为表情和背景，由flag区分）*/
    public static boolean downloadFile(String urlString, String path, String createDir, boolean flag) throws Exception {

        URLConnection con = null;
        InputStream in = null;
        URL url = null;
        try
        {
            // 得到连接实例
            url = new URL(urlString);
            // openConnection does not contact the server. getInputStream below is what connects
            // and fetches the response.
            con = url.openConnection();
            // This only logs when the read timeout is exactly 5. The download goes on either way.
            if(con.getReadTimeout() == 5){
                Log.i("---------->", "当前网络有问题");
            }
            in = con.getInputStream();
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
            // A bad URL or a failed connection returns false before any local file is created.
            return false;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }

        String[] strings = urlString.split("/");
        String name = "/" + strings[(strings.length - 1)];
        String fileName = path + name;
        File fileTemp = new File(fileName);
        if(!fileTemp.exists()) {
            try {
                // A failure here is only printed. The FileOutputStream below then either creates
                // the file or throws FileNotFoundException, which is caught further down.
                fileTemp.createNewFile();// 新建文件
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Message msg = new Message();
        boolean flag1 = false;
        try
        {
            // The output stream truncates any existing file, so this method always downloads
            // again, unlike downloadIfMissing.
            OutputStream out = new FileOutputStream(fileTemp);// 定义文件输出流
            byte[] b = new byte[4096];
            // Copying stops at the reported length or at the end of the stream, whichever comes
            // first. When the server sends no length, getContentLength is -1 and the whole stream
            // is copied.
            int len = con.getContentLength(), p = 0;
            int read;
            // what=0 marks the start. The progress and rate arguments are always passed as 0 and 1
            // in this class.
            msg.what = 0;
            if (progressListener != null) {
                progressListener.onProgress(msg, 0, 1);
            }
            while ((len < 0 || p < len) && (read = in.read(b)) != -1) {
                out.write(b, 0, read);
                p += read;
                Log.i("-------->", p + "");
                Message msg2 = new Message();
                // Each chunk sends what=2 with arg1 holding the bytes written so far. arg2 is left
                // at 0 here, so no percentage is sent.
                msg2.what = 2;
                msg2.arg1 = p;
                if (progressListener != null) {
                    progressListener.onProgress(msg2, 0, 1);
                }
            }
            out.close();
            in.close();
            Message msg3 = new Message();
            msg3.what = 4;
            // The check is for ".zip" anywhere in the local path, including directory names inside
            // path.
            if (fileName.contains(".zip")) {
                // An IOException from unpacking, including a rejected entry, is caught below and
                // leaves the result false. Other exceptions leave the method, since it declares
                // throws Exception.
                unzipWithFlag(fileName, createDir, flag);
            }
            // The result becomes true only after both the copy and any unpack succeed. what=4 is
            // then sent after unpacking, not before.
            flag1=true;
            if (progressListener != null) {
                progressListener.onProgress(msg3, 0, 1);
            }
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return flag1;
    }

    /**动态贴纸下载(带下载进度)*/
    public static boolean downloadIfMissing(String urlstr, String path, String createDir, boolean flag)
            throws IOException {
        // The result is true only when a download happened in this call. It is false when the file
        // was already there, and in that case no callback fires.
        boolean flag1 = false;
        String[] strings = urlstr.split("/");
        localFileName = "/" + strings[(strings.length - 1)];
        if (!new File(path + localFileName).exists()) {
            URLConnection con = new URL(urlstr).openConnection();
            con.connect();
            InputStream in = con.getInputStream();
            // totalSize is stored in the shared static field before it is checked, so a listener
            // reading it may see -1 or 0.
            totalSize = con.getContentLength();
            if (progressListener != null) { // 回调通知handler，开始下载
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = totalSize;
                // what=1 is sent before the size is validated, so a listener can receive a length
                // of -1 or 0 just before the exception below.
                progressListener.onProgress(msg, 0, 1);
            }
            // This RuntimeException is not caught here. It leaves the method with the input stream
            // still open and no local file created.
            if (totalSize <= 0)
                throw new RuntimeException("无法获知文件大小 ");
            if (in == null)
                throw new RuntimeException("stream is null");
            FileOutputStream out = new FileOutputStream(path
                    + localFileName);
            byte[] buf = new byte[1024];
            int len;
            downloadedSize = 0;
            // Unlike downloadFile, this loop ignores totalSize and copies until the stream ends.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                downloadedSize += len;
                if (progressListener != null) { // 回调通知handler，已经下载的大小，以及下载进度百分比
                    Message msg = new Message();
                    msg.what = 2;
                    msg.arg1 = downloadedSize;
                    // The percentage is worked out in long math, so large files don't overflow.
                    // For example, 512 of 2048 bytes gives 25.
                    msg.arg2 = (int) (downloadedSize * 100L / totalSize);
                    progressListener.onProgress(msg, 0, 1);
                }
            }
            out.close();
            if (progressListener != null) {
                Message msg = new Message();
                msg.what = 3;
                // what=3 means the file is fully written but not yet unpacked.
                progressListener.onProgress(msg, 0, 1);
            }

            // This check looks for "zip" without the dot, so any local name containing those
            // letters is sent to unzipWithFlag.
            if (localFileName.contains("zip")) {
                try {
                    // Unpack failures are only printed. The method still sends what=4 and returns
                    // true.
                    unzipWithFlag(path + localFileName, createDir, flag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (progressListener != null) {
                Message msg = new Message();
                msg.what = 4;
                progressListener.onProgress(msg, 0, 1);
            }

            try {
                in.close();
            } catch (Exception ex) {
                Log.e("tag", "error: " + ex.getMessage(), ex);
            }
            flag1 = true;
        }
        return flag1;
    }

    /**照片下载*/
    public static String downloadWithTimestamp(String urlstr, String path) throws IOException {
        // The timestamp has one-second resolution, so a repeat of the same URL within the same
        // second finds the existing file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINESE);
        Date d = new Date();
        String title = sdf.format(d);
        String[] strings = urlstr.split("/");
        String localFileName1 = "/mycuttiezhi" + title + strings[(strings.length - 1)];
        String filePath = path + localFileName1;
        if (new File(path + localFileName1).exists())
            return filePath;
        URLConnection con = new URL(urlstr).openConnection();
        con.connect();
        int totalSize;
        InputStream in = con.getInputStream();
        totalSize = con.getContentLength();
        // Without a reported length, a RuntimeException is thrown before any file is created. The
        // length is used for nothing else here.
        if (totalSize <= 0)
            throw new RuntimeException("无法获知文件大小 ");
        if (in == null)
            throw new RuntimeException("stream is null");
        FileOutputStream out = new FileOutputStream(path + localFileName1);
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        out.close();
        try {
            in.close();
        } catch (Exception ex) {
            Log.e("tag", "error: " + ex.getMessage(), ex);
        }
        // No progress callbacks are sent, and the static size fields are left untouched.
        return filePath;
    }


    /**照片新文件下载*/
    public static String downloadToDir(String urlstr, String pathDir) throws IOException {
        String[] strings = urlstr.split("/");
        String localFileName = "/" + strings[(strings.length - 1)];
        String filePath = pathDir + localFileName;
        // A file with the same name in pathDir counts as already downloaded, and its path is
        // returned without checking its content.
        if (new File(pathDir + localFileName).exists())
            return filePath;
        URLConnection con = new URL(urlstr).openConnection();
        con.connect();
        int totalSize;
        InputStream in = con.getInputStream();
        totalSize = con.getContentLength();
        if (totalSize <= 0)
            throw new RuntimeException("无法获知文件大小 ");
        if (in == null)
            throw new RuntimeException("stream is null");
        FileOutputStream out = new FileOutputStream(pathDir + localFileName);
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        out.close();
        try {
            in.close();
        } catch (Exception ex) {
            Log.e("tag", "error: " + ex.getMessage(), ex);
        }
        return filePath;
    }


    /**照片新文件下载(带下载进度)*/
    public static String downloadAndUnzip(String urlstr, String path)
            throws IOException {

        String unzipPath = null;
        String[] strings = urlstr.split("/");
        String zipName = (strings[(strings.length - 1)]);
        localFileName = "/" + zipName;
        zipName = zipName.replace(".zip", "");
        // For "x.zip", this gives path + "/x.zip/fileName2341fileName". Finding that path makes
        // the else branch skip unpacking.
        String localFileName2 = localFileName + "/fileName2341fileName";
        if (!new File(path + localFileName).exists()) {
            URLConnection con = new URL(urlstr).openConnection();
            con.connect();
            InputStream in = con.getInputStream();
            totalSize = con.getContentLength();
            if (progressListener != null) { // 回调通知handler，开始下载
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = totalSize;
                progressListener.onProgress(msg, 0, 1);
            }
            // Unlike downloadIfMissing, an unknown length does not stop this download. Only a null
            // stream does.
            if (in == null)
                throw new RuntimeException("stream is null");
            FileOutputStream out = new FileOutputStream(path
                    + localFileName);
            byte[] buf = new byte[1024];
            int len;
            downloadedSize = 0;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                downloadedSize += len;
                if (progressListener != null) { // 回调通知handler，已经下载的大小，以及下载进度百分比
                    Message msg = new Message();
                    msg.what = 2;
                    msg.arg1 = downloadedSize;
                    // The same long percentage as in downloadIfMissing. Here totalSize is not
                    // rejected when it is 0 or below, and the percentage then stays 0.
                    if (totalSize > 0)
                        msg.arg2 = (int) (downloadedSize * 100L / totalSize);
                    progressListener.onProgress(msg, 0, 1);
                }
            }
            out.close();
            if (progressListener != null) {
                Message msg = new Message();
                msg.what = 3;
                progressListener.onProgress(msg, 0, 1);
            }

            if (localFileName.contains("zip")) {
                try {
                    // zipName is passed as the folder prefix, so "x.zip" unpacks into
                    // OTHER_PHOTO_DIR/x2341x. unzipPath stays null if unpacking fails.
                    unzipPath = unzipAndGetDir(path + localFileName, zipName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (progressListener != null) {
                Message msg = new Message();
                msg.what = 4;
                progressListener.onProgress(msg, 0, 1);
            }

            try {
                in.close();
            } catch (Exception ex) {
                Log.e("tag", "error: " + ex.getMessage(), ex);
            }

        } else {
            // When the zip is already present, the path at localFileName2 is returned if it
            // exists. Otherwise the existing zip is unpacked again into the same folder,
            // overwriting files already there.
            if (new File(path + localFileName2).exists()) {
                unzipPath = new File(path + localFileName2).getPath();
            } else {
                if (localFileName.contains("zip")) {
                    try {
                        unzipPath = unzipAndGetDir(path + localFileName, zipName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The result is null when the name has no "zip" in it or when unpacking failed.
        return unzipPath;
    }

    /**判断动态贴纸是否存在*/
    public static boolean existsLocally(String urlstr, boolean flag) {

        String[] strings = urlstr.split("/");
        String name = strings[(strings.length - 1)];

        // true checks STICKER_UPDATE_DIR and false checks BG_NEW_DIR, the same roots
        // resolvePhotoDir uses for that flag.
        if (flag) {
            if (new File(AppConstants.STICKER_UPDATE_DIR + "/" + name).exists()) {

                return true;
            } else {
                return false;
            }
        } else {
            if (new File(AppConstants.BG_NEW_DIR + "/" + name).exists()) {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * 把文件夹中的文件压缩到zipFile（跳过名称含mywecutphoto2341的文件）
     * @param sourceDirectory
     * @param zipFile
     * @throws Exception
     */
    public static void zipDirectory(String sourceDirectory, String zipFile)
            throws Exception {

        // Only files are collected, so empty folders produce no entries in the archive.
        List children = listFilesRecursive(new File(sourceDirectory));
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
        byte[] buffer = new byte[1024];

        for (int i = 0; i < children.size(); i++) {
            File file = (File) children.get(i);
            // Entry names are paths relative to sourceDirectory, joined with "/" whatever the
            // platform separator is.
            ZipEntry ze = new ZipEntry(relativePath(sourceDirectory, file));
            ze.setSize(file.length());
            ze.setTime(file.lastModified());

            // putNextEntry closes the previous entry, which is why the loop never calls
            // closeEntry. close at the end finishes the last entry and the archive.
            out.putNextEntry(ze);
            InputStream in = new BufferedInputStream(new FileInputStream(file));

            int c;
            while ((c = in.read(buffer, 0, 1024)) != -1)
                out.write(buffer, 0, c);
            in.close();
        }
        out.close();
    }

    private static String relativePath(String sourceDirectory, File file) {

        File folder = new File(sourceDirectory);
        String path = file.getName();
        // The method walks up the parents and prepends each name until it reaches the source
        // folder. For example, source "/s" and file "/s/a/b.png" give "b.png", then "a/b.png",
        // then a match returns "a/b.png".
        while ((file = file.getParentFile()) != null) {

            // equals compares abstract paths as written, so a match depends on sourceDirectory
            // being spelled the same way as the listed files' parents.
            if (file.equals(folder))
                return path;
            path = file.getName() + "/" + path;
        }
        return path;
    }

    private static List listFilesRecursive(File dir) {

        List entries = new ArrayList();
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++) {
            // The name filter applies to files only. Folders are always descended, even if their
            // names contain "mywecutphoto2341".
            if (files[i].isFile() && !files[i].getName().contains("mywecutphoto2341"))// 文件
                entries.add(files[i]);
            if (files[i].isDirectory())// 文件夹
                entries.addAll(listFilesRecursive(files[i]));

        }

        return entries;
    }

    /**
     * 加入了事件监听进行相应操作
     */
    public native void setProgressListener(ProgressListener p);

    /**
     * 清空事件监听
     */
    static void resetProgressListener() {
        // Clearing the listener makes every later download skip its callbacks until a new listener
        // is set.
        progressListener = null;
    }

}
