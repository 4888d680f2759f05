/*
 * Settings-menu fragment whose rows open the feedback screen, the market page for this app,
 * sharing of this app's APK, an update check, the about screen and a recommendations screen, plus
 * a back button that finishes the host activity. onCreateView inflates the layout and binds every
 * click listener to this fragment once, and later calls reuse that same view. The application
 * singleton supplies the package name and the context used to start the market intent.
 */
package com.sytetec.mynoap.fragment;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.ui.recommend.RecommendAppsActivity;
import com.sytetec.dnote.android.utils.ApkExtractor;
import com.sytetec.dnote.android.utils.ManagerApplaction;
import com.sytetec.dnote.android.utils.ToastUtil;
import com.sytetec.mynoap.CMApplication;
import com.sytetec.mynoap.R;
import com.sytetec.mynoap.activity.AppAboutActivity;
import com.umeng.fb.UMFeedbackService;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class MyInformationFragment extends Fragment implements View.OnClickListener {

	private ClipboardManager mClipboardManager;
	private View mMainView = null;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 反馈
		case R.id.layout_feedback_id:
			UMFeedbackService.openUmengFeedbackSDK(getActivity());
			break;
		// 好评
		case R.id.layout_haoping_id:
			startMarketToOpenApp(CMApplication.getInstance().getPackageName());
			break;

		case R.id.layout_share_id:
			ApkExtractor.getInstance().sendApk(CMApplication.getInstance().getPackageName());
			break;

		case R.id.layout_check_update_id:
			// Only statuses 1 and 3 produce a toast here; status 0 and every other status are
			// ignored by this listener.
			UmengUpdateAgent.setUpdateOnlyWifi(false);
			UmengUpdateAgent.update(getActivity());
			UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
				public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
					switch (updateStatus) {
					case 1: // has no update
						ToastUtil.show("已是最新版本");
						break;
					case 3:
						ToastUtil.show("请打开网络");
						break;
					default:
						break;
					}
				}
			});

			break;
		case R.id.layout_app_about__id:
			// 关于
			ManagerApplaction.startActivity(AppAboutActivity.class);
			break;
		case R.id.layout_author_recommend_id:
			ManagerApplaction.startActivity(RecommendAppsActivity.class);
			break;
		case R.id.back_btn:
			getActivity().finish();
			break;

		default:
			break;
		}
	}

	public static void startMarketToOpenApp(String packageName) {
		Uri uri = Uri.parse("market://details?id=" + packageName);
		Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 在新Task中打开
		CMApplication.getInstance().startActivity(myIntent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated and wired only once per fragment instance. On a later call it is
		// first detached from its old parent, because a view that still has a parent cannot be
		// added to the new container.
		if (mMainView == null) {
			mMainView = inflater.inflate(R.layout.fragment_my_information, null);
			bindEvent();
		} else {
			ViewGroup viewParent = (ViewGroup) mMainView.getParent();
			if (viewParent != null) {
				viewParent.removeView(mMainView);
			}
		}
		return mMainView;
	}

	private void bindEvent() {
		// 意见反馈
		mMainView.findViewById(R.id.layout_feedback_id).setOnClickListener(this);
		// 给好评
		mMainView.findViewById(R.id.layout_haoping_id).setOnClickListener(this);
		// 分享
		mMainView.findViewById(R.id.layout_share_id).setOnClickListener(this);
		// 检查更新
		mMainView.findViewById(R.id.layout_check_update_id).setOnClickListener(this);
		// 关于
		mMainView.findViewById(R.id.layout_app_about__id).setOnClickListener(this);
		// 其他推荐
		mMainView.findViewById(R.id.layout_author_recommend_id).setOnClickListener(this);
		mMainView.findViewById(R.id.back_btn).setOnClickListener(this);
	
	}

}
