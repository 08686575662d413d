/*
 * Groups shared numeric sizes and a time value as implicitly public static final interface fields.
 */
package com.sysalio.pasalapalabra.objects;

public interface Constants {
	final static float BOX_SIZE = 45.0f;
	final static float HEIGHT = 500.0f;
	final static float WIDTH = 480.0f;
	final static long TIME = 300000;
	final static int TEXT_SIZE = 30;

}
