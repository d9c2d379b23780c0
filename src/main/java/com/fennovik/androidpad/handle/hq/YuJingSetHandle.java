/*
 * Runs the stock alert settings panel. setYJXX loads a stock and its existing alerts into five
 * rows, each a checkbox, an edit field and an order id. togglePanel shows or hides the panel and
 * switches the shared bundle's MAIN_FLAG, and yjdz turns the rows into one batched alert request.
 * The same index i links SERVICE_IDS, DIRECTIONS, CHECK_IDS, EDIT_IDS, checks, edits and orderIds,
 * so all of them must keep the same order and length. A successful reply closes the panel, which
 * restores the flag and rebinds the list and the top bar.
 */
package com.fennovik.androidpad.handle.hq;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.SysUserInfo;
import com.fennovik.androidpad.utils.YJManageUtil;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.services.XTServices;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 个股预警设置面板（yujing_set_content_all）：自选股列表的预警图标经 togglePanel / setYJXX 打开，显示该股已订制的预警，
 * 用户勾选并填写阈值（股价上涨到、股价下跌到、日涨幅超过、日跌幅超过、日振幅超过），确定或顶部栏的完成按钮
 * 调 yjdz() 发送预警订制（XTServices.xt_yjdz）：勾选的订制或修改，取消勾选的已有订制则取消。
 * <p>
 * 面板打开时 MAIN_FLAG 为 16，顶部栏显示“预警设置”；关闭时恢复原来的 MAIN_FLAG，并以 YJ_FINISH 让自选股列表刷新预警标记。
 */
public class YuJingSetHandle extends ADefaultViewHandle {

	/** 预警服务：股价上涨到、股价下跌到、日涨幅超过、日跌幅超过、日振幅超过 */
	private static final int[] SERVICE_IDS = { 8201, 8202, 8207, 8222, 8223 };
	/** 各服务的比较方向（预警订制的参数3） */
	private static final String[] DIRECTIONS = { ">=", "<=", ">=", "<=", ">=" };
	/**
	 * Same order as SERVICE_IDS: entry i is the checkbox and the edit field for service i.
	 */
	private static final String[] CHECK_IDS = { "cb_yj_up", "cb_yj_down", "cb_yj_zf", "cb_yj_df", "cb_yj_zdf" };
	private static final String[] EDIT_IDS = { "et_yj_up", "et_yj_down", "et_yj_zf", "et_yj_df", "et_yj_zdf" };

	private LinearLayout yujing_set_panel;
	private TextView tv_yj_stock;
	private final CheckBox[] checks = new CheckBox[SERVICE_IDS.length];
	private final EditText[] edits = new EditText[SERVICE_IDS.length];

	private String stockCode = "";
	private String stockName = "";
	/** 各服务已有的订制ID，0 为没有 */
	private final int[] orderIds = new int[SERVICE_IDS.length];
	/** 打开面板前的 MAIN_FLAG */
	private int prevMainFlag = 0;

