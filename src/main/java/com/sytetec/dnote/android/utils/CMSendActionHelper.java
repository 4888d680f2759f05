/*
 * Launches ACTION_SEND intents that carry text or a JPEG image, either to any handler or to one
 * fixed package and activity. The public methods fill in a target and delegate to two private
 * builders. These set an explicit component when a package is given and wrap the intent in a
 * chooser when a title is given. Launch failures, such as a missing target app, are logged and not
 * rethrown.
 */
package com.sytetec.dnote.android.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.sytetec.mynoap.CMApplication;

public class CMSendActionHelper {

	private static final String TAG = "CMSendShareActionHelper";

	private static CMSendActionHelper mCMSendShareActionHelper = null;

	public static CMSendActionHelper getInstance() {
		if (mCMSendShareActionHelper == null) {
			mCMSendShareActionHelper = new CMSendActionHelper();
		}
		return mCMSendShareActionHelper;
	}

	public void sendImageToQQPC(final String uri) {
		String packageName = "com.tencent.mobileqq";
		String activityName = "com.tencent.mobileqq.activity.qfileJumpActivity";
		
		// With no title, the image goes straight to the named activity without a chooser.
		sendImage(uri, packageName, activityName, null);
	}
	
	/**
	 * There is no target component. With a non-empty title, a chooser lists every text handler;
	 * with an empty title, the system resolves the intent itself.
	 */
	public void sendText(final String text,final String title) {
		sendText(text, null, null, title);
	}
	
	public void sendTextToQQPC(String textContent) {
		String packageName = "com.tencent.mobileqq";
		String activityName = "com.tencent.mobileqq.activity.qfileJumpActivity";
		
		sendText(textContent, packageName, activityName, null);
	}
	
	public void sendTextToQQFriend(String textContent) {
		String packageName = "com.tencent.mobileqq";
		String activityName = "com.tencent.mobileqq.activity.JumpActivity";
		
		sendText(textContent, packageName, activityName, null);
	}
	
	public void sendTextToWXFriend(String textContent) {
		String packageName = "com.tencent.mm";
		String activityName = "com.tencent.mm.ui.tools.ShareImgUI";
		
		sendText(textContent, packageName, activityName, null);
	}
	
	// start the intent activity
	private void sendImage(final String uri,final String packageName,
			final String activityName, String title){
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/jpeg");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
			// A set component makes the intent explicit, so it reaches only that activity.
			if (!TextUtils.isEmpty(packageName)
					&& !TextUtils.isEmpty(packageName)) {
				ComponentName componentName = new ComponentName(packageName,
						activityName);
				intent.setComponent(componentName);
			}
			if (!TextUtils.isEmpty(title)) {
				// createChooser returns a new intent, so that intent needs its own NEW_TASK flag
				// to start from the application context.
				Intent chooserIntent = Intent.createChooser(intent, title);
				chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				CMApplication.getInstance().startActivity(chooserIntent);
			} else {
				CMApplication.getInstance().startActivity(intent);
			}
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}

	// start the intent activity
	private void sendText(final String textContent,final String packageName,
			final String activityName, String title) {
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(Intent.EXTRA_TEXT, textContent);
			if (!TextUtils.isEmpty(packageName)
					&& !TextUtils.isEmpty(packageName)) {
				ComponentName componentName = new ComponentName(packageName,
						activityName);
				intent.setComponent(componentName);
			}
			if (!TextUtils.isEmpty(title)) {
				Intent chooserIntent = Intent.createChooser(intent, title);
				chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				CMApplication.getInstance().startActivity(chooserIntent);
			} else {
				CMApplication.getInstance().startActivity(intent);
			}
		} catch (Exception e) {
			// Errors such as no activity found for the component end here, so callers get no
			// signal of failure.
			Log.e(TAG, e.toString());
		}
	}
}
