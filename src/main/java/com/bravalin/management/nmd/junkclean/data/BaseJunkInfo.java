/*
 * Contract every junk entry exposes to the rest of the cleaner: display name, icon as drawable and
 * bitmap, kind, reported byte size and whether cleaning is advised.
 */
package com.bravalin.management.nmd.junkclean.data;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface BaseJunkInfo {
	public abstract String getJunkName();

	public abstract Drawable getIconDrawable();
	
	public abstract Bitmap getImage();
	
	public abstract JunkType getType();
	
	public abstract long getFileSize();
	
	/**
	 * 返回该垃圾类型是否建议清理
	 * @return 建议true 不建议false
	 */
	public abstract boolean isAdviceClean();
}
