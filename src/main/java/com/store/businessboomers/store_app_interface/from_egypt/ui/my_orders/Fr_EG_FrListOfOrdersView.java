/*
 * Inflates its layout in onCreateView and starts the orders request in onActivityCreated, once the
 * view exists. The view model's LiveData is observed with the view lifecycle owner. Each result
 * first hides the progress view, then shows a panel or saves the tracking states and fills the
 * list through Fr_EG_MyOrdersAdapter. Taps come back to getOrderInformation, which replaces the
 * activity's container with the details fragment on the back stack.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.my_orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerOrdersV2;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentFrListOfOrdersViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.MyOrderViewModel;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_MyOrdersAdapter;

/**
 * Loads the signed-in customer's orders and lists them; a tapped order opens Fr_EG_FrOrderDetailsView.
 */
public class Fr_EG_FrListOfOrdersView extends Fragment {

    /**
     * Assigned in onCreateView; onActivityCreated and the observer rely on that having happened
     * first.
     */
    private FrEgFragmentFrListOfOrdersViewBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_eg_fragment_fr_list_of_orders_view, container, false);
        return binding.getRoot();
    }

    /**
     * Runs after onCreateView, so binding is already set here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        PreferenceHelper helper = new PreferenceHelper(getActivity());
        binding.rvMyOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Scoped to this fragment, so the view model outlives configuration changes of the
        // fragment.
        MyOrderViewModel viewModel = ViewModelProviders.of(this).get(MyOrderViewModel.class);
        // Always asks for page 1; the customer is identified by getUser_ID from preferences.
        viewModel.getCustomerordersV2(helper.getchannelCurrency(), helper.getlanguage(), 1, helper.getUser_ID())
                .observe(getViewLifecycleOwner(), response -> {
                    // Hidden for every outcome, a null result included, before any panel or list
                    // is shown.
                    binding.progress.setVisibility(View.GONE);
                    // null means the request failed. A non-null result without items means the
                    // customer has no orders.
                    if (response == null) {
                        binding.noItemsLayout.setVisibility(View.VISIBLE);
                    } else if (response.getItems() == null || response.getItems().isEmpty()) {
                        binding.noOrderFound.setVisibility(View.VISIBLE);
                    } else {
                        // the order list and details read the store's tracking states from here
                        helper.addData("orderTrackingStatus", new Gson().toJson(response.getTrackingStates()));
                        // The fragment is passed so the adapter can call back getOrderInformation.
                        binding.rvMyOrders.setAdapter(new Fr_EG_MyOrdersAdapter(getActivity(), this, response));
                    }
                });
    }

    /**
     * Called by Fr_EG_MyOrdersAdapter with the tapped order; Fr_EG_FrOrderDetailsView reads it from
     * the "orderDetails" argument.
     */
    public void getOrderInformation(CustomerOrdersV2.ItemsBean item) {
        // The order is passed as JSON text, since the Bundle carries it as a plain string.
        Bundle bundle = new Bundle();
        bundle.putString("orderDetails", new Gson().toJson(item));
        Fr_EG_FrOrderDetailsView fragment = new Fr_EG_FrOrderDetailsView();
        fragment.setArguments(bundle);
        // getActivity is used unchecked, so this must run while the fragment is attached. The
        // back-stack entry lets Back return to the list.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
