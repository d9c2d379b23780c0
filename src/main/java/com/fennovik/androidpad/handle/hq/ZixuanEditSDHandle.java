/*
 * Loads the user's watchlist with a quote request and shows it in a drag-to-reorder list with
 * checkboxes, where stocks can be deleted, reordered and synced with the cloud. onBind wires the
 * buttons and calls request(). HQNetListener turns the response into the userStockDataForEdit
 * table and builds the adapter in initList(). A drag rewrites the table and saves the new code
 * order. A confirmed delete removes codes through the adapter and moves their
 * research-subscription records into parallel lists that requestYJDZ turns into arrays. Upload,
 * download and merge require a trade login, and NetListener writes downloaded groups into local
 * storage.
 */
package com.fennovik.androidpad.handle.hq;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.ProgressBar;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.SysUserInfo;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.handle.BaseFrameLeftTopHandle;
import com.fennovik.androidpad.handle.jy.TradeLoginDialogUtils;
import com.fennovik.androidpad.utils.MyStockCodesUtil;
import com.fennovik.androidpad.utils.YJManageUtil;
import com.fennovik.androidpad.utils.dbutil.KDSDao;
import com.fennovik.androidpad.view.adapter.ZixuanEditSDAdapter;
import com.fennovik.androidpad.widget.TouchInterceptor;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.dl.DLRZZXTBMsg;
import com.fennovik.commons.mobileprotocol.hq.HQZXMsg;
import com.fennovik.commons.mobileprotocol.xt.YJDZMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.services.DLServices;
import com.fennovik.commons.services.HQServices;
import com.fennovik.commons.services.XTServices;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/** 编辑自选股 */
public class ZixuanEditSDHandle extends BaseFrameLeftTopHandle {

	/**
	 * Latest quote response for the watchlist, assigned in HQNetListener before its rows are
	 * copied into userStockDataForEdit.
	 */
	private HQZXMsg hqzx;
	private CheckBox sel_all_check;
	/**
	 * Codes picked by the adapter when delete is tapped; ConfirmListener reads them later, so the
	 * delete click must set them before the dialog is confirmed.
	 */
	private List<String> stockCodes;

	/**
	 * Both this field and myStockCodes come from MyStockCodesUtil.getInstance(); this one is used
	 * to read and save the code order.
	 */
	private MyStockCodesUtil stockCodesUtil = MyStockCodesUtil.getInstance();
	private HQNetListener mNetListener = new HQNetListener();
	/**
	 * Each listener callback sets isStop on this bar, whether the request succeeded or failed.
	 */
	private ProgressBar mProgressBar = ProgressBar.getInstance(true);

	private KDSDao dao = KDSDao.getInstance();

	private TouchInterceptor ti_zx_edit = null;
	private MyStockCodesUtil myStockCodes = MyStockCodesUtil.getInstance();// 存放自选股
	private ZixuanEditSDAdapter zxEditAdapter = null;

	private TextView tv_title = null;

	private RelativeLayout ll_operation = null;// 本地自选股操作
	private RelativeLayout ll_zxg_scxz = null;// 我的自选与上传下载

	private TextView img_zx_delete = null; // 删除自选
	private TextView img_zx_shangchuan = null;// 云端自选上传
	private TextView img_zx_xiazai = null;// 云端自选下载
	private TextView img_zx_union = null;// 云端自选合并

	private boolean isSelectAll = false;

	/**
	 * Table indexed [row][stock]: row 0 code, row 1 name, row 2 market id as text, rows 3 and 4
	 * the BK code and name. It stays null until a response with at least one stock arrives.
	 */
	private String[][] userStockDataForEdit = null;

	private ConfirmListener confirmListener = new ConfirmListener();
	/**
	 * Fourteen-zero version stored for a newly added cloud group when the server reports its
	 * version as "0".
	 */
	public static final String initDate = "00000000000000";

	/**
	 * Read from a dimen resource; only the value 0 makes the upload/download bar visible, and any
	 * other value leaves the layout's default.
	 */
	private int isSCXZ = 0;

