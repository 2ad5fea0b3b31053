/*
 * Covers the mole home screen: its profile and totals, the invite and fission tabs, the avatar
 * upload, survival across recreation, and the rows that open other screens. openHome logs in and
 * waits for both the invite count and the upload token, so every test starts from a fully loaded
 * screen. The avatar test drives the picture library's picker through Robolectric's result queue.
 * The recreation test checks that the fragment fields reach the restored pages and not discarded
 * ones.
 */
package com.evtara.sy.mole;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evtara.sy.R;
import com.evtara.sy.mvp.ui.moduleC.SettingActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleAllEarningsActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleAllInfoActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleBusinessDetailActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleEarningActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleInviteActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

/** J36-J38: the mole home. */
public class MoleHomeTest extends MoleTestCase {

    private MoleActivity openHome() {
        loginAs("13800000002", 7);
        MoleActivity a = Robolectric.buildActivity(MoleActivity.class).setup().get();
        // The token is waited for as well as the count because the avatar test uploads with it,
        // and waiting on the count alone could leave it null.
        waitFor(() -> a.mTvInvitePeople.getText().toString().equals("3") && a.uploadToken != null);
        return a;
    }

    @Test
    public void homeShowsProfileTotalsAndTabs() {
        MoleActivity a = openHome();
        assertEquals("林小满", a.mTvName.getText().toString());
        // Only the first three and last four digits of the phone are shown.
        assertEquals("138****0002", a.mTvPhone.getText().toString());
        assertEquals("¥50.5", a.mTvEarning.getText().toString());
        assertEquals("¥30.5", a.mTvCashMoney.getText().toString());
        assertEquals(2, a.inviteFragment.adapter.getItemCount());
        assertEquals(1, a.fissionFragment.adapter.getItemCount());
        View row = row(a.inviteFragment.mRecycler, 0);
        assertEquals("张伟", ((TextView) row.findViewById(R.id.mTvTitle)).getText().toString());
        assertEquals("¥30", ((TextView) row.findViewById(R.id.mTvInvite)).getText().toString());
        // The click listener sits on the row's mRlItem container, so that is the view tapped; the
        // intent carries the invitee id as a string.
        tap(row.findViewById(R.id.mRlItem));
        Intent detail = nextStarted();
        assertEquals(MoleBusinessDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
    }

    @Test
    public void pickedAvatarIsUploadedAndShown() throws Exception {
        MoleActivity a = openHome();
        // Granting first lets the picker open straight away instead of stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // PictureSelector ignores an open within 600 ms of the (fake) clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.mIvAvatar.performClick();
        // The request is taken from the for-result queue so that receiveResult can answer it with
        // its own request code.
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;

        // pictureFor and awaitPicture come from the base class: the file given by the first is
        // expected to end up in the avatar view, which the second checks.
        File picked = pictureFor(a.mIvAvatar);
        LocalMedia media = new LocalMedia();
        // The selection is built the way the picture library returns it: a compressed item whose
        // compress path is the picked file.
        media.setCompressed(true);
        media.setCompressPath(picked.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list));
        // The shown picture is checked only once avatarUploaded reports the upload has finished.
        waitFor(() -> a.avatarUploaded);
        awaitPicture(a.mIvAvatar);
    }

    @Test
    public void homeIsRecreatedWithItsPages() {
        loginAs("13800000002", 7);
        // As the system does after a rotation, with the pages' fragments restored.
        MoleActivity a = Robolectric.buildActivity(MoleActivity.class).setup().recreate().get();
        waitFor(() -> a.mTvInvitePeople.getText().toString().equals("3"));
        // Both adapters must refill after recreation, which proves the activity's fragment fields
        // point at the restored pages.
        waitFor(() -> a.inviteFragment.adapter.getItemCount() == 2 && a.fissionFragment.adapter.getItemCount() == 1);
    }

    /** Taps the view and names the activity that the tap started. */
    private static String open(View view) {
        tap(view);
        // rowsOpenTheirScreens calls this several times in a row, so each call must read the
        // intent its own tap started.
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirScreens() {
        MoleActivity a = openHome();
        assertEquals(SettingActivity.class.getName(), open(a.mIvSetting));
        assertEquals(MoleEarningActivity.class.getName(), open(a.mTvEarning));
        // The all-earnings and team entries are layout containers with no field, so they are found
        // by id.
        assertEquals(MoleAllEarningsActivity.class.getName(), open(a.findViewById(R.id.ll_the_top)));
        assertEquals(MoleInviteActivity.class.getName(), open(a.mTvInvitePeople));
        assertEquals(MoleAllInfoActivity.class.getName(), open(a.findViewById(R.id.ll_team)));
    }
}
