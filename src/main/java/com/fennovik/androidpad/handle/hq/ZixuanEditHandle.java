/*
 * Runs the screen for editing the user's watchlist stocks, kept either in the cloud through
 * rz_zxtb requests (when flag_zxgbj is 1) or in the local MyStockCodesUtil lists. Both modes end
 * in an hq_zx quote request whose reply fills the three-row table userStockDataForEdit and builds
 * the drag-and-select adapter. HQNetListener handles every reply and uses the shared ReqType field
 * to decide what an rz_zxtb reply means. So each request must set ReqType before it is sent.
 * Deleting goes through ConfirmListener: cloud mode sends type "4" and then queries again with
 * "3", while local mode removes the codes in the adapter, cancels their alerts through xt_yjdz and
 * syncs what remains. Dragging a row reorders the table and writes the new order back to
 * MyStockCodesUtil.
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
import com.fennovik.androidpad.utils.MyStockCodesUtil;
import com.fennovik.androidpad.utils.YJManageUtil;
import com.fennovik.androidpad.utils.dbutil.KDSDao;
import com.fennovik.androidpad.view.adapter.ZixuanEditAdapter;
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

/**
 * Keeps the edit list as a string table (row 0 codes, row 1 names, row 2 market IDs, all indexed
 * by list position), which the network listener, drop handler and delete confirmation all share.
 */
public class ZixuanEditHandle extends BaseFrameLeftTopHandle {

	/** stock Codes Util */
	private MyStockCodesUtil stockCodesUtil = MyStockCodesUtil.getInstance();

	/** Network Listener */
	private HQNetListener mNetListener = new HQNetListener();

	/** show loading progress bar */
	private ProgressBar mProgressBar = ProgressBar.getInstance(true);

	/**
	 * The drop listener that reorders rows is attached to this list in initList.
	 */
	private TouchInterceptor ti_zx_edit = null; // 自定义可拖动删除的ListView

	/** zixuan edit adapter */
	private ZixuanEditAdapter zxEditAdapter = null;

	private KDSDao dao = KDSDao.getInstance();

	private TextView tv_title = null;
	private TextView tv_zx_zjzhbd = null;

	private RelativeLayout ll_operation = null; // 操作布局， 编辑和完成
	private TextView img_zx_delete = null; // 删除按钮
	private ImageView img_zx_edit_move;
	/**
	 * Set from checkbox clicks and read in ConfirmListener, where a cloud-mode delete then sends
	 * the whole cloud list instead of only the selected codes.
	 */
	public boolean isSelectAll = false; // 全选

	/** 自选股编辑数据 */
	private String[][] userStockDataForEdit = null;

	/** 确认删除事件 */
	private ConfirmListener confirmListener = new ConfirmListener();

	/**
	 * Comma-joined in reply order, e.g. "600000,000001"; built alongside str_StockMarketID in
	 * onSuccess.
	 */
	private String str_StockCodes; // 请求到的自选股代码
	private String str_StockMarketID; // 请求到的自选股市场ID
	
	private HQZXMsg hqzx;
	public LinearLayout zx_loading_layout;
	private LinearLayout ll_zxgydgl_zjzhbd;

	/**
	 * Read from the bundle key "zxgedit_flag", so a missing key gives 0; 1 selects the cloud path
	 * in onBind and ConfirmListener, and any other value uses the local codes.
	 */
	public int flag_zxgbj = 0;

	/**
	 * Filled when the delete button is clicked and read later by ConfirmListener, so the click
	 * must happen before the dialog is confirmed.
	 */
	private List<String> stockCodes; // 待删除代码
	private List<String> stockMarketIDs;// 待删除市场ID

	/**
	 * Last rz_zxtb reply; the cloud delete reads its resp_MarketList, so a type "3" reply must
	 * have arrived before deleting in that mode.
	 */
	DLRZZXTBMsg zxtbMsg;
	/**
	 * Holds the type of the latest rz_zxtb request ("2", "3" or "4"); a reply is read under
	 * whatever value it holds when the reply arrives.
	 */
	private String ReqType = "3";

