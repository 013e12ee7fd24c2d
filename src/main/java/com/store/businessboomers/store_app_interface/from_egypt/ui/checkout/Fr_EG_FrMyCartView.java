/*
 * Shows the shopping cart. On each resume it wires up the views, then fetches the cart from the
 * web API when a cart ID is stored, copies the items into the local cart database and fills two
 * lists: one of items and one of non-shipping adjustments. The fetched items in
 * online_myCart_models drive check_list, which switches between the empty-cart view and the lists,
 * and update, which sums item totals into the total field and the price label. Coupon state lives
 * in PreferenceHelper; CheckCoupon reads it to switch the coupon bar between apply and remove, and
 * applying or removing a coupon reloads the cart. Checkout compares the summed total with a
 * per-currency minimum, then stores subtotal and coupon values and opens the payment screen.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.ConnectivityReceiver;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.MyCartHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utility;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.CouponPost;
import com.store.businessboomers.store_app_interface.comman.services.models.CouponResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.Online_MyCart_Model;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentMyCartViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.Coupon;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.RemoveCouponVM;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_AdjustmentsAdapter;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_Fragment_MyCart_Adapter;
import com.store.businessboomers.store_app_interface.from_egypt.callBack.Fr_EG_GetCallBack;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import store_app_interface.Constant;

/**
 * Fragment that handles its own clicks for the checkout, clear-cart and coupon-toggle views, all
 * routed through onClick by view ID.
 */
public class Fr_EG_FrMyCartView extends Fragment implements View.OnClickListener {

    // my variables
    private boolean doubleBackToExitPressedOnce = false;
    private RecyclerView fragment_cart_recycler;
    /**
     * Cart items from the last successful fetch. initialize recreates it empty on every resume and
     * clear-cart empties it; check_list, update and the checkout guard all read it.
     */
    private ArrayList<Online_MyCart_Model.ItemsBean> online_myCart_models;
    private RecyclerView fragment_my_adjustments;
    /**
     * Cart adjustments except those of type shipping, shown in the second list.
     */
    private ArrayList<Online_MyCart_Model.AdjustmentsBeanX> adjustmentsBeanXES;
    private PreferenceHelper helper;
    /**
     * Static so that the static Send_Coupon can reach it. It holds whichever Coupon view model the
     * latest onCreateView created, so Send_Coupon needs some instance's view to have been created
     * first.
     */
    public static Coupon viewModel;
    private static RemoveCouponVM removeCouponVM;

    /**
     * Created and registered once in onResume, where the null check guards it, and unregistered in
     * onDestroy.
     */
    private Receiver receiver;
    private boolean isReciverRegistered = false;

    private FrEgFragmentMyCartViewBinding binding;

    /**
     * Cart promotion total from the last successful fetch, as the API returns it. Checkout adds
     * its absolute value back to total to get the subtotal.
     */
    private int promotionTotal = 0;

    /**
     * Shared by all three click branches, so a tap on any of them within 500 ms of the last
     * accepted tap on any other is ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Sum of item totals, recomputed by update. The checkout check divides it by 100 before
     * comparing it with the minimum order.
     */
    private int total = 0;

    public Fr_EG_FrMyCartView() {
        // Required empty public constructor
    }

