/*
 * Shows one row per filter attribute. Each row has a localized attribute name and a horizontal
 * nested RecyclerView. The nested One_AdvancedFilterSubAdapter gets the whole attribute list,
 * false, and the row's position, so it can find its own attribute by index. The name follows the
 * stored language: the en_US or ar_EG translation when its key exists, otherwise the base name,
 * otherwise "".
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.AdvancedFilterAttributeResponse;
import com.store.businessboomers.store_app_interface.databinding.OneListAdvancedFilterMainRowBinding;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class One_AdvancedFilterMainAttributesAdapter extends RecyclerView.Adapter<One_AdvancedFilterMainAttributesAdapter.ViewHolder> {

    private Context context;
    /**
     * Shared with every nested sub-adapter, which receives this same list instance.
     */
    private List<AdvancedFilterAttributeResponse> attributeResponses;

    public One_AdvancedFilterMainAttributesAdapter(Context context, List<AdvancedFilterAttributeResponse> attributeResponses) {
        this.context = context;
        this.attributeResponses = attributeResponses;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OneListAdvancedFilterMainRowBinding binding
                = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.one_list_advanced_filter_main_row, parent, false);

        return new ViewHolder(binding);
    }

    /**
     * Returns false for a null object, so a missing translations bean falls through to the base
     * name.
     */
    private boolean hasKey(JSONObject object, String key) {
        return object != null && object.has(key);
    }

    @Override
    public void onBindViewHolder(@NonNull One_AdvancedFilterMainAttributesAdapter.ViewHolder holder, int position) {

        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        String jsonLanguage = new Gson().toJson(attributeResponses.get(position).getTranslations());

        String name = "";

        if (preferenceHelper.getlanguage() != null) {

            try {

                // Null translations give a null JSONObject instead of parsing Gson's "null"
                // output. That avoids the JSONException, and the switch then falls back to the
                // base name.
                JSONObject jsonObject = attributeResponses.get(position).getTranslations() != null ? new JSONObject(jsonLanguage) : null;

                switch (preferenceHelper.getlanguage()) {

                    case "en_US":

                        if (hasKey(jsonObject, "en_US")) {

                            // A present locale key with a null name leaves name at "", not the
                            // base name.
                            if (attributeResponses.get(position).getTranslations().getEn_US().getName() != null) {
                                name = attributeResponses.get(position).getTranslations().getEn_US().getName();
                            }

                        } else {

                            if (attributeResponses.get(position).getName() != null) {
                                name = attributeResponses.get(position).getName();
                            }
                        }

                        break;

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

                    // Any language other than en_US or ar_EG always uses the base name.
                    default:

                        if (attributeResponses.get(position).getName() != null) {
                            name = attributeResponses.get(position).getName();
                        }

                }

            } catch (JSONException e) {
                // On a parse failure the row shows an empty name.
                e.printStackTrace();
            }

        } else {

            if (attributeResponses.get(position).getName() != null) {
                name = attributeResponses.get(position).getName();
            }
        }

        holder.binding.name.setText(name);

        // Declares that item changes do not resize the nested list.
        holder.binding.subRecycler.setHasFixedSize(true);
        // A fresh LayoutManager is needed on each bind, because one LayoutManager cannot be
        // attached to two RecyclerViews at once and holders are recycled.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // HORIZONTAL makes the attribute's values scroll sideways inside the row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.binding.subRecycler.setLayoutManager(layoutManager);
        // A new sub-adapter is built on every bind, so the nested list is rebuilt from the shared
        // list each time the row scrolls back into view.
        One_AdvancedFilterSubAdapter advancedFilterSubAdapter = new One_AdvancedFilterSubAdapter(context,
                attributeResponses, false, position);
        holder.binding.subRecycler.setAdapter(advancedFilterSubAdapter);

    }

    @Override
    public int getItemCount() {
        // One row per attribute; an empty list shows nothing.
        return attributeResponses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final OneListAdvancedFilterMainRowBinding binding;

        ViewHolder(OneListAdvancedFilterMainRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
