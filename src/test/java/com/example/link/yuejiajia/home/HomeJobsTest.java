/*
 * Robolectric tests of the home tab and the screens it opens, run against the StubServer that
 * AppTest supplies. Each test logs the fixed resident in, starts MainActivity and waits until the
 * home fragment's flats view shows the city. It then taps views and checks the next started
 * intent, a toast, a dialog or the server's tables. Server data such as the user's status, the
 * access rows or the version config is changed between steps, and the fragment is refreshed or the
 * activity restarted, so the assertions follow how the UI reacts. The static helpers are shared
 * with HomeServicesJobsTest.
 */
package com.example.link.yuejiajia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.AppTest;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.home.activity.LockListPopWindow;
import com.example.link.yuejiajia.home.activity.MainActivity;
import com.example.link.yuejiajia.home.activity.NoticeDetailsActivity;
import com.example.link.yuejiajia.home.activity.NoticeListActivity;
import com.example.link.yuejiajia.home.activity.PropertyListActivity;
import com.example.link.yuejiajia.home.activity.WebView1Activity;
import com.example.link.yuejiajia.home.activity.WebViewActivity;
import com.example.link.yuejiajia.home.fragment.HomeFragment;
import com.example.link.yuejiajia.home.fragment.NoticeListFragment;
import com.example.link.yuejiajia.login.activity.SelectCityActivity;
import com.example.link.yuejiajia.util.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Jobs 8-12: home page, doors, update check, notices, web pages. */
public class HomeJobsTest extends AppTest {
    /**
     * Mobile number of the seeded resident; HomeServicesJobsTest imports it as well.
     */
    static final String RESIDENT = "13800000000";

