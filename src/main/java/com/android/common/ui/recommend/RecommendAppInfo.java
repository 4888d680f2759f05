/*
 * Plain holder for one recommended app's display text, icon resource id and download link.
 */
package com.android.common.ui.recommend;

public class RecommendAppInfo {
	public String app_name;
	public String package_name;
	public int app_icon = 0;
	public String app_size;
	public String app_down_times;
	
	public String app_about;
	public String app_down_url;
}
