// Stand-in for HPLyrics (zhangliangming's HappyPlayer lyrics library), hp.lyrics.widget.ManyLyricsView.
// Written from the app's callers: PlayMusicActivity1 only binds it from its layout (@BindView) and calls
// nothing on it, so it is a plain view.
package com.zlm.hp.lyrics.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ManyLyricsView extends View {

    public ManyLyricsView(Context context) {
        super(context);
    }

    public ManyLyricsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
