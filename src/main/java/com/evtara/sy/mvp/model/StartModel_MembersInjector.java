/*
 * Sets StartModel's gson and application fields directly through its static methods, which
 * StartModel_Factory.get calls right after construction.
 */
package com.evtara.sy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class StartModel_MembersInjector implements MembersInjector<StartModel> {

  public StartModel_MembersInjector() {
  }

  @Override
  public void injectMembers(StartModel instance) {
    // Members are set through the static inject methods by the factory.
  }

  public static void injectGson(StartModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(StartModel instance, Application application) {
    instance.application = application;
  }

}
