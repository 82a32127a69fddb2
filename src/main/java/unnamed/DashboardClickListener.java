/*
 * Dispatches a click from the dashboard fragment to one of eight actions picked by clickId:
 * opening the profile, subscription payment, activities, search or cart screens, or opening the
 * books-by-collection screen for the recommended, selected bestseller or new-books collection. The
 * collection cases read the fragment's homeMainResponse, pass the collection id under the
 * CLICKED_COLLECTION extra, and do nothing while the homeMainResponse field is null. The fragment
 * is held as Object and cast on each use.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import rs.laguna.edenbooks.model.network_models.BooksByCollectionResponseModel;
import rs.laguna.edenbooks.ui.view.activities.ActivitiesListActivity;
import rs.laguna.edenbooks.ui.view.books_by_collection.BooksByCollectionActivity;
import rs.laguna.edenbooks.ui.view.cart.CartActivity;
import rs.laguna.edenbooks.ui.view.home.DashboardFragment;
import rs.laguna.edenbooks.ui.view.payment.SubscriptionPaymentMethodActivity;
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity;
import rs.laguna.edenbooks.ui.view.search.SearchActivity;

public final class DashboardClickListener implements View.OnClickListener {
    // Selects which dashboard action this listener performs.
    public final int clickId;
    /**
     * Must be a DashboardFragment; the casts in onClick throw ClassCastException otherwise.
     */
    public final Object fragment;

    public DashboardClickListener(int clickId, Object fragment) {
        super();
        this.clickId = clickId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 to 3 and 7 always start their screen; cases 4 to 6 start it only when the needed
        // collection data is present.
        switch(this.clickId) {
            case 7: {
                Intent cartIntent = new Intent(((DashboardFragment)this.fragment).getActivity(), CartActivity.class);
                ((DashboardFragment)this.fragment).startActivity(cartIntent);
                break;
            }
            case 6: {
                // Both the response and its new-books collection must be non-null, otherwise the
                // click is ignored.
                if(((DashboardFragment)this.fragment).homeMainResponse != null && ((DashboardFragment)this.fragment).getHomeMainResponse().getNewBooksSelectionCollection() != null) {
                    Intent newBooksIntent = new Intent(((DashboardFragment)this.fragment).getActivity(), BooksByCollectionActivity.class);
                    // Only the collection id is passed to the next screen, not the collection
                    // object itself.
                    newBooksIntent.putExtra("CLICKED_COLLECTION",
                            ((DashboardFragment)this.fragment).getHomeMainResponse().getNewBooksSelectionCollection().getId());
                    ((DashboardFragment)this.fragment).startActivity(newBooksIntent);
                }
                break;
            }
            case 5: {
                // bestSellerSelected selects which bestseller collection opens. The element at that
                // position is null-checked, but the list itself is not.
                if(((DashboardFragment)this.fragment).homeMainResponse != null && ((DashboardFragment)this.fragment).getHomeMainResponse().getBestsellersCollections().get(((DashboardFragment)this.fragment).bestSellerSelected) != null) {
                    Intent bestsellersIntent = new Intent(((DashboardFragment)this.fragment).getActivity(), BooksByCollectionActivity.class);
                    bestsellersIntent.putExtra("CLICKED_COLLECTION",
                            (((BooksByCollectionResponseModel)((DashboardFragment)this.fragment).getHomeMainResponse().getBestsellersCollections().get(((DashboardFragment)this.fragment).bestSellerSelected))).getId());
                    ((DashboardFragment)this.fragment).startActivity(bestsellersIntent);
                }
                break;
            }
            case 4: {
                // Same pattern as case 6, using the recommended collection instead.
                if(((DashboardFragment)this.fragment).homeMainResponse != null && ((DashboardFragment)this.fragment).getHomeMainResponse().getRecommendedCollection() != null) {
                    Intent recommendedIntent = new Intent(((DashboardFragment)this.fragment).getActivity(), BooksByCollectionActivity.class);
                    recommendedIntent.putExtra("CLICKED_COLLECTION",
                            ((DashboardFragment)this.fragment).getHomeMainResponse().getRecommendedCollection().getId());
                    ((DashboardFragment)this.fragment).startActivity(recommendedIntent);
                }
                break;
            }
            case 3: {
                Intent searchIntent = new Intent(((DashboardFragment)this.fragment).getActivity(), SearchActivity.class);
                ((DashboardFragment)this.fragment).startActivity(searchIntent);
                break;
            }
            case 2: {
                Intent activitiesIntent = new Intent(((DashboardFragment)this.fragment).getActivity(), ActivitiesListActivity.class);
                ((DashboardFragment)this.fragment).startActivity(activitiesIntent);
                break;
            }
            case 1: {
                // Unlike the other cases, this intent is built from getContext rather than
                // getActivity.
                Intent paymentIntent = new Intent(((DashboardFragment)this.fragment).getContext(), SubscriptionPaymentMethodActivity.class);
                // The subscription-active extra takes its value from isSubscriptionActive.
                paymentIntent.putExtra("IS_SUBSCRIPTION_ACTIVE_EXTRA", ((DashboardFragment)this.fragment).isSubscriptionActive);
                // Without a home response the intent carries no IS_TRIAL_AVAILABLE_EXTRA at all,
                // while the subscription extra is always set.
                if(((DashboardFragment)this.fragment).homeMainResponse != null) {
                    ((DashboardFragment)this.fragment).getHomeMainResponse().getTrialAvailable();
                    paymentIntent.putExtra("IS_TRIAL_AVAILABLE_EXTRA", ((DashboardFragment)this.fragment).getHomeMainResponse().getTrialAvailable());
                }
                ((DashboardFragment)this.fragment).startActivity(paymentIntent);
                break;
            }
            case 0: {
                Intent profileIntent = new Intent(((DashboardFragment)this.fragment).getActivity(), ProfileActivity.class);
                ((DashboardFragment)this.fragment).startActivity(profileIntent);
                break;
            }
            default:
                // Any clickId outside 0 to 7 throws a NullPointerException via throw null.
                throw null;
        }
    }
}
