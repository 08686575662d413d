/*
 * Wraps a Google Play Games client for an activity, reporting sign-in results to it when it is a
 * BaseGameActivity and passing scores and achievements to AccomplishmentsOutbox. The owning
 * activity must call onStart and onStop to connect and disconnect, and forward onActivityResult so
 * a resolved sign-in can retry. Achievement pushes happen only while connected; leaderboard pushes
 * are handed on either way.
 */
package com.sysalio.pasalapalabra.objects;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.sysalio.comun.config.Config;
import com.sysalio.lib.activity.google.BaseGameActivity;
import com.sysalio.lib.activity.google.LeaderboardParameters;
import com.sysalio.lib.helpers.Logs;
import com.sysalio.pasalapalabra.selectLevels.SaveGame;

/**
 * Connexió amb Google Play Games: marcadors i assoliments.
 */
public class GoogleService implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	private Activity activity;
	private GoogleApiClient apiClient;
	private AccomplishmentsOutbox accomplishmentsOutbox;
	/**
	 * Read once from SaveGame at construction; points saved later are not picked up unless this
	 * public field is set again.
	 */
	public long pointsGlobal;

	public GoogleService(Activity activity) {
		this.activity = activity;
		apiClient = new GoogleApiClient.Builder(activity, this, this).addApi(Games.API).addScope(Games.SCOPE_GAMES).build();
		accomplishmentsOutbox = new AccomplishmentsOutbox(activity, this);
		pointsGlobal = new SaveGame(activity).getAllPoints();
	}

	public void onStart() {
		apiClient.connect();
	}

	public void onStop() {
		apiClient.disconnect();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Answers the resolution started in onConnectionFailed; any result other than RESULT_OK
		// counts as a failed sign-in.
		if (requestCode == Config.RC_RESOLVE) {
			if (resultCode == Activity.RESULT_OK) {
				apiClient.connect();
			} else {
				signInFailed();
			}
		}
	}

	public boolean isSignedIn() {
		return apiClient.isConnected();
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public void pushLeaderBoard(LeaderboardParameters lp) {
		// The global points are added to lp here, while the letter variant below passes lp on as
		// given.
		lp.pointsGlobal = pointsGlobal;
		accomplishmentsOutbox.checkForLeaderboards(lp);
	}

	public void pushLeaderBoardLetra(LeaderboardParameters lp) {
		accomplishmentsOutbox.checkForLeaderboardsLetra(lp);
	}

	public void pushAchivements(int solucionsSeguides) {
		if (isSignedIn()) {
			accomplishmentsOutbox.checkForAchievements(solucionsSeguides);
		}
	}

	public void pushAchivementsFinish(boolean isComplet) {
		if (isSignedIn()) {
			accomplishmentsOutbox.checkForAchievementsFinish(isComplet);
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		if (activity instanceof BaseGameActivity) {
			((BaseGameActivity) activity).onSignInSucceeded();
		}
	}

	@Override
	public void onConnectionSuspended(int cause) {
		apiClient.connect();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		if (result.hasResolution()) {
			try {
				// Opens the resolution, whose outcome returns through onActivityResult with
				// Config.RC_RESOLVE.
				result.startResolutionForResult(activity, Config.RC_RESOLVE);
			} catch (IntentSender.SendIntentException e) {
				Logs.error("Exception", e);
				// If the resolution cannot be started, it just tries connecting again.
				apiClient.connect();
			}
		} else {
			signInFailed();
		}
	}

	private void signInFailed() {
		if (activity instanceof BaseGameActivity) {
			((BaseGameActivity) activity).onSignInFailed();
		}
	}
}
