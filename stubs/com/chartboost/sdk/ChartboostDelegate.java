// Stand-in for Chartboost's delegate: the calls that the Chartboost stand-in makes.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public interface ChartboostDelegate {

    boolean shouldRequestInterstitial(String location);

    boolean shouldDisplayInterstitial(String location);

    void didShowInterstitial(String location);

    void didDismissInterstitial(String location);

    void didCloseInterstitial(String location);

    void didCacheInterstitial(String location);

    void didClickInterstitial(String location);

    boolean shouldRequestMoreApps();

    boolean shouldDisplayMoreApps();

    void didShowMoreApps();

    void didCacheMoreApps();

    void didDismissMoreApps();

    void didCloseMoreApps();

    void didClickMoreApps();

    boolean shouldDisplayLoadingViewForMoreApps();

    void didFailToRecordClick(String uri, CBError.CBClickError error);

    boolean shouldRequestInterstitialsInFirstSession();

    void didFailToLoadInterstitial(String location, CBError.CBImpressionError error);

    void didFailToLoadMoreApps(CBError.CBImpressionError error);

    boolean shouldPauseClickForConfirmation(Chartboost.CBAgeGateConfirmation confirmation);
}
