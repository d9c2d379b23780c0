/*
 * Registers message classes with the manager returned by NetMsgCoderMgr.getInstance(), pairing
 * each class with a coder object so the manager holds one entry per putCoder call made here. The
 * classes come from the dl, hq, jy, jj, xx, xt, iact, ping, zrt and ggt packages, plus DICTNOMsg
 * from this package. Control runs through a single static method, init, which fetches the manager
 * once and then makes a flat series of putCoder calls. Each call takes a message Class literal as
 * the key and a coder constructed on that same line as the value. This class keeps no state; the
 * only state involved is whatever the manager stores. These pairs reach the manager only when init
 * is called, and nothing here reads back what was stored.
 */
package com.fennovik.commons.mobileprotocol;

import com.fennovik.commons.mobileprotocol.dl.DLRZMsg;
import com.fennovik.commons.mobileprotocol.dl.DLRZMsgCoder;
import com.fennovik.commons.mobileprotocol.dl.DLRZZXTBMsg;
import com.fennovik.commons.mobileprotocol.dl.DLRZZXTBMsgCoder;
import com.fennovik.commons.mobileprotocol.dl.DLSFRZMsg;
import com.fennovik.commons.mobileprotocol.dl.DLSFRZMsgCoder;
import com.fennovik.commons.mobileprotocol.dl.DLSMSZCMsg;
import com.fennovik.commons.mobileprotocol.dl.DLSMSZCMsgCoder;
import com.fennovik.commons.mobileprotocol.dl.DLZCMsg;
import com.fennovik.commons.mobileprotocol.dl.DLZCMsgCoder;
import com.fennovik.commons.mobileprotocol.dl.DLZCUserCheckMsg;
import com.fennovik.commons.mobileprotocol.dl.DLZCUserCheckMsgCoder;
import com.fennovik.commons.mobileprotocol.dl.DLZJZHBDMsg;
import com.fennovik.commons.mobileprotocol.dl.DLZJZHBDMsgCoder;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTBDZQCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTBDZQCXMsgCoder;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTDZDCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTDZDCXMsgCoder;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTFZCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTFZCXMsgCoder;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTHVCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTHVCXMsgCoder;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJCCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJCCXMsgCoder;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJGDCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJGDCXMsgCoder;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJYRLCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJYRLCXMsgCoder;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJYZTCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTJYZTCXMsgCoder;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTKHXYCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTKHXYCXMsgCoder;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTTPSBMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTTPSBMsgCoder;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTTZXXWJCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTTZXXWJCXMsgCoder;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTWJSMXCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTWJSMXCXMsgCoder;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTXWSBMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTXWSBMsgCoder;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZJZCCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZJZCCXMsgCoder;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZQDJYWXXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZQDJYWXXMsgCoder;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZQZHFJSCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYHGTZQZHFJSCXMsgCoder;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHFXCPDTMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHFXCPDTMsgCoder;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHFXCPJGCXMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHFXCPJGCXMsgCoder;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHHQFXCPSTMsg;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHHQFXCPSTMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQBKMsg;
import com.fennovik.commons.mobileprotocol.hq.HQBKMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQDATAMsg;
import com.fennovik.commons.mobileprotocol.hq.HQDATAMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQDZMsg;
import com.fennovik.commons.mobileprotocol.hq.HQDZMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQFBMsg;
import com.fennovik.commons.mobileprotocol.hq.HQFBMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQFJBMsg;
import com.fennovik.commons.mobileprotocol.hq.HQFJBMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQFSMsg;
import com.fennovik.commons.mobileprotocol.hq.HQFSMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQFSZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQFSZHMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQKXMsg;
import com.fennovik.commons.mobileprotocol.hq.HQKXMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQKXZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQKXZHMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQLINKMsg;
import com.fennovik.commons.mobileprotocol.hq.HQLINKMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQNewCodeListMsg;
import com.fennovik.commons.mobileprotocol.hq.HQNewCodeListMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQPXMsg;
import com.fennovik.commons.mobileprotocol.hq.HQPXMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQPYMsg;
import com.fennovik.commons.mobileprotocol.hq.HQPYMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQQHFBMsg;
import com.fennovik.commons.mobileprotocol.hq.HQQHFBMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQQHFSZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQQHFSZHMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQQHKXZHMsg;
import com.fennovik.commons.mobileprotocol.hq.HQQHKXZHMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQQHPXMsg;
import com.fennovik.commons.mobileprotocol.hq.HQQHPXMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQZHPMMsg;
import com.fennovik.commons.mobileprotocol.hq.HQZHPMMsgCoder;
import com.fennovik.commons.mobileprotocol.hq.HQZXMsg;
import com.fennovik.commons.mobileprotocol.hq.HQZXMsgCoder;
import com.fennovik.commons.mobileprotocol.iact.IACTAgentDataMsg;
import com.fennovik.commons.mobileprotocol.iact.IACTAgentDataMsgCoder;
import com.fennovik.commons.mobileprotocol.iact.IACTLoginMsg;
import com.fennovik.commons.mobileprotocol.iact.IACTLoginMsgCoder;
import com.fennovik.commons.mobileprotocol.iact.IACTLoginOutMsg;
import com.fennovik.commons.mobileprotocol.iact.IACTLoginOutMsgCoder;
import com.fennovik.commons.mobileprotocol.iact.IACTSendMsg;
import com.fennovik.commons.mobileprotocol.iact.IACTSendMsgCoder;
import com.fennovik.commons.mobileprotocol.iact.IACTShortcutDataMsg;
import com.fennovik.commons.mobileprotocol.iact.IACTShortcutDataMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJCJCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJCJCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJCXYWMsg;
import com.fennovik.commons.mobileprotocol.jj.JJCXYWMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJDQLCCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDQLCCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJDSCDMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDSCDMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJDSCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDSCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJDSXDMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDSXDMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJDTCDMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDTCDMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJDTCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDTCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJDTXDMsg;
import com.fennovik.commons.mobileprotocol.jj.JJDTXDMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJETFCDMsg;
import com.fennovik.commons.mobileprotocol.jj.JJETFCDMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJETFCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJETFCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJETFSQMsg;
import com.fennovik.commons.mobileprotocol.jj.JJETFSQMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJFECXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFECXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJFHSZMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFHSZMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJFXCPSTCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFXCPSTCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJFXCPSTJMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFXCPSTJMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJFXCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJFXCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJGSXXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJGSXXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJHQCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJHQCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJJYZHCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJJYZHCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJKHZLCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJKHZLCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJLOFYWMsg;
import com.fennovik.commons.mobileprotocol.jj.JJLOFYWMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJLSCJCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJLSCJCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJLSWTCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJLSWTCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJMMXXCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJMMXXCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJSGYWMsg;
import com.fennovik.commons.mobileprotocol.jj.JJSGYWMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJSHYWMsg;
import com.fennovik.commons.mobileprotocol.jj.JJSHYWMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJUPDATERISKLEVELMsg;
import com.fennovik.commons.mobileprotocol.jj.JJUPDATERISKLEVELMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJWTCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJWTCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJXJBQYHTNRMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJBQYHTNRMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQSCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQSCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQYQKCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJBXYQYQKCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJXJLCPCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJLCPCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJXJLCPPZXXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJLCPPZXXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJXJLCPSQMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXJLCPSQMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJXYCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXYCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJXYWHMsg;
import com.fennovik.commons.mobileprotocol.jj.JJXYWHMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJYDGHHYCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYDGHHYCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJYDGHPZXXCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYDGHPZXXCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJYQSYCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYQSYCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJYYQKCXMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYYQKCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJYYQKSZMsg;
import com.fennovik.commons.mobileprotocol.jj.JJYYQKSZMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJZHKHMsg;
import com.fennovik.commons.mobileprotocol.jj.JJZHKHMsgCoder;
import com.fennovik.commons.mobileprotocol.jj.JJZHYWMsg;
import com.fennovik.commons.mobileprotocol.jj.JJZHYWMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.DXCPCJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.DXCPCJCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.DXCPCXMsg;
import com.fennovik.commons.mobileprotocol.jy.DXCPCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.DXCPFenECXMsg;
import com.fennovik.commons.mobileprotocol.jy.DXCPFenECXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.DXCPWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.DXCPWTCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.HQDXKLMsg;
import com.fennovik.commons.mobileprotocol.jy.HQDXKLMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYBDZQCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBDZQCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGDYZYWCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGDYZYWCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGXXCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGXXCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGZQCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGZQCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGZZMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJHGZZMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYBJZRYXDCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBJZRYXDCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYBZQHZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYBZQHZCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYCCCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYCCCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYCXYHYEMsg;
import com.fennovik.commons.mobileprotocol.jy.JYCXYHYEMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYDBPZQCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDBPZQCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYDRCJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDRCJCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDRWTCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYDZHYHCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDZHYHCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYDZHZJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDZHZJCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYDZHZJDBLSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYDZHZJDBLSCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYGFCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYGFCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYGHRQXFMsg;
import com.fennovik.commons.mobileprotocol.jy.JYGHRQXFMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYHYCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYHYCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYJYMMMsg;
import com.fennovik.commons.mobileprotocol.jy.JYJYMMMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYKHJYMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKHJYMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMGSCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYKMMGSMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKMMGSMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYKTPYACXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKTPYACXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYKZRDBPCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYKZRDBPCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYLSCJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYLSCJCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYLSWTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYLSWTCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYNBZZMsg;
import com.fennovik.commons.mobileprotocol.jy.JYNBZZMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYRQZHCTCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYRQZHCTCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYSJKMGSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJKMGSCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYSJWTQRMsg;
import com.fennovik.commons.mobileprotocol.jy.JYSJWTQRMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYTPJGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYTPJGCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYTPJGTJMsg;
import com.fennovik.commons.mobileprotocol.jy.JYTPJGTJMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYTPXDMsg;
import com.fennovik.commons.mobileprotocol.jy.JYTPXDMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYWDQBJHGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWDQBJHGCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYWDQHGCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWDQHGCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYWTCDMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTCDMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYWTCDNEWMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTCDNEWMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYWTLXCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTLXCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsg;
import com.fennovik.commons.mobileprotocol.jy.JYWTQRMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYXGPHCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXGPHCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYXGSGEDCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXGSGEDCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYXYLBCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXYLBCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYXYQYQKCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXYQYQKCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYXYZHGFCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYXYZHGFCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYYJHJMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYJHJMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYYYTQZZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYYTQZZCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYYZZJHBMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZJHBMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZLSMXCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZLSMXCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZYHCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYYZZZYHCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYZCFZCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZCFZCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYZDYHYSXCHMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZDYHYSXCHMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYZDYHYSXSZMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZDYHYSXSZMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYZJCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYZJHKMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJHKMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYZJLSCXMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJLSCXMsgCoder;
import com.fennovik.commons.mobileprotocol.jy.JYZJTZJZZMsg;
import com.fennovik.commons.mobileprotocol.jy.JYZJTZJZZMsgCoder;
import com.fennovik.commons.mobileprotocol.ping.PingSiteTestSpeedMsg;
import com.fennovik.commons.mobileprotocol.ping.PingSiteTestSpeedMsgCoder;
import com.fennovik.commons.mobileprotocol.xt.XTDLMMMsg;
import com.fennovik.commons.mobileprotocol.xt.XTDLMMMsgCoder;
import com.fennovik.commons.mobileprotocol.xt.XTGetImeiInfoMsg;
import com.fennovik.commons.mobileprotocol.xt.XTGetImeiInfoMsgCoder;
import com.fennovik.commons.mobileprotocol.xt.XTNewBBCXMsg;
import com.fennovik.commons.mobileprotocol.xt.XTNewBBCXMsgCoder;
import com.fennovik.commons.mobileprotocol.xt.XTQSLBMsg;
import com.fennovik.commons.mobileprotocol.xt.XTQSLBMsgCoder;
import com.fennovik.commons.mobileprotocol.xt.YJCXMsg;
import com.fennovik.commons.mobileprotocol.xt.YJCXMsgCoder;
import com.fennovik.commons.mobileprotocol.xt.YJDZCXMsg;
import com.fennovik.commons.mobileprotocol.xt.YJDZCXMsgCoder;
import com.fennovik.commons.mobileprotocol.xt.YJDZMsg;
import com.fennovik.commons.mobileprotocol.xt.YJDZMsgCoder;
import com.fennovik.commons.mobileprotocol.xx.XXDILEIDetailMsg;
import com.fennovik.commons.mobileprotocol.xx.XXDILEIDetailMsgCoder;
import com.fennovik.commons.mobileprotocol.xx.XXDILEIMsg;
import com.fennovik.commons.mobileprotocol.xx.XXDILEIMsgCoder;
import com.fennovik.commons.mobileprotocol.xx.XXHQCD2Msg;
import com.fennovik.commons.mobileprotocol.xx.XXHQCD2MsgCoder;
import com.fennovik.commons.mobileprotocol.xx.XXHQLBMsg;
import com.fennovik.commons.mobileprotocol.xx.XXHQLBMsgCoder;
import com.fennovik.commons.mobileprotocol.xx.XXHQWBMsg;
import com.fennovik.commons.mobileprotocol.xx.XXHQWBMsgCoder;
import com.fennovik.commons.mobileprotocol.xx.XXHQXXMsg;
import com.fennovik.commons.mobileprotocol.xx.XXHQXXMsgCoder;
import com.fennovik.commons.mobileprotocol.xx.XXPMDMsg;
import com.fennovik.commons.mobileprotocol.xx.XXPMDMsgCoder;
import com.fennovik.commons.mobileprotocol.xx.XXTZGWMsg;
import com.fennovik.commons.mobileprotocol.xx.XXTZGWMsgCoder;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJDRWTCXMsgCoder;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJHYTYZQMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJHYTYZQMsgCoder;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJLSWTCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJLSWTCXMsgCoder;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJLSYLJHYCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJLSYLJHYCXMsgCoder;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJQXFLCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJQXFLCXMsgCoder;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJWLJHYCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTCJWLJHYCXMsgCoder;
import com.fennovik.commons.mobileprotocol.zrt.ZRTHYCHMXCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTHYCHMXCXMsgCoder;
import com.fennovik.commons.mobileprotocol.zrt.ZRTJRDRWTCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTJRDRWTCXMsgCoder;
import com.fennovik.commons.mobileprotocol.zrt.ZRTYDJRHYCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTYDJRHYCXMsgCoder;
import com.fennovik.commons.mobileprotocol.zrt.ZRTZYTCCCCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTZYTCCCCXMsgCoder;
import com.fennovik.commons.mobileprotocol.zrt.ZRTZYTCZJCXMsg;
import com.fennovik.commons.mobileprotocol.zrt.ZRTZYTCZJCXMsgCoder;
import com.fennovik.commons.netformwork.NetMsgCoderMgr;

