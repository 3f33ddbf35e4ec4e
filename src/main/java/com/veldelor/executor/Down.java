/*
 * Starts song downloads on background tasks, then passes the song details to a service in another
 * package through intents. For each song, the cover image is fetched first, and the audio file is
 * fetched only after the cover succeeds. Both files go to the album directory under names built
 * from artist, title and the source URL's extension. Each finished audio file increments a
 * per-user download counter stored through DataBaseUtil's shared Realm instance. A song ID can
 * also be turned into a stream URL, either by a blocking request or through an OkHttpUtils
 * callback.
 */
package com.veldelor.executor;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.veldelor.cloudmusic.netconfig.HttpCallback;
import com.veldelor.cloudmusic.netconfig.HttpClient;
import com.veldelor.cloudmusic.utils.LogUtils;
import com.veldelor.cloudmusic.utils.ToastHelper;
import com.veldelor.executor.model.DownSong;
import com.veldelor.executor.model.MusicInfo;
import com.veldelor.executor.model.SongInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Downloads cover art and audio files, then hands the song details to the com.veldelor.cloudmusic
 * download service.
 */
public class Down {
    private static final String TAG = "Down";

    /**
     * Handles one song: the downloads are started from doInBackground, and onPostExecute sends one
     * intent with the song's details to the download service.
     */
    public static void downMusic(Context context, MusicInfo music) {

        AsyncTask<String, String, DownloadMusicInfo> task = new AsyncTask<String, String, DownloadMusicInfo>() {

            @Override
            protected DownloadMusicInfo doInBackground(String... arg0) {
                if (music.data != null) {
                    Log.d("sadasdas",music.albumData+"=======123");

                    try {
                        // The extension is the source URL's text from its last '.', so an album
                        // URL ending in "cover.jpg" with name "Song" gives "Song.jpg" before
                        // FileUtils adds the artist. A null albumData or one with no '.' throws
                        // here; the exception is caught below and no download starts.
                        String fileName = FileUtils.getAlbumFileName(music.artist, music.musicName
                                + music.albumData.substring(
                                music.albumData.lastIndexOf(".")));

                        final String fileName1 = FileUtils.getAlbumFileName(music.artist, music.musicName
                                + music.data.substring(
                                music.data.lastIndexOf(".")));

                        final String uri = music.albumData;


                        if (!TextUtils.isEmpty(uri)) {
                            if (!TextUtils.isEmpty(uri)) {
                                HttpClient.downloadFile(uri, FileUtils.getAlbumDir(), fileName, new HttpCallback<File>() {
                                    @Override
                                    public void onSuccess(File t) {
                                        final String uri1 = music.data;
                                        if (!TextUtils.isEmpty(uri1)) {

                                            // Runs only inside the cover's success callback, so a
                                            // failed cover download means the audio is never
                                            // fetched.
                                            HttpClient.downloadFile(uri1, FileUtils.getAlbumDir(), fileName1, new HttpCallback<File>() {
                                                @Override
                                                public void onSuccess(File t) {
                                                    Log.d("aaaaaadsad","下载成功"+uri1+"====");
                                                    // The count rises only when the audio file itself
                                                    // has downloaded.
                                                    saveToDownNum();
                                                }

                                                @Override
                                                public void onFail(Exception ex) {
                                                    ToastHelper.showAlert(context,music.musicName +" 下载失败！");

                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onFail(Exception ex) {
                                        ToastHelper.showAlert(context,music.musicName +" 下载失败！");
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                Log.d("sadasdas",music.albumData+"=======345");

                // Built from music whether or not the downloads above started or succeeded.
                DownloadMusicInfo info = new DownloadMusicInfo("" + music.songId,
                        music.musicName, music.data,
                        music.artist, music.albumData,music.lrc,music.duration,music.isVideo);

                return info;
            }

            @Override
            protected void onPostExecute(DownloadMusicInfo result) {

                // The service starts only when the built info has a music path; otherwise the user
                // sees a toast.
                if (result != null && result.getMusicPath() != null) {

                    Log.d("sadasdas",music.albumData+"=======678");

                    Intent intent = new Intent("com.veldelor.cloudmusic.downtaskadd");
                    intent.setAction("com.veldelor.cloudmusic.downtaskadd");
                    intent.putExtra("id",result.getId());
                    intent.putExtra("name",result.getTitle());
                    intent.putExtra("artist",result.getArtist());
                    intent.putExtra("url",result.getMusicPath());
                    intent.putExtra("duration",result.getDuration());
                    intent.putExtra("image",result.getCoverPath());
                    intent.putExtra("isvideo",result.getIsvideo());
                    // Limits delivery to the service in that package.
                    intent.setPackage("com.veldelor.cloudmusic");
                    context.startService(intent);
                } else {
                    ToastHelper.showAlert(context, "无下载链接!");
                }
            }

        };
        task.execute();
    }

    /**
     * 储存到本地数据库，用于统计下载歌曲数量
     */
    public static void saveToDownNum(){
        // Adds one to the DownSong row whose userId matches the stored "uid" preference. It
        // creates the row with count 1 if it is missing, so a user with 3 gets 4. Any failure is
        // printed and the count is left unchanged.
        try{
            // Runs only if some earlier DataBaseUtil call has opened the shared instance.
            if(DataBaseUtil.getInstanc().realm != null){
                // Opened before the lookup so that creating or updating the row happens in the
                // same write.
                DataBaseUtil.getInstanc().realm.beginTransaction();
                DownSong downSong = DataBaseUtil.getInstanc().getQueryFirstDataSync(DownSong.class, "userId", SPHelper.getInstance().getString("uid"));
                if(downSong == null){
                    downSong = DataBaseUtil.getInstanc().realm.createObject(DownSong.class);
                    downSong.setDownNum(1);
                    downSong.setUserId(SPHelper.getInstance().getString("uid"));
                }else{
                    downSong.setDownNum(downSong.getDownNum() + 1);
                }
                DataBaseUtil.getInstanc().realm.commitTransaction();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Batch form of downMusic: starts cover-then-audio downloads for each eligible song, then
     * sends one intent listing all songs to the multi-download service.
     */
    public static void downMultiMusic(Context context, List<MusicInfo> info) {
        AsyncTask<Void, Void, List<DownloadMusicInfo>> task = new AsyncTask<Void, Void,  List<DownloadMusicInfo>>() {

            @Override
            protected  List<DownloadMusicInfo> doInBackground(Void... params) {

                for (int i = 0; i < info.size(); i++) {
                    MusicInfo music = info.get(i);


                    // Checking for a '.' in both URLs first avoids the out-of-range substring that
                    // downMusic relies on its catch to handle.
                    if (music.albumData != null && music.albumData.lastIndexOf(".") >= 0
                            && music.data != null && music.data.lastIndexOf(".") >= 0) {
                        final String fileName = FileUtils.getAlbumFileName(music.artist, music.musicName
                                + music.albumData.substring(
                                music.albumData.lastIndexOf(".")));

                        final String fileName1 = FileUtils.getAlbumFileName(music.artist, music.musicName
                                + music.data.substring(
                                music.data.lastIndexOf(".")));

                        File file = new File(FileUtils.getAlbumDir(),fileName1);



                        final String uri = music.albumData;

                        // A song whose audio file already exists in the album directory is not
                        // downloaded again.
                        if (!TextUtils.isEmpty(uri) &&  (!file.exists())) {
                            if(!TextUtils.isEmpty(uri)){
                                HttpClient.downloadFile(uri, FileUtils.getAlbumDir(), fileName, new HttpCallback<File>() {
                                    @Override
                                    public void onSuccess(File t) {
                                        final String uri1 = music.data;
                                        if (!TextUtils.isEmpty(uri1)) {
                                            HttpClient.downloadFile(uri1, FileUtils.getAlbumDir(), fileName1, new HttpCallback<File>() {
                                                @Override
                                                public void onSuccess(File t) {
                                                    saveToDownNum();
                                                }

                                                @Override
                                                public void onFail(Exception ex) {
                                                    ToastHelper.showAlert(context,music.musicName +" 下载失败！");
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onFail(Exception ex) {
                                        ToastHelper.showAlert(context,music.musicName +" 下载失败！");
                                    }
                                });
                            }

                        }
                    }
                }
                List<DownloadMusicInfo> downloadMusicInfos = new ArrayList<DownloadMusicInfo>();

                // Includes every song in the input, also those skipped above, so the service
                // receives the full list.
                for (int i = 0; i < info.size(); i++) {
                    DownloadMusicInfo info1 = new DownloadMusicInfo(""+info.get(i).songId,
                            info.get(i).musicName, info.get(i).data,
                            info.get(i).artist, info.get(i).albumData,info.get(i).lrc,info.get(i).duration,info.get(i).isVideo);
                    downloadMusicInfos.add(info1);
                }

                return downloadMusicInfos;
            }

            @Override
            protected void onPostExecute(List<DownloadMusicInfo> result) {
                // 参数结构 ids 歌曲id        names歌曲名
                // artists 歌曲作者
                // urls 歌曲url
                // durations 歌曲时长

                String ids[] = new String[result.size()];
                String names[] = new String[result.size()];
                String artists[] = new String[result.size()];
                long durations[] = new long[result.size()];
                ArrayList<String> urls = new ArrayList<String>();

                // The arrays are parallel: index i in ids, names, artists, durations and urls
                // describes the same song, so two songs give arrays of length 2.
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = result.get(i).getId();
                    names[i] = result.get(i).getTitle();
                    artists[i] = result.get(i).getArtist();
                    durations[i] = result.get(i).getDuration();
                    urls.add(result.get(i).getMusicPath());
                }
                Intent intent = new Intent();
                intent.putExtra("ids", ids);
                intent.putExtra("names", names);
                intent.putExtra("artists", artists);
                intent.putStringArrayListExtra("urls", urls);
                intent.putExtra("durations", durations);
                LogUtils.e(TAG, "下载多个");
                intent.setAction("com.veldelor.cloudmusic.multidowntaskadd");

                intent.setPackage("com.veldelor.cloudmusic");
                context.startService(intent);

            }

        };
        task.execute();
    }

    /**
     * Makes a blocking request and returns the song's URL when the response code is 0. It returns
     * an empty string for any other code or when the request or parsing throws.
     */
    public static String getUrl(long songId){
        String url ="";
        try {
            String result = HttpClient.getResposeString("http://api.music.example/index.php/Info/getSongById?songId="
                    + songId + "&time_verify=" + System.currentTimeMillis());
            // The raw body passes through StringUtils.formatString before Gson parses it into
            // SongInfo.
            SongInfo songInfo = new Gson().fromJson(StringUtils.formatString(result), SongInfo.class);
            if (songInfo.getCode() == 0) {
                url = songInfo.getData().getUrl();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * OkHttpUtils callback that parses the body into SongInfo and stores the URL in its own field
     * when the code is 0; errors are ignored.
     */
    static class UrlCallback extends Callback<SongInfo> {
        private String url;

        public UrlCallback(String url) {
            this.url = url;
        }

        @Override
        public SongInfo parseNetworkResponse(Response response, int id) throws Exception {
            String result = StringUtils.formatString(response.body().string());
            return new Gson().fromJson(result, SongInfo.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(SongInfo response, int id) {
            // Any code other than 0 leaves the URL passed to the constructor unchanged.
            if (response.getCode() == 0) {
                url = response.getData().getUrl();
            }
        }
    }
}
