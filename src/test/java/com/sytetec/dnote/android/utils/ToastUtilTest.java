/*
 * Checks that ToastUtil.show shows a short toast and showLongTime shows a long one, reading
 * ShadowToast's latest toast after each call.
 */
package com.sytetec.dnote.android.utils;

import static org.junit.Assert.assertEquals;

import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

	@Test
	public void showsTheTextForAShortOrLongTime() {
		ToastUtil.show("短");
		assertEquals("短", ShadowToast.getTextOfLatestToast());
		// Only the latest toast is inspected, so the second call's toast replaces the first before
		// its own checks.
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
		ToastUtil.showLongTime("长");
		assertEquals("长", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}
}
