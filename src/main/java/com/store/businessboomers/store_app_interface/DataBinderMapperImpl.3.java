package com.store.businessboomers.store_app_interface;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.store.businessboomers.store_app_interface.databinding.AcMainSignInBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.AcMainSignInBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcAddressBookViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcAddressBookViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcFilterViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcFilterViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcFilterViewBrandRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcFilterViewBrandRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcFilterViewRatingRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcFilterViewRatingRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcFilterViewSizeRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcFilterViewSizeRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcMyOrderViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcMyOrderViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcProfileViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcProfileViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcRecentViewedViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcRecentViewedViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcSearchResultBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcSearchResultBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcSearchResultRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcSearchResultRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcStaticPagesDetailsBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcStaticPagesDetailsBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcWishListRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcWishListRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcWishListViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityAcWishListViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityFrEgAcAddressBookViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityFrEgAcAddressBookViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityFrEgAddAddressBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityFrEgAddAddressBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityFrEgWebViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityMainBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityMainBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityMainCategoryBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityMainCategoryBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityMainPaymentViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityMainPaymentViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityMezaWebViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityMpgsBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityMpgsBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityMpgsWebViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityMpgsWebViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityMyInterestsBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityMyInterestsBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ActivityOneMeezaBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ComingSoonBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ComingSoonPBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogClearCacheBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogClearCacheBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogClearCartBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogClearDataBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogClearDataBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogCocacolaBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogCocacolaBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogCouponBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogCouponBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogForgotPasswordBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogForgotPasswordBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogMultipleLocationsBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogMultipleLocationsBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogMultipleStoresBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogMultipleStoresBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogRateAppBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogRateAppBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogThemeBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogThemeBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogWebviewErrorBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.DialogWebviewErrorBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgAcMainSignInBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgAcMainSignInBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcFilterViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcFilterViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcFilterViewBrandRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcFilterViewBrandRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcFilterViewRatingRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcFilterViewRatingRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcFilterViewSizeRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcFilterViewSizeRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcMyOrderViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcMyOrderViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcProfileViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcProfileViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcRecentViewedViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcRecentViewedViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcSearchResultBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcSearchResultBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcSearchResultRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcSearchResultRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcSettingsViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcSettingsViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcStaticPagesDetailsBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityAcStaticPagesDetailsBindingImpl;

