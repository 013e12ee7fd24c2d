package net.gotev.speech;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for net.gotev.speech.SpeechUtil (gotev speech, not served): sends the user to the store
 * page of the Google app, which brings a speech recogniser.
 */
public class SpeechUtil {
    private static final String GOOGLE_APP_PACKAGE = "com.google.android.googlequicksearchbox";

    public static void redirectUserToGoogleAppOnPlayStore(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GOOGLE_APP_PACKAGE)));
    }
}
