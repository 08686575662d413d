// Stand-in for Google Play Games services (not served by any registry): the time span and collection asked for here.
package com.google.android.gms.games.leaderboard;

public interface LeaderboardVariant {
	int TIME_SPAN_ALL_TIME = 2;
	int COLLECTION_PUBLIC = 0;
}
