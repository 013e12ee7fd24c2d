/*
 * Fills the option column of the advanced product filter, where each AdvancedFilterOptionsResponse
 * becomes a row showing its name in the user's language. The row whose index equals the static
 * FrListProductOfCategoryView.row_index_option gets white with primary-coloured text, and every
 * other row gets dark gray with white text. A tap broadcasts an "update_filter" intent marked as
 * an option list with the tapped position, flips that entry's selected flag, saves the position in
 * the static and rebinds every row. The highlighted row is therefore set by a static field outside
 * this adapter, not by state the adapter keeps itself.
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
import com.store.businessboomers.store_app_interface.comman.services.models.AdvancedFilterOptionsResponse;
import com.store.businessboomers.store_app_interface.databinding.ListAdvancedFilterMainRowBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.FrListProductOfCategoryView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedFilterMainOptionsAdapter extends RecyclerView.Adapter<AdvancedFilterMainOptionsAdapter.ViewHolder>{
    private Context context;
    /**
     * Held by reference; taps flip the selected flag on these objects in place, so the caller sees
     * the new values.
     */
    private List<AdvancedFilterOptionsResponse> optionsResponses;

    public AdvancedFilterMainOptionsAdapter(List<AdvancedFilterOptionsResponse> optionsResponses, Context context) {
        this.context = context;
        this.optionsResponses = optionsResponses;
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
     * Returns true only when the object is non-null and has the key. For entries with no
     * translations the object is null, so the result is false.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject != null && jsonObject.has(key);
    }
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForColorStateLists"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position){
        final PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        // The colours come only from comparing the position with row_index_option, not from
        // isSelected. Each branch sets background and text together, so a reused row view never
        // carries over its previous colours.
        if(FrListProductOfCategoryView.row_index_option == position){
            holder.binding.name.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.binding.name.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
        }else {
            holder.binding.name.setBackgroundColor(context.getResources().getColor(R.color.dark_gray));
            holder.binding.name.setTextColor(context.getResources().getColor(R.color.white));
        }

        // The Gson JSON is built only to check which language keys exist. Gson omits null fields
        // by default, so a present "en_US" or "ar_EG" key guarantees that the matching getter
        // below returns non-null.
        String jsonString = new Gson().toJson(optionsResponses.get(position).getTranslations());
        String languageCode = preferenceHelper.getlanguage();
        if (languageCode!= null) {
            try {
                // When translations are null, obj is null and both language cases show the plain
                // name instead.
                JSONObject obj = optionsResponses.get(position).getTranslations() != null ? new JSONObject(jsonString) : null;
                // Case labels are matched by value, not by position, so the leading default still
                // runs only for languages other than en_US and ar_EG. For example, "en_US" with an
                // en_US translation whose name is null shows an empty string, not the plain name.
                switch (preferenceHelper.getlanguage()) {
                    default:
                        if (optionsResponses.get(position).getName() != null)
                            holder.binding.name.setText(optionsResponses.get(position).getName());
                        else holder.binding.name.setText("");
                        break;
                    case "en_US":
                        if (hasKey(obj, "en_US")) {
                            if (optionsResponses.get(position).getTranslations().getEn_US().getName() != null)
                                holder.binding.name.setText(optionsResponses.get(position).getTranslations().getEn_US().getName());
                            else holder.binding.name.setText("");
                        } else if (optionsResponses.get(position).getName() != null)
                            holder.binding.name.setText(optionsResponses.get(position).getName());
                        else holder.binding.name.setText("");
                        break;
                    case "ar_EG":
                        if (hasKey(obj, "ar_EG")) {
                            if (optionsResponses.get(position).getTranslations().getAr_EG().getName() != null)
                                holder.binding.name.setText(optionsResponses.get(position).getTranslations().getAr_EG().getName());
                            else holder.binding.name.setText("");
                        } else if (optionsResponses.get(position).getName() != null)
                            holder.binding.name.setText(optionsResponses.get(position).getName());
                        else holder.binding.name.setText("");
                        break;
                }
            } catch (JSONException e) {
                // If parsing the translations JSON fails, the name text is cleared.
                e.printStackTrace();
                holder.binding.name.setText("");
            }
        }else {
            // When no language is stored, the plain name is shown, or an empty string if that name
            // is null.
            if (optionsResponses.get(position).getName() != null)
                holder.binding.name.setText(optionsResponses.get(position).getName());
            else holder.binding.name.setText("");
        }

        holder.itemView.setOnClickListener(v -> {
            // The broadcast carries list_type "option" and the position as a string, so a receiver
            // can tell it apart from the attribute list's taps.
            Intent intent = new Intent("update_filter");
            intent.putExtra("list_type", "option");
            intent.putExtra("pos", String.valueOf(position));
            BroadcastHelper.sendInform(context, "filter_method_updatequick", intent);
            // This recolour reflects the flipped selected flag. The rebind that follows colours
            // rows by index, so once the tapped position is stored in row_index_option, this row
            // is redrawn as highlighted.
            if (optionsResponses.get(position).isSelected()){
                optionsResponses.get(position).setSelected(false);
                holder.binding.name.setBackgroundColor(context.getResources().getColor(R.color.dark_gray));
                holder.binding.name.setTextColor(context.getResources().getColor(R.color.white));
            }else{
                optionsResponses.get(position).setSelected(true);
                holder.binding.name.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.binding.name.setTextColor(context.getResources().getColor(R.color.DefaultPrimary));
            }
            // Only one static index is kept, so at most one option row appears highlighted after
            // the refresh.
            FrListProductOfCategoryView.row_index_option = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return optionsResponses.size();
    }
}
