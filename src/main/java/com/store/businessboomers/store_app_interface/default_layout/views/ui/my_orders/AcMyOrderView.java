/*
 * Activity that places the order list fragment in contentFragment and keeps the toolbar title in
 * step with the fragment shown. It also debounces the back button.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.my_orders;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcMyOrderViewBinding;

/**
 * My orders: hosts the order list and, above it, the details of a picked order; back leaves the
 * details first.
 */
public class AcMyOrderView extends AppCompatActivity {
    /**
     * Set in onCreate, so setTittle fails if it is called before onCreate has run.
     */
    private ActivityAcMyOrderViewBinding binding;
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ac_my_order_view);
        setTittle(getString(R.string.my_orders));
        binding.btnBack.setOnClickListener(view -> {
            // Taps within 500 ms of the last accepted one are ignored, so one quick double tap
            // counts as a single back press.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Routed through onBackPressed so the title reset below also runs for the toolbar
            // button.
            onBackPressed();
        });
        // After a recreation the fragment manager restores the list itself, and replacing it here
        // would swap the restored list for a fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.contentFragment, new FrListOfOrdersView()).commit();
        }
    }

    public void setTittle(String tittle) {
        binding.toolbarTittle.setText(tittle);
    }

    @Override
    public void onBackPressed() {
        // super pops the top back-stack entry at once when there is one, and otherwise finishes
        // the activity. The check below then sees whichever fragment is now in the container.
        super.onBackPressed();
        // When the list is showing again, its title is put back, since other screens may have
        // replaced it through setTittle.
        if (getSupportFragmentManager().findFragmentById(R.id.contentFragment) instanceof FrListOfOrdersView) {
            setTittle(getString(R.string.my_orders));
        }
    }
}
