// Stand-in for Play services' GoogleApiAvailability: the device's Play services status, which a
// run can set (SUCCESS unless set), and the dialog that tells of a problem.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    private volatile int status = ConnectionResult.SUCCESS;

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** Sets the status the device reports (a ConnectionResult code). */
    public void setStatus(int status) {
        this.status = status;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Ignores context and returns the set status; Play services checks the device itself.
        return status;
    }

    /** A dialog telling of [errorCode], or null for SUCCESS. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        if (errorCode == ConnectionResult.SUCCESS) {
            return null;
        }
        String appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        return new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.common_google_play_services_unknown_issue, appName))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
