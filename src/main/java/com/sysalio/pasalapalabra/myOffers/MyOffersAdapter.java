/*
 * Binds each offer to a row of inflate_more_games, showing its name, its image and, for offers
 * that pay, a coin badge with the amount.
 */
package com.sysalio.pasalapalabra.myOffers;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalio.lib.activity.moregames.Game;
import com.sysalio.lib.helpers.LoadBitmapFromHTTP;
import com.sysalio.pasalapalabra.R;

import java.util.ArrayList;

public class MyOffersAdapter extends ArrayAdapter<Game> {

	Activity context;
	private ArrayList<Game> arrayGames;

	public MyOffersAdapter(Activity context, ArrayList<Game> games) {
		super(context, R.layout.inflate_more_games, games);
		this.context = context; this.arrayGames = games;
	}  

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View item = convertView;
		// A recycled row is reused as given, so the badge visibility is set in both branches to
		// clear what the previous offer left.
		if ( item == null )
			item = context.getLayoutInflater().inflate(R.layout.inflate_more_games, null);

		TextView txt1=(TextView)item.findViewById(R.id.textViewNameMoreGames);
		ImageView img = (ImageView)item.findViewById(R.id.imageViewMoreGames);
		Button coins = (Button) item.findViewById(R.id.imageViewDown); 
		txt1.setTextColor(Color.BLACK);

		Game game = arrayGames.get(position);
		// Entries with an image URL load it asynchronously over HTTP; the rest use the drawable
		// resource from getPhoto.
		if ( game.getPhotoString() != null )
			new LoadBitmapFromHTTP(img).execute(game.getPhotoString());
		else
			img.setBackgroundResource(game.getPhoto());
		
		// Zero coins hide the badge with GONE, so the row keeps no space for it.
		if ( game.coins > 0 ) {
			coins.setBackgroundResource(R.drawable.coin);
			coins.setVisibility(View.VISIBLE);
			coins.setText(String.valueOf(game.coins));
		} else coins.setVisibility(View.GONE);
		
		txt1.setText(game.getName());
		
		return(item);
	}
}
