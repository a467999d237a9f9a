/*
 * Two switch tables turn a binding layout tag into a layout resource id, and turn that id plus an
 * inflated root view into a generated binding object. A caller can chain the two methods.
 * getLayoutId(String) turns "layout/fragment_home_0" into R.layout.fragment_home, and
 * getDataBinder(DataBindingComponent, View, int) with that id calls FragmentHomeBinding.bind on
 * the view. Both tables cover the same 62 layouts, and each is matched on its own. The class has
 * no instance state, so each result depends only on the arguments and the methods can be called in
 * any order. Input that fits no entry falls out as 0 or null rather than an exception.
 */
package android.databinding;

import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.databinding.ActivityCancelmovecarReasonBinding;
import com.pelnora.mobile110.databinding.ActivityDeblockingBinding;
import com.pelnora.mobile110.databinding.ActivityFaceAppealBinding;
import com.pelnora.mobile110.databinding.ActivityFacePickerBinding;
import com.pelnora.mobile110.databinding.ActivityFeedbackBinding;
import com.pelnora.mobile110.databinding.ActivityGovguideBinding;
import com.pelnora.mobile110.databinding.ActivityGuardAddrBinding;
import com.pelnora.mobile110.databinding.ActivityHomeBinding;
import com.pelnora.mobile110.databinding.ActivityIdcardCameraBinding;
import com.pelnora.mobile110.databinding.ActivityImmigrationBinding;
import com.pelnora.mobile110.databinding.ActivityImmigrationInputBinding;
import com.pelnora.mobile110.databinding.ActivityImmigrationProcessBinding;
import com.pelnora.mobile110.databinding.ActivityLicenseDetailBinding;
import com.pelnora.mobile110.databinding.ActivityLicenseManagerBinding;
import com.pelnora.mobile110.databinding.ActivityLostChildrenMyCarmeraBinding;
import com.pelnora.mobile110.databinding.ActivityLostChildrenNotifyBinding;
import com.pelnora.mobile110.databinding.ActivityMoreServiceBinding;
import com.pelnora.mobile110.databinding.ActivityMotBinding;
import com.pelnora.mobile110.databinding.ActivityMotDetailBinding;
import com.pelnora.mobile110.databinding.ActivityMoveCarBinding;
import com.pelnora.mobile110.databinding.ActivityNotifyBinding;
import com.pelnora.mobile110.databinding.ActivityUserBindBinding;
import com.pelnora.mobile110.databinding.ActivityVisaAddrBinding;
import com.pelnora.mobile110.databinding.ActivityVisaInputBinding;
import com.pelnora.mobile110.databinding.ActivityVisaPostBinding;
import com.pelnora.mobile110.databinding.ActivityVisaResultBinding;
import com.pelnora.mobile110.databinding.ActivityWzcxAddBinding;
import com.pelnora.mobile110.databinding.CarNumberTagBinding;
import com.pelnora.mobile110.databinding.CommonTagBinding;
import com.pelnora.mobile110.databinding.EditTagBinding;
import com.pelnora.mobile110.databinding.FragmentCouponAddBinding;
import com.pelnora.mobile110.databinding.FragmentGuardFriendBinding;
import com.pelnora.mobile110.databinding.FragmentGuardTimeBinding;
import com.pelnora.mobile110.databinding.FragmentGuardTripBinding;
import com.pelnora.mobile110.databinding.FragmentGuideBusinessBinding;
import com.pelnora.mobile110.databinding.FragmentGuideDepartmentBinding;
import com.pelnora.mobile110.databinding.FragmentGuideLinkBinding;
import com.pelnora.mobile110.databinding.FragmentGuideLocationBinding;
import com.pelnora.mobile110.databinding.FragmentGuideMoreBinding;
import com.pelnora.mobile110.databinding.FragmentGuideResultBinding;
import com.pelnora.mobile110.databinding.FragmentHomeBinding;
import com.pelnora.mobile110.databinding.FragmentMotAddressBinding;
import com.pelnora.mobile110.databinding.FragmentMovecarBindBinding;
import com.pelnora.mobile110.databinding.FragmentMovecarSuggestionBinding;
import com.pelnora.mobile110.databinding.FragmentMovecarTryoutBinding;
import com.pelnora.mobile110.databinding.FragmentWarningBinding;
import com.pelnora.mobile110.databinding.FragmentWhiteTipBinding;
import com.pelnora.mobile110.databinding.MoveCarFillInfoFragmentTestBinding;
import com.pelnora.mobile110.databinding.ViewholderAddressDetailBinding;
import com.pelnora.mobile110.databinding.ViewholderGuideLocHeaderBinding;
import com.pelnora.mobile110.databinding.ViewholderImmigrationHeaderBinding;
import com.pelnora.mobile110.databinding.ViewholderImmigrationItem2Binding;
import com.pelnora.mobile110.databinding.ViewholderImmigrationProgressHeaderBinding;
import com.pelnora.mobile110.databinding.ViewholderImmigrationProgressItemBinding;
import com.pelnora.mobile110.databinding.ViewholderLicenseDetailHeaderBinding;
import com.pelnora.mobile110.databinding.ViewholderLicenseDetailItemBinding;
import com.pelnora.mobile110.databinding.ViewholderLicenseManagerItemBinding;
import com.pelnora.mobile110.databinding.ViewholderLostChildrenMyCarmeraItemBinding;
import com.pelnora.mobile110.databinding.ViewholderLostChildrenNotifyHeaderBinding;
import com.pelnora.mobile110.databinding.ViewholderLostChildrenNotifyItemBinding;
import com.pelnora.mobile110.databinding.ViewholderNewsItemBinding;
import com.pelnora.mobile110.databinding.VisaCostBinding;

