/*
 * Lets the user reorder and delete entries of a stock watchlist, kept either locally or in the
 * cloud under a bound fund account, as picked by the bundle's zxgedit_flag. In cloud mode, req
 * with type 3 fetches the code list; that reply feeds request, whose quote reply fills a three-row
 * table of codes, names and market ids that backs the drag-and-drop adapter. A drag rewrites the
 * new order into the shared stock-code util. Deleting collects the codes from the adapter and asks
 * for confirmation; cloud deletes send type 4 and then refetch with type 3, while local deletes go
 * through the adapter and also cancel alert subscriptions for the removed codes. ReqType,
 * stockCodes and zxtbMsg are shared between the click handlers and the network listener, so an
 * rz_zxtb reply is read by whichever request type was sent last.
 */
package com.fennovik.androidpad.handle.hq;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.ProgressBar;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.SysUserInfo;
import com.fennovik.androidpad.handle.BaseFrameLeftTopHandle;
import com.fennovik.androidpad.handle.baseframe.BaseFrameMenuHandle;
import com.fennovik.androidpad.utils.MyGGTStockCodesUtil;
import com.fennovik.androidpad.utils.YJManageUtil;
import com.fennovik.androidpad.utils.dbutil.KDSDao;
import com.fennovik.androidpad.view.adapter.GGTZixuanEditAdapter;
import com.fennovik.androidpad.widget.TouchInterceptor;
import com.fennovik.commons.android.base.AViewInfoMgr;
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

public class GGTZixuanEditHandle extends BaseFrameLeftTopHandle {
	/** 自选股一般查询 */
	private HQZXMsg hqzx;
	private ImageView img_zx_edit_move;
	private MyGGTStockCodesUtil stockCodesUtil = MyGGTStockCodesUtil
			.getInstance();
	/**
	 * One listener receives the quote, alert and cloud-sync replies and tells them apart by
	 * message class.
	 */
	private HQNetListener mNetListener = new HQNetListener();
	private ProgressBar mProgressBar = ProgressBar.getInstance(true);
	private TouchInterceptor ti_zx_edit = null;
	public LinearLayout zx_loading_layout;
	private LinearLayout ll_zxgydgl_zjzhbd;
	private GGTZixuanEditAdapter zxEditAdapter = null;
	private KDSDao dao = KDSDao.getInstance();
	private TextView tv_title = null;
	private TextView tv_zx_zjzhbd = null;

	private RelativeLayout ll_operation = null;
	private TextView img_zx_delete = null;
	private CheckBox sel_all_check;
	public boolean isSelectAll = false;
	/**
	 * Row 0 holds codes, row 1 names and row 2 market ids, one column per stock; the adapter
	 * shares this table and the drop handler reorders it in place.
	 */
	private String[][] userStockDataForEdit = null;
	private ConfirmListener confirmListener = new ConfirmListener();
	public int flag_zxgbj = 0; // 自选股本地标记0,默认,查询本地自选股。1,查询云端自选股。

	/**
	 * Filled by the delete button from the adapter and read later by ConfirmListener, so it holds
	 * the codes chosen at the moment the dialog opened.
	 */
	private List<String> stockCodes;
	private List<String> stockMarketIDs;
	private String str_StockCodes;
	private String str_StockMarketID;

	/**
	 * Last cloud-sync reply; the delete confirmation reads its market list, so a type 3 reply must
	 * have arrived before a cloud delete can be built.
	 */
	DLRZZXTBMsg zxtbMsg;

	/**
	 * Type of the last rz_zxtb request; the listener uses it to decide what a DLRZZXTBMsg reply
	 * means.
	 */
	private String ReqType = "3";
	protected MyGGTStockCodesUtil myStockCodes = MyGGTStockCodesUtil
			.getInstance();

