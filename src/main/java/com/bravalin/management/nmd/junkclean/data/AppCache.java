/*
 * Describes one app's cache as path templates in pathList. getRealPathList expands them once
 * against every root in the static sSearchPathList and caches the existing absolute paths in
 * realPathList, so setSearchPathList must run before paths are resolved. Templates containing
 * "<<<" sections are also matched folder by folder with regular expressions when haveRegular is 1.
 * getFileSize sums the resolved paths once and caches the total until resetCheckFileSizeStatus.
 * clean deletes those paths and saves one deletion record per path in the database.
 */
package com.bravalin.management.nmd.junkclean.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.brivetix.common.GbLog;
import com.brivetix.common.util.FileSizeUtil;
import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.database.DaoProxy;
import com.bravalin.management.nmd.database.DeleteJunkPath.DeleteJunkPathEntity;
import com.bravalin.management.nmd.junkclean.JunkListReaderDes;
import com.bravalin.management.nmd.junkclean.util.FileDeleteUtil;
import com.bravalin.management.nmd.common.util.BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class AppCache extends AbstractJunkInfo {
	public static final String TAG = "AppCache";
	public String packageName;
	public String appName;
	public List<String> typeList = new ArrayList<String>();
	public List<String> pathList = new ArrayList<String>();
	/**
	 * Resolved absolute paths, filled on the first getRealPathList call and reused afterwards;
	 * SystemCache23 writes to it directly.
	 */
	public List<String> realPathList = new ArrayList<String>();
	/**
	 * Set after the first size scan, so later size calls only rescale the cached total.
	 */
	public boolean sizeChecked = false;
	/**
	 * 1 marks the entry as advised for cleaning, which also preselects it.
	 */
	public int deleteOption;
	/**
	 * 1 turns on the extra regex lookup for "<<<" sections in concertRealPathList.
	 */
	public int haveRegular;
	/**
	 * Storage roots put in front of every relative template. All instances share this list, and
	 * setSearchPathList replaces it whole.
	 */
	public static List<String> sSearchPathList = new ArrayList<String>();


	public AppCache(Context context,String pkgName, String name,
			String searchType, String searchPath,int deleteOption,int haveRegular) {
		this.context = context;
		this.packageName = pkgName;
		this.appName = name;
		this.typeList.add(searchType);
		// A null or empty template is not stored, so such an entry resolves to no real paths.
		if (!TextUtils.isEmpty(searchPath)) {
			this.pathList.add(searchPath);
		}
		this.deleteOption = deleteOption;
		this.haveRegular = haveRegular;
		setChoosed(isAdviceClean());

	}

	private List<String> concertRealPathList(String path) {
		List<String> realPathList = new ArrayList<String>();
		if (path == null)
			return realPathList;
		// @1, @2 and @3 stand for the app's cache, files and data folders
		if (path.contains("@1")) {
			path = path.replace("@1", "/Android/data/" + packageName + "/cache");
		} else if (path.contains("@2")) {
			path = path.replace("@2", "/Android/data/" + packageName + "/files");
		} else if (path.contains("@3")) {
			path = path.replace("@3", "/Android/data/" + packageName
					+ "/");
		}
		// A template rejected by JunkListReaderDes.shouldIgnore yields no literal hit under any
		// root, since the check depends only on the expanded template.
		for (String searchPath : sSearchPathList) {
			if (JunkListReaderDes.shouldIgnore(path)){
				GbLog.e("concertRealPathList, Ignore path = " + path);
				continue;
			}
			if (new File(searchPath + path).exists()) {
				realPathList.add(searchPath + path);
			}
		}
		// Regex matches are appended after the literal hits.
		if (haveRegular == 1){
			List<String> resultList = findRealPathByRegular(path);
			if (resultList.size() > 0){
				realPathList.addAll(resultList);
			}
		}
		return realPathList;
	}

	/**
	 * For each root, lists the children of path and keeps those whose name fully matches the
	 * expression and whose joined path with lastPath exists. For example, path /Download, regex
	 * tmp.* and lastPath /cache under root /sdcard check /sdcard/Download/tmp1/cache for a child
	 * tmp1.
	 */
	private List<String> findPathsByRegular(String path,String lastPath,String  regular){
		List<String> realPathList = new ArrayList<String>();
		for (String searchPath : sSearchPathList) {
			String filePath;
			// Paths from an earlier regex round already include a root, so they are used as they
			// are rather than prefixed again.
			if (path.contains(searchPath)){
				filePath = path;

			}else{
				filePath = searchPath + path;
			}
			File file = new File(filePath);
			if (file.isDirectory()){
				File[] subFile = file.listFiles();
				// listFiles gives null when the folder can't be read, and that root is skipped.
				if (subFile==null){
					continue;
				}
				for(int i = 0;i<subFile.length;i++){
					String name =  subFile[i].getName();
					if (name.matches(regular)){
						String finalregPath = filePath + File.separator + name + lastPath;
						if ((new File(finalregPath).exists())){
							realPathList.add(finalregPath);
						}
					}
				}
			}
		}
		return realPathList;
	}

	// Each "/<<<" section starts with a regular expression for one folder name,
	// optionally followed by a fixed sub path.
	private List<String> findRealPathByRegular(String path){
		List<String> realPathList = new ArrayList<String>();
		if (!TextUtils.isEmpty(path) && path.contains("<<<")){
			List<String> finalpaths = new ArrayList<String>();
			String[] sections = path.split("/<<<");
			List<String> list = new ArrayList<String>();
			list.add(sections[0]);
			// Each round expands every path from the previous round with the next section, so
			// several sections walk several folder levels. A round with no matches empties the
			// list, and the result is then empty.
			for (int i = 0;i < sections.length - 1;i++){
				finalpaths = new ArrayList<String>();
				for (String pa:list){
					String regular ;
					String lastPath;
					int index = sections[i + 1].indexOf("/");
					if (index == -1 ){
						regular = sections[i + 1];
						lastPath = "";
					}else{
						regular = sections[i + 1].substring(0,index);
						lastPath = sections[i + 1].substring(index);
					}
					finalpaths.addAll(findPathsByRegular(pa,lastPath,regular));
				}
				list = finalpaths;
			}
			// Only the last round's paths are returned. A path with "<<<" but no "/<<<" splits
			// into one part, the loop never runs, and the result is empty.
			realPathList = finalpaths;
		}
		return realPathList;
	}

	public static void setSearchPathList( final List<String> pathList){
		sSearchPathList = pathList;
	}

	@Override
	public void clean() {
		List<String> realPathList = getRealPathList();
		List<DeleteJunkPathEntity> dataList = new ArrayList<DeleteJunkPathEntity>();
		for (String path : realPathList) {
			if (FileDeleteUtil.deleteFolder(path)) {
				GbLog.d("[junkclean]app cache deleted:" + path);
			} else {
				GbLog.e("[junkclean]app cache delete failed:" + path);
			}
			DeleteJunkPathEntity entity = new DeleteJunkPathEntity();
			entity.setCreateTime(System.currentTimeMillis());
			entity.setPkgName(packageName);
			entity.setJunkPath(path);
			dataList.add(entity);
		}
		// The cutoff is 24*60*60*1000 = 86,400,000 ms before now, which is one day.
		Long time = System.currentTimeMillis()- 24 * 60 * 60 * 1000;
		DaoProxy.getInstance().getDeleteJunkPathDao().deleteOverTimeEntity(time);
		DaoProxy.getInstance().getDeleteJunkPathDao().save(dataList);
	}

	public List<BaseJunkInfo> getDetialInfo() {
		return new ArrayList<BaseJunkInfo>();
	}

	/**
	 * Sums the resolved paths once and caches the raw total; later calls only rescale it. For
	 * example, folders of 400 and 600 bytes at factor 1.2 report 1200.
	 */
	@Override
	public synchronized long getFileSize() {
		if (!sizeChecked) {
			long allSize = 0;
			List<String> tempList = getRealPathList();
			for (String path : tempList) {
				allSize += FileSizeUtil.getFileOrFilesSize(path);
			}
			size = allSize;
			sizeChecked = true;
		}
		
		return (long) (amplifyFactor * size);
	}

	/**
	 * Get app cache's file size using FileSizeUtil.getFileOrFilesSizeIgnore,
	 * removing every path for which it returns -1.
	 * @param fileSize passed on to FileSizeUtil.getFileOrFilesSizeIgnore
	 * @return Total file size.
	 */
	public synchronized long getFileSizeIgnore(int fileSize) {
		// Shares sizeChecked with getFileSize, so whichever of the two runs first fixes the cached
		// size.
		if (!sizeChecked) {
			long allSize = 0;
			List<String> tempList = getRealPathList();
			for (ListIterator<String> it = tempList.listIterator();
					it.hasNext();) {
				final String path = it.next();
				long tSize = FileSizeUtil.getFileOrFilesSizeIgnore(path, fileSize);
				if (-1 == tSize)  {
					// The iterator edits the cached realPathList itself, so a removed path is also
					// skipped by a later clean.
					it.remove();
					GbLog.e("remove item path = " + path);
				} else {
					allSize += tSize;
				}
			}
			size = allSize;
			sizeChecked = true;
		}
		return  (long) (amplifyFactor*size);
	}

	@Override
	public Drawable getIconDrawable() {
		// The icon is loaded once from the installed package. If the lookup fails, for example
		// because the package is not installed, icon stays null and the next call tries again.
		if (null != icon) {
			return icon;
		}
		PackageManager pm;
		try {
			pm = context.getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
			icon = pm.getApplicationIcon(appInfo);
		} catch (Exception e) {
		}
		return icon;
	}

	@Override
	public Bitmap getImage() {
		// Cached like the icon; the app icon is converted to a bitmap on the first successful
		// lookup.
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

	/**
	 * Returns the app name rather than a file path, because the entry can cover many folders.
	 */
	@Override
	public String getPath() {
		return getJunkName();
	}

	/**
	 * Resolves every non-null template when the cache is empty. If no template yields an existing
	 * path, the list stays empty and the next call searches again.
	 */
	public List<String> getRealPathList() {
		if (realPathList.size() == 0) {
			if (pathList.size() == 0) {
				return realPathList;
			}
			for (String searchPath : pathList) {
				if (searchPath == null) {
					continue;
				}
				List<String> concertRealPathList = concertRealPathList(searchPath);
				realPathList.addAll(concertRealPathList);
			}
		}
		return realPathList;
	}

	@Override
	public boolean isAdviceClean() {
		return deleteOption==1;
	}

	/**
	 * Forces the next size call to rescan, while the resolved paths stay cached.
	 */
	public void resetCheckFileSizeStatus(){
		sizeChecked = false;
	}

	/**
	 * Simple labelled size entry with a broom icon. It has no junk type and is always advised for
	 * cleaning.
	 */
	public static class AppDetialInfo implements BaseJunkInfo {
		public Context context;
		public String typeName;
		public long junkSize;

		@Override
		public long getFileSize() {
			return junkSize;
		}

		@Override
		public Drawable getIconDrawable() {
			return context.getResources().getDrawable(R.drawable.cl_broom);
		}

		@Override
		public Bitmap getImage() {
			return BitmapFactory.decodeResource(context.getResources(),
					R.drawable.cl_broom);
		}

		@Override
		public String getJunkName() {
			return typeName;
		}

		@Override
		public JunkType getType() {
			return null;
		}

		@Override
		public boolean isAdviceClean() {
			return true;
		}
	}
}
