/*
 * Binds a list of brand filter values into a RecyclerView, one row per value showing its code and
 * a check box. Tapping a row broadcasts "filter_method_updatequick" and flips the selected flag on
 * the value itself. Because the adapter keeps the caller's list, the caller's list carries the new
 * choices. The click handler repaints the row's icon in place instead of rebinding it.
 */
package com.store.businessboomers.store_app_interface.comman.legacy;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcFilterViewBrandRowBinding;

import java.util.List;

public class Ac_Filter_Brand_Adapter extends RecyclerView.Adapter<Ac_Filter_Brand_Adapter.ViewHolder> {
    private Context context;
    /**
     * Same list reference the caller passed in; selection changes made here are written into its
     * elements.
     */
    private List<FilterModelResponse.FilterBean.AttributeBean.ValuesBean> items;

    public Ac_Filter_Brand_Adapter(List<FilterModelResponse.FilterBean.AttributeBean.ValuesBean> values, Context ct)

    {

        this.context= ct;

        this.items = values;

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        final ActivityAcFilterViewBrandRowBinding binding;

        ViewHolder(ActivityAcFilterViewBrandRowBinding b) {

            super(b.getRoot());

            this.binding = b;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Data binding inflates the row without attaching it; RecyclerView attaches it later.
        ActivityAcFilterViewBrandRowBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_ac_filter_view_brand_row, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.binding.brandName.setText(items.get(position).getCode());
        // The icon follows the model on every bind, so a recycled holder never keeps the previous
        // row's state.
        int checkRes = items.get(position).isSelected() ? R.drawable.checked_box : R.drawable.unchecked;
        // setBackground only exists from API 16, so older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT<16)
            holder.binding.brandChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, checkRes));
        else
            holder.binding.brandChecked.setBackground(ContextCompat.getDrawable(context, checkRes));

        holder.itemView.setOnClickListener(view -> {
            // The broadcast goes out on every tap, before the flag changes.
            BroadcastHelper.sendInform(context,"filter_method_updatequick");

            // Example: a value with selected true becomes false and shows the unchecked icon; a
            // second tap restores both.
            if (items.get(position).isSelected()){
                items.get(position).setSelected(false);
                if (Build.VERSION.SDK_INT<16)
                    holder.binding.brandChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.unchecked));
                else
                    holder.binding.brandChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.unchecked));
            }else {
                items.get(position).setSelected(true);
                if (Build.VERSION.SDK_INT<16)
                    holder.binding.brandChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.checked_box));
                else
                    holder.binding.brandChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.checked_box));
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per value; an empty list shows no rows.
        return items.size();
    }
}
