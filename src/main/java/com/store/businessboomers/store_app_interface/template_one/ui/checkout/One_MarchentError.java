/*
 * A fragment shown after a payment fails. When its activity is created, it colours the toolbar and
 * shows the stored cart ID as the order number. It also resets the static from/to fields on two
 * confirmation classes, clears the stored order and the local cart database, and broadcasts a
 * cart-menu update. Its toolbar back button and its back-to-store button send the same completion
 * broadcast. Both are debounced through one shared click timestamp.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.checkout;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.databinding.FragmentOneMarchentErrorBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.FrConfirmation;

public class One_MarchentError extends Fragment implements View.OnClickListener {
    FragmentOneMarchentErrorBinding binding;
    private PreferenceHelper Helper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is kept in a field because initToolbar and initViews use it after the view
        // exists.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_one__marchent_error, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both run in onActivityCreated, so the binding from onCreateView is already set.
        initToolbar();
        initViews();

    }

    /**
     * Shared by both click handlers, so a tap on either blocks the other for 500 ms.
     */
    private long mLastClickTime = 0;

    private void initToolbar() {
        binding.appBar.findViewById(R.id.btnBack).setOnClickListener(view -> {
            // elapsedRealtime is monotonic; with taps at 1000 ms and then 1300 ms, 300 < 500, so
            // the second is ignored.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500)
                return;
            mLastClickTime = SystemClock.elapsedRealtime();
            BroadcastHelper.sendInform(getActivity(), "Complete_order_after_print_pdfquick");
        });
    }

    private void initViews() {
        // Only the Resources source differs by connectivity; both branches apply the same colour
        // id.
        if (GlobalClass.isOnline) {
            binding.appBar.findViewById(R.id.toolbarlin).setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        } else {
            binding.appBar.findViewById(R.id.toolbarlin).setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
        }
        binding.btnBackToStore.setOnClickListener(this);
        Helper = new PreferenceHelper(getActivity());
        // The order number is shown only for a non-null, non-empty cart ID, and it is read before
        // the stored order is cleared below.
        if (Helper.getCart_ID() != null && !Helper.getCart_ID().equals("")) {
            binding.tvOrderNumber.setText(Helper.getCart_ID());
        }
        FrConfirmation.from = "";
        One_FrConfirmation.from = "";
        FrConfirmation.to = "";
        One_FrConfirmation.to = "";
        // Runs after the number is displayed, so the screen keeps the ID that was just cleared.
        Helper.clearOrder();
        BroadcastHelper.sendInform(getActivity(), "MenuCartUpdatequick");
        // Opens, clears and closes the local cart table each time the fragment's activity is
        // created.
        DB_Cart_Adapter db_cart_adapter = new DB_Cart_Adapter(getActivity());
        db_cart_adapter.open();
        db_cart_adapter.clear();
        db_cart_adapter.close();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back-to-store button is handled here; the toolbar back button has its own
        // listener.
        if (id == R.id.btnBackToStore) {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500)
                return;
            mLastClickTime = SystemClock.elapsedRealtime();
            BroadcastHelper.sendInform(getActivity(), "Complete_order_after_print_pdfquick");
        }

    }
}
