/*
 * Runs a single-choice questionnaire inside a dialog and submits the chosen answers. onBind reads
 * parallel string arrays from the bundle, with one row per answer option. It groups adjacent rows
 * that share a question number into QuestionBody objects and shows the first question in a shared
 * RadioGroup. NextOneListener and LastOneListener move index, rebuild that group's buttons and
 * restore each question's saved choice from its flag, while RadioGroupListener writes the checked
 * position into the flag. Once the last question has an answer, Next sends the choices through
 * JYRequest, and NetListener shows the returned score before switching the content view to target.
 * The return button asks for confirmation, then either just closes the dialog or logs out, with
 * the path chosen by target and two bundle values.
 */
package com.fennovik.androidpad.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fennovik.androidpad.BaseNetReceiveListener;
import com.fennovik.androidpad.RzrqAccounts;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.handle.jy.JYLeftListViewHandle;
import com.fennovik.androidpad.handle.jy.JYRequest;
import com.fennovik.androidpad.handle.xgsg.XGSGLeftListViewHandle;
import com.fennovik.androidpad.handle.zrt.zrtcj.ZRTCJLeftListViewHandle;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.BaseDialog;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.Dialogs;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;
import com.fennovik.commons.mobileprotocol.ggt.JYTYZHFXCPDTMsg;
import com.fennovik.commons.netformwork.ANetMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 风险测评
 */
public class TYZHCPSTDialogHandle extends ADefaultViewHandle {

	/**
	 * Widgets looked up by id in onBind. The handlers below assume they are non-null once binding
	 * is done.
	 */
	private Button btn_next = null;
	private Button btn_previous = null;
	private Button btn_return = null;
	private TextView txt_st = null;
	private TextView txt_st_title = null;
	private LinearLayout linearLayout_st = null;

	/**
	 * Question number mapped to its option rows, each laid out as {stnr, stxx, tmnr, xxdf, stbm,
	 * stlz, stbh}. It feeds showSt.
	 */
	private Map<String, List<String[]>> stMap = null;
	/** 选择答案集合 */
	private Map<String, String> dfMap = null;
	
	/**
	 * Position in stbhs shown by showSt. It is moved by the next and previous branches of
	 * mOnClickListener.
	 */
	private int curIndex = 0;
	/**
	 * Holds the row count for a moment in onBind, then the number of distinct question numbers.
	 */
	private int stCount = 0;
	/**
	 * Set to true in onBind, so the next branch of mOnClickListener always steps forward.
	 */
	private boolean isNext = true;
	/**
	 * Per-row value from the "jj_stlzs" bundle key. It is copied into QuestionBody.stlz and
	 * returned by getSTLZChoices.
	 */
	private String[] jj_stlz;

	/**试题编号*/
	private String[] jj_stbhs;
	/**试题内容*/
	private String[] jj_stnrs;
	/**
	 * Per-row value from the "jj_stxxs" key. It is used as the option label in showSt.
	 */
	private String[] jj_stxxs;
	/**选项内容*/
	private String[] jj_tmnrs;
	/**分数*/
	private String[] jj_xxdfs;
	/**试题编码*/
	private String[] jj_stbm;
	
	/**
	 * Keys of stMap as an array. Their order follows HashMap iteration, not the order in the
	 * bundle.
	 */
	private String[] stbhs;
	
	/**
	 * The dialog hosting this view. It is dismissed on return, on logout and after a successful
	 * submission.
	 */
	private BaseDialog dialogshow;
	/**
	 * View id opened after a successful submission. It also selects the logout branch: null,
	 * "rzrq" or anything else.
	 */
	private String target = null;

	/**
	 * One listener instance reused for every submission request.
	 */
	private NetListener mNetListener = new NetListener();
	
	/**
	 * Position in questionList shown in the RadioGroup, from 0 to questionList.size() - 1. It
	 * equals questionList.size() only after the answers have been sent.
	 */
	private int index = 0;
	//存放每道题
	List<QuestionBody> questionList = new ArrayList<QuestionBody>();
	/**
	 * Shared RadioGroup whose buttons are replaced each time the question changes.
	 */
	RadioGroup group;
	/**
	 * Buttons currently in group, in option order, so element k is option k. RadioGroupListener
	 * and the restore code depend on this.
	 */
	List<RadioButton> radioButtons = new ArrayList<RadioButton>();
	
	/**
	 * Distinct question numbers. Its size is the question count used for titles, checks and the
	 * request.
	 */
	private HashSet<String> totalQuestenNum = new HashSet<String>();
	
