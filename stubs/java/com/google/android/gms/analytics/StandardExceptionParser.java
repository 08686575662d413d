// Stand-in for Google Analytics (not served by any registry): describes an exception as its class name and thread.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.Collection;

public class StandardExceptionParser {
	public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
	}

	public String getDescription(String threadName, Throwable t) {
		// Leaves out the throw site that Google Analytics puts before the thread name.
		return t.getClass().getSimpleName() + " {" + threadName + "}";
	}
}
