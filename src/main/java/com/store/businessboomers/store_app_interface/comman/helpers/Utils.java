/*
 * Static helpers used across screens, plus two instance methods for the branch and store pickers.
 * AddToCart reads the local cart database to total the variant's quantity and checks it against
 * stock. It then asks the server through PaymentCheckOut and only on success writes the item
 * locally and broadcasts the count updates. The cart and preference currency methods share
 * convert, so cart rows and stored totals are recalculated with the same rates and mode. Most
 * dialogs here go through show, which sets a window animation before displaying.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Constants;
import com.store.businessboomers.store_app_interface.comman.helpers.version_check.ActionServiceVersionCheck;
import com.store.businessboomers.store_app_interface.comman.interfaces.DialogClicks;
import com.store.businessboomers.store_app_interface.comman.services.models.GetContactInfo;
import com.store.businessboomers.store_app_interface.comman.services.models.Salesucre;
import com.store.businessboomers.store_app_interface.comman.services.models.SalesucreStatic;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.MethodCallBack;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.PaymentCheckOut;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import store_app_interface.Constant;

/**
 * Helpers the screens share: prices, form errors, keyboard, device facts, add to cart, currency
 * conversion of the stored prices, the app-update check and the store, branch and brand dialogs.
 */
public class Utils {

    /** Prices come in cents: 12345 shows as "123.45". */
    public static String PriceFormat(double cents) {
        // Dividing as a double avoids integer truncation, so 5 cents gives "0.05". Locale.ENGLISH
        // keeps a dot as the decimal separator whatever the device locale.
        return String.format(Locale.ENGLISH, "%.2f", cents / 100);
    }

    /** Shakes a field that needs the user's attention and gives it the focus. */
    public static void showShakeError(Context context, View view) {
        // The offset swings about the start point by up to 10 px. CycleInterpolator(7) makes seven
        // back-and-forth cycles within the 500 ms, which reads as a shake.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(7));
        view.startAnimation(shake);
        view.requestFocus();
    }

    /** Scrolls a ScrollView or NestedScrollView so that the view inside it shows at its top. */
    public static void scrollToView(FrameLayout scrollView, View view) {
        // Posting defers the work until after the pending layout pass, when the view has its final
        // position inside the scroll view.
        scrollView.post(() -> {
            Rect rect = new Rect();
            view.getDrawingRect(rect);
            // Converts the view's own rectangle into the scroll view's coordinates, so rect.top is
            // the view's offset within the scroll content even when the view is nested in other
            // layouts.
            scrollView.offsetDescendantRectToMyCoords(view, rect);
            scrollView.scrollTo(0, rect.top);
        });
    }

