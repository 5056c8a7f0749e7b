/*
 * Loads junk-cleaning rules from a tab-separated text file into four in-memory tables (app cache,
 * ad cache, residual junk and obsolete APK paths). The rules ship encrypted and compressed in
 * assets, or are stored encrypted in app files when a newer version is recorded. getRuleFile picks
 * the source and decrypts it to a temporary file, and parseData routes each line by its section
 * header. The decrypted file is then deleted. readListFromFile loads at most once until recycle
 * clears the tables, and the getters hand out the live collections. A reverse path zips and
 * encrypts an asset into app files.
 */
package com.bravalin.management.nmd.junkclean;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brivetix.common.App;
import com.brivetix.common.FilterListManager;
import com.brivetix.common.GbLog;
import com.brivetix.common.util.PrefUtils;
import com.bravalin.management.nmd.constant.Consts;
import com.bravalin.management.nmd.constant.SPConstants;
import com.bravalin.management.nmd.junkclean.data.AppCache;
import com.bravalin.management.nmd.junkclean.data.ResidualJunk;
import com.bravalin.management.nmd.util.AppUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import mobi.yellow.booster.util.FileAES;
import mobi.yellow.booster.util.ZipUtils;

/**
 * rule文件解密，解压
 */
public class JunkListReaderDes implements JunkCleaner.JunkListReader {

    /**
     * Section names, matched against the second field of a line that starts with CATEGORY_KEY.
     */
    public static final String AD_CACHE_TYPE = "ad";
    public static final String APK_CACHE_TYPE = "apk";
    public static final String APP_CACHE_TYPE = "app";
    public static final String Junk_CACHE_TYPE = "junk";
    public static final String CATEGORY_KEY = "table";
    public static final String CLEAN_RULE_FILE_NAME = "cleanrule";

    /**
     * Maps a package name to its app cache rule. A later line for the same package replaces the
     * earlier one.
     */
    public ConcurrentHashMap<String, AppCache> appCacheHashMap = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, String> adCacheHashMap = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, ResidualJunk> residualJunkHashMap = new ConcurrentHashMap<>();
    /**
     * Holds the raw lines of the apk section, unsplit.
     */
    public CopyOnWriteArrayList<String> apksPathList = new CopyOnWriteArrayList<>();
    /**
     * Set to true after loadRules returns even when loading failed, because loadRules catches its
     * own exceptions. A failed load is therefore not retried until recycle.
     */
    public boolean isInit = false;
    public Context mContext;

    public JunkListReaderDes(Context context) {
        mContext = context;
    }

    /**
     * StringTokenizer skips empty fields between consecutive tabs. The line needs at least two
     * fields: the first becomes the key and the second the value, and any further fields are
     * ignored. With fewer than two fields, parts[1] throws.
     */
    private void createAdCacheMap(String line) {
        String[] parts;
        StringTokenizer st = new StringTokenizer(line, "\t");
        parts = new String[st.countTokens()];
        int count = 0;
        while (st.hasMoreTokens()) {
            parts[count] = st.nextToken();
            count++;
        }
        String value = parts[1];

        String key = parts[0];
        adCacheHashMap.put(key, value);
    }

    /**
     * Fields are package, label, size, type, path, then optional type/path pairs. For example,
     * "p\tL\t1024\tCache\t/a\tLog\t/b" gives main path /a plus the extra pair Log and /b. A lone
     * trailing field makes parts[i + 1] throw. A non-numeric size throws NumberFormatException.
     * Either exception escapes parseData's catches and ends the whole load in loadRules.
     */
    private void createAppCacheMap(String line) {
        String[] parts;
        StringTokenizer st = new StringTokenizer(line, "\t");
        parts = new String[st.countTokens()];
        int count = 0;
        while (st.hasMoreTokens()) {
            parts[count] = st.nextToken();
            count++;
        }

        String packageName = parts[0];
        String label = parts[1];
        int size = Integer.valueOf(parts[2]);
        String type = TextUtils.isEmpty(parts[3]) ? "Cache" : parts[3];
        String path = parts[4];
        AppCache appCache = new AppCache(mContext, packageName, label, type, path,
                1, size);
        for (int i = 5; i < count; i += 2) {
            String typeAttached = TextUtils.isEmpty(parts[i]) ? "Cache" : parts[i];
            String pathAttached = parts[i + 1];
            appCache.typeList.add(typeAttached);
            appCache.pathList.add(pathAttached);
        }
        appCacheHashMap.put(packageName, appCache);
    }

