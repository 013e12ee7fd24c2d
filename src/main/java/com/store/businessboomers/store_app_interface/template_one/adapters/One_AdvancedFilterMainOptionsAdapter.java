/*
 * Binds one row per advanced-filter option group. Each row shows the group's name in the language
 * stored in PreferenceHelper. Each row also nests a horizontal One_AdvancedFilterSubAdapter that
 * lists that group's values. The whole options list and the row position are passed to the nested
 * adapter, so value selections toggled there are written onto the same
 * AdvancedFilterOptionsResponse objects this adapter holds.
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
import com.store.businessboomers.store_app_interface.comman.services.models.AdvancedFilterOptionsResponse;
import com.store.businessboomers.store_app_interface.databinding.OneListAdvancedFilterMainRowBinding;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class One_AdvancedFilterMainOptionsAdapter extends RecyclerView.Adapter<One_AdvancedFilterMainOptionsAdapter.ViewHolder> {

    private Context context;

    /**
     * Shared with every nested sub adapter created in onBindViewHolder; a row's position is also
     * its index into this list.
     */
    private List<AdvancedFilterOptionsResponse> optionsResponses;

    public One_AdvancedFilterMainOptionsAdapter(List<AdvancedFilterOptionsResponse> optionsResponses, Context context) {
        this.context = context;
        this.optionsResponses = optionsResponses;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OneListAdvancedFilterMainRowBinding view = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.one_list_advanced_filter_main_row,
                parent, false);
        return new ViewHolder(view);
    }


    /**
     * Null-safe key test: a null object, meaning the entry has no translations, counts as a
     * missing key, which sends the caller to the plain name.
     */
    private boolean hasKey(JSONObject object, String key){
        return object != null && object.has(key);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        Gson gson = new Gson();
        // Translations are serialized to JSON only to check which language keys exist; the name
        // itself is read through the typed getters.
        String json = gson.toJson(optionsResponses.get(position).getTranslations());
        // Stays empty if no branch below finds a non-null name, and the row then shows blank text.
        String name = "";
        if (preferenceHelper.getlanguage() != null) {
            try {
                // Null translations give a null object instead of a parse, so hasKey fails and the
                // plain getName is used.
                JSONObject object = optionsResponses.get(position).getTranslations() != null ? new JSONObject(json) : null;
                switch (preferenceHelper.getlanguage()) {
                    case "en_US":
                        // If the en_US key exists but its name is null, the name stays empty
                        // instead of falling back to getName; ar_EG below behaves the same way.
                        if (hasKey(object,"en_US")) {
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
                        if (hasKey(object,"ar_EG")) {
                            if (optionsResponses.get(position).getTranslations().getAr_EG().getName() != null) {
                                name = optionsResponses.get(position).getTranslations().getAr_EG().getName();
                            }
                        } else {
                            if (optionsResponses.get(position).getName() != null) {
                                name = optionsResponses.get(position).getName();
                            }
                        }
                        break;
                    // Any other stored language code skips translations entirely and uses the
                    // plain name.
                    default:
                        if (optionsResponses.get(position).getName() != null) {
                            name = optionsResponses.get(position).getName();
                        }
                        break;
                }

            } catch (JSONException e) {
                // A parse failure is raised before the switch runs, so the row keeps an empty
                // name.
                e.printStackTrace();
            }

        } else {
            if (optionsResponses.get(position).getName() != null) {
                name = optionsResponses.get(position).getName();
            }
        }
        holder.binding.name.setText(name);
        // Tells RecyclerView that adapter changes do not alter the nested list's own size, so it
        // need not re-measure for them.
        holder.binding.subRecycler.setHasFixedSize(true);
        LinearLayoutManager manager =new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        holder.binding.subRecycler.setLayoutManager(manager);
        // true selects option mode, and position tells the sub adapter which entry's option_values
        // to list and toggle.
        One_AdvancedFilterSubAdapter subBrandAdapter=new One_AdvancedFilterSubAdapter(optionsResponses, context,true, position);
        holder.binding.subRecycler.setAdapter(subBrandAdapter);
    }

    @Override
    public int getItemCount() {
        return optionsResponses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final OneListAdvancedFilterMainRowBinding binding;
        ViewHolder(OneListAdvancedFilterMainRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

}
