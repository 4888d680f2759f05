/*
 * TextView subclass that adds nothing beyond the constructor used for XML inflation.
 */
package com.sytetec.dnote.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TwoSideAlignTextView extends TextView {

	public TwoSideAlignTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
