/*
 * Downloads one image on whatever thread runs it, writes it as a JPEG into a folder under the
 * app's external cache directory, registers it with the media store and reports the outcome as a
 * toast. run fetches the bitmap through Glide, calls saveBitmap, which sets imageFile, and then
 * posts code 0 or 1 to MyHandler. run blocks on Glide's get, so it must run off the main thread,
 * while the constructor needs a thread with a Looper for the Handler.
 */
package com.evtara.sy.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownLoadImageService implements Runnable {

    /**
     * 网络地址
     */
    public String imageUrl;
    /**
     * 文件
     */
    public File imageFile;

    public Context context;

    public Handler handler;

    public DownLoadImageService(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
        this.context = context;
        // Created here, so the result toasts run on the looper of the thread that built this
        // object.
        handler = new MyHandler();
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        // submit with Integer.MIN_VALUE for both sizes asks Glide for the original image size, and
        // get blocks until the download finishes or throws.
        try {
            //通过Glide下载网络图片，返回bitmap对象
            bitmap = Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            if (bitmap != null) {
                saveBitmap(context, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Success needs both a bitmap and a file on disk; a failed compression deletes the
            // file, so that case reports 1. With no bitmap the check stops before reading
            // imageFile, which is then still null.
            if (bitmap != null && imageFile.exists()) {
                sendResultMessage(0);
            } else {
                sendResultMessage(1);
            }
        }
    }

    public class MyHandler extends Handler {
        private MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes 0 and 1 come only from run; any other what value is ignored.
            switch (msg.what) {
                case 0:
                    //保存成功
                    ToastUtils.showToast(context, "图片保存至-ttsy-文件夹内");
                    break;
                case 1:
                    //保存失败
                    ToastUtils.showToast(context, "图片保存失败！");
                    break;
            }
        }
    }


    public final void sendResultMessage(int resCode) {
        Message msg = handler.obtainMessage(resCode);
        handler.sendMessage(msg);
    }


    public void saveBitmap(Context context, Bitmap bitmap) {
        //获取外部缓存目录
        File path = context.getExternalCacheDir();
        //指定的文件夹
        File folder = new File(path, "ttfw");
        //如果文件夹不存在，则创建文件夹
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        // imageFile is set here and read by run afterwards to decide the result code.
        imageFile = new File(folder, fileName);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(imageFile);
            //压缩图片，100表示不压缩
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                throw new IOException("JPEG compression failed");
            }
            //写入硬盘
            outputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // No partial picture stays behind, so run() reports the failure.
            imageFile.delete();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //通知相册更新
        try {
            // This step and the scan broadcast run however the write went; a FileNotFoundException
            // here is only logged.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFile.getAbsolutePath(),
                    fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //发送广播，扫描该文件
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imageFile.getPath()))));
    }
}
