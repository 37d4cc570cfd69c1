package app.task.load;

import android.content.Context;
import android.os.AsyncTask;

import app.task.ResultCallback;

import java.lang.ref.WeakReference;

/**
 * Base class for a background task
 * which will load data in an asynchronous
 * manner.
 */
public abstract class LoadTask<T> extends AsyncTask<Void,Void,T> {

    public ResultCallback<T> callback;
    /**
     * Held weakly so a pending task does not keep the context alive; get() can return null.
     */
    public WeakReference<Context> contextRef;

    /**
     * @param context a context is required to get access to the database
     * @param callback a reference of the {@link ResultCallback} for receiving the result of this task
     */
    public LoadTask(Context context, ResultCallback<T> callback){
        this.callback = callback;
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public void onPostExecute(T result){
        super.onPostExecute(result);
        // A null callback is allowed, and the result is then dropped.
        if (callback!=null){
            callback.onResult(result);
        }
    }
}
