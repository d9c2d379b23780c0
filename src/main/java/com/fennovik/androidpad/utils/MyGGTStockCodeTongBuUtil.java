/*
 * Keeps the local stock group "999" in step with the server through DLServices.rz_zxtb. Request
 * type "0" downloads the group and "1" uploads the local codes, markets and version. dealVersion
 * and dealVersion2 compare a server version list with the locally stored version to pick a
 * download, an upload or nothing. NetListener stores downloaded groups through KDSDao, refreshes
 * the code cache and restarts the periodic timers. On each tick of that timer,
 * zidongtongbuStockCode uploads the group if its version has moved past pre_version. The singleton
 * shares the DAO, the handler and the last bundle across all of these calls.
 */
package com.fennovik.androidpad.utils;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.SysConfig;
import com.fennovik.androidpad.SysUserInfo;
import com.fennovik.androidpad.utils.dbutil.KDSDao;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.lang.DateUtils;
import com.fennovik.commons.mobileprotocol.dl.DLRZZXTBMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.services.DLServices;

import org.json.JSONObject;

import java.util.Date;

public class MyGGTStockCodeTongBuUtil {

	/**
	 * The singleton is created lazily. mHandler is built with it, so the handler binds to the
	 * looper of the thread that first calls getInstance, and the timer runs on that thread.
	 */
	private static MyGGTStockCodeTongBuUtil instance = null;
	private NetListener listener = new NetListener();
	private KDSDao dao = KDSDao.getInstance();
	private Handler mHandler = new Handler();
	private Bundle bundle;
	public static final String defaultCodes = "";
	public static final String defaultMarketIDs = "";
	/**
	 * Fourteen zeros in the YYYYMMDDHHMMSS layout that DateUtils parses. Used as the lowest
	 * version, any real server version compares as newer.
	 */
	public static final String initDate = "00000000000000";

	public synchronized static MyGGTStockCodeTongBuUtil getInstance() {
		if (instance == null) {
			instance = new MyGGTStockCodeTongBuUtil();
		}
		return instance;
	}

	/**
	 * Each tick checks for local changes and then reschedules itself. zidongtongbuStockCode
	 * catches its own exceptions, so a failed check never stops the cycle.
	 */
	private Runnable mUpdateLoadRunnable = new Runnable() {
		@Override
		public void run() {
			MyGGTStockCodeTongBuUtil.getInstance().zidongtongbuStockCode();
			periodUpdateLoadStockCode();
		}
	};

	/**
	 * 第一次下载股票代码
	 */
	public void downLoad(Bundle bundle) {
		// NetListener reads this bundle when the download reply arrives.
		this.bundle = bundle;
		dao.queryStockGroupByGroupCode("999");// 999
		req("0", new String[] { "" }, new String[] { "" },
				new String[] { "0" }, new String[] { "999" },
				new String[] { "" });
	}

