/*
 * Builds StartPresenter instances in two stages. The constructor gets the model and view, and then
 * the error handler, application, image loader and app manager are written into public fields
 * through StartPresenter_MembersInjector. The six providers are kept from construction and queried
 * afresh on every get(), so repeated calls yield separate presenters. newInstance builds a
 * presenter without those writes, so its caller has to set the four fields if the presenter's
 * actions need errorHandler.
 */
package com.evtara.sy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.evtara.sy.mvp.contract.StartContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StartPresenter_Factory implements Factory<StartPresenter> {
  public final Provider<StartContract.Model> modelProvider;

  public final Provider<StartContract.View> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public StartPresenter_Factory(
      Provider<StartContract.Model> modelProvider,
      Provider<StartContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public StartPresenter get() {
    // The constructor runs before the field writes, so during construction errorHandler and the
    // other three fields are still null.
    StartPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Every StartPresenter action builds its subscriber from errorHandler, so this write has to
    // happen before the presenter is handed out, as it does here ahead of the return.
    StartPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    StartPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    StartPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    StartPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them, so nothing is fetched until get() runs.
   */
  public static StartPresenter_Factory create(
      Provider<StartContract.Model> modelProvider,
      Provider<StartContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new StartPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Constructor only; none of the four fields is written.
   */
  public static StartPresenter newInstance(
      StartContract.Model model, StartContract.View rootView) {
    return new StartPresenter(model, rootView);
  }
}
