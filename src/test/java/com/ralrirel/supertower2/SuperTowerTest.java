/*
 * Robolectric tests that build a fresh SuperTower activity for each test and call its methods the
 * way the game would. Each test then checks the result through the stubbed ad, games and share
 * SDKs and through Robolectric's shadows: the view tree, the log, the latest dialog and the last
 * started intent. The stubs keep state in static fields, which is why the scores test clears the
 * score map before it submits.
 */
package com.ralrirel.supertower2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuperTowerTest {

    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.jjd.supertower2";
    /**
     * setup() takes each test's activity through create, start and resume. Every test therefore
     * begins after one start, and at that start the sign-in stub fails.
     */
    private final ActivityController<SuperTower> controller = Robolectric.buildActivity(SuperTower.class).setup();
    private final SuperTower activity = controller.get();
    /**
     * This is the same instance the activity uses, so the test sees the caches the activity built.
     */
    private final Chartboost chartboost = Chartboost.sharedChartboost();

    /** The content view holds the engine's frame with the GL view, then the banner overlay. */
    static ViewGroup content(Activity activity, int child) {
        // The casts assume this layout. If the kind or order of the children changes, this fails
        // with a ClassCastException rather than an assertion.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(child);
    }

    static AdView banner(Activity activity) {
        // The banner is the overlay's first child. LifecycleTest calls this too, which is why it
        // is static and package-visible.
        return (AdView) content(activity, 1).getChildAt(0);
    }

    private static boolean logged(String message) {
        // The whole message must match exactly, not just part of it, against every entry ShadowLog
        // has collected.
        return ShadowLog.getLogs().stream().anyMatch(item -> message.equals(item.msg));
    }

    @Test
    public void startShowsTheGameUnderTheHiddenBannerAndReportsTheFailedSignIn() {
        assertTrue(content(activity, 0).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertEquals(View.GONE, banner(activity).getVisibility());
        assertSame(activity, SuperTower.getInstance());
        // The sign-in stub fails at every start unless a test signed in first, so the start in
        // setup() must have reached onSignInFailed.
        assertTrue(logged("onSignInFailed"));
    }

    @Test
    public void showAdmobShowsAndHidesTheBanner() {
        activity.showAdmob(true);
        assertEquals(View.VISIBLE, banner(activity).getVisibility());
        activity.showAdmob(false);
        assertEquals(View.GONE, banner(activity).getVisibility());
    }

    private boolean isAdmobFullAvailableFromTheGameThread() throws Exception {
        // Runs the check on a thread of its own, as the game's thread would, and blocks on get()
        // for the answer.
        FutureTask<Boolean> call = new FutureTask<>(activity::isAdmobFullAvailable);
        new Thread(call).start();
        boolean answer = call.get();
        // Idling after get() runs whatever the check posted to the UI thread, so the next call
        // sees its result.
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    @Test
    public void admobInterstitialShowsWhenLoadedAndLoadsAgainWhenUsedUp() throws Exception {
        // The answer is what the last check on the UI thread left.
        assertFalse(isAdmobFullAvailableFromTheGameThread());
        // This answers true because the UI-thread work run by the first call's idle found the ad
        // loaded.
        assertTrue(isAdmobFullAvailableFromTheGameThread());
        activity.showAdmobFull();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The first show used the ad up, so this call shows no dialog. The third call does show a
        // new one, so this call must have loaded the next ad.
        activity.showAdmobFull();
        assertSame(ad, ShadowDialog.getLatestDialog());
        activity.showAdmobFull();
        assertNotSame(ad, ShadowDialog.getLatestDialog());
        // Called straight on the main thread, the check sees this load at once, because the stub
        // loads immediately.
        activity.loadAdmobFull();
        assertTrue(activity.isAdmobFullAvailable());
    }

    @Test
    public void chartboostShowsAfterTheFirstSessionAndCachesAgainAfterADismissal() {
        activity.showChartboost();
        // Nothing is shown or cached in the first session. The stub treats a session count of 1 or
        // less as the first, and then requests only if the delegate allows first-session ads.
        assertFalse(logged("INTERSTITIAL 'Default' SHOWN") || chartboost.hasCachedInterstitial("Default"));
        // Stopping and starting again begins a second session, so the count passes 1.
        controller.pause().stop().restart().start().resume();
        activity.showChartboost();
        assertTrue(logged("INTERSTITIAL 'Default' SHOWN"));
        // The stub removes Default when it shows the ad, so being cached again means the activity
        // recached it after the dismissal.
        assertTrue(chartboost.hasCachedInterstitial("Default"));
    }

    @Test
    public void moreAppsIsCachedAtStartAndShown() {
        // More apps was cached during the start in setup(), before any show.
        assertTrue(chartboost.hasCachedMoreApps());
        activity.showMoreApps();
        assertTrue(logged("MORE APPS SHOWED"));
    }

    @Test
    public void scoresGoToTheirBoardsOnlyWhenSignedIn() {
        // The score map is static, so it is cleared before counting what this test submits.
        Games.Leaderboards.SCORES.clear();
        activity.sumbitLeaderboards(3, 4);
        // isEmpty also proves that no board key was created, not even with an empty list.
        assertTrue(Games.Leaderboards.SCORES.isEmpty());
        activity.setSignedIn(true);
        activity.sumbitLeaderboards(10, 20);
        // The first argument goes to the classic board and the second to the inferno board, each
        // exactly once.
        assertEquals(List.of(10L), Games.Leaderboards.SCORES.get(activity.getString(R.string.leaderboard_best_of_classic)));
        assertEquals(List.of(20L), Games.Leaderboards.SCORES.get(activity.getString(R.string.leaderboard_best_of_inferno)));
    }

    @Test
    public void leaderboardsOpenForTheStateWhenSignedInElseTheNoticeShows() {
        activity.showLeaderboards(1);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        // While signed out, only the notice appears, with its message and button text from
        // resources, and no leaderboard screen is started.
        assertEquals(activity.getString(R.string.str_leaderboards), shadowOf(notice).getMessage());
        assertEquals(activity.getString(R.string.str_leaderboards_ok), notice.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.setSignedIn(true);
        String[] boards = {null, activity.getString(R.string.leaderboard_best_of_classic),
                activity.getString(R.string.leaderboard_best_of_inferno)};
        // State 0 opens all boards, and its intent has no board id, so the extra reads null. State
        // 1 opens classic and state 2 opens inferno, each through startActivityForResult with
        // request code 5001.
        for (int state = 0; state < 3; state++) {
            activity.showLeaderboards(state);
            var started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(5001, started.requestCode);
            assertEquals(Games.Leaderboards.ACTION_SHOW_LEADERBOARDS, started.intent.getAction());
            assertEquals(boards[state], started.intent.getStringExtra(Games.Leaderboards.EXTRA_LEADERBOARD_ID));
        }
    }

    private Intent shareTo(String path, String platform) {
        // Each call opens a new panel and checks its order. The six configured platforms lead, and
        // the stub's defaults RENREN, DOUBAN, QZONE, QQ, EMAIL and SMS are gone.
        activity.doShare("tower", path);
        ShadowAlertDialog panel = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        List<CharSequence> platforms = Arrays.asList(panel.getItems());
        assertEquals(List.of("WEIXIN", "WEIXIN_CIRCLE", "SINA", "TENCENT", "TWITTER", "INSTAGRAM"), platforms);
        // Clicking runs the share at once, and the next started activity is the send intent it
        // built.
        panel.clickOnItem(platforms.indexOf(platform));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareHandsOnEachPlatformsContentAndReportsSuccess() throws Exception {
        File image = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // The image needs a real file on disk to point to, and a 4 by 4 PNG is enough.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent weixin = shareTo(image.getPath(), "WEIXIN");
        // WeChat carries the title as its subject and only the store page as its text, so no other
        // text was set for that platform.
        assertEquals("一块都不能倒", weixin.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(STORE_PAGE, weixin.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(weixin.hasExtra(Intent.EXTRA_STREAM));
        // Success is logged from the 200 code that the share stub reports once the intent was
        // started.
        assertTrue(logged("share succeed!"));

        Intent twitter = shareTo(image.getPath(), "TWITTER");
        // Twitter has no content of its own, so it gets the text passed to doShare plus the image.
        assertEquals("tower", twitter.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(twitter.hasExtra(Intent.EXTRA_STREAM));
        // An empty path leaves the intent without an image stream.
        assertFalse(shareTo("", "TWITTER").hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void signInResultsReachOnlyTheHandlerOfTheirRequestCode() {
        UMSsoHandler sina = SocializeConfig.getSocializeConfig().getSsoHandler(SinaSsoHandler.REQUEST_CODE);
        UMSsoHandler tencent = SocializeConfig.getSocializeConfig().getSsoHandler(TencentWBSsoHandler.REQUEST_CODE);
        // 5001 is the leaderboards request code, and it reaches neither SSO handler.
        activity.onActivityResult(5001, Activity.RESULT_OK, null);
        assertFalse(sina.isAuthorized() || tencent.isAuthorized());
        activity.onActivityResult(SinaSsoHandler.REQUEST_CODE, Activity.RESULT_OK, null);
        // Each SSO result reaches only the handler registered under its own code, so Tencent stays
        // unauthorized until its code arrives.
        assertTrue(sina.isAuthorized() && !tencent.isAuthorized());
        activity.onActivityResult(TencentWBSsoHandler.REQUEST_CODE, Activity.RESULT_OK, null);
        assertTrue(tencent.isAuthorized());
    }

    @Test
    public void rateOpensTheStorePageOrDoesNothingWithoutAnApp() {
        activity.doRate();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        // The flags are compared exactly, so adding or dropping any flag in doRate fails this
        // check.
        assertEquals(flags, store.getFlags());

        // With this set, a start that no activity can handle throws ActivityNotFoundException.
        // doRate must absorb it, because the test expects no crash and no started intent.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.doRate();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void isChineseChecksTheCountryNotTheLanguage() {
        // fr_CN counts as Chinese and zh_TW does not, so only the country decides.
        Locale[] locales = {Locale.CHINA, new Locale("fr", "CN"), Locale.TAIWAN};
        boolean[] chinese = {true, true, false};
        for (int i = 0; i < locales.length; i++) {
            Configuration configuration = activity.getResources().getConfiguration();
            configuration.setLocale(locales[i]);
            activity.getResources().updateConfiguration(configuration, null);
            // The locale string in the message names the failing case.
            assertEquals(locales[i].toString(), chinese[i], activity.isChinese());
        }
    }
}
