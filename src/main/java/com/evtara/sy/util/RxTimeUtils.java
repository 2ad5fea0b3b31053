/*
 * Runs one-shot delays on RxJava's timer and lets callers cancel the most recent one.
 * startCountdown waits the given milliseconds, then delivers a single tick on the main thread;
 * each subscription replaces the shared static disposable, so cancelCountdown only stops the
 * countdown started last, and an earlier one still fires.
 */
package com.evtara.sy.util;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimeUtils {

    public static Disposable disposable;


    public static Disposable setDisposable(Disposable disposable) {
        RxTimeUtils.disposable = disposable;
        return RxTimeUtils.disposable;
    }

    /**
     * timer emits a single 0L after time milliseconds, so onTick runs once with 0; a zero or
     * negative time fires without delay.
     */
    public static void startCountdown(long time,IRxNext iRxNext) {
        Observable.timer(time, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    private Disposable own;

                    //开始
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        own = d;
                        // Stored before any emission, so cancelCountdown can stop this countdown
                        // from subscription until another countdown replaces it.
                        RxTimeUtils.setDisposable(d);
                    }
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (iRxNext != null) {
                            // With a null listener the tick is skipped, but the timer still runs
                            // and completes.
                            iRxNext.onTick(aLong);
                        }
                    }
                    //报错回调
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Both terminal callbacks dispose this countdown only, never a newer one
                        // that the shared field now holds.
                        own.dispose();
                    }
                    //完成回调
                    @Override
                    public void onComplete() {
                        own.dispose();
                    }
                });

    }

    public static void cancelCountdown() {
        // The null check covers calls before any countdown started; an already finished or
        // cancelled one is left alone.
        if (disposable!=null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Receives the timer's value, which is always 0 for these one-shot timers.
     */
    public interface IRxNext {
        void onTick(long time);
    }

}
