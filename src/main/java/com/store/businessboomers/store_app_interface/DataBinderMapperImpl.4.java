package com.store.businessboomers.store_app_interface;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcWishListRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcWishListRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcWishListViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcWishListViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityMainBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityMainBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityMainCategoryBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityMainCategoryBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityMainPaymentViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityMainPaymentViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityMpgsBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityMpgsBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityMpgsWebViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityMpgsWebViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityMyInterestsBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityMyInterestsBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgDialogClearCacheBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgDialogClearCacheBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgDialogClearCartBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgDialogClearDataBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgDialogClearDataBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgDialogCouponBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgDialogCouponBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgDialogForgotPasswordBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgDialogForgotPasswordBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgDialogRateAppBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgDialogRateAppBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgDialogThemeBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgDialogThemeBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgDialogWebviewErrorBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgDialogWebviewErrorBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFrLoginViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFrLoginViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFrRegisterViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFrRegisterViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFrShippingMethodsBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFrShippingMethodsBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFrShippingRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFrShippingRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentConfirmationBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentConfirmationBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentConfirmationRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentConfirmationRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentDeliverToViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentDeliverToViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentFrEditProfileViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentFrEditProfileViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentFrListOfOrdersViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentFrListOfOrdersViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentFrMerchantBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentFrMerchantBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentFrMyProfileViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentFrMyProfileViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentFrOrderDetailsViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentFrOrderDetailsViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentFrPrintInvoiceBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentFrPrintInvoiceBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentHomePageViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentHomePageViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentListProductOfCategoryViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentListProductOfCategoryViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentMyCartViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentMyCartViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentMyCartViewRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentMyCartViewRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentOneMarchentErrorBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentOneMarchentErrorBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentPaymentRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentPaymentRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentPaymentViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentPaymentViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentProductDetailsFrB84BindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentProductDetailsFrB84BindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentProductDetailsFrViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentProductDetailsFrViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentStoreConfirmPaymentBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentStoreConfirmPaymentBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentStoreCredintialBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgItemViewPagerHomeBannerBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgItemViewPagerHomeBannerBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListAdjustmentsBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListAdjustmentsBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListAdvancedFilterMainRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListAdvancedFilterMainRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListAdvancedFilterSubRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListAdvancedFilterSubRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListHomeTaxonsB84BindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListHomeTaxonsB84BindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListHomeTaxonsBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListHomeTaxonsBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemGridInTodaysDealBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemGridInTodaysDealBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemGridInTodaysDealSingleBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemGridInTodaysDealSingleBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemHomeB48BindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemHomeB48BindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemInBestSellerBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgListItemInBestSellerBindingImpl;

