/*
 * Binds shopping-cart rows to a RecyclerView in one of two modes, chosen by the IsOnline flag:
 * server cart items with variants, translations, stock and addons, or local cart models.
 * onBindViewHolder fills each row's name, option text, prices, currency and image. It then wires
 * the minus, plus, remove and row-click listeners. In online mode, quantity changes and deletions
 * go first to Shopping_Cart; only on success do they update the in-memory item, the local cart
 * database through DB_Cart_Adapter or MyCartHelper, and two broadcasts, while local mode writes
 * the database directly. Every listener in every row shares one mLastClickTime to drop rapid
 * repeat taps.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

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
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.MyCartHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Shopping_Cart;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.MyCart_Local_Model;
import com.store.businessboomers.store_app_interface.comman.services.models.Online_MyCart_Model;
import com.store.businessboomers.store_app_interface.databinding.FragmentMyCartViewRowBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.MainCategoryActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds two row sources, itemsOnline for server carts and items for local carts; getItemCount and
 * onBindViewHolder read only the one selected by IsOnline.
 */
public class Fragment_MyCart_Adapter extends RecyclerView.Adapter<Fragment_MyCart_Adapter.ViewHolder> {
    private Context context;
    private ArrayList<MyCart_Local_Model> items;
    private ArrayList<Online_MyCart_Model.ItemsBean> itemsOnline;
    /**
     * Fixed per adapter at construction; selects both the list that is counted and the bind branch
     * that runs.
     */
    private boolean IsOnline;
    /**
     * Time of the last accepted tap, shared by every listener in every row, so a tap on one row
     * also blocks taps on other rows within the debounce window.
     */
    private long mLastClickTime = 0;
    /**
     * Addon groups read by the same position as itemsOnline; each group's variant names become the
     * option text when the row's variant has no option values.
     */
    List<Online_MyCart_Model.AddonsBean> Addons ;

    /**
     * Online-mode constructor with addons. When a row's translated name is shown, binding calls
     * Addons.get(position), so Addons then needs at least as many entries as itemsOnline.
     */
    public Fragment_MyCart_Adapter(Context context, ArrayList<Online_MyCart_Model.ItemsBean> listPdf, List<Online_MyCart_Model.AddonsBean> Addons,boolean IsOnline) {
        this.context = context;
        itemsOnline = listPdf;
        this.IsOnline = IsOnline;
        this.Addons = Addons;

    }

    /**
     * Constructor without addons. Addons stays null, so the option text falls back to the first
     * option value code or the no_item_option string.
     */
    public Fragment_MyCart_Adapter(Context context, ArrayList<Online_MyCart_Model.ItemsBean> listPdf, boolean IsOnline) {
        this.context = context;
        itemsOnline = listPdf;
        this.IsOnline = IsOnline;

    }

