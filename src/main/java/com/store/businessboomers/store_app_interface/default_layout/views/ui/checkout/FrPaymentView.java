/*
 * Runs the payment step of checkout. It paints the step indicator and loads the cart's payment
 * methods from the API into a RecyclerView. It shows subtotal, shipping, coupon and total from
 * PreferenceHelper. The first method of the first payment group is preselected in static fields,
 * which Next saves and sends through Shipping_Process. Back clears the whole back stack and puts a
 * new FrShippingMethods into contentFragment.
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

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.ColorCircleDrawable;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Shipping_Process;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.PaymentMethodModel;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.FragmentPaymentViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.FrPaymentAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.Online;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrPaymentView extends Fragment implements View.OnClickListener , Online {

    private FrPaymentAdapter adapter;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private PreferenceHelper helper;
    /**
     * Static, so the selection outlives this instance; load_payment sets it to the first returned
     * method, and Next sends whatever it holds at tap time, including values from an earlier load.
     */
    public static String method_name , method_code ,  method_type;
    private long mLastClickTime = 0;
    /**
     * Starts true so the Update_UI call made during onCreateView runs; onResume and onPause flip
     * it.
     */
    private Boolean isVisibleToUser = true;
    /**
     * The same list instance is handed to every adapter built here, so clearing and refilling it
     * changes what the adapter shows.
     */
    private ArrayList<PaymentMethodModel.PaymentsBean.MethodsBean> arrayList ;
    private FragmentPaymentViewBinding binding ;
    private PaymentMethodModel items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_payment_view, container, false);

        helper = new PreferenceHelper(getActivity());
        // The first three step circles use the dark primary color and the last one grey, marking
        // payment as the current step.
        binding.layoutLocation.setBackground(new ColorCircleDrawable(getResources().getColor(R.color.DefaultPrimaryDark)));
        binding.layoutShipping.setBackground(new ColorCircleDrawable(getResources().getColor(R.color.DefaultPrimaryDark)));
        binding.layoutPayment.setBackground(new ColorCircleDrawable(getResources().getColor(R.color.DefaultPrimaryDark)));
        binding.layoutComplete.setBackground(new ColorCircleDrawable(getResources().getColor(R.color.grey_300)));


        initialize();

        Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.slide_from_bottom);

        binding.viewHolder.startAnimation(animation);

        return binding.getRoot();
    }

    private void initialize() {

      binding.appBar.findViewById(R.id.toolbarlin).setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
      binding.view.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
      binding.view1.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
      binding.header.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
      binding.next.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));

        arrayList = new ArrayList<>();
        // This adapter is not attached to the recycler; the list stays empty until a successful
        // load attaches a new adapter.
        adapter = new FrPaymentAdapter(arrayList, getActivity());
        RecyclerView paymentMethodRecycler = binding.paymentMethodRecycler;
        paymentMethodRecycler.setHasFixedSize(true);
        paymentMethodRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.egpShip.setText(helper.getchannelCurrency());
        binding.egpSub.setText(helper.getchannelCurrency());
        binding.egpTotal.setText(helper.getchannelCurrency());
        binding.egpCoupon.setText(helper.getchannelCurrency());
        // Returns at once; the request is asynchronous and its callbacks fill the list and the
        // static method fields later.
        load_payment();

        binding.next.setOnClickListener(this);



        // Totals come only from preferences, so they do not wait for the payment request.
        Update_UI();

        // requireNonNull throws if the fragment is detached; the transaction begun here is
        // replaced by a new one when back is tapped.
        mFragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();

        TextView toolbarTittle = binding.appBar.findViewById(R.id.toolbarTittle) ;
        toolbarTittle.setText(getResources().getString(R.string.payment));
        binding.appBar.findViewById(R.id.btnBack).setOnClickListener(v -> {
            // Compares against the last accepted Next tap, the only place that sets
            // mLastClickTime.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500){

                return;
            }

            FragmentManager fm = getActivity().getSupportFragmentManager();
            // Pops once per entry counted when the loop starts, then an inclusive pop with a null
            // name removes every remaining entry.
            for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                fm.popBackStack();
            }
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            FrShippingMethods frShippingMethods = new FrShippingMethods();
            // A fresh transaction is begun because a FragmentTransaction can be committed only
            // once.
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.contentFragment, frShippingMethods);
            mFragmentTransaction.commit();
        });

    }
    private void load_payment() {

        // The loading dialog stays up until one of the three callback paths below cancels it.
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false );

        ApiInterface apiInterface = DataServiceGenerator.createService(ApiInterface.class);
        // Sends the stored access token as a Bearer header together with the cart ID.
        apiInterface.get_payment_method("Bearer " + helper.getAccess_token(), helper.getCart_ID()).enqueue(new Callback<PaymentMethodModel>(){

            @Override
            public void onResponse(@NonNull Call<PaymentMethodModel> call, @NonNull Response<PaymentMethodModel> response) {
                if (response.isSuccessful()){
                    AlertDialog.Companion.cancelDialog();
                    if (arrayList != null) {
                        // Cleared before refilling so a repeat load does not duplicate methods.
                        arrayList.clear();
                    }
                    // requireNonNull throws if a successful response has no body.
                    items =response.body();
                    // Only the first payment group is read; an empty groups list or an empty
                    // methods list shows the failure toast.
                    if (!Objects.requireNonNull(items).getPayments().isEmpty() && !items.getPayments().get(0).getMethods().isEmpty()) {
                        arrayList.addAll(items.getPayments().get(0).getMethods());
                        // String.valueOf turns a null name, code or type into the text "null"
                        // instead of a null reference.
                        method_name = String.valueOf(items.getPayments().get(0).getMethods().get(0).getName());
                        method_code = String.valueOf(items.getPayments().get(0).getMethods().get(0).getCode());
                        method_type = String.valueOf(items.getPayments().get(0).getMethods().get(0).getType());

                        // A new adapter is attached for each successful load, replacing any
                        // adapter set before.
                        adapter = new FrPaymentAdapter(arrayList, getActivity());
                        binding.paymentMethodRecycler.setAdapter(adapter);
                    }else if (getActivity() != null) {
                        Toast.makeText(getActivity(),getString(R.string.failed_to_load_payment),Toast.LENGTH_LONG).show();

                    }
                } else {
                    AlertDialog.Companion.cancelDialog();
                    if (getActivity() != null)
                        Toast.makeText(getActivity(),getString(R.string.failed_to_load_payment),Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(@NonNull  Call<PaymentMethodModel> call, @NonNull Throwable t) {
                AlertDialog.Companion.cancelDialog();
                if (getActivity() != null)
                    Toast.makeText(getActivity(),getString(R.string.failed_to_load_payment),Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next: {

                // Taps within 500 ms of the last accepted one are dropped; e.g. accepted at 2000
                // ms, a tap at 2400 ms returns.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500){

                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();

                // The method name is saved to preferences before the code and type are sent on.
                helper.setPaymentMethod(method_name);
                Shipping_Process.Send_Payment_Method(getActivity(),method_code,method_type);
                Utils.hideKeyboard(getActivity());
                break;
            }

        }

    }

    private void Update_UI()
    {
        if (isVisibleToUser) {


            // Each amount stays 0 when its preference is null or empty; Integer.parseInt throws on
            // a decimal string such as "10.5".
            int subtotal = 0;
            int shipping = 0 ;
            int coupon = 0 ;
            if (helper.getSubTotal() != null && !helper.getSubTotal().equals("")){
                subtotal = Integer.parseInt(helper.getSubTotal());
            }

            if (helper.getShippingFee() != null && !helper.getShippingFee().equals("")){
                shipping = Integer.parseInt(helper.getShippingFee());
            }

            if (helper.getCoupon() != null && !helper.getCoupon().equals("")){
                coupon = Integer.parseInt(helper.getCoupon());
            }

            // Adds all three values; e.g. subtotal "100", shipping "15", coupon "5" gives total
            // 120.
            int total = subtotal + shipping + coupon ;


            // The subtotal parsed above is shown, so a null or empty subtotal shows as zero.
            binding.subPayment.setText(Utils.PriceFormat(subtotal));

            binding.shippingPayment.setText(Utils.PriceFormat(shipping));

            binding.totalPayment.setText(Utils.PriceFormat(total));

            // The coupon row shows only when the preference is non-null and not exactly "0".
            if (helper.getCoupon() != null) {
                if (!helper.getCoupon().equals("0")) {

                    binding.coupon.setVisibility(View.VISIBLE);
                    binding.couponNumb.setText(Utils.PriceFormat(Double.parseDouble(helper.getCoupon())));

                } else {
                    binding.coupon.setVisibility(View.GONE);
                }
            } else
                binding.coupon.setVisibility(View.GONE);

        }
    }

    /**
     * Adds nothing to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {


    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on resume and cleared on pause; Update_UI reads it only when called from initialize.
        isVisibleToUser = true ;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = false ;

    }

    /**
     * The Online callback does nothing in this fragment.
     */
    @Override
    public void getCallBack() {

    }
}
