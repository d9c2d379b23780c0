/*
 * Builds the request body for an HQFSZHMsg and fills that same message's resp_ fields from the
 * server's reply. getRequestBody writes market, code, date, frequency and time in that order.
 * decode reads the reply strictly in wire order, so every read relies on all earlier reads having
 * consumed the right number of bytes. Each repeated section starts with a short count that sizes
 * its arrays, and the message's server version decides which per-row and trailing fields are
 * present.
 */
package com.fennovik.commons.mobileprotocol.hq;

import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.ANetMsgCoder;
import com.fennovik.commons.netformwork.coder.RequestCoder;
import com.fennovik.commons.netformwork.coder.ResponseDecoder;

public class HQFSZHMsgCoder extends ANetMsgCoder {
 
	@Override
	protected byte[] getRequestBody(ANetMsg msg) {
		HQFSZHMsg _msg = (HQFSZHMsg)msg;
		RequestCoder reqCoder = new RequestCoder();
		// Uses the per-message wMarketID captured at construction rather than the static
		// req_wMarketID, so a later request that rewrites the static field does not change this
		// body.
		reqCoder.addShort(_msg.wMarketID);
		// Writes the code into a fixed 9-byte field; the date is written before the frequency,
		// which differs from the order of the field declarations.
		reqCoder.addString(_msg.req_pszCode, 9);
		reqCoder.addInt32(_msg.req_nDate);
		reqCoder.addShort(_msg.req_bFreq);
		reqCoder.addInt32(_msg.req_nTime);
		return reqCoder.getData();
	}
	
