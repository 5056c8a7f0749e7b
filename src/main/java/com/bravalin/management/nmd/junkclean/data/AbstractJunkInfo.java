/*
 * Common base for junk entries. It holds the context, a cached icon and bitmap, the junk kind, a
 * raw byte size, a selection flag and a size multiplier that subclasses apply in getFileSize.
 */
package com.bravalin.management.nmd.junkclean.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public abstract  class AbstractJunkInfo implements BaseJunkInfo {
	public Context context;
	public Bitmap image = null;
	public Drawable icon = null;
	public JunkType type;
	public long size = 0;
	/**
	 * Subclasses multiply the raw size by this when reporting it, so 1000 bytes report as 1200 at
	 * the default.
	 */
	public float amplifyFactor = 1.2f;
	public boolean isJunkChoosed() {
		return mChoosed;
	}

	public void setChoosed(boolean mChoosed) {
		this.mChoosed = mChoosed;
	}

	public boolean mChoosed;

	public AbstractJunkInfo(){
		type  = JunkType.APPCACHE;
	}
	public abstract void clean();

	public abstract String getPath();

	@Override
	public JunkType getType() {
		return type;
	}

	/**
	 * Uses the subclass's scaled size, so an entry is empty only when its reported size rounds
	 * down to zero.
	 */
	public boolean isEmpty() {
		return getFileSize()==0;
	}

	/**
	 * Frees the bitmap at most once and clears the reference, so the null check in caching
	 * getImage overrides can decode it again.
	 */
	public void recycle(){
		if(image!=null&&!image.isRecycled()){
			image.recycle();
			image = null;
		}
	}

	public void setAmplifyFactor(float factor){
		amplifyFactor = factor;
	}

}
