/*
 * Replaces pattern matches in a SpannableString with image spans of drawables whose resource names
 * equal the matched text. getExpressionString compiles the pattern case-insensitively, starts
 * dealExpression at offset 0, and logs any failure instead of throwing it. dealExpression handles
 * one match per call and recurses from the end of that match.
 */
package com.veldelor.cloudmusic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;

import com.veldelor.cloudmusic.R;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtil {

    /**
     * Each pattern match must be the exact name of an R.drawable field. Otherwise it is skipped.
     */
    public static void dealExpression(Context context,SpannableString spannableString, Pattern patten,int start) throws SecurityException, NoSuchFieldException, NumberFormatException, IllegalArgumentException, IllegalAccessException{
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            // The recursive call rescans from the start of the string, so matches before the
            // offset already handled are skipped.
            if (matcher.start() < start) {
                continue;
            }
            Field field;
            try {
                field = R.drawable.class.getDeclaredField(key);
            } catch (NoSuchFieldException e) {
                continue;
            }
            // Reads the static int id through reflection. A field with value 0 leaves the text
            // unchanged, and the scan moves to the next match.
            int resId = Integer.parseInt(field.get(null).toString());
            if (resId != 0) {
                Bitmap bitmap=BitmapFactory.decodeResource(context.getResources(), resId);
                // Each image is scaled to 150 by 150 pixels without filtering, whatever the source
                // size.
                Bitmap bitmap2=Bitmap.createScaledBitmap(bitmap, 150, 150, false);
                ImageSpan imageSpan = new ImageSpan(bitmap2);
                int end = matcher.start() + key.length();
                spannableString.setSpan(imageSpan, matcher.start(), end,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                if (end < spannableString.length()) {
                    // The recursion continues after this span and the loop then breaks, so each
                    // call places at most one span. Stack depth grows with the number of images.
                    dealExpression(context,spannableString,  patten, end);
                }
                break;
            }
        }
    }


    public static SpannableString getExpressionString(Context context, String str,String zhengze){
        SpannableString spannableString = new SpannableString(str);
        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
        try {
            dealExpression(context, spannableString, sinaPatten, 0);
        } catch (Exception e) {
            Log.e("dealExpression", e.getMessage());
        }
         return spannableString;
    }


}
