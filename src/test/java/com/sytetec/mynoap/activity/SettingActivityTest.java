/*
 * Robolectric tests for the settings screen, which the manifest must name as the launcher. Other
 * test classes also use its two static helpers. launch() starts the launcher from the package
 * manager's launch intent. openFromRow() taps a row on a freshly launched screen, takes the intent
 * that the tap started, checks its target class and builds that screen with that very intent, so
 * its extras reach the new activity. The tests check that the back button and six rows are shown
 * with their labels, and that both the back button and the back key finish the screen.
 */
package com.sytetec.mynoap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sytetec.mynoap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	/** Starts the activity that the manifest names as launcher, as a user's tap on the icon does. */
	public static SettingActivity launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// This fails when the manifest's launcher is any class other than SettingActivity.
		assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
		// setup() runs create, start and resume, and the launch intent is passed so that
		// getIntent() returns it.
		return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
	}

	/** Taps a row of the settings screen and builds the screen that the row starts. */
	public static <T extends Activity> T openFromRow(int row, Class<T> screen) {
		launch().findViewById(row).performClick();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The target class is asserted before buildActivity, so a row that starts a different
		// screen fails as an assertion.
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	@Test
	public void launcherShowsBackAndTheSixRows() {
		SettingActivity activity = launch();
		// ids and labels are parallel arrays of seven entries, the back button plus six rows, and
		// index i of one matches index i of the other.
		int[] ids = { R.id.back_btn, R.id.layout_feedback_id, R.id.layout_haoping_id, R.id.layout_share_id,
				R.id.layout_check_update_id, R.id.layout_app_about__id, R.id.layout_author_recommend_id };
		String[] labels = { "返回", "意见反馈", "给好评", "分享", "检查更新", "关于", "其他推荐" };
		for (int i = 0; i < ids.length; i++) {
			TextView view = (TextView) activity.findViewById(ids[i]);
			assertEquals(labels[i], view.getText().toString());
			// isShown is true only when the view and all its ancestors are visible, and the label
			// names the failing view in the message.
			assertTrue(labels[i], view.isShown());
		}
	}

	@Test
	public void backButtonFinishes() {
		SettingActivity activity = launch();
		activity.findViewById(R.id.back_btn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeyFinishes() {
		SettingActivity activity = launch();
		// Activity's default back handling acts on the up event that follows a tracked down event,
		// so both are dispatched.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
