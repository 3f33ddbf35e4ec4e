package com.dorvanix.executor;

/**
 * A task run through onPrepare and execute, which reports a result of type T.
 */
public interface IExecutor<T> {
    void onPrepare();

    void execute();

    /**
     * 执行成功
     * @param response 执行成功后的通知内容
     */
    void onExecuteSuccess(T response);

    /**
     * 执行失败
     * @param e 执行失败信息
     */
    void onExecuteFail(Exception e);
}
