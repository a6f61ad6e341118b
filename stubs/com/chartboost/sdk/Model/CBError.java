// Stand-in for Chartboost's error types; there is no ad network here, so no error is raised.
package com.chartboost.sdk.Model;

public final class CBError {

    public enum CBClickError {
    }

    public enum CBImpressionError {
    }
}
