/*
 * Downloads a lyrics file with OkGo and offers helpers for building local storage paths and file
 * names. downloadFile saves the response under saveUrl as fileName plus ".lrc" and records the
 * saved file's absolute path in mBasePath on success. When the request finishes it posts an
 * "lrcdown" event through RxManager. customLocalStoragePath and subFileFullName only build
 * strings, except that the first creates the storage root directory when it is missing.
 */
package com.veldelor.cloudmusic.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.veldelor.cloudmusic.weight.baserx.RxManager;

import java.io.File;

public class DownLoadFileUtils {

    private static String mBasePath;
    private static final String mSDPath = Environment.getExternalStorageDirectory().getPath();
    private static String mClassifyPath = null;


    public static void downloadFile(final Context context,String url,String saveUrl,String fileName,String saveTime){

        String names = fileName + ".lrc";
        // Tagging the request with the context lets OkGo cancel requests by that tag.
        OkGo.<File>get(url)//
                .tag(context)//
                .execute(new FileCallback(saveUrl, names) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        Log.d("aaaa","开始下载文件DDDDD");
                    }
                    @Override
                    public void onSuccess(Response<File> response) {
                        Log.d("aaaa","下载文件成功DDDDD"+response.body().length() );
                        mBasePath=response.body().getAbsolutePath();
                    }

                    // OkGo runs onFinish after both success and error. Listeners of "lrcdown"
                    // therefore receive "cg" even when the download failed, and must check the
                    // file themselves.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Log.d("aaaa","下载文件完成DDDDD");
                        new RxManager().post("lrcdown", "cg");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        Log.d("aaaa","下载文件出错DDDDD"+response.message() );
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        Log.d("aaaa","文件下载的进度DDDDD"+progress.fraction);
                    }
                });
    }

    /**
     * 获取sd卡上自定义文件夹的路径
     * @param rootDirName 自定义下载文件存入sd卡的文件夹名称名
     * @return sd卡存入文件的文件夹详细路径
     */
    public static String customLocalStoragePath(String rootDirName) {
        // Only the external storage root is checked and created here. The returned folder path
        // ends with a slash and is also kept in mClassifyPath.
        File file = new File(mSDPath);
        mClassifyPath = mSDPath + "/" + rootDirName + "/";
        if (!file.exists()) {
            file.mkdirs();
            System.out.println("文件夹创建成功");
        }
        return mClassifyPath;
    }
    public static String subFileFullName(String fileName, String url) {
        return fileName + url.substring(url.lastIndexOf("."), url.length());
    }
}
