/*
 * Shows the values of one filter group as rows, each with a checkbox drawable and a label of the
 * form "name ( count )", and lets the user toggle each value on or off. The group is one element
 * of either an options list or an attributes list, picked by the flag and index given to the
 * matching constructor. Each bind reads the row's selected flag to draw the checkbox, then builds
 * the label from the translation for the saved app language, or from a fallback field. A click
 * flips the selected flag on that value object and redraws only that row's checkbox, so selections
 * are kept in the model objects the caller passed in.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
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
import com.store.businessboomers.store_app_interface.databinding.FrEgListAdvancedFilterSubRowBinding;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fr_EG_AdvancedFilterSubAdapter extends RecyclerView.Adapter<Fr_EG_AdvancedFilterSubAdapter.ViewHolder> {

    /**
     * Used both to load drawables and to build the PreferenceHelper on every bind.
     */
    private Context context;
    /**
     * Set only by the options constructor; stays null when the attributes constructor is used.
     */
    private List<AdvancedFilterOptionsResponse> optionsResponses;
    /**
     * Set only by the attributes constructor; stays null when the options constructor is used.
     */
    private List<AdvancedFilterAttributeResponse> attributeResponses;
    /**
     * Chooses which list every method reads. It must be true with the options constructor and
     * false with the attributes one, or getItemCount dereferences the null list.
     */
    private boolean IsOption = false;
    /**
     * Index of the group inside optionsResponses whose option values become this adapter's rows.
     */
    private int PostionMainOption = 0;
    /**
     * Index of the group inside attributeResponses whose values become this adapter's rows.
     */
    private int PostionMainAttribute = 0;

    /**
     * Options mode: rows are the option values of optionsResponses at Position.
     */
    public Fr_EG_AdvancedFilterSubAdapter(List<AdvancedFilterOptionsResponse> optionsResponses, Context context, boolean isOption,int Position) {
        this.context = context;
        this.optionsResponses = optionsResponses;
        this.IsOption = isOption;
        this.PostionMainOption = Position;

    }


    /**
     * Attributes mode: rows are the values of attributeResponses at Position.
     */
    public Fr_EG_AdvancedFilterSubAdapter(Context context, List<AdvancedFilterAttributeResponse> attributeResponses, boolean isOption,int Position) {
        this.context = context;
        this.attributeResponses = attributeResponses;
        this.IsOption = isOption;
        this.PostionMainAttribute = Position;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView adds the row view to the parent
        // itself.
        FrEgListAdvancedFilterSubRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_advanced_filter_sub_row, parent, false);
        return new ViewHolder(binding);
    }


    /**
     * Null-safe key test, so a missing JSON object counts as "no translation" instead of throwing.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {
        if (jsonObject != null) {
            return jsonObject.has(key);
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Built on every bind so the current language preference is read fresh each time a row is
        // shown.
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // Stays empty if no name is found, so the label then begins with " ( ".
        String tranbranches = "";
        Gson gson = new Gson();
        // Compared with JELLY_BEAN below, because View.setBackground only exists from API 16 and
        // older devices need setBackgroundDrawable.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        // The two branches are the same except for the list they read and the fallback text:
        // options use getName, attributes use getCode.
        if (IsOption) {

            // Rows are recycled, so both the checked and the unchecked drawable must be set
            // explicitly on every bind. Otherwise a reused view would keep the previous row's
            // state.
            if (optionsResponses.get(PostionMainOption).getOption_values().get(position).isSelected()) {
                if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    // do something for phones running an SDK before jelly bean
                    holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.checked_box));
                } else {
                    // do something for phones running an SDK after jelly bean
                    holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.checked_box));
                }
            } else {

                if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {

                    // do something for phones running an SDK before jelly bean
                    holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.unchecked));
                } else {
                    // do something for phones running an SDK after jelly bean
                    holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.unchecked));
                }
            }

            // Turns the translations object into JSON only to test which locale keys exist. If
            // getTranslations() is null, Gson writes "null", the JSONObject constructor throws,
            // and the catch block falls back to the plain name.
            String json = gson.toJson(optionsResponses.get(PostionMainOption).getOption_values().get(position).getTranslations());
            // With no saved language, translations are skipped and the plain name is used.
            if (preferenceHelper.getlanguage() != null) {
                try {

                    JSONObject jsonObject = new JSONObject(json);
                    // Only "en_US" and "ar_EG" look up a translation. Any other language code goes
                    // to the default branch.
                    switch (preferenceHelper.getlanguage()) {
                        case "en_US":


                            // Reads the locale's name only when that key is in the serialized
                            // translations. If it is missing, the untranslated name is used.
                            if (hasKey(jsonObject, "en_US")) {

                                if (optionsResponses.get(PostionMainOption).getOption_values().get(position).getTranslations().getEn_US().getName() != null) {
                                    tranbranches = optionsResponses.get(PostionMainOption).getOption_values().get(position).getTranslations().getEn_US().getName();
                                }

                            } else {

                                // Fallback when the translations carry no en_US entry.
                                if (optionsResponses.get(PostionMainOption).getOption_values().get(position).getName() != null) {
                                    tranbranches = optionsResponses.get(PostionMainOption).getOption_values().get(position).getName();
                                }
                            }

                            break;
                        case "ar_EG":

                            if (hasKey(jsonObject, "ar_EG")) {

                                if (optionsResponses.get(PostionMainOption).getOption_values().get(position).getTranslations().getAr_EG().getName() != null) {
                                    tranbranches = optionsResponses.get(PostionMainOption).getOption_values().get(position).getTranslations().getAr_EG().getName();
                                }

                            } else {

                                if (optionsResponses.get(PostionMainOption).getOption_values().get(position).getName() != null) {
                                    tranbranches = optionsResponses.get(PostionMainOption).getOption_values().get(position).getName();
                                }
                            }

                            break;
                        // Languages other than the two above always show the untranslated name.
                        default:

                            if (optionsResponses.get(PostionMainOption).getOption_values().get(position).getName() != null) {
                                tranbranches = optionsResponses.get(PostionMainOption).getOption_values().get(position).getName();
                            }

                            break;
                    }
                } catch (JSONException e) {
                    // A translations payload that cannot be parsed still gives the row a label by
                    // falling back to the plain name.
                    e.printStackTrace();
                    if (optionsResponses.get(PostionMainOption).getOption_values().get(position).getName() != null) {
                        tranbranches = optionsResponses.get(PostionMainOption).getOption_values().get(position).getName();
                    }
                }
            } else {

                // Language preference is null, so the plain name is the only source.
                if (optionsResponses.get(PostionMainOption).getOption_values().get(position).getName() != null) {
                    tranbranches = optionsResponses.get(PostionMainOption).getOption_values().get(position).getName();
                }
            }


            // Example: name "Red" with count 4 gives "Red ( 4 )".
            holder.binding.name.setText(tranbranches + " ( " + String.valueOf(optionsResponses.get(PostionMainOption).getOption_values().get(position).getCount()) + " )");


            // Toggles selection on the model object itself, then swaps only this row's drawable
            // instead of notifying the adapter, so other rows are not rebound.
            holder.itemView.setOnClickListener(view -> {

                // Reads the flag again at click time, so repeated clicks alternate correctly
                // between selected and unselected.
                if (optionsResponses.get(PostionMainOption).getOption_values().get(position).isSelected()) {
                    optionsResponses.get(PostionMainOption).getOption_values().get(position).setSelected(false);

                    if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        // do something for phones running an SDK before jelly bean
                        holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.unchecked));
                    } else {
                        // do something for phones running an SDK after jelly bean
                        holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.unchecked));
                    }

                } else {
                    optionsResponses.get(PostionMainOption).getOption_values().get(position).setSelected(true);


                    if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        // do something for phones running an SDK before jelly bean
                        holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.checked_box));
                    } else {
                        // do something for phones running an SDK after jelly bean
                        holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.checked_box));
                    }
                }


            });


        } else {


            // Attributes mode uses the same checkbox restore as options mode, reading
            // attributeResponses at PostionMainAttribute.
            if (attributeResponses.get(PostionMainAttribute).getValues().get(position).isSelected()) {
                if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    // do something for phones running an SDK before jelly bean
                    holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.checked_box));
                } else {
                    // do something for phones running an SDK after jelly bean
                    holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.checked_box));
                }
            } else {

                if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {

                    // do something for phones running an SDK before jelly bean
                    holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.unchecked));
                } else {
                    // do something for phones running an SDK after jelly bean
                    holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.unchecked));
                }
            }


            // Same serialize-then-test approach as the options branch. A null translations object
            // again ends in the catch block.
            String json = gson.toJson(attributeResponses.get(PostionMainAttribute).getValues().get(position).getTranslations());
            if (preferenceHelper.getlanguage() != null) {
                try {

                    JSONObject jsonObject = new JSONObject(json);
                    switch (preferenceHelper.getlanguage()) {
                        case "en_US":


                            if (hasKey(jsonObject, "en_US")) {

                                if (attributeResponses.get(PostionMainAttribute).getValues().get(position).getTranslations().getEn_US().getName() != null) {
                                    tranbranches = attributeResponses.get(PostionMainAttribute).getValues().get(position).getTranslations().getEn_US().getName();
                                }

                            } else {

                                // Attributes fall back to getCode rather than a name when the
                                // en_US translation is absent.
                                if (attributeResponses.get(PostionMainAttribute).getValues().get(position).getCode() != null) {
                                    tranbranches = attributeResponses.get(PostionMainAttribute).getValues().get(position).getCode();
                                }
                            }

                            break;
                        case "ar_EG":

                            if (hasKey(jsonObject, "ar_EG")) {

                                if (attributeResponses.get(PostionMainAttribute).getValues().get(position).getTranslations().getAr_EG().getName() != null) {
                                    tranbranches = attributeResponses.get(PostionMainAttribute).getValues().get(position).getTranslations().getAr_EG().getName();
                                }

                            } else {

                                // Fallback when the translations carry no ar_EG entry.
                                if (attributeResponses.get(PostionMainAttribute).getValues().get(position).getCode() != null) {
                                    tranbranches = attributeResponses.get(PostionMainAttribute).getValues().get(position).getCode();
                                }
                            }

                            break;
                        default:

                            // Languages other than en_US and ar_EG always show the code.
                            if (attributeResponses.get(PostionMainAttribute).getValues().get(position).getCode() != null) {
                                tranbranches = attributeResponses.get(PostionMainAttribute).getValues().get(position).getCode();
                            }

                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse failure shows the code, so the row still has a label.
                    if (attributeResponses.get(PostionMainAttribute).getValues().get(position).getCode() != null) {
                        tranbranches = attributeResponses.get(PostionMainAttribute).getValues().get(position).getCode();
                    }
                }
            } else {

                // No saved language: the code is the only label source.
                if (attributeResponses.get(PostionMainAttribute).getValues().get(position).getCode() != null) {
                    tranbranches = attributeResponses.get(PostionMainAttribute).getValues().get(position).getCode();
                }
            }

            // Example: code "XL" with count 12 gives "XL ( 12 )".
            holder.binding.name.setText(tranbranches + " ( " + String.valueOf(attributeResponses.get(PostionMainAttribute).getValues().get(position).getCount()) + " )");


            // Flips the attribute value's selected flag and repaints this row's checkbox to match.
            holder.itemView.setOnClickListener(view -> {

                if (attributeResponses.get(PostionMainAttribute).getValues().get(position).isSelected()) {
                    attributeResponses.get(PostionMainAttribute).getValues().get(position).setSelected(false);

                    if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        // do something for phones running an SDK before jelly bean
                        holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.unchecked));
                    } else {
                        // do something for phones running an SDK after jelly bean
                        holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.unchecked));
                    }
                } else {

                    attributeResponses.get(PostionMainAttribute).getValues().get(position).setSelected(true);


                    if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        // do something for phones running an SDK before jelly bean
                        holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.checked_box));
                    } else {
                        // do something for phones running an SDK after jelly bean
                        holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.checked_box));
                    }
                }


            });


        }


    }

    /**
     * The row count is the size of the selected group's values, not the size of the outer list.
     * Example: group 2 with 5 option values gives 5 rows.
     */
    @Override
    public int getItemCount() {
        if (IsOption){
            return optionsResponses.get(PostionMainOption).getOption_values().size();
        }else{
            return attributeResponses.get(PostionMainAttribute).getValues().size();
        }

    }


    /**
     * Holds the data-binding object so bind code reaches the checkbox and name views without
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final FrEgListAdvancedFilterSubRowBinding binding;

        ViewHolder(FrEgListAdvancedFilterSubRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
