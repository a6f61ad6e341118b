package com.ralrirel.supertower2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The UMeng SDK keeps the first Application it meets for the whole process, so this test has a
 * class, and so a JVM, of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

    private static boolean sessionEnded(SharedPreferences umeng) {
        return umeng.getLong("session_end_time", 0) >= umeng.getLong("session_start_time", Long.MAX_VALUE);
    }

    @Test
    public void lifecycleKeepsTheUMengSessionAndTheBannerAndEndsChartboost() throws InterruptedException {
        ActivityController<SuperTower> controller = Robolectric.buildActivity(SuperTower.class).setup();
        AdView banner = SuperTowerTest.banner(controller.get());
        controller.pause();
        assertTrue(banner.isPaused());
        SharedPreferences umeng = controller.get().getSharedPreferences("umeng_general_config", Activity.MODE_PRIVATE);
        // The pause ends the session that the resume started; the SDK records both on a thread of
        // its own, so the test waits for it, ten seconds at most.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!sessionEnded(umeng) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(sessionEnded(umeng) && umeng.contains("session_id"));
        controller.resume();
        assertFalse(banner.isPaused());
        assertTrue(Chartboost.sharedChartboost().hasCachedMoreApps());
        controller.pause().stop().destroy();
        assertTrue(banner.isDestroyed());
        assertFalse(Chartboost.sharedChartboost().hasCachedMoreApps());
    }
}
