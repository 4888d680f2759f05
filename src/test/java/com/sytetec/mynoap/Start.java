/*
 * Launches the app as the launcher icon does, from the package manager's launch intent, and drives
 * that activity through setup(). It then walks the window's view tree depth-first and prints the
 * text of each visible TextView that has text. It asserts nothing and serves as a run of the start
 * screen that shows what appears on it.
 */
package com.sytetec.mynoap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric: launches the manifest's launcher activity and prints each
 * visible text of its screen. Run it with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException when the launcher class is not an Activity, so a
		// wrong manifest entry fails here.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A view that is not VISIBLE is skipped together with its whole subtree, so its children
		// are not printed even when they are visible.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// The instanceof check also matches subclasses such as Button and EditText, and empty
		// texts are left out.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		// A parent's own text is printed before its children, and the children are visited in
		// index order.
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
