/*
 * Builds the order request from the channel currency, language and customer id kept in
 * PreferenceHelper, and observes MyOrderViewModel's LiveData with the view's lifecycle owner, so
 * updates stop once the view is destroyed. A result with items has its tracking states saved as
 * JSON before MyOrdersAdapter fills the list. The adapter calls back getOrderInformation with the
 * tapped item, which serialises it into the arguments of FrOrderDetailsView and swaps that
 * fragment into contentFragment on the back stack.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.my_orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerOrdersV2;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrListOfOrdersViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.MyOrderViewModel;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.MyOrdersAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.FrOrderDetailsView;

/**
 * The customer's orders (first page); a failed request shows the no-data panel, an empty list
 * the no-orders panel, and a tapped order opens its details.
 */
public class FrListOfOrdersView extends Fragment {
    /**
     * Set in onCreateView and read later by the observer lambda, which runs after the method
     * returns.
     */
    private FragmentFrListOfOrdersViewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fr_list_of_orders_view, container, false);
        PreferenceHelper helper = new PreferenceHelper(getActivity());
        binding.spLastDays.setVisibility(View.GONE);
        binding.rvMyOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The view model is scoped to this fragment. The page argument is the fixed value 1. The
        // customer id is turned into text with String.valueOf whatever its stored type.
        ViewModelProviders.of(this).get(MyOrderViewModel.class)
                .getCustomerordersV2(helper.getchannelCurrency(), helper.getlanguage(), 1, String.valueOf(helper.getcustomer_id()))
                .observe(getViewLifecycleOwner(), orders -> {
                    // A null result and an empty result lead to different panels. A missing item
                    // list counts as empty.
                    if (orders == null) {
                        binding.noItemsLayout.setVisibility(View.VISIBLE);
                    } else if (orders.getItems() == null || orders.getItems().isEmpty()) {
                        binding.noOrderFound.setVisibility(View.VISIBLE);
                    } else {
                        // the order list and details read the store's tracking states from here
                        helper.addData("orderTrackingStatus", new Gson().toJson(orders.getTrackingStates()));
                        // The fragment itself is passed so the adapter can call
                        // getOrderInformation when an order is tapped.
                        binding.rvMyOrders.setAdapter(new MyOrdersAdapter(getActivity(), this, orders));
                    }
                });
        return binding.getRoot();
    }

    /**
     * The order travels as a JSON string under "orderDetails". addToBackStack lets Back return to
     * this list rather than leave the activity. requireActivity throws if the fragment is no
     * longer attached.
     */
    public void getOrderInformation(CustomerOrdersV2.ItemsBean order) {
        Bundle args = new Bundle();
        args.putString("orderDetails", new Gson().toJson(order));
        FrOrderDetailsView details = new FrOrderDetailsView();
        details.setArguments(args);
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentFragment, details).addToBackStack(null).commit();
    }
}
