// Stand-in for Google Play services (not served by any registry): the callback that receives a result.
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
	void onResult(R result);
}
