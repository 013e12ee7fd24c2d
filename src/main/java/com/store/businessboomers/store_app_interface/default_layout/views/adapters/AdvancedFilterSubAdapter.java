/*
 * Fills a RecyclerView with checkbox rows for the values under one filter entry, picked by index
 * from either a list of options or a list of attributes. The boolean passed to the constructor
 * chooses which list every bind and the item count read, and only the list given to the
 * constructor that was called is set. Each bind builds a label from the saved language, the
 * value's translations and a fallback text, then appends the value's count. It also shows a
 * checked or unchecked box from the value's selected flag. Tapping a row flips that flag on the
 * shared model object and swaps that row's box drawable in place.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.AdvancedFilterAttributeResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.AdvancedFilterOptionsResponse;
import com.store.businessboomers.store_app_interface.databinding.ListAdvancedFilterSubRowBinding;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedFilterSubAdapter extends RecyclerView.Adapter<AdvancedFilterSubAdapter.ViewHolder> {

    /**
     * Outer lists. Only one is set, depending on the constructor. The adapter keeps the caller's
     * list itself, so selection changes land on the caller's objects.
     */
    private List<AdvancedFilterOptionsResponse> optionsResponses;
    private List<AdvancedFilterAttributeResponse> attributeResponses;
    private Context context;
    /**
     * Chooses the source: true reads optionsResponses at PostionMainOption, false reads
     * attributeResponses at PostionMainAttribute. It has to match the constructor used, because
     * the other list stays null.
     */
    private boolean IsOption;
    /**
     * Index of the outer entry whose values become the rows; for example, 2 means the rows come
     * from the third entry's value list.
     */
    private int PostionMainAttribute;
    private int PostionMainOption;


    /**
     * Options form: sets optionsResponses and PostionMainOption, leaving attributeResponses null
     * and PostionMainAttribute at 0.
     */
    public AdvancedFilterSubAdapter(List<AdvancedFilterOptionsResponse> pro_Response, Context context, boolean saveSubOption, int mainOptionPosition) {
        this.context = context;
        this.optionsResponses = pro_Response;
        IsOption = saveSubOption;
        PostionMainOption = mainOptionPosition;

    }

    /**
     * Attributes form: both list types erase to List, so the swapped order of context and list is
     * what keeps this signature distinct from the options constructor. It sets only
     * attributeResponses and PostionMainAttribute.
     */
    public AdvancedFilterSubAdapter(Context context, List<AdvancedFilterAttributeResponse> pro_Response, boolean saveSubOption, int mainOptionPosition) {
        this.context = context;
        this.attributeResponses = pro_Response;
        IsOption = saveSubOption;
        PostionMainAttribute = mainOptionPosition;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates the data-binding row with attachToParent false, because RecyclerView attaches
        // the row view itself.
        ListAdvancedFilterSubRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_advanced_filter_sub_row,
                parent, false);
        return new ViewHolder(binding);

    }

    /**
     * Null-safe key test: a null object counts as lacking the key instead of throwing.
     */
    private boolean hasKey(JSONObject object, String key) {
        if (object == null) return false;
        return object.has(key);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A new PreferenceHelper and Gson are made on every bind. The language read from the
        // helper decides which label text is shown below.
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        Gson gson = new Gson();
        // setBackground exists only from API 16 (JELLY_BEAN), so devices below it use
        // setBackgroundDrawable, and every box swap below branches on this value.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (IsOption) {
            // The box is drawn from the model's selected flag, so a recycled row shows the right
            // state for its new position.
            if (optionsResponses.get(PostionMainOption).getOption_values().get(position).isSelected()) {
                if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.checked_box));
                } else {
                    holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.checked_box));
                }
            } else {
                if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.unchecked));
                } else {
                    holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.unchecked));
                }
            }


            // The translations object is serialized to JSON only to test which locale keys it
            // holds, and translations is then overwritten with the label text. If
            // getTranslations() is null, Gson writes "null", JSONObject throws on it, and the
            // catch falls back to the name.
            String translations = gson.toJson(optionsResponses.get(PostionMainOption).getOption_values().get(position).getTranslations());
            // With no saved language, the value's name is used as it is, or empty text if the name
            // is null.
            if (preferenceHelper.getlanguage() != null) {

                try {
                    JSONObject jsonObject = new JSONObject(translations);

                    // Only the ar_EG and en_US codes look for a translated name; any other
                    // language code goes straight to the plain name.
                    switch (preferenceHelper.getlanguage()) {

                        case "ar_EG":
                            // Locale key present: use that locale's name, or empty text if it is
                            // null. Key absent: use the value's name instead.
                            if (hasKey(jsonObject, "ar_EG")) {
                                if (optionsResponses.get(PostionMainOption).getOption_values().get(position).getTranslations().getAr_EG().getName() != null) {
                                    translations = optionsResponses.get(PostionMainOption).getOption_values().get(position).getTranslations().getAr_EG().getName();
                                } else {
                                    translations = "";

                                }
                            } else {
                                if (optionsResponses.get(PostionMainOption).getOption_values().get(position).getName() != null) {
                                    translations = optionsResponses.get(PostionMainOption).getOption_values().get(position).getName();
                                } else {
                                    translations = "";

                                }

                            }
                            break;
                        case "en_US":
                            // Same rule as ar_EG, reading the en_US translation.
                            if (hasKey(jsonObject, "en_US")) {
                                if (optionsResponses.get(PostionMainOption).getOption_values().get(position).getTranslations().getEn_US().getName() != null) {
                                    translations = optionsResponses.get(PostionMainOption).getOption_values().get(position).getTranslations().getEn_US().getName();
                                } else {
                                    translations = "";

                                }
                            } else {
                                if (optionsResponses.get(PostionMainOption).getOption_values().get(position).getName() != null) {
                                    translations = optionsResponses.get(PostionMainOption).getOption_values().get(position).getName();
                                } else {
                                    translations = "";

                                }

                            }
                            break;
                        // Language codes other than the two above show the plain name.
                        default:
                            if (optionsResponses.get(PostionMainOption).getOption_values().get(position).getName() != null) {
                                translations = optionsResponses.get(PostionMainOption).getOption_values().get(position).getName();
                            } else {
                                translations = "";

                            }
                            break;


                    }
                } catch (JSONException e) {
                    // A parse failure, such as the "null" text from a missing translations object,
                    // takes the same name fallback.
                    e.printStackTrace();
                    if (optionsResponses.get(PostionMainOption).getOption_values().get(position).getName() != null) {
                        translations = optionsResponses.get(PostionMainOption).getOption_values().get(position).getName();
                    } else {
                        translations = "";
                    }
                }


            } else {
                if (optionsResponses.get(PostionMainOption).getOption_values().get(position).getName() != null) {
                    translations = optionsResponses.get(PostionMainOption).getOption_values().get(position).getName();
                } else {
                    translations = "";

                }


            }


            // The label is the text plus the count in parentheses; for example, "Red" with count
            // 12 gives "Red ( 12 )", and an empty text gives " ( 12 )".
            holder.binding.name.setText(translations + " ( " + String.valueOf(optionsResponses.get(PostionMainOption).getOption_values().get(position).getCount()) + " )");


            // The lambda keeps the bind-time position and this holder. It flips the flag on the
            // model, so later binds and the caller see it, and it sets the box drawable directly
            // without notifying the adapter.
            holder.itemView.setOnClickListener(v -> {
                if (optionsResponses.get(PostionMainOption).getOption_values().get(position).isSelected()) {
                    optionsResponses.get(PostionMainOption).getOption_values().get(position).setSelected(false);
                    if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.unchecked));
                    } else {
                        holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.unchecked));
                    }

                } else {
                    optionsResponses.get(PostionMainOption).getOption_values().get(position).setSelected(true);

                    if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.checked_box));
                    } else {
                        holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.checked_box));
                    }

                }


            });

        } else {
            // The attribute branch follows the option branch, reading getValues() of the entry at
            // PostionMainAttribute.
            if (attributeResponses.get(PostionMainAttribute).getValues().get(position).isSelected()) {
                if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.checked_box));
                } else {
                    holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.checked_box));
                }
            } else {
                if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.unchecked));
                } else {
                    holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.unchecked));
                }
            }


            // Same locale-key test as in the option branch, but the fallback text here is the
            // value's code rather than its name.
            String translations = gson.toJson(attributeResponses.get(PostionMainAttribute).getValues().get(position).getTranslations());
            if (preferenceHelper.getlanguage() != null) {

                try {
                    JSONObject jsonObject = new JSONObject(translations);

                    switch (preferenceHelper.getlanguage()) {

                        case "ar_EG":
                            if (hasKey(jsonObject, "ar_EG")) {
                                if (attributeResponses.get(PostionMainAttribute).getValues().get(position).getTranslations().getAr_EG().getName() != null) {
                                    translations = attributeResponses.get(PostionMainAttribute).getValues().get(position).getTranslations().getAr_EG().getName();
                                } else {
                                    translations = "";
                                }
                            } else {
                                // Locale missing: show the code, or empty text if it is null.
                                if (attributeResponses.get(PostionMainAttribute).getValues().get(position).getCode() != null) {
                                    translations = attributeResponses.get(PostionMainAttribute).getValues().get(position).getCode();
                                } else {
                                    translations = "";
                                }

                            }
                            break;
                        case "en_US":
                            // Same rule for en_US, with the code as fallback.
                            if (hasKey(jsonObject, "en_US")) {
                                if (attributeResponses.get(PostionMainAttribute).getValues().get(position).getTranslations().getEn_US().getName() != null) {
                                    translations = attributeResponses.get(PostionMainAttribute).getValues().get(position).getTranslations().getEn_US().getName();
                                } else {
                                    translations = "";
                                }

                            } else {

                                if (attributeResponses.get(PostionMainAttribute).getValues().get(position).getCode() != null) {
                                    translations = attributeResponses.get(PostionMainAttribute).getValues().get(position).getCode();
                                } else {
                                    translations="";
                                }
                            }
                            break;
                        // Language codes other than the two above show the code.
                        default:
                            if (attributeResponses.get(PostionMainAttribute).getValues().get(position).getCode() != null) {
                                translations = attributeResponses.get(PostionMainAttribute).getValues().get(position).getCode();
                            } else {
                                translations="";
                            }
                            break;


                    }
                } catch (JSONException e) {
                    // A parse failure, including a null translations object, falls back to the
                    // code.
                    e.printStackTrace();
                    if (attributeResponses.get(PostionMainAttribute).getValues().get(position).getCode() != null) {
                        translations = attributeResponses.get(PostionMainAttribute).getValues().get(position).getCode();
                    } else {
                        translations = "";
                    }
                }


            } else {
                if (attributeResponses.get(PostionMainAttribute).getValues().get(position).getCode() != null) {
                    translations = attributeResponses.get(PostionMainAttribute).getValues().get(position).getCode();
                } else {
                    translations="";
                }
            }


            // Same "text ( count )" format as the option rows.
            holder.binding.name.setText(translations + " ( " + String.valueOf(attributeResponses.get(PostionMainAttribute).getValues().get(position).getCount()) + " )");


            // Toggles the same way as the option branch; here the selected flag lives on the
            // attribute value object.
            holder.itemView.setOnClickListener(v -> {
                if (attributeResponses.get(PostionMainAttribute).getValues().get(position).isSelected()) {
                    attributeResponses.get(PostionMainAttribute).getValues().get(position).setSelected(false);
                    if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.unchecked));
                    } else {
                        holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.unchecked));
                    }

                } else {
                    attributeResponses.get(PostionMainAttribute).getValues().get(position).setSelected(true);

                    if (currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        holder.binding.colorChecked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.checked_box));
                    } else {
                        holder.binding.colorChecked.setBackground(ContextCompat.getDrawable(context, R.drawable.checked_box));
                    }

                }


            });
        }


    }

    @Override
    public int getItemCount() {

        // The row count is the size of the chosen entry's inner list, so an outer index past the
        // end of the list throws IndexOutOfBoundsException here, before any bind.
        if (IsOption) {
            return this.optionsResponses.get(PostionMainOption).getOption_values().size();
        } else {
            return this.attributeResponses.get(PostionMainAttribute).getValues().size();
        }
    }

    /**
     * Holds the row binding, so bind code reaches colorChecked and name directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final ListAdvancedFilterSubRowBinding binding;

        ViewHolder(ListAdvancedFilterSubRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }


    }
}
