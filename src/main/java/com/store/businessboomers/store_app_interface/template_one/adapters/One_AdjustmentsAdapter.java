/*
 * Lists cart adjustments in a RecyclerView. Each row shows the adjustment's type as its label, the
 * channel currency from preferences, and the amount divided by 100 as plain text.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.Online_MyCart_Model;
import com.store.businessboomers.store_app_interface.databinding.ListAdjustmentsBinding;

import java.util.ArrayList;

public class One_AdjustmentsAdapter extends RecyclerView.Adapter<One_AdjustmentsAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so later changes to the caller's list show only after a notify call.
     */
    private ArrayList<Online_MyCart_Model.AdjustmentsBeanX> items;

    public One_AdjustmentsAdapter(ArrayList<Online_MyCart_Model.AdjustmentsBeanX> items, Context context) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListAdjustmentsBinding binding
                = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_adjustments, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A new PreferenceHelper is created on every bind just to read the currency.
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        // The raw type string is shown as-is, with no translation lookup.
        holder.binding.adjustmentName.setText(items.get(position).getType());
        holder.binding.adjustmentCurrency.setText(preferenceHelper.getchannelCurrency());
        // The stored amount is divided by 100 before display, so 1500 becomes 15. String.valueOf
        // renders it without the Utils.PriceFormat formatting used by the other adapters.
        holder.binding.adjustmentPrice.setText(String.valueOf(items.get(position).getAmount() / 100));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }



    private void setAnimation(View viewToAnimate, int position) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_from_bottom);
        viewToAnimate.startAnimation(animation);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final ListAdjustmentsBinding binding;

        ViewHolder(ListAdjustmentsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
