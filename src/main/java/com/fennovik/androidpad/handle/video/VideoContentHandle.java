/*
 * Takes the title and URL from the bundle; with a URL it attaches a MediaController and an error
 * listener and starts playback at once, and without one it shows a message and leaves the
 * VideoView without media. stopTimers stops playback when the view is left, and onPause pauses
 * only a player that is playing.
 */
package com.fennovik.androidpad.handle.video;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewInfo;

/**
 * 点播：用 VideoView 播放左侧所选视频（bundle 的 VIDEO_NAME、VIDEO_URL），带播放控制条。离开时停止播放，切到后台时暂停。
 */
public class VideoContentHandle extends ADefaultViewHandle {

	private VideoView vv_video;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		TextView title = (TextView) CA.getView(R.id.tv_video_title);
		vv_video = (VideoView) CA.getView(R.id.vv_video);

		String url = bundle.getString(VideoLeftHandle.VIDEO_URL);
		String name = bundle.getString(VideoLeftHandle.VIDEO_NAME);
		// The title is set before the URL check, so both paths show a title.
		title.setText(TextUtils.isEmpty(name) ? "视频" : name);
		if (TextUtils.isEmpty(url)) {
			Sys.showMessage("没有可播放的视频");
			// Returns before the controller and error listener are attached, so the VideoView gets
			// neither.
			return;
		}
		MediaController controller = new MediaController(CA.getActivity());
		controller.setAnchorView(vv_video);
		vv_video.setMediaController(controller);
		vv_video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				Sys.showMessage("视频无法播放，请稍后再试");
				// 已自行提示，不再弹出系统的出错框
				return true;
			}
		});
		vv_video.setVideoURI(Uri.parse(url));
		vv_video.requestFocus();
		// start() may be called before preparation finishes; VideoView begins playback once the
		// media is prepared.
		vv_video.start();
	}

	@Override
	public void stopTimers() {
		super.stopTimers();
		if (vv_video != null) {
			// Runs even when no URL was set, because vv_video is assigned before the URL check.
			vv_video.stopPlayback();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The isPlaying check means a player that is idle or already paused is left alone.
		if (vv_video != null && vv_video.isPlaying()) {
			vv_video.pause();
		}
	}
}
