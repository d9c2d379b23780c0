package com.fennovik.androidpad.zrt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.fennovik.commons.android.base.CA;

import org.junit.Test;

/** 转融通出借: the lender's answers to open lending contracts. */
public class ZrtLendingContractTest extends ZrtTestBase {

	/** CJ0001 is extended (同意展期), then 200 of it are recalled early (提前收回); 未了结出借合约 lists the recalled part apart. */
	@Test
	public void aContractIsExtendedThenPartlyRecalled() throws Exception {
		openLending();
		menu("同意展期");
		tapRow("CJ0001");
		assertEquals("500", text("tv_zrt_rqsl"));
		CA.getView("btn_zrt_submit").performClick();
		AlertDialog done = confirm();
		assertTrue(message(done), message(done).contains("到期日延至" + dateAfter(18 + 28)));
		ok(done);
		assertTrue(waitForRow("已同意展期").startsWith("CJ0001"));

		menu("提前收回");
		tapRow("CJ0001");
		setText("et_zrt_sl", "200");
		setText("et_zrt_yy", "资金需要");
		CA.getView("btn_zrt_submit").performClick();
		done = confirm();
		assertTrue(message(done), message(done).contains("提前收回申请已提交"));

		menu("未了结出借合约");
		String split = waitForRow("已申请提前收回");
		assertTrue(split, split.startsWith("CJ0001-") && split.contains("600000 浦发银行 证券出借 200"));
		assertTrue(waitForRow("已同意展期").contains("CJ0001 "));
	}
}
