/*
 * Tests the profile page of MainActivity. openMine switches the pager to its third page and waits
 * until the user's name has loaded, so later lookups on mine find filled views. One test taps each
 * management row and the settings icon in turn and checks which activity each tap starts. The
 * other hands a picked photo back through the picture selector's result, then waits until the
 * profile served on localhost:18080 carries the fragment's new avatar path.
 */
package com.evtara.sy.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evtara.sy.R;
import com.evtara.sy.mvp.ui.moduleC.CzManageActivity;
import com.evtara.sy.mvp.ui.moduleC.FwdManageActivity;
import com.evtara.sy.mvp.ui.moduleC.FwsManageActivity;
import com.evtara.sy.mvp.ui.moduleC.MineFrag;
import com.evtara.sy.mvp.ui.moduleC.SettingActivity;
import com.evtara.sy.mvp.ui.moduleC.TtxManageActivity;
import com.evtara.sy.mvp.ui.moduleC.YsManageActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** J15, J16: the profile page, its management rows, and the avatar change. */
public class MineFragTest extends MainScreenTestCase {

    /**
     * Root view of pager page 2, set by openMine; null before it runs.
     */
    private View mine;

    private void openMine() {
        openMain();
        tap(main.findViewById(R.id.nav_mine));
        mine = page(2);
        // The name arrives asynchronously, so waiting on it puts the profile data in place before
        // any assertion reads the other fields.
        waitFor(() -> "陈立".contentEquals(((TextView) mine.findViewById(R.id.tv_name)).getText()));
    }

    @Test
    public void profileShowsMaskedPhoneAndRowsOpenScreens() {
        openMine();
        assertEquals("138****0001", ((TextView) mine.findViewById(R.id.tv_phone)).getText().toString());
        // rows and screens are parallel arrays: a tap on rows[i] must start screens[i], so both
        // keep the same order and length.
        int[] rows = {R.id.ll_item_fws, R.id.ll_item_cz, R.id.ll_item_fwd, R.id.ll_item_ttx, R.id.ll_item_ys,
                R.id.iv_setting};
        Class<?>[] screens = {FwsManageActivity.class, CzManageActivity.class, FwdManageActivity.class,
                TtxManageActivity.class, YsManageActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(mine.findViewById(rows[i]));
            // Each tap is checked against the next started intent before the following tap, so one
            // row's intent cannot be credited to another.
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void pickedPhotoBecomesTheAvatar() throws Exception {
        openMine();
        MineFrag frag = (MineFrag) main.pagerAdapter.getItem(2);
        // Waits for the fragment's upload token, so the photo is picked only once that token is
        // there.
        waitFor(() -> frag.uploadToken != null);
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the picker ignores an opening within 600 ms of the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(mine.findViewById(R.id.iv_avatar));
        // The gallery intent is kept so the picked result can be delivered as the answer to this
        // exact request.
        Intent gallery = nextStarted();

        // The file is set as the compressed path and the media is flagged compressed, so the
        // result reads as an already compressed picture.
        File photo = pictureFor(mine.findViewById(R.id.iv_avatar));
        LocalMedia media = new LocalMedia();
        media.setCompressed(true);
        media.setCompressPath(photo.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));

        // Ends only when the fragment has recorded an avatar path and the server's profile
        // response contains that same path, which shows the upload reached the server.
        waitFor(() -> frag.avatarPath != null && serverAvatar().contains(frag.avatarPath));
        awaitPicture(mine.findViewById(R.id.iv_avatar));
    }

    /** The profile as the API stand-in now answers it. */
    private static String serverAvatar() {
        // Fetches the current user detail from the local server; any network or read failure
        // becomes an AssertionError, which propagates out of the wait condition instead of
        // yielding a false result.
        Request request = new Request.Builder().url("http://localhost:18080/d1/user/detail").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
