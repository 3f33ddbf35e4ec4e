// Stand-in for BigImageViewPager (cc.shinichi.library, 2.x), which no registry serves: the settings the
// app's PictureShowUtil calls, written from that caller. start() really shows the images full screen in a
// ViewPager (loaded with Glide), from the given index, with a "n/total" indicator; a tap closes it when
// click-close is on; the page and click listeners are called.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

public class ImagePreview {
    public static final int PROGRESS_THEME_CIRCLE_TEXT = 1;

    public enum LoadStrategy { Default }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private List<String> imageList = new ArrayList<>();
    private boolean enableClickClose;
    private boolean showIndicator;
    private int errorPlaceHolder;
    private OnBigImageClickListener clickListener;
    private OnBigImageLongClickListener longClickListener;
    private OnBigImagePageChangeListener pageChangeListener;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = new ArrayList<>(imageList);
        return this;
    }

    /**
     * The load strategy is ignored in this stub, while the library uses it to choose between
     * thumbnail and original images.
     */
    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        return this;
    }

    /**
     * No folder name is kept, since nothing is saved here; the library saves downloaded images
     * under it.
     */
    public ImagePreview setFolderName(String folderName) {
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int duration) {
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        this.enableClickClose = enableClickClose;
        return this;
    }

    /**
     * Drag-to-close is ignored here, whereas the library lets a drag close the preview when this
     * is on.
     */
    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        return this;
    }

    /**
     * No close button or download button is ever drawn in this stub, while the library shows them
     * when they are enabled.
     */
    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        return this;
    }

    public ImagePreview setCloseIconResId(int resId) {
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        return this;
    }

    public ImagePreview setDownIconResId(int resId) {
        return this;
    }

    public ImagePreview setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int resId) {
        this.errorPlaceHolder = resId;
        return this;
    }

    public ImagePreview setBigImageClickListener(OnBigImageClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public ImagePreview setBigImageLongClickListener(OnBigImageLongClickListener listener) {
        this.longClickListener = listener;
        return this;
    }

    public ImagePreview setBigImagePageChangeListener(OnBigImagePageChangeListener listener) {
        this.pageChangeListener = listener;
        return this;
    }

    /** Progress of the original image: nothing is downloaded apart, so it is never reported. */
    public ImagePreview setProgressLayoutId(int theme, OnOriginProgressListener listener) {
        return this;
    }

    /**
     * This stub shows the preview as a full-screen Dialog over the caller's context, while the
     * library starts its own preview activity.
     */
    public void start() {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        final List<String> images = imageList;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(container.getContext());
                Glide.with(container.getContext()).load(images.get(position))
                        .apply(new RequestOptions().error(errorPlaceHolder)).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onClick(v, position);
                        }
                        if (enableClickClose) {
                            dialog.dismiss();
                        }
                    }
                });
                image.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return longClickListener != null && longClickListener.onLongClick(v, position);
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(-1, -1));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + images.size());
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        pager.setCurrentItem(index, false);
        indicator.setText((index + 1) + "/" + images.size());
        indicator.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        root.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        dialog.setContentView(root);
        dialog.show();
    }
}
