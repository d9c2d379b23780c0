package com.fennovik.androidpad.handle.jj;

import com.fennovik.androidpad.Sys;
import com.fennovik.commons.mobileprotocol.jj.JJCJCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDQLCCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDSCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDTCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFECXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJGSXXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJHQCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJJYZHCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJLSCJCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJLSWTCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.DXCPCJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.DXCPCXMsg;
import com.fennovik.commons.mobileprotocol.jy.DXCPFenECXMsg;
import com.fennovik.commons.mobileprotocol.jy.DXCPWTCXMsg;

/**
 * 基金响应数据加工处理：把基金、代销产品查询的应答变成表格的行（rowItemTXT）和颜色（rowItemTXTColor）。
 * <p>
 * 每个方法的 ids 按显示顺序列出要显示的应答字段号（字段号见各方法的说明，即应答数组在消息类中的顺序），
 * titleLen 为表头列数。应答没有记录时返回 false，并保留上一次的表格；有记录时两个表格都换成新的
 * [记录数][titleLen]，未映射的列为 ""。一个实例保存最近一次的结果，调用者须在下一次查询前取走。
 */
public class JJRespone {

	private static JJRespone instance = new JJRespone();

	/** 默认文字颜色（白） */
	private static final int COLOR_NORMAL = -1;
	/** 认购、申购类业务（红） */
	private static final int COLOR_BUY = 0xffff0000;
	/** 赎回类业务（绿） */
	private static final int COLOR_SELL = 0xff00ff00;

	/** 行记录的列列表文本值 */
	public String[][] rowItemTXT = null;
	/** 行记录的列列表文本颜色 */
	public int[][] rowItemTXTColor = null;

	private JJRespone() {
	}

	public static JJRespone getInstance() {
		return instance;
	}

	/** 清空表格，其后两个表格都为 null，直到下一次成功的查询 */
	public void clearListDatas() {
		rowItemTXT = null;
		rowItemTXTColor = null;
	}

	/**
	 * 基金行情查询（基金代码、可认购/申购基金列表）。字段：0 基金代码，1 基金名称，2 基金公司代码，3 基金公司名称，
	 * 4 基金净值，5 净值日期，6 基金状态，7 最小认购金额，8 最小申购金额，9 风险等级
	 */
	public boolean respJJHQCXCanvas(JJHQCXMsg msg, int titleLen, int[] ids) {
		return fill(msg.resp_wCount, titleLen, ids, null, msg.resp_jjdm_s, msg.resp_jjmc_s, msg.resp_jjgsdm_s, msg.resp_jjgsmc_s,
				msg.resp_jjjz_s, msg.resp_jzrq_s, msg.resp_jjztsm_s, msg.resp_zxrgje_s, msg.resp_zxsgje_s, msg.resp_fxdj_s);
	}

	/**
	 * 基金份额查询。字段：0 基金代码，1 基金名称，2 基金公司代码，3 基金公司名称，4 基金账号，5 份额余额，6 可用份额，
	 * 7 冻结份额，8 基金净值，9 基金市值，10 分红方式，11 分红方式说明
	 */
	public boolean respJJFECX(JJFECXMsg msg, int titleLen, int[] ids) {
		return fill(msg.resp_wCount, titleLen, ids, null, msg.resp_jjdm_s, msg.resp_jjmc_s, msg.resp_jjgsdm_s, msg.resp_jjgsmc_s,
				msg.resp_jjzh_s, msg.resp_jjfe_s, msg.resp_kyfe_s, msg.resp_djfe_s, msg.resp_jjjz_s, msg.resp_jjsz_s, msg.resp_fhfs_s,
				msg.resp_fhfssm_s);
	}

	/**
	 * 基金委托查询（当日委托、可撤委托），整行按业务名称着色。字段：0 基金代码，1 基金名称，2 基金公司代码，
	 * 3 基金公司名称，4 委托编号，5 交易类型，6 委托金额，7 委托份额，8 委托日期，9 委托时间，10 基金账号，
	 * 11 巨额赎回方式，12 发送标志，13 回复标志，14 交易账号，15 TA代码，16 资金账号，17 委托状态，18 委托说明，
	 * 19 业务名称，20 成交数量，21 风险等级代码，22 风险等级说明（20-22 版本1起）
	 */
	public boolean resqJJWTCX(JJWTCXMsg msg, int titleLen, int[] ids) {
		return fill(msg.resp_wCount, titleLen, ids, msg.resp_ywmc_s, msg.resp_jjdm_s, msg.resp_jjmc_s, msg.resp_jjgsdm_s,
				msg.resp_jjgsmc_s, msg.resp_lsh_s, msg.resp_jylx_s, msg.resp_wtje_s, msg.resp_wtsl_s, msg.resp_wtrq_s, msg.resp_wtsj_s,
				msg.resp_jjzhdm_s, msg.resp_shfs_s, msg.resp_fsbz_s, msg.resp_hfbz_s, msg.resp_jyzh_s, msg.resp_tadm_s, msg.resp_zjzh_s,
				msg.resp_wtzt_s, msg.resp_wtsm_s, msg.resp_ywmc_s, msg.resp_cjsl_s, msg.resp_fxdjdm_s, msg.resp_fxdjsm_s);
	}

