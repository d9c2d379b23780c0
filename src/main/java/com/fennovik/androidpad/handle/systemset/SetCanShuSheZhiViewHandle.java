/*
 * Builds a settings screen of sliders, checkboxes and radio buttons, and writes each change to the
 * "mf_user_data" preferences and to the static fields of TimerInterval. init wires every widget to
 * two shared listeners and to one click listener, then loads the current values. seekLis changes
 * this handle's int fields while a slider moves and commits them only when the touch is released.
 * The moving-average, font and save-button sections depend on Res.getDimen flags.
 */
package com.fennovik.androidpad.handle.systemset;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fennovik.androidpad.JYTimer;
import com.fennovik.androidpad.R;
import com.fennovik.androidpad.RZRQTimer;
import com.fennovik.androidpad.Sys;
import com.fennovik.androidpad.TradeAccounts;
import com.fennovik.androidpad.constant.TimerInterval;
import com.fennovik.commons.android.base.ADefaultViewHandle;
import com.fennovik.commons.android.base.CA;
import com.fennovik.commons.android.base.IContext;
import com.fennovik.commons.android.base.Res;
import com.fennovik.commons.android.base.ViewGuide;
import com.fennovik.commons.android.base.ViewInfo;

public class SetCanShuSheZhiViewHandle extends ADefaultViewHandle {

	/**
	 * 行情刷新,交易超时,跑马灯,均线时间的默认值和增量值
	 */
	private int hq_defaultValue = 5;
	/**
	 * Copied from TimerInterval once, when the handle is constructed, and shown in seconds; the
	 * stored value is in milliseconds.
	 */
	private int hq_shuaxinTime = TimerInterval.HQ_TIME_INTERVAL / 1000;
	/**
	 * Each *_defaultValue is the offset added to slider progress, so progress 0 maps to this
	 * value.
	 */
	private int jy_defaultValue = 0;
	/**
	 * Converted from milliseconds to whole minutes; integer division drops any remainder.
	 */
	private int jy_chaoshiTime = TimerInterval.JY_TIME_INTERVAL / 60 / 1000;

	private int paomadeng_defaultValue = 0;
	/**
	 * Marquee interval, also in minutes.
	 */
	private int paomadeng_shuaxinTime = TimerInterval.PMD_TIME_INTERVAL / 60 / 1000;

	/**
	 * With an offset of 1, a moving-average slider at progress 0 means a 1-day average.
	 */
	private int ma_defaultValue = 1;
	/**
	 * Day counts for the five averages, taken from TimerInterval when the handle is constructed
	 * and overwritten by slider moves.
	 */
	private int ma1_dayTime = TimerInterval.JX_MA1_INTERVAL;
	private int ma2_dayTime = TimerInterval.JX_MA2_INTERVAL;
	private int ma3_dayTime = TimerInterval.JX_MA3_INTERVAL;
	private int ma4_dayTime = TimerInterval.JX_MA4_INTERVAL;
	private int ma5_dayTime = TimerInterval.JX_MA5_INTERVAL;

	/**
	 * Each label shows the value that its paired SeekBar encodes.
	 */
	private TextView hangqing_shuaxin_time;
	private SeekBar hangqing_seek;
	private TextView jiaoyi_chaoshi_time;
	private SeekBar jiaoyi_seek;
	private TextView paomadeng_shuaxin_time;
	private SeekBar paomadeng_seek;

	/**
	 * While an average's checkbox is unchecked, its slider is disabled.
	 */
	private CheckBox ma1_switch_chb;
	private TextView ma1_day_tv;
	private SeekBar ma1_day_seek;
	private CheckBox ma2_switch_chb;
	private TextView ma2_day_tv;
	private SeekBar ma2_day_seek;
	private CheckBox ma3_switch_chb;
	private TextView ma3_day_tv;
	private SeekBar ma3_day_seek;
	private CheckBox ma4_switch_chb;
	private TextView ma4_day_tv;
	private SeekBar ma4_day_seek;
	private CheckBox ma5_switch_chb;
	private TextView ma5_day_tv;
	private SeekBar ma5_day_seek;