/**
 * Maps a layout id and its tag to the matching generated binding class,
 * checking the default and Arabic layout variants for each id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for one inflated layout. The id selects the layout and the tag selects the
   * variant, either the default "layout/" folder or the Arabic "layout-ar/" folder. A known id
   * with an unmatched tag throws. An id outside 1 to 50 returns null, so callers must handle a
   * null result.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The ids run from 1 to 50 and are compared as plain ints. Keep them in step with the ids the
    // caller passes, because a shifted number would pair a view with the wrong binding class.
    switch(localizedLayoutId) {
      case  1: {
        // The string literal is the receiver of equals, so a null tag just fails each test and
        // reaches the throw below, where the message reads "Received: null".
        if ("layout/ac_main_sign_in_0".equals(tag)) {
          // The component and the view are passed through unchanged. The binding constructor binds
          // to this view, so the view must be the root that was inflated from the matching layout
          // file.
          return new AcMainSignInBindingImpl(component, view);
        }
        if ("layout-ar/ac_main_sign_in_0".equals(tag)) {
          return new AcMainSignInBindingArImpl(component, view);
        }
        // A known id whose view carries a tag from neither folder means the layout and its binding
        // disagree. Failing loudly here stops a binding from being built for the wrong view tree.
        throw new IllegalArgumentException("The tag for ac_main_sign_in is invalid. Received: " + tag);
      }
      case  2: {
        // Every two-variant case follows one rule. The "layout/...\_0" tag builds the
        // ...BindingImpl class, and the "layout-ar/...\_0" tag builds the ...BindingArImpl class.
        if ("layout/activity_ac_address_book_view_0".equals(tag)) {
          return new ActivityAcAddressBookViewBindingImpl(component, view);
        }
        if ("layout-ar/activity_ac_address_book_view_0".equals(tag)) {
          return new ActivityAcAddressBookViewBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ac_address_book_view is invalid. Received: " + tag);
      }
      case  3: {
        // The Arabic tag is tested first in some cases and second in others. The two tags never
        // both equal one value, so the order of the checks does not change the result.
        if ("layout-ar/activity_ac_filter_view_0".equals(tag)) {
          return new ActivityAcFilterViewBindingArImpl(component, view);
        }
        if ("layout/activity_ac_filter_view_0".equals(tag)) {
          return new ActivityAcFilterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ac_filter_view is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout-ar/activity_ac_filter_view_brand_row_0".equals(tag)) {
          return new ActivityAcFilterViewBrandRowBindingArImpl(component, view);
        }
        if ("layout/activity_ac_filter_view_brand_row_0".equals(tag)) {
          return new ActivityAcFilterViewBrandRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ac_filter_view_brand_row is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_ac_filter_view_rating_row_0".equals(tag)) {
          return new ActivityAcFilterViewRatingRowBindingImpl(component, view);
        }
        if ("layout-ar/activity_ac_filter_view_rating_row_0".equals(tag)) {
          return new ActivityAcFilterViewRatingRowBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ac_filter_view_rating_row is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_ac_filter_view_size_row_0".equals(tag)) {
          return new ActivityAcFilterViewSizeRowBindingImpl(component, view);
        }
        if ("layout-ar/activity_ac_filter_view_size_row_0".equals(tag)) {
          return new ActivityAcFilterViewSizeRowBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ac_filter_view_size_row is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_ac_my_order_view_0".equals(tag)) {
          return new ActivityAcMyOrderViewBindingImpl(component, view);
        }
        if ("layout-ar/activity_ac_my_order_view_0".equals(tag)) {
          return new ActivityAcMyOrderViewBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ac_my_order_view is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_ac_profile_view_0".equals(tag)) {
          return new ActivityAcProfileViewBindingImpl(component, view);
        }
        if ("layout-ar/activity_ac_profile_view_0".equals(tag)) {
          return new ActivityAcProfileViewBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ac_profile_view is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout-ar/activity_ac_recent_viewed_view_0".equals(tag)) {
          return new ActivityAcRecentViewedViewBindingArImpl(component, view);
        }
        if ("layout/activity_ac_recent_viewed_view_0".equals(tag)) {
          return new ActivityAcRecentViewedViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ac_recent_viewed_view is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_ac_search_result_0".equals(tag)) {
          return new ActivityAcSearchResultBindingImpl(component, view);
        }
        if ("layout-ar/activity_ac_search_result_0".equals(tag)) {
          return new ActivityAcSearchResultBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ac_search_result is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_ac_search_result_row_0".equals(tag)) {
          return new ActivityAcSearchResultRowBindingImpl(component, view);
        }
        if ("layout-ar/activity_ac_search_result_row_0".equals(tag)) {
          return new ActivityAcSearchResultRowBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ac_search_result_row is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout-ar/activity_ac_static_pages_details_0".equals(tag)) {
          return new ActivityAcStaticPagesDetailsBindingArImpl(component, view);
        }
        if ("layout/activity_ac_static_pages_details_0".equals(tag)) {
          return new ActivityAcStaticPagesDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ac_static_pages_details is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout-ar/activity_ac_wish_list_row_0".equals(tag)) {
          return new ActivityAcWishListRowBindingArImpl(component, view);
        }
        if ("layout/activity_ac_wish_list_row_0".equals(tag)) {
          return new ActivityAcWishListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ac_wish_list_row is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_ac_wish_list_view_0".equals(tag)) {
          return new ActivityAcWishListViewBindingImpl(component, view);
        }
        if ("layout-ar/activity_ac_wish_list_view_0".equals(tag)) {
          return new ActivityAcWishListViewBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ac_wish_list_view is invalid. Received: " + tag);
      }
      case  15: {
        // The "fr__eg_" layouts form a separate set from the "fr_eg_" ones below. They have their
        // own ids and classes, so the two name forms must not be merged when matching.
        if ("layout/activity_fr__eg__ac_address_book_view_0".equals(tag)) {
          return new ActivityFrEgAcAddressBookViewBindingImpl(component, view);
        }
        if ("layout-ar/activity_fr__eg__ac_address_book_view_0".equals(tag)) {
          return new ActivityFrEgAcAddressBookViewBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fr__eg__ac_address_book_view is invalid. Received: " + tag);
      }
      case  16: {
        // This id has only a default-folder variant. A view inflated from an Arabic folder copy of
        // this layout would carry a "layout-ar/" tag and throw here.
        if ("layout/activity_fr__eg__web_view_0".equals(tag)) {
          return new ActivityFrEgWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fr__eg__web_view is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout-ar/activity_fr__eg_add_address_0".equals(tag)) {
          return new ActivityFrEgAddAddressBindingArImpl(component, view);
        }
        if ("layout/activity_fr__eg_add_address_0".equals(tag)) {
          return new ActivityFrEgAddAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fr__eg_add_address is invalid. Received: " + tag);
      }
      case  18: {
        // activity_main has both variants. Its message names the layout without the "_0" suffix,
        // while the tags keep that suffix.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        if ("layout-ar/activity_main_0".equals(tag)) {
          return new ActivityMainBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout-ar/activity_main_category_0".equals(tag)) {
          return new ActivityMainCategoryBindingArImpl(component, view);
        }
        if ("layout/activity_main_category_0".equals(tag)) {
          return new ActivityMainCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_category is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout-ar/activity_main_payment_view_0".equals(tag)) {
          return new ActivityMainPaymentViewBindingArImpl(component, view);
        }
        if ("layout/activity_main_payment_view_0".equals(tag)) {
          return new ActivityMainPaymentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_payment_view is invalid. Received: " + tag);
      }
      case  21: {
        // Only the default-folder tag is accepted for this id. No Arabic binding class is built
        // for it.
        if ("layout/activity_meza_web_view_0".equals(tag)) {
          return new ActivityMezaWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meza_web_view is invalid. Received: " + tag);
      }
      case  22: {
        // Both payment-related ids, 22 and 23, accept either folder. Contrast these with id 21 and
        // id 25, which accept only the default folder.
        if ("layout-ar/activity_mpgs_0".equals(tag)) {
          return new ActivityMpgsBindingArImpl(component, view);
        }
        if ("layout/activity_mpgs_0".equals(tag)) {
          return new ActivityMpgsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mpgs is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_mpgs_web_view_0".equals(tag)) {
          return new ActivityMpgsWebViewBindingImpl(component, view);
        }
        if ("layout-ar/activity_mpgs_web_view_0".equals(tag)) {
          return new ActivityMpgsWebViewBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mpgs_web_view is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout-ar/activity_my_interests_0".equals(tag)) {
          return new ActivityMyInterestsBindingArImpl(component, view);
        }
        if ("layout/activity_my_interests_0".equals(tag)) {
          return new ActivityMyInterestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_interests is invalid. Received: " + tag);
      }
      case  25: {
        // The tag text keeps the doubled and trailing underscores of the layout file name. The
        // match is exact, so the string must change along with any rename of the file.
        if ("layout/activity_one__meeza__0".equals(tag)) {
          return new ActivityOneMeezaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_one__meeza_ is invalid. Received: " + tag);
      }
      case  26: {
        // Single-variant case: only the "layout/" tag yields a binding.
        if ("layout/coming_soon_0".equals(tag)) {
          return new ComingSoonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coming_soon is invalid. Received: " + tag);
      }
      case  27: {
        // Single-variant case, the same as the one above: any other tag throws.
        if ("layout/coming_soon_p_0".equals(tag)) {
          return new ComingSoonPBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coming_soon_p is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout-ar/dialog_clear_cache_0".equals(tag)) {
          return new DialogClearCacheBindingArImpl(component, view);
        }
        if ("layout/dialog_clear_cache_0".equals(tag)) {
          return new DialogClearCacheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clear_cache is invalid. Received: " + tag);
      }
      case  29: {
        // This is the only case that accepts only the "layout-ar/" tag. A view tagged from the
        // default folder throws for this id.
        if ("layout-ar/dialog_clear_cart_0".equals(tag)) {
          // The class built here is DialogClearCartBindingImpl, and no Ar class is used for this
          // id.
          return new DialogClearCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clear_cart is invalid. Received: " + tag);
      }
      case  30: {
        // From here on, each dialog layout except id 29 accepts both folder variants.
        if ("layout/dialog_clear_data_0".equals(tag)) {
          return new DialogClearDataBindingImpl(component, view);
        }
        if ("layout-ar/dialog_clear_data_0".equals(tag)) {
          return new DialogClearDataBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clear_data is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/dialog_cocacola_0".equals(tag)) {
          return new DialogCocacolaBindingImpl(component, view);
        }
        if ("layout-ar/dialog_cocacola_0".equals(tag)) {
          return new DialogCocacolaBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cocacola is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/dialog_coupon_0".equals(tag)) {
          return new DialogCouponBindingImpl(component, view);
        }
        if ("layout-ar/dialog_coupon_0".equals(tag)) {
          return new DialogCouponBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coupon is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/dialog_forgot_password_0".equals(tag)) {
          return new DialogForgotPasswordBindingImpl(component, view);
        }
        if ("layout-ar/dialog_forgot_password_0".equals(tag)) {
          return new DialogForgotPasswordBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_forgot_password is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout-ar/dialog_multiple_locations_0".equals(tag)) {
          return new DialogMultipleLocationsBindingArImpl(component, view);
        }
        if ("layout/dialog_multiple_locations_0".equals(tag)) {
          return new DialogMultipleLocationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_multiple_locations is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout-ar/dialog_multiple_stores_0".equals(tag)) {
          return new DialogMultipleStoresBindingArImpl(component, view);
        }
        if ("layout/dialog_multiple_stores_0".equals(tag)) {
          return new DialogMultipleStoresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_multiple_stores is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout-ar/dialog_rate_app_0".equals(tag)) {
          return new DialogRateAppBindingArImpl(component, view);
        }
        if ("layout/dialog_rate_app_0".equals(tag)) {
          return new DialogRateAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_app is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/dialog_theme_0".equals(tag)) {
          return new DialogThemeBindingImpl(component, view);
        }
        if ("layout-ar/dialog_theme_0".equals(tag)) {
          return new DialogThemeBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_theme is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/dialog_webview_error_0".equals(tag)) {
          return new DialogWebviewErrorBindingImpl(component, view);
        }
        if ("layout-ar/dialog_webview_error_0".equals(tag)) {
          return new DialogWebviewErrorBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_webview_error is invalid. Received: " + tag);
      }
      case  39: {
        // Ids 39 to 50 cover the "fr_eg_" layouts. Each has both a default and an Arabic binding,
        // the same shape as the plain layouts in ids 1 to 14.
        if ("layout/fr_eg_ac_main_sign_in_0".equals(tag)) {
          return new FrEgAcMainSignInBindingImpl(component, view);
        }
        if ("layout-ar/fr_eg_ac_main_sign_in_0".equals(tag)) {
          return new FrEgAcMainSignInBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_eg_ac_main_sign_in is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fr_eg_activity_ac_filter_view_0".equals(tag)) {
          return new FrEgActivityAcFilterViewBindingImpl(component, view);
        }
        if ("layout-ar/fr_eg_activity_ac_filter_view_0".equals(tag)) {
          return new FrEgActivityAcFilterViewBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_eg_activity_ac_filter_view is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout-ar/fr_eg_activity_ac_filter_view_brand_row_0".equals(tag)) {
          return new FrEgActivityAcFilterViewBrandRowBindingArImpl(component, view);
        }
        if ("layout/fr_eg_activity_ac_filter_view_brand_row_0".equals(tag)) {
          return new FrEgActivityAcFilterViewBrandRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_eg_activity_ac_filter_view_brand_row is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout-ar/fr_eg_activity_ac_filter_view_rating_row_0".equals(tag)) {
          return new FrEgActivityAcFilterViewRatingRowBindingArImpl(component, view);
        }
        if ("layout/fr_eg_activity_ac_filter_view_rating_row_0".equals(tag)) {
          return new FrEgActivityAcFilterViewRatingRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_eg_activity_ac_filter_view_rating_row is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fr_eg_activity_ac_filter_view_size_row_0".equals(tag)) {
          return new FrEgActivityAcFilterViewSizeRowBindingImpl(component, view);
        }
        if ("layout-ar/fr_eg_activity_ac_filter_view_size_row_0".equals(tag)) {
          return new FrEgActivityAcFilterViewSizeRowBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_eg_activity_ac_filter_view_size_row is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout-ar/fr_eg_activity_ac_my_order_view_0".equals(tag)) {
          return new FrEgActivityAcMyOrderViewBindingArImpl(component, view);
        }
        if ("layout/fr_eg_activity_ac_my_order_view_0".equals(tag)) {
          return new FrEgActivityAcMyOrderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_eg_activity_ac_my_order_view is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout-ar/fr_eg_activity_ac_profile_view_0".equals(tag)) {
          return new FrEgActivityAcProfileViewBindingArImpl(component, view);
        }
        if ("layout/fr_eg_activity_ac_profile_view_0".equals(tag)) {
          return new FrEgActivityAcProfileViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_eg_activity_ac_profile_view is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout-ar/fr_eg_activity_ac_recent_viewed_view_0".equals(tag)) {
          return new FrEgActivityAcRecentViewedViewBindingArImpl(component, view);
        }
        if ("layout/fr_eg_activity_ac_recent_viewed_view_0".equals(tag)) {
          return new FrEgActivityAcRecentViewedViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_eg_activity_ac_recent_viewed_view is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fr_eg_activity_ac_search_result_0".equals(tag)) {
          return new FrEgActivityAcSearchResultBindingImpl(component, view);
        }
        if ("layout-ar/fr_eg_activity_ac_search_result_0".equals(tag)) {
          return new FrEgActivityAcSearchResultBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_eg_activity_ac_search_result is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fr_eg_activity_ac_search_result_row_0".equals(tag)) {
          return new FrEgActivityAcSearchResultRowBindingImpl(component, view);
        }
        if ("layout-ar/fr_eg_activity_ac_search_result_row_0".equals(tag)) {
          return new FrEgActivityAcSearchResultRowBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_eg_activity_ac_search_result_row is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout-ar/fr_eg_activity_ac_settings_view_0".equals(tag)) {
          return new FrEgActivityAcSettingsViewBindingArImpl(component, view);
        }
        if ("layout/fr_eg_activity_ac_settings_view_0".equals(tag)) {
          return new FrEgActivityAcSettingsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_eg_activity_ac_settings_view is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/fr_eg_activity_ac_static_pages_details_0".equals(tag)) {
          return new FrEgActivityAcStaticPagesDetailsBindingImpl(component, view);
        }
        if ("layout-ar/fr_eg_activity_ac_static_pages_details_0".equals(tag)) {
          return new FrEgActivityAcStaticPagesDetailsBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fr_eg_activity_ac_static_pages_details is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matches. Returning null instead of throwing lets the caller treat
    // the layout as having no binding here.
    return null;
  }

}