	@Override
	public void onBind(IContext ctx, Bundle bundle, ViewInfo vi) {
		// Views are looked up only after the base handle has bound, and the bundle kept there is
		// reused by the button handlers.
		super.onBind(ctx, bundle, vi);

		/** 根据配置项判断是否显示自选股上传下载功能 */
		isSCXZ = Res.getDimen("hq_zxg_scxz");

		ti_zx_edit = (TouchInterceptor) CA.getView("ti_zx_edit");
		ll_operation = (RelativeLayout) CA.getView("ll_operation");
		ll_zxg_scxz = (RelativeLayout) CA.getView("ll_zxg_scxz");
		if (isSCXZ == 0) {
			ll_zxg_scxz.setVisibility(View.VISIBLE);
		}

		// 添加删除按钮事件
		img_zx_delete = (TextView) CA.getView("img_zx_delete");
		// Deleting works only on a loaded list; before the first quote response the adapter is
		// null, so the same error dialog is shown.
		img_zx_delete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 列表尚未加载时没有可删除的自选股
				if (zxEditAdapter == null) {
					Dialogs.showConfirmDialog("错误提示", "确定", "请选择需要删除的自选股");
					return;
				}

				// 选取要删除自选股的代码
				stockCodes = zxEditAdapter.initList(stockCodesUtil);

				// The confirm dialog appears only when at least one stock is checked; its listener
				// performs the deletion using stockCodes.
				if (stockCodes.size() > 0) {
					Dialogs.showConfirmDialogYesNo("确认", "您确定需要删除所选中的自选股吗？", "取消", null, "确定", confirmListener);
				} else {
					Dialogs.showConfirmDialog("错误提示", "确定", "请选择需要删除的自选股");
				}

			};
		});

		// 添加上传按钮事件
		img_zx_shangchuan = (TextView) CA.getView("img_zx_shangchuan");
		img_zx_shangchuan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (zxEditAdapter == null) {
					Dialogs.showConfirmDialog("错误提示", "确定", "自选股没有数据");
					return;
				}
				// initMap is called before codes is read, so the adapter's code arrays match the
				// current list before the upload decision.
				zxEditAdapter.initMap();
				if (zxEditAdapter.codes.length >= 0) {
					// Without a trade login, the handler sets tag 17 and MAIN_FLAG 10 in the
					// bundle and opens the login popup instead of uploading, so the user has to
					// tap again after logging in.
					if (!TradeAccounts.isLogined) {
						TradeAccounts.mTradeLoginTag = 17;
						bundle.putInt("MAIN_FLAG", 10);
						TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
					} else {
						Dialogs.showConfirmDialogYesNo("确认", "您确定上传自选股吗？", "取消", null, "确定", new SCConfirmListener());
					}
				} else {
					Dialogs.showConfirmDialog("错误提示", "确定", "自选股没有数据");
				}
			}
		});

		// 添加下载按钮事件
		img_zx_xiazai = (TextView) CA.getView("img_zx_xiazai");
		img_zx_xiazai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Download does not read the local list, so unlike upload and merge it does not
				// wait for the adapter.
				if (!TradeAccounts.isLogined) {
					TradeAccounts.mTradeLoginTag = 17;
					bundle.putInt("MAIN_FLAG", 10);
					TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
				} else {
					Dialogs.showConfirmDialogYesNo("确认", "您确定下载自选股吗？", "取消", null, "确定", new XZConfirmListener());
				}
			}
		});

		// 添加合并按钮事件
		img_zx_union = (TextView) CA.getView("img_zx_union");
		img_zx_union.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (zxEditAdapter == null) {
					Dialogs.showConfirmDialog("错误提示", "确定", "自选股没有数据");
					return;
				}
				if (zxEditAdapter.codes.length >= 0) {
					if (!TradeAccounts.isLogined) {
						TradeAccounts.mTradeLoginTag = 17;
						bundle.putInt("MAIN_FLAG", 10);
						TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
					} else {
						Dialogs.showConfirmDialogYesNo("确认", "您确定合并自选股吗？", "取消", null, "确定", new HBConfirmListener());
					}
				} else {
					Dialogs.showConfirmDialog("错误提示", "确定", "自选股没有数据");
				}

			}
		});

		sel_all_check = (CheckBox) CA.getView("sel_all_check");
		// The click records the box's state for later; the checked-change listener does the actual
		// select or deselect of every row.
		sel_all_check.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				isSelectAll = sel_all_check.isChecked();
			}
		});
		sel_all_check.setOnCheckedChangeListener(checkedLis);

		// Issued last, so every view used by initList is already looked up when the response
		// arrives.
		request();
	}

	/** 自选股云端同步请求 */
	public void req(String reqType, String[] wGroupCode, String[] sGroupName, String[] nDateTimeVersion, String[] sCodeList,
			String[] sMarketList, String zxhz, String group_code) {
		// Sends one sync command; callers use reqType "0" download, "1" upload and "2" merge, and
		// pass the codes in zxhz while leaving the group arrays null. The count is fixed at 1,
		// with single-element "S" and "0" arrays, and each call gets its own NetListener.
		DLServices.rz_zxtb(TradeAccounts.khh, "C", reqType, SysConfig.cpid, zxhz, group_code, (short) 1, wGroupCode, sGroupName,
				nDateTimeVersion, sCodeList, sMarketList, new String[] { "S" }, new String[] { "0" }, new NetListener(), EMsgLevel.normal,
				"rz_zxtb", 0, false, null, null);
	}

	/** 自选股全选 */
	public CompoundButton.OnCheckedChangeListener checkedLis = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// The box can be toggled before the list has loaded, when no adapter exists yet.
			if (zxEditAdapter != null) {
				zxEditAdapter.selectOrNoSelectAll(isChecked);
			}
		}
	};

	/**
	 * Parallel lists for subscription records: index i in every list describes the same record.
	 * ConfirmListener appends to them on each delete, and requestYJDZ converts them to arrays.
	 */
	List<Short> orderTypeList = new ArrayList<Short>();
	List<Integer> orderIdList = new ArrayList<Integer>();
	List<Integer> serviceIdList = new ArrayList<Integer>();
	List<String> stockCodeList = new ArrayList<String>();
	List<String> zdValueList = new ArrayList<String>();
	List<String> zdbjList = new ArrayList<String>();

	/** 自选股请求 */
	private void request() {
		// getMyCodes yields the saved codes as one comma-separated string; that string goes into a
		// hq_zx request whose reply is handled by mNetListener.
		String marketcodes = stockCodesUtil.getMyCodes();
		if(!TextUtils.isEmpty(marketcodes)){
			int codeLen = marketcodes.split(",").length;
		}
		
		HQServices.hq_zx((short) 100, marketcodes, (byte) 0,
				(byte) -1,
				(short) 0, "-1", mNetListener, EMsgQueueType.foreground, EMsgLevel.normal, "hq_zx",
				0, this, null);
	}

	/**
	 * The stored value is reapplied to the select-all box after each drag-and-drop.
	 */
	public void setIsSelectAll(boolean isSelectAll) {
		this.isSelectAll = isSelectAll;
	}

	public CheckBox getAllCheckBox() {
		return sel_all_check;
	}

	// list<Integer> 转换为 int[]
	private int[] toIntArray(List<Integer> list) {
		// Each element is unboxed; a null element would throw NullPointerException.
		int[] ret = new int[list.size()];
		for (int i = 0; i < list.size(); i++) {
			ret[i] = list.get(i);
		}
		return ret;
	}

	// list<Short> 转化为 short[]
	private short[] toShortArray(List<Short> list) {
		short[] ret = new short[list.size()];
		for (int i = 0; i < list.size(); i++) {
			ret[i] = list.get(i);
		}
		return ret;
	}

	/**
	 * The record count is taken from orderIdList, and every other list must have the same size.
	 * toArray reuses the sized array when the lengths match. The channel is repeated per record,
	 * e.g. three records with channel 2 give {2, 2, 2}.
	 */
	private void requestYJDZ(short channel) {
		String kdsid = SysUserInfo.kdsId;
		String xtlx = SysUserInfo.identifierType;
		int[] orderIdArray = toIntArray(orderIdList);
		int wCount = orderIdArray.length;
		short[] orderTypeArray = toShortArray(orderTypeList);
		int[] serviceIdArray = toIntArray(serviceIdList);
		String[] stockCodeArray = stockCodeList.toArray(new String[wCount]);
		String[] zdValueArray = zdValueList.toArray(new String[wCount]);
		String[] zdbjArray = zdbjList.toArray(new String[wCount]);
		short[] channelArray = new short[wCount];
		for (int i = 0; i < wCount; i++) {
			channelArray[i] = channel;
		}
		XTServices.xt_yjdz(SysConfig.cpid, xtlx, kdsid, (short) wCount, orderIdArray, orderTypeArray, serviceIdArray, stockCodeArray,
				zdValueArray, zdbjArray, null, null, channelArray, mNetListener, EMsgLevel.normal, "xt_yjdz", 1, null, null);
	}

	/** 初始化自选股编辑列表 */
	private void initList() {
		// The adapter receives the table, the delete view and the list, so initList must run after
		// userStockDataForEdit is filled.
		zxEditAdapter = new ZixuanEditSDAdapter(CA.getActivity(), userStockDataForEdit, img_zx_delete, ti_zx_edit);
		ti_zx_edit.setAdapter(zxEditAdapter);

		ti_zx_edit.setDropListener(new TouchInterceptor.DropListener() {
			public void drop(int from, int to) {
				// Order matters here: the table is reordered first, then the select-all state is
				// restored, then the adapter gets the new data and redraws.
				moveUserStockDataForEdit(from, to);

				// If the state changes, setChecked fires checkedLis, which selects or clears every
				// row.
				sel_all_check.setChecked(isSelectAll);

				zxEditAdapter.setMovedDatas(userStockDataForEdit);
				zxEditAdapter.notifyDataSetChanged();
			}
		});

	}

	/** 拖动更新自选股 */
	public void moveUserStockDataForEdit(int from, int to) {

		// Adjacent swaps carry the item from 'from' to 'to' in rows 0 and 1. For example, from=1
		// and to=3 on [A,B,C,D] gives [A,C,B,D], then [A,C,D,B]. from=3 and to=1 gives [A,B,D,C],
		// then [A,D,B,C].
		if (from < to) {
			for (int i = from; i < to; i++) {
				String temp;
				temp = userStockDataForEdit[0][i];
				userStockDataForEdit[0][i] = userStockDataForEdit[0][i + 1];
				userStockDataForEdit[0][i + 1] = temp;

				temp = userStockDataForEdit[1][i];
				userStockDataForEdit[1][i] = userStockDataForEdit[1][i + 1];
				userStockDataForEdit[1][i + 1] = temp;

			}
		} else if (from > to) {
			for (int i = from; i > to; i--) {
				String temp;

				temp = userStockDataForEdit[0][i];
				userStockDataForEdit[0][i] = userStockDataForEdit[0][i - 1];
				userStockDataForEdit[0][i - 1] = temp;

				temp = userStockDataForEdit[1][i];
				userStockDataForEdit[1][i] = userStockDataForEdit[1][i - 1];
				userStockDataForEdit[1][i - 1] = temp;
			}
		}

		// 保存拖动后的顺序
		String newOrderStocks = "";
		// Joins the codes with commas and strips the trailing one, e.g. A,C,D,B. An empty table
		// leaves an empty string, so the substring step is skipped.
		for (int i = 0; i < userStockDataForEdit[0].length; i++) {
			newOrderStocks += userStockDataForEdit[0][i] + ",";
		}

		if (!TextUtils.isEmpty(newOrderStocks)) {
			newOrderStocks = newOrderStocks.substring(0, (newOrderStocks.length() - 1));
		}
		// Saves the new order, so the next getMyCodes call, and therefore the next request(),
		// returns stocks in this order.
		stockCodesUtil.setMyCodes(newOrderStocks);
	}

	/*------------------------删除的确认监听-------------------------*/
	private class ConfirmListener implements DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {
			// The adapter deletes the checked codes, and the table is refreshed from it. Clearing
			// select-all may fire checkedLis. Then each deleted code's subscription records are
			// moved into the parallel lists with operation 0.
			dialog.dismiss();

			// 编辑自选的操作简化为将stockCodes中的股票逐个删除
			// 删除自选股
			zxEditAdapter.delCodes(stockCodesUtil);
			// 获得最新自选股数据
			userStockDataForEdit = zxEditAdapter.getDatas();
			sel_all_check.setChecked(false);

			if (stockCodes.size() > 0) {
				// 收集被删除股票的研究订阅记录
				short operation = 0;// 0:删除操作
				// 循环股票代码列表
				for (String stockCode : stockCodes) {
					// 取得批量研究订阅记录
					Map<String, List<String[]>> yjdzMap = YJManageUtil.getInstance().getYJDZMap();
					// 得到单个股票的研究订阅记录
					List<String[]> eachStockCodeRecordList = yjdzMap.get(stockCode);
					// A code with no subscription records is skipped. Each record is read as
					// [order id, service id, code, value, flag]; parseInt throws
					// NumberFormatException if either id field is not numeric.
					if (eachStockCodeRecordList != null) {
						// 一个一个订单添加到一个大订单列表中
						for (String[] record : eachStockCodeRecordList) {
							orderTypeList.add(operation);
							orderIdList.add(Integer.parseInt(record[0]));
							serviceIdList.add(Integer.parseInt(record[1]));
							stockCodeList.add(record[2]);
							zdValueList.add(record[3]);
							zdbjList.add(record[4]);
						}
						// 从全部记录Map中删除当前股票代码的记录
						yjdzMap.remove(stockCode);
					}
				}
			}
		}

	}

	/* 行情自选请求的网络监听 */
	private class HQNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {

			int wCount = 0;
			// Messages are told apart by type; any success stops the progress bar.
			if (msg instanceof HQZXMsg) {
				mProgressBar.isStop = true;

				hqzx = (HQZXMsg) msg;

				/** 请求自选股回调数据 */
				wCount = hqzx.resp_wCount;
				// A response with zero stocks leaves the previous table and adapter untouched, so
				// a first empty reply keeps the buttons showing their no-data errors.
				if (wCount > 0) {
					/** 1. 请求到自选股数据组装数据，添加到list的data[][]对象中 */
					// 初始化自选股数据
					userStockDataForEdit = new String[5][wCount];
					for (int i = 0; i < wCount; i++) {
						userStockDataForEdit[0][i] = hqzx.resp_pszCode_s[i];// 股票代码
						userStockDataForEdit[1][i] = hqzx.resp_pszName_s[i];// 股票名称
						userStockDataForEdit[2][i] = String.valueOf(hqzx.resp_wMarketID_s[i]);// 市场
						userStockDataForEdit[3][i] = hqzx.resp_pszBKCode_s[i];
						userStockDataForEdit[4][i] = hqzx.resp_pszBKName_s[i];
					}
					/** 列表中添加自选股数据 */
					initList();
				}
			} else if (msg instanceof YJDZMsg) {
				YJDZMsg yjdzmsg = (YJDZMsg) msg;
				wCount = yjdzmsg.resp_wCount;
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String makeTextOnNetError = super.onError(msg, bShowSysMessage);
			mProgressBar.isStop = true;
			return makeTextOnNetError;
		}
	}

	private class NetListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {
			// Command version 1 or higher uses per-group sync with versions; lower versions use
			// one flat code list.
			if (msg instanceof DLRZZXTBMsg) {

				DLRZZXTBMsg zxtbMsg = (DLRZZXTBMsg) msg;
				int version = zxtbMsg.getCmdVersion();

				if (version >= 1) {// 自选股本地和云端交流
					// 下载
					if (TextUtils.equals(zxtbMsg.req_ReqType, "0")) {
						int wGroupCount = zxtbMsg.resp_wGroupCount;
						for (int i = 0; i < wGroupCount; i++) {
							// 只处理云端返回了版本号的分组
							if (!TextUtils.isEmpty(zxtbMsg.resp_nDateTimeVersion[i])) {
								JSONObject jsonobject = dao.queryStockGroupByGroupCode(zxtbMsg.resp_wGroupCode[i]);
								String v = jsonobject.optString("version");
								if (TextUtils.isEmpty(v)) {

									String version_v = zxtbMsg.resp_nDateTimeVersion[i];
									// 如果云端返回对应的版本号是0
									if (TextUtils.equals("0", version_v)) {
										version_v = initDate;
									}
									dao.addMyStockCodeGroup(zxtbMsg.resp_codelist[i], zxtbMsg.resp_marketlist[i], version_v,
											zxtbMsg.resp_wGroupCode[i], zxtbMsg.resp_wGroupName[i]);
								} else {
									dao.updateMyStockCode(zxtbMsg.resp_wGroupCode[i], zxtbMsg.resp_codelist[i], zxtbMsg.resp_marketlist[i],
											zxtbMsg.resp_nDateTimeVersion[i]);
								}
								// 更新上传状态
								dao.updatePreVersion(zxtbMsg.resp_wGroupCode[i]);

							}
						}
						// 下载成功后更新队列
						MyStockCodesUtil.getInstance().initStockCodes();

					} else {
						// For upload and merge, the server's info text is the only result shown.
						String info = zxtbMsg.resp_sInfo; // 提示信息
						// 信息提示
						Dialogs.showConfirmDialog("温馨提示", "确  定", info);
					}

				} else {// 自选股云端与本地交流
					if (TextUtils.equals(zxtbMsg.req_ReqType, "0")) {// 下载

						// 将云端自选股加入本地
						String[] codes = zxtbMsg.resp_CodeList.split(",");
						String[] markets = zxtbMsg.resp_MarketList.split(",");
						if (codes != null && !codes.equals("")) {

							for (int i = 0; i < codes.length; i++) {
								KDSDao.getInstance().addMyStockCodeGroup(codes[i], "", "", "1", "我的自选");
							}

							ViewGuide.reBindView("base_frame_content_left", bundle);
						}
					} else {
						String info = zxtbMsg.resp_sInfo; // 提示信息
						// 信息提示
						Dialogs.showConfirmDialog("温馨提示", "确  定", info);
					}
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String makeTextOnNetError = super.onError(msg, bShowSysMessage);
			return makeTextOnNetError;
		}

	}

	/**
	 * 上传监听
	 * 
	 */
	private class SCConfirmListener implements DialogInterface.OnClickListener {
		/**
		 * Upload refreshes the adapter's selection via initList, then sends reqType "1" with the
		 * adapter's codeList as the code payload.
		 */
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();

			dialog.dismiss();
			System.out.print(" zxEditAdapter.codes:" + zxEditAdapter.codes + "zxEditAdapter.markets:" + zxEditAdapter.markets);

			stockCodes = zxEditAdapter.initList(stockCodesUtil);
			Set<String> keyset_c = zxEditAdapter.codeMap.keySet();
			req("1", null, null, null, null, null, zxEditAdapter.codeList, "");
		}
	}

	/**
	 * 下载监听
	 */
	private class XZConfirmListener implements DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			// Download sends reqType "0" with empty code and group arguments; the server's groups
			// arrive in NetListener.
			req("0", null, null, null, null, null, "", "");
		}
	}

	/**
	 * 合并监听
	 */
	private class HBConfirmListener implements DialogInterface.OnClickListener {
		/**
		 * Merge sends reqType "2" with the key set's toString as the payload, e.g. "[600000,
		 * 000001]", in the map's iteration order.
		 */
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			dialog.dismiss();
			System.out.print(" zxEditAdapter.codes:" + zxEditAdapter.codes + "zxEditAdapter.markets:" + zxEditAdapter.markets);

			stockCodes = zxEditAdapter.initList(stockCodesUtil);
			Set<String> keyset = zxEditAdapter.codeMap.keySet();
			req("2", null, null, null, null, null, keyset.toString(), "");
		}
	}

	/**
	 * Changes the title by button id: the edit button shows the editing title and the finish
	 * button restores the watchlist title.
	 */
	private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (v.getId() == Res.getID("btn_edit")) {
				tv_title.setText("自选股编辑");
			} else if (v.getId() == Res.getID("btn_finish")) {
				tv_title.setText("我的自选");
			}
		}
	}; // >end 按钮点击事件

}
