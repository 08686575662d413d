package com.sysalio.lib.activity.google;

import android.widget.TextView;

/**
 * Dades d'una partida per pujar-les als marcadors i mostrar-ne la posició.
 */
public class LeaderboardParameters {
	public TextView textViewGamePoints;
	public TextView textViewGlobalPoints;
	public long pointsGame;
	public long pointsGlobal;
	public int gameMode;
	public boolean isUpPointsGame;
	public boolean isUpPointsGlobal;
	public long positionGame;
	public long positionGlobal;
}
