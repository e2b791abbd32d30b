/*
 * Helpers for the avatar flow. takePhoto and cropPhoto start system activities that write into
 * files under the photo folder and return those files, so the caller must keep them until
 * onActivityResult brings REQUEST_TAKE_PHOTO or REQUEST_CROP_PHOTO. The bitmap readers downsample
 * by a power of two while decoding. getRegularBitmap also undoes the EXIF rotation, and
 * seveBitmapFile writes a bitmap back as JPEG.
 */
package com.lanleria.android.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像照片：拍照、缩放、保存和剪裁。拍照的结果以请求码 666、剪裁的结果以 999 回到调用的 Activity。
 * 照片放在外部存储公共目录 Lanleria/photo 下。
 */
public class PhotoUtil {

    public static final int REQUEST_TAKE_PHOTO = 666;
    public static final int REQUEST_CROP_PHOTO = 999;

    private static File getPhotoDir() {
        File dir = new File(LanleRiaUtil.getPublicDirectoryPath("Lanleria"), "photo");
        dir.mkdirs();
        return dir;
    }

    /**
     * 新的临时图片文件（尚未创建）
     */
    public static File getTempFile() {
        // The name comes from the current time in milliseconds, and the file is only a path until
        // the camera writes to it.
        return new File(getPhotoDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 打开相机拍照，照片存入返回的文件
     */
    public static File takePhoto(Activity activity) {
        File file = getTempFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full-size picture to this file instead of
        // returning it in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        return file;
    }

    /**
     * 读取相机照片：缩到不超过 720x1280，并按拍摄方向转正
     */
    public static Bitmap getRegularBitmap(String path) {
        Bitmap bitmap = decodeSampled(path, 720, 1280);
        int degree = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations are handled; mirrored orientations and a missing tag
            // leave degree at 0 and the bitmap as decoded.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (degree == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 读取相册图片，缩到不超过 480x800
     */
    public static Bitmap getSmallBitmap(String path) {
        return decodeSampled(path, 480, 800);
    }

    private static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size while both halved dimensions still reach the request, so a
        // larger image keeps each side at or above the request. Example: 3000x4000 with a request
        // of 720x1280 gives size 2 (1500x2000), since 4000/4 = 1000 falls below 1280. If the
        // bounds pass fails, outWidth is -1, the size stays 1 and the second decode returns null.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 把图片以 JPEG 存入 file，返回 file
     */
    public static File seveBitmapFile(Bitmap bitmap, File file) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Quality is 90 of 100. A failed write or close is printed, and file is returned
                // either way.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 打开系统剪裁，按 1:1 剪成 size x size，结果存入返回的文件
     */
    public static File cropPhoto(Activity activity, Uri uri, int size) {
        File file = new File(getPhotoDir(), "CROP_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("scale", true);
        // With return-data false and EXTRA_OUTPUT set, the crop activity is asked to write its
        // result to the file instead of putting a bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, REQUEST_CROP_PHOTO);
        return file;
    }
}
