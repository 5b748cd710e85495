/*
 * Bridges a PendingCall status to a task. A success status fills the TaskSource with the converted
 * result, and a failure status fails it with an exception built from the status.
 */
package app.core;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

/**
 * Um retorno que recebe o Status e a Task de conclusão de origem.
 */
public final class StatusResultCallback implements PendingCall.StatusListener {

    public final ClientHolder clientHolder;
    public final ResultUtil.ValueFactory resultHandler;
    public final TaskSource taskSource;
    public final PendingCall pendingResult;

    public StatusResultCallback(PendingCall pendingResult, TaskSource taskSource, ResultUtil.ValueFactory resultHandler, ClientHolder clientHolder) {
        this.pendingResult = pendingResult;
        this.taskSource = taskSource;
        this.resultHandler = resultHandler;
        this.clientHolder = clientHolder;
    }

    @Override
    public final void onResult(Status status) {
        // When status.k() is true, the result is taken with a zero timeout and converted by
        // resultHandler before being set. Otherwise, ApiExceptions.fromStatus builds the exception
        // that is set on the task.
        if (status.k()) {
            ResultValue result = pendingResult.await(0L, TimeUnit.MILLISECONDS);
            Object valueResult = resultHandler.convert(result);
            taskSource.setResult(valueResult);
        } else {
            taskSource.setException(ApiExceptions.fromStatus(status));
        }
    }
}
