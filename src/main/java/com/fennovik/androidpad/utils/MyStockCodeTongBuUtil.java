/*
 * Synchronizes the "我的自选" stock group (group code "1") between the local database and the server
 * through the rz_zxtb service: request type "0" downloads the server's groups and "1" uploads the
 * local group. dealVersion and dealVersion2 compare the server's version for group "1" with the
 * local version, then download, upload or do nothing. Download responses reach NetListener, which
 * writes each returned group, reloads the in-memory watchlist, may rebind the left view, starts
 * the periodic auto-upload and, when hasGGT is 1, starts the Stock Connect download. The periodic
 * task runs every 40 seconds on a Handler and uploads whenever the local version is newer than the
 * last uploaded one.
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

/**
 * 股票同步功能
 * */
public class MyStockCodeTongBuUtil {

	/**
	 * Default codes and their market IDs pair up by position. initDate, fourteen zeros, stands for
	 * "no version" wherever a version string is required.
	 */
	public static final String defaultCodes = "999999,399001";
	public static final String defaultMarketIDs = "2,1";
	public static final String initDate = "00000000000000";
	private static MyStockCodeTongBuUtil instance = null;

	private NetListener listener = new NetListener();
	private KDSDao dao = KDSDao.getInstance();

	public static synchronized MyStockCodeTongBuUtil getInstance() {
		if (instance == null) {
			instance = new MyStockCodeTongBuUtil();
		}
		return instance;
	}

	/**
	 * 服务器的组别数与版本数据字符串
	 * */
	public String ggtgroupcount = "";
	public String ggtdateTimeVersion = "";
	private Bundle bundle;

	/**
	 * 写入默认自选股并从服务器下载自选股
	 */
	public void downLoad(Bundle bundle) {
		// The bundle kept here is the one NetListener later reads. The default group is written
		// with initDate, and a download request sending version "0" follows.
		this.bundle = bundle;

		dao.queryStockGroupByGroupCode("1");
		dao.addMyStockCodeGroup(defaultCodes, defaultMarketIDs, initDate, "1", "我的自选");
		req("0", new String[] { "" }, new String[] { "" }, new String[] { "0" }, new String[] { "1" }, new String[] { "我的自选" });
	}