    @Test
    public void homePageShowsEstateBadgesNoticesAndGatesTheTiles() {
        loginAs(RESIDENT);
        MainActivity a = start(MainActivity.class, null);
        HomeFragment f = fragment(a, HomeFragment.class);
        View h = f.getView();
        // The flats text is the readiness signal; every other home view is asserted only after
        // this wait.
        waitFor(() -> "北京市".equals(text(h, R.id.flats)));
        assertEquals("阳光花园1幢2单元301室", text(h, R.id.address));
        assertEquals("5", text(h, R.id.notice_count));
        assertEquals("2", text(h, R.id.property_count));
        assertEquals("2", text(h, R.id.express_count));
        assertEquals(View.VISIBLE, h.findViewById(R.id.hongdian).getVisibility());
        assertEquals(2, pager(h, R.id.banner_top).getAdapter().getCount());
        assertEquals(2, pager(h, R.id.banner_down).getAdapter().getCount());
        RecyclerView rv = h.findViewById(R.id.rv);
        // The list has one row more than the notice count, and row 1 holds the first notice title.
        assertEquals(1 + 5, rv.getAdapter().getItemCount());
        assertEquals("电梯年检公告", text(row(rv, 1), R.id.title));
        // The shop link from the home data is also kept in SpUtil under "url"; the shop page test
        // later expects this same address.
        assertEquals("http://www.portal.example/shop/index", SpUtil.getString2(app, "url"));
        click(h.findViewById(R.id.property_pay));
        assertEquals(PropertyListActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Changing the server's user record and calling onRefresh makes the home screen fetch
        // again. The flats label then switches to the pending text.
        server.user(RESIDENT).put("status", 3);
        f.onRefresh();
        waitFor(() -> "待审核".equals(text(h, R.id.flats)));
        click(h.findViewById(R.id.property_pay));
        assertEquals("等待物业验证中", toast());
        assertNull(nextStarted());

        server.user(RESIDENT).put("status", 0);
        f.onRefresh();
        waitFor(() -> "请认证".equals(text(h, R.id.flats)));
        click(h.findViewById(R.id.notice));
        // The dialog is found by its confirm button's id among dialogs still showing.
        Dialog d = shownDialogWith(R.id.confirm_txt_enter);
        assertNotNull(d);
        click(d.findViewById(R.id.confirm_txt_enter));
        assertEquals(SelectCityActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void openDoorListsTheUsersDoorsAndOpensTheTappedOne() {
        loginAs(RESIDENT);
        MainActivity a = start(MainActivity.class, null);
        View h = fragment(a, HomeFragment.class).getView();
        waitFor(() -> "北京市".equals(text(h, R.id.flats)));
        click(h.findViewById(R.id.open_layout));
        waitFor(() -> find(a.getWindow().getDecorView(), LockListPopWindow.class) != null);
        RecyclerView doors = find(a.getWindow().getDecorView(), LockListPopWindow.class).findViewById(R.id.recyclerView);
        assertEquals("东门", text(row(doors, 0), R.id.name));
        assertEquals("1幢单元门", text(row(doors, 1), R.id.name));
        click(row(doors, 1));
        waitForToast("开门成功");
        assertEquals("LOCK-0103", server.table("opens").get(0).getString("lockid"));

        // Table edits are made inside synchronized(server), the same lock these tests take for
        // every table write.
        synchronized (server) {
            // With every access row flagged deleted the user has no doors, so the next tap ends in
            // a toast instead of a list.
            for (JSONObject g : server.table("access")) g.put("is_del", 1);
        }
        click(h.findViewById(R.id.open_layout));
        waitForToast("请先申请门禁");
    }

    @Test
    public void updateCheckShowsTheDialogOnlyForANewerVersion() {
        loginAs(RESIDENT);
        MainActivity a = start(MainActivity.class, null);
        waitFor(() -> "北京市".equals(text(fragment(a, HomeFragment.class).getView(), R.id.flats)));
        assertNull(shownDialogWith(R.id.gx));

        server.<JSONObject>config("version").getJSONObject("appVersion").put("Android", 1.4);
        start(MainActivity.class, null);
        waitFor(() -> shownDialogWith(R.id.gx) != null);
        Dialog d = shownDialogWith(R.id.gx);
        assertEquals("V1.4", ((TextView) d.findViewById(R.id.version)).getText().toString());
        click(d.findViewById(R.id.gx));
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.portal.example/download/app-release.apk", browser.getDataString());
    }

    @Test
    public void noticesFromHomeAndTheBoardOpenTheirDetailPages() {
        loginAs(RESIDENT);
        MainActivity a = start(MainActivity.class, null);
        View h = fragment(a, HomeFragment.class).getView();
        waitFor(() -> "北京市".equals(text(h, R.id.flats)));
        click(row(h.findViewById(R.id.rv), 1));
        assertEquals("https://www.noticehost.example/index/notice/detail?id=4", detailUrl(nextStarted()));

        NoticeListActivity b = start(NoticeListActivity.class, null);
        RecyclerView activities = notices(b, 1);
        // The type 1 page loads two entries; the other pages may not be created yet.
        waitFor(() -> activities.getAdapter().getItemCount() == 2);
        assertEquals("端午节社区包粽子活动", text(row(activities, 0), R.id.title));
        // notices() returns null while a page has no view, so a null result counts as not ready
        // rather than as a failure.
        waitFor(() -> notices(b, 2) != null && notices(b, 2).getAdapter().getItemCount() == 2);
        // Tapping the third title tab brings up type 3, whose list then loads a single notice.
        click(row(b.findViewById(R.id.notice_title_rv), 2));
        waitFor(() -> notices(b, 3) != null && notices(b, 3).getAdapter().getItemCount() == 1);
        RecyclerView platform = notices(b, 3);
        assertEquals("平台服务升级公告", text(row(platform, 0), R.id.title));
        click(row(platform, 0));
        // The detail page loads the notice host's detail URL with the tapped notice's id.
        assertEquals("https://www.noticehost.example/index/notice/detail?id=5", detailUrl(nextStarted()));
    }

    @Test
    public void shopAdAndBannerPagesLoadTheirLinks() {
        loginAs(RESIDENT);
        MainActivity a = start(MainActivity.class, null);
        View h = fragment(a, HomeFragment.class).getView();
        waitFor(() -> "北京市".equals(text(h, R.id.flats)));
        // Child 1 of the tab layout is the second tab; it starts the shop page as a new activity.
        click(((ViewGroup) a.findViewById(R.id.main_tab_layout)).getChildAt(1));
        Intent shop = nextStarted();
        assertEquals(WebViewActivity.class.getName(), shop.getComponent().getClassName());
        click(h.findViewById(R.id.shoping));
        assertEquals(WebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(h.findViewById(R.id.ima));
        assertEquals(WebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("http://www.portal.example/shop/index", loadedUrl(start(WebViewActivity.class, shop)));

        click(pager(h, R.id.banner_down).getChildAt(0).findViewById(R.id.image));
        Intent banner = nextStarted();
        assertEquals(WebView1Activity.class.getName(), banner.getComponent().getClassName());
        WebView1Activity page = start(WebView1Activity.class, banner);
        assertEquals("http://www.portal.example/service/housekeeping", loadedUrl(page));

        // A pay link with no app to take it leaves the page open; a location request waits for the user.
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        // With checkActivities(true), Robolectric throws when an intent has no matching activity,
        // so the pay scheme has no handler here. shouldOverrideUrlLoading still returning true
        // shows the client caught that and kept the page open.
        shadowOf(app).checkActivities(true);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp"));
        // A one-element array lets the lambda record the callback's allow value; null means the
        // callback has not run yet.
        Boolean[] allowed = new Boolean[1];
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://www.portal.example/",
                (origin, allow, retain) -> allowed[0] = allow);
        assertNull(allowed[0]);
        // Tapping the prompt dialog's negative button must answer the request with allow set to
        // false.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(false, allowed[0]);
    }

    // ------------------------------------------------------------------ helpers

    /** The list of the notice board page for this notice type, or null while the page is not made. */
    static RecyclerView notices(NoticeListActivity a, int type) {
        // Only fragments whose view exists are matched, so a page that has not been made yet
        // yields null.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoticeListFragment && f.getArguments().getInt("notice_type") == type && f.getView() != null) {
                return f.getView().findViewById(R.id.notice_list);
            }
        }
        return null;
    }

    /**
     * Asserts that the intent targets NoticeDetailsActivity, starts it, and returns the URL its
     * WebView loaded.
     */
    String detailUrl(Intent opened) {
        assertEquals(NoticeDetailsActivity.class.getName(), opened.getComponent().getClassName());
        return loadedUrl(start(NoticeDetailsActivity.class, opened));
    }

    /**
     * Reads the shadow's record of the last loadUrl call on the first WebView found in the decor
     * view.
     */
    static String loadedUrl(Activity a) {
        WebView web = find(a.getWindow().getDecorView(), WebView.class);
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * The banner id names a container; the ViewPager inside it is found by its type.
     */
    static ViewPager pager(View root, int bannerId) {
        return find(root.findViewById(bannerId), ViewPager.class);
    }

    /**
     * Scans every dialog Robolectric saw shown and returns the first one still showing that
     * contains the id. Dismissed dialogs are skipped, and null means none matched.
     */
    static Dialog shownDialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (Dialog d : shown) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }
}
