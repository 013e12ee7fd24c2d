/*
 * Fragment that shows the current cart ID as the order number and then wipes the checkout state.
 * It clears the static from/to strings on both confirmation fragments, calls
 * PreferenceHelper.clearOrder, broadcasts a menu-cart update, and empties the local cart table.
 * The toolbar back button and the back-to-store button both broadcast the same inform string. They
 * share one 500 ms debounce timestamp.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrMerchantBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.One_FrConfirmation;

public class FrMarchentError extends Fragment implements View.OnClickListener {

    private PreferenceHelper Helper;
    private FragmentFrMerchantBinding binding;
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through data binding without attaching to the container; the fragment manager
        // attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fr_merchant, container, false);

        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both setup steps run here, after onCreateView has set binding, because both read views
        // from it.
        this.initToolbar();
        initViews();
    }

    private void initToolbar() {

            binding.appBar.findViewById(R.id.btnBack).setOnClickListener(v -> {

                // Shares mLastClickTime with the back-to-store button, so a tap on either blocks
                // the other for 500 ms.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {

                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();

                BroadcastHelper.sendInform(getActivity(), "Complete_order_after_print_pdfquick");

            });

    }

    private void initViews()
    {
        // The online flag only picks which Resources object supplies the color; both branches use
        // the same color id.
        if (GlobalClass.isOnline)
binding.appBar.findViewById(R.id.toolbarlin).setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));

        else
            binding.appBar.findViewById(R.id.toolbarlin).setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
        binding.btnBackToStore.setOnClickListener(this);
        Helper = new PreferenceHelper(getActivity());

        // The order number is filled in before the order state is cleared further down, and stays
        // blank if the cart ID is null or empty.
        if (Helper.getCart_ID()!= null&&!Helper.getCart_ID().equals(""))
            binding.tvOrderNumber.setText(Helper.getCart_ID());

        // Resets the static from/to strings on both confirmation fragments so a later checkout
        // does not see this order's values.
        FrConfirmation.from ="";
        One_FrConfirmation.from ="";
        FrConfirmation.to="";
        One_FrConfirmation.to="";
        Helper.clearOrder();
        BroadcastHelper.sendInform(getActivity(),"MenuCartUpdatequick");

        //clear Cart
        DB_Cart_Adapter table = new DB_Cart_Adapter(getActivity());
        // The table must be opened before clear() and is closed right after, so no handle stays
        // open.
        table.open();
        table.clear();
        table.close();


    }


    @Override
    public void onClick(View view) {
        // Only btnBackToStore is handled; clicks from any other id fall through with no effect.
        switch (view.getId()) {
            case R.id.btnBackToStore: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();

                BroadcastHelper.sendInform(getActivity(), "Complete_order_after_print_pdfquick");

                break;
            }


        }
    }
}
