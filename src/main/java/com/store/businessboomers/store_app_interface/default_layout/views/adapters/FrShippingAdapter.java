/*
 * Shows shipping methods as selectable rows. Each row has a name, a formatted price, an optional
 * HTML description, an estimated time, and a circle drawable that marks which row is selected. A
 * tap stores the row's position in row_index, rebinds every row so only that row shows the
 * selected circle, and copies the method's price and code into static fields of FrShippingMethods.
 * Those static fields are how the choice reaches the checkout screen. Because row_index starts at
 * 0, the first row is drawn as selected before any tap, but the static fields are only written by
 * a tap.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.Shipping_Method_Model;
import com.store.businessboomers.store_app_interface.databinding.FrShippingRowBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.FrShippingMethods;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

public class FrShippingAdapter extends RecyclerView.Adapter<FrShippingAdapter.ViewHolder> {
    private Context context;
    private List<Shipping_Method_Model.ShipmentsBean.MethodsBean> items;
    /**
     * Position of the highlighted row; compared with each bound position to choose between the
     * selected and unselected circle drawables.
     */
    private int row_index;

    public FrShippingAdapter(List<Shipping_Method_Model.ShipmentsBean.MethodsBean> items, Context context) {
        this.context = context;
        this.items = items;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        FrShippingRowBinding v = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.fr_shipping_row,
                viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.binding.shippingName.setText(items.get(position).getName());
        holder.binding.priceShipping.setText(Utils.PriceFormat(items.get(position).getPrice()));

        // The description is set only when it is neither null nor empty. The HtmlHttpImageGetter
        // lets images referenced in the HTML be fetched and drawn inside the description view.
        if (items.get(position).getDescription() != null && !items.get(position).getDescription().equals("")) {

            holder.binding.descShipping.setHtml(items.get(position).getDescription(),
                    new HtmlHttpImageGetter(holder.binding.descShipping));
        }
        if (items.get(position).getEstimated_time() != null) {
            holder.binding.estimateTime.setText(items.get(position).getEstimated_time());
        }

        if (row_index == position) {
            // Before API 16 (Jelly Bean) only setBackgroundDrawable exists, so the drawable is set
            // through it there and through setBackground from API 16 on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                holder.binding.layoutCircle.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.circle_payment_select));
            } else {
                holder.binding.layoutCircle.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_payment_select));
            }

        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                holder.binding.layoutCircle.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.circle_payment_uncheckec));
            } else {
                holder.binding.layoutCircle.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_payment_uncheckec));
            }

        }


        holder.itemView.setOnClickListener(view -> {
            // The listener captures the position from this bind. notifyDataSetChanged rebinds all
            // rows, so the row selected before loses its highlight and the tapped one gains it.
            row_index = position;
            notifyDataSetChanged();

            // Both values are stored as text through String.valueOf, whatever the getter types
            // are.
            FrShippingMethods.method_price = String.valueOf(items.get(position).getPrice());
            FrShippingMethods.method_code = String.valueOf(items.get(position).getCode());


        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final FrShippingRowBinding binding;

        ViewHolder(FrShippingRowBinding v) {
            super(v.getRoot());
            binding = v;

        }
    }
}
