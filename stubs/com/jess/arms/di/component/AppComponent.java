// Stand-in for MVPArms' AppComponent (library not served): the app-wide objects that the screens'
// components hand on. BaseApplication builds the one instance.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fewer accessors than the library's AppComponent, which also hands out the OkHttp client, cache
 * directory and extras.
 */
public interface AppComponent {

    IRepositoryManager repositoryManager();

    Gson gson();

    Application application();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    AppManager appManager();
}