/**
 * Has no fields and no instance methods, so callers use it as NetMsgCoderInit.init() and never
 * need an instance. The implicit public constructor exists only because the language supplies one.
 */
public class NetMsgCoderInit {
    
    /**
     * Builds the registrations in one pass. Every statement after the manager lookup is an
     * independent putCoder call, and none of them uses another's result, so no data passes from
     * one registration to the next. The blank lines only group the calls on the page. Package
     * prefixes and blank-line groups do not line up with the imports, so check the import list for
     * where a class really comes from. If a coder constructor throws, the exception leaves init at
     * that statement: the pairs already given to putCoder stay given, and every later class gets
     * no coder from this call. Calling init a second time constructs a new coder for every class
     * and passes each pair to putCoder again. What becomes of the earlier coders then depends on
     * putCoder.
     */
    public static void init() {
        // The manager is fetched once into a local variable, so every registration in this call
        // goes to the same object. If getInstance returned null, the first putCoder call below
        // would throw NullPointerException before any pair was passed on.
        NetMsgCoderMgr localmanager = NetMsgCoderMgr.getInstance();
        
        // The key is the Class object itself, not a message instance. A Class object is equal only
        // to itself, so under an equals-based lookup this entry answers for DLRZMsg exactly and
        // not for any subclass of it. The dl pairs start here. DLSMSZCMsg and DLSFRZMsg are also
        // imported from the dl package but are registered much further down, not in this group.
        localmanager.putCoder(DLRZMsg.class, new DLRZMsgCoder());
        localmanager.putCoder(DLRZZXTBMsg.class, new DLRZZXTBMsgCoder());
        localmanager.putCoder(DLZCMsg.class, new DLZCMsgCoder());
        localmanager.putCoder(DLZCUserCheckMsg.class, new DLZCUserCheckMsgCoder());
        localmanager.putCoder(DLZJZHBDMsg.class, new DLZJZHBDMsgCoder());
        
        // Classes imported from the hq package start here. HQDXKLMsg shares the HQ prefix but is
        // imported from the jy package, and it is registered later, after the zrt block rather
        // than in this group.
        localmanager.putCoder(HQBKMsg.class, new HQBKMsgCoder());
        localmanager.putCoder(HQNewCodeListMsg.class, new HQNewCodeListMsgCoder());
        localmanager.putCoder(HQDATAMsg.class, new HQDATAMsgCoder());
        localmanager.putCoder(HQDZMsg.class, new HQDZMsgCoder());
        localmanager.putCoder(HQFBMsg.class, new HQFBMsgCoder());
        localmanager.putCoder(HQFJBMsg.class, new HQFJBMsgCoder());
        localmanager.putCoder(HQFSMsg.class, new HQFSMsgCoder());
        localmanager.putCoder(HQKXMsg.class, new HQKXMsgCoder());
        localmanager.putCoder(HQLINKMsg.class, new HQLINKMsgCoder());
        localmanager.putCoder(HQPXMsg.class, new HQPXMsgCoder());
        localmanager.putCoder(HQPYMsg.class, new HQPYMsgCoder());
        localmanager.putCoder(HQZHPMMsg.class, new HQZHPMMsgCoder());
        localmanager.putCoder(HQZXMsg.class, new HQZXMsgCoder());
        // HQKXZHMsg and HQFSZHMsg are their own classes, separate from HQKXMsg and HQFSMsg above.
        // Each needs its own putCoder line; registering one does not register the other.
        localmanager.putCoder(HQKXZHMsg.class, new HQKXZHMsgCoder());
        localmanager.putCoder(HQFSZHMsg.class, new HQFSZHMsgCoder());
        // The four HQQH classes are likewise distinct types from their counterparts without QH.
        // For example, HQPXMsg and HQQHPXMsg each get a separate key and a separate coder
        // instance.
        localmanager.putCoder(HQQHPXMsg.class, new HQQHPXMsgCoder());
        localmanager.putCoder(HQQHFBMsg.class, new HQQHFBMsgCoder());
        localmanager.putCoder(HQQHFSZHMsg.class, new HQQHFSZHMsgCoder());
        localmanager.putCoder(HQQHKXZHMsg.class, new HQQHKXZHMsgCoder());
        
        // Classes imported from the jy package start here, but this block is not the whole jy set.
        // Several later groups also register jy classes. Before adding a jy class, search the
        // whole method, because a second line for the same class would pass putCoder another coder
        // for a key it has already received.
        localmanager.putCoder(JYKHJYMsg.class, new JYKHJYMsgCoder());
        localmanager.putCoder(JYCCCXMsg.class, new JYCCCXMsgCoder());
        localmanager.putCoder(JYGFCXMsg.class, new JYGFCXMsgCoder());
        localmanager.putCoder(JYZJCXMsg.class, new JYZJCXMsgCoder());
        localmanager.putCoder(JYDRWTCXMsg.class, new JYDRWTCXMsgCoder());
        localmanager.putCoder(JYWTQRMsg.class, new JYWTQRMsgCoder());
        localmanager.putCoder(JYDRCJCXMsg.class, new JYDRCJCXMsgCoder());
        localmanager.putCoder(JYLSCJCXMsg.class, new JYLSCJCXMsgCoder());
        localmanager.putCoder(JYLSWTCXMsg.class, new JYLSWTCXMsgCoder());
        localmanager.putCoder(JYKMGSCXMsg.class, new JYKMGSCXMsgCoder());
        localmanager.putCoder(JYZJLSCXMsg.class, new JYZJLSCXMsgCoder());
        localmanager.putCoder(JYXGPHCXMsg.class, new JYXGPHCXMsgCoder());
        // JYJYMMMsg is registered in the same way as its neighbours. Nothing in the method treats
        // any class differently from the rest: every pair goes through the same putCoder call.
        localmanager.putCoder(JYJYMMMsg.class, new JYJYMMMsgCoder());
        localmanager.putCoder(JYYZZZYHCXMsg.class, new JYYZZZYHCXMsgCoder());
        localmanager.putCoder(JYYZZJHBMsg.class, new JYYZZJHBMsgCoder());
        localmanager.putCoder(JYYZZZCXMsg.class, new JYYZZZCXMsgCoder());
        localmanager.putCoder(JYYZZZLSMXCXMsg.class, new JYYZZZLSMXCXMsgCoder());
        localmanager.putCoder(JYCXYHYEMsg.class, new JYCXYHYEMsgCoder());
        // JYWTCDNEWMsg here and JYWTCDMsg at the end of this group are different classes with
        // different coders. Removing either line leaves that class without a coder from this
        // method, even though the other stays registered.
        localmanager.putCoder(JYWTCDNEWMsg.class, new JYWTCDNEWMsgCoder());
        localmanager.putCoder(JYSJWTQRMsg.class, new JYSJWTQRMsgCoder());
        localmanager.putCoder(JYSJKMGSCXMsg.class, new JYSJKMGSCXMsgCoder());
        localmanager.putCoder(JYWTLXCXMsg.class, new JYWTLXCXMsgCoder());
        localmanager.putCoder(JYNBZZMsg.class, new JYNBZZMsgCoder());
        localmanager.putCoder(JYXYZHGFCXMsg.class, new JYXYZHGFCXMsgCoder());
        localmanager.putCoder(JYZJHKMsg.class, new JYZJHKMsgCoder());
        localmanager.putCoder(JYDBPZQCXMsg.class, new JYDBPZQCXMsgCoder());
        // JYBDZQCXMsg here is a jy class. JYHGTBDZQCXMsg near the end is imported from ggt and is
        // a separate key, so the two registrations do not overlap.
        localmanager.putCoder(JYBDZQCXMsg.class, new JYBDZQCXMsgCoder());
        localmanager.putCoder(JYRQZHCTCXMsg.class, new JYRQZHCTCXMsgCoder());
        localmanager.putCoder(JYHYCXMsg.class, new JYHYCXMsgCoder());
        localmanager.putCoder(JYZCFZCXMsg.class, new JYZCFZCXMsgCoder());
        localmanager.putCoder(JYTPXDMsg.class, new JYTPXDMsgCoder());
        localmanager.putCoder(JYTPJGCXMsg.class, new JYTPJGCXMsgCoder());
        localmanager.putCoder(JYTPJGTJMsg.class, new JYTPJGTJMsgCoder());
        localmanager.putCoder(JYKTPYACXMsg.class, new JYKTPYACXMsgCoder());
        localmanager.putCoder(JYKZRDBPCXMsg.class, new JYKZRDBPCXMsgCoder());
        localmanager.putCoder(JYDZHZJCXMsg.class, new JYDZHZJCXMsgCoder());
        localmanager.putCoder(JYYJHJMsg.class, new JYYJHJMsgCoder());
        localmanager.putCoder(JYZJTZJZZMsg.class, new JYZJTZJZZMsgCoder());
        localmanager.putCoder(JYDZHZJDBLSCXMsg.class, new JYDZHZJDBLSCXMsgCoder());
        localmanager.putCoder(JYBZQHZCXMsg.class, new JYBZQHZCXMsgCoder());
        localmanager.putCoder(JYWDQHGCXMsg.class, new JYWDQHGCXMsgCoder());
        // JYBJHGZQCXMsg is the only JYBJHG class in this group. The other three, JYBJHGDYZYWCXMsg,
        // JYBJHGXXCXMsg and JYBJHGZZMsg, are registered further down in the mixed block.
        localmanager.putCoder(JYBJHGZQCXMsg.class, new JYBJHGZQCXMsgCoder());
        localmanager.putCoder(JYWTCDMsg.class, new JYWTCDMsgCoder());
        
        // Classes imported from the xx package start here. Two more xx classes come later and
        // separately: XXPMDMsg, after the iact block, and XXTZGWMsg, near the end.
        localmanager.putCoder(XXHQLBMsg.class, new XXHQLBMsgCoder());
        localmanager.putCoder(XXHQWBMsg.class, new XXHQWBMsgCoder());
        localmanager.putCoder(XXHQCD2Msg.class, new XXHQCD2MsgCoder());
        localmanager.putCoder(XXHQXXMsg.class, new XXHQXXMsgCoder());
        localmanager.putCoder(XXDILEIMsg.class, new XXDILEIMsgCoder());
        localmanager.putCoder(XXDILEIDetailMsg.class, new XXDILEIDetailMsgCoder());
        
        // XTQSLBMsg stands alone between blank lines, but it is registered exactly like the xt
        // classes in the next group.
        localmanager.putCoder(XTQSLBMsg.class, new XTQSLBMsgCoder());
        
        // The remaining XT-prefixed xt classes follow. With no blank line in between, the block
        // runs straight into the jj classes, so the spacing here does not mark the boundary
        // between packages.
        localmanager.putCoder(XTDLMMMsg.class, new XTDLMMMsgCoder());
        localmanager.putCoder(XTNewBBCXMsg.class, new XTNewBBCXMsgCoder());
        localmanager.putCoder(XTGetImeiInfoMsg.class, new XTGetImeiInfoMsgCoder());
        // Classes imported from the jj package start here. More jj classes are registered in the
        // mixed blocks further down, among them the JJDS, JJDT, JJXJLCP, JJXJB and JJETF groups.
        localmanager.putCoder(JJCJCXMsg.class, new JJCJCXMsgCoder());
        localmanager.putCoder(JJCXYWMsg.class, new JJCXYWMsgCoder());
        localmanager.putCoder(JJFECXMsg.class, new JJFECXMsgCoder());
        localmanager.putCoder(JJFHSZMsg.class, new JJFHSZMsgCoder());
        localmanager.putCoder(JJFXCPSTCXMsg.class, new JJFXCPSTCXMsgCoder());
        localmanager.putCoder(JJFXCPSTJMsg.class, new JJFXCPSTJMsgCoder());
        localmanager.putCoder(JJFXCXMsg.class, new JJFXCXMsgCoder());
        localmanager.putCoder(JJGSXXMsg.class, new JJGSXXMsgCoder());
        localmanager.putCoder(JJHQCXMsg.class, new JJHQCXMsgCoder());
        localmanager.putCoder(JJJYZHCXMsg.class, new JJJYZHCXMsgCoder());
        localmanager.putCoder(JJKHZLCXMsg.class, new JJKHZLCXMsgCoder());
        localmanager.putCoder(JJLSCJCXMsg.class, new JJLSCJCXMsgCoder());
        localmanager.putCoder(JJLSWTCXMsg.class, new JJLSWTCXMsgCoder());
        localmanager.putCoder(JJMMXXCXMsg.class, new JJMMXXCXMsgCoder());
        localmanager.putCoder(JJSGYWMsg.class, new JJSGYWMsgCoder());
        localmanager.putCoder(JJSHYWMsg.class, new JJSHYWMsgCoder());
        localmanager.putCoder(JJUPDATERISKLEVELMsg.class, new JJUPDATERISKLEVELMsgCoder());
        localmanager.putCoder(JJWTCXMsg.class, new JJWTCXMsgCoder());
        localmanager.putCoder(JJXYCXMsg.class, new JJXYCXMsgCoder());
        localmanager.putCoder(JJXYWHMsg.class, new JJXYWHMsgCoder());
        localmanager.putCoder(JJZHKHMsg.class, new JJZHKHMsgCoder());
        localmanager.putCoder(JJZHYWMsg.class, new JJZHYWMsgCoder());
        // PingSiteTestSpeedMsg is the only class registered from the ping package, even though it
        // sits at the tail of the jj run with no separator before it.
        localmanager.putCoder(PingSiteTestSpeedMsg.class, new PingSiteTestSpeedMsgCoder());
        
        // YJCXMsg, YJDZCXMsg and YJDZMsg have no XT prefix, yet they are imported from the xt
        // package. They are registered here, apart from the other xt classes.
        localmanager.putCoder(YJCXMsg.class, new YJCXMsgCoder());
        localmanager.putCoder(YJDZCXMsg.class, new YJDZCXMsgCoder());
        localmanager.putCoder(YJDZMsg.class, new YJDZMsgCoder());
        // All five classes imported from the iact package are registered in the five lines
        // starting here, one coder each.
        localmanager.putCoder(IACTLoginMsg.class, new IACTLoginMsgCoder());
        localmanager.putCoder(IACTLoginOutMsg.class, new IACTLoginOutMsgCoder());
        localmanager.putCoder(IACTSendMsg.class, new IACTSendMsgCoder());
        localmanager.putCoder(IACTAgentDataMsg.class, new IACTAgentDataMsgCoder());
        localmanager.putCoder(IACTShortcutDataMsg.class, new IACTShortcutDataMsgCoder());
        // XXPMDMsg is imported from the xx package, although the lines around it belong to the
        // iact and dl packages.
        localmanager.putCoder(XXPMDMsg.class, new XXPMDMsgCoder());
        
        // A mixed block of dl, jy and jj classes. DLSMSZCMsg is the second-to-last dl class to be
        // registered, and JYBJZRYXDCXMsg is from jy.
        localmanager.putCoder(DLSMSZCMsg.class, new DLSMSZCMsgCoder());
        localmanager.putCoder(JYBJZRYXDCXMsg.class, new JYBJZRYXDCXMsgCoder());
        // The JJDS and JJDT families each have three classes, with CD, CX and XD suffixes. Each of
        // the six gets its own line and its own coder, in a different order for each family.
        localmanager.putCoder(JJDSCDMsg.class, new JJDSCDMsgCoder());
        localmanager.putCoder(JJDSCXMsg.class, new JJDSCXMsgCoder());
        localmanager.putCoder(JJDSXDMsg.class, new JJDSXDMsgCoder());
        localmanager.putCoder(JJDTXDMsg.class, new JJDTXDMsgCoder());
        localmanager.putCoder(JJDTCDMsg.class, new JJDTCDMsgCoder());
        localmanager.putCoder(JJDTCXMsg.class, new JJDTCXMsgCoder());
        // The three JJXJLCP classes are registered together here. Each is a separate key, so
        // adding a fourth member of the family would need its own putCoder line.
        localmanager.putCoder(JJXJLCPPZXXMsg.class, new JJXJLCPPZXXMsgCoder());
        localmanager.putCoder(JJXJLCPCXMsg.class, new JJXJLCPCXMsgCoder());
        localmanager.putCoder(JJXJLCPSQMsg.class, new JJXJLCPSQMsgCoder());
        localmanager.putCoder(JJYYQKCXMsg.class, new JJYYQKCXMsgCoder());
        localmanager.putCoder(JJYYQKSZMsg.class, new JJYYQKSZMsgCoder());
        localmanager.putCoder(JJYQSYCXMsg.class, new JJYQSYCXMsgCoder());
        // The three JJXJB classes are registered together, in a different order from their
        // imports.
        localmanager.putCoder(JJXJBXYQYQKCXMsg.class, new JJXJBXYQYQKCXMsgCoder());
        localmanager.putCoder(JJXJBQYHTNRMsg.class, new JJXJBQYHTNRMsgCoder());
        localmanager.putCoder(JJXJBXYQSCXMsg.class, new JJXJBXYQSCXMsgCoder());
        // The rest of the JYBJHG family: together with JYBJHGZQCXMsg, registered earlier, this
        // makes four JYBJHG classes in all.
        localmanager.putCoder(JYBJHGDYZYWCXMsg.class, new JYBJHGDYZYWCXMsgCoder());
        localmanager.putCoder(JYBJHGXXCXMsg.class, new JYBJHGXXCXMsgCoder());
        localmanager.putCoder(JYBJHGZZMsg.class, new JYBJHGZZMsgCoder());
        localmanager.putCoder(JYYYTQZZCXMsg.class, new JYYYTQZZCXMsgCoder());
        
        // Another mixed block of jy, jj and dl classes, which again shows that the blank-line
        // groups do not follow packages.
        localmanager.putCoder(JYWDQBJHGCXMsg.class, new JYWDQBJHGCXMsgCoder());
        localmanager.putCoder(JYDZHYHCXMsg.class, new JYDZHYHCXMsgCoder());
        localmanager.putCoder(JYKMMGSMsg.class, new JYKMMGSMsgCoder());
        // The three JJETF classes, with SQ, CX and CD suffixes, are registered side by side, each
        // with its own coder.
        localmanager.putCoder(JJETFSQMsg.class, new JJETFSQMsgCoder());
        localmanager.putCoder(JJETFCXMsg.class, new JJETFCXMsgCoder());
        localmanager.putCoder(JJETFCDMsg.class, new JJETFCDMsgCoder());
        localmanager.putCoder(JJLOFYWMsg.class, new JJLOFYWMsgCoder());
        localmanager.putCoder(JJYDGHHYCXMsg.class, new JJYDGHHYCXMsgCoder());
        localmanager.putCoder(JJYDGHPZXXCXMsg.class, new JJYDGHPZXXCXMsgCoder());
        localmanager.putCoder(JYXYLBCXMsg.class, new JYXYLBCXMsgCoder());
        localmanager.putCoder(JYXYQYQKCXMsg.class, new JYXYQYQKCXMsgCoder());
        // DLSFRZMsg is the last dl-package registration, far from the first dl group at the top of
        // the method.
        localmanager.putCoder(DLSFRZMsg.class, new DLSFRZMsgCoder());
        localmanager.putCoder(JJDQLCCXMsg.class, new JJDQLCCXMsgCoder());
        // JYZDYHYSXCHMsg and JYZDYHYSXSZMsg are a pair of distinct classes sharing a prefix; each
        // has its own coder instance.
        localmanager.putCoder(JYZDYHYSXCHMsg.class, new JYZDYHYSXCHMsgCoder());
        localmanager.putCoder(JYZDYHYSXSZMsg.class, new JYZDYHYSXSZMsgCoder());
        
        // All eleven classes imported from the zrt package are registered in the block that begins
        // here, ending with ZRTHYCHMXCXMsg.
        localmanager.putCoder(ZRTCJDRWTCXMsg.class, new ZRTCJDRWTCXMsgCoder());
        localmanager.putCoder(ZRTCJHYTYZQMsg.class, new ZRTCJHYTYZQMsgCoder());
        localmanager.putCoder(ZRTCJLSWTCXMsg.class, new ZRTCJLSWTCXMsgCoder());
        localmanager.putCoder(ZRTCJLSYLJHYCXMsg.class, new ZRTCJLSYLJHYCXMsgCoder());
        localmanager.putCoder(ZRTCJQXFLCXMsg.class, new ZRTCJQXFLCXMsgCoder());
        localmanager.putCoder(ZRTCJWLJHYCXMsg.class, new ZRTCJWLJHYCXMsgCoder());
        localmanager.putCoder(ZRTJRDRWTCXMsg.class, new ZRTJRDRWTCXMsgCoder());
        localmanager.putCoder(ZRTYDJRHYCXMsg.class, new ZRTYDJRHYCXMsgCoder());
        localmanager.putCoder(ZRTZYTCCCCXMsg.class, new ZRTZYTCCCCXMsgCoder());
        localmanager.putCoder(ZRTZYTCZJCXMsg.class, new ZRTZYTCZJCXMsgCoder());
        localmanager.putCoder(ZRTHYCHMXCXMsg.class, new ZRTHYCHMXCXMsgCoder());
        // HQDXKLMsg looks like an hq class by name but is imported from the jy package. It is
        // registered right after the zrt block.
        localmanager.putCoder(HQDXKLMsg.class, new HQDXKLMsgCoder());
        // The four DXCP classes come from the jy package even though they lack the JY prefix.
        // JYXGSGEDCXMsg, also from jy, closes the group.
        localmanager.putCoder(DXCPCJCXMsg.class, new DXCPCJCXMsgCoder());
        localmanager.putCoder(DXCPCXMsg.class, new DXCPCXMsgCoder());
        localmanager.putCoder(DXCPFenECXMsg.class, new DXCPFenECXMsgCoder());
        localmanager.putCoder(DXCPWTCXMsg.class, new DXCPWTCXMsgCoder());
        localmanager.putCoder(JYXGSGEDCXMsg.class, new JYXGSGEDCXMsgCoder());
        
        // XXTZGWMsg is imported from the xx package and JYGHRQXFMsg from the jy package; they
        // share this short group only by position.
        localmanager.putCoder(XXTZGWMsg.class, new XXTZGWMsgCoder());
        localmanager.putCoder(JYGHRQXFMsg.class, new JYGHRQXFMsgCoder());
        
        // DICTNOMsg and DICTNOMsgCoder have no import, so Java resolves them from this class's own
        // package, com.fennovik.commons.mobileprotocol.
        localmanager.putCoder(DICTNOMsg.class, new DICTNOMsgCoder());
        
        // Every class from here to the end of the method is imported from the ggt package,
        // including the JYHGT and JYTYZH names. All nineteen ggt classes imported above are
        // registered in this block. Because the import decides which class a simple name refers
        // to, a jy class with a similar name, such as JYBDZQCXMsg, stays a separate key from
        // JYHGTBDZQCXMsg.
        localmanager.putCoder(JYHGTZJZCCXMsg.class, new JYHGTZJZCCXMsgCoder());
        localmanager.putCoder(JYHGTBDZQCXMsg.class, new JYHGTBDZQCXMsgCoder());
        localmanager.putCoder(JYHGTDZDCXMsg.class, new JYHGTDZDCXMsgCoder());
        localmanager.putCoder(JYHGTFZCXMsg.class, new JYHGTFZCXMsgCoder());
        localmanager.putCoder(JYHGTHVCXMsg.class, new JYHGTHVCXMsgCoder());
        localmanager.putCoder(JYHGTJCCXMsg.class, new JYHGTJCCXMsgCoder());
        localmanager.putCoder(JYHGTJGDCXMsg.class, new JYHGTJGDCXMsgCoder());
        localmanager.putCoder(JYHGTJYZTCXMsg.class, new JYHGTJYZTCXMsgCoder());
        localmanager.putCoder(JYHGTWJSMXCXMsg.class, new JYHGTWJSMXCXMsgCoder());
        localmanager.putCoder(JYHGTZQZHFJSCXMsg.class, new JYHGTZQZHFJSCXMsgCoder());
        localmanager.putCoder(JYHGTTZXXWJCXMsg.class, new JYHGTTZXXWJCXMsgCoder());
        localmanager.putCoder(JYHGTJYRLCXMsg.class, new JYHGTJYRLCXMsgCoder());
        localmanager.putCoder(JYHGTZQDJYWXXMsg.class, new JYHGTZQDJYWXXMsgCoder());
        localmanager.putCoder(JYHGTXWSBMsg.class, new JYHGTXWSBMsgCoder());
        localmanager.putCoder(JYHGTTPSBMsg.class, new JYHGTTPSBMsgCoder());
        localmanager.putCoder(JYHGTKHXYCXMsg.class, new JYHGTKHXYCXMsgCoder());
        // The three JYTYZH classes are the last ggt registrations and the last lines of init. A
        // new message class would also need its import and its own putCoder line, as every class
        // here has.
        localmanager.putCoder(JYTYZHFXCPDTMsg.class, new JYTYZHFXCPDTMsgCoder());
        localmanager.putCoder(JYTYZHFXCPJGCXMsg.class, new JYTYZHFXCPJGCXMsgCoder());
        localmanager.putCoder(JYTYZHHQFXCPSTMsg.class, new JYTYZHHQFXCPSTMsgCoder());
    }
}
