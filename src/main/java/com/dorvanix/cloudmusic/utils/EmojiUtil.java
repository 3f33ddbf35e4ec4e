/*
 * Replaces regex matches in text with 150 by 150 pixel image spans, using drawables whose resource
 * field name equals the matched text. getExpressionString compiles the caller's pattern
 * case-insensitively and starts dealExpression at offset 0. dealExpression spans one match,
 * recurses past it and then ends its own loop, so each span adds one recursion level. Any
 * exception is logged, and the spannable is returned with the spans set so far.
 */
package com.dorvanix.cloudmusic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;

import com.dorvanix.cloudmusic.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtil {
    /**
     * 处理文本中的表情比如[微笑]
     */
    public static void dealExpression(Context context,
                                      SpannableString spannableString, Pattern patten, int start)
            throws SecurityException, NoSuchFieldException,
            NumberFormatException, IllegalArgumentException,
            IllegalAccessException {
        // Each match is used as a field name of R.drawable. A match with no such field is
        // skipped.
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            // Each recursive call scans again from the start of the string, so matches that begin
            // before start were already handled by an outer call and are skipped.
            if (matcher.start() < start) {
                continue;
            }
            int resId;
            try {
                // Reads the static int field by reflection and turns it back into an int through
                // its string form.
                resId = Integer.parseInt(R.drawable.class
                        .getDeclaredField(key).get(null).toString());
            } catch (NoSuchFieldException e) {
                continue;
            }

            if (resId != 0) {
                Bitmap bitmap = BitmapFactory.decodeResource(
                        context.getResources(), resId);
                // 大小可以自己定义
                bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, false);
                ImageSpan imageSpan = new ImageSpan(bitmap);
                int end = matcher.start() + key.length();
                spannableString.setSpan(imageSpan, matcher.start(), end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Example: for [a]x[b] with both matches known, the first call spans 0 to 3 and
                // recurses with start 3, which skips [a] and then spans [b].
                if (end < spannableString.length()) {
                    // 如果整个字符串还未验证完，则继续。。。
                    dealExpression(context, spannableString, patten, end);
                }
                break;
            }
        }
    }

    /**
     * 获取文本中包含表情的spannablestring
     */
    public static SpannableString getExpressionString(Context context,
                                                      String str, String zhengze) {
        SpannableString spannableString = new SpannableString(str);
        // 正则表达式匹配字符串里是否含有表情
        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE); // 通过传入的正则表达式来生成一个pattern
        try {
            dealExpression(context, spannableString, sinaPatten, 0);
        } catch (Exception e) {
            Log.e("dealExpression", e.getMessage());
        }
        return spannableString;
    }
}