    public static void hideKeyboard(Context context) {
        // A context that is not an Activity has no window to hide the keyboard from, so the call
        // does nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        if (focus == null) {
            // With nothing focused, the decor view's window token still identifies the activity's
            // window.
            focus = ((Activity) context).getWindow().getDecorView();
        }
        InputMethodManager keyboard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /** The country of the SIM or network, else of the device's locale. */
    public static String getDeviceCountryCode(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            // Only a two-letter code is accepted. An empty value or one of another length falls
            // through to the next source.
            if (telephony.getSimCountryIso() != null && telephony.getSimCountryIso().length() == 2) {
                return telephony.getSimCountryIso();
            }
            if (telephony.getNetworkCountryIso() != null && telephony.getNetworkCountryIso().length() == 2) {
                return telephony.getNetworkCountryIso();
            }
        }
        // This is the last fallback and is also used when there is no telephony service. It
        // returns an empty string when the locale has no country.
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }

    /**
     * The animation style is set before show so it applies to the dialog's entrance. A dialog
     * without a window is shown without it.
     */
    private static void show(android.app.AlertDialog dialog, int animation) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = animation;
        }
        dialog.show();
    }

    public static boolean IsGMSAvailable(Context context) {
        // Any status other than SUCCESS, such as Google Play services missing or out of date,
        // counts as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static int getScreenWidth() {
        // System resources give the width of the whole display in pixels, not of any one window,
        // and need no context.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getRandomColorCode() {
        Random random = new Random();
        // Alpha is fixed at 255, so the colour is always opaque. Each channel is drawn from 0 to
        // 255 inclusive.
        return Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    /**
     * The callback hears true only when OK is tapped. Closing the dialog another way does not call
     * it.
     */
    public static void ErrorMsgDialog(Context context, String message, int animation, MethodCallBack callBack) {
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.warning))
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok), (d, which) -> callBack.getCallBack(true))
                .create();
        show(dialog, animation);
    }

    /**
     * Adds qty of a variant to the cart, on the server and then in the local cart, unless the cart
     * would then hold more than the stock.
     */
    public static void AddToCart(Context context, String variantCode, String qty, int stock, String name, int newPrice,
                                 int oldPrice, String image) {
        PreferenceHelper helper = new PreferenceHelper(context);
        DB_Cart_Adapter cart = new DB_Cart_Adapter(context);
        cart.openDB();
        // Starts from the requested amount and then adds what the cart already holds for this
        // variant.
        int quantity = Integer.parseInt(qty);
        try (Cursor rows = cart.getAllData()) {
            while (rows.moveToNext()) {
                // Column 2 holds the variant code and column 11 its quantity, and every matching
                // row is summed. For example, asking for 2 with 3 already in the cart and stock 4
                // gives 5, which is above stock. The toast then reports 3 in the cart and 4
                // available, and nothing is sent.
                if (variantCode.equals(rows.getString(2))) {
                    quantity += Integer.parseInt(rows.getString(11));
                }
            }
        }
        cart.close();
        if (quantity > stock) {
            Toast.makeText(context, context.getString(R.string.quantitynotav) + " " + (quantity - Integer.parseInt(qty))
                    + " " + context.getString(R.string.totalavailable) + " " + stock, Toast.LENGTH_LONG).show();
            return;
        }
        // Copied into an effectively final local so the lambda can capture it. The local row is
        // written with the cart's new total, not just qty.
        int total = quantity;
        // Only the requested qty goes to the server. The local cart changes only after the server
        // reports success, so a failed request leaves it untouched.
        PaymentCheckOut.SendCartItemsFirstTime(context, variantCode, qty, false, added -> {
            if (added) {
                MyCartHelper.Add_Item_DB(context, "0", variantCode, name, newPrice, oldPrice, image, "", "", "ffffff",
                        newPrice, total, String.valueOf(stock), helper.getchannelCurrency());
                Toast.makeText(context, context.getString(R.string.item_added), Toast.LENGTH_LONG).show();
                // These two broadcasts let the screens refresh their cart counters.
                BroadcastHelper.sendInform(context, "CountUpdatequick");
                BroadcastHelper.sendInform(context, "MenuCartUpdatequick");
            } else {
                Toast.makeText(context, context.getString(R.string.failed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A price after a change of currency. The rates are those of the store's exchange list (one
     * unit of the source currency is ratio units of the target): mode 1 goes back from the target
     * to the source (divide by toSource), mode 0 from the source to the target (multiply by
     * fromSource), mode 2 from one target through the common source to another (divide by
     * toSource, multiply by viaSource).
     */
    private static double convert(double price, double toSource, double viaSource, double fromSource, int mode) {
        // Example with a source-to-target ratio of 4: mode 0 turns 1000 into 4000, and mode 1
        // turns 4000 back into 1000. Mode 2 with toSource 4 and viaSource 2 turns 4000 into 2000.
        // Any mode other than 0 or 1 takes the two-step path. A zero toSource in modes 1 and 2
        // gives Infinity or NaN rather than an exception.
        switch (mode) {
            case 1:
                return price / toSource;
            case 0:
                return price * fromSource;
            default:
                return price / toSource * viaSource;
        }
    }

    /** Converts the prices and totals of the local cart to the new currency. */
    public static void UpdateCurrencyDB(Context context, double toSource, double viaSource, double fromSource,
                                        boolean toBase, int mode) {
        PreferenceHelper helper = new PreferenceHelper(context);
        DB_Cart_Adapter cart = new DB_Cart_Adapter(context);
        cart.openDB();
        try (Cursor rows = cart.getAllData()) {
            while (rows.moveToNext()) {
                // Columns 4, 5 and 10 are converted and rounded to the nearest whole unit, so
                // 1234.5 becomes 1235. Every other column, including quantity, is written back as
                // read. Each row is stamped with whatever channel currency preferences hold when
                // this runs.
                cart.Update(rows.getString(1), rows.getString(2), rows.getString(3),
                        (int) Math.round(convert(rows.getDouble(4), toSource, viaSource, fromSource, mode)),
                        (int) Math.round(convert(rows.getDouble(5), toSource, viaSource, fromSource, mode)),
                        rows.getString(6), rows.getString(7), rows.getString(8), rows.getString(9),
                        (int) Math.round(convert(rows.getDouble(10), toSource, viaSource, fromSource, mode)),
                        rows.getInt(11), rows.getString(12), helper.getchannelCurrency(), DB_Cart_Constants.TB_NAME);
            }
        }
        cart.close();
    }

    /** Converts the stored amounts under the given preference keys (e.g. "SubTotal") to the new currency. */
    public static void UpdateCurrencySP(Context context, String[] keys, double toSource, double viaSource,
                                        double fromSource, boolean toBase, int mode) {
        // Reads and writes the "StoreAPP" preferences file. Keys that are missing or hold an empty
        // string are skipped.
        SharedPreferences preferences = context.getSharedPreferences("StoreAPP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            String value = preferences.getString(key, null);
            if (value != null && !value.isEmpty()) {
                double converted = convert(Double.parseDouble(value), toSource, viaSource, fromSource, mode);
                // The result is stored back as a whole-number string, so 1999.6 becomes "2000". A
                // value that is not a number makes parseDouble throw NumberFormatException.
                editor.putString(key, String.valueOf(Math.round(converted)));
            }
        }
        // apply writes to disk in the background, but readers of these preferences see the new
        // values at once.
        editor.apply();
    }

    /**
     * Asks the app store whether a newer version is out. A screen (foreground) asks the user to
     * update; the background check posts the version notification once.
     */
    public static void Update(Context context, boolean foreground) {
        // The listener runs only when the query succeeds, so a failed query does nothing. Any
        // availability other than UPDATE_AVAILABLE, including an update already in progress,
        // returns early.
        AppUpdateManagerFactory.create(context).getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
                return;
            }
            // On a screen, OK opens the store listing for this package name and Cancel just closes
            // the dialog.
            if (foreground) {
                new android.app.AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.notf_title_version))
                        .setPositiveButton(context.getString(R.string.ok), (d, which) -> context.startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()))))
                        .setNegativeButton(context.getString(R.string.Cancels), null)
                        .show();
            } else if (context instanceof ActionServiceVersionCheck) {
                // The background path runs only when the context is itself an
                // ActionServiceVersionCheck; any other context gets nothing. The notified flag is
                // saved before the notification fires.
                new PreferenceHelper(context).setFirstNotifyVersionCheck("notified");
                ((ActionServiceVersionCheck) context).FireNotif(context.getString(R.string.notf_title_version));
            }
        });
    }

    /** The brand question of the cocacola store: 1 for the first choice, 2 for the second. */
    public static void CocaAppDialog(Context context, int animation, DialogClicks clicks) {
        // Because the dialog cannot be cancelled, only its two buttons close it, and they pass
        // DialogClicks.okChose and DialogClicks.cancelChose.
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.ok), (d, which) -> clicks.onChose(DialogClicks.okChose))
                .setNegativeButton(context.getString(R.string.Cancels), (d, which) -> clicks.onChose(DialogClicks.cancelChose))
                .create();
        show(dialog, animation);
    }

    /** Lets the user pick one of the store's branches (from its contact info); hands on the branch id. */
    public void Dialog_Multiple_locations(Context context, boolean cancelable, int animation, DialogClicks clicks) {
        // Created outside the callback so the item listener can save the chosen branch name.
        PreferenceHelper helper = new PreferenceHelper(context);
        DataServiceGenerator.createService(ApiInterface.class).getContactInfo().enqueue(new Callback<GetContactInfo>() {
            @Override
            public void onResponse(Call<GetContactInfo> call, Response<GetContactInfo> response) {
                // An unsuccessful response, an empty body or a missing branch list ends silently,
                // with no dialog and no toast. Only transport failures reach onFailure.
                if (!response.isSuccessful() || response.body() == null || response.body().getBranches() == null) {
                    return;
                }
                List<GetContactInfo.BranchesBean> branches = response.body().getBranches();
                // The names array runs parallel to branches, so the tapped index picks the same
                // branch for both the saved name and the id passed on.
                String[] names = new String[branches.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = branches.get(i).getName();
                }
                android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context)
                        .setCancelable(cancelable)
                        .setItems(names, (d, which) -> {
                            // The name is stored before the callback, so it is already saved when
                            // the listener runs.
                            helper.setBranchName(branches.get(which).getName());
                            clicks.onChose(branches.get(which).getId());
                        })
                        .create();
                show(dialog, animation);
            }

            @Override
            public void onFailure(Call<GetContactInfo> call, Throwable t) {
                // A failure shows a toast and no dialog, and the listener is never called.
                Toast.makeText(context, context.getString(R.string.failed_to_load), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Lets the user pick one of the chain's stores (SalesucreStatic); its host and API user become
     * the app's store.
     */
    public void Dialog_Multiple_Stores(Context context, boolean cancelable, int animation, DialogClicks clicks) {
        SalesucreStatic stores = new SalesucreStatic();
        // Constant.type picks the list: salesucreuae loads LoadSalesucreuae, and every other type
        // loads LoadSalesucreegypt.
        ArrayList<Salesucre> list = Constant.type == ConstantEnum.Type.salesucreuae
                ? stores.LoadSalesucreuae() : stores.LoadSalesucreegypt();
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setItems(names, (d, which) -> {
                    // The chosen store's name, host, username and password are saved and then
                    // passed to MyApplication.CredentialsUpdate. The listener receives the list
                    // index, not an id.
                    PreferenceHelper helper = new PreferenceHelper(context);
                    helper.setdefault_name(list.get(which).getName());
                    helper.setdefault_hostname(list.get(which).getHostname());
                    helper.setdefault_username(list.get(which).getUsername());
                    helper.setdefault_password(list.get(which).getPassword());
                    MyApplication.CredentialsUpdate(helper);
                    clicks.onChose(which);
                })
                .create();
        show(dialog, animation);
    }
}
