/*
 * Turns game events into Google Play Games achievement unlocks and leaderboard score submissions,
 * then shows the player's stored rank and score as colored HTML in the text views carried by
 * LeaderboardParameters. Achievements are built once from a string-array resource and addressed by
 * the integer positions declared below, so the resource order and those constants must agree.
 * Achievement and leaderboard work is sent through googleService's API client, and leaderboard
 * work runs only while signed in. Leaderboard checks store their parameters in the shared lp field
 * before any request starts, because the asynchronous callbacks read lp when results arrive.
 */
package com.sysalio.pasalapalabra.objects;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.sysalio.comun.config.Config;
import com.sysalio.lib.activity.google.Achivement;
import com.sysalio.lib.activity.google.LeaderboardParameters;
import com.sysalio.lib.helpers.Logs;
import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.myOffers.ImageGetter;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards.LoadPlayerScoreResult;
import com.google.android.gms.games.leaderboard.Leaderboards.SubmitScoreResult;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

public class AccomplishmentsOutbox {
	public final String TAG = AccomplishmentsOutbox.class.getSimpleName();
	/**
	 * Each constant is a position in the achivements vector, counting up from 0 in declaration
	 * order, so palabra1 is 0, completa_un_rosco is 5 and Completa_supermercat is 20; the resource
	 * array needs at least 21 entries, or Vector.get throws for the missing positions.
	 */
	private final int palabra1 = 0;
	private final int palabra2 = palabra1+1;
	private final int palabra3 = palabra2+1;
	private final int palabra5 = palabra3+1;
	private final int palabra10 = palabra5+1;
	private final int completa_un_rosco = palabra10+1;
	private final int completa_animales = completa_un_rosco+1;
	private final int Completa_tegnologia = completa_animales+1;
	private final int Completa_musica = Completa_tegnologia+1;	
	private final int Completa_natura = Completa_musica+1;	
	private final int Completa_deportes = Completa_natura+1; 
	private final int Completa_geografia = Completa_deportes+1;	
	private final int Completa_personal = Completa_geografia+1;		
	private final int Completa_gastronomia= Completa_personal+1;		
	private final int Completa_astronomia= Completa_gastronomia+1;	
	private final int Completa_anatomia = Completa_astronomia+1;		
	private final int Completa_transporte= Completa_anatomia+1;		
	private final int Completa_matematicas = Completa_transporte+1;		
	private final int Completa_oficios = Completa_matematicas+1;	
	private final int Completa_adj_persona = Completa_oficios+1;		
	private final int Completa_supermercat= Completa_adj_persona+1;


	private Activity activity;
	/**
	 * Overwritten by each leaderboard check and read later by every callback, so a result always
	 * renders with the parameters stored most recently.
	 */
	private LeaderboardParameters lp;
	private Vector<Achivement> achivements;
	private GoogleService googleService;
	
	/**
	 * Builds one Achivement per resource string, keeping the resource order so that each entry's
	 * index matches its constant above.
	 */
	public AccomplishmentsOutbox(Activity activity, GoogleService googleService){
		this.activity = activity;	
		this.googleService = googleService;
		
		achivements = new Vector<Achivement>();
		String[] achivementsInformation = activity.getResources().getStringArray(R.array.achivementsInformation);	
		for (int i=0; i <achivementsInformation.length ; i++)
			achivements.add(new Achivement(achivementsInformation[i]));
		
		Logs.verbose("size achivements: "+achivements.size());
		loadLocal();
	}


	public void saveLocal(){
		
	}	

	public void loadLocal(){
	}

	/**
	 * Only exact streak counts 1, 2, 3, 5 and 10 unlock anything; values such as 4, 6 or 11 fall
	 * through every branch and do nothing.
	 */
	public void checkForAchievements(int solucionsSeguides){
		if (solucionsSeguides==1) {
			unlockAchivement(palabra1);
		}
		else if (solucionsSeguides==2) {
			unlockAchivement(palabra2);
		}
		else if (solucionsSeguides==3) {
			unlockAchivement(palabra3);
		}
		else if (solucionsSeguides==5) {
			unlockAchivement(palabra5);
		}
		else if (solucionsSeguides==10) {
			unlockAchivement(palabra10);
		}
	}
	
