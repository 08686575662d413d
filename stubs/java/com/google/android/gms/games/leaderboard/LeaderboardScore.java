// Stand-in for Google Play Games services (not served by any registry): the player's rank and raw score on a leaderboard.
package com.google.android.gms.games.leaderboard;

public class LeaderboardScore {
	private final long rank;
	private final long rawScore;

	LeaderboardScore(long rank, long rawScore) {
		this.rank = rank;
		this.rawScore = rawScore;
	}

	public long getRank() {
		return rank;
	}

	public long getRawScore() {
		return rawScore;
	}
}
