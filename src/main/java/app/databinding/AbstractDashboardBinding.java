/*
 * Defines the abstract binding for the dashboard layout. Its constructor receives every dashboard
 * view but keeps only the main recycler, as recyclerView. It also carries a public HomeViewModel
 * field with a plain getter, while assigning the model is left to subclasses through setViewModel.
 * Code that needs the list reads recyclerView directly, and code that needs the model calls
 * getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.viewmodel.HomeViewModel;
import rs.laguna.edenbooks.ui.view.components.dashboard_header_view.HeaderComponent;
import rs.laguna.edenbooks.ui.view.components.new_books_view.NewBooksComponent;
import rs.laguna.edenbooks.ui.view.components.search_bar_view.SearchBarListComponent;
import rs.laguna.edenbooks.ui.view.components.switcher_view.SwitcherComponent;
import rs.laguna.edenbooks.ui.view.components.title_section_view.TitleSectionComponent;

/**
 * Base binding for the dashboard screen.
 */
public abstract class AbstractDashboardBinding extends ViewDataBinding {

    /**
     * Public and mutable. Nothing in this class assigns it, so it stays null until a subclass or
     * caller sets it.
     */
    public HomeViewModel mViewModel;

    /**
     * Returns the field as it stands, with no rebind and no null check, so callers must handle
     * null.
     */
    public HomeViewModel getViewModel() { return mViewModel; }
    // views
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The argument order is the contract with subclasses. dashboardViewRecycler must come right
     * after localFieldCount, because it is the one view this class keeps.
     */
    public AbstractDashboardBinding(Object bindingComponent, View root, int localFieldCount,
                                       RecyclerView dashboardViewRecycler,
                                       TitleSectionComponent featuresTitleSection,
                                       ViewPager featuresViewPage,
                                       RecyclerView featuresViewRecyclerView,
                                       TitleSectionComponent gameTitleSection,
                                       View gameMenu,
                                       CardView hintsCardView,
                                       CardView latestUpdatesCardView,
                                       ConstraintLayout openRandomGameBtn,
                                       ConstraintLayout paper,
                                       RelativeLayout paperRelative,
                                       RecyclerView popularBooksRecycler,
                                       TitleSectionComponent popularTitleSection,
                                       HeaderComponent profileHeaderComponent,
                                       ConstraintLayout randomNewsCardView,
                                       TitleSectionComponent randomNewsTitleSection,
                                       NewBooksComponent recomentedBooksNewBooksComponent,
                                       ImageView releaseBtn,
                                       ConstraintLayout releaseBtnComponent,
                                       ImageView seekBtn,
                                       ImageView shuffleBtn,
                                       ImageView stopBtn,
                                       RecyclerView tabRecyclerView,
                                       TitleSectionComponent tabTitleSection,
                                       RecyclerView versionsRecycler,
                                       TitleSectionComponent versionTitleSection,
                                       SearchBarListComponent viewAllBooksComponent,
                                       View viewAllBooksContainer,
                                       SwitcherComponent viewsSwitcherComponent,
                                       TabLayout viewsTabLayout,
                                       LinearLayout welcomeBlock,
                                       TextView welcomeText) {
        // localFieldCount goes to ViewDataBinding unchanged, where it sizes the tracking of
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        // recyclerView is final, so the list reference is fixed here and cannot be swapped after
        // construction.
        this.recyclerView = dashboardViewRecycler;
    }

    /**
     * This base class never writes mViewModel itself, so whether getViewModel reflects this call
     * depends on the implementation.
     */
    public abstract void setViewModel(HomeViewModel viewModel);
}