    /**
     * Fields are key, package name and label. Every field from the fourth on is added as an extra
     * package name, so a line needs at least three fields.
     */
    private void createResidualJunkMap(String line) {
        String[] parts;
        StringTokenizer st = new StringTokenizer(line, "\t");
        parts = new String[st.countTokens()];
        int count = 0;
        while (st.hasMoreTokens()) {
            parts[count] = st.nextToken();
            count++;
        }

        String key = parts[0];
        String packageName = parts[1];
        String label = parts[2];

        ResidualJunk residualJunk = new ResidualJunk(mContext, packageName, label, key);
        residualJunk.packageNameList.addAll(Arrays.asList(parts).subList(3, count));

        residualJunkHashMap.put(key, residualJunk);
    }

    /**
     * Only decrypts, with no unzip step, into cleanrule.disk.xml under the app files directory.
     * Errors are printed, and the file is returned anyway, possibly empty or partial.
     */
    public static File doDecryptFile(Context context, FileInputStream in) {
        File output = context.getFileStreamPath("cleanrule.disk.xml");
        try {
            FileOutputStream out = new FileOutputStream(output);
            FileAES.doDecryptFile(FileAES.getKey(), in, out);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return output;
    }

    /**
     * Decrypts to rule.zip, extracts result.xml from it and deletes the archive. Returns null on
     * any exception.
     */
    public static File doDecryptAndUnzipFile(Context context, InputStream in) {
        GbLog.d("doDecryptAndUnzipFile");
        try {
            File output = context.getFileStreamPath("rule.zip");
            FileOutputStream out = new FileOutputStream(output);
            FileAES.doDecryptFile(FileAES.getKey(), in, out);

            File ruleFile = ZipUtils.un7zFile(context, output, "result.xml");
            //noinspection ResultOfMethodCallIgnored
            output.delete();
            return ruleFile;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Writes temp.zip and then its encrypted form encrypted.zip, both in the app files directory.
     * temp.zip is left in place, and IO errors are printed and dropped.
     */
    public static void doZipAndEncryptFile(File srcFile) {
        List<File> srcFileList = new ArrayList<>();
        srcFileList.add(srcFile);
        try {
            File zipFile = App.get().getFileStreamPath("temp.zip");
            File encryptedFile = App.get().getFileStreamPath("encrypted.zip");
            ZipUtils.zipFiles(srcFileList, zipFile);
            FileAES.doEncryptFile(FileAES.getKey(), zipFile, encryptedFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the stored rule version (defaulting to the bundled one) with the bundled version.
     * For example, bundled 3 and stored 2 reads the asset and stores 3. Stored 4 reads the stored
     * file when it exists; otherwise it reads the asset and resets the stored version to 3.
     */
    public static File getRuleFile(Context context) throws IOException {
        File ruleFile = null;
        int curVersion = PrefUtils.getInt(SPConstants.CleanRule.CURRENT_VERSION, Consts.CleanRule.VERSION);
        if (curVersion <= Consts.CleanRule.VERSION) {
            ruleFile = doDecryptAndUnzipFile(context,
                    context.getResources().getAssets().open(CLEAN_RULE_FILE_NAME));
            if (curVersion < Consts.CleanRule.VERSION) {
                PrefUtils.putInt(SPConstants.CleanRule.CURRENT_VERSION, Consts.CleanRule.VERSION);
            }
        } else {
            File encryptedRuleFile = context.getFileStreamPath(CLEAN_RULE_FILE_NAME);
            if (encryptedRuleFile.exists()) {
                FileInputStream in = new FileInputStream(encryptedRuleFile);
                ruleFile = doDecryptFile(context, in);
            } else {
                // no stored rule file, fall back to the bundled asset
                ruleFile = doDecryptAndUnzipFile(context,
                        context.getResources().getAssets().open(CLEAN_RULE_FILE_NAME));
                PrefUtils.putInt(SPConstants.CleanRule.CURRENT_VERSION, Consts.CleanRule.VERSION);
            }
        }
        return ruleFile;
    }

    /**
     * Lines before the first header, or under an unknown section name, match no case and are
     * skipped. A header needs two tab-separated fields, or header[1] throws. OutOfMemoryError is
     * swallowed, leaving the tables partly filled.
     */
    private void parseData(File file) {
        try (BufferedReader br = new BufferedReader(new InputStreamReader(
                new FileInputStream(file)))) {
            String line;
            String currentCategory = "";
            while ((line = br.readLine()) != null) {
                if (line.startsWith(CATEGORY_KEY)) {
                    String[] header;
                    StringTokenizer st = new StringTokenizer(line, "\t");
                    header = new String[st.countTokens()];
                    for (int i = 0; i < 2 && st.hasMoreTokens(); i++) {
                        header[i] = st.nextToken();
                    }
                    currentCategory = header[1];
                } else {
                    switch (currentCategory) {
                        case AD_CACHE_TYPE:
                            createAdCacheMap(line);
                            break;

                        case APP_CACHE_TYPE:
                            createAppCacheMap(line);
                            break;

                        case Junk_CACHE_TYPE:
                            createResidualJunkMap(line);
                            break;

                        case APK_CACHE_TYPE:
                            apksPathList.add(line);
                            break;

                    }
                }
            }
            // The decrypted plaintext is deleted right after parsing. loadRules deletes it again
            // in finally, which covers the cases where parsing threw.
            br.close();
            //noinspection ResultOfMethodCallIgnored
            file.delete();

            GbLog.d("JUNK", "cleanrule parse result:");
            GbLog.d("JUNK", "app cache:" + appCacheHashMap.size());
            GbLog.d("JUNK", "residual junk:" + residualJunkHashMap.size());
            GbLog.d("JUNK", "ad cache:" + adCacheHashMap.size());
            GbLog.d("JUNK", "useless apk:" + apksPathList.size());
        } catch (OutOfMemoryError ignore) {

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates entirely to the shared FilterListManager.
     */
    public static boolean shouldIgnore(String packageName) {
        FilterListManager filterListManager = FilterListManager.getInstance();
        return filterListManager.isCantainInFilter(packageName);
    }

    public void loadRules() {
        // Returns before loading on an unsupported ABI, leaving every table empty.
        if (!AppUtil.isABISupported()) {
            return;
        }

        File file = null;
        Log.i("gamebooster", "junkclean reader start load");
        try {
            file = getRuleFile(mContext);
            parseData(file);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even when parsing threw, so decrypted rules do not stay on disk.
            if (file != null) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        }

        Log.i("gamebooster", "junkclean reader end load");

    }

    /**
     * Copies an asset to temp.xml in 4 KB chunks, then zips and encrypts it into encrypted.zip
     * through doZipAndEncryptFile.
     */
    public void makeEncryptedRuleFile(String fileName) {

        try (InputStream inputStream = mContext.getResources().getAssets().open(fileName);
             FileOutputStream fileOutputStream = mContext.openFileOutput("temp.xml",
                     Context.MODE_PRIVATE)) {
            int byteCount;
            byte[] buffer = new byte[4096];
            while ((byteCount = inputStream.read(buffer, 0, buffer.length)) != -1) {
                fileOutputStream.write(buffer, 0, byteCount);
            }
            fileOutputStream.close();
            JunkListReaderDes.doZipAndEncryptFile(mContext.getFileStreamPath("temp.xml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * This getter and the three after it return the live collections, not copies. The lock covers
     * only the fetch, and recycle clears these same objects, so holders see them empty afterwards.
     */
    @Override
    public synchronized ConcurrentHashMap<String, String> getAdCacheMap() {
        return adCacheHashMap;
    }

    @Override
    public synchronized ConcurrentHashMap<String, AppCache> getAppCacheMap() {
        return appCacheHashMap;
    }

    @Override
    public synchronized CopyOnWriteArrayList<String> getObsoleteApksPathList() {
        return apksPathList;
    }

    @Override
    public synchronized ConcurrentHashMap<String, ResidualJunk> getResidualJunkMap() {
        return residualJunkHashMap;
    }

    /**
     * Not synchronized, so it may be read while readListFromFile is still loading on another
     * thread.
     */
    @Override
    public boolean isReady() {
        return isInit;
    }

    /**
     * The lock makes concurrent callers wait, so only the first one loads the rules.
     */
    @Override
    public synchronized void readListFromFile() {
        if (isInit) {
            return;
        }
        loadRules();
        isInit = true;

    }

    /**
     * Empties every table in place and clears isInit, so the next readListFromFile reloads the
     * rules.
     */
    @Override
    public synchronized void recycle() {
        Log.i("gamebooster", "junkclean reader recycle begin");
        appCacheHashMap.clear();
        residualJunkHashMap.clear();
        adCacheHashMap.clear();
        apksPathList.clear();
        isInit = false;
        Log.i("gamebooster", "junkclean reader recycle end");
    }
}
