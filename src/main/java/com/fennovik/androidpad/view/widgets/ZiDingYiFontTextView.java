/*
 * Enlarges the label's text once at construction when the FONT_SIZE preference reads 1. initialise
 * takes the pixel size set by the superclass constructor, including any XML value, multiplies it
 * by Const.BIG_VALUE and writes it back in pixels.
 */
package com.fennovik.androidpad.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.constant.Const;

/**
 * 复写TextView重新定义TextView的字体大小
 */
public class ZiDingYiFontTextView extends TextView{
	

	private float defaultTextSize;
	


	public ZiDingYiFontTextView(Context context) {
		super(context);
		initialise();
	}
	
	public ZiDingYiFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialise();
	}
	
	private void initialise() {
		this.defaultTextSize = this.getTextSize();
		int type =  (Integer)Sys.getPreference("mf_user_data", "FONT_SIZE", 1 );
		if(type==1){
			this.defaultTextSize*= Const.BIG_VALUE;
			// getTextSize returns pixels, so writing back in COMPLEX_UNIT_PX avoids a second
			// density scaling.
			this.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize );
		}
	}
	
}
