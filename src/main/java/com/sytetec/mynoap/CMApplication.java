/*
 * Stores the running Application in a static field during onCreate; getInstance returns null
 * before that.
 */
package com.sytetec.mynoap;

import android.app.Application;

public class CMApplication extends Application {

	private static CMApplication mApplication = null;

	public static CMApplication getInstance() {
		return mApplication;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mApplication = this;
	}

}
