/*
 * Keeps a scrolling line of index quotes in the bottom bar. The codes come from a string resource
 * and are requested in one quote query sized to their count, and a timer repeats the query during
 * trading time. Each reply rebuilds the whole line as name, price and change percent per index,
 * coloring price and percent by the sign of the change. Clicking the line writes the index page's
 * parameters into the bundle and replaces the content frame.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.JYTimer;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.view.config.Colors;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.hq.HQZXMsg;
import com.fennovik.commons.mobileprotocol.util.KFloat;
import com.fennovik.commons.mobileprotocol.util.KFloatUtils;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.timer.INetTimerListener;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.netformwork.timer.NetTimerMgr;
import com.fennovik.commons.services.HQServices;

/**
 * 底部跑马灯左边（baseframe_marquee_left）：滚动显示大盘指数（资源 pmd_index_codes）的最新价和涨跌幅，涨红跌绿；
 * 经自选查询（HQServices.hq_zx）取行情，交易时间内定时刷新。点它进入指数行情。
 */
public class PaoMaDengLeftHandle extends ADefaultViewHandle {

	private final NetTimer timer = NetTimer.createTimer(this, JYTimer.TIMER_FLAG_PAOMADENG, TimerInterval.HQ_TIME_INTERVAL,
			false);
	private final NetListener mNetListener = new NetListener();
	private TextView tv_marquee_left;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		tv_marquee_left = (TextView) CA.getView(R.id.tv_marquee_left);
		// 跑马灯滚动要求文字处于选中状态
		tv_marquee_left.setSelected(true);
		tv_marquee_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Market 3 and type 16 match the defaults of the index list page that MAIN_FLAG 2
				// names.
				PaoMaDengLeftHandle.this.bundle.putInt("MAIN_FLAG", 2);
				PaoMaDengLeftHandle.this.bundle.putInt("STOCK_MARKET", 3);
				PaoMaDengLeftHandle.this.bundle.putInt("STOCK_TYPE", 16);
				PaoMaDengLeftHandle.this.bundle.putInt("cmd_verion", 5);
				ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_ZHISHU",
						PaoMaDengLeftHandle.this.bundle);
			}
		});
		req(null);
		timer.setListener(new INetTimerListener() {
			@Override
			public void onTime() {
				// The timer is neither restarted nor paused here; ticks outside trading time only
				// skip the request.
				if (TimerInterval.duringTradeTime()) {
					req(timer);
				}
			}
		});
		NetTimerMgr.getInstance().addTimer(timer);
		timer.start();
	}

	private void req(NetTimer t) {
		String codes = Res.getString("pmd_index_codes");
		// With no codes configured nothing is requested and the line keeps its current text.
		if (codes == null || codes.length() == 0) {
			return;
		}
		// The page size equals the code count, e.g. "a,b,c" gives 3, so one reply covers every
		// code; sort field, direction and start are 0, and the priority is low.
		HQServices.hq_zx((short) codes.split(",").length, codes, (byte) 0, (byte) 0, (short) 0, "-1", mNetListener,
				t == null ? EMsgQueueType.foreground : EMsgQueueType.background, EMsgLevel.low, "hq_pmd_left",
				Res.getDimen("HQ_ZX_CmdVersion"), this, t);
	}

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (!(msg instanceof HQZXMsg)) {
				return;
			}
			HQZXMsg zx = (HQZXMsg) msg;
			SpannableStringBuilder sb = new SpannableStringBuilder();
			// The text is rebuilt from scratch per reply, so an index missing from a reply
			// disappears from the line.
			for (int i = 0; i < zx.resp_wCount; i++) {
				String name = zx.resp_pszName_s[i] == null ? "" : zx.resp_pszName_s[i].replaceAll("　", "").trim();
				KFloat price = new KFloat(zx.resp_nZjcj_s[i]);
				KFloat zdf = new KFloat(zx.resp_nZdf_s[i]);
				// The change is compared with a zero KFloat, and the result shifted by one picks
				// the color from COLORS_ZD.
				int color = Colors.COLORS_ZD[KFloatUtils.compare(zdf, new KFloat()) + 1];
				sb.append(name).append(' ');
				// The span starts after the name, so only the price and percent are colored.
				int start = sb.length();
				sb.append(price.toString()).append(' ')
						.append(zdf.nValue == 0 ? "0.00%" : zdf.toString("%"));
				// Exclusive bounds keep the color from extending over the spacer appended next.
				sb.setSpan(new ForegroundColorSpan(color), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				sb.append("    ");
			}
			tv_marquee_left.setText(sb);
			// Selected again after the text changes so the marquee keeps scrolling.
			tv_marquee_left.setSelected(true);
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// 跑马灯的失败不打扰用户
			return super.onError(msg, false);
		}
	}
}
