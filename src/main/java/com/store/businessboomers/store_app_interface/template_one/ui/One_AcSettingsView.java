/*
 * Runs the store settings screen, where the user picks language and currency, clears the cache or
 * all app data, rates the app and, on some builds, changes the theme. On create it sends two
 * view-model requests, one for locales and one for exchange rates, and their callbacks fill the
 * two spinners or show a single value as text. Choosing a new language or currency saves it
 * through PreferenceHelper and restarts the template's main activity with the task cleared. The
 * static active flag, set in onStart and cleared in onStop, keeps the spinners from being built
 * while the screen is stopped.
 */
package com.store.businessboomers.store_app_interface.template_one.ui;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.Splash_View;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.db.db_recent_view.DBRecentViewAdapter;
import com.store.businessboomers.store_app_interface.comman.db.db_wishlist.DB_WishList_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utility;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.Exchaneg_Rate_Model;
import com.store.businessboomers.store_app_interface.comman.services.models.Locales;
import com.store.businessboomers.store_app_interface.comman.services.models.SendLocals;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.SettingsCurrencyVM;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.SettingsLocals;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import store_app_interface.Constant;

/**
 * Handles clicks for every tappable row itself through onClick. Subclasses change the main
 * activity, layout and spinner row fields to reuse the screen.
 */
