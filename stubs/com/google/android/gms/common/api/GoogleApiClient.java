// Stand-in for Play services' API client: there are no Play services here, so it holds nothing.
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
