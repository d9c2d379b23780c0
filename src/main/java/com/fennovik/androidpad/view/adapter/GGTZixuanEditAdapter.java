/*
 * Adapter for a watch-list edit screen where each row has a code, a name and a checkbox. datas is
 * column-major: datas[0] holds codes, datas[1] holds names, and an optional datas[2] is carried
 * along. codeMap maps each code to its checked state, and countChecked tracks how many boxes are
 * ticked. Together they drive whether the delete button is clickable and whether the select-all
 * box on the GGTZixuanEditHandle is ticked. delCodes removes the checked codes through a
 * stock-codes utility and rebuilds datas without them.
 */
package com.fennovik.androidpad.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.handle.hq.GGTZixuanEditHandle;
import com.fennovik.androidpad.utils.MyGGTStockCodesUtil;
import com.fennovik.androidpad.utils.MyStockCodesUtil;
import com.fennovik.androidpad.widget.TouchInterceptor;
import com.fennovik.commons.android.base.AViewInfoMgr;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.ViewInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 选择编辑自选股
 * 
 */
public class GGTZixuanEditAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private String[][] datas;
	private Activity activity;
	/**
	 * The operation view passed in as ll_operation; it is made clickable only while countChecked >
	 * 0.
	 */
	private TextView img_zx_delete;
	
	private TouchInterceptor list;
	/**
	 * Running count of ticked boxes. It is raised and lowered by the checkbox listener, clamped at
	 * 0, and reset by clearCheckBoxMap and selectOrNoSelectAll.
	 */
	private int countChecked;
	private TextView img_zx_shangchuan = null;
	private TextView img_zx_xiazai = null;
	
	/**
	 * Keyed by code from datas[0]. After setMovedDatas a value can be null for a code the old map
	 * did not hold, so readers test for null before unboxing.
	 */
	private Map<String, Boolean> codeMap = new HashMap<String, Boolean>();
	private Map<String, Boolean> groupCodeMap = new HashMap<String, Boolean>();
	private Map<String, Boolean> groupNameMap = new HashMap<String, Boolean>();
	/**
	 * While true, getView ticks every row's box.
	 */
	private boolean isAllChecked = false;
	/**
	 * These initializers run before the constructor body. They require the current activity's view
	 * tree to contain frame "base_frame_content_left" whose handle is a GGTZixuanEditHandle;
	 * otherwise the cast throws.
	 */
	ViewInfo rootNodeViewInfo = CA.getActivity().getViewProxy().getRootNodeViewInfo();
	ViewInfo zixuanView = AViewInfoMgr.getViewInfoByFrameName(rootNodeViewInfo, "base_frame_content_left");
	GGTZixuanEditHandle zixuanHandle = (GGTZixuanEditHandle) zixuanView.getHandle();

	/**
	 * Every code starts unchecked through initMap.
	 */
	public GGTZixuanEditAdapter(Activity activity, String[][] datas, TextView ll_operation, TouchInterceptor list) {
		this.activity = activity;
		this.datas = datas;
		this.inflater = LayoutInflater.from(activity);
		this.img_zx_delete = ll_operation;
		this.list = list;
		initMap();
	}

	/**
	 * New data discards all previous check states.
	 */
	public void setDatas(String[][] str) {
		this.datas = str;
		initMap();
	}
	
	/**
	 * Keeps check states across a reorder by looking each code up in the old map (temp). When
	 * datas is null the map is left as it was.
	 */
	public void setMovedDatas(String[][] str) {
		this.datas = str;
		Map<String, Boolean> temp = codeMap;
		if (datas != null) {
			codeMap = new HashMap<String, Boolean>();
			for (int i = 0; i < datas[0].length; i++) {
				codeMap.put(datas[0][i], temp.get(datas[0][i]));
			}
		}
	}

	public String[][] getDatas() {
		return datas;
	}
	
	/**
	 * 初始化map
	 */
	public void initMap() {
		if (datas != null) {
			codeMap.clear();
			if (datas != null) {
				for (int i = 0; i < datas[0].length; i++) {
					codeMap.put(datas[0][i], false);
				}
			}
		}
	}

	/**
	 * 从map中取出选中的代码
	 * 
	 * @param stockCodesUtil
	 * @return
	 */
	public List<String> initList(MyStockCodesUtil stockCodesUtil) {
		List<String> stockCodes = new ArrayList<String>();
		StringBuffer codes = new StringBuffer();
		Set<String> set = codeMap.keySet();
		Iterator<String> iterator = set.iterator();
		while (iterator.hasNext()) {
			String code = iterator.next();
			if (codeMap.get(code) != null && codeMap.get(code)) {
				codes.append(",");
				codes.append(code);
				stockCodes.add(code);
			}
		}

		return stockCodes;
	}
	
	/**
	 * 从map中取出选中的代码
	 * 
	 * @param stockCodesUtil
	 * @return
	 */
	public List<String> initList(MyGGTStockCodesUtil stockCodesUtil) {
		List<String> stockCodes = new ArrayList<String>();
		StringBuffer codes = new StringBuffer();
		Set<String> set = codeMap.keySet();
		Iterator<String> iterator = set.iterator();
		while (iterator.hasNext()) {
			String code = iterator.next();
			if (codeMap.get(code) != null && codeMap.get(code)) {
				codes.append(",");
				codes.append(code);
				stockCodes.add(code);
			}
		}

		return stockCodes;
	}

	/**
	 * 从map中取出选中的代码 并调用工具类删除
	 * 
	 * @param stockCodesUtil
	 */
	public void delCodes(MyStockCodesUtil stockCodesUtil) {
		StringBuffer codes = new StringBuffer();
		Set<String> set = codeMap.keySet();
		Iterator<String> iterator = set.iterator();
		while (iterator.hasNext()) {
			String code = iterator.next();
			if (codeMap.get(code) != null && codeMap.get(code)) {
				codes.append(",");
				codes.append(code);
				boolean delSuccess = stockCodesUtil.delCode(code, true, false);
				if (delSuccess) {
					// The new width is one less than the current datas, so each successful delete
					// shrinks the table again for the next code.
					String str[][] = new String[datas.length][datas[0].length - 1];
					int number = 0;
					for (int i = 0; i < datas[0].length; i++) {
						if (!TextUtils.equals(datas[0][i], code)) {
							str[0][number] = datas[0][i];
							str[1][number] = datas[1][i];
							if (datas.length > 2)
								str[2][number] = datas[2][i];
							number++;
						}
					}
					datas = str;
				}
			}
		}
		notifyDataSetChanged();
	}
	
	/**
	 * 从map中取出选中的代码 并调用工具类删除
	 * 
	 * @param stockCodesUtil
	 */
	public void delCodes(MyGGTStockCodesUtil stockCodesUtil) {
		StringBuffer codes = new StringBuffer();
		Set<String> set = codeMap.keySet();
		Iterator<String> iterator = set.iterator();
		while (iterator.hasNext()) {
			String code = iterator.next();
			if (codeMap.get(code) != null && codeMap.get(code)) {
				codes.append(",");
				codes.append(code);
				boolean delSuccess = stockCodesUtil.delCode(code, true, false);
				if (delSuccess) {
					String str[][] = new String[datas.length][datas[0].length - 1];
					int number = 0;
					for (int i = 0; i < datas[0].length; i++) {
						if (!TextUtils.equals(datas[0][i], code)) {
							str[0][number] = datas[0][i];
							str[1][number] = datas[1][i];
							if (datas.length > 2)
								str[2][number] = datas[2][i];
							number++;
						}
					}
					datas = str;
				}
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * 清空map
	 */
	public void clearCheckBoxMap() {
		this.countChecked = 0;
		codeMap.clear();
		notifyDataSetChanged();
	}

	/**
	 * Sets every known code to the given state and sets countChecked to the row count or 0.
	 * isAllChecked makes later getView calls tick every box.
	 */
	public void selectOrNoSelectAll(boolean isChecked) {
		Set<String> set = codeMap.keySet();
		Iterator<String> iterator = set.iterator();
		while (iterator.hasNext()) {
			String code = iterator.next();
			if (isChecked) {
				codeMap.put(code, true);
			} else {
				codeMap.put(code, false);
			}
		}
		notifyDataSetChanged();

		if (isChecked) {
			this.countChecked = getCount();
		} else {
			this.countChecked = 0;
		}
		
		this.isAllChecked = isChecked;
		
		if (countChecked > 0) {
			img_zx_delete.setClickable(true);
		} else {
			img_zx_delete.setClickable(false);
		}
	}
	
	public int getCountChecked() {
		return countChecked;
	}

	@Override
	public int getCount() {
		// datas must not be null here.
		return datas[0].length;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call inflates a fresh row and attaches a fresh listener.
		ViewHolder viewHolder = new ViewHolder();
		LinearLayout rlt = (LinearLayout) inflater.inflate(R.layout.listview_zx_edit_item, null);
		viewHolder.tv_edit_code = (TextView) rlt.findViewById(R.id.tv_zx_edit_code);
		viewHolder.chb_zx_del = (CheckBox) rlt.findViewById(R.id.chb_zx_del);
		viewHolder.img_edit_move = (ImageView) rlt.findViewById(R.id.img_zx_edit_move);
		
		// When the handle's flag_zxgbj is 1, the drag handle is hidden.
		if(zixuanHandle.flag_zxgbj == 1) {
			viewHolder.img_edit_move.setVisibility(View.GONE);
		} else {
			viewHolder.img_edit_move.setVisibility(View.VISIBLE);
		}
		
		rlt.setTag(viewHolder);
		
		if (datas != null) {
			// 设置界面显示
			viewHolder.tv_edit_code.setText(datas[0][position]);
			// The tag carries the code, so the listener updates the right map key.
			viewHolder.chb_zx_del.setTag(datas[0][position]);
			viewHolder.chb_zx_del.setText(datas[1][position]);
			
			// 修改状态，将数据与map中对应起来
			if (codeMap.get(datas[0][position]) != null) {
				if (codeMap.get(datas[0][position])) {
					viewHolder.chb_zx_del.setChecked(true);
				} else {
					viewHolder.chb_zx_del.setChecked(false);
				}
			}
			
			// 设置不同状态checkbox监听
			viewHolder.chb_zx_del.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							if (isChecked) {
								countChecked += 1;
								codeMap.put((String) buttonView.getTag(), true);
							} else {
								countChecked -= 1;
								if (countChecked < 0) {
									countChecked = 0;
								}
								codeMap.put((String) buttonView.getTag(), false);
							}
							
							if(isChecked){
								// Once every row is ticked, the handle's select-all box is ticked
								// with its listener still attached.
								if(countChecked == getCount()){
									isAllChecked = true;
									if(zixuanHandle != null){
										zixuanHandle.setIsSelectAll(true);	
										zixuanHandle.getAllCheckBox().setChecked(true);
									}
								}
							}
							if(!isChecked){
								isAllChecked = false;
								if(zixuanHandle != null){
									zixuanHandle.setIsSelectAll(false);	
									// The select-all listener is detached around setChecked(false)
									// so that unticking it here does not run checkedLis.
									zixuanHandle.getAllCheckBox().setOnCheckedChangeListener(null);
									zixuanHandle.getAllCheckBox().setChecked(false);
									zixuanHandle.getAllCheckBox().setOnCheckedChangeListener(zixuanHandle.checkedLis);
								}
							}
							
							if (countChecked > 0) {
								img_zx_delete.setClickable(true);
							} else {
								img_zx_delete.setClickable(false);
							}
						}
					});
			
			if(isAllChecked){
				viewHolder.chb_zx_del.setChecked(true);
			}
		}
		return rlt;
	}

	/** 存放控件 */
	private class ViewHolder {
		private TextView tv_edit_code;
		private TextView tv_edit_name;
		private CheckBox chb_zx_del;
		private ImageView img_edit_move;
	}
}
