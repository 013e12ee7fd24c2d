/*
 * Binds each Confirmation_Model to a read-only row. The row shows the product name, the new price,
 * the old price struck through, the size, the amount, a color swatch and an image. The channel
 * currency from PreferenceHelper is placed beside the prices. Nothing here changes the items or
 * handles taps.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.Confirmation_Model;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentConfirmationRowBinding;

import java.util.List;

public class One_Confirmation_Adapter extends RecyclerView.Adapter<One_Confirmation_Adapter.ViewHolder> {

    private Context context;

    private List<Confirmation_Model> items;

    public One_Confirmation_Adapter(List<Confirmation_Model> items, Context context) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OneFragmentConfirmationRowBinding view = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.one_fragment_confirmation_row,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RequestOptions options = new RequestOptions();
        // Applied only to the remote image load below, so a failed load shows the placeholder.
        options.error(R.drawable.placeholder_image);

        PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        // Chooses where the primary color is resolved from: MyApplication.res when
        // GlobalClass.isOnline is set, otherwise the context's resources; the same three views are
        // colored in both cases.
        if (GlobalClass.isOnline) {
            holder.binding.productSize.setBackgroundColor(MyApplication.res.getColor(R.color.one_Primary));
            holder.binding.itemNewPrice.setTextColor(MyApplication.res.getColor(R.color.one_Primary));
            holder.binding.beforecurrency.setTextColor(MyApplication.res.getColor(R.color.one_Primary));
        } else {
            holder.binding.productSize.setBackgroundColor(context.getResources().getColor(R.color.one_Primary));
            holder.binding.itemNewPrice.setTextColor(context.getResources().getColor(R.color.one_Primary));
            holder.binding.beforecurrency.setTextColor(context.getResources().getColor(R.color.one_Primary));
        }
        holder.binding.productName.setText(items.get(position).getName());
        holder.binding.itemNewPrice.setText(items.get(position).getNew_price());
        holder.binding.itemOldPrice.setText(items.get(position).getOld_price());
        // OR-ing keeps the view's existing paint flags and only adds strikethrough, so the old
        // price appears crossed out.
        holder.binding.itemOldPrice.setPaintFlags(holder.binding.itemOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.binding.productSize.setText(items.get(position).getSize());
        holder.binding.itemCount.setText(String.valueOf(items.get(position).getAmount()));


        // Both the before and after currency labels receive the same channel currency string.
        holder.binding.beforecurrency.setText(preferenceHelper.getchannelCurrency());
        holder.binding.aftercurrency.setText(preferenceHelper.getchannelCurrency());

       // The model color is stored without a leading #. Color.parseColor accepts #RRGGBB or
       // #AARRGGBB, so FF0000 becomes #FF0000. Any other format, including a null color that
       // yields "#null", makes parseColor throw IllegalArgumentException.
       String colorCode= "#"+items.get(position).getColor();

        Drawable unwrappedDrawable = context.getResources().getDrawable(R.drawable.circle_background_inside);
        // mutate gives this row its own drawable state, so the color filter does not tint other
        // places using the same resource.
        Drawable wrappedDrawable = unwrappedDrawable.mutate();
        // SRC_IN keeps the circle's shape and alpha but replaces its color with the parsed one.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_IN);
        wrappedDrawable.setColorFilter(filter);

        holder.binding.layoutColor.setBackground(wrappedDrawable);

        // A null image skips the network load and shows the placeholder directly; otherwise the
        // image path is appended to MyApplication.Image_URL_Online.
        if(items.get(position).getImage() != null) {
            Glide.with(context).setDefaultRequestOptions(options).
                    load(MyApplication.Image_URL_Online + items.get(position).getImage()).into(holder.binding.productImage);
        }else {

            Glide.with(context).load(R.drawable.placeholder_image).into(holder.binding.productImage);
        }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final OneFragmentConfirmationRowBinding binding;

        ViewHolder(OneFragmentConfirmationRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
