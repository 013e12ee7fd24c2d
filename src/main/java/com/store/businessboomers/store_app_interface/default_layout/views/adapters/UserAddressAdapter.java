/*
 * Lists a user's saved addresses in one of two modes set by the constructor used. With an
 * address-book view, each row shows an edit button, and edit and delete both go to that view. With
 * a delivery presenter, rows are selectable cards; the tapped one is highlighted and its ID is
 * sent to the presenter, and delete runs through a FrDeliveryInteractor. The interactor reports
 * back through callback, which removes the row recorded in delete_index. onBindViewHolder picks
 * the mode by whether bookView is null.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressGetResponse;
import com.store.businessboomers.store_app_interface.databinding.ListUserAddressBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.frDelivery.FrDeliverToView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.frDelivery.FrDeliveryInteractor;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.frDelivery.IFrDelAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.frDelivery.IFrDeliveryPresenter;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.profile.AcAddressBookView;

import java.util.List;

/**
 * Implements IFrDelAdapter so that a FrDeliveryInteractor can report delete results back to this
 * adapter.
 */
public class UserAddressAdapter extends RecyclerView.Adapter<UserAddressAdapter.ViewHolder> implements IFrDelAdapter {
    private List<UserAddressGetResponse.ResponseBean> items;
    /**
     * Set only by the first constructor and used in delivery mode to report the selected address.
     */
    private IFrDeliveryPresenter Ipresenter;
    private Context context;
    /**
     * Index of the selected row, with -1 meaning none. Only the delivery-mode bind reads it to
     * choose the selected or unselected backgrounds.
     */
    private int row_index = -1;
    /** The row whose delete was tapped last; the interactor's callback removes it. */
    private int delete_index;
    /**
     * Set only by the second constructor; when it is non-null, every row binds in address-book
     * mode.
     */
    private AcAddressBookView bookView;

    @Override
    public void Delete(String header, String userID, String productId) {

    }

    /**
     * The FrDeliverToView argument is stored as the presenter, so it must be an
     * IFrDeliveryPresenter for this assignment to compile.
     */
    public UserAddressAdapter(Context context, FrDeliverToView presenter, List<UserAddressGetResponse.ResponseBean> items) {
        this.context = context;
        this.Ipresenter = presenter;
        this.items = items;
    }

    public UserAddressAdapter(Context context,
                              AcAddressBookView bookView, List<UserAddressGetResponse.ResponseBean> items) {
        this.context = context;
        this.bookView = bookView;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ListUserAddressBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_user_address, parent, false);