	/**
	 * 基金历史委托查询，整行按业务名称着色。字段：0 基金代码，1 基金名称，2 基金公司代码，3 基金公司名称，
	 * 4 委托编号，5 业务名称，6 委托日期，7 委托时间，8 委托金额，9 委托份额，10 委托状态，11 委托说明
	 */
	public boolean respJJLSWTCX(JJLSWTCXMsg msg, int titleLen, int[] ids) {
		return fill(msg.resp_wCount, titleLen, ids, msg.resp_ywmc_s, msg.resp_jjdm_s, msg.resp_jjmc_s, msg.resp_jjgsdm_s,
				msg.resp_jjgsmc_s, msg.resp_lsh_s, msg.resp_ywmc_s, msg.resp_wtrq_s, msg.resp_wtsj_s, msg.resp_wtje_s, msg.resp_wtsl_s,
				msg.resp_wtzt_s, msg.resp_wtsm_s);
	}

	/**
	 * 基金当日成交(确认)查询，整行按业务名称着色。字段：0 基金代码，1 基金名称，2 基金公司代码，3 基金公司名称，
	 * 4 委托编号，5 业务名称，6 确认日期，7 确认份额，8 确认金额，9 确认净值，10 手续费，11 确认状态
	 */
	public boolean respJJCJCX(JJCJCXMsg msg, int titleLen, int[] ids) {
		return fill(msg.resp_wCount, titleLen, ids, msg.resp_ywmc_s, msg.resp_jjdm_s, msg.resp_jjmc_s, msg.resp_jjgsdm_s,
				msg.resp_jjgsmc_s, msg.resp_lsh_s, msg.resp_ywmc_s, msg.resp_cjrq_s, msg.resp_cjfe_s, msg.resp_cjje_s, msg.resp_cjjz_s,
				msg.resp_sxf_s, msg.resp_cjzt_s);
	}

	/** 基金历史成交(确认)查询，字段同 respJJCJCX */
	public boolean respJJLSCJCX(JJLSCJCXMsg msg, int titleLen, int[] ids) {
		return fill(msg.resp_wCount, titleLen, ids, msg.resp_ywmc_s, msg.resp_jjdm_s, msg.resp_jjmc_s, msg.resp_jjgsdm_s,
				msg.resp_jjgsmc_s, msg.resp_lsh_s, msg.resp_ywmc_s, msg.resp_cjrq_s, msg.resp_cjfe_s, msg.resp_cjje_s, msg.resp_cjjz_s,
				msg.resp_sxf_s, msg.resp_cjzt_s);
	}

	/**
	 * 基金账号查询。字段：0 基金公司代码，1 基金公司名称，2 基金账号，3 交易账号，4 TA代码，5 开户日期，6 账户状态
	 */
	public boolean respJJJYZHCX(JJJYZHCXMsg msg, int titleLen, int[] ids) {
		return fill(msg.resp_wCount, titleLen, ids, null, msg.resp_jjgsdm_s, msg.resp_jjgsmc_s, msg.resp_jjzh_s, msg.resp_jyzh_s,
				msg.resp_tadm_s, msg.resp_khrq_s, msg.resp_zhzt_s);
	}

	/**
	 * 基金公司信息（开户）。字段：0 基金公司代码，1 基金公司名称，2 基金账号（未开户时显示“未开户”）
	 */
	public boolean respJJGSXX(JJGSXXMsg msg, int titleLen, int[] ids) {
		int count = msg.resp_wCount;
		String[] jjzh = null;
		if (count > 0 && msg.resp_jjzh_s != null) {
			jjzh = new String[msg.resp_jjzh_s.length];
			for (int i = 0; i < jjzh.length; i++) {
				String s = msg.resp_jjzh_s[i];
				jjzh[i] = (s == null || s.trim().length() == 0) ? "未开户" : s;
			}
		}
		return fill(count, titleLen, ids, null, msg.resp_jjgsdm_s, msg.resp_jjgsmc_s, jjzh);
	}

