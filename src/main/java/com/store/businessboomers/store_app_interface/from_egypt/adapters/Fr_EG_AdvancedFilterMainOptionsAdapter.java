/*
 * Lists advanced-filter options as tappable rows and reports taps to the rest of the filter
 * screen. Each bind picks a display name from the option's translations for the language stored in
 * preferences, falls back to its plain name, and shows a marker view when the option's isClicked
 * flag is set. A tap broadcasts an "update_filter" intent tagged "option" with the row position,
 * flips the option's selected flag, stores the position in
 * FrListProductOfCategoryView.row_index_option and rebinds the whole list. The constructor keeps
 * the caller's list itself, so flag changes made here are visible to the caller.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.AdvancedFilterOptionsResponse;
import com.store.businessboomers.store_app_interface.databinding.FrEgListAdvancedFilterMainRowBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.FrListProductOfCategoryView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fr_EG_AdvancedFilterMainOptionsAdapter extends RecyclerView.Adapter<Fr_EG_AdvancedFilterMainOptionsAdapter.ViewHolder> {

    private List<AdvancedFilterOptionsResponse> optionsResponses;
    private Context context;

    public Fr_EG_AdvancedFilterMainOptionsAdapter(List<AdvancedFilterOptionsResponse> optionsResponses, Context context) {
        this.context = context;
        this.optionsResponses = optionsResponses;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrEgListAdvancedFilterMainRowBinding binding = DataBindingUtil.
                inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_advanced_filter_main_row, parent, false);

        return new ViewHolder(binding);
    }

    /**
     * Null-safe key test; returns false for a null object or a missing language key.
     */
    private boolean hasKey(JSONObject object, String key) {
        return object != null && object.has(key);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        PreferenceHelper helper = new PreferenceHelper(context);
        Gson gson = new Gson();
        // Resets to normal weight on each bind, because a recycled holder may still carry the bold
        // set by an earlier tap.
        holder.binding.name.setTypeface(holder.binding.name.getTypeface(), Typeface.NORMAL);
        // The marker follows isClicked; the isSelected flag toggled on tap is not read during
        // bind.
        if (optionsResponses.get(position).isClicked()) {
            holder.binding.view.setVisibility(View.VISIBLE);

        } else {
            holder.binding.view.setVisibility(View.GONE);
        }
        // Gson writes "null" for missing translations, which org.json cannot parse as an object,
        // so that case lands in the catch below and gets the plain name.
        String translations = gson.toJson(optionsResponses.get(position).getTranslations());
        // Stays empty when neither a translation nor a plain name is found, and the row then shows
        // blank text.
        String name = "";
        if (helper.getlanguage() != null) {
            try {
                JSONObject jsonObject = new JSONObject(translations);
                // Use the name translated to the current language, else the default name
                switch (helper.getlanguage()) {
                    // For example, with language "en_US" and translations holding an en_US entry,
                    // the row shows that entry's name; without the key it shows getName(); other
                    // codes use default.
                    case "en_US":
                        if (hasKey(jsonObject, "en_US")) {
                            // A present key whose name is null leaves name empty instead of
                            // falling back to the plain name.
                            if (optionsResponses.get(position).getTranslations().getEn_US().getName() != null) {

                                name = optionsResponses.get(position).getTranslations().getEn_US().getName();
                            }
                        } else {
                            if (optionsResponses.get(position).getName() != null) {
                                name = optionsResponses.get(position).getName();
                            }
                        }
                        break;
                    case "ar_EG":
                        if (hasKey(jsonObject, "ar_EG")) {
                            if (optionsResponses.get(position).getTranslations().getAr_EG().getName() != null) {
                                name = optionsResponses.get(position).getTranslations().getAr_EG().getName();
                            }
                        } else {
                            if (optionsResponses.get(position).getName() != null) {
                                name = optionsResponses.get(position).getName();
                            }
                        }
                        break;

                    default:
                        if (optionsResponses.get(position).getName() != null) {
                            name = optionsResponses.get(position).getName();
                        }
                        break;


                }

            } catch (JSONException e) {
                // On a parse failure the plain name is used, the same as when no language is
                // stored.
                e.printStackTrace();
                if (optionsResponses.get(position).getName() != null) {
                    name = optionsResponses.get(position).getName();
                }
            }

        } else {
            if (optionsResponses.get(position).getName() != null) {
                name = optionsResponses.get(position).getName();
            }
        }
        holder.binding.name.setText(name);

        // position is the value captured when this row was bound, not looked up at tap time.
        holder.itemView.setOnClickListener(v -> {
            holder.binding.name.setTypeface(holder.binding.name.getTypeface(), Typeface.BOLD);
            // A tap on the first row, for example, sends list_type "option" and pos "0";
            // BroadcastHelper.sendInform sends it under "filter_method_updatequick" before the
            // local state changes below.
            Intent intent = new Intent("update_filter");
            intent.putExtra("list_type", "option");
            intent.putExtra("pos", String.valueOf(position));
            BroadcastHelper.sendInform(context, "filter_method_updatequick", intent);
            // Toggles the shared model's selected flag and shows or hides the marker to match.
            if (optionsResponses.get(position).isSelected()) {
                optionsResponses.get(position).setSelected(false);
                holder.binding.view.setVisibility(View.GONE);


            } else {
                holder.binding.view.setVisibility(View.VISIBLE);
                optionsResponses.get(position).setSelected(true);
            }

            // Static field shared with FrListProductOfCategoryView, holding the most recently
            // tapped option row.
            FrListProductOfCategoryView.row_index_option = position;
            // Rebinds every row, so onBindViewHolder again sets every name to normal weight and
            // sets each marker from isClicked, replacing the bold and visibility set above.
            notifyDataSetChanged();


        });


    }

    @Override
    public int getItemCount() {
        // Row count is the current size of the caller's list.
        return optionsResponses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so each bind reaches the name and marker views directly.
         */
        final FrEgListAdvancedFilterMainRowBinding binding;

        ViewHolder(FrEgListAdvancedFilterMainRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
