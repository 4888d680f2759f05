/*
 * Shows toasts through the application context, so callers need no activity. show uses the short
 * duration.
 */
package com.sytetec.dnote.android.utils;

import android.widget.Toast;

import com.sytetec.mynoap.CMApplication;

public class ToastUtil {
	
	public static void show(String msg){
		showShortTime(msg);
	}
	
	public static void showShortTime(String msg){
		Toast.makeText(CMApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
	}
	
	public static void showLongTime(String msg){
		Toast.makeText(CMApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
	}
}
