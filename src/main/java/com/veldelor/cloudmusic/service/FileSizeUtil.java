/*
 * Measures a file, or a whole directory tree, in bytes and converts the total to a unit. One entry
 * point returns a double in a chosen unit of B, KB, MB or GB, rounded to two decimals. The other
 * picks the largest unit that keeps the value at or above one and returns text. Both walk
 * directories recursively through getFileSizes, which sums getFileSize for each file. Any failure
 * during the walk makes the byte total 0.
 */
package com.veldelor.cloudmusic.service;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 获取指定文件大小
 *
 */

public class FileSizeUtil {

    /**
     * Unit codes for getFileOrFilesSize; any other value makes it return 0.
     */
    public final static int SIZETYPE_B = 1;//获取文件大小单位为B的double值

    public final static int SIZETYPE_KB = 2;//获取文件大小单位为KB的double值

    public final static int SIZETYPE_MB = 3;//获取文件大小单位为MB的double值

    public final static int SIZETYPE_GB = 4;//获取文件大小单位为GB的double值
    /**
     * 获取指定文件大小
     *
     * @param filePath
     * @param sizeType
     * @return
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        File file = new File(filePath);
        long blockSize = 0;
        // If any read throws, blockSize keeps its 0 and the method reports 0 in the chosen unit.
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return FormetFileSize(blockSize, sizeType);
    }

    /**
     * 调用此方法自动计算指定文件或指定文件夹的大小
     *
     * @param filePath 文件路径
     * @return 计算好的带B、KB、MB、GB的字符串
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        // Same walk as getFileOrFilesSize, but the unit is chosen automatically.
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return FormetFileSize(blockSize);
    }

    /**
     * 获取指定文件大小
     *
     * @return
     * @throws Exception
     */
    private static long getFileSize(File file) throws Exception {
        // Size is read from the file channel, and the stream is closed in finally even if that
        // read throws.
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            try {
                size = fis.getChannel().size();
            } finally {
                fis.close();
            }
        } else {
            // A missing file is created empty as a side effect, and 0 is returned for it.
            file.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 获取指定文件夹
     *
     * @param f
     * @return
     * @throws Exception
     */
    private static long getFileSizes(File f) throws Exception {
        long size = 0;
        // listFiles can return null, for example when the directory cannot be read; the loop then
        // throws and the caller reports 0.
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSizes(flist[i]);
            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * 转换文件大小
     *
     * @param fileS
     * @return
     */
    private static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Zero is returned as "0B" without decimals.
        if (fileS == 0) {
            return "0B";
        }
        // Each unit is chosen while the value is below the next power of 1024; e.g. 1536 bytes is
        // not under 1024, so 1536/1024 = 1.5 is formatted as "1.50KB".
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 转换文件大小,指定转换的类型
     *
     * @param fileS
     * @param sizeType
     * @return
     */
    private static double FormetFileSize(long fileS, int sizeType) {
        // ROOT symbols keep '.' as the decimal separator, so Double.valueOf can parse the text in
        // every locale.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.ROOT));
        double fileSizeLong = 0;
        switch (sizeType) {
            case SIZETYPE_B:
                // Rounds through text to two decimals; e.g. 1536 bytes in KB gives "1.50", parsed
                // back to 1.5.
                fileSizeLong = Double.valueOf(df.format((double) fileS));
                break;
            case SIZETYPE_KB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1024));
                break;
            case SIZETYPE_MB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1048576));
                break;
            case SIZETYPE_GB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1073741824));
                break;
            // An unknown unit code returns 0.
            default:
                break;
        }
        return fileSizeLong;
    }
}
