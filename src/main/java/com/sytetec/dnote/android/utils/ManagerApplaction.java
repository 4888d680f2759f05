/*
 * Starts the given activity class from the application context, adding NEW_TASK because no
 * activity is starting it.
 */
package com.sytetec.dnote.android.utils;

import android.content.Intent;

import com.sytetec.mynoap.CMApplication;

public class ManagerApplaction {
	public static void startActivity(Class clazz){
		Intent it = new Intent(CMApplication.getInstance(), clazz);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		CMApplication.getInstance().startActivity(it);
	}
}
