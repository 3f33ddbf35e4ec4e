/*
 * Covers the playlist form reached from 我创建的歌单: the new form's checks on cover and name, and the
 * edit form saving a renamed playlist. Each test fills the EditText and taps sure_tv directly,
 * then reads the toast and the backend state. A refused submit must leave the form open and the
 * server with no playlist for ME. An edit must change the name while leaving the cover path as it
 * was.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.ME;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.assertToast;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.mineLoggedIn;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.open;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.pickCover;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.row;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.sheet;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.tap;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** The playlist form (AddPlaylistActivity): 新建歌单 and 编辑歌单. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LibraryPlaylistFormTest {

    @After
    public void restore() throws Exception {
        LibraryJobsTest.restoreServer();
    }

    /** An empty name is refused, and so is a new playlist without a cover: nothing is created. */
    @Test
    public void aNewPlaylistNeedsANameAndACover() throws Exception {
        Activity created = open(mineLoggedIn(), R.id.more_add_iv);
        tapText(created, "+ 新建歌单");
        Activity add = AppStart.follow(created);
        ((EditText) add.findViewById(R.id.musicName_ed)).setText("没有封面");
        tap(add.findViewById(R.id.sure_tv));
        assertToast("请选择图片");
        // With a cover now picked, an emptied name is the only thing left for the form to refuse.
        pickCover(add);
        ((EditText) add.findViewById(R.id.musicName_ed)).setText("");
        tap(add.findViewById(R.id.sure_tv));
        assertToast("歌单名称不能为空");
        // Waiting 500 ms lets a request sent by mistake reach the server before the sheets of ME
        // are counted.
        AppStart.letRepliesArrive(500);
        assertFalse(add.isFinishing());
        assertEquals(0, AppStart.backend().getState().where("sheets", "uid", ME).size());
    }

    /** Editing only the name keeps the playlist's cover. */
    @Test
    public void editingTheNameKeepsTheCover() throws Exception {
        Map<String, Object> mine = sheet("旧名字", 1);
        Activity created = open(mineLoggedIn(), R.id.more_add_iv);
        // more_iv on the playlist's row opens its menu, and edit_ll in that menu leads to the form
        // filled for this playlist.
        tap(row(created, "旧名字").findViewById(R.id.more_iv));
        Activity edit = open(created, R.id.edit_ll);
        ((EditText) edit.findViewById(R.id.musicName_ed)).setText("只改名字");
        tap(edit.findViewById(R.id.sure_tv));
        assertToast("修改成功");
        assertShows(created, "只改名字");
        // The scheme and host are stripped before comparing, so the check holds whatever server
        // address the cover URL carries; the path must still be /media/img/p1.png after the
        // rename.
        assertEquals("/media/img/p1.png", mine.get("cover").toString().replaceFirst("^https?://[^/]+", ""));
    }
}