	@Override
	public void onBind(IContext context, Bundle data, ViewInfo vi) {
		super.onBind(context, data, vi);

		ti_zx_edit = (TouchInterceptor) CA.getView("ti_zx_edit");
		ll_operation = (RelativeLayout) CA.getView("ll_operation");
		img_zx_delete = (TextView) CA.getView("img_zx_delete");
		tv_zx_zjzhbd = (TextView) CA.getView("tv_zx_zjzhbd");
		// 获取编辑的标示 0,默认,查询本地自选股。1,查询云端自选股。
		flag_zxgbj = data.getInt("zxgedit_flag");
		zx_loading_layout = (LinearLayout) CA.getView("zx_loading_layout");
		ll_zxgydgl_zjzhbd = (LinearLayout) CA.getView("ll_zxgydgl_zjzhbd");
		// 判断是否绑定资金账户
		if (SysUserInfo.getZjzhbd().equals("") && flag_zxgbj == 1) {
			// 未绑定
			ll_zxgydgl_zjzhbd.setVisibility(View.VISIBLE);
		}
		tv_zx_zjzhbd = (TextView) CA.getView("tv_zx_zjzhbd");

		// 删除按钮
		img_zx_delete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Before any reply has built the adapter this yields an empty list, which
					// leads to the "please select" error dialog instead of the confirmation.
					stockCodes = zxEditAdapter == null ? new ArrayList<String>() : zxEditAdapter.initList(stockCodesUtil);
					if (stockCodes.size() > 0) {
						Dialogs.showConfirmDialogYesNo("确认",
								"您确定需要删除所选中的自选股吗？", "取消", null, "确定",
								confirmListener);
					} else {
						Dialogs.showConfirmDialog("错误提示", "确定", "请选择需要删除的自选股");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// 绑定资金账户的监听
		tv_zx_zjzhbd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				zjzhbd();
			}
		});
		sel_all_check = (CheckBox) CA.getView("sel_all_check");
		sel_all_check.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only user taps update isSelectAll here; setChecked calls made in code fire the
				// checked-change listener but not this click listener.
				isSelectAll = sel_all_check.isChecked();
			}
		});
		sel_all_check.setOnCheckedChangeListener(checkedLis);

		// Cloud mode without a bound account only offers binding and sends no request; with an
		// account it shows the loading layout and fetches the cloud list.
		if (flag_zxgbj == 1) {
			if (SysUserInfo.getZjzhbd().equals("")) {
				zjzhbd();
			} else {
				// 从云端拉取自选股进行编辑
				ReqType = "3";
				zx_loading_layout.setVisibility(View.VISIBLE);
				req(ReqType, null, null);
			}
		} else {
			// 从本地读取自选股进行编辑
			String codes = stockCodesUtil.getMyCodes();
			String marketid = stockCodesUtil.getMyMarkets();
			// The local list goes straight to the quote request, skipping the cloud-sync step.
			request(codes, marketid);
		}
	}

	public void zjzhbd() {
		Dialogs.showConfirmDialogYesNo("温馨提示",
				"绑定资金账号后可免费使用，是否确定绑定？", "取消", null, "确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The bundle tells the settings view which menu entry to open, and button
						// 14 is highlighted on the menu frame to match.
						Bundle data = new Bundle();
						data.putString("SYSTEM_MENU_ID", "set_zjzhbd");
						data.putInt("MAIN_FLAG", 14);
						ViewInfo vi_frame_menu = AViewInfoMgr
								.getViewInfoByFrameName(CA.getActivity()
										.getViewProxy().getRootNodeViewInfo(),
										"base_frame_menu");
						BaseFrameMenuHandle frame_menu_handle = (BaseFrameMenuHandle) vi_frame_menu
								.getHandle();
						if (frame_menu_handle != null) {
							frame_menu_handle.selectButton(14);
						}
						ViewGuide
								.replaceViewToOther(
										"base_frame_content",
										"KEY_VIEW_FLAG_SETTING",
										data);
					}
				});
	}

	/** 请求自选股列表数据 */
	private void request(String codes, String marketIDs) {
		if (!TextUtils.isEmpty(codes)) {
			String[] strStockCodes = codes.split(",");
			int i = strStockCodes.length;
		}
		// Asks for quotes of the comma-separated codes; the reply arrives in mNetListener as an
		// HQZXMsg and builds the edit table.
		HQServices
				.ggt_hq_zx(
						(short) 100,
						codes,
						(byte) 0,
						(byte) -1,
						(short) 0,
						"-1",
						mNetListener,
						EMsgQueueType.foreground,
						EMsgLevel.normal,
						"hq_zx",
						2,
						GGTZixuanEditHandle.this, null);
	}

	/** 根据代码找到市场ID */
	public String findMarketID(String code, String[] sendcloudCode,
			String[] delMarketIDs) {
		String delMarketID = "";
		// Returns the market id at the index of the last matching code, or "" when none match. For
		// example, code "B" with codes A,B,C and ids 1,2,1 gives "2". delMarketIDs must be at
		// least as long as sendcloudCode.
		for (int i = 0; i < sendcloudCode.length; i++) {
			// 根据编辑后的code与排序前的cloudcode比较，得到对应的在排序前cloudcode删除的code的marketid，编辑后的code的marketid
			if (code.equals(sendcloudCode[i])) {
				delMarketID = delMarketIDs[i];
			}
		}
		return delMarketID;
	}

	public void setIsSelectAll(boolean isSelectAll) {
		this.isSelectAll = isSelectAll;
	}

	public CheckBox getAllCheckBox() {
		return sel_all_check;
	}

	/**
	 * Unboxes each element; a null element would throw a NullPointerException.
	 */
	private int[] toIntArray(List<Integer> list) {
		int[] ret = new int[list.size()];
		for (int i = 0; i < list.size(); i++) {
			ret[i] = list.get(i);
		}
		return ret;
	}

	private short[] toShortArray(List<Short> list) {
		short[] ret = new short[list.size()];
		for (int i = 0; i < list.size(); i++) {
			ret[i] = list.get(i);
		}
		return ret;
	}

	/** 向服务器请求订制预警信息 */
	private void requestYJDZ(short channel) {
		short RespCount = 0;
		String CPID = SysConfig.cpid;
		String zjzh = SysUserInfo.kdsId;
		String identifierType = SysUserInfo.identifierType;
		// The six lists are filled together in ConfirmListener, so all have the same size and one
		// count covers every array.
		RespCount = (short) orderIdList.size();

		int[] OrderIds = toIntArray(orderIdList);
		int length = OrderIds.length;
		short[] orderLbs = toShortArray(orderTypeList);
		int[] serviceIds1 = toIntArray(serviceIdList);
		String[] zqdms = new String[length];
		// The target array has exactly the list's size, so toArray fills it and returns that same
		// array.
		String[] YjdzMsgInforMationDoStr_zqdm_s = stockCodeList
				.toArray(zqdms);
		String[] zhfdzs = new String[length];
		String[] YjdzMsgInforMationDoStr_ZhfDz_s = zdValueList
				.toArray(zhfdzs);
		String[] zhfdzbjs = new String[length];
		String[] YjdzMsgInforMationDoStr_ZhfDzBj_s = zdbjList
				.toArray(zhfdzbjs);
		String[] yjdzlxs = null;
		int[] yjmxIds = null;
		short[] yjdzlx_channels = new short[length];
		// Every alert entry in this request uses the same channel value.
		for (int i = 0; i < length; i++) {
			yjdzlx_channels[i] = channel;
		}
		XTServices.xt_yjdz(CPID, identifierType, zjzh, RespCount,
				OrderIds, orderLbs, serviceIds1,
				YjdzMsgInforMationDoStr_zqdm_s,
				YjdzMsgInforMationDoStr_ZhfDz_s,
				YjdzMsgInforMationDoStr_ZhfDzBj_s, yjdzlxs, yjmxIds,
				yjdzlx_channels, mNetListener, EMsgLevel.normal,
				"xt_yjdz", 1, null, null);
	}

	/**
	 * Parallel lists: index i across all six describes one alert subscription to cancel, taken
	 * from one YJDZ map entry.
	 */
	List<Short> orderTypeList = new ArrayList<Short>();// 委托类别
	List<Integer> orderIdList = new ArrayList<Integer>();// 委托id
	List<Integer> serviceIdList = new ArrayList<Integer>();// 业务功能号
	List<String> stockCodeList = new ArrayList<String>();// 代码
	List<String> zdValueList = new ArrayList<String>();// 涨跌值
	List<String> zdbjList = new ArrayList<String>();// 涨跌标记

	private void initList() {
		zxEditAdapter = new GGTZixuanEditAdapter(CA.getActivity(),
				userStockDataForEdit, img_zx_delete, ti_zx_edit);

		ti_zx_edit.setAdapter(zxEditAdapter);
		// On a drop the table is reordered first, then handed to the adapter, so the list redraws
		// in the new order.
		ti_zx_edit.setDropListener(new TouchInterceptor.DropListener() {
			@Override
			public void drop(int from, int to) {
				moveUserStockDataForEdit(from, to);
				// Puts the select-all box back to the stored isSelectAll value after a move.
				sel_all_check.setChecked(isSelectAll);
				zxEditAdapter.setMovedDatas(userStockDataForEdit);
				zxEditAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Moves row from to position to by adjacent swaps, shifting the rows between them by one. For
	 * example, codes A,B,C with from=0, to=2 become B,C,A. Rows 0 (code), 1 (name) and 2 (market)
	 * are swapped.
	 */
	public void moveUserStockDataForEdit(int from, int to) {
		if (from < to) {
			for (int i = from; i < to; i++) {
				String temp = userStockDataForEdit[0][i];
				userStockDataForEdit[0][i] = userStockDataForEdit[0][i + 1];
				userStockDataForEdit[0][i + 1] = temp;

				temp = userStockDataForEdit[1][i];
				userStockDataForEdit[1][i] = userStockDataForEdit[1][i + 1];
				userStockDataForEdit[1][i + 1] = temp;

				if (userStockDataForEdit.length > 2) {
					temp = userStockDataForEdit[2][i];
					userStockDataForEdit[2][i] = userStockDataForEdit[2][i + 1];
					userStockDataForEdit[2][i + 1] = temp;
				}
			}
		} else if (from > to) {
			for (int i = from; i > to; i--) {
				String temp = userStockDataForEdit[0][i];
				userStockDataForEdit[0][i] = userStockDataForEdit[0][i - 1];
				userStockDataForEdit[0][i - 1] = temp;

				temp = userStockDataForEdit[1][i];
				userStockDataForEdit[1][i] = userStockDataForEdit[1][i - 1];
				userStockDataForEdit[1][i - 1] = temp;

				if (userStockDataForEdit.length > 2) {
					temp = userStockDataForEdit[2][i];
					userStockDataForEdit[2][i] = userStockDataForEdit[2][i - 1];
					userStockDataForEdit[2][i - 1] = temp;
				}
			}
		}

		// Joins row 0 with commas and removes the trailing comma, e.g. B,C,A becomes "B,C,A," and
		// then "B,C,A"; an empty table gives "", which is stored as is.
		String newOrderStocks = "";
		for (int i = 0; i < userStockDataForEdit[0].length; i++) {
			newOrderStocks += userStockDataForEdit[0][i] + ",";
		}
		if (!TextUtils.isEmpty(newOrderStocks))
			newOrderStocks = newOrderStocks.substring(0,
					newOrderStocks.length() - 1);

		stockCodesUtil.setMyCodes(newOrderStocks);

		// 没有自选股时的空表没有市场行
		if (userStockDataForEdit.length > 2) {
			String newOrderMarkets = "";
			for (int i = 0; i < userStockDataForEdit[0].length; i++) {
				newOrderMarkets += userStockDataForEdit[2][i] + ",";
			}
			if (!TextUtils.isEmpty(newOrderMarkets))
				newOrderMarkets = newOrderMarkets.substring(0,
						newOrderMarkets.length() - 1);
			stockCodesUtil.setMyMarket(newOrderMarkets);
		}
	}

	/** 网络请求 */
	public void req(String _ReqType, String _mystr_StockCodes,
			String _mystr_StockMarketID) {
		// The type is stored before sending so the reply handler can read it.
		ReqType = _ReqType;
		DLServices.rz_zxtb(SysUserInfo.getZjzhbd(), "C",
				ReqType, // 同步类型 3：获取云端自选股,4:删除云端自选股
				SysConfig.cpid, _mystr_StockCodes, _mystr_StockMarketID,
				mNetListener, EMsgLevel.normal, "rz_zxtb", 0, false,
				null, null);
	}

	private class HQNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {

			if (msg instanceof HQZXMsg) {
				// Any quote reply ends the loading state, even one with no stocks.
				zx_loading_layout.setVisibility(View.GONE);
				mProgressBar.isStop = true;
				hqzx = (HQZXMsg) msg;
				int count = hqzx.resp_wCount;
				if (count > 0) {
					// The table is rebuilt from scratch and initList makes a new adapter, so
					// earlier selections in the list are not kept.
					userStockDataForEdit = new String[3][count];
					for (int i = 0; i < count; i++) {
						userStockDataForEdit[0][i] = hqzx.resp_pszCode_s[i];
						userStockDataForEdit[1][i] = hqzx.resp_pszName_s[i];
						userStockDataForEdit[2][i] = hqzx.resp_wMarketID_s[i]
								+ "";
						// The first stock starts the joined strings and the rest are appended
						// after a comma, e.g. codes A and B give "A,B".
						if (i == 0) {
							str_StockCodes = hqzx.resp_pszCode_s[i];
							str_StockMarketID = hqzx.resp_wMarketID_s[i] + "";
						} else {
							str_StockCodes += "," + hqzx.resp_pszCode_s[i];
							str_StockMarketID += "," + hqzx.resp_wMarketID_s[i]
									+ "";
						}
					}
					initList();
				} else {
					// With no stocks, an empty table is pushed into the adapter, which is built
					// first if no earlier reply created it.
					userStockDataForEdit = new String[2][0];
					if (zxEditAdapter == null) {
						initList();
					} else {
						zxEditAdapter.setDatas(userStockDataForEdit);
						zxEditAdapter.notifyDataSetChanged();
					}
				}
			} else if (msg instanceof YJDZMsg) {
				YJDZMsg yjdzmsg = (YJDZMsg) msg;
				short resp_wCount = yjdzmsg.resp_wCount;
			} else if (msg instanceof DLRZZXTBMsg) {
				zxtbMsg = (DLRZZXTBMsg) msg;

				// The branch is chosen from ReqType, the type of the latest req call, and not from
				// anything in the reply.
				if (ReqType.equals("2")) {
					// 同步到云端自选股后，切换到“我的自选”
					tv_title.setText("我的自选");
					Bundle data = new Bundle();
					data.putBoolean("GGT_ZX_EDIT_FLAG", false);
					YJManageUtil.getInstance().setIsRefreshAlerts(true);
					ViewGuide
							.replaceViewToOther(
									"base_frame_content_left",
									"KEY_VIEW_FLAG_ZIXUAN_LIST",
									data);
					ViewGuide
							.reBindView(
									"base_frame_content_right_menu",
									data);
				} else if (ReqType.equals("4")) {
					// After a cloud delete the server's message is shown, then the list is fetched
					// again with type 3, so the edit table is rebuilt from the cloud.
					String laststr = zxtbMsg.resp_sInfo;
					Dialogs.showConfirmDialog("温馨提示", "确  定", laststr);
					zxEditAdapter.notifyDataSetChanged();
					// 删除成功后，刷新自选股列表数据
					ReqType = "3";
					req(ReqType, null, null);
				} else if (ReqType.equals("3")) {
					// The cloud codes and markets are kept in the shared util for later deletes,
					// then the codes go to the quote request, whose reply fills the table.
					myStockCodes.cloudCode = zxtbMsg.resp_CodeList;
					myStockCodes.cloudMarket = zxtbMsg.resp_MarketList;
					request(zxtbMsg.resp_CodeList, myStockCodes.cloudMarket);
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String errorCode = super.onError(msg, bShowSysMessage);
			mProgressBar.isStop = true;
			zx_loading_layout.setVisibility(View.GONE);
			return errorCode;
		}
	}

	private class ConfirmListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			if (flag_zxgbj == 1) {
				// 删除云端自选股
				String[] cloudCodes = myStockCodes.cloudCode.split(",");

				String delCode = "";
				// Market ids split from the last type 3 reply, at the same positions as
				// cloudCodes.
				String[] delMarketIDs = zxtbMsg.resp_MarketList.split(",");
				String delMarketID = "";
				if (stockCodes.size() >= 1) {
					// Builds parallel comma lists, e.g. selected A,C against cloud codes A,B,C
					// with markets 1,2,1 gives delCode "A,C" and delMarketID "1,1".
					for (int i = 0; i < stockCodes.size(); i++) {
						if (i == 0) {
							delCode = stockCodes.get(i).toString();
							delMarketID = findMarketID(stockCodes.get(i)
									.toString(), cloudCodes, delMarketIDs);
						} else {
							delCode += "," + stockCodes.get(i).toString();
							delMarketID += ","
									+ findMarketID(
											stockCodes.get(i).toString(),
											cloudCodes, delMarketIDs);
						}
					}
				} else {
					delCode = stockCodes.toString().substring(
							1,
							stockCodes.toString().length() - 1);
					delMarketID = delMarketIDs[0].toString().substring(
							1,
							stockCodes.toString().length() - 1);
				}

				// With select-all on, the full cloud code and market lists are sent rather than
				// the ones built above.
				if (isSelectAll) {
					// 选择全部时，直接删除云端自选股全部
					isSelectAll = false;
					// Unchecking fires checkedLis, which clears every selection in the adapter
					// before the delete request goes out.
					sel_all_check.setChecked(false);
					ReqType = "4";
					req(ReqType, myStockCodes.cloudCode,
							myStockCodes.cloudMarket);
				} else {
					isSelectAll = false;
					sel_all_check.setChecked(false);
					ReqType = "4";
					req(ReqType, delCode, delMarketID);
				}

			} else {

				// Local deletes stay on the device: the adapter removes the chosen codes, and its
				// data then becomes the edit table.
				zxEditAdapter.delCodes(stockCodesUtil);

				System.out.println("本地自选代码"+stockCodesUtil.mycodes);
				System.out.println("本地自选市场"+stockCodesUtil.mymarkets);
			
				userStockDataForEdit = zxEditAdapter.getDatas();
				sel_all_check.setChecked(false);
				if (stockCodes.size() > 0) {
					 short channel = 1;
					short orderType = 0;
					// The lists are cleared so that only alerts for codes removed in this delete
					// are sent.
					orderTypeList.clear();
					orderIdList.clear();
					serviceIdList.clear();
					stockCodeList.clear();
					zdValueList.clear();
					zdbjList.clear();
					for (String code : stockCodes) {
						Map<String, List<String[]>>    yjdzMap = YJManageUtil.getInstance()
								.getYJDZMap();
						// Codes with no alert entries are skipped.
						List<String[]> list = yjdzMap.get(code);
						if (list != null) {
							for (String[] s : list) {
								orderTypeList.add(orderType); // 委托类别
								// s[0] and s[1] must be numeric; otherwise parseInt throws a
								// NumberFormatException out of this click handler.
								orderIdList.add(Integer.parseInt(s[0])); // 委托id
								serviceIdList.add(Integer.parseInt(s[1])); // 业务功能号
								stockCodeList.add(s[2]); // 代码
								zdValueList.add(s[3]); // 涨跌值
								zdbjList.add(s[4]); // 涨跌标记
							}
							// Each code's entries are removed from the map once queued, so they
							// are not sent again.
							yjdzMap.remove(code);
						}
					}
					// Sent once any codes were deleted, even if none had alert entries; then the
					// count is zero.
					requestYJDZ(channel);
				}
			}
		}
	}

	/**
	 * Fires on both user and code changes to the select-all box, and does nothing until the first
	 * reply has built the adapter.
	 */
	public CompoundButton.OnCheckedChangeListener checkedLis = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (zxEditAdapter != null) {
				zxEditAdapter.selectOrNoSelectAll(isChecked);
			}
		}
	};

	private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (v.getId() == Res.getID("btn_edit")) {// 点击编辑自选股按钮
				// 切换到编辑自选股界面
				tv_title.setText("自选股编辑");
			} else if (v.getId() == Res.getID("btn_finish")) {// 点击完成按钮
				// 切换到自选股列表界面
				tv_title.setText("我的自选");
			}
		}

	};
}
