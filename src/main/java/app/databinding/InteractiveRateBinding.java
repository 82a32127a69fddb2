/*
 * Abstract base binding for a rating layout. Its constructor receives the rating bar, value text
 * and star container but keeps none of them, passing only the component, root and field count on.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import rs.laguna.edenbooks.ui.view.components.stars_rating_view.InteractiveRateComponent;

public abstract class InteractiveRateBinding extends ViewDataBinding {

    public InteractiveRateBinding(Object obj, View root, int localFieldCount, InteractiveRateComponent ratingValueBar, TextView starValueText, ConstraintLayout topStarContainer) {
        super(obj, root, localFieldCount);

    }

}