/**
 * Binder mapper that picks the generated binding implementation for a layout id, checking the
 * layout tag against the expected language variants and returning null for unknown ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Resolves a binding for internal ids 51 through 100. Any other id falls through the switch
     * and the method returns null rather than throwing, so a caller can try another range or treat
     * the layout as unknown. An id in range whose tag matches none of the expected strings throws
     * IllegalArgumentException instead. A missing (null) tag also throws, because every check is
     * written as literal.equals(tag) and that is false for null. The message then reads "Received:
     * null".
     */
    private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
        // Each case compares the tag against the exact resource path strings for one layout,
        // "layout/..._0" or "layout-ar/..._0". A "layout-ar/" tag yields the ...ArImpl class and a
        // "layout/" tag yields the plain ...Impl class. The two strings in a case never equal each
        // other, so the order of the two checks has no effect on the result. Renaming a layout
        // file means changing both the tag strings and the message text here.
        switch(internalId) {
            case 51: {
                // The Arabic resource directory gets its own binding class because the view tree
                // in that layout variant can differ from the default one.
                if ("layout-ar/fr_eg_activity_ac_wish_list_row_0".equals(tag)) {
                    return new FrEgActivityAcWishListRowBindingArImpl(component, view);
                }
                if ("layout/fr_eg_activity_ac_wish_list_row_0".equals(tag)) {
                    return new FrEgActivityAcWishListRowBindingImpl(component, view);
                }
                // Throwing here, rather than returning null, separates a known layout with a
                // mismatched tag from an id this method does not handle at all.
                throw new IllegalArgumentException("The tag for fr_eg_activity_ac_wish_list_row is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/fr_eg_activity_ac_wish_list_view_0".equals(tag)) {
                    return new FrEgActivityAcWishListViewBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_activity_ac_wish_list_view_0".equals(tag)) {
                    return new FrEgActivityAcWishListViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_activity_ac_wish_list_view is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/fr_eg_activity_main_0".equals(tag)) {
                    return new FrEgActivityMainBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_activity_main_0".equals(tag)) {
                    return new FrEgActivityMainBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_activity_main is invalid. Received: " + tag);
            }
            case 54: {
                if ("layout/fr_eg_activity_main_category_0".equals(tag)) {
                    return new FrEgActivityMainCategoryBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_activity_main_category_0".equals(tag)) {
                    return new FrEgActivityMainCategoryBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_activity_main_category is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout-ar/fr_eg_activity_main_payment_view_0".equals(tag)) {
                    return new FrEgActivityMainPaymentViewBindingArImpl(component, view);
                }
                if ("layout/fr_eg_activity_main_payment_view_0".equals(tag)) {
                    return new FrEgActivityMainPaymentViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_activity_main_payment_view is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout-ar/fr_eg_activity_mpgs_0".equals(tag)) {
                    return new FrEgActivityMpgsBindingArImpl(component, view);
                }
                if ("layout/fr_eg_activity_mpgs_0".equals(tag)) {
                    return new FrEgActivityMpgsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_activity_mpgs is invalid. Received: " + tag);
            }
            case 57: {
                if ("layout/fr_eg_activity_mpgs_web_view_0".equals(tag)) {
                    return new FrEgActivityMpgsWebViewBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_activity_mpgs_web_view_0".equals(tag)) {
                    return new FrEgActivityMpgsWebViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_activity_mpgs_web_view is invalid. Received: " + tag);
            }
            case 58: {
                if ("layout/fr_eg_activity_my_interests_0".equals(tag)) {
                    return new FrEgActivityMyInterestsBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_activity_my_interests_0".equals(tag)) {
                    return new FrEgActivityMyInterestsBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_activity_my_interests is invalid. Received: " + tag);
            }
            case 59: {
                if ("layout-ar/fr_eg_dialog_clear_cache_0".equals(tag)) {
                    return new FrEgDialogClearCacheBindingArImpl(component, view);
                }
                if ("layout/fr_eg_dialog_clear_cache_0".equals(tag)) {
                    return new FrEgDialogClearCacheBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_dialog_clear_cache is invalid. Received: " + tag);
            }
            case 60: {
                if ("layout-ar/fr_eg_dialog_clear_cart_0".equals(tag)) {
                    return new FrEgDialogClearCartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_dialog_clear_cart is invalid. Received: " + tag);
            }
            case 61: {
                if ("layout-ar/fr_eg_dialog_clear_data_0".equals(tag)) {
                    return new FrEgDialogClearDataBindingArImpl(component, view);
                }
                if ("layout/fr_eg_dialog_clear_data_0".equals(tag)) {
                    return new FrEgDialogClearDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_dialog_clear_data is invalid. Received: " + tag);
            }
            case 62: {
                if ("layout-ar/fr_eg_dialog_coupon_0".equals(tag)) {
                    return new FrEgDialogCouponBindingArImpl(component, view);
                }
                if ("layout/fr_eg_dialog_coupon_0".equals(tag)) {
                    return new FrEgDialogCouponBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_dialog_coupon is invalid. Received: " + tag);
            }
            case 63: {
                if ("layout/fr_eg_dialog_forgot_password_0".equals(tag)) {
                    return new FrEgDialogForgotPasswordBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_dialog_forgot_password_0".equals(tag)) {
                    return new FrEgDialogForgotPasswordBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_dialog_forgot_password is invalid. Received: " + tag);
            }
            case 64: {
                if ("layout-ar/fr_eg_dialog_rate_app_0".equals(tag)) {
                    return new FrEgDialogRateAppBindingArImpl(component, view);
                }
                if ("layout/fr_eg_dialog_rate_app_0".equals(tag)) {
                    return new FrEgDialogRateAppBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_dialog_rate_app is invalid. Received: " + tag);
            }
            case 65: {
                if ("layout-ar/fr_eg_dialog_theme_0".equals(tag)) {
                    return new FrEgDialogThemeBindingArImpl(component, view);
                }
                if ("layout/fr_eg_dialog_theme_0".equals(tag)) {
                    return new FrEgDialogThemeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_dialog_theme is invalid. Received: " + tag);
            }
            case 66: {
                if ("layout-ar/fr_eg_dialog_webview_error_0".equals(tag)) {
                    return new FrEgDialogWebviewErrorBindingArImpl(component, view);
                }
                if ("layout/fr_eg_dialog_webview_error_0".equals(tag)) {
                    return new FrEgDialogWebviewErrorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_dialog_webview_error is invalid. Received: " + tag);
            }
            case 67: {
                if ("layout-ar/fr_eg_fr_login_view_0".equals(tag)) {
                    return new FrEgFrLoginViewBindingArImpl(component, view);
                }
                if ("layout/fr_eg_fr_login_view_0".equals(tag)) {
                    return new FrEgFrLoginViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fr_login_view is invalid. Received: " + tag);
            }
            case 68: {
                if ("layout/fr_eg_fr_register_view_0".equals(tag)) {
                    return new FrEgFrRegisterViewBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_fr_register_view_0".equals(tag)) {
                    return new FrEgFrRegisterViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fr_register_view is invalid. Received: " + tag);
            }
            case 69: {
                if ("layout/fr_eg_fr_shipping_methods_0".equals(tag)) {
                    return new FrEgFrShippingMethodsBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_fr_shipping_methods_0".equals(tag)) {
                    return new FrEgFrShippingMethodsBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fr_shipping_methods is invalid. Received: " + tag);
            }
            case 70: {
                if ("layout/fr_eg_fr_shipping_row_0".equals(tag)) {
                    return new FrEgFrShippingRowBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_fr_shipping_row_0".equals(tag)) {
                    return new FrEgFrShippingRowBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fr_shipping_row is invalid. Received: " + tag);
            }
            case 71: {
                // The tag keeps the double underscores of the layout file name
                // ("fragment__my_cart__view"), although the class name drops them. The comparison
                // is exact, so this spelling must not be normalised.
                if ("layout/fr_eg_fragment__my_cart__view_0".equals(tag)) {
                    return new FrEgFragmentMyCartViewBindingImpl(component, view);
                }
                // The Arabic variant keeps the same double-underscore spelling as the default tag.
                if ("layout-ar/fr_eg_fragment__my_cart__view_0".equals(tag)) {
                    return new FrEgFragmentMyCartViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fragment__my_cart__view is invalid. Received: " + tag);
            }
            case 72: {
                if ("layout/fr_eg_fragment_confirmation_0".equals(tag)) {
                    return new FrEgFragmentConfirmationBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_fragment_confirmation_0".equals(tag)) {
                    return new FrEgFragmentConfirmationBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fragment_confirmation is invalid. Received: " + tag);
            }
            case 73: {
                if ("layout/fr_eg_fragment_confirmation_row_0".equals(tag)) {
                    return new FrEgFragmentConfirmationRowBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_fragment_confirmation_row_0".equals(tag)) {
                    return new FrEgFragmentConfirmationRowBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fragment_confirmation_row is invalid. Received: " + tag);
            }
            case 74: {
                if ("layout/fr_eg_fragment_deliver_to_view_0".equals(tag)) {
                    return new FrEgFragmentDeliverToViewBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_fragment_deliver_to_view_0".equals(tag)) {
                    return new FrEgFragmentDeliverToViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fragment_deliver_to_view is invalid. Received: " + tag);
            }
            case 75: {
                if ("layout/fr_eg_fragment_fr_edit_profile_view_0".equals(tag)) {
                    return new FrEgFragmentFrEditProfileViewBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_fragment_fr_edit_profile_view_0".equals(tag)) {
                    return new FrEgFragmentFrEditProfileViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fragment_fr_edit_profile_view is invalid. Received: " + tag);
            }
            case 76: {
                if ("layout-ar/fr_eg_fragment_fr_list_of_orders_view_0".equals(tag)) {
                    return new FrEgFragmentFrListOfOrdersViewBindingArImpl(component, view);
                }
                if ("layout/fr_eg_fragment_fr_list_of_orders_view_0".equals(tag)) {
                    return new FrEgFragmentFrListOfOrdersViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fragment_fr_list_of_orders_view is invalid. Received: " + tag);
            }
            case 77: {
                if ("layout/fr_eg_fragment_fr_merchant_0".equals(tag)) {
                    return new FrEgFragmentFrMerchantBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_fragment_fr_merchant_0".equals(tag)) {
                    return new FrEgFragmentFrMerchantBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fragment_fr_merchant is invalid. Received: " + tag);
            }
            case 78: {
                if ("layout/fr_eg_fragment_fr_my_profile_view_0".equals(tag)) {
                    return new FrEgFragmentFrMyProfileViewBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_fragment_fr_my_profile_view_0".equals(tag)) {
                    return new FrEgFragmentFrMyProfileViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fragment_fr_my_profile_view is invalid. Received: " + tag);
            }
            case 79: {
                if ("layout/fr_eg_fragment_fr_order_details_view_0".equals(tag)) {
                    return new FrEgFragmentFrOrderDetailsViewBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_fragment_fr_order_details_view_0".equals(tag)) {
                    return new FrEgFragmentFrOrderDetailsViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fragment_fr_order_details_view is invalid. Received: " + tag);
            }
            case 80: {
                if ("layout-ar/fr_eg_fragment_fr_print_invoice_0".equals(tag)) {
                    return new FrEgFragmentFrPrintInvoiceBindingArImpl(component, view);
                }
                if ("layout/fr_eg_fragment_fr_print_invoice_0".equals(tag)) {
                    return new FrEgFragmentFrPrintInvoiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fragment_fr_print_invoice is invalid. Received: " + tag);
            }
            case 81: {
                if ("layout/fr_eg_fragment_home_page_view_0".equals(tag)) {
                    return new FrEgFragmentHomePageViewBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_fragment_home_page_view_0".equals(tag)) {
                    return new FrEgFragmentHomePageViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fragment_home_page_view is invalid. Received: " + tag);
            }
            case 82: {
                if ("layout-ar/fr_eg_fragment_list_product_of_category_view_0".equals(tag)) {
                    return new FrEgFragmentListProductOfCategoryViewBindingArImpl(component, view);
                }
                if ("layout/fr_eg_fragment_list_product_of_category_view_0".equals(tag)) {
                    return new FrEgFragmentListProductOfCategoryViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fragment_list_product_of_category_view is invalid. Received: " + tag);
            }
            case 83: {
                if ("layout-ar/fr_eg_fragment_my_cart_view_row_0".equals(tag)) {
                    return new FrEgFragmentMyCartViewRowBindingArImpl(component, view);
                }
                if ("layout/fr_eg_fragment_my_cart_view_row_0".equals(tag)) {
                    return new FrEgFragmentMyCartViewRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fragment_my_cart_view_row is invalid. Received: " + tag);
            }
            case 84: {
                // The tag keeps "one__marchent" exactly as the file is named, with the double
                // underscore and this spelling. Any change to either breaks the match and makes
                // this case throw.
                if ("layout-ar/fr_eg_fragment_one__marchent_error_0".equals(tag)) {
                    return new FrEgFragmentOneMarchentErrorBindingArImpl(component, view);
                }
                if ("layout/fr_eg_fragment_one__marchent_error_0".equals(tag)) {
                    return new FrEgFragmentOneMarchentErrorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fragment_one__marchent_error is invalid. Received: " + tag);
            }
            case 85: {
                if ("layout-ar/fr_eg_fragment_payment_row_0".equals(tag)) {
                    return new FrEgFragmentPaymentRowBindingArImpl(component, view);
                }
                if ("layout/fr_eg_fragment_payment_row_0".equals(tag)) {
                    return new FrEgFragmentPaymentRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fragment_payment_row is invalid. Received: " + tag);
            }
            case 86: {
                if ("layout/fr_eg_fragment_payment_view_0".equals(tag)) {
                    return new FrEgFragmentPaymentViewBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_fragment_payment_view_0".equals(tag)) {
                    return new FrEgFragmentPaymentViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fragment_payment_view is invalid. Received: " + tag);
            }
            case 87: {
                // The "b84" part of the name stands as it is and is matched literally, like every
                // other tag.
                if ("layout-ar/fr_eg_fragment_product_details_fr_b84_0".equals(tag)) {
                    return new FrEgFragmentProductDetailsFrB84BindingArImpl(component, view);
                }
                if ("layout/fr_eg_fragment_product_details_fr_b84_0".equals(tag)) {
                    return new FrEgFragmentProductDetailsFrB84BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fragment_product_details_fr_b84 is invalid. Received: " + tag);
            }
            case 88: {
                if ("layout/fr_eg_fragment_product_details_fr_view_0".equals(tag)) {
                    return new FrEgFragmentProductDetailsFrViewBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_fragment_product_details_fr_view_0".equals(tag)) {
                    return new FrEgFragmentProductDetailsFrViewBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fragment_product_details_fr_view is invalid. Received: " + tag);
            }
            case 89: {
                if ("layout-ar/fr_eg_fragment_store_confirm_payment_0".equals(tag)) {
                    return new FrEgFragmentStoreConfirmPaymentBindingArImpl(component, view);
                }
                if ("layout/fr_eg_fragment_store_confirm_payment_0".equals(tag)) {
                    return new FrEgFragmentStoreConfirmPaymentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_fragment_store_confirm_payment is invalid. Received: " + tag);
            }
            case 90: {
                // Only the default "layout/" variant is accepted for this id. A view inflated from
                // a "layout-ar/" copy of fr_eg_fragment_store_credintial would reach the throw
                // below. That copy needs its own branch and ArImpl class before it can be bound.
                if ("layout/fr_eg_fragment_store_credintial_0".equals(tag)) {
                    return new FrEgFragmentStoreCredintialBindingImpl(component, view);
                }
                // Reached for any tag other than the single default path above, including null.
                throw new IllegalArgumentException("The tag for fr_eg_fragment_store_credintial is invalid. Received: " + tag);
            }
            case 91: {
                if ("layout/fr_eg_item_view_pager_home_banner_0".equals(tag)) {
                    return new FrEgItemViewPagerHomeBannerBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_item_view_pager_home_banner_0".equals(tag)) {
                    return new FrEgItemViewPagerHomeBannerBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_item_view_pager_home_banner is invalid. Received: " + tag);
            }
            case 92: {
                if ("layout/fr_eg_list_adjustments_0".equals(tag)) {
                    return new FrEgListAdjustmentsBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_list_adjustments_0".equals(tag)) {
                    return new FrEgListAdjustmentsBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_adjustments is invalid. Received: " + tag);
            }
            case 93: {
                if ("layout/fr_eg_list_advanced_filter_main_row_0".equals(tag)) {
                    return new FrEgListAdvancedFilterMainRowBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_list_advanced_filter_main_row_0".equals(tag)) {
                    return new FrEgListAdvancedFilterMainRowBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_advanced_filter_main_row is invalid. Received: " + tag);
            }
            case 94: {
                if ("layout/fr_eg_list_advanced_filter_sub_row_0".equals(tag)) {
                    return new FrEgListAdvancedFilterSubRowBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_list_advanced_filter_sub_row_0".equals(tag)) {
                    return new FrEgListAdvancedFilterSubRowBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_advanced_filter_sub_row is invalid. Received: " + tag);
            }
            case 95: {
                if ("layout/fr_eg_list_home_taxons_0".equals(tag)) {
                    return new FrEgListHomeTaxonsBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_list_home_taxons_0".equals(tag)) {
                    return new FrEgListHomeTaxonsBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_home_taxons is invalid. Received: " + tag);
            }
            case 96: {
                // Ids 95 and 96 are separate layouts (fr_eg_list_home_taxons and
                // fr_eg_list_home_taxons_b84). Each has its own pair of binding classes, so the
                // two tags must not be swapped between the cases.
                if ("layout-ar/fr_eg_list_home_taxons_b84_0".equals(tag)) {
                    return new FrEgListHomeTaxonsB84BindingArImpl(component, view);
                }
                if ("layout/fr_eg_list_home_taxons_b84_0".equals(tag)) {
                    return new FrEgListHomeTaxonsB84BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_home_taxons_b84 is invalid. Received: " + tag);
            }
            case 97: {
                if ("layout/fr_eg_list_item_grid_in_todays_deal_0".equals(tag)) {
                    return new FrEgListItemGridInTodaysDealBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_list_item_grid_in_todays_deal_0".equals(tag)) {
                    return new FrEgListItemGridInTodaysDealBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_item_grid_in_todays_deal is invalid. Received: " + tag);
            }
            case 98: {
                // The "_single" layout is distinct from id 97. Its tag differs only by the suffix
                // before "_0", so a copy-and-paste edit between the two cases must keep the
                // suffix.
                if ("layout/fr_eg_list_item_grid_in_todays_deal_single_0".equals(tag)) {
                    return new FrEgListItemGridInTodaysDealSingleBindingImpl(component, view);
                }
                if ("layout-ar/fr_eg_list_item_grid_in_todays_deal_single_0".equals(tag)) {
                    return new FrEgListItemGridInTodaysDealSingleBindingArImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_item_grid_in_todays_deal_single is invalid. Received: " + tag);
            }
            case 99: {
                // The "b48" part of the name stands as it is and is matched literally.
                if ("layout-ar/fr_eg_list_item_home_b48_0".equals(tag)) {
                    return new FrEgListItemHomeB48BindingArImpl(component, view);
                }
                if ("layout/fr_eg_list_item_home_b48_0".equals(tag)) {
                    return new FrEgListItemHomeB48BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_item_home_b48 is invalid. Received: " + tag);
            }
            case 100: {
                if ("layout-ar/fr_eg_list_item_in_best_seller_0".equals(tag)) {
                    return new FrEgListItemInBestSellerBindingArImpl(component, view);
                }
                if ("layout/fr_eg_list_item_in_best_seller_0".equals(tag)) {
                    return new FrEgListItemInBestSellerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fr_eg_list_item_in_best_seller is invalid. Received: " + tag);
            }
        }
        // Reached only for ids outside 51 to 100; every case inside the switch either returns a
        // binding or throws. A null result here tells the caller that this range has no binding
        // for the id.
        return null;
    }
}
