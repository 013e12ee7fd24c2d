/*
 * Shows a cart's adjustments as rows, each with its type as the label, the channel currency read
 * from preferences, and the amount passed through Utils.PriceFormat. The constructor keeps the
 * list and context as given, and the row count follows the list's current size. Rows are inflated
 * through data binding, and the ViewHolder holds only that binding, so onBindViewHolder writes
 * straight to its views.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.Online_MyCart_Model;
import com.store.businessboomers.store_app_interface.databinding.FrEgListAdjustmentsBinding;

import java.util.ArrayList;

import store_app_interface.Constant;

public class Fr_EG_AdjustmentsAdapter extends RecyclerView.Adapter<Fr_EG_AdjustmentsAdapter.ViewHolder> {

    private Context context;
    /**
     * Read by index in onBindViewHolder and sized by getItemCount; changes to it show on screen
     * only after the adapter is notified.
     */
    private ArrayList<Online_MyCart_Model.AdjustmentsBeanX> items;

    public Fr_EG_AdjustmentsAdapter(ArrayList<Online_MyCart_Model.AdjustmentsBeanX> items,
                                    Context context) {

        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrEgListAdjustmentsBinding binding = DataBindingUtil.
                inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_adjustments, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A new PreferenceHelper is built from the stored context on every bind, only to read the
        // channel currency.
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        holder.binding.adjustmentName.setText(items.get(position).getType());
        holder.binding.adjustmentCurrency.setText(preferenceHelper.getchannelCurrency());
        holder.binding.adjustmentPrice.setText(Utils.PriceFormat(items.get(position).getAmount()));
        // When the global Constant.type is b84, all three texts are set to the white colour
        // resource; otherwise the colours from the layout stay.
        if (Constant.type == ConstantEnum.Type.b84){
            holder.binding.adjustmentName.setTextColor(context.getResources().getColor(R.color.white));
            holder.binding.adjustmentCurrency.setTextColor(context.getResources().getColor(R.color.white));
            holder.binding.adjustmentPrice.setTextColor(context.getResources().getColor(R.color.white));
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Loads slide_from_bottom from the stored context and starts it on the given view.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // Slides the view in from the bottom
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_from_bottom);
        viewToAnimate.startAnimation(animation);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so each bind reaches the name, currency and price views directly.
         */
        final FrEgListAdjustmentsBinding binding;

        ViewHolder(FrEgListAdjustmentsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
