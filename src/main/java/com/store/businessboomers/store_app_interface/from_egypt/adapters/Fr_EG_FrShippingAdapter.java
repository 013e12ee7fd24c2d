/*
 * Renders each shipping method as a row with its name, formatted price, optional HTML description
 * and estimated time, and lets the user choose one row at a time. The chosen row is tracked by
 * row_index. A tap stores that row's position and redraws every row through notifyDataSetChanged,
 * so only the chosen row gets the selected circle. The tap also writes the method's price and code
 * as strings into static fields of Fr_EG_FrShippingMethods, where the checkout screen can read
 * them.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.Shipping_Method_Model;
import com.store.businessboomers.store_app_interface.databinding.FrEgFrShippingRowBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.Fr_EG_FrShippingMethods;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

public class Fr_EG_FrShippingAdapter extends RecyclerView.Adapter<Fr_EG_FrShippingAdapter.ViewHolder> {

    private List<Shipping_Method_Model.ShipmentsBean.MethodsBean> items;
    private Context context;
    /**
     * Position of the selected row. It starts at 0, so the first row is drawn as selected before
     * any tap, even though the static price and code fields are written only when a row is tapped.
     */
    private int row_index;

    public Fr_EG_FrShippingAdapter(final List<Shipping_Method_Model.ShipmentsBean.MethodsBean> items, Context context) {
        this.context = context;
        this.items = items;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrEgFrShippingRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_fr_shipping_row, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.binding.shippingName.setText(items.get(position).getName());
        holder.binding.priceShipping.setText(Utils.PriceFormat(items.get(position).getPrice()));
        // The HTML description is rendered only when it is non-null and non-empty.
        // HtmlHttpImageGetter lets image tags in the description load into the same view.
        if (items.get(position).getDescription() != null){
            if (!items.get(position).getDescription().equals(""))
                holder.binding.descShipping.setHtml(items.get(position).getDescription(), new HtmlHttpImageGetter(holder.binding.descShipping));
        }
        if (items.get(position).getEstimated_time() != null){
            holder.binding.estimateTime.setText(items.get(position).getEstimated_time());
        }

        if (row_index == position) {

            // setBackgroundDrawable is used below API 16 (JELLY_BEAN), where setBackground does
            // not exist.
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


        // The lambda captures the position passed in at bind time, which is why the RecyclerView
        // lint warning is suppressed on that parameter.
        holder.itemView.setOnClickListener(view -> {
            row_index = position;
            // Redraws every row, so the previously selected row falls back to the unchecked circle
            // drawable.
            notifyDataSetChanged();
            // Price and code are stored through String.valueOf. The adapter shares this state with
            // Fr_EG_FrShippingMethods rather than passing it through a callback.
            Fr_EG_FrShippingMethods.method_price = String.valueOf(items.get(position).getPrice());
            Fr_EG_FrShippingMethods.method_code = String.valueOf(items.get(position).getCode());
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final FrEgFrShippingRowBinding binding;

        ViewHolder(FrEgFrShippingRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
