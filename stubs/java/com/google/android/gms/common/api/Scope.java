// Stand-in for Google Play services (not served by any registry): an OAuth scope to add to a client.
package com.google.android.gms.common.api;

public class Scope {
	public Scope(String scopeUri) {
	}
}
