package com.sysalio.lib.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sysalio.lib.helpers.Logs;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;

import java.util.Map;

/**
 * Banner petit d'InMobi. Si la petició falla es mostra l'anunci propi de Sysalio.
 */
public class InMobiSmall implements IMBannerListener{
	private IMBanner bannerAdView;
	private Activity activity;
	private ViewGroup layout;
	private String id = "YOUR_INMOBI_APP_ID";
	private View sysalioAdd;
	private boolean isSysalioAdd = false;
	final public static String AD_FORMAT_KEY = "kIMAdMAdFormat"; 
	// Message codes for each stage of the Ad lifecycle.
	final public static int AD_REQUEST_SUCCEEDED = 101;
	final public static int AD_REQUEST_FAILED = 102;
	final public static int ON_SHOW_MODAL_AD = 103;
	final public static int ON_DISMISS_MODAL_AD = 104;
	final public static int ON_LEAVE_APP = 105;
	final public static int ON_CLICK = 106;
	private Handler handler = new Handler() {
		 @Override
		public void handleMessage(Message msg) {
			 // Handle updating of the UI. Some of the callbacks may come on a background thread.
			 switch (msg.what) {
			 case AD_REQUEST_SUCCEEDED:
				 if (isSysalioAdd) {
					 layout.removeView(sysalioAdd);
				 }
				 isSysalioAdd = false;
				 float scale = activity.getResources().getDisplayMetrics().density;
				 int mida = (int) (50 * scale + 0.5f);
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
	       		bannerAdView.setVisibility(View.VISIBLE);
	       		 Logs.debug("Ad request succeeded Densiti: "+scale+" mida : "+mida);
				 break;
			case AD_REQUEST_FAILED:
				IMErrorCode eCode = (IMErrorCode) msg.obj;
				 Logs.debug("Ad request failed : "+eCode);
				 if (bannerAdView != null) {
					 // Unlink the Banner from handling events anymore as we are going to release it.
					 bannerAdView.setIMBannerListener(null);
					 layout.removeView(bannerAdView);
					 bannerAdView.destroy();
				 }
				 isSysalioAdd = true;
				 sysalioAdd = AdMob.SysalioShowAdd(activity,layout);
				 break;
			case ON_SHOW_MODAL_AD:
				 Logs.debug("Ad on show Ad screen");
			 	break;
			case ON_DISMISS_MODAL_AD:
				 Logs.debug("Ad on dismiss Ad screen");
				break;
			case ON_LEAVE_APP:
				Logs.debug("Ad on leave application");
				 break;
			case ON_CLICK:
				 Logs.debug("Ad clicked");
			 	break;

			 default:
				 break;
			 }

			 super.handleMessage(msg);

		 };
	};

	/**
	 * Constructor de la clase on s'ha d'especificar el layout on es vol afegir el banner. <br>
	 * Si l'id és buit s'utilitza l'id per defecte.
	 * @param activity
	 * @param layout
	 * @param id
	 */
	public InMobiSmall(Activity activity ,ViewGroup layout, String id) {
		this.activity = activity;
		this.layout = layout;
    	if (id != null && !id.equals("")) {
			this.id = id;
		}
		InMobi.initialize(activity, this.id);
		InMobi.setLogLevel(InMobi.LOG_LEVEL.VERBOSE);
		// 15 = ad unit 320x50
		bannerAdView = new IMBanner(activity,this.id,15);
		bannerAdView.setIMBannerListener(this);
		bannerAdView.loadBanner(); 
		bannerAdView.setVisibility(View.GONE);
		layout.addView(bannerAdView);
	}


	 /**
	  * Invoked when a user interacts with the Ad.
	  * @param adView
	  * @param map
	  */
	 @Override
     public void onBannerInteraction(IMBanner adView, Map<String, String> map) {
     }

	 /**
	  * Invoked before the adUnit is about to dismiss the background activity on Android platform.
	  * @param adView
	  **/
	 @Override
     public void onDismissBannerScreen(IMBanner adView) {
         handler.sendEmptyMessage(ON_DISMISS_MODAL_AD);
     }

	 /**
	  * Invoked when the Ad has successfully loaded.
	  * @param adView
	  **/
	 @Override
     public void onBannerRequestSucceeded(IMBanner adView) {
         handler.sendEmptyMessage(AD_REQUEST_SUCCEEDED);
     }

	 /**
	  * Invoked when an Ad request failed to return an Ad.
	  * @param adView
	  * @param imErrorCode
	  * @see IMErrorCode
	  **/
	 @Override
     public void onBannerRequestFailed(IMBanner adView, IMErrorCode imErrorCode) {
        Message msg = handler.obtainMessage(AD_REQUEST_FAILED);
        msg.obj = imErrorCode;
        handler.sendMessage(msg);
     }

	 /**
	  * Invoked before the ad really takes over the background activity on Android platform.
	  * @param adView
	  **/
	 @Override
     public void onShowBannerScreen(IMBanner adView) {
		 handler.sendEmptyMessage(ON_SHOW_MODAL_AD);
	 }

	 /**
	  * Invoked when the user has left the app.
	  * @param adView
	  **/
	 @Override
     public void onLeaveApplication(IMBanner adView) {
         handler.sendEmptyMessage(ON_LEAVE_APP);
     }
}
