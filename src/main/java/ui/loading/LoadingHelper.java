/*
 * Static show and hide hooks for an IView; both bodies are empty.
 */
package ui.loading;

import com.jess.arms.mvp.IView;

public final class LoadingHelper {

    public static void showLoading(IView view) {
    }

    public static void hideLoading(IView view) {
    }



}
