/*
 * Shows the shopping cart fetched from the server, mirrors its items into the local cart database
 * and starts checkout. Each onResume rebuilds the view state and requests the cart when a cart ID
 * is stored. The response fills the item and adjustment lists, sets promotionTotal and
 * IsDisablePurchase, and rewrites the local database. It then sends broadcasts, and the Receiver
 * answers one of them by calling check_list and update, which set the visible lists and the
 * displayed subtotal. The checkout click reads that displayed subtotal, so it depends on update
 * having run after the items were loaded.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.checkout;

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
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.ConnectivityReceiver;
import com.store.businessboomers.store_app_interface.comman.helpers.MyCartHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utility;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.MinOrderModel;
import com.store.businessboomers.store_app_interface.comman.services.models.Online_MyCart_Model;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentMyCartViewBinding;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_AdjustmentsAdapter;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_Fragment_MyCart_Adapter;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its single click listener serves both the clear-cart and checkout views, which initialize
 * registers on each resume.
 */
public class One_FrMyCartView extends Fragment implements View.OnClickListener {
    /**
     * Cart items from the last server response. The adapter, the subtotal in update and the
     * empty-cart checks all read this list. initialize replaces it on each resume, so items do not
     * carry over between resumes.
     */
    private ArrayList<Online_MyCart_Model.ItemsBean> online_myCart_models;
    /**
     * Non-shipping adjustments from the last response, shown in the second list.
     */
    private ArrayList<Online_MyCart_Model.AdjustmentsBeanX> adjustmentsBeanXES;
    private RecyclerView fragment_cart_recycler, fragment_my_adjustments;
    private PreferenceHelper helper;
    private Receiver receiver;
    private boolean doubleBackToExitPressedOnce = false;
    private boolean isReciverRegistered = false;
    /**
     * Time of the last accepted tap on either button, in SystemClock.elapsedRealtime milliseconds.
     * Both buttons share it, so a tap on either within 500 ms of the last accepted tap is ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Promotion total from the server in minor units, divided by 100 at checkout. It stays 0 until
     * a response arrives.
     */
    private int promotionTotal = 0;
    private OneFragmentMyCartViewBinding binding;
    /**
     * Purchase-disabled flag from the last cart response. It is false until a response sets it,
     * and checkout reads it to show the store-closed dialog.
     */
    boolean IsDisablePurchase;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is kept in a field because initialize, the network callbacks and the
        // Receiver all reach views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.one_fragment__my_cart__view, container, false);

        helper = new PreferenceHelper(getActivity());

