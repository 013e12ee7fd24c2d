/*
 * Lists payment methods and marks exactly one as chosen, drawing a selected circle on that row and
 * an unselected circle on the rest. A click records the row index, redraws the list, and writes
 * the method's name, code and type into static fields of Fr_EG_FrPaymentView, which act as shared
 * state for whatever reads the choice. The static fields are written only on click, not on bind.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.services.models.PaymentMethodModel;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentPaymentRowBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.Fr_EG_FrPaymentView;

import java.util.ArrayList;

public class Fr_EG_FrPaymentAdapter extends RecyclerView.Adapter<Fr_EG_FrPaymentAdapter.ViewHolder> {
    private ArrayList<PaymentMethodModel.PaymentsBean.MethodsBean> items;
    private Context context;

    /**
     * Index of the chosen row. Being an int field it starts at 0, so the first row is drawn as
     * selected before any click, while the static method fields stay unset until a click.
     */
    private int row_index;

    public Fr_EG_FrPaymentAdapter(ArrayList<PaymentMethodModel.PaymentsBean.MethodsBean> items, Context context) {
        this.context = context;
        this.items = items;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        FrEgFragmentPaymentRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_fragment_payment_row, parent, false);
        return new ViewHolder(binding);


    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.binding.paymentName.setText(items.get(position).getName());


        // Every bind sets either the selected or the unselected drawable, so recycled views never
        // keep a stale selection.
        if (row_index==position){
            // setBackground exists only from API 16, so older devices use setBackgroundDrawable.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                // do something for phones running an SDK before jelly bean
                holder.binding.layoutCircle.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.circle_payment_select));
            } else {
                // do something for phones running an SDK after jelly bean
                holder.binding.layoutCircle.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_payment_select));
            }

        }else {

            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                // do something for phones running an SDK before jelly bean
                holder.binding.layoutCircle.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.circle_payment_uncheckec));
            } else {
                // do something for phones running an SDK after jelly bean
                holder.binding.layoutCircle.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_payment_uncheckec));
            }
        }


        holder.itemView.setOnClickListener(view -> {

            // Storing the index and calling notifyDataSetChanged rebinds every row, so the
            // previously chosen row switches back to unselected.
            row_index=position;
            notifyDataSetChanged();
            // String.valueOf turns a null name, code or type into the text "null" rather than
            // leaving the field null.
            Fr_EG_FrPaymentView.method_name=String.valueOf(items.get(position).getName());
            Fr_EG_FrPaymentView.method_code=String.valueOf(items.get(position).getCode());
            Fr_EG_FrPaymentView.method_type=String.valueOf(items.get(position).getType());

        });
    }

    /**
     * One row per payment method in the list given to the constructor.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        final FrEgFragmentPaymentRowBinding binding;



        ViewHolder(FrEgFragmentPaymentRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
