/*
 * Turns JSON text, objects or arrays into Record instances, one Record per object, storing each
 * top-level member as a string.
 */
package com.a.a.util;

import com.a.a.model.Record;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

	private static String TAG = "a";

	public static Record parseJson(String jsonData) throws JSONException {
		if (jsonData == null) {
			return null;
		}

		JSONObject jsonObject = new JSONObject(jsonData);
		return parseJsonObject(jsonObject);
	}

	public static Record parseJsonObject(JSONObject jsonData) throws JSONException {
		Iterator<?> keys = jsonData.keys();
		Record rs = new Record();
		while (keys.hasNext()) {
			String key = keys.next().toString();
			// getString turns numbers and booleans into text and nested objects or arrays into
			// JSON text, so {"n":1} stores "1" under n.
			rs.putString(key, jsonData.getString(key));
		}
		return rs;
	}

	public static ArrayList<Record> parseJsonArray(JSONArray jsonData) throws JSONException {
		ArrayList<Record> rs = new ArrayList<Record>();
		for (int i = 0; i < jsonData.length(); i++) {
			// Throws JSONException if an element is not an object, so one bad element fails the
			// whole array.
			JSONObject jsonObject = jsonData.getJSONObject(i);
			Record obj = parseJsonObject(jsonObject);
			rs.add(obj);
		}
		return rs;
	}

}
