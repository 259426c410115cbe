package com.example.link.yuejiajia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.example.link.yuejiajia.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Base of the jobs' tests: the backend stand-in in-process, the app pointed at it, and waiting for answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0);
        server.start();
        System.setProperty("yuejiajia.server", server.url());
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps its roots in a static cache; each test's application has new directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServer() {
        System.clearProperty("yuejiajia.server");
        server.stop();
    }

    /** Saves a seeded user's token and status as a login does. */
    protected void loginAs(String mobile) {
        SpUtil.putObject(app, "token", server.issueToken(mobile));
        SpUtil.putInt(app, "status", server.user(mobile).getIntValue("status"));
        SpUtil.putObject(app, "phone", mobile);
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent == null ? new Intent(app, cls) : intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads), at most 5 s. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out; last toast: " + toast(), System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Lets pending requests finish: runs the main looper for a short while. */
    protected void idle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    protected void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks and runs the main looper, so ButterKnife's debounce lets the next click through. */
    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void click(View v) {
        assertTrue("clickable " + v, v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
