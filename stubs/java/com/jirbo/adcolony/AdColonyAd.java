// Stand-in for the AdColony SDK (not served by any registry): an ad and the outcome of its last show; it has no fill unless StandInAds.available.
package com.jirbo.adcolony;

import com.sysalio.stubs.StandInAds;

public class AdColonyAd {
	boolean shown;

	public boolean shown() {
		return shown;
	}

	public boolean notShown() {
		return !shown;
	}

	/**
	 * Always false here, unlike AdColony, which reports a skipped video.
	 */
	public boolean skipped() {
		return false;
	}

	public boolean canceled() {
		return false;
	}

	public boolean noFill() {
		return !StandInAds.available;
	}
}
