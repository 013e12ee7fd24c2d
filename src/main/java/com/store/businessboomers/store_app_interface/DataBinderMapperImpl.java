package com.store.businessboomers.store_app_interface;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

// Layout ID constants and the lookup table that maps layout resource IDs to them.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1, not 0. Zero is what SparseIntArray.get returns for a missing key, so a
   * constant of 0 could not be told apart from a layout that is not in the lookup table. Keep
   * every constant nonzero.
   */
  private static final int LAYOUT_ACMAINSIGNIN = 1;

  private static final int LAYOUT_ACTIVITYACADDRESSBOOKVIEW = 2;

  private static final int LAYOUT_ACTIVITYACFILTERVIEW = 3;

  private static final int LAYOUT_ACTIVITYACFILTERVIEWBRANDROW = 4;

  private static final int LAYOUT_ACTIVITYACFILTERVIEWRATINGROW = 5;

  private static final int LAYOUT_ACTIVITYACFILTERVIEWSIZEROW = 6;

  private static final int LAYOUT_ACTIVITYACMYORDERVIEW = 7;

  private static final int LAYOUT_ACTIVITYACPROFILEVIEW = 8;

  private static final int LAYOUT_ACTIVITYACRECENTVIEWEDVIEW = 9;

  private static final int LAYOUT_ACTIVITYACSEARCHRESULT = 10;

  private static final int LAYOUT_ACTIVITYACSEARCHRESULTROW = 11;

  private static final int LAYOUT_ACTIVITYACSTATICPAGESDETAILS = 12;

  private static final int LAYOUT_ACTIVITYACWISHLISTROW = 13;

  private static final int LAYOUT_ACTIVITYACWISHLISTVIEW = 14;

  private static final int LAYOUT_ACTIVITYFREGACADDRESSBOOKVIEW = 15;

  private static final int LAYOUT_ACTIVITYFREGWEBVIEW = 16;

  private static final int LAYOUT_ACTIVITYFREGADDADDRESS = 17;

  private static final int LAYOUT_ACTIVITYMAIN = 18;

  private static final int LAYOUT_ACTIVITYMAINCATEGORY = 19;

  private static final int LAYOUT_ACTIVITYMAINPAYMENTVIEW = 20;

  private static final int LAYOUT_ACTIVITYMEZAWEBVIEW = 21;

  private static final int LAYOUT_ACTIVITYMPGS = 22;

  private static final int LAYOUT_ACTIVITYMPGSWEBVIEW = 23;

  private static final int LAYOUT_ACTIVITYMYINTERESTS = 24;

  private static final int LAYOUT_ACTIVITYONEMEEZA = 25;

  /**
   * LAYOUT_COMINGSOON and LAYOUT_COMINGSOONP differ only by the trailing P. They are separate
   * entries, 26 and 27.
   */
  private static final int LAYOUT_COMINGSOON = 26;

  private static final int LAYOUT_COMINGSOONP = 27;

  private static final int LAYOUT_DIALOGCLEARCACHE = 28;

  private static final int LAYOUT_DIALOGCLEARCART = 29;

  private static final int LAYOUT_DIALOGCLEARDATA = 30;

  private static final int LAYOUT_DIALOGCOCACOLA = 31;

  private static final int LAYOUT_DIALOGCOUPON = 32;

  private static final int LAYOUT_DIALOGFORGOTPASSWORD = 33;

  private static final int LAYOUT_DIALOGMULTIPLELOCATIONS = 34;

  private static final int LAYOUT_DIALOGMULTIPLESTORES = 35;

  private static final int LAYOUT_DIALOGRATEAPP = 36;

  private static final int LAYOUT_DIALOGTHEME = 37;

  private static final int LAYOUT_DIALOGWEBVIEWERROR = 38;

  /**
   * The FREG-prefixed constants form their own range from 39 to 116, apart from the unprefixed
   * names with the same suffix. For example, LAYOUT_FREGFRLOGINVIEW is 67 and LAYOUT_FRLOGINVIEW
   * is 117. Each is a separate entry and needs its own value.
   */
  private static final int LAYOUT_FREGACMAINSIGNIN = 39;

  private static final int LAYOUT_FREGACTIVITYACFILTERVIEW = 40;

  private static final int LAYOUT_FREGACTIVITYACFILTERVIEWBRANDROW = 41;

  private static final int LAYOUT_FREGACTIVITYACFILTERVIEWRATINGROW = 42;

  private static final int LAYOUT_FREGACTIVITYACFILTERVIEWSIZEROW = 43;

  private static final int LAYOUT_FREGACTIVITYACMYORDERVIEW = 44;

  private static final int LAYOUT_FREGACTIVITYACPROFILEVIEW = 45;

  private static final int LAYOUT_FREGACTIVITYACRECENTVIEWEDVIEW = 46;

  private static final int LAYOUT_FREGACTIVITYACSEARCHRESULT = 47;

  private static final int LAYOUT_FREGACTIVITYACSEARCHRESULTROW = 48;

  private static final int LAYOUT_FREGACTIVITYACSETTINGSVIEW = 49;

  private static final int LAYOUT_FREGACTIVITYACSTATICPAGESDETAILS = 50;

  private static final int LAYOUT_FREGACTIVITYACWISHLISTROW = 51;

  private static final int LAYOUT_FREGACTIVITYACWISHLISTVIEW = 52;

  private static final int LAYOUT_FREGACTIVITYMAIN = 53;

  private static final int LAYOUT_FREGACTIVITYMAINCATEGORY = 54;

  private static final int LAYOUT_FREGACTIVITYMAINPAYMENTVIEW = 55;

  private static final int LAYOUT_FREGACTIVITYMPGS = 56;

  private static final int LAYOUT_FREGACTIVITYMPGSWEBVIEW = 57;

  private static final int LAYOUT_FREGACTIVITYMYINTERESTS = 58;

  private static final int LAYOUT_FREGDIALOGCLEARCACHE = 59;

  private static final int LAYOUT_FREGDIALOGCLEARCART = 60;

  private static final int LAYOUT_FREGDIALOGCLEARDATA = 61;

  private static final int LAYOUT_FREGDIALOGCOUPON = 62;

  private static final int LAYOUT_FREGDIALOGFORGOTPASSWORD = 63;

  private static final int LAYOUT_FREGDIALOGRATEAPP = 64;

  private static final int LAYOUT_FREGDIALOGTHEME = 65;

  private static final int LAYOUT_FREGDIALOGWEBVIEWERROR = 66;

  private static final int LAYOUT_FREGFRLOGINVIEW = 67;

  private static final int LAYOUT_FREGFRREGISTERVIEW = 68;

  private static final int LAYOUT_FREGFRSHIPPINGMETHODS = 69;

  private static final int LAYOUT_FREGFRSHIPPINGROW = 70;

  private static final int LAYOUT_FREGFRAGMENTMYCARTVIEW = 71;

  private static final int LAYOUT_FREGFRAGMENTCONFIRMATION = 72;

  private static final int LAYOUT_FREGFRAGMENTCONFIRMATIONROW = 73;

  private static final int LAYOUT_FREGFRAGMENTDELIVERTOVIEW = 74;

  private static final int LAYOUT_FREGFRAGMENTFREDITPROFILEVIEW = 75;

  private static final int LAYOUT_FREGFRAGMENTFRLISTOFORDERSVIEW = 76;

  private static final int LAYOUT_FREGFRAGMENTFRMERCHANT = 77;

  private static final int LAYOUT_FREGFRAGMENTFRMYPROFILEVIEW = 78;

  private static final int LAYOUT_FREGFRAGMENTFRORDERDETAILSVIEW = 79;

  private static final int LAYOUT_FREGFRAGMENTFRPRINTINVOICE = 80;

  private static final int LAYOUT_FREGFRAGMENTHOMEPAGEVIEW = 81;

  private static final int LAYOUT_FREGFRAGMENTLISTPRODUCTOFCATEGORYVIEW = 82;

  private static final int LAYOUT_FREGFRAGMENTMYCARTVIEWROW = 83;

  private static final int LAYOUT_FREGFRAGMENTONEMARCHENTERROR = 84;

  private static final int LAYOUT_FREGFRAGMENTPAYMENTROW = 85;

  private static final int LAYOUT_FREGFRAGMENTPAYMENTVIEW = 86;

  /**
   * LAYOUT_FREGFRAGMENTPRODUCTDETAILSFRB84 and LAYOUT_FREGFRAGMENTPRODUCTDETAILSFRVIEW are two
   * separate entries, 87 and 88. The B84 suffix marks a distinct name, so both constants need
   * their own values.
   */
  private static final int LAYOUT_FREGFRAGMENTPRODUCTDETAILSFRB84 = 87;

  private static final int LAYOUT_FREGFRAGMENTPRODUCTDETAILSFRVIEW = 88;

  private static final int LAYOUT_FREGFRAGMENTSTORECONFIRMPAYMENT = 89;

  private static final int LAYOUT_FREGFRAGMENTSTORECREDINTIAL = 90;

  private static final int LAYOUT_FREGITEMVIEWPAGERHOMEBANNER = 91;

  private static final int LAYOUT_FREGLISTADJUSTMENTS = 92;

  private static final int LAYOUT_FREGLISTADVANCEDFILTERMAINROW = 93;

  private static final int LAYOUT_FREGLISTADVANCEDFILTERSUBROW = 94;

  private static final int LAYOUT_FREGLISTHOMETAXONS = 95;

  private static final int LAYOUT_FREGLISTHOMETAXONSB84 = 96;

  private static final int LAYOUT_FREGLISTITEMGRIDINTODAYSDEAL = 97;

  private static final int LAYOUT_FREGLISTITEMGRIDINTODAYSDEALSINGLE = 98;

  /**
   * LAYOUT_FREGLISTITEMHOMEB48 ends in B48, while neighbouring names such as
   * LAYOUT_FREGLISTHOMETAXONSB84 end in B84. These constants are matched by exact name, so keep
   * each spelling as it is.
   */
  private static final int LAYOUT_FREGLISTITEMHOMEB48 = 99;

  private static final int LAYOUT_FREGLISTITEMINBESTSELLER = 100;

  private static final int LAYOUT_FREGLISTITEMINMYORDERS = 101;

  private static final int LAYOUT_FREGLISTITEMINTODAYSDEAL = 102;

  private static final int LAYOUT_FREGLISTITEMMYORDERITEMS = 103;

  private static final int LAYOUT_FREGLISTITEMORDERTRACKING = 104;

  private static final int LAYOUT_FREGLISTITEMRECENTVIEW = 105;

  private static final int LAYOUT_FREGLISTITEMSTATICIMAGEB84 = 106;

  private static final int LAYOUT_FREGLISTITEMSCATEGORYMENUROW = 107;

  private static final int LAYOUT_FREGLISTITEMSCATEGORYSUBFOUR = 108;

  private static final int LAYOUT_FREGLISTITEMSCATEGORYSUBONE = 109;

  private static final int LAYOUT_FREGLISTITEMSCATEGORYSUBTHREE = 110;

  private static final int LAYOUT_FREGLISTITEMSCATEGORYSUBTWO = 111;

  private static final int LAYOUT_FREGLISTTAGSROW = 112;

  private static final int LAYOUT_FREGLISTTIMEPICKER = 113;

  private static final int LAYOUT_FREGLISTUSERADDRESS = 114;

  private static final int LAYOUT_FREGMENUPAGEITEM = 115;

  private static final int LAYOUT_FREGPAGESITEM = 116;

  private static final int LAYOUT_FRLOGINVIEW = 117;

  private static final int LAYOUT_FRREGISTERVIEW = 118;

  private static final int LAYOUT_FRSHIPPINGMETHODS = 119;

  private static final int LAYOUT_FRSHIPPINGROW = 120;

  private static final int LAYOUT_FRAGMENTMYCARTVIEW = 121;

  private static final int LAYOUT_FRAGMENTCONFIRMATION = 122;

  private static final int LAYOUT_FRAGMENTCONFIRMATIONROW = 123;

  private static final int LAYOUT_FRAGMENTDELIVERTOVIEW = 124;

  /**
   * LAYOUT_FRAGMENTFREGFREDITADDRESSVIEW and LAYOUT_FRAGMENTFREGFRMYADDRESSVIEW put FREG after
   * FRAGMENT, not at the front. They therefore sit in the unprefixed range, at 125 and 126, rather
   * than in the FREG range 39 to 116.
   */
  private static final int LAYOUT_FRAGMENTFREGFREDITADDRESSVIEW = 125;

  private static final int LAYOUT_FRAGMENTFREGFRMYADDRESSVIEW = 126;

  private static final int LAYOUT_FRAGMENTFREDITPROFILEVIEW = 127;

  private static final int LAYOUT_FRAGMENTFRLISTOFORDERSVIEW = 128;

  private static final int LAYOUT_FRAGMENTFRMERCHANT = 129;

  private static final int LAYOUT_FRAGMENTFRMORICATEGORYVIEW = 130;

  private static final int LAYOUT_FRAGMENTFRMYPROFILEVIEW = 131;

  private static final int LAYOUT_FRAGMENTFRORDERDETAILSVIEW = 132;

  private static final int LAYOUT_FRAGMENTFRPRINTINVOICE = 133;

  private static final int LAYOUT_FRAGMENTHOMEPAGEVIEW = 134;

  private static final int LAYOUT_FRAGMENTLANDINGPAGEOFCATEGORYVIEW = 135;

  private static final int LAYOUT_FRAGMENTLISTPRODUCTOFCATEGORYVIEW = 136;

  private static final int LAYOUT_FRAGMENTMYCARTVIEWROW = 137;

  private static final int LAYOUT_FRAGMENTONEACADDRESSBOOKVIEW = 138;

  private static final int LAYOUT_FRAGMENTONEMARCHENTERROR = 139;

  private static final int LAYOUT_FRAGMENTPAYMENTROW = 140;

  private static final int LAYOUT_FRAGMENTPAYMENTVIEW = 141;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILSFRB84 = 142;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILSFRVIEW = 143;

  private static final int LAYOUT_FRAGMENTSTORECONFIRMPAYMENT = 144;

  private static final int LAYOUT_FRAGMENTSTORECREDINTIAL = 145;

  private static final int LAYOUT_ITEMVIEWPAGERHOMEBANNER = 146;

  private static final int LAYOUT_LISTADJUSTMENTS = 147;

  private static final int LAYOUT_LISTADVANCEDFILTERMAINROW = 148;

  private static final int LAYOUT_LISTADVANCEDFILTERSUBROW = 149;

  private static final int LAYOUT_LISTHOMETAXONS = 150;

  private static final int LAYOUT_LISTHOMETAXONSB84 = 151;

  private static final int LAYOUT_LISTITEMGRIDINTODAYSDEAL = 152;

  private static final int LAYOUT_LISTITEMGRIDINTODAYSDEALSINGLE = 153;

  private static final int LAYOUT_LISTITEMHOMEB48 = 154;

  private static final int LAYOUT_LISTITEMINMYORDERS = 155;

  private static final int LAYOUT_LISTITEMINTODAYSDEAL = 156;

  private static final int LAYOUT_LISTITEMMYORDERITEMS = 157;

  private static final int LAYOUT_LISTITEMORDERTRACKING = 158;

  private static final int LAYOUT_LISTITEMRECENTVIEW = 159;

  private static final int LAYOUT_LISTITEMSTATICIMAGEB84 = 160;

  private static final int LAYOUT_LISTITEMSUBADDON = 161;

  private static final int LAYOUT_LISTITEMSCATEGORYMENUROW = 162;

  private static final int LAYOUT_LISTITEMSCATEGORYMORIROW = 163;

  private static final int LAYOUT_LISTITEMSCATEGORYSUBFOUR = 164;

  private static final int LAYOUT_LISTITEMSCATEGORYSUBONE = 165;

  private static final int LAYOUT_LISTITEMSCATEGORYSUBTHREE = 166;

  private static final int LAYOUT_LISTITEMSCATEGORYSUBTWO = 167;

  private static final int LAYOUT_LISTTAGSROW = 168;

  private static final int LAYOUT_LISTTIMEPICKER = 169;

  private static final int LAYOUT_LISTUSERADDRESS = 170;

  private static final int LAYOUT_MENUPAGEITEM = 171;

  /**
   * The ONE-prefixed constants occupy 172 to 213. Like the FREG range, each is distinct from the
   * similarly named unprefixed constant. For example, LAYOUT_ONEFRLOGINVIEW is 185 and
   * LAYOUT_FRLOGINVIEW is 117.
   */
  private static final int LAYOUT_ONEACMAINSIGNIN = 172;

  private static final int LAYOUT_ONEACTIVITYACFILTERVIEW = 173;

  private static final int LAYOUT_ONEACTIVITYACFILTERVIEWCOLORROW = 174;

  private static final int LAYOUT_ONEACTIVITYACFILTERVIEWSIZEROW = 175;

  private static final int LAYOUT_ONEACTIVITYACMYORDERVIEW = 176;

  private static final int LAYOUT_ONEACTIVITYACPROFILEVIEW = 177;

  private static final int LAYOUT_ONEACTIVITYACWISHLISTROW = 178;

  private static final int LAYOUT_ONEACTIVITYMAIN = 179;

  private static final int LAYOUT_ONEACTIVITYMAINCATEGORY = 180;

  private static final int LAYOUT_ONEACTIVITYMAINPAYMENTVIEW = 181;

  private static final int LAYOUT_ONEACTIVITYMYINTERESTS = 182;

  private static final int LAYOUT_ONEDIALOGFORGOTPASSWORD = 183;

  private static final int LAYOUT_ONEFRDELIVERYROW = 184;

  private static final int LAYOUT_ONEFRLOGINVIEW = 185;

  private static final int LAYOUT_ONEFRPAGERSIGNIN = 186;

  private static final int LAYOUT_ONEFRPAGERSIGNUP = 187;

  private static final int LAYOUT_ONEFRRECENTVIEWEDVIEW = 188;

  private static final int LAYOUT_ONEFRWISHLISTVIEW = 189;

  private static final int LAYOUT_ONEFRAGMENTMYCARTVIEW = 190;

  private static final int LAYOUT_ONEFRAGMENTCONFIRMATION = 191;

  private static final int LAYOUT_ONEFRAGMENTCONFIRMATIONROW = 192;

  private static final int LAYOUT_ONEFRAGMENTDELIVERTOVIEW = 193;

  private static final int LAYOUT_ONEFRAGMENTFREDITPROFILEVIEW = 194;

  private static final int LAYOUT_ONEFRAGMENTFRLISTOFORDERSVIEW = 195;

  private static final int LAYOUT_ONEFRAGMENTFRMYPROFILEVIEW = 196;

  private static final int LAYOUT_ONEFRAGMENTFRPRINTINVOICE = 197;

  private static final int LAYOUT_ONEFRAGMENTHOMEPAGEVIEW = 198;

  private static final int LAYOUT_ONEFRAGMENTLISTPRODUCTOFCATEGORYVIEW = 199;

  private static final int LAYOUT_ONEFRAGMENTMYCARTVIEWROW = 200;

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

  /**
   * This is the last and highest constant. Its value, 214, equals the total number of constants,
   * which is also the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP below. Adding or removing a
   * constant without updating that capacity breaks this match.
   */
  private static final int LAYOUT_PAGESITEM = 214;

  /**
   * Sized to 214, the number of LAYOUT_ constants above, so the table can hold one entry per
   * constant without growing. If a constant is added, raise this capacity with it. For example, a
   * 215th layout would need new SparseIntArray(215). A smaller capacity still works, but the array
   * then reallocates as it fills.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(214);
}
