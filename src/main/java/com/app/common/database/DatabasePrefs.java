package com.app.common.database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A key-value store kept in the app's private preferences.
 */
public class DatabasePrefs {

	private static SharedPreferences prefs = null;

	public static void init(Context context) {
		prefs = context.getSharedPreferences("DatabasePrefs", Context.MODE_PRIVATE);
	}

	public static void putValue(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}
}
