/*
 * Stand-in for the Umeng update SDK's agent, which no registry serves; its update server can't be
 * had here. It answers from the device's network, as the real service does before it asks its
 * server: no connected network gives 3, only-wifi set while the active network is not wifi gives 2.
 * Otherwise it compares the installed versionCode with the published one, read in place of the
 * server from the text file umeng_update_version in the app's files dir: 0 when the published one
 * is greater, else 1 (also with no such file). Like the real service it answers after update() has
 * returned, on the main thread, to the listener registered at that moment.
 */
package com.umeng.update;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class UmengUpdateAgent {

	private static boolean mUpdateOnlyWifi = true;
	private static UmengUpdateListener mListener = null;

	public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
		mUpdateOnlyWifi = updateOnlyWifi;
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		mListener = listener;
	}

	public static void update(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		final int status;
		if (network == null || !network.isConnected()) {
			status = 3;
		} else if (mUpdateOnlyWifi && network.getType() != ConnectivityManager.TYPE_WIFI) {
			status = 2;
		} else {
			status = publishedVersionCode(context) > installedVersionCode(context) ? 0 : 1;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (mListener != null) {
					mListener.onUpdateReturned(status, null);
				}
			}
		});
	}

	private static int installedVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return Integer.MAX_VALUE;
		}
	}

	/** The newest published versionCode, or 0 when none is published. */
	private static int publishedVersionCode(Context context) {
		File file = new File(context.getFilesDir(), "umeng_update_version");
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			return Integer.parseInt(reader.readLine().trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
