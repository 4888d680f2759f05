/*
 * Hosts a MyInformationFragment in fragment_container, placed on every creation by a replace
 * transaction that adds a back-stack entry.
 */
package com.sytetec.mynoap.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.sytetec.mynoap.R;
import com.sytetec.mynoap.fragment.MyInformationFragment;

public class SettingActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		MyInformationFragment informationFragment = new MyInformationFragment();
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_container, informationFragment);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	public final static String ACTION_NAME_VCARD_RESULT = "ACTION_NAME_VCARD_RESULT";
	private static final String TAG = "MainActivity";

	@Override
	public void onBackPressed() {
		getSupportFragmentManager().beginTransaction().addToBackStack(null);
		// Finishing here closes the activity on a single back press, rather than first popping the
		// fragment entry added in onCreate.
		finish();
	}
}
