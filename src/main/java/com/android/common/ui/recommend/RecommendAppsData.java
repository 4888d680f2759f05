/*
 * Keeps a fixed catalog of recommended apps as underscore-joined strings and parses them into
 * RecommendAppInfo objects. The singleton is built on the first getInstance call.
 * getAllRecommendApps parses the catalog and then returns the cached list while that list is
 * non-empty.
 */
package com.android.common.ui.recommend;

import android.text.TextUtils;

import com.sytetec.mynoap.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendAppsData {
	
	private static RecommendAppsData mRecommendAppsData = null;
	private List<String> appsList = null;
	private List<RecommendAppInfo> infoList = null;
	public static RecommendAppsData getInstance(){
		if(mRecommendAppsData == null){
			mRecommendAppsData = new RecommendAppsData(); 
		}
		return mRecommendAppsData;
	}
	
	private RecommendAppsData(){
		appsList = new ArrayList<String>();
		// Each entry reads name_package_iconId_size_downloads_about_url, seven fields in that
		// order. The icon id is the drawable resource int turned into text.
		String temp = "黑名单";
		String heimingdanAbout = "拦截骚扰电话，拦截垃圾短信，精小实用，堪称历史上最牛的黑名单。";
		String heimingdanPath = "com.refinesoft.assistant_"+R.drawable.app_icon_black_list+"_1.2M_186万_"+heimingdanAbout+"_http://shouji.baidu.com/soft/item?docid=3740814";
		appsList.add(temp+"_"+heimingdanPath);
		
		temp = "朗读助理";
		String langduzhuliAbout = "朗读聊天，智能问答。来电播报，短信播报。是你生活中必备的工具。";
		String langduzhuliPath = "com.youinputmeread_"+R.drawable.app_icon_langduzhuli+"_3.6M_18万_"+langduzhuliAbout+"_http://shouji.baidu.com/soft/item?docid=1180600";
		appsList.add(temp+"_"+langduzhuliPath);
		
		temp = "美女看吧";
		String meinvkanbaAbout = "美女看吧，宅男福利。气质美女，长发女神，极致诱惑，西洋美人等各类美女尽情观赏。";
		String meinvkanbaPath = "com.beautyLook_"+R.drawable.app_icon_meinvkanba+"_1.4M_2万_"+meinvkanbaAbout+"_http://shouji.baidu.com/soft/item?docid=7916484";
		appsList.add(temp+"_"+meinvkanbaPath);
	}
	
	public List<RecommendAppInfo> getAllRecommendApps(){
		if(infoList == null){
			infoList = new ArrayList<RecommendAppInfo>();
		}
		
		// An empty list, whether new or left empty by an earlier parse, triggers a parse. Callers
		// get this same list object, so any change they make shows up on later calls.
		if(infoList.size() == 0){
			for(int i=0;i<appsList.size();i++){
				RecommendAppInfo info = new RecommendAppInfo();
				String appInfoStr = appsList.get(i);
				if(!TextUtils.isEmpty(appInfoStr)){
					String[] appInfoStrs = appInfoStr.split("_");
					// Entries with fewer than seven pieces are skipped, and pieces past the
					// seventh are ignored. For example, a_b_12_1M_9_x_u gives name a, package b,
					// icon 12 and url u. An underscore inside a field shifts the fields after it.
					if(appInfoStrs != null && appInfoStrs.length >= 7){
						info.app_name = appInfoStrs[0];
						info.package_name = appInfoStrs[1];
						info.app_icon = Integer.parseInt(appInfoStrs[2]);
						info.app_size = appInfoStrs[3];
						info.app_down_times = appInfoStrs[4];
						info.app_about = appInfoStrs[5];
						info.app_down_url = appInfoStrs[6];
						infoList.add(info);
					}
				}
			}
		}
		return infoList;
	}
}
