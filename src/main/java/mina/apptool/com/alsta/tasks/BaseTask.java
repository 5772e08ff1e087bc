/*
 * Base class for this package's tasks; both constructors only pass their arguments on to
 * CallbackTask.
 */
package mina.apptool.com.alsta.tasks;

import android.content.Context;

import com.a.a.task.CallbackTask;
import com.a.a.task.TaskRunner;

public class BaseTask extends CallbackTask {
    public BaseTask(){
        super();
    }

    public BaseTask(TaskRunner handler,int taskType,Context context){
        super(handler,taskType,context);
    }
}
