/*
 * Lists the values of one advanced-filter group as checkbox rows, each with a localized label and
 * a count, and flips a value's selected flag when its row is tapped. The constructor picks one of
 * two modes. Option mode reads option_values of the entry at PostionMainOption in
 * optionsResponses. Attribute mode reads getValues of the entry at PostionMainAttribute in
 * attributeResponses. Only the list for the chosen mode is set, so IsOption must match the
 * constructor used. Selection state lives on the model objects, and every bind redraws the
 * checkbox from that flag.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.AdvancedFilterAttributeResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.AdvancedFilterOptionsResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.databinding.OneListAdvancedFilterSubRowBinding;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class One_AdvancedFilterSubAdapter extends RecyclerView.Adapter<One_AdvancedFilterSubAdapter.ViewHolder> {

    private Context context;

    private List<AdvancedFilterAttributeResponse> attributeResponses;
    private List<AdvancedFilterOptionsResponse> optionsResponses;

    /**
     * Mode switch read by both onBindViewHolder and getItemCount; true means optionsResponses and
     * PostionMainOption are used, false means attributeResponses and PostionMainAttribute.
     */
    private boolean IsOption;
    /**
     * Index of the parent entry in attributeResponses; only the attribute-mode constructor sets
     * it.
     */
    private int PostionMainAttribute;
    /**
     * Index of the parent entry in optionsResponses; only the option-mode constructor sets it.
     */
    private int PostionMainOption;

    /**
     * Option-mode constructor, called this way by One_AdvancedFilterMainOptionsAdapter with true
     * and the parent row's position; attributeResponses is left null.
     */
    public One_AdvancedFilterSubAdapter(List<AdvancedFilterOptionsResponse> optionsResponses,
                                        Context context, boolean IsOption, int PostionMain) {
        this.context = context;
        this.optionsResponses = optionsResponses;
        this.IsOption = IsOption;
        this.PostionMainOption = PostionMain;
    }

    /**
     * Attribute-mode constructor; its parameter order differs from the option one because with the
     * same order both would erase to (List, Context, boolean, int) and could not coexist;
     * optionsResponses is left null.
     */
    public One_AdvancedFilterSubAdapter(Context context, List<AdvancedFilterAttributeResponse> attributeResponses,
                                        boolean IsOption, int PostionMain) {
        this.context = context;
        this.attributeResponses = attributeResponses;
        this.IsOption = IsOption;
        this.PostionMainAttribute = PostionMain;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OneListAdvancedFilterSubRowBinding view = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.one_list_advanced_filter_sub_row,
                parent, false);
        return new ViewHolder(view);
    }


    /**
     * A null object counts as missing, so callers fall back to the untranslated label.
     */
    private boolean hasKey(JSONObject object, String key) {
        return object != null && object.has(key);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        Gson gson = new Gson();
        // Read once per bind and also used inside the click listeners, to choose between
        // setBackgroundDrawable and setBackground, since setBackground exists only from API 16
        // (JELLY_BEAN).
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (IsOption) {

            // The checkbox drawable is set from the model flag on every bind, in both the selected
            // and unselected case, so a recycled row does not keep the previous value's checkbox.
            if (optionsResponses.get(PostionMainOption).getOption_values().get(position).isSelected()) {
                if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) //In android API less than 16.
                    holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.checked_box));
                else
                    holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.checked_box));
            }else {
                if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) //In android API less than 16.
                    holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.unchecked));
                else
                    holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.unchecked));
            }
            // Serialized only to test which language keys are present; the label text itself comes
            // from the typed getters.
            String json = gson.toJson(optionsResponses.get(PostionMainOption).
                    getOption_values().get(position).getTranslations());
            // Stays empty when no branch finds a non-null name, so the row then shows only the
            // count.
            String name = "";
            if (preferenceHelper.getlanguage() != null) {
                try {
                    // If the serialized translations do not parse as a JSON object, the catch
                    // block below falls back to getName.
                    JSONObject object = new JSONObject(json);
                    switch (preferenceHelper.getlanguage()) {
                        case "en_US":
                            // A present en_US key whose name is null leaves the label empty rather
                            // than using getName; the ar_EG case behaves the same.
                            if (hasKey(object, "en_US")) {
                                if (optionsResponses.get(PostionMainOption).
                                        getOption_values().get(position)
                                        .getTranslations().getEn_US().getName() != null) {
                                    name = optionsResponses.get(PostionMainOption).
                                            getOption_values().get(position)
                                            .getTranslations().getEn_US().getName();

                                }
                            } else {
                                if (optionsResponses.get(PostionMainOption).
                                        getOption_values().get(position).getName() != null) {
                                    name = optionsResponses.get(PostionMainOption).
                                            getOption_values().get(position).getName();
                                }
                            }
                            break;
                        case "ar_EG":
                            if (hasKey(object, "ar_EG")) {
                                if (optionsResponses.get(PostionMainOption).
                                        getOption_values().get(position)
                                        .getTranslations().getAr_EG().getName() != null) {
                                    name = optionsResponses.get(PostionMainOption).
                                            getOption_values().get(position)
                                            .getTranslations().getAr_EG().getName();
                                }
                            } else {
                                if (optionsResponses.get(PostionMainOption).
                                        getOption_values().get(position).getName() != null) {
                                    name = optionsResponses.get(PostionMainOption).
                                            getOption_values().get(position).getName();
                                }
                            }
                            break;
                        // Any language other than en_US and ar_EG uses the untranslated name.
                        default:
                            if (optionsResponses.get(PostionMainOption).
                                    getOption_values().get(position).getName() != null) {
                                name = optionsResponses.get(PostionMainOption).
                                        getOption_values().get(position).getName();
                            }
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse failure falls back to the plain name, the same result as a missing
                    // language key.
                    if (optionsResponses.get(PostionMainOption).
                            getOption_values().get(position).getName() != null) {
                        name = optionsResponses.get(PostionMainOption).
                                getOption_values().get(position).getName();
                    }
                }

            } else {
                if (optionsResponses.get(PostionMainOption).
                        getOption_values().get(position).getName() != null) {
                    name = optionsResponses.get(PostionMainOption).
                            getOption_values().get(position).getName();
                }
            }
            // Label is the name followed by the count in parentheses: a name of Red with a count
            // of 4 shows "Red ( 4 )", and an empty name shows " ( 4 )".
            holder.binding.name.setText(name + " ( " +
                    String.valueOf(optionsResponses.get(PostionMainOption).
                            getOption_values().get(position).getCount()) +
                    " )");

            // Toggles the flag on the shared model and redraws only this row's checkbox, without
            // notifying the adapter; position here is the value given to this bind.
            holder.itemView.setOnClickListener(view -> {
                if (optionsResponses.get(PostionMainOption).
                        getOption_values().get(position).isSelected()) {
                    optionsResponses.get(PostionMainOption).
                            getOption_values().get(position).setSelected(false);

                    if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) //In android API less than 16.
                        holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.unchecked));
                    else
                        holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.unchecked));
                } else {
                    optionsResponses.get(PostionMainOption).
                            getOption_values().get(position).setSelected(true);

                    if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) //In android API less than 16.
                        holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.checked_box));
                    else
                        holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.checked_box));
                }
            });
        } else {
            // Attribute mode mirrors the option branch, but reads getValues and falls back to
            // getCode wherever option mode falls back to getName.
            if (attributeResponses.get(PostionMainAttribute).
                    getValues().get(position).isSelected()) {
                if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) //In android API less than 16.
                    holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.checked_box));
                else
                    holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.checked_box));
            } else {
                if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) //In android API less than 16.
                    holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.unchecked));
                else
                    holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.unchecked));
            }
            // As in option mode, the JSON is only used for the key check.
            String json = gson.toJson(attributeResponses.get(PostionMainAttribute).
                    getValues().get(position).getTranslations());
            String name = "";
            if (preferenceHelper.getlanguage() != null) {
                try {
                    JSONObject object = new JSONObject(json);
                    switch (preferenceHelper.getlanguage()) {
                        case "en_US":
                            if (hasKey(object, "en_US")) {
                                if (attributeResponses.get(PostionMainAttribute).
                                        getValues().get(position)
                                        .getTranslations().getEn_US().getName() != null) {
                                    name = attributeResponses.get(PostionMainAttribute).
                                            getValues().get(position)
                                            .getTranslations().getEn_US().getName();

                                }
                            } else {
                                // With no en_US translation, the value's code is shown instead of
                                // a name.
                                if (attributeResponses.get(PostionMainAttribute).
                                        getValues().get(position).getCode() != null) {
                                    name = attributeResponses.get(PostionMainAttribute).
                                            getValues().get(position).getCode();
                                }
                            }
                            break;
                        case "ar_EG":
                            if (hasKey(object, "ar_EG")) {
                                if (attributeResponses.get(PostionMainAttribute).
                                        getValues().get(position)
                                        .getTranslations().getAr_EG().getName() != null) {
                                    name = attributeResponses.get(PostionMainAttribute).
                                            getValues().get(position)
                                            .getTranslations().getAr_EG().getName();
                                }
                            } else {
                                if (attributeResponses.get(PostionMainAttribute).
                                        getValues().get(position).getCode() != null) {
                                    name = attributeResponses.get(PostionMainAttribute).
                                            getValues().get(position).getCode();
                                }
                            }
                            break;
                        // Languages other than en_US and ar_EG show the code.
                        default:
                            if (attributeResponses.get(PostionMainAttribute).
                                    getValues().get(position).getCode() != null) {
                                name = attributeResponses.get(PostionMainAttribute).
                                        getValues().get(position).getCode();
                            }
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse failure also falls back to the code.
                    if (attributeResponses.get(PostionMainAttribute).
                            getValues().get(position).getCode() != null) {
                        name = attributeResponses.get(PostionMainAttribute).
                                getValues().get(position).getCode();
                    }
                }

            } else {
                if (attributeResponses.get(PostionMainAttribute).
                        getValues().get(position).getCode() != null) {
                    name = attributeResponses.get(PostionMainAttribute).
                            getValues().get(position).getCode();
                }
            }
            // Same "label ( count )" format as option mode.
            holder.binding.name.setText(name + " ( " +
                    String.valueOf(attributeResponses.get(PostionMainAttribute).
                            getValues().get(position).getCount()) +
                    " )");

            // Same toggle as in option mode, writing the attribute value's selected flag and
            // redrawing this row's checkbox.
            holder.itemView.setOnClickListener(view -> {
                if (attributeResponses.get(PostionMainAttribute).
                        getValues().get(position).isSelected()) {
                    attributeResponses.get(PostionMainAttribute).
                            getValues().get(position).setSelected(false);

                    if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) //In android API less than 16.
                        holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.unchecked));
                    else
                        holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.unchecked));
                } else {
                    attributeResponses.get(PostionMainAttribute).
                            getValues().get(position).setSelected(true);


                    if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) //In android API less than 16.
                        holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.checked_box));
                    else
                        holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.checked_box));
                }
            });
        }


        // Hides the divider view on the last row, so the list ends without a trailing separator.
        if (position == getItemCount() - 1) {
            holder.binding.view.setVisibility(View.GONE);
        }
    }

    /**
     * Row count is the size of the chosen parent entry's value list; PostionMain must be a valid
     * index into the list for the current mode.
     */
    @Override
    public int getItemCount() {
        if (IsOption) {
            return optionsResponses.get(PostionMainOption).getOption_values().size();
        }
        return attributeResponses.get(PostionMainAttribute).getValues().size();
    }

    /**
     * Keeps the row's data binding so onBindViewHolder reaches name, colorChecked and view
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final OneListAdvancedFilterSubRowBinding binding;

        ViewHolder(OneListAdvancedFilterSubRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

}
