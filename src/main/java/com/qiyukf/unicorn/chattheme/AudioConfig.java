/*
 * Permission lists that the SDK requests, each fixed once when the class loads, based on the
 * device API level. Storage needs nothing when both the device and the app's target SDK are 29 or
 * higher, and WRITE_EXTERNAL_STORAGE otherwise. On API 29 and higher, first access calls
 * FileUtils.getContext(), which must return a context by then. Media lists use READ_MEDIA_* on
 * Android 13 and later, add READ_MEDIA_VISUAL_USER_SELECTED on 14 and later, and fall back to
 * READ_EXTERNAL_STORAGE below 13.
 */
package com.qiyukf.unicorn.chattheme;

import android.Manifest;
import android.os.Build;

import com.qiyukf.unicorn.FileUtils;

/**
 * 权限设置
 */
public final class AudioConfig {
	
	/*存储判断*/
	static public String[] storagePermissions = Build.VERSION.SDK_INT>=29&& FileUtils.getContext().getApplicationInfo().
			targetSdkVersion>=29?new String[0]: new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};
		/*图片*/
	public	static String[] imageSelectPermissions =	com.qiyukf.unicorn.files.VersionUtils.isAndroid13OrLater()?

				(com.qiyukf.unicorn.files.VersionUtils.isAndroid14OrLater()?
						new String[]{Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED}

						:new String[] {Manifest.permission.READ_MEDIA_IMAGES}): new String[] { Manifest.permission.READ_EXTERNAL_STORAGE };

	
	
	/*图片*/
	public	static String[] imagePermissions =	com.qiyukf.unicorn.files.VersionUtils.isAndroid13OrLater()?
		
	(com.qiyukf.unicorn.files.VersionUtils.isAndroid14OrLater()?
	new String[]{Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.READ_MEDIA_AUDIO,Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED}
			:new String[] {Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.READ_MEDIA_AUDIO}): new String[] { Manifest.permission.READ_EXTERNAL_STORAGE };

		/*录制*/
	public static String[]	cameraPermissions = new String[] {
			Manifest.permission.CAMERA
	};
	
/**
 * Same permission as cameraPermissions, as a single string for callers that take one permission.
 */
public static String cameraPermission = Manifest.permission.CAMERA;
	/*
       video
     */
	public	static String[] videoPermissions =	com.qiyukf.unicorn.files.VersionUtils.isAndroid13OrLater()?
	(com.qiyukf.unicorn.files.VersionUtils.isAndroid14OrLater()?
	new String[]{Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED}
			:new String[] {Manifest.permission.READ_MEDIA_VIDEO}): new String[] { Manifest.permission.READ_EXTERNAL_STORAGE };

		/**
		 * Microphone access does not vary by version.
		 */
		public static String[]audioPermissions = new String[] {
			Manifest.permission.RECORD_AUDIO
	};
	
	/*图片视频*/
	public	static String[] imageVideoPermissions  =	com.qiyukf.unicorn.files.VersionUtils.isAndroid13OrLater()?
	(com.qiyukf.unicorn.files.VersionUtils.isAndroid14OrLater()?
	new String[]{Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED}
			:new String[] {Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO}): new String[] { Manifest.permission.READ_EXTERNAL_STORAGE };


}
