/*
 * Stand-in for the Umeng update SDK's agent, which no registry serves; its update server can't be
 * had here. It answers from the device's network, as the real service does before it asks its
 * server, and publishes no newer version: no connected network gives 3, only-wifi set while the
 * active network is not wifi gives 2, otherwise 1. Like the real service it answers after update()
 * has returned, on the main thread, to the listener registered at that moment.
 */
package com.umeng.update;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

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
			status = 1;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (mListener != null) {
					mListener.onUpdateReturned(status, null);
				}
			}
		});
	}
}
