/*
 * Hands one shared MainPresenter to the main screens' activities and fragments. The Builder
 * collects an AppComponent and a MainContract.View, and build constructs the component, whose
 * initialize turns each AppComponent accessor into a Provider and chains them into the model and
 * presenter factories. The model and presenter providers are wrapped in DoubleCheck, so within one
 * component the first get() creates the object and later calls return that same object. Each
 * inject overload forwards to an injectMembers overload, which takes the presenter from the cached
 * provider and passes it to the target through the activity or fragment members injector.
 */
package com.evtara.sy.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.evtara.sy.mvp.contract.MainContract;
import com.evtara.sy.mvp.model.MainModel;
import com.evtara.sy.mvp.model.MainModel_Factory;
import com.evtara.sy.mvp.presenter.MainPresenter;
import com.evtara.sy.mvp.presenter.MainPresenter_Factory;
import com.evtara.sy.mvp.ui.MainActivity;
import com.evtara.sy.mvp.ui.moduleA.HomeFrag;
import com.evtara.sy.mvp.ui.moduleA.ScanSucActivity;
import com.evtara.sy.mvp.ui.moduleB.CountsFrag;
import com.evtara.sy.mvp.ui.moduleC.CzManageActivity;
import com.evtara.sy.mvp.ui.moduleC.CzManageDetailActivity;
import com.evtara.sy.mvp.ui.moduleC.FwdManageActivity;
import com.evtara.sy.mvp.ui.moduleC.FwdManageDetailActivity;
import com.evtara.sy.mvp.ui.moduleC.FwsManageActivity;
import com.evtara.sy.mvp.ui.moduleC.FwsManageDetailActivity;
import com.evtara.sy.mvp.ui.moduleC.MineFrag;
import com.evtara.sy.mvp.ui.moduleC.TtxManageActivity;
import com.evtara.sy.mvp.ui.moduleC.TtxManageDetailActivity;
import com.evtara.sy.mvp.ui.moduleC.YsManageActivity;
import com.evtara.sy.mvp.ui.moduleC.YsManageDetailActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleAllEarningsFragment;
import com.evtara.sy.mvp.ui.moduleMole.MoleBusinessDetailActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleBusinessFragment;
import com.evtara.sy.mvp.ui.moduleMole.MoleCashActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleEarningActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleFissionDetailActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleFissionFragment;
import com.evtara.sy.mvp.ui.moduleMole.MoleInviteActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleOrderDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMainComponent implements MainComponent {
  // Each of these adapter providers calls into the AppComponent on every get(); only the model and
  // presenter providers below cache their result.
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  // Cached through DoubleCheck, so one component never builds more than one MainModel, however
  // often the presenter factory asks for it.
  public Provider<MainModel> mainModelProvider;

  // Returns the exact view object given to the Builder, never a new one, for every presenter this
  // component creates.
  public Provider<MainContract.View> mainViewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  // Cached, so every injectMembers call in one component receives the same MainPresenter, and all
  // screens injected by that component share its state.
  public Provider<MainPresenter> mainPresenterProvider;

  // Private; only Builder.build calls it, after both inputs have passed their checks.
  private DaggerMainComponent(AppComponent appComponentParam, MainContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  // setView and setAppComponent must both be called, in any order, before build.
  public static MainComponent.Builder builder() {
    return new Builder();
  }

  // Order matters: the three AppComponent adapters must be assigned before
  // MainModel_Factory.create reads them, and the model, view and other adapters before the
  // presenter factory; moving an assignment later would pass a still-null field.
  public final void initialize(final AppComponent appComponentParam, final MainContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // Example: the first mainModelProvider.get() runs the factory once; a second get() returns
    // that cached MainModel instead of building another.
    this.mainModelProvider = DoubleCheck.provider(MainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.mainViewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // The raw (Provider) cast drops the generic argument of mainModelProvider for this call, which
    // the class-level unchecked/rawtypes suppression covers; the argument order must match the
    // factory's parameters.
    this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create((Provider) mainModelProvider, mainViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  // Every inject override only delegates to the matching injectMembers overload; the returned
  // instance is ignored because the target is changed in place.
  @Override
  public void inject(CountsFrag countsFrag) {
    injectMembers(countsFrag);
  }

  @Override
  public void inject(MineFrag mineFrag) {
    injectMembers(mineFrag);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMembers(mainActivity);
  }

  @Override
  public void inject(ScanSucActivity scanSucActivity) {
    injectMembers(scanSucActivity);
  }

  @Override
  public void inject(FwsManageActivity fwsManageActivity) {
    injectMembers(fwsManageActivity);
  }

  @Override
  public void inject(FwsManageDetailActivity fwsManageDetailActivity) {
    injectMembers(fwsManageDetailActivity);
  }

  @Override
  public void inject(CzManageActivity czManageActivity) {
    injectMembers(czManageActivity);
  }

  @Override
  public void inject(CzManageDetailActivity czManageDetailActivity) {
    injectMembers(czManageDetailActivity);
  }

  @Override
  public void inject(FwdManageActivity fwdManageActivity) {
    injectMembers(fwdManageActivity);
  }

  @Override
  public void inject(FwdManageDetailActivity fwdManageDetailActivity) {
    injectMembers(fwdManageDetailActivity);
  }

  @Override
  public void inject(TtxManageActivity ttxManageActivity) {
    injectMembers(ttxManageActivity);
  }

  @Override
  public void inject(TtxManageDetailActivity ttxManageDetailActivity) {
    injectMembers(ttxManageDetailActivity);
  }

  @Override
  public void inject(YsManageActivity ysManageActivity) {
    injectMembers(ysManageActivity);
  }

  @Override
  public void inject(YsManageDetailActivity ysManageDetailActivity) {
    injectMembers(ysManageDetailActivity);
  }

  // HomeFrag is a fragment, so its injectMembers overload uses the fragment injector rather than
  // the activity one.
  @Override
  public void inject(HomeFrag homeFrag) {
    injectMembers(homeFrag);
  }

  @Override
  public void inject(MoleActivity moleActivity) {
    injectMembers(moleActivity);
  }

  @Override
  public void inject(MoleInviteActivity moleInviteActivity) {
    injectMembers(moleInviteActivity);
  }

  @Override
  public void inject(MoleBusinessFragment moleBusinessFragment) {
    injectMembers(moleBusinessFragment);
  }

  @Override
  public void inject(MoleFissionFragment moleFissionFragment) {
    injectMembers(moleFissionFragment);
  }

  @Override
  public void inject(MoleBusinessDetailActivity moleBusinessDetailActivity) {
    injectMembers(moleBusinessDetailActivity);
  }

  @Override
  public void inject(MoleFissionDetailActivity moleFissionDetailActivity) {
    injectMembers(moleFissionDetailActivity);
  }

  @Override
  public void inject(MoleEarningActivity moleEarningActivity) {
    injectMembers(moleEarningActivity);
  }

  @Override
  public void inject(MoleAllEarningsFragment moleAllEarningsFragment) {
    injectMembers(moleAllEarningsFragment);
  }

  @Override
  public void inject(MoleOrderDetailActivity moleOrderDetailActivity) {
    injectMembers(moleOrderDetailActivity);
  }

  @Override
  public void inject(MoleCashActivity moleCashActivity) {
    injectMembers(moleCashActivity);
  }

  // Fragment overloads go through BaseFragment_MembersInjector and activity overloads through
  // BaseActivity_MembersInjector; each returns the same instance it was given.
  public final CountsFrag injectMembers(CountsFrag instance) {
    // The first get() in a component creates the MainPresenter, and with it the MainModel, on the
    // calling thread; later calls reuse it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final MineFrag injectMembers(MineFrag instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  // Example: injecting HomeFrag and then MainActivity from one component gives both the identical
  // presenter object, since the provider is cached.
  public final MainActivity injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final ScanSucActivity injectMembers(ScanSucActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final FwsManageActivity injectMembers(FwsManageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final FwsManageDetailActivity injectMembers(FwsManageDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final CzManageActivity injectMembers(CzManageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final CzManageDetailActivity injectMembers(CzManageDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final FwdManageActivity injectMembers(FwdManageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final FwdManageDetailActivity injectMembers(FwdManageDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final TtxManageActivity injectMembers(TtxManageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final TtxManageDetailActivity injectMembers(TtxManageDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final YsManageActivity injectMembers(YsManageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final YsManageDetailActivity injectMembers(YsManageDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final HomeFrag injectMembers(HomeFrag instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final MoleActivity injectMembers(MoleActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final MoleInviteActivity injectMembers(MoleInviteActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  // As with the other fragments, the presenter is passed through the fragment injector.
  public final MoleBusinessFragment injectMembers(MoleBusinessFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final MoleFissionFragment injectMembers(MoleFissionFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final MoleBusinessDetailActivity injectMembers(MoleBusinessDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final MoleFissionDetailActivity injectMembers(MoleFissionDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final MoleEarningActivity injectMembers(MoleEarningActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final MoleAllEarningsFragment injectMembers(MoleAllEarningsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public final MoleOrderDetailActivity injectMembers(MoleOrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  // A new screen needs both an inject override declared by MainComponent and an injectMembers
  // overload that picks the activity or fragment injector.
  public final MoleCashActivity injectMembers(MoleCashActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  // Calling a setter again replaces the earlier value; each build() makes a new component with its
  // own caches, so presenters are shared only within one built component.
  public static final class Builder implements MainComponent.Builder {
    public AppComponent appComponent;

    public MainContract.View view;

    private Builder() {
    }

    @Override
    public Builder setView(MainContract.View view) {
      // A null view is rejected here with a NullPointerException, before build is reached.
      Preconditions.checkNotNull(view);
      this.view = view;
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent component) {
      // A null component likewise fails immediately rather than at build time.
      Preconditions.checkNotNull(component);
      this.appComponent = component;
      return this;
    }

    @Override
    public MainComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the type when setView or
      // setAppComponent was never called.
      Preconditions.checkBuilderRequirement(view, MainContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The constructor takes the AppComponent first and the view second, matching initialize.
      return new DaggerMainComponent(appComponent, view);
    }
  }

  // Each adapter calls its AppComponent accessor on every get() with no caching, and throws a
  // NullPointerException with this message if the accessor returns null.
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

  // Read only by the MainModel factory.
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

  // Read by both the model and the presenter factories.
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

  // Read only by the presenter factory, as are the image loader and app manager adapters below.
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
