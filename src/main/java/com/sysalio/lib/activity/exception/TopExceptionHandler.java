package com.sysalio.lib.activity.exception;

import android.app.Activity;

/**
 * Handler for uncaught exceptions: reports them through {@link Sender} and then
 * delegates to the default handler.
 */
public class TopExceptionHandler implements java.lang.Thread.UncaughtExceptionHandler {

    /**
     * Application
     */
    private Activity app = null;

    /**
     * Default
     */
    private java.lang.Thread.UncaughtExceptionHandler defaultUEH;

    /*Constructor Save the Application Object and the Standard Handler for Exceptions*/
    public TopExceptionHandler(Activity app) {
        // This captures the handler current at construction. Install this handler only after
        // creating it, or defaultUEH would point back to itself.
        this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        this.app = app;
    }

    /*Get a link to the Standard UncaughtExceptionHandler*/
    public Thread.UncaughtExceptionHandler getDefaultHandler() {
        return defaultUEH;
    }

    /*Handler Method If an uncontrolled Exception is thrown*/
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // "0" marks an uncaught exception. The two-argument constructor uses "1".
        Sender sender = new Sender(app, e, "0");
        // the default handler ends the process: let the report leave first
        try {
            // The wait is capped at 5000 ms. A slower send is cut off when the default handler
            // runs.
            sender.thread.join(5000);
        } catch (InterruptedException ignored) {
        }
        defaultUEH.uncaughtException(t, e);
    }
}