	/**
	 * A completed round always counts toward the general achievement; the theme-specific one is
	 * added only when Config.isRoscoFinal is true, and a theme matching none of the modes listed
	 * gets only the general one.
	 */
	public void checkForAchievementsFinish(boolean isComplet){
		if (isComplet){
			unlockAchivement(completa_un_rosco);
			if (Config.isRoscoFinal(activity)){
				if (Config.getTEMA(activity)==Config.MODE_ANIMALES)
					unlockAchivement(completa_animales);
				else if (Config.getTEMA(activity)==Config.MODE_TEGNOLOGIA)
					unlockAchivement(Completa_tegnologia );
				else if (Config.getTEMA(activity)==Config.MODE_MUSICA)
					unlockAchivement(Completa_musica);
				else if (Config.getTEMA(activity)==Config.MODE_NATURA)
					unlockAchivement(Completa_natura);
				else if (Config.getTEMA(activity)==Config.MODE_DEPORTES)
					unlockAchivement(Completa_deportes);
				else if (Config.getTEMA(activity)==Config.MODE_GEOGRAFIA)
					unlockAchivement(Completa_geografia);
				else if (Config.getTEMA(activity)==Config.MODE_PERSONAL)
					unlockAchivement(Completa_personal);
				else if (Config.getTEMA(activity)==Config.MODE_GASTRONOMIA)
					unlockAchivement(Completa_gastronomia);
				else if (Config.getTEMA(activity)==Config.MODE_ASTRONOMIA)
					unlockAchivement(Completa_astronomia);
				else if (Config.getTEMA(activity)==Config.MODE_ANATOMIA)
					unlockAchivement(Completa_anatomia);
				else if (Config.getTEMA(activity)==Config.MODE_TRANSPORTE)
					unlockAchivement(Completa_transporte);
				else if (Config.getTEMA(activity)==Config.MODE_MATEMATICAS)
					unlockAchivement(Completa_matematicas);
				else if (Config.getTEMA(activity)==Config.MODE_OFICIOS)
					unlockAchivement(Completa_oficios);
				else if (Config.getTEMA(activity)==Config.MODE_ADJ_PERSONA)
					unlockAchivement(Completa_adj_persona);
				else if (Config.getTEMA(activity)==Config.MODE_SUPERMERCAT)
					unlockAchivement(Completa_supermercat);
			}
			
		}
	}
	
	/*
	 * UPDATE ACHIVEMENT
	 */
	
	public void unlockAchivement(int posInAchivements){
		// Local steps grow only while the achievement is still locked, and each step is forwarded
		// to Google; once isUnlocked reports true, nothing more is sent.
		Logs.info("update achivement: "+posInAchivements+" achivement size: "+achivements.size());
		Achivement achive= achivements.get(posInAchivements);
		if (!achive.isUnlocked()){
			achive.incrementActualSteps();
			Logs.info("achivement unlocked incrementActualSteps++ : "+achive.getActualSteps());
			updateWithGoogle(achive);
		}else{
			Logs.debug("No desbloqueja");
		}
		
	}




	/**
	 * Returns true when a request was sent. Incremental achievements are always incremented by
	 * exactly 1 on the server, whatever the local step count is, which is only logged; other
	 * achievements are unlocked outright. Nothing is sent unless isToSave is true.
	 */
	public boolean updateWithGoogle(Achivement achive){
		boolean ret = false;
		if (achive.isToSave()){
			Logs.debug("enter acompish and sing in name: "+achive.getName());
			if (achive.isIncremental()){
				Logs.info("steps: "+achive.getActualSteps());	
				Games.Achievements.increment(googleService.getApiClient(), achive.getId(), 1);
			}else{
				Games.Achievements.unlock(googleService.getApiClient(), achive.getId());	
			}
			ret= true;
		}
		return ret;
	}

	/**
	 * Stores lp before load so the callbacks started there can read it.
	 */
	public void checkForLeaderboards(LeaderboardParameters lp){
		this.lp =lp;
		load();
		saveLocal();
	}

