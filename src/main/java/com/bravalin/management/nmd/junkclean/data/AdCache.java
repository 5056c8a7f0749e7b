/*
 * Groups ad cache folders under one ad name. Each path's size is measured when the path is added
 * and summed into size, and clean deletes every recorded folder. The reported size is
 * amplifyFactor times size plus an addedSize set by the caller. Entries start selected because
 * cleaning is always advised.
 */
package com.bravalin.management.nmd.junkclean.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.brivetix.common.util.FileSizeUtil;
import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.junkclean.util.FileDeleteUtil;

import java.util.ArrayList;
import java.util.List;

public class AdCache extends AbstractJunkInfo {

	public String adName;
	public long addedSize = 0;
	public List<String> cachePaths = new ArrayList<String>();

	public AdCache(Context context, String adName, String cachePath) {
		type = JunkType.ADCACHE;
		this.context = context;
		this.adName = adName;
		if (cachePath!=null){
			cachePaths.add(cachePath);
			// The size is read once here, so later growth of the folder is not counted.
			this.size += FileSizeUtil.getFileOrFilesSize(cachePath);
		}
		setChoosed(isAdviceClean());

	}

	/**
	 * Synchronized with clean, getFileSize and getPath, so a path added during cleaning or sizing
	 * waits for that call to finish.
	 */
	public synchronized void addCachePath(String cachePath) {
		cachePaths.add(cachePath);
		this.size += FileSizeUtil.getFileOrFilesSize(cachePath);
	}

	@Override
	public synchronized void clean() {
		for (String path : cachePaths) {
			FileDeleteUtil.deleteFolder(path);
		}
	}

	public List<String> getAdCachePathList() {
		return cachePaths;
	}

	@Override
	public synchronized long getFileSize() {
		// With the default factor 1.2, size 1000 and addedSize 500 give (long)(1.2*1500) = 1800.
		return (long)(amplifyFactor*(addedSize + size));
	}

	@Override
	public Drawable getIconDrawable() {
		return context.getResources().getDrawable(R.drawable.cl_junkfileicon);
	}

	@Override
	public Bitmap getImage() {
		return BitmapFactory.decodeResource(context.getResources(),
				R.drawable.cl_junkfileicon);
	}

	@Override
	public String getJunkName() {
		return adName;
	}

	@Override
	public synchronized String getPath() {
		// Only the first folder is exposed as the path; an entry with no folders returns an empty
		// string.
		if (cachePaths.size() > 0) {
			return cachePaths.get(0);
		}
		return "";
	}
	
	public void setAddedSize(long newAddedSize) {
		addedSize = newAddedSize;
	}

	@Override
	public boolean isAdviceClean() {
		return true;
	}
}