	private final NetListener mNetListener = new NetListener();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		yujing_set_panel = (LinearLayout) CA.getView(R.id.yujing_set_panel);
		tv_yj_stock = (TextView) CA.getView(R.id.tv_yj_stock);
		for (int i = 0; i < SERVICE_IDS.length; i++) {
			checks[i] = (CheckBox) CA.getView(CHECK_IDS[i]);
			edits[i] = (EditText) CA.getView(EDIT_IDS[i]);
		}
		Button btn_yj_ok = (Button) CA.getView(R.id.btn_yj_ok);
		Button btn_yj_cancel = (Button) CA.getView(R.id.btn_yj_cancel);
		btn_yj_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				yjdz();
			}
		});
		btn_yj_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closePanel();
			}
		});
		// The panel starts hidden; only togglePanel makes it visible.
		yujing_set_panel.setVisibility(View.GONE);
	}

	/** 打开或关闭面板 */
	public void togglePanel() {
		// Before onBind the panel is null, and the call is ignored.
		if (yujing_set_panel == null) {
			return;
		}
		if (yujing_set_panel.getVisibility() == View.VISIBLE) {
			closePanel();
		} else {
			int flag = bundle.getInt("MAIN_FLAG");
			// If the flag is already 16, for example after stopTimers hid the panel without
			// restoring it, the flag saved earlier is kept, so closing still restores a flag that
			// is not 16.
			if (flag != 16) {
				prevMainFlag = flag;
			}
			yujing_set_panel.setVisibility(View.VISIBLE);
			bundle.putInt("MAIN_FLAG", 16);
			ViewGuide.reBindView("base_frame_top_left", bundle);
		}
	}

	/**
	 * 要设置的股票及其已有的预警
	 *
	 * @param list 每项为 {订制ID, 服务ID, 代码, 阈值, 方向}，可为 null
	 */
	public void setYJXX(String code, String name, List<String[]> list) {
		stockCode = code == null ? "" : code;
		// Full-width spaces are removed before trimming, because trim only strips characters up to
		// U+0020.
		stockName = name == null ? "" : name.replaceAll("　", "").trim();
		if (tv_yj_stock != null) {
			tv_yj_stock.setText(stockName + "(" + stockCode + ")");
		}
		for (int i = 0; i < SERVICE_IDS.length; i++) {
			// Every row is reset first so alerts from the previous stock never carry over to the
			// new one.
			orderIds[i] = 0;
			if (checks[i] != null) {
				checks[i].setChecked(false);
				edits[i].setText("");
			}
		}
		if (list == null) {
			return;
		}
		for (String[] e : list) {
			// Entries with fewer than four fields are skipped; the direction field is never read
			// here.
			if (e == null || e.length < 4) {
				continue;
			}
			// A service id that cannot be parsed becomes 0 and matches no row. Example:
			// {"57","8202","C","9.5"} sets orderIds[1] to 57, checks row 1 and puts 9.5 in its
			// edit field.
			int service = toInt(e[1]);
			for (int i = 0; i < SERVICE_IDS.length; i++) {
				if (SERVICE_IDS[i] == service) {
					// If two entries share a service, the later one overwrites the earlier one.
					orderIds[i] = toInt(e[0]);
					if (checks[i] != null) {
						checks[i].setChecked(true);
						edits[i].setText(e[3] == null ? "" : e[3].trim());
					}
				}
			}
		}
	}

	/** 发送预警订制：勾选项订制或修改，取消勾选的已有订制取消 */
	public void yjdz() {
		// Both the stock and the login identifier are required; each missing one shows a message
		// and nothing is sent.
		if (TextUtils.isEmpty(stockCode)) {
			Sys.showMessage("请先选择要预警的股票");
			return;
		}
		if (TextUtils.isEmpty(SysUserInfo.kdsId)) {
			Sys.showMessage("请先登录后再使用预警功能");
			return;
		}
		List<Integer> ids = new ArrayList<Integer>();
		List<Short> types = new ArrayList<Short>();
		List<Integer> services = new ArrayList<Integer>();
		List<String> values = new ArrayList<String>();
		List<String> directions = new ArrayList<String>();
		for (int i = 0; i < SERVICE_IDS.length; i++) {
			if (checks[i] == null) {
				continue;
			}
			// Checked rows go out with type 1 and their order id, which is 0 for a new alert.
			// Unchecked rows that have an id go out with type 0 and an empty value, and unchecked
			// rows without one are left out. Example: row 0 checked and new plus row 1 unchecked
			// with id 57 gives ids [0, 57] and types [1, 0].
			if (checks[i].isChecked()) {
				String value = edits[i].getText().toString().trim();
				// One invalid checked value cancels the whole batch and names that row's checkbox
				// label in the message.
				if (!isNumber(value)) {
					Sys.showMessage("请输入正确的预警值：" + checks[i].getText());
					return;
				}
				ids.add(orderIds[i]);
				types.add((short) 1);
				services.add(SERVICE_IDS[i]);
				values.add(value);
				directions.add(DIRECTIONS[i]);
			} else if (orderIds[i] != 0) {
				ids.add(orderIds[i]);
				types.add((short) 0);
				services.add(SERVICE_IDS[i]);
				values.add("");
				directions.add(DIRECTIONS[i]);
			}
		}
		// With nothing checked and nothing to cancel, no request is sent.
		if (ids.isEmpty()) {
			Sys.showMessage("请勾选至少一项预警条件");
			return;
		}
		int n = ids.size();
		int[] orderIdArr = new int[n];
		short[] typeArr = new short[n];
		int[] serviceArr = new int[n];
		String[] codes = new String[n];
		short[] channels = new short[n];
		// The lists are copied into the primitive arrays the service call takes; every entry uses
		// the same stock code and channel 1.
		for (int i = 0; i < n; i++) {
			orderIdArr[i] = ids.get(i);
			typeArr[i] = types.get(i);
			serviceArr[i] = services.get(i);
			codes[i] = stockCode;
			channels[i] = 1;
		}
		// Each branch above adds to all five lists, so each list has exactly n items; n is passed
		// as a short count.
		XTServices.xt_yjdz(SysConfig.cpid, SysUserInfo.identifierType, SysUserInfo.kdsId, (short) n, orderIdArr,
				typeArr, serviceArr, codes, values.toArray(new String[n]), directions.toArray(new String[n]), null,
				null, channels, mNetListener, EMsgLevel.normal, "xt_yjdz", 1, this, null);
	}

	/** 关闭面板，恢复原来的 MAIN_FLAG 并让自选股列表重新取预警 */
	private void closePanel() {
		if (yujing_set_panel != null) {
			yujing_set_panel.setVisibility(View.GONE);
		}
		Sys.hideInputMethod();
		// The flag check means a second close, or a close after the flag has changed, only hides
		// the panel and the keyboard.
		if (bundle.getInt("MAIN_FLAG") == 16) {
			bundle.putInt("MAIN_FLAG", prevMainFlag);
			// YJ_FINISH and the refresh flag are set before the rebinding so the left list sees
			// them when it binds again.
			bundle.putInt("YJ_FINISH", 1);
			YJManageUtil.getInstance().setIsRefreshAlerts(true);
			ViewGuide.reBindView("base_frame_content_left", bundle);
			ViewGuide.reBindView("base_frame_top_left", bundle);
		}
	}

	@Override
	public void stopTimers() {
		super.stopTimers();
		// Hides the panel without restoring MAIN_FLAG; togglePanel keeps the saved flag when it
		// sees 16 on the next open.
		if (yujing_set_panel != null) {
			yujing_set_panel.setVisibility(View.GONE);
		}
	}

	private static boolean isNumber(String s) {
		try {
			// Accepts any non-negative value BigDecimal can parse, such as "0", "9.5" or "1e2";
			// empty text, negatives and letters are rejected.
			return !TextUtils.isEmpty(s) && new BigDecimal(s).signum() >= 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private static int toInt(String s) {
		try {
			// Null or non-numeric input returns 0, which setYJXX stores as no existing order id.
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// Any success reply shows the message and closes the panel, which restores the flag
			// and triggers the alert refresh.
			Sys.showMessage("预警设置成功!");
			closePanel();
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			return super.onError(msg, bShowSysMessage);
		}
	}
}