	private RadioButton cb_normal_font;
	private RadioButton cb_big_font;

	/** 显信登录保存账户相关配置 */
	private LinearLayout lay_xxdl; // 显信登录布局
	private Button btn_xxdl; // 保存开关按钮
	private ButtonOnClickListener clickListener = new ButtonOnClickListener(); // 显信登录点击事件
	/**
	 * Its parity picks the next state: an even count switches saving on, an odd count switches it
	 * off.
	 */
	private int save_count = 0; // 保存按钮点击计数器

	@Override
	public void onBind(IContext context, Bundle bundle, ViewInfo viewInfo) {
		// init runs only after the base class has handled the bind; the slider listeners later
		// read the inherited bundle field.
		super.onBind(context, bundle, viewInfo);
		init();
	}

	/**
	 * Sets listeners before setting progress, so each setProgress that changes a bar calls
	 * seekLis.onProgressChanged. That call recomputes the field as offset plus progress and
	 * rewrites the label.
	 */
	public void init() {
		hangqing_shuaxin_time = (TextView) CA.getView(R.id.hangqing_shuaxin_time);
		hangqing_seek = (SeekBar) CA.getView(R.id.hangqing_seek);
		hangqing_seek.setOnSeekBarChangeListener(seekLis);

		hangqing_shuaxin_time.setText("" + hq_shuaxinTime); // 设定默认值
		// Example: an interval of 8000 ms gives 8 seconds, so the label reads 8 and the slider is
		// set to progress 3. A value beyond the bar's max is clamped by SeekBar, and the listener
		// then writes the clamped value back.
		hangqing_seek.setProgress(hq_shuaxinTime - hq_defaultValue); // 设定默认值

		jiaoyi_chaoshi_time = (TextView) CA.getView(R.id.jiaoyi_chaoshi_time);
		jiaoyi_seek = (SeekBar) CA.getView(R.id.jiaoyi_seek);
		jiaoyi_seek.setOnSeekBarChangeListener(seekLis);
		try {
			// When getSetTime() is false, the shown timeout comes from the saved
			// RZRQ_TIME_INTERVAL instead. If that read yields -1, integer division turns it into 0
			// minutes.
			if (!TimerInterval.getSetTime())
				jy_chaoshiTime = (Integer) Sys.getPreference("mf_user_data", "RZRQ_TIME_INTERVAL",
						1, -1) / 60 / 1000; // 用户如果没设置过,就取已保存的超时时间

			jiaoyi_chaoshi_time.setText("" + jy_chaoshiTime); // 设定默认值
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Outside the try, so the slider is still positioned when the preference read throws.
		jiaoyi_seek.setProgress(jy_chaoshiTime - jy_defaultValue);

		paomadeng_shuaxin_time = (TextView) CA.getView(R.id.paomadeng_shuaxin_time);
		paomadeng_seek = (SeekBar) CA.getView(R.id.paomadeng_seek);
		paomadeng_seek.setOnSeekBarChangeListener(seekLis);

		paomadeng_shuaxin_time.setText("" + paomadeng_shuaxinTime); // 设定默认值
		paomadeng_seek.setProgress(paomadeng_shuaxinTime - paomadeng_defaultValue);

		int flag = Res.getDimen("HQ_JX_custom");
		// Only when this flag is 1 are the MA views looked up. Otherwise those fields stay null,
		// and the MA branches of the listeners cannot fire.
		if (flag == 1) {
			CA.getView(R.id.layout_junxian).setVisibility(View.VISIBLE);

			ma1_switch_chb = (CheckBox) CA.getView(R.id.ma1_switch_chb);
			ma1_day_tv = (TextView) CA.getView(R.id.ma1_day_tv);
			ma1_day_seek = (SeekBar) CA.getView(R.id.ma1_day_seek);
			ma1_switch_chb.setOnCheckedChangeListener(chbListener);
			ma1_day_seek.setOnSeekBarChangeListener(seekLis);
			ma1_day_tv.setText(ma1_dayTime + " 日"); // 设定默认值
			ma1_day_seek.setProgress(ma1_dayTime - ma_defaultValue);

			ma2_switch_chb = (CheckBox) CA.getView(R.id.ma2_switch_chb);
			ma2_day_tv = (TextView) CA.getView(R.id.ma2_day_tv);
			ma2_day_seek = (SeekBar) CA.getView(R.id.ma2_day_seek);
			ma2_switch_chb.setOnCheckedChangeListener(chbListener);
			ma2_day_seek.setOnSeekBarChangeListener(seekLis);
			ma2_day_tv.setText(ma2_dayTime + " 日"); // 设定默认值
			ma2_day_seek.setProgress(ma2_dayTime - ma_defaultValue);

			ma3_switch_chb = (CheckBox) CA.getView(R.id.ma3_switch_chb);
			ma3_day_tv = (TextView) CA.getView(R.id.ma3_day_tv);
			ma3_day_seek = (SeekBar) CA.getView(R.id.ma3_day_seek);
			ma3_switch_chb.setOnCheckedChangeListener(chbListener);
			ma3_day_seek.setOnSeekBarChangeListener(seekLis);
			ma3_day_tv.setText(ma3_dayTime + " 日"); // 设定默认值
			ma3_day_seek.setProgress(ma3_dayTime - ma_defaultValue);

			ma4_switch_chb = (CheckBox) CA.getView(R.id.ma4_switch_chb);
			ma4_day_tv = (TextView) CA.getView(R.id.ma4_day_tv);
			ma4_day_seek = (SeekBar) CA.getView(R.id.ma4_day_seek);
			ma4_switch_chb.setOnCheckedChangeListener(chbListener);
			ma4_day_seek.setOnSeekBarChangeListener(seekLis);
			ma4_day_tv.setText(ma4_dayTime + " 日"); // 设定默认值
			ma4_day_seek.setProgress(ma4_dayTime - ma_defaultValue);

			ma5_switch_chb = (CheckBox) CA.getView(R.id.ma5_switch_chb);
			ma5_day_tv = (TextView) CA.getView(R.id.ma5_day_tv);
			ma5_day_seek = (SeekBar) CA.getView(R.id.ma5_day_seek);
			ma5_switch_chb.setOnCheckedChangeListener(chbListener);
			ma5_day_seek.setOnSeekBarChangeListener(seekLis);
			ma5_day_tv.setText(ma5_dayTime + " 日"); // 设定默认值
			ma5_day_seek.setProgress(ma5_dayTime - ma_defaultValue);

			// Each setChecked that changes a box's state calls chbListener, which rewrites that
			// switch preference and its interval preference. Defaults: the first three averages
			// are on, the last two are off.
			ma1_switch_chb.setChecked((Boolean) Sys.getPreference("mf_user_data", "JX_MA1_SWITCH", 0,
					true));
			ma2_switch_chb.setChecked((Boolean) Sys.getPreference("mf_user_data", "JX_MA2_SWITCH", 0,
					true));
			ma3_switch_chb.setChecked((Boolean) Sys.getPreference("mf_user_data", "JX_MA3_SWITCH", 0,
					true));
			ma4_switch_chb.setChecked((Boolean) Sys.getPreference("mf_user_data", "JX_MA4_SWITCH", 0,
					false));
			ma5_switch_chb.setChecked((Boolean) Sys.getPreference("mf_user_data", "JX_MA5_SWITCH", 0,
					false));

			// These reads use the same keys and defaults as the checkboxes, so each slider's
			// enabled state matches its box.
			ma1_day_seek.setEnabled((Boolean) Sys.getPreference("mf_user_data", "JX_MA1_SWITCH", 0,
					true));
			ma2_day_seek.setEnabled((Boolean) Sys.getPreference("mf_user_data", "JX_MA2_SWITCH", 0,
					true));
			ma3_day_seek.setEnabled((Boolean) Sys.getPreference("mf_user_data", "JX_MA3_SWITCH", 0,
					true));
			ma4_day_seek.setEnabled((Boolean) Sys.getPreference("mf_user_data", "JX_MA4_SWITCH", 0,
					false));
			ma5_day_seek.setEnabled((Boolean) Sys.getPreference("mf_user_data", "JX_MA5_SWITCH", 0,
					false));
		}

		int flagFont = Res.getDimen("is_allow_fontset");
		if (flagFont == 1) {
			// Read before the group listener is attached; a value other than 0 or 1 leaves both
			// radio buttons unchecked.
			int type = (Integer) Sys.getPreference("mf_user_data", "FONT_SIZE", 1);

			CA.getView(R.id.layout_ziti).setVisibility(View.VISIBLE);
			cb_normal_font = (RadioButton) CA.getView(R.id.cb_normal_font);
			cb_big_font = (RadioButton) CA.getView(R.id.cb_big_font);

			RadioGroup rg_font = (RadioGroup) CA.getView(R.id.rg_font);
			// Attached before the initial setChecked below, so that check stores the same
			// FONT_SIZE value again.
			rg_font.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					if (checkedId == R.id.cb_normal_font) {
						Sys.setPreference("mf_user_data", "FONT_SIZE", 0);
					} else if (checkedId == R.id.cb_big_font) {
						Sys.setPreference("mf_user_data", "FONT_SIZE", 1);
					}
				}
			});

