/*
 * Runs a unit of work as an AsyncTask and reports it through a TaskRunner. computeResult runs on
 * the background thread and yields a Boolean, then deliverResult runs on the main thread and
 * dispatches either an error or the results. Subclasses fill inputItems, resultItems, resultData
 * and errorMessage, which the two phases share. saveState exports the fields and restoreState puts
 * them back, and their array indexes must match.
 */
package com.a.a.task;

import android.content.Context;
import android.os.AsyncTask;

import com.a.a.model.Record;
import com.a.a.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public class CallbackTask extends AsyncTask<TaskParams, Void, Boolean> {
	protected final Boolean resultFalse=false;
	protected final Boolean resultTrue=true;
	protected TaskRunner callback = null;
	
	protected int taskType;
	protected Context context;
	/**
	 * Keyed inputs set with putParam; getParam casts each one back to Record, so only Record
	 * values can be read through it.
	 */
	protected HashMap<String, Object> params = new HashMap<String, Object>();
	protected String errorMessage = null;
	
	// input data
	protected ArrayList<?> inputItems = null;
	// returned data
	protected ArrayList<?> resultItems = null;
	protected Object extra = null;
	protected Object resultData = null;
	
	protected CallbackTask(){
		
	}
	
	public CallbackTask(TaskRunner callback, int type, Context context) {
		super();
		this.callback = callback;
		taskType = type;
		this.context = context;
	}
	
	public Record getParam(String key) {
		if (params.containsKey(key)) {
			return (Record) params.get(key);
		}else{
			return null;
		}
	}
	
	/**
	 * Runs on the background thread. Without a callback the result is false; otherwise true only
	 * when inputItems holds at least one item, so null or empty input gives false.
	 */
	protected Boolean computeResult(TaskParams... taskParams) {
		
		if (callback==null) {
			return resultFalse;
		}
		
		if (inputItems!=null&&inputItems.size() > 0) {
			return resultTrue;
		}else
		return resultFalse;
	}
	
	protected void deliverResult(Boolean result) {
		// A cancelled task reports nothing, not even an error.
		if (isCancelled()) {
			Logger.debug("Canceled TaskType=" + taskType);
			return;
		}
		if (!result) {
			// On false, only the error message goes out, through the two-argument dispatch.
			if(callback!=null)callback.dispatch(taskType, errorMessage);
			return;
		}

		if(callback!=null){
			// On success both overloads are called in turn, so the runner's callback hears about
			// resultItems first and then resultData.
			callback.dispatch(taskType, resultItems,errorMessage);
			callback.dispatch(taskType, resultData,errorMessage);
		}
	}


	protected void setResultData(Object data) {
		resultData = data;
	}
	
	public void putParam(String key, Object value) {
		params.put(key, value);
	}
	
	@SuppressWarnings("unchecked")
	public void restoreState(Object[] args) {
		// Each index must match the slot that saveState used, or the casts throw
		// ClassCastException.
		callback = (TaskRunner) args[0];
		taskType = (Integer) args[1];
		context = (Context) args[2];
		params = (HashMap<String, Object>) args[3];
		inputItems = (ArrayList<?>) args[4];
		resultItems = (ArrayList<?>) args[5];
		extra = args[6];
		resultData = args[7];
	}

	public Object[] saveState() {
		Object[] args = new Object[8];
		args[0] = callback;
		args[1] = taskType;
		args[2] = context;
		args[3] = params;
		args[4] = inputItems;
		args[5] = resultItems;
		args[6] = extra;
		args[7] = resultData;
		return args;
	}
	
	public void startTask(){
		// Hands itself to the runner with a null TaskParams; callback must be set first, or this
		// throws NullPointerException.
		callback.runTask(null, this);
	}
	
	@Override
	protected void onPreExecute() {
	}
	
	@Override
	protected Boolean doInBackground(TaskParams... taskParams) {
		return computeResult(taskParams);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		deliverResult(result);
	}
	
}
