// Stand-in for Play Games' leaderboards. There is no Play Games server here: it keeps the scores
// submitted to each board id, and its intents name the board they open.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Games {

    public static final class Leaderboards {

        public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
        public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";
        /** The scores submitted so far, by board id. */
        public static final Map<String, List<Long>> SCORES = new HashMap<>();

        public static void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
            SCORES.computeIfAbsent(leaderboardId, id -> new ArrayList<>()).add(score);
        }

        public static Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
            return new Intent(ACTION_SHOW_LEADERBOARDS);
        }

        public static Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
            return getAllLeaderboardsIntent(apiClient).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        }
    }
}