	/**
	 * Unlike checkForLeaderboards, submits to the game-mode board without the isRoscoFinal check
	 * and never touches the global leaderboard.
	 */
	public void checkForLeaderboardsLetra(LeaderboardParameters lp){
		this.lp =lp;
		if (googleService.isSignedIn()){
			Logs.debug( "points: " + lp.pointsGame+" game mode : "+lp.gameMode);
			String mode = Config.getLeaderBoardId(activity, lp.gameMode);
			// A zero score is not submitted; the player's stored score is fetched directly so the
			// view can still show a rank.
			if (lp.pointsGame==0){
				loadLeaderBoard();
			}else{
				PendingResult<SubmitScoreResult> result = Games.Leaderboards.submitScoreImmediate(googleService.getApiClient(), mode, lp.pointsGame);	
				result.setResultCallback(mResultCallback);
			}
		}	
	}
	
	private void load(){
		if (googleService.isSignedIn()){
			String mode;
			Logs.debug( "points: " + lp.pointsGame+" game mode : "+lp.gameMode);
			mode = Config.getLeaderBoardId(activity, lp.gameMode);
			// The game-mode leaderboard is only updated for a final round, but the global
			// submission below runs regardless, including when pointsGlobal is 0.
			if (Config.isRoscoFinal(activity)){
				if (lp.pointsGame==0){
					loadLeaderBoard();
				}else{
					PendingResult<SubmitScoreResult> result = Games.Leaderboards.submitScoreImmediate(googleService.getApiClient(), mode, lp.pointsGame);	
					result.setResultCallback(mResultCallback);
				}
			}				
			PendingResult<SubmitScoreResult> result = Games.Leaderboards.submitScoreImmediate(googleService.getApiClient(), activity.getString(R.string.leaderboard_global), lp.pointsGlobal);	
			result.setResultCallback(mResultCallbackGlobal);
		}	
	}

	private void loadLeaderBoard(){	
		// Reads the player's all-time public entry on the leaderboard for lp.gameMode;
		// mResultCallBackRanking renders it.
		PendingResult<LoadPlayerScoreResult> pendingLoadPlayer = Games.Leaderboards.loadCurrentPlayerLeaderboardScore(googleService.getApiClient(), Config.getLeaderBoardId(activity, lp.gameMode), LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC);
		pendingLoadPlayer.setResultCallback(mResultCallBackRanking);
	}


	/**
	 * Only a successful submit leads on to reading the rank back; any other status leaves
	 * textViewGamePoints untouched and not made visible.
	 */
	ResultCallback<SubmitScoreResult> mResultCallback = new ResultCallback<SubmitScoreResult>() {
		@Override
		public void onResult(SubmitScoreResult result) {
			if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {
				loadLeaderBoard();
			}
		}};

		/**
		 * Fills the "#points", "#pos" and " #n " placeholders of position_finish, using orange for
		 * an improvement and blue otherwise. In expert mode the score color follows
		 * lp.isUpPointsGame. In other modes it is orange only when this game's points equal the
		 * stored best; for example, pointsGame 1200 against a stored 1500 gives blue.
		 */
		ResultCallback<LoadPlayerScoreResult> mResultCallBackRanking = new ResultCallback<LoadPlayerScoreResult>() {
			@Override
			public void onResult(LoadPlayerScoreResult scoreResult) {
				if (scoreResult != null) {
					LeaderboardScore c = scoreResult.getScore();
					String msg = activity.getString(R.string.no_data_found);
					if (c != null) {
						String text;
						Logs.info("2n "+c.getRawScore()+" "+c.getRank());
						long position = c.getRank();
						long points = c.getRawScore();
						if (lp.gameMode == Config.MODE_EXPERTO){
							if (lp.isUpPointsGame)
								text = activity.getString(R.string.position_finish).replace("#points", getOrange(getNumber(points)));
							else
								text = activity.getString(R.string.position_finish).replace("#points", getBlue(getNumber(points)));
						}else{
							if (lp.pointsGame == points)
								text = activity.getString(R.string.position_finish).replace("#points", getOrange(getNumber(points)));
							else
								text = activity.getString(R.string.position_finish).replace("#points", getBlue(getNumber(points)));
						}
						// A smaller rank number is a better position: with positionGame 12 and a
						// new rank of 8, the rank turns orange and an [up] image is added through
						// ImageGetter; an equal or worse rank is shown in blue with no image.
						if (lp.positionGame>position){
							text = text.replace("#pos", getOrange(getNumber(position))).replace(" #n ", "<br/>");
							Spanned spm = Html.fromHtml(ImageGetter.replace(text+" [up]"), new ImageGetter(activity), null);
							lp.textViewGamePoints.setText(spm);
						}else{
							text = text.replace("#pos", getBlue(getNumber(position))).replace(" #n ", "<br/>");
							Spanned spm = Html.fromHtml(text);
							lp.textViewGamePoints.setText(spm);
						}
					}
					// The view becomes visible whenever any result object arrives, even when no
					// score was returned, in which case it keeps whatever text it had before.
					lp.textViewGamePoints.setVisibility(View.VISIBLE);
				}
			}};

