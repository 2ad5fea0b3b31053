/*
 * Holds two upload checks. The first grants camera and storage permissions and drives
 * UploadIdentityActivity. It answers each gallery request with a prepared photo and waits on
 * imagePaths until both sides have uploaded before posting. The second calls
 * QiniuCloudUtil.uploadPics directly with five files whose contents differ and checks that five
 * distinct results come back.
 */
package com.evtara.sy.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.evtara.sy.mvp.ui.start.UploadIdentityActivity;
import com.evtara.sy.util.QiniuCloudUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** J09: both sides of the ID card are picked, uploaded to the Qiniu stand-in and handed back. */
public class UploadIdentityActivityTest extends StartTestCase {

    /**
     * pickPhoto needs the activity to read the gallery request it started and to feed the result
     * back. The test that calls it sets this field first.
     */
    private UploadIdentityActivity activity;

    /** Taps the side, and answers the gallery that opens with a compressed photo file. */
    private void pickPhoto(View side) throws Exception {
        File photo = pictureFor(side);
        // PictureSelector ignores a call within 600 ms of its last one, timed on the clock since
        // boot; here that clock restarts near 0 with each test, so the last call is forgotten.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Long.MIN_VALUE / 2 is about -4.6e18. With the clock near 0, the time since then is about
        // 4.6e18, far beyond 600 ms yet still below Long.MAX_VALUE. Long.MIN_VALUE itself would
        // overflow that subtraction.
        last.setLong(null, Long.MIN_VALUE / 2);
        tap(side);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery is expected under request code 1, and receiveResult answers that same
        // intent.
        assertEquals(1, gallery.requestCode);
        LocalMedia media = LocalMedia.create();
        media.setCompressed(true);
        // The photo file is given as the compressed path, and setCompressed marks the media as
        // compressed.
        media.setCompressPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // PictureSelector.putIntentResult packs the one-item list into the result intent the
        // activity reads.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    @Test
    public void bothSidesAreUploadedAndHandedBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(UploadIdentityActivity.class).setup().get();
        // Picking waits until the activity holds an upload token.
        waitFor(() -> activity.uploadToken != null);

        pickPhoto(activity.mIvIdentificationFront);
        // A tap on the back while the front is still uploading picks nothing.
        tap(activity.mIvIdentificationBack);
        waitFor(() -> activity.imagePaths[0] != null);
        // The back is still null after the front has landed, which shows the earlier tap on it
        // started no upload.
        assertNull(activity.imagePaths[1]);
        pickPhoto(activity.mIvIdentificationBack);
        waitFor(() -> activity.imagePaths[1] != null);
        String front = activity.imagePaths[0];
        String back = activity.imagePaths[1];
        tap(activity.mTvPost);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result is a Gson array of the two uploaded paths in front, back order.
        assertEquals(new Gson().toJson(new String[]{front, back}),
                shadowOf(activity).getResultIntent().getStringExtra("identity"));
    }

    @Test
    public void picturesUploadedTogetherKeepTheirOwnKeys() throws Exception {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            File picture = File.createTempFile("picked", ".jpg");
            picture.deleteOnExit();
            // The single byte i, from 0 to 4, gives every file different contents.
            Files.write(picture.toPath(), new byte[]{(byte) i});
            paths.add(picture.getPath());
        }
        List<String> urls = new ArrayList<>();
        QiniuCloudUtil.getInstance().uploadPics(paths, "upload-token", new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onSuccess(List<String> done) {
                urls.addAll(done);
            }

            @Override
            public void onFail() {
            }
        });
        waitFor(() -> urls.size() == 5);
        // Five distinct values in the set mean no two of the concurrent uploads got the same
        // result.
        assertEquals(5, new HashSet<>(urls).size());
    }
}
