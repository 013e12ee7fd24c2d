/*
 * Shows the shipping step of checkout: it marks the step indicator, fetches the cart's shipping
 * methods from the web API and lists the first shipment's methods in a RecyclerView. onCreateView
 * builds the view and calls initialize, which sets colors, wires both buttons and starts
 * load_shipping. The reply fills arrayList and sets the public static method_price and method_code
 * to the first method. The next button saves that fee and hands code and price to
 * Shipping_Process. The back button clears the fragment back stack and shows FrDeliverToView
 * instead.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.ColorCircleDrawable;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Shipping_Process;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.Shipping_Method_Model;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.FrShippingMethodsBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.FrShippingAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.frDelivery.FrDeliverToView;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrShippingMethods extends Fragment implements View.OnClickListener {
    /**
     * Public and static, so other classes can read or change it and it outlives this fragment.
     * load_shipping sets it to the first method's price, and onClick goes on only when it is
     * non-null.
     */
    public static String method_price;
    /**
     * Code of the selected method, set together with method_price and sent with it by onClick.
     */
    public static String method_code;
    private FrShippingAdapter adapter;
    private PreferenceHelper helper;
    private FrShippingMethodsBinding binding;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    /**
     * Backing list handed to the adapter; it holds only the methods of the first shipment in the
     * reply.
     */
    private ArrayList<Shipping_Method_Model.ShipmentsBean.MethodsBean> arrayList;
    private Shipping_Method_Model items;
    private RecyclerView recycler;
    /**
     * Time of the last accepted tap on either the back or the next button, so a tap on one also
     * debounces the other.
     */
    private long mLastClickTime = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_shipping_methods, container, false);
        helper = new PreferenceHelper(getActivity());
        // Step indicator: the first two circles (location, shipping) get the dark primary color
        // and the last two stay grey.
        binding.layoutLocation.setBackground(new ColorCircleDrawable(getResources().getColor(R.color.DefaultPrimaryDark)));
        binding.layoutShipping.setBackground(new ColorCircleDrawable(getResources().getColor(R.color.DefaultPrimaryDark)));
        binding.layoutPayment.setBackground(new ColorCircleDrawable(getResources().getColor(R.color.grey_300)));
        binding.layoutComplete.setBackground(new ColorCircleDrawable(getResources().getColor(R.color.grey_300)));
        initialize();
        Animation slideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_from_bottom);
        binding.viewHolder.startAnimation(slideUp);
        return binding.getRoot();
    }


    private void initialize() {
        // The color id is the same either way; when GlobalClass.isOnline is set it is resolved
        // through MyApplication.res instead of this fragment's own resources.
        if (GlobalClass.isOnline) {
            binding.appBar.findViewById(R.id.toolbarlin).setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            binding.view.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            binding.header.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            binding.next.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        } else {
            binding.appBar.findViewById(R.id.toolbarlin).setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
            binding.view.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
            binding.header.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
            binding.next.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
        }
        arrayList = new ArrayList<>();
        // This adapter is not attached to the recycler; the list appears only once load_shipping
        // sets a fresh adapter after a non-empty reply.
        adapter = new FrShippingAdapter(arrayList, getActivity());
        recycler = binding.shippingMethodRecycler;
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        load_shipping();
        binding.next.setOnClickListener(this);


        mFragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        ((TextView) binding.appBar.findViewById(R.id.toolbarTittle)).setText(getResources().getString(R.string.shipping));
        binding.appBar.findViewById(R.id.btnBack).setOnClickListener(view -> {
            // Ignores a tap within 500 ms of the last accepted one: a tap at 1000 ms sets the
            // mark, a tap at 1300 ms (300 < 500) is dropped, and one at 1600 ms goes through.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }

            mLastClickTime = SystemClock.elapsedRealtime();
            final FragmentManager fm = getActivity().getSupportFragmentManager();
            // popBackStack only queues a pop, so the entry count stays the same during the loop;
            // the inclusive pop of null afterwards also removes every entry on the stack.
            for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                fm.popBackStack();
            }
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FrDeliverToView productsFragment = new FrDeliverToView();
            // A new transaction is begun because a committed transaction cannot be committed
            // again.
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.contentFragment, productsFragment);
            mFragmentTransaction.commit();
        });
    }

    private void load_shipping() {
        // Non-cancelable loading dialog; every branch of the callback cancels it.
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()),
                getString(R.string.loading), getString(R.string.pleasewait),
                false);

        // Sends the channel currency, the stored access token as a Bearer value and the cart ID.
        DataServiceGenerator.createService(ApiInterface.class).
                get_shipping_methods(helper.getchannelCurrency(), "Bearer " + helper.getAccess_token(), helper.getCart_ID())
                .enqueue(new Callback<Shipping_Method_Model>() {
                    @Override
                    public void onResponse(Call<Shipping_Method_Model> call, Response<Shipping_Method_Model> response) {
                        if (response.isSuccessful()) {
                            AlertDialog.Companion.cancelDialog();
                            // Clears old entries so a repeated load does not append duplicates.
                            if (arrayList != null) {
                                arrayList.clear();
                            }

                            // A null body makes Objects.requireNonNull throw NullPointerException.
                            // Both the shipment list and the first shipment's method list must be
                            // non-empty; otherwise the empty-shipping toast is shown and the
                            // earlier method_price and method_code stay as they were.
                            items = response.body();
                            if (!Objects.requireNonNull(items).getShipments().isEmpty() && !items.getShipments().get(0).getMethods().isEmpty()) {
                                arrayList.addAll(items.getShipments().get(0).getMethods());
                                // Defaults the selection to the first listed method, so next has a
                                // price and code to send without any further choice.
                                method_price = String.valueOf(items.getShipments().get(0).getMethods().get(0).getPrice());
                                method_code = String.valueOf(items.getShipments().get(0).getMethods().get(0).getCode());
                                adapter = new FrShippingAdapter(arrayList, getActivity());
                                recycler.setAdapter(adapter);
                            } else {
                                // getActivity() is checked because the fragment may be detached by
                                // the time the reply arrives.
                                if (getActivity() != null)
                                    Toast.makeText(getActivity(), getString(R.string.shipingempty), Toast.LENGTH_LONG).show();
                            }

                        } else {
                            AlertDialog.Companion.cancelDialog();
                            if (getActivity() != null)
                                Toast.makeText(getActivity(), getString(R.string.shipingempty), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Shipping_Method_Model> call, Throwable t) {
                        // A network or parsing failure gets the same message as an empty reply.
                        AlertDialog.Companion.cancelDialog();
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), getString(R.string.shipingempty), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Writes nothing to outState and does not call the superclass, so this fragment saves no
     * instance state here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next) {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }

            mLastClickTime = SystemClock.elapsedRealtime();

            // With no loaded price the tap does nothing. With one, the fee goes to preferences
            // first, and then Shipping_Process sends the code and price.
            if (method_price != null) {
                helper.setShippingFee(method_price);
                Shipping_Process.Send_Shipping_Method(getActivity(), method_code, method_price);
                Utils.hideKeyboard(getActivity());
            }
        }
    }

}
