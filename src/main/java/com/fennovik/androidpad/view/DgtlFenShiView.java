/*
 * Adds a header line to the trade-page minute chart. After the parent has loaded the data, setData
 * builds the text name(code) price change% and colors it by comparing the latest price with the
 * previous close. header and color are static and package-visible so that DgtlKXianView reuses
 * them for its K-line header.
 */
package com.fennovik.androidpad.view;

import com.fennovik.androidpad.view.config.Colors;
import com.fennovik.commons.mobileprotocol.hq.HQFSMsg;
import com.fennovik.commons.mobileprotocol.util.KFloat;
import com.fennovik.commons.mobileprotocol.util.KFloatUtils;

/**
 * 多股同列中一格的分时图（hq_dgtl_4 中 hq_row1_1 等容器）：HQFS 应答画成分时走势，图上方显示名称、最新价和涨跌幅。
 */
public class DgtlFenShiView extends JYFenShiView {

	@Override
	public void setData(HQFSMsg msg) {
		super.setData(msg);
		if (chart == null || msg == null) {
			return;
		}
		chart.setHeader(header(msg.resp_pszName, msg.resp_pszCode, msg.resp_nZjcj, msg.resp_nZrsp),
				color(msg.resp_nZjcj, msg.resp_nZrsp));
	}

	/** 名称(代码) 最新价 涨跌幅 */
	static String header(String name, String code, int zjcj, int zrsp) {
		StringBuilder sb = new StringBuilder();
		// Full-width spaces are removed from the name before it is trimmed.
		sb.append(name == null ? "" : name.replaceAll("　", "").trim());
		if (code != null) {
			sb.append('(').append(code.trim()).append(')');
		}
		sb.append("  ").append(new KFloat(zjcj).toString());
		double now = value(zjcj), pre = value(zrsp);
		// Example: now 10.50 and pre 10.00 gives +5.00%. The percentage is left out when either
		// value is missing (0).
		if (now > 0 && pre > 0) {
			sb.append("  ").append(String.format("%+.2f%%", (now - pre) * 100 / pre));
		}
		return sb.toString();
	}

	/** 涨红跌绿平白 */
	static int color(int zjcj, int zrsp) {
		if (zjcj == 0 || zrsp == 0) {
			return Colors.COLOR_WHITE;
		}
		// The comparison result is shifted up by one to index COLORS_ZD.
		return Colors.COLORS_ZD[KFloatUtils.compare(new KFloat(zjcj), new KFloat(zrsp)) + 1];
	}
}
