/*
 * Command-line tool that reads a settings file naming a source APK, a markets file and an output
 * folder, then writes one copy of the APK for each market entry. Each copy carries that entry's
 * value as a custom trailer at the end of the ZIP comment area. main checks the settings, clears
 * the output folder and calls ChannelWriter.writeDataToApk once per entry. That method copies the
 * file, has ZipComment append the trailer, reads it back to verify it, and can rename the copy
 * with its MD5. ZipComment alone defines the trailer layout, and ApkMd5Holder reads the same
 * trailer back from an installed package through reflection.
 */
package com.fenmevia.wecutfive.util;

import com.ali.fixHelper;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.CodeSource;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Holds only static members; the packing run keeps all of its state in locals of main.
 */
public final class ApkPacker {
    /**
     * 参数文件中指定了打包脚本的各种参数项。
     * source_apk ： 原始待打包的apk文件的路径。
     * markets_properties : markets.properties文件的路径, 其中的市场标识将用于打包。
     * destination_dir : 打包输出目录。
     */
    private static final String PROP_FILE            = "source_apk";
    private static final String PROP_MARKETS_DATA    = "markets_properties";
    private static final String PROP_DEST_DIR        = "destination_dir";
    /**
     * These keys are not covered by the comment above: app name and version form the output name
     * prefix, and the two flags are parsed with Boolean.valueOf, so only a case-insensitive "true"
     * turns them on.
     */
    private static final String PROP_APP_NAME        = "app_name";
    private static final String PROP_APP_VERSION     = "app_version";
    private static final String PROP_WITH_BUILD_TIME = "append_build_time";
    private static final String PROP_WITH_MD5        = "append_md5";

    static {
        fixHelper.fixfunc(new int[]{8414, 1});
    }

    /**
     * A validation failure prints a message and ends the JVM with status 1; IO errors while
     * reading settings or writing trailers propagate as exceptions instead.
     */
    public static void main(String[] args) throws Exception {
        // 路径相关的设置
        CodeSource source = ApkPacker.class.getProtectionDomain().getCodeSource();
        // The code source is either a jar file or a classes directory, and for a jar its parent
        // folder is taken; the result is only printed and never used to resolve the other paths.
        File location = new File(source.getLocation().toURI().getPath());
        File currentPath = location.isDirectory() ? location : location.getParentFile();
        System.out.println("Current path: " + currentPath.getAbsolutePath());
        System.out.println("Command args: " + Arrays.toString(args));

        if (args.length != 1) {
            System.out.println("Usage: java -jar apkpacker.jar your_apkpacker_properties_file");
            System.exit(1);
        }

        // Requires the ".properties" suffix.
        if (!args[0].endsWith(".properties")) {
            System.out.println("Can not find custom properties file: " + args[0]);
            System.exit(1);
        }
        // Relative paths, both here and inside the settings file, resolve against the process
        // working directory, not against currentPath.
        File customPropFile = new File(args[0]);

        // 读取参数文件
        FileInputStream inputStack = new FileInputStream(customPropFile.getAbsolutePath());
        InputStream inStream = new BufferedInputStream(inputStack);
        Properties customProp = new Properties();
        customProp.load(inStream);

        File sourceApk = new File(getRequiredProperty(customProp, PROP_FILE));
        if (!sourceApk.exists()) {
            System.out.println("Source apk file: " + sourceApk + " not exists or not readable");
            System.exit(1);
        }

        File dataFile = new File(getRequiredProperty(customProp, PROP_MARKETS_DATA));
        if (!dataFile.exists()) {
            System.out.println("Data file: " + dataFile + " not exists or not readable");
            System.exit(1);
        }

        File destDirFile = new File(getRequiredProperty(customProp, PROP_DEST_DIR));
        // The source may not sit under the dest dir, because apk files there are deleted below.
        // Both paths are compared in canonical form.
        if (sourceApk.getCanonicalPath().startsWith(destDirFile.getCanonicalPath() + File.separator)) {
            System.out.println("Source apk file: " + sourceApk + " can not be under the dest folder");
            System.exit(1);
        }

        String appName = getRequiredProperty(customProp, PROP_APP_NAME);
        String appVersion = getRequiredProperty(customProp, PROP_APP_VERSION);
        boolean withBuildTime = Boolean.valueOf(getRequiredProperty(customProp, PROP_WITH_BUILD_TIME));
        boolean withMd5 = Boolean.valueOf(getRequiredProperty(customProp, PROP_WITH_MD5));

        // Both variables are reused below for the markets file.
        inputStack.close();
        inStream.close();

        // In the markets file each key becomes part of an output file name, and its value is the
        // data written into that copy.
        inputStack = new FileInputStream(dataFile.getAbsolutePath());
        inStream = new BufferedInputStream(inputStack);
        Properties marketsProperties = new Properties();
        marketsProperties.load(inStream);

        // An empty markets file stops the run before the output folder is created or cleared.
        if (marketsProperties.size() == 0) {
            // 如果没有参数，则直接输出提示信息
            System.out.println("Properties file has no data entry");
            System.exit(1);
        }

        // 如果指定目录存在，则删除之前存在的所有apk文件，并保证destDir为空。
        if (!destDirFile.exists()) {
            destDirFile.mkdirs();
        } else {
            // listFiles returns null on an IO error or when the path is not a directory, and in
            // that case nothing is checked or deleted.
            File[] currentFiles = destDirFile.listFiles();
            if (currentFiles != null && currentFiles.length > 0) {
                // The folder counts as clearable only if every entry other than .DS_Store is a
                // regular file ending in .apk; a single subfolder or other file aborts the run.
                boolean destDirIsEmpty = true;
                for (File file : currentFiles) {
                    if (".DS_Store".equals(file.getName())) {
                        continue;
                    }

                    if (file.isDirectory()
                            || !file.getName().endsWith(".apk")) {
                        destDirIsEmpty = false;
                        break;
                    }
                }

                if (destDirIsEmpty) {
                    // Deletes every listed entry, .DS_Store included, and does not check whether
                    // each delete succeeded.
                    for (File file : currentFiles) {
                        file.delete();
                    }
                } else {
                    System.out.println("Dest folder should be empty or only contains *.apk");
                    System.exit(1);
                }
            }
        }

        // For app_name=demo and app_version=1.2 this gives demo_v1.2; with the build-time flag,
        // "_" and the source file's last-modified time in yyMMdd-HHmmss form (default time zone)
        // follow.
        String apkNameWithNoKey = appName + "_v" + appVersion;
        String apkNamePrefix = apkNameWithNoKey;
        if (withBuildTime) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd-HHmmss");
            // The timestamp comes from the source APK, not the clock, so repeated runs over an
            // unchanged APK produce the same names.
            apkNamePrefix = apkNamePrefix + "_" + sdf.format(new Date(sourceApk.lastModified()));
        }

