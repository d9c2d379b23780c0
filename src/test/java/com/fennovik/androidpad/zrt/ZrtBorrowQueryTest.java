package com.fennovik.androidpad.zrt;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** 转融通借入: assets and liabilities, the dedicated positions. */
public class ZrtBorrowQueryTest extends ZrtTestBase {

	/** 专用头寸资金, 专用头寸持仓 and 资产负债 show the dedicated funds, the dedicated securities and the assets. */
	@Test
	public void assetsAndDedicatedPositionsAreShown() throws Exception {
		openBorrowing();
		menu("专用头寸资金");
		assertTrue(waitForRow("TC01"), waitForRow("TC01").contains("5000000.00 3800000.00 1200000.00"));
		menu("专用头寸持仓");
		assertTrue(waitForRow("TC02"), waitForRow("TC02").contains("600036 招商银行 200000 160000 40000"));
		menu("资产负债");
		assertTrue(waitForRow("人民币"), waitForRow("人民币").contains("300000.00"));
	}
}
