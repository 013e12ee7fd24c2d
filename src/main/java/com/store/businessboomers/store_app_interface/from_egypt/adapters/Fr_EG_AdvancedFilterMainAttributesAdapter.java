/*
 * Lists advanced-filter attributes as tappable rows and reports taps to the rest of the filter
 * screen. Each bind picks a display name from the attribute's translations for the language stored
 * in preferences, falls back to its plain name, and shows a marker view when the attribute's
 * isClicked flag is set. A tap broadcasts an "update_filter" intent tagged "attribute" with the
 * row position, flips the attribute's selected flag, stores the position in
 * FrListProductOfCategoryView.row_index_attribute and rebinds the whole list. The constructor
 * keeps the caller's list itself, so flag changes made here are visible to the caller.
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
import com.store.businessboomers.store_app_interface.comman.services.models.AdvancedFilterAttributeResponse;
import com.store.businessboomers.store_app_interface.databinding.FrEgListAdvancedFilterMainRowBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.FrListProductOfCategoryView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fr_EG_AdvancedFilterMainAttributesAdapter extends RecyclerView.Adapter<Fr_EG_AdvancedFilterMainAttributesAdapter.ViewHolder> {
    private Context context;
    private List<AdvancedFilterAttributeResponse> attributeResponses;

    public Fr_EG_AdvancedFilterMainAttributesAdapter(Context context, List<AdvancedFilterAttributeResponse> attributeResponses) {
        this.context = context;
        this.attributeResponses = attributeResponses;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrEgListAdvancedFilterMainRowBinding binding = DataBindingUtil.
                inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_advanced_filter_main_row, parent, false);

        return new ViewHolder(binding);
    }

    /**
     * Null-safe key test: a null object, which bind passes when the attribute has no translations,
     * counts as lacking every key, so the switch takes the plain-name branch.
     */
    private boolean hasKey(JSONObject object, String key) {
        return object != null && object.has(key);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Stays empty when neither a translation nor a plain name is found, and the row then shows
        // blank text.
        String name = "";
        boolean isClickd = attributeResponses.get(position).isClicked();
        // The marker follows isClicked; the isSelected flag toggled on tap is not read during
        // bind.
        if (isClickd) {
            holder.binding.view.setVisibility(View.VISIBLE);

        } else {
            holder.binding.view.setVisibility(View.GONE);
        }
        PreferenceHelper helper = new PreferenceHelper(context);
        Gson gson = new Gson();

        // Resets to normal weight on each bind, because a recycled holder may still carry the bold
        // set by an earlier tap.
        holder.binding.name.setTypeface(holder.binding.name.getTypeface(), Typeface.NORMAL);
        // Translations are serialised with Gson and parsed back into a JSONObject only to test
        // which language keys exist; the names themselves are read through the model getters.
        String translations = gson.toJson(attributeResponses.get(position).getTranslations());
        if (helper.getlanguage() != null) {

            try {
                JSONObject jsonObject = attributeResponses.get(position).getTranslations() != null
                        ? new JSONObject(translations) : null;
                // Use the name translated to the current language, else the default name
                switch (helper.getlanguage()) {
                    case "en_US":
                        if (hasKey(jsonObject, "en_US")) {
                            // A present key whose name is null leaves name empty instead of
                            // falling back to the plain name.
                            if (attributeResponses.get(position).getTranslations().getEn_US().getName() != null) {
                                name = attributeResponses.get(position).getTranslations().getEn_US().getName();
                            }

                        } else {
                            if (attributeResponses.get(position).getName() != null) {
                                name = attributeResponses.get(position).getName();
                            }
                        }
                        break;
                    // For example, with language "ar_EG" and translations holding an ar_EG entry,
                    // the row shows that entry's name; without the key it shows getName(); any
                    // other code, such as "fr_FR", goes to default.
                    case "ar_EG":
                        if (hasKey(jsonObject, "ar_EG")) {
                            if (attributeResponses.get(position).getTranslations().getAr_EG().getName() != null) {
                                name = attributeResponses.get(position).getTranslations().getAr_EG().getName();
                            }

                        } else {
                            if (attributeResponses.get(position).getName() != null) {
                                name = attributeResponses.get(position).getName();
                            }
                        }
                        break;

                    default:
                        if (attributeResponses.get(position).getName() != null) {
                            name = attributeResponses.get(position).getName();
                        }
                        break;


                }

            } catch (JSONException e) {
                // A parse failure is only logged, so name keeps the value it had when parsing
                // began.
                e.printStackTrace();
            }

        } else {
            // With no stored language, the plain name is used directly.
            if (attributeResponses.get(position).getName() != null) {
                name = attributeResponses.get(position).getName();
            }

        }


        holder.binding.name.setText(name);

        // position is the value captured when this row was bound, not looked up at tap time.
        holder.itemView.setOnClickListener(v -> {
            holder.binding.name.setTypeface(holder.binding.name.getTypeface(), Typeface.BOLD);
            // A tap on the third row, for example, sends list_type "attribute" and pos "2";
            // BroadcastHelper.sendInform sends it under "filter_method_updatequick" before the
            // local state changes below.
            Intent intent = new Intent("update_filter");
            intent.putExtra("list_type", "attribute");
            intent.putExtra("pos", String.valueOf(position));
            BroadcastHelper.sendInform(context, "filter_method_updatequick", intent);
            // Toggles the shared model's selected flag and shows or hides the marker to match.
            if (attributeResponses.get(position).isSelected()) {
                attributeResponses.get(position).setSelected(false);
                holder.binding.view.setVisibility(View.GONE);


            } else {

                attributeResponses.get(position).setSelected(true);
                holder.binding.view.setVisibility(View.VISIBLE);
            }
            // Static field shared with FrListProductOfCategoryView, holding the most recently
            // tapped attribute row.
            FrListProductOfCategoryView.row_index_attribute = position;
            // Rebinds every row, so onBindViewHolder again sets every name to normal weight and
            // sets each marker from isClicked, replacing the bold and visibility set above.
            notifyDataSetChanged();


        });





    }

    @Override
    public int getItemCount() {
        // Row count is the current size of the caller's list.
        return attributeResponses.size();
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