	/**
	 * Version value passed to reqFXCPDT. Nothing shown here changes it from 0.
	 */
	private int cmdVersion = 0;

	/**
	 * Run lengths of equal question numbers. For example, numbers {1,1,1,2,2} give {3,2}.
	 */
	int[] eachNum;// 每题的总选项
	
	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		// The parent bind runs first, so the inherited bundle is available below.
		super.onBind(context, bundle, viewInfo);
		curIndex = 0;
		stCount = 0;
		isNext = true;
		stMap = new HashMap<String, List<String[]>>();
		dfMap = new HashMap<String, String>();
		dialogshow = (BaseDialog) context;
		
		// All seven arrays must be present and as long as jj_stbhs, because the loop below indexes
		// them by the same i.
		jj_stbhs = bundle.getStringArray("jj_stbhs");
		jj_stnrs = bundle.getStringArray("jj_stnrs");
		jj_stxxs = bundle.getStringArray("jj_stxxs");
		jj_tmnrs = bundle.getStringArray("jj_tmnrs");
		jj_xxdfs = bundle.getStringArray("jj_xxdfs");
		
		jj_stbm = bundle.getStringArray("jj_stbms");//"jj_stbms"注意复数
		jj_stlz = bundle.getStringArray("jj_stlzs");//"jj_stlzs"注意复数
	
		target = bundle.getString("target");

		// These are read before being overwritten. The return button closes the dialog without
		// logging out only when count is at least 1 and sfgq is "1".
		jycp_count = bundle.getInt("jycp_count");
		jycp_sfgq = bundle.getString("jycp_sfgq");
		// Writing the defaults back means a later bind with the same bundle sees count 0 and "-1",
		// so that shortcut is off unless the caller sets them again.
		bundle.putString("jycp_sfgq", "-1");
		bundle.putInt("jycp_count", 0);
		// stCount is the row count here and is replaced by the distinct question count after
		// grouping.
		stCount = jj_stbhs.length;
		// 按试题编号归组
		for(int i=0;i<stCount;i++){
			List<String[]> list = stMap.get(jj_stbhs[i]);
			if(list == null)
				list = new ArrayList<String[]>();
			// Row layout read by showSt: [0] is the question text, [1] the option, [2] the option
			// text and [3] the score.
			String[] array = new String[]{jj_stnrs[i],jj_stxxs[i],jj_tmnrs[i],jj_xxdfs[i],jj_stbm[i],jj_stlz[i],jj_stbhs[i]};
			list.add(array);
			stMap.put(jj_stbhs[i], list);
		}
		
		stCount = stMap.size();
		stbhs = new String[stCount];
		// toArray fills the pre-sized array in key-set order.
		stbhs = stMap.keySet().toArray(stbhs);
		
		txt_st_title =  (TextView) CA.getView("txt_st_title");
		txt_st =  (TextView) CA.getView("txt_st");
		linearLayout_st =  (LinearLayout) CA.getView("linearLayout_st");
		btn_previous =  (Button) CA.getView("btn_previous");
		btn_next =  (Button) CA.getView("btn_next");
		btn_return =  (Button) CA.getView("btn_return");
		
		btn_return.setOnClickListener(mOnClickListener); 
		
		// The question state must be empty before combinationQuestions appends to it, otherwise
		// questions from an earlier bind would be listed twice.
		ininStructure();
		
		// 下一题
		btn_next.setOnClickListener(new NextOneListener());
		// 上一题
		btn_previous.setOnClickListener(new LastOneListener());
		// 单选题的显示
		group = (RadioGroup) CA.getView("fxcpst_radioid");
		// 设置监听器
		group.setOnCheckedChangeListener(new RadioGroupListener());

		// At least one row is required. With empty arrays questionList stays empty and get(index)
		// below throws IndexOutOfBoundsException.
		combinationQuestions();
		
		// index is 0 here, so the title reads 第1/N题, where N is the number of distinct question
		// numbers.
		txt_st_title.setText("第"+(index+1)+"/"+totalQuestenNum.size()+"题");
		txt_st.setText(questionList.get(index).getTihao()+"."+questionList.get(index).getWenti());
		newRadioButton(index);		
		
