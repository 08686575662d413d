// Stand-in for the InMobi SDK (not served by any registry): the error reported when no ad is available.
package com.inmobi.monetization;

public enum IMErrorCode {
	NO_FILL
}
