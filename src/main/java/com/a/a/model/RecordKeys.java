/*
 * Names the record keys in one array, each constant being the array entry at its index.
 */
package com.a.a.model;

public class RecordKeys {

	public static final String[] KEYS = new String[] { "url", "time_update",
			"net_response" };

	public static final String URL_KEY = KEYS[0];
	public static final String TIME_UPDATE_KEY = KEYS[1];
	public static final String NET_RESPONSE_KEY = KEYS[2];
}
