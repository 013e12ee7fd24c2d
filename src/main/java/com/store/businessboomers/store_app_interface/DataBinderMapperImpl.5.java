package com.store.businessboomers.store_app_interface;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemInMyOrdersBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemInMyOrdersBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemInTodaysDealBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemInTodaysDealBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemMyorderItemsBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemMyorderItemsBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemOrderTrackingBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemOrderTrackingBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemRecentViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemRecentViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemStaticImageB84BindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemStaticImageB84BindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemsCategoryMenuRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemsCategoryMenuRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemsCategorySubFourBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemsCategorySubFourBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemsCategorySubOneBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemsCategorySubOneBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemsCategorySubThreeBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemsCategorySubThreeBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemsCategorySubTwoBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemsCategorySubTwoBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListTagsRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListTagsRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListTimePickerBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListTimePickerBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListUserAddressBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListUserAddressBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgMenuPageItemBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgMenuPageItemBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgPagesItemBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgPagesItemBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrLoginViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrLoginViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrRegisterViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrRegisterViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrShippingMethodsBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrShippingMethodsBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrShippingRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrShippingRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentConfirmationBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentConfirmationBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentConfirmationRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentConfirmationRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentDeliverToViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentDeliverToViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrEditProfileViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrEditProfileViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrEgFrEditAddressViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrEgFrEditAddressViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrEgFrMyAddressViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrEgFrMyAddressViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrListOfOrdersViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrListOfOrdersViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrMerchantBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrMerchantBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrMoriCategoryViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrMyProfileViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrMyProfileViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrOrderDetailsViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrOrderDetailsViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrPrintInvoiceBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrPrintInvoiceBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentHomePageViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentHomePageViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentLandingPageOfCategoryViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentLandingPageOfCategoryViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentListProductOfCategoryViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentListProductOfCategoryViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentMyCartViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentMyCartViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentMyCartViewRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentMyCartViewRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentOneAcAddressBookViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentOneAcAddressBookViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentOneMarchentErrorBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentOneMarchentErrorBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentPaymentRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentPaymentRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentPaymentViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentPaymentViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentProductDetailsFrB84BindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentProductDetailsFrB84BindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentProductDetailsFrViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentProductDetailsFrViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentStoreConfirmPaymentBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentStoreConfirmPaymentBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FragmentStoreCredintialBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ItemViewPagerHomeBannerBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ItemViewPagerHomeBannerBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListAdjustmentsBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListAdjustmentsBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListAdvancedFilterMainRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListAdvancedFilterMainRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListAdvancedFilterSubRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListAdvancedFilterSubRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListHomeTaxonsBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListHomeTaxonsBindingImpl;

