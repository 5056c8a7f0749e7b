/*
 * Measures files, directory trees, storage partitions and RAM, and turns byte counts into display
 * strings or scaled numbers. File and directory sizes come from File.length and a recursive walk
 * that adds a fixed 4096 bytes per directory; one variant asks FilterListManager to skip filtered
 * paths. Partition space comes from StatFs on the data directory or on mounted external storage,
 * and RAM comes from ActivityManager or the MemTotal line of /proc/meminfo. The formatting methods
 * share 1024-based thresholds, and get3numFormat picks how many decimals a scaled value shows. All
 * methods are static and keep no state apart from the two shared DecimalFormat fields.
 */
package com.brivetix.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.brivetix.common.FilterListManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 文件大小与存储空间相关的辅助类
 */
public class FileSizeUtil {
    /**
     * 容量单位
     */
    public static final int SIZETYPE_B = 1;//获取文件大小单位为B的double值

    /**
     * Each SIZETYPE value is a case in the switch of formatFileSize(long, int), which divides by
     * 1024 raised to (type - 1).
     */
    public static final int SIZETYPE_KB = 2;//获取文件大小单位为KB的double值

    public static final int SIZETYPE_MB = 3;//获取文件大小单位为MB的double值

    public static final int SIZETYPE_GB = 4;//获取文件大小单位为GB的double值
    /**
     * 获取信息类型
     */
    public static final int ERROR = -1;

    public static final int RAM = 2;
    public static final int STORAGE = 1;
    /**
     * Shared formatters used only by formatFileSize(long, boolean, int). "#0" rounds to a whole
     * number and "#0.#" keeps at most one decimal. Locale.US makes the decimal separator always
     * '.'.
     */
    public static DecimalFormat fileIntegerFormat = new DecimalFormat("#0", new DecimalFormatSymbols(Locale.US));
    public static DecimalFormat fileDecimalFormat = new DecimalFormat("#0.#", new DecimalFormatSymbols(Locale.US));

    /**
     * Maps a value into a band and returns the entry of the fixed table at that band's index, e.g.
     * 250 falls in (200, 300] and returns the entry at index 7. Values at or below 200, in the
     * gaps (300, 320] and (800, 810], or above 2300 are returned unchanged.
     */
    public static int CameraPix(int pix) {
        int[] cameraPix = new int[]{
                0x1E, 0x64, 0x78, 0x82, 0xAA, 0xBE, 0xC8, 0x12C, 0x140, 0x1F4,
                0x320, 0x32A, 0x3C0, 0x4B0, 0x514, 0x640, 0x7D0, 0x834, 0x8FC
        };
        if (pix > 200 && pix <= 300) {
            pix = cameraPix[7];
        } else if (pix > 320 && pix <= 500) {
            pix = cameraPix[9];
        } else if (pix > 500 && pix <= 800) {
            pix = cameraPix[10];
        } else if (pix > 810 && pix <= 960) {
            pix = cameraPix[12];
        } else if (pix > 960 && pix <= 1200) {
            pix = cameraPix[13];
        } else if (pix > 1200 && pix <= 1300) {
            pix = cameraPix[14];
        } else if (pix > 1300 && pix <= 1600) {
            pix = cameraPix[15];
        } else if (pix > 1600 && pix <= 2000) {
            pix = cameraPix[16];
        } else if (pix > 2000 && pix <= 2100) {
            pix = cameraPix[17];
        } else if (pix > 2100 && pix <= 2300) {
            pix = cameraPix[18];
        }
        return pix;
    }

    /**
     * 判断SDCARD是否已挂载
     *
     * @return true 存在 false 不存在.
     */
    public static boolean externalMemoryAvailable() {
        // Compares against MEDIA_MOUNTED only, so read-only and other states count as not
        // available.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);

    }

    public static String formatDecimal(float num) {
        // new BigDecimal(float) keeps the exact binary value, so rounding can go below the written
        // decimal: 1.005f is stored as 1.00499999..., and HALF_UP gives "1.00".
        BigDecimal bd = new BigDecimal(num);
        // Two decimals with HALF_UP: 2.345 as a float is stored just below that value, so the
        // result is "2.34". A value such as 3.0f becomes "3.00".
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        return bd.toString();
    }

