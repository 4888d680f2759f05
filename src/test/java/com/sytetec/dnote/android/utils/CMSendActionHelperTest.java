/*
 * Robolectric tests for the CMSendActionHelper singleton's send methods, each of which starts
 * exactly one activity that started() takes from the application's record. started() also requires
 * FLAG_ACTIVITY_NEW_TASK on that intent. A text send with a title goes through a chooser, while an
 * empty title starts the ACTION_SEND intent directly. The two fixed-target methods set an explicit
 * component, so no app picker is involved.
 */
package com.sytetec.dnote.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CMSendActionHelperTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private Intent started() {
		Intent intent = shadowOf(app).getNextStartedActivity();
		// Every send checked here, the chooser included, must carry FLAG_ACTIVITY_NEW_TASK, so the
		// check sits in the shared helper rather than in each test.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		return intent;
	}

	@Test
	public void sendTextThroughAChooser() {
		CMSendActionHelper.getInstance().sendText("你好", "发送到");
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("发送到", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("你好", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void sendTextWithAnEmptyTitleSkipsTheChooser() {
		// With "" as the title the helper skips the chooser, so the started intent is the
		// ACTION_SEND itself.
		CMSendActionHelper.getInstance().sendText("你好", "");
		Intent send = started();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("你好", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void sendTextToAFixedComponent() {
		CMSendActionHelper.getInstance().sendTextToWXFriend("你好");
		Intent send = started();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// An explicit component sends the text straight to that activity of that package.
		assertEquals(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"), send.getComponent());
		assertEquals("你好", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void sendImageToAFixedComponent() {
		CMSendActionHelper.getInstance().sendImageToQQPC("content://media/external/images/media/7");
		Intent send = started();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.qfileJumpActivity"),
				send.getComponent());
		// The image is passed as a string and must arrive as a parsed Uri in EXTRA_STREAM,
		// compared here by Uri equality.
		assertEquals(Uri.parse("content://media/external/images/media/7"), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
