/*
 * Builds and blends ARGB color ints on top of android.graphics.Color. The parserColor overloads
 * parse a color string or take an int, and replace its alpha with a given value or with 255.
 * evaluate interpolates each channel linearly, and getNewColorByStartEndColor applies it to two
 * color resources.
 */
package com.veldelor.cloudmusic.utils;

import android.content.Context;
import android.graphics.Color;

public class ColorUtil {
    /**
     * 根据透明度和色值换算成真实值
     *
     */
    public static int parserColor(String colorStr, int alpha){
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
        int int_color =  Color.parseColor(colorStr);
        int a = alpha;
        // Only the red, green and blue bytes are kept. The parsed alpha is discarded in favour of
        // the alpha argument, which Color.argb expects in the range 0 to 255.
        int r = (int_color&0x00ff0000)>>16;
        int g = (int_color&0x0000ff00)>>8;
        int b = int_color&0x000000ff;

       return Color.argb(a, r, g, b);
    }

    /**
     * 根据透明度和色值换算成真实值
     *
     */
    public static int parserColor(int color, int alpha){
        int int_color =  color;
        int a = alpha;
        int r = (int_color&0x00ff0000)>>16;
        int g = (int_color&0x0000ff00)>>8;
        int b = int_color&0x000000ff;

        return Color.argb(a, r, g, b);
    }
    /**
     * 根据色值换算成完全不透明的真实值
     *
     */
    public static int parserColor(int color){
        int int_color =  color;
        int a = 255;
        int r = (int_color&0x00ff0000)>>16;
        int g = (int_color&0x0000ff00)>>8;
        int b = int_color&0x000000ff;

        return Color.argb(a, r, g, b);
    }
    /**
     * 解析颜色字符串
     *
     */
    public static int parserColor(String colorStr){
        int int_color =  Color.parseColor(colorStr);
        return int_color;
    }
/**
     * 获取一个开始颜色结束颜色之间的一个渐变色
     *
     */
    public  static int getNewColorByStartEndColor(Context context, float fraction ,int startColorRes,int endColorRes) {
        return evaluate(fraction,context.getResources().getColor(startColorRes), context.getResources().getColor(endColorRes));
   }
    /**
     * 数值估算，从startValue到endValue过程中，根据当前的进度获取对应的值
     *
     * @param fraction   进度
     * @param startValue 开始值
     * @param endValue   结束值
     * @return 估算值
     */
    public static int evaluate(float fraction, int startValue, int endValue) {
        // Each channel is interpolated on its own. For example, with fraction 0.5, a start alpha
        // of 0 and an end alpha of 255 give 0 + (int) 127.5 = 127.
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;

        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;

        // Addition binds tighter than the shift, so each channel sum is shifted into place before
        // the parts are ORed. With fraction between 0 and 1, each sum stays between its start and
        // end byte.
        return startA + (int) (fraction * (endA - startA)) << 24 |
                startR + (int) (fraction * (endR - startR)) << 16 |
                startG + (int) (fraction * (endG - startG)) << 8 |
                startB + (int) (fraction * (endB - startB));
    }

}
