/*
 * Starts song downloads on a background AsyncTask and then hands the songs to the app's download
 * service. For one song, downMusic fetches the cover image first and, only if that succeeds, the
 * audio file into the same album directory, then sends the song's fields in a single-song intent.
 * downMultiMusic does this for each song with extra skip checks and sends parallel arrays in one
 * multi-song intent. isInside checks that every target file name stays inside the album directory,
 * saveToDownNum keeps a per-user download count in Realm, and getUrl and UrlCallback read a song's
 * play URL from a JSON lookup.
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Down1 {
    private static final String TAG = "Down";
    public static void downMusic(final Context context, final MusicInfo music) {

        AsyncTask<String, String, DownloadMusicInfo> asyncTask = new AsyncTask<String, String, DownloadMusicInfo>() {


            @Override
            protected DownloadMusicInfo doInBackground(String... params) {
                // Downloads are tried only when the audio URL is set, but the info is returned
                // either way, so onPostExecute still runs for the song.
                if (music.data != null) {
                    Log.d("sadasdas", music.albumData + "=======123");
                    try {

                        // The name is the song name plus everything from the last '.' of the cover
                        // URL; e.g. musicName "Song" and albumData ".../c.jpg" give "Song.jpg",
                        // which getAlbumFileName then combines with the artist. A URL with no '.'
                        // makes substring(-1) throw, and the catch below handles that.
                        String fileName = music.musicName +
                                music.albumData.substring
                                        (music.albumData.lastIndexOf("."));
                        final String albumFileName =
                                FileUtils.getAlbumFileName(music.artist, fileName);
                        // fileName is reused for the audio name; e.g. ".../a.mp3" gives
                        // "Song.mp3".
                        fileName = music.musicName +
                                music.data.substring
                                        (music.data.lastIndexOf("."));
                        final String musicFileName = FileUtils.getAlbumFileName(music.artist, fileName);


                        String path = music.albumData;
                        // Both names are checked before either download starts, so a name that
                        // resolves outside the album directory (e.g. one containing "../") stops
                        // the whole song with the failure toast and writes neither file.
                        if (!isInside(FileUtils.getAlbumDir(), albumFileName)
                                || !isInside(FileUtils.getAlbumDir(), musicFileName)) {
                            ToastHelper.showAlert(context, music.musicName + " 下载失败！");
                        } else if (!TextUtils.isEmpty(path)) {
                            // 先下载专辑图片, 成功后再下载音乐文件

                            HttpClient.downloadFile(path, FileUtils.getAlbumDir(), albumFileName, new HttpCallback<File>() {
                                // Because the audio download is nested here, a failed cover
                                // download means the audio is never requested and only the failure
                                // toast appears.
                                @Override
                                public void onSuccess(File info) {

                                    final String url = music.data;
                                    if (!TextUtils.isEmpty(url)) {
                                        HttpClient.downloadFile(url, FileUtils.getAlbumDir(), musicFileName, new HttpCallback<File>() {
                                            // Nothing happens on audio success; the service intent
                                            // in onPostExecute is sent whatever this result is.
                                            @Override
                                            public void onSuccess(File info) {


                                            }


                                            @Override
                                            public void onFail(Exception error) {

                                                ToastHelper.showAlert(context, music.musicName + " 下载失败！");
                                            }
                                        });
                                    }
                                }


                                @Override
                                public void onFail(Exception error) {
                                    ToastHelper.showAlert(context, music.musicName + " 下载失败！");
                                }
                            });


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                Log.d("sadasdas", music.albumData + "=======345");
                // The returned object carries the remote URLs from music, not the local file names
                // built above; songId becomes a String by concatenation.
                return new DownloadMusicInfo(music.songId + "", music.musicName, music.data, music.artist, music.albumData, music.lrc, music.duration, music.isVideo);
            }


            // Runs on the main thread. doInBackground always returns a new object, so the no-link
            // toast is shown only when getMusicPath() returns null.
            @Override
            protected void onPostExecute(DownloadMusicInfo info) {
                //启动服务去处理当前下载任务
                if (info != null && info.getMusicPath() != null) {
                    Log.d("sadasdas", music.albumData + "=======678");
                    // These extra keys are the contract with the component that handles this
                    // action, and setPackage keeps delivery inside the app's own package.
                    Intent intent = new Intent("com.veldelor.cloudmusic.downtaskadd1");
                    intent.setAction("com.veldelor.cloudmusic.downtaskadd1");
                    intent.putExtra("id", info.getId());
                    intent.putExtra("name", info.getTitle());
                    intent.putExtra("artist", info.getArtist());
                    intent.putExtra("url", info.getMusicPath());
                    intent.putExtra("duration", info.getDuration());
                    intent.putExtra("image", info.getCoverPath());
                    intent.putExtra("isvideo", info.getIsvideo());
                    intent.setPackage("com.veldelor.cloudmusic");
                    context.startService(intent);
                } else {
                    ToastHelper.showAlert(context, "无下载链接!");
                }
            }

        };
        asyncTask.execute();
    }

    /**
     * Adds one to the download count saved for the user id stored under "uid", and creates the
     * record with count 1 on first use; e.g. a count of 4 becomes 5. The query and the write both
     * run between beginTransaction and commitTransaction on the shared Realm. Nothing happens if
     * the Realm is null, and exceptions are only printed.
     */
    public static void saveToDownNum() {
        try {
            if (DataBaseUtil.getInstanc().realm != null) {
                DataBaseUtil.getInstanc().realm.beginTransaction();
                DownSong downSong = DataBaseUtil.getInstanc().getQueryFirstDataSync(DownSong.class, "userId", SPHelper.getInstance().getString("uid"));
                if (downSong == null) {
                    downSong = DataBaseUtil.getInstanc().realm.createObject(DownSong.class);
                    downSong.setDownNum(1);
                    downSong.setUserId(SPHelper.getInstance().getString("uid"));
                } else {
                    downSong.setDownNum(downSong.getDownNum() + 1);
                }
                DataBaseUtil.getInstanc().realm.commitTransaction();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike downMusic, this sends every song in the list to the service in one intent, including
     * songs whose downloads were skipped.
     */
    public static void downMultiMusic(final Context context, final List<MusicInfo> musics) {
        new AsyncTask<Void, Void, List<DownloadMusicInfo>>() {
            @Override
            protected List<DownloadMusicInfo> doInBackground(Void... params) {
                for (int i = 0; i < musics.size(); i++) {
                    final MusicInfo music = musics.get(i);
                    // A song is skipped when it has no cover URL, when either URL has no ".", when
                    // its audio file already exists, or when either file name would leave the
                    // album directory.
                    if (music.albumData != null && music.albumData.lastIndexOf(".") >= 0
                            && music.data != null && music.data.lastIndexOf(".") >= 0) {

                        String fileName = music.musicName +
                                music.albumData.substring
                                        (music.albumData.lastIndexOf("."));
                        final String albumFileName = FileUtils.getAlbumFileName(music.artist, fileName);
                        fileName = music.musicName +
                                music.data.substring
                                        (music.data.lastIndexOf("."));
                        final String musicFileName = FileUtils.getAlbumFileName(music.artist, fileName);
                        // Only the audio file is checked for existence, so a song whose audio is
                        // already on disk is skipped even if its cover is missing.
                        File fileExists = new File(FileUtils.getAlbumDir(), musicFileName);
                        String path = music.albumData;


                        if (!TextUtils.isEmpty(path) && !fileExists.exists()
                                && isInside(FileUtils.getAlbumDir(), albumFileName)
                                && isInside(FileUtils.getAlbumDir(), musicFileName)) {
                            if (!TextUtils.isEmpty(path)) {
                                HttpClient.downloadFile(path, FileUtils.getAlbumDir(), albumFileName, new HttpCallback<File>() {
                                    @Override
                                    public void onSuccess(File info) {


                                        final String url = music.data;
                                        if (!TextUtils.isEmpty(url)) {
                                            HttpClient.downloadFile(url, FileUtils.getAlbumDir(), musicFileName, new HttpCallback<File>() {
                                                @Override
                                                public void onSuccess(File info) {


                                                }


                                                @Override
                                                public void onFail(Exception error) {

                                                    ToastHelper.showAlert(context, music.musicName + " 下载失败！");
                                                }
                                            });
                                        }


                                    }


                                    @Override
                                    public void onFail(Exception error) {
                                        ToastHelper.showAlert(context, music.musicName + " 下载失败！");
                                    }
                                });


                            }
                        }
                    }
                }
                // This list is built from the input list, not from download results, so it has the
                // same size and order as musics.
                List<DownloadMusicInfo> downloadMusicInfoList = new ArrayList<>();
                for (int i = 0; i < musics.size(); i++) {
                    downloadMusicInfoList.add(new DownloadMusicInfo(musics.get(i).songId + "", musics.get(i).musicName, musics.get(i).data, musics.get(i).artist, musics.get(i).albumData, musics.get(i).lrc, musics.get(i).duration, musics.get(i).isVideo));
                }
                return downloadMusicInfoList;
            }

            @Override
            protected void onPostExecute(List<DownloadMusicInfo> downloadMusicInfoList) {
                // All five collections are filled at the same index, so ids[i], names[i],
                // artists[i], durations[i] and urls.get(i) describe the same song. An empty list
                // sends empty arrays.
                int len = downloadMusicInfoList.size();
                String[] ids = new String[len];
                String[] names = new String[len];
                String[] artists = new String[len];
                long[] durations = new long[len];
                ArrayList<String> urls = new ArrayList<>();

                for (int i = 0; i < len; i++) {
                    ids[i] = downloadMusicInfoList.get(i).getId();
                    names[i] = downloadMusicInfoList.get(i).getTitle();
                    artists[i] = downloadMusicInfoList.get(i).getArtist();
                    durations[i] = downloadMusicInfoList.get(i).getDuration();
                    urls.add(downloadMusicInfoList.get(i).getMusicPath());
                }

                Intent intent = new Intent();
                intent.putExtra("ids", ids);
                intent.putExtra("names", names);
                intent.putExtra("artists", artists);
                intent.putStringArrayListExtra("urls", urls);
                intent.putExtra("durations", durations);
                LogUtils.e(TAG, "下载多个");
                intent.setAction("com.veldelor.cloudmusic.multidowntaskadd1");
                intent.setPackage("com.veldelor.cloudmusic");
                context.startService(intent);
            }
        }.execute();
    }


    /**
     * Resolves both paths canonically, which removes "..", and accepts name only if it ends up
     * strictly below dir. E.g. with dir "/s/album", "a.jpg" gives "/s/album/a.jpg" and passes,
     * while "../x.jpg" gives "/s/x.jpg" and fails. Adding the separator stops a sibling such as
     * "/s/albumX/a" from matching, and it rejects dir itself. An IOException counts as outside.
     */
    private static boolean isInside(String dir, String name) {
        try {
            File base = new File(dir).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Sends the song id and the current time in ms as time_verify, and waits for the response
     * string. Returns "" when code is not 0 or when fetching or parsing throws.
     */
    public static String getUrl(long id) {
        String url = "";
        try {
            String s = HttpClient.getResposeString("http://music.example/index.php/Info/getSongById?songId="
                    + id + "&time_verify=" + System.currentTimeMillis());
            SongInfo songInfo = new Gson().fromJson(StringUtils.formatString(s), SongInfo.class);
            if (songInfo.getCode() == 0) {
                url = songInfo.getData().getUrl();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }


    /**
     * Parses the response body into SongInfo itself. url starts as the constructor argument and is
     * replaced only when a response has code 0.
     */
    static class UrlCallback extends Callback<SongInfo> {

        private String url;

        public UrlCallback(String s) {
            this.url = s;
        }

        @Override
        public SongInfo parseNetworkResponse(Response response, int id) throws Exception {
            String s = response.body().string();
            s = StringUtils.formatString(s);
            SongInfo songInfo = new Gson().fromJson(s, SongInfo.class);
            return songInfo;
        }

        /**
         * Errors are ignored, so url keeps its previous value.
         */
        @Override
        public void onError(Call call, Exception e, int id) {

        }


        @Override
        public void onResponse(SongInfo response, int id) {
            if (response.getCode() == 0) {
                url = response.getData().getUrl();
            }

        }
    }
}
