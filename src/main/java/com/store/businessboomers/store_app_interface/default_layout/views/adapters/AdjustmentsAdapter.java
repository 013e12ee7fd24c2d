/*
 * Lists the adjustment entries of an online cart as rows, each showing the entry's type, the
 * channel currency read from PreferenceHelper and its amount formatted by Utils.PriceFormat. The
 * text colours switch to white only when the global Constant.type equals ConstantEnum.Type.b84.
 * The list passed to the constructor is read directly, and its size drives getItemCount.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.Online_MyCart_Model;
import com.store.businessboomers.store_app_interface.databinding.ListAdjustmentsBinding;

import java.util.ArrayList;

import store_app_interface.Constant;

public class AdjustmentsAdapter extends RecyclerView.Adapter<AdjustmentsAdapter.ViewHolder> {
    /**
     * Held by reference, so changes the caller makes to this list appear on the next refresh.
     */
    private ArrayList<Online_MyCart_Model.AdjustmentsBeanX> items;
    private Context context;

    public AdjustmentsAdapter(ArrayList<Online_MyCart_Model.AdjustmentsBeanX> items, Context context){
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListAdjustmentsBinding binding= DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.list_adjustments,
                parent,
                false);
        return new ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A new PreferenceHelper is built on each bind just to read the channel currency.
        final PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        holder.binding.adjustmentName.setText(items.get(position).getType());
        holder.binding.adjustmentCurrency.setText(preferenceHelper.getchannelCurrency());
        // The amount is handed to Utils.PriceFormat as it is, with no string parsing before the
        // format.
        holder.binding.adjustmentPrice.setText(Utils.PriceFormat(items.get(position).getAmount()));
        // Colours are only overridden in this branch and never reset, so for any other type the
        // rows keep the colours set in list_adjustments. Because Constant.type is a single global,
        // every row takes the same branch on each bind.
        if (Constant.type== ConstantEnum.Type.b84){
            holder.binding.adjustmentName.setTextColor(context.getResources().getColor(R.color.white));
            holder.binding.adjustmentCurrency.setTextColor(context.getResources().getColor(R.color.white));
            holder.binding.adjustmentPrice.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_from_bottom);
            viewToAnimate.startAnimation(animation);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Keeps the row's binding so the three text views can be set directly on bind.
         */
        final ListAdjustmentsBinding binding;

        ViewHolder(ListAdjustmentsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
