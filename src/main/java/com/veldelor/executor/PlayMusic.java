package com.veldelor.executor;

import android.app.Activity;

import com.veldelor.executor.model.Music;

/**
 * Gathers what a track needs before it plays. execute() calls onPrepare and then getPlayInfo,
 * which builds music. fileCount is the number of files fetched beside it (PlayOnlineMusic: lyrics
 * and cover, 2): a file already there adds one to mCounter, a download calls checkCounter when it
 * ends, and getPlayInfo calls checkCounter once itself at its end. checkCounter counts one and
 * reports onExecuteSuccess(music) when all of them, fileCount + 1, are done.
 */
public abstract class PlayMusic implements IExecutor<Music> {

    private Activity mActivity;
    protected Music music;
    private int mFileCount;
    protected int mCounter = 0;

    public PlayMusic(Activity activity, int fileCount) {
        mActivity = activity;
        mFileCount = fileCount;
    }

    @Override
    public void execute() {
        onPrepare();
        getPlayInfo();
    }

    protected abstract void getPlayInfo();

    protected void checkCounter() {
        mCounter++;
        if (mCounter == mFileCount + 1) {
            onExecuteSuccess(music);
        }
    }
}
