/*
 * Binds each item of one customer order into a RecyclerView row. Each row shows a product name
 * chosen by the stored language, the unit price and currency, the quantity, the product code, the
 * parent order's first shipment state and checkout date, and a product image. Row data comes from
 * the item list, and the per-order fields come from the parent order passed at construction. A
 * re-order tap calls the hosting order-details view's addToCart, and a row tap calls its
 * getProductInformation. Both handlers share one last-click timestamp, so any tap within 500 ms of
 * the previous accepted tap anywhere in the list is ignored.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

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
import com.store.businessboomers.store_app_interface.from_egypt.ui.my_orders.Fr_EG_FrOrderDetailsView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fr_EG_ItemsOfMyOrederAdapter extends RecyclerView.Adapter<Fr_EG_ItemsOfMyOrederAdapter.ViewHoldeer> {

    private Context context;
    /**
     * Receives the addToCart and getProductInformation callbacks from the click listeners set in
     * onBindViewHolder.
     */
    private Fr_EG_FrOrderDetailsView fragment;
    /**
     * One row per element; a null list yields zero rows through getItemCount rather than an
     * exception.
     */
    private List<CustomerOrders.Item_> itemOfOrders;
    private LayoutInflater layoutInflater;
    /**
     * Parent order whose first shipment state and checkout date are shown identically on every
     * row; its shipments list must hold at least one entry, since get(0) is read without a size
     * check.
     */
    private CustomerOrders.Item itemsBeanX;
    /**
     * Time of the last accepted click in SystemClock.elapsedRealtime milliseconds, shared by every
     * row and both click handlers; starting at 0 lets the first tap through once the device has
     * been up longer than 500 ms.
     */
    private long mLastClickTime = 0;

    public Fr_EG_ItemsOfMyOrederAdapter(Context context, Fr_EG_FrOrderDetailsView fragment, List<CustomerOrders.Item_> itemOfOrders, CustomerOrders.Item itemsBeanX) {
        this.context = context;
        this.fragment = fragment;
        this.itemOfOrders = itemOfOrders;
        this.layoutInflater = LayoutInflater.from(context);
        this.itemsBeanX = itemsBeanX;
    }

    @Override
    public Fr_EG_ItemsOfMyOrederAdapter.ViewHoldeer onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the layout params come from the
        // parent while RecyclerView attaches the view itself.
        return new ViewHoldeer(LayoutInflater.from(parent.getContext()).inflate(R.layout.fr_eg_list_item_myorder_items, parent, false));
    }

    /**
     * Returns false for a null object instead of throwing, so the locale checks below only need
     * the boolean.
     */
    private boolean hasKey(JSONObject object, String key) {
        return object != null && object.has(key);
    }

    @Override
    public void onBindViewHolder(ViewHoldeer holdeer, int position) {
        // Hides the divider view on the final row only.
        if (position == getItemCount() - 1) {
            holdeer.view.setVisibility(View.GONE);
        }

        // Both branches resolve the same color resource; the global online flag only decides
        // whether the application's resources or this adapter's context supplies it.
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

        // A helper is created on each bind to read the stored language and the channel currency.
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // The typed translations object is serialised back to JSON only to test which locale keys
        // are present; the names themselves are read from the typed objects.
        String translationsJson = new Gson().toJson(itemOfOrders.get(position).getVariant().getProduct().getTranslations());
        String productName = "";
        // The name is chosen as follows. With language en_US and an en_US key present, the English
        // name is used. If that key is absent, a different language is stored, or no language is
        // stored, the product code is used. Any null value gives an empty string. For example,
        // with language de_DE and code P-100, the row shows P-100.
        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject jsonObject = new JSONObject(translationsJson);
                switch (preferenceHelper.getlanguage()) {
                    case "en_US":
                        if (hasKey(jsonObject, "en_US")) {
                            if (itemOfOrders.get(position).getVariant().getProduct().getTranslations().getEnUS().getName() != null) {
                                productName = itemOfOrders.get(position).getVariant().getProduct().getTranslations().getEnUS().getName();
                            } else {
                                productName = "";
                            }
                        } else {
                            if (itemOfOrders.get(position).getVariant().getProduct().getCode() != null) {
                                productName = itemOfOrders.get(position).getVariant().getProduct().getCode();
                            } else {
                                productName = "";
                            }
                        }
                        break;
                    case "ar_EG":
                        if (hasKey(jsonObject, "ar_EG")) {
                            if (itemOfOrders.get(position).getVariant().getProduct().getTranslations().getEnUS().getName() != null) {
                                productName = itemOfOrders.get(position).getVariant().getProduct().getTranslations().getEnUS().getName();
                            } else {
                                productName = "";
                            }
                        } else {
                            if (itemOfOrders.get(position).getVariant().getProduct().getCode() != null) {
                                productName = itemOfOrders.get(position).getVariant().getProduct().getCode();
                            } else {
                                productName = "";
                            }
                        }
                        break;
                    default:
                        if (itemOfOrders.get(position).getVariant().getProduct().getCode() != null) {
                            productName = itemOfOrders.get(position).getVariant().getProduct().getCode();
                        } else {
                            productName = "";
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                productName = "";
            }
        } else {
            if (itemOfOrders.get(position).getVariant().getProduct().getCode() != null) {
                productName = itemOfOrders.get(position).getVariant().getProduct().getCode();
            } else {
                productName = "";
            }
        }

        holdeer.tvProductName.setText(productName);
        // intValue drops the fraction before formatting, so a unit price of 12.75 is formatted as
        // 12.
        holdeer.tvPriceAfter.setText(Utils.PriceFormat(itemOfOrders.get(position).getUnitPrice().intValue()));
        holdeer.tvCoin.setText(preferenceHelper.getchannelCurrency());
        holdeer.tvQuantity.setText(String.valueOf(itemOfOrders.get(position).getQuantity()));
        holdeer.tvStatus.setText(itemOfOrders.get(position).getVariant().getProduct().getCode());


        // Every row of the order shows the state of the first shipment.
        holdeer.tvItemStatus.setText(itemsBeanX.getShipments().get(0).getState());
        if (itemsBeanX.getCheckoutCompletedAt() == null) {
            holdeer.tvItemDate.setText("");
        } else {
            // Keeps the text before the first "T", so a value shaped like yyyy-MM-ddThh:mm:ss
            // shows yyyy-MM-dd. A non-null value without "T" makes indexOf return -1, and
            // substring then throws StringIndexOutOfBoundsException.
            holdeer.tvItemDate.setText(itemsBeanX.getCheckoutCompletedAt().substring(0, itemsBeanX.getCheckoutCompletedAt().indexOf("T")));
        }
        // The image falls back in order: the product's first image, then the first product image
        // reached through the first stockroom entry, then the bundled placeholder. Remote paths
        // are appended to the online image base URL.
        if (itemOfOrders.get(position).getVariant().getProduct().getImages().size() > 0) {
            Glide.with(context)
                    .load(MyApplication.Image_URL_Online + itemOfOrders.get(position).getVariant().getProduct().getImages().get(0).getPath())
                    .into(holdeer.ivProductImage);
        } else {
            if (itemOfOrders.get(position).getVariant().getProductVariantStockroom().size() > 0) {
                if (itemOfOrders.get(position).getVariant().getProductVariantStockroom().get(0).getStockroom().getProductVariantStockrooms().size() > 0) {
                    if (itemOfOrders.get(position).getVariant().getProductVariantStockroom().get(0).getStockroom().getProductVariantStockrooms().get(0).getProductVariant().getProduct().getImages().size() > 0) {
                        Glide.with(context)
                                .load(MyApplication.Image_URL_Online + itemOfOrders.get(position).getVariant().getProductVariantStockroom().get(0).getStockroom().getProductVariantStockrooms().get(0).getProductVariant().getProduct().getImages().get(0).getPath())
                                .into(holdeer.ivProductImage);
                    } else {
                        Glide.with(context)
                                .load(R.drawable.placeholder_image)
                                .into(holdeer.ivProductImage);
                    }
                } else {
                    Glide.with(context)
                            .load(R.drawable.placeholder_image)
                            .into(holdeer.ivProductImage);
                }
            } else {
                Glide.with(context)
                        .load(R.drawable.placeholder_image)
                        .into(holdeer.ivProductImage);
            }
        }

        // An effectively final copy, because the lambda below cannot capture productName, which is
        // reassigned.
        String finalProductName = productName;
        holdeer.btnReOrder.setOnClickListener(v -> {
            // Ignores taps within 500 ms of the last accepted tap on any row, which prevents
            // double submissions.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            String imgUrl = "";
            // This path checks for a null list and a null first element before reading the path.
            // It passes the relative path without the image base URL.
            if (itemOfOrders.get(position).getVariant().getProduct().getImages() != null &&
                    itemOfOrders.get(position).getVariant().getProduct().getImages().size() != 0 &&
                    itemOfOrders.get(position).getVariant().getProduct().getImages().get(0) != null) {
                imgUrl = itemOfOrders.get(position).getVariant().getProduct().getImages().get(0).getPath();
            } else {
                imgUrl = "";
            }
            // Hands over the variant code, the quantity as text, the image path, the name resolved
            // at bind time, the unscaled unit price and the row view.
            fragment.addToCart(itemOfOrders.get(position).getVariant().getCode(), String.valueOf(itemOfOrders.get(position).getQuantity()), imgUrl, finalProductName, itemOfOrders.get(position).getUnitPrice(), holdeer.itemView);
        });

        holdeer.itemView.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            // Shares the re-order button's timestamp, so a row tap right after a re-order tap is
            // also dropped.
            mLastClickTime = SystemClock.elapsedRealtime();

            // Requests product details by the product code, not the variant code used for
            // re-ordering.
            fragment.getProductInformation(itemOfOrders.get(position).getVariant().getProduct().getCode());
        });
    }

    @Override
    public int getItemCount() {
        return (itemOfOrders == null) ? (0) : (itemOfOrders.size());
    }

    /**
     * Caches the row's views once per inflation so that binding avoids repeated findViewById
     * lookups.
     */
    static class ViewHoldeer extends RecyclerView.ViewHolder {
        View view;
        ImageView ivProductImage;
        TextView tvProductName, tvCoin, tvPriceAfter, tvStatus, tvQuantity, tvItemStatus, tvItemDate, tvItemTime;
        Button btnReOrder;

        ViewHoldeer(View itemView) {
            super(itemView);
            tvProductName = (TextView) itemView.findViewById(R.id.tvProductName);
            tvCoin = (TextView) itemView.findViewById(R.id.tvCoin);

            tvPriceAfter = (TextView) itemView.findViewById(R.id.tvPriceAfter);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
            tvQuantity = (TextView) itemView.findViewById(R.id.tvQuantity);

            tvItemStatus = (TextView) itemView.findViewById(R.id.tvItemStatus);
            tvItemDate = (TextView) itemView.findViewById(R.id.tvItemDate);
            tvItemTime = (TextView) itemView.findViewById(R.id.tvItemTime);

            ivProductImage = (ImageView) itemView.findViewById(R.id.ivProductImage);
            btnReOrder = (Button) itemView.findViewById(R.id.btnReOrder);
            // The divider that onBindViewHolder hides on the last row.
            view = itemView.findViewById(R.id.view);
        }
    }
}