	public void dealVersion(Bundle bundle, String groupCount, String dateTimeVersion) {
		try {

			ggtgroupcount = groupCount;
			ggtdateTimeVersion = dateTimeVersion;
			this.bundle = bundle;

			// When automatic sync is off, nothing goes to the server; defaults are only seeded if
			// group "1" has no stored version.
			if (Res.getDimen("isAutoTongBu") == 0) {
				JSONObject object = dao.queryStockGroupByGroupCode("1");
				if (TextUtils.isEmpty(object.optString("version"))) {
					dao.addMyStockCodeGroup(defaultCodes, defaultMarketIDs, initDate, "1", "我的自选");
				}
			} else {
				JSONObject object = dao.queryStockGroupByGroupCode("1");
				// The first-run seed-and-download happens here only for the single configured cpid
				// compared against.
				if (TextUtils.isEmpty(object.optString("version")) && (TextUtils.equals(Res.getString("config_cpid"), "600213"))) {
					dao.addMyStockCodeGroup(defaultCodes, defaultMarketIDs, initDate, "1", "我的自选");

					req("0", new String[] { "" }, new String[] { "" }, new String[] { "0" }, new String[] { "1" }, new String[] { "我的自选" });
				}

				// Further sync runs only for a logged-in user, meaning one with a non-empty
				// identifier, and re-reads the group in case it was just seeded.
				if (!TextUtils.isEmpty(SysUserInfo.getUserIdentifier())) {
					object = dao.queryStockGroupByGroupCode("1");

					if (!TextUtils.isEmpty(dateTimeVersion)) {

						// dateTimeVersion is read as "group=version" pairs separated by commas;
						// only group "1" is used. An empty value or "0" leaves initDate, as does an
						// entry "1" without a value.
						String[] serverVersions = dateTimeVersion.split(",");
						String serverV = initDate;
						for (int i = 0; i < serverVersions.length; i++) {
							String temp = serverVersions[i];
							if (!TextUtils.isEmpty(temp)) {
								String[] s = temp.split("=");
								if ("1".equals(s[0])) {
									if (s.length > 1 && !TextUtils.isEmpty(s[1]) && !TextUtils.equals("0", s[1])) {
										serverV = s[1];
									}
									break;
								}
							}

						}
						// With no local version the group is downloaded. Otherwise the parsed
						// times decide: a newer server version downloads (sending the local
						// version), a newer local version uploads the local row, and equal times
						// send nothing.
						if (TextUtils.isEmpty(object.optString("version"))) {
							req("0", new String[] { "" }, new String[] { "" }, new String[] { "0" }, new String[] { "1" }, new String[] { "我的自选" });
						} else {
							long serverVersion = DateUtils.parse_YYYYMMDDHHMMSS(serverV).getTime();
							long localVersion = DateUtils.parse_YYYYMMDDHHMMSS(object.optString("version")).getTime();
							if (serverVersion > localVersion) {
								req("0", new String[] { "" }, new String[] { "" }, new String[] { object.optString("version") }, new String[] { "1" }, new String[] { "我的自选" });
							} else if (serverVersion < localVersion) {
								String[] codes = new String[] { object.optString("codes") };
								String[] markets = new String[] { object.optString("markets") };
								String[] version = new String[] { object.optString("version") };
								String[] groupCode = new String[] { object.optString("group_code") };
								String[] groupName = new String[] { object.optString("group_name") };

								req("1", codes, markets, version, groupCode, groupName);
							}
						}
					} else {
						// With no server version list, existing local data is uploaded, and a
						// missing local version leads to a download.
						if (TextUtils.isEmpty(object.optString("version"))) {
							req("0", new String[] { "" }, new String[] { "" }, new String[] { "0" }, new String[] { "1" }, new String[] { "我的自选" });
						} else {
							String[] codes = new String[] { object.optString("codes") };
							String[] markets = new String[] { object.optString("markets") };
							String[] version = new String[] { object.optString("version") };
							String[] groupCode = new String[] { object.optString("group_code") };
							String[] groupName = new String[] { object.optString("group_name") };

							req("1", codes, markets, version, groupCode, groupName);
						}
					}

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Differs from dealVersion in three ways: it does not store groupCount or dateTimeVersion, has
	 * no cpid seeding step, and always downloads when dateTimeVersion is empty.
	 */
	public void dealVersion2(Bundle bundle, String groupCount, String dateTimeVersion) {
		try {

			this.bundle = bundle;

			if (Res.getDimen("isAutoTongBu") == 0) {
				JSONObject object = dao.queryStockGroupByGroupCode("1");

				if (TextUtils.isEmpty(object.optString("version"))) {
					// Like dealVersion, this seeds the defaults with their market IDs.
					dao.addMyStockCodeGroup(defaultCodes, defaultMarketIDs, initDate, "1", "我的自选");

				}
			} else {

				if (!TextUtils.isEmpty(SysUserInfo.getUserIdentifier())) {

					JSONObject object = dao.queryStockGroupByGroupCode("1");

					if (!TextUtils.isEmpty(dateTimeVersion)) {

						String[] serverVersions = dateTimeVersion.split(",");
						String serverV = initDate;
						for (int i = 0; i < serverVersions.length; i++) {
							String temp = serverVersions[i];
							if (!TextUtils.isEmpty(temp)) {
								String[] s = temp.split("=");
								if ("1".equals(s[0])) {
									if (s.length > 1 && !TextUtils.isEmpty(s[1]) && !TextUtils.equals("0", s[1])) {
										serverV = s[1];
									}
									break;
								}
							}

						}
						if (TextUtils.isEmpty(object.optString("version"))) {
							req("0", new String[] { "" }, new String[] { "" }, new String[] { "0" }, new String[] { "1" }, new String[] { "我的自选" });
						} else {
							long serverVersion = DateUtils.parse_YYYYMMDDHHMMSS(serverV).getTime();
							long localVersion = DateUtils.parse_YYYYMMDDHHMMSS(object.optString("version")).getTime();
							if (serverVersion > localVersion) {
								req("0", new String[] { "" }, new String[] { "" }, new String[] { object.optString("version") }, new String[] { "1" }, new String[] { "我的自选" });
							} else if (serverVersion < localVersion) {
								String[] codes = new String[] { object.optString("codes") };
								String[] markets = new String[] { object.optString("markets") };
								String[] version = new String[] { object.optString("version") };
								String[] groupCode = new String[] { object.optString("group_code") };
								String[] groupName = new String[] { object.optString("group_name") };

								req("1", codes, markets, version, groupCode, groupName);
							}
						}
					} else {
						req("0", new String[] { "" }, new String[] { "" }, new String[] { "0" }, new String[] { "1" }, new String[] { "我的自选" });
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 自选股代码同步接口
	 * @Title: req
	 * @param reqType 请求类型
	 * @param codes 股票代码列表
	 * @param markets 股票市场ID
	 * @param dateversion 本地自选版本
	 * @param wGroupCodes 股票分组代码
	 * @param groupNames
	 * @return void
	 */
	public void req(String reqType, String[] codes, String[] markets, String[] dateversion, String[] wGroupCodes, String[] groupNames) {
		// The array arguments are parallel, one entry per group; every caller here passes a single
		// group. Responses arrive at listener.
		DLServices.rz_zxtb(SysUserInfo.getUserIdentifier(), "4", reqType, SysConfig.cpid, new String(), new String(), (short) 1, codes, markets, dateversion, wGroupCodes, groupNames, new String[] { "S" },
				new String[] { "0" }, listener, EMsgLevel.normal, "rz_zxtb", 1, false, null, null);
	}

	/**
	 * Handles only DLRZZXTBMsg responses with command version 1 or higher and request type "0", so
	 * upload replies cause no local change.
	 */
	private class NetListener extends BaseNetReceiveListener {

		@Override
		public void onSuccess(ANetMsg msg) {
			if (msg instanceof DLRZZXTBMsg) {

				DLRZZXTBMsg zxtbMsg = (DLRZZXTBMsg) msg;
				if (zxtbMsg.getCmdVersion() >= 1) {

					if (TextUtils.equals(zxtbMsg.req_ReqType, "0")) {

						short groupCount = zxtbMsg.resp_wGroupCount;
						for (int i = 0; i < groupCount; i++) {
							// Groups with an empty server version are skipped. A new group maps a
							// version of "0" to initDate; an existing group is updated with the
							// server version as received.
							if (!TextUtils.isEmpty(zxtbMsg.resp_nDateTimeVersion[i])) {
								JSONObject obj = dao.queryStockGroupByGroupCode(zxtbMsg.req_wGroupCode[i]);
								if (TextUtils.isEmpty(obj.optString("version"))) {
									String version = zxtbMsg.resp_nDateTimeVersion[i];
									if (TextUtils.equals("0", version)) {
										version = initDate;
									}
									dao.addMyStockCodeGroup(zxtbMsg.resp_codelist[i], zxtbMsg.resp_marketlist[i], version, zxtbMsg.req_wGroupCode[i], zxtbMsg.resp_wGroupName[i]);
								} else {
									dao.updateMyStockCode(zxtbMsg.req_wGroupCode[i], zxtbMsg.resp_codelist[i], zxtbMsg.resp_marketlist[i], zxtbMsg.resp_nDateTimeVersion[i]);
								}

								// Each written group then goes through updatePreVersion, the same
								// call upLoadStockCode makes after an upload, so freshly
								// downloaded data is not treated as a pending local change.
								dao.updatePreVersion(zxtbMsg.req_wGroupCode[i]);
							}
						}

						MyStockCodesUtil.getInstance().initStockCodes();
						// bundle is whatever downLoad, dealVersion or dealVersion2 stored last; a
						// MAIN_FLAG of 0 rebinds the left content view with it.
						if (bundle.getInt("MAIN_FLAG") == 0) {

							ViewGuide.reBindView("base_frame_content_left", bundle);
						}
						// Starting the periodic task here means automatic uploads begin only after
						// the first successful download.
						MyStockCodeTongBuUtil.getInstance().periodUpdateLoadStockCode();
						if (Res.getDimen("hasGGT") == 1) {
							MyGGTStockCodeTongBuUtil.getInstance().downLoad(bundle);
						}

					}
				}
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {

			String message = super.onError(msg, bShowSysMessage);
			return message;
		}

	}

	/**
	 * Uploads group "1" only for a logged-in user with a stored version newer than its
	 * pre_version. A stored "0" counts as time 0, so e.g. version "0" with any pre_version never
	 * triggers an upload.
	 */
	public void zidongtongbuStockCode() {
		try {
			if (!TextUtils.isEmpty(SysUserInfo.getUserIdentifier())) {

				JSONObject object = dao.queryStockGroupByGroupCode("1");

				if (!TextUtils.isEmpty(object.optString("version"))) {

					String versionStr = object.optString("version");
					String preVersionStr = object.optString("pre_version");
					long version = 0, preVersion = 0;
					if (!versionStr.equals("0")) {
						version = DateUtils.parse_YYYYMMDDHHMMSS(versionStr).getTime();
					}
					if (!preVersionStr.equals("0")) {
						preVersion = DateUtils.parse_YYYYMMDDHHMMSS(preVersionStr).getTime();
					}

					// 本地版本比上次上传的版本新时上传
					if (version > preVersion) {
						upLoadStockCode();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void upLoadStockCode() {
		try {

			JSONObject object = dao.queryStockGroupByGroupCode("1");
			String[] codes = new String[] { object.optString("codes") };
			String[] markets = new String[] { object.optString("markets") };
			String[] version = new String[] { object.optString("version") };
			String[] groupCode = new String[] { object.optString("group_code") };
			String[] groupName = new String[] { object.optString("group_name") };

			req("1", codes, markets, version, groupCode, groupName);

			// pre_version is updated as soon as the request is sent, not when the server answers.
			dao.updatePreVersion("1");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void downLoadStockCode() {

		req("0", new String[] { "" }, new String[] { "" }, new String[] { "0" }, new String[] { "1" }, new String[] { "我的自选" });

	}

	private Handler mHandler = new Handler();

	/**
	 * Removing any pending run first keeps at most one callback queued. Each run re-posts itself,
	 * so checks repeat every 40 seconds while isAutoTongBu is 1, until cancelUpdateLoad() is
	 * called.
	 */
	public void periodUpdateLoadStockCode() {
		try {
			this.cancelUpdateLoad();

			if (Res.getDimen("isAutoTongBu") == 1) {
				mHandler.postDelayed(mUpdateLoadRunnable, 40 * 1000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Runnable mUpdateLoadRunnable = new Runnable() {
		@Override
		public void run() {
			MyStockCodeTongBuUtil.getInstance().zidongtongbuStockCode();
			MyStockCodeTongBuUtil.this.periodUpdateLoadStockCode();
		}
	};

	public void cancelUpdateLoad() {
		// Drops only a run that has not started yet; a run already in progress still schedules the
		// next one.
		mHandler.removeCallbacks(mUpdateLoadRunnable);
	}
}
