/*
 * Background task that loads records through ApiClient and hands them on through setResultData.
 * computeResult returns resultFalse without a context, and otherwise chooses a loader by taskType.
 * Types it does not handle go to the superclass. Each loader keeps the ApiResult in a field; on a
 * status other than 1 it copies the message into errorMessage and returns resultFalse.
 */
package mina.apptool.com.alsta.tasks;

import android.content.Context;

import com.a.a.model.Record;
import com.a.a.task.TaskParams;
import com.a.a.task.TaskRunner;
import mina.apptool.com.alsta.api.ApiClient;
import mina.apptool.com.alsta.api.ApiResult;

public class LoadTask extends BaseTask {
    /**
     * Holds the last ApiResult from loadKind or loadDefault.
     */
    ApiResult result;

    public LoadTask() {
        super();
    }

    public LoadTask(TaskRunner handler, int taskType, Context context) {
        super(handler, taskType, context);
    }


    private Boolean loadKind(int kind){
        result= ApiClient.fetchItemsByKind(getParams(),context,kind);
        if(result.getStatus()!=1){
            errorMessage=result.getMessage();
            return resultFalse;
        }
        // Only reached when the status is 1, so the data passed on is the parsed item list.
        setResultData(result.getData());
        return resultTrue;
    }

    private Boolean loadDefault(){
        result=ApiClient.fetchItems(getParams(),context);
        if(result.getStatus()!=1){
            errorMessage=result.getMessage();
            return resultFalse;
        }
        setResultData(result.getData());
        return resultTrue;
    }

    @Override
    protected Boolean computeResult(TaskParams... taskParams) {
        if(context==null) return resultFalse;
        // task types 0 and 2 load a fixed list, type 1 loads from the url in the params
        switch (taskType){
            case 0:{
                return loadKind(0);
            }
            case 2:{
                return loadKind(2);
            }
            case 1:{
                return loadDefault();
            }
            default:
                return super.computeResult(taskParams);
        }
    }

    @Override
    protected void deliverResult(Boolean result) {
        super.deliverResult(result);
    }

    public LoadTask copy(){
        // Builds the copy with the no-argument constructor, then copies state across with
        // restoreState(saveState()).
        LoadTask task=new LoadTask();
        task.restoreState(saveState());
        return task;
    }

    @Override
    public Object clone(){
        // Returns a fresh copy from copy() rather than using Object.clone.
        return copy();
    }

    public Record getParams(){
        Record params=getParam("parram");
        // Falls back to an empty Record when no "parram" entry exists, so the loaders never
        // receive null.
        return params==null?new Record():params;
    }

    @Override
    protected Boolean doInBackground(TaskParams... taskParams) {
        // Delegates to computeResult so the taskType dispatch lives in one place.
        return computeResult(taskParams);
    }

    @Override
    protected void onPostExecute(Boolean o) {
        deliverResult(o);
    }
}
