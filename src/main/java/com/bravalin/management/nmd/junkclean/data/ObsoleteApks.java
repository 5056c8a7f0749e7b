/*
 * Describes one apk file on storage. Its size is read once in the constructor, and clean deletes
 * the file. The icon and package name are read from the archive itself through
 * PackageManager.getPackageArchiveInfo. Preselection follows the adviceClean flag passed in, while
 * backupApk only records what the caller said. The factor is set to 1.0, so the reported size
 * equals the file's byte count.
 */
package com.bravalin.management.nmd.junkclean.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import com.brivetix.common.GbLog;
import com.brivetix.common.util.FileSizeUtil;
import com.bravalin.management.nmd.junkclean.util.FileDeleteUtil;

public class ObsoleteApks extends AbstractJunkInfo{
    public String junkName;
    public String apkPath;
    public boolean adviceClean = true;
    /**
     * Absolute path of the primary external storage, computed once when the class loads.
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
	public boolean backupApk = false;
    public ObsoleteApks(Context context, String apkName, String apkPath,boolean adviceClean, boolean isBackup){
    	type = JunkType.OBSOLUTEAPK;
    	this.context = context;
    	junkName = apkName;
    	this.apkPath = apkPath;
    	this.adviceClean = adviceClean;
		this.backupApk = isBackup;
    	// A null or empty path leaves size at 0, so the entry counts as empty.
    	if (!TextUtils.isEmpty(apkPath)){
    		size = FileSizeUtil.getFileOrFilesSize(apkPath);
    	} 
		setChoosed(isAdviceClean());
		amplifyFactor = 1.0f;

    }
	/**
	 * Parses the archive to read its package name; returns null when the file can't be parsed as a
	 * package.
	 */
	public String getPackageName(){
		PackageManager pm = context.getPackageManager();
		PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
		if (info != null) {
			final ApplicationInfo appInfo = info.applicationInfo;
			appInfo.sourceDir = apkPath;
			appInfo.publicSourceDir = apkPath;
			return appInfo.packageName;
		} else {
			return null;
		}
	}

	@Override
	public void clean() {

		if (FileDeleteUtil.deleteFolder(apkPath)) {
			GbLog.d("[junkclean]obsolete apk deleted:" + apkPath);
		} else {
			GbLog.e("[junkclean]obsolete apk delete failed:" + apkPath);
		}

	}

	@Override
	public long getFileSize() {
		return (long) (amplifyFactor * size);
	}

	@Override
	public Drawable getIconDrawable() {
		if (null!=icon) {
			return icon;
		}
		PackageManager pm = context.getPackageManager();
		// Reads the package info from the apk file itself, because it need not be installed.
		PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;  
            // the source dirs must point to the archive for its icon to load
            appInfo.sourceDir = apkPath;      
            appInfo.publicSourceDir = appInfo.sourceDir;
            icon = pm.getApplicationIcon(appInfo);  
        }
        // Stays null when the archive can't be parsed, so every such call parses the file again.
        return icon;
	}

	@Override
	public Bitmap getImage() {
		return image;
	}

	@Override
	public String getJunkName() {
		return junkName;
	}

	@Override
	public String getPath() {
		return apkPath;
	}

	@Override
	public boolean isAdviceClean() {
		return adviceClean;
	}

	public boolean isBackupApk() {
		return backupApk;
	}
}
