/*
 * Places the login fragment in contentFragment on first creation, tints the status bar, and wires
 * a toolbar back button that ignores rapid repeat taps. Fragments reach the activity through
 * broadcasts. A receiver registered at the first onResume and unregistered in onDestroy reads one
 * string extra and acts on it only while the static active flag is set. The static email field is
 * public, so other classes read and write it directly.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.sign_in;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.databinding.FrEgAcMainSignInBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.Fr_EG_MainActivityView;

/**
 * Sign-in host activity of the from_egypt template: shows the login fragment and reacts to the
 * broadcasts of its fragments (register, signed in, title).
 */
public class Fr_EG_AcMainSignIn extends AppCompatActivity {

    private FrEgAcMainSignInBinding binding;
    /**
     * Null until the first onResume. It is kept so it is registered only once and can be
     * unregistered in onDestroy.
     */
    private Receiver receiver;
    /**
     * Found in initViews, so setTittle works only after onCreate has run.
     */
    private TextView toolbarTittle;
    /**
     * Time of the last accepted back tap, from elapsedRealtime. The starting 0 lets the first tap
     * through.
     */
    private long mLastClickTime = 0;
    /**
     * Set only between onStart and onStop, so broadcast actions run only while this screen is
     * visible.
     */
    private static boolean active = false;

    /**
     * The e-mail the login form starts with; empty until a credential has been picked.
     */
    public static String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(Fr_EG_AcMainSignIn.this, R.layout.fr_eg_ac_main_sign_in);
        initViews();
        // On recreation the fragment manager restores the current fragment, so the login page is
        // added only once.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentFragment, new Fr_EG_FrLoginView())
                    .commit();
        }
    }

    private void initViews() {
        Window window = getWindow();
        // The status bar color set below takes effect only when translucency is off and the window
        // draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(MyApplication.res.getColor(R.color.Fr_EG_Primary));
        Toolbar toolbar = binding.appBar.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarTittle = binding.appBar.findViewById(R.id.toolbarTittle);
        binding.appBar.findViewById(R.id.btnBack).setOnClickListener(v -> {
            // Taps within 500 ms of the last accepted one are dropped. For example, after a tap
            // accepted at 10,000 ms, a tap at 10,300 is ignored, and one at 10,600 passes and
            // becomes the new mark.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();
        });
    }

    public void setTittle(String str) {
        toolbarTittle.setText(str);
    }

    @Override
    protected void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check keeps repeated resumes from registering a second receiver. It stays
        // registered from here until onDestroy, and the active flag decides whether a broadcast
        // has any effect. RECEIVER_NOT_EXPORTED limits it to broadcasts sent from within this app.
        if (receiver == null) {
            receiver = new Receiver();
            this.registerReceiver(receiver, new IntentFilter("@string/bc"), Context.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    protected void onDestroy() {
        // Null when the activity was destroyed before ever resuming; unregistering then would
        // throw.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra, or a broadcast arriving while the screen is not visible, is
            // dropped. Values the switch does not list are ignored.
            String value = intent.getStringExtra("@string/mn");
            if (value == null || !active) {
                return;
            }
            switch (value) {
                case "Visit_register":
                    // Registration opens on top, and this activity stays in the task below it.
                    startActivity(new Intent(Fr_EG_AcMainSignIn.this, Fr_EG_FrRegisterView.class));
                    break;
                case "close_Sign":
                    startActivity(new Intent(Fr_EG_AcMainSignIn.this, Fr_EG_MainActivityView.class));
                    // finishAffinity closes this activity and those below it that share its
                    // affinity, so Back from the main screen does not lead back to sign-in.
                    finishAffinity();
                    break;
                case "set_login":
                    setTittle(getResources().getString(R.string.login));
                    break;
            }
        }
    }
}
