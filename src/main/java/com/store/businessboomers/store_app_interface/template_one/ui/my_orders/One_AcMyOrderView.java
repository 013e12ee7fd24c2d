/*
 * Hosts the order screens in one container. onCreate shows the list with no back-stack entry, and
 * showFragment with add true pushes another screen, such as an order's details, over it. Going
 * back from a pushed screen puts the toolbar title back to the "my orders" string.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.my_orders;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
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
import com.store.businessboomers.store_app_interface.databinding.OneActivityAcMyOrderViewBinding;

/**
 * My orders: hosts the list of orders, and an order's details over it on the back stack.
 */
public class One_AcMyOrderView extends AppCompatActivity {
    private OneActivityAcMyOrderViewBinding binding;
    private TextView toolbarTittle;
    /**
     * Holds the time of the last accepted back tap, from SystemClock.elapsedRealtime. Starting at
     * 0 lets the first tap through.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.one_activity_ac_my_order_view);
        changeStatusBarColor();
        toolbarTittle = binding.appBar.findViewById(R.id.toolbarTittle);
        binding.appBar.findViewById(R.id.btnBack).setOnClickListener(v -> {
            // Taps closer than 500 ms to the last accepted one are dropped. If a tap is accepted
            // at 1000, one at 1300 is ignored and one at 1600 goes back.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();
        });
        // After recreation the fragment manager restores its own fragments, so the list is added
        // only on a first start.
        if (savedInstanceState == null) {
            setTittle(getResources().getString(R.string.my_orders));
            showFragment(new One_FrListOfOrdersView(), false);
        }
    }

    private void changeStatusBarColor() {
        // setStatusBarColor exists from API 21. The translucent flag is cleared and the
        // system-bar-backgrounds flag is added so the colour shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (GlobalClass.isOnline) {
                window.setStatusBarColor(MyApplication.res.getColor(R.color.OnePrimaryDark));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.OnePrimaryDark));
            }
        }
    }

    public void setTittle(String title) {
        toolbarTittle.setText(title);
    }

    @Override
    public void onBackPressed() {
        // An entry on the back stack means a pushed screen is showing. The super call then pops
        // back to the list; otherwise it closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            setTittle(getResources().getString(R.string.my_orders));
        }
        super.onBackPressed();
    }

    public void showFragment(Fragment fragment, boolean add) {
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.pop_out, R.anim.pop_in);
        tx.replace(R.id.container, fragment);
        if (add) {
            tx.addToBackStack(null);
        }
        tx.commit();
    }
}
