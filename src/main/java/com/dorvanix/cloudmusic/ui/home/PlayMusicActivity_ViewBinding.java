/*
 * Connects a PlayMusicActivity to its player layout. The constructor resolves each required id
 * under the given root, checks its class and writes it into the activity's fields. For the
 * clickable controls it also keeps the view in this binding and attaches a debounced listener that
 * forwards the tapped view to onViewClicked. unbind() nulls the activity's fields, then detaches
 * every listener through the binding's own references. Binding happens once, after the layout
 * exists, and unbind() is allowed exactly once; a second call throws IllegalStateException.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;
import com.youth.banner.Banner;
import com.zlm.libs.widget.MusicSeekBar;

import me.wcy.lrcview.LrcView;

/**
 * Binds the player's views by id and routes taps on its 17 controls to onViewClicked.
 */
public class PlayMusicActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind() starts; its null value is what the guard in
     * unbind() checks.
     */
    private PlayMusicActivity target;

    /**
     * One field per clickable control, kept so unbind() can detach its listener without going
     * through the activity. rankLlView and jiashiLlView are the binding's only handles on those
     * two views.
     */
    private View playFlView;
    private View lrcView2View;
    private View backIvView;
    private View typeTvView;
    private View shangIvView;
    private View playIvView;
    private View xiaIvView;
    private View sunxuIvView;
    private View likeLlView;
    private View pinlunLlView;
    private View downLlView;
    private View moreIvView;
    private View shareIvView;
    private View genduoLlView;
    private View liwuLlView;
    private View rankLlView;
    private View jiashiLlView;

    /**
     * The decor view contains the required ids only once the activity's layout has been set, so
     * this constructor must not run earlier.
     */
    public PlayMusicActivity_ViewBinding(PlayMusicActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in declaration order and stop at the first id that is missing under source or
     * has the wrong class, since findRequiredView and castView throw. Fields and listeners set
     * before that stay as they are, and the partly built binding is never returned.
     */
    public PlayMusicActivity_ViewBinding(final PlayMusicActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView locates play_fl once. castView then checks that the same object is a
        // FrameLayout before it is stored, and playFlView keeps it for unbind().
        view = Utils.findRequiredView(source, R.id.play_fl, "field 'playFl' and method 'onViewClicked'");
        target.playFl = Utils.castView(view, R.id.play_fl, "field 'playFl'", FrameLayout.class);
        playFlView = view;
        // The listener captures target, so while it is attached the view keeps the activity
        // reachable. Debouncing drops another tap that comes before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // onViewClicked gets the tapped view itself and has to tell the 17 controls apart,
                // for example by id.
                target.onViewClicked(clicked);
            }
        });
        // Lrc_view2 and Lrc_view1 keep their capital L exactly as written, and they are ids
        // distinct from lrc_view_full further down.
        view = Utils.findRequiredView(source, R.id.Lrc_view2, "field 'LrcView2' and method 'onViewClicked'");
        target.LrcView2 = Utils.castView(view, R.id.Lrc_view2, "field 'LrcView2'", FrameLayout.class);
        lrcView2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Lrc_view1 is only stored, not clickable, whereas Lrc_view2 above takes taps.
        target.LrcView1 = Utils.findRequiredViewAsType(source, R.id.Lrc_view1, "field 'LrcView1'", FrameLayout.class);
        // top is looked up without a cast, so the field receives it as a plain View and no class
        // check is made.
        target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Display-only views from here on use findRequiredViewAsType, which does the lookup and
        // the class check in one call and attaches no listener.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        target.singerIconIv = Utils.findRequiredViewAsType(source, R.id.singer_icon_iv, "field 'singerIconIv'", ImageView.class);
        target.playCenterIv = Utils.findRequiredViewAsType(source, R.id.play_center_iv, "field 'playCenterIv'", ImageView.class);
        // The banner id must point to a Banner or a subclass, or the class check throws.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.type_tv, "field 'typeTv' and method 'onViewClicked'");
        target.typeTv = Utils.castView(view, R.id.type_tv, "field 'typeTv'", TextView.class);
        typeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // lrc_view_full must be an LrcView, a different class from the FrameLayouts bound to
        // Lrc_view1 and Lrc_view2.
        target.lrcViewFull = Utils.findRequiredViewAsType(source, R.id.lrc_view_full, "field 'lrcViewFull'", LrcView.class);
        target.lrcTv = Utils.findRequiredViewAsType(source, R.id.lrc_tv, "field 'lrcTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shang_iv, "field 'shangIv' and method 'onViewClicked'");
        target.shangIv = Utils.castView(view, R.id.shang_iv, "field 'shangIv'", ImageView.class);
        shangIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onViewClicked'");
        target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
        playIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.xia_iv, "field 'xiaIv' and method 'onViewClicked'");
        target.xiaIv = Utils.castView(view, R.id.xia_iv, "field 'xiaIv'", ImageView.class);
        xiaIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The seek bar is bound only as a field; this binding attaches no listener to it, so any
        // drag handling must be installed elsewhere.
        target.lrcseekbar = Utils.findRequiredViewAsType(source, R.id.lrcseekbar, "field 'lrcseekbar'", MusicSeekBar.class);
        target.songProgress = Utils.findRequiredViewAsType(source, R.id.songProgress, "field 'songProgress'", TextView.class);
        target.songDuration = Utils.findRequiredViewAsType(source, R.id.songDuration, "field 'songDuration'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sunxu_iv, "field 'sunxuIv' and method 'onViewClicked'");
        target.sunxuIv = Utils.castView(view, R.id.sunxu_iv, "field 'sunxuIv'", ImageView.class);
        sunxuIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // like_iv is stored for display only; taps are taken by the container like_ll bound next.
        target.likeIv = Utils.findRequiredViewAsType(source, R.id.like_iv, "field 'likeIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.like_ll, "field 'likeLl' and method 'onViewClicked'");
        target.likeLl = Utils.castView(view, R.id.like_ll, "field 'likeLl'", LinearLayout.class);
        likeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.pinlun_ll, "field 'pinlunLl' and method 'onViewClicked'");
        target.pinlunLl = Utils.castView(view, R.id.pinlun_ll, "field 'pinlunLl'", LinearLayout.class);
        pinlunLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.down_ll, "field 'downLl' and method 'onViewClicked'");
        target.downLl = Utils.castView(view, R.id.down_ll, "field 'downLl'", LinearLayout.class);
        downLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
        target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
        moreIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // bot_ll, like pro_ll further down, gets a field but no listener.
        target.botLl = Utils.findRequiredViewAsType(source, R.id.bot_ll, "field 'botLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onViewClicked'");
        target.shareIv = Utils.castView(view, R.id.share_iv, "field 'shareIv'", ImageView.class);
        shareIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.genduo_ll, "field 'genduoLl' and method 'onViewClicked'");
        target.genduoLl = Utils.castView(view, R.id.genduo_ll, "field 'genduoLl'", LinearLayout.class);
        genduoLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.liwu_ll, "field 'liwuLl' and method 'onViewClicked'");
        target.liwuLl = Utils.castView(view, R.id.liwu_ll, "field 'liwuLl'", LinearLayout.class);
        liwuLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.proLl = Utils.findRequiredViewAsType(source, R.id.pro_ll, "field 'proLl'", LinearLayout.class);
        // These views only route taps; the screen keeps no field for them.
        view = Utils.findRequiredView(source, R.id.rank_ll, "method 'onViewClicked'");
        // This field is the binding's only handle on rank_ll; without it unbind() could not remove
        // this listener.
        rankLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.jiashi_ll, "method 'onViewClicked'");
        jiashiLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field before anything else makes the guard
        // reject a second call before any field is touched.
        PlayMusicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 31 view fields the constructor set on the activity; rank_ll and jiashi_ll have
        // none.
        target.playFl = null;
        target.LrcView2 = null;
        target.LrcView1 = null;
        target.top = null;
        target.backIv = null;
        target.nameTv = null;
        target.titleTv = null;
        target.numTv = null;
        target.singerIconIv = null;
        target.playCenterIv = null;
        target.banner = null;
        target.typeTv = null;
        target.lrcViewFull = null;
        target.lrcTv = null;
        target.shangIv = null;
        target.playIv = null;
        target.xiaIv = null;
        target.lrcseekbar = null;
        target.songProgress = null;
        target.songDuration = null;
        target.sunxuIv = null;
        target.likeIv = null;
        target.likeLl = null;
        target.pinlunLl = null;
        target.downLl = null;
        target.moreIv = null;
        target.botLl = null;
        target.shareIv = null;
        target.genduoLl = null;
        target.liwuLl = null;
        target.proLl = null;

        // Listeners are removed through the binding's own references, so the order relative to
        // nulling the activity's fields does not matter. Each setOnClickListener(null) drops the
        // view's hold on the listener that captured the activity.
        playFlView.setOnClickListener(null);
        playFlView = null;
        lrcView2View.setOnClickListener(null);
        lrcView2View = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        typeTvView.setOnClickListener(null);
        typeTvView = null;
        shangIvView.setOnClickListener(null);
        shangIvView = null;
        playIvView.setOnClickListener(null);
        playIvView = null;
        xiaIvView.setOnClickListener(null);
        xiaIvView = null;
        sunxuIvView.setOnClickListener(null);
        sunxuIvView = null;
        likeLlView.setOnClickListener(null);
        likeLlView = null;
        pinlunLlView.setOnClickListener(null);
        pinlunLlView = null;
        downLlView.setOnClickListener(null);
        downLlView = null;
        moreIvView.setOnClickListener(null);
        moreIvView = null;
        shareIvView.setOnClickListener(null);
        shareIvView = null;
        genduoLlView.setOnClickListener(null);
        genduoLlView = null;
        liwuLlView.setOnClickListener(null);
        liwuLlView = null;
        rankLlView.setOnClickListener(null);
        rankLlView = null;
        // After these last two lines the binding holds neither views nor the activity.
        jiashiLlView.setOnClickListener(null);
        jiashiLlView = null;
    }
}
