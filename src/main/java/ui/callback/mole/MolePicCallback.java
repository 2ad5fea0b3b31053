/*
 * Passes picture-upload results to MoleActivity. A successful list goes to onImageListLoaded. A
 * failure goes to UploadFailureNotifier alone, without calling the activity.
 */
package ui.callback.mole;

import com.evtara.sy.mvp.ui.moduleMole.MoleActivity;
import com.evtara.sy.util.QiniuCloudUtil;

import util.listener.UploadFailureNotifier;

import java.util.List;

public final class MolePicCallback implements QiniuCloudUtil.PostPicResultListener {

    private final MoleActivity activity;

    public MolePicCallback(MoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(List list) {
        // The list is handed over as received, with no copy or check.
        activity.onImageListLoaded(list);
    }

    @Override
    public void onFail() {
        UploadFailureNotifier.notifyFailure(this);
    }
}
