/*
 * Backs a stock-code list with a check box per row, laid out like the plain edit adapter but
 * without the move icon and without deleting anything itself. The rows come from a two-dimensional
 * array in which row 0 holds the codes, row 1 the names and row 2 each code's market. initMap
 * copies these into public arrays and a comma-joined string. codeMap records each code's checked
 * state and is updated by row listeners, select-all and clearing, while countChecked decides
 * whether the delete button is clickable. The init*List methods turn the public maps into lists
 * for callers. Check changes are mirrored to the select-all box of the handle in the left content
 * frame.
 */
package com.fennovik.androidpad.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.handle.hq.ZixuanEditSDHandle;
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

public class ZixuanEditSDAdapter extends BaseAdapter{
	private Activity activity;
	private String[][] datas;
	private LayoutInflater inflater;
	private TextView img_zx_delete;//删除
	private TextView img_zx_shangchuan = null;//上传
	private TextView img_zx_xiazai = null;//下载
	private  int countChecked;//选中的个数
	/**
	 * Public so callers can read or replace states directly; keys are codes from datas[0].
	 */
	public Map<String,Boolean> codeMap = new HashMap<String,Boolean>();//各代码的勾选状态
	/**
	 * marketsMap, groupCodeMap and groupNameMap are only read in this class; nothing here puts
	 * entries into them, so their lists stay empty unless a caller fills them.
	 */
	public Map<String,Boolean> marketsMap = new HashMap<String,Boolean>();
	public Map<String,Boolean> groupCodeMap = new HashMap<String,Boolean>();
	public Map<String,Boolean> groupNameMap = new HashMap<String,Boolean>();
	private TouchInterceptor list;
	private boolean isAllChecked = false;
	/**
	 * Looked up once per adapter; the cast requires the handle of frame "base_frame_content_left"
	 * to be a ZixuanEditSDHandle.
	 */
	ViewInfo rootNodeViewInfo = CA.getActivity().getViewProxy().getRootNodeViewInfo();
	ViewInfo zixuanView = AViewInfoMgr.getViewInfoByFrameName(rootNodeViewInfo,"base_frame_content_left");
	ZixuanEditSDHandle zixuanHandle = (ZixuanEditSDHandle) zixuanView.getHandle();
	
	/**
	 * Indexed like datas columns and rebuilt from datas[2] on every initMap, so data with fewer
	 * than three rows throws there.
	 */
	public String[] markets;//各代码对应的市场
	
