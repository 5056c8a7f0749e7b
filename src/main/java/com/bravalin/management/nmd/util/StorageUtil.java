package com.bravalin.management.nmd.util;

import android.content.Context;
import android.os.Environment;

import com.brivetix.common.App;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageUtil {

    /**
     * Roots to scan, without a trailing "/": the primary external storage, then the root of every
     * other mounted volume, found through the app's external files dirs.
     */
    public static List<String> getSearchPathList() {
        List<String> list = new ArrayList<String>();
        list.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        Context context = App.get();
        File[] dirs = context == null ? new File[0] : context.getExternalFilesDirs(null);
        for (int i = 1; i < dirs.length; i++) {
            if (dirs[i] == null || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dirs[i]))) {
                continue;
            }
            String path = dirs[i].getAbsolutePath();
            int end = path.indexOf("/Android/data/");
            if (end > 0) {
                list.add(path.substring(0, end));
            }
        }
        return list;
    }
}