    /**
     * 格式化文件的大小
     */
    public static String formatFileSize(long file) {
        // Zero and negative sizes both return "0B" before any unit is chosen.
        if (file <= 0) return "0B";

        DecimalFormat df;
        // Each branch scales by 1024, 1024², or 1024³ and picks the pattern from get3numFormat.
        // For example, 1536 bytes becomes 1.5 and is formatted with "0.00" as "1.50KB". No
        // DecimalFormatSymbols is passed, so the separator follows the device's default locale.
        if (file < 1024) {
            double db = file;
            df = new DecimalFormat(get3numFormat(db));
            return df.format(db) + "B";
        } else if (file < 1048576) {
            double db = file / 1024.0;
            df = new DecimalFormat(get3numFormat(db));
            return df.format(db) + "KB";
        } else if (file < 1073741824) {
            double db = file / 1048576.0;
            df = new DecimalFormat(get3numFormat(db));
            return df.format(db) + "MB";
        } else {
            double db = file / 1073741824.0;
            df = new DecimalFormat(get3numFormat(db));
            return df.format(db) + "GB";
        }
    }

    /**
     * Same scaling as formatFileSize(long) but with no unit suffix and no GB step. Above 1 MiB the
     * number is always in MB, so 2 GiB gives "2048", and the caller must know which unit applies.
     */
    public static String formatFileSizeMB(long file) {
        if (file <= 0) return "0";
        DecimalFormat df;
        if (file < 1024) {
            double db = file;
            df = new DecimalFormat(get3numFormat(db));
            return df.format(db);
        } else if (file < 1048576) {
            double db = file / 1024.0;
            df = new DecimalFormat(get3numFormat(db));
            return df.format(db);
        } else {
            double db = file / 1048576.0;
            df = new DecimalFormat(get3numFormat(db));
            return df.format(db);
        }
    }

    /**
     * Returns the number and the unit as separate elements so they can be styled apart. Only
     * exactly zero takes the shortcut, and negative sizes go through the byte branch. Locale.US
     * fixes the separator to '.'.
     */
    public static String[] formatFileSizeString(long file) {
        DecimalFormat df;
        String[] str = new String[2];
        String[] strZero = new String[]{"0", "B"};

        if (file == 0) {
            return strZero;
        }

        if (file < 1024) {
            double db = file;
            df = new DecimalFormat(get3numFormat(db), new DecimalFormatSymbols(Locale.US));
            str[0] = df.format(db);
            str[1] = "B";
        } else if (file < 1048576) {
            double db = file / 1024.0;
            df = new DecimalFormat(get3numFormat(db), new DecimalFormatSymbols(Locale.US));
            str[0] = df.format(db);
            str[1] = "KB";
        } else if (file < 1073741824) {
            double db = file / 1048576.0;
            df = new DecimalFormat(get3numFormat(db), new DecimalFormatSymbols(Locale.US));
            str[0] = df.format(db);
            str[1] = "MB";
        } else {
            double db = file / 1073741824.0;
            df = new DecimalFormat(get3numFormat(db), new DecimalFormatSymbols(Locale.US));
            str[0] = df.format(db);
            str[1] = "GB";
        }
        return str;
    }

    /**
     * Like formatFileSizeString but capped at MB, so a 3 GiB input gives {"3072", "MB"}.
     */
    public static String[] formatFileSizeStringMB(long file) {
        DecimalFormat df;
        String[] str = new String[2];
        String[] strZero = new String[]{"0", "B"};
        if (file == 0) {
            return strZero;
        }
        if (file < 1024) {
            double db = file;
            df = new DecimalFormat(get3numFormat(db), new DecimalFormatSymbols(Locale.US));
            str[0] = df.format(db);
            str[1] = "B";
        } else if (file < 1048576) {
            double db = file / 1024.0;
            df = new DecimalFormat(get3numFormat(db), new DecimalFormatSymbols(Locale.US));
            str[0] = df.format(db);
            str[1] = "KB";
        } else {
            double db = file / 1048576.0;
            df = new DecimalFormat(get3numFormat(db), new DecimalFormatSymbols(Locale.US));
            str[0] = df.format(db);
            str[1] = "MB";
        }
        return str;
    }

