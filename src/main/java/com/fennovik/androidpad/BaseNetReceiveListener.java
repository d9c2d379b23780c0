/*
 * Turns a failed network message into one user-facing failure text. onError picks the text from
 * the message's status, shows it in a confirm dialog only when asked, and returns it so subclasses
 * can reuse or replace it.
 */
package com.fennovik.androidpad;

import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.netformwork.ANetMsg;
import com.fennovik.commons.netformwork.receiver.ANetReceiveListener;

/**
 * 应用中所有网络监听器的基类：onError 给出失败的提示，需要时自己显示
 */
public abstract class BaseNetReceiveListener extends ANetReceiveListener {

	/**
	 * @param bShowSysMessage true 时以提示框显示
	 * @return 失败的提示：服务器错误为服务器的信息，其余按失败的种类
	 */
	@Override
	public String onError(ANetMsg msg, boolean bShowSysMessage) {
		String text;
		switch (msg.getMsgStatus()) {
		case serverError:
			// A server error with a blank server message falls back to a generic text.
			text = StringUtils.isEmpty(msg.getServerMsg()) ? "服务器处理失败！" : msg.getServerMsg();
			break;
		case netError:
			text = "网络连接失败，请检查网络！";
			break;
		case netErrorTimeout:
		case sentTimeout:
			text = "网络连接超时，请稍后再试！";
			break;
		case serverErrorData:
			text = "服务器返回的数据有误！";
			break;
		// Any status not listed above gets the general failure text.
		default:
			text = "请求失败！";
			break;
		}
		if (bShowSysMessage) {
			Dialogs.showConfirmDialog("温馨提示", "确  定", text);
		}
		return text;
	}
}
