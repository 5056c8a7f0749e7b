/*
 * Represents one path found by a scan as a junk entry. clean() removes the path through
 * FileDeleteUtil, which also deletes a folder's contents. The shown name is the path's last
 * segment, and the icon is a fixed drawable. isAdviceClean() returns false. The size is measured
 * once, lazily, under the object's lock.
 */
package com.bravalin.management.nmd.junkclean.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.brivetix.common.util.FileSizeUtil;
import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.junkclean.util.FileDeleteUtil;

import java.io.File;

/**
 * A path looked at during a scan, shown to the user; its size is measured on first request.
 */
public class UnWantFileInfo extends AbstractJunkInfo {
	public String path;
	public boolean sizeChecked = false;

	public UnWantFileInfo(Context context, String path) {
		type = JunkType.UNWANTFILE;
		this.context = context;
		this.path = path;
	}

	@Override
	public void clean() {
		FileDeleteUtil.deleteFolder(path);
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public String getJunkName() {
		return new File(path).getName();
	}

	@Override
	public Drawable getIconDrawable() {
		return context.getResources().getDrawable(R.drawable.cl_junkfileicon);
	}

	@Override
	public Bitmap getImage() {
		return BitmapFactory.decodeResource(context.getResources(), R.drawable.cl_junkfileicon);
	}

	@Override
	public synchronized long getFileSize() {
		// Measuring walks the whole tree for a folder, so the result is cached; sizeChecked, not a
		// zero size, marks it as done.
		if (!sizeChecked) {
			size = FileSizeUtil.getFileOrFilesSize(path);
			sizeChecked = true;
		}
		return size;
	}

	@Override
	public boolean isAdviceClean() {
		return false;
	}
}
