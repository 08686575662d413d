/*
 * Places a 320x50 MobFox banner view into the caller's layout, and hands that layout to an
 * InMobiSmall banner when MobFox reports no ad. The constructor calls load(), which replaces any
 * earlier view, resizes the layout to a 50dp strip and adds the new AdView. The listener callbacks
 * then act on that same mAdView and layout: a successful load makes the view visible, and
 * noAdFound tears the view down before starting the InMobi fallback.
 */
package com.sysalio.lib.admob;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.banner.AdView;
import com.sysalio.lib.helpers.Logs;

/**
 * Banner petit de MobFox. Si no es troba cap anunci es passa a InMobiSmall.
 */
public class MobFoxSmall implements AdListener{
	private AdView mAdView;
	private Activity activity;
	private ViewGroup layout;
	private String id = "YOUR_MOBFOX_PUBLISHER_ID";
	
	/**
	 * Constructor de la clase on s'ha d'especificar el layout on es vol afegir el banner. <br>
	 * Si l'id és buit s'utilitza l'id per defecte.
	 * @param activity
	 * @param layout
	 * @param id
	 */
    public MobFoxSmall(Activity activity ,ViewGroup layout, String id) {
		this.activity = activity;
		this.layout = layout;
    	if (id != null && !id.equals("")) {
			this.id = id;
		}
    	// The ad request starts straight from the constructor, so the layout must already be
    	// attached to its parent for the sizing in load() to apply.
    	load();
	}

    public void load() {
    	// Calling load() again swaps banners: the old view is removed and released before a new
    	// one is created.
    	if (mAdView != null)
			removeBanner();
		mAdView = new AdView(activity, "http://my.mobfox.com/request.php",id, true, true); 
		mAdView.setAdspaceWidth(320); 
		mAdView.setAdspaceHeight(50); 
		mAdView.setAdspaceStrict(false); 
		mAdView.setAdListener(this); 
		float scale = activity.getResources().getDisplayMetrics().density;
		// Converts 50dp to pixels, and the added 0.5 rounds to the nearest pixel. For example,
		// density 1.5 gives 50*1.5+0.5 = 75.5, which truncates to 75 px.
		int mida = (int) (50 * scale + 0.5f);
		// Only LinearLayout and RelativeLayout parents get the full-width 50dp params. Any other
		// parent keeps the layout's existing params.
		if(layout.getParent() instanceof LinearLayout){
			 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
			         ViewGroup.LayoutParams.FILL_PARENT,
			         mida
			 );
		layout.setLayoutParams(layoutParams);
		}else if(layout.getParent() instanceof RelativeLayout){
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			         ViewGroup.LayoutParams.FILL_PARENT,
			         mida
			 );
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layout.setLayoutParams(layoutParams);
		}
		layout.addView(mAdView); 
	}
    
    
    private void removeBanner(){
    	if (mAdView != null) {
            layout.removeView(mAdView);
            mAdView.release();
            // Clearing the field stops a later load() from releasing the same view a second time.
            mAdView = null;
        }
    }
   

	
	@Override
    public void adClicked() {
       	Logs.debug("Ad clicked!");
    }
	
	@Override
    public void noAdFound() {
       	Logs.debug("Ad no found!");
       	  if (mAdView != null) {
       		  mAdView.setVisibility(View.GONE);
	           layout.removeView(mAdView);
	           mAdView.release();
	        }
  		 // Every child of the layout is removed here, not only the banner, so the InMobi banner
  		 // starts from an empty layout. The empty id makes InMobiSmall use its own default id.
  		 layout.removeAllViews();
  		 new InMobiSmall(activity,layout,"");
    }
	
	protected void onDestroy() {
    }


	@Override
	public void adClosed(Ad arg0, boolean arg1) {
		Logs.debug("Ad closed!");
	}


	@Override
	public void adLoadSucceeded(Ad arg0) {
		Logs.debug("Ad load succeeded!");
		mAdView.setVisibility(View.VISIBLE);
	}


	@Override
	public void adShown(Ad arg0, boolean arg1) {
			Logs.debug("Ad shown!");
	}
}
