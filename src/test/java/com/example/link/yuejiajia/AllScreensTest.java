/*
 * Starts MainActivity from the launcher intent and checks that it hands off to login when no token
 * is stored. Then it logs in a seeded user and builds every activity the manifest declares with
 * one shared bundle holding each extra any opener passes. Each screen must either finish itself or
 * put a view under its content root.
 */
package com.example.link.yuejiajia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import com.example.link.yuejiajia.home.activity.MainActivity;
import com.example.link.yuejiajia.home.bean.HomeBean;
import com.example.link.yuejiajia.home.bean.RepairHistoryBean;
import com.example.link.yuejiajia.login.activity.LoginActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

/** The start, and every screen in the manifest inflating with the extras its opener passes. */
public class AllScreensTest extends AppTest {
    @Test
    public void launcherWithoutTokenShowsLogin() throws Exception {
        // Reads the launcher activity from the manifest, so the check fails if the entry point
        // moves.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        // No login is stored, so the first activity MainActivity starts must be the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void everyManifestActivityStarts() throws Exception {
        loginAs("13800000000");
        // Screens ignore keys they don't read, so one bundle serves all of them.
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        extras.putString("url", "http://www.portal.example/index/index/registerAgree");
        extras.putParcelableArrayList("selectedImage", new ArrayList<>());
        extras.putInt("select_image_num", 4);
        extras.putSerializable("repair_details_bean",
                new Gson().fromJson("{type:1,maintain:{},contact:{}}", RepairHistoryBean.ListBean.class));
        extras.putSerializable("NoticeBean", new HomeBean.ListBean.NoticeBean());
        extras.putInt("express_id", 1);
        extras.putString("flats_name", "北京市");
        extras.putInt("flats_id", 1);
        extras.putInt("neighbor_id", 1);
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Guards against a partial manifest read, which would let the loop pass with nothing
        // checked.
        assertTrue(activities.length >= 30);
        for (ActivityInfo info : activities) {
            // asSubclass fails at once for a declared class that isn't an Activity.
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls, new Intent(app, cls).putExtras(extras)).setup().get();
            // Lets requests started during setup answer before the view tree is checked.
            idle();
            ViewGroup content = a.findViewById(android.R.id.content);
            // Screens that close themselves on start pass; the activity name becomes the failure
            // message.
            assertTrue(info.name, a.isFinishing() || content.getChildCount() > 0);
        }
    }
}
