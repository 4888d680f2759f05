/*
 * Robolectric tests for four settings rows: feedback, rate, share and check update. tap() launches
 * a fresh settings screen, clicks the row, idles the main looper so that posted callbacks such as
 * the update agent's answer run, and returns the next started intent, or null when none was
 * started. Sharing copies the installed APK (publicSourceDir) through ApkExtractor to a file named
 * from the app label plus "_1.0_1.apk" and offers it through a chooser. The tests check that the
 * copy's bytes match the installed APK. They also check that a file from a failed copy is copied
 * over again, that an existing copy is reused unchanged, and that an uninstalled package starts
 * nothing.
 */
package com.sytetec.mynoap.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.sytetec.dnote.android.utils.ApkExtractor;
import com.sytetec.mynoap.R;
import com.sytetec.mynoap.activity.SettingActivityTest;
import com.umeng.fb.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyInformationFragmentTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private Intent tap(int row) {
		SettingActivityTest.launch().findViewById(row).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	/** The file that sharing writes: no external storage is mounted here, so it lies in the cache dir. */
	private File sharedApk() {
		String label = app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString();
		// The label comes from the package manager, so the path follows the app's declared label.
		return new File(app.getCacheDir(), label + "_1.0_1.apk");
	}

	@Test
	public void feedbackOpensTheFeedbackScreen() {
		Intent started = tap(R.id.layout_feedback_id);
		assertEquals(FeedbackActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void rateOpensTheStorePageInANewTask() {
		Intent started = tap(R.id.layout_haoping_id);
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// The rating link points at this app's own package.
		assertEquals(Uri.parse("market://details?id=com.sytetec.mynoap"), started.getData());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void shareSendsACopyOfTheInstalledApk() throws Exception {
		Intent chooser = tap(R.id.layout_share_id);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("发送本软件给", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The send intent carries the package name as its text, and the copied file as its stream.
		assertEquals("com.sytetec.mynoap", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.fromFile(sharedApk()), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// The whole installed APK is compared byte for byte with the shared copy.
		byte[] installed = Files.readAllBytes(new File(app.getApplicationInfo().publicSourceDir).toPath());
		assertArrayEquals(installed, Files.readAllBytes(sharedApk().toPath()));
	}

	@Test
	public void shareCopiesAgainAfterAFailedCopy() throws Exception {
		PackageInfo unreadable = new PackageInfo();
		unreadable.applicationInfo = new ApplicationInfo();
		// This source path names no existing file, so reading it fails.
		unreadable.applicationInfo.publicSourceDir = new File(app.getCacheDir(), "missing.apk").getPath();
		// Stripping ".apk" gives the name the extractor is given, so the failed attempt aims at
		// the same path that sharing uses.
		String name = sharedApk().getName().replace(".apk", "");
		// A failed copy returns null.
		assertNull(ApkExtractor.getInstance().extractapk(unreadable, name));
		tap(R.id.layout_share_id);
		byte[] installed = Files.readAllBytes(new File(app.getApplicationInfo().publicSourceDir).toPath());
		// After the failed attempt, sharing still produces a full copy equal to the installed APK.
		assertArrayEquals(installed, Files.readAllBytes(sharedApk().toPath()));
	}

	@Test
	public void shareReusesAnExistingCopy() throws Exception {
		// A file already at the share path with other content checks whether sharing copies over
		// it.
		Files.write(sharedApk().toPath(), "earlier".getBytes(StandardCharsets.UTF_8));
		tap(R.id.layout_share_id);
		// The content is still "earlier", so sharing reused the existing file instead of copying
		// again.
		assertEquals("earlier", new String(Files.readAllBytes(sharedApk().toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void shareOfAnUnknownPackageStartsNothing() {
		// sendApk is called directly with a package name that is not installed.
		ApkExtractor.getInstance().sendApk("com.example.not.installed");
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void checkUpdateOnANetworkHasNoUpdate() {
		tap(R.id.layout_check_update_id);
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void checkUpdateWithoutNetworkAsksForIt() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the update check ask for a network instead of reporting a
		// version.
		shadowOf(cm).setActiveNetworkInfo(null);
		tap(R.id.layout_check_update_id);
		assertEquals("请打开网络", ShadowToast.getTextOfLatestToast());
	}
}
