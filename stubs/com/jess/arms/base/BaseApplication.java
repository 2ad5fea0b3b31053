// Stand-in for MVPArms' BaseApplication (library not served): builds the AppComponent on start
// (Retrofit on the manifest meta-data "api_base_url") and tracks the activities for AppManager.
package com.jess.arms.base;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseApplication extends Application {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Gson gson = new Gson();
        // A bare OkHttp client with no interceptors and a plain Gson; the library builds these
        // from the manifest's ConfigModules, adding its own request interceptor.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(metaData("api_base_url"))
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        AppManager appManager = new AppManager(this);
        registerActivityLifecycleCallbacks(new ActivityTracker(appManager));
        // The library's component is built by Dagger from its global config module; here every
        // member is fixed at start.
        mAppComponent = new Component(this, new RepositoryManager(retrofit), gson,
                new RxErrorHandler(this), new ImageLoader(), appManager);
    }

    @NonNull
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /** The value of the manifest's application meta-data of this name ("api_base_url" and the like). */
    public String metaData(String name) {
        try {
            ApplicationInfo info = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Component implements AppComponent {
        private final Application application;
        private final IRepositoryManager repositoryManager;
        private final Gson gson;
        private final RxErrorHandler rxErrorHandler;
        private final ImageLoader imageLoader;
        private final AppManager appManager;

        Component(Application application, IRepositoryManager repositoryManager, Gson gson,
                  RxErrorHandler rxErrorHandler, ImageLoader imageLoader, AppManager appManager) {
            this.application = application;
            this.repositoryManager = repositoryManager;
            this.gson = gson;
            this.rxErrorHandler = rxErrorHandler;
            this.imageLoader = imageLoader;
            this.appManager = appManager;
        }

        @Override
        public IRepositoryManager repositoryManager() {
            return repositoryManager;
        }

        @Override
        public Gson gson() {
            return gson;
        }

        @Override
        public Application application() {
            return application;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return rxErrorHandler;
        }

        @Override
        public ImageLoader imageLoader() {
            return imageLoader;
        }

        @Override
        public AppManager appManager() {
            return appManager;
        }
    }

    private static final class ActivityTracker implements ActivityLifecycleCallbacks {
        private final AppManager appManager;

        ActivityTracker(AppManager appManager) {
            this.appManager = appManager;
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            appManager.onActivityShown(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            appManager.onActivityShown(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            appManager.onActivityDestroyed(activity);
        }
    }
}
