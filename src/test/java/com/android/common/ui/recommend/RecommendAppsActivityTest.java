package com.android.common.ui.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sytetec.mynoap.R;
import com.sytetec.mynoap.activity.SettingActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecommendAppsActivityTest {

	/**
	 * The shadow of this Application records every activity start, and assertions read the
	 * recorded starts back one at a time.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** Opens the screen from its row on the settings screen. */
	private RecommendAppsActivity open() {
		return SettingActivityTest.openFromRow(R.id.layout_author_recommend_id, RecommendAppsActivity.class);
	}

	private ListView list(RecommendAppsActivity activity) {
		return (ListView) activity.findViewById(R.id.xListView);
	}

	private View row(RecommendAppsActivity activity, int position) {
		ListView list = list(activity);
		// Passing a null convertView makes the adapter build a new row on each call, so the row's
		// listeners and the download view's tag are the ones the adapter set while building it.
		return list.getAdapter().getView(position, null, list);
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private void assertMarketChooser(String name, String packageName) {
		// getNextStartedActivity removes and returns the oldest recorded start, so the first start
		// after the action is the one checked.
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("请下载：" + name, chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser carries the real target intent in EXTRA_INTENT, so the market link is read
		// from there.
		Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("market://details?id=" + packageName), view.getData());
	}

	@Test
	public void listsTheThreeApps() {
		RecommendAppsActivity activity = open();
		ListAdapter adapter = list(activity).getAdapter();
		assertEquals(3, adapter.getCount());
		String[] names = { "黑名单", "朗读助理", "美女看吧" };
		int[] icons = { R.drawable.app_icon_black_list, R.drawable.app_icon_langduzhuli,
				R.drawable.app_icon_meinvkanba };
		for (int i = 0; i < names.length; i++) {
			View row = row(activity, i);
			assertEquals(names[i], text(row, R.id.textView_app_name));
			View icon = row.findViewById(R.id.textView_app_icon);
			// The icon is a view background, so getCreatedFromResId tells which drawable resource
			// it was inflated from.
			assertEquals(icons[i], shadowOf(icon.getBackground()).getCreatedFromResId());
		}
		View first = row(activity, 0);
		assertEquals("186万次下载", text(first, R.id.textView_down_times));
		assertEquals("1.2M", text(first, R.id.textView_app_size));
		assertEquals("拦截骚扰电话，拦截垃圾短信，精小实用，堪称历史上最牛的黑名单。", text(first, R.id.textView_app_about));
	}

	@Test
	public void tapOnARowOpensItsStorePage() {
		RecommendAppsActivity activity = open();
		// Position 1 is the second row, "朗读助理", so its package com.youinputmeread is expected in
		// the link.
		shadowOf(list(activity)).performItemClick(1);
		assertMarketChooser("朗读助理", "com.youinputmeread");
	}

	@Test
	public void longPressOnARowOpensItsStorePage() {
		RecommendAppsActivity activity = open();
		ListView list = list(activity);
		View row = row(activity, 2);
		// The long-click listener is called directly with position 2 and id 2, and it must return
		// true to show that it consumed the press.
		assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, row, 2, 2));
		assertMarketChooser("美女看吧", "com.beautyLook");
	}

	@Test
	public void downloadOpensTheDownloadUrl() {
		row(open(), 0).findViewById(R.id.textView_app_down).performClick();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("http://shouji.baidu.com/soft/item?docid=3740814"), started.getData());
		// The web page is started with FLAG_ACTIVITY_NEW_TASK, and this bit test checks only that
		// flag among the others.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void downloadWithoutItsAppAsksForARestart() {
		View download = row(open(), 0).findViewById(R.id.textView_app_down);
		// The download view's tag is what its click handler reads for the row's app, so clearing
		// it drives the handler's error branch.
		download.setTag(null);
		download.performClick();
		assertEquals("下载出错请重启软件。", ShadowToast.getTextOfLatestToast());
		// Null means the error branch started no activity at all.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void backButtonFinishes() {
		RecommendAppsActivity activity = open();
		activity.findViewById(R.id.back_btn).performClick();
		assertTrue(activity.isFinishing());
	}
}
