/*
 * Builds and shows platform AlertDialogs and DatePickerDialogs on the current CA activity. Every
 * dialog it shows is tracked in showing until it is dismissed, so dismissAll can close them all.
 * Alerts are not cancelable, so only their buttons or item clicks close them. Date pickers can be
 * chained: picking the begin date opens a second picker for the end date. The last chosen date is
 * written to the target field and also kept in strDateDialog.
 */
package com.fennovik.commons.android.base;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 系统对话框：提示、确认、日期选择、证券选择。显示中的对话框可由 CA.closeAllShowingSystemDialog 关闭
 */
public class Dialogs {

	/** 按返回键时是否先确认退出 */
	public static boolean isShowExitDialog;

	/** 最近一次日期对话框选中的日期，yyyyMMdd */
	public static String strDateDialog;

	private static AlertDialog dateAlertDialog;

	private static Dialog dateDialog;

	/**
	 * Dialogs currently on screen; each show adds one and its dismiss listener removes it.
	 */
	private static final List<Dialog> showing = new ArrayList<Dialog>();

	private static AlertDialog show(AlertDialog.Builder builder) {
		final AlertDialog dialog = builder.create();
		// Removing in the dismiss listener keeps the list in step with the screen however the
		// dialog is closed.
		dialog.setOnDismissListener(d -> showing.remove(dialog));
		showing.add(dialog);
		dialog.show();
		return dialog;
	}

	private static AlertDialog.Builder builder(String title, String message) {
		AlertDialog.Builder b = new AlertDialog.Builder(CA.getActivity());
		if (title != null) {
			b.setTitle(title);
		}
		// setCancelable(false) means neither the back key nor an outside touch closes the dialog.
		return b.setMessage(message).setCancelable(false);
	}

	static void dismissAll() {
		// Copies first because each dismiss fires the listener that removes the dialog from
		// showing.
		for (Dialog d : new ArrayList<Dialog>(showing)) {
			d.dismiss();
		}
	}

	/** 一个按钮的提示，按下即关闭 */
	public static AlertDialog showConfirmDialog(String title, String buttonText, String message) {
		// A null listener still lets the button close the dialog.
		return show(builder(title, message).setPositiveButton(buttonText, null));
	}

	/**
	 * 一个按钮的提示
	 *
	 * @param onDismiss 关闭时的回调，可为 null
	 */
	public static AlertDialog showConfirmDialog(String title, String message, String buttonText,
			DialogInterface.OnClickListener listener, DialogInterface.OnDismissListener onDismiss) {
		AlertDialog dialog = show(builder(title, message).setPositiveButton(buttonText, listener));
		if (onDismiss != null) {
			// This replaces the listener set in show, so it repeats the removal from showing
			// before calling onDismiss.
			dialog.setOnDismissListener(d -> {
				showing.remove(d);
				onDismiss.onDismiss(d);
			});
		}
		return dialog;
	}

	public static AlertDialog showConfirmDialogYes(String title, String message, String buttonText,
			DialogInterface.OnClickListener listener) {
		return show(builder(title, message).setPositiveButton(buttonText, listener));
	}

	/** 取消、确定两个按钮；negText 为 null 时只有确定按钮 */
	public static AlertDialog showConfirmDialogYesNo(String title, String message, String negText,
			DialogInterface.OnClickListener negListener, String posText, DialogInterface.OnClickListener posListener) {
		AlertDialog.Builder b = builder(title, message).setPositiveButton(posText, posListener);
		if (negText != null) {
			b.setNegativeButton(negText, negListener);
		}
		return show(b);
	}

	/** 选择日期写入 target（yyyy-MM-dd） */
	public static void showDateDialog(String title, EditText target, int style) {
		showDateDialog(title, target, null, style);
	}

	/** 起止日期两个输入框都用同一个日期对话框：先选开始日期，确定后再选结束日期 */
	public static void showDateDialog(String title, EditText begin, EditText end, int style) {
		showDateDialog_2(title, begin, end, style, null);
	}

	/**
	 * 日期对话框显示中（界面在按下和抬起时各调一次）不再打开第二个
	 *
	 * @param date 初始日期 yyyy-MM-dd
	 */
	public static void showDateDialog_2(String title, EditText begin, EditText end, int style, String date) {
		// Before the first date picker dateDialog is null, and showing never contains null, so the
		// first call always opens one; after that a new picker opens only once the last one has
		// been dismissed.
		if (!showing.contains(dateDialog)) {
			// With date given, the end picker also starts from it; otherwise it starts from the
			// end field's text, and it opens only after a begin date is chosen.
			pickDate(title, begin, date, end == null ? null : () -> pickDate(title, end, date, null));
		}
	}

	private static void pickDate(String title, EditText target, String date, Runnable next) {
		Calendar c = Calendar.getInstance();
		String text = date != null ? date : target.getText().toString();
		// Text not shaped like yyyy-MM-dd leaves the calendar at today; for matching text the
		// month part is reduced by 1 because Calendar months start at 0.
		if (text.matches("\\d{4}-\\d{2}-\\d{2}")) {
			c.set(Integer.parseInt(text.substring(0, 4)), Integer.parseInt(text.substring(5, 7)) - 1,
					Integer.parseInt(text.substring(8, 10)));
		}
		DatePickerDialog dialog = new DatePickerDialog(CA.getActivity(), (view, y, m, d) -> {
			// The picker reports a 0-based month, hence m + 1; the field gets the dashed form and
			// strDateDialog gets the same digits without dashes.
			target.setText(String.format("%04d-%02d-%02d", y, m + 1, d));
			strDateDialog = String.format("%04d%02d%02d", y, m + 1, d);
			if (next != null) {
				next.run();
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		dialog.setTitle(title);
		dialog.setOnDismissListener(d -> showing.remove(dialog));
		showing.add(dialog);
		dialog.show();
		// Kept so showDateDialog_2 can tell whether a picker is still showing; when pickers are
		// chained, the end picker replaces the begin one here.
		dateDialog = dialog;
	}

	/** 从 names 中选一个证券，选中项设到 spinner 上（其选择监听随后填表） */
	public static void showStockMarketDialog(String title, String message, String[] names, Spinner spinner,
			TextView label) {
		AlertDialog.Builder b = new AlertDialog.Builder(CA.getActivity()).setTitle(title).setCancelable(false)
				.setItems(names, (d, which) -> {
					// The index into names is used as the spinner position, so names must list the
					// spinner's items in the same order; label shows the same name.
					spinner.setSelection(which);
					label.setText(names[which]);
				});
		show(b);
	}

	public static void setDateAlertDialog(AlertDialog dialog) {
		dateAlertDialog = dialog;
	}

	public static AlertDialog getDateAlertDialog() {
		return dateAlertDialog;
	}
}
