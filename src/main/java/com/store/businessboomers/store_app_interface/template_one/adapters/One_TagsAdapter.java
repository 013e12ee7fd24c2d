/*
 * Shows tags as toggleable chips and saves each toggle straight to the local tags database.
 * Binding styles a row from the model's selected flag. Selected tags get white text, the selected
 * background and a visible check icon; unselected ones get black text, the selectable background
 * and a hidden icon. A tap flips the flag, inserts or deletes the tag's code in the database and
 * restyles the row in place without notifying the adapter. It also raises
 * One_MainActivityView.InterestUpdated so other code can see that interests changed.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_tags.DB_Tags_Adapter;
import com.store.businessboomers.store_app_interface.comman.services.models.TagsAdapterModel;
import com.store.businessboomers.store_app_interface.databinding.ListTagsRowBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.One_MainActivityView;

import java.util.ArrayList;

public class One_TagsAdapter extends RecyclerView.Adapter<One_TagsAdapter.ViewHolder> {
    private ArrayList<TagsAdapterModel> tagsCatList;
    private Context context;
    private long mLastClickTime = 0;

    public One_TagsAdapter(ArrayList<TagsAdapterModel> tagsCatList, Context context) {
        this.context = context;
        this.tagsCatList = tagsCatList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListTagsRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_tags_row, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The SDK level chooses between setBackgroundDrawable and setBackground, since
        // setBackground exists only from Jelly Bean onward.
        int sdk = Build.VERSION.SDK_INT;

        holder.binding.title.setText(tagsCatList.get(position).getName());

        // The row's look comes only from the model flag, so a recycled holder is fully reset on
        // every bind.
        if (!tagsCatList.get(position).isSelected()) {
            holder.binding.title.setTextColor(context.getResources().getColor(R.color.black));

            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                holder.binding.mainLayout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.tags_selectable));
                holder.binding.checkIcon.setVisibility(View.INVISIBLE);
            } else {
                holder.binding.mainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.tags_selectable));
                holder.binding.checkIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.binding.title.setTextColor(context.getResources().getColor(R.color.white));

            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                holder.binding.mainLayout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.tags_selected));
                holder.binding.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.binding.mainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.tags_selected));
                holder.binding.checkIcon.setVisibility(View.VISIBLE);
            }
        }

        holder.itemView.setOnClickListener(v -> {
            // Debounce is only 100 ms and shared across rows: a tap accepted at 2000 ms blocks any
            // row until 2100 ms.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 100) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // This static flag is set on every accepted tap, even if a second tap later restores
            // the original selection.
            One_MainActivityView.InterestUpdated = true;

            if (tagsCatList.get(position).isSelected()) {
                DB_Tags_Adapter tags = new DB_Tags_Adapter(context);
                // A fresh database helper is opened and closed around each single write, so no
                // connection stays open between taps.
                tags.openDB();
                // Deselecting removes the entry by the tag's code from the "tags" group.
                tags.Delete("tags", tagsCatList.get(position).getCode());
                tags.close();

                holder.binding.title.setTextColor(context.getResources().getColor(R.color.black));

                if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                    holder.binding.mainLayout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.tags_selectable));
                    holder.binding.checkIcon.setVisibility(View.INVISIBLE);
                } else {
                    holder.binding.mainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.tags_selectable));
                    holder.binding.checkIcon.setVisibility(View.INVISIBLE);
                }

                // The model is updated after the view so that a later rebind shows the same state
                // the user just set.
                tagsCatList.get(position).setSelected(false);
            } else {
                DB_Tags_Adapter tags = new DB_Tags_Adapter(context);
                tags.openDB();
                // Selecting stores the tag's name twice, then its code and the "tags" group,
                // matching the delete key used above.
                tags.add(tagsCatList.get(position).getName(), tagsCatList.get(position).getName(), tagsCatList.get(position).getCode(), "tags");
                tags.close();

                holder.binding.title.setTextColor(context.getResources().getColor(R.color.white));

                if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                    holder.binding.mainLayout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.tags_selected));
                    holder.binding.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.mainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.tags_selected));
                    holder.binding.checkIcon.setVisibility(View.VISIBLE);
                }

                tagsCatList.get(position).setSelected(true);
            }
        });

        // Pending data-binding changes are applied now so that the row is drawn correctly in this
        // frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return tagsCatList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        final ListTagsRowBinding binding;

        ViewHolder(ListTagsRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
