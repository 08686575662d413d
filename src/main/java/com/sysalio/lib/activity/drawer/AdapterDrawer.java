/*
 * Supplies the rows of a menu list, turning each Drawer into a row with its image resource as
 * background and its name as text. The constructor gives the same list to ArrayAdapter and keeps
 * its own reference, which getView reads by position.
 */
package com.sysalio.lib.activity.drawer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalio.lib.R;

import java.util.ArrayList;

public class AdapterDrawer extends ArrayAdapter<Drawer> {

    /**
     * The arrayDrawers.
     */
    private ArrayList<Drawer> arrayDrawers = null;

    /**
     * The context.
     */
    Activity context = null;

    /**
     * Instancia un nuevo adapter del menú
     *
     * @param context       El contexto.
     * @param arrayDrawers      El array de opciones del menú.
     */
    public AdapterDrawer(Activity context, ArrayList<Drawer> arrayDrawers) {
        super(context, R.layout.inflate_menu_drawer, arrayDrawers);
        this.context = context;
        this.arrayDrawers = arrayDrawers;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item = convertView;

        // A recycled row is reused as is, and a new row is inflated only when none is given, so
        // both views are looked up again each time.
        if (item == null) {
            final LayoutInflater inflater = context.getLayoutInflater();

            item = inflater.inflate(R.layout.inflate_menu_drawer, null);
        }

        final TextView titleView = (TextView) item.findViewById(R.id.textView);
        final ImageView imageView = (ImageView) item.findViewById(R.id.imageView);

        // The position must lie inside the list, or get throws.
        final Drawer drawer = arrayDrawers.get(position);

        // getPhoto must return a drawable resource id; an unknown id makes getDrawable throw.
        imageView.setBackgroundDrawable(context.getResources().getDrawable(drawer.getPhoto()));
        titleView.setText(drawer.getName());

        return item;

    }

}
