/*
 * Binds one row per level of the currently selected theme into a list, showing the level title
 * and, for open levels, the best score and completion percentage. Each row's position maps to
 * level position + 1. Lock state, score and colours all come from the SaveGame loaded when the
 * adapter is built, so progress stored in shared storage after construction only appears once a
 * new adapter is created.
 */
package com.sysalio.pasalapalabra.selectLevels;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysalio.comun.config.Config;
import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;

import java.util.ArrayList;

public class AdapterLevels extends BaseAdapter {

    private Activity activity;
    private final ArrayList<String> nivells;
    /**
     * Progress read once in the constructor and queried by every row.
     */
    private SaveGame saveGame;

    public AdapterLevels(Activity activity, ArrayList<String> nivells) {
        this.activity = activity;
        this.nivells = nivells;
        saveGame = new SaveGame(activity);
    }

    /**
     * Caches the row's child views in the view tag, so recycled rows skip the findViewById
     * lookups.
     */
    private static class Holder {
        public TextView textViewLevel;
        public TextView textViewMaxPoints;
        public LinearLayout layout;
        public TextView textViewTantXCent;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        Holder holder = new Holder();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.inflate_select_level, parent, false);

            holder.textViewMaxPoints = (TextView) view.findViewById(R.id.textViewMaxPoints);
            holder.textViewLevel = (TextView) view.findViewById(R.id.textViewLevel);
            holder.textViewTantXCent = (TextView) view.findViewById(R.id.textViewTantXCent);
            holder.layout = (LinearLayout) view.findViewById(R.id.layout);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // Rows are 0-based but levels are numbered from 1, so position 0 is level 1; the list's
        // strings are used only for the row count.
        int actualLevel = position + 1;

        holder.textViewLevel.setText(saveGame.getLevelTitle(actualLevel));
        // Recycled rows keep the previous level's text and colours, so score, percentage and
        // percentage colour are reset before deciding what this level shows.
        holder.textViewMaxPoints.setText("");
        holder.textViewTantXCent.setText("");
        holder.textViewTantXCent.setTextColor(holder.textViewMaxPoints.getTextColors());

        // A level is drawn open when it is level 1, when the previous level reached at least 50%
        // in the current theme, or when the user is VIP.
        if (saveGame.isLevelOpen(Config.getTEMA(activity), actualLevel) || CoinsHelper.isVip(activity)) {
            holder.layout.setBackgroundResource(R.drawable.tema_open);
            holder.textViewLevel.setTextColor(Color.WHITE);
            int puntsMax = saveGame.getLevelPoints(Config.getTEMA(activity), actualLevel);
            // SaveGame returns -1 for a level with no record; clamping to 0 lets the check below
            // treat an unplayed level as having nothing to show.
            if (puntsMax < 0) {
                puntsMax = 0;
            }
            int tantxCent = saveGame.getLevelTantxCent(Config.getTEMA(activity), actualLevel);
            if (tantxCent < 0) {
                tantxCent = 0;
            }

            if (tantxCent > 0 || puntsMax > 0) {
                holder.textViewMaxPoints.setText(puntsMax + " ");
                holder.textViewTantXCent.setText(tantxCent + "%");

                // A partly completed level, for example 70%, gets an orange percentage, while 100%
                // keeps the default colour reset above.
                if (tantxCent < 100 && tantxCent > 0) {
                    holder.textViewTantXCent.setTextColor(activity.getResources().getColor(R.color.lollipop_Orange));
                }
            }
        } else {

            holder.layout.setBackgroundResource(R.drawable.tema_closed);
            holder.textViewLevel.setTextColor(holder.textViewMaxPoints.getTextColors());
        }

        return view;
    }

    @Override
    public int getCount() {
        return nivells.size();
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