    /**
     * Chooses decimals so the result shows about three significant digits. Below 10 it uses two
     * decimals (5.0 gives "5.00"), below 100 one decimal (42.25 gives "42.2" under DecimalFormat's
     * default HALF_EVEN), and otherwise none (512.7 gives "513").
     */
    public static String get3numFormat(double db) {
        String format;
        if (db < 10)
            format = "0.00";
        else if (db < 100)
            format = "##.0";
        else
            format = "###";
        return format;
    }

    /**
     * 取得文件大小
     *
     * @param f 文件
     * @return 长度
     */
    public static long getFileSize(File f) {
        long size = 0;
        // A missing file yields 0 rather than an exception.
        if (f.exists()) size = f.length();
        return size;
    }

    /**
     * 取得文件大小，使用FileChannel对象
     *
     * @param f 文件
     * @return 长度
     */
    public static long getFileSizeWithChannel(File f) {
        // Reads the size from an opened FileChannel, so the file must be openable. If it cannot be
        // opened or sized, the stack trace is printed and 0 is returned. The finally block closes
        // the stream on every path.
        long size = 0;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            FileChannel fc = fis.getChannel();
            size = fc.size();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return size;
    }

    /**
     * 根据路径取得文件大小，使用FileChannel对象
     *
     * @param strPath 文件路径
     * @return 长度
     */
    public static long getFileSizeWithPath(String strPath) {
        File f = new File(strPath);

        // The existence check returns 0 early, before an open is attempted.
        if (!f.exists()) {
            return 0;
        }

        long size = 0;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            FileChannel fc = fis.getChannel();
            size = fc.size();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return size;
    }

