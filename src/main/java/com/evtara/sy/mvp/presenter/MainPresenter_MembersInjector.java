/*
 * Writes four dependencies into a MainPresenter's fields, one static setter per field, and
 * MainPresenter_Factory.get() calls each setter right after construction. injectMembers does
 * nothing, so an instance handled only through that method keeps those fields unset.
 */
package com.evtara.sy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  @Override
  public void injectMembers(MainPresenter instance) {
    // Members are injected through the static methods below.
  }

  /**
   * A plain field write with no null check, so a later call replaces the earlier value.
   */
  public static void injectErrorHandler(MainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MainPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MainPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MainPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
