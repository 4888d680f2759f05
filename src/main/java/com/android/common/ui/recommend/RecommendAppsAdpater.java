/*
 * Binds recommended-app entries to list rows and opens an entry's download link when its download
 * button is tapped. getView inflates a row only when it gets no recycled view, and caches the
 * row's text views in a ViewHolder stored as the view's tag. Each bind stores the entry on the
 * download view's tag and makes the adapter its click listener. onClick reads the entry back from
 * that tag. The list is held by reference, as passed in.
 */
package com.android.common.ui.recommend;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytetec.dnote.android.utils.ToastUtil;
import com.sytetec.mynoap.CMApplication;
import com.sytetec.mynoap.R;

import java.util.List;

public class RecommendAppsAdpater extends BaseAdapter implements View.OnClickListener{
	private static final String TAG = "RecommendAppsAdpater";
	private LayoutInflater mInflater;
	private List<RecommendAppInfo> mAllSampleList;
	private PackageManager packageManager ;

	public RecommendAppsAdpater(List<RecommendAppInfo> allSample) {
		mInflater  = (LayoutInflater)CMApplication.getInstance()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mAllSampleList = allSample;
		packageManager = CMApplication.getInstance().getPackageManager();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows.
		return (mAllSampleList == null) ? 0 : mAllSampleList.size();
	}

	@Override
	public RecommendAppInfo getItem(int position) {
		// Positions at or past the end yield null rather than throwing.
		if (mAllSampleList == null || mAllSampleList.size() <= position) {
			return null;
		}
		return mAllSampleList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.activity_recommend_app_item, null);
			viewHolder = new ViewHolder();
			viewHolder.textView_app_icon = (TextView) convertView
					.findViewById(R.id.textView_app_icon);
			viewHolder.textView_app_name = (TextView) convertView
					.findViewById(R.id.textView_app_name);
			viewHolder.textView_down_times = (TextView) convertView
					.findViewById(R.id.textView_down_times);
			viewHolder.textView_app_size = (TextView) convertView
					.findViewById(R.id.textView_app_size);
			viewHolder.textView_app_about = (TextView) convertView
					.findViewById(R.id.textView_app_about);
			viewHolder.textView_app_down = (TextView) convertView
					.findViewById(R.id.textView_app_down);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		RecommendAppInfo rAInfo = getItem(position);
		if (rAInfo != null) {
			// app_icon is a drawable resource id used as the icon view's background. The default 0
			// clears the background.
			viewHolder.textView_app_icon.setBackgroundResource(rAInfo.app_icon);
			viewHolder.textView_app_name.setText(rAInfo.app_name);
			viewHolder.textView_down_times.setText(rAInfo.app_down_times+"次下载");
			viewHolder.textView_app_size.setText(rAInfo.app_size);
			viewHolder.textView_app_about.setText(rAInfo.app_about);
			// The tag and listener are set on every bind, so a recycled row points at the entry it
			// now shows.
			viewHolder.textView_app_down.setTag(rAInfo);
			viewHolder.textView_app_down.setOnClickListener(this);
		}
		return convertView;
	}
	
	class ViewHolder {
		TextView textView_app_icon;
		TextView textView_app_name;
		TextView textView_down_times;
		TextView textView_app_size;
		TextView textView_app_about;
		TextView textView_app_down;
	}

	@Override
	public void onClick(View v) {
		// An untagged view shows an error toast instead of opening a link.
		RecommendAppInfo rAInfo = (RecommendAppInfo) v.getTag();
		if(rAInfo != null){
			startUrlToBrowser(rAInfo.app_name,rAInfo.app_down_url);
		}
		else{
			ToastUtil.show("下载出错请重启软件。");
		}
	}
	
	/**
	 * Opens url with ACTION_VIEW, which for a web address usually goes to a browser. NEW_TASK is
	 * needed because the application context starts it.
	 */
	private void startUrlToBrowser(String appName,String url){
		Uri uri = Uri.parse(url);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		CMApplication.getInstance().startActivity(it);
	}
}
