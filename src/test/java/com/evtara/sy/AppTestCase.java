/*
 * Gives every test one HTTP API server, started once per JVM, and resets static app state before
 * each test. After each test it drains the main looper, Glide and the RxJava threads so that
 * nothing spills into the next test. Subclasses drive the app through helpers: loginAs and
 * verifyPhone call the server over HTTP, tap and pick act on views, and waitFor, row and
 * scrollToEnd advance the main looper until asynchronous results show.
 */
package com.evtara.sy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtara.sy.constant.AppConstants;
import com.evtara.sy.mvp.ui.WebViewActivity;
import com.evtara.sy.util.AntiShake.AntiShake;
import com.evtara.sy.util.AntiShake.LimitQueue;
import com.evtara.sy.util.SpManager;
import com.luck.picture.lib.utils.DoubleUtils;

import butterknife.internal.DebouncingOnClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import apiserver.ApiServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Base of the app's tests: a fresh SharedPreferences singleton for each test, and the API
 * stand-in running on the port that the manifest's api_base_url names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Null until the first test's setup starts it, and then shared by every later test in the JVM;
     * it is never stopped.
     */
    protected static ApiServer server;

    @Before
    public void resetApp() throws Exception {
        // Static state outlives a test in this JVM while the clock and the app start anew.
        SpManager.instance = null;
        forgetClicks();
        // Zeroed so that a click time stored by an earlier test does not carry into this one. The
        // field is found by name, so if it is missing, setup throws and the test fails.
        Field lastOpening = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpening.setAccessible(true);
        lastOpening.setLong(null, 0L);
        // The lock keeps two setups from both seeing null and both starting a server on port
        // 18080.
        synchronized (AppTestCase.class) {
            if (server == null) {
                server = ApiServer.start(18080);
            }
        }
    }

    /**
     * Ends the test only once the work that it left on other threads is done or dropped. That work
     * posts to the main looper when it ends; Robolectric clears the looper after a test, so a post
     * that came later ran while the next test was set up, before its application existed. Glide's
     * loads are ended (its engine also holds this test's application); the requests and timers on
     * RxJava's threads run to their end, and what they post runs here.
     */
    @After
    public void endBackgroundWork() throws InterruptedException {
        // A 10-second budget. If the assertion fails, it fails the test that left the work
        // running, not the next one.
        long end = System.currentTimeMillis() + 10000;
        do {
            assertTrue("background work still running", System.currentTimeMillis() < end);
            // The looper runs before Glide is torn down, so callbacks already posted run against
            // this test's application.
            shadowOf(Looper.getMainLooper()).idle();
            Glide.tearDown();
            // A task handed to a pool thread shows only once that thread wakes.
            Thread.sleep(20);
        } while (!rxThreadsAtRest() || !shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Whether RxJava's io and computation threads all wait in their pools, no task running or timed. */
    private static boolean rxThreadsAtRest() {
        // WAITING rather than TIMED_WAITING means no delayed task is queued, and a getTask frame
        // means the thread is idle in its executor. With no such threads at all, allMatch on the
        // empty stream returns true.
        return Thread.getAllStackTraces().entrySet().stream()
                .filter(t -> t.getKey().getName().startsWith("RxCachedThreadScheduler")
                        || t.getKey().getName().startsWith("RxComputationThreadPool"))
                .allMatch(t -> t.getKey().getState() == Thread.State.WAITING
                        && Arrays.stream(t.getValue()).anyMatch(f -> f.getMethodName().equals("getTask")));
    }

    /**
     * Forgets the taps seen so far: AntiShake drops a tap on the same id within 500 ms of real
     * time, and ButterKnife re-enables clicks by a post that is lost if a test ends before it runs.
     */
    private static void forgetClicks() {
        // A new queue of 20 forgets the ids seen so far, so a repeated tap on the same view
        // counts.
        AntiShake.recentClicks = new LimitQueue<>(20);
        try {
            // The static flag is set back through reflection. If the field cannot be found, the
            // AssertionError fails the test.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view as a user does, seconds after any earlier tap, and runs what it posted. */
    protected static void tap(View view) {
        // Clearing first means two taps in a row on the same view both reach its listener.
        forgetClicks();
        view.performClick();
        // Runs what the click posted, such as a page switch, before the test looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs the phone in on the API stand-in as the log-in screens do (SMS code, dispatcher,
     * login with the given role type) and stores what LoginCodeActivity.showLogin stores.
     */
    protected static void loginAs(String phone, int type) {
        verifyPhone(phone);
        // The type is sent as a JSON string. The reply's data object must hold token, userId, name
        // and mobile, or the reads below throw.
        JsonObject user = post("/d1/user/login", "{\"mobile\":\"" + phone + "\",\"type\":\"" + type + "\"}")
                .getAsJsonObject("data");
        SpManager sp = SpManager.getInstance(RuntimeEnvironment.getApplication());
        sp.putValue(AppConstants.isLoginKey, true);
        sp.putValue("none", user.get("token").getAsString());
        sp.putValue("USER_UID", user.get("userId").getAsInt());
        sp.putValue("USER_NAME", user.get("name").getAsString());
        sp.putValue("USER_MOBILE", user.get("mobile").getAsString());
        // True only for type 7; WelcomeActivityTest shows that this flag together with isLoginKey
        // routes the splash to MoleActivity.
        sp.putValue(AppConstants.isMoleKey, type == 7);
    }

    /** Verifies the phone on the API stand-in with the SMS code, as the code screen does. */
    protected static void verifyPhone(String phone) {
        post("/d1/user/verification", "{\"mobile\":\"" + phone + "\"}");
        // The code is read from the server after the verification request, so the two posts must
        // run in this order.
        post("/d1/user/dispatcher", "{\"mobile\":\"" + phone + "\",\"code\":\"" + server.lastCode(phone) + "\"}");
    }

    /** Posts JSON to the API stand-in and returns the answer's envelope. */
    protected static JsonObject post(String path, String json) {
        // The port must match the one resetApp starts the server on.
        Request request = new Request.Builder().url("http://localhost:18080" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // A new client for each call. The response is closed by try-with-resources, and a network
        // failure becomes an AssertionError that fails the test.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // The same 10-second budget as endBackgroundWork. Each round runs the looper and then
        // sleeps 20 ms so that other threads can deliver.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more run, so whatever the change that met the condition posted has also run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the web page that the app started with the intent, lets it finish loading, and
     * returns its title and the address it loaded before the appended token.
     */
    protected static String openedPage(Intent intent) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Robolectric records the URL instead of loading it, so onPageFinished is called by hand
        // to run the page's finishing code.
        String url = shadowOf(page.mWebView).getLastLoadedUrl();
        shadowOf(page.mWebView).getWebViewClient().onPageFinished(page.mWebView, url);
        // The URL must contain ?token=, or substring(0, -1) throws. For a?token=t the result is
        // the title, a space and a.
        return page.mToolbarTitle.getText() + " " + url.substring(0, url.indexOf("?token="));
    }

    /** The list items that the JSON array describes, read as the API's answers are. */
    protected static <T> List<T> items(String json, Class<T> type) {
        // TypeToken builds List<T> at run time, so Gson creates elements of the given class rather
        // than maps.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    /** The laid-out view of the list's row at the position. */
    protected static View row(RecyclerView list, int position) {
        // The holder exists only after layout. 100 ms of looper time lets the layout happen;
        // without it, findViewHolderForAdapterPosition returns null and this line throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int viewId) {
        return ((TextView) view.findViewById(viewId)).getText().toString();
    }

    /** Scrolls the list to its last row and lets it come to rest there. */
    protected static void scrollToEnd(RecyclerView list) {
        // Three seconds of looper time let the smooth scroll settle to idle, which is when
        // XRecyclerView decides on onLoadMore.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** In the picker dialog that is showing, taps the given row of each column and confirms. */
    protected static void pick(int... picks) {
        // Columns are matched to picks in view order: pick(1, 0) taps row 1 of the first ListView
        // and row 0 of the second.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<ListView> columns = new ArrayList<>();
        collect(root, ListView.class, columns);
        for (int i = 0; i < picks.length; i++) {
            columns.get(i).performItemClick(null, picks[i], picks[i]);
        }
        List<TextView> texts = new ArrayList<>();
        collect(root, TextView.class, texts);
        // The confirm button is found by its label, and every TextView whose text is 确定 is
        // clicked.
        for (TextView t : texts) {
            if ("确定".contentEquals(t.getText())) {
                t.performClick();
            }
        }
    }

    /** The views of the type in the tree below the view, in view order. */
    protected static <V extends View> void collect(View view, Class<V> type, List<V> out) {
        // Depth-first, with the parent before its children, so the list follows the order of the
        // views in the tree.
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** A picked JPEG picture of the view's size, which Glide therefore shows as it is. */
    protected static File pictureFor(View view) throws IOException {
        // Deleted when the JVM exits. The view must already be laid out, because a zero width or
        // height makes BufferedImage throw.
        File picture = File.createTempFile("picked", ".jpg");
        picture.deleteOnExit();
        ImageIO.write(new BufferedImage(view.getWidth(), view.getHeight(), BufferedImage.TYPE_INT_RGB), "jpg", picture);
        return picture;
    }

    /** Waits until the view draws a bitmap of its own size: Glide's load of a picture, not the placeholder. */
    protected static void awaitPicture(ImageView view) {
        // Compares the bitmap's size with the view's, so the view must keep its laid-out size
        // while the test waits.
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == view.getWidth()
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight() == view.getHeight());
    }

    /** The next activity that the app started, or null. */
    protected static Intent nextStarted() {
        // Each call removes the intent it returns from Robolectric's record, so two calls see two
        // different starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
