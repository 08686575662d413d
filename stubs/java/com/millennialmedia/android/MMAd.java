// Stand-in for the Millennial Media SDK (not served by any registry): an ad, known here by its APID.
package com.millennialmedia.android;

public interface MMAd {
	String getApid();
}
