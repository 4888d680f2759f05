/*
 * Stand-in for the Umeng update SDK's listener interface, which no registry serves: only the
 * member that the app calls.
 */
package com.umeng.update;

public interface UmengUpdateListener {

	/**
	 * @param updateStatus 0 a newer version, 1 no update, 2 not on wifi while only wifi is allowed,
	 *            3 no network
	 */
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
