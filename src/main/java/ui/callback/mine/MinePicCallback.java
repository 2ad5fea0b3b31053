/*
 * Passes picture-upload results to MineFrag. On success it hands the list to updateAvatarPath. On
 * failure it passes itself to UploadFailureNotifier and does not call the fragment.
 */
package ui.callback.mine;

import com.evtara.sy.mvp.ui.moduleC.MineFrag;
import com.evtara.sy.util.QiniuCloudUtil;

import util.listener.UploadFailureNotifier;

import java.util.List;

public final class MinePicCallback implements QiniuCloudUtil.PostPicResultListener {

    private final MineFrag fragment;

    public MinePicCallback(MineFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(List list) {
        // The raw list is passed on unchanged.
        fragment.updateAvatarPath(list);
    }

    @Override
    public void onFail() {
        UploadFailureNotifier.notifyFailure(this);
    }
}
