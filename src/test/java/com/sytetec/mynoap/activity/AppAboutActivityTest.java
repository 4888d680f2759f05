/*
 * Robolectric tests for the about screen, opened from its row on the settings screen. checkUpdate
 * taps the update row and then idles the main looper, because UmengUpdateAgent.update posts its
 * answer to the listener on that looper. The tests vary what the agent sees: the default network
 * with no published version, a published versionCode written to umeng_update_version in the files
 * dir, or no active network. Each test then checks the toast and the indicator's visibility, text
 * and background.
 */
package com.sytetec.mynoap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sytetec.mynoap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AppAboutActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Opens the about screen from its row on the settings screen. */
	private AppAboutActivity open() {
		// The row id with the double underscore is used as it is declared.
		return SettingActivityTest.openFromRow(R.id.layout_app_about__id, AppAboutActivity.class);
	}

	private TextView indicator(AppAboutActivity activity) {
		return (TextView) activity.findViewById(R.id.textView_is_has_new_version_app);
	}

	private void checkUpdate(AppAboutActivity activity) {
		activity.findViewById(R.id.layout_app_update_id).performClick();
		// Without idle() the agent's posted callback would not have run yet, so the toast and
		// indicator would still show their state from before the check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aboutRowOpensTheScreenWithTheVersionName() {
		AppAboutActivity activity = open();
		TextView version = (TextView) activity.findViewById(R.id.textView_app_version_name);
		assertEquals("1.0", version.getText().toString());
		// Before any check the indicator is INVISIBLE.
		assertEquals(View.INVISIBLE, indicator(activity).getVisibility());
	}

	@Test
	public void checkUpdateOnANetworkShowsNoUpdate() {
		AppAboutActivity activity = open();
		checkUpdate(activity);
		// With no umeng_update_version file, the agent's published code is 0, which is never above
		// the installed one, so a connected network yields the no-update answer.
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
		TextView indicator = indicator(activity);
		assertEquals(View.VISIBLE, indicator.getVisibility());
		assertEquals("已是最新版本", indicator.getText().toString());
		assertEquals(Color.WHITE, ((ColorDrawable) indicator.getBackground()).getColor());
	}

	@Test
	public void checkUpdateWithANewerPublishedVersionShowsTheBadge() throws IOException {
		// The agent reads this first line as the published versionCode, so 2 makes it answer 0 (a
		// newer version) when 2 exceeds the installed versionCode.
		try (FileWriter writer = new FileWriter(new File(app.getFilesDir(), "umeng_update_version"))) {
			writer.write("2\n");
		}
		AppAboutActivity activity = open();
		checkUpdate(activity);
		TextView indicator = indicator(activity);
		assertEquals(View.VISIBLE, indicator.getVisibility());
		// On the newer-version path the indicator shows an empty text on the cm_setting_new_icon
		// drawable, and no toast is shown.
		assertEquals("", indicator.getText().toString());
		assertEquals(R.drawable.cm_setting_new_icon, shadowOf(indicator.getBackground()).getCreatedFromResId());
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void checkUpdateWithoutNetworkKeepsTheIndicatorHidden() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the agent answer 3, so the screen asks for the network and
		// leaves the indicator hidden.
		shadowOf(cm).setActiveNetworkInfo(null);
		AppAboutActivity activity = open();
		checkUpdate(activity);
		assertEquals("请打开网络", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, indicator(activity).getVisibility());
	}

	@Test
	public void backButtonFinishes() {
		AppAboutActivity activity = open();
		activity.findViewById(R.id.back_btn).performClick();
		assertTrue(activity.isFinishing());
	}
}
