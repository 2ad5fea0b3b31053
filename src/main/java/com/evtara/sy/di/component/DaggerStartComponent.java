/*
 * Hands one shared StartPresenter to the start and login screens and to SettingActivity. The
 * Builder collects an AppComponent and a StartContract.View; build constructs the component, and
 * initialize adapts the AppComponent accessors into Providers that feed the model and presenter
 * factories. StartModel and StartPresenter are cached through DoubleCheck, so each built component
 * creates at most one of each. Each inject overload forwards to injectMembers, which passes the
 * cached presenter to the activity through the activity members injector; this component handles
 * activities only.
 */
package com.evtara.sy.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.evtara.sy.mvp.contract.StartContract;
import com.evtara.sy.mvp.model.StartModel;
import com.evtara.sy.mvp.model.StartModel_Factory;
import com.evtara.sy.mvp.presenter.StartPresenter;
import com.evtara.sy.mvp.presenter.StartPresenter_Factory;
import com.evtara.sy.mvp.ui.moduleC.SettingActivity;
import com.evtara.sy.mvp.ui.start.LoginCodeActivity;
import com.evtara.sy.mvp.ui.start.LoginInfoActivity;
import com.evtara.sy.mvp.ui.start.LoginRoleActivity;
import com.evtara.sy.mvp.ui.start.SubmitStatusActivity;
import com.evtara.sy.mvp.ui.start.UploadIdentityActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerStartComponent implements StartComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<StartModel> startModelProvider;

  public Provider<StartContract.View> startViewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  // Cached, so every activity injected by one component shares the same StartPresenter and its
  // state.
  public Provider<StartPresenter> startPresenterProvider;

  // Private; reached only through Builder.build once both inputs are present.
  private DaggerStartComponent(AppComponent appComponentParam, StartContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static StartComponent.Builder builder() {
    return new Builder();
  }

  // The adapters, model provider and view provider must be assigned before the presenter factory
  // reads them; reordering would pass still-null fields into the factories.
  public final void initialize(final AppComponent appComponentParam, final StartContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // Example: a first get() builds the StartModel; any later get() from this component returns
    // the same object.
    this.startModelProvider = DoubleCheck.provider(StartModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.startViewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // The raw (Provider) cast drops the generic argument of startModelProvider for this call; the
    // argument order must match the factory's parameters.
    this.startPresenterProvider = DoubleCheck.provider(StartPresenter_Factory.create((Provider) startModelProvider, startViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  // Each inject override only delegates to its injectMembers overload and discards the returned
  // instance.
  @Override
  public void inject(LoginCodeActivity loginCodeActivity) {
    injectMembers(loginCodeActivity);
  }

  @Override
  public void inject(UploadIdentityActivity uploadIdentityActivity) {
    injectMembers(uploadIdentityActivity);
  }

  @Override
  public void inject(LoginInfoActivity loginInfoActivity) {
    injectMembers(loginInfoActivity);
  }

  @Override
  public void inject(LoginRoleActivity loginRoleActivity) {
    injectMembers(loginRoleActivity);
  }

  @Override
  public void inject(SubmitStatusActivity submitStatusActivity) {
    injectMembers(submitStatusActivity);
  }

  // SettingActivity gets the StartPresenter here, not the main component's presenter.
  @Override
  public void inject(SettingActivity settingActivity) {
    injectMembers(settingActivity);
  }

  // The first get() creates StartPresenter and StartModel on the calling thread; later overloads
  // reuse them.
  public final LoginCodeActivity injectMembers(LoginCodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, startPresenterProvider.get());
    return instance;
  }

  public final UploadIdentityActivity injectMembers(UploadIdentityActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, startPresenterProvider.get());
    return instance;
  }

  public final LoginInfoActivity injectMembers(LoginInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, startPresenterProvider.get());
    return instance;
  }

  public final LoginRoleActivity injectMembers(LoginRoleActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, startPresenterProvider.get());
    return instance;
  }

  public final SubmitStatusActivity injectMembers(SubmitStatusActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, startPresenterProvider.get());
    return instance;
  }

  // Every overload here uses the activity injector, since this component injects no fragments.
  public final SettingActivity injectMembers(SettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, startPresenterProvider.get());
    return instance;
  }

  // Setters may be called in any order and repeated; each build() yields a fresh component with
  // separate caches.
  public static final class Builder implements StartComponent.Builder {
    public AppComponent appComponent;

    public StartContract.View view;

    private Builder() {
    }

    @Override
    public Builder setView(StartContract.View view) {
      // Null is rejected immediately with a NullPointerException.
      Preconditions.checkNotNull(view);
      this.view = view;
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent component) {
      Preconditions.checkNotNull(component);
      this.appComponent = component;
      return this;
    }

    @Override
    public StartComponent build() {
      // Throws an IllegalStateException if either setter was never called.
      Preconditions.checkBuilderRequirement(view, StartContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerStartComponent(appComponent, view);
    }
  }

  // Each adapter calls its AppComponent accessor on every get() and fails with a
  // NullPointerException carrying this message when the accessor returns null.
  public static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Read only by the StartModel factory.
  public static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Read by both the model and presenter factories.
  public static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Read only by the presenter factory, as are the two adapters below.
  public static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
