/*
 * Drives the sign-in flows end to end under Robolectric. Each test starts an activity, types into
 * its fields and clicks, then checks the toast, the next started intent, the values SpUtil keeps
 * and the records the test server holds. Checks the app makes on the device are read with toast()
 * right after the click. Answers that come from the server are awaited with waitFor or
 * waitForToast. The flows chain together: login leads to MainActivity, registration and password
 * reset end in the shared logIn helper, and the city and estate pickers hand flats_name and
 * flats_id on to the resident verification screen.
 */
package com.example.link.yuejiajia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.AppTest;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.home.activity.MainActivity;
import com.example.link.yuejiajia.home.activity.WebView1Activity;
import com.example.link.yuejiajia.login.activity.ForgetActivity;
import com.example.link.yuejiajia.login.activity.LoginActivity;
import com.example.link.yuejiajia.login.activity.SelectCityActivity;
import com.example.link.yuejiajia.login.activity.SelectEstateActivity;
import com.example.link.yuejiajia.mine.activity.SettingActivity;
import com.example.link.yuejiajia.mine.activity.SfxxActivity;
import com.example.link.yuejiajia.util.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginJobsTest extends AppTest {
    @Test
    public void logInSavesTheTokenAndOpensMain() {
        LoginActivity a = start(LoginActivity.class, null);
        type(a, R.id.phone, "13800000000");
        type(a, R.id.password, "123456");
        // R.id.icon is the agreement tick; without it the login stops at the agreement toast, as
        // the next test shows.
        click(a, R.id.icon);
        click(a, R.id.login);
        // The token is saved only after the server answers, so the test waits on it before it
        // reads the started intent.
        waitFor(() -> !SpUtil.getString2(app, "token").isEmpty());
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000000", SpUtil.getString2(app, "phone"));
        // The saved status 1 differs from the 0 that a newly registered user gets on the server in
        // the registration test.
        assertEquals(1, SpUtil.getInt(app, "status"));
    }

    @Test
    public void logInRefusesMissingInputAndAWrongPassword() {
        LoginActivity a = start(LoginActivity.class, null);
        // Each click fails one check in turn: empty phone, a number that is too short (12345),
        // empty password, then the unticked agreement; only the last round reaches the server.
        click(a, R.id.login);
        assertEquals("请输入手机号", toast());
        type(a, R.id.phone, "12345");
        click(a, R.id.login);
        assertEquals("手机号码有误", toast());
        type(a, R.id.phone, "13800000000");
        click(a, R.id.login);
        assertEquals("请输入密码", toast());
        type(a, R.id.password, "654321");
        click(a, R.id.login);
        assertEquals("请同意用户协议及隐私政策", toast());
        click(a, R.id.icon);
        click(a, R.id.login);
        // The server's refusal arrives asynchronously, hence waitForToast here rather than
        // toast().
        waitForToast("密码错误");
        assertTrue(SpUtil.getString2(app, "token").isEmpty());
        assertNull(nextStarted());
    }

    @Test
    public void registerWithAnSmsCodeThenLogIn() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.regist);
        // The register button only sends an intent; the test starts RegisterActivity itself from
        // that intent.
        Activity a = start(RegisterActivity.class, nextStarted());
        type(a, R.id.phone, "13600000000");
        click(a, R.id.sendcode);
        waitForToast("验证码已发送");
        // Once the code is sent, the button is disabled and shows a countdown that starts at 60 s.
        assertFalse(a.findViewById(R.id.sendcode).isEnabled());
        assertEquals("60 s", text(a, R.id.sendcode));
        // The code is looked up on the test server for this phone and the "register" purpose, so
        // it matches the one the app asked for.
        type(a, R.id.code, server.lastCode("13600000000", "register"));
        type(a, R.id.new_password, "abc123");
        type(a, R.id.cf_password, "abc123");
        click(a, R.id.register);
        waitFor(a::isFinishing);
        assertEquals("注册成功", toast());
        // A new account starts at status 0, not yet verified.
        assertEquals(0, server.user("13600000000").getIntValue("status"));
        // LoginActivity hears the RegisterEvent and opens the home page
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Clearing the token means the wait below can pass only on a token from this new login.
        SpUtil.putObject(app, "token", "");
        logIn("13600000000", "abc123");
        waitFor(() -> !SpUtil.getString2(app, "token").isEmpty());
    }

    @Test
    public void registerRefusesMismatchedPasswordsAndAWrongCode() {
        Activity a = start(RegisterActivity.class, null);
        type(a, R.id.phone, "13600000000");
        type(a, R.id.code, "0000");
        type(a, R.id.new_password, "abc123");
        // The mismatch (abc123 against abc124) is caught before any request, so the code 0000 is
        // not checked in this round.
        type(a, R.id.cf_password, "abc124");
        click(a, R.id.register);
        assertEquals("两次密码输入不一致", toast());
        type(a, R.id.cf_password, "abc123");
        // With matching passwords the request goes out and the server rejects 0000; no user is
        // created and the screen stays open.
        click(a, R.id.register);
        waitForToast("验证码错误或已过期");
        assertNull(server.user("13600000000"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void resetAForgottenPassword() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.forget);
        Activity a = start(ForgetActivity.class, nextStarted());
        type(a, R.id.phone, "13900000000");
        click(a, R.id.sendcode);
        waitForToast("验证码已发送");
        assertEquals("60 s", text(a, R.id.sendcode));
        // Reset codes are issued under the "changepwd" purpose, apart from registration codes.
        type(a, R.id.code, server.lastCode("13900000000", "changepwd"));
        type(a, R.id.new_password, "654321");
        click(a, R.id.register);
        waitFor(a::isFinishing);
        assertEquals("密码修改成功", toast());
        // The old password 123456 must now fail and start nothing; only then is the new one tried.
        logIn("13900000000", "123456");
        waitForToast("密码错误");
        assertNull(nextStarted());
        logIn("13900000000", "654321");
        waitFor(() -> !SpUtil.getString2(app, "token").isEmpty());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void readTheUserAndServiceAgreements() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.xieyi);
        // The login screen's agreement link and the settings' service link both open
        // WebView1Activity with type 1; readAgreement checks each one against its own url.
        readAgreement(nextStarted(), "https://www.portal.example/index/index/registerAgree");
        // Settings is checked as a signed-in user.
        loginAs("13800000000");
        SettingActivity setting = start(SettingActivity.class, null);
        click(setting, R.id.fwxy);
        readAgreement(nextStarted(), "https://www.service.example/index/index/serviceAgreement");
    }

    /**
     * Checks that the intent targets WebView1Activity with type 1, then starts it and checks that
     * the title bar shows, that its WebView loaded the given url, and that back finishes the
     * screen.
     */
    private void readAgreement(Intent intent, String url) {
        assertEquals(WebView1Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getExtras().getInt("type"));
        WebView1Activity a = start(WebView1Activity.class, intent);
        assertEquals(View.VISIBLE, a.findViewById(R.id.product_title_layout).getVisibility());
        // The WebView is found by class in the decor view, and its shadow records the last url
        // passed to it.
        WebView web = find(a.getWindow().getDecorView(), WebView.class);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        click(a, R.id.back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void chooseCityAndEstate() {
        LoginActivity login = start(LoginActivity.class, null);
        // The address button opens the city picker; each picker is then started by the test from
        // the intent the previous screen sent.
        click(login, R.id.address);
        SelectCityActivity city = start(SelectCityActivity.class, nextStarted());
        RecyclerView cities = city.findViewById(R.id.selece_city_rv);
        // The city list fills from the server, so the test waits for its two rows.
        waitFor(() -> cities.getAdapter().getItemCount() == 2);
        assertEquals("北京市", text(row(cities, 0), R.id.city));
        // Choosing a city passes its name on to the estate picker as flats_name.
        click(row(cities, 0));
        Intent next = nextStarted();
        assertEquals("北京市", next.getExtras().getString("flats_name"));
        SelectEstateActivity estate = start(SelectEstateActivity.class, next);
        RecyclerView estates = estate.findViewById(R.id.estate_rv);
        waitFor(() -> estates.getAdapter().getItemCount() == 2);
        EditText search = estate.findViewById(R.id.search);
        search.setText("翠湖");
        // The IME search action applies the keyword; 翠湖 narrows the two estates to one.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> estates.getAdapter().getItemCount() == 1);
        assertEquals("翠湖苑", text(row(estates, 0), R.id.city));
        assertEquals("海淀区翠湖南路8号", text(row(estates, 0), R.id.address));
        // Picking an estate finishes both pickers and opens verification with the estate's name
        // and id 2.
        click(row(estates, 0));
        assertTrue(city.isFinishing());
        assertTrue(estate.isFinishing());
        next = nextStarted();
        assertEquals(SfxxActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("翠湖苑", next.getExtras().getString("flats_name"));
        assertEquals(2, next.getExtras().getInt("flats_id"));
    }

    @Test
    public void verificationRefusesMissingIdentityRoomAndName() {
        // The verification form checks in a fixed order: identity, room, then name. The room
        // dialog then checks building, unit and number in turn.
        loginAs("13900000000");
        SfxxActivity a = start(SfxxActivity.class, sfxxIntent());
        click(a, R.id.tj);
        assertEquals("请选择身份", toast());
        chooseIdentity(a, R.id.zh);
        assertEquals("租户", text(a, R.id.sf_tv));
        click(a, R.id.tj);
        assertEquals("请填写房号", toast());
        click(a, R.id.room_layout);
        click(a, R.id.tv_confirm);
        assertEquals("请填写楼栋", toast());
        type(a, R.id.dong, "3");
        click(a, R.id.tv_confirm);
        assertEquals("请填写单元，如没有单元填写1单元", toast());
        type(a, R.id.danyuan, "2");
        click(a, R.id.tv_confirm);
        assertEquals("请填写房号", toast());
        type(a, R.id.fanghao, "501");
        click(a, R.id.tv_confirm);
        // The three parts 3, 2 and 501 are joined into the room text 3幢2单元501室.
        assertEquals("3幢2单元501室", text(a, R.id.room));
        click(a, R.id.tj);
        assertEquals("请填写姓名", toast());
        // idle lets any pending work run, so the unchanged status 0 shows that nothing was
        // submitted.
        idle();
        assertEquals(0, server.user("13900000000").getIntValue("status"));
    }

    @Test
    public void submitTheResidentVerification() {
        loginAs("13900000000");
        SfxxActivity a = start(SfxxActivity.class, sfxxIntent());
        assertEquals("翠湖苑", text(a, R.id.flats));
        assertEquals("13900000000", text(a, R.id.phone));
        // yz is sent as identity 1. The paizhao option in the gender dialog sets 男, which is sent
        // as gender 1.
        chooseIdentity(a, R.id.yz);
        click(a, R.id.gender_layout);
        click(a, R.id.paizhao);
        assertEquals("男", text(a, R.id.gender));
        click(a, R.id.age_layout);
        click(a, R.id.ba);
        assertEquals("80后", text(a, R.id.age));
        click(a, R.id.room_layout);
        type(a, R.id.dong, "3");
        type(a, R.id.danyuan, "2");
        type(a, R.id.fanghao, "501");
        click(a, R.id.tv_confirm);
        type(a, R.id.name, "张三");
        click(a, R.id.tj);
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        JSONObject u = server.user("13900000000");
        // After submission the server holds status 3, and the home page shows the pending text in
        // place of the estate name.
        assertEquals(3, u.getIntValue("status"));
        assertEquals(2, u.getIntValue("flats_id"));
        assertEquals("3幢2单元501室", u.getString("room"));
        assertEquals("张三", u.getString("username"));
        assertEquals(1, u.getIntValue("identity"));
        assertEquals(1, u.getIntValue("gender"));
        assertEquals("80后", u.getString("age_group"));
        MainActivity main = start(MainActivity.class, null);
        waitFor(() -> "待审核".equals(text(main, R.id.flats)));
    }

    private Intent sfxxIntent() {
        // Carries the same extras the estate picker sends on a selection: the estate name and
        // flats_id 2.
        return new Intent(app, SfxxActivity.class).putExtra("flats_name", "翠湖苑").putExtra("flats_id", 2);
    }

    private void chooseIdentity(Activity a, int id) {
        // The identity options live in a dialog opened from sf_layout, so the option is clicked in
        // the latest dialog shown.
        click(a, R.id.sf_layout);
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    private void logIn(String phone, String password) {
        // Fills in and submits the login form with the agreement ticked, without waiting; callers
        // wait on the token or a toast themselves.
        LoginActivity a = start(LoginActivity.class, null);
        type(a, R.id.phone, phone);
        type(a, R.id.password, password);
        click(a, R.id.icon);
        click(a, R.id.login);
    }
}
