/*
 * Robolectric tests for two SpeechUtil helpers: copyText must place the text on the system
 * clipboard, and getDate must format a time as a zero-padded month and day.
 */
package com.sytetec.dnote.android.utils;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.sytetec.mynoap.CMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SpeechUtilTest {

	@Test
	public void copyTextPutsItOnTheClipboard() {
		Context context = CMApplication.getInstance();
		SpeechUtil.copyText(context, "复制的文字");
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copied text is read back as the first item of the primary clip.
		assertEquals("复制的文字", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void getDateGivesMonthAndDay() {
		Calendar time = Calendar.getInstance();
		// MARCH is zero-based, but the output month reads 03. The late hour of 23:30 checks that
		// formatting in the same default time zone keeps the day at 05.
		time.set(2024, Calendar.MARCH, 5, 23, 30);
		assertEquals("03月05日", SpeechUtil.getDate(time.getTimeInMillis()));
	}
}
