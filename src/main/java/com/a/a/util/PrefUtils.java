/*
 * Reads and writes single values in the context's default SharedPreferences.
 */
package com.a.a.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefUtils {
	public static void putValue(String key, Object value, Context context) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		// The type checks pick the matching typed put; a value of any other type, or null, matches
		// none, so nothing is stored but commit still runs.
		if (value instanceof String) 
			editor.putString(key, (String) value);
		if (value instanceof Long) 
			editor.putLong(key, (Long) value);
		if (value instanceof Integer) 
			editor.putInt(key, (Integer) value);
		if (value instanceof Boolean) 
			editor.putBoolean(key, (Boolean) value);
		if (value instanceof Float)
			editor.putFloat(key, (Float) value);
		// commit writes synchronously and blocks the caller until the value is saved.
		editor.commit();
	}
	
	public static String getString(String key, Context context, String _default) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, _default);
	}
	
	public static int getInt(String key, Context context, int _default) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, _default);
	}
	
	public static boolean getBoolean(String key, Context context, Boolean _default) {
		// _default must not be null, since it is unboxed to boolean.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, _default);
	}
}
