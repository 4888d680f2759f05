/*
 * Stand-in for the Umeng feedback SDK's entry point, which no registry serves; its feedback
 * service can't be had here. It opens FeedbackActivity, this stand-in's plain screen; nothing is
 * sent anywhere.
 */
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public class UMFeedbackService {

	public static void openUmengFeedbackSDK(Context context) {
		context.startActivity(new Intent(context, FeedbackActivity.class));
	}
}
