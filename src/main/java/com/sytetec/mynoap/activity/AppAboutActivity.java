/*
 * Shows an about screen with the installed version name and a row that runs an update check when
 * tapped. BaseActivity's onCreate calls the layout, find-views and bind-event hooks in that order.
 * Clicks from the update row and the back button reach OnClickView through BaseActivity's onClick.
 * The status view stays invisible until the listener reports status 0 or 1, and then shows either
 * a new-version badge or the up-to-date text.
 */
package com.sytetec.mynoap.activity;

import android.content.pm.PackageManager.NameNotFoundException;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.sytetec.dnote.android.utils.ToastUtil;
import com.sytetec.mynoap.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class AppAboutActivity extends BaseActivity {

	public final static String ACTION_NAME_VCARD_RESULT = "ACTION_NAME_VCARD_RESULT";
	private static final String TAG = "VCardActivity";
	private TextView mTextViewAppVersionName, mTextViewIsHasNewApp;

	public void checkAppUp() {
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		// The listener is registered before update() so that this check's result reaches it.
		// Status 0 shows the new-version badge, status 1 means no update and status 3 asks the
		// user to enable network. Other statuses show nothing.
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
				switch (updateStatus) {
				case 0: // has update
					setIsNewType(true);
					break;
				case 1: // has no update
					setIsNewType(false);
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
		UmengUpdateAgent.update(this);
	}

	/**
	 * Switches the status view between the badge drawable with no text and the up-to-date text on
	 * a white background. In this file, this is the only place that makes the view visible.
	 */
	private void setIsNewType(boolean isHasNew) {
		if (isHasNew) {
			mTextViewIsHasNewApp.setText(null);
			mTextViewIsHasNewApp.setBackgroundResource(R.drawable.cm_setting_new_icon);
		} else {
			mTextViewIsHasNewApp.setText("已是最新版本");
			mTextViewIsHasNewApp.setBackgroundColor(getResources().getColor(R.color.white));
		}
		mTextViewIsHasNewApp.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreateBindEvent() {
		findViewById(R.id.layout_app_update_id).setOnClickListener(this);
	}

	@Override
	protected int onCreateGetContentView() {
		return R.layout.cm_activity_app_about;
	}

	@Override
	protected void onCreateFindViews() {
		mTextViewIsHasNewApp = (TextView) findViewById(R.id.textView_is_has_new_version_app);

		TextView app_about_action = (TextView) findViewById(R.id.app_about_action);
		app_about_action.setMovementMethod(new ScrollingMovementMethod());

		// Stays hidden but still takes layout space until a check reports status 0 or 1.
		mTextViewIsHasNewApp.setVisibility(View.INVISIBLE);

		mTextViewAppVersionName = (TextView) findViewById(R.id.textView_app_version_name);
		try {
			// Reads the version name from this package's own PackageInfo; if the lookup fails, the
			// text view keeps its layout default.
			mTextViewAppVersionName.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		findViewById(R.id.back_btn).setOnClickListener(this);
	
	}

	@Override
	protected void onCreateInitViews() {

	}

	@Override
	protected void OnClickView(View v) {
		switch (v.getId()) {
		case R.id.layout_app_update_id:
			checkAppUp();
			break;
		case R.id.back_btn:
			finish();
			break;
		}
	}

}
