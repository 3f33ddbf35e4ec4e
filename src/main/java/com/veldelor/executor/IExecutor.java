/*
 * Contract for a task started by execute that reports a typed result or an exception.
 */
package com.veldelor.executor;

public interface IExecutor<T> {
    void onPrepare();

    void onExecuteSuccess(T t);

    void onExecuteFail(Exception e);

    void execute();
}
