/*
 * Abstract binding for the device management screen that holds a DeviceListState and the
 * RecyclerView; subclasses implement setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodels.devices.DeviceListState;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;

public abstract class DeviceManagementBinding extends ViewDataBinding {
  public DeviceListState mViewModel;

  public DeviceListState getViewModel() { return mViewModel; }

  public final RecyclerView recyclerView;

  public DeviceManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarComponent toolbar, RelativeLayout loadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates activity_device_management with no parent and without attaching, using the default
   * binding component, so the caller must add the returned root to a container.
   */
  public static DeviceManagementBinding inflate(LayoutInflater inflater) {
    return (DeviceManagementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_management, null, false, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(DeviceListState viewModel);
}