	protected MyStockCodesUtil myStockCodes = MyStockCodesUtil.getInstance();

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		// Views are looked up by name only after super.onBind has run.
		super.onBind(context, bundle, viewInfo);
		ti_zx_edit = (TouchInterceptor) CA.getView("ti_zx_edit");
		ll_operation = (RelativeLayout) CA.getView("ll_operation");
		img_zx_delete = (TextView) CA.getView("img_zx_delete");
		tv_zx_zjzhbd = (TextView) CA.getView("tv_zx_zjzhbd");
		flag_zxgbj = bundle.getInt("zxgedit_flag");
		zx_loading_layout = (LinearLayout) CA.getView("zx_loading_layout");
		ll_zxgydgl_zjzhbd = (LinearLayout) CA.getView("ll_zxgydgl_zjzhbd");

		// The binding row is shown only in cloud mode when no account is bound.
		if (SysUserInfo.getZjzhbd().equals("") && flag_zxgbj == 1) {
			ll_zxgydgl_zjzhbd.setVisibility(View.VISIBLE);
		}

		tv_zx_zjzhbd = (TextView) CA.getView("tv_zx_zjzhbd");

		img_zx_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// 接收初始化后的要删除的代码集合
					stockCodes = zxEditAdapter == null ? new ArrayList<String>() : zxEditAdapter.initList(stockCodesUtil);
					if (stockCodes.size() > 0) {

						// The actual deletion happens in confirmListener when the user picks the
						// confirm button.
						Dialogs.showConfirmDialogYesNo("确认", "您确定需要删除所选中的自选股吗？", "取消", null, "确定", confirmListener);
					} else {
						Dialogs.showConfirmDialog("错误提示", "确定", "请选择需要删除的自选股");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		tv_zx_zjzhbd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				zjzhbd();
			}
		});

		// A user tap fires both listeners, but a call to setChecked fires only checkedLis, so code
		// that unchecks the box clears the row selection without touching isSelectAll.
		sel_all_check = (CheckBox) CA.getView("sel_all_check");
		sel_all_check.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				isSelectAll = sel_all_check.isChecked();
			}
		});
		sel_all_check.setOnCheckedChangeListener(checkedLis);

		// Cloud mode with no bound account only shows the binding prompt and requests no data.
		if (flag_zxgbj == 1) {
			if (SysUserInfo.getZjzhbd().equals("")) {
				zjzhbd();
			} else {
			ReqType = "3";
				zx_loading_layout.setVisibility(View.VISIBLE);
				// The type "3" reply stores the cloud lists and then calls request() with the
				// cloud codes.
				req(ReqType, null, null);
			}
		} else {
			String codes = stockCodesUtil.getMyCodes(); // 自选股代码集合
			String marketid = stockCodesUtil.getMyMarkets(); // 自选股代码对应的市场ID
			// 请求行情数据
			request(codes, marketid);
		}
	}

	/**
	 * On confirm, opens the settings view with SYSTEM_MENU_ID "set_zjzhbd" and highlights menu
	 * button 14 so the side menu matches the new content.
	 */
	public void zjzhbd() {
		Dialogs.showConfirmDialogYesNo("温馨提示", "绑定资金账号后可免费使用，是否确定绑定？", "取消", null, "确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Bundle bundle = new Bundle();
				// 跳转到帐户管理界面
				bundle.putString("SYSTEM_MENU_ID", "set_zjzhbd");
				bundle.putInt("MAIN_FLAG", 14);
				// Searches the view tree from the root for the "base_frame_menu" frame to reach
				// its handler.
				ViewInfo menuInfo = AViewInfoMgr.getViewInfoByFrameName(CA.getActivity().getViewProxy().getRootNodeViewInfo(), "base_frame_menu");
				BaseFrameMenuHandle menuHandle = (BaseFrameMenuHandle) menuInfo.getHandle();
				if (menuHandle != null)
					menuHandle.selectButton(14);
				ViewGuide.replaceViewToOther("base_frame_content", "KEY_VIEW_FLAG_SETTING", bundle);
			}

		});

	}

	/**
	 * Sends an hq_zx quote request for the comma-separated codes; the reply reaches
	 * mNetListener.onSuccess as an HQZXMsg.
	 */
	private void request(String codes, String marketIDs) {
		int count = codes == null || codes.equals("") ? 0 : codes.split(",").length;
		HQServices.hq_zx((short) 100, codes, (byte) 0, (byte) -1, (short) 0, "-1", mNetListener, EMsgQueueType.foreground, EMsgLevel.normal, "hq_zx",
				0, this, null);
	}

	/**
	 * 
	 * 查询代码对应的市场ID
	 * 
	 * @param code
	 *            : 需要查询的用户自选股代码
	 * @param sendcloudCode
	 *            :该用户所有的留存在本地的自选股代码（登录之后拿到）
	 * @param delMarketIDs
	 *            :该用户所有的自选股对应的市场ID
	 * @return
	 */
	public String findMarketID(String code, String[] sendcloudCode, String[] delMarketIDs) {
		// Scans linearly and lets later matches overwrite earlier ones, so a duplicated code gives
		// the market of its last position, and no match gives "". Example: code "000001", codes
		// ["600000","000001"], markets ["1","2"] gives "2".
		String delMarketID = "";
		for (int j = 0; j < sendcloudCode.length; j++) {
			if (code.equals(sendcloudCode[j])) {
				delMarketID = delMarketIDs[j];
			}
		}
		return delMarketID;
	}

	public void setIsSelectAll(boolean isSelectAll) {
		this.isSelectAll = isSelectAll;
	}

	private CheckBox sel_all_check;

	public CheckBox getAllCheckBox() {
		return sel_all_check;
	}

	// 全选反选checkbox
	public CompoundButton.OnCheckedChangeListener checkedLis = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Before the first list is built, toggling the box changes nothing.
			if (zxEditAdapter != null) {
				zxEditAdapter.selectOrNoSelectAll(isChecked);
			}
		}
	};

	// 编辑和完成按钮切换标题
	private View.OnClickListener mBtnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == Res.getID("btn_edit")) {
				tv_title.setText("自选股编辑");
			} else if (v.getId() == Res.getID("btn_finish")) {
				tv_title.setText("我的自选");
			}
		}
	};

	/** 自选股删除--数据监听 */
	private class HQNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof HQZXMsg) {
				zx_loading_layout.setVisibility(View.GONE);
				// The progress bar and loading layout are stopped for every quote reply, whether
				// it holds stocks or not.
				mProgressBar.isStop = true;
				// 获取行情返回消息对象
				hqzx = (HQZXMsg) msg;
				// 获取数据
				int count = hqzx.resp_wCount;
				if (count > 0) {
					// Example: a count of 2 gives codes[2], names[2] and markets[2], read position
					// by position from the parallel response arrays.
					userStockDataForEdit = new String[3][count];
					for (int i = 0; i < count; i++) {
						userStockDataForEdit[0][i] = hqzx.resp_pszCode_s[i];
						userStockDataForEdit[1][i] = hqzx.resp_pszName_s[i];
						userStockDataForEdit[2][i] = hqzx.resp_wMarketID_s[i] + "";

						// The first code starts each string so that no leading comma appears;
						// later codes append ",code".
						if (i == 0) {
							str_StockCodes = hqzx.resp_pszCode_s[i];
							str_StockMarketID = hqzx.resp_wMarketID_s[i] + "";
						} else {
							str_StockCodes += "," + hqzx.resp_pszCode_s[i];
							str_StockMarketID += "," + hqzx.resp_wMarketID_s[i];
						}
					}
					// Every non-empty quote reply builds a fresh adapter over the new table.
					initList();
				} else {
					// An empty reply leaves a two-row table with no market row, which is why
					// moveUserStockDataForEdit checks for length > 2.
					userStockDataForEdit = new String[2][0];
					if (zxEditAdapter != null) {
						zxEditAdapter.setDatas(userStockDataForEdit);
						zxEditAdapter.notifyDataSetChanged();
					}
				}
			} else if (msg instanceof YJDZMsg) {
				// An alert-cancel reply is only read and changes nothing on screen.
				YJDZMsg yjdzmsg = (YJDZMsg) msg;
				@SuppressWarnings("unused")
				short resp_wCount = yjdzmsg.resp_wCount;

			} else if (msg instanceof DLRZZXTBMsg) {
				zxtbMsg = (DLRZZXTBMsg) msg;

				// After an import, marks alerts for refresh, shows the watchlist list on the left
				// and rebinds the right menu.
				if (ReqType.equals("2")) { // 导入
					tv_title.setText("我的自选");
					Bundle bundle = new Bundle();
					bundle.putBoolean("ZX_EDIT_FLAG", false);

					YJManageUtil.getInstance().setIsRefreshAlerts(true);
					ViewGuide.replaceViewToOther("base_frame_content_left", "KEY_VIEW_FLAG_ZIXUAN_LIST", bundle);
					ViewGuide.reBindView("base_frame_content_right_menu", bundle);

				} else if (ReqType.equals("4")) { // 删除
					// After a delete, shows the server message and then queries again with type
					// "3", which reloads the cloud lists and the quotes.
					String info = zxtbMsg.resp_sInfo;
					Dialogs.showConfirmDialog("温馨提示", "确  定", info);
					zxEditAdapter.notifyDataSetChanged();

					ReqType = "3";
					req(ReqType, null, null);
				} else if (ReqType.equals("3")) { // 查询
					// Stored in the shared util so the delete confirmation can map codes to market
					// IDs later.
					myStockCodes.cloudCode = zxtbMsg.resp_CodeList;
					myStockCodes.cloudMarket = zxtbMsg.resp_MarketList;

					request(zxtbMsg.resp_CodeList, myStockCodes.cloudMarket);
				}

			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// On error, the loading indicators are cleared whatever the message type.
			String onErrorMsg = super.onError(msg, bShowSysMessage);
			mProgressBar.isStop = true;
			zx_loading_layout.setVisibility(View.GONE);
			return onErrorMsg;
		}
	}

	/**
	 * Parallel lists, where position i of each describes one alert to cancel; ConfirmListener
	 * rebuilds them and requestYJDZ turns them into arrays.
	 */
	List<Short> orderTypeList = new ArrayList<>();
	List<Integer> orderIdList = new ArrayList<>();
	List<Integer> serviceIdList = new ArrayList<>();
	List<String> stockCodeList = new ArrayList<>();
	List<String> zdValueList = new ArrayList<>();
	List<String> zdbjList = new ArrayList<>();

	// list转int[]
	private int[] toIntArray(List<Integer> list) {
		// Auto-unboxing throws if an element is null.
		int[] ret = new int[list.size()];
		for (int i = 0; i < list.size(); i++) {
			ret[i] = list.get(i);
		}
		return ret;
	}

	// list转short[]
	private short[] toShortArray(List<Short> list) {
		short[] ret = new short[list.size()];
		for (int i = 0; i < list.size(); i++) {
			ret[i] = list.get(i);
		}
		return ret;
	}

	/**
	 * The entry count comes from orderIdList, so all six lists must be the same size; every entry
	 * is sent with the same channel.
	 */
	private void requestYJDZ(short channel) {
		String identifier = SysUserInfo.kdsId;
		String identifierType = SysUserInfo.identifierType;
		int[] orderIdArray = toIntArray(orderIdList);
		int length = orderIdArray.length;

		short[] orderTypeArray = toShortArray(orderTypeList);
		int[] serviceIdArray = toIntArray(serviceIdList);

		String[] stockCodeArray = new String[length];
		stockCodeArray = stockCodeList.toArray(stockCodeArray);

		String[] zdValueArray = new String[length];
		zdValueArray = zdValueList.toArray(zdValueArray);

		String[] zdbjArray = new String[length];
		zdbjArray = zdbjList.toArray(zdbjArray);

		short[] channelArray = new short[length];
		for (int i = 0; i < length; i++) {
			channelArray[i] = channel;
		}

		// The reply arrives as a YJDZMsg in mNetListener.
		XTServices.xt_yjdz(SysConfig.cpid, identifierType, identifier, (short) length, orderIdArray, orderTypeArray, serviceIdArray, stockCodeArray, zdValueArray, zdbjArray, null, null, channelArray, mNetListener, EMsgLevel.normal, "xt_yjdz",
				1, null, null);
	}

	private void initList() {
		// The adapter is given the delete button and the list view.
		zxEditAdapter = new ZixuanEditAdapter(CA.getActivity(), userStockDataForEdit, img_zx_delete, ti_zx_edit);

		ti_zx_edit.setAdapter(zxEditAdapter);
		ti_zx_edit.setDropListener(new TouchInterceptor.DropListener() {
			
			@Override
			public void drop(int from, int to) {
				// 拖动某条记录结束后, 数据更新
				moveUserStockDataForEdit(from, to);
				// Calling setChecked fires checkedLis, which applies the remembered select-all
				// state to the rows again after the move.
				sel_all_check.setChecked(isSelectAll);
				// 将最新数据传递给adapter
				zxEditAdapter.setMovedDatas(userStockDataForEdit);
				zxEditAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Moves the row at from to to by swapping neighbours in every row of the table, so the rows
	 * between them shift by one. Example: codes [A,B,C,D] with from=0 and to=2 swap (0,1) and then
	 * (1,2), giving [B,C,A,D].
	 */
	public void moveUserStockDataForEdit(int from, int to) {
		String temp = "";
		if (from < to) {
			for (int index = from; index < to; index++) {
				temp = userStockDataForEdit[0][index];
				userStockDataForEdit[0][index] = userStockDataForEdit[0][index + 1];
				userStockDataForEdit[0][index + 1] = temp;

				temp = userStockDataForEdit[1][index];
				userStockDataForEdit[1][index] = userStockDataForEdit[1][index + 1];
				userStockDataForEdit[1][index + 1] = temp;

				// The empty two-row table has no market row to swap.
				if (userStockDataForEdit.length > 2) {
					temp = userStockDataForEdit[2][index];
					userStockDataForEdit[2][index] = userStockDataForEdit[2][index + 1];
					userStockDataForEdit[2][index + 1] = temp;
				}
			}
		} else if (from > to) {
			for (int index = from; index > to; index--) {
				temp = userStockDataForEdit[0][index];
				userStockDataForEdit[0][index] = userStockDataForEdit[0][index - 1];
				userStockDataForEdit[0][index - 1] = temp;

				temp = userStockDataForEdit[1][index];
				userStockDataForEdit[1][index] = userStockDataForEdit[1][index - 1];
				userStockDataForEdit[1][index - 1] = temp;

				if (userStockDataForEdit.length > 2) {
					temp = userStockDataForEdit[2][index];
					userStockDataForEdit[2][index] = userStockDataForEdit[2][index - 1];
					userStockDataForEdit[2][index - 1] = temp;
				}
			}
		}

		// Rebuilds the comma list and then drops the trailing comma, e.g. "B,C,A,D"; an empty
		// table leaves "".
		String newOrderStocks = "";
		for (int i = 0; i < userStockDataForEdit[0].length; i++) {
			newOrderStocks += userStockDataForEdit[0][i] + ",";
		}

		if (!TextUtils.isEmpty(newOrderStocks)) {
			newOrderStocks = newOrderStocks.substring(0, newOrderStocks.length() - 1);
		}

		// The new order is written locally in both modes.
		stockCodesUtil.setMyCodes(newOrderStocks);

		// 没有自选股时的空表没有市场行
		if (userStockDataForEdit.length > 2) {
			String newOrderMarkets = "";
			for (int i = 0; i < userStockDataForEdit[0].length; i++) {
				newOrderMarkets += userStockDataForEdit[2][i] + ",";
			}
			if (!TextUtils.isEmpty(newOrderMarkets)) {
				newOrderMarkets = newOrderMarkets.substring(0, newOrderMarkets.length() - 1);
			}
			stockCodesUtil.setMyMarket(newOrderMarkets);
		}
	}

	/**
	 * ReqType is set before sending so the listener can read the reply as this type; a query
	 * passes null code and market lists.
	 */
	public void req(String reqType, String codeList, String marketsList) {
		ReqType = reqType;
		DLServices.rz_zxtb(SysUserInfo.getZjzhbd(), "C", reqType, SysConfig.cpid, codeList, marketsList, mNetListener, EMsgLevel.normal, "rz_zxtb", 0, false, null, null);
	}

	/** 确认选择股票-事件监听 */
	private class ConfirmListener implements android.content.DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();

			// Cloud mode maps each selected code to its market through the cloud lists from the
			// last type "3" reply.
			if (flag_zxgbj == 1) {
				String[] coludCode = myStockCodes.cloudCode.split(",");
				String delCode = "";
				String[] delMarketIDs = zxtbMsg.resp_MarketList.split(",");
				String delMarketID = "";
				// The delete dialog opens only when stockCodes is non-empty, so this loop is the
				// branch that runs from that path.
				if (stockCodes.size() >= 1) {
					for (int i = 0; i < stockCodes.size(); i++) {
						// Example: selection ["000001"] with cloud codes ["600000","000001"] and
						// markets ["1","2"] gives delCode "000001" and delMarketID "2".
						if (i == 0) {
							delCode = stockCodes.get(i).toString();
							delMarketID = findMarketID(stockCodes.get(i).toString(), coludCode, delMarketIDs);
						} else {
							delCode += "," + stockCodes.get(i).toString();
							delMarketID += "," + findMarketID(stockCodes.get(i).toString(), coludCode, delMarketIDs);
						}
					}
				} else {
					delCode = stockCodes.toString().substring(1, stockCodes.toString().length() - 1);
					delMarketID = delMarketIDs[0].toString().substring(1, stockCodes.toString().length() - 1);
				}

				// With select-all on, the full cloud code and market lists are sent instead of the
				// joined selection.
				if (isSelectAll) {
					isSelectAll = false;
					sel_all_check.setChecked(false);
					ReqType = "4";
					req(ReqType, myStockCodes.cloudCode, myStockCodes.cloudMarket);
				} else {

					isSelectAll = false;
					sel_all_check.setChecked(false);

					ReqType = "4";
					req(ReqType, delCode, delMarketID);
				}

			} else {

				// Local mode: the adapter removes the selected codes from the util, and its
				// updated table replaces userStockDataForEdit.
				zxEditAdapter.delCodes(stockCodesUtil);
				System.out.println("本地自选代码" + stockCodesUtil.mycodes);
				System.out.println("本地自选市场" + stockCodesUtil.mymarkets);

				// 获取处理过的用户股票数据
				userStockDataForEdit = zxEditAdapter.getDatas();

				sel_all_check.setChecked(false);

				// Collects alerts for each deleted code from the cached alert map; each entry
				// holds order id, service id, code and two values at indexes 0 to 4.
				if (stockCodes.size() > 0) {
					short orderType = 0;
					short channel = 1;
					orderTypeList.clear();
					orderIdList.clear();
					serviceIdList.clear();
					stockCodeList.clear();
					zdValueList.clear();
					zdbjList.clear();
					for (String code : stockCodes) {
						Map<String, List<String[]>> yjdzMap = YJManageUtil.getInstance().getYJDZMap();
						List<String[]> list = yjdzMap.get(code);
						if (list == null) {
							continue;
						}
						for (String[] array : list) {
							orderTypeList.add(orderType);
							orderIdList.add(Integer.parseInt(array[0]));
							serviceIdList.add(Integer.parseInt(array[1]));
							stockCodeList.add(array[2]);
							zdValueList.add(array[3]);
							zdbjList.add(array[4]);
						}
						// The code is removed from the cache so it matches the alerts being
						// cancelled.
						yjdzMap.remove(code);
					}
					// Sent whenever something was deleted, with a count of 0 if none of the codes
					// had alerts.
					requestYJDZ(channel);
				}

				// This request does not go through req, so ReqType keeps its value, which is the
				// initial "3" in local mode; the reply is therefore handled as a query that stores
				// the cloud lists and requests quotes again.
				DLServices.rz_zxtb(SysUserInfo.getUserIdentifier(), "4", "1", SysConfig.cpid, stockCodesUtil.mycodes, stockCodesUtil.mymarkets, mNetListener, EMsgLevel.normal, "rz_zxtb", 0, false, null, null);
			}
		}
	}

}
