/*
 * Checks that the app's uncaught-exception handler posts a report to the test server and only then
 * passes the exception to the handler that was the default before it.
 */
package com.sysalio.lib.activity.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sysalio.BaseTest;
import com.sysalio.comun.menu.MenuActivity;

import org.junit.Test;

public class TopExceptionHandlerTest extends BaseTest {

	@Test
	public void anUncaughtExceptionReachesTheReportServer() throws Exception {
		final Throwable[] handed = new Throwable[1];
		final int[] postsBefore = { -1 };
		// Installed before MenuActivity starts, so the app's handler, set up when the menu starts,
		// wraps this one. It records the exception and how many posts the server had by the time
		// it was reached.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
			handed[0] = e;
			postsBefore[0] = server.getPosts().size();
		});
		start(MenuActivity.class);

		// Calling the current default handler reaches the app's handler first.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
		assertEquals("the report is sent before the default handler ends the app", 1, postsBefore[0]);
		String report = server.getPosts().get(0);
		// The report begins with "exception=", then the package and version 1.0, separated by "|".
		assertTrue(report, report.startsWith("exception=" + PACKAGE + "|1.0|"));
		assertTrue(report, report.contains("java.lang.IllegalStateException: boom"));
		assertTrue("then the default handler", handed[0] != null);
	}
}
