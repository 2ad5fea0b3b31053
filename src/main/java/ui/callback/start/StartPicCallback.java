package ui.callback.start;

import com.evtara.sy.mvp.ui.start.UploadIdentityActivity;
import com.evtara.sy.util.QiniuCloudUtil;

import util.listener.UploadFailureNotifier;

import java.util.List;

public final class StartPicCallback implements QiniuCloudUtil.PostPicResultListener {

    /**
     * The activity is dereferenced directly in onSuccess, so it must be non-null.
     */
    private final UploadIdentityActivity activity;

    public StartPicCallback(UploadIdentityActivity activity) {
        this.activity = activity;
    }

    /**
     * The raw List is handed to onUploadResult unchanged, with no check for empty or null.
     */
    @Override
    public final void onSuccess(List list) {
        activity.onUploadResult(list);
    }

    @Override
    public void onFail() {
        // The activity hears of it too, so its wait dialog closes and its sides can be tapped again.
        UploadFailureNotifier.notifyFailure(this);
        activity.onUploadResult(null);
    }
}
