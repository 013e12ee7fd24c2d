/*
 * Lists the items being confirmed, one row each, showing name, size, new price, struck-through old
 * price and the channel currency on both sides of the price. Each row loads its product image
 * through Glide from a base URL plus the item's image path, with a placeholder on error or when no
 * path is set. The item list and context come from the caller, and the currency is read from
 * preferences on each bind.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.Confirmation_Model;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentConfirmationRowBinding;

import java.util.List;

public class Fr_EG_Confirmation_Adapter extends RecyclerView.Adapter<Fr_EG_Confirmation_Adapter.ViewHolder> {
    /**
     * Rows map one-to-one to this list's elements, in list order.
     */
    private List<Confirmation_Model> items;
    private Context context;

    public Fr_EG_Confirmation_Adapter(List<Confirmation_Model> items, Context context) {
        this.context = context;
        this.items = items;

    }

    @Override
    public Fr_EG_Confirmation_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        FrEgFragmentConfirmationRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_fragment_confirmation_row, parent, false);
        return new Fr_EG_Confirmation_Adapter.ViewHolder(binding);


    }

    @Override
    public void onBindViewHolder(Fr_EG_Confirmation_Adapter.ViewHolder holder, final int position) {
        RequestOptions requestOptions = new RequestOptions();
        // A failed image load shows placeholder_image instead of leaving the view empty.
        requestOptions.error(R.drawable.placeholder_image);
        PreferenceHelper preferenceHelper=new PreferenceHelper(context);

        // Both branches set the same colour. The flag only chooses whether the resources come from
        // MyApplication.res or from the context.
        if (GlobalClass.isOnline) {
            holder.binding.itemNewPrice.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            holder.binding.beforecurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        } else {
            holder.binding.itemNewPrice.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
            holder.binding.beforecurrency.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
        }
        holder.binding.productName.setText(items.get(position).getName());
        holder.binding.itemNewPrice.setText(items.get(position).getNew_price());
        holder.binding.itemOldPrice.setText(items.get(position).getOld_price());
        // ORs in the strike-through flag so the paint flags already on the view are kept.
        holder.binding.itemOldPrice.setPaintFlags(holder.binding.itemOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.binding.productSize.setText(items.get(position).getSize());
        // The same channel currency goes into both the before and after currency views.
        holder.binding.beforecurrency.setText(preferenceHelper.getchannelCurrency());
        holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());



        // The stored colour is hex without a leading "#", e.g. "FF0000" becomes "#FF0000".
        // Color.parseColor throws IllegalArgumentException on any other format.
        String color = "#" + items.get(position).getColor();
        // mutate() gives this row its own drawable state, so the colour filter does not tint other
        // users of the same resource.
        Drawable mDrawable = context.getResources().getDrawable(R.drawable.circle_background_inside).mutate();
        mDrawable.setColorFilter(new
                PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN));


        // A null image path skips the network load and shows the placeholder directly.
        if (items.get(position).getImage() != null) {
            Glide.with(context).setDefaultRequestOptions(requestOptions).load(MyApplication.Image_URL_Online +
                    items.get(position).getImage()).into(holder.binding.productImage);

        } else {
            Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.productImage);

        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        final FrEgFragmentConfirmationRowBinding binding;
        ViewHolder(FrEgFragmentConfirmationRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


        }

    }


}
