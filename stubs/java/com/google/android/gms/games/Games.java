// Stand-in for Google Play Games services (not served by any registry): the entry points used here. Scores and achievements are kept in memory; reset() clears them (for tests).
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

public class Games {
	public static final Api API = new Api();
	public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
	public static final Leaderboards Leaderboards = new Leaderboards();
	public static final Achievements Achievements = new Achievements();

	public static void reset() {
		com.google.android.gms.games.leaderboard.Leaderboards.getBestScores().clear();
		com.google.android.gms.games.achievement.Achievements.getSteps().clear();
	}
}
