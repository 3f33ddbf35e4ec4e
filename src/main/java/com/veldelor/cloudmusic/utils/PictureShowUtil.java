/*
 * Opens a full-screen preview of a list of image URLs starting at a given position, by setting
 * options on the ImagePreview instance from getInstance() and calling start() last. The preview
 * closes on tap or vertical drag, shows a 1/N indicator, hides the close and download buttons, and
 * fills a circular progress layout with the percentage while an original image loads.
 */
package com.veldelor.cloudmusic.utils;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.veldelor.cloudmusic.R;

import java.util.List;

/**
 * 图片预览工具类
 **/
public class PictureShowUtil {


    /**
     * 开启图片预览
     *
     * @param context 上下文
     * @param posi    位置
     * @param srcList 大图列表
     */
    public static void imageShow(Context context, int posi, List<String> srcList) {
        // Every option is set again on each call, replacing what an earlier preview set; start()
        // comes last so the preview opens with all options in place.
        ImagePreview
                .getInstance()
                .setContext(context)
                //设置从第几张开始看
                .setIndex(posi)
                //设置需要展示的图片
                .setImageList(srcList)
                .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                //设置保存图片的文件夹名字
                .setFolderName("iDoctor/Download")
                //设置缩放动画时长（单位：毫秒）
                .setZoomTransitionDuration(300)
                //启用点击图片关闭
                .setEnableClickClose(true)
                //启用上拉/下拉关闭
                .setEnableDragClose(true)
                //不显示关闭页面按钮
                .setShowCloseButton(false)
                //设置关闭按钮图片资源
                .setCloseIconResId(R.drawable.ic_action_close)
                //不显示下载按钮
                .setShowDownButton(false)
                //设置下载按钮图片资源
                .setDownIconResId(R.drawable.icon_download_new)
                //显示顶部的指示器（1/9）
                .setShowIndicator(true)
                //设置图片加载失败的占位图
                .setErrorPlaceHolder(R.drawable.load_failed)
                .setBigImageClickListener(new OnBigImageClickListener() {
                    // This listener and the page-change callbacks below are empty; closing on tap
                    // comes from setEnableClickClose(true).
                    @Override
                    public void onClick(View view, int position) {

                    }
                })
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(View view, int position) {
                        return false;
                    }
                })
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                })
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void progress(View parentView, int progress) {
                        ProgressBar mProgressBar = parentView.findViewById(R.id.sh_progress_view);
                        TextView mProgressTextTv = parentView.findViewById(R.id.sh_progress_text);
                        mProgressBar.setProgress(progress);
                        mProgressTextTv.setText(progress + "%");
                    }

                    @Override
                    public void finish(View parentView) {

                    }
                })
                .start();
    }
}
