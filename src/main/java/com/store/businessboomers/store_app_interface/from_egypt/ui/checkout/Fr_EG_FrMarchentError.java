/*
 * Ends a checkout. It shows the cart id as the order number, then resets the checkout state. That
 * covers the static from/to fields of both confirmation screens, the order saved in
 * PreferenceHelper, and the local cart table. It broadcasts "MenuCartUpdatequick" so listeners can
 * refresh the cart. The only button, guarded against taps within 500 ms, broadcasts
 * "Complete_order_after_print_pdfquick", and the receiver decides what happens next.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.checkout;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentFrMerchantBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.One_FrConfirmation;

public class Fr_EG_FrMarchentError extends Fragment implements View.OnClickListener {
    private FrEgFragmentFrMerchantBinding binding;
    private long mLastClickTime = 0;
    /**
     * Created in initViews, which runs from onActivityCreated, so the field is null until then.
     */
    private PreferenceHelper Helper;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_eg_fragment_fr_merchant, container, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lay out without limits and hide the navigation bar
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initToolbar();
        initViews();
    }

    private void initViews() {
        binding.btnBackToStore.setOnClickListener(this);
        Helper = new PreferenceHelper(getActivity());
        // The id is displayed before clearOrder runs below. A null or empty id leaves the layout's
        // default text in place.
        if (Helper.getCart_ID() != null && !Helper.getCart_ID().equals("")) {
            binding.tvOrderNumber.setText(Helper.getCart_ID());
        }
        // These static fields are shared with both confirmation screens, so blanking them here
        // affects whichever screen reads them next.
        Fr_EG_FrConfirmation.from = "";
        One_FrConfirmation.from = "";
        Fr_EG_FrConfirmation.to = "";
        One_FrConfirmation.to = "";

        Helper.clearOrder();
        BroadcastHelper.sendInform(getActivity(), "MenuCartUpdatequick");
        // The cart table has to be opened before clear and closed afterwards. Every step runs on
        // the calling thread.
        DB_Cart_Adapter adapter = new DB_Cart_Adapter(getActivity());
        adapter.open();
        adapter.clear();
        adapter.close();
    }

    /**
     * Has no effect, but onActivityCreated still calls it before initViews.
     */
    private void initToolbar() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBackToStore) {
            // Taps within 500 ms of the last accepted one are dropped, so one press sends a single
            // completion broadcast.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500)
                return;
            mLastClickTime = SystemClock.elapsedRealtime();
            BroadcastHelper.sendInform(getActivity(), "Complete_order_after_print_pdfquick");
        }
    }
}
