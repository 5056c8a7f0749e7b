package com.bravalin.management.nmd.util;

import java.io.File;

public class FileUtils {

    /**
     * Deletes a file, or a folder with everything in it; with keepRoot a folder itself stays, emptied.
     */
    public static boolean deleteFile(File file, boolean keepRoot) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child, false);
            }
        }
        return (keepRoot && file.isDirectory()) || file.delete();
    }
}
