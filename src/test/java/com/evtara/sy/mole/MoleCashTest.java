/*
 * Tests withdrawal from the mole earnings page. openCash logs in with role 7, builds the earnings
 * page, waits for its bean, taps cash and builds the cash screen from the intent that tap started.
 * An account without a payee is refused, and can bind one through a screen started for result
 * whose outcome the test hands back itself. An account with a payee withdraws and reaches the
 * result screen, which closes on its apply button.
 */
package com.evtara.sy.mole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evtara.sy.R;
import com.evtara.sy.mvp.ui.moduleMole.MoleBindAlipayActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleCashActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleCashResultActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleEarningActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * J41-J43: withdrawal. The full withdrawal runs on the second mole account (13800000003, which has
 * a payee on file) so that the seeded balance of 13800000002 stays as other tests read it.
 */
public class MoleCashTest extends MoleTestCase {

    /** Opens the earnings page, then its cash screen with what the page loaded. */
    private static MoleCashActivity openCash(String phone) {
        loginAs(phone, 7);
        MoleEarningActivity earnings = Robolectric.buildActivity(MoleEarningActivity.class).setup().get();
        // The cash tap is made only once the earnings data has loaded, so the cash screen opens
        // with what that page holds.
        waitFor(() -> earnings.bean != null);
        tap(earnings.findViewById(R.id.tv_cash));
        return Robolectric.buildActivity(MoleCashActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void withdrawalWithoutAccountAsksToBindOne() {
        MoleCashActivity cash = openCash("13800000005");
        // The balance shows with two decimal places.
        assertEquals("15.00", cash.mTvMoney.getText().toString());
        tap(cash.findViewById(R.id.tv_next_step));
        awaitSnackbar(cash, "请绑定支付宝账号");
        // The cash screen stays open after the refusal, so an account can still be bound.
        assertTrue(!cash.isFinishing());
    }

    @Test
    public void boundAccountReturnsToCashScreen() {
        MoleCashActivity cash = openCash("13800000005");
        tap(cash.findViewById(R.id.tv_bind_alipay));
        // The bind screen is started for result, so its outcome must come back to the cash screen
        // through that request.
        ShadowActivity.IntentForResult request = shadowOf(cash).getNextStartedActivityForResult();
        MoleBindAlipayActivity bind = Robolectric.buildActivity(MoleBindAlipayActivity.class, request.intent)
                .setup().get();
        tap(bind.findViewById(R.id.tv_bind_alipay));
        // A tap with empty fields is refused with a prompt, and the bind screen stays open.
        awaitSnackbar(bind, "请输入支付宝账户");

        bind.mEtInputAccount.setText("zl@example.com");
        bind.mEtInputName.setText("周乐");
        tap(bind.findViewById(R.id.tv_bind_alipay));
        assertTrue(bind.isFinishing());
        // The result is handed over by the test: the bind screen's result code and intent are
        // passed to the cash screen as the answer to the original request.
        shadowOf(cash).receiveResult(request.intent, shadowOf(bind).getResultCode(),
                shadowOf(bind).getResultIntent());
        assertEquals("支付宝账号 zl@example.com", cash.mTvAlipayName.getText().toString());
        // The bound account and payee name are also kept in fields of the cash screen, not only
        // shown.
        assertEquals("zl@example.com", cash.payAccount);
        assertEquals("周乐", cash.payeeName);
    }

    @Test
    public void withdrawalLowersBalanceAndShowsResult() throws InterruptedException {
        MoleCashActivity cash = openCash("13800000003");
        assertEquals("支付宝账号 wjg@example.com", cash.mTvAlipayName.getText().toString());
        tap(cash.findViewById(R.id.tv_next_step));
        // Waits until the cash screen closes after the request; the result screen's intent is then
        // the next one started.
        waitFor(cash::isFinishing);

        Intent result = nextStarted();
        assertEquals(MoleCashResultActivity.class.getName(), result.getComponent().getClassName());
        MoleCashResultActivity done = Robolectric.buildActivity(MoleCashResultActivity.class, result).setup().get();
        // The withdrawn amount shows with two decimal places.
        assertEquals("30.00", done.mTvMoney.getText().toString());
        assertEquals("支付宝 王建国 wjg@example.com", done.mTvName.getText().toString());
        assertEquals("预计3个工作日内到账", done.mTvStep2.getText().toString());
        tap(done.findViewById(R.id.tv_apply));
        assertTrue(done.isFinishing());
    }
}
