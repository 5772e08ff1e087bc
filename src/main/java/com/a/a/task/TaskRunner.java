/*
 * Starts tasks on one fixed pool of five threads and forwards task outcomes to an optional
 * TaskCallback. Each dispatch overload does nothing while callback is null.
 */
package com.a.a.task;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import com.a.a.util.Logger;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner {
	
	protected static int poolSize = 5;
	/**
	 * Static, so every TaskRunner instance and all its tasks share these threads.
	 */
	protected static ExecutorService executor = Executors.newFixedThreadPool(poolSize);

	
	String tag = TaskRunner.class.getSimpleName();
	
	// executeOnExecutor is only available from API 11 on
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void executeTask(Executor executor, AsyncTask<TaskParams,Void,Boolean> task,TaskParams[] params){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    task.executeOnExecutor(executor,params);
		} else {
		    task.execute(params);
		}
	}
	
	protected TaskCallback callback = null;
	
	public void dispatch(int taskType, Object data, String error){
		if(callback!=null)
			callback.onResult(taskType, data, error);
	}
	
	public void dispatch(int taskType, String error){
		if(callback!=null)
			callback.onResult(taskType, error);
	}

	public void dispatch(int taskType, ArrayList<?> data, String error){
		if(callback!=null)
			callback.onResult(taskType, data, error);
	}
	
	public void runTask(TaskParams param, AsyncTask<TaskParams,Void,Boolean> task){
		if(task!=null)
			executeTask(executor, task, new TaskParams[]{param});
		else Logger.error(tag+"-exeTask-task is null");
	}
}
