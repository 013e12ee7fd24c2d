/*
 * Shows menu entries as a RecyclerView list, one row per MenuPagesModel. Binding picks each row's
 * icon from the item's numeric code, shows its name, and recolours the row when the build type is
 * b84. Tapping a row passes that same code to Fr_EG_MainActivityView.sendPageName, so the code
 * both chooses the icon and tells the activity which page to open. One mLastClickTime field,
 * shared by every row, drops taps that come within 500 ms of the last accepted one.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.services.models.MenuPagesModel;
import com.store.businessboomers.store_app_interface.from_egypt.ui.Fr_EG_MainActivityView;

import java.util.ArrayList;

import store_app_interface.Constant;

public class Fr_EG_MenuPageAdapter extends RecyclerView.Adapter<Fr_EG_MenuPageAdapter.MyViewHolder> {

    /**
     * The adapter keeps the caller's list reference, so row order and count follow that list, and
     * getItemCount reads its size.
     */
    private ArrayList<MenuPagesModel> list;
    private Context context;
    private Fr_EG_MainActivityView mainActivityView;

    public Fr_EG_MenuPageAdapter(Context context, ArrayList<MenuPagesModel> list, Fr_EG_MainActivityView mainActivityView) {
        this.list = list;
        this.context = context;
        this.mainActivityView = mainActivityView;
    }

    @Override
    public Fr_EG_MenuPageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fr_eg_menu_page_item, parent, false);
        Fr_EG_MenuPageAdapter.MyViewHolder holder = new Fr_EG_MenuPageAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Fr_EG_MenuPageAdapter.MyViewHolder holder, final int position) {


        // Codes 1 to 6 each set the label and one icon. Code 0, or any other value, sets neither,
        // so that row shows whatever its views already hold.
        if (list.get(position).getCode() == 0) {
        } else if (list.get(position).getCode() == 1) {
            holder.tvdate.setText(list.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.fr_myorders));
        } else if (list.get(position).getCode() == 2) {
            holder.tvdate.setText(list.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.fr_recent_view));
        } else if (list.get(position).getCode() == 3) {
            holder.tvdate.setText(list.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.taglist));
        } else if (list.get(position).getCode() == 4) {
            holder.tvdate.setText(list.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.fr_setting));
        } else if (list.get(position).getCode() == 5) {
            holder.tvdate.setText(list.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_sign_in));
        } else if (list.get(position).getCode() == 6) {
            holder.tvdate.setText(list.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.fr_sign_out));
        }
        // Constant.type is read on every bind, so every row gets the b84 colours together; under
        // any other type the layout's own colours stay.
        if (Constant.type == ConstantEnum.Type.b84) {
            holder.img.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.MULTIPLY);
            holder.tvdate.setTextColor(context.getResources().getColor(R.color.white));
            holder.txt.setTextColor(context.getResources().getColor(R.color.black));
            holder.linearLayout.setBackground(context.getResources().getDrawable(R.drawable.wish_list_background_menu_b84));
            holder.linear.setBackgroundColor(context.getResources().getColor(R.color.black));
        }

        holder.itemView.setOnClickListener(view -> {
            // Example: after an accepted tap at 10000 ms, a tap at 10400 ms returns here and one
            // at 10600 ms goes through. The check spans all rows, not only this one.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // position is captured when the row is bound, and the code is read from the list at
            // that index when the row is tapped.
            mainActivityView.sendPageName(list.get(position).getCode());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one timestamp per adapter, taken from SystemClock.elapsedRealtime, so the 500 ms guard
     * is shared by every row.
     */
    private long mLastClickTime = 0L;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvdate, txt;
        ImageView img;
        View vieww;
        LinearLayout linearLayout,linear;


        /**
         * Looks up the row's views once so later binds reuse them; txt and the two LinearLayouts
         * are touched only by the b84 recolouring.
         */
        MyViewHolder(View view) {
            super(view);
            tvdate = (TextView) view.findViewById(R.id.category_name);
            img = (ImageView) view.findViewById(R.id.category_pic);
            vieww = view.findViewById(R.id.view);
            txt = view.findViewById(R.id.menu_wish_list_number);
            linearLayout = view.findViewById(R.id.menu_wish_list);
            linear = view.findViewById(R.id.linear);
        }
    }
}
