package app.ui.screens.devices.callbacks;

import rs.laguna.edenbooks.model.network_models.DeviceResponseModel;

// Binding-side view-model type: holds the values its layout's binding reads (written from the binding expressions).
public interface DeviceActionListener {
    void onOpen(DeviceResponseModel device);
    void onRemove(DeviceResponseModel device);
}
