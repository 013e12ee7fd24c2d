/*
 * Lists the items of a customer order, showing each item's name and image in the
 * fr_eg_list_home_taxons data binding layout; items without an image get a placeholder.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerOrdersV2.ItemsBean.OrderItemsBean;
import com.store.businessboomers.store_app_interface.databinding.FrEgListHomeTaxonsBinding;

import java.util.List;

public class Fr_EG_order_item extends RecyclerView.Adapter<Fr_EG_order_item.ViewHolder> {
    /**
     * May be null, which getItemCount treats as an empty list.
     */
    private List<OrderItemsBean> model ;

    public Fr_EG_order_item(List<OrderItemsBean> model) {
        this.model = model;

    }

    @NonNull
    @Override
    public Fr_EG_order_item.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrEgListHomeTaxonsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_home_taxons, parent, false);
        return new Fr_EG_order_item.ViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull Fr_EG_order_item.ViewHolder holder, int position) {
        holder.binding.name.setText(model.get(position).getName());
        // The image URL is MyApplication.Image_URL_Online followed by the image path. Items
        // without an image load the placeholder drawable instead, which also replaces any picture
        // left in a recycled view.
        if (model.get(position).getImage() != null) {
            Picasso.get().load(MyApplication.Image_URL_Online + model.get(position).getImage().getPath()).into(holder.binding.Taxonimage);
        }
        else
        {
            Picasso.get().load(R.drawable.placeholder_image).into(holder.binding.Taxonimage);

        }
        // Applies the binding now rather than on the next frame, so the row is laid out with its
        // new content.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return model == null ? 0 : model.size();
    }

    /**
     * Defers to the default, so every row shares one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);

    }

    /**
     * Keeps the generated binding so bind can reach the name and Taxonimage views without lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final FrEgListHomeTaxonsBinding binding;

        public ViewHolder(FrEgListHomeTaxonsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
