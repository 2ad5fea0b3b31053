/*
 * Opens PictureSelector's image gallery for a single picture from an activity or a fragment and
 * returns the choice under the caller's request code. Both openGallery overloads fix the same
 * settings, single mode, one to one picture and three columns, and pass them with the camera
 * switch to configureSelector. It adds Glide image loading, preview, paging and a Luban-based
 * compress engine, then starts the screen with forResult, so the result arrives as an activity
 * result carrying requestCode.
 */
package com.evtara.sy.util;

import android.content.Context;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.evtara.sy.view.GlideEngine;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class PictureUtils {




    /**
     * Activity variant; identical to the Fragment overload except that the result returns to this
     * activity.
     */
    public static void openGallery(AppCompatActivity activity, int requestCode,boolean displayCamera) {
        PictureSelector pictureSelector = PictureSelector.create(activity);
        int mimeType = SelectMimeType.ofImage();
        final int SELECTION_MODE = SelectModeConfig.SINGLE; // 单选模式
        final int MIN_SELECT_NUM = 1; // 最小选择数
        final int MAX_SELECT_NUM = 1; // 最大选择数
        final int IMAGE_SPAN_COUNT = 3;

        configureSelector(pictureSelector, mimeType, SELECTION_MODE, IMAGE_SPAN_COUNT, MIN_SELECT_NUM, MAX_SELECT_NUM,
                requestCode,displayCamera);
    }

    public static void openGallery(Fragment fragment, int requestCode,boolean displayCamera) {
        PictureSelector pictureSelector = PictureSelector.create(fragment);
        int mimeType = SelectMimeType.ofImage();
        final int SELECTION_MODE = SelectModeConfig.SINGLE; // 单选模式
        final int MIN_SELECT_NUM = 1; // 最小选择数
        final int MAX_SELECT_NUM = 1; // 最大选择数
        final int IMAGE_SPAN_COUNT = 3;

        configureSelector(pictureSelector, mimeType, SELECTION_MODE, IMAGE_SPAN_COUNT, MIN_SELECT_NUM, MAX_SELECT_NUM,
                requestCode,displayCamera);
    }

    /**
     * The chain only builds the configuration; nothing opens until forResult at its end, so any
     * added option must come before it.
     */
    public static void configureSelector(PictureSelector pictureSelector, int mimeType, int selectionMode,
                                         int imageSpanCount, int minSelectNum, int maxSelectNum, int requestCode,
                                         boolean displayCamera) {
        pictureSelector.openGallery(mimeType)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(selectionMode)
                .setMinSelectNum(minSelectNum)
                .setMaxSelectNum(maxSelectNum)
                .isDisplayCamera(displayCamera)
                .setImageSpanCount(imageSpanCount)
                .isPreviewImage(true)
                .isPageStrategy(true)
                .isMaxSelectEnabledMask(true)
                .isAutomaticTitleRecyclerTop(true)
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Luban compresses each source; ignoreBy(100) leaves files of 100 KB or
                        // less uncompressed.
                        Luban.Builder builder = Luban.with(context);
                        builder.load(source);
                        builder.ignoreBy(100);
                        builder.setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                // The callback maps each original source to its compressed file
                                // path; with a null call the result is dropped.
                                if (call != null) {
                                    call.onCallback(source,compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    // On failure the source is reported with a null path rather
                                    // than skipped, so the item still gets a callback.
                                    call.onCallback(source,null);
                                }
                            }
                        });
                        // launch starts compressing all loaded sources in the background; results
                        // come through the listener above.
                        builder.launch();
                    }
                })
                .forResult(requestCode);
    }


}
