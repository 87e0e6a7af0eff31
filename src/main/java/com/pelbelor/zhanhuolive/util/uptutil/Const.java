/*
 * Holds update constants; the APK target path is the FileUtil path with the fixed file name
 * appended directly.
 */
package com.pelbelor.zhanhuolive.util.uptutil;

import com.pelbelor.zhanhuolive.util.FileUtil;

public final class Const {


	//检测apk地址
	public static final String apkCheckUpdateUrl="";

	public static final String apkSavepath= FileUtil.getPath();
	public static final String saveFileName=apkSavepath+"zhanhuolive.apk";
	//默认自动检查更新的时间间隔
	public static final int defaultMinUpdateDay=50;
}
