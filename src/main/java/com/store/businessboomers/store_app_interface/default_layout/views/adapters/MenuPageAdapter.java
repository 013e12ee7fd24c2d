/*
 * Builds side-menu rows from MenuPagesModel entries, choosing each row's icon by its numeric code
 * and forwarding taps to MainActivityView.sendPageName with that code. Codes 0 to 6 each have an
 * icon, and code 0 also shows the wish-list count badge. When Constant.type is b84, each row is
 * recolored: white icon and title, black badge text and a black row background. A single
 * mLastClickTime shared by every row drops any tap that comes within 500 ms of the last accepted
 * one.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.services.models.MenuPagesModel;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.MainActivityView;

import java.util.ArrayList;

import store_app_interface.Constant;

public class MenuPageAdapter extends RecyclerView.Adapter<MenuPageAdapter.MyViewHolder> {

    /**
     * Supplies drawables and colors during binding; it is given by the caller rather than taken
     * from the parent view.
     */
    private Context context;
    private ArrayList<MenuPagesModel> list;
    private MainActivityView mainActivityView;

    /**
     * Elapsed-realtime value of the last accepted tap, shared across every row of this adapter;
     * the starting 0 lets the first tap through.
     */
    private long mLastClickTime = 0;


    public MenuPageAdapter(Context context, ArrayList<MenuPagesModel> p, MainActivityView mainActivityView) {
        this.list = p;
        this.context = context;
        this.mainActivityView = mainActivityView;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.menu_page_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each branch sets the title from the model. A code outside 0 to 6 sets neither title nor
        // icon, so the row keeps whatever the recycled holder last showed.
        if (list.get(position).getCode() == 0) {
            holder.tvdate.setText(list.get(position).getName());
            // Only the wish-list row makes the count badge visible and fills it from
            // getWishListNum.
            holder.linearLayout.setVisibility(View.VISIBLE);
            holder.txt.setText(list.get(position).getWishListNum());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_wishlist));
        } else if (list.get(position).getCode() == 1) {
            holder.tvdate.setText(list.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_myorders));
        } else if (list.get(position).getCode() == 2) {
            holder.tvdate.setText(list.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_recent_viewed));
        } else if (list.get(position).getCode() == 3) {
            holder.tvdate.setText(list.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_settings));
        } else if (list.get(position).getCode() == 4) {
            holder.tvdate.setText(list.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_sign_in));
        } else if (list.get(position).getCode() == 5) {
            holder.tvdate.setText(list.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_sign_out));
        } else if (list.get(position).getCode() == 6) {
            holder.tvdate.setText(list.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.whatsapp));
        }
        // Runs after the icon is chosen, because the color filter applies to whichever drawable
        // the branch above set.
        if (Constant.type == ConstantEnum.Type.b84) {
            holder.img.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.MULTIPLY);
            holder.tvdate.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.txt.setTextColor(this.context.getResources().getColor(R.color.black));
            holder.linearLayout.setBackground(this.context.getResources().getDrawable(R.drawable.wish_list_background_menu_b84));
            holder.linear.setBackgroundColor(context.getResources().getColor(R.color.black));
        }
        holder.itemView.setOnClickListener(v -> {
            // Debounce example: with the last accepted tap at 10,000 ms, a tap at 10,300 ms
            // returns here (300 < 500), while one at 10,600 ms proceeds and becomes the new
            // reference.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The page is identified by the row's code rather than its position, so reordering the
            // list does not change what a row opens.
            mainActivityView.sendPageName(list.get(position).getCode());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Views from menu_page_item. linearLayout is the wish-list badge container, txt is its count,
     * and linear is the row background recolored for b84.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvdate;
        ImageView img;
        View vieww;
        TextView txt;
        LinearLayout linearLayout;
        LinearLayout linear;


        MyViewHolder(View itemView) {
            super(itemView);
            tvdate = itemView.findViewById(R.id.category_name);
            img = itemView.findViewById(R.id.category_pic);
            vieww = itemView.findViewById(R.id.view);
            txt = itemView.findViewById(R.id.menu_wish_list_number);
            linearLayout = itemView.findViewById(R.id.menu_wish_list);
            linear = itemView.findViewById(R.id.linear);

        }
    }
}
