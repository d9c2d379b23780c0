/*
 * Runs the menu bar of the base frame. It looks up each menu icon, sends every icon click to a
 * content screen, and keeps one icon drawn in its selected state. Each click first swaps icon
 * images, using the view tag on base_frame_menu_all as the record of the current button, and
 * stores the prior button id in preId. It then writes MAIN_FLAG and market values into the shared
 * bundle and calls changeView on base_frame_content. Trading entries check TradeAccounts or
 * RzrqAccounts login first and, when logged out, hand the prepared bundle to a login popup
 * instead. selectButton lights an icon from a flag value, and NetListListener reacts to a
 * JYHGTKHXYCXMsg reply by opening the GGT trade screen or showing a dialog.
 */
package com.fennovik.androidpad.handle.baseframe;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.Const;
import com.fennovik.androidpad.handle.jy.TradeLoginDialogUtils;
import com.fennovik.androidpad.handle.rzrq.RZRQLoginDialogUtils;
import com.fennovik.androidpad.view.widgets.MenuWindow;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTKHXYCXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.INetMsgOwner;

/**
 * Extends the shared base frame menu with extra trading icons and its own popups; bundle, preId,
 * selectedView, menuWin, zxgmenuWin, changeView and isInId are used here without being declared,
 * so they come from BaseFrameMenuHandle.
 */
public class BaseFrameMenuHandle_zxjt extends BaseFrameMenuHandle
{
	/**
	 * Icons that only this menu bar wires up; onBind shows their parent containers and hooks them
	 * to the shared click listener.
	 */
	private ImageView main_menu_bjzr = null, main_menu_lccp = null,
			main_menu_cljj = null,main_menu_zrtjr=null,main_menu_other=null;
	/*
	 * 港股通交易
	 */
	private ImageView main_menu_ggt_trade=null;
	private INetMsgOwner owner = this;
	/**
	 * Index of the last chosen item in the main_menu_hq popup, 0 to 4 in the order zhishuMenu,
	 * paimingMenu, bankuaiMenu, qihuoMenu, guzhuanMenu; it decides which item is drawn selected
	 * the next time the popup opens.
	 */
	protected int hq_erjiSelectedIndex = 0;
	/**
	 * Index of the last chosen item in the main_menu_mystock popup: 0 for zixuanMenu, 1 for
	 * ggtzixuanMenu.
	 */
	protected int zxg_erjiSelectedIndex = 0;

