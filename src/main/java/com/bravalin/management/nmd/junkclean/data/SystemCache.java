/*
 * Aggregate entry for other apps' caches. addPkgInfo records each package with its cache size and
 * adds that size to size, and setAddedSize adds an extra amount on top. clean uses reflection to
 * call PackageManager's freeStorageAndNotify, asking the system to free as much cache as it can,
 * and ignores the callback. The icon and bitmap come from a fixed resource and are cached, and the
 * name comes from a string resource.
 */
package com.bravalin.management.nmd.junkclean.data;

import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.bravalin.management.nmd.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SystemCache extends AppCache {
	public List<String> pkgNameList = new ArrayList<String>();
	public List<Long> cacheSizeList = new ArrayList<Long>();
	public long addedSize = 0;
	
	public SystemCache(Context context) {
		super(context, "android", null, null, null,0,0);
		// Starting at 1 keeps isEmpty false before any package is added, since (long)(1.2*1) = 1.
		size = 1;
	}
	
	/**
	 * Synchronized with getFileSize, so a size read does not overlap an update of size.
	 */
	public synchronized void addPkgInfo(String pkg, long cache){
		pkgNameList.add(pkg);
		cacheSizeList.add(cache);
		size += cache;
	}
	
	@Override
	public void clean() {
		PackageManager pm = context.getPackageManager();
		try {
			Method clearCacheMethod;
			// The method is looked up by name at run time; any failure in the lookup or call is
			// caught and printed.
			clearCacheMethod = pm.getClass().getMethod("freeStorageAndNotify",
					long.class, IPackageDataObserver.class);

			// The signature requires this callback; it ignores the per-package results.
			IPackageDataObserver.Stub observer = new IPackageDataObserver.Stub() {
				@Override
				public void onRemoveCompleted(final String pkgName,
						final boolean succeeded) throws RemoteException {
				}
			};

			// Requesting Long.MAX_VALUE bytes asks the system to clear as much cache as it can.
			clearCacheMethod.invoke(pm, Long.MAX_VALUE, observer);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public List<BaseJunkInfo> getDetialInfo() {
		return new ArrayList<BaseJunkInfo>();
	}

	@Override
	public synchronized long getFileSize() {
		// Example: a seed of 1 plus two packages of 500 gives 1001, and with addedSize 0 and
		// factor 1.2 it reports 1201.
		return (long)(amplifyFactor* (addedSize + size));
	}
	
	@Override
	public Drawable getIconDrawable() {
		if (null == icon) {
			icon = context.getResources().getDrawable(R.mipmap.system);
		}
		return icon;
	}

	@Override
	public Bitmap getImage() {
		if (null == image) {
			image = BitmapFactory.decodeResource(context.getResources(),
					R.mipmap.system);
		}
		return image;
	}

	@Override
	public String getJunkName() {
		return context.getString(R.string.system_cache_name);
	}
	
	public void setAddedSize(long newAddedSize) {
		addedSize = newAddedSize;
	}
	
	/**
	 * Placeholder entry that returns no name, icon, type or size and is never advised for
	 * cleaning.
	 */
	public static class SystemDetailInfo implements BaseJunkInfo {
		@Override
		public long getFileSize() {
			return 0;
		}

		@Override
		public Drawable getIconDrawable() {
			return null;
		}

		@Override
		public Bitmap getImage() {
			return null;
		}

		@Override
		public String getJunkName() {
			return null;
		}

		@Override
		public JunkType getType() {
			return null;
		}

		@Override
		public boolean isAdviceClean() {
			return false;
		}		
	}

	@Override
	public boolean isAdviceClean() {
		return true;
	}
}
