/*
 * Builds the fund-trading left menu and routes each menu choice to a right-pane view or dialog. On
 * bind it can query whether the fund test was done, loads the menu tree into an expandable list,
 * and 100 ms later either asks for the risk-assessment result or opens the selected menu. All
 * network replies go to one NetListener, which caches each reply type in a field and opens prompts
 * or question dialogs. The static flags isYJCP, isThread and istogo settle the race between that
 * reply and a 5 s fallback. selectedPos is shared by the click listeners, getMenuGroupPos and the
 * adapter's row highlighting, and bundle carries values into every view or dialog opened.
 */
package com.fennovik.androidpad.handle.jj;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.androidpad.data.MenuModel;
import com.fennovik.androidpad.handle.jy.JYRequest;
import com.fennovik.androidpad.handle.jy.TradeLoginDialogUtils;
import com.fennovik.androidpad.handle.jy.parsemenu.MenuParseConfig;
import com.fennovik.androidpad.view.widgets.DialogNoBg;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.BaseDialog;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHFXCPJGCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHHQFXCPSTMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFXCPSTCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFXCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJGSXXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.services.JJServices;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：基金交易左侧菜单处理类
 */
public class JJLeftListViewHandle extends ADefaultViewHandle {
	// 是否已发起风险测评结果查询的标志
	public static boolean isYJCP = false;
	