	public String[] codes;
	/**
	 * Example: codes 600000 and 000001 give "600000,000001". With empty data the loop does not run
	 * and the previous string is kept.
	 */
	public String codeList;
	public ZixuanEditSDAdapter(Activity activity,String[][] datas,TextView ll_operation,TouchInterceptor list){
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
	 * Carries check states over to a reordered array; a code absent from the old map gets null, so
	 * initCodeList leaves it out and getView leaves its box unset.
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
	 * Runs from the constructor and from setDatas, so the public arrays and codeList always follow
	 * the latest full data set; with null data all of them keep their old values.
	 */
	public void initMap(){
		if(datas!=null){
			codeMap.clear();			
			markets = new String[datas[0].length];	
			codes = new String[datas[0].length];	
			for (int i = 0 ; i < datas[0].length ; i++) {
				codeMap.put(datas[0][i], false);
				codes[i]=datas[0][i];
				if(i==0){
					codeList = datas[0][i];									
				}else{
					codeList = codeList+","+datas[0][i];									
				}
				markets[i] = datas[2][i];
			}
		}
	}
	/**
	 * Returns only codes whose state is true, in HashMap iteration order rather than list order.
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
	/**
	 * Unlike initList, every code with a non-null state is included, checked or not, so after
	 * initMap it lists all codes.
	 */
	public List<String> initCodeList(MyStockCodesUtil stockCodesUtil){
		List<String> stockCodes = new ArrayList<String>();
		StringBuffer codes=new StringBuffer();
		Set<String> set = codeMap.keySet();
		Iterator<String> iterator = set.iterator();
		while(iterator.hasNext()){
			String code = iterator.next();
			if(codeMap.get(code)!=null)
			{
				codes.append(",");
				codes.append(code);
				stockCodes.add(code);
			}
		}
		return stockCodes;
	}
	/**
	 * Collects the keys of marketsMap that have non-null values; the order is that of the HashMap.
	 */
	public List<String> initMarketsList(MyStockCodesUtil stockCodesUtil){
		List<String> stockmarkets = new ArrayList<String>();
		StringBuffer markets=new StringBuffer();
		Set<String> set = marketsMap.keySet();
		Iterator<String> iterator = set.iterator();
		while(iterator.hasNext()){
			String market = iterator.next();
			if(marketsMap.get(market)!=null)
			{
				markets.append(",");
				markets.append(market);
				stockmarkets.add(market);
			}
		}
		return stockmarkets;
	}
	/**
	 * Returns the group names held as non-null keys in groupNameMap, in hash order.
	 */
	public List<String> initGroupNameList(MyStockCodesUtil stockCodesUtil){
		List<String> groupNames = new ArrayList<String>();
		StringBuffer groupName=new StringBuffer();
		Set<String> set = groupNameMap.keySet();
		Iterator<String> iterator = set.iterator();
		while(iterator.hasNext()){
			String code = iterator.next();
			if(groupNameMap.get(code)!=null)
			{
				groupName.append(",");
				groupName.append(code);
				groupNames.add(code);
			}
		}
		return groupNames;
	}
	/**
	 * Returns the group codes held as non-null keys in groupCodeMap, in hash order.
	 */
	public List<String> initGroupCodeList(MyStockCodesUtil stockCodesUtil){
		List<String> groupCodes = new ArrayList<String>();
		StringBuffer groupCode=new StringBuffer();
		Set<String> set = groupCodeMap.keySet();
		Iterator<String> iterator = set.iterator();
		while(iterator.hasNext()){
			String code = iterator.next();
			if(groupCodeMap.get(code)!=null)
			{
				groupCode.append(",");
				groupCode.append(code);
				groupCodes.add(code);
			}
		}
		return groupCodes;
	}
	/**
	 * Joins the checked codes into a local comma-prefixed buffer and redraws the rows; datas and
	 * codeMap are left unchanged.
	 */
	public void delCodes(MyStockCodesUtil stockCodesUtil){
		StringBuffer codes=new StringBuffer();
		Set<String> set = codeMap.keySet();
		Iterator<String> iterator = set.iterator();
		while(iterator.hasNext()){
			String code = iterator.next();
			if(codeMap.get(code)!=null&&codeMap.get(code))
			{
				codes.append(",");
				codes.append(code);
			}
		}
		notifyDataSetChanged();
	}
	/**
	 * Drops all keys, so getView leaves every box unchecked and initList and initCodeList both
	 * return empty lists until states are set again.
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
			// Counts every row, not only the map keys, so a non-empty list makes the delete button
			// clickable.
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
		// A fresh row is inflated on every call, so its state comes entirely from codeMap and
		// isAllChecked.
		LinearLayout rlt = (LinearLayout) inflater.inflate(R.layout.listview_zx_edit_item, null);
		viewHolder.tv_edit_code = (TextView) rlt.findViewById(R.id.tv_zx_edit_code);
		viewHolder.chb_zx_del = (CheckBox)rlt.findViewById(R.id.chb_zx_del);
		convertView = rlt;
		convertView.setTag(viewHolder);
		if (datas != null) {
			viewHolder.tv_edit_code.setText(datas[0][position]);
			viewHolder.chb_zx_del.setTag(datas[0][position]);
			viewHolder.chb_zx_del.setText(datas[1][position]);

			// The state is restored before the listener is attached, so drawing the row does not
			// touch the count.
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
						// Clamped because the tally can go out of step with the boxes, for example
						// after clearCheckBoxMap resets it.
						if(countChecked<0){
							countChecked = 0;
						}
						codeMap.put((String)buttonView.getTag(), false);
					}
					// Example: with 4 rows, checking the fourth box brings the count to 4 and also
					// checks the header box through the handle.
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
			// The listener is already attached, so checking an unchecked box here runs it and
			// updates codeMap and the count.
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
	}
}
