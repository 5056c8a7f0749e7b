/*
 * Represents a leftover folder tied to a list of package names. The folder size is measured on the
 * first getFileSize call and cached until resetCheckFileSizeStatus. clean deletes the folder and
 * saves one deletion record per package name, after pruning records older than one day. Icons come
 * from a fixed resource, and the entry always starts selected.
 */
package com.bravalin.management.nmd.junkclean.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.brivetix.common.util.FileSizeUtil;
import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.database.DaoProxy;
import com.bravalin.management.nmd.database.DeleteJunkPath.DeleteJunkPathEntity;
import com.bravalin.management.nmd.junkclean.util.FileDeleteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 残留垃圾
 */
public class ResidualJunk extends AbstractJunkInfo {
	/**
	 * Starts with the constructor's package; clean creates a separate deletion record for each
	 * name here.
	 */
	public List<String> packageNameList = new ArrayList<String>();
	public String junkPath; 
	public String appName;
	public boolean sizeChecked = false;
	
	public ResidualJunk(Context context, String packageName,String appName,String path) {
		type  = JunkType.RESIDUALJUNK;
		this.context = context;
		packageNameList.add(packageName);
		this.appName = appName;
		this.junkPath = path;
		setChoosed(isAdviceClean());
	}
	
	@Override
	public void clean() {
		// Records are written whatever deleteFolder returns.
		FileDeleteUtil.deleteFolder(junkPath);
		List<DeleteJunkPathEntity> dataList = new ArrayList<DeleteJunkPathEntity>();
		for (String pkgName : packageNameList) {
			DeleteJunkPathEntity entity = new DeleteJunkPathEntity();
			entity.setJunkPath(junkPath);
			entity.setCreateTime(System.currentTimeMillis());
			entity.setPkgName(pkgName);
			dataList.add(entity);
		}
		// The cutoff is 86,400,000 ms, one day, before now.
		Long time = System.currentTimeMillis()- 24 * 60 * 60 * 1000;
		DaoProxy.getInstance().getDeleteJunkPathDao().deleteOverTimeEntity(time);
		DaoProxy.getInstance().getDeleteJunkPathDao().save(dataList);
	}	
	@Override
	public long getFileSize() {
		if (!sizeChecked) {
			// An empty path keeps size at its current value but still marks the size as checked,
			// so it is not measured again.
			if (!TextUtils.isEmpty(junkPath)){
				size = FileSizeUtil.getFileOrFilesSize(junkPath);		
			}
			sizeChecked = true;
		}
		// At the default factor, a raw 1000 bytes reports as 1200.
		return (long)(amplifyFactor*size);
	}
	
	@Override
	public Drawable getIconDrawable() {
		return context.getResources().getDrawable(R.drawable.cl_junkfindericon);
	}
	@Override
	public Bitmap getImage() {
		return BitmapFactory.decodeResource(context.getResources(), R.drawable.cl_junkfindericon);
	}

	@Override
	public String getJunkName() {
		return appName;
	}

	@Override
	public String getPath() {
		return junkPath;
	}	
	
	/**
	 * The next getFileSize call measures the folder again.
	 */
	public void resetCheckFileSizeStatus(){
		sizeChecked = false;	
	}

	@Override
	public boolean isAdviceClean() {
		return true;
	}
}
