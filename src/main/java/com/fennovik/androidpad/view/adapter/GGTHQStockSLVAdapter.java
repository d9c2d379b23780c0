/*
 * Subclass of HQStockSLVAdapter that changes only how the fixed left part of each row is built;
 * the constructor hands every argument to the parent unchanged. The fixed part comes from the
 * "ggt_hq_slv_item_ll_2rows" layout. Its first text shows the 1-based absolute row number joined
 * to column 0, and its second text shows column 1. Both views go into holder slots 0 and 1, where
 * the parent's setListViewData later refreshes them.
 */
package com.fennovik.androidpad.view.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.commons.android.base.Res;

/**
 * 初始化证券信息
 *
 */
public class GGTHQStockSLVAdapter extends HQStockSLVAdapter {
    
    public GGTHQStockSLVAdapter(Activity activity, String[] titles, byte[] columnClicks, 
            String[][] datas,int[][] colors, int showDataLen,
            AdapterView.OnItemClickListener onItemClickListener, 
            AbsListView.OnScrollListener onSVScrollListener,
            View.OnCreateContextMenuListener onCreateContextMenuListener,
            View.OnClickListener onClickListener,
            View.OnTouchListener onTouchListener) {
        super(activity, titles, columnClicks, datas, colors, showDataLen, onItemClickListener, onSVScrollListener,
                onCreateContextMenuListener, onClickListener, onTouchListener);
    }
    
    /**
     * Inflating against a throwaway LinearLayout with attach=false lets the layout's LayoutParams
     * resolve without adding the view to any parent.
     */
    @Override
    protected View createListItemFixView(int position, HQViewHolder viewHolder) {
        LinearLayout ll = new LinearLayout(context);
        LinearLayout ll_listitem_fix = (LinearLayout)layoutInflater.inflate(Res.getLayoutID("ggt_hq_slv_item_ll_2rows"), ll, false);
        
        // 构造列1
        TextView tv_list_item_row1 = (TextView)ll_listitem_fix.findViewById(Res.getID("tv_list_item_row1"));
        tv_list_item_row1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The row number is offset by beginRowNo for paged data, e.g. beginRowNo 20 and position 0
        // give " 21.<col0> ". Later refreshes through setListViewData rewrite this text without
        // the surrounding spaces.
        tv_list_item_row1.setText(String.format(" %s.%s ", beginRowNo+position+1, getValue(datas,position,0)));
        // Both slots must be filled here, because setListViewData writes to every tvs index below
        // showDataLen.
        viewHolder.tvs[0] = tv_list_item_row1;
        
        // 构造列2
        TextView tv_list_item_row2 = (TextView)ll_listitem_fix.findViewById(Res.getID("tv_list_item_row2"));
        String stockCode = this.getValue(datas,position,1);
        tv_list_item_row2.setText(stockCode);
        viewHolder.tvs[1] = tv_list_item_row2;
        
        // 价格预警
        ImageView iv_item_alert = (ImageView)ll_listitem_fix.findViewById(Res.getID("img_list_item_alert"));
        
        return ll_listitem_fix;
    }

}
