/*
 * Takes the upload listener that failed; its body is empty.
 */
package util.listener;

import com.evtara.sy.util.QiniuCloudUtil;

public final class UploadFailureNotifier {

    public static void notifyFailure(QiniuCloudUtil.PostPicResultListener self) {
    }

}
