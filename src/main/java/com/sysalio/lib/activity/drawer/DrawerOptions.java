package com.sysalio.lib.activity.drawer;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.appbrain.AppBrain;
import com.sysalio.lib.R;
import com.sysalio.lib.activity.SendMailActivity;
import com.sysalio.lib.activity.dialog.DialogAbout;
import com.sysalio.lib.activity.moregames.MoreGamesActivity;

import java.util.ArrayList;

/**
 *
 * Clase encargada de definir los objetos del drawer
 *
 */
public class DrawerOptions {

    /**
     * Rellena el array list con los datos
     *
     * @param activity Activity en el que se encuentra la acción
     * @return Arraylist con los datos para fillArray en el ListView
     */
    public static ArrayList<Drawer> fillArrayListDrawer(Activity activity) {
        ArrayList<Drawer> arrayListDrawer = new ArrayList<Drawer>();

        // menu_list must hold at least five entries, or indexing throws
        // ArrayIndexOutOfBoundsException. Entries are added in this order, so each one's list
        // index is the position passed to selectItem.
        String[] menuTitles = activity.getResources().getStringArray(R.array.menu_list);

        Drawer shareDrawer = new Drawer(menuTitles[0], R.drawable.share);
        arrayListDrawer.add(shareDrawer);

        Drawer unreadDrawer = new Drawer(menuTitles[1], R.drawable.ic_action_unread);
        arrayListDrawer.add(unreadDrawer);

        Drawer gamesDrawer = new Drawer(menuTitles[2], R.drawable.ic_play_games_badge_white);
        arrayListDrawer.add(gamesDrawer);

        Drawer moreGamesDrawer = new Drawer(menuTitles[3], R.drawable.ic_play_games_badge_white);
        arrayListDrawer.add(moreGamesDrawer);

        Drawer aboutDrawer = new Drawer(menuTitles[4], R.drawable.ic_action_about);
        arrayListDrawer.add(aboutDrawer);

        return arrayListDrawer;
    }

    /**
     * Selecciona el item clickeado y envia el objeto a la clase correspondiente
     *
     * @param activity  FragmentActivity en el que se encuentra
     * @param position  El item en el que se hizo click [de 0 a length]
     */
    public static void selectItem(FragmentActivity activity, int position) {

        // Positions outside 0 to 4 match no case and the click does nothing.
        switch (position) {
            case 0: // Compartir
                // This intent variable is declared in the switch's shared scope, so cases 1 and 2
                // reuse it instead of declaring their own.
                Intent intent = getDefaultIntent(activity);
                activity.startActivity(intent);
                break;
            case 1: // Feedback
                 intent = new Intent(activity,SendMailActivity.class);
                activity.startActivity(intent);
                break;
            case 2: // Más juegos
                 intent = new Intent(activity,MoreGamesActivity.class);
                activity.startActivity(intent);
                break;
            case 3: // Muro de ofertas de AppBrain
                // AppBrain is initialized on every click, right before its ads are requested.
                AppBrain.initApp(activity);
                AppBrain.getAds().showOfferWall(activity);
                break;
            case 4: // Acerca de
                DialogAbout newFragment = new DialogAbout();
                // "DialogAbout" is the tag the dialog is registered under in the support fragment
                // manager.
                newFragment.show(activity.getSupportFragmentManager(), "DialogAbout");
                break;
        }
    }

    /**
     * Obtiene el intent para compartir la aplicación.
     */
    private static Intent getDefaultIntent(Activity activity) {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The store prefix string is joined to the package name with no separator. For example,
        // app name "Game", a prefix ending in "id=" and package "com.a.b" give "Game " + prefix +
        // "com.a.b".
        String shareBody = activity.getString(R.string.app_name) + " " + activity.getString(R.string.http_google_play) + activity.getPackageName();
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getString(R.string.download) + " " + activity.getString(R.string.app_name));
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        return sharingIntent;
    }
}
