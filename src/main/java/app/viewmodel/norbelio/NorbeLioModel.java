package app.viewmodel.norbelio;

import java.util.ArrayList;
import rs.laguna.edenbooks.model.network_models.CategoryModel;
import rs.laguna.edenbooks.model.network_models.PagesModel;

// Binding-side view-model type: holds the values its layout's binding reads (written from the binding expressions).
public class NorbeLioModel {
    public ArrayList<PagesModel> pages = new ArrayList<>();
    /** The category the pages are filtered by; null shows all. */
    public CategoryModel selectedPage;
}
