/*
 * Lists the line items of one customer order, each with a localized product name, unit price,
 * currency, quantity, image, and the order's shipment state and checkout date. Translations are
 * serialized with Gson to check for the saved language key, and the fallback is the product code
 * rather than a name. Order-wide data come from the single order object passed at construction, so
 * every row shows the same state and date. Reorder taps and row taps share one 500 ms debounce and
 * hand work to the owning fragment: addToCart for a reorder and getProductInformation for a row
 * tap.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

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
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerOrders;
import com.store.businessboomers.store_app_interface.template_one.ui.my_orders.One_FrOrderDetailsView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class One_ItemsOfMyOrederAdapter extends RecyclerView.Adapter<One_ItemsOfMyOrederAdapter.ViewHoldeer> {

    private Context context;
    /**
     * Owning screen that receives the reorder and product-detail requests from the click handlers.
     */
    private One_FrOrderDetailsView fragment;
    private List<CustomerOrders.Item_> itemOfOrders;
    private LayoutInflater layoutInflater;
    /**
     * The order these items belong to; every bind reads its first shipment's state and its
     * checkout timestamp.
     */
    private CustomerOrders.Item itemsBeanX;
    /**
     * Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds, shared by both
     * click handlers and all rows. For example, a tap accepted at 1000 blocks a tap at 1300 but
     * allows one at 1600, since 600 is not below 500.
     */
    private long mLastClickTime = 0;

    public One_ItemsOfMyOrederAdapter(Context context, One_FrOrderDetailsView fragment, List<CustomerOrders.Item_> itemOfOrders, CustomerOrders.Item itemsBeanX) {
        this.context = context;
        this.fragment = fragment;
        this.itemOfOrders = itemOfOrders;
        this.layoutInflater = LayoutInflater.from(context);
        this.itemsBeanX = itemsBeanX;


    }

    @Override
    public ViewHoldeer onCreateViewHolder(ViewGroup parent, int viewType) {
        View sView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_myorder_items, parent, false);
        return new ViewHoldeer(sView);
    }

    private boolean hasKey(JSONObject obj, String key) {
        return obj != null && obj.has(key);
    }

    @Override
    public void onBindViewHolder(ViewHoldeer holder, int position) {
        // The last row hides its view with id view.
        if (position == getItemCount() - 1) {
            holder.view.setVisibility(View.GONE);
        }

        PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        // The name stays empty if the JSON parse fails, or if a translation key exists but its
        // name is null, since the code fallback sits only in the else branch.
        String name = "";
        Gson gson = new Gson();
        // Translations are serialized to JSON only to test which language keys are present.
        String json = gson.toJson(itemOfOrders.get(position).getVariant().getProduct().getTranslations());
        if (preferenceHelper.getlanguage() != null) {

            try {
                JSONObject obj = new JSONObject(json);
                switch (preferenceHelper.getlanguage()) {
                    case "en_US":


                        if (hasKey(obj, "en_US")) {
                            if (itemOfOrders.get(position).getVariant().getProduct().getTranslations().getEnUS().getName() != null) {
                                name = itemOfOrders.get(position).getVariant().getProduct().getTranslations().getEnUS().getName();

                            }
                        } else if (itemOfOrders.get(position).getVariant().getProduct().getCode() != null) {
                            // Without an en_US key, the product code is shown instead of a
                            // translated name.
                            name = itemOfOrders.get(position).getVariant().getProduct().getCode();
                        }
                        break;
                    case "ar_EG":
                        if (hasKey(obj, "ar_EG")) {
                            if (itemOfOrders.get(position).getVariant().getProduct().getTranslations().getEnUS().getName() != null) {
                                name = itemOfOrders.get(position).getVariant().getProduct().getTranslations().getEnUS().getName();
                            }
                        } else if (itemOfOrders.get(position).getVariant().getProduct().getCode() != null)
                            name = itemOfOrders.get(position).getVariant().getProduct().getCode();

                        break;
                    default:
                        // Languages other than en_US and ar_EG show the product code whenever it
                        // is non-null.
                        if (itemOfOrders.get(position).getVariant().getProduct().getCode() != null)
                            name = itemOfOrders.get(position).getVariant().getProduct().getCode();
                        break;
                }
            } catch (JSONException err) {
                err.printStackTrace();
            }

        } else if (itemOfOrders.get(position).getVariant().getProduct().getCode() != null)
            name = itemOfOrders.get(position).getVariant().getProduct().getCode();

        // At this point, name holds a translated name, the product code, or an empty string; with
        // no saved language, the code is used when non-null.
        holder.tvProductName.setText(name);
        // Unit price is in minor units: 1999 shows as 19.99.
        holder.tvPriceAfter.setText(Utils.PriceFormat(itemOfOrders.get(position).getUnitPrice().intValue()));
        holder.tvCoin.setText(preferenceHelper.getchannelCurrency());
        holder.tvQuantity.setText(String.valueOf(itemOfOrders.get(position).getQuantity()));

        // The status field shows the product code, the same value used as the name fallback.
        holder.tvStatus.setText(itemOfOrders.get(position).getVariant().getProduct().getCode());
        // Every item shows the state of the order's first shipment; an order with no shipments
        // shows no state.
        holder.tvItemStatus.setText(itemsBeanX.getShipments().isEmpty() ? "" : itemsBeanX.getShipments().get(0).getState());

        // When present, the checkout timestamp must contain a T. Only the part before the first T
        // is shown, so a value of the form dateTtime shows just the date; without a T, indexOf
        // returns -1 and substring throws.
        if (itemsBeanX.getCheckoutCompletedAt() == null) {
            holder.tvItemDate.setText("");

        } else {
            holder.tvItemDate.setText(itemsBeanX.getCheckoutCompletedAt().substring(0, itemsBeanX.getCheckoutCompletedAt().indexOf("T")));

        }


        // The image comes from three sources in order. First is the product's first image. Next is
        // the product reached through the first variant-stockroom entry, its stockroom, and that
        // stockroom's first variant-stockroom entry. Last is the bundled placeholder. Remote paths
        // are appended to MyApplication.Image_URL_Online.
        if (itemOfOrders.get(position).getVariant().getProduct().getImages().size() > 0) {
            Glide.with(context)
                    .load(MyApplication.Image_URL_Online + itemOfOrders.get(position).getVariant().getProduct().getImages().get(0).getPath())
                    .into(holder.ivProductImage);
        } else if (itemOfOrders.get(position).getVariant().getProductVariantStockroom().size() > 0) {
            if (itemOfOrders.get(position).getVariant().getProductVariantStockroom().get(0).getStockroom().getProductVariantStockrooms().size() > 0) {

                if (itemOfOrders.get(position).getVariant().getProductVariantStockroom().get(0).getStockroom().getProductVariantStockrooms().get(0).getProductVariant().getProduct().getImages().size() > 0) {
                    Glide.with(context)
                            .load(MyApplication.Image_URL_Online + itemOfOrders.get(position).getVariant().getProductVariantStockroom().get(0).getStockroom().getProductVariantStockrooms().get(0).getProductVariant().getProduct().getImages().get(0).getPath())
                            .into(holder.ivProductImage);
                } else {
                    Glide.with(context)
                            .load(R.drawable.placeholder_image)
                            .into(holder.ivProductImage);
                }
            } else {
                Glide.with(context)
                        .load(R.drawable.placeholder_image)
                        .into(holder.ivProductImage);
            }
        } else {
            Glide.with(context)
                    .load(R.drawable.placeholder_image)
                    .into(holder.ivProductImage);
        }

        // Copied into an effectively final local so the reorder lambda can send the resolved
        // display name.
        String productName = name;
        holder.btnReOrder.setOnClickListener(v -> {
            // Ignores repeat taps within 500 ms of the last accepted tap on either handler.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            String imagePath;

            // Unlike the bind-time image check, this one also guards against a null image list or
            // a null first entry, and sends an empty path when there is no image.
            if ((itemOfOrders.get(position).getVariant().getProduct().getImages() != null) && (itemOfOrders.get(position).getVariant().getProduct().getImages().size() != 0) && (itemOfOrders.get(position).getVariant().getProduct().getImages().get(0) != null)) {
                imagePath = itemOfOrders.get(position).getVariant().getProduct().getImages().get(0).getPath();

            } else {
                imagePath = "";

            }
            // The unit price is passed in minor units, as the cart keeps prices.
            fragment.addToCart(itemOfOrders.get(position).getVariant().getCode(), String.valueOf(itemOfOrders.get(position).getQuantity()), imagePath, productName, itemOfOrders.get(position).getUnitPrice().intValue(), holder.itemView);

        });

        holder.itemView.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // A row tap asks the fragment for the product by its code.
            fragment.getProductInformation(itemOfOrders.get(position).getVariant().getProduct().getCode());


        });

    }

    @Override
    public int getItemCount() {
        return itemOfOrders == null ? 0 : itemOfOrders.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binds avoid repeated
     * findViewById calls.
     */
    static class ViewHoldeer extends RecyclerView.ViewHolder {
        TextView tvProductName, tvCoin, tvPriceAfter, tvStatus, tvQuantity, tvItemStatus, tvItemDate, tvItemTime;
        ImageView ivProductImage;
        Button btnReOrder;
        View view;

        ViewHoldeer(View view) {
            super(view);
            tvProductName = view.findViewById(R.id.tvProductName);
            tvCoin = view.findViewById(R.id.tvCoin);
            tvPriceAfter = view.findViewById(R.id.tvPriceAfter);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvQuantity = view.findViewById(R.id.tvQuantity);
            tvItemStatus = view.findViewById(R.id.tvItemStatus);
            tvItemDate = view.findViewById(R.id.tvItemDate);
            tvItemTime = view.findViewById(R.id.tvItemTime);
            ivProductImage = view.findViewById(R.id.ivProductImage);
            btnReOrder = view.findViewById(R.id.btnReOrder);
            this.view = view.findViewById(R.id.view);

        }
    }
}
