/*
 * Runs the checkout payment step: it loads the cart's payment methods from the web API into a
 * list, shows subtotal, shipping, coupon and total figures read from PreferenceHelper, and lets
 * the user send the chosen payment method or apply a coupon. load_payment seeds the static
 * method_name, method_code and method_type with the first returned method, and the next button
 * reads them. initialize assigns the static viewModel that Send_Coupon relies on, so Send_Coupon
 * works only after some instance has been initialized. A coupon that succeeds is written to
 * preferences, and then Update_UI recomputes every figure from those stored values.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.checkout;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Shipping_Process;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.CouponPost;
import com.store.businessboomers.store_app_interface.comman.services.models.CouponResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.PaymentMethodModel;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentPaymentViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.Coupon;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.MethodCallBack;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_FrPaymentAdapter;
import com.store.businessboomers.store_app_interface.template_one.callBack.One_GetCallBack;
import com.store.businessboomers.store_app_interface.template_one.callBack.One_Online;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.frDelivery.One_FrDeliverToView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class One_FrPaymentView extends Fragment implements View.OnClickListener, One_Online {

    private PaymentMethodModel items;
    private OneFragmentPaymentViewBinding binding;
    /**
     * Public and static, so they outlive any one fragment instance and any code can replace them;
     * load_payment sets them to the first method of the first payment group.
     */
    public static String method_name, method_code, method_type;
    private PreferenceHelper helper;
    private One_FrPaymentAdapter adapter;
    private ArrayList<PaymentMethodModel.PaymentsBean.MethodsBean> arrayList;
    /**
     * Reassigned on every initialize; Send_Coupon dereferences it directly, so a call before any
     * initialize throws NullPointerException.
     */
    public static Coupon viewModel;
    private FragmentTransaction mFragmentTransaction;
    private FragmentManager mFragmentManager;
    /**
     * Starts true and is toggled by onResume and onPause; Update_UI touches views only while it is
     * true, so a coupon result that arrives while paused leaves the screen unchanged.
     */
    private Boolean isVisibleToUser = true;
    /**
     * One timestamp shared by the next, endtext and submit handlers, so a click on any of them
     * within 500 ms of the last recorded click is ignored.
     */
    private long mLastClickTime = 0;


    public One_FrPaymentView() {
    }

    /**
     * Builds a CouponPost with the fixed channel code and the given promo code and sends it
     * through viewModel with the channel currency and cart id. On success the response discount
     * divided by 100 is stored as the coupon value before the caller is told; on failure the
     * caller gets code 0.
     */
    public static void Send_Coupon(Context context, String coupon, One_GetCallBack callBack) {
        PreferenceHelper helper = new PreferenceHelper(context);
        CouponPost data = new CouponPost();
        data.setChannelCode("APP_STORE");
        data.setPromCode(coupon);
        viewModel.Get_Coupon(helper.getchannelCurrency(), data, helper.getCart_ID(), (status, code, response) ->
        {
            if (status) {
                PreferenceHelper helper1 = new PreferenceHelper(context);
                helper1.setCoupon(String.valueOf(((CouponResponse) response).getDiscount() / 100));
                callBack.getCallBack(true, code, response);
            } else
                callBack.getCallBack(false, 0, response);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // helper must exist before initialize, which reads the channel currency and stored totals
        // from it.
        binding = DataBindingUtil.inflate(inflater, R.layout.one_fragment_payment_view, container, false);
        helper = new PreferenceHelper(getActivity());
        initialize();
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_from_bottom);
        binding.viewHolder.startAnimation(animation);
        return binding.getRoot();
    }


    /**
     * Empty body required by One_Online.
     */
    @Override
    public void getCallBack() {

    }

    /**
     * The adapter made here wraps the still-empty list and is never attached; load_payment
     * attaches a fresh adapter once methods arrive. Update_UI runs right away from values already
     * stored, without waiting for the network.
     */
    private void initialize() {
        arrayList = new ArrayList<>();
        viewModel = ViewModelProviders.of(this).get(Coupon.class);
        adapter = new One_FrPaymentAdapter(arrayList, getActivity());
        binding.paymentMethodRecycler.setHasFixedSize(true);
        binding.paymentMethodRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.egpShip.setText(helper.getchannelCurrency());
        binding.egpSub.setText(helper.getchannelCurrency());
        binding.egpTotal.setText(helper.getchannelCurrency());
        binding.egpCoupon.setText(helper.getchannelCurrency());
        load_payment();
        binding.next.setOnClickListener(this);
        binding.endtext.setOnClickListener(this);
        binding.submit.setOnClickListener(this);
        Update_UI();
        // Needs an attached activity; requireNonNull throws otherwise.
        mFragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        TextView textView = binding.appBar.findViewById(R.id.toolbarTittle);
        textView.setText(getResources().getString(R.string.payment));
        // The back handler reads mLastClickTime but does not update it, so only clicks on the
        // other buttons within 500 ms block it.
        binding.appBar.findViewById(R.id.btnBack).setOnClickListener(v -> {
            //mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500)
                return;
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // Queues one pop for each entry counted when the loop starts; pops run asynchronously,
            // so the count stays fixed during the loop.
            for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                fm.popBackStack();
            }
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so the delivery fragment
            // below is not stacked on an old history.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            Fragment fragment = new One_FrDeliverToView();
            // A new transaction is begun because a FragmentTransaction cannot be committed twice.
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.contentFragment, fragment);
            mFragmentTransaction.commit();
        });
    }

    /**
     * Shows a non-cancelable loading dialog, then requests the methods with the bearer token and
     * cart id. Every branch of both callbacks closes the dialog, and Retrofit delivers these
     * callbacks on the Android main thread, so views can be updated directly.
     */
    private void load_payment() {
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);
        ApiInterface service = DataServiceGenerator.createService(ApiInterface.class);
        Call<PaymentMethodModel> call = service.get_payment_method("Bearer " + helper.getAccess_token(), helper.getCart_ID());
        call.enqueue(new Callback<PaymentMethodModel>() {
            @Override
            public void onResponse(@NotNull Call<PaymentMethodModel> call, @NotNull Response<PaymentMethodModel> response) {
                if (response.isSuccessful()) {
                    AlertDialog.Companion.cancelDialog();
                    // Clearing first keeps a repeated load from appending duplicates.
                    if (arrayList != null)
                        arrayList.clear();
                    items = response.body();
                    // Only the first payment group is read; an empty groups list or an empty
                    // methods list shows the failure toast. A null body throws here.
                    if (!Objects.requireNonNull(items).getPayments().isEmpty() && !items.getPayments().get(0).getMethods().isEmpty()) {
                        arrayList.addAll(items.getPayments().get(0).getMethods());
                        // The first method becomes the default selection; String.valueOf turns a
                        // null field into the text "null".
                        method_name = String.valueOf(items.getPayments().get(0).getMethods().get(0).getName());
                        method_code = String.valueOf(items.getPayments().get(0).getMethods().get(0).getCode());
                        method_type = String.valueOf(items.getPayments().get(0).getMethods().get(0).getType());
                        // Replaces the adapter from initialize so the list shows the filled
                        // arrayList.
                        adapter = new One_FrPaymentAdapter(arrayList, getActivity());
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
            public void onFailure(@NotNull Call<PaymentMethodModel> call, @NotNull Throwable t) {
                AlertDialog.Companion.cancelDialog();
                if (getActivity() != null)
                    Toast.makeText(getActivity(), getString(R.string.failed_to_load_payment), Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Does not call super and writes nothing to outState.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void onClick(View view) {
        // Each branch applies the same 500 ms guard against the shared mLastClickTime and then
        // records the new click time.
        int id = view.getId();
        if (id == R.id.next) {
            //mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500)
                return;
            mLastClickTime = SystemClock.elapsedRealtime();
            // Stores the display name before sending the code and type, so the saved name matches
            // the method being submitted.
            helper.setPaymentMethod(method_name);
            Shipping_Process.Send_Payment_Method(getActivity(), method_code, method_type);
            Utils.hideKeyboard(getActivity());
            // The confirmation view is made visible right after the send call; this code does not
            // check its outcome.
            binding.checkPayment.setVisibility(View.VISIBLE);
        } else if (id == R.id.endtext) {
            //mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500)
                return;
            mLastClickTime = SystemClock.elapsedRealtime();
            // The dialog reports a boolean; only true refreshes the totals, which pick up the
            // coupon value the dialog flow stored.
            One_DialogCoupon dialogCoupon = new One_DialogCoupon(getActivity());
            dialogCoupon.Show_coupon_dialog(result -> {
                if (result)
                    Update_UI();
            });
        } else if (id == R.id.submit) {
            //mis-clicking prevention, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500)
                return;
            mLastClickTime = SystemClock.elapsedRealtime();
            // Uses the inline coupon field instead of the dialog; a true status refreshes the
            // totals.
            handleCoupon((status) -> {
                if (status)
                    Update_UI();
            });
        }

    }

    /**
     * Trims the field; an empty result reports false at once with an empty-coupon toast and no
     * request. Otherwise Send_Coupon runs and, on success, the toast reads the coupon value it
     * just stored back from preferences before passing true on.
     */
    public void handleCoupon(MethodCallBack callBack) {
        String coupon = binding.etCoupon.getText().toString().trim();

        if (coupon.length() >= 1) {

            InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
            Send_Coupon(getActivity(), coupon, (status, code, response) -> {
                if (status) {
                    PreferenceHelper helper = new PreferenceHelper(getActivity());
                    Toast.makeText(getActivity(), getActivity().getString(R.string.couponsuccessful) + getActivity().getString(R.string.youhave) + " " + helper.getCoupon() + " " + helper.getchannelCurrency() + getActivity().getResources().getString(R.string.discount), Toast.LENGTH_SHORT).show();
                    callBack.getCallBack(true);
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.couldntusecoupon), Toast.LENGTH_SHORT).show();
                    callBack.getCallBack(false);
                }
            });
        } else {
            callBack.getCallBack(false);
            // The callback runs before the toast is shown, so anything the callback does happens
            // first.
            Toast.makeText(getActivity(), Objects.requireNonNull(getActivity()).getString(R.string.empty_coupon), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fills the two text views of the custom layout with title and message and shows it as a long
     * toast at the bottom, offset 10 pixels.
     */
    public void showAToast(String title, String message) {
        View layout1 = getLayoutInflater().inflate(R.layout.one_custom_toast, (ViewGroup)
                getActivity().findViewById(R.id.custom_toast_container));

        TextView text1 = layout1.findViewById(R.id.text1);
        TextView text2 = layout1.findViewById(R.id.text2);
        text1.setText(title);
        text2.setText(message);

        Toast toast1 = new Toast(getActivity());
        toast1.setGravity(Gravity.BOTTOM, 0, 10);
        toast1.setDuration(Toast.LENGTH_LONG);
        toast1.setView(layout1);//setting the view of custom toast layout
        toast1.show();
    }

    /**
     * Builds figures from stored strings: null or empty counts as 0, and a non-numeric string
     * makes parseInt throw NumberFormatException. Shipping is divided by 100 and the coupon is
     * added to the total. Example: subtotal "200", shipping "1500" gives 15, coupon "25", so total
     * is 200 + 15 + 25 = 240. The subtotal field shows the raw stored string, while shipping and
     * total show computed numbers.
     */
    private void Update_UI() {

        if (isVisibleToUser) {
            int sub_total = helper.getSubTotal() == null || helper.getSubTotal().equals("") ? 0 : Integer.parseInt(helper.getSubTotal());
            int shipping = helper.getShippingFee() == null || helper.getShippingFee().equals("") ? 0 : Integer.parseInt(helper.getShippingFee()) / 100;
            int coupon = helper.getCoupon() == null || helper.getCoupon().equals("") ? 0 : Integer.parseInt(helper.getCoupon());
            int total = sub_total + shipping + coupon;
            binding.subPayment.setText(helper.getSubTotal());
            binding.shippingPayment.setText(String.valueOf(shipping));
            binding.totalPayment.setText(String.valueOf(total));

            // The coupon row is shown only when a coupon is stored and it is not exactly "0".
            if (helper.getCoupon() != null) {
                if (!helper.getCoupon().equals("0")) {
                    binding.coupon.setVisibility(View.VISIBLE);
                    binding.starttext.setText(getString(R.string.couponCode));
                    binding.endtext.setText(getString(R.string.appliedSuccess));
                    binding.couponNumb.setText(helper.getCoupon());

                } else {
                    binding.coupon.setVisibility(View.GONE);
                    binding.starttext.setText(getString(R.string.have_coupon));
                    binding.endtext.setText(getString(R.string.clickhere));
                }
            } else {
                binding.coupon.setVisibility(View.GONE);
                binding.starttext.setText(getString(R.string.have_coupon));
                binding.endtext.setText(getString(R.string.clickhere));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set after super so later Update_UI calls may update the views again.
        isVisibleToUser = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here until the next onResume, Update_UI changes nothing.
        isVisibleToUser = false;
    }
}
