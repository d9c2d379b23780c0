/*
 * Checks the packed KFloat number and the KFloatUtils arithmetic: formatting, comparison, and the
 * chain of add, sub, mul and div that the ratio helper runs.
 */
package com.fennovik.commons.mobileprotocol.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KFloatTest {

	@Test
	public void packedValueCarriesItsDecimalsAndZeroPrintsAbsent() {
		// The low three bits hold the count of decimals and the rest hold the digits: 1234 with 2
		// decimals prints 12.34, and -5 with 1 decimal prints -0.5.
		assertEquals("12.34", new KFloat((1234 << 3) | 2).toString());
		assertEquals("-0.5", new KFloat((-5 << 3) | 1).toString());
		assertEquals("---", new KFloat(0).toString());
		assertEquals("---", new KFloat().toString("%"));
		KFloat f = new KFloat();
		f.init(5, 2, 0);
		assertEquals("0.05", f.toString());
		f.init(5, 1, 0);
		assertEquals("0.5", f.toString());
	}

	@Test
	public void compareGivesMinusOneZeroOrOne() {
		KFloat small = new KFloat((1 << 3) | 0);
		KFloat big = new KFloat((1000 << 3) | 2);
		KFloat same = new KFloat((10 << 3) | 1);
		assertEquals(-1, KFloatUtils.compare(small, big));
		assertEquals(1, KFloatUtils.compare(big, small));
		// Scale does not matter here: 1 with no decimals compares equal to 10 with one decimal,
		// that is 1.0.
		assertEquals(0, KFloatUtils.compare(small, same));
	}

	/** The profit ratio of JYCCCXMsgCoder: (price - cost) * 100 / cost, price and cost built from their parts. */
	@Test
	public void profitRatioAsTheHoldingsCoderComputesIt() {
		assertEquals("20.000%", ratio(8, "5", 10, "2"));
		assertEquals("33.333%", ratio(3, "0", 4, "0"));
		// Cost 8.50 and price 8.10 give -0.40*100/8.50 = -4.7058..., which is shown cut to -4.705
		// rather than rounded.
		assertEquals("-4.705%", ratio(8, "50", 8, "10"));
	}

	private static String ratio(int costInt, String costFrac, int priceInt, String priceFrac) {
		KFloat intPart = new KFloat();
		KFloat fracPart = new KFloat();
		KFloat cost = new KFloat();
		KFloat price = new KFloat();
		intPart.init(costInt, 0, 0);
		// The fraction string's length becomes its decimal count, so "5" is 0.5 and "50" is 0.50.
		fracPart.init(Integer.parseInt(costFrac), costFrac.length(), 0);
		KFloatUtils.add(cost, fracPart, intPart);
		intPart.init(priceInt, 0, 0);
		fracPart.init(Integer.parseInt(priceFrac), priceFrac.length(), 0);
		KFloatUtils.add(price, fracPart, intPart);
		KFloatUtils.sub(price, cost);
		KFloatUtils.mul(price, 100);
		KFloat result = new KFloat();
		KFloatUtils.div(result, price, cost);
		return result.toString("%");
	}
}
