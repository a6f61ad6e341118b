// Stand-in for the Chartboost SDK. There is no ad network here: it asks the delegate before it
// requests or shows anything, counts sessions in the app's preferences, and serves blank ads
// that are dismissed and closed at once.
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

    public enum CBAgeGateConfirmation {
    }

    private static final String DEFAULT_LOCATION = "Default";
    private static final String SESSIONS = "sessions";
    private static final Chartboost INSTANCE = new Chartboost();

    private SharedPreferences preferences;
    private ChartboostDelegate delegate;
    private final Set<String> cachedInterstitials = new HashSet<>();
    private boolean cachedMoreApps;

    public static Chartboost sharedChartboost() {
        return INSTANCE;
    }

    public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
        preferences = activity.getSharedPreferences("chartboost", Context.MODE_PRIVATE);
        this.delegate = delegate;
        onDestroy(activity);
    }

    public void onStart(Activity activity) {
    }

    public void startSession() {
        preferences.edit().putInt(SESSIONS, preferences.getInt(SESSIONS, 0) + 1).apply();
    }

    /** Drops everything cached. */
    public void onDestroy(Activity activity) {
        cachedInterstitials.clear();
        cachedMoreApps = false;
    }

    /**
     * Caching here succeeds at once from the delegate's answers alone, and no load-failure
     * callback is ever made. The real SDK fetches ads over the network and can report a failed
     * load to the delegate.
     */
    public void cacheInterstitial(String location) {
        boolean firstSession = preferences.getInt(SESSIONS, 0) <= 1;
        if (delegate.shouldRequestInterstitial(location)
                && (!firstSession || delegate.shouldRequestInterstitialsInFirstSession())) {
            cachedInterstitials.add(location);
            delegate.didCacheInterstitial(location);
        }
    }

    public boolean hasCachedInterstitial(String location) {
        return cachedInterstitials.contains(location);
    }

    public void showInterstitial() {
        if (!hasCachedInterstitial(DEFAULT_LOCATION)) {
            cacheInterstitial(DEFAULT_LOCATION);
        }
        if (hasCachedInterstitial(DEFAULT_LOCATION) && delegate.shouldDisplayInterstitial(DEFAULT_LOCATION)) {
            cachedInterstitials.remove(DEFAULT_LOCATION);
            delegate.didShowInterstitial(DEFAULT_LOCATION);
            delegate.didDismissInterstitial(DEFAULT_LOCATION);
            delegate.didCloseInterstitial(DEFAULT_LOCATION);
        }
    }

    public void cacheMoreApps() {
        if (delegate.shouldRequestMoreApps()) {
            cachedMoreApps = true;
            delegate.didCacheMoreApps();
        }
    }

    public boolean hasCachedMoreApps() {
        return cachedMoreApps;
    }

    public void showMoreApps() {
        if (!cachedMoreApps) {
            cacheMoreApps();
        }
        if (cachedMoreApps && delegate.shouldDisplayMoreApps()) {
            cachedMoreApps = false;
            delegate.didShowMoreApps();
            delegate.didDismissMoreApps();
            delegate.didCloseMoreApps();
        }
    }
}
