/*
 * Maps Android layout resource ids and view tag strings to the binding classes for 28 layouts,
 * under the library's DataBinderMapper contract. getLayoutId turns a tag string into a resource
 * id. getDataBinder takes a resource id and a view, translates the id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a dense local number, checks the view's tag against the one string
 * expected for that layout, and constructs the matching binding. The static tables and nested
 * lookup classes are only read after class initialisation, so no method writes shared state.
 * Unknown layouts yield null or 0, and collectDependencies names one further mapper.
 */
package com.lorvivan.ylzdriver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.ylzdriver.databinding.ActivityAboutUsBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityAddAddressBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityAddReceiveAddress1BindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityAuthenBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityBusinessBillBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityCityDeliveryChooseLocationBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityCityListBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityCoinConfirmDhBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityCoinDetailBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityComplaintInfoBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityCustomerBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityCustomerDetailsBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityGoodsDetailBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityLoginBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityMySuggestionBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityNearbyDetailStationBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityPasswordSettingBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityPaySettingBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityRetrievalPasswordBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityRouterDetailsBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivitySplashBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivitySuggestion2BindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityTixianBindingImpl;
import com.lorvivan.ylzdriver.databinding.ActivityWriteDeliverySendAddressBindingImpl;
import com.lorvivan.ylzdriver.databinding.CoinChooseAddressBindingImpl;
import com.lorvivan.ylzdriver.databinding.FragmentMyDhBindingImpl;
import com.lorvivan.ylzdriver.databinding.ItemSearchPosBindingImpl;
import com.lorvivan.ylzdriver.databinding.VieWentiBuchognBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup data is static, so every instance answers the same way and an instance holds no state
 * of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 28, one per layout, and none is 0, because
   * getDataBinder reads 0 from INTERNAL_LAYOUT_ID_LOOKUP as "layout not handled here"; a new
   * layout needs the next unused positive number, a put below and a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDADDRESS = 2;

  private static final int LAYOUT_ACTIVITYADDRECEIVEADDRESS1 = 3;

  private static final int LAYOUT_ACTIVITYAUTHEN = 4;

  private static final int LAYOUT_ACTIVITYBUSINESSBILL = 5;

  private static final int LAYOUT_ACTIVITYCITYDELIVERYCHOOSELOCATION = 6;

  private static final int LAYOUT_ACTIVITYCITYLIST = 7;

  private static final int LAYOUT_ACTIVITYCOINCONFIRMDH = 8;

  private static final int LAYOUT_ACTIVITYCOINDETAIL = 9;

  private static final int LAYOUT_ACTIVITYCOMPLAINTINFO = 10;

  private static final int LAYOUT_ACTIVITYCUSTOMER = 11;

  private static final int LAYOUT_ACTIVITYCUSTOMERDETAILS = 12;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 13;

  private static final int LAYOUT_ACTIVITYLOGIN = 14;

  private static final int LAYOUT_ACTIVITYMYSUGGESTION = 15;

  private static final int LAYOUT_ACTIVITYNEARBYDETAILSTATION = 16;

  private static final int LAYOUT_ACTIVITYPASSWORDSETTING = 17;

  private static final int LAYOUT_ACTIVITYPAYSETTING = 18;

  private static final int LAYOUT_ACTIVITYRETRIEVALPASSWORD = 19;

  private static final int LAYOUT_ACTIVITYROUTERDETAILS = 20;

  private static final int LAYOUT_ACTIVITYSPLASH = 21;

  private static final int LAYOUT_ACTIVITYSUGGESTION2 = 22;

  private static final int LAYOUT_ACTIVITYTIXIAN = 23;

  private static final int LAYOUT_ACTIVITYWRITEDELIVERYSENDADDRESS = 24;

  private static final int LAYOUT_COINCHOOSEADDRESS = 25;

  private static final int LAYOUT_FRAGMENTMYDH = 26;

  private static final int LAYOUT_ITEMSEARCHPOS = 27;

  private static final int LAYOUT_VIEWENTIBUCHOGN = 28;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; the capacity of 28
   * equals the number of puts in the static block. SparseIntArray.get returns 0 for a missing key,
   * which the > 0 tests rely on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Filled once during class initialisation, before any method can read it; each of the 28
    // resource ids appears once, so no entry overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_receive_address_1, LAYOUT_ACTIVITYADDRECEIVEADDRESS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authen, LAYOUT_ACTIVITYAUTHEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_bill, LAYOUT_ACTIVITYBUSINESSBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_delivery_choose_location, LAYOUT_ACTIVITYCITYDELIVERYCHOOSELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_list, LAYOUT_ACTIVITYCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coin_confirm_dh, LAYOUT_ACTIVITYCOINCONFIRMDH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coin_detail, LAYOUT_ACTIVITYCOINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint_info, LAYOUT_ACTIVITYCOMPLAINTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer, LAYOUT_ACTIVITYCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_details, LAYOUT_ACTIVITYCUSTOMERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_suggestion, LAYOUT_ACTIVITYMYSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nearby_detail_station, LAYOUT_ACTIVITYNEARBYDETAILSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_setting, LAYOUT_ACTIVITYPASSWORDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_setting, LAYOUT_ACTIVITYPAYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retrieval_password, LAYOUT_ACTIVITYRETRIEVALPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_router_details, LAYOUT_ACTIVITYROUTERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggestion2, LAYOUT_ACTIVITYSUGGESTION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tixian, LAYOUT_ACTIVITYTIXIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_delivery_send_address, LAYOUT_ACTIVITYWRITEDELIVERYSENDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_choose_address, LAYOUT_COINCHOOSEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_dh, LAYOUT_FRAGMENTMYDH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_pos, LAYOUT_ITEMSEARCHPOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vie_wenti_buchogn, LAYOUT_VIEWENTIBUCHOGN);
  }

  /**
   * Returns the binding for a single root view of a known layout and null for a layout id not in
   * the table; it throws when that view's tag is missing or names a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login maps to 14 (LAYOUT_ACTIVITYLOGIN), while an id never put in
    // the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag check, so a view of an unknown layout is never required to
    // carry a tag and falls through to the null at the end.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for both the comparison and the error message.
      final Object tag = view.getTag();
      // For a known layout, a missing tag is an error rather than a null result, so the caller
      // sees the failure instead of silently getting no binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, made of the layout name plus the suffix _0. The
      // literal's equals is called with the tag as argument, so a tag that is not a String just
      // fails the match instead of throwing a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Trace: layoutId R.layout.activity_about_us gives 1, this case runs, and a view tagged
          // "layout/activity_about_us_0" yields an ActivityAboutUsBindingImpl built from the given
          // component and view.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // Reached when the layout is known but the tag names something else, for example a view
          // tagged for activity_login passed together with the activity_about_us id.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDADDRESS: {
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRECEIVEADDRESS1: {
          if ("layout/activity_add_receive_address_1_0".equals(tag)) {
            return new ActivityAddReceiveAddress1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_receive_address_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHEN: {
          if ("layout/activity_authen_0".equals(tag)) {
            return new ActivityAuthenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSINESSBILL: {
          if ("layout/activity_business_bill_0".equals(tag)) {
            return new ActivityBusinessBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYDELIVERYCHOOSELOCATION: {
          if ("layout/activity_city_delivery_choose_location_0".equals(tag)) {
            return new ActivityCityDeliveryChooseLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_delivery_choose_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYLIST: {
          if ("layout/activity_city_list_0".equals(tag)) {
            return new ActivityCityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOINCONFIRMDH: {
          if ("layout/activity_coin_confirm_dh_0".equals(tag)) {
            return new ActivityCoinConfirmDhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coin_confirm_dh is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOINDETAIL: {
          if ("layout/activity_coin_detail_0".equals(tag)) {
            return new ActivityCoinDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coin_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINTINFO: {
          if ("layout/activity_complaint_info_0".equals(tag)) {
            return new ActivityComplaintInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaint_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMER: {
          if ("layout/activity_customer_0".equals(tag)) {
            return new ActivityCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERDETAILS: {
          if ("layout/activity_customer_details_0".equals(tag)) {
            return new ActivityCustomerDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if ("layout/activity_goods_detail_0".equals(tag)) {
            return new ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        // This literal must stay identical to the activity_login key in InnerLayoutIdLookup, or
        // getLayoutId and this check would disagree about the same view.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSUGGESTION: {
          if ("layout/activity_my_suggestion_0".equals(tag)) {
            return new ActivityMySuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEARBYDETAILSTATION: {
          if ("layout/activity_nearby_detail_station_0".equals(tag)) {
            return new ActivityNearbyDetailStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nearby_detail_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDSETTING: {
          if ("layout/activity_password_setting_0".equals(tag)) {
            return new ActivityPasswordSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYSETTING: {
          if ("layout/activity_pay_setting_0".equals(tag)) {
            return new ActivityPaySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETRIEVALPASSWORD: {
          if ("layout/activity_retrieval_password_0".equals(tag)) {
            return new ActivityRetrievalPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retrieval_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTERDETAILS: {
          if ("layout/activity_router_details_0".equals(tag)) {
            return new ActivityRouterDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_router_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTION2: {
          if ("layout/activity_suggestion2_0".equals(tag)) {
            return new ActivitySuggestion2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggestion2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIXIAN: {
          if ("layout/activity_tixian_0".equals(tag)) {
            return new ActivityTixianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tixian is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITEDELIVERYSENDADDRESS: {
          if ("layout/activity_write_delivery_send_address_0".equals(tag)) {
            return new ActivityWriteDeliverySendAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_delivery_send_address is invalid. Received: " + tag);
        }
        case  LAYOUT_COINCHOOSEADDRESS: {
          if ("layout/coin_choose_address_0".equals(tag)) {
            return new CoinChooseAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coin_choose_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYDH: {
          if ("layout/fragment_my_dh_0".equals(tag)) {
            return new FragmentMyDhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_dh is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHPOS: {
          if ("layout/item_search_pos_0".equals(tag)) {
            return new ItemSearchPosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_pos is invalid. Received: " + tag);
        }
        // Last of the 28 cases. The switch needs no default, because every value stored in
        // INTERNAL_LAYOUT_ID_LOOKUP has a case, so any positive number read there is handled
        // above.
        case  LAYOUT_VIEWENTIBUCHOGN: {
          if ("layout/vie_wenti_buchogn_0".equals(tag)) {
            return new VieWentiBuchognBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vie_wenti_buchogn is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown layout id, since every known case either returns or throws.
    return null;
  }

  /**
   * Overload for a layout given as several root views; it inspects only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before the table is consulted, so views[0] below cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: an unknown id gives 0 and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For a known layout the first view must be tagged, otherwise the call throws instead of
      // returning.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here builds a binding from several views, so after the tag check this returns null
    // for every layout, known or not.
    return null;
  }

  /**
   * Converts a view tag string into its R.layout id, the reverse direction of the tag checks in
   * getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns early, before the HashMap lookup, and maps to 0, the same result as an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access runs InnerLayoutIdLookup's static initialiser. Example:
    // "layout/fragment_my_dh_0" gives R.layout.fragment_my_dh.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes a found Integer; a miss returns 0 instead of null, which the int return type could
    // not carry.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup, where only id 0 is stored, mapped to "_all"; SparseArray.get
   * returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding one mapper from the library's baseAdapters package; the
   * list is sized for exactly that one element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is filled on first access through convertBrIdToString; the capacity
   * of 1 matches its single entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class initialised on first access through getLayoutId, so its 28 string entries are
   * built only when a tag is first looked up.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key must match the literal tested in the corresponding getDataBinder case. Each value
      // is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to the same local number. Adding a
      // layout therefore means updating all three places together.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_add_address_0", R.layout.activity_add_address);
      sKeys.put("layout/activity_add_receive_address_1_0", R.layout.activity_add_receive_address_1);
      sKeys.put("layout/activity_authen_0", R.layout.activity_authen);
      sKeys.put("layout/activity_business_bill_0", R.layout.activity_business_bill);
      sKeys.put("layout/activity_city_delivery_choose_location_0", R.layout.activity_city_delivery_choose_location);
      sKeys.put("layout/activity_city_list_0", R.layout.activity_city_list);
      sKeys.put("layout/activity_coin_confirm_dh_0", R.layout.activity_coin_confirm_dh);
      sKeys.put("layout/activity_coin_detail_0", R.layout.activity_coin_detail);
      sKeys.put("layout/activity_complaint_info_0", R.layout.activity_complaint_info);
      sKeys.put("layout/activity_customer_0", R.layout.activity_customer);
      sKeys.put("layout/activity_customer_details_0", R.layout.activity_customer_details);
      sKeys.put("layout/activity_goods_detail_0", R.layout.activity_goods_detail);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_my_suggestion_0", R.layout.activity_my_suggestion);
      sKeys.put("layout/activity_nearby_detail_station_0", R.layout.activity_nearby_detail_station);
      sKeys.put("layout/activity_password_setting_0", R.layout.activity_password_setting);
      sKeys.put("layout/activity_pay_setting_0", R.layout.activity_pay_setting);
      sKeys.put("layout/activity_retrieval_password_0", R.layout.activity_retrieval_password);
      sKeys.put("layout/activity_router_details_0", R.layout.activity_router_details);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_suggestion2_0", R.layout.activity_suggestion2);
      sKeys.put("layout/activity_tixian_0", R.layout.activity_tixian);
      sKeys.put("layout/activity_write_delivery_send_address_0", R.layout.activity_write_delivery_send_address);
      sKeys.put("layout/coin_choose_address_0", R.layout.coin_choose_address);
      sKeys.put("layout/fragment_my_dh_0", R.layout.fragment_my_dh);
      sKeys.put("layout/item_search_pos_0", R.layout.item_search_pos);
      // The keys are distinct, so the map ends up holding all 28 entries and no put replaces
      // another.
      sKeys.put("layout/vie_wenti_buchogn_0", R.layout.vie_wenti_buchogn);
    }
  }
}
