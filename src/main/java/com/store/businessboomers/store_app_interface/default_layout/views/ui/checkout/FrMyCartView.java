/*
 * Shows the shopping cart in a fragment, loading it from a web API and letting the user apply or
 * remove a coupon, clear the cart, or go to checkout. onCreateView inflates and styles the layout
 * and creates the view models. onResume then calls initialize, check_list, Cart_Items and update,
 * and registers a broadcast receiver. Cart_Items refreshes the coupon row and calls
 * LoadCartOnline, which rebuilds the item and adjustment lists and the local cart database from
 * the response, sets the adapters, then calls check_list and update. The fields total,
 * promotionTotal and IsDisablePurchase carry the last load's figures into the checkout click
 * handler.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.MyCartHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utility;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.CouponPost;
import com.store.businessboomers.store_app_interface.comman.services.models.CouponResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.Online_MyCart_Model;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.FragmentMyCartViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.Coupon;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.RemoveCouponVM;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.AdjustmentsAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.Fragment_MyCart_Adapter;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.GetCallBack;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import store_app_interface.Constant;

/**
 * Implements View.OnClickListener so the checkout button, the clear-cart button and the coupon
 * text all share one onClick, which picks its branch by view id.
 */
public class FrMyCartView extends Fragment implements View.OnClickListener {

    /**
     * Static so the static Send_Coupon can reach it. It is assigned only in onCreateView, so
     * Send_Coupon needs an instance to have created its view first; each new view replaces the
     * shared instance.
     */
    public static Coupon viewModel;
    /**
     * Static like viewModel and also assigned in onCreateView; Remove_Coupon reads it.
     */
    private static RemoveCouponVM removeCouponVM;
    /**
     * Non-shipping adjustments from the last successful load, shown by AdjustmentsAdapter;
     * replaced with a new empty list on every initialize.
     */
    private ArrayList<Online_MyCart_Model.AdjustmentsBeanX> adjustmentsBeanXES;
    /**
     * Cart items from the last successful load. It is null until initialize runs, which is why
     * check_list and onClick test for null. update sums it and check_list decides the empty state
     * from it.
     */
    private ArrayList<Online_MyCart_Model.ItemsBean> online_myCart_models;
    private boolean doubleBackToExitPressedOnce = false;

    private FragmentMyCartViewBinding binding;
    private RecyclerView fragment_cart_recycler, fragment_my_adjustments;
    /**
     * Created and registered at most once per fragment instance in onResume; isReciverRegistered
     * lets onDestroy unregister it only if that happened.
     */
    private Receiver receiver;
    private boolean isReciverRegistered = false;
    /**
     * Promotion total from the last successful load. Checkout adds its absolute value back to
     * total to get the subtotal.
     */
    private int promotionTotal = 0;
    private PreferenceHelper helper;

    /**
     * One timestamp shared by all three click branches, so a click on any of them blocks every
     * branch for 500 ms.
     */
    private long mLastClickTime = 0;
    /**
     * Sum of item totals, recomputed by update. Checkout divides it by 100 before comparing it
     * with the minimum order.
     */
    private int total = 0;
    /**
     * Set from the last successful response; it stays false until a load succeeds, so checkout is
     * allowed before then.
     */
    boolean IsDisablePurchase;

    /**
     * Posts the coupon code with channel "APP_STORE" for the stored cart id and currency. On
     * success it saves the returned discount as a string and saves the code, then passes true, the
     * code and the response on. On failure it passes false and 0 with whatever t holds. A success
     * result must be a CouponResponse, because the cast runs before the callback.
     */
    static void Send_Coupon(final Context context, String CouponCode, GetCallBack getCallBack) {
        PreferenceHelper helper = new PreferenceHelper(context);
        CouponPost postPra = new CouponPost();
        postPra.setChannelCode("APP_STORE");
        postPra.setPromCode(CouponCode);
        viewModel.Get_Coupon(helper.getchannelCurrency(), postPra, helper.getCart_ID(), (status, code, t) -> {
            if (status) {
                PreferenceHelper helper1 = new PreferenceHelper(context);
                // The stored discount is only provisional, because the next LoadCartOnline
                // overwrites the coupon with the cart's promotion total.
                helper1.setCoupon(String.valueOf(((CouponResponse) t).getDiscount()));
                helper1.setCouponCode(CouponCode);
                getCallBack.getCallBack(true, code, t);

            } else {
                getCallBack.getCallBack(false, 0, t);
            }
        });

    }

