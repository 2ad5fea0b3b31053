/*
 * Writes a bitmap to a JPEG named by the current time in the app-specific pictures directory. It
 * then asks the media scanner to index the file and reports the outcome with a toast.
 */
package com.evtara.sy.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as a JPEG in the app's pictures folder and tells the media scanner about it, so
 * the gallery lists it.
 */
public class BitmapSavaUtil {

    public static void saveToGallery(Bitmap bitmap, Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // No external storage mounted.
            ToastUtils.showToast(context, "保存失败");
            return;
        }
        // The name is IMG_, then the current time in milliseconds, then .jpg.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is JPEG's highest setting; try-with-resources closes the stream even
            // when writing throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            ToastUtils.showToast(context, "保存失败");
            return;
        }
        // Runs only after the stream has been closed without error, so the scanner sees the
        // finished file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtils.showToast(context, "已保存到相册");
    }
}
