/*
 * Configures the inherited ranking list for indices: page flag, default type, empty text, and an
 * acceptMarket that checks only the type with ProtocolUtils.isStockIndex.
 */
package com.fennovik.androidpad.handle.hq;

import com.fennovik.commons.mobileprotocol.ProtocolUtils;

/**
 * 指数列表（listview_hq，MAIN_FLAG 2）：沪深指数（缺省市场 3、类别 16）的行情排序，点一行显示到右边。
 */
public class HQZhiShuHandle extends HQPaimingHandle {

	@Override
	protected int getMainFlag() {
		return 2;
	}

	@Override
	protected short getDefaultType() {
		return 16;
	}

	@Override
	protected String getEmptyMessage() {
		return "暂无指数行情列表数据!";
	}

	@Override
	protected boolean acceptMarket(short marketId, short type) {
		return ProtocolUtils.isStockIndex(type);
	}
}
