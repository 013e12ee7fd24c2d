/*
 * Shows the order summary before payment: cart rows from the local cart table, totals from stored
 * preferences, the delivery and billing addresses, and an optional delivery date and time slot.
 * When time slots are enabled, getTime fetches the schedule into slots, the date row opens a
 * picker limited to the served weekdays, onDateSet records DATE and Day and opens
 * TimePickerMethod, and the slot adapter reports the chosen slot through callback. Confirm waits
 * until the slot request has answered, demands a slot when one is required, and calls sendTime,
 * whose success branch picks a payment path from the stored payment code. Later payment steps come
 * back as broadcasts handled by Receiver and as result codes in onPaymentRequestResponse, and both
 * end in Shipping_Process calls.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.checkout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.eldeno.eldeno_sdk.payment.ui.activities.PayTabActivity;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.ColorCircleDrawable;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Shipping_Process;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.helpers.fort.IPaymentRequestCallBack;
import com.store.businessboomers.store_app_interface.comman.helpers.fort.PayFortData;
import com.store.businessboomers.store_app_interface.comman.helpers.fort.PayFortPayment;
import com.store.businessboomers.store_app_interface.comman.services.models.Confirmation_Model;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerDataAddressing;
import com.store.businessboomers.store_app_interface.comman.services.models.LannotixLocalModel;
import com.store.businessboomers.store_app_interface.comman.services.models.SendTimeResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.TimeSlots;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentConfirmationBinding;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_Confirmation_Adapter;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_TimePickerAdapter;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.frDelivery.One_FrDeliverToView;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.frDelivery.One_IFrConfirmAdapter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class One_FrConfirmation extends Fragment
        implements View.OnClickListener,
        One_IFrConfirmAdapter,
        IPaymentRequestCallBack,
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {
    /**
     * This fragment, kept so it can be handed to the slot adapter as its One_IFrConfirmAdapter
     * listener.
     */
    private One_FrConfirmation frConfirmation;
    /**
     * Cart rows that get_Data rebuilds from the cart table.
     */
    private ArrayList<Confirmation_Model> arrayList;
    private One_Confirmation_Adapter confirmation_adapter;
    private RecyclerView fragment_item_confirm_recycler;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private OneFragmentConfirmationBinding binding;
    private Receiver receiver;
    private PreferenceHelper Helper;
    /**
     * Slots shown in the sheet. CalanderShow fills it with the start day's still-open slots and
     * TimePickerMethod with all of one weekday's slots, so its content depends on which of them
     * ran last.
     */
    ArrayList<TimeSlots.ResponseBean.DaysBean.DurationBean> slotsArrayList = new ArrayList<>();
    /**
     * Parsed HH:mm:ss values, used only to compare times of day in CalanderShow.
     */
    Date deliverytimes, startTime;
    /**
     * Order total in minor units, computed by get_Data. At 0, neither card gateway is given an
     * amount.
     */
    int totall = 0;
    /**
     * Set by CalanderShow when some start-day slot ends at or after the delivery start time. The
     * disabled-day count and TimePickerMethod both read it.
     */
    boolean IsTimeFound;
    /**
     * Gateway settings parsed from stored JSON on one payment path in sendTime.
     */
    private LannotixLocalModel localModel;
    /**
     * Slot schedule from getTime. It stays null when slots are off, when the request failed, or
     * while it has not answered.
     */
    private TimeSlots slots;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Set when the receiver is registered, so onDestroy unregisters only a registered receiver.
     */
    private boolean isReciverRegistered = false;
    /**
     * English weekday name of the picked date. It is sent with the slot and shown on the slot
     * label.
     */
    private String Day = "";
    /**
     * Picked date as dd-MM-yyyy, empty until a date is set.
     */
    private String DATE = "";
    /**
     * Public static slot bounds, read by the confirm check and sent by ConfirmClick.
     */
    public static String from = "";
    public static String to = "";
    private long mLastClickTime = 0;
    /**
     * Kept across openings so CalanderShow can reuse the same picker.
     */
    private DatePickerDialog dpd;
    /**
     * True while the slot request is in flight. Confirm taps are ignored until one of getTime's
     * callbacks clears it.
     */
    private boolean LoadingTime = true;
    /**
     * Created in onResume and disposed in onDestroy.
     */
    private CompositeDisposable disposables;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.one_fragment_confirmation, container, false);
        Helper = new PreferenceHelper(getActivity());
        // The four step markers all use the dark primary color.
        binding.layoutLocation.setBackground(new ColorCircleDrawable(getResources().getColor(R.color.OnePrimaryDark)));
        binding.layoutShipping.setBackground(new ColorCircleDrawable(getResources().getColor(R.color.OnePrimaryDark)));
        binding.layoutPayment.setBackground(new ColorCircleDrawable(getResources().getColor(R.color.OnePrimaryDark)));
        binding.layoutComplete.setBackground(new ColorCircleDrawable(getResources().getColor(R.color.OnePrimaryDark)));
        frConfirmation = this;
        // initialize fills the addresses, totals and cart list and wires every click listener
        // before the slot setup below.
        initialize();
        // from and to are static and survive the fragment, so they are reset here to drop a slot
        // chosen on an earlier visit.
        from = "";
        // Cleared together, so a single leftover bound from an earlier visit can't pass the
        // confirm check.
        to = "";

        // The date row is shown only when TIME_SLOTS is "1". In every other case the slot request
        // is skipped and confirming is allowed at once.
        if (Helper.getTIME_SLOTS() != null) {
            // TIME_SLOTS values other than "1", an empty value, and null all hide the date row and
            // unblock confirm.
            if (!Helper.getTIME_SLOTS().equals("")) {
                if (Helper.getTIME_SLOTS().equals("1")) {
                    // LoadingTime stays true until one of getTime's callbacks clears it.
                    getTime();
                } else {
                    binding.date.setVisibility(View.GONE);
                    LoadingTime = false;
                }
            } else {
                LoadingTime = false;
                binding.date.setVisibility(View.GONE);
            }
        } else {
            LoadingTime = false;
            binding.date.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    private void initialize() {
        // Both branches apply the same colors. The online branch reads them through
        // MyApplication.res instead of the fragment's own resources.
        if (GlobalClass.isOnline) {
            binding.appBar.findViewById(R.id.toolbarlin).
                    setBackgroundColor(MyApplication.res.
                            getColor(R.color.OnePrimary));
            binding.view.setBackgroundColor(MyApplication.res.
                    getColor(R.color.OnePrimary));
            binding.view2.setBackgroundColor(MyApplication.res.
                    getColor(R.color.OnePrimary));
            binding.view3.setBackgroundColor(MyApplication.res.
                    getColor(R.color.OnePrimary));
            binding.header.setBackgroundColor(MyApplication.res.
                    getColor(R.color.OnePrimary));
            binding.txt.setTextColor(MyApplication.res.
                    getColor(R.color.OnePrimary));
            binding.txt1.setTextColor(MyApplication.res.
                    getColor(R.color.OnePrimary));
            binding.txt2.setTextColor(MyApplication.res.
                    getColor(R.color.OnePrimary));
            binding.txt3.setTextColor(MyApplication.res.
                    getColor(R.color.OnePrimary));
            binding.total.setTextColor(MyApplication.res.
                    getColor(R.color.OnePrimary));
            binding.confirm.setBackgroundColor(MyApplication.res.
                    getColor(R.color.OnePrimary));
            binding.BilPhone.setTextColor(MyApplication.res.
                    getColor(R.color.OnePrimary));
            binding.DelPhone.setTextColor(MyApplication.res.
                    getColor(R.color.OnePrimary));
        } else {
            binding.appBar.findViewById(R.id.toolbarlin).
                    setBackgroundColor(getResources().
                            getColor(R.color.OnePrimary));
            binding.view.setBackgroundColor(getResources().
                    getColor(R.color.OnePrimary));
            binding.view2.setBackgroundColor(getResources().
                    getColor(R.color.OnePrimary));
            binding.view3.setBackgroundColor(getResources().
                    getColor(R.color.OnePrimary));
            binding.header.setBackgroundColor(getResources().
                    getColor(R.color.OnePrimary));
            binding.txt.setTextColor(getResources().
                    getColor(R.color.OnePrimary));
            binding.txt1.setTextColor(getResources().
                    getColor(R.color.OnePrimary));
            binding.txt2.setTextColor(getResources().
                    getColor(R.color.OnePrimary));
            binding.txt3.setTextColor(getResources().
                    getColor(R.color.OnePrimary));
            binding.total.setTextColor(getResources().
                    getColor(R.color.OnePrimary));
            binding.confirm.setBackgroundColor(getResources().
                    getColor(R.color.OnePrimary));
            binding.BilPhone.setTextColor(getResources().
                    getColor(R.color.OnePrimary));
            binding.DelPhone.setTextColor(getResources().
                    getColor(R.color.OnePrimary));
        }

        Gson gson = new Gson();
        // Stored customer JSON is required: Gson returns null for a null string, and every getter
        // below reads from the result.
        CustomerDataAddressing customerDataAddressing =
                gson.fromJson(Helper.getCustomerDataObject(), CustomerDataAddressing.class);
        String first_name, last_name, country, city, street, phone, city_name;
        // Each field falls back to its saved preference on its own, so a partial customer object
        // still gives a full address.
        if (customerDataAddressing.getFirstName() != null) {
            // The first name comes from the customer object, or from preferences when the object
            // has none.
            first_name = customerDataAddressing.getFirstName();
        } else {
            first_name = Helper.getFirst_Name();
        }
        if (customerDataAddressing.getLastName() != null) {
            last_name = customerDataAddressing.getLastName();
        } else {
            last_name = Helper.getLast_Name();
        }
        if (customerDataAddressing.getCountryName() != null) {
            country = customerDataAddressing.getCountryName();
        } else {
            country = Helper.getCountry_Name();
        }
        if (customerDataAddressing.getProvincesName() != null) {
            // The variable named city takes the provinces name and goes on the address line, while
            // city_name goes on the country line.
            city = customerDataAddressing.getProvincesName();
        } else {
            city = Helper.getProviancesName();
        }
        if (customerDataAddressing.getCityName() != null) {
            city_name = customerDataAddressing.getCityName();
        } else {
            city_name = Helper.getCity_Name();
        }
        if (customerDataAddressing.getStreet() != null) {
            street = customerDataAddressing.getStreet();
        } else {
            street = Helper.getAddress();
        }
        if (customerDataAddressing.getPhoneNumber() != null) {
            phone = customerDataAddressing.getPhoneNumber();
        } else {
            phone = Helper.getPhone();
        }

        // When the checkbox is "true", billing shows its own saved address. Otherwise billing
        // repeats the delivery address.
        if (Helper.getCheckbox().equals("true")) {
            // Delivery lines are the same in both branches. Only the billing lines differ.
            binding.DelUsername.setText(first_name + " " + last_name);
            binding.DelCountry.setText(country + " " + city_name);
            binding.DelAddress.setText(city + " " + street);
            binding.DelPhone.setText(getString(R.string.t) + " " + phone);

            binding.BilUsername.setText(Helper.getBilling_First_Name() + " " + Helper.getBilling_Last_Name());
            binding.BilCountry.setText(Helper.getBilling_Country_NameShow() + " " + Helper.getBilling_City_NameShow());
            binding.BilAddress.setText(Helper.getBilling_proviance_name() + ", " + Helper.getBilling_Address());
            binding.BilPhone.setText(getString(R.string.t) + " " + Helper.getBilling_Phone());

            // The phone numbers are underlined only in this branch.
            binding.DelPhone.setPaintFlags(binding.DelPhone.getPaintFlags()
                    | Paint.UNDERLINE_TEXT_FLAG);
            binding.BilPhone.setPaintFlags(binding.BilPhone.getPaintFlags()
                    | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            binding.DelUsername.setText(first_name + " " + last_name);
            binding.DelCountry.setText(country + " " + city_name);
            binding.DelAddress.setText(city + " " + street);
            binding.DelPhone.setText(getString(R.string.t) + " " + phone);

            binding.BilUsername.setText(first_name + " " + last_name);
            binding.BilCountry.setText(country + " " + city_name);
            binding.BilAddress.setText(city + " " + street);
            binding.BilPhone.setText(getString(R.string.t) + " " + phone);
        }

        // The currency label and the payment method name are shown as stored.
        binding.egp.setText(Helper.getchannelCurrency());
        binding.paymentMethod.setText(Helper.getPaymentMethod());
        binding.itemsLayout.setOnClickListener(this);
        binding.addressLayout.setOnClickListener(this);
        binding.date.setOnClickListener(this);
        binding.confirm.setOnClickListener(this);
        binding.editShipping.setOnClickListener(this);
        binding.editBilling.setOnClickListener(this);
        // This adapter is replaced by the one get_Data builds, which is the one set on the list.
        arrayList = new ArrayList<>();
        confirmation_adapter = new One_Confirmation_Adapter(arrayList, getActivity());
        fragment_item_confirm_recycler = binding.fragmentItemConfirmRecycler;
        fragment_item_confirm_recycler.setHasFixedSize(true);
        fragment_item_confirm_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // get_Data needs arrayList and the recycler to be set up above it.
        get_Data();
        mFragmentManager = Objects.requireNonNull(getActivity())
                .getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        TextView textView = binding.appBar.findViewById(R.id.toolbarTittle);
        textView.setText(getResources().getString(R.string.confirm));
        View view = binding.appBar.findViewById(R.id.btnBack);

        view.setOnClickListener(v -> {
            // Clears the whole back stack, the same way as the edit buttons, then shows the
            // payment screen in place of this one.
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // The count does not drop inside the loop, because the pops are only queued, so 3
            // entries queue exactly 3 pops.
            for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                fm.popBackStack();
            }
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            One_FrPaymentView frPaymentView = new One_FrPaymentView();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.contentFragment, frPaymentView);
            mFragmentTransaction.commit();
        });
    }

    /**
     * A null object counts as having no key.
     */
    private boolean hasKey(JSONObject json, String key) {
        if (json != null) {
            return json.has(key);

        } else {
            return false;
        }
    }

    /**
     * Fetches the slot schedule for the stored cart. It is called only when TIME_SLOTS is "1".
     */
    private void getTime() {
        // The date row stays hidden until the response holds a non-empty days list.
        binding.date.setVisibility(View.GONE);
        ApiInterface apiInterface = DataServiceGenerator.createService(ApiInterface.class);

        String authorization = "Bearer " + Helper.getAccess_token();

        Call<TimeSlots> call = apiInterface.get_Time_Slots(authorization, Helper.getCart_ID());
        call.enqueue(new Callback<TimeSlots>() {
            @Override
            public void onResponse(@NotNull Call<TimeSlots> call, @NotNull Response<TimeSlots> response) {
                // Cleared before the status check, so an error status also unblocks confirm, with
                // slots still null.
                LoadingTime = false;
                if (response.isSuccessful()) {
                    slots = response.body();
                    Gson gson = new Gson();
                    String response1 = gson.toJson(slots.getResponse());
                    try {
                        JSONObject jsonObject = new JSONObject(response1);
                        // The response is turned back into JSON so a missing "days" key can be
                        // told apart from an empty list.
                        if (hasKey(jsonObject, "days")) {
                            if (slots != null) {
                                // An empty days list keeps the date row hidden, and the confirm
                                // check then needs no slot.
                                if (!slots.getResponse().getDays().isEmpty()) {
                                    binding.date.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            binding.date.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(@NotNull Call<TimeSlots> call, @NotNull Throwable t) {
                // When the request fails, confirming is no longer blocked and no slot is required,
                // because slots stays null.
                LoadingTime = false;
                // With the row hidden, the date can't be picked after a failed request.
                binding.date.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Saves the chosen delivery slot, then starts the payment flow for the stored payment code.
     * The loading dialog shown here is not dismissed in this method.
     */
    private void sendTime(String cart_id, String date, String start_day, String end_day) {
        // The dialog blocks further taps while the slot is saved and the payment flow starts.
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading),
                getString(R.string.pleasewait), false);

        hideKeyboardwithoutPopulate(Objects.requireNonNull(getActivity()));
        ApiInterface apiInterface = DataServiceGenerator.createService(ApiInterface.class);

        String authorization = "Bearer " + Helper.getAccess_token();

        // The slot goes as one range joined by a dash, so 09:00 and 11:00 give 09:00-11:00. With
        // no slot picked, the range is a lone dash and Day is empty.
        Call<SendTimeResponse> call = apiInterface.sendSelectedTime(authorization,
                cart_id, date, start_day + "-" + end_day, Day);
        call.enqueue(new Callback<SendTimeResponse>() {
            @Override
            public void onResponse(@NotNull Call<SendTimeResponse> call, @NotNull Response<SendTimeResponse> response) {

                // Only a successful save leads to a gateway. An error status or a network failure
                // goes to Shipping_Process.Finish_Order instead.
                if (response.isSuccessful()) {
                    if (Helper.getPaymentCode() != null) {

                        // The first two codes must match exactly, and the rest are matched by
                        // substring, so any code that contains one of the four bank markers takes
                        // the last branch.
                        if (Helper.getPaymentCode().equals("we-accept")) {
                            // Receiver handles this broadcast and opens One_LoadPayment.
                            BroadcastHelper.sendInform(getActivity(), "open_payment_onquick");
                        } else if (Helper.getPaymentCode().equals("lannotix")) {
                            Gson gson = new Gson();
                            String json = Helper.getpayfortLocal();
                            localModel = gson.fromJson(json, LannotixLocalModel.class);
                            if (localModel != null) {
                                // The LannoTix settings are static fields, so they must be set here
                                // before payByLannoTix reads them.
                                PayFortPayment.MERCHANT_IDENTIFIER = localModel.getConfigurations().getMerchant_identifier();
                                PayFortPayment.ACCESS_CODE = localModel.getConfigurations().getAccess_code();
                                PayFortPayment.SHA_TYPE = localModel.getConfigurations().getSHA_TYPE();
                                PayFortPayment.SHA_REQUEST_PHRASE = localModel.getConfigurations().getSHA_REQUEST_PHRASE();
                                PayFortPayment.CURRENCY_TYPE = localModel.getConfigurations().getCurrency();
                                PayFortPayment.LANGUAGE_TYPE = localModel.getConfigurations().getLanguage();
                                // This cast requires that the host activity is AcMainPaymentView.
                                One_AcMainPaymentView paymentView = (One_AcMainPaymentView) getActivity();
                                // The total label must be non-empty as well as totall being
                                // non-zero.
                                if (!TextUtils.isEmpty(binding.total.getText().toString())) {
                                    if (totall != 0) {
                                        // LannoTix receives totall as it stands, in minor units.
                                        // Nothing is started when the total is 0 or the total
                                        // label is empty.
                                        float amount = Float.parseFloat(String.valueOf(totall));
                                        int amount1 = (int) amount;
                                        paymentView.payByLannoTix(amount1, localModel);
                                    }
                                }
                            } else Toast.makeText(getActivity(), getResources().getString(R.string.error_in_authentication), Toast.LENGTH_SHORT).show();

                        } else if (!Helper.getPaymentCode().contains("bank-misr") && !Helper.getPaymentCode().contains("bank-qnb") && !Helper.getPaymentCode().contains("bank-aaib") && !Helper.getPaymentCode().contains("bank-cib")) {
                            if (Helper.getPaymentCode().contains("paysky")) {
                                // The screen opens only when its URL is stored. Otherwise nothing
                                // more happens here.
                                if (Helper.getData("upgURL") != null) {
                                    startActivity(new Intent(getActivity(), One_Meeza_Activity.class));
                                }
                            } else if (Helper.getPaymentCode().contains("eldeno")) {
                                // Customer data is parsed again from preferences instead of
                                // reusing the values initialize read.
                                String json = Helper.getCustomerDataObject();
                                Gson gson = new Gson();
                                CustomerDataAddressing customerDataAddressing =
                                        gson.fromJson(json, CustomerDataAddressing.class);
                                Intent pt = new Intent(getActivity(), PayTabActivity.class);

                                pt.putExtra("pt_merchant_email", Helper.getData("merchant_email"));
                                pt.putExtra("pt_secret_key", Helper.getData("secret_key"));
                                pt.putExtra("language", "en");
                                pt.putExtra("pt_transaction_title", "Android SDK");
                                if (!TextUtils.isEmpty(binding.total.getText().toString())) {
                                    if (totall != 0) {
                                        // Converts minor units to a decimal amount, so totall
                                        // 12550 gives 125.5. At totall 0 the amount extra is left
                                        // out.
                                        pt.putExtra("pt_amount", totall / 100.0);
                                    }
                                }
                                pt.putExtra("pt_currency_code", Helper.getchannelCurrency());
                                pt.putExtra("pt_customer_phone_number", customerDataAddressing.getPhoneNumber());
                                pt.putExtra("pt_customer_email", customerDataAddressing.getEmail());
                                pt.putExtra("pt_order_id", Helper.getCart_ID());
                                pt.putExtra("pt_product_name", "Product");
                                pt.putExtra("pt_address_billing", customerDataAddressing.getStreet());
                                pt.putExtra("pt_city_billing", customerDataAddressing.getCity());
                                pt.putExtra("pt_state_billing", Helper.getCart_Status());
                                pt.putExtra("pt_country_billing", "EGY");
                                pt.putExtra("pt_postal_code_billing", Helper.getData("billing_phone_code"));
                                pt.putExtra("pt_address_shipping", customerDataAddressing.getStreet());
                                pt.putExtra("pt_city_shipping", customerDataAddressing.getCity());
                                pt.putExtra("pt_state_shipping", Helper.getCart_Status());
                                pt.putExtra("pt_country_shipping", "EGY");
                                pt.putExtra("pt_postal_code_shipping", Helper.getData("phone_code"));
                                pt.putExtra("pay_button_color", "#2474bc");
                                pt.putExtra("pt_is_tokenization", false);
                                pt.putExtra("pt_is_preauth", false);
                                pt.putExtra("region", "egypt");
                                // The request code 1000 identifies the EldeNo result in the
                                // host's onActivityResult.
                                startActivityForResult(pt, 1000);

                            } else {
                                // A code with no gateway of its own goes straight to order
                                // completion.
                                Shipping_Process.Finish_Order(getActivity());
                            }
                        } else {
                            // Bank codes open the card screen only when its configuration has been
                            // stored.
                            if (Helper.getData("mpgs") != null) {
                                startActivity(new Intent(getActivity(), One_mpgs_Activity.class));
                            }
                        }
                    } else {
                        // No stored payment code also finishes the order directly.
                        Shipping_Process.Finish_Order(getActivity());
                    }

                } else {
                    Shipping_Process.Finish_Order(getActivity());
                }
            }

            @Override
            public void onFailure(@NotNull Call<SendTimeResponse> call, @NotNull Throwable t) {
                // A failed slot save still finishes the order, without a gateway.
                Shipping_Process.Finish_Order(getActivity());
            }
        });
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden without needing to know which
     * view has focus.
     */
    public static void hideKeyboardwithoutPopulate(Activity context) {
        InputMethodManager inputManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = context.getWindow().getDecorView();
        Objects.requireNonNull(inputManager).hideSoftInputFromWindow(
                focus.getRootView().getWindowToken(),
                0);
    }


    /**
     * A single handler serves all six clickable views, told apart by id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.items_layout:
                // Toggles the item list and swaps the show-more and show-less arrows together.
                if (binding.itemsShowMore.getVisibility() == View.VISIBLE) {
                    binding.itemsShowMore.setVisibility(View.GONE);
                    binding.itemsShowLess.setVisibility(View.VISIBLE);
                    binding.showItem.setVisibility(View.VISIBLE);
                } else {
                    binding.itemsShowMore.setVisibility(View.VISIBLE);
                    binding.itemsShowLess.setVisibility(View.GONE);
                    binding.showItem.setVisibility(View.GONE);
                }
                break;

            case R.id.edit_shipping:
            // Both edit buttons return to the delivery screen, where the shipping and billing
            // addresses are entered.
            case R.id.edit_billing:
                // Taps closer together than 500 ms are ignored, so the back stack is not cleared
                // and replaced twice.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                // Both edit buttons share the timestamp with the date row and confirm, so a tap on
                // one can block a tap on another.
                mLastClickTime = SystemClock.elapsedRealtime();
                // Each popBackStack is queued. The final inclusive pop with a null name clears
                // every entry before the delivery screen replaces this one.
                FragmentManager fm = Objects.requireNonNull(getActivity())
                        .getSupportFragmentManager();
                // The loop is followed by an inclusive pop with no name, so nothing from the
                // earlier checkout steps stays on the back stack.
                for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                    fm.popBackStack();
                }
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                One_FrDeliverToView fragment = new One_FrDeliverToView();
                mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.replace(R.id.contentFragment, fragment);
                mFragmentTransaction.commit();
                break;

            case R.id.address_layout:

                // Same toggle as the item list, applied to the address details.
                if (binding.addressShowMore.getVisibility() == View.VISIBLE) {
                    binding.addressShowMore.setVisibility(View.GONE);
                    binding.addressShowLess.setVisibility(View.VISIBLE);
                    binding.showAddress.setVisibility(View.VISIBLE);
                } else {
                    binding.addressShowMore.setVisibility(View.VISIBLE);
                    binding.addressShowLess.setVisibility(View.GONE);
                    binding.showAddress.setVisibility(View.GONE);
                }

                break;

            case R.id.date:

                // A 1 second guard keeps the date picker from being built and shown twice.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // The timestamp is shared with the other guarded buttons.
                mLastClickTime = SystemClock.elapsedRealtime();

                // slots is null when time slots are off or the request failed, and then the
                // unavailable message is shown.
                if (slots != null) {
                    if (!slots.getResponse().getDays().isEmpty()) {
                        List<Calendar> arrayList = new ArrayList<>();
                        boolean enable = false;
                        // Collect the matching weekdays of the next ten weeks
                        for (int i = 0; i < 10 * 7; i = i + 7) {
                            // For each i in 0, 7 and so on up to 63, one date is added per listed
                            // weekday, so 2 served weekdays give 20 dates.
                            for (int j = 0; j < slots.getResponse().getDays().size(); j++) {
                                Calendar c;
                                // Names must match these English spellings exactly. Any other name
                                // adds no date.
                                switch (slots.getResponse().getDays().get(j).getDay()) {
                                    case "Saturday":
                                        c = Calendar.getInstance();
                                        // Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday =
                                        // 7, so "target - today + i" lands on that weekday of the
                                        // current week plus i days. If today is Wednesday (4),
                                        // Saturday is +3 and Sunday is -3. The past dates that
                                        // result are excluded by the minimum date set in
                                        // CalanderShow.
                                        c.add(Calendar.DAY_OF_YEAR, 7 - c.get(Calendar.DAY_OF_WEEK) + i);
                                        arrayList.add(c);
                                        break;
                                    case "Sunday":
                                        c = Calendar.getInstance();
                                        c.add(Calendar.DAY_OF_YEAR, 1 - c.get(Calendar.DAY_OF_WEEK) + i);
                                        arrayList.add(c);
                                        break;
                                    case "Monday":
                                        c = Calendar.getInstance();
                                        c.add(Calendar.DAY_OF_YEAR, 2 - c.get(Calendar.DAY_OF_WEEK) + i);
                                        arrayList.add(c);
                                        break;
                                    case "Tuesday":
                                        c = Calendar.getInstance();
                                        c.add(Calendar.DAY_OF_YEAR, 3 - c.get(Calendar.DAY_OF_WEEK) + i);
                                        arrayList.add(c);
                                        break;
                                    case "Wednesday":
                                        c = Calendar.getInstance();
                                        c.add(Calendar.DAY_OF_YEAR, 4 - c.get(Calendar.DAY_OF_WEEK) + i);
                                        arrayList.add(c);
                                        break;
                                    case "Thursday":
                                        c = Calendar.getInstance();
                                        c.add(Calendar.DAY_OF_YEAR, 5 - c.get(Calendar.DAY_OF_WEEK) + i);
                                        arrayList.add(c);
                                        break;
                                    case "Friday":
                                        c = Calendar.getInstance();
                                        c.add(Calendar.DAY_OF_YEAR, 6 - c.get(Calendar.DAY_OF_WEEK) + i);
                                        arrayList.add(c);
                                        break;
                                }
                            }
                            // The picker opens only on the last week (i = 63), once all ten weeks
                            // of dates have been collected.
                            if (i >= 9 * 7) {
                                // enable stays true once set, but it is only reached on the last
                                // pass.
                                enable = true;
                            }
                            if (enable) {
                                // The dates are passed as the list of selectable days. With no
                                // matching weekday names the list stays empty and CalanderShow
                                // shows nothing.
                                CalanderShow(true, arrayList);

                            }
                        }

                    } else {
                        Toast.makeText(getActivity(), "Dates are not available", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Dates are not available", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.confirm:
                // The 5 second window keeps repeated taps from sending the slot and starting
                // payment twice.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 5000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Confirming is blocked until the slot request has answered, so the slot check
                // below sees the final slots value.
                if (LoadingTime) {
                    return;
                }
                Gson gson = new Gson();
                if (Helper.getTIME_SLOTS() != null) {
                    if (!Helper.getTIME_SLOTS().equals("")) {
                        if (Helper.getTIME_SLOTS().equals("1")) {
                            // A null slots or response means the request failed or had no body, so
                            // no slot is demanded.
                            if (slots != null) {
                                if (slots.getResponse() != null) {
                                    // The same days-key test as in getTime decides whether a slot
                                    // is required.
                                    String response1 = gson.toJson(slots.getResponse());
                                    try {
                                        JSONObject jsonObject = new JSONObject(response1);
                                        if (hasKey(jsonObject, "days")) {
                                            if (!slots.getResponse().getDays().isEmpty()) {
                                                // A selected slot is required only when slots are
                                                // enabled ("1") and the server returned at least one
                                                // day. Every other case confirms right away.
                                                if (from != null && to != null) {
                                                    // Both bounds must be non-empty, so half a slot is
                                                    // treated as no slot.
                                                    if (!from.equals("") && !to.equals("")) {
                                                        ConfirmClick();
                                                    } else {
                                                        Utils.showShakeError(getActivity(), binding.date);
                                                        Toast.makeText(getActivity(),
                                                                Objects.requireNonNull(getActivity()).
                                                                        getText(R.string.selectdelvDay), Toast.LENGTH_LONG).show();
                                                    }
                                                } else {
                                                    // A null bound counts as no requirement and
                                                    // confirms.
                                                    ConfirmClick();
                                                }
                                            } else {
                                                ConfirmClick();
                                            }

                                        } else {
                                            ConfirmClick();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    ConfirmClick();
                                }
                            } else {
                                ConfirmClick();
                            }

                        } else {
                            ConfirmClick();
                        }
                    } else {
                        ConfirmClick();
                    }
                } else {
                    ConfirmClick();
                }

                break;


        }
    }

    /**
     * Sets up the shared picker with the collected dates as the only selectable days. When the
     * server sends a delivery start day, it also narrows that day's slots and disables the days
     * before it.
     */
    private void CalanderShow(boolean enable, List<Calendar> arrayList) {
        if (enable) {
            if (!arrayList.isEmpty()) {
                Calendar[] calendars = new Calendar[arrayList.size()];
                calendars = arrayList.toArray(calendars);

                for (int i = 0; i < arrayList.size(); i++) {
                    Log.e("datetest", String.valueOf(arrayList.get(i).getTime()));
                }

                Calendar calendar = Calendar.getInstance();
                // The dialog is reused when it exists, and initialize only resets its listener and
                // its starting date to today.
                if (dpd == null) {
                    // On first use the picker starts at today's year, month and day.
                    dpd = DatePickerDialog.newInstance(
                            One_FrConfirmation.this,
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)
                    );

                } else {
                    dpd.initialize(
                            One_FrConfirmation.this,
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)
                    );
                }
                dpd.setThemeDark(true);
                dpd.vibrate(true);
                // Keeping the picker across a pause is why onResume sets its listener again.
                dpd.dismissOnPause(false);
                dpd.showYearPickerFirst(false);
                dpd.setVersion(DatePickerDialog.Version.VERSION_1);
                dpd.setTitle(getString(R.string.selectdelvDay));

                // Only these dates can be tapped, and the minimum date below removes the past
                // ones.
                dpd.setSelectableDays(calendars);

                Calendar curr_time = Calendar.getInstance();
                // Dates before now can't be picked, even when they appear in the selectable list.
                dpd.setMinDate(curr_time);

                // The slot filtering and the day disabling below run only when the server sends a
                // delivery start day. Otherwise any selectable day may be picked.
                if (slots.getResponse().getDeliveryStartDate().getDay() != null) {
                    // Slot times are compared as times of day only ("HH:mm:ss"), so the date part
                    // of the parsed values plays no role.
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
                    try {
                        // A parse failure leaves startTime with its previous value, which is null
                        // on first use.
                        startTime = df.parse(slots.getResponse().getDeliveryStartDate().getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // getDay gives the start day's English weekday name, so its entry can be found
                    // in the days list.
                    String day = getDay(slots.getResponse().getDeliveryStartDate().getDay());

                    // Cleared first, so slots from an earlier opening don't carry over.
                    slotsArrayList.clear();

                    // Keep the start day's slots that end at or after the delivery start time
                    IsTimeFound = false;
                    // IsTimeFound is reset above, so it reflects only this opening.
                    for (int i = 0; i < slots.getResponse().getDays().size(); i++) {
                        if (day != null && day.equals(slots.getResponse().getDays().get(i).getDay())) {
                            for (int dd = 0; dd < slots.getResponse().getDays().get(i).getDuration().size(); dd++) {
                                try {
                                    deliverytimes = df.parse(slots.getResponse().getDays().get(i).getDuration().get(dd).getTo());
                                    // A slot is kept when it ends at or after the start time. For
                                    // a start of 14:00:00, a 12:00-14:00 slot is kept and a
                                    // 10:00-12:00 slot is dropped.
                                    if (deliverytimes.after(startTime) || deliverytimes.equals(startTime)) {
                                        IsTimeFound = true;
                                        TimeSlots.ResponseBean.DaysBean.DurationBean durationBean = new TimeSlots.ResponseBean.DaysBean.DurationBean();
                                        durationBean.setFrom(slots.getResponse().getDays().get(i).getDuration().get(dd).getFrom());
                                        durationBean.setTo(slots.getResponse().getDays().get(i).getDuration().get(dd).getTo());
                                        slotsArrayList.add(durationBean);
                                    }

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    List<Calendar> days_array_list = new ArrayList<>();

                    @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat =
                            new SimpleDateFormat("yyyy-MM-dd");

                    // Today as yyyy-MM-dd, the same format as the start day, as getDifferenceDays
                    // needs.
                    String date_n = simpleDateFormat.format(new Date());

                    int num_days;
                    // A start day three days after today gives a difference of 3, so num_days is 2
                    // when a start-day slot is open and 3 otherwise.
                    if (IsTimeFound) {
                        // When a slot on the start day is still open, one less day is disabled, so
                        // the start day itself stays selectable.
                        num_days = getDifferenceDays(date_n, slots.getResponse().getDeliveryStartDate().getDay()) - 1;
                    } else {
                        // When no slot is open on the start day, the full count is used, so the
                        // start day itself ends up disabled too.
                        num_days = getDifferenceDays(date_n, slots.getResponse().getDeliveryStartDate().getDay());
                    }

                    // Disable every day from today until the delivery start day
                    boolean year = true;
                    // The first pass adds today and steps k back, so num_days 3 disables today and
                    // the next 3 days, which reaches the start day. num_days 2 stops the day
                    // before it. A count of 0 or less disables nothing.
                    for (int k = 0; k < num_days; k++) {
                        Calendar num_day = Calendar.getInstance();

                        if (year) {
                            num_day.add(Calendar.DAY_OF_MONTH, k);
                            days_array_list.add(num_day);
                            year = false;
                            k = k - 1;

                        } else {
                            num_day.add(Calendar.DAY_OF_MONTH, k + 1);
                            days_array_list.add(num_day);

                        }

                    }

                    Calendar[] arrayList2 = days_array_list.toArray(new Calendar[days_array_list.size()]);
                    // The disabled days apply on top of the selectable list set above.
                    dpd.setDisabledDays(arrayList2);
                }


                dpd.setOnCancelListener(dialogInterface -> {
                    Log.d("DatePickerDialog", "Dialog was cancelled");
                });
                // This tag is how onResume finds the picker again after a restore.
                dpd.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "Datepickerdialog");


            }
        }
    }

    /**
     * Returns the number of whole days from d1 to d2, both as "yyyy-MM-dd". The fraction is cut
     * off, and a date that fails to parse gives 0. For "2020-01-01" to "2020-01-04" the result is
     * 3.
     */
    public int getDifferenceDays(String d1, String d2) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        long diff = 0;
        try {
            Date date1 = df.parse(d1);
            Date date2 = df.parse(d2);
            diff = date2.getTime() - date1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A d2 before d1 gives a negative count, and the conversion drops any part of a day, so 36
        // hours counts as 1.
        return (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * Sends DATE with the static from and to. With slots off, all three are usually still empty.
     */
    private void ConfirmClick() {
        sendTime(Helper.getCart_ID(), DATE, from, to);

    }

    /**
     * Returns the English weekday name for a "yyyy-MM-dd" date, or null if it can't be parsed.
     */
    public static String getDay(String date) {
        // Ordered from Monday, which is what the shifted index in the line below expects.
        String[] daysName = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
        String dayOfTheWeek = null;

        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date myDate = sdf.parse(date);

            // Date.getDay() counts from Sunday = 0; the array starts at Monday
            dayOfTheWeek = daysName[(myDate.getDay() + 6) % 7];

        } catch (Exception e) {
            // Any failure prints the error and returns null. CalanderShow checks for null before
            // comparing.
            System.out.println(e);
        }

        return dayOfTheWeek;
    }

    /**
     * Opens a bottom sheet that lists the slots for the picked weekday. day is the picked date as
     * yyyy-MM-dd, compared with the delivery start day.
     */
    private void TimePickerMethod(String dayname, String day) {
        View sheetView = getLayoutInflater().inflate(R.layout.custom_dialog_time_picker, null);
        mBottomSheetDialog = new BottomSheetDialog(Objects.requireNonNull(getActivity()));
        mBottomSheetDialog.setContentView(sheetView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(mBottomSheetDialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (!mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.show();
        }
        // Clearing the field on dismiss is why callback checks the sheet before using it.
        mBottomSheetDialog.setOnDismissListener(dialog -> mBottomSheetDialog = null);

        TextView textView = sheetView.findViewById(R.id.dayname);
        RecyclerView recyclerView = sheetView.findViewById(R.id.timesRecylcer);

        textView.setText(dayname);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Only the delivery start day uses the filtered slot list, and only if some of its slots
        // are still open. Every other day shows all of that weekday's slots.
        if (day.equals(slots.getResponse().getDeliveryStartDate().getDay())) {
            // A null start day never equals day, so every date then takes the full-weekday branch
            // below.
            if (IsTimeFound) {
                // frConfirmation is passed as the One_IFrConfirmAdapter, so a chosen slot comes back
                // through callback().
                One_TimePickerAdapter timePickerAdapter = new One_TimePickerAdapter(slotsArrayList, getActivity(), frConfirmation);
                recyclerView.setAdapter(timePickerAdapter);
            } else {
                // The start day has no open slots left, so it falls back to all of that weekday's
                // slots, the same as any other day.
                slotsArrayList.clear();
                for (int i = 0; i < slots.getResponse().getDays().size(); i++) {
                    // dayname is the English name from onDateSet and must match the server's day
                    // names exactly.
                    if (slots.getResponse().getDays().get(i).getDay().equals(dayname)) {
                        slotsArrayList.addAll(slots.getResponse().getDays().get(i).getDuration());
                    }
                }

                One_TimePickerAdapter timePickerAdapter = new One_TimePickerAdapter(slotsArrayList, getActivity(), frConfirmation);
                recyclerView.setAdapter(timePickerAdapter);

            }
        } else {

            // Slots for a day other than the start day are never filtered by time.
            slotsArrayList.clear();
            for (int i = 0; i < slots.getResponse().getDays().size(); i++) {
                if (slots.getResponse().getDays().get(i).getDay().equals(dayname)) {
                    slotsArrayList.addAll(slots.getResponse().getDays().get(i).getDuration());
                }
            }

            One_TimePickerAdapter timePickerAdapter = new One_TimePickerAdapter(slotsArrayList, getActivity(), frConfirmation);
            recyclerView.setAdapter(timePickerAdapter);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int y, int m, int d) {

        // m is zero-based as the picker passes it, and GregorianCalendar takes the same.
        Calendar calendar = new GregorianCalendar(y, m, d);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // The name is in English. TimePickerMethod compares it with the day names
        // in the server's slot list.
        String day =
                new DateFormatSymbols(Locale.ENGLISH).getWeekdays()[dayOfWeek];

        // This sheet is only a placeholder. TimePickerMethod replaces it before anything is shown.
        mBottomSheetDialog = new BottomSheetDialog(Objects.requireNonNull(getActivity()));
        Day = day;

        String date = String.valueOf(d);
        String monthOfYear = String.valueOf(m + 1);

        // Pads single digits, so d 5 and m 2 give 05 and 03, and DATE becomes 05-03 followed by
        // the year.
        if (d < 10) {
            date = String.format("%02d", d);
        }
        if (m + 1 < 10) {
            monthOfYear = String.format("%02d", (m + 1));
        }

        // DATE is sent to the server as dd-MM-yyyy. day_time uses yyyy-MM-dd so it can be compared
        // with the delivery start day.
        DATE = date + "-" + monthOfYear + "-" + y;
        // day_time is the picked date in the same format as the delivery start day.
        String day_time = y + "-" + monthOfYear + "-" + date;

        if (slots.getResponse().getDeliveryStartDate().getDay() != null) {
            // Today is formatted the same way as DATE for the check below.
            String currentDateTimeString = new SimpleDateFormat("dd-MM-yyyy",
                    Locale.getDefault())
                    .format(new Date());
            if (currentDateTimeString != null) {
                // Today can't be picked when a delivery start day exists. The check compares
                // against today formatted the same way as DATE.
                if (!currentDateTimeString.equals(DATE)) {
                    TimePickerMethod(day, day_time);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.cantSelectDay),
                            Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // Without a delivery start day, today can be picked too.
            TimePickerMethod(day, day_time);
        }
    }


    /**
     * Shows the view and slides it up from one view height below its place over 500 ms. fillAfter
     * keeps the final position.
     */
    public void slideUp(@NotNull View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                view.getHeight(),
                0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * Slides the view down by its own height. Its visibility is left unchanged.
     */
    public void slideDown(@NotNull View view) {

        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                0,
                view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    private void get_Data() {
        // Reads every cart row. The database is closed only after the loop and the adapter have
        // used the cursor.
        DB_Cart_Adapter DB_cart_adapter = new DB_Cart_Adapter(getActivity());
        DB_cart_adapter.openDB();
        Cursor c = DB_cart_adapter.getAllData();
        // Cleared so that a repeat call does not double the list.
        arrayList.clear();
        while (c.moveToNext()) {
            Confirmation_Model confirmation_model = new Confirmation_Model();
            // Columns are read by fixed index: 3 name, 4 new price, 5 old price, 6 image, 8 size,
            // 11 amount.
            confirmation_model.setName(c.getString(3));
            confirmation_model.setNew_price(c.getString(4));
            confirmation_model.setOld_price(c.getString(5));
            confirmation_model.setImage(c.getString(6));
            confirmation_model.setSize(c.getString(8));
            // The color is fixed for every item. The other values are read from the cart table by
            // column index, so the order of the table's columns matters.
            confirmation_model.setColor("2992e0");
            // This throws if column 11 does not hold an integer.
            confirmation_model.setAmount(Integer.parseInt(c.getString(11)));
            arrayList.add(confirmation_model);
        }
        // Replaces the adapter built in initialize and attaches it to the list.
        confirmation_adapter = new One_Confirmation_Adapter(arrayList, getActivity());
        fragment_item_confirm_recycler.setAdapter(confirmation_adapter);
        DB_cart_adapter.close();

        // A missing value counts as 0, and a stored non-integer throws. With subtotal 100, coupon
        // 0 and shipping 2500, totall is (100 + 0) * 100 + 2500 = 12500.
        int subb = 0, shipp = 0, couponn = 0;
        if (Helper.getSubTotal() != null) {
            subb = Integer.parseInt(Helper.getSubTotal());
        }

        if (Helper.getShippingFee() != null) {
            shipp = Integer.parseInt(Helper.getShippingFee());
        }
        if (Helper.getCoupon() != null) {
            couponn = Integer.parseInt(Helper.getCoupon());
        }

        // One_FrMyCartView and Send_Coupon store the subtotal and the coupon in whole units, the
        // shipping fee is in minor units; totall is in minor units, as the gateways take it.
        totall = (subb + couponn) * 100 + shipp;

        // Integer division drops the minor part of the fee, so 2550 shows as 25.
        binding.ship.setText(String.valueOf((shipp / 100)));
        binding.shipEgp.setText(Helper.getchannelCurrency());
        // The subtotal is shown as stored, without PriceFormat.
        binding.subTotal.setText(String.valueOf(subb));
        binding.subEgp.setText(Helper.getchannelCurrency());
        // PriceFormat gets the total in minor units.
        binding.total.setText(Utils.PriceFormat(totall));
        binding.egpCoupon.setText(Helper.getchannelCurrency());
        // The coupon row is shown only for a stored coupon other than "0".
        if (Helper.getCoupon() != null) {
            // A coupon of exactly "0" hides the row, the same as no coupon.
            if (!Helper.getCoupon().equals("0")) {
                binding.coupon.setVisibility(View.VISIBLE);
                // The coupon is scaled to minor units so PriceFormat gets the same unit as the
                // total.
                binding.couponNumb.setText(Utils.PriceFormat(couponn * 100));

            } else binding.coupon.setVisibility(View.GONE);
        } else binding.coupon.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A picker restored from a previous instance still points at the old fragment, so its
        // listener is set again here.
        DatePickerDialog dpd = (DatePickerDialog) Objects.requireNonNull(getActivity())
                .getSupportFragmentManager().findFragmentByTag("Datepickerdialog");

        // The listener is set again only when a picker is found by its tag.
        if (dpd != null) {
            dpd.setOnDateSetListener(this);
        }

        // The receiver is registered once and stays registered until onDestroy, which unregisters
        // it.
        if (receiver == null) {
            // Created once per fragment instance, so repeated resumes don't register a second
            // receiver.
            receiver = new Receiver();
            IntentFilter intentFilter = new IntentFilter("@string/bc");
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
            Objects.requireNonNull(getActivity()).registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }

        // A new container is made on every resume. Only the last one is disposed in onDestroy.
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy, while getActivity still returns the
        // host.
        if (isReciverRegistered && receiver != null) {
            Objects.requireNonNull(getActivity()).unregisterReceiver(receiver);
        }
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Closes the slot sheet and shows the chosen slot. mBottomSheetDialog must have been set by
     * TimePickerMethod before this runs.
     */
    @Override
    public void callback(int position, String from, String to) {
        // The sheet is dismissed only while it is showing, and the field is then cleared.
        if (mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
            mBottomSheetDialog = null;
        }
        // The parameters shadow the static from and to fields. This method only writes the label.
        binding.delDay.setText(Day + " - " + from + " - " + to);

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is deliberately not saved
    }


    /**
     * Response codes: 222 is a purchase response, 111 means no token, 333 closes the activity, 444
     * sends the complete-order broadcast, and 555 reports a failed payment and closes the
     * activity.
     */
    @Override
    public void onPaymentRequestResponse(int responseType, PayFortData responseData) {

        // Each code is tested on its own instead of with else-if, but each value matches at most
        // one test.
        if (responseType == 222) {
            Toast.makeText(getActivity(), "RESPONSE_PURCHASE", Toast.LENGTH_SHORT).show();
        }
        if (responseType == 111) {
            Toast.makeText(getActivity(), "Token not generated", Toast.LENGTH_SHORT).show();
        }
        if (responseType == 333) {
            // getActivity is used without a null check, so these codes must arrive while the
            // fragment is attached.
            getActivity().finish();
        }
        if (responseType == 444) {
            BroadcastHelper.sendInform(getActivity(), "Complete_orderquick");
        }
        if (responseType == 555) {
            Toast.makeText(getActivity(), getString(R.string.failed_payment),
                    Toast.LENGTH_LONG).show();
            getActivity().finish();
        }
    }

    /**
     * Emits one value on the io scheduler. Its completion is delivered on the main thread, where
     * it broadcasts "ClosePaymentVisaquick".
     */
    private void receiver() {
        // The zero delay and the two schedulers only move the completion onto the main thread,
        // where the broadcast is sent.
        getObservable().
                delay(0, TimeUnit.SECONDS).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(getObserver());
    }

    /**
     * A single fixed value. Only completion matters to the observer.
     */
    private Observable<String> getObservable() {
        return Observable.just("observ");
    }

    private Observer<String> getObserver() {
        // onSubscribe, onNext and onError do nothing, so an error sends no broadcast.
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // This broadcast comes back to Receiver, which then reports the order status.
                BroadcastHelper.sendInform(getActivity(), "ClosePaymentVisaquick");
            }
        };
    }

    /**
     * Turns the app's checkout broadcasts into screen changes, chosen by a string extra. Unknown
     * values are ignored.
     */
    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("@string/mn");
            // Null and empty actions are dropped before the switch, since a switch on a null
            // string would throw.
            if (action != null) {
                if (action.length() > 0) {
                    switch (action) {
                        case "open_payment_onquick":
                            // Reached after sendTime broadcasts this action on one payment path.
                            Intent intent1 = new Intent(getActivity(), One_LoadPayment.class);
                            startActivity(intent1);
                            break;
                        case "payment_success_saved":
                            // A saved payment starts the two-step chain that ends in the close
                            // case below.
                            receiver();
                            break;
                        case "ClosePaymentVisaquick":
                            // Both the saved-payment chain and any other sender of this action end
                            // here.
                            Shipping_Process.Order_status(getActivity());
                            break;
                    }
                }
            }
        }
    }
}
