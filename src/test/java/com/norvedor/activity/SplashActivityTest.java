package com.norvedor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.norvedor.R;
import com.norvedor.TestServer;
import com.norvedor.util.PrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    private Intent nextScreen() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.avi));
        ShadowActivity shadow = shadowOf(activity);
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        assertNotNull("splash opened no screen", next[0]);
        return next[0];
    }

    @Test
    public void firstRunOpensLogin() {
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void loggedInOpensMain() {
        PrefHelper.putBoolean(RuntimeEnvironment.getApplication(), "IsLogin", true);
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
