/*
 * Subclass that overrides both query senders of JYWeiTuoHandle and inherits all list setup, paging
 * and reply handling.
 */
package com.fennovik.androidpad.handle.jy;

import com.fennovik.androidpad.Sys;

// 重写了JYWeiTuoHandle部分方法
public class JYWeiTuoHandle_zxjt extends JYWeiTuoHandle {
	
	/**
	 * 当日委托查询
	 */
	@Override
	protected void reqTWeiTuo(String sPoststr, String sQryflag) {
		request.reqWeiTuoQuery(mListNetListener, owner, mTCmdVersion, "0", sQueryType, wCount, (short) wFrom, sPoststr, sQryflag, sProType);
	}

	/**
	 * 历史委托查询
	 */
	@Override
	protected void reqHWeiTuo(String sPoststr, String sQryflag) {
		String beginDate = Sys.getInputDate(edit_jy_weituo_begin_date.getText()
				.toString().trim(), 0);
		String endDate = Sys.getInputDate(edit_jy_weituo_end_date.getText()
				.toString().trim(), 0);
		// Sends the range from the two date fields with the inherited offset, page size, filters
		// and history command version.
		request.reqWeiTuoHisQuery(mListNetListener, owner, mHCmdVersion,
				beginDate, endDate, wCount, (short) wFrom, sQueryType, sPoststr, sQryflag, sProType);
	}

}
