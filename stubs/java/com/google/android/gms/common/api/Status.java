// Stand-in for Google Play services (not served by any registry): the status code of a result.
package com.google.android.gms.common.api;

public class Status {
	private final int statusCode;

	public Status(int statusCode) {
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
