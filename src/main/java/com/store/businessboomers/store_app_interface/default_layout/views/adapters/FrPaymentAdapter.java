/*
 * Shows payment methods as a single-choice list and records the tapped method in static fields of
 * FrPaymentView. row_index marks the selected row. Each bind compares it with the row's position
 * to draw a selected or unselected circle, and a tap moves it and rebinds every row.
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
import com.store.businessboomers.store_app_interface.comman.services.models.PaymentMethodModel;
import com.store.businessboomers.store_app_interface.databinding.FragmentPaymentRowBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.FrPaymentView;

import java.util.ArrayList;

public class FrPaymentAdapter extends RecyclerView.Adapter<FrPaymentAdapter.ViewHolder> {
    private Context context;
    private ArrayList<PaymentMethodModel.PaymentsBean.MethodsBean> items;
    /**
     * Selected position. As an int field it starts at 0, so row 0 is drawn selected before any
     * tap, yet the FrPaymentView fields are written only by a tap.
     */
    private int row_index;

    public FrPaymentAdapter(ArrayList<PaymentMethodModel.PaymentsBean.MethodsBean> pro_Response, Context context) {
        this.context = context;
        this.items = pro_Response;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        FragmentPaymentRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_payment_row,
                parent, false);
        return new ViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.binding.paymentName.setText(items.get(position).getName());

        if (row_index == position) {

            // setBackground appears at API 16; below that the older setBackgroundDrawable is used.
            if (Build.VERSION.SDK_INT < 16) {
                holder.binding.layoutCircle.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.circle_payment_select));
            } else {
                holder.binding.layoutCircle.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_payment_select));
            }

        } else {
            if (Build.VERSION.SDK_INT < 16) {
                holder.binding.layoutCircle.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.circle_payment_uncheckec));
            } else {
                holder.binding.layoutCircle.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_payment_uncheckec));
            }


        }


        // The tap handler uses the position captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            row_index = position;
            // Rebinding all rows is what clears the previous row's circle, because only the
            // comparison in bind changes the drawables.
            notifyDataSetChanged();
            // String.valueOf turns each value into text, and a null object becomes the string
            // "null".
            FrPaymentView.method_name=String.valueOf(items.get(position).getName());
            FrPaymentView.method_code=String.valueOf(items.get(position).getCode());
            FrPaymentView.method_type=String.valueOf(items.get(position).getType());


        });


    }

    @Override
    public int getItemCount() {

        return this.items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final FragmentPaymentRowBinding binding;

        ViewHolder(FragmentPaymentRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }


    }
}
