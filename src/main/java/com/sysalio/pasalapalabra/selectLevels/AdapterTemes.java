/*
 * Binds one row per theme into a list, showing its title, an icon, a count of fully completed
 * levels out of the theme's total, and an open or closed background. Rows map to theme ids by
 * position + 1, and both the progress count and the lock state come from a SaveGame loaded once in
 * the constructor. The icon is picked by getResource from the theme id, so the order of the titles
 * passed in has to match the theme numbering used by the Config mode constants.
 */
package com.sysalio.pasalapalabra.selectLevels;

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

import com.sysalio.comun.config.Config;
import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;

import java.util.ArrayList;

public class AdapterTemes extends BaseAdapter {

    private Activity activity;
    private final ArrayList<String> temes;
    private SaveGame saveGame;

    public AdapterTemes(Activity activity, ArrayList<String> temes) {
        this.activity = activity;
        this.temes = temes;
        saveGame = new SaveGame(activity);
    }

    /**
     * Child views cached in the row's tag so a recycled row can be rebound without looking them up
     * again.
     */
    private static class Holder {
        public TextView title;
        public ImageView imageViewTema;
        public TextView progress;
        public LinearLayout layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        Holder holder = new Holder();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.inflate_select_tema, parent, false);

            holder.progress = (TextView) view.findViewById(R.id.buttonSelectLevel);
            holder.title = (TextView) view.findViewById(R.id.textViewTitle);
            holder.imageViewTema = (ImageView) view.findViewById(R.id.imageViewTema);
            holder.layout = (LinearLayout) view.findViewById(R.id.layout);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // Theme ids start at 1 while positions start at 0, so position 2 is theme 3; the title is
        // still read from the 0-based list.
        int actualTema = position + 1;

        holder.title.setText(temes.get(position));
        // Counts only levels stored at 100% for this theme in the current locale; for a theme with
        // 10 levels of which 4 are at 100%, the row shows "4 / 10".
        holder.progress.setText(saveGame.getNumNivellsPassatsPerTantXCent(actualTema, 100) + " / " + Config.getNumNivellsXTema(actualTema));

        // Theme 1 is always open; a later theme opens once every level of the previous theme has
        // at least 50%, and VIP users see every theme open. Text colours are set in both branches
        // because a recycled row would otherwise keep the previous row's colours.
        if (saveGame.isTemaOpen(actualTema) || CoinsHelper.isVip(activity)) {
            holder.layout.setBackgroundResource(R.drawable.tema_open);
            holder.title.setTextColor(Color.WHITE);
            holder.progress.setTextColor(Color.WHITE);
        } else {

            holder.layout.setBackgroundResource(R.drawable.tema_closed);
            holder.title.setTextColor(Color.BLACK);
            holder.progress.setTextColor(Color.BLACK);
        }

        Integer resource = getResource(actualTema);

        holder.imageViewTema.setImageResource(resource);

        return view;
    }

    /**
     * Maps a theme id to its icon drawable by matching it against the Config mode constants; an id
     * that matches no constant leaves the result null.
     */
    private Integer getResource(int actualTema) {
        Integer resource = null;
        switch (actualTema) {
            case Config.MODE_ANIMALES:
                resource = R.drawable.tema_animales;
                break;
            case Config.MODE_TEGNOLOGIA:
                resource = R.drawable.tema_tegno;
                break;
            case Config.MODE_MUSICA:
                resource = R.drawable.tema_musica;
                break;
            case Config.MODE_NATURA:
                resource = R.drawable.tema_natura;
                break;
            case Config.MODE_DEPORTES:
                resource = R.drawable.tema_deportes;
                break;
            case Config.MODE_GEOGRAFIA:
                resource = R.drawable.tema_geography;
                break;
            case Config.MODE_PERSONAL:
                resource = R.drawable.tema_personal;
                break;
            case Config.MODE_GASTRONOMIA:
                resource = R.drawable.tema_gastronomia;
                break;
            case Config.MODE_ASTRONOMIA:
                resource = R.drawable.tema_astronomia;
                break;
            case Config.MODE_ANATOMIA:
                resource = R.drawable.tema_anatomia;
                break;
            case Config.MODE_TRANSPORTE:
                resource = R.drawable.tema_transport;
                break;
            case Config.MODE_MATEMATICAS:
                resource = R.drawable.tema_math;
                break;
            case Config.MODE_OFICIOS:
                resource = R.drawable.tema_jobs;
                break;
            case Config.MODE_ADJ_PERSONA:
                resource = R.drawable.tema_adj;
                break;
            case Config.MODE_SUPERMERCAT:
                resource = R.drawable.tema_super;
                break;
        }
        return resource;
    }

    @Override
    public int getCount() {
        // The size of the titles list decides how many theme ids, from 1 to that size, are shown.
        return temes.size();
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
