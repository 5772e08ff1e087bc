/*
 * Receives task outcomes: a list, a single object, or only an error message.
 */
package com.a.a.task;

import java.util.ArrayList;

public interface TaskCallback {
	public void onResult(int taskType, ArrayList<?> result, String error);
	public void onResult(int taskType, String error);
	public void onResult(int taskType, Object result, String error);
}
