// Stand-in for Google Play services (not served by any registry): an API handle to add to a client.
package com.google.android.gms.common.api;

public class Api {
}
