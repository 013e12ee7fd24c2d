/*
 * Payment step of checkout. On view creation it shows totals from PreferenceHelper and fetches
 * payment methods for the current cart with a bearer token. It lists the methods of the first
 * payment group and preselects the first one by writing the public static method_name, method_code
 * and method_type fields. Next stores method_name and sends code and type through
 * Shipping_Process, so any code that writes those shared static fields changes what Next submits.
 * Back empties the fragment back stack and replaces contentFragment with the shipping-methods
 * screen.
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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Shipping_Process;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.PaymentMethodModel;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentPaymentViewBinding;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_FrPaymentAdapter;
import com.store.businessboomers.store_app_interface.from_egypt.callBack.Fr_EG_Online;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * getCallBack from Fr_EG_Online is implemented with an empty body.
 */
public class Fr_EG_FrPaymentView extends Fragment implements View.OnClickListener, Fr_EG_Online {
    private PreferenceHelper helper;
    /**
     * Starts true, so the Update_UI call made during onCreateView runs before the first onResume.
     */
    private Boolean isVisibleToUser = true;
    private FrEgFragmentPaymentViewBinding binding;
    /**
     * These are static and public, so they outlive this fragment. If no load has succeeded in this
     * process, they are still null when Next is tapped.
     */
    public static String method_name;
    public static String method_code;
    public static String method_type;
    private Fr_EG_FrPaymentAdapter adapter;
    private ArrayList<PaymentMethodModel.PaymentsBean.MethodsBean> arrayList;
    private PaymentMethodModel items;
    private long mLastClickTime = 0;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_eg_fragment_payment_view, container, false);
        helper = new PreferenceHelper(getActivity());
        binding.layoutPayment.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
        binding.accountInfo.setTextColor(getResources().getColor(R.color.DefaultPrimary));
        binding.shipping.setTextColor(getResources().getColor(R.color.DefaultPrimary));
        initialize();
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_from_bottom);
        binding.viewHolder.startAnimation(anim);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lay out without limits and hide the navigation bar
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        return binding.getRoot();
    }

    private void initialize() {
        binding.next.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        arrayList = new ArrayList<>();
        // This first adapter wraps the empty list but is never attached. The recycler gets an
        // adapter only after a successful load.
        adapter = new Fr_EG_FrPaymentAdapter(arrayList, getActivity());
        RecyclerView recyclerView = binding.paymentMethodRecycler;
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        binding.egpShip.setText(helper.getchannelCurrency());
        binding.egpSub.setText(helper.getchannelCurrency());
        binding.egpTotal.setText(helper.getchannelCurrency());
        binding.egpCoupon.setText(helper.getchannelCurrency());
        // The request is asynchronous. Update_UI and the click listeners are set up before any
        // response arrives.
        load_payment();
        binding.next.setOnClickListener(this);
        Update_UI();
        mFragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();

        binding.back.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // Each popBackStack call only queues a pop. The inclusive pop with a null name then
            // clears the whole stack before the replace.
            for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                fm.popBackStack();
            }
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // The replace isn't added to the back stack, so system Back won't return here from the
            // shipping screen.
            Fr_EG_FrShippingMethods secondFragment = new Fr_EG_FrShippingMethods();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.contentFragment, secondFragment);
            mFragmentTransaction.commit();
        });
    }

    private void load_payment() {
        // A loading dialog covers the screen until a response path calls cancelDialog, which both
        // success and failure paths do.
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);
        ApiInterface api_interface = DataServiceGenerator.createService(ApiInterface.class);
        // The request needs the stored access token as a bearer header, plus the cart id from
        // preferences.
        Call<PaymentMethodModel> paymentMethod = api_interface.get_payment_method("Bearer " + helper.getAccess_token(), helper.getCart_ID());
        paymentMethod.enqueue(new Callback<PaymentMethodModel>() {
            @Override
            public void onResponse(Call<PaymentMethodModel> call, Response<PaymentMethodModel> response) {
                if (response.isSuccessful()) {
                    AlertDialog.Companion.cancelDialog();
                    // Clearing first stops a second load from appending duplicates.
                    if (arrayList != null) {
                        arrayList.clear();
                    }
                    items = response.body();
                    // Only the first payment group is used; an empty payments list or an empty
                    // methods list shows the failure toast. A null body fails requireNonNull.
                    if (!Objects.requireNonNull(items).getPayments().isEmpty() && !items.getPayments().get(0).getMethods().isEmpty()) {

                        arrayList.addAll(items.getPayments().get(0).getMethods());
                        // Preselects the first method. With methods [A, B], the three fields hold
                        // A's values until something else writes them.
                        method_name = String.valueOf(items.getPayments().get(0).getMethods().get(0).getName());
                        method_code = String.valueOf(items.getPayments().get(0).getMethods().get(0).getCode());
                        method_type = String.valueOf(items.getPayments().get(0).getMethods().get(0).getType());

                        // A new adapter is built over the same refilled list and attached here.
                        // This is the first time the recycler shows data.
                        adapter = new Fr_EG_FrPaymentAdapter(arrayList, getActivity());
                        binding.paymentMethodRecycler.setAdapter(adapter);
                    } else if (getActivity() != null)
                        Toast.makeText(getActivity(), getString(R.string.failed_to_load_payment), Toast.LENGTH_LONG).show();
                } else {
                    AlertDialog.Companion.cancelDialog();
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), getString(R.string.failed_to_load_payment), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<PaymentMethodModel> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                if (getActivity() != null)
                    Toast.makeText(getActivity(), getString(R.string.failed_to_load_payment), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.next) {
            // Taps within 500 ms of the last accepted one are ignored, so one press sends the
            // method once.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
            mLastClickTime = SystemClock.elapsedRealtime();
            // Only the name is saved to preferences. The code and type go to the server call.
            helper.setPaymentMethod(method_name);
            Shipping_Process.Send_Payment_Method(getActivity(), method_code, method_type);
            Utils.hideKeyboard(getActivity());
        }
    }

    /**
     * Doesn't call super, so the fragment saves no instance state here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void getCallBack() {
    }

    /**
     * Runs only while isVisibleToUser is true. It adds subtotal, shipping and coupon as whole
     * numbers, each defaulting to 0 when null or empty. For example, subtotal "100", shipping "20"
     * and coupon "0" give a total of 120. The coupon is added, not subtracted, so its stored sign
     * decides its effect. Integer.parseInt throws on decimal text such as "12.5".
     */
    private void Update_UI() {
        if (isVisibleToUser) {
            int subTotal;
            if (helper.getSubTotal() == null || helper.getSubTotal().equals("")) subTotal = 0;
            else subTotal = Integer.parseInt(helper.getSubTotal());
            int shipping;
            if (helper.getShippingFee() == null || helper.getShippingFee().equals("")) shipping = 0;
            else shipping = Integer.parseInt(helper.getShippingFee());
            int coupon;
            if (helper.getCoupon() == null || helper.getCoupon().equals("")) coupon = 0;
            else coupon = Integer.parseInt(helper.getCoupon());
            int total = subTotal + shipping + coupon;

            // This line uses the defaulted subtotal above, so an empty subtotal shows as 0.
            binding.subPayment.setText(Utils.PriceFormat(subTotal));
            binding.shippingPayment.setText(Utils.PriceFormat(shipping));
            binding.totalPayment.setText(Utils.PriceFormat(total));

            // The coupon row's text uses parseDouble, unlike the integer parse used for the total.
            if (helper.getCoupon() != null) {
                // A coupon of exactly "0" or empty hides the row; any other value, including "0.0",
                // shows it.
                if (!helper.getCoupon().equals("0") && !helper.getCoupon().equals("")) {
                    binding.coupon.setVisibility(View.VISIBLE);
                    binding.couponNumb.setText(Utils.PriceFormat(Double.parseDouble(helper.getCoupon())));
                } else binding.coupon.setVisibility(View.GONE);
            } else binding.coupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The immersive flags are applied again on every resume as well as in onCreateView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lay out without limits and hide the navigation bar
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        // Marks the screen visible so Update_UI can refresh it.
        isVisibleToUser = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared while paused, so an Update_UI call made then leaves the views unchanged.
        isVisibleToUser = false;
    }
}
