/*
 * Loads the customer's orders through MyOrderViewModel and shows one of three states: the retry
 * panel when the result is null, the "no orders" panel when it has no items, and otherwise the
 * list. A tapped row comes back through getOrderInformation, which passes the order as JSON to a
 * details fragment pushed on the host activity's back stack.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.my_orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerOrdersV2;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentFrListOfOrdersViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.MyOrderViewModel;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_MyOrdersAdapter;

/**
 * The customer's orders; a tap opens the order's details. A failed load shows the retry panel,
 * an empty list the "no orders" panel.
 */
public class One_FrListOfOrdersView extends Fragment {
    private OneFragmentFrListOfOrdersViewBinding binding;
    private PreferenceHelper helper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.one_fragment_fr_list_of_orders_view, container, false);
        helper = new PreferenceHelper(getActivity());
        binding.rvMyOrders.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Tapping the retry panel runs the same load again.
        binding.noItemsLayout.setOnClickListener(v -> loadOrders());
        loadOrders();
        return binding.getRoot();
    }

    private void loadOrders() {
        // Both panels are hidden first, so a retry starts from a blank screen and shows only the
        // panel for the new result.
        binding.noItemsLayout.setVisibility(View.GONE);
        binding.noOrderFound.setVisibility(View.GONE);
        // ViewModelProviders.of(this) gives the fragment's one MyOrderViewModel across loads. The
        // result is observed with the view's lifecycle owner, so it stops arriving once the view
        // is destroyed.
        ViewModelProviders.of(this).get(MyOrderViewModel.class)
                .getCustomerordersV2(helper.getchannelCurrency(), helper.getlanguage(), 1, String.valueOf(helper.getcustomer_id()))
                .observe(getViewLifecycleOwner(), orders -> {
                    if (orders == null) {
                        binding.noItemsLayout.setVisibility(View.VISIBLE);
                    } else if (orders.getItems() == null || orders.getItems().isEmpty()) {
                        binding.noOrderFound.setVisibility(View.VISIBLE);
                    } else {
                        // the order list and details read the store's tracking states from here
                        helper.addData("orderTrackingStatus", new Gson().toJson(orders.getTrackingStates()));
                        // The tracking states are saved before the adapter is made, so they are in
                        // place when its rows are bound.
                        binding.rvMyOrders.setAdapter(new One_MyOrdersAdapter(getActivity(), this, orders));
                    }
                });
    }

    /**
     * Called by One_MyOrdersAdapter with the tapped order.
     */
    public void getOrderInformation(CustomerOrdersV2.ItemsBean order) {
        // The host must be One_AcMyOrderView or the cast below throws. Passing add as true puts
        // the details on the back stack, so back returns to this list.
        One_FrOrderDetailsView details = new One_FrOrderDetailsView();
        Bundle args = new Bundle();
        args.putString("orderDetails", new Gson().toJson(order));
        details.setArguments(args);
        ((One_AcMyOrderView) requireActivity()).showFragment(details, true);
    }
}
