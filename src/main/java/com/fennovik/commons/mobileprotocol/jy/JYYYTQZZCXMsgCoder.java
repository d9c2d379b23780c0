/*
 * Encodes and decodes JYYYTQZZCXMsg. getRequestBody appends the eleven req_ strings in declaration
 * order, with no version checks. decode reads a short count and, when it is positive, allocates
 * sixteen arrays. It then reads sixteen values per record, four of them with getUnicodeString.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYYYTQZZCXMsgCoder extends ANetMsgCoder {
    
    @Override
    protected byte[] getRequestBody(ANetMsg mbm) {
        JYYYTQZZCXMsg netMsg = (JYYYTQZZCXMsg) mbm;
        RequestCoder requestCoder = new RequestCoder();
        requestCoder.addString(netMsg.req_sKHBSLX, false);
        requestCoder.addString(netMsg.req_sKHBS, false);
        requestCoder.addString(netMsg.req_sJYMM, false);
        requestCoder.addString(netMsg.req_sYYBDM, false);
        requestCoder.addString(netMsg.req_sKHH, false);
        requestCoder.addString(netMsg.req_sStkcode, false);
        requestCoder.addString(netMsg.req_sMarket, false);
        requestCoder.addString(netMsg.req_sSecuid, false);
        requestCoder.addString(netMsg.req_sBeginDate, false);
        requestCoder.addString(netMsg.req_sEndDate, false);
        // req_sYYBZ is the last request value, placed after the date range.
        requestCoder.addString(netMsg.req_sYYBZ, false);

        return requestCoder.getData();
    }

    @Override
    public void decode(ANetMsg mbm) {
        JYYYTQZZCXMsg netMsg = (JYYYTQZZCXMsg) mbm;
        // mbm and netMsg are the same object, so reading the receive data from either gives the
        // same bytes.
        ResponseDecoder decoder = new ResponseDecoder(mbm.getReceiveData());
        // The count comes first, and the loop below relies on it matching the number of records
        // that follow.
        netMsg.resp_wNum = decoder.getShort();
        netMsg.getCmdServerVersion();
        if(netMsg.resp_wNum > 0) {
        	netMsg.resp_sYYTJRQ_s = new String[netMsg.resp_wNum];
        	netMsg.resp_sYYZXRQ_s = new String[netMsg.resp_wNum];
        	netMsg.resp_sHYJYRQ_s = new String[netMsg.resp_wNum];
        	netMsg.resp_sHYKHDM_s = new String[netMsg.resp_wNum];
        	netMsg.resp_sGDDM_s = new String[netMsg.resp_wNum];
        	netMsg.resp_sHYJYXW_s = new String[netMsg.resp_wNum];
        	netMsg.resp_sJYSDM_s = new String[netMsg.resp_wNum];
        	netMsg.resp_sLSH_s = new String[netMsg.resp_wNum];
        	netMsg.resp_sZQDM_s = new String[netMsg.resp_wNum];
        	netMsg.resp_wsZQMC_s = new String[netMsg.resp_wNum];
        	netMsg.resp_sZZJE_s = new String[netMsg.resp_wNum];
        	netMsg.resp_sYYBZ_s = new String[netMsg.resp_wNum];
        	netMsg.resp_wsYYBZSM_s = new String[netMsg.resp_wNum];
        	netMsg.resp_wsJYSJC_s = new String[netMsg.resp_wNum];
        	netMsg.resp_sHYDQR_s = new String[netMsg.resp_wNum];
        	netMsg.resp_wsJYXWSM_s = new String[netMsg.resp_wNum];
        	
        }
        // The loop sits outside the allocation block but is still guarded: for a count of zero or
        // less, i < resp_wNum is false at once and no array is touched. With resp_wNum = 2 it
        // reads 32 values.
        for(int i=0;i<netMsg.resp_wNum;i++) {
        	netMsg.resp_sYYTJRQ_s[i] = decoder.getString();
        	netMsg.resp_sYYZXRQ_s[i] = decoder.getString();
        	netMsg.resp_sHYJYRQ_s[i] = decoder.getString();
        	netMsg.resp_sHYKHDM_s[i] = decoder.getString();
        	netMsg.resp_sGDDM_s[i] = decoder.getString();
        	netMsg.resp_sHYJYXW_s[i] = decoder.getString();
        	netMsg.resp_sJYSDM_s[i] = decoder.getString();
        	netMsg.resp_sLSH_s[i] = decoder.getString();
        	netMsg.resp_sZQDM_s[i] = decoder.getString();
        	// Positions 10, 13, 14 and 16 of each record use getUnicodeString and the rest use
        	// getString. This sequence must match the reply exactly, or every later value shifts.
        	netMsg.resp_wsZQMC_s[i] = decoder.getUnicodeString();
        	netMsg.resp_sZZJE_s[i] = decoder.getString();
        	netMsg.resp_sYYBZ_s[i] = decoder.getString();
        	netMsg.resp_wsYYBZSM_s[i] = decoder.getUnicodeString();
        	netMsg.resp_wsJYSJC_s[i] = decoder.getUnicodeString();
        	netMsg.resp_sHYDQR_s[i] = decoder.getString();
        	netMsg.resp_wsJYXWSM_s[i] = decoder.getUnicodeString();
        }
    }
    
}
