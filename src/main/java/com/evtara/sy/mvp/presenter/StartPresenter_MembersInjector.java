/*
 * Writes four dependencies into a StartPresenter's public fields, one static setter per field, and
 * StartPresenter_Factory.get() calls each setter after construction. injectMembers does nothing,
 * so an instance handled only through that method keeps those fields unset.
 */
package com.evtara.sy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StartPresenter_MembersInjector implements MembersInjector<StartPresenter> {
  @Override
  public void injectMembers(StartPresenter instance) {
    // Members are injected through the static methods below.
  }

  /**
   * A plain field write with no null check, so a later call replaces the earlier handler.
   */
  public static void injectErrorHandler(StartPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(StartPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(StartPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(StartPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
