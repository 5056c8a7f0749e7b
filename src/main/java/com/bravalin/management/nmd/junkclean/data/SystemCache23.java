/*
 * System-cache entry built from explicit paths. Each addPath call appends to the inherited
 * realPathList and adds that path's measured size. clean deletes those paths, and the reported
 * size is the factor times size plus addedSize. The constructor passes no templates, so only added
 * paths are used.
 */
package com.bravalin.management.nmd.junkclean.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.brivetix.common.util.FileSizeUtil;
import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.junkclean.util.FileDeleteUtil;

public class SystemCache23 extends AppCache {

	public long addedSize = 0;
	
	public SystemCache23(Context context) {
		super(context, "android", null, null, null, 0, 0);
		// A seed of 1 keeps isEmpty false before any path is added.
		size = 1;
	}
	
	/**
	 * Writing directly into realPathList makes getRealPathList return these paths without any
	 * template lookup.
	 */
	public synchronized void addPath(String path) {
		realPathList.add(path);
		size += FileSizeUtil.getFileOrFilesSize(path);
	}
	
	@Override
	public synchronized void clean() {
		for (String path : realPathList) {
			FileDeleteUtil.deleteFolder(path);
		}
	}
	
	@Override
	public synchronized long getFileSize() {
		// For example, a seed of 1 plus a 999-byte path and addedSize 0 at factor 1.2 gives
		// (long)(1.2*1000) = 1200.
		return (long) (amplifyFactor * (addedSize + size));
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

	@Override
	public boolean isAdviceClean() {
		return true;
	}

}
