/*
 * Binds the views a MineFragment uses. The constructor looks up each view by id under a root view,
 * type-checks it, and assigns it to a fragment field. Thirteen of those views also get a click
 * listener that forwards the clicked view to the fragment's onViewClicked. The clickable views are
 * remembered in private fields so unbind can detach their listeners later. unbind also clears the
 * fragment's fields and may be called only once, after a successful construction.
 */
package com.dorvanix.cloudmusic.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A second unbind detects the null and throws.
     */
    private MineFragment target;

    /**
     * The thirteen View fields in this block hold only the views that got a click listener. They
     * are kept solely so unbind can set each listener back to null.
     */
    private View view7f0805f1;

    private View view7f0801b6;

    private View view7f0805cc;

    private View view7f080135;

    private View view7f080732;

    private View view7f08082a;

    private View view7f080195;

    private View view7f0805ed;

    private View view7f0805ef;

    private View view7f08072c;

    private View view7f08062f;

    private View view7f0805ee;

    private View view7f0805f0;

    /**
     * Runs every lookup eagerly. A missing id or wrong view type raises IllegalStateException at
     * the failing step, so bindings made before that point stay on target while later ones never
     * happen.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // viewTop uses findRequiredView with no cast, so any kind of view under this id is
        // accepted.
        target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
        // More_iv is both stored in moreIv and made clickable, so it goes through findRequiredView
        // plus castView rather than findRequiredViewAsType. This keeps the uncast reference for
        // the listener field.
        view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
        target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
        view7f0805f1 = view;
        // Each anonymous listener captures the final target parameter, so it keeps a reference to
        // the fragment until unbind removes it from the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", RelativeLayout.class);
        target.singerIconIv = Utils.findRequiredViewAsType(source, R.id.singerIcon_iv, "field 'singerIconIv'", ImageView.class);
        target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
        // The isVipTv field is filled by a cast to ImageView, so the view with id isVip_iv must be
        // an ImageView or castView throws.
        view = Utils.findRequiredView(source, R.id.isVip_iv, "field 'isVipTv' and method 'onViewClicked'");
        target.isVipTv = Utils.castView(view, R.id.isVip_iv, "field 'isVipTv'", ImageView.class);
        view7f0801b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.uploadIv = Utils.findRequiredViewAsType(source, R.id.upload_iv, "field 'uploadIv'", ImageView.class);
        target.listenIv = Utils.findRequiredViewAsType(source, R.id.listen_iv, "field 'listenIv'", ImageView.class);
        target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
        target.beListenIv = Utils.findRequiredViewAsType(source, R.id.be_listen_iv, "field 'beListenIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lv_tv, "field 'lvTv' and method 'onViewClicked'");
        target.lvTv = Utils.castView(view, R.id.lv_tv, "field 'lvTv'", TextView.class);
        view7f0805cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // fansTv is the clickable text. The separate fansLl container bound further down gets no
        // listener.
        view = Utils.findRequiredView(source, R.id.fans_tv, "field 'fansTv' and method 'onViewClicked'");
        target.fansTv = Utils.castView(view, R.id.fans_tv, "field 'fansTv'", TextView.class);
        view7f080135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.singer_ll, "field 'singerLl' and method 'onViewClicked'");
        target.singerLl = Utils.castView(view, R.id.singer_ll, "field 'singerLl'", LinearLayout.class);
        view7f080732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'onViewClicked'");
        target.withdraw = Utils.castView(view, R.id.withdraw, "field 'withdraw'", TextView.class);
        view7f08082a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three RecyclerView fields come from the ids recycler, recycler_mine_add and
        // recycler_mine_collection. A field name and its id need not match, so the id in each call
        // is what decides which view the field gets.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.addRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_mine_add, "field 'addRecycler'", RecyclerView.class);
        target.collectionRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_mine_collection, "field 'collectionRecycler'", RecyclerView.class);
        // The view under this id must be a SmartRefreshLayout, or the typed lookup throws.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.fansLl = Utils.findRequiredViewAsType(source, R.id.fans_ll, "field 'fansLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.huiyuan_tv, "field 'huiyuanTv' and method 'onViewClicked'");
        target.huiyuanTv = Utils.castView(view, R.id.huiyuan_tv, "field 'huiyuanTv'", TextView.class);
        view7f080195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_add_iv, "field 'moreAddIv' and method 'onViewClicked'");
        target.moreAddIv = Utils.castView(view, R.id.more_add_iv, "field 'moreAddIv'", ImageView.class);
        view7f0805ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_collection_iv, "field 'moreCollectionIv' and method 'onViewClicked'");
        target.moreCollectionIv = Utils.castView(view, R.id.more_collection_iv, "field 'moreCollectionIv'", ImageView.class);
        view7f0805ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
        // signTv and signLl are separate views, and only the container signLl receives clicks.
        view = Utils.findRequiredView(source, R.id.sign_ll, "field 'signLl' and method 'onViewClicked'");
        target.signLl = Utils.castView(view, R.id.sign_ll, "field 'signLl'", LinearLayout.class);
        view7f08072c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
        target.collectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collectTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.open_vip, "field 'openVipTv' and method 'onViewClicked'");
        target.openVipTv = Utils.castView(view, R.id.open_vip, "field 'openVipTv'", TextView.class);
        view7f08062f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // more_add_iv2 and more_collection_iv2 get listeners like more_add_iv and
        // more_collection_iv but no fragment field. The fragment sees them only as the view passed
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.more_add_iv2, "method 'onViewClicked'");
        view7f0805ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_collection_iv2, "method 'onViewClicked'");
        view7f0805f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local and then nulls the field, so a repeated call throws
        // instead of clearing the fragment twice.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all thirty fields the constructor assigned, so the fragment no longer holds views
        // from the unbound layout. A field added to the constructor must also be cleared here.
        target.viewTop = null;
        target.moreIv = null;
        target.topTitle = null;
        target.singerIconIv = null;
        target.vipIv = null;
        target.isVipTv = null;
        target.uploadIv = null;
        target.listenIv = null;
        target.giftIv = null;
        target.beListenIv = null;
        target.nameTv = null;
        target.lvTv = null;
        target.fansTv = null;
        target.idTv = null;
        target.singerLl = null;
        target.moneyTv = null;
        target.withdraw = null;
        target.recycler = null;
        target.addRecycler = null;
        target.collectionRecycler = null;
        target.refreshLayout = null;
        target.fansLl = null;
        target.huiyuanTv = null;
        target.moreAddIv = null;
        target.moreCollectionIv = null;
        target.signTv = null;
        target.signLl = null;
        target.addTv = null;
        target.collectTv = null;
        target.openVipTv = null;

        // These fields are non-null at this point because construction would have thrown on any
        // missing view. Removing each listener breaks the link from the view back to the captured
        // fragment, and nulling the field releases the view from this object.
        view7f0805f1.setOnClickListener(null);
        view7f0805f1 = null;
        view7f0801b6.setOnClickListener(null);
        view7f0801b6 = null;
        view7f0805cc.setOnClickListener(null);
        view7f0805cc = null;
        view7f080135.setOnClickListener(null);
        view7f080135 = null;
        view7f080732.setOnClickListener(null);
        view7f080732 = null;
        view7f08082a.setOnClickListener(null);
        view7f08082a = null;
        view7f080195.setOnClickListener(null);
        view7f080195 = null;
        view7f0805ed.setOnClickListener(null);
        view7f0805ed = null;
        view7f0805ef.setOnClickListener(null);
        view7f0805ef = null;
        view7f08072c.setOnClickListener(null);
        view7f08072c = null;
        view7f08062f.setOnClickListener(null);
        view7f08062f = null;
        view7f0805ee.setOnClickListener(null);
        view7f0805ee = null;
        view7f0805f0.setOnClickListener(null);
        view7f0805f0 = null;
    }
}
