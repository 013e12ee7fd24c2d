/*
 * Sets its layout and routes the toolbar back button through onBackPressed, so an open
 * order-details page is popped before the activity closes. The order list fragment goes into the
 * container on first creation.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.my_orders;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcMyOrderViewBinding;

/**
 * Hosts the customer's order list, and the order details opened from it, in one container.
 */
public class Fr_EG_AcMyOrderView extends AppCompatActivity {

    private FrEgActivityAcMyOrderViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fr_eg_activity_ac_my_order_view);

        binding.back.setOnClickListener(v -> onBackPressed());
        // On recreation the fragment manager restores its fragments itself; adding the list again
        // would place a second copy on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new Fr_EG_FrListOfOrdersView())
                    .commit();
        }
    }
}