	/**
	 * Must run before any click or selectButton call, since both read the views and the tag set
	 * here. The layout must contain every resource name looked up below, because each result is
	 * dereferenced right after.
	 */
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo)
	{
		super.onBind(context, bundle, viewInfo);
		
	
		// Read as an integer dimension through Res and kept in the inherited field for the base
		// class code.
		iactAccountMode = Res.getDimen("iactAccountMode");

		// Container whose tag tracks the selected icon; its Resources also turn view ids into
		// entry names for the icon swap.
		base_frame_menu_all = (LinearLayout) CA.getView("base_frame_menu_all");
		main_menu_mystock = (ImageView) CA.getView("main_menu_mystock");
		main_menu_history = (ImageView) CA.getView("main_menu_history");
		main_menu_hq = (ImageView) CA.getView("main_menu_hq");
		main_menu_trade = (ImageView) CA.getView("main_menu_trade");
		main_menu_im = (ImageView) CA.getView("main_menu_im");
		main_menu_msg = (ImageView) CA.getView("main_menu_msg");
		main_menu_video = (ImageView) CA.getView("main_menu_video");
		main_menu_info = (ImageView) CA.getView("main_menu_info");
		main_menu_weibo = (ImageView) CA.getView("main_menu_weibo");
		main_menu_jj = (ImageView) CA.getView("main_menu_jj");
		main_menu_rzrq = (ImageView) CA.getView("main_menu_rzrq");
		main_menu_setting = (ImageView) CA.getView("main_menu_setting");
		tv_im_unread_num = (TextView) CA.getView("tv_im_unread_num");
		tv_msg_unread_num = (TextView) CA.getView("tv_msg_unread_num");
		main_menu_bjzr = (ImageView) CA.getView("main_menu_bjzr");
		main_menu_lccp = (ImageView) CA.getView("main_menu_lccp");
		main_menu_cljj = (ImageView) CA.getView("main_menu_cljj");
		main_menu_zrtcj = (ImageView) CA.getView("main_menu_zrtcj");
		main_menu_zrtjr= (ImageView) CA.getView("main_menu_zrtjr");
		main_menu_other=(ImageView) CA.getView("main_menu_other");
		main_menu_ggt_trade=(ImageView) CA.getView("main_menu_ggt_trade");
		
		// All icons share one listener, which tells them apart by comparing the clicked view with
		// these fields.
		main_menu_mystock.setOnClickListener(mOnClickListener);
		main_menu_history.setOnClickListener(mOnClickListener);
		main_menu_hq.setOnClickListener(mOnClickListener);
		main_menu_trade.setOnClickListener(mOnClickListener);
		main_menu_im.setOnClickListener(mOnClickListener);
		main_menu_msg.setOnClickListener(mOnClickListener);
		main_menu_video.setOnClickListener(mOnClickListener);
		main_menu_info.setOnClickListener(mOnClickListener);
		main_menu_weibo.setOnClickListener(mOnClickListener);
		main_menu_jj.setOnClickListener(mOnClickListener);
		main_menu_rzrq.setOnClickListener(mOnClickListener);
		main_menu_setting.setOnClickListener(mOnClickListener);
		main_menu_bjzr.setOnClickListener(mOnClickListener);
		main_menu_lccp.setOnClickListener(mOnClickListener);
		main_menu_cljj.setOnClickListener(mOnClickListener);
		main_menu_zrtcj.setOnClickListener(mOnClickListener);
		main_menu_zrtjr.setOnClickListener(mOnClickListener);
		main_menu_other.setOnClickListener(mOnClickListener);
		main_menu_ggt_trade.setOnClickListener(mOnClickListener);
		// The shared layout hides the icons that only this menu bar serves: show their containers.
		for (View icon : new View[] { main_menu_ggt_trade, main_menu_bjzr, main_menu_lccp, main_menu_cljj, main_menu_zrtjr, main_menu_other })
		{
			((View) icon.getParent()).setVisibility(View.VISIBLE);
		}
		
		// The tag on base_frame_menu_all always names the icon drawn as selected; starting it at
		// main_menu_mystock lets the first click reset that icon to its normal image.
		base_frame_menu_all.setTag(main_menu_mystock);
		selectedView = main_menu_mystock;

		// Gives preId a defined value, the main_menu_mystock id, before the first click overwrites
		// it.
		preId = main_menu_mystock.getId();
		
		// Must run before tv_username is cleared and shown below, since it binds that field.
		setUsernameView();

		tv_username.setText("");
		tv_username.setVisibility(View.VISIBLE);
	}

	@Override
	protected void setUsernameView()
	{
		llayout_username = (LinearLayout) CA.getView("llayout_username");
		tv_username = (TextView) CA.getView("tv_username");
	}

	@Override
	public void selectButton(int flagType)
	{
		String imgSrc = "";
		String entryName = "";

		// Only the listed values yield a view, and the code after the switch uses v directly, so
		// callers pass one of them.
		View v = null;
		switch (flagType)
		{
		case 9:// 买卖交易
			v = main_menu_trade;
			break;
		case 10:
			v = main_menu_jj;
			break;
		case 12:
			v = main_menu_rzrq;
			break;
		case 19:
			v = main_menu_other;
			break;
		case 20:
			v = main_menu_lccp;
			break;
		case 21:
			v = main_menu_jj;
			break;
		case 26:
			v = main_menu_other;
			break;
		case 27:
			v = main_menu_rzrq;
			break;
		case 28:
			v = main_menu_other;
			break;
		case 30:// 新股申购
			v = main_menu_other;
			break;
		case 42:// 港股通交易
			v = main_menu_ggt_trade;
			break;
		default:
			break;
		}

		// 重置上次点击的菜单按钮图标为： normal
		if (base_frame_menu_all.getTag() != null)
		{
			ImageView temp = (ImageView) base_frame_menu_all.getTag();
			entryName = base_frame_menu_all.getResources()
					.getResourceEntryName(temp.getId());
			temp.setImageResource(Res.getDrawableID(String.format("%s_normal",
					new Object[] { entryName })));

			preId = temp.getId();
		}

		// 设置当前点击的菜单按钮的图标为：selected
		entryName = base_frame_menu_all.getResources().getResourceEntryName(
				v.getId());
		// Example: an icon whose entry name is main_menu_trade gets the drawable
		// main_menu_trade_selected, resolved by name through Res.
		imgSrc = String.format("%s_selected", new Object[] { entryName });
		((ImageView) v).setImageResource(Res.getDrawableID(imgSrc));

		// The tag and selectedView are updated together so that the next reset and the listener's
		// repeat-click check agree on the current icon.
		base_frame_menu_all.setTag(v);

		selectedView = v;
	}

	/**
	 * Steps run in a fixed order: repeat-click check, icon swap, then the branch for the clicked
	 * icon. This way every branch sees preId already holding the icon that was selected before
	 * this click.
	 */
	protected View.OnClickListener mOnClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// Returns early only when the same icon is clicked again and that icon is not in the
			// list. That leaves main_menu_history, main_menu_info, main_menu_video and
			// main_menu_weibo, so re-clicking those does nothing. Listed icons still run their
			// branch, where popups reopen and logged-in trading branches check MAIN_FLAG
			// themselves.
			if (selectedView.getId() == v.getId()
					&& selectedView != main_menu_hq
					&& selectedView != main_menu_trade
					&& selectedView != main_menu_im
					&& selectedView != main_menu_msg
					&& selectedView != main_menu_jj
					&& selectedView != main_menu_cljj
					&& selectedView != main_menu_rzrq
					&& selectedView != main_menu_bjzr
					&& selectedView != main_menu_lccp
					&& selectedView != main_menu_zrtcj
					&& selectedView != main_menu_zrtjr
					&& selectedView != main_menu_other
					&& selectedView != main_menu_setting
					&& selectedView != main_menu_ggt_trade
					&& selectedView != main_menu_mystock)
			{
				return;
			}

			String imgSrc = "";
			String entryName = "";

			// 重置上次点击的菜单按钮图标为： normal
			if (base_frame_menu_all.getTag() != null)
			{
				ImageView temp = (ImageView) base_frame_menu_all.getTag();
				entryName = base_frame_menu_all.getResources()
						.getResourceEntryName(temp.getId());
				temp.setImageResource(Res
						.getDrawableID(String.format("%s_normal",
								new Object[] { entryName })));

				// Captured here, before the tag moves to v, so preId holds the id of the icon that
				// was selected before this click.
				preId = temp.getId();
			}

			// 设置当前点击的菜单按钮的图标为：selected
			entryName = base_frame_menu_all.getResources()
					.getResourceEntryName(v.getId());
			imgSrc = String.format("%s_selected", new Object[] { entryName });
			((ImageView) v).setImageResource(Res.getDrawableID(imgSrc));

			base_frame_menu_all.setTag(v);

			selectedView = v;

			// When the hasGGT resource is 1, main_menu_mystock opens a two-item popup. Otherwise
			// it switches straight to KEY_VIEW_FLAG_ZIXUAN with the same bundle values as that
			// popup's first item.
			if (v.equals(main_menu_mystock))
			{
				if (Res.getDimen("hasGGT") == 1)
				{
					// The popup is built once and cached in zxgmenuWin; later clicks only redraw
					// the highlight and show it again.
					if (zxgmenuWin == null)
					{
						zxgmenuWin = new MenuWindow(v);

						MenuWindow.MenuItem zixuanMenu = zxgmenuWin.new MenuItem();
						zixuanMenu.setIcon(Res.getDrawable("menu_hs_zixuan"));
						zixuanMenu.setClickListener(new View.OnClickListener()
						{

							@Override
							public void onClick(View v)
							{
								zxg_erjiSelectedIndex = 0;
								zxgmenuWin.dismiss();

								// First item: MAIN_FLAG 0 with STOCK_MARKET 3, STOCK_TYPE 1 and
								// cmd_verion 2. The isInId result is not used here, and the view
								// is always reloaded.
								bundle.putInt("MAIN_FLAG", 0);
								bundle.putInt("STOCK_MARKET", 3);
								bundle.putInt("STOCK_TYPE", 1);
								bundle.putInt("cmd_verion", 2);
								isInId(preId, new int[]
								{ main_menu_mystock.getId(),
										main_menu_history.getId() });
								changeView("base_frame_content",
										"KEY_VIEW_FLAG_ZIXUAN", true);
							}
						});

						MenuWindow.MenuItem ggtzixuanMenu = zxgmenuWin.new MenuItem();
						ggtzixuanMenu.setIcon(Res.getDrawable("menu_ggt_zixuan"));
						ggtzixuanMenu.setClickListener(new View.OnClickListener()
						{

							@Override
							public void onClick(View v)
							{
								zxg_erjiSelectedIndex = 1;
								zxgmenuWin.dismiss();
								// Second item writes MAIN_FLAG 44, STOCK_MARKET 33 and STOCK_TYPE
								// 257, and calls isInId_GGT instead of isInId before opening
								// KEY_VIEW_FLAG_GGT_ZIXUAN.
								bundle.putInt("MAIN_FLAG", 44);
								bundle.putInt("STOCK_MARKET", 33);
								bundle.putInt("STOCK_TYPE", 257);
								bundle.putInt("cmd_verion", 2);
								isInId_GGT(preId, new int[]
								{ main_menu_mystock.getId(),
										main_menu_history.getId() });
								changeView("base_frame_content",
										"KEY_VIEW_FLAG_GGT_ZIXUAN", true);
							}
						});

						zxgmenuWin.addMenuItem(zixuanMenu);
						zxgmenuWin.addMenuItem(ggtzixuanMenu);
					}
					// Before showing, the item at zxg_erjiSelectedIndex gets its _selected
					// drawable and the other item its plain one. For example, index 1 draws
					// menu_ggt_zixuan_selected and resets item 0 to menu_hs_zixuan. Any exception
					// here is printed and the popup is not shown.
					if (!zxgmenuWin.isShow())
					{
						try
						{
							ImageView iv = zxgmenuWin
									.getActionView(zxg_erjiSelectedIndex);
							if (iv != null)
							{
								switch (zxg_erjiSelectedIndex)
								{
								case 0:
									iv.setImageDrawable(Res
											.getDrawable("menu_hs_zixuan_selected"));
									zxgmenuWin
											.getActionView(1)
											.setImageDrawable(
													Res.getDrawable("menu_ggt_zixuan"));
									break;
								case 1:
									iv.setImageDrawable(Res
											.getDrawable("menu_ggt_zixuan_selected"));
									zxgmenuWin
											.getActionView(0)
											.setImageDrawable(
													Res.getDrawable("menu_hs_zixuan"));

									break;
								}
							}
							zxgmenuWin.show();
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				}
				else
				{
					bundle.putInt("MAIN_FLAG", 0);
					bundle.putInt("STOCK_MARKET", 3);
					bundle.putInt("STOCK_TYPE", 1);
					bundle.putInt("cmd_verion", 2);
					isInId(preId, new int[]
					{ main_menu_mystock.getId(), main_menu_history.getId() });
					changeView("base_frame_content", "KEY_VIEW_FLAG_ZIXUAN",
							true);
				}

			}
			else if (v.equals(main_menu_history))
			{
				// Writes only MAIN_FLAG 1 and cmd_verion 2; market keys left in the shared bundle
				// by earlier clicks are not cleared.
				bundle.putInt("MAIN_FLAG", 1);
				bundle.putInt("cmd_verion", 2);
				isInId(preId, new int[]
				{ main_menu_mystock.getId(), main_menu_history.getId() });
				changeView("base_frame_content", "KEY_VIEW_FLAG_HISTORY", true);
			}
			else if (v.equals(main_menu_hq))
			{
				// menuWin is built once with five items in index order 0 to 4. Each item records
				// its index in hq_erjiSelectedIndex, dismisses the popup and passes the isInId
				// result to changeView as the reload flag.
				if (menuWin == null)
				{
					menuWin = new MenuWindow(v);

					MenuWindow.MenuItem zhishuMenu = new MenuWindow(v).new MenuItem();
					zhishuMenu.setIcon(Res.getDrawable("menu_zhishu"));
					zhishuMenu.setClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							hq_erjiSelectedIndex = 0;
							menuWin.dismiss();

							bundle.putInt("MAIN_FLAG", 2);
							bundle.putInt("STOCK_MARKET", 3);
							bundle.putInt("STOCK_TYPE", 16);
							bundle.putInt("cmd_verion", 5);
							boolean isNeedReloadView = isInId(
									preId,
									new int[]
									{ main_menu_mystock.getId(),
											main_menu_history.getId() });

							changeView("base_frame_content",
									"KEY_VIEW_FLAG_ZHISHU", isNeedReloadView);
						}
					});

					MenuWindow.MenuItem paimingMenu = new MenuWindow(v).new MenuItem();
					paimingMenu.setIcon(Res.getDrawable("menu_paiming"));
					paimingMenu.setClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							hq_erjiSelectedIndex = 1;
							menuWin.dismiss();

							// STOCK_MARKET and STOCK_TYPE are stored as shorts here, unlike in the
							// other items, so code reading this screen's bundle must use getShort
							// for them.
							bundle.putInt("MAIN_FLAG", 4);
							bundle.putShort("STOCK_MARKET", (short) 3);
							bundle.putShort("STOCK_TYPE", (short) 1);
							bundle.putInt("STOCK_SORT", 8);// 默认排序字段
							bundle.putInt("cmd_verion", 5);
							boolean isNeedReloadView = isInId(
									preId,
									new int[]
									{ main_menu_mystock.getId(),
											main_menu_history.getId() });

							changeView("base_frame_content",
									"KEY_VIEW_FLAG_PAIMING", isNeedReloadView);
						}
					});

					MenuWindow.MenuItem bankuaiMenu = new MenuWindow(v).new MenuItem();
					bankuaiMenu.setIcon(Res.getDrawable("menu_bankuai"));
					bankuaiMenu.setClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							hq_erjiSelectedIndex = 2;
							menuWin.dismiss();

							// Removing BANKUAI_CODE first keeps a code left in the shared bundle
							// by earlier navigation from reaching KEY_VIEW_FLAG_BANKUAI_PARENT;
							// this item sets no market or cmd_verion.
							bundle.remove("BANKUAI_CODE");
							bundle.putInt("MAIN_FLAG", 13);
							bundle.putInt("STOCK_SORT", 8);
							boolean isNeedReloadView = isInId(
									preId,
									new int[]
									{ main_menu_mystock.getId(),
											main_menu_history.getId() });

							changeView("base_frame_content",
									"KEY_VIEW_FLAG_BANKUAI_PARENT",
									isNeedReloadView);
						}
					});

					MenuWindow.MenuItem qihuoMenu = new MenuWindow(v).new MenuItem();
					qihuoMenu.setIcon(Res.getDrawable("menu_qihuo"));
					qihuoMenu.setClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							hq_erjiSelectedIndex = 3;
							menuWin.dismiss();

							bundle.putInt("MAIN_FLAG", 11);
							bundle.putInt("STOCK_MARKET", 24);
							bundle.putInt("STOCK_TYPE", 1031);
							bundle.putInt("STOCK_SORT", 8);
											// 默认排序字段
							bundle.putInt("cmd_verion", 2);
							boolean isNeedReloadView = isInId(
									preId,
									new int[]
									{ main_menu_mystock.getId(),
											main_menu_history.getId() });

							changeView("base_frame_content",
									"KEY_VIEW_FLAG_QIHUO", isNeedReloadView);
						}
					});

					MenuWindow.MenuItem guzhuanMenu = new MenuWindow(v).new MenuItem();
					guzhuanMenu.setIcon(Res.getDrawable("menu_guzhuan"));
					guzhuanMenu.setClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							hq_erjiSelectedIndex = 4;
							menuWin.dismiss();

							bundle.putInt("MAIN_FLAG", 40);

							bundle.putInt("STOCK_MARKET", 4);
							bundle.putInt("STOCK_TYPE", 512);
							bundle.putInt("STOCK_SORT", 8);
											// 默认排序字段
							bundle.putInt("cmd_verion", 5);
							boolean isNeedReloadView = isInId(
									preId,
									new int[]
									{ main_menu_mystock.getId(),
											main_menu_history.getId() });

							changeView("base_frame_content",
									"KEY_VIEW_FLAG_GUZHUAN", isNeedReloadView);
						}
					});

					menuWin.addMenuItem(zhishuMenu);
					menuWin.addMenuItem(paimingMenu);
					menuWin.addMenuItem(bankuaiMenu);
					menuWin.addMenuItem(qihuoMenu);
					menuWin.addMenuItem(guzhuanMenu);
				}

				// Same highlight rule as the main_menu_mystock popup, over five items. For
				// example, with hq_erjiSelectedIndex 2, item 2 shows menu_bankuai_selected and
				// items 0, 1, 3 and 4 show their plain drawables.
				if (!menuWin.isShow())
				{
					try
					{
						ImageView iv = menuWin
								.getActionView(hq_erjiSelectedIndex);
						if (iv != null)
						{
							switch (hq_erjiSelectedIndex)
							{
							case 0:
								iv.setImageDrawable(Res
										.getDrawable("menu_zhishu_selected"));
								menuWin.getActionView(1).setImageDrawable(
										Res.getDrawable("menu_paiming"));
								menuWin.getActionView(2).setImageDrawable(
										Res.getDrawable("menu_bankuai"));
								menuWin.getActionView(3).setImageDrawable(
										Res.getDrawable("menu_qihuo"));
								menuWin.getActionView(4).setImageDrawable(
										Res.getDrawable("menu_guzhuan"));

								break;
							case 1:
								iv.setImageDrawable(Res
										.getDrawable("menu_paiming_selected"));
								menuWin.getActionView(0).setImageDrawable(
										Res.getDrawable("menu_zhishu"));
								menuWin.getActionView(2).setImageDrawable(
										Res.getDrawable("menu_bankuai"));
								menuWin.getActionView(3).setImageDrawable(
										Res.getDrawable("menu_qihuo"));
								menuWin.getActionView(4).setImageDrawable(
										Res.getDrawable("menu_guzhuan"));

								break;
							case 2:
								iv.setImageDrawable(Res
										.getDrawable("menu_bankuai_selected"));
								menuWin.getActionView(0).setImageDrawable(
										Res.getDrawable("menu_zhishu"));
								menuWin.getActionView(1).setImageDrawable(
										Res.getDrawable("menu_paiming"));
								menuWin.getActionView(3).setImageDrawable(
										Res.getDrawable("menu_qihuo"));
								menuWin.getActionView(4).setImageDrawable(
										Res.getDrawable("menu_guzhuan"));
								break;
							case 3:
								iv.setImageDrawable(Res
										.getDrawable("menu_qihuo_selected"));
								menuWin.getActionView(0).setImageDrawable(
										Res.getDrawable("menu_zhishu"));
								menuWin.getActionView(1).setImageDrawable(
										Res.getDrawable("menu_paiming"));
								menuWin.getActionView(2).setImageDrawable(
										Res.getDrawable("menu_bankuai"));
								menuWin.getActionView(4).setImageDrawable(
										Res.getDrawable("menu_guzhuan"));
								break;
							case 4:
								iv.setImageDrawable(Res
										.getDrawable("menu_guzhuan_selected"));
								menuWin.getActionView(0).setImageDrawable(
										Res.getDrawable("menu_zhishu"));
								menuWin.getActionView(1).setImageDrawable(
										Res.getDrawable("menu_paiming"));
								menuWin.getActionView(2).setImageDrawable(
										Res.getDrawable("menu_bankuai"));
								menuWin.getActionView(3).setImageDrawable(
										Res.getDrawable("menu_qihuo"));
								break;
							}
						}
						menuWin.show();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			else if (v.equals(main_menu_trade))
			{
				// Logged out: mTradeLoginTag 1 and MAIN_FLAG 9 are set before the bundle goes to
				// the login popup, so the popup receives the target flag already in place.
				if (!TradeAccounts.isLogined)
				{
					TradeAccounts.mTradeLoginTag = 1;
					bundle.putInt("MAIN_FLAG", 9);
					TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
				}
				else if (bundle.getInt("MAIN_FLAG") != 9)
				{
					bundle.putInt("MAIN_FLAG", 9);
					changeView("base_frame_content", "KEY_VIEW_FLAG_TRADE", true);
				}
			}
			else if (v.equals(main_menu_bjzr))
			{
				// Same login gate as the trade icon, with tag 7 and flag 19; bjzr_buysale_flag is
				// set to 0 on both paths.
				if (!TradeAccounts.isLogined)
				{
					TradeAccounts.mTradeLoginTag = 7;
					bundle.putInt("MAIN_FLAG", 19);
					bundle.putInt("bjzr_buysale_flag", 0);
					TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
				}
				else if (bundle.getInt("MAIN_FLAG") != 19)
				{
					bundle.putInt("MAIN_FLAG", 19);
					bundle.putInt("bjzr_buysale_flag", 0);
					changeView("base_frame_content", "KEY_VIEW_FLAG_BJZR", true);
				}
			}
			else if (v.equals(main_menu_lccp))
			{
				// Same gate pattern with tag 8 and flag 20.
				if (!TradeAccounts.isLogined)
				{
					TradeAccounts.mTradeLoginTag = 8;
					bundle.putInt("MAIN_FLAG", 20);
					TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
				}
				else if (bundle.getInt("MAIN_FLAG") != 20)
				{
					bundle.putInt("MAIN_FLAG", 20);
					changeView("base_frame_content", "KEY_VIEW_FLAG_LCCP", true);
				}
			}
			else if (v.equals(main_menu_cljj))
			{
				// Same gate pattern with tag 9 and flag 21, which the cljjMenu popup item also
				// uses.
				if (!TradeAccounts.isLogined)
				{
					TradeAccounts.mTradeLoginTag = 9;
					bundle.putInt("MAIN_FLAG", 21);
					TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
				}
				else if (bundle.getInt("MAIN_FLAG") != 21)
				{
					bundle.putInt("MAIN_FLAG", 21);
					changeView("base_frame_content", "KEY_VIEW_FLAG_CLJJ", true);
				}
			}
			else if (v.equals(main_menu_msg))// 消息盒子
			{
				// The message box handle is found by frame name under the activity's root view
				// info and its panel is toggled; neither MAIN_FLAG nor the content screen changes.
				ViewInfo root = CA.getActivity().getViewProxy()
						.getRootNodeViewInfo();
				MessageBoxViewHandle messageBoxHandle = (MessageBoxViewHandle) AViewInfoMgr
						.getViewInfoByFrameName(root,
								"message_box_content_all")
						.getHandle();
				if (messageBoxHandle != null)
				{
					messageBoxHandle.togglePanel();
				}
			}
			else if (v.equals(main_menu_info))
			{
				bundle.putInt("MAIN_FLAG", 6);
				changeView("base_frame_content", "KEY_VIEW_FLAG_ZIXUN", true);
			}
			else if (v.equals(main_menu_jj))
			{
				// Unlike menuWin, this popup is built anew on every click and not kept, so it has
				// no remembered highlight. Its two items gate on trade login with tag 9 and flag
				// 21, and with tag 5 and flag 10.
				final MenuWindow jjmenuWin = new MenuWindow(v);

				MenuWindow.MenuItem cljjMenu = new MenuWindow(v).new MenuItem();
				cljjMenu.setIcon(Res.getDrawable("menu_cljj"));
				cljjMenu.setClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						jjmenuWin.dismiss();
						if (!TradeAccounts.isLogined)
						{
							TradeAccounts.mTradeLoginTag = 9;
							bundle.putInt("MAIN_FLAG", 21);
							TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
						}
						else if (bundle.getInt("MAIN_FLAG") != 21)
						{
							bundle.putInt("MAIN_FLAG", 21);
							changeView("base_frame_content", "KEY_VIEW_FLAG_CLJJ",
									true);
						}
					}
				});

				MenuWindow.MenuItem cwjjMenu = new MenuWindow(v).new MenuItem();
				cwjjMenu.setIcon(Res.getDrawable("menu_cwjj"));
				cwjjMenu.setClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						jjmenuWin.dismiss();
						if (!TradeAccounts.isLogined)
						{
							TradeAccounts.mTradeLoginTag = 5;
							bundle.putInt("MAIN_FLAG", 10);
							TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
						}
						else if (bundle.getInt("MAIN_FLAG") != 10)
						{
							bundle.putInt("MAIN_FLAG", 10);
							changeView("base_frame_content",
									"KEY_VIEW_FLAG_JIJIN", true);
						}
					}
				});

				jjmenuWin.addMenuItem(cljjMenu);
				jjmenuWin.addMenuItem(cwjjMenu);

				if (!jjmenuWin.isShow())
				{
					jjmenuWin.show();
				}
			}
			else if (v.equals(main_menu_rzrq))
			{
				// Checks RzrqAccounts and uses RZRQLoginDialogUtils instead of the trade ones, and
				// leaves any login tag untouched. On a switch, rzrq_menu_id is reset before
				// changeView.
				if (!RzrqAccounts.isLogined)
				{
					bundle.putInt("MAIN_FLAG", 12);
					RZRQLoginDialogUtils.showTradeLoginPopupWindow(bundle);
				}
				else if (bundle.getInt("MAIN_FLAG") != 12)
				{
					bundle.putInt("MAIN_FLAG", 12);
					bundle.putString("rzrq_menu_id", "");
					changeView("base_frame_content", "KEY_VIEW_FLAG_RZRQ", true);
				}
			}
			else if (v.equals(main_menu_other))
			{

				// Also built fresh on each click. Its four items write flags 19, 26, 28 and 30
				// with login tags 7, 11, 12 and 13, the same flags selectButton maps back to
				// main_menu_other.
				final MenuWindow rtfwmenuWin = new MenuWindow(v);

				MenuWindow.MenuItem bjzrMenu = new MenuWindow(v).new MenuItem();
				bjzrMenu.setIcon(Res.getDrawable("menu_bjzr"));
				bjzrMenu.setClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						rtfwmenuWin.dismiss();
						if (!TradeAccounts.isLogined)
						{
							TradeAccounts.mTradeLoginTag = 7;
							bundle.putInt("MAIN_FLAG", 19);
							bundle.putInt("bjzr_buysale_flag", 0);
							TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
						}
						else if (bundle.getInt("MAIN_FLAG") != 19)
						{
							bundle.putInt("MAIN_FLAG", 19);
							bundle.putInt("bjzr_buysale_flag", 0);
							changeView("base_frame_content", "KEY_VIEW_FLAG_BJZR",
									true);
						}
					}
				});

				MenuWindow.MenuItem zrtcjMenu = new MenuWindow(v).new MenuItem();
				zrtcjMenu.setIcon(Res.getDrawable("menu_zrtcj"));
				zrtcjMenu.setClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						rtfwmenuWin.dismiss();
						if (!TradeAccounts.isLogined)
						{
							// Tag 11 and flag 26 match the standalone main_menu_zrtcj branch, so
							// both entries lead to the same screen.
							TradeAccounts.mTradeLoginTag = 11;
							bundle.putInt("MAIN_FLAG", 26);
							TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
						}
						else if (bundle.getInt("MAIN_FLAG") != 26)
						{
							bundle.putInt("MAIN_FLAG", 26);
							changeView("base_frame_content", "KEY_VIEW_FLAG_ZRTCJ",
									true);
						}
					}
				});
				MenuWindow.MenuItem jjyywtMenu = new MenuWindow(v).new MenuItem();
				jjyywtMenu.setIcon(Res.getDrawable("menu_jjyywt"));
				jjyywtMenu.setClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						rtfwmenuWin.dismiss();
						if (!TradeAccounts.isLogined)
						{
							TradeAccounts.mTradeLoginTag = 12;
							bundle.putInt("MAIN_FLAG", 28);
							TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
						}
						else if (bundle.getInt("MAIN_FLAG") != 28)
						{
							bundle.putInt("MAIN_FLAG", 28);
							changeView("base_frame_content",
									"KEY_VIEW_FLAG_JJYYWT", true);
						}
					}
				});
				MenuWindow.MenuItem xgsgMenu = new MenuWindow(v).new MenuItem();
				xgsgMenu.setIcon(Res.getDrawable("menu_xgsg"));
				xgsgMenu.setClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						rtfwmenuWin.dismiss();
						if (!TradeAccounts.isLogined)
						{
							TradeAccounts.mTradeLoginTag = 13;
							bundle.putInt("MAIN_FLAG", 30);
							TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
						}
						else if (bundle.getInt("MAIN_FLAG") != 30)
						{
							bundle.putInt("MAIN_FLAG", 30);
							changeView("base_frame_content", "KEY_VIEW_FLAG_XGSG",
									true);
						}
					}
				});
				rtfwmenuWin.addMenuItem(bjzrMenu);
				rtfwmenuWin.addMenuItem(zrtcjMenu);
				rtfwmenuWin.addMenuItem(jjyywtMenu);
				rtfwmenuWin.addMenuItem(xgsgMenu);
				if (!rtfwmenuWin.isShow())
				{
					rtfwmenuWin.show();
				}
			}
			else if (v.equals(main_menu_setting))
			{
				// The setting screen opens with MAIN_FLAG 14 and no login check, reloading on
				// every click.
				bundle.putInt("MAIN_FLAG", 14);
				changeView("base_frame_content", "KEY_VIEW_FLAG_SETTING", true);
			}
			else if (v.equals(main_menu_zrtcj))
			{
				if (!TradeAccounts.isLogined)
				{
					TradeAccounts.mTradeLoginTag = 11;
					bundle.putInt("MAIN_FLAG", 26);
					TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
				}
				else if (bundle.getInt("MAIN_FLAG") != 26)
				{
					bundle.putInt("MAIN_FLAG", 26);
					changeView("base_frame_content", "KEY_VIEW_FLAG_ZRTCJ", true);
				}
			}
			else if (v.equals(main_menu_zrtjr))
			{
				// Gated on RzrqAccounts like main_menu_rzrq, but this branch sets
				// RzrqAccounts.mTradeLoginTag to 2 and uses flag 27.
				if (!RzrqAccounts.isLogined)
				{
					RzrqAccounts.mTradeLoginTag = 2;
					bundle.putInt("MAIN_FLAG", 27);
					RZRQLoginDialogUtils.showTradeLoginPopupWindow(bundle);
				}
				else if (bundle.getInt("MAIN_FLAG") != 27)
				{
					bundle.putInt("MAIN_FLAG", 27);
					changeView("base_frame_content", "KEY_VIEW_FLAG_ZRTJR", true);
				}
			}
			else if (v.equals(main_menu_ggt_trade))
			{
				// Tag 18 and flag 42 here check only TradeAccounts login; the JYHGTKHXYCXMsg reply
				// handled in NetListListener also leads to flag 42.
				if (!TradeAccounts.isLogined)
				{
					TradeAccounts.mTradeLoginTag = 18;
					bundle.putInt("MAIN_FLAG", 42);
					TradeLoginDialogUtils.showTradeLoginPopupWindow(bundle);
				}
				else if (bundle.getInt("MAIN_FLAG") != 42)
				{
					bundle.putInt("MAIN_FLAG", 42);
					changeView("base_frame_content",
							"KEY_VIEW_FLAG_GGT_TRADE", true);
				}
			}
		}
	};

	/**
	 * Receives network replies; only JYHGTKHXYCXMsg is acted on, and a successful reply of any
	 * other type has no effect.
	 */
	private class NetListListener extends BaseNetReceiveListener
	{
		@Override
		public void onSuccess(ANetMsg msg)
		{
			if (msg instanceof JYHGTKHXYCXMsg)
			{
				JYHGTKHXYCXMsg jyhgtkhxycx = (JYHGTKHXYCXMsg) msg;
				// The first entry of resp_sYXBZ_s picks the branch. Exactly "1" sets Const.GGT_QY
				// and opens KEY_VIEW_FLAG_GGT_TRADE unless MAIN_FLAG is already 42. Any other
				// value clears Const.GGT_QY and shows a two-button dialog.
				if (jyhgtkhxycx.resp_sYXBZ_s[0].equals("1"))
				{
					Const.GGT_QY = true;
					if (bundle.getInt("MAIN_FLAG") != 42)
					{
						bundle.putInt("MAIN_FLAG", 42);
						changeView("base_frame_content",
								"KEY_VIEW_FLAG_GGT_TRADE", true);
					}
				}
				else
				{
					Const.GGT_QY = false;
					Dialogs.showConfirmDialogYesNo("温馨提示",
							"您未进行港股通签约，不能进行港股通相关交易操作，是否现在进行签约？", "取消",
							new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog,
										int which)
								{
									dialog.dismiss();
								}
							}, "确定", new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog,
										int which)
								{
									dialog.dismiss();
									// Only the second button sets Const.SELECT_GGTQY and then
									// opens the same GGT trade screen; the first button just
									// closes the dialog.
									Const.SELECT_GGTQY = true;
									if (bundle
											.getInt("MAIN_FLAG") != 42)
									{
										bundle.putInt("MAIN_FLAG", 42);
										changeView("base_frame_content",
												"KEY_VIEW_FLAG_GGT_TRADE", true);
									}
								}
							});
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage)
		{
			// The caller's bShowSysMessage is replaced by false. For JYHGTKHXYCXMsg the returned
			// text is shown in a confirm dialog, and the text is returned for every message type.
			String errorMsg = super.onError(msg, false);

			if (msg instanceof JYHGTKHXYCXMsg)
			{
				Dialogs.showConfirmDialog("错误提示", "确定", errorMsg);
			}
			return errorMsg;
		}
	}

	/**
	 * One listener instance, created with the handle and kept in this field.
	 */
	private NetListListener mListNetListener = new NetListListener();
}
