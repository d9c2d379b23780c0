/*
 * Shows the quote header for one stock: its name, code label, latest price, change, change
 * percent, high, low, volume and amount. onBind reads the stock from the bundle, falling back to
 * the saved codes, then looks up the views and draws the placeholder state through resetData.
 * Incoming messages enter through onDataReceive, which records the chart view type that
 * NetListener uses to pick which message kinds to read. The listener copies the message's values
 * into the shared KFloat fields, and setData then redraws every value and colour from those
 * fields.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.constant.Const;
import com.fennovik.androidpad.utils.CommonUtil;
import com.fennovik.androidpad.utils.MyStockCodesUtil;
import com.fennovik.androidpad.view.config.Colors;
import com.fennovik.androidpad.view.widgets.FontFitTextView;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.ArrayUtils;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.hq.HQFBMsg;
import com.fennovik.commons.mobileprotocol.hq.HQFSMsg;
import com.fennovik.commons.mobileprotocol.hq.HQFSZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQKXZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQQHFSZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQQHKXZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQZXMsg;
import com.fennovik.commons.mobileprotocol.util.KFloat;
import com.fennovik.commons.mobileprotocol.util.KFloatUtils;
import com.fennovik.commons.mobileprotocol.xx.XXHQLBMsg;
import com.fennovik.commons.netformwork.ANetMsg;

public class HQRightContentTopHandle extends ADefaultViewHandle {

	private String stockCode = "";
	private String stockName = "";
	/**
	 * Market read from the bundle in init; it also chooses the flag text shown before the code.
	 */
	private short wMarketID = 0;
	private short wType = 0;
	/**
	 * 回调对象
	 */
	public NetListener listener = new NetListener();
	private TextView zhangdie_flag_tv, xianjia_tv, zhangdie_tv, zhangfu_tv,
			zuigao_tv, zuidi_tv, chengjiaoliang_tv, chengjiaoe_tv,
			stock_code_tv;
	private FontFitTextView stock_name_tv;
	private MyStockCodesUtil stockUtils = MyStockCodesUtil.getInstance();
	private KFloat kfZrsp = new KFloat();// 昨收
	private KFloat kfZjcj = new KFloat();
	private KFloat kfZd = new KFloat();
	private KFloat kfZdf = new KFloat();
	private KFloat kfZgcj = new KFloat();
	private KFloat kfZdcj = new KFloat();
	private KFloat kfCjss = new KFloat();
	private KFloat kfCjje = new KFloat();
	/**
	 * Copied from each handled message; setData treats 1 as suspended.
	 */
	private byte bSuspended;
	private int MAIN_FLAG;
	/**
	 * View type from the last onDataReceive call, read by onSuccess to choose between minute-chart
	 * and K-line handling.
	 */
	private Const.ViewType type;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// init must run first, because resetData writes to the views that init looks up.
		init();
		resetData();
	}

	private void init() {
		stockCode = bundle.getString("STOCK_CODE");
		stockName = bundle.getString("STOCK_NAME");
		wMarketID = CommonUtil.toShort(bundle.get("STOCK_MARKET"));
		wType = CommonUtil.toShort(bundle.get("STOCK_TYPE"));
		// Taken together, the market becomes 32 only when MAIN_FLAG is 5, the type is 257 and the
		// market is not already 32.
		if ((wMarketID == 32 || MAIN_FLAG == 5) && wType == 257 && wMarketID != 32) {
			wMarketID = 32;
		}
		
		// With no code in the bundle, the first saved code is used, e.g. "600000,000001" gives
		// "600000", or else the fixed index. The bundle's market and type become 3 and 16, and
		// wMarketID follows the new market, while wType keeps the value already read above.
		if (stockCode == null) {
			if (!StringUtils.isEmpty(stockUtils.getMyCodes())) {
				if (stockUtils.getMyCodes().indexOf(",") != -1) {
					stockCode = stockUtils.getMyCodes().split(",")[0];
				} else {
					stockCode = stockUtils.getMyCodes();
				}
			} else {
				stockCode = "999999";
				stockName = "上证指数";
			}
			bundle.putInt("STOCK_MARKET", 3);
			bundle.putInt("STOCK_TYPE", 16);
			wMarketID = 3;
		}
		// A name holding a dot keeps only the text between its first and second dots, so "AB.Name"
		// becomes "Name".
		if (stockName != null && stockName.indexOf(".") != -1) {
			stockName = stockName.split("\\.")[1];
		}
		zhangdie_flag_tv = (TextView) CA.getView(R.id.zhangdie_flag_tv);
		stock_name_tv = (FontFitTextView) CA.getView(R.id.stock_name_tv);
		stock_code_tv = (TextView) CA.getView(R.id.stock_code_tv);
		// Sets the smallest and largest text size the name view may use, both read from dimension
		// resources.
		stock_name_tv.setUserTextSize(
				Res.getDimen("stock_name_min"),
				Res.getDimen("stock_name_max"));
		stock_name_tv.setText(stockName);
		// The label is the market flag text followed by the code, so it uses the market after any
		// change made above.
		String temp = CommonUtil.getMarketTypeFlag(wMarketID);
		stock_code_tv.setText(temp+stockCode);
		xianjia_tv = (TextView) CA.getView(R.id.xianjia_tv);
		zhangdie_tv = (TextView) CA.getView(R.id.zhangdie_tv);
		zhangfu_tv = (TextView) CA.getView(R.id.zhangfu_tv);
		zuigao_tv = (TextView) CA.getView(R.id.zuigao_tv);
		zuidi_tv = (TextView) CA.getView(R.id.zuidi_tv);
		chengjiaoliang_tv = (TextView) CA.getView(R.id.chengjiaoliang_tv);
		chengjiaoe_tv = (TextView) CA.getView(R.id.chengjiaoe_tv);

	}

	/**
	 * 数据返回
	 * 
	 * @param msg
	 * @param type
	 */
	public void onDataReceive(ANetMsg msg, Const.ViewType type) {
		try {
			// The type is stored before the listener runs, because onSuccess reads it to choose a
			// branch.
			this.type = type;
			listener.onSuccess(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 网络回调监听
	 * 
	 */
	public class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// In minute-chart mode the combined minute message fills every field and may change
			// the displayed name.
			if (HQRightContentTopHandle.this.type == Const.ViewType.FENSHI) {// 分时
				if (msg instanceof HQFSZHMsg) {
					HQFSZHMsg hqfsMsg = (HQFSZHMsg) msg;

					// Each field is replaced by a new KFloat built from the message value; volume
					// is filled through init instead of the constructor.
					kfZrsp = new KFloat(hqfsMsg.resp_nZrsp);
					kfZgcj = new KFloat(hqfsMsg.resp_nZgcj);
					kfZdcj = new KFloat(hqfsMsg.resp_nZdcj);
					kfZjcj = new KFloat(hqfsMsg.resp_nZjcj);
					kfZd = new KFloat(hqfsMsg.resp_nZd);
					kfZdf = new KFloat(hqfsMsg.resp_nZdf);
					kfCjss = new KFloat();
					kfCjss.init(hqfsMsg.resp_nCjss);
					kfCjje = new KFloat(hqfsMsg.resp_nCjje);

					bSuspended = hqfsMsg.resp_bSuspended;
					// When either of these two fields is 84, an "R" is put before the name, both
					// in the message and in the shown name.
					if (hqfsMsg.resp_nbRQBD == 84 || hqfsMsg.resp_nbRZBD == 84) {
						hqfsMsg.resp_pszName = "R" + hqfsMsg.resp_pszName;
						stockName = hqfsMsg.resp_pszName;
					}
					stock_name_tv.setText(stockName);
				} else if (msg instanceof HQFSMsg) {
					HQFSMsg hqfbMsg = (HQFSMsg) msg;
					kfZrsp = new KFloat(hqfbMsg.resp_nZrsp);
				}else if (msg instanceof HQZXMsg) {
					
				}else if (msg instanceof XXHQLBMsg) {
					
				} 

				// Checked apart from the chain above, so this message kind is handled whichever
				// branch ran before it.
				if (msg instanceof HQQHFSZHMsg) {
					HQQHFSZHMsg hqfsMsg = (HQQHFSZHMsg) msg;

					kfZrsp = new KFloat(hqfsMsg.resp_nZrsp);
					kfZgcj = new KFloat(hqfsMsg.resp_nZgcj);
					kfZdcj = new KFloat(hqfsMsg.resp_nZdcj);
					kfZjcj = new KFloat(hqfsMsg.resp_nZjcj);
					kfZd = new KFloat(hqfsMsg.resp_nZd);
					kfZdf = new KFloat(hqfsMsg.resp_nZdf);
					kfCjss = new KFloat();
					kfCjss.init(hqfsMsg.resp_nCjss);
					kfCjje = new KFloat(hqfsMsg.resp_nCjje);

					bSuspended = hqfsMsg.resp_bSuspended;
				}
			} else if (HQRightContentTopHandle.this.type == Const.ViewType.KXIAN) {// K线
				if (msg instanceof HQKXZHMsg) {
					HQKXZHMsg hqkxMsg = (HQKXZHMsg) msg;

					kfZrsp = new KFloat(hqkxMsg.resp_nZrsp);
					kfZgcj = new KFloat(hqkxMsg.resp_nZgcj);
					kfZdcj = new KFloat(hqkxMsg.resp_nZdcj);
					kfZd = new KFloat(hqkxMsg.resp_nZd);
					kfZdf = new KFloat(hqkxMsg.resp_nZdf);
					kfCjss = new KFloat();
					kfCjss.init(hqkxMsg.resp_nCjss);
					kfCjje = new KFloat(hqkxMsg.resp_nCjje);
					int[] nClose_s = hqkxMsg.resp_nClose_s;
					// Uses the last close in the array, then, when the time array exists, the
					// element at index count minus one as returned by ArrayUtils.getValue with 0
					// as its third argument.
					if (nClose_s != null && nClose_s.length > 0) {
						kfZjcj = new KFloat(nClose_s[nClose_s.length - 1]);
					}

					int[] nTime_s = hqkxMsg.resp_dwTime_s;
					int kxDataWCount = hqkxMsg.resp_wKXDataCount;
					if (nTime_s != null) {

						kfZjcj = new KFloat(ArrayUtils.getValue(
								nClose_s, kxDataWCount - 1, 0));

					}
					bSuspended = hqkxMsg.resp_bSuspended;
				} else if (msg instanceof HQQHKXZHMsg) {
					HQQHKXZHMsg hqkxMsg = (HQQHKXZHMsg) msg;

					kfZrsp = new KFloat(hqkxMsg.resp_nZrsp);
					kfZgcj = new KFloat(hqkxMsg.resp_nZgcj);
					kfZdcj = new KFloat(hqkxMsg.resp_nZdcj);
					// Set from the message first, then replaced by the close-array values below
					// when those are present.
					kfZjcj = new KFloat(hqkxMsg.resp_nZjcj);
					kfZd = new KFloat(hqkxMsg.resp_nZd);
					kfZdf = new KFloat(hqkxMsg.resp_nZdf);
					kfCjss = new KFloat();
					kfCjss.init(hqkxMsg.resp_nCjss);
					kfCjje = new KFloat(hqkxMsg.resp_nCjje);
					int[] nClose_s = hqkxMsg.resp_nClose_s;
					if (nClose_s != null && nClose_s.length > 0) {
						kfZjcj = new KFloat(nClose_s[nClose_s.length - 1]);
					}

					int[] nTime_s = hqkxMsg.resp_dwTime_s;
					int kxDataWCount = hqkxMsg.resp_wKXDataCount;
					if (nTime_s != null) {

						kfZjcj = new KFloat(ArrayUtils.getValue(
								nClose_s, kxDataWCount - 1, 0));

					}
					bSuspended = hqkxMsg.resp_bSuspended;
				}
			}
			// Runs for every message, including kinds left unhandled, redrawing from the fields as
			// they stand.
			setData();
		}
	}

	/**
	 * Picks a rise or fall state by comparing the latest price with the previous close, then
	 * paints the flag drawable, the colours and the texts from the KFloat fields.
	 */
	private void setData() {
		int index_zd = 0;

		// Suspended gives state 3; otherwise equal gives 0, above gives 1 and below gives 2, and
		// any other compare result keeps 0.
		if (bSuspended == 1) {
			index_zd = 3;
		} else {
			switch (KFloatUtils.compare(kfZjcj, kfZrsp)) {
			case 0:
				index_zd = 0;
				break;
			case -1:
				index_zd = 2;
				break;
			case 1:
				index_zd = 1;
				break;
			}
		}
		// The state number picks the drawable by name, so a rise loads "zd_1".
		String drawable_name = String.format("zd_%s", index_zd);
		zhangdie_flag_tv.setBackgroundResource(Res
				.getDrawableID(drawable_name));

		int color = Colors.COLORS_FS_KX_TOP[index_zd];
		xianjia_tv.setTextColor(color);
		// A zero price shows "--"; when suspended, the previous close is shown instead.
		xianjia_tv.setText((kfZjcj.nValue == 0 ? "--" : kfZjcj.toString()));
		if (bSuspended == 1) {
			xianjia_tv.setText(kfZrsp.toString());
		}
		zhangdie_tv.setTextColor(color);
		zhangdie_tv
				.setText((kfZd.nValue == 0 ? "0.00" : kfZd.toString()));
		zhangfu_tv.setTextColor(color);
		zhangfu_tv.setText((kfZdf.nValue == 0 ? "0.00%" : kfZdf
				.toString("%")));
		// compare gives -1, 0 or 1, so adding 1 gives index 0, 1 or 2; a high above the previous
		// close uses entry 2.
		color = Colors.COLORS_ZD[1 + KFloatUtils
				.compare(kfZgcj, kfZrsp)];
		zuigao_tv.setTextColor(color);
		zuigao_tv.setText((kfZgcj.nValue == 0 ? "--" : kfZgcj.toString()));
		// A missing high is shown in the colour for state 0 instead of its rise or fall colour.
		if(TextUtils.equals("--", zuigao_tv.getText().toString())){
			zuigao_tv.setTextColor(Colors.COLORS_FS_KX_TOP[0]);
		}
		
		color = Colors.COLORS_ZD[1 + KFloatUtils
				.compare(kfZdcj, kfZrsp)];
		zuidi_tv.setTextColor(color);
		zuidi_tv.setText((kfZdcj.nValue == 0 ? "--" : kfZdcj.toString()));
		if(TextUtils.equals("--", zuidi_tv.getText().toString())){
			zuidi_tv.setTextColor(Colors.COLORS_FS_KX_TOP[0]);
		}
		// Volume and amount keep their existing colour and show "--" when zero.
		chengjiaoliang_tv.setText(kfCjss.nValue == 0 ? "--" : kfCjss
				.toString());
		chengjiaoe_tv
				.setText(kfCjje.nValue == 0 ? "--" : kfCjje.toString());
	}

	/**
	 * Draws the empty placeholder state used before any data arrives; it needs the views that init
	 * has already looked up.
	 */
	public void resetData() {

		int index_zd = 0;
		// State 3 is the same drawable and colour that setData uses for a suspended stock.
		index_zd = 3;
		String drawable_name = String.format("zd_%s", index_zd);
		zhangdie_flag_tv.setBackgroundResource(Res
				.getDrawableID(drawable_name));

		int color = Colors.COLORS_FS_KX_TOP[index_zd];
		xianjia_tv.setTextColor(color);
		xianjia_tv.setText("--");
		zhangdie_tv.setTextColor(color);
		zhangdie_tv.setText("--");
		zhangfu_tv.setTextColor(color);
		zhangfu_tv.setText("0.00%");
		zuigao_tv.setTextColor(color);
		zuigao_tv.setText("--");
		zuidi_tv.setTextColor(color);
		zuidi_tv.setText("--");
		chengjiaoliang_tv.setText("--");
		chengjiaoe_tv.setText("--");

	}

}
