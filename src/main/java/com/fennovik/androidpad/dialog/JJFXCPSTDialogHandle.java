/*
 * Runs a multiple-choice questionnaire inside a BaseDialog. onBind groups the parallel option
 * arrays from the bundle into Question objects. The previous and next buttons move index, and
 * showQuestion rebuilds the radio group for that question. Each question keeps its own chosen
 * option, and next advances only past answered questions, so submit sends one option and score per
 * question along with the survey number. NetListener clears isSubmitting on either outcome and
 * shows the result; stopTimers resets the state.
 */
package com.fennovik.androidpad.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.handle.jj.JJRequest;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.BaseDialog;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.mobileprotocol.jj.JJFXCPSTJMsg;
import com.fennovik.commons.netformwork.ANetMsg;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 基金风险测评问卷对话框。题目来自 bundle（"jj_stbhs" 题目编号、"jj_stnrs" 题目内容、"jj_stxxs" 选项、
 * "jj_tmnrs" 选项内容、"jj_xxdfs" 选项得分，每个选项一项，同一题的选项相邻）；逐题作答后提交测评答案，
 * 显示测评结果，确认后转到 bundle 的 "target" 页面（为空时只关闭对话框）。
 */
public class JJFXCPSTDialogHandle extends ADefaultViewHandle {

	private TextView txt_st_title = null;
	private TextView txt_st = null;
	private RadioGroup group = null;
	private Button btn_previous = null;
	private Button btn_next = null;
	private Button btn_return = null;

	private BaseDialog dialogshow;
	private String target = null;
	private String surveySn = "1";

	/** 按题目编号归组的题目，保持应答中的顺序 */
	private List<Question> questions = new ArrayList<Question>();
	/** 当前显示的题目 */
	private int index = 0;
	/** 答案已提交，等待结果 */
	private boolean isSubmitting = false;

	private NetListener mNetListener = new NetListener();
	/** 测评答案提交的版本号（问卷编号版本5起发送） */
	int cmdversion_fxcpstj = 5;

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		super.onBind(context, bundle, viewInfo);
		// The context is used as the hosting dialog; the return button and the result dialog both
		// dismiss it.
		dialogshow = (BaseDialog) context;
		target = bundle.getString("target");
		surveySn = getSurveySn(bundle.getInt("survey_sn_flag"), target);
		buildQuestions(bundle.getStringArray("jj_stbhs"), bundle.getStringArray("jj_stnrs"), bundle.getStringArray("jj_stxxs"),
				bundle.getStringArray("jj_tmnrs"), bundle.getStringArray("jj_xxdfs"));

		txt_st_title = (TextView) CA.getView("txt_st_title");
		txt_st = (TextView) CA.getView("txt_st");
		group = (RadioGroup) CA.getView("fxcpst_radioid");
		btn_previous = (Button) CA.getView("btn_previous");
		btn_next = (Button) CA.getView("btn_next");
		btn_return = (Button) CA.getView("btn_return");
		btn_previous.setOnClickListener(mOnClickListener);
		btn_next.setOnClickListener(mOnClickListener);
		btn_return.setOnClickListener(mOnClickListener);

