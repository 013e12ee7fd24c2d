/*
 * Lists the items of one customer order and fills each row with a localized product name,
 * truncated unit price, channel currency, quantity, product code, the order's first shipment state
 * and its checkout date. The product image comes from the first match in a chain of fallbacks that
 * ends with a placeholder. Each row's reorder button passes the item to the hosting fragment's
 * addToCart, and a tap on the row asks the fragment for product information by code. Every row's
 * taps share one click timestamp, so accepted taps anywhere in the list are at least 500 ms apart.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerOrders;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.FrOrderDetailsView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemsOfMyOrederAdapter extends RecyclerView.Adapter<ItemsOfMyOrederAdapter.ViewHoldeer> {

    private List<CustomerOrders.Item_> itemOfOrders;
    private LayoutInflater layoutInflater;
    private Context context;
    private FrOrderDetailsView fragment;
    /**
     * The order that owns these items; its shipments and checkout time are the same on every row.
     */
    private CustomerOrders.Item itemsBeanX;
    /**
     * Shared by every row and both listeners: tapping reorder at 1000 ms and then any row at 1300
     * ms drops the second tap, since 300 is below the 500 ms threshold.
     */
    private long mLastClickTime = 0;

    public ItemsOfMyOrederAdapter(Context context, FrOrderDetailsView fragment, List<CustomerOrders.Item_> itemOfOrders, CustomerOrders.Item itemsBeanX) {
        this.context = context;
        this.fragment = fragment;
        this.itemOfOrders = itemOfOrders;
        layoutInflater = LayoutInflater.from(context);
        this.itemsBeanX = itemsBeanX;
    }

    @Override
    public ViewHoldeer onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_myorder_items, parent, false);
        return new ViewHoldeer(view);
    }

    /**
     * Null-tolerant key test, so a missing parse result reads as an absent locale.
     */
    private boolean hasKey(JSONObject mJsonResponse, String code) {
        if (mJsonResponse == null) {
            return false;
        }
        return mJsonResponse.has(code);
    }

    @Override
    public void onBindViewHolder(final ViewHoldeer holdeer, final int position) {

        String productName = "";
        // Hides the divider under the last row only.
        if (position == getItemCount() - 1) {
            holdeer.view.setVisibility(View.GONE);
        }
        // Both branches use the same color resource; the flag only picks whether it is resolved
        // from MyApplication.res or from this adapter's context.
        if (GlobalClass.isOnline) {
            holdeer.btnReOrder.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            holdeer.tvPriceAfter.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            holdeer.tvCoin.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            holdeer.tvStatus.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));

        } else {
            holdeer.btnReOrder.setBackgroundColor(context.getResources().getColor(R.color.DefaultPrimary));
            holdeer.tvPriceAfter.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
            holdeer.tvCoin.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
            holdeer.tvStatus.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));


        }

        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // Translations are turned into JSON only to test which locale keys exist; a key is found
        // only if the serialized object has a member literally named by the locale code, such as
        // "en_US".
        String jsonData = new Gson().toJson(itemOfOrders.get(position).getVariant().getProduct().getTranslations());
        // With no stored language, the product code stands in for the name.
        if (null != preferenceHelper.getlanguage()) {
            try {
                JSONObject Obj = new JSONObject(jsonData);
                switch (preferenceHelper.getlanguage()) {
                    case "ar_EG":
                        // When the key is present, the name comes from the getEnUS() translation,
                        // as in the en_US case; otherwise the product code is shown. A null in
                        // either case yields empty text.
                        if (hasKey(Obj, "ar_EG")) {
                            if (itemOfOrders.get(position).getVariant().getProduct().getTranslations().getEnUS().getName() != null)
                                productName = itemOfOrders.get(position).getVariant().getProduct().getTranslations().getEnUS().getName();
                            else
                                productName = "";
                        } else {
                            if (itemOfOrders.get(position).getVariant().getProduct().getCode() != null)
                                productName = itemOfOrders.get(position).getVariant().getProduct().getCode();
                            else
                                productName = "";
                        }
                       break;
                    case "en_US":

                        if (hasKey(Obj, "en_US")) {
                            if (itemOfOrders.get(position).getVariant().getProduct().getTranslations().getEnUS().getName() != null)
                                productName = itemOfOrders.get(position).getVariant().getProduct().getTranslations().getEnUS().getName();
                            else
                                productName = "";
                        } else {
                            if (itemOfOrders.get(position).getVariant().getProduct().getCode() != null)
                                productName = itemOfOrders.get(position).getVariant().getProduct().getCode();
                            else
                                productName = "";
                        }
                        break;
                    // Any other language code skips the key test and shows the product code.
                    default:
                        if (itemOfOrders.get(position).getVariant().getProduct().getCode() != null)
                            productName = itemOfOrders.get(position).getVariant().getProduct().getCode();
                        else
                            productName = "";
                        break;
                }
            } catch (JSONException e) {
                // A parse failure leaves productName at its empty starting value, so the row shows
                // no name.
                e.printStackTrace();
            }
        } else {
            if (itemOfOrders.get(position).getVariant().getProduct().getCode() != null)
                productName = itemOfOrders.get(position).getVariant().getProduct().getCode();
            else
                productName = "";
        }

        holdeer.tvProductName.setText(productName);
        // intValue drops the fraction before formatting, so a unit price of 1299.9 is formatted as
        // 1299.
        holdeer.tvPriceAfter.setText(Utils.PriceFormat(itemOfOrders.get(position).getUnitPrice().intValue()));
        holdeer.tvCoin.setText(preferenceHelper.getchannelCurrency());
        holdeer.tvQuantity.setText(String.valueOf(itemOfOrders.get(position).getQuantity()));
        holdeer.tvStatus.setText(itemOfOrders.get(position).getVariant().getProduct().getCode());
        // Every row shows the first shipment's state, so the order needs at least one shipment.
        holdeer.tvItemStatus.setText(itemsBeanX.getShipments().get(0).getState());
        if (itemsBeanX.getCheckoutCompletedAt() == null)
            holdeer.tvItemDate.setText("");
        else {
            // Keeps the text before the first "T", the date part of a timestamp in date-T-time
            // form. The value must contain a "T", because indexOf would otherwise return -1 and
            // substring would throw.
            holdeer.tvItemDate.setText(itemsBeanX.getCheckoutCompletedAt().substring(0, itemsBeanX.getCheckoutCompletedAt().indexOf("T")));
        }
        // Image order: the product's first image; else, through the first variant stockroom, the
        // product of its first listed product variant; else the placeholder. Paths are appended to
        // MyApplication.Image_URL_Online.
        if (itemOfOrders.get(position).getVariant().getProduct().getImages().size() > 0)
            Glide.with(context).load(MyApplication.Image_URL_Online + itemOfOrders.get(position).getVariant().getProduct().getImages().get(0).getPath()).into(holdeer.ivProductImage);
        else if (itemOfOrders.get(position).getVariant().getProductVariantStockroom().size() > 0) {
            if (itemOfOrders.get(position).getVariant().getProductVariantStockroom().get(0).getStockroom().getProductVariantStockrooms().size() > 0) {
                if (itemOfOrders.get(position).getVariant().getProductVariantStockroom().get(0).getStockroom().getProductVariantStockrooms().get(0).getProductVariant().getProduct().getImages().size()>0)
                    Glide.with(context).load(MyApplication.Image_URL_Online + itemOfOrders.get(position).getVariant().getProductVariantStockroom().get(0).getStockroom().getProductVariantStockrooms().get(0).getProductVariant().getProduct().getImages().get(0).getPath()
                    ).into(holdeer.ivProductImage);
                else
                    Glide.with(context).load(R.drawable.placeholder_image).into(holdeer.ivProductImage);

            }else Glide.with(context).load(R.drawable.placeholder_image).into(holdeer.ivProductImage);
        } else
            Glide.with(context).load(R.drawable.placeholder_image).into(holdeer.ivProductImage);
        // Effectively final copy of the name so the click lambda can capture it.
        String finalProductName = productName;
        holdeer.btnReOrder.setOnClickListener(view -> {
            // Preventing multiple clicks, using threshold of 1/2 second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            // Stamped only for accepted taps, so the 500 ms window counts from the last tap that
            // did something.
            mLastClickTime = SystemClock.elapsedRealtime();
            String image;
            // Checks each level, so a null list, an empty list or a null first entry all send an
            // empty image path instead of failing.
            if (itemOfOrders.get(position).getVariant().getProduct().getImages() == null
                    || itemOfOrders.get(position).getVariant().getProduct().getImages().size() == 0
                    || itemOfOrders.get(position).getVariant().getProduct().getImages().get(0) == null)
                image = "";
            else
                image = itemOfOrders.get(position).getVariant().getProduct().getImages().get(0).getPath();
            // Reorders the same variant code and quantity at the unit price from this order,
            // passing the row's view along to the fragment.
            fragment.addToCart(itemOfOrders.get(position).getVariant().getCode(), String.valueOf(itemOfOrders.get(position).getQuantity()), image, finalProductName, itemOfOrders.get(position).getUnitPrice(), holdeer.itemView);
        });
        holdeer.itemView.setOnClickListener(view -> {
            // Preventing multiple clicks, using threshold of 1/2 second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Looks up the product by its product code, not the variant code used for reordering.
            fragment.getProductInformation(itemOfOrders.get(position).getVariant().getProduct().getCode());
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (itemOfOrders == null)
            return 0;
        else return itemOfOrders.size();

    }

    /**
     * Holds the row's views, looked up once when the row is created so binding can reuse them.
     */
    static class ViewHoldeer extends RecyclerView.ViewHolder {

        TextView tvProductName, tvCoin, tvPriceAfter, tvStatus, tvQuantity, tvItemStatus, tvItemDate, tvItemTime;
        ImageView ivProductImage;
        Button btnReOrder;
        View view;

        ViewHoldeer(View itemView) {
            super(itemView);
            tvProductName = itemView.findViewById(R.id.tvProductName);
            tvCoin = itemView.findViewById(R.id.tvCoin);
            tvPriceAfter = itemView.findViewById(R.id.tvPriceAfter);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvQuantity = itemView.findViewById(R.id.tvQuantity);
            tvItemStatus = itemView.findViewById(R.id.tvItemStatus);
            tvItemDate = itemView.findViewById(R.id.tvItemDate);
            tvItemTime = itemView.findViewById(R.id.tvItemTime);
            ivProductImage = itemView.findViewById(R.id.ivProductImage);
            btnReOrder = itemView.findViewById(R.id.btnReOrder);
            view = itemView.findViewById(R.id.view);
        }
    }
}
