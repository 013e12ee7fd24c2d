/*
 * Static helpers for an Android store app: they set and read the locale, check connectivity, read
 * a stream into text, show and hide progress dialogs, slice date and time text, and build a set of
 * small dialogs. Each dialog inflates its own layout into an AlertDialog and wires click handlers
 * that report a numeric choice through DialogClicks.onChose before dismissing. Each then sets the
 * window animation style and calls show(). The store-name dialog posts the typed name through
 * ApiClient. On a "success" status it writes the host and API credentials to PreferenceHelper and
 * to the static fields of StoreServiceClassDemo, then reports choice 1. The theme dialog reads and
 * writes a theme code "0", "1" or "2" in PreferenceHelper.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.interfaces.DialogClicks;
import com.store.businessboomers.store_app_interface.comman.services.models.GetStoreResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.RegisterIsPublishedBody;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;
import com.store.businessboomers.store_app_interface.comman.services.webApi.StoreServiceClassDemo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Utility {

    // Method to set the app's locale
    public static void setLocale(Context context, String languageCode) {
        // displayMetrics is handed back unchanged to updateConfiguration, so only the locale of
        // the configuration changes.
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        Configuration configuration = resources.getConfiguration();
        // The code is lower-cased first, so "EN" and "en" build the same Locale. The Configuration
        // returned by getConfiguration is changed in place and then pushed back below.
        configuration.locale = new Locale(languageCode.toLowerCase());

        // Only resources loaded after this call use the new locale; text already shown in inflated
        // views is not re-read by it.
        resources.updateConfiguration(configuration, displayMetrics);
    }

    // Method to check if the device is connected to the internet
    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, which yields false.
        // isConnectedOrConnecting also accepts a network still connecting, whereas
        // isNetworkAvailable below requires isConnected.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    // Method to get the current locale of the app
    public static Locale getCurrentLocale(Context context) {
        // From API 24 the configuration holds a LocaleList whose first entry is the primary
        // locale. Older releases expose only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            return context.getResources().getConfiguration().locale;
        }
    }

    // Method to convert an InputStream to a String
    public static String convertStreamToString(InputStream is) {
        // Uses the platform default charset and reads line by line. Each line gets '\n' appended,
        // so "\r\n" endings become "\n" and text without a final newline gains one. An empty
        // stream gives "".
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            // On a read error the text gathered so far is still returned; the exception is only
            // printed.
            e.printStackTrace();
        } finally {
            try {
                // The caller's stream is closed in finally, so it is closed even after a read
                // error. The caller must not use it afterwards.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    // Method to check if the network is available
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Also copes with getSystemService returning null, which makes the result false rather
        // than throwing.
        NetworkInfo info = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * A dialog's choice handed on as response(choice): DialogClicks.okChose (1) or cancelChose (2).
     */
    public interface DialogueListener extends DialogClicks {
        /**
         * Receives the raw int that the dialogs pass to onChose, e.g. 1 for a confirm tap.
         */
        void response(int response);

        @Override
        default void onChose(int choice) {
            // Forwards onChose to response unchanged, so an implementer writes only response().
            response(choice);
        }
    }

    // Dialog to confirm logout action
    public static void LogoutDialogue(Context context, int id, DialogClicks dialogClicks) {
        // Inflating with a null root means the layout's root parameters are not resolved against a
        // parent; the view becomes the whole dialog content.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        // The dialog is created before the listeners are set, so the lambdas can capture it and
        // dismiss it.
        AlertDialog dialog = builder.create();

        // Handle button clicks
        dialogView.findViewById(R.id.tvYes).setOnClickListener(v -> {
            // Only the confirm button reports 1, before dismissing. Cancel never calls
            // dialogClicks, so the caller hears only the confirm path.
            dialogClicks.onChose(1);
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());

        // Set dialog animation
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = id;
        // The animation style must be on the window before show() for the enter animation to use
        // it. requireNonNull throws at once if create() left no window.
        dialog.show();
    }

    // Dialog to confirm clearing the cart
    public static void ClearCart(Context context, int id, DialogClicks dialogClicks) {
        // Same shape as LogoutDialogue with the dialog_clear_cart layout: tvYes reports 1, and
        // tvCancel only dismisses.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_clear_cart, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        // Handle button clicks
        dialogView.findViewById(R.id.tvYes).setOnClickListener(v -> {
            dialogClicks.onChose(1);
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());

        // Set dialog animation
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = id;
        dialog.show();
    }

    // Dialog to confirm clearing the cache
    public static void ClearCashDialogue(Context context, int id, DialogClicks dialogClicks) {
        // Same shape as LogoutDialogue with the dialog_clear_cache layout: tvYes reports 1, and
        // tvCancel only dismisses.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_clear_cache, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        // Handle button clicks
        dialogView.findViewById(R.id.tvYes).setOnClickListener(v -> {
            dialogClicks.onChose(1);
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());

        // Set dialog animation
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = id;
        dialog.show();
    }

    // Dialog to handle internet connection issues
    public static void InternetDialogue(Context context) {
        // Both buttons only dismiss it.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_internet, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        // Handle button clicks
        dialogView.findViewById(R.id.tvYes).setOnClickListener(v -> dialog.dismiss());
        dialogView.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());

        // Set dialog animation
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        // Uses the fixed R.style.DialogAnimation instead of a caller-supplied id. The method takes
        // no DialogClicks, so no choice is reported back.
        dialog.show();
    }

    // Dialog to rate the app
    public static void RateAppDialogue(Context context, int id, DialogClicks dialogClicks) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rate_app, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        // Handle button clicks
        dialogView.findViewById(R.id.rateNow).setOnClickListener(v -> {
            // rateNow reports 1 and reportIssue reports 2, so callers switch on the int. close
            // dismisses without reporting anything.
            dialogClicks.onChose(1);
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.reportIssue).setOnClickListener(v -> {
            dialogClicks.onChose(2);
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());

        // Set dialog animation
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = id;
        dialog.show();
    }

    // Dialog to select app theme
    public static void ThemeDialogue(Context context, int id, DialogClicks dialogClicks) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_theme, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);

        // One PreferenceHelper is read here for the initial check state and captured by every
        // click lambda below to store the new code.
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        CheckBox defaultButton = dialogView.findViewById(R.id.defaultbutton);
        CheckBox lightButton = dialogView.findViewById(R.id.lightbutton);
        CheckBox frButton = dialogView.findViewById(R.id.frbutton);

        // Set the theme based on preference
        if (preferenceHelper.getTheme() != null && !preferenceHelper.getTheme().equals("")) {
            // The stored codes map "0" to default, "1" to light and "2" to fr. A null or empty
            // value falls to the else branch and checks default, while any other value, e.g. "5",
            // leaves all three unchecked.
            if (preferenceHelper.getTheme().equals("0")) {
                defaultButton.setChecked(true);
            } else if (preferenceHelper.getTheme().equals("1")) {
                lightButton.setChecked(true);
            } else if (preferenceHelper.getTheme().equals("2")) {
                frButton.setChecked(true);
            }
        } else {
            defaultButton.setChecked(true);
        }

        // Created after the initial check states are set, because the lambdas below need the
        // dialog in order to dismiss it.
        AlertDialog dialog = builder.create();

        // Handle theme selection
        dialogView.findViewById(R.id.defaultbuttonLayout).setOnClickListener(v -> {
            // Each option is wired twice, on its row layout and on its checkbox, and both send the
            // same choice and code. The choice is always the code plus one: 1/"0", 2/"1", 3/"2".
            // onChose runs before setTheme, so a listener that reads the preference at once still
            // sees the old code.
            dialogClicks.onChose(1);
            defaultButton.setChecked(true);
            lightButton.setChecked(false);
            frButton.setChecked(false);
            preferenceHelper.setTheme("0");
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.defaultbutton).setOnClickListener(v -> {
            dialogClicks.onChose(1);
            defaultButton.setChecked(true);
            lightButton.setChecked(false);
            frButton.setChecked(false);
            preferenceHelper.setTheme("0");
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.lightbuttonLayout).setOnClickListener(v -> {
            // The other boxes are unchecked by hand because separate CheckBoxes do not exclude
            // each other the way a radio group does.
            dialogClicks.onChose(2);
            defaultButton.setChecked(false);
            lightButton.setChecked(true);
            frButton.setChecked(false);
            preferenceHelper.setTheme("1");
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.lightbutton).setOnClickListener(v -> {
            dialogClicks.onChose(2);
            defaultButton.setChecked(false);
            lightButton.setChecked(true);
            frButton.setChecked(false);
            preferenceHelper.setTheme("1");
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.frbuttonLayout).setOnClickListener(v -> {
            // The row and the checkbox both send 3 and store theme "2".
            dialogClicks.onChose(3);
            defaultButton.setChecked(false);
            lightButton.setChecked(false);
            frButton.setChecked(true);
            preferenceHelper.setTheme("2");
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.frbutton).setOnClickListener(v -> {
            dialogClicks.onChose(3);
            defaultButton.setChecked(false);
            lightButton.setChecked(false);
            frButton.setChecked(true);
            preferenceHelper.setTheme("2");
            dialog.dismiss();
        });

        // Set dialog animation
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = id;
        // By this point all six handlers are wired, so any selection dismisses the dialog after
        // storing its code.
        dialog.show();
    }

    // Dialog to confirm clearing all data
    public static void ClearDataDialogue(Context context, int id, DialogClicks dialogClicks) {
        // Same shape as LogoutDialogue with the dialog_clear_data layout: tvYes reports 1, and
        // tvCancel only dismisses.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_clear_data, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        // Handle button clicks
        dialogView.findViewById(R.id.tvYes).setOnClickListener(v -> {
            dialogClicks.onChose(1);
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());

        // Set dialog animation
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = id;
        dialog.show();
    }

    // Method to generate and configure a ProgressDialog
    public static ProgressDialog generateProgressDialog(Context context, boolean cancelable) {
        // Built with ProgressTheme and the Loading string but not shown. The caller must call
        // show(), unlike showProgressDialog, which shows at once.
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.ProgressTheme);
        progressDialog.setMessage(context.getString(R.string.Loading));
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }

    // Method to show a ProgressDialog with a message
    public static ProgressDialog showProgressDialog(Context context, int message) {
        // The public entry always passes false, so neither the back key nor an outside tap closes
        // the dialog. The caller must dismiss it, e.g. through hideProgress.
        return showProgressDialog(context, message, false);
    }

    private static ProgressDialog showProgressDialog(Context context, int message, boolean cancelable) {
        // Resolves the string resource id to text, then delegates to the String overload.
        return showProgressDialog(context, context.getString(message), cancelable);
    }

    private static ProgressDialog showProgressDialog(Context context, String message, boolean cancelable) {
        // Uses the default ProgressDialog theme, not ProgressTheme as generateProgressDialog does.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // The outside-touch rule and the back-key rule both follow the single cancelable flag.
        progressDialog.setCanceledOnTouchOutside(cancelable);
        progressDialog.setCancelable(cancelable);
        // Shown before it is returned, so this must run on the main thread.
        progressDialog.show();
        return progressDialog;
    }

    // Method to hide a ProgressDialog
    public static void hideProgress(ProgressDialog progressDialog) {
        // Accepts null and already hidden dialogs, so it can be called more than once or before
        // any dialog exists.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // Method to check if a string, after trimming spaces, matches another string
    public static boolean stringMatch(String checkedString, String s2) {
        // Only the first argument is trimmed. stringMatch(" ab ", "ab") is true, but
        // stringMatch("ab", " ab") is false. A null checkedString throws NullPointerException.
        return checkedString.trim().equals(s2);
    }

    // Method to create a RequestBody from a string
    public static RequestBody createPartFromString(String valu) {
        // MultipartBody.FORM is the multipart/form-data media type, so the part carries that
        // content type with the value as its body.
        return RequestBody.create(MultipartBody.FORM, valu);
    }

    // Method to extract the date from a string
    public static String getDateFromString(String string) {
        // Keeps the text before the first space, e.g. "12 34" gives "12". With no space, indexOf
        // returns -1 and substring throws StringIndexOutOfBoundsException.
        return string.substring(0, string.indexOf(" "));
    }

    // Method to extract the date from a second format string
    public static String getDateFromString2(String string) {
        // Keeps the text before the first "T", e.g. "1T2" gives "1". Without a "T" it throws in
        // the same way.
        return string.substring(0, string.indexOf("T"));
    }

    // Method to extract the time from a string
    public static String getTimeFromString(String string) {
        // Takes the text between the first "T" and the first "+", e.g. "1T09:15+00" gives "09:15".
        // It throws if "+" is missing or comes before "T".
        return string.substring(string.indexOf("T") + 1, string.indexOf("+"));
    }

    // Method to convert double to float
    public static Float convertDoubleToFloat(double myDouble) {
        // The narrowing cast rounds to the nearest float, and values beyond float range become
        // infinity. The result is then autoboxed to Float.
        return (float) myDouble;
    }

    // Custom dialogue for entering store name
    public static void customDialog(final Context context, int id, DialogClicks dialogClicks) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.fragment_store_credintial, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);

        ImageButton closeButton = dialogView.findViewById(R.id.ibCloseDialouge);
        EditText etStoreName = dialogView.findViewById(R.id.etStoreName);
        CircularProgressButton submitButton = dialogView.findViewById(R.id.submit);

        AlertDialog alertDialog = builder.create();

        // Closing only dismisses. A request already enqueued still runs its callback afterwards.
        closeButton.setOnClickListener(v -> alertDialog.dismiss());

        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        submitButton.setOnClickListener(v -> {
            // Only an empty field is rejected. Whitespace passes and becomes part of the domain.
            if (etStoreName.getText().length() == 0) {
                etStoreName.setError(context.getResources().getString(R.string.field_is_required));
            } else {
                // Every path of the callback below calls revertAnimation, so the button is
                // restored whether the store is found, not found, or the call fails.
                submitButton.startAnimation();
                RegisterIsPublishedBody body = new RegisterIsPublishedBody();
                // The typed name plus the fixed suffix forms the domain, e.g. "shop1" becomes
                // "shop1.shopdomain.example". It is sent with channel APP_STORE.
                body.setDomain(etStoreName.getText().toString() + ".shopdomain.example");
                body.setChannel("APP_STORE");

                // enqueue runs the request in the background, and Retrofit on Android delivers
                // onResponse and onFailure on the main thread, so the toasts and view calls there
                // run on the UI thread.
                Call<GetStoreResponse> call = ApiClient.createWithoutHeader().getStore(body);
                call.enqueue(new Callback<GetStoreResponse>() {
                    @Override
                    public void onResponse(Call<GetStoreResponse> call, Response<GetStoreResponse> response) {
                        // A non-2xx reply has a null body, so it reaches the else branch and the
                        // store_not_found toast, like any status other than "success".
                        if (response != null && response.body() != null && response.body().getStatus() != null && response.body().getStatus().equals("success")) {
                            if (response.body().getStatus() != null && response.body().getStatus().equals("success")) {
                                // The domain is rebuilt from the EditText when the reply arrives,
                                // so it uses the field's text at that moment.
                                preferenceHelper.setHost_name(etStoreName.getText().toString() + ".shopdomain.example");
                                preferenceHelper.setuser_name(response.body().getResponse().getApi_user());
                                preferenceHelper.setpassword(response.body().getResponse().getApi_password());
                                preferenceHelper.addData("", response.body().getResponse().getName());

                                // The same name, host and credentials are mirrored into
                                // StoreServiceClassDemo's static fields, which later code in this
                                // process can read directly.
                                StoreServiceClassDemo.name = response.body().getResponse().getName();
                                StoreServiceClassDemo.default_hostname = etStoreName.getText().toString() + ".shopdomain.example";
                                StoreServiceClassDemo.default_username = response.body().getResponse().getApi_user();
                                StoreServiceClassDemo.default_password = response.body().getResponse().getApi_password();
                                // Dismiss and revert happen before onChose(1), so the caller runs
                                // with the preferences and static fields already set.
                                alertDialog.dismiss();
                                submitButton.revertAnimation();
                                dialogClicks.onChose(1);
                            } else if (response.body().getStatus() != null && response.body().getStatus().equals("failure")) {
                                submitButton.revertAnimation();
                                Toast.makeText(context, context.getResources().getString(R.string.store_not_found), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            submitButton.revertAnimation();
                            Toast.makeText(context, context.getResources().getString(R.string.store_not_found), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetStoreResponse> call, Throwable t) {
                        // Network and conversion errors land here with the generic
                        // Internal_error_try toast. The dialog stays open, so the user can submit
                        // again.
                        submitButton.revertAnimation();
                        Toast.makeText(context, context.getResources().getString(R.string.Internal_error_try), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // Set dialog animation
        Objects.requireNonNull(alertDialog.getWindow()).getAttributes().windowAnimations = id;
        alertDialog.show();
    }

    // Custom dialog for confirming payment in a demo app
    public static void customDialogForDemoApp(final Context context, int id, DialogClicks dialogClicks) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.fragment_store_confirm_payment, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);

        ImageButton closeButton = dialogView.findViewById(R.id.ibCloseDialouge);
        CircularProgressButton submitButton = dialogView.findViewById(R.id.submit);

        AlertDialog alertDialog = builder.create();

        closeButton.setOnClickListener(v -> alertDialog.dismiss());

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is made. Submit starts the button animation, closes the dialog and
                // reports 1 at once, while the close button reports nothing.
                submitButton.startAnimation();
                alertDialog.dismiss();
                dialogClicks.onChose(1);
            }
        });

        // Set dialog animation
        Objects.requireNonNull(alertDialog.getWindow()).getAttributes().windowAnimations = id;
        alertDialog.show();
    }
}
