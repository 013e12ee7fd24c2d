/*
 * Shows one order's details and its tracking timeline, and gives callers ways to open a product or
 * add it to the cart. onActivityCreated reads the order as JSON from the "orderDetails" argument
 * and the tracking states as a JSON list from the "orderTrackingStatus" preference. It drops the
 * end states that conflict with the order's shipping value and hands what is left, with the order,
 * to Fr_EG_OrderTrackingAdapter. addToCart first asks Fr_EG_PaymentCheckOut to create the item and
 * only writes it to the local cart once that callback reports success. onDestroy clears the
 * "orderTrackingPosition" preference.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.my_orders;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.MyCartHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerOrdersV2;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentFrOrderDetailsViewBinding;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_OrderTrackingAdapter;
import com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.Fr_EG_PaymentCheckOut;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_MainCategoryActivity;

import java.util.ArrayList;
import java.util.List;

public class Fr_EG_FrOrderDetailsView extends Fragment {


    private FrEgFragmentFrOrderDetailsViewBinding binding;
    /**
     * Written by AddLocal's scan of the cart table and kept between calls, so an empty table
     * leaves whatever the previous scan set.
     */
    private boolean product_found = false;

    private PreferenceHelper helper;
    private ArrayList<CustomerOrdersV2.TrackingStatesBean> orderTrackingLog;
    private Fr_EG_OrderTrackingAdapter orderTrackingAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_eg_fragment_fr_order_details_view, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        helper = new PreferenceHelper(getActivity());

        // Both branches apply the same DefaultPrimaryDark color to the four labels. Online it is
        // read through MyApplication.res, otherwise through this fragment's own resources.
        if (GlobalClass.isOnline){
            binding.txt.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            binding.txt1.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            binding.txt2.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            binding.txt3.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));

        }else {
            binding.txt.setTextColor(getResources().getColor(R.color.DefaultPrimaryDark));
            binding.txt1.setTextColor(getResources().getColor(R.color.DefaultPrimaryDark));
            binding.txt2.setTextColor(getResources().getColor(R.color.DefaultPrimaryDark));
            binding.txt3.setTextColor(getResources().getColor(R.color.DefaultPrimaryDark));

        }

        Bundle bundle = getArguments();
        Gson gson = new Gson();

        // getArguments() must hold "orderDetails" as serialized CustomerOrdersV2.ItemsBean JSON. A
        // missing bundle or key fails on the next line when the parsed order is used.
        CustomerOrdersV2.ItemsBean fullOrderDetail = gson.fromJson(bundle.getString("orderDetails"), CustomerOrdersV2.ItemsBean.class);
        // A null completion time shows as an empty date rather than the text "null".
        if (fullOrderDetail.getCheckoutCompletedAt() == null)
            binding.tvOrderDate.setText("");
        else
            binding.tvOrderDate.setText(fullOrderDetail.getCheckoutCompletedAt());
        binding.tvOrderNum.setText(fullOrderDetail.getNumber());

        binding.rvOrderTracking.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Starts as an empty list so a missing preference leaves nothing to show.
        orderTrackingLog = new ArrayList<>();
        if (helper.getData("orderTrackingStatus")!=null)
            orderTrackingLog = gson.fromJson(helper.getData("orderTrackingStatus"),new TypeToken<List<CustomerOrdersV2.TrackingStatesBean>>(){}.getType());

        // The adapter is built only for a non-empty log. Otherwise orderTrackingAdapter stays null
        // and the list is given no adapter.
        if (orderTrackingLog != null&&orderTrackingLog.size()>0) {
            // Each branch keeps the order's own end state and removes the other two. For example,
            // a "cancelled" order with codes [placed, delivered, undelivered, shipped] ends as
            // [placed, shipped].
            if (fullOrderDetail.getShipping().equals("cancelled")){
                for (int i = 0; i < orderTrackingLog.size(); i++) {
                    if (orderTrackingLog.get(i).getCode().equals("delivered")) {
                        orderTrackingLog.remove(i);
                        // Removal shifts the next item into index i, so stepping back makes the
                        // loop's i++ land on it again. Without this an adjacent state would be
                        // skipped.
                        i--;
                        // Needed because after removing at index 0, i is -1 and the second check
                        // would call get(-1).
                        continue;
                    }
                    if (orderTrackingLog.get(i).getCode().equals("undelivered")) {
                        orderTrackingLog.remove(i);
                        i--;
                    }
                }
            }else if (fullOrderDetail.getShipping().equals("undelivered")){
                for (int i = 0; i < orderTrackingLog.size(); i++) {
                    if (orderTrackingLog.get(i).getCode().equals("cancelled")) {
                        orderTrackingLog.remove(i);
                        i--;
                        continue;
                    }
                    if (orderTrackingLog.get(i).getCode().equals("delivered")) {
                        orderTrackingLog.remove(i);
                        i--;
                    }
                }
            }else {
                for (int i = 0; i < orderTrackingLog.size(); i++) {
                    if (orderTrackingLog.get(i).getCode().equals("cancelled")) {
                        orderTrackingLog.remove(i);
                        i--;
                        continue;
                    }
                    if (orderTrackingLog.get(i).getCode().equals("undelivered")) {
                        orderTrackingLog.remove(i);
                        i--;
                    }
                }
            }

            orderTrackingAdapter = new Fr_EG_OrderTrackingAdapter(orderTrackingLog, fullOrderDetail, getActivity());

        }

        binding.rvOrderTracking.setAdapter(orderTrackingAdapter);

    }


    /**
     * Opens Fr_EG_MainCategoryActivity on its product-details view for the given code, then
     * finishes the host activity.
     */
    public void getProductInformation(String productCode) {
        Intent ii = new Intent(getActivity(), Fr_EG_MainCategoryActivity.class);
        ii.putExtra("productDetails", "productDetails");
        ii.putExtra("tittle", "productDetails");
        ii.putExtra("product_code", productCode);
        startActivity(ii);
        getActivity().finish();

    }

    /**
     * A null code becomes "" before the remote call. The toast and local insert happen inside the
     * callback, so they follow whatever the server reports.
     */
    public void addToCart(String productCode, String productName, String productPrice, String productImage,int myCartQuantity, View view) {
        String code = productCode != null ? productCode : "";
        Fr_EG_PaymentCheckOut.SendCartItemsFirstTime(getActivity(), code, productName, false, wasCreated -> {
            if (wasCreated) {
                AddLocal(code, productPrice, productName,productImage, myCartQuantity);
                // Broadcasts "CountUpdatequick" after the local insert, so any listener refreshing
                // the cart count reads the new row.
                BroadcastHelper.sendInform(getActivity(), "CountUpdatequick");
                Toast.makeText(getActivity(), getString(R.string.item_added), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.failed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Scans every cart row and compares column 2 with the code, stopping at the first match.
     * productName must be a numeric string because Integer.parseInt throws NumberFormatException
     * otherwise.
     */
    private void AddLocal(String productcode, String productPrice, String productName,String productImage, int numberOfItems) {
        String productPriceCurrency = productcode != null ? productcode : "";
        // add to data base
        DB_Cart_Adapter db_cart_adapter = new DB_Cart_Adapter(getActivity());
        db_cart_adapter.openDB();
        Cursor C = db_cart_adapter.getAllData();
        while (C.moveToNext()) {
            if (productPriceCurrency.equals(C.getString(2))) { // check productCode
                product_found = true;
                break;
            } else {
                product_found = false;
            }
        }
        // The table is closed before MyCartHelper writes, so the scan and the insert do not hold
        // the database at the same time.
        db_cart_adapter.close();
        if (product_found) {
            MyCartHelper.Add_Item_DB(getActivity(), "0", productPriceCurrency, productImage, numberOfItems, numberOfItems, productPrice, "", "", "ffffff", numberOfItems, Integer.parseInt(productName), "", "");
        } else {
            MyCartHelper.Add_Item_DB(getActivity(), "0", productPriceCurrency, productImage, numberOfItems, numberOfItems, productPrice, "", "", "ffffff", numberOfItems, Integer.parseInt(productName), "", "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The root view must be focusable and focused to receive key events at all. Otherwise the
        // back key never reaches the listener below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Reacting only on ACTION_UP pops the back stack once per press, not once each for
            // down and up. Returning true consumes the key so the activity does not also handle
            // it.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                getActivity().getSupportFragmentManager().popBackStack();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        helper.clearSpecificSharedPreferences("orderTrackingPosition");
    }
}
