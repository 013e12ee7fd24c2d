/*
 * Shows tags as selectable chips and mirrors each tap into a local tags table: selecting a tag
 * inserts a record for it, and unselecting deletes it by code. The tag models carry the selected
 * flag, which onBindViewHolder reads to choose text color, background and check icon. The click
 * handler flips that flag after the database write and restyles the row directly. Every tap that
 * passes the 100 ms debounce also sets the static MainActivityView.InterestUpdated flag to true.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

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
import com.store.businessboomers.store_app_interface.default_layout.views.ui.MainActivityView;

import java.util.ArrayList;

public class TagsAdapter extends
        RecyclerView.Adapter<TagsAdapter.ViewHolder> {

    /**
     * Models are updated in place on each tap, so the caller's list holds the current selection.
     * The list must not be null, because getItemCount reads its size directly.
     */
    private ArrayList<TagsAdapterModel> tagsCatList;
    private Context context;


    public TagsAdapter( ArrayList<TagsAdapterModel> tagsCatList, Context context) {
        this.context = context;
        this.tagsCatList = tagsCatList;

    }

    // Store a reference to the binding class for this ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ListTagsRowBinding binding;

        ViewHolder(ListTagsRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }

    }


    /**
     * Shared by all rows, so a tap on one chip also blocks a tap on any other chip within the
     * threshold. Starting at 0 lets the first tap through, since elapsed realtime counts
     * milliseconds since boot.
     */
    private long mLastClickTime = 0;
    // In onCreateViewHolder, we initialize the binding class
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListTagsRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_tags_row, parent, false);
        return new ViewHolder(binding);
    }

    // In onBindViewHolder, we show the tag and its selection state
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final int version = Build.VERSION.SDK_INT;


        holder.binding.title.setText(tagsCatList.get(position).getName());

        // Unselected chips get black text, the selectable background and a hidden icon. Selected
        // chips get white text, the selected background and a visible icon. Both version branches
        // apply the same look.
        if (!tagsCatList.get(position).isSelected()) {
            holder.binding.title.setTextColor(context.getResources().getColor(R.color.black));
            if (version < 16) {
                holder.binding.mainLayout.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.tags_selectable));
                holder.binding.checkIcon.setVisibility(View.INVISIBLE);
            }
            else {
                holder.binding.mainLayout.setBackground(ContextCompat.getDrawable(context,R.drawable.tags_selectable));
                holder.binding.checkIcon.setVisibility(View.INVISIBLE);
            }
        }
        else{
            holder.binding.title.setTextColor(context.getResources().getColor(R.color.white));
            if (version < 16) {
                holder.binding.mainLayout.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.tags_selected));
                holder.binding.checkIcon.setVisibility(View.VISIBLE);
            }
            else {
                holder.binding.mainLayout.setBackground(ContextCompat.getDrawable(context,R.drawable.tags_selected));
                holder.binding.checkIcon.setVisibility(View.VISIBLE);
            }
        }

        holder.itemView.setOnClickListener(v -> {
            // mis-clicking prevention, using threshold of 100 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 100){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // Set on every accepted tap, whichever way the selection goes.
            MainActivityView.InterestUpdated = true ;
            if (tagsCatList.get(position).isSelected()){
                // A new database adapter is opened and closed within each tap, so no handle
                // outlives the click.
                DB_Tags_Adapter mDBTagsAdapter = new DB_Tags_Adapter(context);
                mDBTagsAdapter.openDB();
                // Deletes by the tag's code under the "tags" type, the same code and type that add
                // stores below.
                mDBTagsAdapter.Delete("tags",tagsCatList.get(position).getCode());
                mDBTagsAdapter.close();

                holder.binding.title.setTextColor(context.getResources().getColor(R.color.black));
                if (version < 16) {
                    holder.binding.mainLayout.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.tags_selectable));
                    holder.binding.checkIcon.setVisibility(View.INVISIBLE);
                }
                else {
                    holder.binding.mainLayout.setBackground(ContextCompat.getDrawable(context,R.drawable.tags_selectable));
                    holder.binding.checkIcon.setVisibility(View.INVISIBLE);
                }
                tagsCatList.get(position).setSelected(false);
            }
            else {
                DB_Tags_Adapter mDBTagsAdapter = new DB_Tags_Adapter(context);
                mDBTagsAdapter.openDB();
                // Stores the name twice, then the code and the "tags" type; the code is what the
                // delete above matches on.
                mDBTagsAdapter.add(tagsCatList.get(position).getName(),
                        tagsCatList.get(position).getName(),
                        tagsCatList.get(position).getCode(),
                        "tags");

                mDBTagsAdapter.close();
                holder.binding.title.setTextColor(context.getResources().getColor(R.color.white));
                if (version < 16) {
                    holder.binding.mainLayout.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.tags_selected));
                    holder.binding.checkIcon.setVisibility(View.VISIBLE);
                }
                else {
                    holder.binding.mainLayout.setBackground(ContextCompat.getDrawable(context,R.drawable.tags_selected));
                    holder.binding.checkIcon.setVisibility(View.VISIBLE);
                }
                // The flag changes only after the database write and restyle. No notify call
                // follows, because this holder was styled directly.
                tagsCatList.get(position).setSelected(true);
            }
        });



        // Evaluates pending data-binding updates now instead of waiting for the next frame.
        holder.binding.executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return tagsCatList.size();
    }

}
