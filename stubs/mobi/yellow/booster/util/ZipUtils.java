// Stands in for mobi.yellow.booster.util.ZipUtils, another program's archive utility that can't be
// had: plain zip archives through java.util.zip.
package mobi.yellow.booster.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Extracts entryName of archive into the app's files dir; null when the entry is missing.
     */
    public static File un7zFile(Context context, File archive, String entryName) throws IOException {
        try (ZipFile zip = new ZipFile(archive)) {
            ZipEntry entry = zip.getEntry(entryName);
            if (entry == null) {
                return null;
            }
            File out = context.getFileStreamPath(new File(entryName).getName());
            try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                copy(in, os);
            }
            return out;
        }
    }

    public static void zipFiles(List<File> files, File zipFile) throws IOException {
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files) {
                zos.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, zos);
                }
                zos.closeEntry();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
