package com.bravalin.management.nmd.junkclean.util;

import java.io.File;

public class FileDeleteUtil {

    /**
     * Deletes a file, or a folder with everything in it. True when nothing is left at the path.
     */
    public static boolean deleteFolder(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolder(child.getAbsolutePath());
            }
        }
        return file.delete() || !file.exists();
    }
}
