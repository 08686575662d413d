/*
 * Builds a crash report from app, user and device data plus a throwable's stack trace, then posts
 * it as one pipe-joined string from a background thread. Each constructor first calls fillSender,
 * which fills every field and sets isTryCatch to "1". The three-argument constructor then
 * overwrites that flag before sendInformation runs, so the order of those calls matters.
 * sendInformation serializes the report through toString and starts the thread held in the thread
 * field, which TopExceptionHandler joins for up to five seconds before passing the crash to the
 * default handler.
 */
package com.sysalio.lib.activity.exception;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.sysalio.lib.helpers.Logs;
import com.sysalio.lib.helpers.Shared;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * This class is for recorder called activity and sending exceptions to the server.
 * <p/>
 * Example, remember to add the information to add user permissions in the project manifest.
 * <p/>
 * <p/>
 * try {
 * ...
 * } catch(Exception ex) {
 * new Sender(this, ex);
 * }
 */
public class Sender {

    /**
     * Activity
     */
    private Activity activity;
    /**
     * App Name
     */
    private String APPNAME;
    /**
     * App Version
     */
    private String APPVERION;
    /**
     * User id
     */
    private String USER_ID;
    /**
     * Android release
     */
    private String ANDROID;
    /**
     * Value DEVICE Device System
     */
    private String DEVICE;
    /**
     * Display
     */
    private String DISPLAY;
    /**
     * Fingerprint
     */
    private String FINGERPRINT;
    /**
     * Hardware
     */
    private String HARDWARE;
    /**
     * Build id
     */
    private String LABEL_ID;
    /**
     * Manufacturer
     */
    private String MANUFACTURER;
    /**
     * Model
     */
    private String MODEL;
    /**
     * Product
     */
    private String PRODUCT;
    /**
     * Title of error
     */
    private String NAME_CAUSE;
    /**
     * Detaled error.
     */
    private String STACK_TRACE;
    /**
     * Cause error
     */
    private String CAUSE;
    /**
     * Mark is an error or exception controlled
     */
    private String isTryCatch;
    /**
     * Thread that sends the information
     */
    Thread thread;

    public Sender(Activity activity, Throwable throwable, String isTryCatch) {

        fillSender(activity, throwable);

        // This must come after fillSender, which resets the flag to "1"; TopExceptionHandler
        // passes "0" for uncaught errors.
        this.isTryCatch = isTryCatch;

        sendInformation();

    }

    public Sender(Activity activity, Throwable throwable) {

        fillSender(activity, throwable);

        sendInformation();

    }

    private void fillSender(Activity activity, Throwable throwable) {
        this.activity = activity;
        // Get APPNAME
        APPNAME = activity.getPackageName();

        // Get APPVERSION
        try {
            // If the package lookup throws, the exception is ignored, APPVERION stays null and
            // toString prints "null" in that slot.
            PackageInfo pinfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            APPVERION = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // Get USER_ID
        USER_ID = Shared.getData(activity, "USER_ID", UUID.randomUUID().toString());
        // Stores the ID that was read, or the random fallback, under the same key.
        Shared.saveData(activity, "USER_ID", USER_ID);

        ANDROID = Build.VERSION.RELEASE;
        DEVICE = Build.DEVICE;
        DISPLAY = Build.DISPLAY;
        FINGERPRINT = Build.FINGERPRINT;
        HARDWARE = Build.HARDWARE;
        LABEL_ID = Build.ID;
        MANUFACTURER = Build.MANUFACTURER;
        MODEL = Build.MODEL;
        PRODUCT = Build.PRODUCT;

        String error_information = "";
        StackTraceElement[] arr = throwable.getStackTrace();
        NAME_CAUSE = throwable.toString();
        // Each frame is indented four spaces and ends with a newline, so two frames a and b give "
        // a\n    b\n". An empty trace leaves an empty string.
        for (int i = 0; i < arr.length; i++) {
            error_information += "    " + arr[i].toString() + ("\n");
        }

        // This starts as a single space, so CAUSE is " " when there is no cause. With a cause it
        // holds the cause's toString, a blank line, then its indented frames. Only one level of
        // cause is read.
        String cause_information = " ";
        Throwable cause = throwable.getCause();
        if (cause != null) {
            cause_information += (cause.toString() + "\n\n");
            arr = cause.getStackTrace();
            for (int i = 0; i < arr.length; i++)
                cause_information += "    " + arr[i].toString() + ("\n");
        }
        STACK_TRACE = error_information;
        CAUSE = cause_information;

        isTryCatch = "1";// Valor por defecto
    }

    @Override
    public String toString() {
        // Sixteen values are joined by "|" in a fixed order, ending with isTryCatch. This string
        // is the whole report body.
        return APPNAME + "|" + APPVERION + "|" + USER_ID + "|" + ANDROID + "|" + DEVICE + "|" + DISPLAY + "|" + FINGERPRINT + "|" + HARDWARE + "|" + LABEL_ID + "|" + MANUFACTURER + "|" + MODEL + "|" + PRODUCT + "|" + NAME_CAUSE + "|" + STACK_TRACE + "|" + CAUSE + "|" + isTryCatch;
    }

    private void sendInformation() {
        thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    String URL = "http://crash-reports.example/APPS/EXCEPTION/send_exception.php";
                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    Logs.debug(Sender.this.toString());
                    // The whole report goes as a single form parameter named "exception".
                    params.add(new BasicNameValuePair("exception", Sender.this.toString()));

                    try {
                        // Request failures are only logged, so the caller never sees a failed
                        // send.
                        JSONParser.makeHttpRequest(URL, "POST", params);
                    } catch (Exception e) {
                        Logs.info(e);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The thread is started but not joined here, so both constructors return before the
        // request finishes.
        thread.start();
    }
}