        return new ViewHolder(itemBinding);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A new PreferenceHelper on each bind supplies the access token and user ID that the
        // delete requests send.
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);

        if (bookView != null) {
            holder.binding.edit.setVisibility(View.VISIBLE);
            holder.binding.layoutCircle.setVisibility(View.INVISIBLE);
            holder.binding.name.setText(items.get(position).getFirstName() + " " + items.get(position).getLastName());
            // City and area names from the info objects are used only when both are present and
            // non-empty. Otherwise the city field is blanked, and the raw city name and area code
            // are joined with a comma in the government field.
            if (items.get(position).getCityInfo() != null && items.get(position).getAreaInfo() != null &&
                    items.get(position).getCityInfo().getName() != null && !items.get(position).getCityInfo().getName().equals("") &&
                    items.get(position).getAreaInfo().getName() != null && !items.get(position).getAreaInfo().getName().equals("")) {

                holder.binding.city.setText(items.get(position).getCityInfo().getName() + ",");
                holder.binding.goverment.setText(items.get(position).getAreaInfo().getName());
            } else {
                holder.binding.city.setText("");
                holder.binding.goverment.setText(items.get(position).getCityName() + "," + items.get(position).getAreaCode());

            }
            holder.binding.country.setText(items.get(position).getCountryCode());
            holder.binding.phone.setText(items.get(position).getPhoneNumber());
            holder.binding.address.setText(items.get(position).getStreet());

            // The lambda keeps the position from bind time. notifyDataSetChanged redraws every row
            // before the view is asked to update the address.
            holder.binding.edit.setOnClickListener(v -> {
                row_index = position;
                notifyDataSetChanged();
                bookView.Update(items.get(position).getID());
            });

            holder.binding.delete.setOnClickListener(v -> {

                // The access token is sent with a "Bearer " prefix, and the address ID is sent as
                // a string.
                bookView.Delete("Bearer " + preferenceHelper.getAccess_token(), preferenceHelper.getUser_ID(), String.valueOf(items.get(position).getID()));
            });

        } else {
            // In delivery mode the edit button is hidden. layoutCircle keeps its inflated
            // visibility and gets a selection background below.
            if (holder.binding.edit.getVisibility() == View.VISIBLE) {
                holder.binding.edit.setVisibility(View.GONE);
            }
            holder.binding.name.setText(items.get(position).getFirstName() + " " + items.get(position).getLastName());
            if (items.get(position).getCityInfo() != null && items.get(position).getAreaInfo() != null &&
                    items.get(position).getCityInfo().getName() != null && !items.get(position).getCityInfo().getName().equals("") &&
                    items.get(position).getAreaInfo().getName() != null && !items.get(position).getAreaInfo().getName().equals("")) {
                holder.binding.city.setText(items.get(position).getCityInfo().getName() + ",");
                holder.binding.goverment.setText(items.get(position).getAreaInfo().getName());

            } else {
                holder.binding.city.setText("");
                holder.binding.goverment.setText(items.get(position).getCityName() + "," + items.get(position).getAreaCode());

            }
            holder.binding.country.setText(items.get(position).getCountryCode());
            holder.binding.phone.setText(items.get(position).getPhoneNumber());
            holder.binding.address.setText(items.get(position).getStreet());
            // Versions below API 16 use setBackgroundDrawable, because setBackground exists only
            // from API 16.
            if (row_index == position) {
                if (Build.VERSION.SDK_INT < 16) {
                    holder.binding.layoutCircle.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.circle_payment_select));
                    holder.binding.main.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.address_selected));
                } else {
                    holder.binding.layoutCircle.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_payment_select));
                    holder.binding.main.setBackground(ContextCompat.getDrawable(context, R.drawable.address_selected));
                }
            } else {
                if (Build.VERSION.SDK_INT < 16) {
                    holder.binding.layoutCircle.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.circle_payment_uncheckec));
                    holder.binding.main.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.address_unselected));
                } else {
                    holder.binding.layoutCircle.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_payment_uncheckec));
                    holder.binding.main.setBackground(ContextCompat.getDrawable(context, R.drawable.address_unselected));
                }
            }

            // Tapping a row marks it selected and rebinds all rows so the old highlight is
            // cleared. It then passes the address ID to the presenter.
            holder.itemView.setOnClickListener(v -> {
                row_index = position;
                notifyDataSetChanged();
                Ipresenter.Update(items.get(position).getID());
            });

            holder.binding.delete.setOnClickListener(v -> {
                IFrDelAdapter Ladpter = UserAddressAdapter.this;
                // The tapped position is stored before the request is sent, so that callback knows
                // which row to remove.
                delete_index = position;
                // A new interactor is created for each tap and is given this adapter as its
                // IFrDelAdapter so it can call back.
                FrDeliveryInteractor deliveryInteractor = new FrDeliveryInteractor(Ladpter);
                deliveryInteractor.Delete("Bearer " + preferenceHelper.getAccess_token(), preferenceHelper.getUser_ID(), String.valueOf(items.get(position).getID()));
            });

        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; both constructors store it without checking.
        return items.size();
    }

    @Override
    public void callback(int position, int code, String message) {
        // Codes 0 and 1 both remove the row whose delete was tapped; any other code leaves the list
        // unchanged.
        if (code == 0) {
            // Removing by index shifts the later rows down, and notifyDataSetChanged rebinds every
            // row so the positions captured in their listeners match again.
            items.remove(delete_index);
            notifyDataSetChanged();

        } else if (code == 1) {
            items.remove(delete_index);
            notifyDataSetChanged();

        }

    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final ListUserAddressBinding binding;

        ViewHolder(ListUserAddressBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

    }
}
