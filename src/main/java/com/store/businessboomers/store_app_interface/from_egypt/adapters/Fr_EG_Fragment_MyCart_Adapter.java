/*
 * Binds shopping-cart rows for a RecyclerView in one of two modes chosen at construction: server
 * cart items (with an optional parallel addon list) or locally stored cart entries. Each bind
 * fills in the name, prices, option text, quantity, currency and image, then attaches plus, minus,
 * remove and row-tap listeners. In online mode, quantity changes and removals first go through
 * Shopping_Cart. Only when its callback reports true does the adapter update the model and the
 * local cart database, send two broadcasts and rebind every row. In local mode the same model and
 * database steps run at once, with no server call. All listeners share one debounce timestamp, so
 * taps on any row or button are rate limited together.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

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
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.MyCart_Local_Model;
import com.store.businessboomers.store_app_interface.comman.services.models.Online_MyCart_Model;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentMyCartViewRowBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_MainCategoryActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fr_EG_Fragment_MyCart_Adapter extends RecyclerView.Adapter<Fr_EG_Fragment_MyCart_Adapter.ViewHolder> {
    private Context context;
    /**
     * Local cart entries, read only by the branches that run when IsOnline is false.
     */
    private ArrayList<MyCart_Local_Model> items;
    /**
     * Server cart items for online mode. The constructor stores the caller's list reference, so
     * the listeners' in-place updates and removals act on that same list.
     */
    private ArrayList<Online_MyCart_Model.ItemsBean> itemsOnline;
    /**
     * Fixed at construction; selects which list onBindViewHolder and getItemCount read.
     */
    private boolean IsOnline;
    /**
     * Parallel to itemsOnline: entry i holds the addon variants of cart item i, so a removal must
     * drop the same index from both lists. It is null when the three-argument constructor is used,
     * and then no addon text is built.
     */
    List<Online_MyCart_Model.AddonsBean> addons;
    /**
     * One timestamp shared by every row and every button. A tap inside the debounce window of the
     * last accepted tap is ignored, even if it lands on a different row or button.
     */
    private long mLastClickTime = 0;

    /**
     * Use this constructor when rows should list addon names for variants that have no option
     * values; addons must be indexed the same way as itemsOnline.
     */
    public Fr_EG_Fragment_MyCart_Adapter(Context context, ArrayList<Online_MyCart_Model.ItemsBean> itemsOnline,List<Online_MyCart_Model.AddonsBean> addons, boolean isOnline) {
        this.context = context;
        this.itemsOnline = itemsOnline;
        this.IsOnline = isOnline;
        this.addons = addons;

    }

    /**
     * Leaves addons null, so each row shows either its first option code or the no-option string,
     * never addon names.
     */
    public Fr_EG_Fragment_MyCart_Adapter(Context context, ArrayList<Online_MyCart_Model.ItemsBean> itemsOnline, boolean isOnline) {
        this.context = context;
        this.itemsOnline = itemsOnline;
        this.IsOnline = isOnline;
    }

    @Override
    public Fr_EG_Fragment_MyCart_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches row views itself.
        FrEgFragmentMyCartViewRowBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.fr_eg_fragment_my_cart_view_row, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Presence check on JSON rebuilt from Gson output. It returns false for a null object instead
     * of throwing.
     */
    private boolean hasKey(JSONObject json, String key) {
        return json != null && json.has(key);
    }

    @Override
    public void onBindViewHolder(Fr_EG_Fragment_MyCart_Adapter.ViewHolder holder, int position) {
        // Supplies the display language and the channel currency for this row; a new instance is
        // created on every bind.
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        if (IsOnline) {

            Gson gson = new Gson();
            // Translations are serialized and parsed back so that has() can tell which locale
            // objects exist. Gson omits null fields by default, so a missing key means that
            // locale's translation was null.
            String json = gson.toJson(itemsOnline.get(position).getVariant().getProduct().getTranslations());
            String productName = "";
            String addontext = "";

            if (preferenceHelper.getlanguage() != null) {
                try {
                    JSONObject translation = new JSONObject(json);

                    // Where the name comes from: if the locale is present and its name is
                    // non-null, the translated name is used and addon text is built. A missing
                    // locale, any other language, or no stored language falls back to the variant
                    // code. A present locale with a null name leaves productName empty.
                    switch (preferenceHelper.getlanguage()) {
                        case "en_US":
                            if (hasKey(translation, "en_US")) {
                                if (itemsOnline.get(position).getVariant().getProduct().getTranslations().getEn_US().getName() != null) {
                                    productName = itemsOnline.get(position).getVariant().getProduct().getTranslations().getEn_US().getName();

                                    if (addons!=null){
                                        addontext="";

                                        // Joins the names of this row's addon variants that have a
                                        // translation for the locale, separated by a newline and a
                                        // dash. For example, Cheese and Sauce give
                                        // "Cheese\n-Sauce". The position index works only while
                                        // addons stays aligned with itemsOnline.
                                        for (int i=0;i<addons.get(position).getVariant().size();i++){
                                            if (addons.get(position).getVariant().get(i).getTranslations().getEn_US()!=null){
                                                addontext=(addontext.equals("")?"":addontext+"\n-")+addons.get(position).getVariant().get(i).getTranslations().getEn_US().getName();
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (itemsOnline.get(position).getVariant().getCode() != null) {
                                    productName = itemsOnline.get(position).getVariant().getCode();
                                }
                            }

                            break;
                        case "ar_EG":
                            if (hasKey(translation, "ar_EG")) {
                                if (itemsOnline.get(position).getVariant().getProduct().getTranslations().getAr_EG().getName() != null) {
                                    productName = itemsOnline.get(position).getVariant().getProduct().getTranslations().getAr_EG().getName();

                                    if (addons!=null){
                                        addontext="";
                                        for (int i=0;i<addons.get(position).getVariant().size();i++){
                                            if (addons.get(position).getVariant().get(i).getTranslations().getAr_EG()!=null){
                                                addontext=(addontext.equals("")?"":addontext+"\n-")+addons.get(position).getVariant().get(i).getTranslations().getAr_EG().getName();
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (itemsOnline.get(position).getVariant().getCode() != null) {
                                    productName = itemsOnline.get(position).getVariant().getCode();
                                }
                            }
                            break;
                        default:
                            if (itemsOnline.get(position).getVariant().getCode() != null) {
                                productName = itemsOnline.get(position).getVariant().getCode();
                            }
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // With no stored language, the variant code is the only name source, and no addon
                // text is built.
                if (itemsOnline.get(position).getVariant().getCode() != null) {
                    productName = itemsOnline.get(position).getVariant().getCode();
                }
            }

            Gson gson1 = new Gson();
            // Channel stocks go through the same serialize-and-check step. APP_STORE takes
            // priority over WEB. A tracked variant with neither key keeps stock_value at 0, so its
            // plus button only shows the cannot-extend toast.
            String jsonInString = gson1.toJson(itemsOnline.get(position).getVariant().getChannelStocks());

            int stock_value = 0;

            if (itemsOnline.get(position).getVariant().isTracked()) {
                try {
                    JSONObject object = new JSONObject(jsonInString);
                    if (hasKey(object, "APP_STORE")) {
                        stock_value = itemsOnline.get(position).getVariant().getChannelStocks().getAPP_STORE().getStock();
                    } else if (hasKey(object, "WEB")) {
                        stock_value = itemsOnline.get(position).getVariant().getChannelStocks().getWEB().getStock();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Untracked variants get a fixed upper limit
                stock_value = 100;
            }


            // Total captured at bind time for the discount comparison just below.
            final int _total = itemsOnline.get(position).getTotal();

            // The struck-through old price shows only when unit price times quantity is above the
            // total. With unit price 50, quantity 2 and total 90, the row shows 100 struck out;
            // with total 100, the old price is hidden.
            if ((itemsOnline.get(position).getUnitPrice() * itemsOnline.get(position).getQuantity()) <= _total) {
                holder.binding.itemOldPrice.setVisibility(View.GONE);
                holder.binding.beforecurrency.setVisibility(View.GONE);
            } else {
                holder.binding.itemOldPrice.setVisibility(View.VISIBLE);
                holder.binding.beforecurrency.setVisibility(View.VISIBLE);

            }

            holder.binding.productName.setText(productName);


            // Both branches show the formatted total. Only rows whose units list is non-empty also
            // set the old-price text and the strike-through flag.
            if (itemsOnline.get(position).getUnits().isEmpty()) {
                holder.binding.itemNewPrice.setText(Utils.PriceFormat(itemsOnline.get(position).getTotal()));
            } else {
                holder.binding.itemNewPrice.setText(Utils.PriceFormat(itemsOnline.get(position).getTotal()));
                holder.binding.itemOldPrice.setText(Utils.PriceFormat(itemsOnline.get(position).getUnitPrice() * itemsOnline.get(position).getQuantity()));
                holder.binding.itemOldPrice.setPaintFlags(holder.binding.itemOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            }

            // The first option value's code takes priority. Addon text shows only for variants
            // without option values, and a leading dash is added so every addon line starts with
            // one: "-Cheese\n-Sauce".
            if (!itemsOnline.get(position).getVariant().getOptionValues().isEmpty())
                holder.binding.productSize.setText(itemsOnline.get(position).getVariant().getOptionValues().get(0).getCode());
            else {
                if (!addontext.equals("")) holder.binding.productSize.setText("-"+addontext);
                else holder.binding.productSize.setText(context.getResources().getString(R.string.no_item_option));

            }

            holder.binding.itemCount.setText(String.valueOf(itemsOnline.get(position).getQuantity()));


            holder.binding.beforecurrency.setText(preferenceHelper.getchannelCurrency());
            holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());



            // Image order: the thumbnail path first, then the first gallery image if its path is
            // non-empty, otherwise the placeholder. Paths are appended to
            // MyApplication.Image_URL_Online.
            if (itemsOnline.get(position).getVariant().getProduct().getThumbnailImage() != null) {
                holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));
                Glide
                        .with(context)
                        .load(MyApplication.Image_URL_Online + itemsOnline.get(position).getVariant().getProduct().getThumbnailImage().getPath())
                        .into(holder.binding.productImage);
            } else if (!itemsOnline.get(position).getVariant().getProduct().getImages().isEmpty()) {
                // A first gallery image whose path is null or empty gets the placeholder, the same
                // as a product with no images.
                if (itemsOnline.get(position).getVariant().getProduct().getImages().get(0).getPath() == null || itemsOnline.get(position).getVariant().getProduct().getImages().get(0).getPath().equals("")) {
                    holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));
                    Glide
                            .with(context)
                            .load(R.drawable.placeholder_image)
                            .into(holder.binding.productImage);

                } else {
                    holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));
                    Glide
                            .with(context)
                            .load(MyApplication.Image_URL_Online + itemsOnline.get(position).getVariant().getProduct().getImages().get(0).getPath())
                            .into(holder.binding.productImage);
                }

            } else {
                holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));
                Glide
                        .with(context)
                        .load(R.drawable.placeholder_image)
                        .into(holder.binding.productImage);

            }

            // amount is a one-element array so the anonymous listeners can change it while the
            // captured reference stays final. Price is the row total at bind time and
            // avilable_items is the stock limit. All three are captured again when
            // notifyDataSetChanged rebinds the row.
            final int[] amount = {itemsOnline.get(position).getQuantity()};
            final int Price = itemsOnline.get(position).getTotal();
            final int avilable_items = stock_value;

            holder.binding.minusClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 300 ms debounce for the online quantity buttons.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // The minus button never takes the quantity below 1; removing the item is left
                    // to the remove button.
                    if (amount[0] > 1) {
                        // The server update carries the target quantity as a string. The
                        // callback's boolean is treated as success, and nothing local changes
                        // unless it is true.
                        Shopping_Cart.Update_Item_To_Cart(context, String.valueOf(itemsOnline.get(position).getId()), String.valueOf(amount[0] - 1), new Shopping_Cart.Delete_Item_From_Cart() {
                            @Override
                            public void deleteItem(boolean IsDeleted) {
                                if (IsDeleted) {
                                    amount[0]--;
                                    holder.binding.itemCount.setText(String.valueOf(amount[0]));
                                    // The unit price is the bind-time total divided by the model
                                    // quantity, read before setQuantity below so that both values
                                    // come from the same bind. A total of 300 at quantity 3 gives
                                    // 100, and stepping down to 2 stores a total of 200. Integer
                                    // division truncates, so a total of 100 at quantity 3 gives
                                    // 33.
                                    int itemprice = Price / itemsOnline.get(position).getQuantity();
                                    itemsOnline.get(position).setTotal(amount[0] * itemprice);
                                    itemsOnline.get(position).setQuantity(amount[0]);

                                    DB_Cart_Adapter adapter = new DB_Cart_Adapter(context);
                                    adapter.openDB();
                                    // The local cart row is keyed by variant code and receives the
                                    // new quantity and total as strings.
                                    adapter.Update_quantity(itemsOnline.get(position).getVariant().getCode(), String.valueOf(amount[0]),
                                            String.valueOf(amount[0] * itemprice), "mycart");
                                    adapter.close();
                                    // Two broadcasts tell receivers elsewhere in the app that the
                                    // cart changed.
                                    BroadcastHelper.sendInform(context, "check_list_cartquick");
                                    BroadcastHelper.sendInform(context, "MenuCartUpdatequick");
                                    // Rebinding all rows rebuilds the captured amount and Price
                                    // from the updated model.
                                    notifyDataSetChanged();
                                }
                            }


                        });


                    }


                }
            });


            holder.binding.plusClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // The upper limit is the stock found above, or 100 for untracked variants.
                    if (amount[0] < avilable_items) {

                        Shopping_Cart.Update_Item_To_Cart(context, String.valueOf(itemsOnline.get(position).getId()), String.valueOf(amount[0] + 1), new Shopping_Cart.Delete_Item_From_Cart() {
                            @Override
                            public void deleteItem(boolean IsDeleted) {
                                if (IsDeleted) {
                                    amount[0]++;
                                    holder.binding.itemCount.setText(String.valueOf(amount[0]));
                                    // Same unit-price rule as the minus path: a total of 300 at
                                    // quantity 3 gives 100 per unit, so stepping up to 4 stores a
                                    // total of 400.
                                    int itemprice = Price / itemsOnline.get(position).getQuantity();

                                    itemsOnline.get(position).setTotal(amount[0] * itemprice);
                                    itemsOnline.get(position).setQuantity(amount[0]);

                                    DB_Cart_Adapter adapter = new DB_Cart_Adapter(context);
                                    adapter.openDB();
                                    adapter.Update_quantity(itemsOnline.get(position).getVariant().getCode(), String.valueOf(amount[0]),
                                            String.valueOf(amount[0] * itemprice), "mycart");
                                    adapter.close();

                                    BroadcastHelper.sendInform(context, "check_list_cartquick");
                                    BroadcastHelper.sendInform(context, "MenuCartUpdatequick");
                                    // Rebinding refreshes the captured amount, Price and stock
                                    // limit for every row.
                                    notifyDataSetChanged();
                                }
                            }


                        });

                    } else {
                        // Reached when the quantity already equals the stock limit, or when stock
                        // resolved to 0.
                        Toast.makeText(context, context.getString(R.string.cant_extend), Toast.LENGTH_LONG).show();

                    }


                }
            });


            holder.binding.removeProduct.setOnClickListener(v -> {
                // This debounce runs before the cart call is made, so a quick second tap is
                // ignored.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The item object is captured rather than its position, in case the list changes
                // before the callback runs.
                final Online_MyCart_Model.ItemsBean removedItem = itemsOnline.get(position);
                Shopping_Cart.Delete_Item_From_Cart(context, String.valueOf(removedItem.getId()),IsDeleted -> {

                    if (IsDeleted) {
                        // Looking the item up again gives its current index. If it is already
                        // gone, the method returns, so the same entry is never removed twice.
                        int index = itemsOnline.indexOf(removedItem);
                        if (index < 0) {
                            return;
                        }
                        // The local record is deleted using the variant code and the unit price.
                        MyCartHelper.Delete_Item_DB(context, removedItem.getVariant().getCode(), removedItem.getUnitPrice());
                        // Removing the entry shifts every later item down by one.
                        // notifyDataSetChanged() then rebinds all rows, so their listeners capture
                        // the new positions.
                        itemsOnline.remove(index);
                        // Keeps the addon list aligned by dropping the same index.
                        if (addons != null) {
                            addons.remove(index);
                        }

                        BroadcastHelper.sendInform(context, "check_list_cartquick");
                        BroadcastHelper.sendInform(context, "MenuCartUpdatequick");
                        notifyDataSetChanged();
                    }

                });
            });


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row taps use a longer 1000 ms window.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();


                    // Opens Fr_EG_MainCategoryActivity with two fixed string extras and the
                    // product code of this row's variant's product.
                    Intent intent = new Intent(context, Fr_EG_MainCategoryActivity.class);
                    intent.putExtra("productDetails", "productDetails");
                    intent.putExtra("tittle", "productDetails");
                    intent.putExtra("product_code", itemsOnline.get(position).getVariant().getProduct().getCode());
                    context.startActivity(intent);


                }
            });


        } else {
            // Local mode reads the stored fields directly, and prices appear as plain numbers
            // without Utils.PriceFormat.
            holder.binding.productName.setText(items.get(position).getProdcut_name());
            holder.binding.itemNewPrice.setText(String.valueOf(items.get(position).getProdcut_new_price()));
            holder.binding.itemOldPrice.setText(String.valueOf(items.get(position).getProdcut_old_price()));
            holder.binding.itemOldPrice.setPaintFlags(holder.binding.itemOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.productSize.setText(items.get(position).getProduct_size());
            holder.binding.itemCount.setText(String.valueOf(items.get(position).getQuantity()));


            holder.binding.beforecurrency.setText(preferenceHelper.getchannelCurrency());
            holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());



            // A non-empty stored image path is appended to the same base URL as in online mode; an
            // empty path gets the placeholder.
            if (!items.get(position).getProdcut_image().isEmpty()) {
                if (items.get(position).getProdcut_image() == null && !items.get(position).getProdcut_image().equals("")) {
                    holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));
                    Glide
                            .with(context)
                            .load(R.drawable.placeholder_image)
                            .into(holder.binding.productImage);

                } else {
                    holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));
                    Glide
                            .with(context)
                            .load(MyApplication.Image_URL_Online + items.get(position).getProdcut_image())
                            .into(holder.binding.productImage);
                }

            } else {
                holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));
                Glide
                        .with(context)
                        .load(R.drawable.placeholder_image)
                        .into(holder.binding.productImage);
            }

            // Captured state for local mode, built like the online version. avilable_items is
            // parsed from a string, so a non-numeric value throws NumberFormatException during
            // bind.
            final int[] amount = {items.get(position).getQuantity()};
            final int Price = items.get(position).getProdcut_new_price();
            final int avilable_items = Integer.parseInt(items.get(position).getAvailable_items());
            // Price_sale is the old price minus the new price; for example, old 120 and new 100
            // give 20.
            final int Price_sale = items.get(position).getProdcut_old_price() - items.get(position).getProdcut_new_price();


            // The stored color has no leading hash, so one is added before parsing.
            // Color.parseColor throws IllegalArgumentException for a value it does not recognize.
            final String c = "#" + items.get(position).getColor();

            // mutate() gives this drawable its own state, so the color filter does not tint other
            // users of the same resource.
            @SuppressLint("UseCompatLoadingForDrawables") Drawable mDrawable = context.getResources().getDrawable(R.drawable.circle_background_inside).mutate();
            mDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(c), PorterDuff.Mode.SRC_IN));


            holder.binding.minusClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Local-mode quantity buttons use a shorter 200 ms window.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Local changes apply immediately, with no server call. The row is not
                    // rebound, so the count text is updated directly and the captured amount keeps
                    // the running value.
                    if (amount[0] > 1) {
                        amount[0]--;
                        holder.binding.itemCount.setText(String.valueOf(amount[0]));
                        items.get(position).setAmount(amount[0]);
                        items.get(position).setTotal(amount[0] * Price);
                        items.get(position).setQuantity(amount[0]);

                        DB_Cart_Adapter adapter = new DB_Cart_Adapter(context);
                        adapter.openDB();
                        // The database total is the quantity times Price minus Price_sale, keyed
                        // by product code.
                        adapter.Update_quantity(items.get(position).getProdcut_code(), String.valueOf(amount[0]),
                                String.valueOf(amount[0] * (Price - Price_sale)), "mycart");
                        adapter.close();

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
                    // The limit comes from the stored available-items string parsed at bind time.
                    if (amount[0] < avilable_items) {
                        amount[0]++;
                        holder.binding.itemCount.setText(String.valueOf(amount[0]));
                        items.get(position).setTotal(amount[0] * Price);
                        items.get(position).setAmount(amount[0]);

                        DB_Cart_Adapter adapter = new DB_Cart_Adapter(context);
                        adapter.openDB();
                        adapter.Update_quantity(items.get(position).getProdcut_code(), String.valueOf(amount[0]),
                                String.valueOf(amount[0] * (Price - Price_sale)), "mycart");
                        adapter.close();

                        BroadcastHelper.sendInform(context, "check_list_cartquick");
                        BroadcastHelper.sendInform(context, "MenuCartUpdatequick");

                    } else {
                        Toast.makeText(context, context.getString(R.string.cant_extend), Toast.LENGTH_LONG).show();

                    }
                }
            });


            holder.binding.removeProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal uses a 500 ms window.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // The local record is deleted by product code and the entry's total price
                    // before the entry leaves the list.
                    MyCartHelper.Delete_Item_DB(context, items.get(position).getProdcut_code(), items.get(position).getQuantity_total_price());

                    // Removes the entry by the position captured at bind time. The
                    // notifyDataSetChanged call below rebinds every row, so each listener captures
                    // its shifted position.
                    items.remove(position);

                    BroadcastHelper.sendInform(context, "check_list_cartquick");
                    BroadcastHelper.sendInform(context, "MenuCartUpdatequick");

                    notifyDataSetChanged();


                }
            });


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                }
            });


        }

        // Applies the pending binding changes now rather than on the next frame, so the row is
        // measured with its new content.
        holder.binding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        // Counts the list for the current mode and treats a null list as empty.
        if (IsOnline) {
            return itemsOnline != null ? itemsOnline.size() : 0;
        } else {
            return items != null ? items.size() : 0;
        }
    }


    /**
     * Holds the row's generated binding so onBindViewHolder can reach the views directly without
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final FrEgFragmentMyCartViewRowBinding binding;

        ViewHolder(FrEgFragmentMyCartViewRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

    }


}
