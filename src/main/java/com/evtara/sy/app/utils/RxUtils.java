/*
 * Provides a transformer that runs upstream work on the IO scheduler, delivers results on the main
 * thread and drives a view's loading indicator.
 */
package com.evtara.sy.app.utils;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {
    /**
     * 显示加载中提示,生命周期同步
     */
    public static <T> ObservableTransformer<T, T> applyLoading(final IView view) {
        // The second subscribeOn affects only doOnSubscribe, so showLoading runs on the main
        // thread; hideLoading runs after completion or error.
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> view.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }
}
