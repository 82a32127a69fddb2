package app.viewmodels.devices;

import java.util.ArrayList;
import rs.laguna.edenbooks.model.network_models.DeviceResponseModel;

// Binding-side view-model type: holds the values its layout's binding reads (written from the binding expressions).
public class DeviceListState {
    public ArrayList<DeviceResponseModel> devices;
}