	/**
	 * 第2-n次登录根据版本号处理股票代码，有不同情况需要
	 * 
	 * @param bundle
	 * @param groupCount
	 * @param dateTimeVersion
	 */
	public void dealVersion(Bundle bundle, String groupCount,
			String dateTimeVersion) {
		try {
			// bundle是一个跳转页面的参数信息，这里可以不用设置
			this.bundle = bundle;
			// 手机端返回的N个分组，需要处理获得版本号
			// 根据版本号处理
			// 检查自动同步设置开关是否打开
			if (Res.getDimen("isAutoTongBu") == 0) {// 不需要同步操作，初始化一个本地默认投组
				// With auto-sync off, no request is sent. An empty local group 999 is created only
				// when hasGGT is 1 and the group has no version yet.
				if (Res.getDimen("hasGGT") == 1) {
					JSONObject obj = dao.queryGGTStockGroupByGroupCode("999");// 关注组
					if (TextUtils.isEmpty(obj.optString("version"))) {
						dao.addMyGGTStockCodeGroup(defaultCodes,// 港股通
								defaultMarketIDs, "00000000000000", "999", "港股通");// 999
					}
				}
			} else {// 当版本号 = 0不同步干脆一步到位，自动填充港股通

				if (Res.getDimen("hasGGT") == 1) {
					JSONObject obj = dao.queryGGTStockGroupByGroupCode("999");// 关注组
					// For cpid 600213 with no local version, a download is sent here, before and
					// independently of the user-identifier check below.
					if (TextUtils.isEmpty(obj.optString("version"))
							&& TextUtils.equals(Res.getString("config_cpid"),
									"600213")) {
						req("0", new String[] { "" }, new String[] { "" },
								new String[] { "0" }, new String[] { "999" },
								new String[] { "" });
					}
				}
				// 自动同步功能
				if (!TextUtils.isEmpty(SysUserInfo.getUserIdentifier())) {
					JSONObject obj = dao.queryGGTStockGroupByGroupCode("999");
					if (!TextUtils.isEmpty(dateTimeVersion)) {

						// Picks the version of entry "1" from a comma-separated key=value list.
						// For "2=A,1=B" the loop skips entry 2, takes B and stops. For "1=0" or
						// "1=" the version stays at initDate.
						String[] versions = dateTimeVersion.split(",");
						String version = "00000000000000";
						for (int i = 0; i < versions.length; i++) {
							String verAndB = versions[i];
							if (!TextUtils.isEmpty(verAndB)) {
								String[] verAndBs = verAndB.split("=");
								if ("1".equals(verAndBs[0])) {
									if (verAndBs.length > 1 && !TextUtils.isEmpty(verAndBs[1])
											&& !TextUtils.equals("0",
													verAndBs[1])) {
										version = verAndBs[1];
									}
									break;
								}
							}
						}
						// No local version means a first sync, so the whole group is downloaded.
						if (TextUtils.isEmpty(obj.optString("version"))) {// 首次同步
							req("0", new String[] { "" }, new String[] { "" },new String[] { "0" }, new String[] { "999" }, new String[] { "港股通"});
						} else {

							// Both versions become epoch millis. If the server is newer, the group
							// is downloaded with the local version attached. If the local version
							// is newer, the group is uploaded. Equal versions send nothing.
							Date v1 = DateUtils.parse_YYYYMMDDHHMMSS(version);// 服务端
							long t1 = v1.getTime();
							Date v2 = DateUtils.parse_YYYYMMDDHHMMSS(obj
									.optString("version"));// 本地版本
							long t2 = v2.getTime();
							if (t1 > t2) {
								req("0", new String[] { "" },
										new String[] { "" },
										new String[] { obj.optString("version")},
										new String[] { "999" },
										new String[] { "港股通" });// 999
							} else if (t1 < t2) {// 本地要看是否有变化（通过比对版本号），处理情况二
								// 2 上传股票代码
								String[] nCodeList = new String[] { obj
										.optString("codes") };
								String[] nMarketList = new String[] { obj
										.optString("markets") };
								String[] dateTimeVersions = new String[] { obj
										.optString("version") };
								String[] groupCodes = new String[] { obj
										.optString("group_code") };
								String[] groupNames = new String[] { obj
										.optString("group_name") };
								req("1", nCodeList, nMarketList,
										dateTimeVersions, groupCodes, groupNames);
							}
						}
					} else {
						// 1 下载股票代码
						if (TextUtils.isEmpty(obj.optString("version"))) {// 若是首次下载服务端和本地都没有就直接下载
							req("0", new String[] { "" }, new String[] { "" },
									new String[] { "0" }, new String[] { "999" },
									new String[] { "港股通" });
						} else { // 服务端没关注组，本地有时需要同步 2 上传股票代码
							String[] nCodeList = new String[] { obj
									.optString("codes") };
							String[] nMarketList = new String[] { obj
									.optString("markets") };
							String[] dateTimeVersions = new String[] { obj
									.optString("version") };
							String[] groupCodes = new String[] { obj
									.optString("group_code") };
							String[] groupNames = new String[] { obj
									.optString("group_name") };
							req("1", nCodeList, nMarketList, dateTimeVersions,
									groupCodes, groupNames);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 第2-n次登录根据版本号处理股票代码，有不同情况需要
	 * 
	 * @param bundle
	 * @param groupCount
	 * @param dateTimeVersion
	 */
	public void dealVersion2(Bundle bundle, String groupCount,
			String dateTimeVersion) {
		// Same flow as dealVersion, with three differences: seeding the default group ignores
		// hasGGT, there is no cpid-specific download, and an empty dateTimeVersion always leads to
		// a download, never an upload.
		try {
			// bundle是一个跳转页面的参数信息，这里可以不用设置
			this.bundle = bundle;
			// 手机端返回的N个分组，需要处理获得版本号
			// 根据版本号处理
			// 检查自动同步设置开关是否打开
			if (Res.getDimen("isAutoTongBu") == 0) {// 不需要同步操作，初始化一个本地默认投组
				JSONObject obj = dao.queryGGTStockGroupByGroupCode("999");// 关注组
				if (TextUtils.isEmpty(obj.optString("version"))) {
					dao.addMyGGTStockCodeGroup(defaultCodes,// 港股通
							defaultMarketIDs, "00000000000000", "999", "港股通");// 999
				}
			} else {// 当版本号 = 0不同步干脆一步到位，自动填充港股通

				// 自动同步功能
				if (!TextUtils.isEmpty(SysUserInfo.getUserIdentifier())) {
					JSONObject obj = dao.queryGGTStockGroupByGroupCode("999");// 关注组
					if (!TextUtils.isEmpty(dateTimeVersion)) {
						String[] versions = dateTimeVersion.split(",");
						String version = "00000000000000";
						for (int i = 0; i < versions.length; i++) {
							String verAndB = versions[i];
							if (!TextUtils.isEmpty(verAndB)) {
								String[] verAndBs = verAndB.split("=");
								if ("1".equals(verAndBs[0])) {
									if (verAndBs.length > 1 && !TextUtils.isEmpty(verAndBs[1])
											&& !TextUtils.equals("0",verAndBs[1])) {
										version = verAndBs[1];
									}
									break;
								}
							}
						}
						if (TextUtils.isEmpty(obj.optString("version"))) {// 首次同步
							req("0", new String[] { "" }, new String[] { "" },
									new String[] { "0" }, new String[] { "999" },
									new String[] { "港股通" });
						} else {

							Date v1 = DateUtils.parse_YYYYMMDDHHMMSS(version);// 服务端
							long t1 = v1.getTime();
							Date v2 = DateUtils.parse_YYYYMMDDHHMMSS(obj.optString("version"));// 本地版本
							long t2 = v2.getTime();
							if (t1 > t2) {
								req("0", new String[] { "" },
										new String[] { "" },
										new String[] { obj.optString("version") },
										new String[] { "999" },
										new String[] { "港股通" });// 999
							} else if (t1 < t2) {// 本地要看是否有变化（通过比对版本号），处理情况二
								// 2 上传股票代码
								String[] nCodeList = new String[] { obj
										.optString("codes") };
								String[] nMarketList = new String[] { obj.optString("markets") };
								String[] dateTimeVersions = new String[] { obj
										.optString("version") };
								String[] groupCodes = new String[] { obj.optString("group_code") };
								String[] groupNames = new String[] { obj.optString("group_name") };
								req("1", nCodeList, nMarketList,dateTimeVersions, groupCodes, groupNames);
							}
						}
					} else {
						// 1 下载股票代码
						req("0", new String[] { "" }, new String[] { "" },
								new String[] { "0" }, new String[] { "999" },
								new String[] { "港股通" });
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Callers pass codes in wGroupCode, markets in nGroupTag and the group id in wGroupID. Replies
	 * go to listener, which acts only on reqType "0".
	 */
	public void req(String reqType, String[] wGroupCode, String[] nGroupTag,
			String[] nDateTimeVersion, String[] wGroupID, String[] wGroupName) {
		DLServices.rz_zxtb(SysUserInfo.getUserIdentifier(), "4", reqType,
				SysConfig.cpid, new String(), new String(), (short) 1,
				wGroupCode, nGroupTag, nDateTimeVersion, wGroupID, wGroupName,
				new String[] { "S" }, new String[] { "0" }, listener,
				EMsgLevel.normal, "rz_zxtb", 1, false, null, null);
	}

	/**
	 * Uploads only when version is strictly later than pre_version. Without a user identifier or a
	 * local version it does nothing. A parse failure is caught and printed.
	 */
	public void zidongtongbuStockCode() {
		try {
			// 自动同步功能
			if (!TextUtils.isEmpty(SysUserInfo.getUserIdentifier())) {
				JSONObject obj = dao.queryGGTStockGroupByGroupCode("999");// 港股通
				if (!TextUtils.isEmpty(obj.optString("version"))) {
					String bVersion = obj.optString("version");
					String preVersion = obj.optString("pre_version");

					Date v1 = DateUtils.parse_YYYYMMDDHHMMSS(bVersion);
					long t1 = v1.getTime();

					Date v2 = DateUtils.parse_YYYYMMDDHHMMSS(preVersion);
					long t2 = v2.getTime();

					if (t1 > t2) {
						// 上传股票代码
						upLoadStockCode();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上传股票代码
	 */
	public void upLoadStockCode() {
		try {
			JSONObject obj = dao.queryGGTStockGroupByGroupCode("999");
			String[] nCodeList = new String[] { obj.optString("codes") };
			String[] nMarketList = new String[] { obj.optString("markets") };
			String[] dateTimeVersions = new String[] { obj.optString("version") };
			String[] groupCodes = new String[] { obj.optString("group_code") };
			String[] groupNames = new String[] { obj.optString("group_name") };
			req("1", nCodeList, nMarketList, dateTimeVersions, groupCodes,
					groupNames);
			// Runs right after req returns, whatever the outcome of the upload.
			dao.updateGGTPreVersion("999");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 下载股票代码
	 */
	public void downLoadStockCode() {
		req("0", new String[] { "" }, new String[] { "" }, new String[] { "0" }, new String[] { "999" }, new String[] { "港股通" });
	}

	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof DLRZZXTBMsg) {
				DLRZZXTBMsg rz_zxtb = (DLRZZXTBMsg) msg;
				// Only replies to download requests with command version 1 or higher are handled.
				// Upload replies are ignored.
				if (rz_zxtb.getCmdVersion() >= 1) {
					if (TextUtils.equals(rz_zxtb.req_ReqType, "0")) {
						short groupCount = rz_zxtb.resp_wGroupCount;

						for (int i = 0; i < groupCount; i++) {
							if (!TextUtils.isEmpty(rz_zxtb.resp_nDateTimeVersion[i])) {
								// The lookup uses the request's wGroupCode entry, but every write
								// below targets group 999.
								JSONObject obj = dao.queryGGTStockGroupByGroupCode(rz_zxtb.req_wGroupCode[i]);
								if (TextUtils.isEmpty(obj.optString("version"))){// 版本号为空就证明未登录过。及首次登录
									String bVersion = rz_zxtb.resp_nDateTimeVersion[i];
									// A server version of "0" is stored as initDate so that it can
									// later be parsed and compared.
									if (TextUtils.equals("0", bVersion)) {
										bVersion = initDate;
									}
									dao.addMyGGTStockCodeGroup(rz_zxtb.resp_codelist[i],
											rz_zxtb.resp_marketlist[i], bVersion,
											"999",
											rz_zxtb.resp_wGroupName[i]);
								}else {// 本地已添加此分组，当前只有关注组默认传的0
									dao.updateMyGGTStockCode("999",
											rz_zxtb.resp_codelist[i],
											rz_zxtb.resp_marketlist[i],
											rz_zxtb.resp_nDateTimeVersion[i]);
								}
								dao.updateGGTPreVersion("999");//更新同步到本地的版本号，即同步股票代码自动更新的基准
							}
						}
						MyGGTStockCodesUtil.getInstance().initStockCodes();
						// The bundle comes from the most recent downLoad or dealVersion call. A
						// MAIN_FLAG of 44 rebinds the left content frame with it.
						if (bundle.getInt("MAIN_FLAG") == 44) {
							ViewGuide.reBindView("base_frame_content_left",
									bundle);
						}
						// Restarts the periodic timers after a download. This class's timer is
						// restarted only when hasGGT is 1.
						MyStockCodeTongBuUtil.getInstance().periodUpdateLoadStockCode();
						if (Res.getDimen("hasGGT") == 1) {
							MyGGTStockCodeTongBuUtil.getInstance().periodUpdateLoadStockCode();
						}
					}
				}
			}
		}

		/**
		 * Returns the base listener's error text unchanged.
		 */
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String err = super.onError(msg, bShowSysMessage);
			return err;
		}
	}

	// **********************************下面是股票代码同步，首次下载更新，变化上传
	/**
	 * 定时更新自选，每40秒执行一次
	 */
	public void periodUpdateLoadStockCode() {
		try {
			// Cancelling first keeps at most one pending tick, so repeated calls reset the delay
			// instead of stacking. When isAutoTongBu is not 1, the call only stops the cycle.
			cancelUpdateLoad();
			if (Res.getDimen("isAutoTongBu") == 1) {
				mHandler.postDelayed(mUpdateLoadRunnable, 40000); // 开启定时器
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 清除定时器
	 */
	public void cancelUpdateLoad() {
		mHandler.removeCallbacks(mUpdateLoadRunnable);
	}
}
