// Stand-in for MVPArms' IModel (library not served).
package com.jess.arms.mvp;

public interface IModel {

    /** Called by the presenter when it is destroyed. */
    void onDestroy();
}
