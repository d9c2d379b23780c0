/*
 * Keeps the local stock code databases in step with the server. req sends an hq_newcodelist
 * request carrying the last saved update date for a market. The network listener hands the
 * response to a short-lived, low-priority HandlerThread, which calls parseProtocol. parseProtocol
 * applies added and deleted codes in one transaction, saves the response date on success, and then
 * requests the next market in the chain.
 */
package com.fennovik.androidpad.search;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.log.Logger;
import com.fennovik.commons.mobileprotocol.hq.HQNewCodeListMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.services.HQServices;

/**
 * 
 * hq_newcodelist (marketId 从服务器获取股票代码并存本地数据库)
 * 
 */
public class KeyboardElfContorl {

	/**
	 * 
	 * @param wMarketID
	 *            市场id
	 * @param msgFlag
	 *            报文id(来区分多个此协议请求)
	 */
	public static final void req(short wMarketID, String msgFlag) {
		// 应该先读取本地的股票代码数据库的时间,
		// 然后请求比本地时间更新的数据。
		final int date = SharedPreferenceUtils.getPreference("DATA_USER", String.format("KEYBOARDELF_UPDATE_TIME_%s", wMarketID),
				0);
		// The date comes from the per-market key KEYBOARDELF_UPDATE_TIME_<market> in DATA_USER, or
		// 0 when none is saved. It is the same key that parseProtocol writes after a successful
		// update.
		HQServices.hq_newcodelist(date, wMarketID, new NetReceiveListener(wMarketID),
				EMsgQueueType.background, EMsgLevel.normal, msgFlag, 0, null, null);
	}

	public static final void parseProtocol(Activity activity, HQNewCodeListMsg ptl, short marketId) {

		// Market 31 maps to database id 2, markets 32 and 33 map to id 1, and any other market,
		// including 3, keeps 0.
		int dbId = 0;
		switch (marketId) {
		case 31:
			dbId = 2;
			break;
		case 32:
			dbId = 1;
			break;
		case 33:
			dbId = 1;
			break;
		}

		KeyboardElfDBUtil dbUtil = new KeyboardElfDBUtil(activity, dbId);

		SQLiteDatabase db = dbUtil.getWdb();
		boolean success = false;
		// Adds and deletes share one transaction. If either throws, both are rolled back and the
		// saved date is left unchanged, so the next req asks again from the old date.
		db.beginTransaction();
		try {
			// 增加、修改
			dbUtil.add(db, ptl.resp_addcodepszCode_s, ptl.resp_addcodepszName_s, ptl.resp_addcodepszPYCode_s,
					ptl.resp_addcodewMarketID_s, ptl.resp_addcodewCodeType_s);

			// 删除
			dbUtil.del(db, ptl.resp_delcodepszCode_s);

			// 标记操作成功
			db.setTransactionSuccessful();
			success = true;
		} catch (Exception exception) {
			exception.printStackTrace();
			Logger.getLogger().e("KeyboardElfControl", String.format("%s", "parseProtocol--exception!"));
		} finally {
			// 结束事务并关闭数据库
			db.endTransaction();
			db.close();
		}

		// The date is written only after a successful transaction. The key comes from the request's
		// market id.
		if (success) {
			SharedPreferenceUtils.setPreference("DATA_USER", String.format("KEYBOARDELF_UPDATE_TIME_%s", ptl.req_wMarketID), ptl.resp_nDate);
		}

		// The fetches run as a chain. Market 3 leads to HK (33 with hasGGT, else 32), or to QH if
		// HK is hidden. Markets 32 and 33 then lead to QH, which ends the chain.
		if (marketId == 3) {
			// 循环获取
			if (Res.getDimen("isShowHK") == 1) {
				if(Res.getDimen("hasGGT") == 1){
					req((short) 33, "keyboardelf_HK");
				}else{
				req((short) 32, "keyboardelf_HK");
				}
			} else if (Res.getDimen("isShowQH") == 1) {
				req((short) 31, "keyboardelf_QH");
			}
		}
		
		if(marketId==32||marketId==33){
			if(Res.getDimen("isShowQH")==1){
				req((short)31, "keyboardelf_QH");
			}
		}
		
	}

	
	/**
	 * 处理读取得到的数据
	 * @param msg
	 */
	private static void doParseCodeList(HQNewCodeListMsg msg,short wMarketID) {
		// A new thread is started for every response, so parsing and database writes run off the
		// thread that delivered the response.
		final HandlerThread handlerThread=new HandlerThread("ParseCodeListRun",Process.THREAD_PRIORITY_LOWEST);
		handlerThread.start();

		Handler readHandler=new Handler(handlerThread.getLooper());
		readHandler.postDelayed(new ParseCodeListRun(msg,wMarketID), 50);
		// The quit task is posted after the parse task with the same 50 ms delay, so it is queued
		// behind it and stops the looper only once parsing has finished.
		readHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				handlerThread.quit();
			}
		}, 50);
	}
	
	/**
	 * 用于处理股票代码的 工作线程
	 */
	private static class ParseCodeListRun implements Runnable{

		private  HQNewCodeListMsg msg;
		private  short wMarketID;
		
		ParseCodeListRun(HQNewCodeListMsg msg,short wMarketID){
			this.msg=msg;
			this.wMarketID=wMarketID;
		}
		
		@Override
		public void run() {
			if (msg != null) {
				// The activity used for the database is whatever CA.getActivity() returns when
				// this task runs, not when the request was sent.
				parseProtocol(CA.getActivity(), msg, wMarketID);
			}
		}
		
	}
	
	/**
	 * 
	 * 网络回调接口
	 *
	 */
	private static class NetReceiveListener extends BaseNetReceiveListener {
		private short wMarketID;

		public NetReceiveListener(short wMarketID) {
			this.wMarketID = wMarketID;
		}

		@Override
		public void onSuccess(ANetMsg msg) {
			// 数据处理
			doParseCodeList((HQNewCodeListMsg) msg,wMarketID);

		}
	}
}
