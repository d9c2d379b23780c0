/*
 * Backs an editable list of stock codes with a check box per row, used to pick codes for deletion.
 * Rows come from a two-dimensional array in which row 0 holds the codes, row 1 the names and an
 * optional row 2 further values, while codeMap keeps each code's checked state. Row listeners,
 * select-all and clearing all update the same codeMap and countChecked, and they keep the delete
 * button clickable only while at least one code is checked. Check changes are also mirrored to the
 * select-all box of the handle found in the left content frame. delCodes removes the checked codes
 * through the supplied util and shrinks the array.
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
import com.fennovik.androidpad.handle.hq.ZixuanEditHandle;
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

public class ZixuanEditAdapter extends BaseAdapter{
	private Activity activity;
	/**
	 * Column i across all rows describes one entry; every method indexes datas[0], so at least one
	 * row is required.
	 */
	private String[][] datas;
	private LayoutInflater inflater;
	private TextView img_zx_delete;//删除
	private TextView img_zx_shangchuan = null;//上传
	private TextView img_zx_xiazai = null;//下载
	private  int countChecked;//选中的个数
	private Map<String,Boolean> codeMap = new HashMap<String,Boolean>();//各代码的勾选状态
	private Map<String,Boolean> groupCodeMap = new HashMap<String,Boolean>();
	private Map<String,Boolean> groupNameMap = new HashMap<String,Boolean>();
	private TouchInterceptor list;
	private boolean isAllChecked = false;
	/**
	 * Resolved once per adapter from the current root view; the cast requires the handle of frame
	 * "base_frame_content_left" to be a ZixuanEditHandle.
	 */
	ViewInfo rootNodeViewInfo = CA.getActivity().getViewProxy().getRootNodeViewInfo();
	ViewInfo zixuanView = AViewInfoMgr.getViewInfoByFrameName(rootNodeViewInfo,"base_frame_content_left");
	ZixuanEditHandle zixuanHandle = (ZixuanEditHandle) zixuanView.getHandle();
	public ZixuanEditAdapter(Activity activity,String[][] datas,TextView ll_operation,TouchInterceptor list){
		this.activity = activity;
		this.datas = datas;
		this.inflater = LayoutInflater.from(activity);
		this.img_zx_delete = ll_operation;
		this.list = list;
		initMap();
	}
	public void setDatas(String[][] datas) {
		this.datas = datas;
		initMap();
	}
	/**
	 * Keeps check marks across a reorder: the map is rebuilt in the new order from the old states,
	 * so a code not in the old map gets a null value and its box is left unset in getView.
	 */
	public void setMovedDatas(String[][] datas) {
		this.datas = datas;
		Map<String,Boolean> temp = this.codeMap;
		if(datas!=null){
			this.codeMap = new HashMap<String,Boolean>();
			for (int i = 0 ; i < datas[0].length ; i++) {
				codeMap.put(datas[0][i], temp.get(datas[0][i]));
			}
		}
	}
	public String[][] getDatas() {
		return datas;
	}
	/**
	 * Resets every code to unchecked; with null data the old map is kept as it is.
	 */
	public void initMap(){
		if(datas!=null){
			codeMap.clear();
			for (int i = 0 ; i < datas[0].length ; i++) {
				codeMap.put(datas[0][i], false);
			}
		}
	}
	/**
	 * Returns the checked codes in HashMap iteration order, not in list order.
	 */
	public List<String> initList(MyStockCodesUtil stockCodesUtil){
		List<String> stockCodes = new ArrayList<String>();
		StringBuffer codes=new StringBuffer();
		Set<String> set = codeMap.keySet();
		Iterator<String> iterator = set.iterator();
		while(iterator.hasNext()){
			String code = iterator.next();
			if(codeMap.get(code)!=null&&codeMap.get(code))
			{
				codes.append(",");
				codes.append(code);
				stockCodes.add(code);
			}
		}
		return stockCodes;
	}
	//根据勾选来调用删除方法
	public void delCodes(MyStockCodesUtil stockCodesUtil){
		// For each checked code that the util reports as deleted, a copy one column shorter
		// replaces datas, so later deletions in the same loop work on the shrunk array.
		StringBuffer codes=new StringBuffer();
		Set<String> set = codeMap.keySet();
		Iterator<String> iterator = set.iterator();
		while(iterator.hasNext()){
			String code = iterator.next();
			if(codeMap.get(code)!=null&&codeMap.get(code))
			{
				codes.append(",");
				codes.append(code);
				if(stockCodesUtil.delCode(code, true, false)){
					// Example: 3 rows of codes A,B,C,D with B deleted gives a 3x3 copy; j skips B,
					// so A,C,D land at columns 0,1,2 with their names and third-row values.
					String[][] d = new String[datas.length][datas[0].length-1];
					for(int i=0,j=0;i<datas[0].length;i++){
						if(!TextUtils.equals(datas[0][i], code)){
							d[0][j] = datas[0][i];
							d[1][j] = datas[1][i];
							if(datas.length>2)
								d[2][j] = datas[2][i];
							j++;
						}
					}
					datas = d;
				}
			}
		}
		notifyDataSetChanged();
	}
	/**
	 * Dropping all keys leaves getView with null states, so boxes are drawn unchecked until they
	 * are toggled again.
	 */
	public void clearCheckBoxMap(){
		countChecked=0;
		this.codeMap.clear();
		notifyDataSetChanged();
	}
	public void selectOrNoSelectAll(boolean isChecked){
		//如果全选是对所以选择框标记为选中状态，然后更新view（使用notifyDateSheChanged）,反之将已选中的选择框标记为未选中。
		Set<String> set = codeMap.keySet();
		Iterator<String> iterator = set.iterator();
		while(iterator.hasNext()){
			String code = iterator.next();
			if(isChecked){
				codeMap.put(code, true);
			}else{
				codeMap.put(code, false);
			}
		}
		notifyDataSetChanged();
		if(isChecked){
			// Counts every row, not just the map keys, so the delete button becomes clickable
			// whenever the list is not empty.
			countChecked = getCount();
		}else{
			countChecked = 0;
		}
		this.isAllChecked = isChecked;
		if(countChecked>0){
			img_zx_delete.setClickable(true);
		}else{
			img_zx_delete.setClickable(false);
		}
	}

	public int getCountChecked() {
		return countChecked;
	}

	@Override
	public int getCount() {
		return datas[0].length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		// A new row is inflated on every call and convertView is not reused, so each row's look is
		// rebuilt from codeMap and isAllChecked.
		LinearLayout rlt = (LinearLayout) inflater.inflate(R.layout.listview_zx_edit_item, null);
		viewHolder.tv_edit_code = (TextView) rlt.findViewById(R.id.tv_zx_edit_code);
		viewHolder.chb_zx_del = (CheckBox)rlt.findViewById(R.id.chb_zx_del);
		viewHolder.img_edit_move = (ImageView)rlt.findViewById(R.id.img_zx_edit_move);
		// A flag value of 1 hides the move icon on every row; any other value shows it.
		if(zixuanHandle.flag_zxgbj==1){
			viewHolder.img_edit_move.setVisibility(View.GONE);
		}else{
			viewHolder.img_edit_move.setVisibility(View.VISIBLE);
		}
		convertView = rlt;
		convertView.setTag(viewHolder);
		if (datas != null) {
			viewHolder.tv_edit_code.setText(datas[0][position]);
			viewHolder.chb_zx_del.setTag(datas[0][position]);
			viewHolder.chb_zx_del.setText(datas[1][position]);

			// The state is restored before the listener is attached, so drawing a row does not
			// change the count.
			if (codeMap.get(datas[0][position]) != null) {
				if (codeMap.get(datas[0][position]))
					viewHolder.chb_zx_del.setChecked(true);
				else
					viewHolder.chb_zx_del.setChecked(false);
			}
			viewHolder.chb_zx_del.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked){
						countChecked++;
						codeMap.put((String)buttonView.getTag(), true);
					}
					else {
						countChecked--;
						// Clamped because the count is only a running tally and can go below zero,
						// for example after clearCheckBoxMap resets it while boxes are still
						// checked.
						if(countChecked<0){
							countChecked = 0;
						}
						codeMap.put((String)buttonView.getTag(), false);
					}
					// Example: with 5 rows, checking the fifth box brings the count to 5 and also
					// checks the header box.
					if(isChecked&& countChecked == getCount()){
						isAllChecked = true;
						if(zixuanHandle!=null){
							zixuanHandle.setIsSelectAll(true);
							zixuanHandle.getAllCheckBox().setChecked(true);
						}
					}
					if(isChecked==false){
						isAllChecked = false;
						
						if(zixuanHandle!=null){
							zixuanHandle.setIsSelectAll(false);
							// The header listener is detached while the header is unchecked, so
							// checkedLis does not run for this change and then is put back.
							zixuanHandle.getAllCheckBox().setOnCheckedChangeListener(null);
							zixuanHandle.getAllCheckBox().setChecked(false);
							zixuanHandle.getAllCheckBox().setOnCheckedChangeListener(zixuanHandle.checkedLis);
						}
					}
					if(countChecked>0){
						img_zx_delete.setClickable(true);
					}else{
						img_zx_delete.setClickable(false);
					}
				}
			});
			// The listener is already attached here, so checking an unchecked box also runs it,
			// marking the code in codeMap and raising the count.
			if(isAllChecked){
				viewHolder.chb_zx_del.setChecked(true);
			}
		}
		return convertView;
	}

	private class ViewHolder {
		TextView tv_edit_code;//网格中的"代码"
		TextView tv_edit_name;//网格中的"名称"
		CheckBox chb_zx_del;//网格中的多选按钮
		ImageView img_edit_move;//网格中圆点图标
	}
}