		// Reset on each bind, so a reopened dialog starts at the first question and accepts a new
		// submit.
		index = 0;
		isSubmitting = false;
		// With no questions the next button is hidden and its handler also refuses to act, so
		// submit never runs on an empty list.
		if (questions.isEmpty()) {
			txt_st_title.setText("");
			txt_st.setText("没有风险测评题目！");
			group.removeAllViews();
			btn_previous.setVisibility(View.GONE);
			btn_next.setVisibility(View.GONE);
		} else {
			btn_next.setVisibility(View.VISIBLE);
			showQuestion();
		}
	}

	/**
	 * 问卷编号：基金、理财菜单（测评 10、认购 2、申购 3、开户 12、理财中心 11）请求的是问卷 "3"；交易菜单的
	 * 账户测评（3，目标不是基金页面）和基金预约委托（不带问卷参数的查询）是问卷 "1"。
	 */
	private static String getSurveySn(int flag, String target) {
		// The prefix check comes first, so a JJYYWT target gives 1 whatever the flag is.
		if (target != null && target.startsWith("KEY_VIEW_FLAG_JJYYWT")) {
			return "1";
		}
		// Flag 3 is shared: it stays on 3 only with a target starting KEY_VIEW_FLAG_JJ_, while a
		// null or other target gives 1.
		if (flag == 3 && (target == null || !target.startsWith("KEY_VIEW_FLAG_JJ_"))) {
			return "1";
		}
		// Example: flag 10 gives 3, and flag 0 or any other unlisted flag gives 1.
		if (flag == 2 || flag == 3 || flag == 10 || flag == 11 || flag == 12) {
			return "3";
		}
		return "1";
	}

	/** 把每个选项一项的数组按题目编号归组；缺少的数组视为没有题目 */
	private void buildQuestions(String[] stbhs, String[] stnrs, String[] stxxs, String[] tmnrs, String[] xxdfs) {
		questions.clear();
		if (stbhs == null || stnrs == null || stxxs == null || tmnrs == null || xxdfs == null) {
			return;
		}
		// Only the shortest array length is used; extra entries in longer arrays are ignored.
		int n = Math.min(stbhs.length, Math.min(stnrs.length, Math.min(stxxs.length, Math.min(tmnrs.length, xxdfs.length))));
		Map<String, Question> byNumber = new LinkedHashMap<String, Question>();
		for (int i = 0; i < n; i++) {
			// Example: numbers 1, 1, 2 make two questions, the first with two options; because of
			// the map, a repeated number that is not adjacent is also merged.
			Question q = byNumber.get(stbhs[i]);
			if (q == null) {
				q = new Question(stbhs[i], stnrs[i]);
				byNumber.put(stbhs[i], q);
				questions.add(q);
			}
			// submit reads positions 0 and 2 of this array, and showQuestion displays positions 0
			// and 1.
			q.options.add(new String[] { stxxs[i], tmnrs[i], xxdfs[i] });
		}
	}

	private void showQuestion() {
		final Question q = questions.get(index);
		txt_st_title.setText("第" + (index + 1) + "/" + questions.size() + "题");
		txt_st.setText(q.number + "." + q.text);
		// The listener is detached while the buttons are rebuilt, so restoring the saved choice
		// with check() does not call back.
		group.setOnCheckedChangeListener(null);
		group.removeAllViews();
		for (int i = 0; i < q.options.size(); i++) {
			String[] option = q.options.get(i);
			RadioButton rb = new RadioButton(CA.getActivity());
			// Unique generated ids let check() and findViewById find each new button.
			rb.setId(View.generateViewId());
			rb.setText(option[0] + "." + option[1]);
			rb.setTextColor(Color.BLACK);
			// The tag carries the option position that becomes q.answer.
			rb.setTag(Integer.valueOf(i));
			group.addView(rb);
			if (q.answer == i) {
				group.check(rb.getId());
			}
		}
		// q is captured on each rebuild, so a choice is always stored on the question being shown.
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				View rb = radioGroup.findViewById(checkedId);
				if (rb != null) {
					q.answer = ((Integer) rb.getTag()).intValue();
				}
			}
		});
		btn_previous.setVisibility(index > 0 ? View.VISIBLE : View.GONE);
		// On the last question the same button submits instead of advancing.
		btn_next.setText(index == questions.size() - 1 ? "提 交" : "下一题");
	}

	/** 提交全部答案：每题一个答案，题目编号、选项和得分三组并列 */
	private void submit() {
		int n = questions.size();
		String[] stbhs = new String[n];
		String[] stxxs = new String[n];
		String[] xxdfs = new String[n];
		for (int i = 0; i < n; i++) {
			Question q = questions.get(i);
			// q.answer is at least 0 here: next moves past and submits only from an answered
			// question, and an answer never returns to -1.
			String[] option = q.options.get(q.answer);
			stbhs[i] = q.number;
			stxxs[i] = option[0];
			xxdfs[i] = option[2];
		}
		isSubmitting = true;
		// The arrays are aligned by question position, so stbhs[i], stxxs[i] and xxdfs[i] all
		// belong to question i.
		JJRequest.getInstance().reqJJFXCPSTJ(mNetListener, "jj_fxcpstj", cmdversion_fxcpstj, false, null, null, (short) n, stbhs, stxxs,
				xxdfs, surveySn);
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == btn_return) {
				dialogshow.dismiss();
			} else if (v == btn_previous) {
				if (index > 0) {
					index--;
					showQuestion();
				}
			} else if (v == btn_next) {
				// While a submit is pending, further taps are ignored, so no second request is
				// sent.
				if (isSubmitting || questions.isEmpty()) {
					return;
				}
				// The current question must be answered before moving on or submitting; going back
				// needs no answer.
				if (questions.get(index).answer < 0) {
					Sys.showMessage("请选择相应的答案！");
					return;
				}
				if (index < questions.size() - 1) {
					index++;
					showQuestion();
				} else {
					submit();
				}
			}
		}
	};

	/** 测评提交结果 */
	private class NetListener extends BaseNetReceiveListener {
		@Override
		public void onSuccess(ANetMsg msg) {
			// Cleared before the type check, so even an unexpected reply lets the user submit
			// again.
			isSubmitting = false;
			if (msg instanceof JJFXCPSTJMsg) {
				JJFXCPSTJMsg result = (JJFXCPSTJMsg) msg;
				// The account now counts as assessed for the fund-test check of the left lists.
				Sys.setPreference("mf_system_data", "NoJJTested" + TradeAccounts.zjzh + TradeAccounts.khh, false);
				TradeAccounts.FXSM = result.resp_khfxdjsm;
				StringBuffer sb = new StringBuffer();
				if (!StringUtils.isEmpty(result.resp_cpfs)) {
					sb.append("测评得分：").append(result.resp_cpfs).append("\n");
				}
				sb.append("风险等级：").append(result.resp_khfxdj).append("\n");
				sb.append("您的风险承受能力为：").append(result.resp_khfxdjsm);
				Dialogs.showConfirmDialogYes("风险测评结果", sb.toString(), "确  定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						dialogshow.dismiss();
						// An empty target only closes both dialogs.
						if (!StringUtils.isEmpty(target)) {
							// The target view replaces the right content column.
							ViewGuide.replaceViewToOther("base_frame_content_right", target, bundle);
						}
					}
				});
			}
		}

		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			isSubmitting = false;
			// Passing false stops the base class from showing its own dialog, so only the dialog
			// below appears, whatever bShowSysMessage says.
			String message = super.onError(msg, false);
			if (StringUtils.isEmpty(message)) {
				message = "风险测评提交失败！";
			}
			Dialogs.showConfirmDialog("温馨提示", "确  定", message);
			return message;
		}
	}

	@Override
	public void stopTimers() {
		super.stopTimers();
		// After this, a click without a new bind finds an empty list, so next and previous do
		// nothing.
		questions.clear();
		index = 0;
		isSubmitting = false;
	}

	/** 一道题：编号、内容、选项（选项代码、选项内容、得分）和所选选项的位置（-1 为未答） */
	private static class Question {
		final String number;
		final String text;
		final List<String[]> options = new ArrayList<String[]>();
		int answer = -1;

		Question(String number, String text) {
			this.number = number;
			this.text = text;
		}
	}
}