        return binding.getRoot();


    }


    /**
     * Runs on every resume rather than once, so listeners, layout managers and currency text are
     * set again and the two lists start empty each time.
     */
    private void initialize() {


        // Cleared first; update later writes the subtotal that checkout parses as a number.
        binding.checkoutPrice.setText("");

        online_myCart_models = new ArrayList<>();
        adjustmentsBeanXES = new ArrayList<>();

        binding.checkoutLayout.setOnClickListener(this);
        binding.clearCart.setOnClickListener(this);

        fragment_cart_recycler = binding.fragmentMyCartRecycler;
        fragment_cart_recycler.setHasFixedSize(true);
        fragment_cart_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        fragment_my_adjustments = binding.fragmentMyAdjustments;
        fragment_my_adjustments.setHasFixedSize(true);
        fragment_my_adjustments.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.checkoutEgp.setText(helper.getchannelCurrency());

        // Theme "1" shows the dark cart view and "0" shows the light one. A null or empty theme
        // also shows light, and any other value leaves both views as they were.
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
     * Does nothing while offline, so the view keeps the empty state set earlier in onResume. A
     * null or empty cart ID shows the empty layout without any request.
     */
    public void Cart_Items() {

        if (ConnectivityReceiver.isConnected()) {

            if (helper.getCart_ID() != null) {

                if (!helper.getCart_ID().equals("")) {
                    LoadCartOnline();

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
     * Checks a key in JSON built by Gson. Gson leaves out null fields by default, so a true result
     * means the field was present and non-null in the model.
     */
    private boolean hasKey(JSONObject obj, String key) {
        return obj != null && obj.has(key);

    }

    /**
     * Shows only the loader while the request runs. The item and adjustment lists stay hidden even
     * after success, until check_list runs on the broadcast sent at the end.
     */
    private void LoadCartOnline() {


        binding.loader.setVisibility(View.VISIBLE);
        binding.fragmentMyCartRecycler.setVisibility(View.GONE);
        binding.fragmentMyAdjustments.setVisibility(View.GONE);
        binding.noItemsLayout.setVisibility(View.GONE);

        ApiInterface service = DataServiceGenerator.createService(ApiInterface.class);
        // Sends the channel currency, the stored access token as a bearer header and the cart ID.
        Call<Online_MyCart_Model> call = service.get_Cart_item(helper.getchannelCurrency(), "Bearer " + helper.getAccess_token(), helper.getCart_ID());
        call.enqueue(new Callback<Online_MyCart_Model>() {
            @Override
            public void onResponse(Call<Online_MyCart_Model> call, Response<Online_MyCart_Model> response) {
                if (response.isSuccessful()) {
                    // A successful response that arrives while the fragment is not visible is
                    // dropped, and the loader is not hidden in that case.
                    if (isVisible()) {

                        binding.loader.setVisibility(View.GONE);
                        binding.fragmentMyCartRecycler.setVisibility(View.GONE);
                        binding.fragmentMyAdjustments.setVisibility(View.GONE);
                        final Online_MyCart_Model online_myCart_model = response.body();
                        if (response.body() != null) {
                            promotionTotal = response.body().getPromotionTotal();
                        }
                        IsDisablePurchase=response.body().isDisablePurchase();
                        if (online_myCart_model != null) {
                            if (!online_myCart_model.getItems().isEmpty()) {
                                // Items are appended to the list that initialize recreated, so one
                                // response fills it once per resume.
                                online_myCart_models.addAll(online_myCart_model.getItems());
                            }
                        }


                        // The local cart table is emptied before the loop, so after this response
                        // it holds exactly the server's items.
                        DB_Cart_Adapter dbCartAdapter = new DB_Cart_Adapter(getActivity());
                        dbCartAdapter.openDB(); // open for new cursor
                        dbCartAdapter.clear();
                        dbCartAdapter.close(); // close it again

                        String requiredValue = "", translations;
                        String thumbnailImge;
                        // Declared outside the loop, so a tracked item whose stocks have neither
                        // the APP_STORE nor the WEB key keeps the previous item's stock value, or
                        // 0 for the first item.
                        int stock = 0;

                        for (int i = 0; i < Objects.requireNonNull(online_myCart_model).getItems().size(); i++) {

                            // Untracked variants are recorded with a fixed stock of 100. Tracked
                            // ones use the APP_STORE channel stock when present, otherwise WEB.
                            if (!online_myCart_model.getItems().get(i).getVariant().isTracked()) {
                                stock = 100;
                            } else {

                                String channelStocks = new Gson().toJson(online_myCart_model.getItems().get(i).getVariant().getChannelStocks());

                                try {
                                    JSONObject obj = new JSONObject(channelStocks);

                                    if (hasKey(obj, "APP_STORE")) {
                                        stock = online_myCart_model.getItems().get(i).getVariant().getChannelStocks().getAPP_STORE().getStock();
                                    } else if (hasKey(obj, "WEB")) {
                                        stock = online_myCart_model.getItems().get(i).getVariant().getChannelStocks().getWEB().getStock();

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }


                            // The display name comes from the en_US translation only when the
                            // language is en_US and that translation is present; every other case
                            // uses the variant code. If parsing fails, requiredValue keeps its
                            // previous value, which starts as "".
                            translations = new Gson().toJson(online_myCart_model.getItems().get(i).getVariant().getTranslations());

                            if (helper.getlanguage() != null) {

                                JSONObject obj = null;
                                try {
                                    obj = new JSONObject(translations);

                                    switch (helper.getlanguage()) {
                                        case "en_US":
                                            if (hasKey(obj, "en_US")) {
                                                requiredValue = online_myCart_model.getItems().get(i).getVariant().getTranslations().getEn_US().getName();
                                            } else {
                                                requiredValue = online_myCart_model.getItems().get(i).getVariant().getCode();
                                            }
                                            break;
                                        default:
                                            requiredValue = online_myCart_model.getItems().get(i).getVariant().getCode();
                                            break;

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                requiredValue = online_myCart_model.getItems().get(i).getVariant().getCode();

                            }

                            // The first option value's code becomes the item's description; with
                            // no options, a fixed resource string is used instead.
                            if (!online_myCart_model.getItems().get(i).getVariant().getOptionValues().isEmpty()) {
                                thumbnailImge = online_myCart_model.getItems().get(i).getVariant().getOptionValues().get(0).getCode();
                            } else {
                                thumbnailImge = getString(R.string.no_item_option);

                            }

                            // Money fields are integers in minor units, cut to whole units by
                            // integer division. For example, a total of 1599 gives 15. The line
                            // total divides the unit price before multiplying, so a unit price of
                            // 1250 and quantity 3 gives 12 * 3 = 36.
                            int total_price = online_myCart_model.getItems().get(i).getTotal() / 100;
                            int line_total_price = (online_myCart_model.getItems().get(i).getUnitPrice() / 100) * online_myCart_model.getItems().get(i).getQuantity();
                            String imgCart = "";

                            // The image path prefers the product thumbnail, then the first product
                            // image, and is "" when there is neither.
                            if (online_myCart_model.getItems().get(i).getVariant().getProduct().getThumbnailImage() != null) {
                                imgCart = online_myCart_model.getItems().get(i).getVariant().getProduct().getThumbnailImage().getPath();
                            } else {
                                if (!online_myCart_model.getItems().get(i).getVariant().getProduct().getImages().isEmpty()) {
                                    imgCart = online_myCart_model.getItems().get(i).getVariant().getProduct().getImages().get(0).getPath();

                                }
                            }


                            // Addons are matched to items by position: the addon at index k
                            // belongs to item i only when k equals i. An item with no addon at its
                            // index keeps tt as "".
                            if (!online_myCart_model.getAddons().isEmpty()) {
                                String tt = "";
                                for (int k = 0; k < online_myCart_model.getAddons().size(); k++) {

                                    if (i == k) {

                                        if (!online_myCart_model.getAddons().get(k).getVariant().isEmpty()) {
                                            for (int s = 0; s < online_myCart_model.getAddons().get(k).getVariant().size(); s++) {
                                                // The last variant gets no trailing newline, so
                                                // variants "Cheese" and "Sauce" give "- Cheese\n-
                                                // Sauce".
                                                if (s == online_myCart_model.getAddons().get(k).getVariant().size() - 1) {
                                                    tt = tt + "- " + online_myCart_model.getAddons().get(k).getVariant().get(s).getName();
                                                } else {

                                                    tt = tt + "- " + online_myCart_model.getAddons().get(k).getVariant().get(s).getName() + "\n";
                                                }


                                            }

                                        } else {
                                            // A matching addon with no variants falls back to the
                                            // option code chosen above.
                                            tt = thumbnailImge;
                                        }
                                    }


                                }
                                // The item's name and total price are passed twice each, and the
                                // quantity, stock as text and the cart's currency code go last.
                                MyCartHelper.Add_Item_DB(getActivity(),
                                        "0",
                                        online_myCart_model.getItems().get(i).getVariant().getCode(),
                                        requiredValue,
                                        total_price,
                                        line_total_price,
                                        imgCart,
                                        requiredValue,
                                        tt,
                                        "ffffff",
                                        total_price,
                                        online_myCart_model.getItems().get(i).getQuantity(),
                                        String.valueOf(stock), online_myCart_model.getCurrencyCode());
                            } else {
                                MyCartHelper.Add_Item_DB(getActivity(),
                                        "0",
                                        online_myCart_model.getItems().get(i).getVariant().getCode(),
                                        requiredValue,
                                        total_price,
                                        line_total_price,
                                        imgCart,
                                        requiredValue,
                                        thumbnailImge,
                                        "ffffff",
                                        total_price,
                                        online_myCart_model.getItems().get(i).getQuantity(),
                                        String.valueOf(stock), online_myCart_model.getCurrencyCode());
                            }
                        }


                        // Shipping adjustments are left out of the list; all other types are
                        // shown.
                        adjustmentsBeanXES.clear();
                        if (!online_myCart_model.getAdjustments().isEmpty()) {

                            for (int i = 0; i < online_myCart_model.getAdjustments().size(); i++) {
                                if (!online_myCart_model.getAdjustments().get(i).getType().equals("shipping")) {
                                    adjustmentsBeanXES.add(online_myCart_model.getAdjustments().get(i));
                                }

                            }

                        }


                        if (!online_myCart_models.isEmpty()) {
                            binding.noItemsLayout.setVisibility(View.GONE);
                        } else {
                            binding.noItemsLayout.setVisibility(View.VISIBLE);
                        }

                        if (!online_myCart_model.getAddons().isEmpty()) {
                            // When the response has addons, the adapter also receives them so it
                            // can pair them with items.
                            One_Fragment_MyCart_Adapter adapter1 = new One_Fragment_MyCart_Adapter(getActivity(), online_myCart_models, online_myCart_model.getAddons(), true);
                            fragment_cart_recycler.setAdapter(adapter1);
                        } else {
                            One_Fragment_MyCart_Adapter adapter1 = new One_Fragment_MyCart_Adapter(getActivity(), online_myCart_models, true);
                            fragment_cart_recycler.setAdapter(adapter1);
                        }


                        // The adjustments adapter is set only when there is something to show, so
                        // an empty result leaves whatever adapter was set before.
                        if (!adjustmentsBeanXES.isEmpty()) {
                            One_AdjustmentsAdapter adjustmentsAdapter = new One_AdjustmentsAdapter(adjustmentsBeanXES, getActivity());
                            fragment_my_adjustments.setAdapter(adjustmentsAdapter);
                        }
                        // These broadcasts go out on success, on an unsuccessful response and on
                        // failure, so the menu badge and the Receiver's refresh run whatever the
                        // outcome.
                        BroadcastHelper.sendInform(getActivity(), "check_list_cartquick");
                        BroadcastHelper.sendInform(getActivity(), "MenuCartUpdatequick");
                    }
                } else {
                    // An unsuccessful response only hides the loader; the lists stay hidden and
                    // keep their previous contents.
                    binding.loader.setVisibility(View.GONE);
                    BroadcastHelper.sendInform(getActivity(), "check_list_cartquick");
                    BroadcastHelper.sendInform(getActivity(), "MenuCartUpdatequick");
                }

            }

            @Override
            public void onFailure(Call<Online_MyCart_Model> call, Throwable t) {
                BroadcastHelper.sendInform(getActivity(), "check_list_cartquick");
                BroadcastHelper.sendInform(getActivity(), "MenuCartUpdatequick");
                // A network failure leaves the empty-items layout in whatever state check_list set
                // before the request.
                binding.fragmentMyCartRecycler.setVisibility(View.GONE);
                binding.loader.setVisibility(View.GONE);
                binding.fragmentMyAdjustments.setVisibility(View.GONE);

            }
        });

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.clearCart) {
            // Debounce: taps within 500 ms of the last accepted tap are ignored.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Asks for confirmation first, and only a callback value of 1 clears anything.
            Utility.ClearCart(getActivity(), R.style.DialogAnimation, value -> {

                if (value == 1) {


                    // Clears the stored order state, the local cart table and the in-memory list,
                    // then refreshes the view so it shows the empty layout and a subtotal of "0".
                    helper.clearOrder();

                    DB_Cart_Adapter dbCartAdapter = new DB_Cart_Adapter(getActivity());
                    dbCartAdapter.open(); // open for new cursor

                    dbCartAdapter.clear();
                    dbCartAdapter.close(); // close it again

                    online_myCart_models.clear();
                    check_list();
                    update();
                }

            });
        } else if (id == R.id.checkout_layout) {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The store state is checked first; only the exact text "False" blocks checkout, and a
            // null value lets it continue.
            if (helper.getIsActive() != null) {
                if (helper.getIsActive().equals("False")) {
                    Toast.makeText(getActivity(), getString(R.string.not_active), Toast.LENGTH_LONG).show();
                    return;
                }
            }

            // When the last cart response disabled purchases, a store-closed dialog replaces the
            // whole checkout flow.
            if(IsDisablePurchase){
                Utils.ErrorMsgDialog(getActivity(), getActivity().getString(R.string.storeclosed), R.style.DialogAnimation, success -> {
                });
            }else{
                if (online_myCart_models != null && !online_myCart_models.isEmpty()) {
                    // The cart is sent to the server first, and the minimum-order check and
                    // navigation run only when that succeeds.
                    One_PaymentCheckOut.SendCartItems(getActivity(), false, success -> {
                        if (success) {

                            // Only minimum-order entries whose currency equals the channel
                            // currency are checked. If the list is empty or no entry matches, a
                            // successful send leads to no further action.
                            if (helper.getMinOrderModel().size() > 0) {
                                for (int i = 0; i < helper.getMinOrderModel().size(); i++) {

                                    if (helper.getMinOrderModel().get(i).getCurrency().equals(helper.getchannelCurrency())) {

                                        // Compares the displayed whole-unit subtotal from update
                                        // with the minimum for this currency. For example, a
                                        // subtotal of 40 with a minimum of 50 shows the toast and
                                        // stays on the cart.
                                        if (Double.valueOf(binding.checkoutPrice.getText().toString()) < helper.getMinOrderModel().get(i).getMin_order()) {
                                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.minOrder) + " (" + helper.getMinOrderModel().get(i).getMin_order() + ") " + helper.getchannelCurrency(), Toast.LENGTH_LONG).show();
                                        } else {


                                            if (helper.getCart_Status() != null) {
                                                if (!helper.getCart_Status().equals("")) {
                                                    // The stored subtotal adds back the promotion
                                                    // amount. For example, promotionTotal -500 gives -5,
                                                    // its absolute value 5, plus a displayed 40 gives
                                                    // 45, while the coupon is stored as -5.
                                                    int total = Math.abs(promotionTotal / 100) + Integer.parseInt(binding.checkoutPrice.getText().toString());

                                                    helper.setSubTotal(String.valueOf(total));
                                                    int promotion_total = promotionTotal / 100;
                                                    helper.setCoupon(String.valueOf(promotion_total));
                                                    // The statuses shipping, payment and addressing all
                                                    // open the payment screen at the addressing step.
                                                    // Any other non-empty status opens it without a
                                                    // status extra.
                                                    switch (helper.getCart_Status()) {
                                                        case "shipping": {
                                                            Intent intent = new Intent(getActivity(), One_AcMainPaymentView.class);
                                                            intent.putExtra("status", "addressing");
                                                            startActivity(intent);
                                                            break;
                                                        }
                                                        case "payment": {
                                                            Intent intent = new Intent(getActivity(), One_AcMainPaymentView.class);
                                                            intent.putExtra("status", "addressing");
                                                            startActivity(intent);
                                                            break;
                                                        }
                                                        case "addressing": {
                                                            Intent intent = new Intent(getActivity(), One_AcMainPaymentView.class);
                                                            intent.putExtra("status", "addressing");
                                                            startActivity(intent);
                                                            break;
                                                        }
                                                        default: {
                                                            startActivity(new Intent(getActivity(), One_AcMainPaymentView.class));
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    // An empty cart status stores the same subtotal and
                                                    // coupon and opens the payment screen without a
                                                    // status extra.
                                                    int total = Math.abs(promotionTotal / 100) + Integer.parseInt(binding.checkoutPrice.getText().toString());

                                                    helper.setSubTotal(String.valueOf(total));
                                                    int promotion_total = promotionTotal / 100;
                                                    helper.setCoupon(String.valueOf(promotion_total));
                                                    startActivity(new Intent(getActivity(), One_AcMainPaymentView.class));
                                                }
                                            } else {

                                                // A null cart status is handled the same way as an
                                                // empty one.
                                                int total = Math.abs(promotionTotal / 100) + Integer.parseInt(binding.checkoutPrice.getText().toString());

                                                helper.setSubTotal(String.valueOf(total));
                                                int promotion_total = promotionTotal / 100;
                                                helper.setCoupon(String.valueOf(promotion_total));
                                                startActivity(new Intent(getActivity(), One_AcMainPaymentView.class));
                                            }
                                        }


                                    }


                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.failed), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // With no items, the empty layout shakes and a snackbar asks the user to add
                    // an item; its close action only dismisses it.
                    Utils.showShakeError(getActivity(), binding.noItemsLayout);

                    Snackbar.make(v, getString(R.string.add_item_to_cart_first), Snackbar.LENGTH_LONG)
                            .setAction(getString(R.string.close), v1 -> {
                            }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                }
            }

        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // Called before the getView check, so the bindings are prepared on every resume.
        initialize();

        if (getView() == null) {
            return;
        }

        // At this point the lists are still empty, so the empty layout and a "0" subtotal show
        // until the cart response and its broadcast refresh them.
        check_list();
        Cart_Items();
        update();

        // The root view takes focus so its key listener receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only the release of the back key is consumed and turned into a broadcast, so the
            // activity does not handle back itself. The press event returns false.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                BroadcastHelper.sendInform(getActivity(), "cartPressedBackquick");

                return true;
            }

            return false;
        });


        // Registers once per fragment instance, because later resumes find receiver already set.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app, and only intents whose
        // action equals this exact literal text reach it.
        if (receiver == null) {
            receiver = new One_FrMyCartView.Receiver();
            IntentFilter filter = new IntentFilter("@string/bc");
            Objects.requireNonNull(getActivity()).registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }

        // Pops each back stack entry and then pops inclusively to the root. FragmentManager runs
        // these pops asynchronously after onResume returns.
        final FragmentManager fm = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);


    }


    @Override
    public void onDestroy() {
        // Unregister Receiver.
        if (isReciverRegistered) {
            if (receiver != null) {
                // Unregisters only what onResume registered, using the flag and the non-null
                // receiver.
                Objects.requireNonNull(getActivity()).unregisterReceiver(receiver);
            }
        }

        super.onDestroy();
    }


    /**
     * Always broadcasts the menu update, then shows the sum of item totals in whole units. Totals
     * of 1599 and 2500 sum to 4099, which integer division shows as 40. An empty list shows "0".
     */
    private void update() {

        BroadcastHelper.sendInform(getActivity(), "MenuCartUpdatequick");

        if (online_myCart_models.size() != 0) {
            int subTotal = 0;
            for (int i = 0; i < online_myCart_models.size(); i++) {
                subTotal += online_myCart_models.get(i).getTotal();
            }

            binding.checkoutPrice.setText(String.valueOf(subTotal / 100));

        } else {
            binding.checkoutPrice.setText("0");
        }
    }


    /**
     * Shows the empty layout when the item list is null or empty; otherwise it shows both the item
     * and adjustment lists.
     */
    public void check_list() {
        if (online_myCart_models != null && !online_myCart_models.isEmpty()) {

            binding.noItemsLayout.setVisibility(View.GONE);
            binding.fragmentMyCartRecycler.setVisibility(View.VISIBLE);
            binding.fragmentMyAdjustments.setVisibility(View.VISIBLE);
        } else {
            binding.noItemsLayout.setVisibility(View.VISIBLE);
            binding.fragmentMyCartRecycler.setVisibility(View.GONE);
            binding.fragmentMyAdjustments.setVisibility(View.GONE);
        }

    }


    /**
     * Reacts only to broadcasts whose extra under this literal key names check_list_cartquick.
     * That message refreshes visibility and the subtotal after the cart load finishes; other
     * values and missing extras are ignored.
     */
    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String toWhere = intent.getStringExtra("@string/mn");
            if (toWhere != null && toWhere.length() > 0) {
                switch (toWhere) {
                    case "check_list_cartquick":
                        check_list();
                        update();
                        break;
                    default:
                        break;
                }
            }
        }
    }


}