        // Properties is Hashtable-backed, so entries are visited in no defined order rather than
        // file order; the first failed write ends the run with status 1 and skips the remaining
        // entries.
        Enumeration<?> keys = marketsProperties.propertyNames();
        while (keys.hasMoreElements()) {
            System.out.println("-----------------------------------------------------------------");
            String key = (String) keys.nextElement();
            String value = marketsProperties.getProperty(key);
            System.out.println(">>>>> Read entry : " + key + "=" + value);

            // Key "store" gives demo_v1.2_store.apk in the dest folder; a key repeated in the
            // markets file appears once, with the last value loaded.
            File destFile = new File(destDirFile, apkNamePrefix + "_" + key + ".apk");
            // Exceptions from writing, such as a source APK that already carries a trailer,
            // propagate out of main instead of returning false.
            boolean success = ChannelWriter.writeDataToApk(sourceApk, destFile, value, withMd5);
            if (!success) {
                System.exit(1);
            }
        }

        // These close the markets file streams opened above.
        inputStack.close();
        inStream.close();
    }

    /**
     * A missing key ends the process with status 1, while an empty value is accepted; each value
     * found is echoed to stdout.
     */
    private static String getRequiredProperty(Properties prop, String key) {
        String value = prop.getProperty(key);
        if (value == null) {
            System.out.println("Can not find property: " + key);
            System.exit(1);
        }

        System.out.println(key + ": " + value);
        return value;
    }

    /**
     * Stateless helpers that produce and name one channel copy of the APK.
     */
    public static class ChannelWriter {
        static {
            fixHelper.fixfunc(new int[]{8250, 1});
        }

        /**
         * 在apk目录文件最后写入注释数据。
         *
         * @param sourceApk : apk安装包的路径
         * @param destApk : 目标输出文件的完整路径
         * @param data : 指定的要写入的数
         * @param appendMd5 : 是否在目标文件名称作加上md5值作为后缀
         * @return : 是否操作成功
         */
        public static boolean writeDataToApk(File sourceApk, File destApk, String data, boolean appendMd5)
                throws IOException {
            // 首先从sourceApk 文件复制到destApk
            copyFile(sourceApk, destApk);

            // 在destApk文件中写入指定的信息
            ZipComment.writeComment(destApk, data);

            // Verification reads the trailer back with the stream reader, and any mismatch with
            // the requested data counts as failure.
            String readData = ZipComment.readComment(destApk, true);
            if (data.equals(readData)) {
                if (appendMd5) {
                    String filePath = destApk.getParent();
                    String fileNameWithNoKey = stripExtension(destApk.getName());
                    String fileExtension = getExtension(destApk.getName());

                    // computeMd5 returns an empty string when hashing fails, so the length check
                    // keeps the name without a hash; a normal digest is 32 hex characters, turning
                    // demo_v1.2_store.apk into demo_v1.2_store_ followed by those 32 characters
                    // and .apk.
                    String fileMd5 = computeMd5(destApk.getPath());
                    String newFileNameWithNoKey =
                            (fileMd5 == null || fileMd5.length() != 32) ? fileNameWithNoKey : (fileNameWithNoKey + "_"
                                    + fileMd5);

                    // The rename is done by copying and then deleting the unsuffixed copy, so only
                    // the hashed file remains.
                    File finalApk = new File(filePath, newFileNameWithNoKey + "." + fileExtension);
                    copyFile(destApk, finalApk);
                    destApk.delete();
                    System.out.println(">>>>> Write data to apk " + finalApk.getAbsolutePath());
                } else {
                    System.out.println(">>>>> Write data to apk " + destApk.getAbsolutePath());
                }
                return true;
            } else {
                // The failed copy is removed so the output folder holds only verified files; the
                // message names the source APK, not the copy.
                destApk.delete();
                System.out.println(">>>>> Failed to write data to " + sourceApk.getAbsolutePath());
                return false;
            }
        }

        /**
         * Creates missing parent folders, truncates any existing destination and moves the bytes
         * channel to channel. A single transferTo may move fewer bytes than asked, and that case
         * returns false without retrying.
         */
        private static boolean copyFile(File sourceFile, File destFile) throws IOException {
            FileInputStream inStream = null;
            FileOutputStream outStream = null;
            FileChannel in = null;
            FileChannel out = null;
            try {
                File parentDir = destFile.getParentFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                inStream = new FileInputStream(sourceFile);
                outStream = new FileOutputStream(destFile);
                in = inStream.getChannel();
                out = outStream.getChannel();
                long transferred = in.transferTo(0, in.size(), out);

                return transferred == in.size();
            } finally {
                // Each stream and channel is closed separately through closeQuietly, so an error
                // closing one does not skip the rest.
                closeQuietly(inStream);
                closeQuietly(in);
                closeQuietly(outStream);
                closeQuietly(out);
            }
        }

        private static void closeQuietly(Closeable closeable) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (IOException ioe) {
                // ignore
            }
        }

        /**
         * No dot, or a dot only at index 0 as in a hidden file, leaves the name whole; for example
         * a.b.apk gives a.b.
         */
        private static String stripExtension(String fileName) {
            int extPos = fileName.lastIndexOf(".");
            return (extPos > 0) ? fileName.substring(0, extPos) : fileName;
        }

        /**
         * Returns the text after the last dot, or an empty string; for example a.b.apk gives apk.
         */
        private static String getExtension(String fileName) {
            int extPos = fileName.lastIndexOf(".");
            return (extPos > 0) ? fileName.substring(extPos + 1) : "";
        }

        /**
         * Streams the file through MD5 in 1 KB chunks. Any exception is printed and yields the
         * empty string, because the hex string is built only after reading succeeds.
         */
        private static String computeMd5(String filePath)
        {
            InputStream inStream = null;
            String md5Result = "";
            try
            {
                inStream = new FileInputStream(filePath);
                byte[] buffer = new byte[1024];
                MessageDigest md5;
                md5 = MessageDigest.getInstance("MD5");

                int numRead = 0;
                // The loop ends when read reports -1; reads that return zero bytes add nothing to
                // the digest.
                while (numRead != -1)
                {
                    numRead = inStream.read(buffer);
                    if (numRead > 0)
                    {
                        md5.update(buffer, 0, numRead);
                    }
                }

                byte[] md5Bytes = md5.digest();
                md5Result = "";
                for (int i = 0; i < md5Bytes.length; i++)
                {
                    int decimal = (md5Bytes[i]) & 0xff;
                    // Adding 256 forces three hex digits, so substring(1) keeps exactly two with
                    // any leading zero: byte 0x0a gives 266, "10a" and then "0a".
                    String hexStr = Integer.toString(decimal + 256, 16).substring(1);
                    md5Result += hexStr;
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                if (inStream != null)
                {
                    try
                    {
                        inStream.close();
                    }
                    catch (Exception e2)
                    {
                        e2.printStackTrace();
                    }
                }
            }
            return md5Result;
        }

    }

    /**
     * Reads and writes a trailer at the very end of a ZIP file, laid out as the total comment
     * length (2 bytes, little-endian), the data, the data length (2 bytes, little-endian), then
     * MAGIC. The first two bytes overwrite the end-of-central-directory comment-length field, so
     * ZIP readers see a comment of data length plus 7 bytes. The data length and marker at the
     * tail let this class find the data from the end without parsing the archive.
     */
    private static class ZipComment {

        private static final boolean DEBUG = false;

        /** 注释内容的字符集 */
        private static final String CHARSET = "UTF-8";
        /** 注释长度占用的字节数 */
        private static final int LENGTH_SIZE = 2;
        /** 注释内容最大字节数：Zip标准最大的字节数。65535 = 0xFFFF */
        private static final int MAX_COMMENT_LENGTH = 0xFFFF;
        /**
         * Two bytes, the same as LENGTH_SIZE; it is used only to report the size limit.
         */
        private static final int SHORT_SIZE = Short.SIZE / 8;

        /**
         * 标示所要保留的注释部分内容（"#ZIP#"）。
         */
        private static byte[] MAGIC = null;
        private static int MAGIC_LENGTH = 0;

        static {
            fixHelper.fixfunc(new int[]{8221, 1});
            // initMagic must run before any read or write, since MAGIC is null and MAGIC_LENGTH is
            // zero until then.
            initMagic();
        }

        private ZipComment() {
        }

        static void initMagic() {
            MAGIC = new byte[]{35, 90, 73, 80, 35};
            MAGIC_LENGTH = MAGIC.length;
        }

        /**
         * 向已存在的Zip文件中输入注释内容。
         *
         * @param zip Zip文件
         * @param zipComment 注释内容
         * @throws IOException IO中发生的异常
         */
        public static void writeComment(File zip, String zipComment) throws IOException {

            // Every exit path below closes this handle before throwing or returning.
            RandomAccessFile accessFile = new RandomAccessFile(zip, "rw");
            long fileSize = accessFile.length();

            // 检查标示所要保留的注释部分内容是否已经存在，有则不再添加
            byte[] magic = new byte[MAGIC_LENGTH];
            // The file must be at least MAGIC_LENGTH bytes long. A tail equal to the marker means
            // a trailer is already present, for example when packing an already packed APK, and
            // that case is refused.
            accessFile.seek(fileSize - MAGIC_LENGTH);
            accessFile.readFully(magic);
            if (hasMagic(magic)) {
                accessFile.close();
                throw new IllegalStateException("Write Zip comment failed : Zip comment already exists.");
            }

            // 写入注释内容，需要添加标示符
            byte[] commentData = zipComment.getBytes(CHARSET);
            // Three bytes of data give 3 + 2 + 5 = 10; the largest accepted data is 65535 - 2 - 5
            // = 65528 bytes, which is the figure reported below.
            int commentLength = commentData.length + LENGTH_SIZE + MAGIC_LENGTH;
            if (commentLength > MAX_COMMENT_LENGTH) {
                int maxSize = MAX_COMMENT_LENGTH - SHORT_SIZE - MAGIC_LENGTH;
                accessFile.close();
                throw new IllegalStateException("Comment length should not be larger than " + maxSize + " bytes.");
            }

            // Seeks to the last two bytes, which are the comment-length field only while the ZIP
            // has no comment yet, and overwrites them before appending; nothing has been written
            // so far, so zip.length() still equals fileSize.
            accessFile.seek(zip.length() - LENGTH_SIZE);
            writeLength(commentLength, accessFile, true);
            accessFile.write(commentData);
            // This second length holds only the data size, which readers use to step back from the
            // marker.
            writeLength(commentData.length, accessFile, true);
            accessFile.write(MAGIC);
            accessFile.close();
        }

        /**
         * 从Zip文件中读取注释内容。
         *
         * @param zip Zip文件
         * @param legacy 是否以流的方式读取
         * @return 注释部分内容
         * @throws IOException IO中发生的异常
         */
        public static String readComment(File zip, boolean legacy) throws IOException {
            // Both readers expect the same trailer layout; writeDataToApk and ApkMd5Holder pass
            // true.
            if (legacy) {
                return readCommentStream(zip);
            } else {
                return readCommentMapped(zip);
            }
        }

        /*
         * 以流的方式读取注释内容
         */
        private static String readCommentStream(File zip) throws IOException {
            RandomAccessFile randomAccessFile = null;

            try {
                randomAccessFile = new RandomAccessFile(zip, "r");
                long fileLength = randomAccessFile.length();

                byte[] buffer = new byte[MAGIC_LENGTH];
                // A file shorter than MAGIC_LENGTH makes this position negative, and seek then
                // throws an IOException.
                long pos = fileLength - MAGIC_LENGTH;
                randomAccessFile.seek(pos);
                randomAccessFile.readFully(buffer);

                if (!hasMagic(buffer)) {
                    throw new IOException("Custom Zip comment flag not found");
                }

                // Reads the data length just before the marker, then the data just before that: in
                // a 1000-byte file holding 3 data bytes, the marker starts at 995, the length at
                // 993 and the data at 990.
                long commentLengthCursor = pos - LENGTH_SIZE;
                randomAccessFile.seek(commentLengthCursor);
                int commentLength = readLength(randomAccessFile, true);
                // An empty data string is stored with length 0 and therefore reads back as this
                // exception, not as an empty string.
                if (commentLength <= 0) {
                    throw new IOException("Custom Zip comment length is invalid : " + commentLength);
                }
                randomAccessFile.seek(commentLengthCursor - commentLength);
                byte[] commentBuffer = new byte[commentLength];
                randomAccessFile.readFully(commentBuffer);
                String result = new String(commentBuffer, CHARSET);
                return result;
            } finally {
                if (null != randomAccessFile) {
                    randomAccessFile.close();
                }
            }
        }

        /*
         * 以MappedByteBuffer的方式读取注释内容
         */
        private static String readCommentMapped(File zip) throws IOException {
            RandomAccessFile file = null;
            long fileLength = zip.length();
            // Maps at most the last 65535 bytes, since the whole trailer lies within the comment
            // area; smaller files are mapped whole.
            int zipCommentAreaLen = (int) (fileLength > MAX_COMMENT_LENGTH ? MAX_COMMENT_LENGTH : fileLength);
            MappedByteBuffer buffer = null;

            try {
                file = new RandomAccessFile(zip, "r");

                FileChannel channel = file.getChannel();
                buffer = channel.map(FileChannel.MapMode.READ_ONLY, fileLength - zipCommentAreaLen, zipCommentAreaLen);
                // Little-endian order makes getShort match the writer's byte order.
                buffer.order(ByteOrder.LITTLE_ENDIAN);

                byte[] magic = new byte[MAGIC_LENGTH];
                // Positions here are relative to the mapped window, not to the start of the file.
                int pos = zipCommentAreaLen - MAGIC_LENGTH;
                ((Buffer) buffer).position(pos);
                buffer.get(magic);
                if (!hasMagic(magic)) {
                    throw new IOException("Custom Zip comment flag not found");
                }

                pos -= LENGTH_SIZE;
                ((Buffer) buffer).position(pos);
                int commentLength = getUnsignedShort(buffer);
                if (commentLength <= 0) {
                    throw new IOException("Custom Zip comment length is invalid : " + commentLength);
                }
                ((Buffer) buffer).position(pos - commentLength);
                byte[] commentBuffer = new byte[commentLength];
                buffer.get(commentBuffer);
                return new String(commentBuffer, CHARSET);
            } finally {
                if (null != buffer) {
                    ((Buffer) buffer).clear();
                }
                if (null != file) {
                    file.close();
                }
            }
        }

        /*
         * 判断给定数据是否与标示符匹配
         *
         * @param data 注释数据部分
         * @return 是否匹配标示符
         */
        private static boolean hasMagic(byte[] data) {
            // Null or wrong-length input is rejected before any byte comparison.
            if (data == null || data.length != MAGIC_LENGTH) {
                return false;
            }
            for (int i = 0; i < MAGIC_LENGTH; i++) {
                if (data[i] != MAGIC[i]) {
                    return false;
                }
            }
            return true;
        }

        /*
         * 保存注释内容字节数长度，即Comment占位长度。
         */
        private static void writeLength(int length, DataOutput output, boolean littleEndian) throws IOException {
            // Both branches emit the low byte first, so 10 is written as 0x0a 0x00 either way;
            // values above 65535 keep only their low 16 bits.
            if (littleEndian) {
                ByteBuffer buffer = ByteBuffer.allocate(LENGTH_SIZE).order(ByteOrder.LITTLE_ENDIAN);
                putUnsignedShort(buffer, length);
                ((Buffer) buffer).flip();
                output.write(buffer.array());
            } else {
                output.write(new byte[] { (byte) (length & 0xff), (byte) ((length >> 8) & 0xff) });
            }
        }

        /*
         * 读取注释内容字节数长度
         */
        private static int readLength(DataInput input, boolean littleEndian) throws IOException {
            byte[] buffer = new byte[LENGTH_SIZE];
            input.readFully(buffer);
            if (littleEndian) {
                return getUnsignedShort(ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN));
            } else {
                // Mirrors writeLength: two bytes, low byte first, read as an unsigned value from 0
                // to 65535.
                return (buffer[1] << 8) & 0xFF00 | (buffer[0]) & 0xFF;
            }
        }

        /*
         * 转换为16位无符号int值
         */
        private static int getUnsignedShort(ByteBuffer buffer) {
            // The mask keeps values above 32767 positive, so bytes ff ff read as 65535 instead of
            // -1.
            return buffer.getShort() & 0xffff;
        }

        /*
         * 写入16位无符号int值
         */
        private static void putUnsignedShort(ByteBuffer buffer, int v) {
            buffer.putShort((short) (v & 0xffff));
        }
    }

    /**
     * Lazily reads the trailer of the installed APK and caches it in sApkMd5; the cached value is
     * the stored data string, not a computed hash.
     */
    public static class ApkMd5Holder {
        private static String sApkMd5 = null;

        static {
            fixHelper.fixfunc(new int[]{8294, 1});
        }

        /**
         * Synchronized so that concurrent callers trigger a single read. Any failure, including a
         * missing trailer or an object that is not an Android Context, caches the empty string, so
         * later calls never retry.
         */
        public static synchronized String getApkMd5(Object context) {
            if (sApkMd5 == null) {
                try {
                    String apkDir = getApkPath(context);
                    File apkFile = new File(apkDir);
                    sApkMd5 = ZipComment.readComment(apkFile, true);
                } catch (Exception e) {
                    sApkMd5 = "";
                }
            }
            return sApkMd5;
        }

        /**
         * Works through reflection, so no Android types appear in this class's signatures. It
         * tries ApplicationInfo.publicSourceDir, then sourceDir, then Context.getPackageCodePath,
         * and takes the first non-null path.
         */
        private static String getApkPath(Object context) throws Exception {
            String apkPath = null;
            Class<?> contextClass = Class.forName("android.content.Context");
            Class<?> applicationInfoClass = Class.forName("android.content.pm.ApplicationInfo");
            Method getApplicationInfoMethod = contextClass.getMethod("getApplicationInfo");
            Object applicationInfo = getApplicationInfoMethod.invoke(context);
            Field publicSourceDirField = applicationInfoClass.getField("publicSourceDir");
            apkPath = (String) publicSourceDirField.get(applicationInfo);

            if (apkPath == null) {
                Field sourceDirField = applicationInfoClass.getField("sourceDir");
                apkPath = (String) sourceDirField.get(applicationInfo);
            }
            if (apkPath == null) {
                Method getPackageCodePathMethod = contextClass.getMethod("getPackageCodePath");
                apkPath = (String) getPackageCodePathMethod.invoke(context);
            }
            return apkPath;
        }
    }
}
