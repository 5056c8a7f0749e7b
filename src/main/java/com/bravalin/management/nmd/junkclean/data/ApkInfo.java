/*
 * Plain holder pairing an apk file's path and name with its package.
 */
package com.bravalin.management.nmd.junkclean.data;

public class ApkInfo {
	public String packageName;
	public String apkPath;
	public String apkName;
}
