/*
 * Fetches a lyrics file over HTTP with OkGo, saves it as name plus .lrc in the given directory,
 * and announces completion through an RxManager event. Two helpers build a folder under external
 * storage and rename a file while keeping its extension. The static fields are shared by all
 * callers.
 */
package com.dorvanix.cloudmusic.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.dorvanix.cloudmusic.weight.baserx.RxManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

public class DownLoadFileUtils {
    /**
     * Set only when a download succeeds, so after a failure it still holds an earlier path or
     * null.
     */
    private static String mBasePath;//最近一次下载成功的文件路径
    private static final String mSDPath = Environment.getExternalStorageDirectory().getPath();
    private static String mClassifyPath = null;//文件路径分类

    public static void downloadFile(Context c, final String url, String dir, String name, final String oldPath) {
        final String fileName = name + ".lrc";
        // Tagging the request with the context lets OkGo cancel it by that tag.
        OkGo.<File>get(url).tag(c).execute(new FileCallback(dir, fileName) {

            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                Log.d("aaaa", "开始下载文件DDDDD");
            }

            @Override
            public void onSuccess(Response<File> response) {
                Log.d("aaaa", "下载文件成功DDDDD" + response.body().length());
                mBasePath = response.body().getAbsolutePath();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Log.d("aaaa", "下载文件完成DDDDD");
                RxManager rxManager = new RxManager();
                rxManager.post("lrcdown", "cg");
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                Log.d("aaaa", "下载文件出错DDDDD" + response.message());
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                Log.d("aaaa", "文件下载的进度DDDDD" + progress.fraction);
            }

        });

    }

    /**
     * 自定义文件储存方式
     */
    public static String customLocalStoragePath(String fileName) {
        // Example: fileName music gives the external storage path plus /music/. Missing parent
        // folders are created too, and the same path is returned when the folder already exists.
        File file = new File(mSDPath + "/" + fileName + "/");
        mClassifyPath = mSDPath + "/" + fileName + "/";//创建多级目录
        if (!file.exists()) {
            file.mkdirs();//创建文件夹
            System.out.println("文件夹创建成功");
        }
        return mClassifyPath;
    }

    /**
     * 修改文件完整的名字
     */
    public static String subFileFullName(String realName, String oldName) {
        // Example: realName song and oldName a.b.mp3 give song.mp3, because only the last dot
        // counts. An oldName without a dot makes substring throw StringIndexOutOfBoundsException.
        return realName + oldName.substring(oldName.lastIndexOf("."), oldName.length());
    }

}
