/*
 * Sends debug and error messages to the Android log under one fixed tag.
 */
package jp.co.rennetix.library;

import android.util.Log;

/**
 * Log output for the whole app, from the UI thread and the worker threads alike.
 */
public class Trace {
	private static final String TAG = "greatseasp";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