			/**
			 * After the global score is accepted, reads back the player's all-time public entry on
			 * the global leaderboard.
			 */
			ResultCallback<SubmitScoreResult> mResultCallbackGlobal = new ResultCallback<SubmitScoreResult>() {
				@Override
				public void onResult(SubmitScoreResult result) {
					if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {
						PendingResult<LoadPlayerScoreResult> pendingLoadPlayer = Games.Leaderboards.loadCurrentPlayerLeaderboardScore(googleService.getApiClient(), activity.getString(R.string.leaderboard_global), LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC);
						pendingLoadPlayer.setResultCallback(mResultCallBackLoadPlayerGlobal);
					}
				}};

				/**
				 * Same rendering as the game-mode callback, but with no expert-mode branch: the
				 * score color follows lp.isUpPointsGlobal, and text is written only when the
				 * returned rank is zero or higher.
				 */
				ResultCallback<LoadPlayerScoreResult> mResultCallBackLoadPlayerGlobal = new ResultCallback<LoadPlayerScoreResult>() {
					@Override
					public void onResult(LoadPlayerScoreResult scoreResult) {
						if (scoreResult != null) {
							LeaderboardScore c = scoreResult.getScore();
							String msg = activity.getString(R.string.no_data_found);
							if (c != null) {
								String text;
								Logs.info("2n "+c.getRawScore()+" "+c.getRank());
								long position = c.getRank();
								long points = c.getRawScore();

								if (position>=0){

									if (lp.isUpPointsGlobal)
										text = activity.getString(R.string.position_finish).replace("#points", getOrange(getNumber(points)));
									else
										text = activity.getString(R.string.position_finish).replace("#points", getBlue(getNumber(points)));

									Logs.info("lp.positionGlobal "+lp.positionGlobal+" position "+position+" bool: "+(lp.positionGlobal>position ));

									if (lp.positionGlobal>position){
										text = text.replace("#pos", getOrange(getNumber(position))).replace(" #n ", "<br/>");
										Spanned spm = Html.fromHtml(ImageGetter.replace(text+" [up]"), new ImageGetter(activity), null);
										lp.textViewGlobalPoints.setText(spm);
									}else{
										text = text.replace("#pos", getBlue(getNumber(position))).replace(" #n ", "<br/>");
										Spanned spm = Html.fromHtml(text);
										lp.textViewGlobalPoints.setText(spm);
									}
								}
							}
							lp.textViewGlobalPoints.setVisibility(View.VISIBLE);
						}
					}};




					/**
					 * The font and bold tags are interpreted by Html.fromHtml in the callbacks,
					 * which turns them into styled spans.
					 */
					public String getOrange(String txt){
						return "<font color='#f49914'><b>" + txt + "</b></font>";
					}
					public String getBlue(String txt){
						return "<font color='#1e90ff'><b>" + txt + "</b></font>";
					}
					/**
					 * Formats with the device locale's grouping, so 12345 becomes "12,345" in an
					 * English locale and "12.345" in a Spanish one.
					 */
					private String getNumber(long num){
						NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
						return nf.format(num);
					}

}
