/*
 * Gives each generated view of UserProfileBinding a second, id-style name as a read-only extension
 * property. Each getter has no backing field and just reads the binding field, so every call
 * returns the view the binding holds, and the property's type is that field's type. The thirty
 * aliases each read a different field, so no two names share a view.
 */
package rs.laguna.edenbooks.ui.view.home

import app.databinding.UserProfileBinding

// The binding's fields are named by their slot; these give each view of fragment_user_profile the
// name of its id, as the profile tab and its observers use them.
val UserProfileBinding.fragmentAddIcon get() = backgroundImage
val UserProfileBinding.fragmentBooksLabel get() = nameText
val UserProfileBinding.fragmentBooksNumber get() = friendsTitle
val UserProfileBinding.fragmentCompletedReadingRecyclerView get() = badgesList
val UserProfileBinding.fragmentCompletedReadingTitle get() = bookmarksSection
val UserProfileBinding.fragmentEditIcon get() = coverImage
val UserProfileBinding.fragmentEmptyFriendListLabel get() = bioLabel
val UserProfileBinding.fragmentEmptyWishlist get() = leftColumn
val UserProfileBinding.fragmentFriendListContainer get() = rightColumn
/**
 * The friend list reads booksList, while the my-books list below reads friendsList; callers go by
 * these aliases, so editing one mapping moves the view that every caller of that alias gets.
 */
val UserProfileBinding.fragmentFriendListRecyclerView get() = booksList
val UserProfileBinding.fragmentFriendListTitle get() = favouritesSection
val UserProfileBinding.fragmentFullname get() = headerTitle
val UserProfileBinding.fragmentHoursOfReadingNumber get() = reviewsTitle
val UserProfileBinding.fragmentMarginSpace get() = spacer
val UserProfileBinding.fragmentMyBooksRecyclerView get() = friendsList
val UserProfileBinding.fragmentMyFavoritesRecyclerView get() = activitiesList
val UserProfileBinding.fragmentMyWishListRecyclerView get() = ratingsList
val UserProfileBinding.fragmentProfileMyBooksTitle get() = historySection
val UserProfileBinding.fragmentProfileMyFavoritesTitle get() = notesSection
val UserProfileBinding.fragmentProfileMyTrophiesTitle get() = reviewsSection
val UserProfileBinding.fragmentProfileMyWishListTitle get() = shelvesSection
/**
 * The profile picture reads editImage, while the edit icon above reads coverImage.
 */
val UserProfileBinding.fragmentProfilePic get() = editImage
val UserProfileBinding.fragmentProfileProgressbarLayout get() = headerLayout
val UserProfileBinding.fragmentProfileResumeReadingTitle get() = summarySection
val UserProfileBinding.fragmentReadNumber get() = summaryLabel
val UserProfileBinding.fragmentResumeReadingRecyclerView get() = summaryList
val UserProfileBinding.fragmentStatusMessage get() = summaryTitle
val UserProfileBinding.fragmentUserProfileAddFriendButton get() = summaryButton
val UserProfileBinding.fragmentUsername get() = footerTitle
val UserProfileBinding.fragmentWheelIcon get() = profileImage