/**
 * Lookup tables that map binding layout tags to layout resource ids, and those ids to the matching
 * generated binding classes. DataBindingUtil keeps one shared instance. A new binding layout needs an entry in
 * both getLayoutId(String) and getDataBinder(DataBindingComponent, View, int), plus its import. If it gets only the tag entry, DataBindingUtil.bind(View, DataBindingComponent)
 * returns null for it instead of throwing.
 */
class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The field is assigned in the static block rather than at its declaration, so it is not a
     * compile-time constant. Code in other classes reads it at run time instead of having 19
     * copied into its own bytecode.
     */
    static final int TARGET_MIN_SDK;

    static {
        // This runs once, when the class is initialized, and it is the only write to the final
        // field.
        TARGET_MIN_SDK = 19;
    }

    /**
     * The class has no fields, so every instance gives the same answers and one instance can serve
     * any number of lookups.
     */
    public DataBinderMapperImpl() {
    }

    // Maps a binding layout tag to its layout resource id, or 0 if the tag is unknown.
    @Override
    public int getLayoutId(String layoutId) {
        // Each matching case assigns and returns at once. No case falls through into the next,
        // even though the cases have no break statements.
        int result;
        // This check is needed because a switch on a null String throws NullPointerException. With
        // it, a null tag skips the switch and returns 0, the same as an unknown tag.
        if (layoutId != null) {
            // The switch matches the whole string exactly and case-sensitively, using hashCode and
            // then equals. Every key has the form "layout/<name>_0". So "layout/activity_home_0"
            // gives R.layout.activity_home, but "layout/activity_home_1", "activity_home" and
            // "Layout/activity_home_0" all reach default and return 0.
            switch (layoutId) {
                // Keys are listed alphabetically by layout name. The order has no effect on which
                // case matches.
                case "layout/activity_cancelmovecar_reason_0":
                    result = R.layout.activity_cancelmovecar_reason;
                    return result;
                case "layout/activity_deblocking_0":
                    result = R.layout.activity_deblocking;
                    return result;
                case "layout/activity_face_appeal_0":
                    result = R.layout.activity_face_appeal;
                    return result;
                case "layout/activity_face_picker_0":
                    result = R.layout.activity_face_picker;
                    return result;
                case "layout/activity_feedback_0":
                    result = R.layout.activity_feedback;
                    return result;
                case "layout/activity_govguide_0":
                    result = R.layout.activity_govguide;
                    return result;
                case "layout/activity_guard_addr_0":
                    result = R.layout.activity_guard_addr;
                    return result;
                case "layout/activity_home_0":
                    result = R.layout.activity_home;
                    return result;
                case "layout/activity_idcard_camera_0":
                    result = R.layout.activity_idcard_camera;
                    return result;
                case "layout/activity_immigration_0":
                    result = R.layout.activity_immigration;
                    return result;
                case "layout/activity_immigration_input_0":
                    result = R.layout.activity_immigration_input;
                    return result;
                case "layout/activity_immigration_process_0":
                    result = R.layout.activity_immigration_process;
                    return result;
                case "layout/activity_license_detail_0":
                    result = R.layout.activity_license_detail;
                    return result;
                case "layout/activity_license_manager_0":
                    result = R.layout.activity_license_manager;
                    return result;
                case "layout/activity_lost_children_my_carmera_0":
                    result = R.layout.activity_lost_children_my_carmera;
                    return result;
                case "layout/activity_lost_children_notify_0":
                    result = R.layout.activity_lost_children_notify;
                    return result;
                case "layout/activity_more_service_0":
                    result = R.layout.activity_more_service;
                    return result;
                case "layout/activity_mot_0":
                    result = R.layout.activity_mot;
                    return result;
                case "layout/activity_mot_detail_0":
                    result = R.layout.activity_mot_detail;
                    return result;
                case "layout/activity_move_car_0":
                    result = R.layout.activity_move_car;
                    return result;
                case "layout/activity_notify_0":
                    result = R.layout.activity_notify;
                    return result;
                case "layout/activity_user_bind_0":
                    result = R.layout.activity_user_bind;
                    return result;
                case "layout/activity_visa_addr_0":
                    result = R.layout.activity_visa_addr;
                    return result;
                case "layout/activity_visa_input_0":
                    result = R.layout.activity_visa_input;
                    return result;
                case "layout/activity_visa_post_0":
                    result = R.layout.activity_visa_post;
                    return result;
                case "layout/activity_visa_result_0":
                    result = R.layout.activity_visa_result;
                    return result;
                case "layout/activity_wzcx_add_0":
                    result = R.layout.activity_wzcx_add;
                    return result;
                // The switch treats the tag as an opaque string, so names without an activity_ or
                // fragment_ prefix, such as car_number_tag, work as long as the tag matches
                // character for character.
                case "layout/car_number_tag_0":
                    result = R.layout.car_number_tag;
                    return result;
                case "layout/common_tag_0":
                    result = R.layout.common_tag;
                    return result;
                case "layout/edit_tag_0":
                    result = R.layout.edit_tag;
                    return result;
                case "layout/fragment_coupon_add_0":
                    result = R.layout.fragment_coupon_add;
                    return result;
                case "layout/fragment_guard_friend_0":
                    result = R.layout.fragment_guard_friend;
                    return result;
                case "layout/fragment_guard_time_0":
                    result = R.layout.fragment_guard_time;
                    return result;
                case "layout/fragment_guard_trip_0":
                    result = R.layout.fragment_guard_trip;
                    return result;
                case "layout/fragment_guide_business_0":
                    result = R.layout.fragment_guide_business;
                    return result;
                case "layout/fragment_guide_department_0":
                    result = R.layout.fragment_guide_department;
                    return result;
                case "layout/fragment_guide_link_0":
                    result = R.layout.fragment_guide_link;
                    return result;
                case "layout/fragment_guide_location_0":
                    result = R.layout.fragment_guide_location;
                    return result;
                case "layout/fragment_guide_more_0":
                    result = R.layout.fragment_guide_more;
                    return result;
                case "layout/fragment_guide_result_0":
                    result = R.layout.fragment_guide_result;
                    return result;
                // "layout/fragment_home_0" and "layout/activity_home_0" differ only in their first
                // word but map to different ids. A partial or prefix match never selects a case.
                case "layout/fragment_home_0":
                    result = R.layout.fragment_home;
                    return result;
                case "layout/fragment_mot_address_0":
                    result = R.layout.fragment_mot_address;
                    return result;
                case "layout/fragment_movecar_bind_0":
                    result = R.layout.fragment_movecar_bind;
                    return result;
                case "layout/fragment_movecar_suggestion_0":
                    result = R.layout.fragment_movecar_suggestion;
                    return result;
                case "layout/fragment_movecar_tryout_0":
                    result = R.layout.fragment_movecar_tryout;
                    return result;
                case "layout/fragment_warning_0":
                    result = R.layout.fragment_warning;
                    return result;
                case "layout/fragment_white_tip_0":
                    result = R.layout.fragment_white_tip;
                    return result;
                // The key follows the layout name word for word, even when "fragment" sits in the
                // middle, as it does here. Nothing is reordered or normalised.
                case "layout/move_car_fill_info_fragment_test_0":
                    result = R.layout.move_car_fill_info_fragment_test;
                    return result;
                case "layout/viewholder_address_detail_0":
                    result = R.layout.viewholder_address_detail;
                    return result;
                case "layout/viewholder_guide_loc_header_0":
                    result = R.layout.viewholder_guide_loc_header;
                    return result;
                case "layout/viewholder_immigration_header_0":
                    result = R.layout.viewholder_immigration_header;
                    return result;
                // The digit is part of the name. "layout/viewholder_immigration_item2_0" returns
                // R.layout.viewholder_immigration_item2, and
                // "layout/viewholder_immigration_item_0" matches no key and returns 0.
                case "layout/viewholder_immigration_item2_0":
                    result = R.layout.viewholder_immigration_item2;
                    return result;
                case "layout/viewholder_immigration_progress_header_0":
                    result = R.layout.viewholder_immigration_progress_header;
                    return result;
                case "layout/viewholder_immigration_progress_item_0":
                    result = R.layout.viewholder_immigration_progress_item;
                    return result;
                case "layout/viewholder_license_detail_header_0":
                    result = R.layout.viewholder_license_detail_header;
                    return result;
                case "layout/viewholder_license_detail_item_0":
                    result = R.layout.viewholder_license_detail_item;
                    return result;
                // viewholder_license_detail_item_0 and viewholder_license_manager_item_0 share a
                // long prefix, but they are distinct strings, so each one reaches only its own
                // case.
                case "layout/viewholder_license_manager_item_0":
                    result = R.layout.viewholder_license_manager_item;
                    return result;
                case "layout/viewholder_lost_children_my_carmera_item_0":
                    result = R.layout.viewholder_lost_children_my_carmera_item;
                    return result;
                case "layout/viewholder_lost_children_notify_header_0":
                    result = R.layout.viewholder_lost_children_notify_header;
                    return result;
                case "layout/viewholder_lost_children_notify_item_0":
                    result = R.layout.viewholder_lost_children_notify_item;
                    return result;
                case "layout/viewholder_news_item_0":
                    result = R.layout.viewholder_news_item;
                    return result;
                // This is the last key before default. Repeating any key above would be a compile
                // error, because string case labels must be distinct.
                case "layout/visa_cost_0":
                    result = R.layout.visa_cost;
                    return result;
                default:
                    // A non-null tag that matches nothing leaves the switch here and reaches the
                    // same zero return as a null tag, so a caller cannot tell the two apart.
                    break;
            }
        }
        // Zero means "not a binding layout" here because Android never assigns 0 as a resource id.
        // DataBindingUtil.bind(View, DataBindingComponent) throws when it gets this value.
        result = 0;
        // Only paths where no case returned early reach this line.
        return result;
    }

    /**
     * Binds a root view already inflated from layoutId and passes bindingComponent, which is null
     * unless DataBindingUtil is given one, to that class's static bind. The case labels need the R.layout fields
     * to be compile-time constants. The order differs from getLayoutId(String) and does not matter, since
     * every id is distinct. Pairing an id with the wrong class is not caught here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // binding is assigned on every path, default included. That lets the single return below
        // compile without an initializer here.
        ViewDataBinding binding;
        // For example, getDataBinder(c, v, R.layout.activity_home) runs only the activity_home
        // case and returns ActivityHomeBinding.bind(v, c). Passing 0, which getLayoutId(String)
        // gives for an unknown tag, lands in default.
        switch (layoutId) {
            case R.layout.viewholder_lost_children_my_carmera_item:
                // Each case passes view and bindingComponent on unchanged to the static bind. The
                // result is widened to ViewDataBinding, so a caller that needs the specific class,
                // here ViewholderLostChildrenMyCarmeraItemBinding, must cast it.
                binding = ViewholderLostChildrenMyCarmeraItemBinding.bind(view, bindingComponent);
                // Each break jumps to the single return. Without one, control would fall into the
                // next case and call a second bind on the same view, overwriting binding.
                break;
            case R.layout.fragment_guide_business:
                // This method checks neither view nor bindingComponent for null. Both are
                // forwarded exactly as received.
                binding = FragmentGuideBusinessBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_guide_department:
                binding = FragmentGuideDepartmentBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_guard_time:
                binding = FragmentGuardTimeBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_mot_address:
                binding = FragmentMotAddressBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_movecar_tryout:
                binding = FragmentMovecarTryoutBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_movecar_bind:
                binding = FragmentMovecarBindBinding.bind(view, bindingComponent);
                break;
            case R.layout.move_car_fill_info_fragment_test:
                // The bind class is the layout name in upper camel case with Binding appended, so
                // move_car_fill_info_fragment_test becomes MoveCarFillInfoFragmentTestBinding. The
                // same rule gives the class for any id in this table.
                binding = MoveCarFillInfoFragmentTestBinding.bind(view, bindingComponent);
                break;
            case R.layout.viewholder_immigration_item2:
                // The digit carries over unchanged: viewholder_immigration_item2 pairs with
                // ViewholderImmigrationItem2Binding.
                binding = ViewholderImmigrationItem2Binding.bind(view, bindingComponent);
                break;
            case R.layout.activity_wzcx_add:
                binding = ActivityWzcxAddBinding.bind(view, bindingComponent);
                break;
            case R.layout.viewholder_guide_loc_header:
                binding = ViewholderGuideLocHeaderBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_home:
                // R.layout.activity_home and R.layout.fragment_home are separate ids with separate
                // cases here, matching their separate tags in getLayoutId(String).
                binding = ActivityHomeBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_guide_location:
                binding = FragmentGuideLocationBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_visa_input:
                binding = ActivityVisaInputBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_coupon_add:
                binding = FragmentCouponAddBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_guide_more:
                binding = FragmentGuideMoreBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_warning:
                binding = FragmentWarningBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_immigration_process:
                binding = ActivityImmigrationProcessBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_movecar_suggestion:
                binding = FragmentMovecarSuggestionBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_cancelmovecar_reason:
                binding = ActivityCancelmovecarReasonBinding.bind(view, bindingComponent);
                break;
            case R.layout.viewholder_immigration_progress_item:
                binding = ViewholderImmigrationProgressItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_govguide:
                binding = ActivityGovguideBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_visa_addr:
                binding = ActivityVisaAddrBinding.bind(view, bindingComponent);
                break;
            case R.layout.car_number_tag:
                // Small layouts such as car_number_tag, common_tag and edit_tag take exactly the
                // same path as the activity and fragment layouts.
                binding = CarNumberTagBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_guard_addr:
                binding = ActivityGuardAddrBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_guard_friend:
                binding = FragmentGuardFriendBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_mot:
                binding = ActivityMotBinding.bind(view, bindingComponent);
                break;
            case R.layout.viewholder_license_detail_item:
                binding = ViewholderLicenseDetailItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_lost_children_my_carmera:
                binding = ActivityLostChildrenMyCarmeraBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_feedback:
                binding = ActivityFeedbackBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_deblocking:
                binding = ActivityDeblockingBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_visa_result:
                binding = ActivityVisaResultBinding.bind(view, bindingComponent);
                break;
            case R.layout.viewholder_immigration_progress_header:
                binding = ViewholderImmigrationProgressHeaderBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_notify:
                binding = ActivityNotifyBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_guard_trip:
                binding = FragmentGuardTripBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_guide_link:
                binding = FragmentGuideLinkBinding.bind(view, bindingComponent);
                break;
            case R.layout.viewholder_address_detail:
                binding = ViewholderAddressDetailBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_more_service:
                binding = ActivityMoreServiceBinding.bind(view, bindingComponent);
                break;
            case R.layout.viewholder_news_item:
                binding = ViewholderNewsItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.common_tag:
                binding = CommonTagBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_lost_children_notify:
                binding = ActivityLostChildrenNotifyBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_immigration_input:
                binding = ActivityImmigrationInputBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_user_bind:
                binding = ActivityUserBindBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_face_appeal:
                binding = ActivityFaceAppealBinding.bind(view, bindingComponent);
                break;
            case R.layout.viewholder_license_detail_header:
                binding = ViewholderLicenseDetailHeaderBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_visa_post:
                binding = ActivityVisaPostBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_home:
                // fragment_home is the counterpart of the activity_home case above. The two must
                // stay paired with their own binding classes, since nothing here checks the match.
                binding = FragmentHomeBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_face_picker:
                binding = ActivityFacePickerBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_license_manager:
                binding = ActivityLicenseManagerBinding.bind(view, bindingComponent);
                break;
            case R.layout.edit_tag:
                binding = EditTagBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_immigration:
                binding = ActivityImmigrationBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_guide_result:
                binding = FragmentGuideResultBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_move_car:
                binding = ActivityMoveCarBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_white_tip:
                binding = FragmentWhiteTipBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_license_detail:
                binding = ActivityLicenseDetailBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_mot_detail:
                binding = ActivityMotDetailBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_idcard_camera:
                binding = ActivityIdcardCameraBinding.bind(view, bindingComponent);
                break;
            case R.layout.viewholder_immigration_header:
                binding = ViewholderImmigrationHeaderBinding.bind(view, bindingComponent);
                break;
            case R.layout.viewholder_license_manager_item:
                binding = ViewholderLicenseManagerItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.viewholder_lost_children_notify_header:
                binding = ViewholderLostChildrenNotifyHeaderBinding.bind(view, bindingComponent);
                break;
            case R.layout.viewholder_lost_children_notify_item:
                binding = ViewholderLostChildrenNotifyItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.visa_cost:
                // As a round-trip example, getLayoutId("layout/visa_cost_0") returns
                // R.layout.visa_cost, and passing that id here calls VisaCostBinding.bind(view,
                // bindingComponent).
                binding = VisaCostBinding.bind(view, bindingComponent);
                // This break matters even though it is the last case. Without it, control would
                // fall into default, and the visa_cost binding would be replaced with null.
                break;
            // An unknown or zero id gives null, not an exception. DataBindingUtil.bind(DataBindingComponent, View, int) passes that
            // null on to its callers unchanged.
            default:
                // default is the last label, so it needs no break. Control goes straight to the
                // return.
                binding = null;
        }
        // This is the single exit for all 62 cases and the default.
        return binding;
    }

    // No layout here binds several root views.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Every call through DataBindingUtil's multi-child path gets this null. That includes an inflate into a
        // parent that added no children or more than one.
        return null;
    }
}