	/**
	 * 短期理财产品查询。字段：0 产品代码，1 产品名称，2 预期收益率，3 投资期限(天)，4 起购金额，5 募集开始日期，
	 * 6 募集结束日期，7 到期日期，8 产品状态
	 */
	public boolean respJJDQLCCX(JJDQLCCXMsg msg, int titleLen, int[] ids) {
		return fill(msg.resp_wCount, titleLen, ids, null, msg.resp_cpdm_s, msg.resp_cpmc_s, msg.resp_yqsyl_s, msg.resp_tzqx_s,
				msg.resp_qgje_s, msg.resp_ksrq_s, msg.resp_jsrq_s, msg.resp_dqrq_s, msg.resp_cpztsm_s);
	}

	/**
	 * 基金定投查询。字段：0 协议号，1 基金代码，2 基金名称，3 基金公司代码，4 基金公司名称，5 每期金额，6 扣款周期，
	 * 7 扣款日，8 开始日期，9 终止日期，10 状态，11 状态说明（周期和扣款日显示为文字，如“每月”“15日”“周三”）
	 */
	public boolean respJJDTCX(JJDTCXMsg msg, int titleLen, int[] ids) {
		int count = msg.resp_wCount;
		return fill(count, titleLen, ids, null, msg.resp_xyh_s, msg.resp_jjdm_s, msg.resp_jjmc_s, msg.resp_jjgsdm_s, msg.resp_jjgsmc_s,
				msg.resp_mqje_s, cycleNames(count, msg.resp_kkzq_s), dayNames(count, msg.resp_kkzq_s, msg.resp_kkr_s), msg.resp_ksrq_s,
				msg.resp_jsrq_s, msg.resp_zt_s, msg.resp_ztsm_s);
	}

	/**
	 * 基金定赎查询。字段：0 协议号，1 基金代码，2 基金名称，3 基金公司代码，4 基金公司名称，5 每期份额，6 赎回周期，
	 * 7 赎回日，8 开始日期，9 终止日期，10 状态，11 状态说明（周期和赎回日显示为文字）
	 */
	public boolean respJJDSCX(JJDSCXMsg msg, int titleLen, int[] ids) {
		int count = msg.resp_wCount;
		return fill(count, titleLen, ids, null, msg.resp_xyh_s, msg.resp_jjdm_s, msg.resp_jjmc_s, msg.resp_jjgsdm_s, msg.resp_jjgsmc_s,
				msg.resp_mqfe_s, cycleNames(count, msg.resp_shzq_s), dayNames(count, msg.resp_shzq_s, msg.resp_shr_s), msg.resp_ksrq_s,
				msg.resp_jsrq_s, msg.resp_zt_s, msg.resp_ztsm_s);
	}

	/**
	 * 代销产品查询。字段：0 状态标识，1 状态说明，2 产品代码，3 产品名称，4 产品净值，5 签约状态标识，6 签约状态说明，
	 * 7 公司代码，8 公司名称，9 风险等级标识，10 风险等级说明，11 最小认购金额，12 最小申购金额，13 最小赎回份额，
	 * 14 最小追加金额
	 */
	public boolean respDXCPCX(DXCPCXMsg msg, int titleLen, int[] ids) {
		return fill(msg.resp_wCount, titleLen, ids, null, msg.Ztbz, msg.Ztbzsm, msg.Cpdm, msg.Cpmc, msg.Cpjz, msg.Qyztbz, msg.Qyztbzsm,
				msg.Gsdm, msg.Gdmc, msg.Cpfxdjbz, msg.cpfxdjsm, msg.Zxrgje, msg.Zxsgje, msg.Zxshfe, msg.Zxzjje);
	}

	/**
	 * 代销产品份额查询。字段：0 产品代码，1 产品名称，2 公司代码，3 公司名称，4 最新净值，5 总份额，6 可用份额，
	 * 7 冻结份额，8 参考市值，9 分红方式，10 分红方式说明
	 */
	public boolean respDXCPFECX(DXCPFenECXMsg msg, int titleLen, int[] ids) {
		return fill(msg.resp_wCount, titleLen, ids, null, msg.cpdm, msg.cpmc, msg.Gsdm, msg.Gsmc, msg.Zxjz, msg.Zfe, msg.Kyfe, msg.Djfe,
				msg.Cpsz, msg.Fhfs, msg.Fhfssm);
	}

