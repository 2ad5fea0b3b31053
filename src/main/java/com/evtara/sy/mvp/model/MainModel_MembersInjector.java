/*
 * Sets MainModel's gson and application fields directly through its static methods, which
 * MainModel_Factory.get calls right after construction.
 */
package com.evtara.sy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class MainModel_MembersInjector implements MembersInjector<MainModel> {

  public MainModel_MembersInjector() {
  }

  @Override
  public void injectMembers(MainModel instance) {
    // Members are set through the static inject methods by the factory.
  }

  public static void injectGson(MainModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MainModel instance, Application application) {
    instance.application = application;
  }

}