public class One_AcSettingsView extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout theme_background;
    private RelativeLayout layout_theme;
    private TextView theme_name;
    /**
     * mySpinner lists languages and spcurrency lists currencies; position 0 of each is a hint row
     * that the adapter disables.
     */
    private Spinner mySpinner, spcurrency;
    /**
     * pos is an index into the locale response, so its spinner position is pos + 1, and -1 means
     * the saved language was not listed. pos_currency is a spinner position, hint included, and
     * starts at -1 so that no real row matches it.
     */
    int pos, pos_currency = -1;
    private TextView tvLanguage,tvCurrency;
    private ProgressBar  progressBarCurrency;
    /**
     * Holds the locale code of the language row the user last picked, looked up by its display
     * name.
     */
    private String local_code = "";
    /**
     * Both maps are rebuilt each time their spinner is loaded. hashMaplocales maps a display name
     * to its locale code, so if two locales share a name the later code wins.
     * hashMaplocalesCurrency maps each currency code to itself.
     */
    private HashMap<String, String> hashMaplocales;
    private HashMap<String, String> hashMaplocalesCurrency;
    private PreferenceHelper helper;
    /**
     * Static, so it is shared by every instance of this screen and its subclasses. Only the
     * onStart and onStop of whichever instance ran last decide its value.
     */
    static boolean active = false;
    /**
     * Holds the elapsedRealtime of the last accepted click. onClick ignores taps on the same rows
     * that come less than 500 ms after it.
     */
    private long mLastClickTime = 0;
    /** The template's main activity, settings layout and spinner row (the other templates reuse this screen). */
    protected Class<?> mainActivity = One_MainActivityView.class;
    protected int settingsLayout = R.layout.one_activity_ac_settings_view, spinnerRow = R.layout.one_spinner_settings;



    /**
     * Empties the app's cache directory, and also deletes that directory, through deleteDir. Any
     * exception is printed and swallowed, so the caller shows its success toast no matter what
     * happened.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth first, since a directory can only be removed once it is empty. It stops at the
     * first child that fails and returns false. A null path, or a path that is neither file nor
     * directory, also returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // Each entry is rebuilt as a File under dir, so the recursion works on full paths and
            // not on bare names.
            for (String aChildren : children) {
                boolean success = deleteDir(new File(dir, aChildren));
                if (!success) {
                    return false;
                }
            }
            // Runs only once every child is gone, because the delete fails while the directory
            // still has entries.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById; subclasses swap in their own layout through
        // settingsLayout.
        setContentView(settingsLayout);
        helper = new PreferenceHelper(One_AcSettingsView.this);

        // The theme row is shown only when the stored email equals one fixed account. A missing or
        // empty email hides it.
        layout_theme=(RelativeLayout)findViewById(R.id.layout_theme);
        if(helper.getEmail()!=null)
        {
            if(!helper.getEmail().equals(""))
            {
                if(helper.getEmail().equals("theme.tester@mail.example"))
                {
                    layout_theme.setVisibility(View.VISIBLE);
                }
                else
                {
                    layout_theme.setVisibility(View.GONE);
                }
            }
            else
            {
                layout_theme.setVisibility(View.GONE);
            }
        }
        else
        {
            layout_theme.setVisibility(View.GONE);
        }
        // Demo builds always show the theme row, overriding the email check above.
        if(Constant.type == ConstantEnum.Type.demo)
        {
            layout_theme.setVisibility(View.VISIBLE);
        }
        changeStatusBarColor();
        initialize();

    }

    /**
     * On API 21 and up this stops the status bar being translucent and lets the window paint the
     * bar's background itself. Older versions are left as they are.
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    /**
     * Starts both network requests first and then binds the views. The callbacks later write into
     * progressBar, progressBarCurrency, the spinners and the text views assigned further down.
     */
    private void initialize() {
        final SettingsLocals zvendoViewModel = ViewModelProviders.of(One_AcSettingsView.this).get(SettingsLocals.class);
        SettingsCurrencyVM settingsCurrencyVM = ViewModelProviders.of(One_AcSettingsView.this).get(SettingsCurrencyVM.class);
        SendLocals SendLocals = new SendLocals();
        SendLocals.setHost_name(helper.getHost_name());
        // The callback picks one of three layouts from the number of locales. Two or more fill the
        // spinner; exactly one is shown as plain text; none, or a null body, hides both views. A
        // failed call only shows a toast.
        zvendoViewModel.getlocals(SendLocals, (isSucceed, event, response) -> {
            // The progress bar is hidden before the result is checked, so it also goes away on
            // failure.
            progressBar.setVisibility(View.GONE);
            if (isSucceed) {
                Locales ResObj = (Locales) response;
                // load_spinner does nothing while active is false, yet the spinner is still made
                // visible here.
                if (ResObj != null && ResObj.getResponse() != null && ResObj.getResponse().size() > 1) {
                    load_spinner(ResObj);
                    tvLanguage.setVisibility(View.GONE);
                    mySpinner.setVisibility(View.VISIBLE);
                }else if (ResObj != null && ResObj.getResponse() != null && ResObj.getResponse().size() == 1){
                    mySpinner.setVisibility(View.GONE);
                    tvLanguage.setVisibility(View.VISIBLE);
                    // Only the text before the first space is shown, so a name of "English (US)"
                    // is shown as "English". A null name leaves the text empty.
                    if (ResObj.getResponse().get(0).getName()!=null && ResObj.getResponse().get(0).getName().contains(" ")){
                        String arrayList[]=ResObj.getResponse().get(0).getName().split(" ");
                        tvLanguage.setText(arrayList[0]);
                    }else {
                        if (ResObj.getResponse().get(0).getName()!=null) {
                            tvLanguage.setText(ResObj.getResponse().get(0).getName());
                        }
                    }
                } else {
                    mySpinner.setVisibility(View.GONE);
                    tvLanguage.setVisibility(View.GONE);
                }

            } else {
                Toast.makeText(One_AcSettingsView.this, getString(R.string.failedlocal), Toast.LENGTH_LONG).show();
            }

        });

        // The access token is sent with the request. A list of two or more rates fills the
        // currency spinner; otherwise the stored channel currency is shown as text.
        settingsCurrencyVM.getCurrency(helper.getAccess_token(),(isSucceed, event, response) ->{
            progressBarCurrency.setVisibility(View.GONE);
            if (isSucceed) {
                Exchaneg_Rate_Model exchaneg_rate_model=(Exchaneg_Rate_Model)response;
                // More than one rate is needed, because a single rate gives only one choice next
                // to the current currency.
                if (exchaneg_rate_model != null && exchaneg_rate_model.get_embedded() != null && exchaneg_rate_model.get_embedded().getItems().size()>1) {

                    load_currency_spinner(exchaneg_rate_model);
                    tvCurrency.setVisibility(View.GONE);
                    spcurrency.setVisibility(View.VISIBLE);
                }else if (exchaneg_rate_model != null && exchaneg_rate_model.get_embedded() != null && exchaneg_rate_model.get_embedded().getItems().size()==1){

                    spcurrency.setVisibility(View.GONE);
                    tvCurrency.setVisibility(View.VISIBLE);
                    // With one rate the label is the stored channel currency, not a code taken
                    // from the response.
                    tvCurrency.setText(helper.getchannelCurrency());

                } else {
                    // A null body or an empty list falls back to the same text as the one-rate
                    // case.
                    spcurrency.setVisibility(View.GONE);
                    tvCurrency.setVisibility(View.VISIBLE);
                    tvCurrency.setText(helper.getchannelCurrency());

                }

            } else {
                Toast.makeText(One_AcSettingsView.this, getString(R.string.failedcurrency), Toast.LENGTH_LONG).show();
            }

        });

        TextView version=(TextView)findViewById(R.id.version);
        // The version number shown is a fixed string joined to the localized label.
        version.setText(getString(R.string.version_text)+ " 2.7.0.6.0");

        theme_background=(LinearLayout) findViewById(R.id.theme_background);
        theme_name=(TextView)findViewById(R.id.theme_name);
        TextView country_select=(TextView)findViewById(R.id.country_select);
        RelativeLayout header=findViewById(R.id.header);
        // Stored theme "0", or no theme at all, shows the default name on the primary colour. "1"
        // uses a bordered drawable and "2" a colour resource. Any other value leaves the colours
        // from the layout.
        if(helper.getTheme()!=null)
        {
            if(!helper.getTheme().equals(""))
            {
                if(helper.getTheme().equals("0"))
                {
                    theme_name.setText(getString(R.string.defTheme));
                    // When GlobalClass.isOnline is set the colour is read from MyApplication.res;
                    // otherwise it comes from this activity's resources.
                    if (GlobalClass.isOnline){
                        theme_background.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
                    }
                    else{
                        theme_background.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
                    }
                }
                else if(helper.getTheme().equals("1"))
                {
                    theme_name.setText(getString(R.string.light));
                    theme_background.setBackgroundResource(R.drawable.one_log_border);
                }
                else if(helper.getTheme().equals("2"))
                {
                    theme_name.setText(getString(R.string.from_egypt));
                    theme_background.setBackgroundResource(R.color.DefaultPrimary);
                }
            }
            else
            {
                theme_name.setText(getString(R.string.defTheme));
                if (GlobalClass.isOnline){
                    theme_background.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
                }
                else{
                    theme_background.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
                }
            }
        }
        else
        {
            theme_name.setText(getString(R.string.defTheme));
            if (GlobalClass.isOnline){
                theme_background.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            }
            else{
                theme_background.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
            }
        }

        // These views are bound only after both requests have started, so the callbacks count on
        // the answers arriving after this point.
        ImageView back_image = (ImageView) findViewById(R.id.back_image);
        mySpinner = (Spinner) findViewById(R.id.spLanguage);
        spcurrency= (Spinner) findViewById(R.id.spcurrency);
        tvLanguage = (TextView) findViewById(R.id.tvLanguage);
        tvCurrency= (TextView) findViewById(R.id.tvCurrency);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBarCurrency= (ProgressBar) findViewById(R.id.progressBarCurrency);
        // Both language views start hidden, and only the locale callback makes one of them
        // visible.
        mySpinner.setVisibility(View.GONE);
        tvLanguage.setVisibility(View.GONE);

        RelativeLayout change_language_layout = (RelativeLayout) findViewById(R.id.change_language_layout);
        LinearLayout start_chat=findViewById(R.id.start_chat);
        TextView layout_rateApp = (TextView) findViewById(R.id.layout_rateApp);
        TextView clear_cache = (TextView) findViewById(R.id.layout_clear_cache);
        TextView layout_clear_data = (TextView) findViewById(R.id.layout_clear_data);
        // Every listener goes to this activity's onClick, which switches on the view id.
        change_language_layout.setOnClickListener(this);
        back_image.setOnClickListener(this);
        start_chat.setOnClickListener(this);
        layout_theme.setOnClickListener(this);
        layout_rateApp.setOnClickListener(this);
        clear_cache.setOnClickListener(this);
        layout_clear_data.setOnClickListener(this);
    }

    /**
     * Builds the language spinner from the locale response, with a hint row at position 0 and then
     * one row for each locale in response order. It selects the saved language if it is found and
     * sets the listener that switches language.
     */
    private void load_spinner(Locales obj) {
        if (active) {

            // Position 0 holds the hint, so row a + 1 of the spinner is response item a.
            ArrayList<String> strings1 = new ArrayList<>();
            hashMaplocales = new HashMap<>();
            boolean exist = false;
            strings1.add(getString(R.string.select_language));
            for (int a = 0; a < obj.getResponse().size(); a++) {
                // If several entries match the saved language, the last match wins. When nothing
                // matches, pos is reset below so that no listed language counts as the current
                // choice.
                if (helper.getlanguage() != null &&
                        obj.getResponse().get(a).getCode().equals(helper.getlanguage())) {
                    exist = true;
                    pos = a;
                }
                strings1.add(obj.getResponse().get(a).getName());
                hashMaplocales.put(obj.getResponse().get(a).getName(), obj.getResponse().get(a).getCode());

            }
            // The adapter holds the same list that was just built, and its dropdown rows use the
            // plain spinner_item layout.
            Adapter_spinner adapterSignUp = new Adapter_spinner(One_AcSettingsView.this, R.layout.spinner_item, strings1);
            adapterSignUp.setDropDownViewResource(R.layout.spinner_item);
            mySpinner.setAdapter(adapterSignUp);
            // Selecting pos + 1 makes the spinner report the current language, which the listener
            // below ignores.
            if (exist) {
                mySpinner.setSelection(pos + 1);
            } else {
                pos = -1;
            }

            // Android calls onItemSelected once for the first selection after the adapter is set.
            // The guard below makes that call do nothing.
            mySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int pos1, long arg3) {

                    String spvalue = (String) arg0.getItemAtPosition(pos1);
                    // Skips the hint row and the row of the current language. When pos is -1, pos
                    // + 1 is 0, so only the hint is skipped.
                    if (pos1 > 0 && pos1 != (pos+1)) {
                        local_code = hashMaplocales.get(spvalue);
                        // The code is lowercased and tested for "ar" first, then for "en". A code
                        // that contains "ar" is always treated as Arabic, "en-US" becomes English,
                        // and any other code changes nothing. requireNonNull throws when the
                        // picked name has no mapped code.
                        if (Objects.requireNonNull(local_code).toLowerCase().contains("ar")) {
                            Utility.setLocale(One_AcSettingsView.this, "ar");
                            helper.addData("LANGUAGE_CODE", "ar");
                            helper.setlanguage(local_code);
                            Intent i = new Intent(One_AcSettingsView.this,mainActivity);
                            startActivity(i);
                            finishAffinity();
                        }
                        else if (local_code.toLowerCase().contains("en")) {
                            Utility.setLocale(One_AcSettingsView.this, "en");
                            helper.addData("LANGUAGE_CODE", "en");
                            helper.setlanguage(local_code);
                            Intent i = new Intent(One_AcSettingsView.this,mainActivity);
                            startActivity(i);
                            finishAffinity();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });


        }
    }

    /**
     * Builds the currency spinner from the exchange-rate list. It lists each source and target
     * code once, in order of first appearance, after a hint row. It selects the stored channel
     * currency and sets a listener that converts stored prices to the picked currency.
     */
    private void load_currency_spinner(Exchaneg_Rate_Model obj) {
        if (active) {

            // Rates USD→EGP and EUR→EGP give the rows [hint, USD, EGP, EUR].
            ArrayList<String> strings1 = new ArrayList<>();
            hashMaplocalesCurrency = new HashMap<>();
            boolean exist = false;
            strings1.add(getString(R.string.select_Currency));
            // The contains check stops a code that appears in several rates from being listed
            // twice.
            for (int a = 0; a < obj.get_embedded().getItems().size(); a++) {

                if (!strings1.contains(obj.get_embedded().getItems().get(a).getSourceCurrency().getCode())){
                    strings1.add(obj.get_embedded().getItems().get(a).getSourceCurrency().getCode());
                    hashMaplocalesCurrency.put(obj.get_embedded().getItems().get(a).getSourceCurrency().getCode(), obj.get_embedded().getItems().get(a).getSourceCurrency().getCode());
                }
                if (!strings1.contains(obj.get_embedded().getItems().get(a).getTargetCurrency().getCode())){
                    strings1.add(obj.get_embedded().getItems().get(a).getTargetCurrency().getCode());
                    hashMaplocalesCurrency.put(obj.get_embedded().getItems().get(a).getTargetCurrency().getCode(), obj.get_embedded().getItems().get(a).getTargetCurrency().getCode());
                }

            }
            // pos_currency becomes the spinner index of the stored currency, so it already counts
            // the hint row. In the example above, EGP gives 2.
            if (helper.getchannelCurrency()!=null) {
                for (int y = 0; y < strings1.size(); y++) {
                    if (strings1.get(y).equals(helper.getchannelCurrency())) {
                        exist = true;
                        pos_currency = y;
                    }
                }
            }

            Adapter_spinner adapterSignUpCurrency = new Adapter_spinner(One_AcSettingsView.this, R.layout.spinner_item, strings1);
            adapterSignUpCurrency.setDropDownViewResource(R.layout.spinner_item);
            spcurrency.setAdapter(adapterSignUpCurrency);
            // If the stored currency is not listed, pos_currency keeps its old value and the
            // spinner stays on the hint.
            if (exist) {
                spcurrency.setSelection(pos_currency);
            }

            // Finds a rate that links the current channel currency to the picked one and hands it
            // to Utils in one of three modes. It then stores the new currency and restarts the
            // main activity.
            spcurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int pos1, long arg3) {

                    String spvalue = (String) arg0.getItemAtPosition(pos1);
                    // Like the language spinner, this skips the hint and the row already in use,
                    // which includes the call made when the adapter is set.
                    if (pos1 > 0 && pos1 != pos_currency) {
                        // Names the fields given to Utils.UpdateCurrencySP along with the rate
                        // values.
                        String[] sender = {"SubTotal", "ShippingFee"};
                        rates:
                        for (int i = 0; i <obj.get_embedded().getItems().size() ; i++) {
                            // Mode 1 applies when the picked code is this rate's source and the
                            // current currency is its target. With USD→EGP (ratio r1) and current
                            // EGP, picking USD passes r1 as the first value with the flag true.
                            if (hashMaplocalesCurrency.get(spvalue).equals(obj.get_embedded().getItems().get(i).getSourceCurrency().getCode()) &&
                                    obj.get_embedded().getItems().get(i).getTargetCurrency().getCode().equals(helper.getchannelCurrency())){
                                helper.setchannelCurrency(hashMaplocalesCurrency.get(spvalue));
                                pos_currency=pos1;
                                Utils.UpdateCurrencyDB(One_AcSettingsView.this, obj.get_embedded().getItems().get(i).getRatio(), 0.0, 0.0, true, 1);
                                Utils.UpdateCurrencySP(One_AcSettingsView.this, sender, obj.get_embedded().getItems().get(i).getRatio(), 0.0, 0.0, true, 1);
                                break;
                            } else if (hashMaplocalesCurrency.get(spvalue).equals(obj.get_embedded().getItems().get(i).getTargetCurrency().getCode())) {
                                // Mode 0 applies when the picked code is this rate's target and
                                // the current currency is its source. With USD→EGP, current USD
                                // and EGP picked, r1 is passed as the third value.
                                if (helper.getchannelCurrency().equals(obj.get_embedded().getItems().get(i).getSourceCurrency().getCode())) {
                                    Utils.UpdateCurrencyDB(One_AcSettingsView.this, 0.0, 0.0, obj.get_embedded().getItems().get(i).getRatio(), false, 0);
                                    Utils.UpdateCurrencySP(One_AcSettingsView.this, sender, 0.0, 0.0, obj.get_embedded().getItems().get(i).getRatio(), false, 0);
                                    pos_currency=pos1;
                                    helper.setchannelCurrency(hashMaplocalesCurrency.get(spvalue));

                                    break;
                                } else {
                                    // Mode 2 bridges two rates. With USD→EGP (r1) and USD→EUR
                                    // (r2), current EGP and EUR picked, the scan finds x = 0,
                                    // whose target is EGP, and passes r1 and then r2. break rates
                                    // leaves both loops.
                                    for (int x = 0; x < obj.get_embedded().getItems().size(); x++) {
                                        if (helper.getchannelCurrency().equals(obj.get_embedded().getItems().get(x).getTargetCurrency().getCode())) {
                                            Utils.UpdateCurrencyDB(One_AcSettingsView.this, obj.get_embedded().getItems().get(x).getRatio(), obj.get_embedded().getItems().get(i).getRatio(), 0.0, false, 2);
                                            Utils.UpdateCurrencySP(One_AcSettingsView.this, sender, obj.get_embedded().getItems().get(x).getRatio(), obj.get_embedded().getItems().get(i).getRatio(), 0.0, false, 2);

                                            pos_currency=pos1;
                                            helper.setchannelCurrency(hashMaplocalesCurrency.get(spvalue));

                                            break rates;
                                        }
                                    }
                                }
                            }
                        }

                        // Runs after the search even when no rate matched, so the main activity
                        // restarts with the stored currency unchanged.
                        Intent i = new Intent(One_AcSettingsView.this,mainActivity);
                        startActivity(i);
                        finishAffinity();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });


        }
    }

    /**
     * Every branch except the theme row first drops a tap that comes within 500 ms of the last
     * accepted one. The theme row records the time but does not check it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_image:
                // elapsedRealtime keeps counting across changes to the wall clock, so the 500 ms
                // gap is measured reliably.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                finish();
                break;
            case R.id.start_chat:
            case R.id.change_language_layout:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                break;
            // The cache is deleted only when the dialog reports 1, and then the success toast is
            // shown.
            case R.id.layout_clear_cache:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Utility.ClearCashDialogue(One_AcSettingsView.this, R.style.DialogAnimation, new Utility.DialogueListener() {
                    @Override
                    public void response(int response) {
                        if (response == 1) {
                            deleteCache(One_AcSettingsView.this);
                            Toast.makeText(One_AcSettingsView.this, getString(R.string.clearCashSuccess), Toast.LENGTH_LONG).show();
                        }

                    }
                });
                break;
            case R.id.layout_clear_data:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // In this dialog's callback, 0 means the user confirmed and 1 means cancel. The
                // lambda returns null because the listener expects a value back.
                AlertDialog.Companion.warrning(
                    One_AcSettingsView.this,
                    getString(R.string.warning),
                    getString(R.string.cleardata_warning),
                    getString(R.string.clear),
                    getString(R.string.Cancels),
                    "warning",
                    true,
                    response -> {
                        if (response == 0) {
                            AlertDialog.Companion.cancelDialog();
                            // Clears the cache, the three local databases and the "StoreAPP"
                            // preferences before the system wipe. The wipe must come last because
                            // it ends the app's process.
                            deleteCache(One_AcSettingsView.this);
                            ClearDB();
                            getSharedPreferences("StoreAPP", Context.MODE_PRIVATE)
                                    .edit()
                                    .clear()
                                    .apply();
                            clearAppData();
                        }else if (response == 1){
                            AlertDialog.Companion.cancelDialog();
                        }
                        return null;
                    }
                );
                break;
            // In the rate dialog's callback, 1 opens the store listing and 2 opens an email to
            // report an issue.
            case R.id.layout_rateApp:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Utility.RateAppDialogue(One_AcSettingsView.this, R.style.DialogAnimation, new Utility.DialogueListener() {
                    @Override
                    public void response(int response) {
                        if (response == 1) {
                            // Tries the market: scheme first and falls back to the web listing
                            // when no app can handle it.
                            final Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                // These flags open the listing in its own task and keep it out of
                                // this app's history. NEW_DOCUMENT is only added on API 21 and up.
                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            } else {
                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            }
                            try {
                                startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                            }
                        }
                        else  if (response == 2) {
                            // The subject begins with the app's name so that reports from each
                            // store app can be told apart.
                            String appName = getString(R.string.app_name);
                            Intent emailIntent = new Intent(Intent.ACTION_SEND);

                            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{
                                    "helpdesk@mail.example"
                            });
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, appName + " Report An Issue");
                            emailIntent.putExtra(Intent.EXTRA_TEXT, "Reporting an issue regarding: ");
                            emailIntent.setType("text/plain");
                            startActivity(Intent.createChooser(emailIntent, "Send mail using..."));
                        }

                    }
                });
                break;
            case R.id.layout_theme:

                mLastClickTime = SystemClock.elapsedRealtime();
                // Each of the three choices updates the label and background, then restarts from
                // Splash_View. CLEAR_TOP, NEW_TASK and finishAffinity remove the old screens so
                // the app is rebuilt from the splash screen.
                Utility.ThemeDialogue(One_AcSettingsView.this, R.style.DialogAnimation, new Utility.DialogueListener() {
                    @Override
                    public void response(int response) {
                        if(response == 1){
                            theme_name.setText(getString(R.string.defTheme));
                            theme_background.setBackgroundResource(R.color.DefaultPrimary);
                            Intent ss = new Intent(One_AcSettingsView.this, Splash_View.class);
                            ss.addFlags(Intent. FLAG_ACTIVITY_NEW_TASK|Intent. FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(ss);
                            finishAffinity();
                        }

                        else if(response == 2)
                        {
                            theme_name.setText(getString(R.string.light));
                            theme_background.setBackgroundResource(R.color.white);
                            Intent ss = new Intent(One_AcSettingsView.this, Splash_View.class);
                            ss.addFlags(Intent. FLAG_ACTIVITY_NEW_TASK|Intent. FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(ss);
                            finishAffinity();
                        }
                        else if(response == 3)
                        {
                            theme_name.setText(getString(R.string.from_egypt));
                            theme_background.setBackgroundResource(R.color.DefaultPrimary);
                            Intent ss = new Intent(One_AcSettingsView.this, Splash_View.class);
                            ss.addFlags(Intent. FLAG_ACTIVITY_NEW_TASK|Intent. FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(ss);
                            finishAffinity();
                        }

                    }
                });


                break;
        }

    }

    /**
     * Empties the wishlist, recently viewed and cart tables. Each adapter is opened, cleared and
     * closed in turn.
     */
    private void ClearDB() {
        DB_WishList_Adapter db_wishList_adapter = new DB_WishList_Adapter(One_AcSettingsView.this);
        db_wishList_adapter.openDB();
        db_wishList_adapter.clear();
        db_wishList_adapter.close();

        DBRecentViewAdapter db_recentView_adapter = new DBRecentViewAdapter(One_AcSettingsView.this);
        db_recentView_adapter.openDB();
        db_recentView_adapter.clear();
        db_recentView_adapter.close();



        DB_Cart_Adapter db_cart_adapter = new DB_Cart_Adapter(One_AcSettingsView.this);
        db_cart_adapter.openDB();
        db_cart_adapter.clear();
        db_cart_adapter.close();
    }

    /**
     * On API 19 and up ActivityManager.clearApplicationUserData wipes the app's data and ends its
     * process. On older versions it runs "pm clear" for the package. Any failure, including a null
     * system service, is printed and ignored.
     */
    private void clearAppData() {
        try {

            if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
                ((ActivityManager) Objects.requireNonNull(getSystemService(ACTIVITY_SERVICE))).clearApplicationUserData();
            } else {
                String packageName = getApplicationContext().getPackageName();
                Runtime runtime = Runtime.getRuntime();
                runtime.exec("pm clear " + packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats row 0 as a disabled hint. The closed spinner is drawn from the template's spinnerRow
     * layout, and the dropdown uses the default row.
     */
    public class Adapter_spinner extends ArrayAdapter<String> {

        ArrayList<String> arrayList;

        /**
         * Keeps the list it is given so getCustomView can read labels by position.
         */
        private Adapter_spinner(Context context, int textViewResourceId, ArrayList<String> objects) {
            super(context, textViewResourceId, objects);

            this.arrayList = objects;
        }

        /**
         * In the dropdown the hint row uses the primary colour and every other row is gray.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view = super.getDropDownView(position, convertView, parent);
            TextView tv = (TextView) view;
            // The gray for the other rows always comes from MyApplication.res, whatever
            // GlobalClass.isOnline says.
            if (position == 0) {
                // Set the disable item text color
                if (GlobalClass.isOnline){
                    tv.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
                }
                else{
                    tv.setTextColor(getResources().getColor(R.color.DefaultPrimary));
                }
            } else {
                tv.setTextColor(MyApplication.res.getColor(R.color.gray));
            }
            return view;
        }

        /**
         * convertView is ignored, so a new row is inflated on every call.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            return getCustomView(position, parent);
        }

        /**
         * The hint row keeps the text colour set in spinnerRow, while every enabled row is drawn
         * black.
         */
        private View getCustomView(int i, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(One_AcSettingsView.this);
            View view = inflater.inflate(spinnerRow, parent, false);

            TextView tvCat = view.findViewById(R.id.spinner_textView);
            tvCat.setText(arrayList.get(i));
            if (isEnabled(i)) {
                tvCat.setTextColor(MyApplication.res.getColor(R.color.black));
            }

            return view;
        }

        /**
         * Returning false for position 0 stops the user from picking the hint.
         */
        @Override
        public boolean isEnabled(int position) {
            if (position == 0) {
                // Disable the first item from Spinner
                // First item will be use for hint
                return false;
            } else {
                return true;
            }

        }

    }

    /**
     * Setting active here lets load_spinner and load_currency_spinner run for callbacks that
     * arrive while the screen is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    /**
     * Once the screen is stopped, callbacks that arrive late leave the spinners unbuilt.
     */
    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }
}
