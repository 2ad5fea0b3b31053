/*
 * Uploads local image files to cloud storage through UploadManager and hands back their public
 * URLs. uploadPics turns each path into an upload task run on an io thread, with a key built from
 * the optional prefix, the current time and a random UUID, and collects finished keys on the main
 * thread as URLs. When that count equals the number of paths it calls onSuccess once with all
 * URLs; the first failure ends the stream with a toast and onFail. URLs come in completion order,
 * not path order, because flatMap merges the tasks.
 */
package com.evtara.sy.util;

import android.os.Handler;
import android.os.Message;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.evtara.sy.InitApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The single instance is created in the static initializer. It keeps the listener and path list of
 * the latest uploadPics call; each call counts its finished uploads against its own paths.
 */
public class QiniuCloudUtil {

    public static QiniuCloudUtil instance;

    public UploadManager uploadManager;

    public List<String> picUrls;

    public PostPicResultListener resultListener;

    /**
     * Always returns the instance made in the static block, so no lazy creation or locking is
     * involved.
     */
    public static QiniuCloudUtil getInstance(){
        return instance;
    }

    static {
        instance = new QiniuCloudUtil();
    }

    public QiniuCloudUtil(){
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        List<String> urls = (List<String>) msg.obj;
                        if (resultListener!=null){
                            if (urls.size() > 0 && picUrls!=null && urls.size() == picUrls.size()){
                                resultListener.onSuccess(urls);
                            }
                        }
                        break;
                    case 2:
                        if (resultListener!=null){
                            resultListener.onSuccess(null);
                        }
                        ToastUtils.showToast(InitApplication.getContext(),"上传失败，请稍后再试");
                        break;
                    case 3:
                        List<String> uploadedUrls = (List<String>) msg.obj;
                        if (resultListener!=null){
                            if (uploadedUrls.size() > 0){
                                resultListener.onSuccess(uploadedUrls);
                            }
                        }
                        break;
                    default:
                }
            }
        };
    }
    /**
     * Forwards with an empty prefix, so keys start directly with the time.
     */
    public void uploadPics(List<String> path, String token, PostPicResultListener onSuccess) {
        uploadPics(path, token,"", onSuccess);
    }


    public void uploadPics(List<String> path, String token,String pathName, PostPicResultListener onSuccess) {
        resultListener = onSuccess;
        picUrls = path;
        // Created on first use and reused by every later call.
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }

        // Only touched on the main thread after observeOn, so a plain ArrayList is enough.
        List<String> urls = new ArrayList<>();

        Observable.fromIterable(path)
                .flatMap((Function<String, ObservableSource<Object>>) filePath ->
                        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                            // A random part keeps keys apart when uploads start in the same
                            // millisecond.
                            String key = pathName + System.currentTimeMillis() + "-" + UUID.randomUUID() + ".jpg";
                            // syncPut blocks until the upload ends, which is why each task is
                            // subscribed on Schedulers.io(); isOK decides between emitting the key
                            // and failing the task.
                            ResponseInfo info = uploadManager.syncPut(filePath, key, token, null);
                            if (info.isOK()) {
                                emitter.onNext(key);
                                emitter.onComplete();
                            } else {
                                // An error ends the whole merged stream: later keys are dropped
                                // and onSuccess is never called, even if other uploads finished.
                                emitter.onError(new IOException(info.error));
                            }
                        }).subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    // Each URL is the picture host prefix (manifest meta-data "pic_base_url") plus the key.
                    urls.add(InitApplication.getInstance().metaData("pic_base_url") + obj);
                    // 全部上传完成后回调
                    if (urls.size() == path.size()) {
                        // Example: with three paths, the third finished key makes the size 3 and
                        // triggers this once; with an empty path list nothing is emitted and
                        // neither callback runs.
                        onSuccess.onSuccess(urls);
                    }
                }, throwable ->{
                    ToastUtils.showToast(InitApplication.getContext(),"上传失败，请稍后再试");
                    // Runs on the main thread, right after the toast.
                    onSuccess.onFail();
                });
    }

    /**
     * Callback for uploadPics; both methods are called on the main thread.
     */
    public interface PostPicResultListener {
        void onSuccess(List<String> urls);

        void onFail();
    }


}
