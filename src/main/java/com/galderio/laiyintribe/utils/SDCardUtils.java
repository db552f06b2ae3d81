/*
 * Defines the app's folders under external storage, creates them when the class loads, and writes
 * bitmaps as JPEG files into them. The static initializer runs checkDir, which acts only when
 * storage is mounted. It creates each missing directory and places an empty .nomedia file in
 * PHOTO_DIR, which tells media scanners to skip it. writeBitmap runs checkDir again before each
 * write.
 */
package com.galderio.laiyintribe.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * SDCARD操作辅助类
 */
public class SDCardUtils {

    /**
     * SD卡根目录
     */
    public static final String SDCARD_ROOT_DIR = Environment.getExternalStorageDirectory().getPath();
    public static final String LAIYIN_DIR = SDCARD_ROOT_DIR + "/LAIYIN/";
    public static final String LAIYIN_DOWNLOAD_DIR = LAIYIN_DIR + "download/";
    public static final String LAIYIN_IMG_DIR = LAIYIN_DIR + "photo/";
    public static final String LAIYIN_WEB_CACHE_DIR = LAIYIN_DIR + "web/";
    public static final String IMAGECACHE_DIR = LAIYIN_DIR + "/cache/";
    /**
     * A subfolder of LAIYIN_DIR, built from the same storage root.
     */
    public static final String PHOTO_DIR = Environment.getExternalStorageDirectory().getPath() + "/LAIYIN/laiyin_photo/";
    public static final String NOMEDIA_FILE = PHOTO_DIR + ".nomedia";

    static {
        checkDir();
    }

    /**
     * mkdirs also creates missing parents, and its result is not checked; only createNewFile can
     * throw the caught IOException.
     */
    private static void checkDir() {
        try {
            if (SDCardUtils.hasSDCard()) {
                File dirFile = new File(LAIYIN_DIR);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }

                dirFile = new File(LAIYIN_DOWNLOAD_DIR);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }

                dirFile = new File(LAIYIN_IMG_DIR);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }

                dirFile = new File(LAIYIN_WEB_CACHE_DIR);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }

                dirFile = new File(IMAGECACHE_DIR);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }

                dirFile = new File(PHOTO_DIR);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }

                File file = new File(NOMEDIA_FILE);
                if(!file.exists()){
                    file.createNewFile();
                }
            }
        } catch (IOException e) {
            HaizhiLog.printStackTrace(e);
        }
    }

    /**
     * 判断SDCARD是否可用
     *
     * @return
     */
    public static boolean hasSDCard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Compresses to memory at quality 60 first, then writes the bytes. It returns true only when
     * both the write and the first close succeed, and false when the file cannot be opened.
     */
    public static boolean writeToFile(Bitmap image, File dest) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 60, bytes);
        FileOutputStream fo = null;

        boolean result = false;
        try {
            fo = new FileOutputStream(dest);
        } catch (FileNotFoundException e) {
            HaizhiLog.printStackTrace(e);
            return false;
        }
        try {
            fo.write(bytes.toByteArray());
            fo.close();
            result = true;
        } catch (FileNotFoundException e) {
            HaizhiLog.printStackTrace(e);
        } catch (IOException e) {
            HaizhiLog.printStackTrace(e);
        } finally {
            try {
                // Closing an already closed FileOutputStream does nothing, so this second close
                // only matters when the write threw.
                fo.close();
            } catch (IOException e) {
                HaizhiLog.printStackTrace(e);
            }
        }

        return result;
    }

    public static File writeBitmap(Bitmap mBitmap) {
        checkDir();
        // The name comes from the current time in milliseconds, so two calls within the same
        // millisecond share a file.
        String imagePath = PHOTO_DIR + System.currentTimeMillis() + ".jpeg";
        File pathFile = new File(imagePath);
        return SDCardUtils.writeToFile(mBitmap, pathFile) ? pathFile : null;
    }

}
