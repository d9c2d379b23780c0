/*
 * Stand-in broker server: small rules shared by the handler families.
 */
package stub.broker;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** Helpers every handler family uses: packed prices, dates, the trade-account check. */
public final class Rules {

	private Rules() {
	}

	/** A decimal text as the app's packed KFloat int: (mantissa << 3) | decimals; "" or null is 0 (no value). */
	public static int kfloat(String decimal) {
		if (decimal == null || decimal.isEmpty()) {
			return 0;
		}
		BigDecimal v = new BigDecimal(decimal);
		if (v.scale() < 0) {
			v = v.setScale(0);
		}
		return (v.unscaledValue().intValue() << 3) | Math.min(7, v.scale());
	}

	/** Today as yyyyMMdd. */
	public static String today() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	/** Now as HHmmss. */
	public static String now() {
		return new SimpleDateFormat("HHmmss").format(new Date());
	}

	/** The trading account zjzh with that password; refuses otherwise. A null or empty password is not checked. */
	public static Map<String, String> account(State state, String zjzh, String password) {
		Map<String, String> a = state.find("accounts", "zjzh", zjzh);
		if (a == null) {
			a = state.find("accounts", "khh", zjzh);
		}
		if (a == null) {
			throw new BrokerServer.Refusal(-101, "资金账号不存在");
		}
		if (password != null && !password.isEmpty() && !password.equals(a.get("password"))) {
			throw new BrokerServer.Refusal(-102, "交易密码错误");
		}
		return a;
	}

	/** A money amount as text with two decimals. */
	public static String money(BigDecimal v) {
		return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
	}
}
