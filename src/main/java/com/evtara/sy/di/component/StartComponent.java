package com.evtara.sy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.evtara.sy.mvp.contract.StartContract;
import com.evtara.sy.mvp.ui.moduleC.SettingActivity;
import com.evtara.sy.mvp.ui.start.LoginCodeActivity;
import com.evtara.sy.mvp.ui.start.LoginInfoActivity;
import com.evtara.sy.mvp.ui.start.LoginRoleActivity;
import com.evtara.sy.mvp.ui.start.SubmitStatusActivity;
import com.evtara.sy.mvp.ui.start.UploadIdentityActivity;

/**
 * Covers the login, identity-upload and audit screens plus SettingActivity. All of them are built
 * against a StartContract.View rather than the MainContract.View.
 */
public interface StartComponent {
    void inject(LoginCodeActivity activity);

    void inject(LoginInfoActivity activity);

    void inject(LoginRoleActivity activity);

    void inject(UploadIdentityActivity activity);

    void inject(SubmitStatusActivity activity);

    void inject(SettingActivity activity);

    /**
     * Same builder shape as MainComponent's, but setView only accepts a StartContract.View.
     */
    interface Builder {

        Builder setView(StartContract.View view);

        Builder setAppComponent(AppComponent appComponent);

        StartComponent build();
    }
}
