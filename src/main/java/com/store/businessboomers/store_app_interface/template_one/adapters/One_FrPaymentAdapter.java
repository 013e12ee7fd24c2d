/*
 * Lists payment methods as rows with a selection circle and passes the chosen method to
 * One_FrPaymentView through its static fields. Binding sets the name and draws the circle as
 * selected or unchecked by comparing the row's position with row_index. A tap moves row_index,
 * redraws all rows, and copies the method's name, code and type into the shared fields for the
 * checkout view to read.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.services.models.PaymentMethodModel;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentPaymentRowBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.One_FrPaymentView;

import java.util.ArrayList;

public class One_FrPaymentAdapter extends RecyclerView.Adapter<One_FrPaymentAdapter.ViewHolder> {
    /**
     * Payment methods in display order, held by reference to the caller's list rather than copied.
     */
    private ArrayList<PaymentMethodModel.PaymentsBean.MethodsBean> items;
    private Context context;
    /**
     * Selected position. It defaults to 0, so the first row shows as selected before any tap has
     * set the static fields.
     */
    private int row_index;

    public One_FrPaymentAdapter( ArrayList<PaymentMethodModel.PaymentsBean.MethodsBean> items, Context context) {
        this.context = context;
        this.items = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final OneFragmentPaymentRowBinding binding;

        ViewHolder(OneFragmentPaymentRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OneFragmentPaymentRowBinding fragmentNsAdsRowBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.one_fragment_payment_row,
                        parent,
                        false);
        return new ViewHolder(fragmentNsAdsRowBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final One_FrPaymentAdapter.ViewHolder holder, final int position) {

        holder.binding.paymentName.setText(items.get(position).getName());

        // Each bind sets one drawable or the other, so a recycled holder never keeps the circle of
        // its previous row.
        if (row_index == position) {

            // setBackground is available only from API 16, so lower versions use
            // setBackgroundDrawable.
            if (android.os.Build.VERSION.SDK_INT < 16) {
                holder.binding.layoutCircle.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.circle_payment_select));
            } else {
                holder.binding.layoutCircle.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_payment_select));
            }

        } else {

            if (android.os.Build.VERSION.SDK_INT < 16) {
                holder.binding.layoutCircle.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.circle_payment_uncheckec));
            } else {
                holder.binding.layoutCircle.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_payment_uncheckec));
            }

        }


        holder.itemView.setOnClickListener(view -> {

            // notifyDataSetChanged rebinds every row, so the old selection is cleared and the new
            // one is drawn in the same pass.
            row_index = position;
            notifyDataSetChanged();
            // If a getter returns a null object, String.valueOf stores the text "null", not a null
            // reference.
            One_FrPaymentView.method_name =  String.valueOf(items.get(position).getName());
            One_FrPaymentView.method_code =  String.valueOf(items.get(position).getCode());
            One_FrPaymentView.method_type =  String.valueOf(items.get(position).getType());

        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