    /**
     * Same request shape as Send_Coupon, but sent through removeCouponVM. It shows a
     * non-cancelable loading dialog first and needs an attached activity, or requireNonNull
     * throws. On success it stores the returned discount and empties the saved coupon code.
     */
    private void Remove_Coupon(final Context context, String CouponCode, GetCallBack getCallBack) {
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);
        PreferenceHelper helper = new PreferenceHelper(context);
        CouponPost postPra = new CouponPost();
        postPra.setChannelCode("APP_STORE");
        postPra.setPromCode(CouponCode);
        removeCouponVM.Remove_Coupon(helper.getchannelCurrency(), postPra, helper.getCart_ID(), (status, code, t) -> {
            // The dialog is dismissed before the status is checked, so both success and failure
            // close it.
            AlertDialog.Companion.cancelDialog();

            if (status) {
                PreferenceHelper helper1 = new PreferenceHelper(context);
                helper1.setCoupon(String.valueOf(((CouponResponse) t).getDiscount()));
                helper1.setCouponCode("");
                getCallBack.getCallBack(true, code, t);
            } else {
                getCallBack.getCallBack(false, 0, t);
            }
        });

    }

    /**
     * Inflates through data binding. Only when Constant.type is b84 does it restyle the page: a
     * background drawable, white boxes with 30 px margins, black buttons with 70 px side padding,
     * and b84 cart icons. It then gets both view models scoped to this fragment and creates
     * helper. initialize and the other methods read helper, so they rely on this method having
     * run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment__my_cart__view, container, false);
        if (Constant.type == ConstantEnum.Type.b84){binding.main.setBackground(getResources().getDrawable(R.drawable.body_background));
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.setMargins(30, 0, 30, 30);
        binding.belowBoxJava.setLayoutParams(lp2);
        binding.belowBoxJava.setBackgroundColor(getResources().getColor(R.color.white));

        // Reuses addCop's existing parameters, so the cast needs addCop's parent in the layout to
        // be a RelativeLayout, or it throws ClassCastException.
        RelativeLayout.LayoutParams lp222 = (RelativeLayout.LayoutParams) binding.addCop.getLayoutParams();
        lp222.setMargins(30, 30, 30, 0);
        binding.addCop.setVisibility(View.VISIBLE);
        binding.addCop.setBackgroundColor(getResources().getColor(R.color.white));
        binding.addCop.setLayoutParams(lp222);

        binding.checkoutLayout.setBackgroundColor(getResources().getColor(R.color.white));

        // One LayoutParams instance is shared by checkout and clearCart, so both buttons get the
        // same 30 px margins.
        LinearLayout.LayoutParams lp22 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp22.setMargins(30, 30, 30, 30);
        binding.checkout.setLayoutParams(lp22);
        binding.checkout.setPadding(70,0,70,0);
        binding.checkout.setBackgroundColor(getResources().getColor(R.color.black));
        binding.checkout.setTextColor(getResources().getColor(R.color.white));
        binding.clearCart.setLayoutParams(lp22);
        binding.clearCart.setPadding(70,0,70,0);
        binding.clearCart.setBackgroundColor(getResources().getColor(R.color.black));
        binding.clearCart.setTextColor(getResources().getColor(R.color.white));
        binding.noitemsincart.setTextColor(getResources().getColor(R.color.white));
        binding.cartLight.setBackground(getResources().getDrawable(R.drawable.dynamic_cart_b84));
        binding.cartDark.setBackground(getResources().getDrawable(R.drawable.dynamic_cart_b84));
}

        // ViewModelProviders.of(this) ties both view models to this fragment's lifecycle, not the
        // activity's.
        viewModel = ViewModelProviders.of(this).get(Coupon.class);
        removeCouponVM = ViewModelProviders.of(this).get(RemoveCouponVM.class);
        helper = new PreferenceHelper(getActivity());

        // Runs for every type, unlike the b84 styling above.
        binding.checkoutPrice.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        return binding.getRoot();
    }

    /**
     * Runs on every onResume. It swaps in new empty lists, reattaches the click listeners and
     * layout managers, and blanks the price, so nothing from the previous list survives a resume
     * until the next load.
     */
    private void initialize() {
        binding.checkoutPrice.setText("");
        online_myCart_models = new ArrayList<>();
        adjustmentsBeanXES = new ArrayList<>();

        binding.checkout.setOnClickListener(this);
        binding.clearCart.setOnClickListener(this);
        binding.endtext.setOnClickListener(this);

        fragment_cart_recycler = binding.fragmentMyCartRecycler;
        fragment_cart_recycler.setHasFixedSize(true);
        fragment_cart_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        fragment_my_adjustments = binding.fragmentMyAdjustments;
        fragment_my_adjustments.setHasFixedSize(true);
        fragment_my_adjustments.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.checkoutEgp.setText(helper.getchannelCurrency());


        // Theme "1" shows the dark cart image, and "0", null or empty shows the light one. Any
        // other value leaves both images as the layout set them.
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

    /**
     * Always refreshes the coupon row. Only when the device is connected does it fetch the cart,
     * and only if the stored cart id is non-empty; a null or empty id shows the empty state. When
     * offline, the screen keeps whatever check_list already set.
     */
    private void Cart_Items() {


        CheckCoupon();

        if (ConnectivityReceiver.isConnected()) {
            if (helper.getCart_ID() != null) {
                if (!helper.getCart_ID().equals("")) {
                    LoadCartOnline(true);
                } else {

                    binding.noItemsLayout.setVisibility(View.VISIBLE);
                    binding.fragmentMyCartRecycler.setVisibility(View.GONE);
                    binding.fragmentMyAdjustments.setVisibility(View.GONE);
                }
            } else {

                binding.noItemsLayout.setVisibility(View.VISIBLE);
                binding.fragmentMyCartRecycler.setVisibility(View.GONE);
                binding.fragmentMyAdjustments.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The coupon row shows only when a non-empty cart id is stored. A coupon of null or "0" shows
     * the have-coupon prompt with a click-here link. Any other value shows the remove label and
     * the amount, so a coupon of "-500" is parsed to -500.0, formatted with Utils.PriceFormat and
     * followed by the currency. A non-numeric coupon string would make parseDouble throw
     * NumberFormatException.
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
     * Null-safe key test, so the lookups below skip a missing or null JSON object without
     * throwing.
     */
    private boolean hasKey(JSONObject o, String key) {
        return o != null && o.has(key);
    }

    /**
     * Hides the coupon row and both lists, shows the loader, then sends an asynchronous GET with
     * the currency, a bearer token and the cart id. Retrofit delivers the callbacks on the Android
     * main thread, which lets them touch the views directly.
     */
    private void LoadCartOnline(boolean show) {
        binding.addCop.setVisibility(View.INVISIBLE);
        binding.loader.setVisibility(View.VISIBLE);
        binding.fragmentMyCartRecycler.setVisibility(View.GONE);
        binding.fragmentMyAdjustments.setVisibility(View.GONE);
        binding.noItemsLayout.setVisibility(View.GONE);

        Call<Online_MyCart_Model> tokenCall = DataServiceGenerator.createService(ApiInterface.class)
                .get_Cart_item(helper.getchannelCurrency(), "Bearer " + helper.getAccess_token(), helper.getCart_ID());
        tokenCall.enqueue(new Callback<Online_MyCart_Model>() {
            @Override
            public void onResponse(Call<Online_MyCart_Model> call, Response<Online_MyCart_Model> response) {

                if (response.isSuccessful()) {
                    // A successful response is dropped entirely while the fragment is not visible,
                    // including the loader reset, and the lists keep their earlier contents.
                    if (isVisible()) {
                        binding.loader.setVisibility(View.GONE);
                        binding.fragmentMyCartRecycler.setVisibility(View.GONE);
                        binding.fragmentMyAdjustments.setVisibility(View.GONE);
                        Online_MyCart_Model model = response.body();
                        if (response.body() != null) {
                            promotionTotal = response.body().getPromotionTotal();
                        }
                        IsDisablePurchase = response.body().isDisablePurchase();
                        // The coupon is stored as the promotion total, so CheckCoupon shows the
                        // remove option whenever this is non-zero. For example, -500 is stored as
                        // "-500".
                        helper.setCoupon(String.valueOf(Objects.requireNonNull(response.body()).getPromotionTotal()));
                        CheckCoupon();
                        // Both lists are cleared before refilling, so a repeated load never
                        // duplicates rows.
                        online_myCart_models.clear();
                        adjustmentsBeanXES.clear();
                        if (model != null && !model.getItems().isEmpty()) {
                            online_myCart_models.addAll(model.getItems());
                        }
                        // Wipes the local cart table, and the loop below re-adds one row per item,
                        // so the table mirrors this response.
                        DB_Cart_Adapter adapter = new DB_Cart_Adapter(getActivity());
                        adapter.openDB();
                        adapter.clear();
                        adapter.close();

                        // name and qty2 are declared outside the loop. When a tracked item has
                        // neither channel key, or its JSON fails to parse, qty2 keeps the previous
                        // item's value. The same goes for name when the translation JSON fails.
                        String name = "";
                        int qty2 = 0;
                        for (int x = 0; x < Objects.requireNonNull(model).getItems().size(); x++) {

                            // Untracked variants get a fixed stock value of 100.
                            if (!model.getItems().get(x).getVariant().isTracked()) {
                                qty2 = 100;
                            } else {
                                // The channel stocks are turned into JSON only to test which keys
                                // are present. APP_STORE stock wins over WEB stock.
                                String json = new Gson().toJson(model.getItems().get(x).getVariant().getChannelStocks());
                                try {
                                    JSONObject o = new JSONObject(json);
                                    if (hasKey(o, "APP_STORE")) {
                                        qty2 = model.getItems().get(x).getVariant().getChannelStocks().getAPP_STORE().getStock();
                                    } else if (hasKey(o, "WEB")) {
                                        qty2 = model.getItems().get(x).getVariant().getChannelStocks().getWEB().getStock();
                                    }
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                            }


                            // The translated name is used only when the language is "en_US" and an
                            // en_US translation exists. Any other language, a missing translation
                            // or a null language falls back to the variant code.
                            String json = new Gson().toJson(model.getItems().get(x).getVariant().getTranslations());
                            if (helper.getlanguage() != null) {
                                try {
                                    JSONObject o = new JSONObject(json);
                                    switch (helper.getlanguage()) {
                                        case "en_US":
                                            if (hasKey(o, "en_US")) {
                                                name = model.getItems().get(x).getVariant().getTranslations().getEn_US().getName();
                                            } else {
                                                name = model.getItems().get(x).getVariant().getCode();
                                            }
                                            break;
                                        default:
                                            name = model.getItems().get(x).getVariant().getCode();
                                            break;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {

                                name = model.getItems().get(x).getVariant().getCode();

                            }

                            // Uses the first option value's code, or the no-option string when the
                            // variant has none.
                            String option = "";
                            if (!model.getItems().get(x).getVariant().getOptionValues().isEmpty()) {
                                option = model.getItems().get(x).getVariant().getOptionValues().get(0).getCode();

                            } else {
                                option = getString(R.string.no_item_option);
                            }
                            // price takes the line total, while qty takes unit price times
                            // quantity. For example, a unit price of 2500 and a quantity of 3 give
                            // 7500, which is passed as the sixth argument to Add_Item_DB.
                            int price = model.getItems().get(x).getTotal();
                            int qty = model.getItems().get(x).getUnitPrice() * model.getItems().get(x).getQuantity();
                            String thumbnail = "";
                            // Uses the thumbnail image path, else the first product image path,
                            // else the empty string.
                            if (model.getItems().get(x).getVariant().getProduct().getThumbnailImage() != null) {
                                thumbnail = model.getItems().get(x).getVariant().getProduct().getThumbnailImage().getPath();
                            } else {
                                if (!model.getItems().get(x).getVariant().getProduct().getImages().isEmpty()) {
                                    thumbnail = model.getItems().get(x).getVariant().getProduct().getImages().get(0).getPath();
                                }
                            }
                            if (model.getAddons().isEmpty()) {
                                MyCartHelper.Add_Item_DB(getActivity(), "0", model.getItems().get(x).getVariant().getCode(), name, price, qty, thumbnail, name, option, "ffffff", price, model.getItems().get(x).getQuantity(), String.valueOf(qty2), model.getCurrencyCode());
                            } else {
                                // Addons match items by position: only the addon at index x is
                                // used. Its variant names are joined as "- name" lines, so
                                // "Cheese" and "Sauce" become "- Cheese\n- Sauce". If that addon
                                // has no variants, the option code is used instead. If there are
                                // fewer addons than items, later items get "".
                                String all_option = "";
                                for (int y = 0; y < model.getAddons().size(); y++) {
                                    if (x == y) {
                                        if (!model.getAddons().get(y).getVariant().isEmpty()) {
                                            for (int z = 0; z < model.getAddons().get(y).getVariant().size(); z++) {
                                                if (z == model.getAddons().get(y).getVariant().size() - 1) {
                                                    all_option += "- " + model.getAddons().get(y).getVariant().get(z).getName();
                                                } else {
                                                    all_option += "- " + model.getAddons().get(y).getVariant().get(z).getName() + "\n";
                                                }
                                            }
                                        } else {
                                            all_option = option;
                                        }

                                    }

                                }
                                MyCartHelper.Add_Item_DB(getActivity(), "0", model.getItems().get(x).getVariant().getCode(), name, price, qty, thumbnail, name, all_option, "ffffff", price, model.getItems().get(x).getQuantity(), String.valueOf(qty2), model.getCurrencyCode());

                            }
                        }
                        // Shipping adjustments are left out of the adjustments list, and every
                        // other type is kept.
                        if (!model.getAdjustments().isEmpty()) {
                            for (int u = 0; u < model.getAdjustments().size(); u++) {
                                if (!model.getAdjustments().get(u).getType().equals("shipping")) {
                                    adjustmentsBeanXES.add(model.getAdjustments().get(u));
                                }
                            }
                        }

                        if (!online_myCart_models.isEmpty()) {
                            binding.noItemsLayout.setVisibility(View.GONE);
                        } else {
                            binding.noItemsLayout.setVisibility(View.VISIBLE);
                            binding.addCop.setVisibility(View.GONE);
                        }
                        // The four-argument adapter is used only when the cart has addons, so the
                        // adapter can pair items with addons.
                        if (!model.getAddons().isEmpty()) {
                            Fragment_MyCart_Adapter adapter2 = new Fragment_MyCart_Adapter(getActivity(), online_myCart_models, model.getAddons(), true);
                            fragment_cart_recycler.setAdapter(adapter2);
                        } else {
                            Fragment_MyCart_Adapter adapter2 = new Fragment_MyCart_Adapter(getActivity(), online_myCart_models, true);
                            fragment_cart_recycler.setAdapter(adapter2);
                        }

                        // An adapter is set only when there are adjustments. Otherwise the
                        // recycler keeps any adapter it already had.
                        if (!adjustmentsBeanXES.isEmpty()) {
                            AdjustmentsAdapter adapter2 = new AdjustmentsAdapter(adjustmentsBeanXES, getActivity());
                            fragment_my_adjustments.setAdapter(adapter2);
                        }
                        // Applies the empty or non-empty visibility and recomputes total from the
                        // new list. update broadcasts the menu update too, so this path sends it
                        // twice.
                        check_list();

                        update();
                        BroadcastHelper.sendInform(getActivity(), "MenuCartUpdatequick");
                    }

                } else {
                    // On an HTTP error the lists keep their earlier contents, and only the loader,
                    // the visibility and the total are refreshed.
                    binding.loader.setVisibility(View.GONE);
                    check_list();
                    update();
                    BroadcastHelper.sendInform(getActivity(), "MenuCartUpdatequick");
                }
            }

            @Override
            public void onFailure(Call<Online_MyCart_Model> call, Throwable t) {
                check_list();
                update();
                BroadcastHelper.sendInform(getActivity(), "MenuCartUpdatequick");
                binding.fragmentMyCartRecycler.setVisibility(View.GONE);
                binding.loader.setVisibility(View.GONE);
                binding.fragmentMyAdjustments.setVisibility(View.GONE);

            }
        });


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.checkout:
                // Ignores a click within 500 ms of the last accepted click on any of the three
                // buttons.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // An IsActive value of exactly "False" blocks checkout. A null value or any other
                // value lets it go on.
                if (helper.getIsActive() != null) {
                    if (helper.getIsActive().equals("False")) {
                        Toast.makeText(getActivity(), getString(R.string.not_active), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                if (IsDisablePurchase){
                    Utils.ErrorMsgDialog(getActivity(), getActivity().getString(R.string.storeclosed), R.style.DialogAnimation, isComplete -> {
                    });
                    return;
                }

                if (online_myCart_models == null ||
                        online_myCart_models.isEmpty()) {
                    Utils.showShakeError(getActivity(), binding.noItemsLayout);
                    Snackbar.make(view, getString(R.string.add_item_to_cart_first), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), view1 -> {
                    }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                } else {

                    // Sends the cart items first and checks the minimum order only after that
                    // succeeds. Navigation happens only inside the loop, for a stored
                    // minimum-order entry whose currency equals the channel currency. With no
                    // entries, or no matching one, nothing happens.
                    PaymentCheckOut.SendCartItems(getActivity(), false, (boolean result) -> {

                        if (result) {
                            if (helper.getMinOrderModel().size() > 0) {
                                for (int index = 0; index < helper.getMinOrderModel().size(); index++) {
                                    if (helper.getMinOrderModel().get(index).getCurrency().equals(helper.getchannelCurrency())) {
                                        // Integer division drops the remainder. For example, a
                                        // total of 12550 gives 125, which is below a minimum of
                                        // 150 and shows the minimum-order toast.
                                        if ((total / 100) < helper.getMinOrderModel().get(index).getMin_order()) {
                                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.minOrder) + " (" + helper.getMinOrderModel().get(index).getMin_order() + ") " + helper.getchannelCurrency(), Toast.LENGTH_LONG).show();
                                        } else {
                                            if (helper.getCart_Status() != null) {
                                                if (!helper.getCart_Status().equals("")) {
                                                    // Restores the amount before the promotion. For
                                                    // example, a total of 9500 with a promotionTotal of
                                                    // -500 gives a subtotal of 10000, and the coupon is
                                                    // stored as "-500".
                                                    int sub = total + Math.abs(promotionTotal);
                                                    helper.setSubTotal(String.valueOf(sub));
                                                    helper.setCoupon(String.valueOf(promotionTotal));
                                                    // Carts in addressing, shipping or payment status
                                                    // open the payment screen with the status extra
                                                    // "addressing". Any other non-empty status opens it
                                                    // with no extra.
                                                    switch (helper.getCart_Status()) {
                                                        case "addressing":
                                                        case "shipping":
                                                        case "payment":
                                                            Intent intent2 = new Intent(getActivity(), AcMainPaymentView.class);
                                                            intent2.putExtra("status", "addressing");
                                                            startActivity(intent2);
                                                            break;
                                                        default:
                                                            startActivity(new Intent(getActivity(), AcMainPaymentView.class));

                                                            break;
                                                    }

                                                } else {
                                                    int sub = total + Math.abs(promotionTotal);
                                                    helper.setSubTotal(String.valueOf(sub));
                                                    helper.setCoupon(String.valueOf(promotionTotal));
                                                    startActivity(new Intent(getActivity(), AcMainPaymentView.class));
                                                }
                                            } else {
                                                int sub = total + Math.abs(promotionTotal);
                                                helper.setSubTotal(String.valueOf(sub));
                                                helper.setCoupon(String.valueOf(promotionTotal));
                                                startActivity(new Intent(getActivity(), AcMainPaymentView.class));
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

                break;
            // A stored non-zero coupon is removed and the cart reloaded. Otherwise the coupon
            // dialog opens and the cart reloads on success. In the null-coupon branch the success
            // path also calls Cart_Items, which runs CheckCoupon and, when connected, a second
            // load.
            case R.id.endtext:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (helper.getCoupon() != null) {
                    if (!helper.getCoupon().equals("0")) {
                        Remove_Coupon(getActivity(), helper.getCouponCode(), (((status, code, t) -> {
                            if (status) {
                                CheckCoupon();
                                LoadCartOnline(false);
                            } else {
                                Toast.makeText(getActivity(), getString(R.string.Internal_error), Toast.LENGTH_SHORT).show();
                            }
                        })));
                    } else {
                        DialogCoupon dialogCoupon = new DialogCoupon(getActivity());
                        dialogCoupon.Show_coupon_dialog(status -> {
                            if (status) {
                                CheckCoupon();
                                LoadCartOnline(false);
                            }
                        });
                    }
                } else {
                    DialogCoupon dialogCoupon = new DialogCoupon(getActivity());
                    dialogCoupon.Show_coupon_dialog(status -> {
                        if (status) {
                            CheckCoupon();
                            LoadCartOnline(false);
                            Cart_Items();
                        }
                    });
                }
                break;
            // The clearing only goes ahead when the confirmation callback returns 1. It then
            // clears the saved order, the local cart table and the item list. After that,
            // check_list shows the empty state and update shows "0".
            case R.id.clearCart:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Utility.ClearCart(getActivity(), R.style.DialogAnimation, data -> {
                    if (data == 1) {

                        helper.clearOrder();

                        DB_Cart_Adapter adapter = new DB_Cart_Adapter(getActivity());
                        adapter.open();
                        adapter.clear();
                        adapter.close();

                        online_myCart_models.clear();
                        check_list();

                        update();
                        binding.addCop.setVisibility(View.INVISIBLE);
                    }
                });


        }

    }

    /**
     * initialize runs before the null-view check. check_list and update then show the empty state
     * and "0" from the fresh lists until the load started by Cart_Items returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        initialize();

        if (getView() == null) {
            return;
        }

        check_list();
        Cart_Items();
        update();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // The key listener consumes only the Back key's ACTION_UP and sends the cart back-press
        // broadcast instead of going back. Every other key event returns false and passes on.
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                BroadcastHelper.sendInform(getActivity(), "cartPressedBackquick");
                return true;
            }

            return false;
        });

        // RECEIVER_NOT_EXPORTED keeps the receiver from receiving broadcasts sent by other apps.
        // The null check stops it from being registered again on each resume.
        if (receiver == null) {
            receiver = new Receiver();
            IntentFilter intentFilter = new IntentFilter("@string/bc");
            Objects.requireNonNull(getActivity()).registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }

        // Asks for every back-stack entry to be popped, then does an inclusive pop to the bottom.
        // These pops are asynchronous, so they run after onResume returns.
        FragmentManager fm = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Unregisters only when onResume registered the receiver, and needs the activity to still be
     * attached, or requireNonNull throws.
     */
    @Override
    public void onDestroy() {
        if (isReciverRegistered && receiver != null) {
            Objects.requireNonNull(getActivity()).unregisterReceiver(receiver);
        }

        super.onDestroy();

    }

    /**
     * Broadcasts the menu cart update, then sums each item's total. For example, items with totals
     * 2500 and 7000 give 9500, shown through Utils.PriceFormat. An empty list shows "0" and leaves
     * total at 0.
     */
    private void update() {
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
     * A null or empty item list shows the no-items layout and hides both lists and the clear
     * button. Otherwise it does the reverse.
     */
    private void check_list() {
        if (online_myCart_models == null ||
                online_myCart_models.isEmpty()) {
            binding.noItemsLayout.setVisibility(View.VISIBLE);
            binding.fragmentMyCartRecycler.setVisibility(View.GONE);
            binding.fragmentMyAdjustments.setVisibility(View.GONE);
            binding.clearCart.setVisibility(View.GONE);

        } else {
            binding.noItemsLayout.setVisibility(View.GONE);
            binding.fragmentMyCartRecycler.setVisibility(View.VISIBLE);
            binding.fragmentMyAdjustments.setVisibility(View.VISIBLE);
            binding.clearCart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reacts only to an extra value of "check_list_cartquick", which reloads the cart. A null or
     * empty extra is ignored, as is any other value.
     */
    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String key = intent.getStringExtra("@string/mn");
            if (key == null || key.length() <= 0) {
                return;
            }
            switch (key) {
                case "check_list_cartquick":
                    LoadCartOnline(false);
                    break;
            }

        }

    }

}
