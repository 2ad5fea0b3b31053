// Stand-in for MVPArms' RxLifecycleUtils (library not served): ends a stream when the view's
// activity or fragment is destroyed.
package com.jess.arms.utils;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /**
     * Completes the stream (and disposes its source) when the view, an activity or fragment, is
     * destroyed.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(@NonNull IView view) {
        // Any LifecycleOwner passes here; MVPArms accepts only its Lifecycleable views.
        if (!(view instanceof LifecycleOwner)) {
            throw new IllegalArgumentException("view is neither an activity nor a fragment");
        }
        Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        // Always ends at destroy; RxLifecycle ends at the event matching the one the stream was
        // bound in, such as pause for resume.
        return upstream -> upstream.takeUntil(destroyed(lifecycle));
    }

    /** Emits once when the lifecycle reaches ON_DESTROY (at once if it already has). */
    private static Observable<Lifecycle.Event> destroyed(Lifecycle lifecycle) {
        Observable<Lifecycle.Event> events = Observable.<Lifecycle.Event>create(emitter -> {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                return;
            }
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        }).unsubscribeOn(AndroidSchedulers.mainThread());
        // Lifecycle observers are added on the main thread.
        return Observable.defer(() -> Looper.myLooper() == Looper.getMainLooper()
                ? events : events.subscribeOn(AndroidSchedulers.mainThread()));
    }
}
