/*
 * Shows toasts through one shared Toast built from the application context, with overloads for
 * resource ids, plain text and format strings.
 */
package com.zenrilix.doctorapp.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenrilix.doctorapp.MyApplication;

public class ToastUtils {

	private static Context context = MyApplication.getAppContext();

	/**
	 * Reused for every call, so a new message replaces the visible text; the duration only applies
	 * when the Toast is first created.
	 */
	private static Toast mToast;

	public static void show(int resourceId) {
		show(context.getResources().getText(resourceId), Toast.LENGTH_SHORT);
	}

	public static void show(int resourceId, int duration) {
		show(context.getResources().getText(resourceId), duration);
	}

	public static void show(CharSequence s) {
		show(s, Toast.LENGTH_SHORT);
	}

	public static void show(CharSequence s, int duration) {
		String text = s == null ? "" : s.toString();
		// Null or empty text is replaced by the network prompt.
		if (TextUtils.isEmpty(text))
			s = "请检查您的网络！";

		if (mToast == null) {
			mToast = Toast.makeText(context, s, duration);
		} else {
			mToast.setText(s);
		}

		mToast.show();
	}

	/**
	 * show(id, 5) picks show(int, int) before this varargs overload, so a lone int is taken as a
	 * duration.
	 */
	public static void show(int resourceId, Object... args) {
		show(String.format(context.getResources().getString(resourceId), args), Toast.LENGTH_SHORT);
	}

	public static void show(String format, Object... args) {
		show(String.format(format, args), Toast.LENGTH_SHORT);
	}

	public static void show(int resourceId, int duration, Object... args) {
		show(String.format(context.getResources().getString(resourceId), args), duration);
	}

	public static void show(String format, int duration, Object... args) {
		show(String.format(format, args), duration);
	}
}
