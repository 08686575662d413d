// Stand-in for Google Play Games services (not served by any registry): unlocks and increments are recorded in memory as achievement id -> steps (an unlock counts as 1 step).
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class Achievements {
	private static final Map<String, Integer> steps = new HashMap<String, Integer>();

	public void unlock(GoogleApiClient client, String id) {
		if (!steps.containsKey(id)) {
			steps.put(id, 1);
		}
	}

	public void increment(GoogleApiClient client, String id, int numSteps) {
		Integer old = steps.get(id);
		steps.put(id, (old == null ? 0 : old) + numSteps);
	}

	public static Map<String, Integer> getSteps() {
		return steps;
	}
}