			if (type == 0) {
				cb_normal_font.setChecked(true);
			} else if (type == 1) {
				cb_big_font.setChecked(true);
			}
		}

		// 显信登录保存设置
		if (Res.getDimen("isSet_XXDL") == 1) {
			// The layout is shown only under this flag; the button below is looked up and wired
			// either way.
			lay_xxdl = (LinearLayout) CA.getView("linearlayout_xxdl_save"); // 界面布局
			lay_xxdl.setVisibility(View.VISIBLE); // 显示布局
		}
		// 保存按钮
		btn_xxdl = (Button) CA.getView("tgeBtn_xxdl_saveshow");
		btn_xxdl.setOnClickListener(clickListener);
		// 读取配置信息
		boolean isSaveAcc = (Boolean) Sys.getPreference("mf_user_data", "save_xxdl_status", 0);
		// 计数与已保存的开关状态对齐,下次点击才会切换到相反状态
		save_count = isSaveAcc ? 1 : 0;
		// 显示配置信息
		if (isSaveAcc == true) {
			// The saved status picks the starting drawable; save_count was aligned with it above.
			btn_xxdl.setBackgroundDrawable(Res.getDrawable("save_on"));
		} else {
			btn_xxdl.setBackgroundDrawable(Res.getDrawable("save_off"));
		}

	}

	/**
	 * Shared by every slider and told apart by view id. onProgressChanged updates only the fields
	 * and labels, while onStopTrackingTouch persists and applies them.
	 */
	private SeekBar.OnSeekBarChangeListener seekLis = new SeekBar.OnSeekBarChangeListener() {

		// Runs only when a drag ends, so a setProgress from code is never saved.
		public void onStopTrackingTouch(SeekBar seekBar) {
			int id = seekBar.getId();
			if (id == R.id.hangqing_seek) {
				// Seconds are converted back to milliseconds; for example, 8 becomes 8000. Both
				// timers restart so the new interval takes effect.
				TimerInterval.HQ_TIME_INTERVAL = hq_shuaxinTime * 1000;
				Sys.setPreference("mf_user_data", "HQ_TIME_INTERVAL", hq_shuaxinTime * 1000);
				JYTimer.getInstance().restartHQTimers();
				RZRQTimer.getInstance().restartHQTimers();
			} else if (id == R.id.jiaoyi_seek) {
				// Minutes are converted to milliseconds; for example, 3 becomes 180000.
				TimerInterval.JY_TIME_INTERVAL = jy_chaoshiTime * 60 * 1000;
				Sys.setPreference("mf_user_data", "JY_TIME_INTERVAL", jy_chaoshiTime * 60 * 1000);
				// The trade timer is rebuilt only when an account is logged in; otherwise only the
				// new value is stored.
				if (TradeAccounts.isLogined) {
					JYTimer.getInstance().stop();
					JYTimer.getInstance().initJYTimer(bundle);
				}
				// The same timeout is also stored as the RZRQ interval, which is the value that
				// init reads back when getSetTime() is false.
				TimerInterval.RZRQ_TIME_INTERVAL = jy_chaoshiTime * 60 * 1000;
				Sys.setPreference("mf_user_data", "RZRQ_TIME_INTERVAL", jy_chaoshiTime * 60 * 1000);
				// Set after both intervals are stored.
				Sys.setPreference("mf_user_data", "JY_TIME_SET", false);

			} else if (id == R.id.paomadeng_seek) {
				TimerInterval.PMD_TIME_INTERVAL = paomadeng_shuaxinTime * 60 * 1000;
				Sys.setPreference("mf_user_data", "PMD_TIME_INTERVAL", paomadeng_shuaxinTime * 60 * 1000);
				// Rebinding the marquee view lets it pick up the new interval.
				ViewGuide.reBindView("base_frame_marquee_right", bundle);

			} else if (id == R.id.ma1_day_seek) {
				// Day counts are stored as they are, with no unit conversion.
				TimerInterval.JX_MA1_INTERVAL = ma1_dayTime;
				Sys.setPreference("mf_user_data", "JX_MA1_INTERVAL", ma1_dayTime);
			} else if (id == R.id.ma2_day_seek) {
				TimerInterval.JX_MA2_INTERVAL = ma2_dayTime;
				Sys.setPreference("mf_user_data", "JX_MA2_INTERVAL", ma2_dayTime);
			} else if (id == R.id.ma3_day_seek) {
				TimerInterval.JX_MA3_INTERVAL = ma3_dayTime;
				Sys.setPreference("mf_user_data", "JX_MA3_INTERVAL", ma3_dayTime);
			} else if (id == R.id.ma4_day_seek) {
				TimerInterval.JX_MA4_INTERVAL = ma4_dayTime;
				Sys.setPreference("mf_user_data", "JX_MA4_INTERVAL", ma4_dayTime);
			} else if (id == R.id.ma5_day_seek) {
				TimerInterval.JX_MA5_INTERVAL = ma5_dayTime;
				Sys.setPreference("mf_user_data", "JX_MA5_INTERVAL", ma5_dayTime);
			}
		}

		// Intentionally empty; dragging is handled by the other two callbacks.
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		// Also runs for changes made by setProgress in init, with fromUser false, and every branch
		// handles those the same way.
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			int id = seekBar.getId();
			if (id == R.id.hangqing_seek) {
				// Example: progress 7 gives 5 + 7 = 12 seconds.
				hq_shuaxinTime = hq_defaultValue + progress;
				hangqing_shuaxin_time.setText("" + hq_shuaxinTime);
			} else if (id == R.id.jiaoyi_seek) {
				jy_chaoshiTime = jy_defaultValue + progress;
				jiaoyi_chaoshi_time.setText("" + jy_chaoshiTime);
			} else if (id == R.id.paomadeng_seek) {
				paomadeng_shuaxinTime = paomadeng_defaultValue + progress;
				paomadeng_shuaxin_time.setText("" + paomadeng_shuaxinTime);
			} else if (id == R.id.ma1_day_seek) {
				ma1_dayTime = ma_defaultValue + progress;
				ma1_day_tv.setText(ma1_dayTime + " 日");
			} else if (id == R.id.ma2_day_seek) {
				ma2_dayTime = ma_defaultValue + progress;
				ma2_day_tv.setText(ma2_dayTime + " 日");
			} else if (id == R.id.ma3_day_seek) {
				ma3_dayTime = ma_defaultValue + progress;
				ma3_day_tv.setText(ma3_dayTime + " 日");
			} else if (id == R.id.ma4_day_seek) {
				ma4_dayTime = ma_defaultValue + progress;
				ma4_day_tv.setText(ma4_dayTime + " 日");
			} else if (id == R.id.ma5_day_seek) {
				ma5_dayTime = ma_defaultValue + progress;
				ma5_day_tv.setText(ma5_dayTime + " 日");
			}
		}
	};

	/**
	 * Keys each checkbox to its average by view id, and enables or disables the matching slider.
	 */
	private CompoundButton.OnCheckedChangeListener chbListener = new CompoundButton.OnCheckedChangeListener() {

		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			int id = buttonView.getId();
			if (id == R.id.ma1_switch_chb) {
				ma1_day_seek.setEnabled(isChecked);
				Sys.setPreference("mf_user_data", "JX_MA1_SWITCH", isChecked);
				// Unchecking stores 0 as the interval preference but leaves the TimerInterval
				// field unchanged. Checking the box again restores the preference from that field.
				if (!isChecked)
					Sys.setPreference("mf_user_data", "JX_MA1_INTERVAL", 0);
				else
					Sys.setPreference("mf_user_data", "JX_MA1_INTERVAL", TimerInterval.JX_MA1_INTERVAL);
			} else if (id == R.id.ma2_switch_chb) {
				ma2_day_seek.setEnabled(isChecked);
				Sys.setPreference("mf_user_data", "JX_MA2_SWITCH", isChecked);
				if (!isChecked)
					Sys.setPreference("mf_user_data", "JX_MA2_INTERVAL", 0);
				else
					Sys.setPreference("mf_user_data", "JX_MA2_INTERVAL", TimerInterval.JX_MA2_INTERVAL);
			} else if (id == R.id.ma3_switch_chb) {
				ma3_day_seek.setEnabled(isChecked);
				Sys.setPreference("mf_user_data", "JX_MA3_SWITCH", isChecked);
				if (!isChecked)
					Sys.setPreference("mf_user_data", "JX_MA3_INTERVAL", 0);
				else
					Sys.setPreference("mf_user_data", "JX_MA3_INTERVAL", TimerInterval.JX_MA3_INTERVAL);
			} else if (id == R.id.ma4_switch_chb) {
				ma4_day_seek.setEnabled(isChecked);
				Sys.setPreference("mf_user_data", "JX_MA4_SWITCH", isChecked);
				if (!isChecked)
					Sys.setPreference("mf_user_data", "JX_MA4_INTERVAL", 0);
				else
					Sys.setPreference("mf_user_data", "JX_MA4_INTERVAL", TimerInterval.JX_MA4_INTERVAL);
			} else if (id == R.id.ma5_switch_chb) {
				ma5_day_seek.setEnabled(isChecked);
				Sys.setPreference("mf_user_data", "JX_MA5_SWITCH", isChecked);
				if (!isChecked)
					Sys.setPreference("mf_user_data", "JX_MA5_INTERVAL", 0);
				else
					Sys.setPreference("mf_user_data", "JX_MA5_INTERVAL", TimerInterval.JX_MA5_INTERVAL);
			} else if (id == R.id.cb_normal_font) {
				cb_big_font.setChecked(false);

				Sys.setPreference("mf_user_data", "FONT_SIZE", 0);

			} else if (id == R.id.cb_big_font) {
				cb_normal_font.setChecked(false);
				Sys.setPreference("mf_user_data", "FONT_SIZE", 1);
			}
		}

	};

	private class ButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// Runs for every click, before the view is checked.
			Sys.hideInputMethod(v);

			if (v.equals(btn_xxdl)) {
				// Example: with status saved as true, init sets the count to 1. The first click
				// then takes the else branch and switches saving off, and the count becomes 2.
				if (save_count % 2 == 0) {
					btn_xxdl.setBackgroundDrawable(Res.getDrawable("save_on"));
					Sys.setPreference("mf_user_data", "save_xxdl_status", true);
				} else {
					btn_xxdl.setBackgroundDrawable(Res.getDrawable("save_off"));
					Sys.setPreference("mf_user_data", "save_xxdl_status", false);
				}
				// Incremented after the branch so the next click takes the opposite state.
				save_count++;
			}

		}

	}

}
