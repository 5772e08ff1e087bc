/*
 * Writes Android log lines, with errors under a separate tag; error and info skip null, while
 * debug logs it as "null".
 */
package com.a.a.util;

import android.util.Log;

public class Logger {

	private static String logTag = "appframe";
	public static Boolean enabled =true;

	public static void debug(String content) {
		Log.d(logTag, "" + content);
	}
	
	public static void error(String content) {
		if (content!=null) {
			Log.e("FRAME", ""+content);
		}
	}
	
	public static void info(String content) {
		if (content!=null) {
			Log.i(logTag, content);
		}
	}
}