/**
 * Resolves a layout id and its tag to the matching generated view data
 * binding implementation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds the binding for a layout id in the 101 to 150 range. The id selects the layout, and
     * the view's tag selects the variant: a tag starting "layout-ar/" gives the ArImpl class and a
     * tag starting "layout/" gives the plain Impl class. An id outside 101 to 150 falls through
     * the switch and returns null, so callers must treat null as "not handled here". A null or
     * unrecognised tag for a handled id throws instead.
     */
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // Each case compares the tag with string literals using literal.equals(tag). This form
        // never throws on a null tag, because equals returns false for null. A null tag therefore
        // reaches the case's IllegalArgumentException rather than a NullPointerException.
        switch (localizedLayoutId) {
            case 101: {
                // Within each case the two tags are distinct strings, so the order of the two
                // checks does not matter. The "ar" check comes first in some cases and second in
                // others with no change in result.
                if ("layout-ar/fr_eg_list_item_in_my_orders_0".equals(tag)) {
                    return new FrEgListItemInMyOrdersBindingArImpl(component, view);
                }
                if ("layout/fr_eg_list_item_in_my_orders_0".equals(tag)) {
                    return new FrEgListItemInMyOrdersBindingImpl(component, view);
                }
                // This is reached when the tag matches neither variant, including a null tag. The
                // message includes the received tag so a mismatch between the inflated layout and
                // this mapping can be seen. For example, a tag of
                // "layout-ar/fr_eg_list_item_in_my_orders_1" fails because only the "_0" suffix is
                // accepted.
                throw new IllegalArgumentException("The tag for fr_eg_list_item_in_my_orders is invalid. Received: " + tag);
            }
            // The case labels run from 101 to 150 without gaps. Each label must stay paired with
            // the layout whose binding classes it creates, or a view would be bound by the wrong
            // class and fail.
            case 102: {
                if ("layout/fr_eg_list_item_in_todays_deal_0".equals(tag)) {
                    return new FrEgListItemInTodaysDealBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_list_item_in_todays_deal_0".equals(tag)) {
                    return new FrEgListItemInTodaysDealBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_item_in_todays_deal is invalid. Received: " + tag);
            }
            case 103: {
                if ("layout-ar/fr_eg_list_item_myorder_items_0".equals(tag)) {
                    return new FrEgListItemMyorderItemsBindingArImpl(component, view);
                }
                if ("layout/fr_eg_list_item_myorder_items_0".equals(tag)) {
                    return new FrEgListItemMyorderItemsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_item_myorder_items is invalid. Received: " + tag);
            }
            case 104: {
                if ("layout-ar/fr_eg_list_item_order_tracking_0".equals(tag)) {
                    return new FrEgListItemOrderTrackingBindingArImpl(component, view);
                }
                if ("layout/fr_eg_list_item_order_tracking_0".equals(tag)) {
                    return new FrEgListItemOrderTrackingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_item_order_tracking is invalid. Received: " + tag);
            }
            case 105: {
                if ("layout/fr_eg_list_item_recent_view_0".equals(tag)) {
                    return new FrEgListItemRecentViewBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_list_item_recent_view_0".equals(tag)) {
                    return new FrEgListItemRecentViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_item_recent_view is invalid. Received: " + tag);
            }
            case 106: {
                if ("layout-ar/fr_eg_list_item_static_image_b84_0".equals(tag)) {
                    return new FrEgListItemStaticImageB84BindingArImpl(component, view);
                }
                if ("layout/fr_eg_list_item_static_image_b84_0".equals(tag)) {
                    return new FrEgListItemStaticImageB84BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_item_static_image_b84 is invalid. Received: " + tag);
            }
            case 107: {
                if ("layout-ar/fr_eg_list_items_category_menu_row_0".equals(tag)) {
                    return new FrEgListItemsCategoryMenuRowBindingArImpl(component, view);
                }
                if ("layout/fr_eg_list_items_category_menu_row_0".equals(tag)) {
                    return new FrEgListItemsCategoryMenuRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_items_category_menu_row is invalid. Received: " + tag);
            }
            case 108: {
                if ("layout/fr_eg_list_items_category_sub_four_0".equals(tag)) {
                    return new FrEgListItemsCategorySubFourBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_list_items_category_sub_four_0".equals(tag)) {
                    return new FrEgListItemsCategorySubFourBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_items_category_sub_four is invalid. Received: " + tag);
            }
            case 109: {
                if ("layout/fr_eg_list_items_category_sub_one_0".equals(tag)) {
                    return new FrEgListItemsCategorySubOneBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_list_items_category_sub_one_0".equals(tag)) {
                    return new FrEgListItemsCategorySubOneBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_items_category_sub_one is invalid. Received: " + tag);
            }
            case 110: {
                if ("layout/fr_eg_list_items_category_sub_three_0".equals(tag)) {
                    return new FrEgListItemsCategorySubThreeBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_list_items_category_sub_three_0".equals(tag)) {
                    return new FrEgListItemsCategorySubThreeBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_items_category_sub_three is invalid. Received: " + tag);
            }
            case 111: {
                if ("layout-ar/fr_eg_list_items_category_sub_two_0".equals(tag)) {
                    return new FrEgListItemsCategorySubTwoBindingArImpl(component, view);
                }
                if ("layout/fr_eg_list_items_category_sub_two_0".equals(tag)) {
                    return new FrEgListItemsCategorySubTwoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_items_category_sub_two is invalid. Received: " + tag);
            }
            case 112: {
                if ("layout/fr_eg_list_tags_row_0".equals(tag)) {
                    return new FrEgListTagsRowBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_list_tags_row_0".equals(tag)) {
                    return new FrEgListTagsRowBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_tags_row is invalid. Received: " + tag);
            }
            case 113: {
                if ("layout-ar/fr_eg_list_time_picker_0".equals(tag)) {
                    return new FrEgListTimePickerBindingArImpl(component, view);
                }
                if ("layout/fr_eg_list_time_picker_0".equals(tag)) {
                    return new FrEgListTimePickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_time_picker is invalid. Received: " + tag);
            }
            case 114: {
                if ("layout/fr_eg_list_user_address_0".equals(tag)) {
                    return new FrEgListUserAddressBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_list_user_address_0".equals(tag)) {
                    return new FrEgListUserAddressBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_user_address is invalid. Received: " + tag);
            }
            case 115: {
                if ("layout/fr_eg_menu_page_item_0".equals(tag)) {
                    return new FrEgMenuPageItemBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_menu_page_item_0".equals(tag)) {
                    return new FrEgMenuPageItemBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_menu_page_item is invalid. Received: " + tag);
            }
            case 116: {
                if ("layout/fr_eg_pages_item_0".equals(tag)) {
                    return new FrEgPagesItemBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_pages_item_0".equals(tag)) {
                    return new FrEgPagesItemBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_pages_item is invalid. Received: " + tag);
            }
            case 117: {
                if ("layout/fr_login_view_0".equals(tag)) {
                    return new FrLoginViewBindingImpl(component, view);
                }
                if ("layout-ar/fr_login_view_0".equals(tag)) {
                    return new FrLoginViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_login_view is invalid. Received: " + tag);
            }
            case 118: {
                if ("layout/fr_register_view_0".equals(tag)) {
                    return new FrRegisterViewBindingImpl(component, view);
                }
                if ("layout-ar/fr_register_view_0".equals(tag)) {
                    return new FrRegisterViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_register_view is invalid. Received: " + tag);
            }
            case 119: {
                if ("layout-ar/fr_shipping_methods_0".equals(tag)) {
                    return new FrShippingMethodsBindingArImpl(component, view);
                }
                if ("layout/fr_shipping_methods_0".equals(tag)) {
                    return new FrShippingMethodsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_shipping_methods is invalid. Received: " + tag);
            }
            case 120: {
                if ("layout/fr_shipping_row_0".equals(tag)) {
                    return new FrShippingRowBindingImpl(component, view);
                }
                if ("layout-ar/fr_shipping_row_0".equals(tag)) {
                    return new FrShippingRowBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_shipping_row is invalid. Received: " + tag);
            }
            case 121: {
                // The layout name here has double underscores ("fragment__my_cart__view"), while
                // the class name is FragmentMyCartView. The tag must match the layout file name
                // exactly, not the class name.
                if ("layout-ar/fragment__my_cart__view_0".equals(tag)) {
                    return new FragmentMyCartViewBindingArImpl(component, view);
                }
                if ("layout/fragment__my_cart__view_0".equals(tag)) {
                    return new FragmentMyCartViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment__my_cart__view is invalid. Received: " + tag);
            }
            case 122: {
                if ("layout-ar/fragment_confirmation_0".equals(tag)) {
                    return new FragmentConfirmationBindingArImpl(component, view);
                }
                if ("layout/fragment_confirmation_0".equals(tag)) {
                    return new FragmentConfirmationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_confirmation is invalid. Received: " + tag);
            }
            case 123: {
                if ("layout/fragment_confirmation_row_0".equals(tag)) {
                    return new FragmentConfirmationRowBindingImpl(component, view);
                }
                if ("layout-ar/fragment_confirmation_row_0".equals(tag)) {
                    return new FragmentConfirmationRowBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_confirmation_row is invalid. Received: " + tag);
            }
            case 124: {
                if ("layout-ar/fragment_deliver_to_view_0".equals(tag)) {
                    return new FragmentDeliverToViewBindingArImpl(component, view);
                }
                if ("layout/fragment_deliver_to_view_0".equals(tag)) {
                    return new FragmentDeliverToViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_deliver_to_view is invalid. Received: " + tag);
            }
            case 125: {
                if ("layout/fragment_fr__eg__fr_edit_address_view_0".equals(tag)) {
                    return new FragmentFrEgFrEditAddressViewBindingImpl(component, view);
                }
                if ("layout-ar/fragment_fr__eg__fr_edit_address_view_0".equals(tag)) {
                    return new FragmentFrEgFrEditAddressViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fr__eg__fr_edit_address_view is invalid. Received: " + tag);
            }
            case 126: {
                if ("layout/fragment_fr__eg__fr_my_address_view_0".equals(tag)) {
                    return new FragmentFrEgFrMyAddressViewBindingImpl(component, view);
                }
                if ("layout-ar/fragment_fr__eg__fr_my_address_view_0".equals(tag)) {
                    return new FragmentFrEgFrMyAddressViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fr__eg__fr_my_address_view is invalid. Received: " + tag);
            }
            case 127: {
                if ("layout/fragment_fr_edit_profile_view_0".equals(tag)) {
                    return new FragmentFrEditProfileViewBindingImpl(component, view);
                }
                if ("layout-ar/fragment_fr_edit_profile_view_0".equals(tag)) {
                    return new FragmentFrEditProfileViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fr_edit_profile_view is invalid. Received: " + tag);
            }
            case 128: {
                if ("layout/fragment_fr_list_of_orders_view_0".equals(tag)) {
                    return new FragmentFrListOfOrdersViewBindingImpl(component, view);
                }
                if ("layout-ar/fragment_fr_list_of_orders_view_0".equals(tag)) {
                    return new FragmentFrListOfOrdersViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fr_list_of_orders_view is invalid. Received: " + tag);
            }
            case 129: {
                if ("layout/fragment_fr_merchant_0".equals(tag)) {
                    return new FragmentFrMerchantBindingImpl(component, view);
                }
                if ("layout-ar/fragment_fr_merchant_0".equals(tag)) {
                    return new FragmentFrMerchantBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fr_merchant is invalid. Received: " + tag);
            }
            case 130: {
                // Only the "layout/" tag is accepted for this id. A
                // "layout-ar/fragment_fr_mori_category_view_0" tag throws, because this mapping
                // has no ArImpl class for it.
                if ("layout/fragment_fr_mori_category_view_0".equals(tag)) {
                    return new FragmentFrMoriCategoryViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fr_mori_category_view is invalid. Received: " + tag);
            }
            case 131: {
                if ("layout/fragment_fr_my_profile_view_0".equals(tag)) {
                    return new FragmentFrMyProfileViewBindingImpl(component, view);
                }
                if ("layout-ar/fragment_fr_my_profile_view_0".equals(tag)) {
                    return new FragmentFrMyProfileViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fr_my_profile_view is invalid. Received: " + tag);
            }
            case 132: {
                if ("layout/fragment_fr_order_details_view_0".equals(tag)) {
                    return new FragmentFrOrderDetailsViewBindingImpl(component, view);
                }
                if ("layout-ar/fragment_fr_order_details_view_0".equals(tag)) {
                    return new FragmentFrOrderDetailsViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fr_order_details_view is invalid. Received: " + tag);
            }
            case 133: {
                if ("layout/fragment_fr_print_invoice_0".equals(tag)) {
                    return new FragmentFrPrintInvoiceBindingImpl(component, view);
                }
                if ("layout-ar/fragment_fr_print_invoice_0".equals(tag)) {
                    return new FragmentFrPrintInvoiceBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fr_print_invoice is invalid. Received: " + tag);
            }
            case 134: {
                if ("layout-ar/fragment_home_page_view_0".equals(tag)) {
                    return new FragmentHomePageViewBindingArImpl(component, view);
                }
                if ("layout/fragment_home_page_view_0".equals(tag)) {
                    return new FragmentHomePageViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_page_view is invalid. Received: " + tag);
            }
            case 135: {
                if ("layout-ar/fragment_landing_page_of_category_view_0".equals(tag)) {
                    return new FragmentLandingPageOfCategoryViewBindingArImpl(component, view);
                }
                if ("layout/fragment_landing_page_of_category_view_0".equals(tag)) {
                    return new FragmentLandingPageOfCategoryViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_landing_page_of_category_view is invalid. Received: " + tag);
            }
            case 136: {
                if ("layout/fragment_list_product_of_category_view_0".equals(tag)) {
                    return new FragmentListProductOfCategoryViewBindingImpl(component, view);
                }
                if ("layout-ar/fragment_list_product_of_category_view_0".equals(tag)) {
                    return new FragmentListProductOfCategoryViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_list_product_of_category_view is invalid. Received: " + tag);
            }
            case 137: {
                if ("layout-ar/fragment_my_cart_view_row_0".equals(tag)) {
                    return new FragmentMyCartViewRowBindingArImpl(component, view);
                }
                if ("layout/fragment_my_cart_view_row_0".equals(tag)) {
                    return new FragmentMyCartViewRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_cart_view_row is invalid. Received: " + tag);
            }
            case 138: {
                if ("layout-ar/fragment_one__ac_address_book_view_0".equals(tag)) {
                    return new FragmentOneAcAddressBookViewBindingArImpl(component, view);
                }
                if ("layout/fragment_one__ac_address_book_view_0".equals(tag)) {
                    return new FragmentOneAcAddressBookViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_one__ac_address_book_view is invalid. Received: " + tag);
            }
            case 139: {
                if ("layout/fragment_one__marchent_error_0".equals(tag)) {
                    return new FragmentOneMarchentErrorBindingImpl(component, view);
                }
                if ("layout-ar/fragment_one__marchent_error_0".equals(tag)) {
                    return new FragmentOneMarchentErrorBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_one__marchent_error is invalid. Received: " + tag);
            }
            case 140: {
                if ("layout/fragment_payment_row_0".equals(tag)) {
                    return new FragmentPaymentRowBindingImpl(component, view);
                }
                if ("layout-ar/fragment_payment_row_0".equals(tag)) {
                    return new FragmentPaymentRowBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_row is invalid. Received: " + tag);
            }
            case 141: {
                if ("layout/fragment_payment_view_0".equals(tag)) {
                    return new FragmentPaymentViewBindingImpl(component, view);
                }
                if ("layout-ar/fragment_payment_view_0".equals(tag)) {
                    return new FragmentPaymentViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_view is invalid. Received: " + tag);
            }
            case 142: {
                if ("layout/fragment_product_details_fr_b84_0".equals(tag)) {
                    return new FragmentProductDetailsFrB84BindingImpl(component, view);
                }
                if ("layout-ar/fragment_product_details_fr_b84_0".equals(tag)) {
                    return new FragmentProductDetailsFrB84BindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_details_fr_b84 is invalid. Received: " + tag);
            }
            case 143: {
                if ("layout/fragment_product_details_fr_view_0".equals(tag)) {
                    return new FragmentProductDetailsFrViewBindingImpl(component, view);
                }
                if ("layout-ar/fragment_product_details_fr_view_0".equals(tag)) {
                    return new FragmentProductDetailsFrViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_details_fr_view is invalid. Received: " + tag);
            }
            case 144: {
                if ("layout-ar/fragment_store_confirm_payment_0".equals(tag)) {
                    return new FragmentStoreConfirmPaymentBindingArImpl(component, view);
                }
                if ("layout/fragment_store_confirm_payment_0".equals(tag)) {
                    return new FragmentStoreConfirmPaymentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_store_confirm_payment is invalid. Received: " + tag);
            }
            case 145: {
                // Only the "layout/" tag is accepted for this id. A "layout-ar/" tag for
                // fragment_store_credintial throws rather than falling back to the plain Impl
                // class.
                if ("layout/fragment_store_credintial_0".equals(tag)) {
                    return new FragmentStoreCredintialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_store_credintial is invalid. Received: " + tag);
            }
            case 146: {
                if ("layout/item_view_pager_home_banner_0".equals(tag)) {
                    return new ItemViewPagerHomeBannerBindingImpl(component, view);
                }
                if ("layout-ar/item_view_pager_home_banner_0".equals(tag)) {
                    return new ItemViewPagerHomeBannerBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_pager_home_banner is invalid. Received: " + tag);
            }
            case 147: {
                if ("layout/list_adjustments_0".equals(tag)) {
                    return new ListAdjustmentsBindingImpl(component, view);
                }
                if ("layout-ar/list_adjustments_0".equals(tag)) {
                    return new ListAdjustmentsBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_adjustments is invalid. Received: " + tag);
            }
            case 148: {
                if ("layout-ar/list_advanced_filter_main_row_0".equals(tag)) {
                    return new ListAdvancedFilterMainRowBindingArImpl(component, view);
                }
                if ("layout/list_advanced_filter_main_row_0".equals(tag)) {
                    return new ListAdvancedFilterMainRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_advanced_filter_main_row is invalid. Received: " + tag);
            }
            case 149: {
                if ("layout/list_advanced_filter_sub_row_0".equals(tag)) {
                    return new ListAdvancedFilterSubRowBindingImpl(component, view);
                }
                if ("layout-ar/list_advanced_filter_sub_row_0".equals(tag)) {
                    return new ListAdvancedFilterSubRowBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_advanced_filter_sub_row is invalid. Received: " + tag);
            }
            case 150: {
                if ("layout/list_home_taxons_0".equals(tag)) {
                    return new ListHomeTaxonsBindingImpl(component, view);
                }
                if ("layout-ar/list_home_taxons_0".equals(tag)) {
                    return new ListHomeTaxonsBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_home_taxons is invalid. Received: " + tag);
            }
        }
        // This is reached only for ids outside the cases above. Returning null, rather than
        // throwing, lets the caller try other ranges or report the id as unknown.
        return null;
    }

}
