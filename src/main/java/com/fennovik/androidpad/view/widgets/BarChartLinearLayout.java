/*
 * Draws a vertical bar chart from a JSON array whose entries carry "value", "color" and "name".
 * Bars are scaled so the tallest one fills about nine tenths of the view height. The constructor
 * prepares a gray paint for the baseline and a text paint sized from a dimension resource and the
 * font-size preference. setData stores the array and requests a redraw. onDraw sets startHeight to
 * the view height before drawing, and getJuxingHeight, getTopNum and getBili all read the same
 * data array to size and label the bars.
 */
package com.fennovik.androidpad.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fennovik.androidpad.R;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.Const;
import com.fennovik.commons.android.base.Res;

import java.text.NumberFormat;

import org.json.JSONArray;
import org.json.JSONObject;

public class BarChartLinearLayout extends LinearLayout {

	/**
	 * Replaced in the constructor by the dimension resource, multiplied by Const.BIG_VALUE when
	 * the FONT_SIZE preference reads 1.
	 */
	private float textSize = 14;
	public JSONArray data;
	int endHeight = 0;
	private float startHeight = 0;
	
	/**
	 * onDraw uses this paint only for the baseline line.
	 */
	Paint paint;
	/**
	 * Shared by bars and labels: in each loop pass onDraw sets it to the entry's color for the
	 * bar, then to the label color for the text.
	 */
	Paint fontPaint;
	private static final int NUM = 5;
	
	public BarChartLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		paint = new Paint();
		paint.setStrokeWidth(2);
		paint.setColor(Color.GRAY);
		textSize = (int) context.getResources().getDimension(R.dimen.tongjitu_textsize);
		int type = (Integer) Sys.getPreference("mf_user_data", "FONT_SIZE", 1);
		if(type==1){
			textSize*=Const.BIG_VALUE;
		}
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setAntiAlias(true);
		
		fontPaint = new Paint();
		fontPaint.setColor(Color.GRAY);
		fontPaint.setTextSize(textSize);
		fontPaint.setTextAlign(Paint.Align.RIGHT);
		fontPaint.setAntiAlias(true);
		
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// startHeight is the bottom edge in pixels, and getJuxingHeight multiplies by it, so it
		// must be set before any bar is measured.
		endHeight = -(int) fontPaint.ascent();
		startHeight = getHeight() ;
		
		fontPaint.setColor(Color.WHITE);
		fontPaint.setTextAlign(Paint.Align.RIGHT);

		if(data!=null){
			//底部横线
			canvas.drawLine(5, startHeight, getWidth(), startHeight, paint);
			int juxingCount = data.length();
			
			//所有矩形的宽度
			int juxingAllWidth = 4*getWidth()/5;
			int juxing_space = getJuxingpadding();
			
			// With a 500-pixel width and four entries, 400 pixels go to bars and the spacing is
			// 20. Each bar is then (400-3*20)/4 = 85 wide, and bar i starts at 50 + i*105.
			int juxingWidth = (juxingAllWidth - (juxingCount-1)*juxing_space)/juxingCount;
			int juxingLeft = getWidth()/10;
			
			fontPaint.setTextAlign(Paint.Align.CENTER);
			
			for(int i=0;i<juxingCount;i++){
				//设置颜色
				fontPaint.setColor(data.optJSONObject(i).optInt("color"));
				fontPaint.setStyle(Style.FILL);
				
				//绘制矩形
				int juxingstartL = juxingLeft+i*(juxing_space+juxingWidth);
				canvas.drawRect(juxingstartL
						, startHeight-getJuxingHeight(data.optJSONObject(i).optLong("value"))
						, juxingstartL+juxingWidth
						, startHeight-1, fontPaint);
				//设置字体颜色
				fontPaint.setColor(Res.getColor("stock_code_color"));
				
				// With fewer than five entries the label is value and percentage, e.g. "30(25%)";
				// otherwise it is the entry's name. The text baseline is lifted by the paint's
				// descent so the label sits above the bar top.
				if(data.length()<5){
					//矩形上方显示数值和百分比
					canvas.drawText(data.optJSONObject(i).optLong("value")+"("+getBili(data.optJSONObject(i).optLong("value"))+")",
							juxingstartL+juxingWidth/2, 
							startHeight-getJuxingHeight(data.optJSONObject(i).optLong("value"))-fontPaint.descent(), fontPaint);
				}else {
					//绘制文字
					canvas.drawText(data.optJSONObject(i).optString("name")+"",
							juxingstartL+juxingWidth/2, 
							startHeight-getJuxingHeight(data.optJSONObject(i).optLong("value"))-fontPaint.descent(), fontPaint);
				}
			}
		
		}
		
	}
	
	/**
	 * 根据value值，所占比例计算柱状的高
	 * @param value
	 * @return
	 */
	private int getJuxingHeight(long value){
		// A zero value still yields a one-pixel bar. Otherwise the height is
		// value*startHeight/topNum, e.g. 45 of topNum 100 in a 200-pixel view gives 90.
		if(value==0){
			return 1;
		}else {
			return (int) (value * startHeight / getTopNum());
		}
	}
	
	/**
	 * 相邻矩形的距离
	 * @return
	 */
	private int getJuxingpadding(){
		// Spacing narrows as the count grows: 20 pixels under five entries, 8 under ten, 3
		// otherwise.
		int juxingpadding = 20;
		if(data.length()<5){
			juxingpadding = 20;
		}else if(data.length()<10){
			juxingpadding = 8;
		}else {
			juxingpadding = 3;
		}
		return juxingpadding;
	}
	
	/**
	 * 获取占比很大的值，图形最高的地方
	 * @return
	 */
	private long getTopNum(){
		long maxValue = 0;
		for(int i=0;i<data.length();i++){
			JSONObject temp = data.optJSONObject(i);
			if(temp.optLong("value")>maxValue){
				maxValue = temp.optLong("value");
			}
		}
		//乘以10%为图形的上面留点空间
		long topNum = (maxValue * 10)/9;
		//为了避免topnum为0时计算的高度为0  将其设为1
		if(maxValue<10){
			topNum+=1;
		}
		// Worked cases: a maximum of 90 gives 900/9 = 100, and 100%10 is 0, so the 90 bar fills
		// nine tenths of the height. A maximum of 100 gives 111, then 111+1 = 112. A maximum of 0
		// gives 0+1 = 1, which keeps the division in getJuxingHeight away from zero.
		if(topNum>10){
			topNum+=topNum%10;
		}
		return topNum;
	}

	/**
	 * 根据value值和所有占比，计算百分比
	 * @param num
	 * @return
	 */
	private String getBili(long num) {
		// Gives the percentage of the total of all values, formatted with no fraction digits in
		// the default locale. Values 1 and 3 give "25%" and "75%"; a zero total gives "--%".
		long sum=0;
		for(int i=0;i<data.length();i++){
			sum+=data.optJSONObject(i).optLong("value");
		}

		String bili;
		if (sum == 0)
			bili = "--%";
		else {
			NumberFormat numberFormat = NumberFormat.getInstance();

			numberFormat.setMaximumFractionDigits(0);

			bili = numberFormat.format(100.0f * num / sum) + "%";
		}
		return bili;
	}
	
	/**
	 * Keeps the passed array reference and calls invalidate so onDraw runs again with the new
	 * entries.
	 */
	public void setData(JSONArray data){
		this.data = data;
		invalidate();
	}
}
