/*
 * Shows one order's number, date and tracking timeline inside One_AcMyOrderView, and lets the user
 * open a product from it or add one to the cart. The order arrives as JSON in the fragment
 * arguments. The tracking states are read from a JSON list in preferences and cut down to the one
 * end state that matches the order's shipping value, then handed to One_OrderTrackingAdapter.
 * Adding to the cart first asks the server through One_PaymentCheckOut and writes the local cart
 * table only after that. Back presses are caught on the root view so the activity title can be
 * restored and this fragment popped.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.my_orders;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.store.businessboomers.store_app_interface.databinding.FragmentFrOrderDetailsViewBinding;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_OrderTrackingAdapter;
import com.store.businessboomers.store_app_interface.template_one.callBack.One_MethodSuccessSM;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.One_PaymentCheckOut;
import com.store.businessboomers.store_app_interface.template_one.ui.filter.One_MainCategoryActivity;

import java.util.ArrayList;
import java.util.List;

public class One_FrOrderDetailsView extends Fragment {
    private FragmentFrOrderDetailsViewBinding binding;
    /**
     * Stays null when there are no tracking states.
     */
    private One_OrderTrackingAdapter orderTrackingAdapter;
    /**
     * Starts empty, is replaced by the list parsed from preferences, and is then filtered in
     * place.
     */
    private ArrayList<CustomerOrdersV2.TrackingStatesBean> orderTrackingLog;
    private PreferenceHelper helper;
    /**
     * Kept as a field, so the value from one AddLocal call is still present when the next call
     * begins, until that call's scan overwrites it.
     */
    private boolean product_found = false;

    public One_FrOrderDetailsView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the view is inflated here. All binding work waits for onActivityCreated, when
        // getActivity() is available.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fr_order_details_view, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onDestroy uses this same object to clear the saved tracking position.
        helper = new PreferenceHelper(getActivity());
        // Both branches set the same colour and differ only in which Resources object supplies it.
        if (GlobalClass.isOnline) {
            binding.txt.setTextColor(MyApplication.res.getColor(R.color.OnePrimaryDark));
            binding.txt1.setTextColor(MyApplication.res.getColor(R.color.OnePrimaryDark));
            binding.txt2.setTextColor(MyApplication.res.getColor(R.color.OnePrimaryDark));
            binding.txt3.setTextColor(MyApplication.res.getColor(R.color.OnePrimaryDark));
        } else {
            binding.txt.setTextColor(getResources().getColor(R.color.OnePrimaryDark));
            binding.txt1.setTextColor(getResources().getColor(R.color.OnePrimaryDark));
            binding.txt2.setTextColor(getResources().getColor(R.color.OnePrimaryDark));
            binding.txt3.setTextColor(getResources().getColor(R.color.OnePrimaryDark));
        }

        Bundle args = getArguments();
        Gson gson = new Gson();
        // The arguments must carry "orderDetails" as the JSON of a CustomerOrdersV2.ItemsBean,
        // which is parsed here.
        CustomerOrdersV2.ItemsBean orderDetail = gson.fromJson(args.getString("orderDetails"), CustomerOrdersV2.ItemsBean.class);
        // The order number becomes the host activity's title. setTittle explains what the host
        // must be.
        setTittle(orderDetail.getNumber());

        // A missing checkout time is shown as an empty date rather than the text "null".
        if (orderDetail.getCheckoutCompletedAt() == null) {
            binding.tvOrderDate.setText("");
        } else {
            binding.tvOrderDate.setText(orderDetail.getCheckoutCompletedAt());
        }

        binding.tvOrderNum.setText(orderDetail.getNumber());

        binding.rvOrderTracking.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        orderTrackingLog = new ArrayList<>();
        // The tracking states come from a JSON list stored in preferences under
        // "orderTrackingStatus", not from the order passed in.
        if (helper.getData("orderTrackingStatus") != null) {
            // The TypeToken keeps the generic element type, so Gson builds TrackingStatesBean
            // objects rather than plain maps.
            orderTrackingLog = gson.fromJson(helper.getData("orderTrackingStatus"), new TypeToken<List<CustomerOrdersV2.TrackingStatesBean>>() {
            }.getType());
        }

        // The adapter is built only for a non-empty log. Otherwise it stays null, and the list
        // below is given a null adapter and shows nothing.
        if (orderTrackingLog != null && orderTrackingLog.size() > 0) {

            // Only one terminal state is kept, the one matching the order's shipping value: a
            // cancelled order drops "delivered" and "undelivered", an undelivered order drops
            // "cancelled" and "delivered", and any other order drops "cancelled" and
            // "undelivered".
            if (orderDetail.getShipping().equals("cancelled")) {
                for (int i = 0; i < orderTrackingLog.size(); i++) {
                    if (orderTrackingLog.get(i).getCode().equals("delivered")) {
                        orderTrackingLog.remove(i);
                        // Stepping back after a removal makes the entry that shifted into slot i
                        // get checked on the next pass. For example, removing index 2 from a list
                        // of 5 moves the old index 3 into slot 2.
                        i--;
                    } else if (orderTrackingLog.get(i).getCode().equals("undelivered")) {
                        orderTrackingLog.remove(i);
                        i--;
                    }
                }
            } else if (orderDetail.getShipping().equals("undelivered")) {
                for (int i = 0; i < orderTrackingLog.size(); i++) {
                    if (orderTrackingLog.get(i).getCode().equals("cancelled")) {
                        orderTrackingLog.remove(i);
                        i--;
                    } else if (orderTrackingLog.get(i).getCode().equals("delivered")) {
                        orderTrackingLog.remove(i);
                        i--;
                    }
                }
            } else {
                for (int i = 0; i < orderTrackingLog.size(); i++) {
                    if (orderTrackingLog.get(i).getCode().equals("cancelled")) {
                        orderTrackingLog.remove(i);
                        i--;
                    } else if (orderTrackingLog.get(i).getCode().equals("undelivered")) {
                        orderTrackingLog.remove(i);
                        i--;
                    }
                }
            }

            // The adapter receives the order itself along with the filtered states.
            orderTrackingAdapter = new One_OrderTrackingAdapter(orderTrackingLog, orderDetail, getActivity());
        }

        binding.rvOrderTracking.setAdapter(orderTrackingAdapter);

    }


    /**
     * This cast requires the host activity to be One_AcMyOrderView, otherwise it throws
     * ClassCastException.
     */
    private void setTittle(String tittle) {
        ((One_AcMyOrderView) getActivity()).setTittle(tittle);
    }

    /**
     * Opens a single product by its code in One_MainCategoryActivity, using the same extras as the
     * home page's product tap.
     */
    public void getProductInformation(String productCode) {
        Intent i = new Intent(getActivity(), One_MainCategoryActivity.class);
        i.putExtra("productDetails", "productDetails");
        i.putExtra("tittle", "productDetails");
        i.putExtra("product_code", productCode);
        startActivity(i);
        // Finishing the host means back from the product screen does not return to this order.
        getActivity().finish();
    }

    /**
     * qty must parse as an integer by the time the server accepts the item, because AddLocal
     * parses it then.
     */
    public void addToCart(String code, String qty, String image, String tag, int price, View view) {

        // The one code is used both as the SKU sent to the server and as the product code stored
        // locally. A null code becomes an empty SKU and an empty product code.
        String skuCode = code;
        String productCode = "";
        if (code == null) {
            skuCode = "";
        } else {
            productCode = code;
        }

        // The anonymous callback can only capture an effectively final local. productCode is
        // reassigned above, so its final value is copied here.
        String finalProductCode = productCode;
        // The local cart row, the count broadcast and the success toast happen only after the
        // server reports the item accepted. On failure only the failure toast is shown.
        One_PaymentCheckOut.SendCartItemsFirstTime(getActivity(), skuCode, qty, false, new One_MethodSuccessSM() {
            @Override
            public void InterfaceMethod(boolean yes) {
                if (yes) {
                    AddLocal(finalProductCode, tag, qty, image, price);
                    BroadcastHelper.sendInform(getActivity(), "CountUpdatequick");
                    Toast.makeText(getActivity(), getString(R.string.item_added), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.failed), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Writes the accepted item to the local cart table. The code is null-guarded again because it
     * is also compared against the stored rows.
     */
    private void AddLocal(String code, String tag, String qty, String image, int price) {
        String productCode = code;
        if (code == null) {
            productCode = "";
        } else {
            productCode = code;
        }

        // No SKU or option images are stored for items added from this screen.
        String sku_image = "";
        String option_image = "";

        // This local DB_Cart_Adapter hides the PreferenceHelper field of the same name for the
        // rest of the method.
        DB_Cart_Adapter helper = new DB_Cart_Adapter(getActivity());
        helper.openDB();

        Cursor cursor = helper.getAllData();

        // Each cart row's column 2 is compared with the product code. The flag is a field, so it
        // holds the result of the last comparison made, or true once a match stops the scan.
        while (cursor.moveToNext()) {
            if (productCode.equals(cursor.getString(2))) {
                product_found = true;
                break;
            } else {
                product_found = false;
            }
        }
        helper.close();
        // The "0", "ffffff" and empty-string arguments are fixed values for every item added from
        // this screen.
        if (!product_found) {
            // qty must be a decimal integer string, since Integer.parseInt throws
            // NumberFormatException otherwise. The item price is passed for all three price
            // arguments.
            MyCartHelper.Add_Item_DB(getActivity(), "0", productCode, image, price, price, tag, "", "", "ffffff", price, Integer.parseInt(qty), sku_image, option_image);
        } else {
            MyCartHelper.Add_Item_DB(getActivity(), "0", productCode, image, price, price, tag, "", "", "ffffff", price, Integer.parseInt(qty), sku_image, option_image);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The saved tracking position is cleared when this screen is destroyed, so it does not
        // carry over to the next order opened.
        helper.clearSpecificSharedPreferences("orderTrackingPosition");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused, or the key listener below never receives
        // the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Each resume installs a new listener, and it replaces the previous one, so only one is
        // active at a time.
        getView().setOnKeyListener((v, keyCode, event) -> {

            // Acting only on ACTION_UP handles one back press once. The activity title is restored
            // to "my orders" before the fragment is popped.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                setTittle(getResources().getString(R.string.my_orders));
                // popBackStack is asynchronous. The pop runs on a later pass of the fragment
                // manager, after this listener has returned true and consumed the key.
                getActivity().getSupportFragmentManager().popBackStack();
                return true;
            }
            return false;
        });
    }
}