	/**
	 * 代销产品委托查询，整行按业务名称着色。字段：0 委托编号，1 委托日期，2 委托时间，3 产品代码，4 产品名称，
	 * 5 公司代码，6 公司名称，7 业务名称，8 委托份额，9 委托金额，10 委托状态标识，11 委托状态说明
	 */
	public boolean respDXCPWTCX(DXCPWTCXMsg msg, int titleLen, int[] ids) {
		return fill(msg.resp_wCount, titleLen, ids, msg.Ywmc, msg.wtbh, msg.wtrq, msg.wtsj, msg.Cpdm, msg.Cpmc, msg.Gsdm, msg.Gsmc,
				msg.Ywmc, msg.wtfe, msg.Wtje, msg.Ztbz, msg.Ztbzsm);
	}

	/**
	 * 代销产品成交查询，整行按业务名称着色。字段：0 成交编号，1 委托编号，2 成交日期，3 成交时间，4 产品代码，
	 * 5 产品名称，6 公司代码，7 公司名称，8 业务名称，9 成交净值，10 成交份额，11 成交金额，12 成交状态标识，
	 * 13 成交状态说明
	 */
	public boolean respDXCPCJCX(DXCPCJCXMsg msg, int titleLen, int[] ids) {
		return fill(msg.resp_wCount, titleLen, ids, msg.Ywmc, msg.cjbh, msg.wtbh, msg.cjrq, msg.cjsj, msg.Cpdm, msg.Cpmc, msg.Gsdm,
				msg.Gsmc, msg.Ywmc, msg.Cpjz, msg.cjfe, msg.cjje, msg.Ztbz, msg.Ztbzsm);
	}

	/**
	 * 按字段号填表：fields[j] 是字段 j 的数组，映射到 ids 中的显示列。
	 * 
	 * @param rowColorNames
	 *            每行的业务名称，用于整行着色；为 null 时各列为默认颜色
	 */
	private boolean fill(int count, int titleLen, int[] ids, String[] rowColorNames, String[]... fields) {
		if (count <= 0) {
			return false;
		}
		String[][] txt = new String[count][titleLen];
		int[][] color = new int[count][titleLen];
		for (int i = 0; i < count; i++) {
			int rowColor = rowColorNames == null ? COLOR_NORMAL : getYWColor(cell(rowColorNames, i));
			for (int k = 0; k < titleLen; k++) {
				txt[i][k] = "";
				color[i][k] = rowColor;
			}
			for (int j = 0; j < fields.length; j++) {
				int index = Sys.getMappingIndex(j, ids);
				if (index != -1 && index < titleLen) {
					txt[i][index] = cell(fields[j], i);
				}
			}
		}
		rowItemTXT = txt;
		rowItemTXTColor = color;
		return true;
	}

	/** 数组不存在（旧版本应答）或不够长时为 "" */
	private static String cell(String[] values, int i) {
		if (values == null || i >= values.length || values[i] == null) {
			return "";
		}
		return values[i];
	}

	/** 业务名称的颜色：赎回为绿，认购、申购为红，其他为默认 */
	private static int getYWColor(String ywmc) {
		if (ywmc.contains("赎回")) {
			return COLOR_SELL;
		}
		if (ywmc.contains("认购") || ywmc.contains("申购")) {
			return COLOR_BUY;
		}
		return COLOR_NORMAL;
	}

	/** 周期代码的文字：0 每月，1 每周，2 每两周 */
	private static String[] cycleNames(int count, String[] cycles) {
		if (count <= 0) {
			return null;
		}
		String[] names = new String[count];
		for (int i = 0; i < count; i++) {
			String zq = cell(cycles, i).trim();
			if ("0".equals(zq)) {
				names[i] = "每月";
			} else if ("1".equals(zq)) {
				names[i] = "每周";
			} else if ("2".equals(zq)) {
				names[i] = "每两周";
			} else {
				names[i] = zq;
			}
		}
		return names;
	}

	/** 扣款（赎回）日的文字：每月为“n日”，每周、每两周为“周一”至“周五” */
	private static String[] dayNames(int count, String[] cycles, String[] days) {
		if (count <= 0) {
			return null;
		}
		String weekDays = "一二三四五";
		String[] names = new String[count];
		for (int i = 0; i < count; i++) {
			String zq = cell(cycles, i).trim();
			String day = cell(days, i).trim();
			names[i] = day;
			if ("0".equals(zq) && day.length() > 0) {
				names[i] = day + "日";
			} else if (("1".equals(zq) || "2".equals(zq)) && day.matches("[1-5]")) {
				names[i] = "周" + weekDays.charAt(Integer.parseInt(day) - 1);
			}
		}
		return names;
	}
}
