// Stand-in for Google Play Games' sign-in activity (BaseGameUtils). There are no Play services
// here, so the sign-in tried at each start fails; only a test's own setSignedIn(true) signs in.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity {

    private final GoogleApiClient apiClient = new GoogleApiClient();
    private boolean signedIn;

    @Override
    protected void onStart() {
        super.onStart();
        if (signedIn) {
            onSignInSucceeded();
        } else {
            onSignInFailed();
        }
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    /** For tests only: signs the player in or out. */
    public void setSignedIn(boolean signedIn) {
        this.signedIn = signedIn;
    }

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();
}
