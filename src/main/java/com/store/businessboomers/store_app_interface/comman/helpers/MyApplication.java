/*
 * Sets up process-wide state: a static instance and context, wrapped Resources, shake-to-report
 * bug reporting, and default fonts chosen by Constant.type. It also registers a lifecycle handler
 * that receives this object as its AppLifeCycleCallback. Static fields hold the server host, URLs
 * and API credentials, which CredentialsUpdate fills in. onAppForeground refreshes them and copies
 * stored tokens and theme colours into GlobalClass. onAppBackground schedules reminder alarms,
 * which the next foreground cancels.
 */
package com.store.businessboomers.store_app_interface.comman.helpers;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.hossam.bug_report.Buglife;
import com.hossam.bug_report.InvocationMethod;
import com.store.businessboomers.store_app_interface.comman.helpers.cart_alarm.AlarmHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.version_check.AlarmHelperVersionCheck;

import store_app_interface.Constant;

public class MyApplication extends Application implements AppLifeCycleHandler.AppLifeCycleCallback {

    public static final String TAG = MyApplication.class.getSimpleName();
    private static Context context;
    private static MyApplication mInstance;
    /**
     * Created lazily by the first getResources call and reused after that.
     */
    public static Res res = null;

    /**
     * The URL and credential fields start empty. CredentialsUpdate fills them, and onAppForeground
     * calls it each time the app returns to the foreground.
     */
    public static String Base_Url = "";
    public static String mpgs_url = "";
    public static String Image_URL_Online = "";
    public static String name = "";

    public static String default_hostname = "";
    public static String default_username = "";
    public static String default_password = "";