    /**
     * Inflates the layout through data binding, restyles it for the b84 type, gets the two view
     * models scoped to this fragment and attaches touch listeners that hide the navigation bar
     * again. List setup and data loading wait for onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_eg_fragment__my_cart__view, container, false);

        // Only the b84 type gets this restyle: body background, 30 px margins on the lower box and
        // the coupon bar, white panels, black buttons with white text and b84 cart drawables.
        // Other types keep the layout's own look.
        if (Constant.type == ConstantEnum.Type.b84) {
            binding.main.setBackground(getResources().getDrawable(R.drawable.body_background));

            LinearLayout.LayoutParams paramsBelow = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins and setPadding take raw pixels, so these spacings look larger or smaller
            // depending on screen density.
            paramsBelow.setMargins(30, 0, 30, 30);
            binding.belowBoxJava.setLayoutParams(paramsBelow);
            binding.belowBoxJava.setBackgroundColor(getResources().getColor(R.color.white));

            // The coupon bar keeps its existing RelativeLayout params and only its margins change,
            // so any positioning rules already on those params are kept.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.addCop.getLayoutParams();
            params.setMargins(30, 30, 30, 0);
            binding.addCop.setVisibility(View.VISIBLE);
            binding.addCop.setBackgroundColor(getResources().getColor(R.color.white));
            binding.addCop.setLayoutParams(params);

            // Both buttons are given this same params object, so a later change to it affects
            // both.
            LinearLayout.LayoutParams paramButton = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramButton.setMargins(30, 30, 30, 30);
            binding.checkout.setLayoutParams(paramButton);
            binding.checkout.setPadding(70, 0, 70, 0);
            binding.checkout.setBackgroundColor(getResources().getColor(R.color.black));
            binding.checkout.setTextColor(getResources().getColor(R.color.white));

            binding.clearCart.setLayoutParams(paramButton);
            binding.clearCart.setPadding(70, 0, 70, 0);
            binding.clearCart.setBackgroundColor(getResources().getColor(R.color.black));
            binding.clearCart.setTextColor(getResources().getColor(R.color.white));

            binding.noitemsincart.setTextColor(getResources().getColor(R.color.white));

            binding.cartLight.setBackground(getResources().getDrawable(R.drawable.dynamic_cart_b84));
            binding.cartDark.setBackground(getResources().getDrawable(R.drawable.dynamic_cart_b84));
        }

        // ViewModelProviders.of(this) scopes both view models to this fragment, so the static
        // fields point at the newest fragment's instances.
        viewModel = ViewModelProviders.of(this).get(Coupon.class);
        removeCouponVM = ViewModelProviders.of(this).get(RemoveCouponVM.class);
        helper = new PreferenceHelper(getActivity());

        // Each of the four touch listeners sets layout-no-limits and the immersive hide-navigation
        // flags again, so the navigation bar hides after any touch on these areas. Returning false
        // leaves the touch to the view's normal handling.
        binding.layoutData.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // These window calls run only on API 21 and later.
                if (Build.VERSION.SDK_INT >= 21) {
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
                return false;
            }
        });
        binding.scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Build.VERSION.SDK_INT >= 21) {
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
                return false;
            }
        });
        binding.noItemsLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Build.VERSION.SDK_INT >= 21) {
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
                return false;
            }
        });
        binding.offlineShow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Build.VERSION.SDK_INT >= 21) {
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
                return false;
            }
        });

        return binding.getRoot();
    }

    /**
     * Runs on every resume. It blanks the price label, replaces both backing lists with new empty
     * ones, rebinds click listeners and layout managers, sets the currency label and picks the
     * light or dark cart image. An adapter set earlier still holds the old list until
     * LoadCartOnline sets a new one.
     */
    private void initialize() {
        binding.checkoutPrice.setText("");

        online_myCart_models = new ArrayList<>();
        adjustmentsBeanXES = new ArrayList<>();

        binding.checkout.setOnClickListener(this);
        binding.clearCart.setOnClickListener(this);
        binding.endtext.setOnClickListener(this);

        fragment_cart_recycler = binding.fragmentMyCartRecycler;
        // setHasFixedSize tells RecyclerView that content changes don't alter its own size, so it
        // can skip full relayouts.
        fragment_cart_recycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        fragment_cart_recycler.setLayoutManager(linearLayoutManager);


        fragment_my_adjustments = binding.fragmentMyAdjustments;
        fragment_my_adjustments.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        fragment_my_adjustments.setLayoutManager(linearLayoutManager2);


        binding.checkoutEgp.setText(helper.getchannelCurrency());

        // Theme "1" shows the dark cart image, while null, empty or "0" show the light one. Any
        // other value leaves both visibilities as they already were.
        if (helper.getTheme() != null) {
            if (!helper.getTheme().equals("")) {
                if (helper.getTheme().equals("0")) {
                    binding.cartDark.setVisibility(View.GONE);
                    binding.cartLight.setVisibility(View.VISIBLE);
                } else if (helper.getTheme().equals("1")) {
                    binding.cartDark.setVisibility(View.VISIBLE);
                    binding.cartLight.setVisibility(View.GONE);
                }
            } else {
                binding.cartDark.setVisibility(View.GONE);
                binding.cartLight.setVisibility(View.VISIBLE);
            }
        } else {
            binding.cartDark.setVisibility(View.GONE);
            binding.cartLight.setVisibility(View.VISIBLE);
        }


    }

