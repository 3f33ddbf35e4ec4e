package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.VideoJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.VideoJobsTest.openVideo;
import static com.veldelor.cloudmusic.jobs.VideoJobsTest.row;
import static com.veldelor.cloudmusic.AppStart.seen;
import static com.veldelor.cloudmusic.jobs.VideoJobsTest.tap;
import static com.veldelor.cloudmusic.jobs.VideoJobsTest.tapAndToast;
import static com.veldelor.cloudmusic.jobs.VideoJobsTest.videoTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.video.VideoCommentDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules of a video's comments tab (VideoCommentsFragment) and its reply screen (VideoCommentDetailActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class VideoCommentsTest {

    /** An empty comment is refused on the screen and nothing reaches the server. */
    @Test
    public void emptyCommentIsRefused() throws Exception {
        int before = AppStart.backend().getState().all("comments").size();
        Activity detail = comments(AccountSteps.login());
        tapAndToast(detail, R.id.send_tv, "评论内容不能为空");
        assertEquals(before, AppStart.backend().getState().all("comments").size());
    }

    /** Logged out, sending a comment opens the login screen instead. */
    @Test
    public void commentNeedsLogin() throws Exception {
        Activity detail = comments(AppStart.startToTabs());
        ((EditText) detail.findViewById(R.id.pl_ed)).setText("你好");
        detail.findViewById(R.id.send_tv).performClick();
        AppStart.passTime(1000);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertTrue("" + next, next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName()));
    }

    /** My own comment offers 删除 instead of 举报, and deleting it takes it off the list. */
    @Test
    public void deleteMyComment() throws Exception {
        final String mine = "要删的评论 " + System.nanoTime();
        final Activity detail = comments(AccountSteps.login());
        ((EditText) detail.findViewById(R.id.pl_ed)).setText(mine);
        tapAndToast(detail, R.id.send_tv, "评论成功");
        assertShows(detail, mine);
        TextView delete = row(detail, mine).findViewById(R.id.jubao_tv);
        assertEquals("删除", delete.getText().toString());
        ShadowToast.reset();
        delete.performClick();
        assertTrue("deleted: " + seen(detail), AppStart.waitFor(() -> ShadowToast.showedToast("删除成功")
                && !seen(detail).contains(mine) && seen(detail).contains("MV 拍得真美"), 10000));
    }

    /** Liking a comment in the list counts it, and liking it again takes it back. */
    @Test
    public void likeCommentAndUndo() throws Exception {
        final Activity detail = comments(AccountSteps.login());
        int before = Integer.parseInt(((TextView) row(detail, "MV 拍得真美").findViewById(R.id.xihuanNum_tv)).getText().toString());
        likeCount(detail, "MV 拍得真美", "点赞成功", "" + (before + 1));
        likeCount(detail, "MV 拍得真美", "取消点赞成功", "" + before);
    }

    /** On the reply screen an empty reply is refused, and the comment itself can be liked there. */
    @Test
    public void replyScreenRefusesEmptyAndLikesComment() throws Exception {
        Activity detail = comments(AccountSteps.login());
        tap(detail, "MV 拍得真美");
        final Activity replies = AppStart.follow(detail);
        assertTrue("" + replies, replies instanceof VideoCommentDetailActivity);
        assertShows(replies, "全部回复", "MV 拍得真美");
        tapAndToast(replies, R.id.send_tv, "评论内容不能为空");
        TextView likes = replies.findViewById(R.id.buxihuanNum_tv);
        int before = Integer.parseInt(likes.getText().toString());
        tapAndToast(replies, R.id.buxihuan_ll, "点赞成功");
        assertEquals("" + (before + 1), likes.getText().toString());
        tapAndToast(replies, R.id.buxihuan_ll, "取消点赞成功");
        assertEquals("" + before, likes.getText().toString());
    }

    /** From the tab screen: the video tab > 晚风 MV > its 评论 tab, with the server's comment shown. */
    private static Activity comments(Activity tabs) throws Exception {
        Activity detail = openVideo(videoTab(tabs), "晚风 MV");
        tap(detail, "评论");
        assertShows(detail, "MV 拍得真美");
        return detail;
    }

    private static void likeCount(final Activity detail, final String comment, String toast, final String count) throws Exception {
        ShadowToast.reset();
        row(detail, comment).findViewById(R.id.xihuan_ll).performClick();
        assertTrue(toast + " and " + count + ": " + seen(detail), AppStart.waitFor(() -> ShadowToast.showedToast(toast)
                && ((TextView) row(detail, comment).findViewById(R.id.xihuanNum_tv)).getText().toString().equals(count), 10000));
    }
}