    /**
     * Whether the address is on the payment pages' server (mpgs_url's host). The payment web views
     * load only these pages, as their MyHandler bridge answers every page that they show.
     */
    public static boolean onPaymentServer(String url) {
        return Uri.parse(mpgs_url).getHost().equals(Uri.parse(url).getHost());
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MyApplication getInstance() {
        return mInstance;
    }


    @Override
    public Resources getResources() {
        // Wraps the framework resources once; later calls return the same wrapper.
        if (res == null) {
            res = new Res(super.getResources());
        }
        return res;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Kept statically so onAppBackground and onAppForeground can build a PreferenceHelper from
        // it.
        context = MyApplication.this;

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        Buglife.initWithEmail(this,"bugreports@example.com");
        Buglife.setInvocationMethod(InvocationMethod.SHAKE);

        // Registered for both activity lifecycle and component callbacks, with this object passed
        // as its callback.
        AppLifeCycleHandler appLifecycleHandler = new AppLifeCycleHandler(this);
        this.registerActivityLifecycleCallbacks(appLifecycleHandler);
        this.registerComponentCallbacks(appLifecycleHandler);

        // custom Font
        if(Constant.type == ConstantEnum.Type.glow){
            FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/MisterRoosterFree-Regular.otf");
            FontsOverride.setDefaultFont(this, "MONOSPACE","fonts/Museo 500.otf");
            FontsOverride.setDefaultFont(this, "SERIF", "fonts/Museo 500.otf");
            FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/Museo 700.otf");
        }else if(Constant.type == ConstantEnum.Type.quick){
            FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/MisterRoosterFree-Regular.otf");
            FontsOverride.setDefaultFont(this, "MONOSPACE","fonts/Museo 500.otf");
            FontsOverride.setDefaultFont(this, "SERIF", "fonts/Montserrat-Regular.otf");
            FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/Museo 700.otf");
        }else if(Constant.type == ConstantEnum.Type.tbs){
            FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/Cicle_Semi.ttf");
            FontsOverride.setDefaultFont(this, "MONOSPACE","fonts/Museo 500.otf");
            FontsOverride.setDefaultFont(this, "SERIF", "fonts/Cicle_Fina.ttf");
            FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/Museo 700.otf");
        }else if(Constant.type == ConstantEnum.Type.grocer){
            FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/futurab.ttf");
            FontsOverride.setDefaultFont(this, "MONOSPACE","fonts/futurab.ttf");
            FontsOverride.setDefaultFont(this, "SERIF", "fonts/futurab.ttf");
            FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/futurab.ttf");
        }else {
            FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/MisterRoosterFree-Regular.otf");
            FontsOverride.setDefaultFont(this, "MONOSPACE","fonts/Museo 500.otf");
            FontsOverride.setDefaultFont(this, "SERIF", "fonts/Museo 500.otf");
            FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/Museo 700.otf");
        }



    }

    public static void CredentialsUpdate(PreferenceHelper preferenceHelper){

        // Stored settings are used only for the two salesucre types, and only once a default name
        // has been saved. Every other case falls back to the fixed values in the last branch.
        if(Constant.type == ConstantEnum.Type.salesucreegypt && preferenceHelper.getdefault_name()!=null){
            name = preferenceHelper.getdefault_name();
            default_hostname = preferenceHelper.getdefault_hostname();
            default_username = preferenceHelper.getdefault_username();
            default_password = preferenceHelper.getdefault_password();

            Base_Url = "https://" + default_hostname + "/store/web/app.php/api/";
            mpgs_url = "https://" + default_hostname + "/store/web/app.php/";
            Image_URL_Online = "https://" + default_hostname + "/store/web/media/image/";

        }else if(Constant.type == ConstantEnum.Type.salesucreuae && preferenceHelper.getdefault_name()!=null){

            name = preferenceHelper.getdefault_name();
            default_hostname = preferenceHelper.getdefault_hostname();
            default_username = preferenceHelper.getdefault_username();
            default_password = preferenceHelper.getdefault_password();

            Base_Url = "https://" + default_hostname + "/store/web/app.php/api/";
            mpgs_url = "https://" + default_hostname + "/store/web/app.php/";
            Image_URL_Online = "https://" + default_hostname + "/store/web/media/image/";
        }
        else {
            name = "quick";
            default_hostname = "shop.example";
            default_username = "api@shop.example";
            default_password = "YOUR_API_PASSWORD";

            Base_Url = "https://" + default_hostname + "/store/web/app.php/api/";
            mpgs_url = "https://" + default_hostname + "/store/web/app.php/";
            Image_URL_Online = "https://" + default_hostname + "/store/web/media/image/";
        }

    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load
        // once onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onAppBackground() {

        PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        // The cart reminder is scheduled only when a non-empty cart ID is stored and its
        // first-notify marker is still null or empty.
        if ((preferenceHelper.getCart_ID() != null) && !preferenceHelper.getCart_ID().equals("")) {
            if (preferenceHelper.getFirstNotifyPerOrder() == null || preferenceHelper.getFirstNotifyPerOrder().equals("")) {
                AlarmHelper.scheduleAlarm(this);
            }}

        // The version-check alarm depends only on its own first-notify marker, not on the cart.
        if (preferenceHelper.getFirstNotifyVersionCheck() == null || preferenceHelper.getFirstNotifyVersionCheck().equals("")) {
            AlarmHelperVersionCheck.scheduleAlarm(this,false);
        }
    }

    @Override
    public void onAppForeground() {

        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // Credentials are refreshed first so the static URLs match the latest stored host.
        CredentialsUpdate(preferenceHelper);

        // Removes any reminders that onAppBackground scheduled.
        AlarmHelper.cancelAlarm(this);
        AlarmHelperVersionCheck.cancelAlarm(this);

        // A null or empty stored value leaves the existing GlobalClass value untouched.
        if (preferenceHelper.getAccess_token() != null && !preferenceHelper.getAccess_token().equals("")) {
            GlobalClass.accessToken = preferenceHelper.getAccess_token();
        }
        if (preferenceHelper.getRefresh_token() != null && !preferenceHelper.getRefresh_token().equals("")) {
            GlobalClass.refresh_token = preferenceHelper.getRefresh_token();
        }
        if (preferenceHelper.getHost_name() != null && !preferenceHelper.getHost_name().equals("")) {
            GlobalClass.host_name = preferenceHelper.getHost_name();
        }
        // A missing or empty flag leaves GlobalClass.isOnline and the colours as they were. Only
        // the exact string "true" loads the stored colours.
        if (preferenceHelper.getisOnline() != null && !preferenceHelper.getisOnline().equals("")) {
            if (preferenceHelper.getisOnline().equals("true")) {

                GlobalClass.primary = preferenceHelper.getprimary_color();
                GlobalClass.accent = preferenceHelper.getaccent_color();
                GlobalClass.mainColor = preferenceHelper.getDefaultPrimary();
                GlobalClass.darkPrimary = preferenceHelper.getprimaryDarkColor();

                GlobalClass.isOnline = true;

            } else {
                GlobalClass.isOnline = false;
            }
        }


    }

}
