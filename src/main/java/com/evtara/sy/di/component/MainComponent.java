/*
 * Declares the injection entry points for the home, counts, mine, management and Mole screens, and
 * the nested Builder that produces the component. A caller chains setView and setAppComponent on
 * the Builder, calls build, and then calls the inject overload that matches its own screen class.
 * StartComponent repeats this pattern for the start screens.
 */
package com.evtara.sy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.evtara.sy.mvp.contract.MainContract;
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

/**
 * One inject overload per screen that shares the MainContract.View. Java picks the overload from
 * the argument's declared type, so pass the concrete screen class rather than a supertype.
 */
public interface MainComponent {
    /**
     * The moduleC management screens come in list and detail pairs, and each one has its own
     * overload. A new screen class needs its own inject line here before it can be passed in.
     */
    void inject(CzManageDetailActivity activity);

    void inject(CzManageActivity activity);

    void inject(FwsManageDetailActivity activity);

    void inject(FwsManageActivity activity);

    void inject(YsManageDetailActivity activity);

    void inject(YsManageActivity activity);

    void inject(TtxManageDetailActivity activity);

    void inject(TtxManageActivity activity);

    /**
     * The parameter names differ from the other overloads (fwdManage, fwdManageDetail), but only
     * the parameter type decides which overload is called.
     */
    void inject(FwdManageActivity fwdManage);

    void inject(FwdManageDetailActivity fwdManageDetail);

    void inject(ScanSucActivity activity);

    /**
     * The view and the AppComponent are supplied here before build(). setView takes a
     * MainContract.View, so only screens implementing that interface can be passed.
     */
    interface Builder {

        /**
         * Returns the Builder itself so the calls can be chained, as in
         * setView(v).setAppComponent(c).build().
         */
        Builder setView(MainContract.View view);

        Builder setAppComponent(AppComponent appComponent);

        /**
         * Ends the chain. Unlike the two setters, it returns the finished MainComponent instead of
         * the Builder.
         */
        MainComponent build();
    }

    /**
     * Fragment overloads sit beside the activity ones, so a fragment calls inject with its own
     * concrete class, not its host activity.
     */
    void inject(MineFrag mineFrag);

    void inject(HomeFrag homeFrag);

    void inject(CountsFrag countsFrag);

    void inject(MainActivity activity);

    /**
     * The Mole screens start here, mixing activities and fragments. Each takes its concrete class,
     * just like the overloads above.
     */
    void inject(MoleFissionFragment fissionFragment);

    void inject(MoleActivity activity);

    void inject(MoleInviteActivity activity);

    void inject(MoleOrderDetailActivity activity);

    void inject(MoleBusinessDetailActivity activity);

    void inject(MoleFissionDetailActivity activity);

    void inject(MoleCashActivity activity);

    void inject(MoleBusinessFragment fragment);

    void inject(MoleAllEarningsFragment fragment);

    void inject(MoleEarningActivity moleEarningActivity);
}