		// This only writes every question and option score to standard output. It has no effect on
		// the UI.
		showInfo();		
	}

	private void ininStructure(){
		index = 0;
		questionList.clear();
		radioButtons.clear();
		totalQuestenNum.clear();
	}
	
	/**
	 * Rebuilds linearLayout_st for stbhs[index] as a new RadioGroup inside a ScrollView, one
	 * button per row. The previous button is shown only after the first question. Callers pass
	 * curIndex, which the title also uses.
	 */
	private void showSt(int index) {
		if (linearLayout_st.getChildCount() > 0)
			linearLayout_st.removeAllViews();
		if (index > 0) {
			btn_previous.setVisibility(View.VISIBLE);
		} else {
			btn_previous.setVisibility(View.GONE);
		}
		
		txt_st_title.setText("第"+(curIndex+1)+"/"+stCount+"题");

		List<String[]> list = stMap.get(stbhs[index]);
		RadioGroup radioGroup = new RadioGroup(CA.getActivity());
		String title = "";
		for(int i=0;i<list.size();i++){
			String[] arr = list.get(i);
			title = arr[0];
			RadioButton rButton = new RadioButton(CA.getActivity());
			rButton.setText(arr[1]+"、"+arr[2]);
			rButton.setTextColor(Color.BLACK);
			// 试题编号,选项,分数
			rButton.setTag(stbhs[index]+","+arr[1]+","+arr[3]);
			rButton.setOnCheckedChangeListener(onCheckedChangeListener);
			radioGroup.addView(rButton);
		}
		// title keeps the question text of the last row. All rows under one number share the same
		// question text.
		txt_st.setText((curIndex+1)+"、"+title);
		ScrollView scrollView = new ScrollView(CA.getActivity());
		scrollView.addView(radioGroup);
		linearLayout_st.addView(scrollView);
	}
	
	//判断是否做完所有题目
	private boolean isAnstwerAllQuestions(int num){
		// Returns true only when each of the first num questions has a non-empty flag. With num 0
		// the loop is skipped and the result is true.
		boolean theResult = true;
		for(int i=0;i<num;i++){
			if(questionList.get(i).getFlag().equals("")){
				theResult = false;	
				break;
			}
		}
		return theResult;
	}
	
	// 剔除重复的题号，得到每道题的选项个数
	public void combinationQuestions() {
		int totalBackNum = jj_stbhs.length;
		for (int i = 0; i < totalBackNum; i++)
			totalQuestenNum.add(jj_stbhs[i]);
		
		int totalQuestionsNum = totalQuestenNum.size();
		eachNum = new int[totalQuestionsNum];
		for (int i = 0; i < totalQuestionsNum; i++)
			eachNum[i] = 0;
		int temp = 1;// 每题选项个数
		int flag = 0;// 下一题在报文中的起始位置
		for (int j = 0; j < totalQuestionsNum; j++) {
			// The bound i + 1 <= totalBackNum - 1 stops before comparing past the end. The final
			// run is therefore counted until the array ends.
			for (int i = flag; i < totalBackNum && i + 1 <= totalBackNum - 1; i++) {
				if (!jj_stbhs[i].equals(jj_stbhs[i + 1])) {
					// flag becomes the first row of the next question and temp restarts at 1 for
					// it. In the example, the break at i = 2 sets flag to 3.
					flag = i + 1;
					temp = 1;
					break;
				}
				temp++;
				eachNum[j] = temp;
			}
		}
		// step is the row offset of the current question. With eachNum {3,2}, question 0 reads
		// rows 0 to 2 and question 1 reads rows 3 to 4.
		int step = 0;// 用户存储每道题的步长
		for (int i = 0; i < totalQuestionsNum; i++)
		{
			QuestionBody questions = new QuestionBody(eachNum[i]);
			for (int j = step; j < eachNum[i] + step; j++)
			{
				// Repeated for every row of the question, so the last row's number and text
				// remain. The empty flag marks the question as unanswered.
				questions.setFlag("");
				questions.setTihao(jj_stbhs[j]);
				questions.setWenti(jj_stnrs[j]);
				// 添加选项和选项反应的分数
				questions.defeng[j - step] = jj_xxdfs[j];
				questions.xuanxiang[j - step] = jj_tmnrs[j];
				questions.stbm[j - step] = jj_stbm[j];
				questions.stlz[j - step] = jj_stlz[j];
			}
			step += eachNum[i];
			questionList.add(questions);
		}
	}

	/**
	 * Builds one button per option of questionList[index] into group, appending each to
	 * radioButtons in the same order. Callers must empty both first.
	 */
	private void newRadioButton(int index) {

		int tempNum =  questionList.get(index).xuanxiang.length;//每道题目的选项个数
		for (int i = 0; i < tempNum; i++) {
			RadioButton tempRadioButton = new RadioButton(CA.getActivity());
			setText(tempRadioButton, index, i);
			group.addView(tempRadioButton, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			radioButtons.add(tempRadioButton);
		}
	}
	
	public void showInfo(){
		for(int i=0;i<questionList.size();i++){
			System.out.println("\n"+questionList.get(i).tihao+questionList.get(i).wenti);
			for(int j=0;j<questionList.get(i).getXuanxiang().length;j++){
				System.out.println("\n"+questionList.get(i).getXuanxiang()[j]+":::"+questionList.get(i).getDefeng()[j]);
			}
		}				
	}	
	
	private void setText(RadioButton radioButton,int index,int flag){
		switch (flag) {
		case 0:
			radioButton.setText("A."+questionList.get(index).getXuanxiang()[flag]);
			break;
		case 1:
			radioButton.setText("B."+questionList.get(index).getXuanxiang()[flag]);
			break;
		case 2:
			radioButton.setText("C."+questionList.get(index).getXuanxiang()[flag]);
			break;
		case 3:
			radioButton.setText("D."+questionList.get(index).getXuanxiang()[flag]);
			break;
		case 4:
			radioButton.setText("E."+questionList.get(index).getXuanxiang()[flag]);		
			break;
		case 5:
			radioButton.setText("F."+questionList.get(index).getXuanxiang()[flag]);			
			break;
		case 6:
			radioButton.setText("G."+questionList.get(index).getXuanxiang()[flag]);	
			break;
		case 7:
			radioButton.setText("H."+questionList.get(index).getXuanxiang()[flag]);
			break;
		case 8:
			radioButton.setText("I."+questionList.get(index).getXuanxiang()[flag]);
			break;
		default:
			break;
		}

		radioButton.setTextColor(Color.BLACK);
	}
	
	
	private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton view, boolean isChecked) {
			// Only checking is recorded, not unchecking. A new choice for the same number
			// overwrites the earlier entry, keeping one entry per question.
			if(isChecked){
				String[] arr = ((String)view.getTag()).split(",");
				// Stored as "option,score" under the question number. For example, tag "5,B,10"
				// gives dfMap["5"] = "B,10".
				dfMap.put(arr[0], arr[1]+","+arr[2]);
			}
		}
	}; 
	
	/**
	 * Flag "k" selects element k - 1 of each question's stlz. For example, flag "3" gives
	 * getStlz()[2]. A flag outside "1" to "9" leaves that slot null.
	 */
	private String[] getSTLZChoices(int num){
		String[] result = new String[num];
		for(int i=0;i<result.length;i++){
			if(questionList.get(i).getFlag().equals("1")){
				result[i] = questionList.get(i).getStlz()[0];
			}else if(questionList.get(i).getFlag().equals("2")){
				result[i] = questionList.get(i).getStlz()[1];
			}else if(questionList.get(i).getFlag().equals("3")){
				result[i] = questionList.get(i).getStlz()[2];
			}else if(questionList.get(i).getFlag().equals("4")){
				result[i] = questionList.get(i).getStlz()[3];
			}else if(questionList.get(i).getFlag().equals("5")){
				result[i] = questionList.get(i).getStlz()[4];
			}else if(questionList.get(i).getFlag().equals("6")){
				result[i] = questionList.get(i).getStlz()[5];
			}else if(questionList.get(i).getFlag().equals("7")){
				result[i] = questionList.get(i).getStlz()[6];
			}else if(questionList.get(i).getFlag().equals("8")){
				result[i] = questionList.get(i).getStlz()[7];
			}else if(questionList.get(i).getFlag().equals("9")){
				result[i] = questionList.get(i).getStlz()[8];
			}
		}		
		return result;
	}
	
	/**
	 * Same mapping as getSTLZChoices, applied to stbm.
	 */
	private String[] getSTBMChoices(int num){
		String[] result = new String[num];
		for(int i=0;i<result.length;i++){
			if(questionList.get(i).getFlag().equals("1")){
				result[i] = questionList.get(i).getStbm()[0];
			}else if(questionList.get(i).getFlag().equals("2")){
				result[i] = questionList.get(i).getStbm()[1];
			}else if(questionList.get(i).getFlag().equals("3")){
				result[i] = questionList.get(i).getStbm()[2];
			}else if(questionList.get(i).getFlag().equals("4")){
				result[i] = questionList.get(i).getStbm()[3];
			}else if(questionList.get(i).getFlag().equals("5")){
				result[i] = questionList.get(i).getStbm()[4];
			}else if(questionList.get(i).getFlag().equals("6")){
				result[i] = questionList.get(i).getStbm()[5];
			}else if(questionList.get(i).getFlag().equals("7")){
				result[i] = questionList.get(i).getStbm()[6];
			}else if(questionList.get(i).getFlag().equals("8")){
				result[i] = questionList.get(i).getStbm()[7];
			}else if(questionList.get(i).getFlag().equals("9")){
				result[i] = questionList.get(i).getStbm()[8];
			}
		}		
		return result;
	}
	
	
	/**
	 * Returns the raw flags, which are 1-based option positions such as {"2","1","4"}.
	 */
	private String[] getChoices(int num){
		String[] result = new String[num];
		for(int i=0;i<result.length;i++){
			result[i] = questionList.get(i).getFlag();
			System.out.println("xuanxiang::"+result[i]);
		}
		return result;
	}
	
	// 题号从1开始依次编号
	private String[] getBianHao(int num){
		String[] result = new String[num];
		for(int i=0;i<result.length;i++){
			int temp = i;
			temp++;
			String s= String.valueOf(temp);
			result[i] = new StringBuilder(s).toString();
			System.out.println("tihao::"+result[i]);
		}
		return result;
	}
	//题目"试题编码"
	private String[] getStBm(int num){
		String[] result = new String[num];
		for(int i=0;i<result.length;i++){
			if(questionList.get(i).getFlag().equals("1")){
				result[i] = questionList.get(i).getStbm()[0];
			}else if(questionList.get(i).getFlag().equals("2")){
				result[i] = questionList.get(i).getStbm()[1];
			}else if(questionList.get(i).getFlag().equals("3")){
				result[i] = questionList.get(i).getStbm()[2];
			}else if(questionList.get(i).getFlag().equals("4")){
				result[i] = questionList.get(i).getStbm()[3];
			}else if(questionList.get(i).getFlag().equals("5")){
				result[i] = questionList.get(i).getStbm()[4];
			}else if(questionList.get(i).getFlag().equals("6")){
				result[i] = questionList.get(i).getStbm()[5];
			}else if(questionList.get(i).getFlag().equals("7")){
				result[i] = questionList.get(i).getStbm()[6];
			}else if(questionList.get(i).getFlag().equals("8")){
				result[i] = questionList.get(i).getStbm()[7];
			}else if(questionList.get(i).getFlag().equals("9")){
				result[i] = questionList.get(i).getStbm()[8];
			}
		}
		return result;
	}

	/**
	 * Picks the chosen option's score from defeng by the same flag-to-position mapping.
	 */
	private String[] getFenShu(int num){
		String[] result = new String[num];
		for(int i=0;i<result.length;i++){
			if(questionList.get(i).getFlag().equals("1")){
				result[i] = questionList.get(i).defeng[0];
			}else if(questionList.get(i).getFlag().equals("2")){
				result[i] = questionList.get(i).defeng[1];
			}else if(questionList.get(i).getFlag().equals("3")){
				result[i] = questionList.get(i).defeng[2];
			}else if(questionList.get(i).getFlag().equals("4")){
				result[i] = questionList.get(i).defeng[3];
			}else if(questionList.get(i).getFlag().equals("5")){
				result[i] = questionList.get(i).defeng[4];
			}else if(questionList.get(i).getFlag().equals("6")){
				result[i] = questionList.get(i).defeng[5];
			}else if(questionList.get(i).getFlag().equals("7")){
				result[i] = questionList.get(i).defeng[6];
			}else if(questionList.get(i).getFlag().equals("8")){
				result[i] = questionList.get(i).defeng[7];
			}else if(questionList.get(i).getFlag().equals("9")){
				result[i] = questionList.get(i).defeng[8];
			}
			System.out.println("FENSHU::"+result[i]);
		}
		return result;
	}
	
	
    /**
     * onBind attaches this only to btn_return. Its next and previous branches work on the showSt,
     * curIndex and dfMap state, not on index.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener(){
    	@Override
		public void onClick(View v) {
    		if(v==btn_next){
    			// Moves on only when the current stbhs question has an entry in dfMap.
    			if(dfMap.get(stbhs[curIndex]) != null){
	    			//最后一道题
	    			if(curIndex == stCount -1){
	        			int num = dfMap.size();
						String[] stxxs = new String[num];
						String[] xxdfs = new String[num];
						String[] stbm = new String[num];
						String[] stbh = new String[num];
						String[] stlz = new String[num];
	        			for(int i=0;i<num;i++){
	        				String[] tmp = dfMap.get(stbhs[i]).split(",");
							stxxs[i]=tmp[0];
							xxdfs[i] = tmp[1];
							stbm[i]  = tmp[4];
							stlz[i] = tmp[5];
							stbh[i] = tmp[6];
	        			}
	    				return;
	    			}
	    			
	    			// Steps curIndex forward because isNext is true, then redraws. On the last
	    			// question the next label changes to 确 定.
	    			if(isNext)
	    				curIndex ++;
	    			else
	    				curIndex --;
	    			
	    			showSt(curIndex);
	    			if(curIndex == stCount-1){
	    				btn_next.setText("确 定");
	    			}
    			}
    		}else if(v == btn_previous){
    			curIndex --;
    			showSt(curIndex);
    		}else if(v == btn_return){
				// Closes the dialog without logging out or asking for confirmation.
				if(jycp_count>=1&&jycp_sfgq.equals("1")){
					dialogshow.dismiss();
					return;
				}else if(target==null){
					Dialogs.showConfirmDialogYesNo("温馨提示", "是否确认退出交易模块？", "取消", null, "确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialogshow.dismiss();
							dialog.dismiss();
							TradeAccounts.mTradeLoginTag = 0;//非登录状态
							TradeAccounts.loginOut();
							Sys.outTrade(bundle);
						}
					});
					return;
				}

				// For "rzrq", the menu id and stock code and name are blanked in the bundle before
				// RzrqAccounts.loginOut and Sys.outTrade.
				if (target.equals("rzrq")) {
					Dialogs.showConfirmDialogYesNo("温馨提示", "是否确认退出融资融券模块？", "取消", null, "确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialogshow.dismiss();
							dialog.dismiss();
							bundle.putString("rzrq_menu_id", "");
							bundle.putString("TRADE_STOCK_CODE", "");
							bundle.putString("TRADE_STOCK_NAME", "");
							RzrqAccounts.loginOut();
							Sys.outTrade(bundle);
						}
					});
					return;
				}else{
					Dialogs.showConfirmDialogYesNo("温馨提示", "是否确认退出交易模块？", "取消", null, "确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Any other target also resets the isYJCP flags on the three list
							// handles before the trade logout.
							JYLeftListViewHandle.isYJCP = false;
							XGSGLeftListViewHandle.isYJCP = false;
							ZRTCJLeftListViewHandle.isYJCP = false;

							dialogshow.dismiss();
							dialog.dismiss();
							TradeAccounts.mTradeLoginTag = 0;//非登录状态
							TradeAccounts.loginOut();
							Sys.outTrade(bundle);
						}
					});
				}
			}
    	}
	
    };
    
    
    /**
     * Turns the checked button's position in radioButtons into a flag from "1" to "9". The chain
     * stops at the first match, so radioButtons must hold the group's current buttons in order.
     * group.check in the Next and Last listeners also triggers this, storing the same flag again.
     */
    private class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// 记录当前题选中的选项
			// After a submit index equals the question count while the last question stays shown.
			int shown = Math.min(index, questionList.size() - 1);
			if (checkedId == radioButtons.get(0).getId()) {
				questionList.get(shown).setFlag("1");
			} else if (checkedId == radioButtons.get(1).getId()) {
				questionList.get(shown).setFlag("2");
			} else if (checkedId == radioButtons.get(2).getId()) {
				questionList.get(shown).setFlag("3");
			} else if (checkedId == radioButtons.get(3).getId()) {
				questionList.get(shown).setFlag("4");
			} else if (checkedId == radioButtons.get(4).getId()) {
				questionList.get(shown).setFlag("5");
			} else if (checkedId == radioButtons.get(5).getId()) {
				questionList.get(shown).setFlag("6");
			} else if (checkedId == radioButtons.get(6).getId()) {
				questionList.get(shown).setFlag("7");
			}else if (checkedId == radioButtons.get(7).getId()) {
					questionList.get(shown).setFlag("8");
			}else if (checkedId == radioButtons.get(8).getId()) {
				questionList.get(shown).setFlag("9");
			}
			// When every question has a flag, Next shows 确 定 even if the shown question is not the
			// last one.
			if (isAnstwerAllQuestions(totalQuestenNum.size())) {
				btn_next.setText("确 定");
			}
		}
	}

    /**
     * Advances one question at a time and refuses to move on without an answer, so every question
     * before index has a flag. Pressing Next on the last question submits instead of advancing.
     */
    private class NextOneListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int curQuestionIndex = index;
			// index reaches the question count only after a submission. The rest of the method
			// sits in the else branch, so further presses change nothing.
			if (curQuestionIndex >= totalQuestenNum.size()) {
				index = totalQuestenNum.size();
			}else{
			if (curQuestionIndex < 0) {
				index = 0;
			}

			//避免未选择答案 就下一题
			if (questionList.get(index).getFlag().equals("")) {
				Sys.showMessage("请选择相应的答案！");
				return;
			}
			
				index = index + 1;

				Log.d("fxcp", "NextOneListener, index = " + index);
				if (index == 0) {
					if (isAnstwerAllQuestions(totalQuestenNum.size())) {
						btn_next.setText("确 定");
					} else {
						btn_previous.setVisibility(View.GONE);
						btn_next.setText("下一题");
					}
				} else if (index == totalQuestenNum.size()) {
					// 全部答完，提交测评答案
					JYRequest.getInstance().reqFXCPDT(mNetListener,
							null,
							cmdVersion,
							"0",
							/** 题目数量*/
							(short) totalQuestenNum.size(),
							/** 试题编码*/
							getStBm(totalQuestenNum.size()),
							getSTLZChoices(totalQuestenNum.size()),
							/** 试题编号*/
							getBianHao(totalQuestenNum.size()),
							getChoices(totalQuestenNum.size()));
					return;
				} else {
					// On the last question, Next reads 确 定 because the next press submits.
					if (index == totalQuestenNum.size() - 1) {
						btn_previous.setVisibility(View.VISIBLE);
						btn_next.setText("确 定");
					} else {
						btn_next.setText("下一题");
						btn_previous.setVisibility(View.VISIBLE);
					}
				}
			// 清空原有内容
			radioButtons = new ArrayList<RadioButton>();
			group.removeAllViews();
			newRadioButton(index);
			// 设置选中的项
			if (questionList.get(index).getFlag().endsWith("1")) {
				group.check(radioButtons.get(0).getId());
			} else {
				if (questionList.get(index).getFlag().endsWith("2")) {
					group.check(radioButtons.get(1).getId());
				} else {
					if (questionList.get(index).getFlag().endsWith("3")) {
						group.check(radioButtons.get(2).getId());
					} else {
						if (questionList.get(index).getFlag().endsWith("4")) {
							group.check(radioButtons.get(3).getId());
						} else {
							if (questionList.get(index).getFlag().endsWith("5")) {
								group.check(radioButtons.get(4).getId());
							} else {
								if (questionList.get(index).getFlag().endsWith("6")) {
									group.check(radioButtons.get(5).getId());
								} else {
									if (questionList.get(index).getFlag().endsWith("7")) {
										group.check(radioButtons.get(6).getId());
									}else{
										if (questionList.get(index).getFlag().endsWith("8")) {
											group.check(radioButtons.get(7).getId());
										}else{
											if (questionList.get(index).getFlag().endsWith("9")) {
												group.check(radioButtons.get(8).getId());
											}
										}
									}
								}
							}
						}
					}
				}
			}

			// 设置题号和题目
			txt_st_title.setText("第"
					+ (index + 1)
					+ "/"
					+ totalQuestenNum.size()
					+ "题");
			txt_st.setText(questionList.get(index).getTihao() + "."
					+ questionList.get(index).getWenti());

		}
    }
    }
    
    /**
     * Steps back one question and restores its saved choice. At index 0 the decrement is undone
     * and the screen stays as it is.
     */
    private class LastOneListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			index--;

			if (index < 0) {
				index = 0;
			} else {
				// 清空原有内容
				group.removeAllViews();
				radioButtons = new ArrayList<RadioButton>();
				newRadioButton(index);
				// 设置选中的项
				if (questionList.get(index).getFlag().endsWith("1")) {
					group.check(radioButtons.get(0).getId());
				} else {
					if (questionList.get(index).getFlag().endsWith("2")) {
						group.check(radioButtons.get(1).getId());
					} else {
						if (questionList.get(index).getFlag().endsWith("3")) {
							group.check(radioButtons.get(2).getId());
						} else {
							if (questionList.get(index).getFlag().endsWith("4")) {
								group.check(radioButtons.get(3).getId());
							} else {
								if (questionList.get(index).getFlag().endsWith("5")) {
									group.check(radioButtons.get(4).getId());
								} else {
									if (questionList.get(index).getFlag().endsWith("6")) {
										group.check(radioButtons.get(5).getId());
									} else {
										if (questionList.get(index).getFlag().endsWith("7")) {
											group.check(radioButtons.get(6).getId());
										}else{
											if (questionList.get(index).getFlag().endsWith("8")) {
												group.check(radioButtons.get(7).getId());
											}else{
												if (questionList.get(index).getFlag().endsWith("9")) {
													group.check(radioButtons.get(8).getId());
												}
											}
										
										}
									}
								}
							}
						}
					}
				}

				Log.e("fxcp", "LastOneListener, index = " + index);
				// The first question hides the previous button. The last one shows 确 定, as Next
				// would submit from there.
				if (index == 0) {
					btn_previous.setVisibility(View.GONE);
					btn_next.setText("下一题");
				} else {
					if (index == totalQuestenNum.size()  - 1) {
						btn_previous.setVisibility(View.VISIBLE);
						btn_next.setText("确 定");
					} else {
						btn_previous.setVisibility(View.VISIBLE);
						btn_next.setText("下一题");
					}
				}
				txt_st_title.setText("第"
						+ (index + 1)
						+ "/"
						+ totalQuestenNum.size()
						+ "题");
				txt_st.setText(questionList.get(index).getTihao() + "."
						+ questionList.get(index).getWenti());
			}

		}
	}

    
    /** 测评提交结果监听 */
	private class NetListener extends BaseNetReceiveListener {
		
		/**
		 * Only JYTYZHFXCPDTMsg responses are shown. The result shows the score, level and level
		 * name. Confirming closes the dialog and replaces base_frame_content_right with target,
		 * passing the bundle.
		 */
		@Override
		public void onSuccess(ANetMsg msg) {
			if(msg instanceof JYTYZHFXCPDTMsg){
				JYTYZHFXCPDTMsg mJYTYZHFXCPDTMsg = (JYTYZHFXCPDTMsg)msg;
				
				String message = "";
				message = "测评得分：" + mJYTYZHFXCPDTMsg.resp_sCPDF + "\n"
						+ "测评级别：" + mJYTYZHFXCPDTMsg.resp_sPJJB + "\n"
						+ "您的风险承受级别为：" + mJYTYZHFXCPDTMsg.resp_sJBMC;
					Dialogs.showConfirmDialogYes("风险测评结果", message, "确定", new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialogshow.dismiss();
							ViewGuide.replaceViewToOther("base_frame_content_right", target, bundle); 
						}
					});
			}
		}
		
		@Override
		public String onError(ANetMsg msg, boolean bShowSysMessage) {
			String message = msg.getServerMsg();
			Dialogs.showConfirmDialog("温馨提示", "确  定", message);
			return message;
		}
	}
    
	
	/**
	 * Holds one question. Its four arrays are indexed by option position and sized from eachNum:
	 * xuanxiang from jj_tmnrs, defeng from jj_xxdfs, stbm from jj_stbm and stlz from jj_stlz.
	 */
	private class QuestionBody{

		String tihao;

		String wenti;

		String[] xuanxiang;

		String[] defeng;

		/**
		 * Set to "" when built and to a 1-based position from "1" to "9" once an option is
		 * checked.
		 */
		String flag;
		
		String stlz[];
		
		String stbm[];
		

		/**
		 * num is the question's option count. It fixes the length of all four arrays and so the
		 * number of buttons shown.
		 */
		public QuestionBody(int num) {
			xuanxiang = new String[num];
			defeng = new String[num];
			stbm = new String[num];
			stlz = new String[num];
		}
		
		
		public String getTihao() {
			return tihao;
		}

		public void setTihao(String tihao) {
			this.tihao = tihao;
		}
		
		
		public String[] getStbm() {
			return stbm;
		}


		public void setStbm(String[] stbm) {
			this.stbm = stbm;
		}
		
		

		public String[] getStlz() {
			return stlz;
		}


		public void setStlz(String[] stlz) {
			this.stlz = stlz;
		}


		public String getWenti() {
			return wenti;
		}

		public void setWenti(String wenti) {
			this.wenti = wenti;
		}

		public String[] getXuanxiang() {
			return xuanxiang;
		}

		public void setXuanxiang(String[] xuanxiang) {
			this.xuanxiang = xuanxiang;
		}

		public String[] getDefeng() {
			return defeng;
		}

		public void setDefeng(String[] defeng) {
			this.defeng = defeng;
		}

		public String getFlag() {
			return flag;
		}

		public void setFlag(String flag) {
			this.flag = flag;
		}
		
	}
    @Override
    public void stopTimers() {
    	// Clears the question state so that a later bind starts again from question one. stMap,
    	// dfMap and the flags in cleared questions are not touched here.
    	super.stopTimers();
    	
    	index = 0;
    	questionList.clear();
    	radioButtons.clear();
    	totalQuestenNum.clear();
    }
    
    /**
     * Both are set from the bundle in onBind and tested only by the return branch.
     */
    private int jycp_count = 0;
    private String jycp_sfgq = "-1";

}
