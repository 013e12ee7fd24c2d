/*
 * Renders a list of add-on variants as rows with a localized name and a check icon, and keeps each
 * variant's selected flag in the variant objects themselves. Binding reads that flag to show or
 * hide the icon. Tapping a row toggles the flag; in single-select mode it first clears the flag on
 * every other variant, then refreshes the whole list so their icons hide. After each tap, the
 * tapped variant's price, as a string, goes to the listener given through SetOnItemClickListener,
 * so that listener must be set before a row can be tapped.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.SingleProduct;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SubAddonRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Selection changes are written straight into these beans, so whoever passed the list can read
     * the current selection back from the same objects.
     */
    private List<SingleProduct.AddonsBean.VariantBean> variantBeans ;
    /**
     * Position of the most recently tapped row; the single-select clearing loop skips this index.
     */
    private int row_index ;
    private OnItemClickListener mItemClickListener;
    /**
     * True lets several variants stay selected at once; false leaves at most one selected after
     * any tap.
     */
    private boolean isMultiple_select;
    private Context context;

    SubAddonRecyclerAdapter(List<SingleProduct.AddonsBean.VariantBean> variantBeans , boolean isMultiple_select , Context context){
        this.variantBeans = variantBeans;
        this.isMultiple_select = isMultiple_select;
        this.context = context;
    }

    /**
     * Returns false for a null object instead of throwing.
     */
    private boolean hasKey(JSONObject jObject, String key) {
        return jObject != null && jObject.has(key);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.list_item_sub_addon, parent,false);
        return new CellViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // getItemViewType is not overridden, so RecyclerView reports 0 for every row and the case
        // 0 branch handles all of them.
        final int viewType = viewHolder.getItemViewType();
        final int version = Build.VERSION.SDK_INT;
        switch (viewType) {
            case 0: {
                final CellViewHolder holder = (CellViewHolder) viewHolder;


                // In both modes the icon is visible exactly when the bean's selected flag is set,
                // so a recycled row always matches the bean it is now bound to.
                if (!isMultiple_select) {
                    if (!variantBeans.get(i).isSelected()) {
                        if (version < 16) {
                            holder.check_icon.setVisibility(View.INVISIBLE);
                        } else {
                            holder.check_icon.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (version < 16) {
                            holder.check_icon.setVisibility(View.VISIBLE);
                        } else {
                            holder.check_icon.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (!variantBeans.get(i).isSelected()) {
                        if (version < 16) {
                            holder.check_icon.setVisibility(View.INVISIBLE);
                        } else {
                            holder.check_icon.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (version < 16) {
                            holder.check_icon.setVisibility(View.VISIBLE);
                        } else {
                            holder.check_icon.setVisibility(View.VISIBLE);
                        }
                    }
                }


                // Stays empty when no language is stored, when the language is neither en_US nor
                // ar_EG, when that translation is absent or has no name, or when parsing fails.
                String name = "";

                PreferenceHelper preferenceHelper = new PreferenceHelper(context);
                Gson gson = new Gson();
                // Serializing the translations gives a JSON object whose keys show which languages
                // exist, so the getter for a missing language is never dereferenced below.
                String json = gson.toJson(variantBeans.get(i).getTranslations());


                if(preferenceHelper.getlanguage() != null) {

                    JSONObject jsnobject = null;
                    try {
                        jsnobject = new JSONObject(json);


                    switch (preferenceHelper.getlanguage()) {
                        case "en_US":
                            if (hasKey(jsnobject,"en_US") && (variantBeans.get(i).getTranslations().getEn_US().getName() != null )) {

                                name = variantBeans.get(i).getTranslations().getEn_US().getName();
                            }
                            break;

                        case "ar_EG":
                            if (hasKey(jsnobject,"ar_EG") && (variantBeans.get(i).getTranslations().getAr_EG().getName() != null )) {
                                name =variantBeans.get(i).getTranslations().getAr_EG().getName();
                            }
                            break;

                        default:
                            name = "";
                            break;
                    }


                } catch (JSONException e) {
                    // A parse failure only logs the trace, and the row is then shown with an empty
                    // title.
                    e.printStackTrace();
                }

                }
                holder.title.setText(name);

                // Replaces the holder's own click listener on the row
                holder.itemView.setOnClickListener(v -> {
                    // The listener captures the position from this bind call, so it acts on the
                    // variant that was at i when the row was last bound.
                    row_index=i;

                    // Clears every other variant before the toggle. Example with three variants
                    // where 0 is selected and 2 is tapped: j=0 is cleared, j=1 stays false, and 2
                    // is set below.
                    if (!isMultiple_select) {
                        for (int j = 0; j < variantBeans.size(); j++) {
                            if (j != row_index) {
                                variantBeans.get(j).setSelected(false);
                            }
                        }
                    }

                    // Tapping an already selected row unselects it, so in single-select mode a
                    // second tap on the same row leaves nothing selected.
                    if (variantBeans.get(i).isSelected()) {
                        if (version < 16) {
                            holder.check_icon.setVisibility(View.INVISIBLE);
                        } else {
                            holder.check_icon.setVisibility(View.INVISIBLE);
                        }
                        variantBeans.get(i).setSelected(false);
                    } else {
                        if (version < 16) {
                            holder.check_icon.setVisibility(View.VISIBLE);
                        } else {
                            holder.check_icon.setVisibility(View.VISIBLE);
                        }
                        variantBeans.get(i).setSelected(true);
                    }

                    // A full rebind is needed only in single-select mode, where other rows' flags
                    // were just cleared and their icons must hide. In multi-select mode only this
                    // row changed, and its icon was already updated above.
                    if (!isMultiple_select) {
                        notifyDataSetChanged();
                    }
                    // The price is sent as text through String.valueOf whether the tap selected or
                    // unselected the variant.
                    mItemClickListener.onItemClick(String.valueOf(variantBeans.get(i).getPrice()));
                });



                // Only the last row hides view_layout.
                if(i == (getItemCount()-1)){
                    holder.view_layout.setVisibility(View.GONE);
                }

                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        if (variantBeans == null) {
            return 0;
        } else {
            return variantBeans.size();
        }
    }

    /**
     * The position form is called from the holder's own click handler. The string form is called
     * with a price from the row listener set in onBindViewHolder.
     */
    public interface OnItemClickListener {
        void onItemClick(View view,int postion);
        void onItemClick(String value);

    }

    void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    /**
     * Looks up the row's views once per inflated layout, so binding does not search the hierarchy
     * again.
     */
    private class CellViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView title;
        private ImageView check_icon;
        private RelativeLayout mainLayout;
        private View view_layout;



        CellViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            mainLayout = itemView.findViewById(R.id.mainLayout);
            check_icon = itemView.findViewById(R.id.check_icon);
            view_layout = itemView.findViewById(R.id.view_layout);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The null check means this handler does nothing until a listener is set.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getLayoutPosition());
                mItemClickListener.onItemClick("value");
            }
        }

    }

}
