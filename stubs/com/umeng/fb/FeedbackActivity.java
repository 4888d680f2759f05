/*
 * The feedback stand-in's own screen, made in code: a text field to write feedback in. Nothing
 * is sent anywhere, as the feedback service can't be had here.
 */
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

public class FeedbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EditText text = new EditText(this);
		text.setHint("意见反馈");
		setContentView(text);
	}
}
