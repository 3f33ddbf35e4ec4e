/*
 * Turns an OnlineMusic record into a Music ready to play, filling in id, title, artist, play URL,
 * lyric URL, cover, album and duration. Lyrics and cover are handled the same way: if the local
 * file already exists, or a required value is empty, mCounter goes up at once; otherwise a
 * download starts, and its onFinish calls checkCounter. checkCounter is also called on the early
 * return when a file name would leave its directory. getPlayInfo ends with a checkCounter call of
 * its own.
 */
package com.veldelor.executor;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.veldelor.cloudmusic.netconfig.HttpCallback;
import com.veldelor.cloudmusic.netconfig.HttpClient;
import com.veldelor.cloudmusic.utils.LogUtils;
import com.veldelor.executor.model.Music;
import com.veldelor.executor.model.OnlineMusic;

import java.io.File;
import java.io.IOException;

public abstract class PlayOnlineMusic extends PlayMusic {

    private OnlineMusic mOnlineMusic;

    public PlayOnlineMusic(Activity activity, OnlineMusic onlineMusic) {
        super(activity, 2);
        this.mOnlineMusic = onlineMusic;
    }

    // 获取音乐的信息
    @Override
    protected void getPlayInfo() {

        String artist = mOnlineMusic.getArtist_name();
        String title = mOnlineMusic.getTitle();
        LogUtils.e("播放title", "播放ID" + mOnlineMusic.getTitle());
        music = new Music();
        // The song id must be decimal text within int range, or parseInt throws
        // NumberFormatException out of getPlayInfo.
        music.setId(Integer.parseInt(mOnlineMusic.getSong_id()));
        music.setType(Music.Type.ONLINE);
        music.setTitle(title);
        music.setArtist(artist);

        // 获取播放url
        if (mOnlineMusic.getMusic_url() != null && !"".equals(mOnlineMusic.getMusic_url())) {
            music.setPath(mOnlineMusic.getMusic_url());
            LogUtils.e("歌曲的url", "url-" + mOnlineMusic.getMusic_url());
        }

        // 获取歌词url
        if (mOnlineMusic.getLrclink() != null
                && !"".equals(mOnlineMusic.getLrclink())) {
            music.setLrcPath(mOnlineMusic.getLrclink());

            Log.d("PlayOnlineMusic.java", "开始加载歌词");
            Log.d("PlayOnlineMusic.java链接：", mOnlineMusic.getLrclink());

            String fileName = FileUtils.getLrcFileName(artist, title);
            File file = new File(FileUtils.getLrcDir()
                    + fileName);
            // An empty song id is treated like an existing file: the counter goes up and nothing
            // is downloaded.
            if (file.exists() || TextUtils.isEmpty(mOnlineMusic.getSong_id())) {
                // 如果歌词文件存在, 计数器+1
                mCounter += 1;
            } else {
                // 如果文件不存在, 开始下载
                downloadLrc(mOnlineMusic.getLrclink(), fileName);
            }
        }

        // 获取专辑图片url
        if (mOnlineMusic.getPic_small() != null
                && !"".equals(mOnlineMusic.getPic_small())) {
            // The existence check and the download target both use getAlbumFileName(artist,
            // title), so a finished download is found next time and not fetched again.
            File file = new File(FileUtils.getAlbumDir(),
                    FileUtils.getAlbumFileName(artist, title));
            String imgPath = mOnlineMusic.getPic_small();
            if (TextUtils.isEmpty(imgPath)) {
                imgPath = mOnlineMusic.getPic_small();
            }
            if (file.exists() || TextUtils.isEmpty(imgPath)) {
                // 如果专辑图片存在
                mCounter += 1;
            } else {
                //  如果专辑图片不存在,开始下载
                downloadAlbum(imgPath,
                        FileUtils.getAlbumFileName(artist, title));
            }


            music.setCoverPath(mOnlineMusic.getPic_small());
            // This call replaces the one above, so the cover path ends up as the local file path,
            // whether or not that file exists yet.
            music.setCoverPath(file.getPath());
        }

        if (artist != null && !TextUtils.isEmpty(artist)) {
            // The album field gets the small cover URL, and only when artist is non-empty.
            music.setAlbum(mOnlineMusic.getPic_small());
        }

        // 播放url
        music.setPath(mOnlineMusic.getMusic_url());
        // getDuration() must be non-null. Only the first two ':' parts are used; e.g. "3:45" gives
        // (3*60+45)*1000 = 225000 ms. Text without ':' leaves the duration unset, and non-numeric
        // parts make parseInt throw.
        String dutaion[] = mOnlineMusic.getDuration().split(":");

        // 时长 单位ms !=s, 需要*1000 !!!!!!!!!!!!!
        if (dutaion.length > 1) {
            int i = Integer.parseInt(dutaion[0]);
            int j = Integer.parseInt(dutaion[1]);
            int k = (i * 60 + j) * 1000;
            music.setDuration(k);

            Log.e("duration", "sj" + i + "mdzz" + mOnlineMusic.getDuration());

        }

        // 计算计数器是否成功
        checkCounter();

    }

    /**
     * Same canonical-path check as in Down1: true only when name resolves strictly inside dir, and
     * an IOException counts as outside.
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
     * 下载歌词文件
     *
     * @param path 歌词url
     * @param name 保存文件的文件名
     */
    private void downloadLrc(String path, String name) {
        // A name that escapes the lyric directory skips the download but still calls checkCounter,
        // as onFinish would after a download.
        if (!isInside(FileUtils.getLrcDir(), name)) {
            checkCounter();
            return;
        }
        HttpClient.downloadFile(path, FileUtils.getLrcDir(),
                name, new HttpCallback<File>() {


                    /**
                     * 下载成功
                     *
                     * @param file
                     */
                    @Override
                    public void onSuccess(File file) {

                    }

                    /**
                     * 下载失败
                     *
                     * @param error
                     */
                    @Override
                    public void onFail(Exception error) {

                    }

                    /**
                     * 下载结束(成败时均执行)
                     */
                    @Override
                    public void onFinish() {
                        // Runs after both success and failure, so every download started here
                        // leads to a checkCounter call.
                        checkCounter();
                    }
                });
    }

    /**
     * 下载图片文件
     *
     * @param path 图片url
     * @param name 保存文件的文件名
     */
    private void downloadAlbum(String path, String name) {
        // Same guard as in downloadLrc, applied to the album directory.
        if (!isInside(FileUtils.getAlbumDir(), name)) {
            checkCounter();
            return;
        }
        HttpClient.downloadFile(path, FileUtils.getAlbumDir(),
                name, new HttpCallback<File>() {


                    /**
                     * 下载成功
                     *
                     * @param file
                     */
                    @Override
                    public void onSuccess(File file) {

                    }

                    /**
                     * 下载失败
                     *
                     * @param error
                     */
                    @Override
                    public void onFail(Exception error) {

                    }

                    /**
                     * 下载结束(成败时均执行)
                     */
                    @Override
                    public void onFinish() {
                        checkCounter();
                    }
                });
    }
}
