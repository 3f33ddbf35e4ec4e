// Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary 1.6.x, MZCretin). Written from
// the app's callers (CircleAdapter): setContent(text) shows the text with each "[@name](id)" shown as a
// tappable "@name"; a tap calls OnLinkClickListener.onLinkClickListener(LinkType.SELF, "@name", "id").
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.app.LinkType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This stub always shows the whole content, with no folding or expand link, unlike the library's
 * ExpandableTextView, which collapses text past its line limit behind an expand link.
 */
public class ExpandableTextView extends TextView {

    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    private static final Pattern SELF = Pattern.compile("\\[([^\\]]*)\\]\\(([^)]*)\\)");

    private OnLinkClickListener linkClickListener;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        Matcher m = SELF.matcher(content == null ? "" : content);
        int end = 0;
        while (m.find()) {
            text.append(content, end, m.start());
            final String shown = m.group(1);
            final String self = m.group(2);
            int start = text.length();
            text.append(shown);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (linkClickListener != null) {
                        linkClickListener.onLinkClickListener(LinkType.SELF, shown, self);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ds.linkColor);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            end = m.end();
        }
        if (content != null) {
            text.append(content, end, content.length());
        }
        setMovementMethod(end > 0 ? LinkMovementMethod.getInstance() : null);
        setText(text);
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        linkClickListener = listener;
    }
}
