/*
 * Plain View subclass; it only passes context and XML attributes to View.
 */
package com.sytetec.dnote.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LinkTextView extends View {

	public LinkTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
