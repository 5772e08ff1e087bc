/*
 * Wraps a map of named values and serves as the AsyncTask parameter type.
 */
package com.a.a.task;

import java.util.HashMap;

public class TaskParams {
	
	HashMap<String, Object> values=new HashMap<String, Object>();
}
