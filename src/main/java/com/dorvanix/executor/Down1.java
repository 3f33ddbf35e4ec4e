/*
 * Downloads each song's cover image and audio file into the album directory, then hands the song
 * to a service in the app package under actions ending in "1". Each entry point runs an AsyncTask.
 * Its doInBackground starts the cover download, starts the audio download only when the cover
 * succeeds, and returns DownloadMusicInfo records. onPostExecute places those records in an Intent
 * for startService. Audio success callbacks here do nothing, so download outcomes reach the user
 * only as failure toasts. saveToDownNum keeps a per-user download count in Realm, and getUrl
 * fetches a song's play URL synchronously.
 */
package com.dorvanix.executor;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dorvanix.cloudmusic.netconfig.HttpCallback;
import com.dorvanix.cloudmusic.netconfig.HttpClient;
import com.dorvanix.cloudmusic.utils.LogUtils;
import com.dorvanix.cloudmusic.utils.ToastHelper;
import com.dorvanix.executor.model.DownSong;
import com.dorvanix.executor.model.MusicInfo;
import com.dorvanix.executor.model.SongInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Down1 {
    private static final String TAG = "Down";

    public static void downMusic(final Context context, final MusicInfo music) {
        // No arguments reach execute(), so doInBackground works from the captured context and
        // music.
        new AsyncTask<String, String, DownloadMusicInfo>() {
            @Override
            protected DownloadMusicInfo doInBackground(String... params) {
                // A null audio URL skips all downloading, but a record is still returned for
                // onPostExecute to judge.
                if (music.data != null) {
                    Log.d("sadasdas", music.albumData + "=======123");
                    // Failures while building names, such as a null cover URL or one without a
                    // ".", are printed, and the record is still returned.
                    try {
                        // The cover's name takes the extension after the cover URL's last ".",
                        // e.g. "Song" plus ".png" when the URL ends in "art.png".
                        String coverName = FileUtils.getAlbumFileName(music.artist,music.musicName + music.albumData.substring(music.albumData.lastIndexOf(".")));
                        final String musicName = FileUtils.getAlbumFileName(music.artist, music.musicName + music.data.substring(music.data.lastIndexOf(".")));
                        //下载封面，并存储到本地
                        final String coverUrl = music.albumData;
                        // The audio download is nested in the cover's onSuccess, so a missing or
                        // failed cover also means no audio.
                        if (!TextUtils.isEmpty(coverUrl) && !TextUtils.isEmpty(coverUrl))
                            HttpClient.downloadFile(coverUrl, FileUtils.getAlbumDir(), coverName, new com.dorvanix.cloudmusic.netconfig.HttpCallback<File>() {
                                @Override
                                public void onSuccess(File result) {
                                    final String musicUrl = music.data;
                                    //下载歌曲，并存储到本地
                                    if (!TextUtils.isEmpty(musicUrl))
                                        HttpClient.downloadFile(musicUrl, FileUtils.getAlbumDir(), musicName, new HttpCallback<File>() {
                                            // A finished audio download has no follow-up here; no
                                            // count is changed and no message is shown.
                                            @Override
                                            public void onSuccess(File result) {

                                            }

                                            @Override
                                            public void onFail(Exception ex) {
                                                ToastHelper.showAlert(context, music.musicName + " 下载失败！");
                                            }
                                        });
                                }

                                // Cover failure shows the toast and stops the chain before the
                                // audio is requested.
                                @Override
                                public void onFail(Exception ex) {
                                    ToastHelper.showAlert(context, music.musicName + " 下载失败！");
                                }
                            });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Log.d("sadasdas", music.albumData + "=======345");
                // The record reflects the MusicInfo fields, not the download results, which may
                // still be pending.
                return new DownloadMusicInfo("" + music.songId, music.musicName,music.data, music.artist,music.albumData,music.lrc,music.duration,music.isVideo);
            }

            @Override
            protected void onPostExecute(DownloadMusicInfo DownloadMusicInfo) {

                // A record without a music path ends in the "no download link" toast instead of a
                // service start.
                if (DownloadMusicInfo != null && DownloadMusicInfo.getMusicPath() != null) {
                    Log.d("sadasdas", music.albumData + "=======678");

                    // Uses the action ending in "1" and is limited to the app package by
                    // setPackage; the extras include cover path and video flag.
                    Intent broadcast = new Intent("com.dorvanix.cloudmusic.downtaskadd1");
                    broadcast.setAction("com.dorvanix.cloudmusic.downtaskadd1");
                    broadcast.putExtra("id", DownloadMusicInfo.getId());
                    broadcast.putExtra("name", DownloadMusicInfo.getTitle());
                    broadcast.putExtra("artist", DownloadMusicInfo.getArtist());
                    broadcast.putExtra("url", DownloadMusicInfo.getMusicPath());
                    broadcast.putExtra("duration", DownloadMusicInfo.getDuration());
                    broadcast.putExtra("image", DownloadMusicInfo.getCoverPath());
                    broadcast.putExtra("isvideo",DownloadMusicInfo.getIsvideo());
                    broadcast.setPackage("com.dorvanix.cloudmusic");
                    context.startService(broadcast);
                } else {
                    ToastHelper.showAlert(context, "无下载链接!");
                }
            }
        }.execute();
    }
    /**
     * 下载量加1
     */
    public static  void saveToDownNum() {
        // Looks up the DownSong row for the uid held in SPHelper and writes it within one Realm
        // transaction. Example: downNum 9 becomes 10, or a first download creates a row with
        // downNum 1.
        try {
            // With no Realm instance the method does nothing.
            if (null != DataBaseUtil.getInstanc().realm) {
                DataBaseUtil.getInstanc().realm.beginTransaction();
                DownSong progress = DataBaseUtil.getInstanc().getQueryFirstDataSync(
                        DownSong.class, "userId", SPHelper.getInstance().getString("uid"));
                if (null == progress) {//新用户，新建下载数据
                    progress = DataBaseUtil.getInstanc().realm.createObject(DownSong.class);
                    progress.setDownNum(1);
                    progress.setUserId(SPHelper.getInstance().getString("uid"));
                } else {
                    progress.setDownNum(progress.getDownNum() + 1);
                }
                // Commit saves the created or incremented row.
                DataBaseUtil.getInstanc().realm.commitTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void downMultiMusic(final Context context, final List<MusicInfo> musics) {
        // The first loop starts downloads and the second builds one record per song in list order,
        // keeping the Intent arrays aligned with musics.
        new AsyncTask<Void, Void, List<DownloadMusicInfo>>() {
            @Override
            protected List<DownloadMusicInfo> doInBackground(Void... params) {
                for (int i = 0; i < musics.size(); i++) {
                    final MusicInfo music = musics.get(i);

                    // Only albumData is checked before names are built. The try below catches what
                    // else can go wrong, such as a null audio URL or one without a ".". That song
                    // is skipped and the loop continues with the next.
                    if (music.albumData != null) {
                        try {
                        String coverName = FileUtils.getAlbumFileName(music.artist, music.musicName + music.albumData.substring(music.albumData.lastIndexOf(".")));
                        final String musicName = FileUtils.getAlbumFileName(music.artist, music.musicName + music.data.substring(music.data.lastIndexOf(".")));
                        // The existence check uses the audio file, so a song already saved is not
                        // fetched again, cover included.
                        final File file = new File(FileUtils.getAlbumDir(), musicName);

                            //下载封面，并存储到本地
                            final String coverUrl = music.albumData;
                            if (!TextUtils.isEmpty(coverUrl))
                                if (!file.exists()) {
                                    if (!TextUtils.isEmpty(coverUrl))
                                        HttpClient.downloadFile(coverUrl, FileUtils.getAlbumDir(), coverName, new com.dorvanix.cloudmusic.netconfig.HttpCallback<File>() {
                                            @Override
                                            public void onSuccess(File result) {

                                                //下载歌曲，并存储到本地
                                                final String musicUrl = music.data;
                                                if (!TextUtils.isEmpty(musicUrl))
                                                    HttpClient.downloadFile(musicUrl, FileUtils.getAlbumDir(), musicName, new HttpCallback<File>() {
                                                        // Nothing happens on audio success in batch mode
                                                        // either.
                                                        @Override
                                                        public void onSuccess(File result) {

                                                        }

                                                        @Override
                                                        public void onFail(Exception ex) {
                                                            ToastHelper.showAlert(context, music.musicName + " 下载失败！");
                                                        }
                                                    });
                                            }

                                            @Override
                                            public void onFail(Exception ex) {
                                                ToastHelper.showAlert(context, music.musicName + " 下载失败！");
                                            }
                                        });
                                }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }
                // Every song gets a record, whether it was downloaded, skipped or failed.
                List<DownloadMusicInfo> downloadMusicInfos = new ArrayList<>();
                for (int i = 0; i < musics.size(); i++) {
                    downloadMusicInfos.add(new DownloadMusicInfo("" + musics.get(i).songId, musics.get(i).musicName,musics.get(i). data, musics.get(i).artist,musics.get(i).albumData,musics.get(i).lrc, musics.get(i).duration, musics.get(i).isVideo));
                }
                return downloadMusicInfos;
            }

            @Override
            protected void onPostExecute(List<DownloadMusicInfo> downloadMusicInfos) {
                // Index i in each array refers to the same song; an empty list still sends
                // zero-length arrays.
                String[] ids = new String[downloadMusicInfos.size()];
                String[] names = new String[downloadMusicInfos.size()];
                String[] artists = new String[downloadMusicInfos.size()];
                long[] durations = new long[downloadMusicInfos.size()];
                ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = downloadMusicInfos.get(i).getId();
                    names[i] = downloadMusicInfos.get(i).getTitle();
                    artists[i] = downloadMusicInfos.get(i).getArtist();
                    durations[i] = downloadMusicInfos.get(i).getDuration();
                    urls.add(downloadMusicInfos.get(i).getMusicPath());
                }

                // The batch request sends ids, names, artists, URLs and durations under the action
                // ending in "1", without covers or video flags.
                Intent broadcast = new Intent();
                broadcast.putExtra("ids", ids);
                broadcast.putExtra("names", names);
                broadcast.putExtra("artists", artists);
                broadcast.putStringArrayListExtra("urls", urls);
                broadcast.putExtra("durations", durations);
                LogUtils.e(TAG, "下载多个");
                broadcast.setAction("com.dorvanix.cloudmusic.multidowntaskadd1");
                broadcast.setPackage("com.dorvanix.cloudmusic");
                context.startService(broadcast);
            }
        }.execute();
    }

    /**
     * The GET is synchronous and blocks the caller, so it cannot run on Android's main thread. A
     * reply with code 0 yields its URL; anything else, or any exception, returns the starting
     * empty value.
     */
    public static String getUrl(long songId) {
        String url = "";
        try {
            Response response = OkHttpUtils.get().url("http://music-api.example/index.php/Info/getSongById")
                    .addParams("songId", "" + songId)
                    .addParams("time_verify", "" + System.currentTimeMillis())
                    .build()
                    .execute();
            // The UrlCallback instance serves only as a parser; its url field is left unused here.
            SongInfo songInfo = new UrlCallback("").parseNetworkResponse(response, 0);
            if (songInfo.getCode() == 0) {
                url = songInfo.getData().getUrl();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }

    /**
     * Turns replies into SongInfo; as an asynchronous callback it keeps the URL from a code-0
     * reply in url.
     */
    static class UrlCallback extends Callback<SongInfo> {
        private String url;

        public UrlCallback(String url) {
            this.url = url;
        }

        @Override
        public SongInfo parseNetworkResponse(Response response, int id) throws Exception {
            // The body string is consumed once, cleaned by StringUtils.formatString, then mapped
            // onto SongInfo by Gson.
            return new Gson().fromJson(StringUtils.formatString(response.body().string()), SongInfo.class);
        }

        @Override
        public void onResponse(SongInfo songInfo, int id) {
            if (songInfo.getCode() == 0) {
                url = songInfo.getData().getUrl();
            }
        }

        /**
         * Errors leave url as it was.
         */
        @Override
        public void onError(Call call, Exception e, int id) {

        }
    }
}
