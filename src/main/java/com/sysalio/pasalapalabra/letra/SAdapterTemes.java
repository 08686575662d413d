/*
 * Supplies one row per theme string for a list of letter themes and shows whether each theme is
 * open. Each row reads its saved points and open state from SaveGameLetra by position, and VIP
 * players see every theme as open. Open rows show the points and the letters that SelectsBDD
 * returns for that position, while closed rows show only an image.
 */
package com.sysalio.pasalapalabra.letra;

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
import com.sysalio.pasalapalabra.basededades.SelectsBDD;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;

public class SAdapterTemes extends BaseAdapter {


    private Activity activity;
    private final String[] temes;

    public SAdapterTemes(Activity activity, String[] temes) {

        this.activity = activity;

        this.temes = temes;

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;
        // Recycled rows replace this Holder with the one stored in their tag, so the child lookups
        // run only when a row is inflated.
        Holder viewHolder = new Holder();
        if (convertView == null) {//info items
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.inflate_select_tema_letra, parent, false);
            // configure view holder
            viewHolder.progress = (TextView) rowView.findViewById(R.id.buttonSelectLevel);
            viewHolder.title = (TextView) rowView.findViewById(R.id.textViewTitle);
            viewHolder.imageViewTema = (ImageView) rowView.findViewById(R.id.imageViewTema);
            viewHolder.layout = (LinearLayout) rowView.findViewById(R.id.layout);

            rowView.setTag(viewHolder);

        } else// recuperar la vista
            viewHolder = (Holder) rowView.getTag();


        // The view named title holds the saved points number, not a theme name.
        viewHolder.title.setText(String.valueOf(SaveGameLetra.getPoints(activity, position)));

        // Both branches set the background and every view's visibility, because a recycled row may
        // still carry the other state.
        if (SaveGameLetra.isTemaOpen(activity, position) || CoinsHelper.isVip(activity)) {
            viewHolder.layout.setBackgroundResource(R.drawable.tema_open);
            viewHolder.title.setTextColor(Color.WHITE);
            viewHolder.progress.setTextColor(Color.WHITE);



            viewHolder.progress.setText(SelectsBDD.getLletrasLetra(position));
            viewHolder.imageViewTema.setVisibility(View.GONE);
            viewHolder.progress.setVisibility(View.VISIBLE);
            viewHolder.title.setVisibility(View.VISIBLE);

        }else {
            viewHolder.layout.setBackgroundResource(R.drawable.tema_closed);
            viewHolder.progress.setVisibility(View.GONE);
            viewHolder.title.setVisibility(View.GONE);
            viewHolder.imageViewTema.setVisibility(View.VISIBLE);

        }

        return rowView;
    }

    /**
     * Caches a row's child views in the row's tag.
     */
    private static class Holder {
        public TextView progress, title;
        public ImageView imageViewTema;
        public LinearLayout layout;

    }

    @Override
    public int getCount() {
        // The row count is the array length; the theme strings themselves are never displayed.
        return temes.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


}
