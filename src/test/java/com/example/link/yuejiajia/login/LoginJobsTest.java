package com.example.link.yuejiajia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.example.link.yuejiajia.AppTest;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.home.activity.MainActivity;
import com.example.link.yuejiajia.login.activity.LoginActivity;
import com.example.link.yuejiajia.util.SpUtil;

import org.junit.Test;

public class LoginJobsTest extends AppTest {
    @Test
    public void logInSavesTheTokenAndOpensMain() {
        LoginActivity a = start(LoginActivity.class, null);
        type(a, R.id.phone, "13800000000");
        type(a, R.id.password, "123456");
        click(a, R.id.icon);
        click(a, R.id.login);
        waitFor(() -> !SpUtil.getString2(app, "token").isEmpty());
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000000", SpUtil.getString2(app, "phone"));
        assertEquals(1, SpUtil.getInt(app, "status"));
    }
}
