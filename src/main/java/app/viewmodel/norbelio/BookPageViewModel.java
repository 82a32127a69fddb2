package app.viewmodel.norbelio;

import androidx.lifecycle.ViewModel;

import rs.laguna.edenbooks.model.network_models.PageModel;

/**
 * The blog page shown by NorbeLioDetailsActivity; the binding reads it as page.
 */
public class BookPageViewModel extends ViewModel {
    public PageModel page;

    public PageModel getPageModel() {
        return page;
    }

    public void setPageModel(PageModel pageModel) {
        page = pageModel;
    }
}
