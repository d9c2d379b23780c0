/*
 * Serializes a login request in a fixed field order and parses the reply back into DLRZMsg. Both
 * directions gate fields by version: the request uses getCmdVersion and the reply uses
 * getCmdServerVersion. The decoder must read fields in exactly the order the server wrote them,
 * because each getter advances through the same buffer.
 */
package com.fennovik.commons.mobileprotocol.dl;

import com.fennovik.commons.log.Logger;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class DLRZMsgCoder extends ANetMsgCoder {

    @Override
    protected byte[] getRequestBody(ANetMsg aNetMsg) {
        DLRZMsg msg = (DLRZMsg) aNetMsg;

        // Records the login user id as the sender before the body is built; decode later replaces
        // it with the id the server returns.
        msg.setSendUserId(msg.req_qwUserId);

        RequestCoder reqCoder = new RequestCoder();
        // The unconditional part is one buffer, one 64-bit id and eleven strings, thirteen entries
        // in this order.
        reqCoder.addBuffer(msg.req_sJMMS);
        reqCoder.addLong64(msg.req_qwUserId);
        reqCoder.addString(msg.req_sMobilePhone, false);
        reqCoder.addString(msg.req_sDLMC, false);
        reqCoder.addString(msg.req_sDLFS, false);
        reqCoder.addString(msg.req_sDLMM, false);
        reqCoder.addString(msg.req_sKHDBB, false);
        // The brand is the only login string encoded with the second argument set to true.
        reqCoder.addString(msg.req_sCSPP, true);
        reqCoder.addString(msg.req_sZDLX, false);
        reqCoder.addString(msg.req_sRJID, false);
        reqCoder.addString(msg.req_sRJLX, false);
        reqCoder.addString(msg.req_sCSDM, false);
        reqCoder.addString(msg.req_sIMEI, false);
        int cmdVersion = msg.getCmdVersion();
        // Version gates add fields cumulatively. Version 7 sends the 13 base entries plus IMSI,
        // ZJZH and both flow fields, 17 in all, and version 11 adds the equipment info as an 18th.
        if (cmdVersion >= 5) {
            reqCoder.addString(msg.req_sIMSI, false);
            reqCoder.addString(msg.req_sZJZH, false);
        }
        if (cmdVersion >= 6) {
            reqCoder.addString(msg.req_sAddedFlows, false);
            reqCoder.addString(msg.req_sFlowsDateTime, false);
        }
        
        // 增加设备信息字段
        if (cmdVersion >= 11) {
            reqCoder.addString(msg.req_sEquipInfo, false);
        }
        
        return reqCoder.getData();
    }

    @Override
    public void decode(ANetMsg aNetMsg) {
        DLRZMsg msg = (DLRZMsg) aNetMsg;

        ResponseDecoder r = new ResponseDecoder(aNetMsg.getReceiveData());

        msg.resp_qwUserID = r.getLong();
        msg.setSendUserId(msg.resp_qwUserID);
        msg.resp_dwSessionId = r.getInt();
        msg.resp_nDate = r.getInt();
        msg.resp_nTime = r.getInt();
        msg.resp_bHoliday = r.getByte();
        msg.resp_bJR = r.getByte();
        msg.resp_sZXKHDBB = r.getString();
        msg.resp_sXZDZ = r.getString();
        msg.resp_sGXSM = r.getUnicodeString();
        msg.resp_sRJMC = r.getUnicodeString();
        msg.resp_sPZXX = r.getString();
        
        // Reply gating follows the server's version. For example, version 4 reads user level,
        // notice and the two version-4 strings, then skips the version-5 authentication block.
        int cmdVersion = msg.getCmdServerVersion();
        if (cmdVersion >= 2) { 
            msg.resp_userLevel = r.getString();
        }
        if (cmdVersion >= 3) { 
            msg.resp_sGG = r.getUnicodeString();
        }
        if (cmdVersion >= 4) {
            msg.resp_sUserInfo = r.getString();
            msg.resp_sSJCGInfo = r.getUnicodeString();
        }
        
        if (cmdVersion >= 5) { 
            msg.resp_sAuthType = r.getString();
            msg.resp_sAuthTime = r.getString();
            msg.resp_wapurl = r.getString();
            msg.resp_smsOrder = r.getString();
            msg.resp_smsPort = r.getString();
            msg.resp_smsOperators = r.getUnicodeString();
            msg.resp_sAuthPageHint = r.getUnicodeString();
            msg.resp_sysConfig = r.getUnicodeString();
            msg.resp_sIMEI = r.getString();
        }
        
        // The service list comes after all the version 2 to 5 scalars in the stream, even though
        // it needs only version 1. A negative count makes the array allocation throw
        // NegativeArraySizeException.
        if (cmdVersion >= 1) {
            short num = r.getShort();
            msg.resp_wCount = num;
            msg.resp_sFWLX_s = new String[num];
            msg.resp_sFWDZ_s = new String[num];
            msg.resp_sFWDK_s = new String[num];
            msg.resp_sCSDM_s = new String[num];
            msg.resp_sCSMC_s = new String[num];
            for (int i = 0; i < num; i++) {
                msg.resp_sFWLX_s[i] = r.getString();
                msg.resp_sFWDZ_s[i] = r.getString();
                msg.resp_sFWDK_s[i] = r.getString();
                msg.resp_sCSDM_s[i] = r.getString();
                msg.resp_sCSMC_s[i] = r.getUnicodeString();
            }
        }
        // The operation list follows the service list, so moving either block would shift every
        // later read.
        if (cmdVersion >= 4) {
            msg.resp_wZHCZCount = r.getShort();
            msg.resp_ZHCZDM_s = new String[msg.resp_wZHCZCount];
            msg.resp_ZHCZMC_s = new String[msg.resp_wZHCZCount];
            
            for (int i = 0; i < msg.resp_wZHCZCount; i++) {
                msg.resp_ZHCZDM_s[i] = r.getString();
                msg.resp_ZHCZMC_s[i] = r.getUnicodeString();
            }
        }
        if (cmdVersion >= 6) {
            msg.resp_sOverFlowHint = r.getUnicodeString();
        }
        if (cmdVersion >= 7) {
            msg.resp_nGroupCount = r.getString();
            msg.resp_nDateTimeVersion = r.getString();
        }
        if (cmdVersion >= 8) {
        	msg.resp_sKdsId = r.getString();
        }
        if (cmdVersion >= 9) {
        	msg.resp_sYJZZLX = r.getString();
        }
        
        byte[] mByte = new byte[]{0x61,0x00,0x60,0x4F,0x7D,0x59};
        ResponseDecoder rrr=new ResponseDecoder(mByte);
        String cp=rrr.getString();
        Logger.getLogger().e(":::::::test:::::", String.format("%s, %s",cp, new String(mByte)));
        
        // The fund account is the final field and requires version 10.
        if (cmdVersion >= 10) {
            msg.resp_sZjZH = r.getString();
        }
    }
}
