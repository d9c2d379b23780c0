package com.fennovik.androidpad.handle.zrt.zrtjr;

/**
 * 转融通约定买券还券 / 卖券还款（信用账户，bundle 的 zrtjr_mqmq_flag：1 买券还券、2 卖券还款）。与约定融资买入的表单相同：
 * 买券还券选融券合约（证券代码取自合约），买入归还；卖券还款选融资合约，卖出证券归还欠款。委托为 JYWTQRMsg，
 * 业务类型 "MQHQ" / "MQHK"，带合约编号。
 */
public class ZRTJRYDMQMQHandle extends ZRTJRYDRZMRMCHandle {

	@Override
	protected void readFlag() {
		if (bundle.getInt("zrtjr_mqmq_flag") == 2) {
			buy = false;
			hyfx = "1";
			ywlx = "MQHK";
			pageTitle = "卖券还款";
			codeFromContract = false;
		} else {
			buy = true;
			hyfx = "2";
			ywlx = "MQHQ";
			pageTitle = "买券还券";
			codeFromContract = true;
		}
	}
}
