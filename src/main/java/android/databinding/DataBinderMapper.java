/*
 * Maps the app's data-bound layouts between three forms: a layout resource id, the tag string a
 * bound root view carries, and a small numeric field id used for property names. getLayoutId turns
 * a tag such as "layout/item_city_0" into R.layout.item_city, and getDataBinder turns that layout
 * id plus an inflated view into the matching binding object by calling that binding class's static
 * bind method. Both switches cover the same 64 layouts, so any nonzero id from getLayoutId also
 * has a case in the single-view getDataBinder. convertBrIdToString is separate and only reads the
 * fixed name table in InnerBrLookup. The class holds no mutable state, so the methods can be
 * called in any order.
 */
package android.databinding;

/**
 * Package-private, so only code in android.databinding can create it or call its package-level
 * methods. Adding a data-bound layout means adding a case to getDataBinder and a matching
 * hash-and-equals case to getLayoutId; leaving either out makes that layout resolve to null or 0.
 */
class DataBinderMapper {
    
    
    final static int TARGET_MIN_SDK = 14;
    
    /**
     * Holds no fields to set up, so one instance behaves the same as any other.
     */
    public DataBinderMapper() {
    }
    
    /**
     * Picks the binding class purely from layoutId and hands the view and bindingComponent,
     * unchanged, to that class's static bind method, returning whatever bind gives back. The view
     * is not checked against the id here, so the caller must pass a view that was inflated from
     * that same layout. For example, layoutId R.layout.item_coupon with a view inflated from
     * item_coupon returns ItemCouponBinding.bind(view, bindingComponent); any id without a case,
     * including 0 from getLayoutId, returns null instead.
     */
    public android.databinding.ViewDataBinding getDataBinder(
            android.databinding.DataBindingComponent bindingComponent, android.view.View view,
            int layoutId) {
        // A switch on int needs each case label to be a compile-time constant, so the R.layout
        // fields used here must be final constants in the app module. Two layouts sharing one id
        // would not compile. The order of the cases does not change which one runs.
        switch(layoutId) {
            // Each case returns at once, so there is no fall-through between layouts; the id alone
            // picks exactly one binding class.
            case com.lanleria.android.R.layout.activity_about_us:
                return com.lanleria.android.databinding.ActivityAboutUsBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_apply_invoice:
                return com.lanleria.android.databinding.ActivityApplyInvoiceBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_authentication:
                return com.lanleria.android.databinding.ActivityAuthenticationBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_check_luggage:
                return com.lanleria.android.databinding.ActivityCheckLuggageBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_coupon:
                return com.lanleria.android.databinding.ActivityCouponBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_guide:
                return com.lanleria.android.databinding.ActivityGuideBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_help:
                return com.lanleria.android.databinding.ActivityHelpBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_integral:
                return com.lanleria.android.databinding.ActivityIntegralBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_invoice:
                return com.lanleria.android.databinding.ActivityInvoiceBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_invoice_history:
                return com.lanleria.android.databinding.ActivityInvoiceHistoryBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_location_chose:
                return com.lanleria.android.databinding.ActivityLocationChoseBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_login:
                return com.lanleria.android.databinding.ActivityLoginBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_loock_up_location:
                return com.lanleria.android.databinding.ActivityLoockUpLocationBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_main:
                return com.lanleria.android.databinding.ActivityMainBinding.bind(view, bindingComponent);
            // activity_main_old has its own id and its own binding class, separate from
            // activity_main just above. A view inflated from either layout must be bound with its
            // own id.
            case com.lanleria.android.R.layout.activity_main_old:
                return com.lanleria.android.databinding.ActivityMainOldBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_messages_center:
                return com.lanleria.android.databinding.ActivityMessagesCenterBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_my_wallet:
                return com.lanleria.android.databinding.ActivityMyWalletBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_order_detail:
                return com.lanleria.android.databinding.ActivityOrderDetailBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_order_pay:
                return com.lanleria.android.databinding.ActivityOrderPayBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_order_search:
                return com.lanleria.android.databinding.ActivityOrderSearchBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_pick_up_luggage:
                return com.lanleria.android.databinding.ActivityPickUpLuggageBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_picture:
                return com.lanleria.android.databinding.ActivityPictureBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_recommened_prize:
                return com.lanleria.android.databinding.ActivityRecommenedPrizeBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_setting:
                return com.lanleria.android.databinding.ActivitySettingBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_start:
                return com.lanleria.android.databinding.ActivityStartBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_suggestion:
                return com.lanleria.android.databinding.ActivitySuggestionBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_user_info:
                return com.lanleria.android.databinding.ActivityUserInfoBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_user_name:
                return com.lanleria.android.databinding.ActivityUserNameBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_user_phone:
                return com.lanleria.android.databinding.ActivityUserPhoneBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_webview:
                return com.lanleria.android.databinding.ActivityWebviewBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.activity_zoom_img:
                return com.lanleria.android.databinding.ActivityZoomImgBinding.bind(view, bindingComponent);
            // The dialog, fragment, include and item layouts below are handled exactly like the
            // activity layouts above. The method does not treat a root view any differently from a
            // list-item or included view.
            case com.lanleria.android.R.layout.dialog_cancel:
                return com.lanleria.android.databinding.DialogCancelBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.dialog_focus_update:
                return com.lanleria.android.databinding.DialogFocusUpdateBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.dialog_location:
                return com.lanleria.android.databinding.DialogLocationBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.dialog_map_hint:
                return com.lanleria.android.databinding.DialogMapHintBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.dialog_welcome:
                return com.lanleria.android.databinding.DialogWelcomeBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.fragment_location:
                return com.lanleria.android.databinding.FragmentLocationBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.fragment_order:
                return com.lanleria.android.databinding.FragmentOrderBinding.bind(view, bindingComponent);
            // Layouts reused through include tags get their own binding classes here, so an
            // included header or loading view can be bound on its own by passing its id.
            case com.lanleria.android.R.layout.include_header:
                return com.lanleria.android.databinding.IncludeHeaderBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.include_loading:
                return com.lanleria.android.databinding.IncludeLoadingBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.include_luggage_list:
                return com.lanleria.android.databinding.IncludeLuggageListBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.include_order_count_down:
                return com.lanleria.android.databinding.IncludeOrderCountDownBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.include_order_detail_complete:
                return com.lanleria.android.databinding.IncludeOrderDetailCompleteBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.include_order_detail_list:
                return com.lanleria.android.databinding.IncludeOrderDetailListBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.include_order_detail_paied:
                return com.lanleria.android.databinding.IncludeOrderDetailPaiedBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.include_order_detail_refund:
                return com.lanleria.android.databinding.IncludeOrderDetailRefundBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.include_order_detail_transporting:
                return com.lanleria.android.databinding.IncludeOrderDetailTransportingBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.include_order_list:
                return com.lanleria.android.databinding.IncludeOrderListBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.item_city:
                return com.lanleria.android.databinding.ItemCityBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.item_coupon:
                return com.lanleria.android.databinding.ItemCouponBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.item_help:
                return com.lanleria.android.databinding.ItemHelpBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.item_integral:
                return com.lanleria.android.databinding.ItemIntegralBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.item_integral_header:
                return com.lanleria.android.databinding.ItemIntegralHeaderBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.item_invoice_history:
                return com.lanleria.android.databinding.ItemInvoiceHistoryBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.item_latefee:
                return com.lanleria.android.databinding.ItemLatefeeBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.item_location:
                return com.lanleria.android.databinding.ItemLocationBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.item_location_pic:
                return com.lanleria.android.databinding.ItemLocationPicBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.item_message:
                return com.lanleria.android.databinding.ItemMessageBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.item_order:
                return com.lanleria.android.databinding.ItemOrderBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.item_pick:
                return com.lanleria.android.databinding.ItemPickBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.item_place:
                return com.lanleria.android.databinding.ItemPlaceBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.item_search_place:
                return com.lanleria.android.databinding.ItemSearchPlaceBinding.bind(view, bindingComponent);
            case com.lanleria.android.R.layout.item_site:
                return com.lanleria.android.databinding.ItemSiteBinding.bind(view, bindingComponent);
            // Last case; with 64 layouts listed, a layout added to the app but not listed here
            // reaches the null return after the switch.
            case com.lanleria.android.R.layout.pop_city:
                return com.lanleria.android.databinding.PopCityBinding.bind(view, bindingComponent);
        }
        // Ids not listed above fall through to here and get null.
        return null;
    }
    