	@Override
	public void decode(ANetMsg msg) {
		HQFSZHMsg _msg = (HQFSZHMsg)msg;
		// Read once and compared as cumulative thresholds below: 3 or more adds two ints to each
		// minute row, 2 or more adds eight trailing ints, 4 or more adds a trailing string, and 6
		// or more adds two trailing bytes.
		int version = _msg.getCmdServerVersion();
		ResponseDecoder r = new ResponseDecoder(msg.getReceiveData());
        _msg.resp_wMarketID = r.getShort();
        _msg.resp_wType = r.getShort();
        _msg.resp_pszCode = r.getString(9);
        _msg.resp_pszName = r.getUnicodeString(26);
        _msg.resp_dwDate = r.getInt();
        _msg.resp_wCYDZS = r.getShort();
        _msg.resp_nZrsp = r.getInt();
        _msg.resp_nJrkp = r.getInt();
        _msg.resp_nZgcj = r.getInt();
        _msg.resp_nZdcj = r.getInt();
        _msg.resp_nZjcj = r.getInt();
        _msg.resp_nMaxVol = r.getInt();
        _msg.resp_nHsj = r.getInt();
        _msg.resp_nZd = r.getInt();
        _msg.resp_nZdf = r.getInt();
        _msg.resp_nZf = r.getInt();
        _msg.resp_nCjss = r.getInt();
        _msg.resp_nCjje = r.getInt();
        _msg.resp_wZjs = r.getShort();
        _msg.resp_wDjs = r.getShort();
        _msg.resp_sBKCode = r.getString();
        _msg.resp_wsBKName = r.getUnicodeString();
        _msg.resp_nBKZF = r.getInt();
        _msg.resp_nWb = r.getInt();
        _msg.resp_nWc = r.getInt();
        _msg.resp_nLb =r.getInt();
        _msg.resp_nBuyp = r.getInt();
        _msg.resp_nSelp = r.getInt();
        _msg.resp_nLimUp = r.getInt();
        _msg.resp_nLimDown = r.getInt();
        _msg.resp_sLinkFlag = r.getString();
        _msg.resp_bSuspended = r.getByte();
        _msg.resp_wMMFADataCount = r.getShort();
        // Arrays are allocated only for a positive count; with zero or a negative count the loop
        // runs no times and the array fields keep whatever they held before, which is null on a
        // fresh message.
        if(_msg.resp_wMMFADataCount>0){
        	_msg.resp_nBjg_s = new int[_msg.resp_wMMFADataCount];
        	_msg.resp_nBsl_s = new int[_msg.resp_wMMFADataCount];
        	_msg.resp_nSjg_s = new int[_msg.resp_wMMFADataCount];
        	_msg.resp_nSsl_s = new int[_msg.resp_wMMFADataCount];
        }
        // Each row reads four ints interleaved (buy price, buy volume, sell price, sell volume),
        // so a count of 2 consumes 32 bytes after the count.
        for(int index = 0;index<_msg.resp_wMMFADataCount;index++)
        {
		    _msg.resp_nBjg_s[index] = r.getInt();
		    _msg.resp_nBsl_s[index] = r.getInt();
		    _msg.resp_nSjg_s[index] = r.getInt();
		    _msg.resp_nSsl_s[index] = r.getInt();
		}
        _msg.resp_wZSDataCount = r.getShort();
        if(_msg.resp_wZSDataCount>0){
			_msg.resp_sZSPszCode_s = new String[_msg.resp_wZSDataCount];
			_msg.resp_wsZSPszName_s = new String[_msg.resp_wZSDataCount];
            _msg.resp_nZSXj_s = new int[_msg.resp_wZSDataCount];           
            _msg.resp_nZSZdf_s = new int[_msg.resp_wZSDataCount];        
            _msg.resp_nZSZrsp_s = new int[_msg.resp_wZSDataCount];  		    
        }
        // Each index row holds two strings before its three ints, so its byte length varies with
        // the string contents.
        for(int index = 0;index<_msg.resp_wZSDataCount;index++){
		   _msg.resp_sZSPszCode_s[index] = r.getString();
           _msg.resp_wsZSPszName_s[index] = r.getUnicodeString();
		   _msg.resp_nZSXj_s[index] = r.getInt();
		   _msg.resp_nZSZdf_s[index] = r.getInt();
		   _msg.resp_nZSZrsp_s[index] = r.getInt();
		}
		_msg.resp_wFBDataCount= r.getShort();
		if(_msg.resp_wFBDataCount>0){
			_msg.resp_dwFBTime_s = new int[_msg.resp_wFBDataCount];
			_msg.resp_bFBCjlb_s = new byte[_msg.resp_wFBDataCount];
			_msg.resp_nFBZjcj_s = new int[_msg.resp_wFBDataCount];
			_msg.resp_nFBCjss_s = new int[_msg.resp_wFBDataCount];
		}
		// Each tick row is an int time, a one-byte category and two ints, which is 13 bytes; 10
		// rows consume 130 bytes.
		for(int index = 0;index<_msg.resp_wFBDataCount;index++){
			_msg.resp_dwFBTime_s[index] = r.getInt();
			_msg.resp_bFBCjlb_s[index] = r.getByte();
			_msg.resp_nFBZjcj_s[index] = r.getInt();
			_msg.resp_nFBCjss_s[index] = r.getInt();
		}
		//先返回长度，再返回明细
		_msg.resp_wFSDataCount = r.getShort();
		if(_msg.resp_wFSDataCount>0){
			_msg.resp_nTime_s = new  int[_msg.resp_wFSDataCount];
			_msg.resp_nZjcj_s = new  int[_msg.resp_wFSDataCount];
			_msg.resp_nZdf_s = new  int[_msg.resp_wFSDataCount];
			_msg.resp_nCjss_s = new  int[_msg.resp_wFSDataCount];
			_msg.resp_nCjje_s = new  int[_msg.resp_wFSDataCount];
			_msg.resp_nCjjj_s = new  int[_msg.resp_wFSDataCount];
			_msg.resp_sXxgg_s = new  String[_msg.resp_wFSDataCount];
			_msg.resp_nCcl_s = new  int[_msg.resp_wFSDataCount];
			_msg.resp_nLb_s = new  int[_msg.resp_wFSDataCount];
			// Allocation uses the same version check as the reads in the loop, so on versions
			// below 3 resp_zNum and resp_dNum are not assigned here.
			if(version>=3){
				_msg.resp_zNum = new  int[_msg.resp_wFSDataCount];
				_msg.resp_dNum = new  int[_msg.resp_wFSDataCount];
			}
		}
		// The per-row order must stay exactly as listed; the unicode string in the middle of each
		// row means rows have no fixed size.
		for(int index = 0; index < _msg.resp_wFSDataCount; index++){
			_msg.resp_nTime_s[index] = r.getInt();
			_msg.resp_nZjcj_s[index] = r.getInt();
			_msg.resp_nZdf_s[index] = r.getInt();
			_msg.resp_nCjss_s[index] = r.getInt();
			_msg.resp_nCjje_s[index] = r.getInt();
			_msg.resp_nCjjj_s[index] = r.getInt();
			_msg.resp_sXxgg_s[index] = r.getUnicodeString();
			_msg.resp_nCcl_s[index] = r.getInt();
			_msg.resp_nLb_s[index] = r.getInt();
			if(version>=3){
				_msg.resp_zNum[index] = r.getInt();
				_msg.resp_dNum[index] = r.getInt();
			}
		}

        // These nine fundamentals ints are read for every version, before any version-gated field.
        _msg.resp_nSY = r.getInt();
        _msg.resp_nSYKC = r.getInt();
        _msg.resp_nJZC = r.getInt();
        _msg.resp_nJZCSYL = r.getInt();

        _msg.resp_nZBGJJ = r.getInt();

        _msg.resp_nWFPLY = r.getInt();
        _msg.resp_nXJLL = r.getInt();
        _msg.resp_nJLY = r.getInt();
        _msg.resp_nGDQY = r.getInt();
        // The gates are checked in ascending order, so version 6 reads the eight ints, then the
        // string, then the two bytes.
        if(version>=2){
	        _msg.resp_nXL = r.getInt();
	        _msg.resp_nZSZ = r.getInt();
	        _msg.resp_nJJ = r.getInt();
	        _msg.resp_nJQJJ = r.getInt();
	        _msg.resp_nPP = r.getInt();
	        _msg.resp_nHSL = r.getInt();
	        _msg.resp_nSYL = r.getInt();
	        _msg.resp_nLTP = r.getInt();
        }
        if(version>=4){
        	_msg.resp_nsZZZQValPrice_s = r.getString();
        }
        if(version>=6){
        	_msg.resp_nbRZBD = r.getByte();
        	_msg.resp_nbRQBD = r.getByte();
        }
        
	}
}
