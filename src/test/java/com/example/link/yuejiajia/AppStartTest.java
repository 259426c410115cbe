/*
 * Checks that the application Robolectric builds from the manifest is a BaseApplication and is the
 * very object BaseApplication.getAppContext() returns.
 */
package com.example.link.yuejiajia;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.example.link.yuejiajia.app.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application named in the manifest is created and its onCreate runs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void manifestApplicationIsCreated() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        // assertSame compares identity, so a different Context wrapping the app would fail.
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getAppContext());
    }
}