    /**
     * This overload, for a layout whose inflated content is an array of root views, returns null
     * for every layoutId, including ids that the single-view overload above accepts. A caller
     * holding several roots therefore gets no binding from this class.
     */
    ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent,
            android.view.View[] views, int layoutId) {
        return null;
    }
    
    /**
     * Turns a view tag into a layout resource id in two steps: a switch on tag.hashCode() to jump
     * to one candidate, then String.equals to confirm the full text. Traced example:
     * "layout/item_city_0" hashes to the value in its case, equals succeeds, and
     * R.layout.item_city is returned. A tag whose hash matches no case skips the switch entirely,
     * and one whose hash matches but whose text differs breaks out; both end at return 0. Because
     * an Android resource id is never 0, a caller can use 0 as "no match" and pass it on to
     * getDataBinder, which then returns null.
     */
    int getLayoutId(String tag) {
        // The guard is needed because the next line calls tag.hashCode(), which would throw on a
        // null tag. A view with no tag therefore gets 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // String.hashCode is computed from the characters alone, so the same tag gives the same
        // value on every run and device. That is what lets the constants in the case labels be
        // fixed in the source.
        final int code = tag.hashCode();
        // Case labels are listed from the smallest hash to the largest; the order does not affect
        // which case is chosen, so a new case can be placed anywhere. Two cases with the same hash
        // value would not compile; two tags that did collide would have to share one case and test
        // equals for each.
        switch(code) {
            // Every case follows the same pattern: hash label, exact equals check, return the id,
            // otherwise break. Every tag string here ends in "_0", so a tag with a different
            // suffix on the same layout name fails the equals check even if its hash happened to
            // land on a case.
            case -2099997535: {
                // The equals check is what makes a match exact; without it, any other string whose
                // hashCode equals this label would be mapped to dialog_welcome.
                if(tag.equals("layout/dialog_welcome_0")) {
                    return com.lanleria.android.R.layout.dialog_welcome;
                }
                // Leaving the block with break rather than returning sends a near-miss to the
                // shared return 0 at the end, so every failure path gives the same result.
                break;
            }
            case -1996271112: {
                if(tag.equals("layout/item_location_pic_0")) {
                    return com.lanleria.android.R.layout.item_location_pic;
                }
                break;
            }
            case -1972100340: {
                if(tag.equals("layout/item_invoice_history_0")) {
                    return com.lanleria.android.R.layout.item_invoice_history;
                }
                break;
            }
            case -1897140784: {
                if(tag.equals("layout/include_order_detail_list_0")) {
                    return com.lanleria.android.R.layout.include_order_detail_list;
                }
                break;
            }
            case -1881166511: {
                if(tag.equals("layout/item_message_0")) {
                    return com.lanleria.android.R.layout.item_message;
                }
                break;
            }
            case -1767287389: {
                if(tag.equals("layout/item_city_0")) {
                    return com.lanleria.android.R.layout.item_city;
                }
                break;
            }
            case -1631416048: {
                if(tag.equals("layout/fragment_location_0")) {
                    return com.lanleria.android.R.layout.fragment_location;
                }
                break;
            }
            case -1628082695: {
                if(tag.equals("layout/item_help_0")) {
                    return com.lanleria.android.R.layout.item_help;
                }
                break;
            }
            case -1462023153: {
                if(tag.equals("layout/pop_city_0")) {
                    return com.lanleria.android.R.layout.pop_city;
                }
                break;
            }
            case -1398886442: {
                if(tag.equals("layout/activity_setting_0")) {
                    return com.lanleria.android.R.layout.activity_setting;
                }
                break;
            }
            case -1395628327: {
                if(tag.equals("layout/item_pick_0")) {
                    return com.lanleria.android.R.layout.item_pick;
                }
                break;
            }
            case -1309240193: {
                if(tag.equals("layout/item_site_0")) {
                    return com.lanleria.android.R.layout.item_site;
                }
                break;
            }
            case -1157334558: {
                if(tag.equals("layout/activity_coupon_0")) {
                    return com.lanleria.android.R.layout.activity_coupon;
                }
                break;
            }
            case -1147944851: {
                if(tag.equals("layout/dialog_map_hint_0")) {
                    return com.lanleria.android.R.layout.dialog_map_hint;
                }
                break;
            }
            case -1146996190: {
                if(tag.equals("layout/activity_apply_invoice_0")) {
                    return com.lanleria.android.R.layout.activity_apply_invoice;
                }
                break;
            }
            case -943881960: {
                if(tag.equals("layout/item_order_0")) {
                    return com.lanleria.android.R.layout.item_order;
                }
                break;
            }
            case -922103786: {
                if(tag.equals("layout/activity_recommened_prize_0")) {
                    return com.lanleria.android.R.layout.activity_recommened_prize;
                }
                break;
            }
            case -800187426: {
                if(tag.equals("layout/item_coupon_0")) {
                    return com.lanleria.android.R.layout.item_coupon;
                }
                break;
            }
            case -723506157: {
                if(tag.equals("layout/activity_zoom_img_0")) {
                    return com.lanleria.android.R.layout.activity_zoom_img;
                }
                break;
            }
            case -713314624: {
                if(tag.equals("layout/activity_suggestion_0")) {
                    return com.lanleria.android.R.layout.activity_suggestion;
                }
                break;
            }
            case -406520496: {
                if(tag.equals("layout/include_order_count_down_0")) {
                    return com.lanleria.android.R.layout.include_order_count_down;
                }
                break;
            }
            case -367255181: {
                if(tag.equals("layout/activity_invoice_0")) {
                    return com.lanleria.android.R.layout.activity_invoice;
                }
                break;
            }
            case -347211986: {
                if(tag.equals("layout/activity_location_chose_0")) {
                    return com.lanleria.android.R.layout.activity_location_chose;
                }
                break;
            }
            case -330856970: {
                if(tag.equals("layout/activity_pick_up_luggage_0")) {
                    return com.lanleria.android.R.layout.activity_pick_up_luggage;
                }
                break;
            }
            case -325383064: {
                if(tag.equals("layout/activity_user_info_0")) {
                    return com.lanleria.android.R.layout.activity_user_info;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return com.lanleria.android.R.layout.activity_login;
                }
                break;
            }
            case -233419989: {
                if(tag.equals("layout/include_order_detail_complete_0")) {
                    return com.lanleria.android.R.layout.include_order_detail_complete;
                }
                break;
            }
            case -230995823: {
                if(tag.equals("layout/item_place_0")) {
                    return com.lanleria.android.R.layout.item_place;
                }
                break;
            }
            case -206318910: {
                if(tag.equals("layout/activity_guide_0")) {
                    return com.lanleria.android.R.layout.activity_guide;
                }
                break;
            }
            case -194044155: {
                if(tag.equals("layout/activity_user_name_0")) {
                    return com.lanleria.android.R.layout.activity_user_name;
                }
                break;
            }
            case -70790350: {
                if(tag.equals("layout/activity_my_wallet_0")) {
                    return com.lanleria.android.R.layout.activity_my_wallet;
                }
                break;
            }
            case 68694420: {
                if(tag.equals("layout/activity_loock_up_location_0")) {
                    return com.lanleria.android.R.layout.activity_loock_up_location;
                }
                break;
            }
            case 154964458: {
                if(tag.equals("layout/include_order_detail_refund_0")) {
                    return com.lanleria.android.R.layout.include_order_detail_refund;
                }
                break;
            }
            case 179346058: {
                if(tag.equals("layout/item_integral_header_0")) {
                    return com.lanleria.android.R.layout.item_integral_header;
                }
                break;
            }
            case 213322500: {
                if(tag.equals("layout/activity_picture_0")) {
                    return com.lanleria.android.R.layout.activity_picture;
                }
                break;
            }
            case 257132342: {
                if(tag.equals("layout/activity_user_phone_0")) {
                    return com.lanleria.android.R.layout.activity_user_phone;
                }
                break;
            }
            case 264323374: {
                if(tag.equals("layout/activity_messages_center_0")) {
                    return com.lanleria.android.R.layout.activity_messages_center;
                }
                break;
            }
            case 284392701: {
                if(tag.equals("layout/activity_help_0")) {
                    return com.lanleria.android.R.layout.activity_help;
                }
                break;
            }
            case 334516295: {
                if(tag.equals("layout/include_order_detail_paied_0")) {
                    return com.lanleria.android.R.layout.include_order_detail_paied;
                }
                break;
            }
            case 355289480: {
                if(tag.equals("layout/activity_invoice_history_0")) {
                    return com.lanleria.android.R.layout.activity_invoice_history;
                }
                break;
            }
            case 391812829: {
                // "layout/activity_main_old_0" and "layout/activity_main_0" share a prefix but
                // have different hashes, so they land in separate cases; the equals checks keep
                // them apart even so.
                if(tag.equals("layout/activity_main_old_0")) {
                    return com.lanleria.android.R.layout.activity_main_old;
                }
                break;
            }
            case 423753077: {
                // Matches only the exact tag text; "layout/activity_main_1" or "activity_main_0"
                // without the "layout/" prefix would not return this id, even though the layout
                // name is the same.
                if(tag.equals("layout/activity_main_0")) {
                    return com.lanleria.android.R.layout.activity_main;
                }
                break;
            }
            case 450893272: {
                if(tag.equals("layout/dialog_location_0")) {
                    return com.lanleria.android.R.layout.dialog_location;
                }
                break;
            }
            case 594231813: {
                if(tag.equals("layout/activity_check_luggage_0")) {
                    return com.lanleria.android.R.layout.activity_check_luggage;
                }
                break;
            }
            case 750974445: {
                if(tag.equals("layout/item_location_0")) {
                    return com.lanleria.android.R.layout.item_location;
                }
                break;
            }
            case 791890909: {
                if(tag.equals("layout/dialog_cancel_0")) {
                    return com.lanleria.android.R.layout.dialog_cancel;
                }
                break;
            }
            case 1005034891: {
                if(tag.equals("layout/include_order_detail_transporting_0")) {
                    return com.lanleria.android.R.layout.include_order_detail_transporting;
                }
                break;
            }
            case 1018757388: {
                if(tag.equals("layout/activity_about_us_0")) {
                    return com.lanleria.android.R.layout.activity_about_us;
                }
                break;
            }
            case 1025362652: {
                if(tag.equals("layout/include_order_list_0")) {
                    return com.lanleria.android.R.layout.include_order_list;
                }
                break;
            }
            case 1212034548: {
                if(tag.equals("layout/include_luggage_list_0")) {
                    return com.lanleria.android.R.layout.include_luggage_list;
                }
                break;
            }
            case 1223038783: {
                if(tag.equals("layout/activity_webview_0")) {
                    return com.lanleria.android.R.layout.activity_webview;
                }
                break;
            }
            case 1353423989: {
                if(tag.equals("layout/activity_order_search_0")) {
                    return com.lanleria.android.R.layout.activity_order_search;
                }
                break;
            }
            case 1509509342: {
                if(tag.equals("layout/activity_order_detail_0")) {
                    return com.lanleria.android.R.layout.activity_order_detail;
                }
                break;
            }
            case 1525375091: {
                if(tag.equals("layout/dialog_focus_update_0")) {
                    return com.lanleria.android.R.layout.dialog_focus_update;
                }
                break;
            }
            case 1601735204: {
                if(tag.equals("layout/item_integral_0")) {
                    return com.lanleria.android.R.layout.item_integral;
                }
                break;
            }
            case 1708323697: {
                if(tag.equals("layout/include_loading_0")) {
                    return com.lanleria.android.R.layout.include_loading;
                }
                break;
            }
            case 1759080661: {
                if(tag.equals("layout/fragment_order_0")) {
                    return com.lanleria.android.R.layout.fragment_order;
                }
                break;
            }
            case 1818204840: {
                if(tag.equals("layout/activity_start_0")) {
                    return com.lanleria.android.R.layout.activity_start;
                }
                break;
            }
            case 1823460264: {
                if(tag.equals("layout/item_search_place_0")) {
                    return com.lanleria.android.R.layout.item_search_place;
                }
                break;
            }
            case 1942771962: {
                if(tag.equals("layout/include_header_0")) {
                    return com.lanleria.android.R.layout.include_header;
                }
                break;
            }
            case 1980725032: {
                if(tag.equals("layout/activity_integral_0")) {
                    return com.lanleria.android.R.layout.activity_integral;
                }
                break;
            }
            case 2036234794: {
                if(tag.equals("layout/item_latefee_0")) {
                    return com.lanleria.android.R.layout.item_latefee;
                }
                break;
            }
            case 2038529204: {
                if(tag.equals("layout/activity_authentication_0")) {
                    return com.lanleria.android.R.layout.activity_authentication;
                }
                break;
            }
            case 2086777533: {
                if(tag.equals("layout/activity_order_pay_0")) {
                    return com.lanleria.android.R.layout.activity_order_pay;
                }
                break;
            }
        }
        // Reached for an unknown tag, for a hash match whose text differs, and after any break. 0
        // is never a valid resource id, so it cannot be mistaken for a real layout.
        return 0;
    }
    
    /**
     * Looks up a field name by index in InnerBrLookup.sKeys. Worked values: 0 gives "_all", 2
     * gives "header", 7 gives "wallet"; 8 equals the table length and gives null, and so does any
     * negative number. Indexes are positions in the array, so adding a name anywhere but the end
     * shifts the result for every later index.
     */
    String convertBrIdToString(int localId) {
        // Both bounds are needed: without the lower bound a negative id would throw
        // ArrayIndexOutOfBoundsException, and without the upper bound so would any id of 8 or
        // more. Checking the length at call time keeps the guard correct if the table grows.
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            // Returns the shared array element itself; nothing here copies it, so a caller gets
            // the same String instance on every call for that index.
            return InnerBrLookup.sKeys[localId];
        }
        // Out-of-range ids give null rather than an exception, so a caller has to handle null as
        // "no such name".
        return null;
    }
    
    /**
     * Nested holder, so the name array is built the first time convertBrIdToString touches it
     * rather than when the outer class loads, as the Java class-initialization rules require.
     */
    private static class InnerBrLookup {
        /**
         * Index 0 is "_all", and the remaining seven names follow in alphabetical order, making
         * eight entries, indexes 0 to 7. The field is static, not final, so code in this class
         * could replace or change the array; nothing shown here does.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"data"
            ,"header"
            ,"mainImage"
            ,"order"
            ,"orderlate"
            ,"user"
            ,"wallet"};
    }
}
