/*
 * Downloads each song's cover image and audio file into the album directory, then asks a service
 * in the app package to take over the song. Each entry point runs an AsyncTask. Its doInBackground
 * works out the local file names and starts the cover download; the audio download is started only
 * from the cover's success callback. It then returns DownloadMusicInfo records, which
 * onPostExecute packs into an Intent for startService. A finished audio download adds one to the
 * current user's download count in Realm through saveToDownNum. getUrl is separate: it asks a web
 * API for a song's play URL and uses UrlCallback only to parse the JSON reply.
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

public class Down {
    private static final String TAG = "Down";

    //下载一条数据
    public static void downMusic(final Context context, final MusicInfo music) {
        // execute() is called with no arguments, so params is empty; the task reads the captured
        // context and music instead.
        new AsyncTask<String, String, DownloadMusicInfo>() {
            @Override
            protected DownloadMusicInfo doInBackground(String... params) {
                // Without an audio URL no download is started, but the info is still built and
                // returned below, so onPostExecute decides whether to start the service.
                if (music.data != null) {
                    Log.d("sadasdas", music.albumData + "=======123");
                    // Any exception while deriving names or starting downloads, such as a null
                    // albumData, is printed and swallowed, and the info is still returned.
                    try {
                        // The extension comes from the last "." of the cover URL, e.g. musicName
                        // "Song" with albumData ending "cover.jpg" gives "Song.jpg", which
                        // getAlbumFileName combines with the artist.
                        String coverName = FileUtils.getAlbumFileName(music.artist, music.musicName + music.albumData.substring(music.albumData.lastIndexOf(".")));
                        final String musicName = FileUtils.getAlbumFileName(music.artist, music.musicName + music.data.substring(music.data.lastIndexOf(".")));
                        //下载封面，并存储到本地
                        final String coverUrl = music.albumData;
                        // The cover is fetched first and the audio only from its onSuccess, so an
                        // empty cover URL or a failed cover download means the audio is never
                        // fetched.
                        if (!TextUtils.isEmpty(coverUrl) && !TextUtils.isEmpty(coverUrl))
                            HttpClient.downloadFile(coverUrl, FileUtils.getAlbumDir(), coverName, new com.dorvanix.cloudmusic.netconfig.HttpCallback<File>() {
                                @Override
                                public void onSuccess(File result) {
                                    // The audio URL is read inside the cover callback, so the
                                    // audio download can only begin after the cover has been
                                    // saved.
                                    final String musicUrl = music.data;
                                    //下载歌曲，并存储到本地
                                    if (!TextUtils.isEmpty(musicUrl))
                                        HttpClient.downloadFile(musicUrl, FileUtils.getAlbumDir(), musicName, new HttpCallback<File>() {
                                            @Override
                                            public void onSuccess(File result) {
                                                Log.d("aaaaaadsad","下载成功"+musicUrl+"====");
                                               // Counted only when the audio file itself arrives; a
                                               // saved cover alone leaves the count unchanged.
                                               saveToDownNum();
                                            }

                                            @Override
                                            public void onFail(Exception ex) {
                                                ToastHelper.showAlert(context, music.musicName + " 下载失败！");
                                            }
                                        });
                                }

                                @Override
                                public void onFail(Exception ex) {
                                    // A cover failure ends the chain for this song, so the user
                                    // sees one failure toast and no audio request is made.
                                    ToastHelper.showAlert(context, music.musicName + " 下载失败！");
                                }
                            });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Log.d("sadasdas", music.albumData + "=======345");
                // Built from the MusicInfo fields whatever the downloads later report; songId
                // becomes its decimal string form.
                return new DownloadMusicInfo("" + music.songId, music.musicName,music.data, music.artist,music.albumData,music.lrc,music.duration,music.isVideo);
            }

            @Override
            protected void onPostExecute(DownloadMusicInfo DownloadMusicInfo) {

                // doInBackground never returns null, so in practice only a missing music path
                // leads to the toast below.
                if (DownloadMusicInfo != null && DownloadMusicInfo.getMusicPath() != null) {
                    Log.d("sadasdas", music.albumData + "=======678");

                    // Despite its name this Intent goes to startService, restricted by setPackage
                    // to the app package; the single-song extras carry the cover path and the
                    // video flag.
                    Intent broadcast = new Intent("com.dorvanix.cloudmusic.downtaskadd");
                    broadcast.setAction("com.dorvanix.cloudmusic.downtaskadd");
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
    public static void saveToDownNum() {
        // The count lives in a DownSong row keyed by the uid stored in SPHelper, and the lookup
        // and the write share one Realm transaction. Example: a row with downNum 4 becomes 5; a
        // user with no row gets a new row with downNum 1.
        try {
            // When the Realm instance is null, nothing is counted.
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
                // Commit persists either the newly created row or the incremented count.
                DataBaseUtil.getInstanc().realm.commitTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //下载多条歌曲
    public static void downMultiMusic(final Context context, final List<MusicInfo> musics) {
        // One task covers the whole list. The first loop starts downloads song by song. The second
        // loop builds info for every song in list order, so entry i of the Intent's arrays matches
        // musics.get(i).
        new AsyncTask<Void, Void, List<DownloadMusicInfo>>() {
            @Override
            protected List<DownloadMusicInfo> doInBackground(Void... params) {
                for (int i = 0; i < musics.size(); i++) {
                    final MusicInfo music = musics.get(i);
                    // Songs with a null albumData, or an audio or cover URL without a ".", are not
                    // downloaded here, but they are still sent to the service below.
                    if (music.albumData != null && music.albumData.lastIndexOf(".") >= 0
                            && music.data != null && music.data.lastIndexOf(".") >= 0) {
                        // Same naming rule as the single download, e.g. musicName "Song" with an
                        // audio URL ending "track.mp3" gives "Song.mp3".
                        String coverName = FileUtils.getAlbumFileName(music.artist, music.musicName + music.albumData.substring(music.albumData.lastIndexOf(".")));
                        final String musicName = FileUtils.getAlbumFileName(music.artist, music.musicName + music.data.substring(music.data.lastIndexOf(".")));
                        // A song whose audio file already exists in the album directory is skipped
                        // entirely, cover included, so repeating a batch does not refetch finished
                        // songs.
                        final File file = new File(FileUtils.getAlbumDir(), musicName);
                        //下载封面，并存储到本地
                        final String coverUrl = music.albumData;
                        if (!TextUtils.isEmpty(coverUrl))
                            if (!file.exists()) {
                                if (!TextUtils.isEmpty(coverUrl))
                                    HttpClient.downloadFile(coverUrl, FileUtils.getAlbumDir(), coverName, new com.dorvanix.cloudmusic.netconfig.HttpCallback<File>() {
                                        @Override
                                        public void onSuccess(File result) {
                                            final String musicUrl = music.data;
                                            if (!TextUtils.isEmpty(musicUrl))
                                                HttpClient.downloadFile(musicUrl, FileUtils.getAlbumDir(), musicName, new HttpCallback<File>() {
                                                    @Override
                                                    public void onSuccess(File result) {
                                                        // Each song's count is added separately as its audio
                                                        // download finishes.
                                                        saveToDownNum();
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
                    }
                }
                // Records are made for every song, including ones skipped above or still
                // downloading.
                List<DownloadMusicInfo> downloadMusicInfos = new ArrayList<>();
                for (int i = 0; i < musics.size(); i++) {
                    downloadMusicInfos.add(new DownloadMusicInfo("" + musics.get(i).songId, musics.get(i).musicName,musics.get(i). data, musics.get(i).artist,musics.get(i).albumData,musics.get(i).lrc, musics.get(i).duration, musics.get(i).isVideo));
                }
                return downloadMusicInfos;
            }

            @Override
            protected void onPostExecute(List<DownloadMusicInfo> downloadMusicInfos) {
                // The arrays are parallel, so index i describes the same song in each. An empty
                // list gives zero-length arrays, and the service is still started.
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

                // The batch Intent carries ids, names, artists, URLs and durations only; cover
                // paths and video flags are not sent.
                Intent broadcast = new Intent();
                broadcast.putExtra("ids", ids);
                broadcast.putExtra("names", names);
                broadcast.putExtra("artists", artists);
                broadcast.putStringArrayListExtra("urls", urls);
                broadcast.putExtra("durations", durations);
                LogUtils.e(TAG, "下载多个");
                broadcast.setAction("com.dorvanix.cloudmusic.multidowntaskadd");
                broadcast.setPackage("com.dorvanix.cloudmusic");
                context.startService(broadcast);
            }
        }.execute();
    }

    /**
     * Blocks the calling thread on a synchronous GET, so it cannot run on Android's main thread.
     * time_verify carries the current time in milliseconds. The URL is returned only for a reply
     * with code 0; any other code or any exception returns the initial empty value.
     */
    public static String getUrl(long songId) {
        String url = "";
        try {
            Response response = OkHttpUtils.get().url("http://music-api.example/index.php/Info/getSongById")
                    .addParams("songId", "" + songId)
                    .addParams("time_verify", "" + System.currentTimeMillis())
                    .build()
                    .execute();
            // A throwaway UrlCallback is used just for its parser; its url field is never read
            // here.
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
     * When used as an asynchronous callback, onResponse stores the URL from a code-0 reply in url,
     * which otherwise keeps the constructor's value.
     */
    static class UrlCallback extends Callback<SongInfo> {
        private String url;

        public UrlCallback(String url) {
            this.url = url;
        }

        @Override
        public SongInfo parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read once as a string and passed through StringUtils.formatString before
            // Gson maps it onto SongInfo. An OkHttp body can be consumed only once, so this
            // response cannot be read again afterwards.
            return new Gson().fromJson(StringUtils.formatString(response.body().string()), SongInfo.class);
        }

        @Override
        public void onResponse(SongInfo songInfo, int id) {
            if (songInfo.getCode() == 0) {
                url = songInfo.getData().getUrl();
            }
        }

        /**
         * Errors are ignored, leaving url unchanged.
         */
        @Override
        public void onError(Call call, Exception e, int id) {

        }
    }
}
