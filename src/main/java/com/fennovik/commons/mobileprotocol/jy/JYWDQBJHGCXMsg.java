package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ConnectionInfo;
import com.fennovik.commons.netformwork.EMsgLevel;
import com.fennovik.commons.netformwork.INetMsgOwner;
import com.fennovik.commons.netformwork.timer.NetTimer;

/**
 * Request and response fields for JY_WDQBJHGCX. The coder, not this declaration order, fixes the
 * wire layout, and later field groups exist only at higher command versions.
 */
public class JYWDQBJHGCXMsg extends ANetMsg{

	public static final short JY_WDQBJHGCX =3923 ;			//委托清补交回购查询,委托清补交回购查询
	
	//=====================请求字段:P065=====================//	
	public String req_sKHBSLX;//	客户标识类型
	public String req_sKHBS;//	客户标识
	public String req_sJYMM;//	交易密码
	
	public String req_sYYBDM;//	营业部代码
	public String req_sKHH;//	客户号
	public String req_sCPDM;//	产品代码
	public String req_sMarket;//	交易市场代码
	
	public String req_sSecuid;//	股东号
	public String req_sDateType;//	日期类型
	public String req_sBeginDate;//	开始日期
	public String req_sEndDate;//	结束日期 
	
	public String req_sQryType;//	合同状态
	
	/**
	 * This field and the two after it are sent only when the command version is at least 4.
	 */
	public String req_type;// 类型
	public String req_prodcode;// 产品状态
	public String req_matchcode;	// 成交编号
	
	//=====================返回字段:P065=====================//	
	public short resp_wCount;//L	数据个数
	public String[] resp_sJYSDM_s;//	交易市场代码
	public String[] resp_wsJYSMC_s;//	交易市场名称
	public String[] resp_sOrgId_s;//	组织机构代码
	public String[] resp_sBrhId_s;//	分支结构代码
	public String[] resp_sCustId_s;//	客户代码
	public String[] resp_sFundId_s;//	资金账号
	public String[] resp_sSecuId_s;//	证券账号
	public String[] resp_sCPDM_s;//	产品代码
	public String[] resp_wsCPMC_s;//	产品名称
	public String[] resp_sLastrate_s;//	原购回利率
	public String[] resp_sCallrate_s;//	实际购回利率
	public String[] resp_sLastraten_s;//	原净资本系数
	public String[] resp_sCallraten_s;//	现净资本系数
	public String[] resp_sMatchqty_s;//	成交数量
	public String[] resp_sMatchamt_s;//	成交金额
	public String[] resp_sOrderdate_s;//	委托日期
	public String[] resp_sMatchdate_s;//	成交日期
	public String[] resp_sMatchcode_s;//	成交编号
	public String[] resp_sAutoBuyFlag_s;//	协议回购提前购回标志
    public String[] resp_wsAutoBuyFlag_s;//	协议回购提前购回标志说明
    public String[] resp_sBrkcontflag_s;//	强制购回标志
    public String[] resp_wsBrkcontflag_s;//	强制购回标志说明
	/**用来存放折算比例*/
    public String[] resp_wsZTCL_s;
    /**是否允许延长回购说明 */
    public String[] resp_sHYJYXWBZ_s;
    /**
     * Paired with resp_sHYJYXWBZ_s and read from version 1. It is decoded before resp_wsZTCL_s
     * even though it is declared after it.
     */
    public String[] resp_wsHYJYXWSM_s;
    /** 证券转托管日期*/
    public String[] resp_sZQZZRQ_s;
    /**
     * The eight fields from here on are read only from version 4 and stay null at lower versions.
     */
    public String[] resp_matchdate_s;// 融券合同签订日期
    public String[] resp_remainqty_s;// 需清补数量
    public String[] resp_backqty_s;// 可购回数量
    public String[] resp_backqty_real_s;// 委托购回数量
    public String[] resp_remainamt_s;// 需清补金额
    public String[] resp_fundint_calc_s;// 应付利息
    public String[] resp_contqty_s;// 已清补回数量
    public String[] resp_prodcode_s;// 产品代码
	/*类的基本构造函数*/
	public JYWDQBJHGCXMsg(INetMsgOwner aNetMsgOwner, NetTimer aNetTimer, ConnectionInfo conInfo,
			EMsgLevel eMsgLevel, String title, int version) {
		// The caller's version is stored on the message and decides which optional request and
		// response fields the coder handles.
		super(aNetMsgOwner, aNetTimer, conInfo, eMsgLevel, title, (short) 2,
				JY_WDQBJHGCX, version, false, true);
	}
}
