/*
 * Lists the shipping methods of a checkout as selectable rows and passes the chosen one to
 * One_FrDeliverToView through its static fields. Each bind fills in the name, the currency and the
 * price. It shows an HTML description only when one exists. It draws the row border as selected or
 * unselected by comparing the row's position with row_index. A tap on a row moves row_index,
 * redraws every row through notifyDataSetChanged, and writes the method's price and code into the
 * shared fields that the checkout view reads.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.Shipping_Method_Model;
import com.store.businessboomers.store_app_interface.databinding.OneFrDeliveryRowBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.frDelivery.One_FrDeliverToView;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

public class One_FrDeliveryAdapter extends RecyclerView.Adapter<One_FrDeliveryAdapter.ViewHolder> {
    /**
     * Shipping methods in display order; positions index straight into this list, which is held by
     * reference to the caller's list, not copied.
     */
    private List<Shipping_Method_Model.ShipmentsBean.MethodsBean> items;
    private Context context;
    /**
     * Position of the selected row. It starts at 0, so the first method is drawn as selected
     * before any tap, although the static fields are only set by a tap.
     */
    private int row_index;

    public One_FrDeliveryAdapter(List<Shipping_Method_Model.ShipmentsBean.MethodsBean> items, Context context) {
        this.context = context;
        this.items = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final OneFrDeliveryRowBinding binding;

        ViewHolder(OneFrDeliveryRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OneFrDeliveryRowBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.one_fr_delivery_row,
                        parent,
                        false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final One_FrDeliveryAdapter.ViewHolder holder, final int position) {

        // A new PreferenceHelper is made on each bind, only to supply the channel currency shown
        // beside the price.
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        holder.binding.shippingName.setText(items.get(position).getName());
        holder.binding.currency.setText(preferenceHelper.getchannelCurrency());
        // The displayed price is the stored price divided by 100, while the tap handler stores the
        // undivided value.
        holder.binding.priceShipping.setText(String.valueOf(items.get(position).getPrice() / 100));

        // A null or empty description hides the view with GONE so it takes no space; any other
        // text is rendered as HTML, with images fetched over HTTP into the same view.
        if ( items.get(position).getDescription() != null && !items.get(position).getDescription().equals("")){
            holder.binding.descShipping.setHtml( items.get(position).getDescription(),
                    new HtmlHttpImageGetter(holder.binding.descShipping));
            holder.binding.descShipping.setVisibility(View.VISIBLE);
        }else
            holder.binding.descShipping.setVisibility(View.GONE);


        // Both branches set a background because a recycled holder keeps the drawable from the row
        // it showed before.
        if (row_index == position) {
            // setBackground exists only from API 16, so older devices take the
            // setBackgroundDrawable call.
            if(Build.VERSION.SDK_INT < 16)
                holder.binding.outborder.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.address_selected));

            else
                holder.binding.outborder.setBackground( context.getResources().getDrawable(R.drawable.address_selected));

        } else {
            if(Build.VERSION.SDK_INT < 16)
                holder.binding.outborder.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.address_unselected));
            else
                holder.binding.outborder.setBackground( context.getResources().getDrawable(R.drawable.address_unselected));

        }

        holder.itemView.setOnClickListener(view -> {

            // Stores the position captured at bind time; a full redraw is needed so the previously
            // selected row also loses its highlight.
            row_index = position;
            notifyDataSetChanged();
            // The static fields keep the choice outside the adapter, so the last tapped row wins;
            // the price here is the raw value, 100 times what the row shows.
            One_FrDeliverToView.method_price = String.valueOf(items.get(position).getPrice());
            One_FrDeliverToView.method_code = String.valueOf(items.get(position).getCode());

        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
