/*
 * Specializes the inherited ranking list for futures: it supplies the page flag, a default market
 * and type, and the empty-list text, and sends the futures sort request instead of the stock one.
 * Each futures reply is converted into the stock-ranking reply shape, so the inherited onPXData
 * fills the table unchanged. Paging, sort column and direction come from inherited fields. Only
 * markets whose protocol market type is the futures type are accepted.
 */
package com.fennovik.androidpad.handle.hq;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.commons.mobileprotocol.ProtocolUtils;
import com.fennovik.commons.mobileprotocol.hq.HQPXMsg;
import com.fennovik.commons.mobileprotocol.hq.HQQHPXMsg;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.EMsgQueueType;
import com.fennovik.commons.netformwork.timer.NetTimer;
import com.fennovik.commons.services.HQServices;

/**
 * 期货合约列表（listview_hq，MAIN_FLAG 11）：按 bundle 的 STOCK_MARKET、STOCK_TYPE（缺省中金所 24、期货 1031）请求期货行情排序
 * （HQServices.hq_qhpx），应答按排序应答的列填表，点一行显示到右边。
 */
public class HQQihuoHandle extends HQPaimingHandle {

	private final QHNetListener mQHNetListener = new QHNetListener();

	@Override
	protected int getMainFlag() {
		return 11;
	}

	@Override
	protected short getDefaultMarket() {
		return 24;
	}

	@Override
	protected short getDefaultType() {
		return 1031;
	}

	@Override
	protected String getEmptyMessage() {
		return "暂无期货行情列表数据!";
	}

	@Override
	protected void reqPX(NetTimer t) {
		// A null timer means a user-driven request, which goes on the foreground queue; timer
		// refreshes go on the background queue.
		EMsgQueueType queueType = t == null ? EMsgQueueType.foreground : EMsgQueueType.background;
		// The title click state is narrowed to a byte for the sort direction, and beginIndex and
		// PAGE_SIZE select the page as shorts.
		HQServices.hq_qhpx(wMarketId, wType, pxField, (byte) mTitleCurrentClickIndexStatus, (short) beginIndex,
				(short) PAGE_SIZE, mQHNetListener, queueType, EMsgLevel.normal, "hq_qhpx", cmdVersion, this, t);
	}

	/** 期货排序应答换成行情排序应答的形式（相同的列），以便按同样的表头填表 */
	private static HQPXMsg toPX(HQQHPXMsg qh) {
		// Array fields are assigned, not copied, so both messages share the same arrays; the new
		// message keeps the futures reply's flag and command version.
		HQPXMsg px = new HQPXMsg(null, null, null, EMsgLevel.normal, qh.getMsgFlag(), qh.getCmdVersion());
		px.req_wMarketID = qh.req_wMarketID;
		px.req_wType = qh.req_wType;
		px.req_bSort = qh.req_bSort;
		px.req_bDirect = qh.req_bDirect;
		px.req_wFrom = qh.req_wFrom;
		px.req_wCount = qh.req_wCount;
		px.resp_wCount = qh.resp_wCount;
		px.resp_wTotalCount = qh.resp_wTotalCount;
		px.resp_wMarketID_s = qh.resp_wMarketID_s;
		px.resp_wType_s = qh.resp_wType_s;
		px.resp_pszCode_s = qh.resp_pszCode_s;
		px.resp_pszName_s = qh.resp_pszName_s;
		px.resp_nZrsp_s = qh.resp_nZrsp_s;
		px.resp_nJrkp_s = qh.resp_nJrkp_s;
		px.resp_nZgcj_s = qh.resp_nZgcj_s;
		px.resp_nZdcj_s = qh.resp_nZdcj_s;
		px.resp_nZjcj_s = qh.resp_nZjcj_s;
		px.resp_nZd_s = qh.resp_nZd_s;
		px.resp_nZdf_s = qh.resp_nZdf_s;
		px.resp_nCjss_s = qh.resp_nCjss_s;
		px.resp_nCjje_s = qh.resp_nCjje_s;
		px.resp_nBP_s = qh.resp_nBP_s;
		px.resp_nSP_s = qh.resp_nSP_s;
		px.resp_bSuspended_s = qh.resp_bSuspended_s;
		return px;
	}

	private class QHNetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// Replies of any other type are ignored.
			if (msg instanceof HQQHPXMsg) {
				onPXData(toPX((HQQHPXMsg) msg));
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String err = super.onError(msg, bShowSysMessage);
			// A failed request marks the progress bar stopped and calls refreshComplete, just as
			// an empty reply would leave the list idle.
			mProgressBar.isStop = true;
			refreshComplete();
			return err;
		}
	}

	@Override
	protected boolean acceptMarket(short marketId, short type) {
		// Only the market ID decides; the type argument is not consulted.
		return ProtocolUtils.getMarketType(marketId) == ProtocolUtils.MARKET_TYPE_QH;
	}
}
