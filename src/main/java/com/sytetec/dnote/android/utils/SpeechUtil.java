/*
 * Helpers to copy text to the clipboard and to format a month-day date.
 */
package com.sytetec.dnote.android.utils;

import android.content.Context;
import android.text.ClipboardManager;

import java.text.SimpleDateFormat;

public class SpeechUtil {

	// 复制文本
	public static void copyText(Context context, String str) {
		ClipboardManager clip = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clip.setText(str);
	}

	// 获取日期数据
	public static String getDate(long date) {
		SimpleDateFormat sdf = new SimpleDateFormat();
		// Formats epoch millis in the default time zone. For example, a 5 March timestamp gives
		// 03月05日.
		sdf.applyPattern("MM月dd日");
		String dateData = sdf.format(date);
		return dateData;
	}
}
