package app.viewmodel.norbelio;

import rs.laguna.edenbooks.model.network_models.PageModel;

// Binding-side view-model type: holds the values its layout's binding reads (written from the binding expressions).
public class BookPageViewModel {
    public PageModel page;
}
