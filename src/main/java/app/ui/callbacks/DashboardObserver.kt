/*
 * Observes the dashboard's home data and pushes each part of a HomeCollectionResponseModel into
 * the DashboardFragment's adapters, header and views. Each change is handled in one pass of
 * onChanged. A non-null model is first saved on the fragment. Then the badge, carousels, the four
 * norbelio tiles, the new-books section, the activities link, profile picture, subscription state,
 * top and bottom banners, the device-limit dialog and the activity's trial flag are bound in that
 * order. A null model instead hides the dashboard's sections and banners. Views are looked up
 * through requireView on each use, so the fragment's view must exist whenever the observed value
 * changes.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import app.binding.ViewIds
import app.util.AppPreferences

import java.util.ArrayList
import java.util.Collections
import java.util.Locale

import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.HomeCollectionResponseModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.dashboard_header_view.HeaderComponent
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent
import rs.laguna.edenbooks.ui.view.components.new_books_view.NewBooksComponent
import rs.laguna.edenbooks.ui.view.components.switcher_view.SwitcherComponent
import rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent
import rs.laguna.edenbooks.ui.view.home.DashboardFragment

import unnamed.BookmarkClickListener

/**
 * Holds only the fragment reference; every section below is read from and written to that one
 * fragment.
 */
