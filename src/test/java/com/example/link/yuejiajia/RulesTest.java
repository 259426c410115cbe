/*
 * Each test logs in or plants a token, starts a screen against the in-process server or a
 * replacement, and checks an app-wide reaction. The neighbour tab opens only once the stored
 * status becomes verified. A rejected token clears the stored token and starts login. A stopped
 * server or a missing network shows an error toast, and a 500 shows its status line after a single
 * post. A second back press finishes MainActivity.
 */
package com.example.link.yuejiajia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.example.link.yuejiajia.home.activity.ExpressListActivity;
import com.example.link.yuejiajia.home.activity.MainActivity;
import com.example.link.yuejiajia.login.activity.LoginActivity;
import com.example.link.yuejiajia.util.SpUtil;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

/** The rules every job rests on: the verification gate of the neighbour tab, a lost login, a lost network, exit. */
public class RulesTest extends AppTest {
    @Test
    public void neighbourTabOpensOnlyForAVerifiedUser() {
        loginAs("13900000000");  // status 0
        MainActivity main = start(MainActivity.class, null);
        ViewGroup tabs = main.findViewById(R.id.main_tab_layout);
        ViewPager pages = main.findViewById(R.id.main_tab_container);
        // Tab 2 is the neighbour tab; with status 0 the page stays at 0 and a dialog shows
        // instead.
        click(tabs.getChildAt(2));
        assertEquals(0, pages.getCurrentItem());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Clicks the dialog's confirm_txt_exit view before the status is changed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_txt_exit));

        // The new status is picked up on the next click without restarting the screen.
        SpUtil.putInt(app, "status", 3);
        click(tabs.getChildAt(2));
        assertEquals("等待物业验证中", toast());
        assertEquals(0, pages.getCurrentItem());

        SpUtil.putInt(app, "status", 1);
        click(tabs.getChildAt(2));
        assertEquals(2, pages.getCurrentItem());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsSendsTheUserToLogin() {
        // A token the server never issued.
        SpUtil.putObject(app, "token", "expired");
        start(ExpressListActivity.class, null);
        // Waiting until the stored token is empty avoids racing the request thread.
        waitFor(() -> SpUtil.getString2(app, "token").isEmpty());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedRequestShowsWhyAndNoNetworkSaysSo() {
        loginAs("13800000000");
        // With the server stopped the connection fails, and the toast carries the error text
        // naming the loopback address.
        server.stop();
        start(ExpressListActivity.class, null);
        waitFor(() -> toast() != null && toast().contains("127.0.0.1"));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the device counts as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        start(ExpressListActivity.class, null);
        waitForToast("无网络连接，请检查您的网络");
    }

    @Test
    public void aServerErrorIsShownAndThePostIsSentOnce() throws Exception {
        loginAs("13800000000");
        AtomicInteger posts = new AtomicInteger();
        // A separate JDK HttpServer that answers 500 to every path and counts the requests it
        // gets.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // -1 as the length means the response has no body.
        failing.createContext("/", ex -> { posts.incrementAndGet(); ex.sendResponseHeaders(500, -1); ex.close(); });
        failing.start();
        // Overrides the address startServer set; stopServer clears it afterwards.
        System.setProperty("yuejiajia.server", "http://127.0.0.1:" + failing.getAddress().getPort());
        try {
            start(ExpressListActivity.class, null);
            waitForToast("HTTP 500 Internal Server Error");
            // Exactly one request, so a retry would raise the count.
            assertEquals(1, posts.get());
        } finally {
            // stop(0) closes at once without waiting for open exchanges.
            failing.stop(0);
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() {
        loginAs("13800000000");
        MainActivity main = start(MainActivity.class, null);
        main.onBackPressed();
        // The first back press only warns and keeps the activity open.
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        // Pressed right away, well inside the two-second window.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
