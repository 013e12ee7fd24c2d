/*
 * Fills the attribute column of the advanced product filter, where each
 * AdvancedFilterAttributeResponse becomes a row showing its name in the user's language. The row
 * whose index equals the static FrListProductOfCategoryView.row_index_attribute is drawn white
 * with primary-coloured text, and every other row is dark gray with white text. A tap broadcasts
 * an "update_filter" intent naming the list type and the position, flips the entry's selected
 * flag, stores the position in that static and rebinds the list. The highlight therefore depends
 * on a static field outside this adapter instead of state the adapter owns.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.AdvancedFilterAttributeResponse;
import com.store.businessboomers.store_app_interface.databinding.ListAdvancedFilterMainRowBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.FrListProductOfCategoryView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedFilterMainAttributesAdapter extends RecyclerView.Adapter<AdvancedFilterMainAttributesAdapter.ViewHolder>{
    private Context context;
    /**
     * Held by reference; the click handler flips the selected flags on these objects in place, so
     * the caller sees those changes.
     */
    private List<AdvancedFilterAttributeResponse> attributeResponses;

    public AdvancedFilterMainAttributesAdapter(Context context, List<AdvancedFilterAttributeResponse> attributeResponses) {
        this.context = context;
        this.attributeResponses = attributeResponses;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        ListAdvancedFilterMainRowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.list_advanced_filter_main_row,
                parent,
                false);
        return new ViewHolder(binding);
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        final ListAdvancedFilterMainRowBinding binding;
        ViewHolder(ListAdvancedFilterMainRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    /**
     * Returns true only for a non-null object that contains the key. The null object used for
     * entries without translations therefore always yields false.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject != null && jsonObject.has(key);
    }
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForColorStateLists"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position){
        final PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        // The highlight comes from the shared static index alone, not from the entry's isSelected
        // flag. Both branches set both colours, so a recycled row never keeps the look of its
        // earlier row.
        if(FrListProductOfCategoryView.row_index_attribute == position){
            holder.binding.name.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.binding.name.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
        }else {
            holder.binding.name.setBackgroundColor(context.getResources().getColor(R.color.dark_gray));
            holder.binding.name.setTextColor(context.getResources().getColor(R.color.white));
        }

        // Translations are turned into JSON with Gson only to test which language keys are
        // present. Gson leaves out null fields by default, so when an "en_US" or "ar_EG" key is
        // present, the matching getter used below is non-null.
        String jsonString = new Gson().toJson(attributeResponses.get(position).getTranslations());
        String languageCode = preferenceHelper.getlanguage();
        if (languageCode!= null) {
            try {
                // With no translations, obj is null, so both language cases fall back to the plain
                // name.
                JSONObject obj = attributeResponses.get(position).getTranslations() != null ? new JSONObject(jsonString) : null;
                // Java matches case labels regardless of their order, so the default written first
                // handles only languages other than en_US and ar_EG. For example, "ar_EG" with an
                // ar_EG translation whose name is null shows an empty string, not the plain name.
                switch (preferenceHelper.getlanguage()) {
                    default:
                        if (attributeResponses.get(position).getName() != null)
                            holder.binding.name.setText(attributeResponses.get(position).getName());
                        else holder.binding.name.setText("");
                        break;
                    case "en_US":
                        if (hasKey(obj, "en_US")) {
                            if (attributeResponses.get(position).getTranslations().getEn_US().getName() != null)
                                holder.binding.name.setText(attributeResponses.get(position).getTranslations().getEn_US().getName());
                            else holder.binding.name.setText("");
                        } else if (attributeResponses.get(position).getName() != null)
                            holder.binding.name.setText(attributeResponses.get(position).getName());
                        else holder.binding.name.setText("");
                        break;
                    case "ar_EG":
                        if (hasKey(obj, "ar_EG")) {
                            if (attributeResponses.get(position).getTranslations().getAr_EG().getName() != null)
                                holder.binding.name.setText(attributeResponses.get(position).getTranslations().getAr_EG().getName());
                            else holder.binding.name.setText("");
                        } else if (attributeResponses.get(position).getName() != null)
                            holder.binding.name.setText(attributeResponses.get(position).getName());
                        else holder.binding.name.setText("");
                        break;
                }
            } catch (JSONException e) {
                // If the translations JSON cannot be parsed, the row's name is left empty.
                e.printStackTrace();
                holder.binding.name.setText("");
            }
        }else {
            // With no language preference saved, the plain name is shown, or an empty string when
            // that name is null.
            if (attributeResponses.get(position).getName() != null)
                holder.binding.name.setText(attributeResponses.get(position).getName());
            else holder.binding.name.setText("");
        }

        holder.itemView.setOnClickListener(v -> {
            // The intent carries the action "update_filter", list_type "attribute" and the
            // position as a string, and it is passed to BroadcastHelper.sendInform together with
            // "filter_method_updatequick".
            Intent intent = new Intent("update_filter");
            intent.putExtra("list_type", "attribute");
            intent.putExtra("pos", String.valueOf(position));
            BroadcastHelper.sendInform(context, "filter_method_updatequick", intent);
            // The instant recolour follows the flipped selected flag. The notifyDataSetChanged
            // below then rebinds by index, and this row's position becomes row_index_attribute, so
            // after the refresh the row shows as highlighted.
            if (attributeResponses.get(position).isSelected()){
                attributeResponses.get(position).setSelected(false);
                holder.binding.name.setBackgroundColor(context.getResources().getColor(R.color.dark_gray));
                holder.binding.name.setTextColor(context.getResources().getColor(R.color.white));
            }else{
                attributeResponses.get(position).setSelected(true);
                holder.binding.name.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.binding.name.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
            }
            // A single static index holds the highlight, so at most one attribute row is drawn
            // highlighted at a time.
            FrListProductOfCategoryView.row_index_attribute = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return attributeResponses.size();
    }
}
