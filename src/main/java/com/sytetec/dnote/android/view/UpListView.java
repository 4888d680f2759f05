/*
 * Plain View subclass whose only addition is the two-argument inflation constructor.
 */
package com.sytetec.dnote.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class UpListView extends View {

	public UpListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
