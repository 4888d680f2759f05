/*
 * Shows the list of recommended apps and sends a tapped entry to the device's app market. The list
 * comes from the RecommendAppsData singleton and is handed to a RecommendAppsAdpater. The same
 * list is kept in infoList so that click positions map back to entries. mListView must be found by
 * onCreateFindViews before the init and bind hooks run, because both use it.
 */
package com.android.common.ui.recommend;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sytetec.mynoap.CMApplication;
import com.sytetec.mynoap.R;
import com.sytetec.mynoap.activity.BaseActivity;

import java.util.List;

public class RecommendAppsActivity extends BaseActivity {
	private static final String TAG = "ExpressRecordListActivity";
	public static final String ACTION_NAME_NO = "ACTION_NAME_NO";
	private TextView mTextViewResult;
	private ListView mListView;
	
	private List<RecommendAppInfo> infoList = null;
	
	private ProgressDialog mProgressDialog;
	
	/**
	 * The list comes from RecommendAppsData's cache, so repeated calls show the same entries.
	 */
	public void updateUIList(){
		infoList = RecommendAppsData.getInstance().getAllRecommendApps();
		RecommendAppsAdpater adapter = new RecommendAppsAdpater(infoList);
		mListView.setAdapter(adapter);
	}
	
	/**
	 * Builds a market: details URI from the package name and wraps it in a chooser whose title is
	 * a fixed prefix plus appName. NEW_TASK is set on both intents because the chooser is started
	 * from the application context, not from this activity.
	 */
	public void openAppDetailOnMarket(String packageName,String appName){
		Uri uri = Uri.parse("market://details?id="+packageName);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Intent chooser = Intent.createChooser(it, "请下载："+appName);
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		CMApplication.getInstance().startActivity(chooser);
	}
	@Override
	protected void onCreateBindEvent() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				RecommendAppInfo info = infoList.get(position);
				openAppDetailOnMarket(info.package_name,info.app_name);
			}
		});
		
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				RecommendAppInfo info = infoList.get(position);
				openAppDetailOnMarket(info.package_name,info.app_name);
				// True marks the long press as handled. It opens the same market page as a tap.
				return true;
			}
		});
		
		View.OnClickListener clickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		};
		findViewById(R.id.back_btn).setOnClickListener(clickListener);
	}
	@Override
	protected int onCreateGetContentView() {
		return R.layout.activity_recommend_app;
	}
	@Override
	protected void onCreateFindViews() {
		mListView = (ListView)findViewById(R.id.xListView);
	}
	@Override
	protected void OnClickView(View v) {
		switch(v.getId()){
		}
	}
	@Override
	protected void onCreateInitViews() {
		updateUIList();
	}

}
