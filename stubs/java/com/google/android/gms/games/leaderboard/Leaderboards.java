// Stand-in for Google Play Games services (not served by any registry): the player's best score per leaderboard is kept in memory; the player is always ranked 1.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {
	private static final Map<String, Long> bestScores = new HashMap<String, Long>();

	public PendingResult<SubmitScoreResult> submitScoreImmediate(GoogleApiClient client, String leaderboardId, long score) {
		Long best = bestScores.get(leaderboardId);
		if (best == null || score > best) {
			bestScores.put(leaderboardId, score);
		}
		// Every submit reports STATUS_OK here; the real service can return a failing status.
		return new PendingResult<SubmitScoreResult>(new SubmitScoreResult() {
			@Override
			public Status getStatus() {
				return new Status(GamesStatusCodes.STATUS_OK);
			}
		});
	}

	public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection) {
		Long best = bestScores.get(leaderboardId);
		final LeaderboardScore score = best == null ? null : new LeaderboardScore(1, best);
		return new PendingResult<LoadPlayerScoreResult>(new LoadPlayerScoreResult() {
			@Override
			public Status getStatus() {
				return new Status(GamesStatusCodes.STATUS_OK);
			}

			@Override
			public LeaderboardScore getScore() {
				return score;
			}
		});
	}

	public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
		// The intent has no target, unlike the real one, which opens the leaderboard screen.
		return new Intent().putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId);
	}

	public static Map<String, Long> getBestScores() {
		return bestScores;
	}

	public interface SubmitScoreResult extends Result {
	}

	public interface LoadPlayerScoreResult extends Result {
		LeaderboardScore getScore();
	}
}
