package com.store.businessboomers.store_app_interface;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentPaymentRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentPaymentRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentPaymentViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentPaymentViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentProductDetailsFrViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentProductDetailsFrViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneItemViewPagerHomeBannerBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneItemViewPagerHomeBannerBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneListAdvancedFilterMainRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneListAdvancedFilterMainRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneListAdvancedFilterSubRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneListAdvancedFilterSubRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneListHomeTaxonsBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneListHomeTaxonsBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneListItemInMyOrdersBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneListItemInMyOrdersBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneListItemInTodaysDealBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneListItemInTodaysDealBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneListItemRecentViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneListItemRecentViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneListItemsCategoryMenuRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneListItemsCategoryMenuRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneMenuPageItemBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneMenuPageItemBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OnePagesItemBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OnePagesItemBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.PagesItemBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.PagesItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 201, which puts every layout in this class into the fifth 50-id block
   * used by getDataBinder's switch.
   */
  private static final int LAYOUT_ONEFRAGMENTPAYMENTROW = 201;

  private static final int LAYOUT_ONEFRAGMENTPAYMENTVIEW = 202;

  private static final int LAYOUT_ONEFRAGMENTPRODUCTDETAILSFRVIEW = 203;

  private static final int LAYOUT_ONEITEMVIEWPAGERHOMEBANNER = 204;

  private static final int LAYOUT_ONELISTADVANCEDFILTERMAINROW = 205;

  private static final int LAYOUT_ONELISTADVANCEDFILTERSUBROW = 206;

  private static final int LAYOUT_ONELISTHOMETAXONS = 207;

  private static final int LAYOUT_ONELISTITEMINMYORDERS = 208;

  private static final int LAYOUT_ONELISTITEMINTODAYSDEAL = 209;

  private static final int LAYOUT_ONELISTITEMRECENTVIEW = 210;

  private static final int LAYOUT_ONELISTITEMSCATEGORYMENUROW = 211;

  private static final int LAYOUT_ONEMENUPAGEITEM = 212;

  private static final int LAYOUT_ONEPAGESITEM = 213;

  private static final int LAYOUT_PAGESITEM = 214;

  /**
   * Maps the public layout resource id to the internal LAYOUT_ constants; a capacity of 214
   * matches the highest internal id in use.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(214);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an unregistered layoutId yields 0 and
    // falls through to the null return below rather than throwing.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive internal ids are dispatched; 0 means the layout has no binding in this mapper
    // and the caller gets null.
    if(internalId > 0) {
      Object tag = view.getTag();
      // The tag carries the layout variant, so a view without one cannot be matched to a binding
      // class; this is treated as a hard error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internal factory handles a block of 50 layout ids.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, internalId, tag);
        }
      }
    }
    // Null here means either the layout id is unknown or its block index has no case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array has no root view whose tag could be read, so null is returned before
    // any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is checked; even with a valid tag this method still returns
      // null, because none of the layouts listed here has a multi-view binding.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Handles internal ids 201-250. For each layout the tag chooses between the default "layout/"
   * variant and the "layout-ar/" variant, each with its own binding class.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // An internal id in this block with no matching case returns null at the end rather than
    // throwing.
    switch(internalId) {
      case  LAYOUT_ONEFRAGMENTPAYMENTROW: {
        // Tags are compared with equals, so the checking order within a case does not change the
        // result; the two prefixes never match the same string.
        if ("layout-ar/one_fragment_payment_row_0".equals(tag)) {
          return new OneFragmentPaymentRowBindingArImpl(component, view);
        }
        if ("layout/one_fragment_payment_row_0".equals(tag)) {
          return new OneFragmentPaymentRowBindingImpl(component, view);
        }
        // The layout id is known, but a tag naming neither variant means the view and layout
        // disagree, so this throws instead of returning null.
        throw new IllegalArgumentException("The tag for one_fragment_payment_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ONEFRAGMENTPAYMENTVIEW: {
        if ("layout-ar/one_fragment_payment_view_0".equals(tag)) {
          return new OneFragmentPaymentViewBindingArImpl(component, view);
        }
        if ("layout/one_fragment_payment_view_0".equals(tag)) {
          return new OneFragmentPaymentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for one_fragment_payment_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ONEFRAGMENTPRODUCTDETAILSFRVIEW: {
        // In this case, and in a few others, the default variant is checked before "-ar"; since
        // the matches are exact, the order is not significant.
        if ("layout/one_fragment_product_details_fr_view_0".equals(tag)) {
          return new OneFragmentProductDetailsFrViewBindingImpl(component, view);
        }
        if ("layout-ar/one_fragment_product_details_fr_view_0".equals(tag)) {
          return new OneFragmentProductDetailsFrViewBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for one_fragment_product_details_fr_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ONEITEMVIEWPAGERHOMEBANNER: {
        if ("layout-ar/one_item_view_pager_home_banner_0".equals(tag)) {
          return new OneItemViewPagerHomeBannerBindingArImpl(component, view);
        }
        if ("layout/one_item_view_pager_home_banner_0".equals(tag)) {
          return new OneItemViewPagerHomeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for one_item_view_pager_home_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ONELISTADVANCEDFILTERMAINROW: {
        if ("layout-ar/one_list_advanced_filter_main_row_0".equals(tag)) {
          return new OneListAdvancedFilterMainRowBindingArImpl(component, view);
        }
        if ("layout/one_list_advanced_filter_main_row_0".equals(tag)) {
          return new OneListAdvancedFilterMainRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for one_list_advanced_filter_main_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ONELISTADVANCEDFILTERSUBROW: {
        if ("layout/one_list_advanced_filter_sub_row_0".equals(tag)) {
          return new OneListAdvancedFilterSubRowBindingImpl(component, view);
        }
        if ("layout-ar/one_list_advanced_filter_sub_row_0".equals(tag)) {
          return new OneListAdvancedFilterSubRowBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for one_list_advanced_filter_sub_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ONELISTHOMETAXONS: {
        if ("layout/one_list_home_taxons_0".equals(tag)) {
          return new OneListHomeTaxonsBindingImpl(component, view);
        }
        if ("layout-ar/one_list_home_taxons_0".equals(tag)) {
          return new OneListHomeTaxonsBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for one_list_home_taxons is invalid. Received: " + tag);
      }
      case  LAYOUT_ONELISTITEMINMYORDERS: {
        if ("layout/one_list_item_in_my_orders_0".equals(tag)) {
          return new OneListItemInMyOrdersBindingImpl(component, view);
        }
        if ("layout-ar/one_list_item_in_my_orders_0".equals(tag)) {
          return new OneListItemInMyOrdersBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for one_list_item_in_my_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ONELISTITEMINTODAYSDEAL: {
        if ("layout-ar/one_list_item_in_todays_deal_0".equals(tag)) {
          return new OneListItemInTodaysDealBindingArImpl(component, view);
        }
        if ("layout/one_list_item_in_todays_deal_0".equals(tag)) {
          return new OneListItemInTodaysDealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for one_list_item_in_todays_deal is invalid. Received: " + tag);
      }
      case  LAYOUT_ONELISTITEMRECENTVIEW: {
        if ("layout/one_list_item_recent_view_0".equals(tag)) {
          return new OneListItemRecentViewBindingImpl(component, view);
        }
        if ("layout-ar/one_list_item_recent_view_0".equals(tag)) {
          return new OneListItemRecentViewBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for one_list_item_recent_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ONELISTITEMSCATEGORYMENUROW: {
        if ("layout/one_list_items_category_menu_row_0".equals(tag)) {
          return new OneListItemsCategoryMenuRowBindingImpl(component, view);
        }
        if ("layout-ar/one_list_items_category_menu_row_0".equals(tag)) {
          return new OneListItemsCategoryMenuRowBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for one_list_items_category_menu_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ONEMENUPAGEITEM: {
        if ("layout-ar/one_menu_page_item_0".equals(tag)) {
          return new OneMenuPageItemBindingArImpl(component, view);
        }
        if ("layout/one_menu_page_item_0".equals(tag)) {
          return new OneMenuPageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for one_menu_page_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ONEPAGESITEM: {
        if ("layout/one_pages_item_0".equals(tag)) {
          return new OnePagesItemBindingImpl(component, view);
        }
        if ("layout-ar/one_pages_item_0".equals(tag)) {
          return new OnePagesItemBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for one_pages_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGESITEM: {
        if ("layout-ar/pages_item_0".equals(tag)) {
          return new PagesItemBindingArImpl(component, view);
        }
        if ("layout/pages_item_0".equals(tag)) {
          return new PagesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pages_item is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null maps to 0, the same value used for an unknown tag, so callers cannot distinguish the
    // two cases.
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so a missing key gives null, which is converted to 0 here
    // instead of being unboxed directly.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one dependency mapper is added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is included so that layouts and ids registered there can also be
    // resolved alongside this module's own entries.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 418 is twice 209; for HashMap this keeps resizing away for up to
     * about 313 entries at the default load factor.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(418);
  }
}