    /**
     * 递归求取目录大小（每个目录自身按4096计）
     *
     * @param f 文件夹
     * @return 长度
     */
    public static long getFileSizes(File f) throws Exception {
        // Every directory contributes 4096 for itself before its children are added. For example,
        // a folder holding a 100-byte file and one empty subfolder gives 4096 + 100 + 4096 = 8292.
        // listFiles returns null when f is not a listable directory, so the result is then just
        // 4096.
        long size = 4096;
        File flist[] = f.listFiles();
        if (flist != null) {
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFileSizes(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        }
        return size;
    }

    /**
     * 递归求取目录大小，目录在过滤列表中时返回-1（子目录在过滤列表中时不计入）
     *
     * @param f 文件夹
     * @return 长度
     */
    public static long getFileSizesIgnore(File f, int type) throws Exception {
        String filePath = f.getAbsolutePath();

        // Only this top-level check turns into -1. For nested directories the recursive -1 is
        // clamped to 0 by Math.max, so a filtered subfolder adds nothing, not even its 4096.
        boolean ret = FilterListManager.getInstance().isCantainInFilter(filePath);
        if (ret) return -1;

        long size = 4096;
        File flist[] = f.listFiles();
        if (flist != null) {
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + Math.max(getFileSizesIgnore(flist[i], type), 0);
                } else {
                    size = size + flist[i].length();
                }
            }
        }
        return size;
    }

    /**
     * 文件或者目录的大小【文件或者目录】（F）
     *
     * @param filePath 文件或者目录路径
     */
    public static long getFileOrFilesSize(String filePath) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            // Directories go through the recursive walk, and anything else through getFileSize.
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            // If the walk throws, blockSize keeps its initial 0 and is then raised to 1 below.
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }

        // Callers never receive 0: missing files, empty files and failures all report 1 byte.
        if (blockSize == 0) {
            blockSize = 1;
        }

        return blockSize;
    }

    /**
     * 文件或者目录的大小【文件或者目录】（F）
     *
     * @param filePath 文件或者目录路径
     */
    public static long getFileOrFilesSizeIgnore(String filePath, int type) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizesIgnore(file, type);
                // The -1 for a filtered directory is returned before the zero-to-one clamp below,
                // so callers can tell it apart from a real size.
                if (-1 == blockSize) {
                    return -1;
                }
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }

        if (blockSize == 0) {
            blockSize = 1;
        }
        return blockSize;
    }

    /**
     * 文件或者目录的大小，自动选择单位格式化【文件或者目录】（F）
     *
     * @param filePath 文件或者目录路径
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        // No zero clamp here, so a missing path or a failure formats as "0B".
        return formatFileSize(blockSize);
    }

    /**
     * 获取外置SD卡可用空间
     */
    public static long getAvailableExternalMemorySize() {
        // Returns -1 when external storage is not mounted, so callers must check for it before
        // adding or formatting.
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // blockSize and availableBlocks are both long, so the product is computed in 64 bits.
            return availableBlocks * blockSize;
        } else {
            return -1;
        }
    }

    /**
     * 系统可用空间(B）
     */
    public static long getAvailableInternalMemorySize() {
        // Free bytes on the data partition: available blocks times block size. No mount check is
        // needed here.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    public static long getAvailableMemory(Context context) {
        // availMem is the free RAM reported by the system, in bytes.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // 当前系统的可用内存
        return mi.availMem;
    }

    /**
     * 获取显示大小格式化后的文件大小
     */
    public static String getDisplayFileSize(long size) {
        // The comparisons are strictly greater-than, so exactly 1024 bytes gives "1024B" and
        // exactly 1 MiB gives "1024.0KB". Each scaled value has one decimal, e.g. 1572864 bytes
        // gives "1.5MB". Locale.US fixes the separator.
        if (size > (1024 * 1024 * 1024)) // GB
        {
            float gbSize = size * 1.0f / 1024 / 1024 / 1024;
            return String.format(Locale.US, "%.1fGB", gbSize);
        } else if (size > (1024 * 1024)) // MB
        {
            float mbSize = size * 1.0f / 1024 / 1024;
            return String.format(Locale.US, "%.1fMB", mbSize);
        } else if (size > 1024) {
            float kbSize = size * 1.0f / 1024;
            return String.format(Locale.US, "%.1fKB", kbSize);
        } else {
            return String.format(Locale.US, "%dB", size);
        }
    }

    /**
     * 获取ROM 总大小
     */
    public static long getTotalInternalMemorySize() {
        // Total size of the data partition: block count times block size, both held as long.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * 获取外置SD卡总空间
     */
    public static long getTotalExternalMemorySize() {
        // Total bytes on external storage, or -1 when it is not mounted.
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            return totalBlocks * blockSize;
        } else {
            return -1;
        }
    }

    /**
     * 获取RAM总空间，读取/proc/meminfo的MemTotal项
     */
    public static long getTotalMemorySize(Context context) {
        // Reads only the first line of /proc/meminfo and strips every non-digit. For example,
        // "MemTotal: 3906520 kB" gives 3906520, which is multiplied by 1024L to get bytes. On an
        // IOException the result stays 0.
        long initial_memory = 0;
        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(fileReader, 2048);
            String memoryInfo = br.readLine();
            memoryInfo = memoryInfo.substring(memoryInfo.indexOf("MemTotal:"));
            br.close();
            initial_memory = Integer.parseInt(memoryInfo.replaceAll("\\D+", "")) * 1024L;
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return initial_memory;

    }

    /**
     * The returned value is the data partition's block size times its block count, which is the
     * same figure as getTotalInternalMemorySize. The MemoryInfo filled here does not enter the
     * result.
     */
    public static long showRAMInfo(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();

        long totalMemory = blockSize * totalBlocks;

        return totalMemory;
    }

    public static double formatFileSize(long num, int sizeType) {
        // Rounds to two decimals by formatting with "#.00" and parsing the text back. For example,
        // 1536 bytes as SIZETYPE_KB gives "1.50", which becomes 1.5. Any other sizeType returns
        // 0.0.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        switch (sizeType) {
            case SIZETYPE_B:
                return Double.valueOf(df.format((double) num));
            case SIZETYPE_KB:
                return Double.valueOf(df.format((double) num / 1024));
            case SIZETYPE_MB:
                return Double.valueOf(df.format((double) num / 1048576));
            case SIZETYPE_GB:
                return Double.valueOf(df.format((double) num / 1073741824));
            default:
                return 0.0;
        }
    }

    public static String formatFileSize(long fileS, boolean isInt, int sizeType) {
        String fileSizeString;

        DecimalFormat df;

        if (isInt) {
            df = fileIntegerFormat;
        } else {
            df = fileDecimalFormat;
        }

        // Zero and negative sizes fail the first test and fall into the kilobyte branch, so 0
        // gives "0K".
        if (fileS < 1024 && fileS > 0) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "K";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "M";
        } else {
            // From 1 GiB up, the text stays "0M" unless sizeType is 1 or 2.
            fileSizeString = "0M";
            // Type 1 rounds to a whole number of GiB and then up to a standard capacity. For
            // example, with isInt true, 5.6 GiB formats as "6", and formatStorageSize(6) returns
            // 8, giving "8 GB".
            if (sizeType == 1) {
                fileSizeString = String.valueOf(formatStorageSize(Integer.valueOf(df.format(fileS / 1073741824.0))));
                fileSizeString += " GB";
            }

            // Type 2 takes the ceiling, so 5.1 GiB gives "6 GB".
            if (sizeType == 2) {
                fileSizeString = df.format(Math.ceil(fileS / 1073741824.0));
                fileSizeString += " GB";
            }
        }
        return fileSizeString;
    }

    /**
     * 换算内存的容量
     *
     * @param size 计算后的容量
     */
    public static int formatStorageSize(int size) {
        // Rounds up to the next power of two from 2 to 256. For example, 5 gives 8, 16 stays 16,
        // and 1 gives 2 because index 0 is never chosen. Sizes below 1 or above 256 return 0.
        int[] StorageSize = new int[]{1, 2, 4, 8, 16, 32, 64, 128, 256};
        int sizes = 0;
        if (size >= 1 && size <= 2) {
            sizes = StorageSize[1];
        } else if (size > 2 && size <= 4) {
            sizes = StorageSize[2];
        } else if (size > 4 && size <= 8) {
            sizes = StorageSize[3];
        } else if (size > 8 && size <= 16) {
            sizes = StorageSize[4];
        } else if (size > 16 && size <= 32) {
            sizes = StorageSize[5];
        } else if (size > 32 && size <= 64) {
            sizes = StorageSize[6];
        } else if (size > 64 && size <= 128) {
            sizes = StorageSize[7];
        } else if (size > 128 && size <= 256) {
            sizes = StorageSize[8];
        }
        return sizes;
    }

    /**
     * Uses the same thresholds as getFormateSizeUnit, so calling both on the same size gives a
     * number and unit that match. The float result keeps only about seven significant digits.
     */
    public static float getFormateSize(long size) {
        if (size > 1073741824) {
            float gbSize = size * 1.0f / 1024 / 1024 / 1024;
            return gbSize;
        } else if (size > (1024 * 1024)) {
            float mbSize = size * 1.0f / 1024 / 1024;
            return mbSize;
        } else if (size > (1024)) {
            float kbSize = size * 1.0f / 1024;
            return kbSize;
        } else {
            return size;
        }
    }

    /**
     * The comparisons are strictly greater-than, so exactly 1024 bytes reports "B" and exactly 1
     * GiB reports "MB".
     */
    public static String getFormateSizeUnit(long size) {
        if (size > 1073741824) { // GB
            return "GB";
        } else if (size > (1024 * 1024)) { // MB
            return "MB";
        } else if (size > 1024) {
            return "KB";
        } else {
            return "B";
        }
    }

    /**
     * Converts to a unit the caller chooses, so the number can be shown in a fixed unit. Any unit
     * string other than GB, MB or KB, including null, returns the raw byte count as a float.
     */
    public static float getSize(long size, String unit) {
        if ("GB".equals(unit)) {
            float gbSize = size * 1.0f / 1024 / 1024 / 1024;
            return gbSize;
        } else if ("MB".equals(unit)) {
            float mbSize = size * 1.0f / 1024 / 1024;
            return mbSize;
        } else if ("KB".equals(unit)) {
            float kbSize = size * 1.0f / 1024;
            return kbSize;
        } else {
            return size;
        }
    }
}