	/**
	 * Static and true only while the risk-result reply is awaited; any successful reply clears it,
	 * so the 5 s fallback fires only when nothing arrived in time.
	 */
	public static boolean isThread = false;
	/**
	 * Set when the fallback has already navigated, so the late risk-result reply is dropped once
	 * instead of raising its dialogs.
	 */
	public static boolean istogo = false;
	private JYExpandableListAdapter adapter;
	private ExpandableListView jyList;
	private Handler handler = new Handler();
	/**
	 * Taken from the current activity when this object is created; the adapter inflates group and
	 * child rows with it.
	 */
	private LayoutInflater inflater = CA.getActivity().getLayoutInflater();
	private String selectedMenuId = "jj_fene";
	/**
	 * Holds {group, child}. A child of -1 means a childless group row is selected, and {-1, -1}
	 * means nothing is selected; the adapter reads this to pick which row to highlight.
	 */
	private int[] selectedPos = { -1, -1 };
	private List<MenuModel> menusList = new ArrayList<MenuModel>();
	public int isCheckJJTest = 0; //是否需要检测基金开户测试，0:不需要，1:需要
	/**
	 * Starts true and is then overwritten from the stored preference and from the JJFXCXMsg reply;
	 * while true with isCheckJJTest == 1, subscribe, purchase and account-opening go through
	 * checkRiskAndTesting.
	 */
	public boolean isNoJJTested = true;//是否没有进行过基金开户测试
	
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		try {
			// getDimen yields 1 to turn the fund-test check on; any other value leaves these menus
			// ungated.
			isCheckJJTest = Res.getDimen("isCheckJJTest");
			// The preference key joins the account fields, so each account keeps its own flag.
			isNoJJTested = (Boolean)Sys.getPreference("mf_system_data", "NoJJTested" + TradeAccounts.zjzh + TradeAccounts.khh, 0);//键值中包含资金账号和客户号
			if(isCheckJJTest==1) {
				requestCheckJJTest();//处理是否进行基金开户测试
			}
			
			// init must run before the delayed task because it sets selectedMenuId, which that
			// task forwards to.
			init();
			// Runs 100 ms later. The risk query is sent once per session, since
			// requestCheckFXCPTest sets the static isYJCP and only the exit action resets it.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					try {
						hasFXCP = Res.getDimen("hasFXCP");
						if (hasFXCP == 1 && !JJLeftListViewHandle.isYJCP) { // 是否显示基金风险测评对话框
							isThread = true;
							requestCheckFXCPTest();
							// 超时未收到测评结果则直接进入选中菜单
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									try {
										if (isThread) {
											istogo = true;
											forward(selectedMenuId);
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}, 5000);
						} else {
							forward(selectedMenuId);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, 100);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * 初始化菜单
	 */
	private void init() {
		// Menu tree comes from the jj_menu_config configuration; groups may carry child menus.
		menusList = MenuParseConfig.getJJMenus("jj_menu_config");
		// A caller can preselect a menu through jj_menu_id; stopTimers removes that key so later
		// binds fall back to jj_fene.
		selectedMenuId = bundle.getString("jj_menu_id");
		if (TextUtils.isEmpty(selectedMenuId)) {// 默认基金份额
			selectedMenuId = "jj_fene";
		}

		// Also overwrites selectedPos, which the adapter reads as soon as it draws rows.
		selectedPos = getMenuGroupPos(selectedMenuId);
		jyList = (ExpandableListView) CA.getView(R.id.menu_list);
		adapter = new JYExpandableListAdapter(menusList);
		jyList.setAdapter(adapter);

		// 分组点击监听器
		jyList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				String menuId = "";
				// For a group with children, clicking a group that is not already selected selects
				// its first child and opens it. Clicking the same group again leaves menuId empty,
				// so forward does nothing and only expand or collapse happens.
				if (menusList.get(groupPosition).isHasChild()) {// 有子菜单,点开或关闭展开的子节点
					if (selectedPos[0] != groupPosition) {
						// 点击定时定投，先弹出对话框
						isJJDT(menusList.get(groupPosition));
						selectedPos = new int[] { groupPosition, 0 };
						// The timed-investment group is not opened here; isJJDT's dialog opens its
						// first child only when the user accepts.
						if (!"jj_dingshidingtou".equals(menusList.get(groupPosition).getMenuId())) {
							menuId = menusList.get(groupPosition).getChildMenus()
									.get(0).getMenuId();
						}
					}
				} else {
					selectedPos = new int[] { groupPosition, -1 };
					menuId = menusList.get(groupPosition).getMenuId();
				}
				forward(menuId);
				// Returning false lets the list carry out its default expand/collapse for the
				// group.
				return false;
			}
		});

		// 选择了子菜单
		jyList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				selectedPos = new int[] { groupPosition, childPosition };
				// Redraw so getChildView moves the highlight to the newly chosen child.
				adapter.notifyDataSetChanged();
				String menuId = menusList.get(groupPosition).getChildMenus()
						.get(childPosition).getMenuId();
				forward(menuId);
				// Returning true marks the child click as handled.
				return true;
			}
		});

		// 根据菜单定位选择位置
		if (selectedPos[0] != -1 && selectedPos[1] != -1) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						jyList.expandGroup(selectedPos[0]);
						jyList.setSelectedChild(selectedPos[0], selectedPos[1],
								true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	// 点击定时定投，先弹出对话框
	protected void isJJDT(MenuModel menu) {
		// Only the timed-investment group shows the prompt; every other group passes through.
		if ("jj_dingshidingtou".equals(menu.getMenuId())) {
			final String menuId = menu.getChildMenus().get(0).getMenuId();
			showPromptionDialog(menuId);
		}
	}

	/**
	 * While true, forward ignores every menu id. It is set while risk-test questions are pending
	 * or shown, and cleared once the question dialog opens.
	 */
	public boolean isCP = false;

	/*
	 * 前往相应的菜单功能界面
	 */
	public void forward(String menuId) {
		// An empty id, as produced by a repeated group click or the timed-investment group, also
		// does nothing.
		if (!isCP) {
			if (!TextUtils.isEmpty(menuId)) {
				TimerInterval.updateLastTradeTime();
				Sys.hideInputMethod();
				if ("jj_fene".equals(menuId)) {// 基金份额
					ViewGuide.replaceViewToOther("base_frame_content_right",
							"KEY_VIEW_FLAG_JJ_JJFE", bundle);
				} else if ("jj_rengou".equals(menuId)) { // 基金认购
					// Gated path: survey_sn_flag and target are stored first, but
					// checkRiskAndTesting prompts only when the cached JJFXCXMsg has level "100";
					// otherwise nothing opens.
					if(isNoJJTested && isCheckJJTest==1) {
						bundle.putInt("survey_sn_flag",2); // 2：认购
						target = "KEY_VIEW_FLAG_JJ_JJRG";
						checkRiskAndTesting();
					}else {
						ViewGuide.replaceViewToOther("base_frame_content_right",
							"KEY_VIEW_FLAG_JJ_JJRG", bundle);
					}
				} else if ("jj_shengou".equals(menuId)) { // 基金申购
					if(isNoJJTested && isCheckJJTest==1) {
						bundle.putInt("survey_sn_flag",3); // 3：申购
						target = "KEY_VIEW_FLAG_JJ_JJSG";
						checkRiskAndTesting();
					}else {
						ViewGuide.replaceViewToOther("base_frame_content_right",
								"KEY_VIEW_FLAG_JJ_JJSG", bundle);
					}
				} else if ("jj_shuhui".equals(menuId)) { // 基金赎回
					ViewGuide.replaceViewToOther("base_frame_content_right", 
							"KEY_VIEW_FLAG_JJ_JJSH", bundle);
				} else if ("jj_chedan".equals(menuId)) { // 基金撤单
					ViewGuide.replaceViewToOther("base_frame_content_right", 
							"KEY_VIEW_FLAG_JJ_JJCD", bundle);
				} else if ("jj_zhuanhuan".equals(menuId)) { // 基金转换
					ViewGuide.replaceViewToOther("base_frame_content_right",
							"KEY_VIEW_FLAG_JJ_JJZH", bundle);
				} else if ("jj_kaihu".equals(menuId)) { // 基金开户
					if(isNoJJTested && isCheckJJTest==1) {
						bundle.putInt("survey_sn_flag",12);
						target = "KEY_VIEW_FLAG_JJ_JJKH";   				
						checkRiskAndTesting();
					}else {
						ViewGuide.replaceViewToOther("base_frame_content_right",
								"KEY_VIEW_FLAG_JJ_JJKH", bundle);
					}
				} else if ("jj_fenhong".equals(menuId)) { // 基金分红
					ViewGuide.replaceViewToOther("base_frame_content_right",
							"KEY_VIEW_FLAG_JJ_FHSZ", bundle);
				} else if ("jj_dingtou".equals(menuId)) { // 基金定投
					ViewGuide
							.replaceViewToOther(
									"base_frame_content_right",
									"KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_CHAXUN",
									bundle);
				} else if ("jj_dingtou_new".equals(menuId)) { // 基金定投
					ViewGuide
							.replaceViewToOther(
									"base_frame_content_right",
									"KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGTOU_CHAXUN_NEW",
									bundle);
				} else if ("jj_dingshu".equals(menuId)) { // 固定收益
					ViewGuide
							.replaceViewToOther(
									"base_frame_content_right",
									"KEY_VIEW_FLAG_RIGHT_FRAME_JJ_DINGSHU_CHAXUN",
									bundle);
				} else if ("jj_weituochaxun".equals(menuId)) {
					// The query views read jj_chaxun_flag to choose their mode: WTCX uses 1 for
					// current and 2 for history, CJCX uses 3 and 4, then 5, 6 and 9 for the
					// others.
					bundle.putInt("jj_chaxun_flag", 1);
					ViewGuide.replaceViewToOther("base_frame_content_right",
							"KEY_VIEW_FLAG_JJ_WTCX", bundle);
				} else if ("jj_lishiweituochaxun".equals(menuId)) {
					bundle.putInt("jj_chaxun_flag", 2);
					ViewGuide.replaceViewToOther("base_frame_content_right",
							"KEY_VIEW_FLAG_JJ_WTCX", bundle);
				} else if ("jj_chengjiaochaxun".equals(menuId)) {
					bundle.putInt("jj_chaxun_flag", 3);
					ViewGuide.replaceViewToOther("base_frame_content_right",
							"KEY_VIEW_FLAG_JJ_CJCX", bundle);
				} else if ("jj_lishichengjiaochaxun".equals(menuId)) {
					bundle.putInt("jj_chaxun_flag", 4);
					ViewGuide.replaceViewToOther("base_frame_content_right",
							"KEY_VIEW_FLAG_JJ_CJCX", bundle);
				} else if ("jj_zhanghaochaxun".equals(menuId)) {
					bundle.putInt("jj_chaxun_flag", 5);
					ViewGuide.replaceViewToOther("base_frame_content_right",
							"KEY_VIEW_FLAG_JJ_ZHCX", bundle);
				} else if ("jj_jijindaima".equals(menuId)) {
					bundle.putInt("jj_chaxun_flag", 6);
					ViewGuide.replaceViewToOther("base_frame_content_right",
							"KEY_VIEW_FLAG_JJ_JJDM", bundle);
				} else if ("jj_duanqilicai".equals(menuId)) {
					bundle.putInt("jj_chaxun_flag", 9);
					ViewGuide.replaceViewToOther("base_frame_content_right",
							"KEY_VIEW_FLAG_JJ_DQLC", bundle);
				} else if ("jj_jijinfxcp".equals(menuId)) {
					bundle.putInt("survey_sn_flag", 10); // 10：风险测评
					// The questions are opened by NetListener when the JJFXCPSTCXMsg reply
					// arrives, not here.
					requestFXCPSTCX();
				} else if ("jj_fxxxcx".equals(menuId)) {
					bundle.putInt("survey_sn_fxxx_flag", 11); // 11：风险信息查询
					BaseDialog dialog = new DialogNoBg(CA.getActivity(),
							"KEY_VIEW_FLAG_FUND_FXXXCX_DIALOG", false,
							bundle);
					dialog.setDialogSize(Res.getDimen("dialog_fund_fxcp_width"),
							Res.getDimen("dialog_fund_fxcp_height"));
					dialog.getWindow().setWindowAnimations(
							R.style.PopupAnimation);
					// Position is the screen centre shifted left by 170 and up by 260; on a
					// 1280x800 screen that is (470, 140).
					dialog.show((CA.getScreenWidth() / 2) - 170,
							(CA.getScreenHeight() / 2) - 260);
					dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
							bundle.remove("STOCK_CODE");
							dialog.dismiss();
						}
					});
				} else if ("jj_tcjj".equals(menuId)) {
					Dialogs.showConfirmDialogYesNo("温馨提示","是否确认退出交易模块？",
							"取消", null,
							"确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(final DialogInterface dialog,
										int which) {
									// Resetting isYJCP makes the next login's bind query the risk
									// result again.
									isYJCP = false;
									dialog.dismiss();
									TradeAccounts.mTradeLoginTag = 0;
									TradeAccounts.loginOut();
									Sys.outTrade(bundle);
								}
							});
				} else {
					Sys.showMessage("其他");
				}
			}
		}
	}

	/*
	 * 根据菜单名称获取所在group position
	 */
	public int[] getMenuGroupPos(String menuName) {
		// Overwrites the shared selectedPos field and returns that same array. For groups [A
		// without children, B with children b0 and b1], "b1" gives {1, 1}, "A" gives {0, -1}, and
		// an unknown id gives {-1, -1}.
		selectedPos = new int[] { -1, -1 };
		if (!TextUtils.isEmpty(menuName)) {
			for (int i = 0; i < menusList.size(); i++) {
				MenuModel temp = menusList.get(i);
				// A match on a group id ends the search with child -1.
				if (temp.getMenuId().equals(menuName)) {
					selectedPos[0] = i;
					break;
				} else {
					if (temp.isHasChild()) {
						List<MenuModel> childs = temp.getChildMenus();
						for (int j = 0; j < childs.size(); j++) {
							MenuModel temp2 = childs.get(j);
							if (temp2.getMenuId().equals(menuName)) {
								selectedPos[0] = i;
								selectedPos[1] = j;
								break;
							}
						}
					}
				}
			}
		}
		return selectedPos;
	}

	/*
	 * 更改用户先显示登录弹窗
	 */
	private void updateAccount() {
		TradeAccounts.mTradeLoginTag = 1;
		TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
	}

	/**
	 * 重写基类方法，针对Handle中用到的定时器在此处必须停止
	 */
	@Override
	public void stopTimers() {
		super.stopTimers();
		// Removing the preselected id means only a caller that sets jj_menu_id again can override
		// the jj_fene default.
		bundle.remove("jj_menu_id");
	}

	/**
	 * @Title: showPromptionDialog
	 * @Description: 定时定投提示对话框，接受后前往对应菜单
	 * @param menuId
	 * @return void
	 */
	protected void showPromptionDialog(final String menuId) {
		String prompt = Res.getString("fund_dshide");
		Dialogs.showConfirmDialogYesNo("提示", prompt, "不接受",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Declining sends the user to the fund-share page instead.
						JJRequest.getInstance().forwardToJJFE(bundle);
						dialog.dismiss();
					}
				}, "接受", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Accepting opens the given child menu through the normal routing,
						// including its isCP check.
						forward(menuId);
					}
				});

	}

	/**
	 * Reply caches filled by NetListener: fund-test level, fund question set, risk result, and
	 * risk question set. The dialog builders read them later.
	 */
	protected JJFXCXMsg mJJFXCXMsg;
	protected JJFXCPSTCXMsg mJJFXCPSTCXMsg;
	protected JYTYZHFXCPJGCXMsg mJYTYZHFXCPJGCX;
	protected JYTYZHHQFXCPSTMsg mJYTYZHHQFXCPSTMsg;
	/**
	 * View key placed in the bundle as "target" for the question dialogs to use once the test is
	 * done.
	 */
	protected String target = null;
	public int hasFXCP = 0;

	protected void requestCheckJJTest() {
		// Its reply, JJFXCXMsg, updates isNoJJTested and the stored preference.
		JJServices.jj_fxcx(TradeAccounts.khbslx, TradeAccounts.zjzh, null,
		       mNetListener, EMsgLevel.normal, "jj_fxcx",
		        0, false, null, null);
	}

	/*
	 * 查询风险测评试题
	 */
	public void requestCheckFXCPST() {
		// Its reply, JYTYZHHQFXCPSTMsg, is shown only if isCP is already set.
		JYRequest.getInstance().reqFXCPST(mNetListener, this, 0, "1", "1", "0");
	}

	public void requestCheckFXCPTest() {
		// The flag is set before sending so a rebind during the same session does not query again.
		isYJCP = true;
		JYRequest.getInstance().reqFXCPJGCX(mNetListener, this, 0, "0", null);
	}

	protected void requestFXCPSTCX() {
		// Its reply, JJFXCPSTCXMsg, is passed straight to showFXCPST.
		JJRequest.getInstance().reqJJFXCPSTCX2(mNetListener, "jj_fxcpstcx",
				1, false, null, null, "1", "3", "0");
	}

	private void showFXCPST() {
		// The fund question arrays go under the keys the FXCPST dialog view reads; they must be
		// filled before the dialog is built with this bundle.
		bundle.putStringArray("jj_stbhs", mJJFXCPSTCXMsg.resp_stbh_s);
		bundle.putStringArray("jj_stnrs", mJJFXCPSTCXMsg.resp_stnr_s);
		bundle.putStringArray("jj_stxxs", mJJFXCPSTCXMsg.resp_stxx_s);
		bundle.putStringArray("jj_tmnrs", mJJFXCPSTCXMsg.resp_tmnr_s);
		bundle.putStringArray("jj_xxdfs", mJJFXCPSTCXMsg.resp_xxdf_s);
		bundle.putString("target", target);
		BaseDialog dialog = new DialogNoBg(CA.getActivity(),
				"KEY_VIEW_FLAG_FUND_FXCPST_DIALOG", false, bundle);
		dialog.setDialogSize(Res.getDimen("dialog_fund_fxcp_width"),
				Res.getDimen("dialog_fund_fxcp_height"));
		dialog.getWindow().setWindowAnimations(R.style.PopupAnimation);
		dialog.show((CA.getScreenWidth() / 2) - 170,
				(CA.getScreenHeight() / 2) - 260);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				// STOCK_CODE is dropped from the shared bundle when the dialog closes.
				bundle.remove("STOCK_CODE");
				dialog.dismiss();
			}
		});
	}

	/**
	 * Shown only after JJCompanyInfo accepts a JJGSXXMsg reply; accepting then leads to account
	 * opening, through the question set when the fund test is still required.
	 */
	private void showFXTS() {
		Dialogs.showConfirmDialogYesNo("风险提示",
				JJCompanyInfo.getInstance().resp_fxts, "不接受",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						JJRequest.getInstance().forwardToJJFE(bundle);
						dialog.dismiss();
					}
				}, "接受", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(isNoJJTested && isCheckJJTest==1) {
							bundle.putInt("survey_sn_flag",12);
			                target = "KEY_VIEW_FLAG_JJ_JJKH";
			                requestFXCPSTCX();
						}else {
		                	ViewGuide.replaceViewToOther("base_frame_content_right",
		                			"KEY_VIEW_FLAG_JJ_JJKH", bundle);
						}
						dialog.dismiss();
					}
				});
	}

	private void checkRiskAndTesting() {
		try {
			if (mJJFXCXMsg != null) { // 风险测评类别结果
                // Level "100" is the only case that prompts; accepting requests the fund question
                // set, whose reply opens the test dialog with the target set by forward.
                if(mJJFXCXMsg.resp_leveltype.equals("100")) { // 100：需进行开户及测试
 					Dialogs.showConfirmDialogYesNo("风险提示", 
							mJJFXCXMsg.resp_levelmsg + "\n" + "您现在是否接受进行风险测评?", "不接受", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,	int which) {
									JJRequest.getInstance().forwardToJJFE(bundle);
									dialog.dismiss();
								}
							}, "接受", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,	int which) {
									requestFXCPSTCX();
									dialog.dismiss();
								}
							});
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * 风险测评试题对话框
	 */
	private void showTYZHFXCPST() {
		// Questions not yet received: set isCP so the JYTYZHHQFXCPSTMsg reply reopens this method,
		// and so forward blocks navigation meanwhile.
		if (mJYTYZHHQFXCPSTMsg == null) {
			isCP = true;
			return;
		}
		isCP = false;
		bundle.putStringArray("jj_stbms", mJYTYZHHQFXCPSTMsg.resp_sSTBM);
		bundle.putStringArray("jj_stlzs", mJYTYZHHQFXCPSTMsg.resp_sSTLZ);
		bundle.putStringArray("jj_stbhs", mJYTYZHHQFXCPSTMsg.resp_STBH);
		bundle.putStringArray("jj_stnrs", mJYTYZHHQFXCPSTMsg.resp_sSTNR);
		bundle.putStringArray("jj_stxxs", mJYTYZHHQFXCPSTMsg.resp_sXXBM);
		bundle.putStringArray("jj_tmnrs", mJYTYZHHQFXCPSTMsg.resp_sXXNR);
		bundle.putStringArray("jj_xxdfs", mJYTYZHHQFXCPSTMsg.resp_sXXFZ);
		// jycp_sfgq takes the first validity flag from the result, or "-1" when the result has no
		// rows.
		if(mJYTYZHFXCPJGCX.resp_wNum >= 1){
			bundle.putString("jycp_sfgq", mJYTYZHFXCPJGCX.resp_sYXBZ[0]);
		}else{
			bundle.putString("jycp_sfgq","-1");
		}
		
		bundle.putString("target", target);
		bundle.putBoolean("isTYZHCP", true);

		BaseDialog dialog = new DialogNoBg(CA.getActivity(),"KEY_VIEW_FLAG_TYZH_FXCPCX_DIALOG", false,bundle);
		dialog.setDialogSize(Res.getDimen("dialog_fund_fxcp_width"),Res.getDimen("dialog_fund_fxcp_height"));
		dialog.getWindow().setWindowAnimations(R.style.PopupAnimation);
		dialog.show((CA.getScreenWidth() / 2) - 170,(CA.getScreenHeight() / 2) - 260);
		// Not cancelable, so the Back key cannot close the assessment dialog.
		dialog.setCancelable(false);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				bundle.remove("STOCK_CODE");
				dialog.dismiss();
			}
		});
	}

	protected class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// Every successful reply of any type clears isThread, which stops the 5 s fallback;
			// errors do not clear it.
			isThread = false;
			if (msg instanceof JJFXCXMsg) { // 是否做过风险测评
				mJJFXCXMsg = (JJFXCXMsg) msg;
				String level = mJJFXCXMsg.resp_leveltype;
				// Any level other than "100" counts as tested; the level message is kept in
				// TradeAccounts.FXSM and the per-account preference is updated either way.
				if(!"100".equals(level)) {
					isNoJJTested = false;
					TradeAccounts.FXSM = mJJFXCXMsg.resp_levelmsg;
					Sys.setPreference("mf_system_data", "NoJJTested" + TradeAccounts.zjzh + TradeAccounts.khh, false);
				}else {
					isNoJJTested = true;
					Sys.setPreference("mf_system_data", "NoJJTested" + TradeAccounts.zjzh + TradeAccounts.khh, true);
				}
			} else if (msg instanceof JJFXCPSTCXMsg) {
				mJJFXCPSTCXMsg = (JJFXCPSTCXMsg) msg;
				short count = mJJFXCPSTCXMsg.resp_wCount;
				showFXCPST();
			} else if (msg instanceof JJGSXXMsg) { // 通知公告
				if (JJCompanyInfo.getInstance().responseGSXX((JJGSXXMsg) msg)) {
					showFXTS();
				}
			} else if (msg instanceof JYTYZHFXCPJGCXMsg) { // 风险测评 返回
				if(istogo){
					istogo = false;
				}else{
					mJYTYZHFXCPJGCX = (JYTYZHFXCPJGCXMsg) msg;

					short count = mJYTYZHFXCPJGCX.resp_wNum;
					// No result rows: "返回" logs out of trading, and "确  定" opens the question
					// dialog, which waits for the questions if they have not arrived.
					if (count == 0) { // count=0是不合格状态，测评结果[resp_wNum];
										// 1合格 需要重新测评[resp_sYXBZ]
	
						Dialogs.showConfirmDialogYesNo("风险测评", mJYTYZHFXCPJGCX.resp_sXX,"返回", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int arg1) {
								dialog.dismiss();
								isThread = false;
								istogo = false;
								TradeAccounts.mTradeLoginTag = 0;
								TradeAccounts.loginOut();
								Sys.outTrade(bundle);
							}
						},"确  定", new DialogInterface.OnClickListener() {
	
							@Override
							public void onClick(final DialogInterface arg0,
									int arg1) {
								showTYZHFXCPST();
							}
	
						});
	
					} else if (count >= 1) {
						// A first validity flag of "0" gets the same choice, but confirming sets
						// isCP first so menus stay blocked until the questions show. Any other
						// flag opens fund shares.
						if(mJYTYZHFXCPJGCX.resp_sYXBZ[0].equals("0")){
							Dialogs.showConfirmDialogYesNo("风险测评", mJYTYZHFXCPJGCX.resp_sXX,"返回", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int arg1) {
									dialog.dismiss();
									TradeAccounts.mTradeLoginTag = 0;
									TradeAccounts.loginOut();
									Sys.outTrade(bundle);
								}
							},"确  定", new DialogInterface.OnClickListener() {
		
								@Override
								public void onClick(final DialogInterface arg0,
										int arg1) {
									isCP = true;
									showTYZHFXCPST();
								}
		
							});
	
						}else{
							ViewGuide.replaceViewToOther("base_frame_content_right", "KEY_VIEW_FLAG_JJ_JJFE", bundle);
						}
					} else {
						ViewGuide.replaceViewToOther("base_frame_content_right",
								"KEY_VIEW_FLAG_JJ_JJFE", bundle);
					}
					// Questions are requested after every handled result, so a later confirm can
					// show them at once.
					requestCheckFXCPST();
				}
			} else if (msg instanceof JYTYZHHQFXCPSTMsg) { // 风险测评 题目
				mJYTYZHHQFXCPSTMsg = (JYTYZHHQFXCPSTMsg) msg;
				// Questions arriving with no dialog pending are only cached.
				if (isCP) {
					showTYZHFXCPST();
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			// The base handler is given false for bShowSysMessage, and for risk-result failures
			// the returned text is blanked.
			String message = super.onError(msg, false);
			if(msg instanceof JYTYZHFXCPJGCXMsg){
				message = "";
			}
			return message;
		}
	}

	/**
	 * Created as a field initializer, so it exists before onBind sends the first requests.
	 */
	protected NetListener mNetListener = new NetListener();

	/**
	 * 展开式MENU adapter
	 */
	public class JYExpandableListAdapter extends BaseExpandableListAdapter {

		/**
		 * The same list instance as menusList, so position lookups in the listeners match the rows
		 * drawn.
		 */
		private List<MenuModel> data;

		public JYExpandableListAdapter(List<MenuModel> data) {
			this.data = data;
		}

		private void setData(List<MenuModel> data) {
			this.data = data;
		}

		public List<MenuModel> getData() {
			return this.data;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return data.get(groupPosition).getChildMenus().get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Ids are plain positions; with hasStableIds true they stay valid only while the menu
			// list is unchanged.
			return childPosition;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return data.get(groupPosition).getChildMenus().size();
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			// A recycled row is reset to transparent first, so a highlight from its previous
			// position is not carried over.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.jy_group_children,
						null);
			} else {
				convertView.setBackgroundResource(R.color.touming_color);
			}
			TextView textView = (TextView) convertView
					.findViewById(R.id.child_tv);
			MenuModel temp = (MenuModel) getChild(groupPosition, childPosition);
			textView.setText(temp.getMenuName());
			// 判断是否选择
			if (selectedPos[0] != -1 && selectedPos[1] != -1
					&& selectedPos[0] == groupPosition
					&& selectedPos[1] == childPosition) {
				// The list's tag holds the row highlighted last; that row is restored before the
				// new one is marked.
				if (jyList.getTag() != null) {// 当前选择刷新前的selector背景设为透明
					View temp2 = (View) jyList.getTag();
					// Only child rows carry a tag (set just below), so a tagged row gets the child
					// background and a group row becomes transparent.
					if (temp2.getTag() != null) {// 当前是收缩族
						((View) jyList.getTag())
								.setBackgroundResource(R.drawable.group_child_bg);
					} else {
						((View) jyList.getTag())
								.setBackgroundResource(R.color.touming_color);
					}
				}
				// This tag marks the row as a child for the restore check above.
				convertView.setTag(new Object());
				convertView
						.setBackgroundResource(R.drawable.hq_list_item_bg_pressed);
				jyList.setTag(convertView); // 更新背景色
			}
			return convertView;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return data.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return data.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.jy_group, null);
			} else {
				convertView.setBackgroundResource(R.color.touming_color);
			}
			MenuModel temp = (MenuModel) getGroup(groupPosition);
			ImageView groupIcon = (ImageView) convertView
					.findViewById(R.id.group_icon);
			// The arrow appears only on groups with children: a down arrow when expanded, the
			// submenu arrow when collapsed.
			if (temp.isHasChild()) {
				groupIcon.setVisibility(View.VISIBLE);
				if (isExpanded) {// 是否展开
					groupIcon.setImageResource(R.drawable.list_submenu_down);
				} else {
					groupIcon.setImageResource(R.drawable.list_submenu);
				}
			} else {
				groupIcon.setVisibility(View.INVISIBLE);
			}
			TextView textView = (TextView) convertView
					.findViewById(R.id.group_tv);
			textView.setText(temp.getMenuName());

			// 判断是否选择
			if (selectedPos[0] != -1 && selectedPos[1] == -1
					&& selectedPos[0] == groupPosition) {
				if (jyList.getTag() != null) {// 当前选择刷新前的selector背景设为透明
					View temp2 = (View) jyList.getTag();
					if (temp2.getTag() != null) {// 当前是收缩族
						((View) jyList.getTag())
								.setBackgroundResource(R.drawable.group_child_bg);
					} else {
						((View) jyList.getTag())
								.setBackgroundResource(R.color.touming_color);
					}
				}
				convertView
						.setBackgroundResource(R.drawable.hq_list_item_bg_pressed);
				jyList.setTag(convertView); // 更新背景色
			}
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}
	}
}
