/*
 * Loads the shipping methods for the current cart from the web API, lists them, and passes the
 * chosen method on when "next" is tapped. onCreateView builds the binding and the
 * PreferenceHelper, then initialize sets up an empty list and starts load_shipping. A successful
 * response fills the list from the first shipment only and sets the static method_price and
 * method_code to that shipment's first method. onClick reads those static fields, stores the fee
 * and hands code and price to Shipping_Process. The back button clears the fragment back stack and
 * shows Fr_EG_FrDeliverToView in contentFragment.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.checkout;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Shipping_Process;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.Shipping_Method_Model;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.FrEgFrShippingMethodsBinding;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_FrShippingAdapter;
import com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.frDelivery.Fr_EG_FrDeliverToView;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fr_EG_FrShippingMethods extends Fragment implements View.OnClickListener {
    private Fr_EG_FrShippingAdapter adapter;
    private FrEgFrShippingMethodsBinding binding;
    private RecyclerView recycler;
    private ArrayList<Shipping_Method_Model.ShipmentsBean.MethodsBean> arrayList;
    /**
     * Public static, so these values are shared by every instance, outlive this fragment and can
     * be read or changed by any class; they stay null until some load succeeds, which is what
     * gates the next button.
     */
    public static String method_price, method_code;
    private Shipping_Method_Model items;
    private PreferenceHelper helper;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    /**
     * Shared by the next and back handlers, so a tap on either within 500 ms of the last accepted
     * tap on either one is ignored.
     */
    private long mLastClickTime = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_eg_fr_shipping_methods, container, false);
        // Must exist before initialize runs, because load_shipping reads the currency, access
        // token and cart id from it.
        helper = new PreferenceHelper(getActivity());


            binding.layoutShipping.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));


            binding.accountInfo.setTextColor(getResources().getColor(R.color.DefaultPrimary));


        // Starts the asynchronous shipping request, so the list fills in later, not when this
        // method returns.
        initialize();


        Animation animation =
                AnimationUtils.loadAnimation(getActivity(), R.anim.slide_from_bottom);
        binding.viewHolder.startAnimation(animation);


        // Immersive, edge-to-edge window flags; onResume applies them again so they hold when the
        // user comes back to this screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }


        return binding.getRoot();


    }

    private void initialize() {
        // Both branches set the same color resource; when online it is read through
        // MyApplication.res, otherwise through this fragment's resources.
        if ( GlobalClass.isOnline) {
            binding.next.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        } else {
            binding.next.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));

        }
        arrayList = new ArrayList<>();
        // This first adapter is never attached; the recycler only gets an adapter after a
        // successful load replaces it.
        adapter = new Fr_EG_FrShippingAdapter(arrayList, getActivity());
        recycler = binding.shippingMethodRecycler;
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The call is enqueued, so the listeners set below are in place before any response
        // arrives.
        load_shipping();
        binding.next.setOnClickListener(this);
        // requireNonNull throws if the fragment is not attached to an activity at this point.
        mFragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();



        // Ignores a tap that comes within 500 ms of the last accepted tap.
        binding.back.setOnClickListener((v)->{
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

            // The back stack entry count is read on each pass, so with 3 entries this queues 3
            // single pops; the inclusive pop with a null name then removes everything left.
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
                fragmentManager.popBackStack();
            }
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);


            Fr_EG_FrDeliverToView fragment = new Fr_EG_FrDeliverToView();

            // A fresh transaction is needed because a FragmentTransaction can be committed only
            // once.
            mFragmentTransaction = mFragmentManager.beginTransaction();

            // Not added to the back stack, so pressing back from the delivery view does not return
            // to this screen.
            mFragmentTransaction.replace(R.id.contentFragment, fragment);

            mFragmentTransaction.commit();




        });



    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
    }

    private void load_shipping() {
        // The loading dialog stays up until one of the callbacks below cancels it.
        AlertDialog.Companion.loading( Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);
        // Sends the channel currency, a "Bearer " token header and the cart id, all read from
        // preferences.
        DataServiceGenerator.createService(ApiInterface.class).get_shipping_methods(helper.getchannelCurrency(), "Bearer " + helper.getAccess_token(), helper.getCart_ID()).enqueue(new Callback<Shipping_Method_Model>() {
            @Override
            public void onResponse(Call<Shipping_Method_Model> call, Response<Shipping_Method_Model> response) {
                if (response.isSuccessful()) {
                    AlertDialog.Companion.cancelDialog();
                    // Cleared first so that a reload does not append duplicate methods.
                    if (arrayList != null) {
                        arrayList.clear();
                    }
                    // requireNonNull throws if a successful response has no body; the dialog has
                    // already been closed by then.
                    items = response.body();
                    // Only the first shipment's methods are used; if there are no shipments or
                    // that shipment has no methods, only the toast is shown.
                    if (!Objects.requireNonNull(items).getShipments().isEmpty() && !items.getShipments().get(0).getMethods().isEmpty()) {
                            arrayList.addAll(items.getShipments().get(0).getMethods());
                            // Preselects the first method. For example, methods with codes "std"
                            // and "exp" leave method_code "std" and method_price set to the first
                            // method's price.
                            method_price =String.valueOf(items.getShipments().get(0).getMethods().get(0).getPrice());
                            method_code = String.valueOf(items.getShipments().get(0).getMethods().get(0).getCode());
                            // A new adapter over the filled list replaces the unattached one made
                            // in initialize.
                            adapter = new Fr_EG_FrShippingAdapter(arrayList, getActivity());
                            recycler.setAdapter(adapter);
                    } else {
                        // The activity is checked because the response can arrive after the
                        // fragment has been detached.
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), getString(R.string.shipingempty), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A non-2xx reply shows the same message as an empty list.
                    AlertDialog.Companion.cancelDialog();
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), getString(R.string.shipingempty), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Shipping_Method_Model> call, Throwable t) {
                // A network failure also closes the dialog and shows the same message.
                AlertDialog.Companion.cancelDialog();
                if (getActivity() != null)
                    Toast.makeText(getActivity(), getString(R.string.shipingempty), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the next button is routed here; back has its own lambda.
        switch (view.getId()) {
            case R.id.next:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // If no load has succeeded yet, the tap does nothing.
                if (method_price != null) {
                    // The fee is saved to preferences first, then the code and price are sent on.
                    helper.setShippingFee(method_price);
                    Shipping_Process.Send_Shipping_Method(getActivity(), method_code, method_price);
                    Utils.hideKeyboard(getActivity());
                }

                break;
        }
    }


    /**
     * Writes nothing into outState, so no state from this fragment is saved in the bundle.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }
}
