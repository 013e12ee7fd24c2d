/*
 * Builds the profile screen: onCreate puts the profile fragment in profileContent, and a receiver
 * registered in onResume opens the edit page in a separate container when an intent carries
 * "EditProfileFragment" under its extra key. The static active flag, set in onStart and cleared in
 * onStop, gates that receiver so the edit page opens only while the screen is visible. The edit
 * page goes on the back stack, and onBackPressed uses the stack depth to hide the container and
 * restore the title before the pop. The toolbar back button takes the same onBackPressed path.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.databinding.OneActivityAcProfileViewBinding;

/**
 * Profile screen: the profile fragment fills the screen; the edit-profile fragment opens over it
 * in the container when the "EditProfileFragment" broadcast arrives while the screen is started.
 */
public class One_AcProfileView extends AppCompatActivity {
    private OneActivityAcProfileViewBinding binding;
    private TextView toolbarTittle;
    /**
     * Set only after registration, so onDestroy unregisters only a receiver that was actually
     * registered.
     */
    private boolean isReciverRegistered = false;
    private Receiver myReceiver;
    /**
     * Time of the last accepted back-button tap from elapsedRealtime; it starts at 0, so the first
     * tap always passes.
     */
    private long mLastClickTime = 0;
    /**
     * Static, so one flag is shared by every instance of this activity; the receiver reads it to
     * act only between onStart and onStop.
     */
    private static boolean active;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.one_activity_ac_profile_view);
        changeStatusBarColor();
        initViews();
        // On recreation the fragment manager restores its own fragments, so adding the profile
        // fragment again would stack a second copy.
        if (savedInstanceState == null) {
            setTittle(getResources().getString(R.string.my_profile));
            getSupportFragmentManager().beginTransaction().replace(R.id.profileContent, new One_FrMyProfileView()).commit();
        }
    }

    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // With isOnline true the color comes from MyApplication.res, otherwise from this
            // activity's resources; both look up the same color id.
            if (GlobalClass.isOnline) {
                window.setStatusBarColor(MyApplication.res.getColor(R.color.OnePrimaryDark));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.OnePrimaryDark));
            }
        }
    }

    private void initViews() {
        toolbarTittle = binding.appBar.findViewById(R.id.toolbarTittle);
        binding.appBar.findViewById(R.id.btnBack).setOnClickListener(view -> {
            // Ignores taps less than 500 ms after the last accepted one; taps at 1000 and 1300 ms
            // run back once.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();
        });
    }

    public void setTittle(String title) {
        toolbarTittle.setText(title);
    }

    @Override
    public void onBackPressed() {
        // Back from the edit page shows the profile again.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            // A count of 1 means the edit page is the only entry, because the profile fragment was
            // added without addToBackStack; the container is hidden before super pops it, and with
            // 0 entries super closes the activity instead.
            binding.container.setVisibility(View.GONE);
            setTittle(getResources().getString(R.string.my_profile));
        }
        super.onBackPressed();
    }

    private void openEditProfileFrView() {
        setTittle(getResources().getString(R.string.edit_profile));
        // The container must be visible before the fragment is shown, and it stays visible until
        // onBackPressed hides it.
        binding.container.setVisibility(View.VISIBLE);
        showFragment(new One_FrEditProfileView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground; the null check registers one receiver
        // per instance, and it stays registered until onDestroy.
        if (myReceiver == null) {
            myReceiver = new Receiver();
            // Matches only intents whose action is exactly this text; RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps out.
            registerReceiver(myReceiver, new IntentFilter("@string/bc"), Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        if (isReciverRegistered && myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
        super.onDestroy();
    }

    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra key is also this exact text; any other value, or a missing extra, is
            // ignored.
            String action = intent.getStringExtra("@string/mn");
            if ("EditProfileFragment".equals(action) && active) {
                openEditProfileFrView();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        // The first pair animates this page in and the current one out; the pop pair runs when
        // back removes it.
        tx.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.pop_out, R.anim.pop_in);
        tx.replace(R.id.container, fragment);
        // The back-stack entry is what gives onBackPressed its count of 1 and lets back remove the
        // edit page.
        tx.addToBackStack(null);
        tx.commit();
    }
}
