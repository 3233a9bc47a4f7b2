/*
 * Declares the view references and the two binding variables of the main screen: a collapsing app
 * bar with toolbar and title, a recycler list with a scroll arrow, action buttons and an extended
 * floating action button. Subclasses pass every view to the constructor once, so the view fields
 * are final. The fragment and viewModel fields stay mutable because setVariable can replace them
 * after construction, and MainBindingImpl reads fragment only when a click arrives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.intervaltimer.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.intervaltimer.custom.toolbar.CustomToolbar;
import com.meldatro.apps.intervaltimer.ui.main.main.MainFragment;
import com.meldatro.apps.intervaltimer.view.ScrollArrowView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import viewmodel.IntervalViewModel;

public abstract class BaseMainBinding extends ViewDataBinding {

    /**
     * Receives the click callbacks; it is null until set, and clicks made while it is null are
     * dropped.
     */
    public MainFragment fragment;

    /**
     * Stored by setViewModel without marking the binding dirty, so assigning it triggers no
     * rebind.
     */
    public IntervalViewModel viewModel;

    public final RelativeLayout rootLayout;

    public final ExtendedFloatingActionButton fab;

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final ConstraintLayout contentLayout;

    public final CoordinatorLayout coordinatorLayout;

    public final KRecyclerView recyclerView;

    public final AppCompatButton leftButton;

    public final ImageButton backButton;

    public final AppCompatButton rightButton;

    public final ScrollArrowView arrowView;

    public final ImageButton menuButton;

    public final CustomToolbar toolbar;

    public final TextView titleView;

    /**
     * Arguments are assigned by name, not in field order, so a subclass must pass each view in
     * exactly this parameter order.
     */
    public BaseMainBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, ExtendedFloatingActionButton fab, AppCompatButton leftButton, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout, KRecyclerView recyclerView, ImageButton backButton, AppCompatButton rightButton, ConstraintLayout contentLayout, ScrollArrowView arrowView, ImageButton menuButton, CustomToolbar toolbar, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.fab = fab;
        this.leftButton = leftButton;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.rightButton = rightButton;
        this.contentLayout = contentLayout;
        this.arrowView = arrowView;
        this.menuButton = menuButton;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
