/*
 * Encodes a JYHGTFZCXMsg request as six strings and decodes a reply of exactly seven strings into
 * its single-valued resp_ fields. Both directions depend on a fixed field order, because
 * RequestCoder appends and ResponseDecoder reads sequentially.
 */
package com.fennovik.commons.mobileprotocol.ggt;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class JYHGTFZCXMsgCoder extends ANetMsgCoder {
	
	public JYHGTFZCXMsgCoder() {
		super();
	}

	/** (non-Javadoc)
	 * @see com.fennovik.commons.netformwork.ANetMsgCoder#getRequestBody(com.fennovik.commons.netformwork.ANetMsg)
	 */
	@Override
	protected byte[] getRequestBody(ANetMsg netMsg) {
		JYHGTFZCXMsg jyhmgtfzcxMsg = (JYHGTFZCXMsg)netMsg;
        RequestCoder reqCoder = new RequestCoder();
        // The order of these calls sets each parameter's position in the body; reordering them
        // changes what each slot carries.
        reqCoder.addString(jyhmgtfzcxMsg.req_sKHBSLX, false); 
        reqCoder.addString(jyhmgtfzcxMsg.req_sKHBS, false); 
        reqCoder.addString(jyhmgtfzcxMsg.req_sJYMM, false); 
        reqCoder.addString(jyhmgtfzcxMsg.req_sYYBDM, false);
        reqCoder.addString(jyhmgtfzcxMsg.req_sHBDM, false); 
        reqCoder.addString(jyhmgtfzcxMsg.req_sFZLX, false); 
		return reqCoder.getData();
	}

	/** (non-Javadoc)
	 * @see com.fennovik.commons.netformwork.ANetMsgCoder#decode(com.fennovik.commons.netformwork.ANetMsg)
	 */
	@Override
	public void decode(ANetMsg netMsg) {
		JYHGTFZCXMsg jyhmgtfzcxMsg = (JYHGTFZCXMsg)netMsg;
        ResponseDecoder respDecoder = new ResponseDecoder(netMsg.getReceiveData());
        // Only resp_sHBMC is read as a Unicode string; the other six use getString. The sequence
        // must match the reply layout, or every later field is misread.
        jyhmgtfzcxMsg.resp_sHBDM = respDecoder.getString();
        jyhmgtfzcxMsg.resp_sHBMC = respDecoder.getUnicodeString();
        jyhmgtfzcxMsg.resp_sZJZH = respDecoder.getString();
        jyhmgtfzcxMsg.resp_sFZLX = respDecoder.getString();
        jyhmgtfzcxMsg.resp_sWZFJE = respDecoder.getString();
        jyhmgtfzcxMsg.resp_sYZFJE = respDecoder.getString();
        jyhmgtfzcxMsg.resp_sYFZJE = respDecoder.getString();
	}

}
