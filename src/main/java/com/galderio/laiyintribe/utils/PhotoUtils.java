/*
 * Captures, decodes, downsamples, rotates and saves photos on external storage, and finds images
 * held in the Fresco disk caches. takePicture asks a camera app to write to a random .jpg path and
 * keeps that path in the shared static mPicPath, where the caller can read it once the camera
 * result comes back. The decoding paths first read only the image bounds, then use bitmapIsLarge
 * and calculateInSampleSize to pick a power-of-two sample size, and apply the EXIF rotation from
 * readPictureDegree before a save method writes the bitmap as JPEG. compressImage and
 * compressImageWithSizeStrategy check the storage write permission first and do not re-encode
 * files whose content is GIF.
 */
package com.galderio.laiyintribe.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.RequiresPermission;
import android.text.TextUtils;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imageformat.ImageFormatChecker;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galderio.laiyintribe.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class PhotoUtils {
    /**
     * Distinct request codes for startActivityForResult, so a result can be matched to the screen
     * that produced it; takePicture uses the camera code.
     */
    public static final int INTENT_REQUEST_CODE_CAMERA = 0x01;
    public static final int INTENT_REQUEST_CODE_CROP = 0x02;
    public static final int INTENT_REQUEST_CODE_PHOTOALBUM = 0x03;
    public static final int INTENT_REQUEST_CODE_CUSTOM_CAMERA = 0x04;

    /**
     * Camera captures and the copies made by savePhotoToSDCard go here; SDCardUtils creates this
     * directory when it loads, along with a .nomedia marker in it.
     */
    private static final String IMAGE_PATH = SDCardUtils.PHOTO_DIR;

    /**
     * Holds the path from the latest takePicture call and starts empty; it is set even when
     * launching the camera failed, so a reader should check that the file exists.
     */
    public static String mPicPath = "";
    /**
     * 通过系统拍照获取图片
     *
     * @param activity
     * @return 照片路径
     */
    @SuppressLint("MissingPermission")
    @RequiresPermission(Manifest.permission.CAMERA)
    public static String takePicture(Activity activity) {
        // 在SD卡下创建一个用于缓存图片的文件夹
        FileUtils.createDirFile(IMAGE_PATH);
        // EXTRA_OUTPUT is added only when the file could be created; without it, a camera app
        // returns just a small thumbnail in the result data.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A random UUID name means repeated captures never overwrite each other.
        String path = IMAGE_PATH + UUID.randomUUID().toString() + ".jpg";
        File file = FileUtils.createNewFile(path);
        if (file != null) {
            //将照片的位置保存到uri中
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        // ActivityNotFoundException is caught before RuntimeException because it is a subclass;
        // every failure ends in a toast rather than a throw, so the path is still returned.
        try {
            activity.startActivityForResult(intent, INTENT_REQUEST_CODE_CAMERA);
        } catch (ActivityNotFoundException anfe) {
            HaizhiLog.e("PhotoUtils", "ActivityNotFoundException", anfe);
            App.toast("您的手机上没有相机");
        } catch (RuntimeException re) {
            HaizhiLog.printStackTrace(re);
            App.toast("相机打开失败，请检查相机是否可用");
        } catch (Exception e) {
            HaizhiLog.printStackTrace(e);
            App.toast("未知错误，请检查系统相机是否可用");
        }
        mPicPath = path;
        return path;
    }

    /**
     * Returns the decoded image, rotated upright from its EXIF tag and downsampled when either
     * side is over 1500 px, or null when decoding fails or anything throws.
     */
    public static Bitmap getBitmapFromFile(String mFileUri) {
        Bitmap bitmap;
        try {

            int maxWidth = 1500;
            int maxHeight = 1500;
            Options options = new Options();
            // A bounds-only pass fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mFileUri, options);
            boolean isLagerBitmap = PhotoUtils.bitmapIsLarge(options.outWidth, options.outHeight);
            if (isLagerBitmap) {
                // Landscape keeps a 1500 px width and scales the height by the aspect ratio:
                // 4000x3000 gives 1500x1125. Square and portrait keep a 1500 px height and use
                // 2250000 (1500×1500) divided by the height as the width: 3000x4000 gives
                // 562x1500.
                if(options.outWidth > options.outHeight){
                    maxHeight = maxWidth*options.outHeight/options.outWidth;
                }else{
                    maxWidth = 2250000/options.outHeight;
                }
                // For 3000x4000 against 562x1500 the ratios round to 5 and 3; the smaller, 3,
                // rounds up to 4, which decodes at 750x1000.
                options.inSampleSize = PhotoUtils.calculateInSampleSize(options, maxWidth, maxHeight);
                options.inJustDecodeBounds = false;
                options.inInputShareable = true;
                // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, which is acceptable
                // for JPEG photos.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inPurgeable = true;
            } else {
                // Images within 1500x1500 are decoded at full size with default options.
                options = null;
            }

            if (null == options) {
                bitmap = BitmapFactory.decodeFile(mFileUri);
            } else {
                bitmap = BitmapFactory.decodeFile(mFileUri, options);
            }

            int degree = readPictureDegree(mFileUri);
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                // Rotation is applied after decoding; createBitmap with filter set to true smooths
                // the rotated pixels.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        } catch (Exception e) {
            HaizhiLog.printStackTrace(e);
            return null;
        }
        return bitmap;
    }

    /**
     * 保存图片到本地
     * @param url  图片的 url 地址
     * @param context 上下文
     */
    public static void saveImageFromUrl(String url, final Context context){
        // Fetches and decodes the URL through the Fresco pipeline. The subscriber runs on the
        // thread that delivers the result (CallerThreadExecutor), so the file write happens there
        // too. A toast appears only after a successful save; failures do nothing.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build();

        DataSource<CloseableReference<CloseableImage>>
                dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(imageRequest, context);

        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                // The bitmap belongs to Fresco, and saveBitmapToSDCard does not recycle it; a null
                // bitmap yields an empty path, so no toast.
                String savePath = saveBitmapToSDCard(bitmap);
                if(!TextUtils.isEmpty(savePath)){
                    App.toast(context.getResources().getString(R.string.pic_save_success, SDCardUtils.LAIYIN_IMG_DIR));
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * Rounds each side's ratio, takes the smaller, then rounds up to a power of two. An image
     * within both limits stays at 1. A ratio that rounds to 0 (for example a 100 px width against
     * 1500) is lifted back to 1 by the power-of-two loop.
     */
    public static int calculateInSampleSize(Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        // 向上取整到2的幂
        int pow = 0;
        int powersOf2 = (int) Math.pow(2.0, pow);
        // Finds the smallest power of two at or above the value: 3 gives 4, 4 stays 4, and 5 gives
        // 8.
        while (inSampleSize > powersOf2) {
            pow++;
            powersOf2 = (int) Math.pow(2.0, pow);
        }
        inSampleSize = powersOf2;

        return inSampleSize;
    }

    public static boolean bitmapIsLarge(int w, int h) {
        int DEFAULT_WIDTH = 1500;
        int DEFAULT_HEIGHT = 1500;

        // The check is strictly greater than, so exactly 1500x1500 counts as not large.
        return w > DEFAULT_WIDTH || h > DEFAULT_HEIGHT;
    }

    /**
     * 保存图片到本地
     *
     * @param bitmap
     * @return
     */
    public static String savePhotoToSDCard(Bitmap bitmap) {
        // Returns the new path under IMAGE_PATH, or an empty string for a null or recycled bitmap,
        // missing storage, a failed file creation or a failed write.
        String newFilePath = "";
        if (bitmap == null || bitmap.isRecycled()) {
            return newFilePath;
        }

        // 在SD卡下创建一个用于缓存图片的文件夹
        if (!FileUtils.isSdcardExist()) {
            return newFilePath;
        }

        FileUtils.createDirFile(IMAGE_PATH);
        String fileName = UUID.randomUUID().toString() + ".jpg";
        newFilePath = IMAGE_PATH + fileName;
        File file = FileUtils.createNewFile(newFilePath);
        if (file == null)
            return "";

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(newFilePath);

            // Quality 100 keeps the most detail; the size saving comes from the downsampling done
            // beforehand.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            newFilePath = "";
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    newFilePath = "";
                }
            }

            // The bitmap is recycled on every path past the early checks, so the caller must not
            // use it afterwards.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        return newFilePath;
    }

    public static String saveBitmapToSDCard(Bitmap bitmap) {
        // Unlike savePhotoToSDCard, this writes into the public photo folder, leaves the bitmap
        // unrecycled and requests a media scan so the image appears in the gallery. It returns an
        // empty string on failure.
        String newFilePath = "";
        if (bitmap == null) {
            return newFilePath;
        }

        // 在SD卡下创建一个用于缓存图片的文件夹
        if (!FileUtils.isSdcardExist()) {
            return newFilePath;
        }

        FileOutputStream fos = null;
        String saveFilePath = SDCardUtils.LAIYIN_IMG_DIR;
        FileUtils.createDirFile(saveFilePath);
        String fileName = UUID.randomUUID().toString() + ".jpg";
        newFilePath = saveFilePath + fileName;
        File file = FileUtils.createNewFile(newFilePath);
        if (file == null)
            return "";
        try {
            fos = new FileOutputStream(newFilePath);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            galleryAddPic(newFilePath);
        } catch (Exception e) {

            return "";
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    newFilePath = "";
                }
            }
        }

        return newFilePath;
    }

    /**
     * Asks the media scanner to index the file; the broadcast is sent through the application
     * instance, so no Activity context is needed.
     */
    public static void galleryAddPic(String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        App.INSTANCE.sendBroadcast(mediaScanIntent);
    }

    /**
     * 保存图片到本地，gif类型返回原路径
     *
     * @param filepath
     * @return
     */
    public static String savePhotoToSDCard(String filepath) {
        // GIF content, detected from the file bytes, is returned unchanged, since decoding through
        // Bitmap would keep only the first frame. Other images are decoded, downsampled, rotated
        // and copied, or an empty string is returned.
        String newFilePath = "";
        if (TextUtils.isEmpty(filepath)) {
            return newFilePath;
        }

        if (TextUtils.equals(getFileType(filepath), "gif")) { // 原图gif
            // 类型不拷贝
            return filepath;
        }

        // If decoding fails the bitmap is null, and the save returns an empty string.
        Bitmap bitmap = getBitmapFromFile(filepath);
        newFilePath = savePhotoToSDCard(bitmap);
        return newFilePath;
    }

    /**
     * 根据路径压缩图片
     *
     * @param path
     */
    public static File compressImage(String path) {
        // With permission, returns the downsampled copy, or for a GIF the original file. Without
        // permission, or when the copy fails, it shows a toast and returns null.
        if (Utils.checkPermission(App.INSTANCE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            String compressPath = savePhotoToSDCard(path);
            if (!TextUtils.isEmpty(compressPath)) {
                return new File(compressPath);
            }
        }
        App.toast("没有权限");
        return null;
    }

    /**
     * 压缩文件
     * @param path
     * @return
     */
    public static File compressImageWithSizeStrategy(String path) {
        // Unlike compressImage, this returns the original file untouched when it is within
        // 1500x1500, returns null for GIF content or a missing file, and writes larger images at
        // JPEG quality 60 into IMAGECACHE_DIR.
        if (!Utils.checkPermission(App.INSTANCE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            App.toast("没有权限");
            return null;
        }
        try {
            if (TextUtils.isEmpty(path)) {
                return null;
            }

            if (TextUtils.equals(getFileType(path), "gif")) { // 原图gif
                // 类型不拷贝
                return null;
            }

            File origin = new File(path);
            if (!origin.exists()) {
                return null;
            }

            int maxWidth = 1500;
            int maxHeight = 1500;
            Options options = new Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            boolean isLagerBitmap = PhotoUtils.bitmapIsLarge(options.outWidth, options.outHeight);
            if (!isLagerBitmap) {
                return origin;
            }
            // This uses the same target box as getBitmapFromFile: 4000x3000 maps to 1500x1125 and
            // samples by 4.
            if(options.outWidth > options.outHeight){
                maxHeight = maxWidth*options.outHeight/options.outWidth;
            }else{
                maxWidth = 2250000/options.outHeight;
            }
            options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;

            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                int degree = readPictureDegree(path);
                if (degree != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degree);
                    Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    bitmap = rotateBitmap;
                }
            } else {
                return null;
            }

            // 在SD卡下创建一个用于缓存图片的文件夹
            if (!FileUtils.isSdcardExist()) {
                return null;
            }

            FileUtils.createDirFile(SDCardUtils.IMAGECACHE_DIR);
            // The copy keeps the original file's name inside the cache directory.
            String newFilePath = SDCardUtils.IMAGECACHE_DIR + origin.getName();
            File file = FileUtils.createNewFile(newFilePath);
            if (file == null)
                return null;

            // Try-with-resources closes the stream even when compress throws; the exception then
            // reaches the outer catch and the method returns null.
            try (FileOutputStream fos = new FileOutputStream(newFilePath)) {
                if (null != bitmap) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                    fos.flush();
                }
            }

            // The decoded bitmap is used only for this write, so it is recycled before returning.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return file;
        } catch (Exception e) {
            HaizhiLog.e(PhotoUtils.class, e.getMessage());
        }
        return null;
    }

    /**
     * 获取图片类型
     *
     * @param imageFilePath
     * @return
     */
    private static String getFileType(final String imageFilePath) {

        // The format comes from the file's header bytes through Fresco's ImageFormatChecker, not
        // from its extension. The result is null for an empty path, a missing file or a read
        // error.
        String fileType = null;
        if (!TextUtils.isEmpty(imageFilePath)) {

            File file = new File(imageFilePath);
            if (file.exists()) {
                try (FileInputStream fis = new FileInputStream(file)) {
                    fileType = ImageFormatChecker.getImageFormat(fis).getFileExtension();
                } catch (IOException e1) {
                    HaizhiLog.printStackTrace(e1);
                }
            }
        }
        return fileType;
    }


    /**
     * 读取图片的拍照时间
     *
     * @param path
     * @return
     */
    public static long readPictureDateTime(String path) {
        // Returns milliseconds since the epoch from the EXIF DateTime tag, or 0 when the tag is
        // missing, unreadable or unparsable.
        long dateTimeLong = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            String dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME);
            dateTimeLong = PhotoUtils.pictureDateTimeToLong(dateTime);
        } catch (IOException | ParseException e) {
            HaizhiLog.printStackTrace(e);
        }
        return dateTimeLong;
    }

    public static long pictureDateTimeToLong(String dateTime) throws ParseException {
        long dateTimeLong = 0;
        if(TextUtils.isEmpty(dateTime)){
            return dateTimeLong;
        }
        // EXIF writes dates with colons ("yyyy:MM:dd HH:mm:ss"). The formatter uses the device's
        // default time zone, and it is created per call because SimpleDateFormat is not
        // thread-safe.
        DateFormat df = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
        Date dt = df.parse(dateTime);
        dateTimeLong = dt.getTime();
        return dateTimeLong;
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path图片绝对路径
     * @return degree旋转的角度
     */
    public static int readPictureDegree(String path) {
        // Only the three pure rotation tags map to degrees; mirrored, transposed, missing or
        // unreadable orientations give 0.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            HaizhiLog.printStackTrace(e);
        }
        return degree;
    }


    /**
     * 获取本地缓存文件
     *
     * @param loadUri 图片的url
     * @return
     */
    public static File getCachedImageOnDisk(Uri loadUri) {
        // Builds the encoded cache key the pipeline would use for this URI and checks the main
        // disk cache, then the small-image cache. For a file URI it falls back to the path itself;
        // otherwise it returns null. The cast assumes a file-backed disk cache.
        File localFile = null;
        if (loadUri != null) {
            CacheKey cacheKey = DefaultCacheKeyFactory.getInstance()
                    .getEncodedCacheKey(ImageRequest.fromUri(loadUri), null);
            if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)) {
                BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
                localFile = resource == null ? null : ((FileBinaryResource) resource).getFile();
            } else if (ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(cacheKey)) {
                BinaryResource resource = ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(cacheKey);
                localFile = resource == null ? null : ((FileBinaryResource) resource).getFile();
            } else if ("file".equals(loadUri.getScheme())) {
                localFile = new File(loadUri.getPath());
            }
        }
        return localFile;
    }

    public static Bitmap compress(String imgPath,int width ,int height,File qualityfile){

        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inJustDecodeBounds=true;//只读取出图片的大小，不加载到内存
        BitmapFactory.decodeFile(imgPath, options);
        float imageWidth=options.outWidth;// 获取尺寸
        float imageHeight=options.outHeight;

        // The floor of the smaller ratio is used: 4000x3000 into 1000x1000 gives min(4, 3) = 3. An
        // image smaller than the target gives 0, which the decoder treats as no subsampling.
        float ins = Math.min(imageWidth/width, imageHeight/height);
        options.inSampleSize = (int)(ins);//设置缩放比例

        options.inJustDecodeBounds = false;//加载图片到内存
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);

        try (BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(qualityfile))) {

            // The decoded bitmap is written to qualityfile at quality 100 and also returned
            // unrecycled. Write errors are only logged, so the bitmap comes back even when the
            // file was not written.
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,bos);
        } catch (Exception e) {
            HaizhiLog.e(PhotoUtils.class, e.getMessage());
        }
        return bitmap;
    }
}
