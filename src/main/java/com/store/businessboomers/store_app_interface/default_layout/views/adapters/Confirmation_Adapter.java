/*
 * Binds one summary row for each confirmation item: name, new price, struck-through old price,
 * size, amount, and the channel currency in two views. It also draws a circle tinted with the
 * item's color and loads the product image with Glide. The list is only read by position here and
 * never changed.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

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
import com.store.businessboomers.store_app_interface.databinding.FragmentConfirmationRowBinding;

import java.util.List;

public class Confirmation_Adapter extends RecyclerView.Adapter<Confirmation_Adapter.ViewHolder> {
    private Context context;
    private List<Confirmation_Model> items;


    public Confirmation_Adapter(List<Confirmation_Model> pro_Response, Context context) {
        this.context = context;
        this.items = pro_Response;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        FragmentConfirmationRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_confirmation_row,
                parent, false);
        return new ViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The error placeholder is used when a remote image load fails; it is attached through
        // setDefaultRequestOptions below.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.placeholder_image);
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // Both branches apply the same DefaultPrimary color; the flag only decides whether it is
        // read from MyApplication.res or from this context's resources.
        if (GlobalClass.isOnline){
            holder.binding.productSize.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            holder.binding.itemNewPrice.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            holder.binding.beforecurrency.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));

        }else {

            holder.binding.productSize.setBackgroundColor(context.getResources().getColor(R.color.DefaultPrimary));
            holder.binding.itemNewPrice.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
            holder.binding.beforecurrency.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));

        }
        holder.binding.productName.setText(items.get(position).getName());
        holder.binding.itemNewPrice.setText(items.get(position).getNew_price());
        holder.binding.itemOldPrice.setText(items.get(position).getOld_price());
        // The OR keeps the view's existing paint flags and adds the strike-through to the old
        // price.
        holder.binding.itemOldPrice.setPaintFlags(holder.binding.itemOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.binding.productSize.setText(items.get(position).getSize());

        holder.binding.itemCount.setText(String.valueOf(items.get(position).getAmount()));
        // Both currency views get the same channel currency text from preferences.
        holder.binding.beforecurrency.setText(preferenceHelper.getchannelCurrency());
        holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());
        // The model's color is hex without '#'; for example, "FF5722" becomes "#FF5722".
        // Color.parseColor throws IllegalArgumentException unless six or eight hex digits follow
        // the '#'.
        String item_color = "#" + items.get(position).getColor();


        // mutate() gives this row its own drawable state, so the color filter does not tint other
        // views that use the same resource.
        Drawable drawable = context.getResources().getDrawable(R.drawable.circle_background_inside).mutate();
        // SRC_IN keeps the circle's shape and fills its pixels with the item color.
        drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(item_color), PorterDuff.Mode.SRC_IN));
        holder.binding.layoutColor.setBackground(drawable);


        // A non-null image path is appended to MyApplication.Image_URL_Online; a null path loads
        // the placeholder straight away.
        if (items.get(position).getImage() != null) {
            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions)
                    .load(MyApplication.Image_URL_Online + items.get(position).getImage())
                    .into(holder.binding.productImage);


        } else {
            Glide.with(context)
                    .load(R.drawable.placeholder_image)
                    .into(holder.binding.productImage);

        }


    }

    @Override
    public int getItemCount() {

        // The row count follows the list passed to the constructor.
        return this.items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final FragmentConfirmationRowBinding binding;

        ViewHolder(FragmentConfirmationRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }


    }
}
