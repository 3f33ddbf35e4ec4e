package com.veldelor.cloudmusic.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Blurred backdrop of the player: the cover is loaded with Glide, shrunk, blurred and dimmed with
 * a colour laid over it. A cover that does not load leaves just the colour.
 */
public class BlurBitmapUtil {

    /** The cover is shrunk to this share of its size before blurring. */
    private static final float BITMAP_SCALE = 0.25f;
    /** Blur radius range (px of the shrunk bitmap), as the platform blur allows. */
    private static final int MAX_RADIUS = 25;

    /**
     * @param url      cover url
     * @param radius   blur radius, 1 to 25
     * @param colorRes colour drawn over the blurred cover
     */
    public static void loadBlur(Context context, final ImageView imageView, String url, final float radius,
                                int colorRes) {
        final int color = ContextCompat.getColor(context, colorRes);
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(blur(resource, radius, color));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                imageView.setImageDrawable(new ColorDrawable(color));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static Bitmap blur(Bitmap source, float radius, int color) {
        int width = Math.max(1, Math.round(source.getWidth() * BITMAP_SCALE));
        int height = Math.max(1, Math.round(source.getHeight() * BITMAP_SCALE));
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int r = Math.max(1, Math.min(MAX_RADIUS, Math.round(radius)));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Two rounds of a horizontal and a vertical box blur come close to a gaussian blur.
        for (int i = 0; i < 2; i++) {
            boxBlur(pixels, width, height, r, true);
            boxBlur(pixels, width, height, r, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        new Canvas(bitmap).drawColor(color);
        return bitmap;
    }

    /**
     * Averages each pixel with the r pixels on either side along one direction, edges clamped.
     */
    private static void boxBlur(int[] pixels, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int[] out = new int[length];
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, green = 0, blue = 0;
            for (int k = -r; k <= r; k++) {
                int p = pixels[index(line, clamp(k, length), width, horizontal)];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[i] = ((a / window) << 24) | ((red / window) << 16) | ((green / window) << 8) | (blue / window);
                int pOut = pixels[index(line, clamp(i - r, length), width, horizontal)];
                int pIn = pixels[index(line, clamp(i + r + 1, length), width, horizontal)];
                a += (pIn >>> 24) - (pOut >>> 24);
                red += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                green += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                blue += (pIn & 0xff) - (pOut & 0xff);
            }
            for (int i = 0; i < length; i++) {
                pixels[index(line, i, width, horizontal)] = out[i];
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }
}
