/*
 * Builds MainModel instances for Dagger. get() constructs one from the repository manager provider
 * and then fills the gson and application fields through MainModel_MembersInjector. The three
 * providers are held from creation and queried anew on every get().
 */
package com.evtara.sy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModel_Factory implements Factory<MainModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public MainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainModel get() {
    // Each call makes a new MainModel. Fields are injected after construction, gson before
    // application, and each provider is asked once.
    MainModel instance = newInstance(repositoryManagerProvider.get());
    MainModel_MembersInjector.injectGson(instance, gsonProvider.get());
    MainModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static MainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MainModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructs without member injection, so gson and application stay null.
   */
  public static MainModel newInstance(IRepositoryManager repositoryManager) {
    return new MainModel(repositoryManager);
  }
}
