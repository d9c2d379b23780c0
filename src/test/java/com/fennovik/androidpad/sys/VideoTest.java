package com.fennovik.androidpad.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.VideoView;

import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Res;

import org.junit.Test;

/** The video module: the main menu's video icon, its list of live rooms and recorded videos. */
public class VideoTest extends SysTestBase {

	/** A live room picked from the list loads its page; a recorded video plays until a live room is picked again. */
	@Test
	public void videoIconOpensTheFirstLiveRoomAndARecordedVideoPlaysFromTheList() throws Exception {
		launchToHome();
		CA.getView("main_menu_video").performClick();
		waitUntil(() -> shown("lv_video"));
		assertEquals("视频", text("tv_title"));
		ListView list = (ListView) CA.getView("lv_video");
		assertEquals(4, list.getAdapter().getCount());
		String[] urls = Res.getStringArray("video_urls");
		assertEquals("早盘直播间", text("tv_live_title"));
		assertEquals(urls[0], shadowOf((WebView) CA.getView("wv_live")).getLastLoadedUrl());

		shadowOf(list).performItemClick(1);
		idle(100);
		assertEquals("午间直播间", text("tv_live_title"));
		assertEquals(urls[1], shadowOf((WebView) CA.getView("wv_live")).getLastLoadedUrl());

		shadowOf(list).performItemClick(3);// 点播
		idle(100);
		assertEquals("新股申购规则解读", text("tv_video_title"));
		VideoView player = (VideoView) CA.getView("vv_video");
		assertEquals(urls[3], shadowOf(player).getVideoURIString());
		assertTrue(player.isPlaying());
		shadowOf(list).performItemClick(0);// 回到直播：点播停止
		idle(100);
		assertFalse(player.isPlaying());
		assertEquals("早盘直播间", text("tv_live_title"));
		assertEquals(urls[0], shadowOf((WebView) CA.getView("wv_live")).getLastLoadedUrl());
	}
}
