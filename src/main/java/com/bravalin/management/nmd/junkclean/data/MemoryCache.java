/*
 * Represents a running app whose memory can be freed. clean passes its package to
 * AppManager.killApp, and the reported size is cacheSize as set by the caller. The factor is 1.0,
 * so that size is not scaled. The icon and bitmap come from the installed package and are cached
 * after the first successful lookup. Entries always start selected.
 */
package com.bravalin.management.nmd.junkclean.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bravalin.management.nmd.common.util.BitmapUtil;
import com.bravalin.management.nmd.manager.AppManager;

public class MemoryCache extends AbstractJunkInfo {
	public String appName;
	public String packageName;
	public long cacheSize;

	public MemoryCache(Context context, String appName,String packageName) {
		cacheSize = 0;
		type = JunkType.MEMORYJUNK;
		this.context = context;
		this.appName = appName;
		this.packageName = packageName;
		 // A factor of 1.0 keeps the reported size equal to cacheSize; 300 stays 300.
		 amplifyFactor=1.0f;
		setChoosed(isAdviceClean());
	}
	

	@Override
	public void clean() {
		AppManager.killApp(packageName);
	}

	@Override
	public long getFileSize() {
		return  (long)(amplifyFactor*cacheSize);
	}

	@Override
	public Drawable getIconDrawable() {
		if (null != icon) {
			return icon;
		}
		PackageManager pm = null;
		ApplicationInfo appInfo = null;
		try {
			pm = context.getPackageManager();
			appInfo = pm.getApplicationInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		// An unknown package leaves appInfo null, so icon stays null and the next call looks it up
		// again.
		if (appInfo != null) {
			icon = pm.getApplicationIcon(appInfo);
		}
		return icon;
	}

	@Override
	public Bitmap getImage() {
		if (null != image) {
			return image;
		}
		PackageManager pm;
		try {
			pm = context.getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);

			Drawable tmp = pm.getApplicationIcon(appInfo);
			image = BitmapUtil.drawableToBitmap(tmp);
		} catch (Exception e) {
		}
		return image;
	}

	@Override
	public String getJunkName() {
		return appName;
	}

	@Override
	public String getPath() {
		// No file is involved, so the app name also serves as the path.
		return getJunkName();
	}

	@Override
	public boolean isAdviceClean() {
		return true;
	}

}
