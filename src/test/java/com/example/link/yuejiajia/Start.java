/*
 * Starts the app under Robolectric the way a device would and reports what ends up on screen. The
 * single test starts an in-process StubServer unless the yuejiajia.server property already names a
 * backend. It then follows the launcher intent and every activity that each built activity starts
 * in turn, so the last one built is the screen that is showing. It prints that activity's class
 * and the visible texts found by the recursive texts walk, then tries to draw the decor view into
 * a PNG.
 */
package com.example.link.yuejiajia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.link.yuejiajia.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The start (README): runs the app under Robolectric as Android would — the Application from the manifest,
 * then the launcher activity and whatever it opens — against the backend stand-in, then prints the screen
 * showing with its visible texts and saves target/screen.png where native graphics allow.
 * -Dstart.mobile=13800000000 starts with that seeded user's token saved (as after a login);
 * -Dyuejiajia.server=URL uses a backend already running there instead of an in-process one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        StubServer server = null;
        if (System.getProperty("yuejiajia.server") == null) {  // else the app goes to the server given
            server = new StubServer(0);
            server.start();
            // The address is published as a system property before any activity is built, so the
            // app code started below can see it.
            System.setProperty("yuejiajia.server", server.url());
        }
        Application app = RuntimeEnvironment.getApplication();
        String mobile = System.getProperty("start.mobile");
        // A token is seeded only when the in-process server can issue it; with an external server,
        // start.mobile is ignored.
        if (mobile != null && server != null) SpUtil.putString(app, "token", server.issueToken(mobile));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity top = null;
        // Robolectric records started activities instead of launching them, so each one is fetched
        // here and built. The loop ends when nothing new was started, which leaves top as the last
        // screen.
        for (Intent next = launch; next != null; next = shadowOf(app).getNextStartedActivity()) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            top = Robolectric.buildActivity(cls, next).setup().get();
            // Twenty rounds of a 100 ms sleep plus a main-looper idle give replies from background
            // work about two seconds to post back before the next started activity is checked.
            for (int i = 0; i < 20; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); }
        }
        System.out.println("Showing: " + top.getClass().getName());
        texts(top.getWindow().getDecorView());
        // Drawing can fail without native graphics support, so any Throwable only prints a note
        // instead of failing the run.
        try {
            View root = top.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/screen.png");
        } catch (Throwable e) {
            System.out.println("No picture: " + e);
        }
        // The server is stopped only when this test started it; an external server is left
        // running.
        if (server != null) server.stop();
    }

    /**
     * Depth-first walk. A view that is not VISIBLE returns at once, so its whole subtree is
     * skipped even if its children are visible. Only TextViews with non-empty text are printed.
     */
    private static void texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
        }
    }
}
