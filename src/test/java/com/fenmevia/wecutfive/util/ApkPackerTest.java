/*
 * Tests the command-line packer end to end in a child JVM. A properties file names the source apk,
 * a markets file, a destination folder, the app name and version, and two flags. The packer writes
 * one copy of the source per market, with that market's value in a trailing block, and names it
 * from the name, version and market, plus the build time and MD5 when the flags are on. Bad
 * arguments and inputs end with exit code 1 and a message, which the tests check in the child's
 * captured output.
 */
package com.fenmevia.wecutfive.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Runs the channel packer as the README starts it: its own JVM, with the compiled classes.
 */
public class ApkPackerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String output;

    /**
     * Uses the running JVM's java binary with target/classes as the whole classpath, so the main
     * classes must be compiled there first.
     */
    private int runPacker(String... args) throws Exception {
        String[] command = new String[4 + args.length];
        command[0] = System.getProperty("java.home") + "/bin/java";
        command[1] = "-cp";
        command[2] = new File("target/classes").getAbsolutePath();
        command[3] = ApkPacker.class.getName();
        System.arraycopy(args, 0, command, 4, args.length);
        // stderr is merged into stdout, so output holds every message the packer prints. It is
        // kept in a field to serve as the assertion message on failure.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Reading all output before waitFor keeps the child from blocking on a full pipe.
        output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return process.waitFor();
    }

    /**
     * Writes src/app.apk afresh on every call, with one classes.dex entry holding three bytes of
     * text.
     */
    private File sourceApk() throws IOException {
        File apk = new File(tmp.getRoot(), "src/app.apk");
        apk.getParentFile().mkdirs();
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
        zip.putNextEntry(new ZipEntry("classes.dex"));
        zip.write("dex".getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        zip.close();
        return apk;
    }

    private File write(String name, String text) throws IOException {
        File file = new File(tmp.getRoot(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Also rewrites the source apk, since it calls sourceApk. markets.properties is only named
     * here; each test either writes it or leaves it missing.
     */
    private File properties(String extra) throws IOException {
        return write("packer.properties", "source_apk=" + sourceApk().getPath() + "\n"
                + "markets_properties=" + new File(tmp.getRoot(), "markets.properties").getPath() + "\n"
                + "destination_dir=" + new File(tmp.getRoot(), "out").getPath() + "\n"
                + "app_name=wecut\napp_version=5.0\n" + extra);
    }

    /** The packer's block at the end of the file: value, its two-byte length, then "#ZIP#". */
    private static String channelOf(File apk) throws IOException {
        RandomAccessFile file = new RandomAccessFile(apk, "r");
        // For "hw001" the last seven bytes are 5, 0 and then "#ZIP#", and the five value bytes sit
        // just before them.
        byte[] tail = new byte[7];
        file.seek(file.length() - 7);
        file.readFully(tail);
        assertEquals("#ZIP#", new String(tail, 2, 5, StandardCharsets.US_ASCII));
        // The length is little-endian, low byte first; the masks stop bytes above 127 from turning
        // negative.
        int length = (tail[0] & 0xff) | (tail[1] & 0xff) << 8;
        byte[] value = new byte[length];
        file.seek(file.length() - 7 - length);
        file.readFully(value);
        file.close();
        // The value is UTF-8, so the two characters of the xiaomi value take six bytes and give a
        // length of 6.
        return new String(value, StandardCharsets.UTF_8);
    }

    @Test
    public void writesOneApkPerMarketWithItsChannelInTheComment() throws Exception {
        // Properties files are Latin-1: other characters come escaped.
        write("markets.properties", "huawei=hw001\nxiaomi=\\u5c0f\\u7c73\n");
        // With both flags off, each name is the app name, "_v" and the version, then the market
        // key. The market's value goes only into the block.
        File props = properties("append_build_time=false\nappend_md5=false\n");

        assertEquals(output, 0, runPacker(props.getPath()));

        File out = new File(tmp.getRoot(), "out");
        String[] names = out.list();
        // File.list gives no fixed order, so the names are sorted before comparing.
        Arrays.sort(names);
        assertEquals(Arrays.asList("wecut_v5.0_huawei.apk", "wecut_v5.0_xiaomi.apk"), Arrays.asList(names));
        assertEquals("hw001", channelOf(new File(out, "wecut_v5.0_huawei.apk")));
        assertEquals("\u5c0f\u7c73", channelOf(new File(out, "wecut_v5.0_xiaomi.apk")));
        // The archive still opens and lists classes.dex after the block is added.
        ZipFile zip = new ZipFile(new File(out, "wecut_v5.0_huawei.apk"));
        assertTrue(zip.getEntry("classes.dex") != null);
        zip.close();
    }

    @Test
    public void buildTimeAndMd5GoIntoTheName() throws Exception {
        write("markets.properties", "huawei=hw001\n");
        // "TRUE" in capitals still counts as on.
        File props = properties("append_build_time=TRUE\nappend_md5=true\n");
        File source = new File(tmp.getRoot(), "src/app.apk");
        // The stamp comes from the source file's modification time, formatted as yyMMdd-HHmmss in
        // the default time zone.
        source.setLastModified(1500000000000L);

        assertEquals(output, 0, runPacker(props.getPath()));

        String[] names = new File(tmp.getRoot(), "out").list();
        assertEquals(1, names.length);
        File apk = new File(tmp.getRoot(), "out/" + names[0]);
        String stamp = new SimpleDateFormat("yyMMdd-HHmmss").format(new Date(1500000000000L));
        // The MD5 is taken over the finished output file, channel block included, and written as
        // 32 lowercase hex digits with leading zeros kept.
        String md5 = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(Files.readAllBytes(apk.toPath()))));
        assertEquals("wecut_v5.0_" + stamp + "_huawei_" + md5 + ".apk", names[0]);
        assertEquals("hw001", channelOf(apk));
    }

    @Test
    public void oldApksInTheDestinationAreReplaced() throws Exception {
        write("markets.properties", "huawei=hw001\n");
        // "no" is accepted and counts as off.
        File props = properties("append_build_time=false\nappend_md5=no\n");
        File out = tmp.newFolder("out");
        write("out/old.apk", "old");
        write("out/.DS_Store", "x");

        assertEquals(output, 0, runPacker(props.getPath()));

        // old.apk and .DS_Store are both gone, leaving only the new apk.
        assertEquals(Arrays.asList("wecut_v5.0_huawei.apk"), Arrays.asList(out.list()));
    }

    @Test
    public void refusesBadArguments() throws Exception {
        // Both no argument and two arguments print the usage text and exit with 1.
        assertEquals(1, runPacker());
        assertTrue(output, output.contains("Usage"));
        assertEquals(1, runPacker("a.properties", "b.properties"));
        assertTrue(output, output.contains("Usage"));

        File txt = write("packer.properties.txt", "");
        // The file exists yet is refused, so existing is not enough to pass this check. A missing
        // packer.txt gets the same message.
        assertEquals(1, runPacker(txt.getPath()));
        assertTrue(output, output.contains("Can not find custom properties file"));
        assertEquals(1, runPacker("packer.txt"));
        assertTrue(output, output.contains("Can not find custom properties file"));
    }

    @Test
    public void refusesAMissingProperty() throws Exception {
        write("markets.properties", "huawei=hw001\n");
        File props = properties("append_build_time=false\n");

        assertEquals(1, runPacker(props.getPath()));

        assertTrue(output, output.contains("Can not find property: append_md5"));
        // The destination is never created, so the property checks run before any output is
        // written.
        assertFalse(new File(tmp.getRoot(), "out").exists());
    }

    @Test
    public void refusesAMissingSourceOrMarketsFile() throws Exception {
        File props = properties("append_build_time=false\nappend_md5=false\n");
        assertEquals(1, runPacker(props.getPath()));
        // markets.properties has not been written yet, so the data file check fails first.
        assertTrue(output, output.contains("Data file: "));

        write("markets.properties", "huawei=hw001\n");
        // Deleted after properties() wrote it, so this time only the source is missing.
        new File(tmp.getRoot(), "src/app.apk").delete();
        assertEquals(1, runPacker(props.getPath()));
        assertTrue(output, output.contains("Source apk file: "));
        assertTrue(output, output.contains("not exists or not readable"));
    }

    @Test
    public void refusesASourceUnderTheDestination() throws Exception {
        write("markets.properties", "huawei=hw001\n");
        // The later destination_dir replaces the one properties() writes.
        File props = properties("destination_dir=" + new File(tmp.getRoot(), "src").getPath() + "\n"
                + "append_build_time=false\nappend_md5=false\n");

        assertEquals(1, runPacker(props.getPath()));

        assertTrue(output, output.contains("can not be under the dest folder"));
        // The refusal leaves the source in place inside the would-be destination.
        assertTrue(new File(tmp.getRoot(), "src/app.apk").exists());

        // The same folder spelled another way.
        props = properties("destination_dir=" + tmp.getRoot() + "/./src\n"
                + "append_build_time=false\nappend_md5=false\n");
        assertEquals(1, runPacker(props.getPath()));
        // "/./src" names the same folder, and the check still catches it despite the extra "./".
        assertTrue(output, output.contains("can not be under the dest folder"));
        assertTrue(new File(tmp.getRoot(), "src/app.apk").exists());
    }

    @Test
    public void refusesADestinationHoldingMoreThanApks() throws Exception {
        write("markets.properties", "huawei=hw001\n");
        File props = properties("append_build_time=false\nappend_md5=false\n");
        tmp.newFolder("out");
        write("out/old.apk", "old");
        write("out/notes.txt", "keep me");

        assertEquals(1, runPacker(props.getPath()));
        assertTrue(output, output.contains("Dest folder should be empty or only contains *.apk"));
        // old.apk is kept, so nothing is deleted before the contents check.
        assertTrue(new File(tmp.getRoot(), "out/old.apk").exists());

        new File(tmp.getRoot(), "out/notes.txt").delete();
        tmp.newFolder("out", "sub");
        // A subfolder is refused the same way.
        assertEquals(1, runPacker(props.getPath()));
        assertTrue(output, output.contains("Dest folder should be empty or only contains *.apk"));

        // A three-letter name is no apk either.
        new File(tmp.getRoot(), "out/sub").delete();
        write("out/abc", "keep me");
        assertEquals(1, runPacker(props.getPath()));
        assertTrue(output, output.contains("Dest folder should be empty or only contains *.apk"));
        // abc stays, just as notes.txt did.
        assertTrue(new File(tmp.getRoot(), "out/abc").exists());
    }

    @Test
    public void refusesAnEmptyMarketsFile() throws Exception {
        // A markets file holding only a comment line has no entries.
        write("markets.properties", "# no entries\n");
        File props = properties("append_build_time=false\nappend_md5=false\n");

        assertEquals(1, runPacker(props.getPath()));

        assertTrue(output, output.contains("Properties file has no data entry"));
        // No destination is created when the markets file is empty.
        assertFalse(new File(tmp.getRoot(), "out").exists());
    }

    @Test
    public void refusesASourceThatAlreadyCarriesAChannel() throws Exception {
        write("markets.properties", "huawei=hw001\n");
        File props = properties("append_build_time=false\nappend_md5=false\n");
        // A first run stamps the huawei apk, which is then copied over the source.
        assertEquals(output, 0, runPacker(props.getPath()));
        File stamped = new File(tmp.getRoot(), "out/wecut_v5.0_huawei.apk");
        Files.copy(stamped.toPath(), new File(tmp.getRoot(), "src/app.apk").toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);

        // Only a nonzero exit code is required here; a source whose zip comment is already set is
        // refused.
        assertNotEquals(0, runPacker(props.getPath()));

        assertTrue(output, output.contains("Zip comment already exists"));
    }
}
