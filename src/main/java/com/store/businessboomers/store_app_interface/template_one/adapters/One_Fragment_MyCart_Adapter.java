/*
 * Shows cart rows in a RecyclerView from one of two sources picked when the adapter is built:
 * server cart items, with an optional addons list in the same order, or locally stored cart
 * models. For server rows, onBindViewHolder picks a display name by the saved language, takes a
 * stock ceiling from the channel stocks, and shows prices converted from hundredths. Their plus,
 * minus and remove buttons call Shopping_Cart first and change the model, the local cart DB and
 * the broadcasts only when that call succeeds. Local rows change quantity in the model and DB
 * straight away. Clicks are debounced through one last-click timestamp shared by every row and
 * button.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.MyCartHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Shopping_Cart;
import com.store.businessboomers.store_app_interface.comman.services.models.MyCart_Local_Model;
import com.store.businessboomers.store_app_interface.comman.services.models.Online_MyCart_Model;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentMyCartViewRowBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.filter.One_MainCategoryActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class One_Fragment_MyCart_Adapter extends RecyclerView.Adapter<One_Fragment_MyCart_Adapter.ViewHolder> {
    /**
     * Used to inflate resources, open the cart DB, send broadcasts, show toasts and start the
     * product activity.
     */
    private Context context;
    /**
     * Shared by every listener in every row, so a tap anywhere blocks any other tap in the adapter
     * for the debounce window that follows.
     */
    private long mLastClickTime = 0;
    private ArrayList<MyCart_Local_Model> items;      // Local DB..
    private ArrayList<Online_MyCart_Model.ItemsBean> itemsOnline;      // Online DB..
    /**
     * Chooses which list getItemCount and onBindViewHolder read from; it is fixed for the
     * adapter's life.
     */
    private boolean IsOnline = false;
    /**
     * Read at the same index as itemsOnline, so when it is non-null it must hold one entry per
     * cart row; removal drops both entries together to keep the indexes aligned.
     */
    List<Online_MyCart_Model.AddonsBean> addons;

    /**
     * Use this constructor when each cart row has addon variants whose names should appear under
     * the product.
     */
    public One_Fragment_MyCart_Adapter(Context context, ArrayList<Online_MyCart_Model.ItemsBean> itemsOnline, List<Online_MyCart_Model.AddonsBean> addons, boolean IsOnline) {
        this.context = context;
        this.itemsOnline = itemsOnline;
        this.IsOnline = IsOnline;
        this.addons = addons;
    }

    /**
     * Leaves addons null, so the bind skips addon names and removal touches only itemsOnline.
     */
    public One_Fragment_MyCart_Adapter(Context context, ArrayList<Online_MyCart_Model.ItemsBean> itemsOnline, boolean IsOnline) {
        this.context = context;
        this.itemsOnline = itemsOnline;
        this.IsOnline = IsOnline;
    }

    @NonNull
    @Override
    public One_Fragment_MyCart_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView attaches
        // the row view itself.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        OneFragmentMyCartViewRowBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.one_fragment_my_cart_view_row, parent, false);
        return new One_Fragment_MyCart_Adapter.ViewHolder(binding);
    }

    /**
     * Null-safe presence test used on JSON made from Gson output; Gson leaves out null fields by
     * default, so a key is present only when that object was non-null.
     */
    private boolean hasKey(JSONObject object, String key) {
        return object != null && object.has(key);
    }

    /**
     * Fills one row and sets its listeners. Each listener captures the bind-time position and a
     * one-element quantity array; every change that alters the list or a server quantity ends in
     * notifyDataSetChanged, so all rows are bound again with fresh positions.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A new helper is built on each bind; it supplies the language and the currency label
        // shown on both sides of the prices.
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        if (IsOnline) {
            // The translations object is turned back into JSON only so hasKey can test whether the
            // locale entry exists before its getter is called.
            String json = new Gson().toJson(itemsOnline.get(position).getVariant().getTranslations());
            String language = "";
            String product_name = "";
            String addons_name = "";
            // With no saved language, the name falls back to the variant code.
            if (preferenceHelper.getlanguage() != null)
            {
                language = preferenceHelper.getlanguage();
                try
                {
                    JSONObject obj = new JSONObject(json);
                    switch (language)
                    {
                        case "ar_EG":
                            // When the Arabic translation is missing, the variant code is used as
                            // the name and addon names are not collected.
                            if (hasKey(obj, "ar_EG"))
                            {
                                if (itemsOnline.get(position).getVariant().getTranslations().getAr_EG().getName() != null)
                                {
                                    product_name = itemsOnline.get(position).getVariant().getTranslations().getAr_EG().getName();

                                    if (addons != null) {
                                        // Builds a newline-joined list of the Arabic names of the
                                        // addon variants; variants with no Arabic translation are
                                        // skipped.
                                        for (int i = 0; i < addons.get(position).getVariant().size(); i++) {
                                            if (addons.get(position).getVariant().get(i).getTranslations().getAr_EG() != null) {
                                                // The separator is added only after the first name.
                                                // For example, the names Cheese and Sauce become
                                                // "Cheese\n-Sauce", and the leading dash is added
                                                // when the text is shown.
                                                addons_name = (addons_name.equals("") ? "" : addons_name + "\n-") + addons.get(position).getVariant().get(i).getTranslations().getAr_EG().getName();
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    product_name = "";
                                }
                            }
                            else
                            {
                                if (itemsOnline.get(position).getVariant().getCode() != null)
                                {
                                    product_name = itemsOnline.get(position).getVariant().getCode();
                                }
                                else
                                {
                                    product_name = "";

                                }
                            }
                            break;
                        case "en_US":
                            // Same steps as the Arabic case, using the English translation of the
                            // product and of each addon variant.
                            if (hasKey(obj, "en_US"))
                            {
                                if (itemsOnline.get(position).getVariant().getTranslations().getEn_US().getName() != null)
                                {
                                    product_name = itemsOnline.get(position).getVariant().getTranslations().getEn_US().getName();

                                    if (addons != null) {
                                        for (int i = 0; i < addons.get(position).getVariant().size(); i++) {
                                            if (addons.get(position).getVariant().get(i).getTranslations().getEn_US() != null) {
                                                addons_name = (addons_name.equals("") ? "" : addons_name + "\n-") + addons.get(position).getVariant().get(i).getTranslations().getEn_US().getName();
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    product_name = "";
                                }
                            }
                            else
                            {
                                if (itemsOnline.get(position).getVariant().getCode() != null) {
                                    product_name = itemsOnline.get(position).getVariant().getCode();
                                }
                                else
                                {
                                    product_name = "";

                                }
                            }
                            break;
                        default:
                            // other languages show the variant code
                            if (itemsOnline.get(position).getVariant().getCode() != null) {
                                product_name = itemsOnline.get(position).getVariant().getCode();
                            }
                            else
                            {
                                product_name = "";
                            }
                            break;
                    }
                }
                catch (JSONException e)
                {
                    // On a parse failure the name stays empty and addons_name stays empty.
                    e.printStackTrace();
                }
            }
            else
            {
                if (itemsOnline.get(position).getVariant().getCode() != null)
                {
                    product_name = itemsOnline.get(position).getVariant().getCode();
                }
                else
                {
                    product_name = "";

                }
            }



            // Stays 0 for a tracked variant with neither APP_STORE nor WEB stock, and then the
            // plus button only shows the cannot-extend toast.
            int max_stock = 0;


            // Channel stocks are serialized so hasKey can check which channel entries are
            // non-null; APP_STORE is tried before WEB.
            String json1 = new Gson().toJson(itemsOnline.get(position).getVariant().getChannelStocks());

            // untracked variants get a fixed limit of 100
            if (itemsOnline.get(position).getVariant().isTracked())
            {
                try
                {
                    JSONObject obj2 = new JSONObject(json1);
                    if (hasKey(obj2, "APP_STORE"))
                    {
                        max_stock = itemsOnline.get(position).getVariant().getChannelStocks().getAPP_STORE().getStock();
                    }
                    else if (hasKey(obj2, "WEB"))
                    {
                        max_stock = itemsOnline.get(position).getVariant().getChannelStocks().getWEB().getStock();
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                max_stock = 100;
            }



            // Totals and unit prices are in hundredths, and integer division truncates to whole
            // units, so 2599 shows as 25.
            int total = itemsOnline.get(position).getTotal() / 100;
            // Shows the struck-through old price only when the undiscounted line total is larger
            // than the real total. For example, unit price 1000 at quantity 3 gives 30, which
            // beats a total of 2500 → 25, so the old price is shown.
            if (((itemsOnline.get(position).getUnitPrice() / 100) * itemsOnline.get(position).getQuantity()) <= total)
            {
                holder.binding.itemOldPrice.setVisibility(View.GONE);
                holder.binding.beforecurrency.setVisibility(View.GONE);
            }
            else
            {
                holder.binding.itemOldPrice.setVisibility(View.VISIBLE);
                holder.binding.beforecurrency.setVisibility(View.VISIBLE);
            }

            holder.binding.productName.setText(product_name);

            // The old-price text and its strike-through flag are written only when the units list
            // is non-empty; the new price is the whole-unit total in both branches.
            if (itemsOnline.get(position).getUnits().isEmpty())
            {
                holder.binding.itemNewPrice.setText(String.valueOf(itemsOnline.get(position).getTotal() / 100));

            } else
            {

                holder.binding.itemNewPrice.setText(String.valueOf(itemsOnline.get(position).getTotal() / 100));
                holder.binding.itemOldPrice.setText(String.valueOf(((itemsOnline.get(position).getUnitPrice() / 100) * itemsOnline.get(position).getQuantity())));
                holder.binding.itemOldPrice.setPaintFlags(holder.binding.itemOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            }


            // The size line shows the code of the first option value. Without option values it
            // shows the joined addon names with a leading dash, and otherwise the no-option
            // string.
            if (!itemsOnline.get(position).getVariant().getOptionValues().isEmpty())
            {
                holder.binding.productSize.setText(itemsOnline.get(position).getVariant().getOptionValues().get(0).getCode());
            } else
                if(!addons_name.equals("")){
                    holder.binding.productSize.setText("-" + addons_name);
                }
                else {
                    holder.binding.productSize.setText(context.getResources().getString(R.string.no_item_option));
                }

            holder.binding.itemCount.setText(String.valueOf(itemsOnline.get(position).getQuantity()));
            holder.binding.beforecurrency.setText(preferenceHelper.getchannelCurrency());
            holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());

            // Image source order is the thumbnail, then the first image if its path is non-empty,
            // then the placeholder; each branch sets a white background first.
            if (itemsOnline.get(position).getVariant().getProduct().getThumbnailImage() != null)
            {
                holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));

                // Image paths are relative and are appended to the online image base URL.
                Glide.with(context)
                        .load(MyApplication.Image_URL_Online + itemsOnline.get(position).getVariant().getProduct().getThumbnailImage().getPath())
                        .into(holder.binding.productImage);
            }
            else
            {
                if (!itemsOnline.get(position).getVariant().getProduct().getImages().isEmpty()) {
                    if (itemsOnline.get(position).getVariant().getProduct().getImages().get(0).getPath() != null && !itemsOnline.get(position).getVariant().getProduct().getImages().get(0).getPath().equals("")) {
                        holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));


                        Glide.with(context)
                                .load(MyApplication.Image_URL_Online + itemsOnline.get(position).getVariant().getProduct().getImages().get(0).getPath())
                                .into(holder.binding.productImage);

                    } else {
                        holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));

                        Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.productImage);

                    }
                }
                else {
                    holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));
                    Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.productImage);
                }
            }


            // A one-element array so the anonymous listeners and callbacks can change the count
            // the row shows.
            final int[] quantity_temp = {itemsOnline.get(position).getQuantity()};


            holder.binding.minusClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps less than 300 ms after the last recorded tap on any row are ignored.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // Minus does nothing at quantity 1; removing the row is the job of the remove
                    // button.
                    if (quantity_temp[0] > 1) {

                        // The server gets the line id and the new quantity as strings. Row, model
                        // and DB change only when the callback reports success, so a failed call
                        // leaves everything as it was.
                        Shopping_Cart.Update_Item_To_Cart(context, String.valueOf(itemsOnline.get(position).getId()), String.valueOf(quantity_temp[0] - 1), new Shopping_Cart.Delete_Item_From_Cart() {
                            @Override
                            public void deleteItem(boolean Result) {
                                if (Result) {
                                    quantity_temp[0]--;
                                    holder.binding.itemCount.setText(String.valueOf(quantity_temp[0]));

                                    // The model's total in hundredths is scaled by the new
                                    // quantity over the current quantity. Example: total 2500
                                    // at quantity 3 becomes 1666 at quantity 2.
                                    itemsOnline.get(position).setTotal((int) ((long) quantity_temp[0] * itemsOnline.get(position).getTotal() / itemsOnline.get(position).getQuantity()));
                                    itemsOnline.get(position).setQuantity(quantity_temp[0]);

                                    DB_Cart_Adapter dbCartAdapter = new DB_Cart_Adapter(context);
                                    dbCartAdapter.openDB();
                                    // The DB is keyed by variant code. The stored price is the
                                    // new line total in whole units, as the cart load writes it.
                                    dbCartAdapter.Update_quantity(itemsOnline.get(position).getVariant().getCode(), String.valueOf(quantity_temp[0]), String.valueOf(itemsOnline.get(position).getTotal() / 100), "mycart");
                                    dbCartAdapter.close();
                                    // Both inform actions are sent after every cart change in this
                                    // adapter.
                                    BroadcastHelper.sendInform(context, "check_list_cartquick");
                                    BroadcastHelper.sendInform(context, "MenuCartUpdatequick");

                                    // Rebinding all rows refreshes quantity_temp from the updated model.
                                    notifyDataSetChanged();
                                }
                            }
                        });

                    }

                }
            });


            // A final copy of max_stock so the listener below can read it.
            final int stock_limit = max_stock;
            holder.binding.plusClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();


                    // Increase is allowed only while the count is below the stock ceiling; at or
                    // above it a toast is shown and no request is made.
                    if (quantity_temp[0] < stock_limit) {

                        Shopping_Cart.Update_Item_To_Cart(context, String.valueOf(itemsOnline.get(position).getId()), String.valueOf(quantity_temp[0] + 1), new Shopping_Cart.Delete_Item_From_Cart() {
                            @Override
                            public void deleteItem(boolean Result) {
                                if (Result) {
                                    quantity_temp[0]++;
                                    holder.binding.itemCount.setText(String.valueOf(quantity_temp[0]));

                                    // Scales the total by new quantity over old quantity; for
                                    // example, total 2500 at quantity 2 becomes 3750 at quantity
                                    // 3. The long cast keeps the product from overflowing int
                                    // before the division.
                                    itemsOnline.get(position).setTotal((int) ((long) quantity_temp[0] * itemsOnline.get(position).getTotal() / itemsOnline.get(position).getQuantity()));
                                    itemsOnline.get(position).setQuantity(quantity_temp[0]);

                                    DB_Cart_Adapter dbCartAdapter = new DB_Cart_Adapter(context);

                                    dbCartAdapter.openDB();
                                    // Writes the new quantity and the whole-unit line total under
                                    // the variant code, as the minus handler does.
                                    dbCartAdapter.Update_quantity(itemsOnline.get(position).getVariant().getCode(), String.valueOf(quantity_temp[0]), String.valueOf(itemsOnline.get(position).getTotal() / 100), "mycart");
                                    dbCartAdapter.close();
                                    BroadcastHelper.sendInform(context, "check_list_cartquick");
                                    BroadcastHelper.sendInform(context, "MenuCartUpdatequick");

                                    notifyDataSetChanged();
                                }
                            }
                        });

                    } else {
                        Toast.makeText(context, context.getString(R.string.cant_extend), Toast.LENGTH_LONG).show();
                    }
                }
            });


            // The server delete runs first; the debounce check and all local changes happen inside
            // its result callback.
            holder.binding.removeProduct.setOnClickListener(v -> Shopping_Cart.Delete_Item_From_Cart(context, String.valueOf(itemsOnline.get(position).getId()), Result -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (Result) {
                    // The local DB row is found by variant code together with the unit price.
                    MyCartHelper.Delete_Item_DB(context, itemsOnline.get(position).getVariant().getCode(), itemsOnline.get(position).getUnitPrice());

                    if (addons != null) {
                        // Removes the addons entry before the item so both lists keep the same
                        // indexes for the rebind that follows.
                        addons.remove(position);
                    }
                    itemsOnline.remove(position);
                    BroadcastHelper.sendInform(context, "check_list_cartquick");
                    BroadcastHelper.sendInform(context, "MenuCartUpdatequick");

                    notifyDataSetChanged();
                }
            }));

            // A row tap opens One_MainCategoryActivity in product-details mode for the variant's
            // product code.
            holder.itemView.setOnClickListener(view -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Intent intent = new Intent(context, One_MainCategoryActivity.class);
                intent.putExtra("productDetails", "productDetails");
                intent.putExtra("tittle", "productDetails"); // the bar tittle
                intent.putExtra("product_code", itemsOnline.get(position).getVariant().getProduct().getCode());
                context.startActivity(intent);
            });

        }

        else {
            // Local rows read every shown value straight from the stored model, with prices
            // already in whole units.
            holder.binding.productName.setText(items.get(position).getProdcut_name());

            holder.binding.itemNewPrice.setText(String.valueOf(items.get(position).getProdcut_new_price()));
            holder.binding.itemOldPrice.setText(String.valueOf(items.get(position).getProdcut_old_price()));
            holder.binding.itemOldPrice.setPaintFlags(holder.binding.itemOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);



            holder.binding.productSize.setText(items.get(position).getProduct_size());

            holder.binding.itemCount.setText(String.valueOf(items.get(position).getQuantity()));
            holder.binding.beforecurrency.setText(preferenceHelper.getchannelCurrency());
            holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());


            // A non-empty stored image path is loaded from the online image base URL; an empty
            // path gets the placeholder.
            if (!items.get(position).getProdcut_image().isEmpty()) {
                if (items.get(position).getProdcut_image() != null || !items.get(position).getProdcut_image().equals("")) {
                    holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));
                    Glide.with(context)
                            .load(MyApplication.Image_URL_Online + items.get(position).getProdcut_image())
                            .into(holder.binding.productImage);
                } else {
                    holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));
                    Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.productImage);
                }
            }
            else {
                holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));
                Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.productImage);
            }

            // Starts from the stored quantity; like the online branch, the listeners change this
            // array and not a plain local.
            final int[] quantity_temp = {items.get(position).getQuantity()};

            // The per-unit new price that the total is multiplied by.
            final int total_price = items.get(position).getProdcut_new_price();
            // The stock ceiling comes from a stored string; Integer.parseInt throws
            // NumberFormatException if it is not a decimal integer.
            final int product_item = Integer.parseInt(items.get(position).getAvailable_items());

            // The per-unit gap between old and new price. For example, old 120 and new 100 give
            // 20, so at quantity 2 the DB price written below is 2 * (100 - 20) = 160.
            final int old_new_total = items.get(position).getProdcut_old_price() - items.get(position).getProdcut_new_price();

            // The stored color has no hash, so one is added before parsing; Color.parseColor
            // throws IllegalArgumentException for a string that is not a valid color.
            String color = items.get(position).getColor();
            String colorWithHash = "#" + color;
            // mutate() gives this row its own drawable state, so the tint does not spread to other
            // views that share the resource.
            Drawable dr = this.context.getResources().getDrawable(R.drawable.circle_background_inside).mutate();
            PorterDuffColorFilter PorterDuffColorFilter = new PorterDuffColorFilter(Color.parseColor(colorWithHash), PorterDuff.Mode.SRC_IN);
            dr.setColorFilter(PorterDuffColorFilter);
            holder.binding.layoutColor.setBackground(dr);

            holder.binding.minusClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Local buttons use a shorter 200 ms debounce window than the online ones.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // As online, the count never goes below 1 here. Model and DB change at once,
                    // without a server call or notifyDataSetChanged; only this row's count text is
                    // updated.
                    if (quantity_temp[0] > 1) {
                        quantity_temp[0]--;
                        holder.binding.itemCount.setText(String.valueOf(quantity_temp[0]));

                        // Amount, total (quantity times the new price) and quantity are all set
                        // from the new count.
                        items.get(position).setAmount(quantity_temp[0]);
                        items.get(position).setTotal(quantity_temp[0] *total_price);
                        items.get(position).setQuantity(quantity_temp[0]);

                        DB_Cart_Adapter dbCartAdapter = new DB_Cart_Adapter(context);
                        dbCartAdapter.openDB();
                        // The DB is keyed by product code, and the price written is quantity times
                        // (new price minus the old-new gap).
                        dbCartAdapter.Update_quantity(items.get(position).getProdcut_code(), String.valueOf(quantity_temp[0]), String.valueOf(quantity_temp[0]*(total_price - old_new_total)), "mycart");
                        dbCartAdapter.close();
                        BroadcastHelper.sendInform(context, "check_list_cartquick");
                        BroadcastHelper.sendInform(context, "MenuCartUpdatequick");
                    }

                }
            });

            holder.binding.plusClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // Increase is allowed only below the parsed available count; otherwise the
                    // cannot-extend toast is shown.
                    if (quantity_temp[0] < product_item) {
                        quantity_temp[0]++;
                        holder.binding.itemCount.setText(String.valueOf(quantity_temp[0]));

                        // Sets the model's total and amount from the new count; the DB write below
                        // uses the same price formula as the minus handler.
                        items.get(position).setTotal(quantity_temp[0] *total_price);
                        items.get(position).setAmount(quantity_temp[0]);


                        DB_Cart_Adapter dbCartAdapter = new DB_Cart_Adapter(context);

                        dbCartAdapter.openDB();
                        dbCartAdapter.Update_quantity(items.get(position).getProdcut_code(), String.valueOf(quantity_temp[0]), String.valueOf(quantity_temp[0]*(total_price  - old_new_total)), "mycart");
                        dbCartAdapter.close();
                        BroadcastHelper.sendInform(context, "check_list_cartquick");
                        BroadcastHelper.sendInform(context, "MenuCartUpdatequick");

                    } else {
                        Toast.makeText(context, context.getString(R.string.cant_extend), Toast.LENGTH_LONG).show();
                    }
                }
            });


            // Removal of a local row uses a 500 ms debounce window and makes no server request.
            holder.binding.removeProduct.setOnClickListener(v -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The DB row is found by product code together with the stored quantity total
                // price, and is deleted before the list entry is removed.
                MyCartHelper.Delete_Item_DB(context, items.get(position).getProdcut_code(), items.get(position).getQuantity_total_price());

                items.remove(position);
                BroadcastHelper.sendInform(context, "check_list_cartquick");
                BroadcastHelper.sendInform(context, "MenuCartUpdatequick");

                // A full rebind is needed because every remaining listener captured its old
                // position.
                notifyDataSetChanged();
            });

            // Only records the tap time, which still blocks any other button tap within the
            // debounce window.
            holder.itemView.setOnClickListener(view -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
            });


        }

        // Applies the binding changes now instead of on the next frame, so a recycled row does not
        // briefly show the previous item's values.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Counts whichever list IsOnline selects; a null list gives zero rows.
        if (IsOnline){
            return itemsOnline != null ? itemsOnline.size() : 0;
        }
        else {
            return items != null ? items.size() : 0;
        }
    }

    /**
     * Holds the generated binding for one row so onBindViewHolder can reach its views without
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final OneFragmentMyCartViewRowBinding binding;

        ViewHolder(OneFragmentMyCartViewRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
