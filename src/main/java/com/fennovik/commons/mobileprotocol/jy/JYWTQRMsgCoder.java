/*
 * Turns a JYWTQRMsg into a request body and fills its reply fields back in. getRequestBody appends
 * eleven base strings in a fixed order. It then appends each versioned group cumulatively, for as
 * long as getCmdVersion reaches that group's threshold. decode reads four values in sequence from
 * the received bytes, and that reply layout does not change with the version.
 */
package com.fennovik.commons.mobileprotocol.jy;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYWTQRMsgCoder extends ANetMsgCoder {

    @Override
    protected byte[] getRequestBody(final ANetMsg mbm) {
        // The cast throws ClassCastException if this coder is handed any other message type.
        final JYWTQRMsg netMsg = (JYWTQRMsg) mbm;
        final RequestCoder requestCoder = new RequestCoder();
        // Values carry no names here, only positions, and the order differs from the field
        // declarations: market code comes first and req_khh last among the base eleven. Reordering
        // these lines changes the message.
        requestCoder.addString(netMsg.req_sJYSDM,          false);
        requestCoder.addString(netMsg.req_sGDDM,           false);
        requestCoder.addString(netMsg.req_sJYMM,           false);
        requestCoder.addString(netMsg.req_sMMLB,           false);
        requestCoder.addString(netMsg.req_sZQDM,           false);
        requestCoder.addString(netMsg.req_sWTGS,           false);
        requestCoder.addString(netMsg.req_sWTJG,           false);
        requestCoder.addString(netMsg.req_sBZXX,           false);
        requestCoder.addString(netMsg.req_sWLDZ,           false);
        requestCoder.addString(netMsg.req_sYYBDM,          false);
        requestCoder.addString(netMsg.req_khh,             false);
        // The version checks add up rather than exclude each other. Version 0 sends the base 11
        // strings, version 3 sends 11 + 2 + 1 + 1 = 15, and version 8 sends all 26.
        if(netMsg.getCmdVersion() >= 1) {
        requestCoder.addString(netMsg.req_sDSJYXW, false);
        requestCoder.addString(netMsg.req_sYDH, false);
        }
        if(netMsg.getCmdVersion() >= 2) {
        requestCoder.addString(netMsg.req_sEndDate, false);
        }
        if(netMsg.getCmdVersion() >= 3) {
        requestCoder.addString(netMsg.req_sGPSCDM, false);
        }
        if(netMsg.getCmdVersion() >= 4) {
        requestCoder.addString(netMsg.req_sDFZJZH, false);
        requestCoder.addString(netMsg.req_sDFJYMM, false);
        requestCoder.addString(netMsg.req_sDFGDDM, false);
        requestCoder.addString(netMsg.req_sDFKHH, false);
        requestCoder.addString(netMsg.req_sDFYYBDM, false);
            
        }
        // 可做委托
        if(netMsg.getCmdVersion() >= 5) {
            requestCoder.addString(netMsg.req_sKSRQ, false);
            requestCoder.addString(netMsg.req_sYWLX, false);
            requestCoder.addString(netMsg.req_sHYBH, false);
        }
        if(netMsg.getCmdVersion() >= 6){
            // 报价申报字段
            requestCoder.addString(netMsg.req_sBJSSB, false);
        }
        // 产品编号
        if (netMsg.getCmdVersion() >= 7) {
            requestCoder.addString(netMsg.req_prodcode, false);
        }
        // 可做约定式待购
        if (netMsg.getCmdVersion() >= 8) {
            requestCoder.addString(netMsg.req_sDDYXSJLX, false);
        }
        // getData runs after every append, so the body holds exactly the strings added above, in
        // that order.
        return requestCoder.getData();
    }

    @Override
    public void decode(final ANetMsg mbm) {
        final JYWTQRMsg netMsg = (JYWTQRMsg) mbm;
        // The decoder reads sequentially from the start of the received data, so these four reads
        // must keep this order.
        final ResponseDecoder decoder = new ResponseDecoder(netMsg.getReceiveData());
        netMsg.resp_sHTXH = decoder.getString();
        netMsg.resp_sKYZJ = decoder.getString();
        netMsg.resp_sKYGF = decoder.getString();
        // Only the last reply value uses getUnicodeString rather than getString; the read method
        // has to match how the reply encodes that position.
        netMsg.resp_sXX = decoder.getUnicodeString();
        return;
    }

}
