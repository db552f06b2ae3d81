/*
 * Small file helpers: writeFile first goes through createNewFile, which makes missing parent
 * directories and the file itself, then writes the text as UTF-8 and closes the stream.
 */
package com.galderio.laiyintribe.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class FileUtils {

    /**
     * 判断SD卡是否可用
     */
    public static boolean isSdcardExist() {
        return SDCardUtils.hasSDCard();
    }

    /**
     * 创建目录，已存在时不做任何事
     */
    public static File createDirFile(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // The result of mkdirs is not checked, so the returned File may name a directory that
            // does not exist.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 创建新文件，父目录不存在时一并创建。Returns null when the file cannot be created.
     */
    public static File createNewFile(String path) {
        File file = new File(path);
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // An existing file is returned untouched; it is not truncated here.
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            HaizhiLog.printStackTrace(e);
            return null;
        }
        return file;
    }

    /**
     * 写文本文件(UTF-8)，父目录不存在时一并创建。
     */
    public static boolean writeFile(String path, String content, boolean append) {
        File file = createNewFile(path);
        if (file == null) {
            return false;
        }
        Writer writer = null;
        try {
            // With append false the stream truncates the file, so null content leaves it empty;
            // with append true the text goes after the old bytes.
            writer = new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8");
            writer.write(content == null ? "" : content);
            return true;
        } catch (IOException e) {
            HaizhiLog.printStackTrace(e);
            return false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