    /**
     * Inflates the row through data binding with attachToRoot false, because RecyclerView attaches
     * the view itself.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        FragmentMyCartViewRowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.fragment_my_cart_view_row,
                parent, false);
        return new ViewHolder(binding);
    }
    /**
     * Null-safe presence test used on Gson-serialized objects; Gson omits null fields by default,
     * so a missing key means that translation or channel stock was null.
     */
    private boolean hasKey(JSONObject object, String key){
        return object != null && object.has(key);
    }
    /**
     * Builds the whole row for one position. It runs again for every row after
     * notifyDataSetChanged, which is how the listeners captured here pick up refreshed quantities
     * and totals.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "UseCompatLoadingForColorStateLists"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Supplies the language code that picks the translation and the channel currency shown
        // beside both prices.
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        // Both branches apply the same DefaultPrimary color; GlobalClass.isOnline only chooses
        // whether it is read from MyApplication.res or from this adapter's context.
        if (GlobalClass.isOnline) {
             holder.binding.productSize.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
             holder.binding.minusClick.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
             holder.binding.plusClick.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
             holder.binding.itemNewPrice.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
             holder.binding.aftercurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        } else {
            holder.binding.productSize.setBackgroundColor(context.getResources().getColor(R.color.DefaultPrimary));
            holder.binding.minusClick.setBackgroundColor(context.getResources().getColor(R.color.DefaultPrimary));
            holder.binding.plusClick.setBackgroundColor(context.getResources().getColor(R.color.DefaultPrimary));
            holder.binding.itemNewPrice.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
            holder.binding.aftercurrency.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
        }
        // Server mode: every value below is read from itemsOnline at this position.
        if (IsOnline) {
            String productName = "";
            String options="";
            Gson gson = new Gson();
            // Translations are turned into JSON only to test which language keys are present; the
            // names themselves are read from the typed objects.
            String jsontransactions = gson.toJson(itemsOnline.get(position).getVariant().getTranslations());

            try {

                // A null language, or any language other than en_US and ar_EG, shows the variant
                // code as the name and builds no addon options.
                if (preferenceHelper.getlanguage() != null) {
                    JSONObject json = new JSONObject(jsontransactions);
                    switch (preferenceHelper.getlanguage()) {

                        case "en_US":
                            // If the en_US translation exists but its name is null, productName
                            // stays empty and no options are built.
                            if (hasKey(json,"en_US")) {
                                if (itemsOnline.get(position).getVariant().getTranslations().getEn_US().getName() != null) {
                                    productName = itemsOnline.get(position).getVariant().getTranslations().getEn_US().getName();
                                    if(Addons!=null) {
                                        // Joins the addon variant names with a newline and dash
                                        // between them but not after the last, so names A, B, C
                                        // give "A\n-B\n-C".
                                        for (int i = 0; i<Addons.get(position).getVariant().size(); i++) {
                                            if(i!=Addons.get(position).getVariant().size()-1) {
                                                options =options+ Addons.get(position).getVariant().get(i).getTranslations().getEn_US().getName()+ "\n" + "-";
                                            }else {
                                                options =options+Addons.get(position).getVariant().get(i).getTranslations().getEn_US().getName();
                                            }
                                        }
                                    }
                                }
                            } else {
                                 if (itemsOnline.get(position).getVariant().getCode()!= null)
                                    productName=itemsOnline.get(position).getVariant().getCode();
                            }
                            break;

                        // Mirrors the en_US case, using the Arabic translations for both the name
                        // and the addon options.
                        case "ar_EG":
                            if (hasKey(json,"ar_EG")) {
                                if (itemsOnline.get(position).getVariant().getTranslations().getAr_EG().getName() != null) {
                                    productName = itemsOnline.get(position).getVariant().getTranslations().getAr_EG().getName();
                                    if(Addons!=null) {
                                        for (int i = 0; i<Addons.get(position).getVariant().size(); i++) {
                                            if(i!=Addons.get(position).getVariant().size()-1) {
                                                options =options + Addons.get(position).getVariant().get(i).getTranslations().getAr_EG().getName() + "\n" + "-";
                                            }else {
                                                options =options+ Addons.get(position).getVariant().get(i).getTranslations().getAr_EG().getName();
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (itemsOnline.get(position).getVariant().getCode() != null)
                                    productName = itemsOnline.get(position).getVariant().getCode();
                            }
                            break;
                        default:
                            if (itemsOnline.get(position).getVariant().getCode() != null)
                                productName = itemsOnline.get(position).getVariant().getCode();
                            break;
                    }
                } else {
                    if (itemsOnline.get(position).getVariant().getCode() != null)
                        productName = itemsOnline.get(position).getVariant().getCode();
                }
            } catch (JSONException e) {
                // On a parse failure, productName keeps whatever was set so far, which may be
                // empty.
                e.printStackTrace();
            }

            // Same Gson presence test as for the translations: a key exists only for a non-null
            // channel stock.
            String jsonChannel = gson.toJson(itemsOnline.get(position).getVariant().getChannelStocks());
            int available=0;
            // Tracked stock takes APP_STORE if present, else WEB, else 0; with 0 the plus button
            // can never raise the quantity.
            if (itemsOnline.get(position).getVariant().isTracked()) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonChannel);
                    if (hasKey(jsonObject,"APP_STORE")) {
                        available = itemsOnline.get(position).getVariant().getChannelStocks().getAPP_STORE().getStock();
                    } else if (hasKey(jsonObject,"WEB")) {
                        available = itemsOnline.get(position).getVariant().getChannelStocks().getWEB().getStock();
                    }
                    else {
                        available=0;
                    }

                } catch (JSONException e) {
                    // A parse failure leaves available at 0.
                    e.printStackTrace();
                }
            }else {
                // untracked stock gets a fixed upper limit
                available=100;
            }

            int currentUnits =0;

            // Holds the server's line total, which can be below unit price times quantity; it is
            // not a unit count.
            currentUnits = itemsOnline.get(position).getTotal();

            // Undiscounted line price. Example: unit price 500 and quantity 3 give 1500; with a
            // total of 1200 the old price is shown struck through, and with a total of 1500 it is
            // hidden.
            int newSubtotal=itemsOnline.get(position).getUnitPrice()*itemsOnline.get(position).getQuantity();

            if (newSubtotal<=currentUnits) {
                holder.binding.itemOldPrice.setVisibility(View.GONE);
                holder.binding.beforecurrency.setVisibility(View.GONE);
            } else{
                holder.binding.itemOldPrice.setVisibility(View.VISIBLE);
                holder.binding.beforecurrency.setVisibility(View.VISIBLE);
            }
            holder.binding.productName.setText(productName);

            // Both branches show the total; the old price text and strike-through flag are set
            // only when the units list is non-empty.
            if (itemsOnline.get(position).getUnits().isEmpty()) {
                holder.binding.itemNewPrice.setText(Utils.PriceFormat(itemsOnline.get(position).getTotal()));
            }else {
                holder.binding.itemNewPrice.setText(Utils.PriceFormat(itemsOnline.get(position).getTotal()));
                holder.binding.itemOldPrice.setText(Utils.PriceFormat(itemsOnline.get(position).getUnitPrice()*itemsOnline.get(position).getQuantity()));
                holder.binding.itemOldPrice.setPaintFlags( holder.binding.itemOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // Option text priority: first the first option value code, then the addon names with a
            // leading dash ("-A\n-B\n-C" for the example above), then the no_item_option string.
            if (!itemsOnline.get(position).getVariant().getOptionValues().isEmpty()){
                holder.binding.productSize.setText(itemsOnline.get(position).getVariant().getOptionValues().get(0).getCode());
            }else {
                if (!options.equals("")){
                    holder.binding.productSize.setText("-"+options);
                }else {
                    holder.binding.productSize.setText(context.getResources().getString(R.string.no_item_option));
                }
            }

            holder.binding.itemCount.setText(String.valueOf(itemsOnline.get(position).getQuantity()));

            holder.binding.beforecurrency.setText(preferenceHelper.getchannelCurrency());
            holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());

            // Image priority: thumbnail path, then the first product image path if non-empty, then
            // the placeholder drawable; each path is appended to MyApplication.Image_URL_Online.
            if(itemsOnline.get(position).getVariant().getProduct().getThumbnailImage()!=null){
                holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));
                Glide.with(context).load(MyApplication.Image_URL_Online+itemsOnline.get(position).getVariant().getProduct().getThumbnailImage().getPath()).into(holder.binding.productImage);
            }else{
                if (!itemsOnline.get(position).getVariant().getProduct().getImages().isEmpty()) {
                    if (itemsOnline.get(position).getVariant().getProduct().getImages().get(0).getPath() != null &&
                            !itemsOnline.get(position).getVariant().getProduct().getImages().get(0).getPath().equals("")) {
                        holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));
                        Glide.with(context).load(MyApplication.Image_URL_Online+itemsOnline.get(position).getVariant().getProduct().getImages().get(0).getPath()).into(holder.binding.productImage);
                    }
                    else{
                        holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));
                        Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.productImage);
                    }
                }else{
                    holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));
                    Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.productImage);
                }
            }

            // One-element array so the lambdas below can change the count; it starts from the
            // bound quantity.
            final int[] quantity = {itemsOnline.get(position).getQuantity()};
            // Total and stock are captured at bind time and refresh only when the row is bound
            // again.
            final int finalSubtotal =currentUnits;
            final  int finalAvailable=available;
            holder.binding.minusClick.setOnClickListener(view -> {
                    // Drops the tap if any accepted tap in this adapter happened less than 300 ms
                    // ago.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // The quantity never goes below 1 here; taking an item out is left to the
                    // remove button.
                    if (quantity[0] > 1 ) {
                       // Sends the new quantity for the item id; the list, the view and the
                       // database change only when the callback reports success.
                       Shopping_Cart.Update_Item_To_Cart(context,String.valueOf(itemsOnline.get(position).getId()),String.valueOf(quantity[0] -1),status ->{
                           if (status) {
                               --quantity[0];
                               holder.binding.itemCount.setText(String.valueOf(quantity[0]));
                               // The per-unit price is derived from the bound total and the
                               // quantity still stored on the item, with integer division.
                               // Example: a bound total of 1200 with quantity 3 gives 400 per
                               // unit.
                               int X= finalSubtotal/itemsOnline.get(position).getQuantity();
                               int TotalPrice=quantity[0]*X;
                               // Both setters run after the division, which needs the old
                               // quantity; they must also run before notifyDataSetChanged, because
                               // the rebind reads them.
                               itemsOnline.get(position).setTotal(TotalPrice);
                               itemsOnline.get(position).setQuantity(quantity[0]);
                               // Opens and closes a database connection for each change; the cart
                               // entry is located by variant code.
                               DB_Cart_Adapter db_cart_adapter = new DB_Cart_Adapter(context);
                               db_cart_adapter.openDB();
                               // Stored amount is the new line total. Continuing the example,
                               // stepping down to 2 stores 2 * 400 = 800.
                               db_cart_adapter.Update_quantity(itemsOnline.get(position).getVariant().getCode(), String.valueOf(quantity[0]), String.valueOf(TotalPrice), "mycart");
                               db_cart_adapter.close();
                               // Notifies receivers registered for these two actions that the cart
                               // changed.
                               BroadcastHelper.sendInform(context, "check_list_cartquick");
                               BroadcastHelper.sendInform(context, "MenuCartUpdatequick");
                               // Rebinds every row, so each listener captures fresh quantity,
                               // total and stock values.
                               notifyDataSetChanged();
                           }
                       });
                    }
            });

            holder.binding.plusClick.setOnClickListener(view -> {

                if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                    // An increase is allowed only while below stock, which is 100 for untracked
                    // items; otherwise the cant_extend toast is shown.
                    if (quantity[0] < finalAvailable) {
                        Shopping_Cart.Update_Item_To_Cart(context,String.valueOf(itemsOnline.get(position).getId()),String.valueOf(quantity[0] +1),status ->{
                            if (status) {
                                ++quantity[0];
                                holder.binding.itemCount.setText(String.valueOf(quantity[0]));
                                // Same per-unit derivation as the minus path: with a bound total
                                // of 1200 and quantity 3, stepping up to 4 shows and stores 1600.
                                int X= finalSubtotal/itemsOnline.get(position).getQuantity();
                                int TotalPrice=quantity[0]*X;
                                itemsOnline.get(position).setTotal(TotalPrice);
                                itemsOnline.get(position).setQuantity(quantity[0]);
                                DB_Cart_Adapter db_cart_adapter = new DB_Cart_Adapter(context);
                                db_cart_adapter.openDB();
                                db_cart_adapter.Update_quantity(itemsOnline.get(position).getVariant().getCode(), String.valueOf(quantity[0]), String.valueOf(TotalPrice), "mycart");
                                db_cart_adapter.close();
                                BroadcastHelper.sendInform(context, "check_list_cartquick");
                                BroadcastHelper.sendInform(context, "MenuCartUpdatequick");
                                notifyDataSetChanged();
                            }
                        });

                    } else {
                        Toast.makeText(context, context.getString(R.string.cant_extend), Toast.LENGTH_LONG).show();
                    }

            });

            // The server delete runs on every tap. The 300 ms check sits inside the callback, so
            // it only decides whether the local cleanup runs.
            holder.binding.removeProduct.setOnClickListener(view -> Shopping_Cart.Delete_Item_From_Cart(context,String.valueOf(itemsOnline.get(position).getId()), status ->{
                if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (status) {
                    // Deletes the local entry by variant code and unit price, then drops the item
                    // from the list; the rebind gives later rows their new positions in their
                    // listeners.
                    MyCartHelper.Delete_Item_DB(context,itemsOnline.get(position).getVariant().getCode(), itemsOnline.get(position).getUnitPrice() );
                    itemsOnline.remove(position);
                    BroadcastHelper.sendInform(context, "check_list_cartquick");
                    BroadcastHelper.sendInform(context, "MenuCartUpdatequick");
                    notifyDataSetChanged();

                }
            }));
            // Opens the product details screen for this row's product, passing its main taxon and
            // product code.
            holder.itemView.setOnClickListener(view -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent i = new Intent(context, MainCategoryActivity.class);
                i.putExtra("productDetails", "productDetails");
                i.putExtra("tittle", "productDetails");
                i.putExtra("mainTaxon", itemsOnline.get(position).getVariant().getProduct().getMain_taxon());
                i.putExtra("product_code", itemsOnline.get(position).getVariant().getProduct().getCode());
                context.startActivity(i);
            });
        }else {

            // Local mode: values come from the items list of local cart models.
            holder.binding.productName.setText(items.get(position).getProdcut_name());

            holder.binding.itemNewPrice.setText(String.valueOf(items.get(position).getProdcut_new_price()));
            holder.binding.itemOldPrice.setText(String.valueOf(items.get(position).getProdcut_old_price()));
            holder.binding.itemOldPrice.setPaintFlags( holder.binding.itemOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            holder.binding.productSize.setText(items.get(position).getProduct_size());
            holder.binding.itemCount.setText(String.valueOf(items.get(position).getQuantity()));

            holder.binding.beforecurrency.setText(preferenceHelper.getchannelCurrency());
            holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());

            // A non-empty image name is loaded from the same online base URL; otherwise the
            // placeholder is shown on a white background.
            if (!items.get(position).getProdcut_image().isEmpty()) {
                if (items.get(position).getProdcut_image() != null &&
                        !items.get(position).getProdcut_image().equals("")) {
                    holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));
                    Glide.with(context).load(MyApplication.Image_URL_Online+ items.get(position).getProdcut_image()).into(holder.binding.productImage);
                }
                else{
                    holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));
                    Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.productImage);
                }
            }else{
                holder.binding.productImage.setBackgroundColor(context.getResources().getColor(R.color.white));
                Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.productImage);
            }


            // Captures the current quantity, new unit price and available count. Integer.parseInt
            // throws NumberFormatException if the stored available count is not a whole number.
            final int[] quantity = {items.get(position).getQuantity()};
            final int finalPrice =items.get(position).getProdcut_new_price();
            final int finalAvailable=Integer.parseInt(items.get(position).getAvailable_items()) ;
            // Old price minus new price per unit. The database updates below store quantity times
            // (new price minus this gap) as the amount.
            final int finalTotalPrice = items.get(position).getProdcut_old_price()-items.get(position).getProdcut_new_price();

            // The color is stored without the leading hash; Color.parseColor throws
            // IllegalArgumentException for a string it cannot read.
            final String color = "#" + items.get(position).getColor();

            // mutate gives this row its own drawable state, so the tint does not spread to other
            // views using the same resource.
            Drawable background = context.getResources().getDrawable(R.drawable.circle_background_inside).mutate();
            background.setColorFilter(new PorterDuffColorFilter( Color.parseColor(color), PorterDuff.Mode.SRC_IN));
            holder.binding.layoutColor.setBackground(background);


            // Uses a 200 ms debounce and the same lower limit of 1 as online mode, but the change
            // is applied locally at once, without a server call.
            holder.binding.minusClick.setOnClickListener(view -> {

                    if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    if (quantity[0] > 1 ) {
                        --quantity[0];
                        holder.binding.itemCount.setText(String.valueOf(quantity[0]));
                        // Updates the amount, the total (quantity times new price) and the
                        // quantity on the model; the row text is set directly instead of
                        // rebinding.
                        items.get(position).setAmount(quantity[0]);
                        items.get(position).setTotal(quantity[0]*finalPrice);
                        items.get(position).setQuantity(quantity[0]);
                        DB_Cart_Adapter db_cart_adapter = new DB_Cart_Adapter(context);
                        db_cart_adapter.openDB();
                        db_cart_adapter.Update_quantity(items.get(position).getProdcut_code(), String.valueOf(quantity[0]), String.valueOf(quantity[0]*(finalPrice - finalTotalPrice)), "mycart");
                        db_cart_adapter.close();
                        BroadcastHelper.sendInform(context, "check_list_cartquick");
                        BroadcastHelper.sendInform(context, "MenuCartUpdatequick");

                    }
            });

            // Raises the quantity only up to the parsed available count, updating the total and
            // amount; otherwise the cant_extend toast is shown.
            holder.binding.plusClick.setOnClickListener(view -> {

                    if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    if (quantity[0] <  finalAvailable) {
                        ++quantity[0];
                        holder.binding.itemCount.setText(String.valueOf(quantity[0]));
                        items.get(position).setTotal(quantity[0]*finalPrice);
                        items.get(position).setAmount(quantity[0]);
                        DB_Cart_Adapter db_cart_adapter = new DB_Cart_Adapter(context);
                        db_cart_adapter.openDB();
                        db_cart_adapter.Update_quantity(items.get(position).getProdcut_code(), String.valueOf(quantity[0]), String.valueOf(quantity[0]*(finalPrice - finalTotalPrice)), "mycart");
                        db_cart_adapter.close();
                        BroadcastHelper.sendInform(context, "check_list_cartquick");
                        BroadcastHelper.sendInform(context, "MenuCartUpdatequick");
                    } else {
                        Toast.makeText(context, context.getString(R.string.cant_extend), Toast.LENGTH_LONG).show();
                    }


            });

            // Local removal makes no server call and uses a 500 ms debounce. It deletes by product
            // code and the stored quantity total price, then removes the item and rebinds all
            // rows.
            holder.binding.removeProduct.setOnClickListener(view -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                    MyCartHelper.Delete_Item_DB(context,items.get(position).getProdcut_code(), items.get(position).getQuantity_total_price());
                    items.remove(position);
                    BroadcastHelper.sendInform(context, "check_list_cartquick");
                    BroadcastHelper.sendInform(context, "MenuCartUpdatequick");
                    notifyDataSetChanged();
            });

            // Only refreshes the shared click time, so a row tap briefly blocks the buttons in
            // every row.
            holder.itemView.setOnClickListener(view -> {

                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

            });

        }
        // Applies pending binding changes now, so the row is drawn with its data in this frame
        // rather than the next.
        holder.binding.executePendingBindings();

    }

    /**
     * Counts the list selected by IsOnline; a null list counts as 0 rows.
     */
    @Override
    public int getItemCount() {
         if (IsOnline) {
            return (itemsOnline != null) ? itemsOnline.size() : 0;
        }else {
            return (items != null) ? items.size() : 0;
        }
    }

    /**
     * Keeps the row binding, so onBindViewHolder reaches the views without findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final FragmentMyCartViewRowBinding binding;

        ViewHolder(FragmentMyCartViewRowBinding row) {
            super(row.getRoot());
            binding = row;
        }
    }
}
