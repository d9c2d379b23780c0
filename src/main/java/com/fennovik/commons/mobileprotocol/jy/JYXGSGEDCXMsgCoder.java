/*
 * Encodes JYXGSGEDCXMsg requests and decodes their replies. getRequestBody appends the nine req_
 * strings in declaration order, with no version checks. decode first reads a short record count
 * and allocates all twenty-one arrays at that size. It then reads each record field by field, so
 * the reply must hold count times twenty-one values after the count.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYXGSGEDCXMsgCoder extends ANetMsgCoder {
    
    @Override
    protected byte[] getRequestBody(final ANetMsg mbm) {
        // The cast fails with ClassCastException for any other message type.
        final JYXGSGEDCXMsg netMsg = (JYXGSGEDCXMsg) mbm;
        final RequestCoder requestCoder = new RequestCoder();
        requestCoder.addString(netMsg.req_sKHBSLX,           false);
        requestCoder.addString(netMsg.req_sKHBS,           false);
        requestCoder.addString(netMsg.req_sJYMM,           false);
        requestCoder.addString(netMsg.req_sYYBDM,          false);
        requestCoder.addString(netMsg.req_sJYSDM,          false);
        requestCoder.addString(netMsg.req_sGDDM,           false);
        requestCoder.addString(netMsg.req_sZQDM,           false);
        // The two paging values go last, after all identification fields.
        requestCoder.addString(netMsg.req_wCount,          false);
        requestCoder.addString(netMsg.req_wOffset,         false);
        return requestCoder.getData();
    }
    
    @Override
    public void decode(final ANetMsg mbm) {
        final JYXGSGEDCXMsg netMsg = (JYXGSGEDCXMsg) mbm;
        final ResponseDecoder decoder = new ResponseDecoder(netMsg.getReceiveData());
        // The count is read before anything else, and every later read depends on it matching the
        // records that follow.
        netMsg.resp_wCount = decoder.getShort();
        // On a zero or negative count nothing more is read, and the arrays keep whatever they held
        // before (null on a fresh message). Callers must check resp_wCount before indexing them.
        if(netMsg.resp_wCount>0) {
            // Every array gets the same length, which keeps index i aligned across all fields of
            // record i.
            netMsg.sXH          = new String[netMsg.resp_wCount];
            netMsg.sKHH         = new String[netMsg.resp_wCount];
            netMsg.sJGBM        = new String[netMsg.resp_wCount];
            netMsg.sJDBM        = new String[netMsg.resp_wCount];
            netMsg.sJYSDM       = new String[netMsg.resp_wCount];
            netMsg.wsJYSMC      = new String[netMsg.resp_wCount];
            netMsg.sGDDM        = new String[netMsg.resp_wCount];
            netMsg.sSZED        = new String[netMsg.resp_wCount];
            netMsg.wsBZ         = new String[netMsg.resp_wCount];
            netMsg.sZQDM        = new String[netMsg.resp_wCount];
            netMsg.sZQMC        = new String[netMsg.resp_wCount];
            netMsg.sZQLB        = new String[netMsg.resp_wCount];
            netMsg.wsZQLBSM     = new String[netMsg.resp_wCount];
            netMsg.sBZ          = new String[netMsg.resp_wCount];
            netMsg.wsBZSM       = new String[netMsg.resp_wCount];
            netMsg.sZQSL        = new String[netMsg.resp_wCount];
            netMsg.sDRMCWTSL    = new String[netMsg.resp_wCount];
            netMsg.sDZRQ        = new String[netMsg.resp_wCount];
            netMsg.sJCCL        = new String[netMsg.resp_wCount];
            netMsg.sRGRQ        = new String[netMsg.resp_wCount];
            netMsg.poststr      = new String[netMsg.resp_wCount];
            
            // Each record is read completely before the next begins. With resp_wCount = 2 the loop
            // reads 42 values after the count: record 0's twenty-one, then record 1's.
            for(int i = 0 ; i < netMsg.resp_wCount ; i++) {
                netMsg.sXH[i]           = decoder.getString();          // 序号
                netMsg.sKHH[i]          = decoder.getString();          // 客户号
                netMsg.sJGBM[i]         = decoder.getString();          // 机构编码
                netMsg.sJDBM[i]         = decoder.getString();          // 节点代码
                netMsg.sJYSDM[i]        = decoder.getString();          // 交易市场代码
                // Five of the twenty-one values per record use getUnicodeString and the rest use
                // getString. Swapping the method at any position would misalign every later read.
                netMsg.wsJYSMC[i]       = decoder.getUnicodeString();     // 交易市场名称
                netMsg.sGDDM[i]         = decoder.getString();          // 股东代码
                netMsg.sSZED[i]         = decoder.getString();          // 数值额度
                netMsg.wsBZ[i]          = decoder.getUnicodeString();     // 币种
                netMsg.sZQDM[i]         = decoder.getString();          // 证券代码
                netMsg.sZQMC[i]         = decoder.getUnicodeString();     // 证券名称
                netMsg.sZQLB[i]         = decoder.getString();          // 证券类别
                netMsg.wsZQLBSM[i]      = decoder.getUnicodeString();     // 证券类别说明
                netMsg.sBZ[i]           = decoder.getString();          // 币种
                netMsg.wsBZSM[i]        = decoder.getUnicodeString();     // 币种说明
                netMsg.sZQSL[i]         = decoder.getString();          // 证券数量
                netMsg.sDRMCWTSL[i]     = decoder.getString();          // 当日卖出委托数量
                netMsg.sDZRQ[i]         = decoder.getString();          // 到账日期
                netMsg.sJCCL[i]         = decoder.getString();          // 解冻持有证券(1表示持有,0表示不持有)
                netMsg.sRGRQ[i]         = decoder.getString();          // 认购日期
                netMsg.poststr[i]       = decoder.getString();          // 定位串
            }
            return;
        }
    }
}
