/*
 * replace turns bracketed markers into img tags keyed by the marker, and getDrawable maps each
 * tag's src back to a drawable while Html renders the text.
 */
package com.sysalio.pasalapalabra.myOffers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.sysalio.pasalapalabra.R;

public class ImageGetter implements Html.ImageGetter {
	private Context context;

	public ImageGetter(Context context) {
	   this.context = context;
	}

	public Drawable getDrawable(String source) {
	    // Any other source, including "[up]", falls back to this default.
	    int resId = R.drawable.flexa1;
	    if ( source.equals("[coin]") ) resId = R.drawable.coin_small;
	    if ( source.equals("[vip]") ) resId = R.drawable.vip_icon_small;
	    Drawable d = context.getResources().getDrawable(resId);
	    // Sized at intrinsic dimensions so the rendered image takes up space.
	    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
	    return d;
	}
	
	public static String replace(String message) {
		message = message.replace("[coin]", "<img src=\"[coin]\" />")
				.replace("[vip]", "<img src=\"[vip]\" />")
				.replace("[up]", "<img src=\"[up]\" />");
		return message;
	}
}
