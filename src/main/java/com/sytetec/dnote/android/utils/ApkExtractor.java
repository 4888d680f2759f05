/*
 * Copies an installed app's APK into a shareable folder and offers it through the system share
 * chooser. sendApk looks up the package and asks extractapk for a copy named after the app's label
 * and version, then attaches that file as a stream. The copy goes to a per-app folder on external
 * storage when storage is mounted, and to the app's cache directory otherwise. An existing copy
 * with the same name is reused. The singleton, made on the first getInstance call, holds this
 * app's package name for the folder path.
 */
package com.sytetec.dnote.android.utils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.sytetec.mynoap.CMApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ApkExtractor
{

	private static ApkExtractor mApkExtractor = null;
	private String mMyPackageName = null;
	
	public static ApkExtractor getInstance(){
		if(mApkExtractor == null){
			mApkExtractor = new ApkExtractor();
		}
		return mApkExtractor;
	}
	
	private ApkExtractor(){
		mMyPackageName = CMApplication.getInstance().getPackageName();
	}
	
	public String extractapk(PackageInfo packageInfo,String filename)
    {

		String path = Environment.getExternalStorageDirectory().toString()
				+ "/"+mMyPackageName+"/AppAndApks";
		// publicSourceDir is the readable path of the installed APK, which serves as the copy's
		// source.
		File source = new File(packageInfo.applicationInfo.publicSourceDir);
		try
		{
			File Root;
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED))
				Root = new File(Environment.getExternalStorageDirectory()
						.toString() + "/"+mMyPackageName+"/AppAndApks");
			else
				Root = CMApplication.getInstance().getCacheDir();
			if (Root.exists() == false)
				Root.mkdirs();
			File dest = new File(Root.getPath() + "/"+filename+".apk");
			// A copy already under this name is returned without copying again. In sendApk the
			// name carries the version, so a new version gets a new file.
			if (dest.exists() == false)
			{
				// The copy is made under a temporary name and takes dest's name only when whole, so
				// a failed or interrupted copy is not reused.
				File part = new File(dest.getPath() + ".part");
				InputStream in = new FileInputStream(source);
				OutputStream out = null;
				try {
					out = new FileOutputStream(part);
					byte[] buff = new byte[1024];
					int len = -1;
					// read returns -1 at the end of the stream, which ends the loop. Each 1 KB
					// chunk is written with its actual length.
					while ((len = in.read(buff)) > 0)
						out.write(buff, 0, len);
				} finally {
					in.close();
					if (out != null)
						out.close();
				}
				if (part.renameTo(dest) == false)
					throw new IOException("cannot rename " + part + " to " + dest);
			}

			return dest.getAbsolutePath();
		}
		catch (FileNotFoundException ex)
		{
			System.out.println(ex.getMessage() + " in the specified directory.");
		}
		catch (IOException e)
		{
			System.out.println(e.getMessage());
		}
		// null means the copy failed. The error is only printed.
		return null;
    }
	
	public void sendApk(String packageName) {
		Intent sharingIntent = null;
		try {
			PackageManager pm = CMApplication.getInstance().getPackageManager();
			PackageInfo p = pm.getPackageInfo(packageName,
					PackageManager.GET_PERMISSIONS);

			String location = p.applicationInfo.publicSourceDir;
			sharingIntent = new Intent(Intent.ACTION_SEND);
			// This placeholder type is replaced just below by the type the platform's MIME map
			// gives for the APK's file extension.
			sharingIntent.setType("application");
			MimeTypeMap type = MimeTypeMap.getSingleton();
			sharingIntent.setType(type.getMimeTypeFromExtension(MimeTypeMap
					.getFileExtensionFromUrl(location)));

			String appname = pm.getApplicationLabel(p.applicationInfo).toString();
			// For example, label Notes, versionName 1.2 and versionCode 5 give Notes_1.2_5.apk.
			String path = extractapk(p,appname+"_"+p.versionName+"_"+p.versionCode);
			Bundle bundle = new Bundle();
			bundle.putString("1", path);

			File file = new File(path);
			file.setReadable(true, false);
			Uri uri = Uri.fromFile(file);

			sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
			sharingIntent.putExtra(Intent.EXTRA_TEXT, p.packageName.toString());
			
			Intent chooserIntent = Intent.createChooser(sharingIntent, "发送本软件给");
			chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			CMApplication.getInstance().startActivity(chooserIntent);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
