/*
 * Connects PlayMusicActivity1 to its layout. The constructor looks up each view by id under a root
 * view and stores it in the activity's field. For the tappable views it also installs a listener
 * that passes the tapped view to target.onViewClicked, so one handler serves every control.
 * Tappable views are kept in this object's own fields as well, because unbind needs them after the
 * activity's fields are cleared. The activity's view fields are usable only between construction
 * and the single allowed unbind.
 */
package com.veldelor.cloudmusic.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.cloudmusic.R;
import com.youth.banner.Banner;
import com.zlm.hp.lyrics.widget.ManyLyricsView;
import com.zlm.libs.widget.MusicSeekBar;

import me.wcy.lrcview.LrcView;

/**
 * Binds the player's views by id and routes taps on its 15 controls to onViewClicked.
 */
public class PlayMusicActivity1_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null once unbind has run, which is how a second unbind is
     * detected.
     */
    private PlayMusicActivity1 target;

    /**
     * Tappable views are held here so unbind can detach their listeners after it has nulled the
     * matching fields on the activity. Views that only display, such as titleTv, numTv, the seek
     * bar and the lyric views, get no slot here.
     */
    private View backIvView;
    private View nameTvView;
    private View typeTvView;
    private View genduoLlView;
    private View liwuLlView;
    private View shangIvView;
    private View playIvView;
    private View xiaIvView;
    private View sunxuIvView;
    private View moreIvView;
    private View pinlunLlView;
    private View likeLlView;
    private View downLlView;
    private View shareIvView;
    private View proLlView;

    /**
     * Use this only after the activity's content view is set. Before that the decor view has none
     * of the layout's children, and the first required lookup throws.
     */
    public PlayMusicActivity1_ViewBinding(PlayMusicActivity1 target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds one id at a time. Any id that is absent, or whose view is not of the declared type,
     * makes the constructor throw with the quoted field name in the message. A layout edit that
     * drops or retypes one of these ids therefore breaks the screen at start rather than leaving a
     * null field.
     */
    public PlayMusicActivity1_ViewBinding(final PlayMusicActivity1 target, View source) {
        this.target = target;

        View view;
        // findRequiredView plus castView is used here instead of findRequiredViewAsType, because
        // the raw view is needed twice: for the activity field and for the listener slot. The
        // description names both the field and the handler, so a failure message points at either.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backIvView = view;
        // DebouncingOnClickListener drops a tap that lands shortly after a tap on any debounced
        // view; its gate reopens on the next main-thread post. A quick double tap on back
        // therefore calls onViewClicked once. The anonymous class captures target, which is why
        // unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Display-only views use findRequiredViewAsType, which looks up and casts in one call and
        // keeps no reference in this object.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.name_tv, "field 'nameTv' and method 'onViewClicked'");
        target.nameTv = Utils.castView(view, R.id.name_tv, "field 'nameTv'", TextView.class);
        nameTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.type_tv, "field 'typeTv' and method 'onViewClicked'");
        target.typeTv = Utils.castView(view, R.id.type_tv, "field 'typeTv'", TextView.class);
        typeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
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
        target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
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
        view = Utils.findRequiredView(source, R.id.sunxu_iv, "field 'sunxuIv' and method 'onViewClicked'");
        target.sunxuIv = Utils.castView(view, R.id.sunxu_iv, "field 'sunxuIv'", ImageView.class);
        sunxuIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // top is stored as a plain View with no cast, so the layout may use any view type for this
        // id.
        target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
        view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
        target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
        moreIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The seek bar and the two time labels next to it are bound for display only. This binder
        // attaches no listener to them.
        target.lrcseekbar = Utils.findRequiredViewAsType(source, R.id.lrcseekbar, "field 'lrcseekbar'", MusicSeekBar.class);
        target.songProgress = Utils.findRequiredViewAsType(source, R.id.song_progress, "field 'songProgress'", TextView.class);
        target.songDuration = Utils.findRequiredViewAsType(source, R.id.song_duration, "field 'songDuration'", TextView.class);
        // Two lyric widgets are bound: lyricsView (ManyLyricsView) here and lrcViewFull (LrcView)
        // further down. lrcViewFull is read from the id lrcView although the field name differs,
        // so renaming either id means editing this constructor.
        target.lyricsView = Utils.findRequiredViewAsType(source, R.id.lyricsView, "field 'lyricsView'", ManyLyricsView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.pinlun_ll, "field 'pinlunLl' and method 'onViewClicked'");
        target.pinlunLl = Utils.castView(view, R.id.pinlun_ll, "field 'pinlunLl'", LinearLayout.class);
        pinlunLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.like_ll, "field 'likeLl' and method 'onViewClicked'");
        target.likeLl = Utils.castView(view, R.id.like_ll, "field 'likeLl'", LinearLayout.class);
        likeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.likeIv = Utils.findRequiredViewAsType(source, R.id.like_iv, "field 'likeIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.down_ll, "field 'downLl' and method 'onViewClicked'");
        target.downLl = Utils.castView(view, R.id.down_ll, "field 'downLl'", LinearLayout.class);
        downLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onViewClicked'");
        target.shareIv = Utils.castView(view, R.id.share_iv, "field 'shareIv'", ImageView.class);
        shareIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The banner and the scroll-based lyric views use mixed-case ids (lrcScroll,
        // lrcContent_tv, singerIcon_iv, lrcView). The layout must match these exactly or
        // construction throws.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.lrcScroll = Utils.findRequiredViewAsType(source, R.id.lrcScroll, "field 'lrcScroll'", ScrollView.class);
        target.lrcContentTv = Utils.findRequiredViewAsType(source, R.id.lrcContent_tv, "field 'lrcContentTv'", TextView.class);
        target.singerIconIv = Utils.findRequiredViewAsType(source, R.id.singerIcon_iv, "field 'singerIconIv'", ImageView.class);
        target.lrcViewFull = Utils.findRequiredViewAsType(source, R.id.lrcView, "field 'lrcViewFull'", LrcView.class);
        target.botLl = Utils.findRequiredViewAsType(source, R.id.bot_ll, "field 'botLl'", LinearLayout.class);
        // proLl is the last binding and is tappable here, whereas PlayMusicActivity_ViewBinding
        // binds pro_ll without a listener.
        view = Utils.findRequiredView(source, R.id.pro_ll, "field 'proLl' and method 'onViewClicked'");
        target.proLl = Utils.castView(view, R.id.pro_ll, "field 'proLl'", LinearLayout.class);
        proLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Releases the views in two passes. First every target field is cleared. Then each stored
     * tappable view loses its listener, since that listener holds target.
     */
    @Override
    public void unbind() {
        PlayMusicActivity1 target = this.target;
        // A second call fails loudly instead of doing nothing, so a double unbind in a lifecycle
        // path shows up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any field is touched. If a later step throws, a retry is still
        // treated as already unbound.
        this.target = null;

        // Every field assigned in the constructor is nulled here. A field added to the constructor
        // has to be added to this list too, or it stays set after unbind.
        target.backIv = null;
        target.titleTv = null;
        target.nameTv = null;
        target.typeTv = null;
        target.numTv = null;
        target.genduoLl = null;
        target.liwuLl = null;
        target.topRl = null;
        target.shangIv = null;
        target.playIv = null;
        target.xiaIv = null;
        target.sunxuIv = null;
        target.top = null;
        target.moreIv = null;
        target.lrcseekbar = null;
        target.songProgress = null;
        target.songDuration = null;
        target.lyricsView = null;
        target.recycler = null;
        target.pinlunLl = null;
        target.likeLl = null;
        target.likeIv = null;
        target.downLl = null;
        target.shareIv = null;
        target.banner = null;
        target.lrcScroll = null;
        target.lrcContentTv = null;
        target.singerIconIv = null;
        target.lrcViewFull = null;
        target.botLl = null;
        target.proLl = null;

        // Each listener is set to null before its slot is dropped. Clearing only the slot would
        // leave the view's listener, and with it target, reachable for as long as the view lives.
        backIvView.setOnClickListener(null);
        backIvView = null;
        nameTvView.setOnClickListener(null);
        nameTvView = null;
        typeTvView.setOnClickListener(null);
        typeTvView = null;
        genduoLlView.setOnClickListener(null);
        genduoLlView = null;
        liwuLlView.setOnClickListener(null);
        liwuLlView = null;
        shangIvView.setOnClickListener(null);
        shangIvView = null;
        playIvView.setOnClickListener(null);
        playIvView = null;
        xiaIvView.setOnClickListener(null);
        xiaIvView = null;
        sunxuIvView.setOnClickListener(null);
        sunxuIvView = null;
        moreIvView.setOnClickListener(null);
        moreIvView = null;
        pinlunLlView.setOnClickListener(null);
        pinlunLlView = null;
        likeLlView.setOnClickListener(null);
        likeLlView = null;
        downLlView.setOnClickListener(null);
        downLlView = null;
        shareIvView.setOnClickListener(null);
        shareIvView = null;
        proLlView.setOnClickListener(null);
        proLlView = null;
    }
}
