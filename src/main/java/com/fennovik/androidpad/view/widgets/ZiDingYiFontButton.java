/*
 * Enlarges the button's text once at construction when the FONT_SIZE preference reads 1.
 * initialise reads the pixel size already applied by the superclass constructor, including any XML
 * value, multiplies it by 1.12 and writes it back in pixels.
 */
package com.fennovik.androidpad.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import com.fennovik.androidpad.Sys;

/**
 * 复写Button重新定义Button的字体大小
 */
public class ZiDingYiFontButton extends Button{
	

	private float defaultTextSize;
	/**
	 * Fixed factor used only by this button; the EditText and TextView variants use
	 * Const.BIG_VALUE.
	 */
	private float big_value=1.12f;
	


	public ZiDingYiFontButton(Context context) {
		super(context);
		initialise();
	}
	
	public ZiDingYiFontButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialise();
	}
	
	private void initialise() {
		this.defaultTextSize = this.getTextSize();
		int type =  (Integer)Sys.getPreference("mf_user_data", "FONT_SIZE", 1 );
		if(type==1){
			this.defaultTextSize*= big_value;
			// getTextSize returns pixels, so writing back in COMPLEX_UNIT_PX avoids a second
			// density scaling.
			this.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize );
		}
	}
	
}