    ///////////////////////////////////////////////////////////////////////////////////
    // load data
    private void Cart_Items() {
        // Refreshes the coupon bar first, then fetches only when online with a non-empty cart ID;
        // a null or empty ID shows the empty view. When offline nothing here changes the views, so
        // they keep whatever check_list set.
        CheckCoupon();

        if (ConnectivityReceiver.isConnected()) {
            if (helper.getCart_ID() != null) {
                if (!helper.getCart_ID().equals("")) {
                    LoadCartOnline(true);
                } else {
                    // hide view
                    binding.noItemsLayout.setVisibility(View.VISIBLE);
                    binding.fragmentMyCartRecycler.setVisibility(View.GONE);
                    binding.fragmentMyAdjustments.setVisibility(View.GONE);
                }
            } else {
                // hide view
                binding.noItemsLayout.setVisibility(View.VISIBLE);
                binding.fragmentMyCartRecycler.setVisibility(View.GONE);
                binding.fragmentMyAdjustments.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Shows the coupon bar only when a non-empty cart ID is stored. A stored coupon other than "0"
     * is parsed as a discount amount and shown with the currency next to a remove label; null or
     * "0" shows the have-coupon prompt. The stored value must parse as a double, or parseDouble
     * throws NumberFormatException.
     */
    private void CheckCoupon() {
        if (helper.getCart_ID() != null) {
            if (!helper.getCart_ID().equals("")) {
                if (helper.getCoupon() != null) {
                    if (!helper.getCoupon().equals("0")) {
                        binding.endtext.setText(getString(R.string.removecoupon));

                        binding.starttext.setText(Utils.PriceFormat(Double.parseDouble(helper.getCoupon())) + " " + helper.getchannelCurrency());
                    } else {
                        binding.starttext.setText(getString(R.string.have_coupon));
                        binding.endtext.setText(getString(R.string.clickhere));

                    }
                } else {
                    binding.starttext.setText(getString(R.string.have_coupon));
                    binding.endtext.setText(getString(R.string.clickhere));
                }
                binding.addCop.setVisibility(View.VISIBLE);
            } else {
                binding.addCop.setVisibility(View.GONE);
            }
        } else {
            binding.addCop.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private static entry point for applying a promo code. It posts the code with the
     * APP_STORE channel code through the static viewModel. On success it stores the returned
     * discount and the code in preferences before passing the result on; on failure the callback
     * gets false and 0 in the error slot.
     */
    static void Send_Coupon(Context context, String promoCode, Fr_EG_GetCallBack delegate) {
        PreferenceHelper helper = new PreferenceHelper(context);
        CouponPost couponPostRequest = new CouponPost();
        couponPostRequest.setChannelCode("APP_STORE");
        couponPostRequest.setPromCode(promoCode);
        viewModel.Get_Coupon(helper.getchannelCurrency(), couponPostRequest, helper.getCart_ID(), (result, error, response) -> {
            if (result) {
                PreferenceHelper helper1 = new PreferenceHelper(context);
                // CheckCoupon later reads the discount stored here to choose between the apply and
                // remove states.
                helper1.setCoupon(String.valueOf(((CouponResponse) response).getDiscount()));
                helper1.setCouponCode(promoCode);
                delegate.getCallBack(true, error, response);
            } else {
                delegate.getCallBack(false, 0, response);
            }
        });
    }

    /**
     * Shows a loading dialog, then calls RemoveCouponVM's static Remove_Coupon for the stored
     * cart. The callback cancels the dialog first whatever the result. On success it stores the
     * response discount, blanks the coupon code and passes true; on failure it passes false and 0.
     * requireNonNull throws if the fragment is no longer attached to an activity.
     */
    private void Remove_Coupon(Context context, String promoCode, Fr_EG_GetCallBack delegate) {
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);
        final PreferenceHelper helper = new PreferenceHelper(context);
        CouponPost couponPostRequest = new CouponPost();
        couponPostRequest.setChannelCode("APP_STORE");
        couponPostRequest.setPromCode(promoCode);
        RemoveCouponVM.Remove_Coupon(helper.getchannelCurrency(), couponPostRequest, helper.getCart_ID(), (result, error, response) -> {
            AlertDialog.Companion.cancelDialog();
            if (result) {
                PreferenceHelper helper1 = new PreferenceHelper(context);
                helper1.setCoupon(String.valueOf(((CouponResponse) response).getDiscount()));
                helper1.setCouponCode("");
                delegate.getCallBack(true, error, response);
            } else {
                delegate.getCallBack(false, 0, response);
            }
        });
    }

    /**
     * Null-safe key test on JSON built from Gson output. Gson leaves out null fields by default,
     * so a null sub-object in the model shows up here as a missing key.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject != null && jsonObject.has(key);
    }

    /**
     * Load Cart Items Online
     */
    private void LoadCartOnline(boolean isloaderVisible) {
        // Before the request, the loader shows and the coupon bar, both lists and the empty view
        // hide. Each callback branch hides the loader again.
        binding.addCop.setVisibility(View.INVISIBLE);
        binding.loader.setVisibility(View.VISIBLE);
        binding.fragmentMyCartRecycler.setVisibility(View.GONE);
        binding.fragmentMyAdjustments.setVisibility(View.GONE);
        binding.noItemsLayout.setVisibility(View.GONE);
        ApiInterface api = DataServiceGenerator.createService(ApiInterface.class);
        // The request carries the channel currency, a Bearer access token and the stored cart ID.
        // enqueue runs it in the background, and on Android Retrofit delivers the callbacks on the
        // main thread.
        Call<Online_MyCart_Model> call = api.get_Cart_item(helper.getchannelCurrency(), "Bearer " + helper.getAccess_token(), helper.getCart_ID());

        call.enqueue(new Callback<Online_MyCart_Model>() {
            @Override
            public void onResponse(Call<Online_MyCart_Model> call, Response<Online_MyCart_Model> response) {
                if (response.isSuccessful()) {
                    // View and database work runs only while the fragment is visible. A successful
                    // response that arrives while it is hidden leaves the views, preferences and
                    // database untouched.
                    if (isVisible()) {
                        binding.loader.setVisibility(View.GONE);
                        binding.fragmentMyCartRecycler.setVisibility(View.GONE);
                        binding.fragmentMyAdjustments.setVisibility(View.GONE);
                        Online_MyCart_Model Cart = response.body();
                        if (response.body() != null)
                            promotionTotal = response.body().getPromotionTotal();
                        // The server's promotion total is written to preferences as the coupon
                        // value before CheckCoupon runs again, so the coupon bar follows the
                        // server rather than the last local apply or remove.
                        helper.setCoupon(String.valueOf(Objects.requireNonNull(response.body()).getPromotionTotal()));
                        // validate coupon view
                        CheckCoupon();

                        // The list is cleared and refilled in place, so the adapters created below
                        // get the new items; an empty item list leaves it empty.
                        online_myCart_models.clear();
                        if (Cart != null && !Cart.getItems().isEmpty()) {
                            online_myCart_models.addAll(Cart.getItems());
                        }

                        //store data  in db
                        DB_Cart_Adapter db_cart_adapter = new DB_Cart_Adapter(getActivity());
                        // The local cart table is wiped before the loop adds the items again, so
                        // rows from earlier loads don't stay next to the ones added below.
                        db_cart_adapter.openDB();
                        db_cart_adapter.clear();
                        db_cart_adapter.close();

                        String optionName, imageUrl;
                        String name = "";
                        int stock = 0;
                        for (int i = 0; i < Objects.requireNonNull(Cart).getItems().size(); i++) {
                            // Untracked variants get a fixed stock of 100. For tracked ones,
                            // channelStocks is serialized back to JSON to test which channels are
                            // present, and APP_STORE is preferred over WEB.
                            if (!Cart.getItems().get(i).getVariant().isTracked()) {
                                stock = 100;
                            } else {
                                String json = new Gson().toJson(Cart.getItems().get(i).getVariant().getChannelStocks());
                                JSONObject jo = null;
                                try {
                                    jo = new JSONObject(json);
                                    if (hasKey(jo, "APP_STORE")) {
                                        stock = Cart.getItems().get(i).getVariant().getChannelStocks().getAPP_STORE().getStock();
                                    } else if (hasKey(jo, "WEB")) {
                                        stock = Cart.getItems().get(i).getVariant().getChannelStocks().getWEB().getStock();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // The display name is the en_US translation when the language is en_US
                            // and that translation exists. Otherwise, including when no language
                            // is stored, it is the variant code. The null check matters because a
                            // switch on a null String throws.
                            String json = new Gson().toJson(Cart.getItems().get(i).getVariant().getTranslations());
                            if (helper.getlanguage() != null) {
                                JSONObject jo;
                                try {
                                    {
                                        jo = new JSONObject(json);
                                        switch (helper.getlanguage()) {
                                            case "en_US":
                                                if (hasKey(jo, "en_US")) {
                                                    name = Cart.getItems().get(i).getVariant().getTranslations().getEn_US().getName();
                                                } else {
                                                    name = Cart.getItems().get(i).getVariant().getCode();
                                                }
                                                break;
                                            default:
                                                name = Cart.getItems().get(i).getVariant().getCode();
                                                break;
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                name = Cart.getItems().get(i).getVariant().getCode();
                            }
                            // Only the first option value's code is kept; variants without options
                            // get the localized no-option label.
                            if (!Cart.getItems().get(i).getVariant().getOptionValues().isEmpty()) {
                                optionName = Cart.getItems().get(i).getVariant().getOptionValues().get(0).getCode();
                            } else {
                                optionName = getString(R.string.no_item_option);
                            }

                            // This local shadows the field total and holds the server's line
                            // total, while unpit_price is unit price times quantity, e.g. unit
                            // 2500 and quantity 3 give 7500.
                            int total = Cart.getItems().get(i).getTotal();

                            int unpit_price = Cart.getItems().get(i).getUnitPrice() * Cart.getItems().get(i).getQuantity();

                            // Image choice: the thumbnail path, else the first image's path, else
                            // an empty string.
                            if (Cart.getItems().get(i).getVariant().getProduct().getThumbnailImage() != null) {
                                imageUrl = Cart.getItems().get(i).getVariant().getProduct().getThumbnailImage().getPath();
                            } else if (!Cart.getItems().get(i).getVariant().getProduct().getImages().isEmpty()) {
                                imageUrl = Cart.getItems().get(i).getVariant().getProduct().getImages().get(0).getPath();
                            } else {
                                imageUrl = "";
                            }

                            // Each item goes through MyCartHelper.Add_Item_DB with the line total
                            // passed twice, the name passed twice, a fixed "ffffff" and the stock
                            // as a string, along with the cart's currency code.
                            MyCartHelper.Add_Item_DB(getActivity(),
                                    "0",
                                    Cart.getItems().get(i).getVariant().getCode(),
                                    name,
                                    total,
                                    unpit_price,
                                    imageUrl,
                                    name,
                                    optionName,
                                    "ffffff",
                                    total, // total price with quantity
                                    Cart.getItems().get(i).getQuantity(),//Quantity
                                    String.valueOf(stock),
                                    Cart.getCurrencyCode());
                        }

                        // Only adjustments whose type equals "shipping" exactly are left out of
                        // the shown list; every other type is kept.
                        adjustmentsBeanXES.clear();
                        if (!Cart.getAdjustments().isEmpty()) {
                            for (int i = 0; i < Cart.getAdjustments().size(); i++) {
                                if (!Cart.getAdjustments().get(i).getType().equals("shipping")) {
                                    adjustmentsBeanXES.add(Cart.getAdjustments().get(i));
                                }

                            }
                        }
                        if (!online_myCart_models.isEmpty()) {
                            binding.noItemsLayout.setVisibility(View.GONE);
                        } else {
                            // hide view
                            binding.noItemsLayout.setVisibility(View.VISIBLE);
                            binding.addCop.setVisibility(View.GONE);
                        }
                        // The adapter constructor that takes addons is used only when the cart has
                        // addons; both constructors get the same item list and a true flag.
                        if (!Cart.getAddons().isEmpty()) {
                            Fr_EG_Fragment_MyCart_Adapter cartAdapterView = new Fr_EG_Fragment_MyCart_Adapter(getActivity(), online_myCart_models, Cart.getAddons(), true);
                            fragment_cart_recycler.setAdapter(cartAdapterView);
                        } else {
                            Fr_EG_Fragment_MyCart_Adapter cartAdapterView = new Fr_EG_Fragment_MyCart_Adapter(getActivity(), online_myCart_models, true);
                            fragment_cart_recycler.setAdapter(cartAdapterView);
                        }

                        // When no adjustments remain, no new adapter is set, so the adjustments
                        // list keeps the adapter it already had.
                        if (!adjustmentsBeanXES.isEmpty()) {
                            Fr_EG_AdjustmentsAdapter adjustmentsAdapter = new Fr_EG_AdjustmentsAdapter(adjustmentsBeanXES, getActivity());
                            fragment_my_adjustments.setAdapter(adjustmentsAdapter);
                        }

                        // check_list sets visibility from the refreshed items and update
                        // recomputes total and the price label, then the cart-changed broadcast
                        // goes out.
                        check_list();
                        update();

                        BroadcastHelper.sendInform(getActivity(), "MenuCartUpdatequick");
                    }
                } else {
                    // On an HTTP error the lists, coupon and database are left as they were. Only
                    // the loader hides, and the views and total are recomputed from the items
                    // already held.
                    binding.loader.setVisibility(View.GONE);
                    check_list();
                    update();
                    BroadcastHelper.sendInform(getActivity(), "MenuCartUpdatequick");
                }

            }

            @Override
            public void onFailure(Call<Online_MyCart_Model> call, Throwable error) {
                // On a network failure the total and the empty view are recomputed from the items
                // held, then both lists are hidden even if items remain.
                check_list();
                update();
                BroadcastHelper.sendInform(getActivity(), "MenuCartUpdatequick");
                binding.fragmentMyCartRecycler.setVisibility(View.GONE);
                binding.loader.setVisibility(View.GONE);
                binding.fragmentMyAdjustments.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Dispatches by view ID, and all branches share the 500 ms debounce through mLastClickTime.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkout:
                // E.g. a second tap 300 ms after an accepted one returns here without updating
                // mLastClickTime, so the window still counts from the first tap.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Only the exact string "False" blocks checkout; null or any other value lets it
                // continue.
                if (helper.getIsActive() != null && helper.getIsActive().equals("False")) {
                    // Display toast message
                    Toast.makeText(getActivity(), getString(R.string.not_active), Toast.LENGTH_LONG).show();
                } else {
                    // An empty or null cart shakes the empty-items view and shows a snackbar
                    // instead of sending anything.
                    if (online_myCart_models == null || online_myCart_models.isEmpty()) {
                        Utils.showShakeError(getActivity(), binding.noItemsLayout);
                        Snackbar.make(view, getString(R.string.add_item_to_cart_first), Snackbar.LENGTH_LONG)
                                .setAction(getString(R.string.close), v -> {
                                })
                                .setActionTextColor(getResources().getColor(android.R.color.white)).show();
                    } else {
                        // Fr_EG_PaymentCheckOut.SendCartItems runs first, and the minimum-order
                        // check and navigation happen only inside its callback when it reports
                        // true.
                        Fr_EG_PaymentCheckOut.SendCartItems(getActivity(), false, message -> {
                            if (message) {
                                // Checkout goes on only through a minimum-order entry whose
                                // currency equals the channel currency. With no entries, or none
                                // matching, the callback does nothing and no screen opens; if
                                // several entries match, each one runs its own check.
                                if (helper.getMinOrderModel().size() > 0) {
                                    for (int i = 0; i < helper.getMinOrderModel().size(); i++) {
                                        if (helper.getMinOrderModel().get(i).getCurrency().equals(helper.getchannelCurrency())) {
                                            // total / 100 is integer division done before the
                                            // Double conversion, e.g. total 12345 becomes 123 and
                                            // is compared with min_order as 123.0.
                                            if (Double.valueOf((total / 100)) < helper.getMinOrderModel().get(i).getMin_order()) {
                                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.minOrder) + " (" + helper.getMinOrderModel().get(i).getMin_order() + ") " + helper.getchannelCurrency(), Toast.LENGTH_LONG).show();
                                            } else {
                                                if (helper.getCart_Status() != null) {
                                                    if (!helper.getCart_Status().equals("")) {
                                                        // The subtotal adds back the absolute promotion
                                                        // total, e.g. total 9000 and promotionTotal -1000
                                                        // give 10000. The signed promotion total is what
                                                        // gets stored as the coupon.
                                                        int subTotal = Math.abs(promotionTotal) + total;
                                                        helper.setSubTotal(String.valueOf(subTotal)); // subtotal
                                                        helper.setCoupon(String.valueOf(promotionTotal)); // total price before coupon

                                                        // Carts in shipping, addressing or payment status
                                                        // open the payment screen with status "addressing".
                                                        // Any other status, like a null or empty one, opens
                                                        // it with no extra.
                                                        switch (helper.getCart_Status()) {
                                                            case "shipping":
                                                            case "addressing":
                                                            case "payment": {
                                                                Intent intent = new Intent(getActivity(), Fr_EG_AcMainPaymentView.class);
                                                                intent.putExtra("status", "addressing");
                                                                startActivity(intent);
                                                                break;
                                                            }
                                                            default:
                                                                startActivity(new Intent(getActivity(), Fr_EG_AcMainPaymentView.class));
                                                                break;
                                                        }
                                                    } else {
                                                        int subTotal = Math.abs(promotionTotal) + total;
                                                        helper.setSubTotal(String.valueOf(subTotal)); // subtotal
                                                        helper.setCoupon(String.valueOf(promotionTotal)); // total price before coupon
                                                        startActivity(new Intent(getActivity(), Fr_EG_AcMainPaymentView.class));
                                                    }
                                                } else {
                                                    int subTotal = Math.abs(promotionTotal) + total;
                                                    helper.setSubTotal(String.valueOf(subTotal)); // subtotal
                                                    helper.setCoupon(String.valueOf(promotionTotal)); // total price before coupon
                                                    startActivity(new Intent(getActivity(), Fr_EG_AcMainPaymentView.class));
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(getActivity(), getString(R.string.failed), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                }
                break;
            case R.id.clearCart:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Only a callback value of 1 from Utility.ClearCart clears anything. Stored order
                // data, the local cart table and the in-memory list are then emptied, the views
                // and total are recomputed and the coupon bar is hidden.
                Utility.ClearCart(getActivity(), R.style.DialogAnimation, aBoolean -> {
                    if (aBoolean == 1) {
                        helper.clearOrder();
                        DB_Cart_Adapter db_cart_adapter = new DB_Cart_Adapter(getActivity());
                        db_cart_adapter.open();
                        db_cart_adapter.clear();
                        db_cart_adapter.close();
                        online_myCart_models.clear();
                        check_list();
                        update();
                        binding.addCop.setVisibility(View.INVISIBLE);
                        // hide the system navigation bar again
                        if (Build.VERSION.SDK_INT >= 21) {
                            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                        }
                    }
                });
                break;

            case R.id.endtext:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // A stored coupon other than "0" counts as applied, so the tap removes it with the
                // stored code and reloads the cart. Null or "0" opens the coupon dialog instead,
                // and a successful apply reloads.
                if (helper.getCoupon() != null) {
                    if (!helper.getCoupon().equals("0")) {
                        Remove_Coupon(getActivity(), helper.getCouponCode(), (result, error, response) -> {
                            if (result) {
                                CheckCoupon();
                                LoadCartOnline(false);
                            } else {
                                // A failed removal leaves the stored coupon as it was and only
                                // shows an error toast.
                                Toast.makeText(getActivity(), getString(R.string.Internal_error), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        Fr_EG_DialogCoupon dialogCoupon = new Fr_EG_DialogCoupon(getActivity());
                        dialogCoupon.Show_coupon_dialog(result -> {
                            if (result) {
                                CheckCoupon();
                                LoadCartOnline(false);
                            }

                        });
                    }
                } else {
                    Fr_EG_DialogCoupon dialogCoupon = new Fr_EG_DialogCoupon(getActivity());
                    dialogCoupon.Show_coupon_dialog(result -> {
                        if (result) {
                            CheckCoupon();
                            LoadCartOnline(false);
                            Cart_Items();
                        }

                    });
                }
                break;
        }
    }

    /**
     * The action bar is shown again when the fragment stops; onResume only makes its background
     * transparent.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

    /**
     * Does the screen's real setup on every resume: window flags, initialize, empty state and
     * totals, cart loading, the back-key handler, the broadcast receiver and emptying the back
     * stack. initialize must run before check_list and update, because they read the lists it
     * creates.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Build.VERSION.SDK_INT >= 21) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        initialize();
        // Without a view, loading and listener setup are skipped, but initialize has already run.
        if (getView() == null) return;
        // check_list and update run on the fresh empty lists first, so the screen shows empty with
        // a price of 0 until the fetch returns.
        check_list();
        Cart_Items();
        update();

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Back is handled on key-up. A first press shows a snackbar and sets the flag for 3000
            // ms; a second press within that window finishes the activity. Returning true consumes
            // the back key, so the fragment manager never pops on it.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (doubleBackToExitPressedOnce) {
                    Objects.requireNonNull(getActivity()).finish();
                } else {
                    if (getActivity() != null) {
                        Snackbar.make(binding.getRoot(), getString(R.string.press_back), Snackbar.LENGTH_SHORT)
                                .setAction(getString(R.string.close), view -> {
                                })
                                .setActionTextColor(getResources().getColor(android.R.color.white)).show();
                        doubleBackToExitPressedOnce = true;
                        // new Handler() binds to the current thread's looper, here the main
                        // thread, so the flag reset runs there.
                        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 3000);
                    }
                }
                return true;
            }
            return false;
        });

        // Register for the particular broadcast based on ACTION string
        if (receiver == null) {
            // The null check makes registration happen once per fragment instance, however many
            // times it resumes.
            receiver = new Receiver();
            IntentFilter filter = new IntentFilter("@string/bc");
            // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from reaching this receiver; it
            // matches only the literal action string given to the filter.
            Objects.requireNonNull(getActivity()).registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }

        // clear cart fragment stack
        FragmentManager manager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        // popBackStack only queues a pop, so the loop queues one pop per entry counted now. The
        // inclusive pop with a null name then queues removal of the whole stack.
        for (int i = 0; i < manager.getBackStackEntryCount(); ++i) {
            manager.popBackStack();
        }
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onDestroy() {
        // Unregistering goes through getActivity(), and requireNonNull throws if the fragment has
        // no activity by then.
        if (isReciverRegistered) {
            if (receiver != null)
                Objects.requireNonNull(getActivity()).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * Recomputes the field total as the sum of the items' getTotal values, e.g. lines of 7500 and
     * 2500 give 10000, and shows it through Utils.PriceFormat. An empty list shows a literal "0"
     * and leaves total at 0.
     */
    private void update() {
        // notify listeners that the cart changed
        BroadcastHelper.sendInform(getActivity(), "MenuCartUpdatequick");

        total = 0;
        if (online_myCart_models.size() != 0) {
            for (int i = 0; i < online_myCart_models.size(); i++) {
                total += online_myCart_models.get(i).getTotal();
            }
            binding.checkoutPrice.setText(Utils.PriceFormat(total));

        } else {
            binding.checkoutPrice.setText("0");
        }

    }

    /**
     * Switches between the empty view and the two lists plus the clear-cart button; a null list
     * counts as empty. It changes only visibility, never data.
     */
    private void check_list() {
        if (online_myCart_models != null && !online_myCart_models.isEmpty()) {
            // show view
            binding.noItemsLayout.setVisibility(View.GONE);
            binding.fragmentMyCartRecycler.setVisibility(View.VISIBLE);
            binding.fragmentMyAdjustments.setVisibility(View.VISIBLE);
            binding.clearCart.setVisibility(View.VISIBLE);
        } else {
            // hide view
            binding.noItemsLayout.setVisibility(View.VISIBLE);
            binding.fragmentMyCartRecycler.setVisibility(View.GONE);
            binding.fragmentMyAdjustments.setVisibility(View.GONE);
            binding.clearCart.setVisibility(View.GONE);
        }

    }

    // Reloads the cart when a "check_list_cartquick" broadcast arrives
    private class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action type comes from an extra, not from the intent action. Null, empty or any
            // other value is ignored.
            String actionType = intent.getStringExtra("@string/mn");
            if (actionType != null && actionType.length() > 0) {
                switch (actionType) {
                    case "check_list_cartquick":
                        LoadCartOnline(false);
                        break;
                }
            }
        }
    }

}
