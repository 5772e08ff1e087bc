/*
 * Gives the current time as epoch milliseconds, boxed in a Long.
 */
package com.a.a.util;

import java.util.Calendar;

public class TimeUtils {

	public static Long now() {
		return Calendar.getInstance().getTimeInMillis();
	}
}
