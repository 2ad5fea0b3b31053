/*
 * Builds StartModel instances for Dagger. get() constructs one from the repository manager
 * provider and then fills the gson and application fields through StartModel_MembersInjector. The
 * three providers are held from creation and queried anew on every get().
 */
package com.evtara.sy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartModel_Factory implements Factory<StartModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public StartModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StartModel get() {
    // Each call makes a new StartModel. Fields are injected after construction, gson before
    // application, and each provider is asked once.
    StartModel instance = newInstance(repositoryManagerProvider.get());
    StartModel_MembersInjector.injectGson(instance, gsonProvider.get());
    StartModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static StartModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new StartModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructs without member injection, so gson and application stay null.
   */
  public static StartModel newInstance(IRepositoryManager repositoryManager) {
    return new StartModel(repositoryManager);
  }
}
