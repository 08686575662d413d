/*
 * Fills a grid with one cell per entry of the theme array and shows each theme as open or closed.
 * For each position, getView reuses or inflates a cell and reads that index's saved points and
 * open state from SaveGameLetraDuelo. It then switches the cell between the theme name with its
 * points and an image. A VIP result from CoinsHelper shows every cell as open.
 */
package com.sysalio.pasalapalabra.duelo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;

// adaptador para rellenar el grid del selector de temas
public class SAdapterTemesDuelo extends BaseAdapter{

	private Activity activity;
	private final String temes[];

	public SAdapterTemesDuelo(Activity context,String[] temes) {
		super();
		this.activity = context;
		this.temes=temes;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		Holder holder = new Holder();

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.inflate_select_tema_letra,
					parent, false);

			holder.progress= (TextView) view.findViewById(R.id.buttonSelectLevel);
			holder.title= (TextView) view.findViewById(R.id.textViewTitle);
			holder.imageViewTema = (ImageView)view.findViewById(R.id.imageViewTema);
			holder.layout =(LinearLayout) view.findViewById(R.id.layout);

			// Keeping the holder in the tag lets recycled cells skip the findViewById lookups.
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		// Points are written even for closed cells, where the title is then hidden.
		holder.title.setText(String.valueOf(SaveGameLetraDuelo.getPoints(activity, position)));
		if(SaveGameLetraDuelo.isTemaOpen(activity, position) || CoinsHelper.isVip(activity)){
			holder.layout.setBackgroundResource(R.drawable.tema_open);
			holder.title.setTextColor(Color.WHITE);
			holder.progress.setTextColor(Color.WHITE);
			// The grid index is also the index into temes, and getCount keeps it below
			// temes.length.
			holder.progress.setText(temes[position]);

			// Each branch sets the visibility of all three views, because a recycled cell may
			// still show the other state.
			holder.imageViewTema.setVisibility(View.GONE);
			holder.progress.setVisibility(View.VISIBLE);
			holder.title.setVisibility(View.VISIBLE);

		}else{
			holder.layout.setBackgroundResource(R.drawable.tema_closed);
			holder.progress.setVisibility(View.GONE);
			holder.title.setVisibility(View.GONE);
			holder.imageViewTema.setVisibility(View.VISIBLE);
		}

		return view;
	}

	public int getCount() {
		return temes.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position)
	{
		return 0;
	}

	private static class Holder {
		public TextView progress,title;
		public ImageView imageViewTema;
		public LinearLayout layout;
	}


}
