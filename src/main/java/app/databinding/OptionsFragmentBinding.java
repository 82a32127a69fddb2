/*
 * Abstract binding for the options fragment layout that keeps no view references and only forwards
 * the base constructor arguments.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent;

public abstract class OptionsFragmentBinding extends ViewDataBinding {
  public OptionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View firstView, View secondView, View thirdView, View fourthView, View fifthView,
      RelativeLayout optionsLayout, TitleLabelComponent titleLabel, View sixthView, View seventhView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates fragment_options with no parent and no attachment, using the default component; the
   * caller attaches the returned root.
   */
  public static OptionsFragmentBinding inflate(LayoutInflater inflater) {
    return (OptionsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_options, null, false, DataBindingUtil.getDefaultComponent());
  }
}
