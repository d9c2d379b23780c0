/*
 * Hong Kong list that overrides only the ranking list's flag, default market and type, empty
 * message and market filter.
 */
package com.fennovik.androidpad.handle.hq;

import com.fennovik.commons.mobileprotocol.ProtocolUtils;

/**
 * 港股列表（listview_hq，MAIN_FLAG 5）：港股（缺省市场 32、类别 257）的行情排序，点一行显示到右边。
 */
public class HQGangGuHandle extends HQPaimingHandle {

	@Override
	protected int getMainFlag() {
		return 5;
	}

	@Override
	protected short getDefaultMarket() {
		return 32;
	}

	@Override
	protected short getDefaultType() {
		return 257;
	}

	@Override
	protected String getEmptyMessage() {
		return "暂无港股行情列表数据!";
	}

	@Override
	protected boolean acceptMarket(short marketId, short type) {
		// The type is ignored. Any market outside the Hong Kong group makes the base class fall
		// back to market 32 and type 257.
		return ProtocolUtils.getMarketType(marketId) == ProtocolUtils.MARKET_TYPE_HK;
	}
}
