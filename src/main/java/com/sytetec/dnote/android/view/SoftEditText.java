/*
 * EditText subclass that adds nothing beyond the constructor used for XML inflation.
 */
package com.sytetec.dnote.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SoftEditText extends EditText {

	public SoftEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
