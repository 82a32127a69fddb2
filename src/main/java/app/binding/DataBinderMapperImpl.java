/*
 * Resolves the generated data binding object for a view inflated from one of the app's layouts.
 * getDataBinder first turns the layout resource id into a case number through the layoutIds table.
 * It then reads the root view's tag, which names the resource folder the view came from (the
 * default layout folder or layout-large), and constructs the binding class paired with that tag.
 * getLayoutId works the other way, turning a tag string into the layout id through
 * LayoutIdLookup.layoutIdMap. Both tables are static, filled once by static initializers when
 * their class loads, and afterwards only read by the methods here; collectDependencies supplies
 * the base adapters library's mapper as the one dependency.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActivitiesItemBindingImpl;
import app.databinding.ActivitiesListBinding2;
import app.databinding.ActivitiesListBindingImpl;
import app.databinding.ActivityLoginBindingImpl;
import app.databinding.ActivityPrivacyBinding;
import app.databinding.BookActivityItemBinding;
import app.databinding.BookCardBinding2;
import app.databinding.BookDetailsAltBinding;
import app.databinding.BookDetailsBinding;
import app.databinding.BookItemBinding;
import app.databinding.NorbeLioDetailsBindingImpl;
import app.databinding.NorbeLioListBindingAltImpl;
import app.databinding.NorbeLioListBindingImpl;
import app.databinding.BookRateBinding2;
import app.databinding.BookRateBindingImpl;
import app.databinding.BookmarkDetailsBinding;
import app.databinding.ChangePasswordBinding2;
import app.databinding.ChangePasswordBindingImpl;
import app.databinding.ChatAltBinding;
import app.databinding.ChatBinding2;
import app.databinding.ChatInboxItemBindingAltImpl;
import app.databinding.ChatInboxItemBindingImpl;
import app.databinding.ChatItemBinding;
import app.databinding.ChatListItemBinding;
import app.databinding.ChatListItemBinding2;
import app.databinding.CommentsFragmentBinding;
import app.databinding.CommentsListBindingImpl;
import app.databinding.DashboardBindingAltImpl;
import app.databinding.DashboardBindingImpl;
import app.databinding.DeviceItemAltBinding;
import app.databinding.DeviceItemBinding2;
import app.databinding.DeviceManagementBindingAltImpl;
import app.databinding.DeviceManagementBindingImpl;
import app.databinding.FriendItemAltBindingImpl;
import app.databinding.FriendItemBindingImpl;
import app.databinding.FriendItemBindingImpl2;
import app.databinding.FriendItemBindingImplAlt;
import app.databinding.FriendListBinding2;
import app.databinding.FriendListBindingImpl;
import app.databinding.FriendRequestItemAltBindingImpl;
import app.databinding.FriendRequestItemBindingImpl;
import app.databinding.FriendSearchItemBinding2;
import app.databinding.FriendSearchItemBindingImpl;
import app.databinding.InboxItemBindingImpl;
import app.databinding.InteractiveRateBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.NotificationDetailsBindingImpl;
import app.databinding.NotificationItemBinding2;
import app.databinding.NotificationItemBinding3;
import app.databinding.NotificationItemBindingImpl;
import app.databinding.NotificationsAltBinding;
import app.databinding.NotificationsBinding2;
import app.databinding.PagesCardBinding;
import app.databinding.PagesCardBindingImpl;
import app.databinding.PaymentCardEntryBinding;
import app.databinding.PaymentCardItemBinding;
import app.databinding.PaymentMethodsBindingAltImpl;
import app.databinding.PaymentMethodsBindingImpl;
import app.databinding.PrivacySettingsBindingImpl;
import app.databinding.ProfileBinding;
import app.databinding.ProfileFragmentBinding;
import app.databinding.ProfileFragmentBinding2;
import app.databinding.ProfileOptionsBindingAltImpl;
import app.databinding.ProfileOptionsBindingImpl;
import app.databinding.ProfileWithImageBinding;
import app.databinding.ReviewCommentBinding;
import app.databinding.ReviewItemBindingImpl;
import app.databinding.SelectRecipientBinding2;
import app.databinding.SelectRecipientBindingImpl;
import app.databinding.StarRatingBinding;
import app.databinding.SuggestedFriendBinding;
import app.databinding.SuggestedFriendBinding2;
import app.databinding.SuggestedFriendsBinding2;
import app.databinding.SuggestedFriendsBinding3;
import app.databinding.TrophiesBinding;
import app.databinding.TrophiesListBinding;
import app.databinding.TrophyItemAltBinding;
import app.databinding.TrophyItemBinding;
import app.databinding.TrophyItemBinding2;
import app.databinding.TrophyItemBindingImpl;
import app.databinding.VoucherBindingImpl;
import app.databinding.VoucherBindingImplAlt;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.util2.UiHelpers;

import rs.laguna.edenbooks.R;

/**
 * Has no instance fields: every method reads only the static tables and its own arguments, so
 * separate instances behave the same and the result of a call never depends on earlier calls. The
 * two getDataBinder overloads and getLayoutId override methods of the androidx DataBinderMapper
 * base class, so their signatures have to stay exactly as declared.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers start at 1 rather than 0 for a reason: SparseIntArray.get returns 0 for a key it
   * does not hold, and getDataBinder treats only results above 0 as known layouts. A layout given
   * 0 would look like an unknown id and would always get null. Beyond that the numbers only need
   * to be distinct and positive; here they follow the alphabetical order of the layout names.
   */
  private static final int LAYOUT_ACTIVITIESCELLLAYOUT = 1;
  private static final int LAYOUT_ACTIVITYACTIVITIESLIST = 2;
  private static final int LAYOUT_ACTIVITYBOOKDETAILS = 3;
  private static final int LAYOUT_ACTIVITYBOOKMARKERDETAILS = 4;
  private static final int LAYOUT_ACTIVITYBOOKMARKERLIST = 5;
  private static final int LAYOUT_ACTIVITYBOOKRATE = 6;
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 7;
  private static final int LAYOUT_ACTIVITYCHAT = 8;
  private static final int LAYOUT_ACTIVITYCOMMENTSLIST = 9;
  private static final int LAYOUT_ACTIVITYDEVICEMANAGEMENT = 10;
  private static final int LAYOUT_ACTIVITYFRIENDLIST = 11;
  private static final int LAYOUT_ACTIVITYLOGIN = 12;
  private static final int LAYOUT_ACTIVITYMYTROPHIESLIST = 13;
  private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAILS = 14;
  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 15;
  private static final int LAYOUT_ACTIVITYPAYMENTMETHODS = 16;
  private static final int LAYOUT_ACTIVITYPRIVACY = 17;
  private static final int LAYOUT_ACTIVITYPROFILE = 18;
  private static final int LAYOUT_ACTIVITYSELECTRECIPIENT = 19;
  private static final int LAYOUT_ACTIVITYSUGGESTEDFRIENDS = 20;
  private static final int LAYOUT_ACTIVITYVOUCHER = 21;
  private static final int LAYOUT_BOOKCOMMENTSITEMLAYOUT = 22;
  private static final int LAYOUT_BOOKMARKERLISTITEMLAYOUT = 23;
  private static final int LAYOUT_CHATLISTITEM = 24;
  private static final int LAYOUT_DEVICELISTITEMLAYOUT = 25;
  private static final int LAYOUT_FRAGMENTDASHBOARD = 26;
  private static final int LAYOUT_FRAGMENTOPTIONS = 27;
  private static final int LAYOUT_FRAGMENTUSERPROFILE = 28;
  private static final int LAYOUT_FRIENDLISTITEM = 29;
  private static final int LAYOUT_FRIENDLISTITEMLAYOUT = 30;
  private static final int LAYOUT_FRIENDREQUESTLISTITEM = 31;
  private static final int LAYOUT_FRIENDSEARCHBARCOMPONENTITEM = 32;
  private static final int LAYOUT_INBOXLISTITEM = 33;
  private static final int LAYOUT_MYTROPHIESLISTLAYOUT = 34;
  private static final int LAYOUT_MYTROPHIESLAYOUT = 35;
  private static final int LAYOUT_NOTIFICATIONITEMLAYOUT = 36;
  private static final int LAYOUT_PAYMENTMETHODLISTITEM = 37;
  private static final int LAYOUT_PROFILEFRIENDLISTITEM = 38;
  private static final int LAYOUT_RELATEDBOOKSITEMLAYOUT = 39;
  private static final int LAYOUT_STARRATINGVALUECOMPONENTLAYOUT = 40;
  /**
   * 41 is the highest case, so a known layout always yields a value from 1 to 41. Adding a layout
   * takes a new constant, a put in the layoutIds block, a case in the single-view getDataBinder
   * and two tag entries in LayoutIdLookup. Leaving out any one of these makes the layout come back
   * as unknown (null or 0) on that path; the initial capacities 41 and 82 would also be outgrown,
   * though both structures grow on demand.
   */
  private static final int LAYOUT_SUGGESTEDFRIENDLISTITEM = 41;

  // Maps each layout resource to its case in the switch below.
  public static final SparseIntArray layoutIds = new SparseIntArray(41);

  static {
    // Keys are R.layout resource ids, which the build assigns, so this code refers to them only
    // through the R.layout fields and never by numeric value. Only the mapping from id to case
    // number is fixed here. SparseIntArray keeps its int keys sorted and finds them by binary
    // search, without boxing them.
    layoutIds.put(R.layout.activities_cell_layout, LAYOUT_ACTIVITIESCELLLAYOUT);
    layoutIds.put(R.layout.activity_activities_list, LAYOUT_ACTIVITYACTIVITIESLIST);
    layoutIds.put(R.layout.activity_book_details, LAYOUT_ACTIVITYBOOKDETAILS);
    layoutIds.put(R.layout.activity_book_marker_details, LAYOUT_ACTIVITYBOOKMARKERDETAILS);
    layoutIds.put(R.layout.activity_book_marker_list, LAYOUT_ACTIVITYBOOKMARKERLIST);
    layoutIds.put(R.layout.activity_book_rate, LAYOUT_ACTIVITYBOOKRATE);
    layoutIds.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    layoutIds.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    layoutIds.put(R.layout.activity_comments_list, LAYOUT_ACTIVITYCOMMENTSLIST);
    layoutIds.put(R.layout.activity_device_management, LAYOUT_ACTIVITYDEVICEMANAGEMENT);
    layoutIds.put(R.layout.activity_friend_list, LAYOUT_ACTIVITYFRIENDLIST);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_my_trophies_list, LAYOUT_ACTIVITYMYTROPHIESLIST);
    layoutIds.put(R.layout.activity_notification_details, LAYOUT_ACTIVITYNOTIFICATIONDETAILS);
    layoutIds.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    layoutIds.put(R.layout.activity_payment_methods, LAYOUT_ACTIVITYPAYMENTMETHODS);
    layoutIds.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    layoutIds.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    layoutIds.put(R.layout.activity_select_recipient, LAYOUT_ACTIVITYSELECTRECIPIENT);
    layoutIds.put(R.layout.activity_suggested_friends, LAYOUT_ACTIVITYSUGGESTEDFRIENDS);
    layoutIds.put(R.layout.activity_voucher, LAYOUT_ACTIVITYVOUCHER);
    layoutIds.put(R.layout.book_comments_item_layout, LAYOUT_BOOKCOMMENTSITEMLAYOUT);
    layoutIds.put(R.layout.book_marker_list_item_layout, LAYOUT_BOOKMARKERLISTITEMLAYOUT);
    layoutIds.put(R.layout.chat_list_item, LAYOUT_CHATLISTITEM);
    layoutIds.put(R.layout.device_list_item_layout, LAYOUT_DEVICELISTITEMLAYOUT);
    layoutIds.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    layoutIds.put(R.layout.fragment_options, LAYOUT_FRAGMENTOPTIONS);
    layoutIds.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    layoutIds.put(R.layout.friend_list_item, LAYOUT_FRIENDLISTITEM);
    layoutIds.put(R.layout.friend_list_item_layout, LAYOUT_FRIENDLISTITEMLAYOUT);
    layoutIds.put(R.layout.friend_request_list_item, LAYOUT_FRIENDREQUESTLISTITEM);
    layoutIds.put(R.layout.friend_search_bar_component_item, LAYOUT_FRIENDSEARCHBARCOMPONENTITEM);
    layoutIds.put(R.layout.inbox_list_item, LAYOUT_INBOXLISTITEM);
    // This resource name has a double underscore, and its tags in the switch and in LayoutIdLookup
    // repeat that spelling. Because tags are compared as exact strings, all of these places must
    // change together if the resource is renamed.
    layoutIds.put(R.layout.my_trophies__list_layout, LAYOUT_MYTROPHIESLISTLAYOUT);
    layoutIds.put(R.layout.my_trophies_layout, LAYOUT_MYTROPHIESLAYOUT);
    layoutIds.put(R.layout.notification_item_layout, LAYOUT_NOTIFICATIONITEMLAYOUT);
    layoutIds.put(R.layout.payment_method_list_item, LAYOUT_PAYMENTMETHODLISTITEM);
    layoutIds.put(R.layout.profile_friend_list_item, LAYOUT_PROFILEFRIENDLISTITEM);
    layoutIds.put(R.layout.related_books_item_layout, LAYOUT_RELATEDBOOKSITEMLAYOUT);
    layoutIds.put(R.layout.star_rating_value_component_layout, LAYOUT_STARRATINGVALUECOMPONENTLAYOUT);
    // The block runs once, during class initialization, before any method of the class can
    // execute. The JVM finishes a static initializer before other threads can use the class, so
    // later readers see all 41 entries. Each case constant appears in exactly one put, so no two
    // layouts share a switch arm.
    layoutIds.put(R.layout.suggested_friend_list_item, LAYOUT_SUGGESTEDFRIENDLISTITEM);
  }

  /**
   * Single-view path, with three outcomes. It returns null when layoutId is not one of the 41
   * layouts. It returns a new binding when the layout is known and the root tag equals one of its
   * two variant strings. It throws when the layout is known but the tag is absent or matches
   * neither string. Every successful call constructs a new binding object, and nothing is cached,
   * so two calls on the same view give two objects.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id that was not put in the static block, including 0 itself, comes back as 0 here and
    // skips straight to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A result above 0 means the id was registered. Since every registered value is from 1 to 41,
    // this test also guarantees that the switch below has a matching case.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, because every case needs it. Every string
      // compared below ends in _0, the suffix data binding gives a layout's root view.
      final Object tag = view.getTag();
      // A missing tag is reported only for known layouts. An unknown layoutId returns null even
      // when its view has no tag, because this check sits inside the layoutIds guard.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked example: for R.layout.activity_chat, layoutIds gives 8, so control enters the
      // LAYOUT_ACTIVITYCHAT case. A tag of "layout-large/activity_chat_0" returns a
      // ChatAltBinding, "layout/activity_chat_0" returns a ChatBinding2, and any other tag, such
      // as one naming another folder, reaches that case's IllegalArgumentException. No case falls
      // through into the next, because each one ends in a return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITIESCELLLAYOUT: {
          // equals is called on the string literal, not on tag. A tag that is some other kind of
          // object therefore just fails both comparisons and ends in the exception, not in a
          // ClassCastException.
          if("layout/activities_cell_layout_0".equals(tag)) {
            return new BookActivityItemBinding(component, view);
          }
          // The layout-large string tags the same layout inflated from the large-screen resource
          // folder. Android chooses that folder from the device configuration, so either branch
          // can occur at run time for this one layout id.
          if("layout-large/activities_cell_layout_0".equals(tag)) {
            return new ActivitiesItemBindingImpl(component, view);
          }
          // The message joins the fixed text and the received tag through
          // UiHelpers.concatStringObject, so the failure shows which tag arrived. Every case in
          // the switch ends with this same kind of throw.
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activities_cell_layout is invalid. Received: ", tag));
        }
        // Here the layout-large string is tested first, while case 1 tests the default first. The
        // two strings are never equal to each other, so at most one branch can match, and the
        // order of the tests does not change the result in any case of this switch.
        case  LAYOUT_ACTIVITYACTIVITIESLIST: {
          if("layout-large/activity_activities_list_0".equals(tag)) {
            return new ActivitiesListBindingImpl(component, view);
          }
          if("layout/activity_activities_list_0".equals(tag)) {
            return new ActivitiesListBinding2(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activity_activities_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBOOKDETAILS: {
          if("layout/activity_book_details_0".equals(tag)) {
            return new BookDetailsBinding(component, view);
          }
          if("layout-large/activity_book_details_0".equals(tag)) {
            return new BookDetailsAltBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activity_book_details is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBOOKMARKERDETAILS: {
          if("layout/activity_book_marker_details_0".equals(tag)) {
            return new NorbeLioDetailsBindingImpl(component, view);
          }
          if("layout-large/activity_book_marker_details_0".equals(tag)) {
            return new BookmarkDetailsBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activity_book_marker_details is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBOOKMARKERLIST: {
          if("layout-large/activity_book_marker_list_0".equals(tag)) {
            return new NorbeLioListBindingAltImpl(component, view);
          }
          if("layout/activity_book_marker_list_0".equals(tag)) {
            return new NorbeLioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activity_book_marker_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBOOKRATE: {
          if("layout-large/activity_book_rate_0".equals(tag)) {
            return new BookRateBinding2(component, view);
          }
          if("layout/activity_book_rate_0".equals(tag)) {
            return new BookRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activity_book_rate is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if("layout/activity_change_password_0".equals(tag)) {
            return new ChangePasswordBinding2(component, view);
          }
          if("layout-large/activity_change_password_0".equals(tag)) {
            return new ChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activity_change_password is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if("layout-large/activity_chat_0".equals(tag)) {
            return new ChatAltBinding(component, view);
          }
          if("layout/activity_chat_0".equals(tag)) {
            return new ChatBinding2(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activity_chat is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCOMMENTSLIST: {
          if("layout-large/activity_comments_list_0".equals(tag)) {
            return new CommentsFragmentBinding(component, view);
          }
          if("layout/activity_comments_list_0".equals(tag)) {
            return new CommentsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activity_comments_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYDEVICEMANAGEMENT: {
          if("layout/activity_device_management_0".equals(tag)) {
            return new DeviceManagementBindingImpl(component, view);
          }
          if("layout-large/activity_device_management_0".equals(tag)) {
            return new DeviceManagementBindingAltImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activity_device_management is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFRIENDLIST: {
          if("layout/activity_friend_list_0".equals(tag)) {
            return new FriendListBindingImpl(component, view);
          }
          if("layout-large/activity_friend_list_0".equals(tag)) {
            return new FriendListBinding2(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activity_friend_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout-large/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activity_login is invalid. Received: ", tag));
        }
        // activity_my_trophies_list (case 13) is a different resource from
        // my_trophies__list_layout (case 34) and my_trophies_layout (case 35). Selection goes by
        // layout id first, so passing one layout's id with a view tagged for another ends in this
        // case's exception.
        case  LAYOUT_ACTIVITYMYTROPHIESLIST: {
          if("layout-large/activity_my_trophies_list_0".equals(tag)) {
            return new TrophiesListBinding(component, view);
          }
          if("layout/activity_my_trophies_list_0".equals(tag)) {
            return new TrophiesBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activity_my_trophies_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONDETAILS: {
          if("layout-large/activity_notification_details_0".equals(tag)) {
            return new NotificationItemBinding3(component, view);
          }
          if("layout/activity_notification_details_0".equals(tag)) {
            return new NotificationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activity_notification_details is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if("layout-large/activity_notifications_0".equals(tag)) {
            return new NotificationsAltBinding(component, view);
          }
          if("layout/activity_notifications_0".equals(tag)) {
            return new NotificationsBinding2(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activity_notifications is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPAYMENTMETHODS: {
          if("layout-large/activity_payment_methods_0".equals(tag)) {
            return new PaymentMethodsBindingAltImpl(component, view);
          }
          if("layout/activity_payment_methods_0".equals(tag)) {
            return new PaymentMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activity_payment_methods is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if("layout-large/activity_privacy_0".equals(tag)) {
            return new PrivacySettingsBindingImpl(component, view);
          }
          if("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activity_privacy is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if("layout/activity_profile_0".equals(tag)) {
            return new ProfileFragmentBinding(component, view);
          }
          if("layout-large/activity_profile_0".equals(tag)) {
            return new ProfileWithImageBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activity_profile is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSELECTRECIPIENT: {
          if("layout/activity_select_recipient_0".equals(tag)) {
            return new SelectRecipientBindingImpl(component, view);
          }
          if("layout-large/activity_select_recipient_0".equals(tag)) {
            return new SelectRecipientBinding2(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activity_select_recipient is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSUGGESTEDFRIENDS: {
          if("layout-large/activity_suggested_friends_0".equals(tag)) {
            return new SuggestedFriendsBinding3(component, view);
          }
          if("layout/activity_suggested_friends_0".equals(tag)) {
            return new SuggestedFriendsBinding2(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activity_suggested_friends is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVOUCHER: {
          if("layout-large/activity_voucher_0".equals(tag)) {
            return new VoucherBindingImplAlt(component, view);
          }
          if("layout/activity_voucher_0".equals(tag)) {
            return new VoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for activity_voucher is invalid. Received: ", tag));
        }
        case  LAYOUT_BOOKCOMMENTSITEMLAYOUT: {
          if("layout-large/book_comments_item_layout_0".equals(tag)) {
            return new ReviewItemBindingImpl(component, view);
          }
          if("layout/book_comments_item_layout_0".equals(tag)) {
            return new ReviewCommentBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for book_comments_item_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_BOOKMARKERLISTITEMLAYOUT: {
          if("layout-large/book_marker_list_item_layout_0".equals(tag)) {
            return new PagesCardBindingImpl(component, view);
          }
          if("layout/book_marker_list_item_layout_0".equals(tag)) {
            return new PagesCardBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for book_marker_list_item_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_CHATLISTITEM: {
          if("layout-large/chat_list_item_0".equals(tag)) {
            return new ChatListItemBinding2(component, view);
          }
          if("layout/chat_list_item_0".equals(tag)) {
            return new ChatListItemBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for chat_list_item is invalid. Received: ", tag));
        }
        case  LAYOUT_DEVICELISTITEMLAYOUT: {
          if("layout-large/device_list_item_layout_0".equals(tag)) {
            return new DeviceItemAltBinding(component, view);
          }
          if("layout/device_list_item_layout_0".equals(tag)) {
            return new DeviceItemBinding2(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for device_list_item_layout is invalid. Received: ", tag));
        }
        // Fragment layouts (cases 26 to 28) go through the same tag check as activity and list
        // item layouts. The mapper does not take into account what kind of component inflated the
        // view.
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if("layout-large/fragment_dashboard_0".equals(tag)) {
            return new DashboardBindingAltImpl(component, view);
          }
          if("layout/fragment_dashboard_0".equals(tag)) {
            return new DashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for fragment_dashboard is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTOPTIONS: {
          if("layout-large/fragment_options_0".equals(tag)) {
            return new ProfileOptionsBindingAltImpl(component, view);
          }
          if("layout/fragment_options_0".equals(tag)) {
            return new ProfileOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for fragment_options is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if("layout/fragment_user_profile_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          if("layout-large/fragment_user_profile_0".equals(tag)) {
            return new ProfileFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for fragment_user_profile is invalid. Received: ", tag));
        }
        // friend_list_item (case 29), friend_list_item_layout (case 30) and
        // profile_friend_list_item (case 38) are three separate layouts. equals compares whole
        // strings, so "layout/friend_list_item_0" never satisfies case 30's test
        // "layout/friend_list_item_layout_0", even though the names share a prefix.
        case  LAYOUT_FRIENDLISTITEM: {
          if("layout/friend_list_item_0".equals(tag)) {
            return new FriendItemBindingImpl(component, view);
          }
          if("layout-large/friend_list_item_0".equals(tag)) {
            return new FriendItemAltBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for friend_list_item is invalid. Received: ", tag));
        }
        // The classes built here, InboxItemBindingImpl and ChatItemBinding, are fixed by this
        // switch and not derived from the layout name. Renaming either class or the layout
        // therefore has to be carried into this case.
        case  LAYOUT_FRIENDLISTITEMLAYOUT: {
          if("layout/friend_list_item_layout_0".equals(tag)) {
            return new InboxItemBindingImpl(component, view);
          }
          if("layout-large/friend_list_item_layout_0".equals(tag)) {
            return new ChatItemBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for friend_list_item_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRIENDREQUESTLISTITEM: {
          if("layout-large/friend_request_list_item_0".equals(tag)) {
            return new FriendRequestItemAltBindingImpl(component, view);
          }
          if("layout/friend_request_list_item_0".equals(tag)) {
            return new FriendRequestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for friend_request_list_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRIENDSEARCHBARCOMPONENTITEM: {
          if("layout-large/friend_search_bar_component_item_0".equals(tag)) {
            return new FriendSearchItemBinding2(component, view);
          }
          if("layout/friend_search_bar_component_item_0".equals(tag)) {
            return new FriendSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for friend_search_bar_component_item is invalid. Received: ", tag));
        }
        case  LAYOUT_INBOXLISTITEM: {
          if("layout-large/inbox_list_item_0".equals(tag)) {
            return new ChatInboxItemBindingAltImpl(component, view);
          }
          if("layout/inbox_list_item_0".equals(tag)) {
            return new ChatInboxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for inbox_list_item is invalid. Received: ", tag));
        }
        case  LAYOUT_MYTROPHIESLISTLAYOUT: {
          if("layout-large/my_trophies__list_layout_0".equals(tag)) {
            return new TrophyItemBinding(component, view);
          }
          if("layout/my_trophies__list_layout_0".equals(tag)) {
            return new TrophyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for my_trophies__list_layout is invalid. Received: ", tag));
        }
        // The tags "layout/my_trophies_layout_0" and "layout/my_trophies__list_layout_0" differ,
        // so cases 34 and 35 each match only their own two strings.
        case  LAYOUT_MYTROPHIESLAYOUT: {
          if("layout-large/my_trophies_layout_0".equals(tag)) {
            return new TrophyItemAltBinding(component, view);
          }
          if("layout/my_trophies_layout_0".equals(tag)) {
            return new TrophyItemBinding2(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for my_trophies_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_NOTIFICATIONITEMLAYOUT: {
          if("layout/notification_item_layout_0".equals(tag)) {
            return new NotificationItemBindingImpl(component, view);
          }
          if("layout-large/notification_item_layout_0".equals(tag)) {
            return new NotificationItemBinding2(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for notification_item_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_PAYMENTMETHODLISTITEM: {
          if("layout/payment_method_list_item_0".equals(tag)) {
            return new PaymentCardItemBinding(component, view);
          }
          if("layout-large/payment_method_list_item_0".equals(tag)) {
            return new PaymentCardEntryBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for payment_method_list_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PROFILEFRIENDLISTITEM: {
          if("layout/profile_friend_list_item_0".equals(tag)) {
            return new FriendItemBindingImpl2(component, view);
          }
          if("layout-large/profile_friend_list_item_0".equals(tag)) {
            return new FriendItemBindingImplAlt(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for profile_friend_list_item is invalid. Received: ", tag));
        }
        case  LAYOUT_RELATEDBOOKSITEMLAYOUT: {
          if("layout/related_books_item_layout_0".equals(tag)) {
            return new BookItemBinding(component, view);
          }
          if("layout-large/related_books_item_layout_0".equals(tag)) {
            return new BookCardBinding2(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for related_books_item_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_STARRATINGVALUECOMPONENTLAYOUT: {
          if("layout/star_rating_value_component_layout_0".equals(tag)) {
            return new InteractiveRateBindingImpl(component, view);
          }
          if("layout-large/star_rating_value_component_layout_0".equals(tag)) {
            return new StarRatingBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for star_rating_value_component_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_SUGGESTEDFRIENDLISTITEM: {
          if("layout/suggested_friend_list_item_0".equals(tag)) {
            return new SuggestedFriendBinding(component, view);
          }
          if("layout-large/suggested_friend_list_item_0".equals(tag)) {
            return new SuggestedFriendBinding2(component, view);
          }
          // This is the last case, and the switch has no default, so a positive value without a
          // case would drop out of the switch and return null. With the current 41 constants,
          // every value layoutIds can return has a case here.
          throw new IllegalArgumentException(UiHelpers.concatStringObject("The tag for suggested_friend_list_item is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for ids absent from layoutIds: every present id maps to 1 through 41, and each
    // of those cases returns or throws.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views at once. It checks the input and the
   * first view's tag but has no cases, so it returns null for every layout id, including the 41
   * known ones. A missing tag on views[0] for a known id still throws, as in the single-view
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null-or-empty test comes first, so views[0] below never indexes an empty array. These
    // inputs return null without consulting layoutIds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload, giving 0 for unregistered ids.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags on the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so callers of this overload receive null for any
    // layout id.
    return null;
  }

  /**
   * Maps a tag string to its R.layout id, the reverse of the tag checks in getDataBinder. A null
   * tag and an unrecognized tag both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key and find nothing, which also ends in 0. This check only
    // returns that same 0 earlier, without a map lookup.
    if (tag == null) {
      return 0;
    }
    // Both folder variants map to the same id. "layout/activity_chat_0" and
    // "layout-large/activity_chat_0" each return R.layout.activity_chat, which getDataBinder turns
    // into case 8 and then splits again by the same tag.
    Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null test turns an absent
    // key into 0 before the value is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a new list on every call, holding one new instance of the adapters library's mapper. The capacity of 1
   * matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name as this
    // one, and importing it would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tags to their layout resource ids.
  public static class LayoutIdLookup {

    /**
     * The initial capacity of 82 is two tags for each of the 41 layouts. HashMap rounds it up to a
     * table of 128 buckets, whose resize threshold is 96 at the default 0.75 load factor, so all
     * 82 entries fit without rehashing.
     */
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(82);

    static {
      // Each layout gets one default-folder key and one layout-large key, both with the same
      // value. Keys are exact strings, so a tag that differs in case, folder name or the _0 suffix
      // makes getLayoutId return 0.
      layoutIdMap.put("layout/activities_cell_layout_0", R.layout.activities_cell_layout);
      layoutIdMap.put("layout-large/activities_cell_layout_0", R.layout.activities_cell_layout);
      layoutIdMap.put("layout-large/activity_activities_list_0", R.layout.activity_activities_list);
      layoutIdMap.put("layout/activity_activities_list_0", R.layout.activity_activities_list);
      layoutIdMap.put("layout/activity_book_details_0", R.layout.activity_book_details);
      layoutIdMap.put("layout-large/activity_book_details_0", R.layout.activity_book_details);
      layoutIdMap.put("layout/activity_book_marker_details_0", R.layout.activity_book_marker_details);
      layoutIdMap.put("layout-large/activity_book_marker_details_0", R.layout.activity_book_marker_details);
      layoutIdMap.put("layout-large/activity_book_marker_list_0", R.layout.activity_book_marker_list);
      layoutIdMap.put("layout/activity_book_marker_list_0", R.layout.activity_book_marker_list);
      layoutIdMap.put("layout-large/activity_book_rate_0", R.layout.activity_book_rate);
      layoutIdMap.put("layout/activity_book_rate_0", R.layout.activity_book_rate);
      layoutIdMap.put("layout/activity_change_password_0", R.layout.activity_change_password);
      layoutIdMap.put("layout-large/activity_change_password_0", R.layout.activity_change_password);
      layoutIdMap.put("layout-large/activity_chat_0", R.layout.activity_chat);
      layoutIdMap.put("layout/activity_chat_0", R.layout.activity_chat);
      layoutIdMap.put("layout-large/activity_comments_list_0", R.layout.activity_comments_list);
      layoutIdMap.put("layout/activity_comments_list_0", R.layout.activity_comments_list);
      layoutIdMap.put("layout/activity_device_management_0", R.layout.activity_device_management);
      layoutIdMap.put("layout-large/activity_device_management_0", R.layout.activity_device_management);
      layoutIdMap.put("layout/activity_friend_list_0", R.layout.activity_friend_list);
      layoutIdMap.put("layout-large/activity_friend_list_0", R.layout.activity_friend_list);
      layoutIdMap.put("layout-large/activity_login_0", R.layout.activity_login);
      layoutIdMap.put("layout/activity_login_0", R.layout.activity_login);
      layoutIdMap.put("layout-large/activity_my_trophies_list_0", R.layout.activity_my_trophies_list);
      layoutIdMap.put("layout/activity_my_trophies_list_0", R.layout.activity_my_trophies_list);
      layoutIdMap.put("layout-large/activity_notification_details_0", R.layout.activity_notification_details);
      layoutIdMap.put("layout/activity_notification_details_0", R.layout.activity_notification_details);
      layoutIdMap.put("layout-large/activity_notifications_0", R.layout.activity_notifications);
      layoutIdMap.put("layout/activity_notifications_0", R.layout.activity_notifications);
      layoutIdMap.put("layout-large/activity_payment_methods_0", R.layout.activity_payment_methods);
      layoutIdMap.put("layout/activity_payment_methods_0", R.layout.activity_payment_methods);
      layoutIdMap.put("layout-large/activity_privacy_0", R.layout.activity_privacy);
      layoutIdMap.put("layout/activity_privacy_0", R.layout.activity_privacy);
      layoutIdMap.put("layout/activity_profile_0", R.layout.activity_profile);
      layoutIdMap.put("layout-large/activity_profile_0", R.layout.activity_profile);
      layoutIdMap.put("layout/activity_select_recipient_0", R.layout.activity_select_recipient);
      layoutIdMap.put("layout-large/activity_select_recipient_0", R.layout.activity_select_recipient);
      layoutIdMap.put("layout-large/activity_suggested_friends_0", R.layout.activity_suggested_friends);
      layoutIdMap.put("layout/activity_suggested_friends_0", R.layout.activity_suggested_friends);
      layoutIdMap.put("layout-large/activity_voucher_0", R.layout.activity_voucher);
      layoutIdMap.put("layout/activity_voucher_0", R.layout.activity_voucher);
      layoutIdMap.put("layout-large/book_comments_item_layout_0", R.layout.book_comments_item_layout);
      layoutIdMap.put("layout/book_comments_item_layout_0", R.layout.book_comments_item_layout);
      layoutIdMap.put("layout-large/book_marker_list_item_layout_0", R.layout.book_marker_list_item_layout);
      layoutIdMap.put("layout/book_marker_list_item_layout_0", R.layout.book_marker_list_item_layout);
      layoutIdMap.put("layout-large/chat_list_item_0", R.layout.chat_list_item);
      layoutIdMap.put("layout/chat_list_item_0", R.layout.chat_list_item);
      layoutIdMap.put("layout-large/device_list_item_layout_0", R.layout.device_list_item_layout);
      layoutIdMap.put("layout/device_list_item_layout_0", R.layout.device_list_item_layout);
      layoutIdMap.put("layout-large/fragment_dashboard_0", R.layout.fragment_dashboard);
      layoutIdMap.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      layoutIdMap.put("layout-large/fragment_options_0", R.layout.fragment_options);
      layoutIdMap.put("layout/fragment_options_0", R.layout.fragment_options);
      layoutIdMap.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      layoutIdMap.put("layout-large/fragment_user_profile_0", R.layout.fragment_user_profile);
      layoutIdMap.put("layout/friend_list_item_0", R.layout.friend_list_item);
      layoutIdMap.put("layout-large/friend_list_item_0", R.layout.friend_list_item);
      layoutIdMap.put("layout/friend_list_item_layout_0", R.layout.friend_list_item_layout);
      layoutIdMap.put("layout-large/friend_list_item_layout_0", R.layout.friend_list_item_layout);
      layoutIdMap.put("layout-large/friend_request_list_item_0", R.layout.friend_request_list_item);
      layoutIdMap.put("layout/friend_request_list_item_0", R.layout.friend_request_list_item);
      layoutIdMap.put("layout-large/friend_search_bar_component_item_0", R.layout.friend_search_bar_component_item);
      layoutIdMap.put("layout/friend_search_bar_component_item_0", R.layout.friend_search_bar_component_item);
      layoutIdMap.put("layout-large/inbox_list_item_0", R.layout.inbox_list_item);
      layoutIdMap.put("layout/inbox_list_item_0", R.layout.inbox_list_item);
      layoutIdMap.put("layout-large/my_trophies__list_layout_0", R.layout.my_trophies__list_layout);
      layoutIdMap.put("layout/my_trophies__list_layout_0", R.layout.my_trophies__list_layout);
      layoutIdMap.put("layout-large/my_trophies_layout_0", R.layout.my_trophies_layout);
      layoutIdMap.put("layout/my_trophies_layout_0", R.layout.my_trophies_layout);
      layoutIdMap.put("layout/notification_item_layout_0", R.layout.notification_item_layout);
      layoutIdMap.put("layout-large/notification_item_layout_0", R.layout.notification_item_layout);
      layoutIdMap.put("layout/payment_method_list_item_0", R.layout.payment_method_list_item);
      layoutIdMap.put("layout-large/payment_method_list_item_0", R.layout.payment_method_list_item);
      layoutIdMap.put("layout/profile_friend_list_item_0", R.layout.profile_friend_list_item);
      layoutIdMap.put("layout-large/profile_friend_list_item_0", R.layout.profile_friend_list_item);
      layoutIdMap.put("layout/related_books_item_layout_0", R.layout.related_books_item_layout);
      layoutIdMap.put("layout-large/related_books_item_layout_0", R.layout.related_books_item_layout);
      layoutIdMap.put("layout/star_rating_value_component_layout_0", R.layout.star_rating_value_component_layout);
      layoutIdMap.put("layout-large/star_rating_value_component_layout_0", R.layout.star_rating_value_component_layout);
      layoutIdMap.put("layout/suggested_friend_list_item_0", R.layout.suggested_friend_list_item);
      // This is the last of 82 puts. Every key is distinct, so no later put overwrites an earlier
      // one, and the map holds exactly 82 entries, the same strings the single-view getDataBinder
      // compares against.
      layoutIdMap.put("layout-large/suggested_friend_list_item_0", R.layout.suggested_friend_list_item);
    }
  }
}