class DashboardObserver<T>(val fragment: DashboardFragment) : Observer<Any?> {
    /**
     * Accepts Any? so it can observe untyped data. A non-null value that is not a
     * HomeCollectionResponseModel makes the cast throw ClassCastException, while null takes the
     * hide-everything branch.
     */
    override fun onChanged(value: Any?) {
        val homeResponseModel = value as HomeCollectionResponseModel?

        if (homeResponseModel != null) {
            // Saved before anything is bound, so the fragment holds the newest model even if a
            // later step throws.
            fragment.homeMainResponse = homeResponseModel

            // The header badge shows notifications plus unread chats, capped at "9+"
            val notifications = homeResponseModel.notificationsCount
            // The unread chat count is kept on the fragment and summed with notifications in each
            // branch below. For example, 4 + 3 = 7 shows "7", 0 + 0 hides the badge, and 6 + 5 =
            // 11 falls to the last branch.
            fragment.chatNumber = homeResponseModel.unreadChatsCount
            if (notifications + fragment.chatNumber == 0) {
                fragment.requireView().findViewById<HeaderComponent>(ViewIds.header_view).firstIcon.findViewById<RelativeLayout>(
                    ViewIds.badge_circle_background
                ).visibility = View.GONE
            } else if (notifications + fragment.chatNumber < 10) {
                fragment.requireView().findViewById<HeaderComponent>(ViewIds.header_view).firstIcon.findViewById<RelativeLayout>(
                    ViewIds.badge_circle_background
                ).visibility = View.VISIBLE
                fragment.requireView().findViewById<HeaderComponent>(ViewIds.header_view).firstIcon.findViewById<TextView>(
                    ViewIds.badge_number
                ).text =
                    (notifications + fragment.chatNumber).toString()
            } else {
                fragment.requireView().findViewById<HeaderComponent>(ViewIds.header_view).firstIcon.findViewById<RelativeLayout>(
                    ViewIds.badge_circle_background
                ).visibility = View.VISIBLE
                fragment.requireView().findViewById<HeaderComponent>(ViewIds.header_view)
                    .firstIcon.findViewById<TextView>(ViewIds.badge_number).text = "9+"
            }

            // The banner list is replaced wholesale, so the whole adapter is refreshed rather than
            // individual items.
            fragment.bannerAdapter.banners = homeResponseModel.banners
            fragment.bannerAdapter.notifyDataSetChanged()

            // When a section is absent its adapter is not touched and keeps whatever items it
            // already had.
            if (homeResponseModel.recommendedCollection != null) {
                fragment.recommendedAdapter.setItems(homeResponseModel.recommendedCollection.books)
            }

            // All bestseller collections are kept on the fragment, but only the first collection's
            // books feed the bestseller adapter. The check on element 0 guards a list whose
            // entries may be null.
            if (homeResponseModel.bestsellersCollections != null && homeResponseModel.bestsellersCollections.isNotEmpty()) {
                fragment.bestsellerData = homeResponseModel.bestsellersCollections

                if (fragment.bestsellerData[0] != null) {
                    fragment.bestSellerAdapter
                        .setItems(fragment.bestsellerData[0].books)
                }
            }

            // Unlike the sections around them, continue-reading and collections are handed over
            // without a null check, so setItems receives whatever the model holds.
            fragment.resumeReadingAdapter.setItems(homeResponseModel.continueReading)

            fragment.collectionsAdapter.setItems(homeResponseModel.collections)

            if (homeResponseModel.norbelio != null) {
                val bookmarkList = homeResponseModel.norbelio
                // The four norbelio tiles are collected in on-screen order so that a list index
                // matches the item index.
                val listOfBookmarkers: ArrayList<View> = ArrayList()

                Collections.addAll(
                    listOfBookmarkers,
                    fragment.requireView().findViewById<View>(ViewIds.norbelio_item1),
                    fragment.requireView().findViewById(ViewIds.norbelio_item2),
                    fragment.requireView().findViewById(ViewIds.norbelio_item3),
                    fragment.requireView().findViewById(ViewIds.norbelio_item4)
                )

                // counter advances for every item, but only the first four are bound. With six
                // items, items 0 to 3 fill the tiles and items 4 and 5 are skipped.
                var counter = 0
                for (item in bookmarkList) {
                    if (listOfBookmarkers.size > counter) {
                        fragment.loadRoundedCornersImage(
                            item.thumb,
                            listOfBookmarkers[counter].findViewById(ViewIds.norbelio_item_image)
                        )
                        listOfBookmarkers[counter].findViewById<TextView>(ViewIds.norbelio_item_author).text =
                            item.description
                        listOfBookmarkers[counter].findViewById<TextView>(ViewIds.norbelio_item_book_name).text =
                            item.title
                        // Without a category the type label keeps its previous text; otherwise the
                        // name is uppercased with the device's default locale.
                        if (item.category != null) {
                            listOfBookmarkers[counter].findViewById<TextView>(ViewIds.norbelio_item_type).text =
                                item.category.name.uppercase(Locale.getDefault())
                        }
                    }
                    counter++
                }
                // Each tile's listener is built from its fixed position 0 to 3, the fragment and
                // the full norbelio list, matching the tile order collected above.
                fragment.requireView().findViewById<View>(ViewIds.norbelio_item1)
                    .setOnClickListener(
                        BookmarkClickListener(
                            0,
                            fragment,
                            homeResponseModel.norbelio
                        )
                    )
                fragment.requireView().findViewById<View>(ViewIds.norbelio_item2)
                    .setOnClickListener(
                        BookmarkClickListener(
                            1,
                            fragment,
                            homeResponseModel.norbelio
                        )
                    )
                fragment.requireView().findViewById<View>(ViewIds.norbelio_item3)
                    .setOnClickListener(
                        BookmarkClickListener(
                            2,
                            fragment,
                            homeResponseModel.norbelio
                        )
                    )
                fragment.requireView().findViewById<View>(ViewIds.norbelio_item4)
                    .setOnClickListener(
                        BookmarkClickListener(
                            3,
                            fragment,
                            homeResponseModel.norbelio
                        )
                    )
            }

            // The new-books list and its section title come from the same collection and are set
            // only when it is present.
            if (homeResponseModel.newBooksSelectionCollection != null) {
                fragment.requireView().findViewById<NewBooksComponent>(ViewIds.new_books_view)
                    .setItems(homeResponseModel.newBooksSelectionCollection.books)
                fragment.requireView().findViewById<TitleSectionComponent>(ViewIds.new_books_title)
                    .findViewById<TitleLabelComponent>(
                        ViewIds.title
                    ).text = homeResponseModel.newBooksSelectionCollection.title
            }

            // With no activities, the "view all" arrow and text are hidden; otherwise the
            // fragment's binding receives the view model's repository.
            if (homeResponseModel.activities == null || homeResponseModel.activities.isEmpty()) {
                fragment.requireView().findViewById<ImageView>(ViewIds.open_all_activities).visibility =
                    View.GONE
                fragment.requireView().findViewById<TextView>(ViewIds.view_all_text).visibility =
                    View.GONE
            } else {
                fragment.binding.viewModel = fragment.viewModel.repository
            }
            // A missing profile image still calls the header, passing an empty string instead of
            // an image address.
            if (homeResponseModel.profileImage != null) {
                fragment.requireView().findViewById<HeaderComponent>(ViewIds.header_view)
                    .loadCircleProfilePicture(
                        homeResponseModel.profileImage
                    )
            } else {
                fragment.requireView().findViewById<HeaderComponent>(ViewIds.header_view)
                    .loadCircleProfilePicture("")
            }

            // Subscriber status depends only on activeSubscription being present; it is persisted
            // to preferences and also drives the premium banner and isSubscriptionActive.
            if (homeResponseModel.activeSubscription == null) {
                fragment.isSubscriptionActive = false
                fragment.requireView().findViewById<ImageView>(ViewIds.premium_banner).visibility =
                    View.VISIBLE
                AppPreferences.setIsUserSubscriber(false)
            } else {
                fragment.isSubscriptionActive = true
                fragment.requireView().findViewById<ImageView>(ViewIds.premium_banner).visibility =
                    View.GONE
                AppPreferences.setIsUserSubscriber(true)
            }

            // Each banner slot is bound from its wrapper, card, banner data and image, plus the
            // fragment's own validity check for that banner. A null banner leaves its slot as it
            // was.
            if (homeResponseModel.bannerTop != null) {
                fragment.bindBanner(
                    fragment.requireView().findViewById(ViewIds.dashboard_banner_wrapper_top),
                    fragment.requireView().findViewById(ViewIds.dashboard_banner_card_top),
                    homeResponseModel.bannerTop,
                    fragment.requireView().findViewById(ViewIds.promotion_banner_top),
                    fragment.isBannerValid(homeResponseModel.bannerTop)
                )
            }

            if (homeResponseModel.bannerBottom != null) {
                fragment.bindBanner(
                    fragment.requireView().findViewById(ViewIds.dashboard_banner_wrapper_bottom),
                    fragment.requireView().findViewById(ViewIds.dashboard_banner_card_bottom),
                    homeResponseModel.bannerBottom,
                    fragment.requireView().findViewById(ViewIds.promotion_banner_bottom),
                    fragment.isBannerValid(homeResponseModel.bannerBottom)
                )
            }

            // The builder is created on every change, but the dialog is shown only when the model
            // reports too many devices and onResumeActivated is set.
            val builder =
                AlertDialog.Builder(fragment.binding.root.context, R.style.AlertDialogPopupStyle)
            if (homeResponseModel.tooManyDevices) {
                if (fragment.onResumeActivated) {
                    builder.setTitle(fragment.requireContext().getString(R.string.my_devices_delete_title))
                    builder.setMessage(R.string.too_many_devices_info)
                    builder.setPositiveButton(
                        fragment.requireContext().getString(R.string.error_action_title),
                        DeviceManagementDialogListener(this, homeResponseModel)
                    )
                    // Not cancelable, so the dialog can be left only through the positive button,
                    // whose listener receives this observer and the model.
                    builder.setCancelable(false)
                    builder.show()
                }
            }

            (fragment.activity as BaseActivity).setTrialAvailableData(homeResponseModel.trialAvailable)
        } else {
            // No home data: hide every section of the dashboard
            fragment.requireView().findViewById<TitleSectionComponent>(ViewIds.recommended_title).visibility =
                View.GONE
            fragment.requireView().findViewById<TitleSectionComponent>(ViewIds.bestseller_title).visibility =
                View.GONE
            fragment.requireView().findViewById<TitleSectionComponent>(ViewIds.resume_reading_title).visibility =
                View.GONE
            fragment.requireView().findViewById<TitleSectionComponent>(ViewIds.featured_collection_title).visibility =
                View.GONE
            fragment.requireView().findViewById<TitleSectionComponent>(ViewIds.recommended_title).visibility =
                View.GONE
            fragment.requireView().findViewById<SwitcherComponent>(ViewIds.switcher_fiction_nonfiction).visibility =
                View.GONE
            fragment.requireView().findViewById<View>(ViewIds.norbelio).visibility =
                View.GONE
            fragment.requireView().findViewById<NewBooksComponent>(ViewIds.new_books_view).visibility =
                View.GONE
            fragment.requireView().findViewById<TitleSectionComponent>(ViewIds.new_books_title).visibility =
                View.GONE
            fragment.requireView().findViewById<ImageView>(ViewIds.premium_banner).visibility =
                View.GONE
            fragment.requireView().findViewById<ImageView>(ViewIds.promotion_banner_top).visibility =
                View.GONE
            fragment.requireView().findViewById<ImageView>(ViewIds.promotion_banner_bottom).visibility =
                View.GONE
            fragment.requireView().findViewById<ConstraintLayout>(ViewIds.dashboard_banner_wrapper_top).visibility =
                View.GONE
            fragment.requireView().findViewById<ConstraintLayout>(ViewIds.dashboard_banner_wrapper_bottom).visibility =
                View.GONE
        }
    }

}
