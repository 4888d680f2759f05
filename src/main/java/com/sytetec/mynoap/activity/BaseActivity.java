/*
 * Fixes the setup order in onCreate: first it sets the content view from the subclass's layout id,
 * then finds views, binds events and initialises views. The activity itself is the click listener
 * for any view it is attached to, and onClick forwards each click to the subclass's OnClickView.
 */
package com.sytetec.mynoap.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class BaseActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(onCreateGetContentView());
		onCreateFindViews();
		onCreateBindEvent();
		onCreateInitViews();
	}

	/**
	 * 为指定view设置点击监听
	 * 
	 * @param rId view id
	 */
	public void setOnClickListener(int rId) {
		this.findViewById(rId).setOnClickListener(this);
	}

	protected abstract void onCreateInitViews();

	/**
	 * @return activity content view.
	 */
	protected abstract int onCreateGetContentView();

	/**
	 * @descrption 查找并初始化view
	 */
	protected abstract void onCreateFindViews();

	/**
	 * @descrption view与事件绑定
	 */
	protected abstract void onCreateBindEvent();

	protected abstract void OnClickView(View v);

	@Override
	public void onClick(View v) {
		OnClickView(v);
	}

}
