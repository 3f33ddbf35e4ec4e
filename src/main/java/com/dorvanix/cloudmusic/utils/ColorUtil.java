package com.dorvanix.cloudmusic.utils;

import android.content.Context;
import android.graphics.Color;

/**
 * 颜色工具类
 */

public class ColorUtil {

    /**
     * 解析颜色字符串并指定不透明度。
     *
     * @param string 颜色字符串。
     * @param alpha  不透明度（0-255）
     * @return 对应色值 Android Color 值。
     */
    public static int parserColor(String string, int alpha) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. Any alpha
        // in the string is dropped below, e.g. "#80FF0000" with alpha 255 gives 0xFFFF0000.
        int color = Color.parseColor(string);
        // 执行 Android Color 值叠加，生成最终色值。
        int finalColor = Color.argb(alpha, (color & 0x00FF0000) >> 16, (color & 0x0000FF00) >> 8, (color & 0x000000FF));
        return finalColor;
    }

    /**
     * 为颜色值指定不透明度。
     *
     * @param color 颜色值
     * @param alpha 不透明度（0-255）
     * @return 对应色值 Android Color 值。
     */
    public static int parserColor(int color, int alpha) {
        // 执行 Android Color 值叠加，生成最终色值。
        int finalColor = Color.argb(alpha, (color & 0x00FF0000) >> 16, (color & 0x0000FF00) >> 8, (color & 0x000000FF));
        return finalColor;
    }

    /**
     * 将颜色值设为完全不透明。
     *
     * @param color 颜色值
     * @return 对应色值 Android Color 值。
     */
    public static int parserColor(int color) {
        // 执行 Android Color 值叠加，生成最终色值。
        int finalColor = Color.argb(255, (color & 0x00FF0000) >> 16, (color & 0x0000FF00) >> 8, (color & 0x000000FF));
        return finalColor;
    }

    /**
     * 解析颜色字符串。
     *
     * @param string 颜色字符串。
     * @return 对应色值 Android Color 值。
     */
    public static int parserColor(String string) {
        int color = Color.parseColor(string);
        return color;
    }

    /**
     * 获取两种颜色资源之间的渐变色颜色值
     */
    public static int getNewColorByStartEndColor(Context context, float fraction, int startValue, int endValue) {
        // Both arguments are color resource ids, not color values. An unknown id throws
        // Resources.NotFoundException.
        int startColor = context.getResources().getColor(startValue);
        int endColor = context.getResources().getColor(endValue);
        return evaluate(fraction, startColor, endColor);
    }

    /**
     * Interpolates each ARGB channel linearly and truncates toward zero; fraction 0 gives
     * startValue and 1 gives endValue. Example: 0xFF000000 to 0xFFFFFFFF at 0.5 gives 0xFF7F7F7F,
     * since (int)(0.5 * 255) = 127.
     */
    public static int evaluate(float fraction, int startValue, int endValue) {
        int startA = (startValue >> 24) & 0xFF;
        int endA = (endValue >> 24) & 0xFF;

        int startR = (startValue >> 16) & 0xFF;
        int endR = (endValue >> 16) & 0xFF;

        int startG = (startValue >> 8) & 0xFF;

        int endG = (endValue >> 8) & 0xFF;

        int startB = startValue & 0xFF;
        int endB = endValue & 0xFF;

        return (int) ((startA + (int) (fraction * (endA - startA))) << 24) |
                (int) ((startR + (int) (fraction * (endR - startR))) << 16) |
                (int) ((startG + (int) (fraction * (endG - startG))) << 8) |
                (int) ((startB + (int) (fraction * (endB - startB))));
    }
}
