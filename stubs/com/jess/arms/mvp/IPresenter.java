// Stand-in for MVPArms' IPresenter (library not served).
package com.jess.arms.mvp;

public interface IPresenter {

    /** Called by the base activity / fragment when its screen is destroyed. */
    void onDestroy();
}
