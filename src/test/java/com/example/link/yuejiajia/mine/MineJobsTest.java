/*
 * Tests the signed-in user's own screens: the Mine tab of the home page, personal data, access
 * cards, the problem and feedback forms, sharing, the user's posts, the update check and logout.
 * Each test signs in the resident with loginAs, drives a screen, and checks toasts, started
 * intents, and the test server's tables and files. Much of the content loads asynchronously, so
 * assertions on server data or list contents sit in waitFor. List rows are read through rows(),
 * which forces a layout so that RecyclerView children exist. When an activity holds several pages
 * of one fragment class, fragment() tells them apart by their "type" argument.
 */
package com.example.link.yuejiajia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.AppTest;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.home.activity.AlbumActivity;
import com.example.link.yuejiajia.home.activity.MainActivity;
import com.example.link.yuejiajia.login.activity.LoginActivity;
import com.example.link.yuejiajia.mine.activity.AccessActivity;
import com.example.link.yuejiajia.mine.activity.ApplyAccessActivity;
import com.example.link.yuejiajia.mine.activity.MineReleaseActivity;
import com.example.link.yuejiajia.mine.activity.PersonalDataActivity;
import com.example.link.yuejiajia.mine.activity.ProblemActivity;
import com.example.link.yuejiajia.mine.activity.SettingActivity;
import com.example.link.yuejiajia.mine.activity.ShareAvtivity;
import com.example.link.yuejiajia.mine.activity.YjfkActivity;
import com.example.link.yuejiajia.mine.fragment.AccessListFragment;
import com.example.link.yuejiajia.mine.fragment.MineFragment;
import com.example.link.yuejiajia.mine.fragment.MineReleaseListFragment;
import com.example.link.yuejiajia.util.SpUtil;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class MineJobsTest extends AppTest {
    /**
     * Phone of the resident every test signs in as; the upload check below shows this account is
     * user 1 on the server.
     */
    private static final String RESIDENT = "13800000000";

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the app decodes and compresses the camera's picture
    public void mineTabShowsProfileAndCameraChangesAvatar() throws Exception {
        loginAs(RESIDENT);
        MainActivity main = start(MainActivity.class, null);
        // The Mine page is the MineFragment held by MainActivity; its view is kept and checked
        // again after later actions.
        View mine = fragment(main, MineFragment.class).getView();
        // The nickname comes from the server, so the test waits for it before tapping rows that
        // depend on the loaded profile.
        waitFor(() -> "张先生".equals(text(mine, R.id.nike_name)));
        click(mine.findViewById(R.id.access_layout));  // status 1 opens the gated row
        assertEquals(AccessActivity.class.getName(), nextStarted().getComponent().getClassName());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(mine.findViewById(R.id.image));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.xiangce));
        // The album is started for a result, so it is read from the shadow's for-result queue, and
        // it must ask for exactly one image.
        ShadowActivity.IntentForResult album = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AlbumActivity.class.getName(), album.intent.getComponent().getClassName());
        assertEquals(1, album.intent.getIntExtra("select_image_num", 0));
        click(mine.findViewById(R.id.image));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.paizhao));
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        cameraTakesPhoto(main, camera.intent);
        // After the camera result, the test waits until the user's avatar is a path under
        // uploads/.
        waitFor(() -> server.user(RESIDENT).getString("avatar").startsWith("uploads/"));
        String avatar = server.user(RESIDENT).getString("avatar");
        // The stored path must name a real file on the server and match the first uploads row,
        // which belongs to user 1.
        assertNotNull(server.file(avatar));
        assertEquals(avatar, server.table("uploads").get(0).getString("path"));
        assertEquals(1, server.table("uploads").get(0).getIntValue("user_id"));

        // A cancelled camera uploads nothing.
        click(mine.findViewById(R.id.image));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.paizhao));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        // The uploads table keeps only its one row from the successful shot.
        assertEquals(1, server.table("uploads").size());
    }

    @Test
    public void callPropertyAndCustomerService() {
        loginAs(RESIDENT);
        MainActivity main = start(MainActivity.class, null);
        View mine = fragment(main, MineFragment.class).getView();
        waitFor(() -> "张先生".equals(text(mine, R.id.nike_name)));
        // The property row opens a view in the activity window that shows the number; its button
        // dials that number.
        click(mine.findViewById(R.id.property_layout));
        assertNotNull(viewWithText(main.getWindow().getDecorView(), "010-65550001"));
        click(viewWithText(main.getWindow().getDecorView(), "拨打电话"));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-65550001", dial.getDataString());

        SettingActivity setting = start(SettingActivity.class, null);
        // The settings' customer-service row dials at once, with no dialog in between.
        click(setting, R.id.kfdh);
        dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void personalDataEditsReachServerAndMineTab() {
        loginAs(RESIDENT);
        MainActivity main = start(MainActivity.class, null);
        // The Mine tab's view is taken before PersonalDataActivity starts, so the test can see the
        // edit reach it while the data screen is on top.
        View mine = fragment(main, MineFragment.class).getView();
        PersonalDataActivity a = start(PersonalDataActivity.class, null);
        waitFor(() -> "张先生".equals(text(a, R.id.nike_name)));
        assertEquals("男", text(a, R.id.gender));
        assertEquals("80后", text(a, R.id.age));
        assertEquals("阳光花园", text(a, R.id.flats));
        assertEquals("审核通过", text(a, R.id.status));

        EditText nick = a.findViewById(R.id.nike_name);
        nick.requestFocus();
        shadowOf(a).setCurrentFocus(nick);  // as the user's tap into the field does
        nick.setText("老张");
        // The nickname is saved on Enter; only the key-down event is sent here, with the focus
        // already set on the field.
        nick.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> "老张".equals(server.user(RESIDENT).getString("nickname")));
        waitFor(() -> "老张".equals(text(mine, R.id.nike_name)));

        click(a, R.id.gender_layout);
        // Gender is chosen in a dialog, and nv is stored as gender 0.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.nv));
        waitFor(() -> server.user(RESIDENT).getIntValue("gender") == 0);

        click(a, R.id.age_layout);
        click(viewWithText(a.getWindow().getDecorView(), "90后"));
        waitFor(() -> "90后".equals(server.user(RESIDENT).getString("age_group")));
        // The labels are checked after both server updates, so each shows its new value.
        assertEquals("女", text(a, R.id.gender));
        assertEquals("90后", text(a, R.id.age));
    }

    @Test
    public void accessCardsAndApplyForOne() {
        loginAs(RESIDENT);
        AccessActivity a = start(AccessActivity.class, null);
        // The pages are told apart by their type argument: 1 holds the user's cards, 3 the
        // applications.
        View mineTab = fragment(a, AccessListFragment.class, 1).getView();
        View applyTab = fragment(a, AccessListFragment.class, 3).getView();
        // Both lists load from the server, so the wait needs both counts at the same time.
        waitFor(() -> rows(mineTab).size() == 2 && rows(applyTab).size() == 3);
        assertEquals("1幢单元门", text(rows(mineTab).get(0), R.id.name));
        assertEquals("不通过", text(rows(applyTab).get(0), R.id.status));

        click(applyTab.findViewById(R.id.apply_access));
        Intent open = nextStarted();
        assertEquals(ApplyAccessActivity.class.getName(), open.getComponent().getClassName());
        ApplyAccessActivity apply = start(ApplyAccessActivity.class, open);
        RecyclerView doors = apply.findViewById(R.id.access_rv);
        waitFor(() -> rows(doors).size() == 2);  // 西门 and 地下车库 (rejected before) are open to apply
        assertEquals("地下车库", text(rows(doors).get(1), R.id.name));
        // The second door is selected before apply. It is stored as door_id 4 with is_adopt 0,
        // still pending.
        click(rows(doors).get(1));
        click(apply, R.id.apply);
        waitForToast("申请已提交，请等待物业审核");
        assertTrue(apply.isFinishing());
        List<JSONObject> access = server.table("access");
        assertEquals(4, access.get(access.size() - 1).getIntValue("door_id"));
        assertEquals(0, access.get(access.size() - 1).getIntValue("is_adopt"));
        // The applications page refreshes without the test's help, and the new request tops it
        // with the pending status.
        waitFor(() -> rows(applyTab).size() == 4);
        assertEquals("地下车库", text(rows(applyTab).get(0), R.id.name));
        assertEquals("审核中", text(rows(applyTab).get(0), R.id.status));
    }

    @Test
    public void problemNeedsContent() {
        loginAs(RESIDENT);
        ProblemActivity a = start(ProblemActivity.class, null);
        click(a, R.id.complete);
        // Empty content is refused on the device, so the problems table stays empty.
        assertEquals("反馈内容不能为空", toast());
        assertTrue(server.table("problems").isEmpty());
    }

    @Test
    public void problemIsSent() {
        loginAs(RESIDENT);
        ProblemActivity a = start(ProblemActivity.class, null);
        // The second title row, at position 1, is sent as pro_type 2.
        click(rows(a.findViewById(R.id.problem_title_rv)).get(1));  // 建议
        type(a, R.id.content, "希望增加充电桩");
        type(a, R.id.phone, "13800000000");
        click(a, R.id.complete);
        waitForToast("提交成功，感谢您的反馈");
        assertTrue(a.isFinishing());
        JSONObject p = server.table("problems").get(0);
        assertEquals(2, p.getIntValue("pro_type"));
        assertEquals("希望增加充电桩", p.getString("pro_content"));
        assertEquals("13800000000", p.getString("pro_contact"));
    }

    @Test
    public void feedbackNeedsContentAndContact() {
        loginAs(RESIDENT);
        YjfkActivity a = start(YjfkActivity.class, null);
        click(a, R.id.tj);
        // Content is checked before the contact, and each has its own toast.
        assertEquals("反馈内容不能为空", toast());
        type(a, R.id.fknr, "很好用");
        click(a, R.id.tj);
        assertEquals("联系方式不能为空", toast());
        assertTrue(server.table("feedback").isEmpty());
    }

    @Test
    public void feedbackIsSent() {
        loginAs(RESIDENT);
        SettingActivity setting = start(SettingActivity.class, null);
        click(setting, R.id.yjfk);
        YjfkActivity a = start(YjfkActivity.class, nextStarted());
        type(a, R.id.fknr, "界面清爽");
        // Four characters typed leave the counter at 96.
        assertEquals("96", text(a, R.id.zishu));
        type(a, R.id.lxfs, "zhang@mail.example");
        click(a, R.id.tj);
        waitForToast("提交成功，感谢您的反馈");
        assertTrue(a.isFinishing());
        assertEquals("界面清爽", server.table("feedback").get(0).getString("content"));
        assertEquals("zhang@mail.example", server.table("feedback").get(0).getString("contacts"));
    }

    @Test
    public void shareTheApp() {
        loginAs(RESIDENT);
        SettingActivity setting = start(SettingActivity.class, null);
        click(setting, R.id.fenxiang);
        ShareAvtivity a = start(ShareAvtivity.class, nextStarted());
        click(a, R.id.weixin);
        // The WeChat, QQ and moments targets each show a toast when their client is not installed.
        // Only SMS starts an intent.
        assertEquals("请先安装微信客户端", toast());
        click(a, R.id.qq);
        assertEquals("请先安装QQ客户端", toast());
        click(a, R.id.pengyouquan);
        assertEquals("请先安装微信客户端", toast());
        click(a, R.id.duanxin);
        Intent sms = nextStarted();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("我在用社区服务应用，物业缴费报修都很方便，下载地址：http://www.portal.example/index/index/download", sms.getStringExtra("sms_body"));
    }

    @Test
    public void myPostsListAndDelete() {
        loginAs(RESIDENT);
        MineReleaseActivity a = start(MineReleaseActivity.class, null);
        // Page 0 of MineReleaseActivity lists shared posts, page 1 second-hand ones.
        View share = fragment(a, MineReleaseListFragment.class, 0).getView();
        View used = fragment(a, MineReleaseListFragment.class, 1).getView();
        waitFor(() -> rows(share).size() == 1 && rows(used).size() == 1);  // only this user's posts
        assertEquals("今天小区的月季开得真好！", text(rows(share).get(0), R.id.content));
        assertEquals("实木书架，五层，搬家转让。", text(rows(used).get(0), R.id.content));
        // Delete marks the post is_del 1 on the server rather than removing the row, and the page
        // then shows its empty layout.
        click(rows(share).get(0).findViewById(R.id.delete));
        waitFor(() -> share.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(1, server.table("posts").get(0).getIntValue("is_del"));
    }

    @Test
    public void updateCheckSaysLatest() {
        loginAs(RESIDENT);
        SettingActivity a = start(SettingActivity.class, null);
        click(a, R.id.bngx);
        waitForToast("当前已是最新版本");
        // A current version starts no activity.
        assertNull(nextStarted());
    }

    @Test
    public void logOutClearsTokenAndAsksForLogin() {
        loginAs(RESIDENT);
        SettingActivity a = start(SettingActivity.class, null);
        click(a, R.id.lgout);
        // The confirm button belongs to a view in the activity's own window, so it is found from
        // the decor view.
        click(a.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        assertEquals("退出登录成功", toast());
        assertEquals("", SpUtil.getString2(app, "token"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // With the token empty, starting MainActivity sends the user straight back to login.
        start(MainActivity.class, null);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The fragment of this class and "type" argument the activity holds. */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Every instance of cls must carry arguments with a type; the first whose type matches
            // is returned.
            if (cls.isInstance(f) && f.getArguments().getInt("type") == type) return cls.cast(f);
        }
        // Throwing AssertionError reports a missing page as a plain test failure.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The shown rows of the first RecyclerView in this view. */
    private static List<View> rows(View root) {
        // A RecyclerView passed in is used as it is; otherwise the first one found inside the
        // view.
        RecyclerView rv = root instanceof RecyclerView ? (RecyclerView) root : find(root, RecyclerView.class);
        // A fixed, exact 1080 x 4000 measure and layout make the RecyclerView create its child
        // rows. The 4000 px height lets the short test lists fit whole.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        // A list that is not visible yields no rows.
        if (rv.getVisibility() != View.VISIBLE) return rows;
        int data = ((BaseQuickAdapter) rv.getAdapter()).getData().size();  // not the load-more footer
        // Children at adapter positions at or past the data size are left out. For example, with 3
        // items the footer sits at position 3 and is skipped.
        for (int i = 0; i < rv.getChildCount(); i++) if (rv.getChildAdapterPosition(rv.getChildAt(i)) < data) rows.add(rv.getChildAt(i));
        return rows;
    }
}
