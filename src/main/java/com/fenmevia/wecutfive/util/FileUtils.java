/*
 * Reads a whole file into memory as text, copying it in 1024-byte chunks into a growing buffer and
 * decoding it only at the end.
 */
package com.fenmevia.wecutfive.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Reads the whole file as UTF-8 text.
     */
    public static String readFile(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = new FileInputStream(path);
        try {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        // Decoding only after all bytes are gathered keeps a multi-byte character that was split
        // across two reads intact.
        return out.toString("UTF-8");
    }
}
