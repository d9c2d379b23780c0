package com.fennovik.androidpad.handle.jj;

import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jj.JJGSXXMsg;

/**
 * 基金公司信息：保存最近一次基金公司信息查询(JJGSXX)应答中的基金公司列表和开户前的风险提示。
 */
public class JJCompanyInfo {

	private static JJCompanyInfo instance = new JJCompanyInfo();

	public short resp_wCount = 0;			// 记录数
	public String[] resp_jjgsdm_s = null;	// 基金公司代码
	public String[] resp_jjgsmc_s = null;	// 基金公司名称
	public String[] resp_jjzh_s = null;		// 基金账号, 空为未开户
	public String resp_fxts = "";			// 风险提示

	private JJCompanyInfo() {
	}

	public static JJCompanyInfo getInstance() {
		return instance;
	}

	/**
	 * 保存基金公司信息应答。
	 * 
	 * @return true 应答带有风险提示，调用处应先显示它；false 没有风险提示
	 */
	public boolean responseGSXX(JJGSXXMsg msg) {
		if (msg == null) {
			return false;
		}
		// The coder fills the arrays only for a positive count, so a reply without records clears
		// the list instead of keeping the arrays of an earlier reply.
		resp_wCount = msg.resp_wCount > 0 ? msg.resp_wCount : 0;
		if (resp_wCount > 0) {
			resp_jjgsdm_s = msg.resp_jjgsdm_s;
			resp_jjgsmc_s = msg.resp_jjgsmc_s;
			resp_jjzh_s = msg.resp_jjzh_s;
		} else {
			resp_jjgsdm_s = null;
			resp_jjgsmc_s = null;
			resp_jjzh_s = null;
		}
		resp_fxts = msg.resp_fxts == null ? "" : msg.resp_fxts;
		return !StringUtils.isEmpty(resp_fxts);
	}
}
