package unnamed;

import android.view.View;

import app.ui.viewholders.MyBookGridHolder;
import rs.laguna.edenbooks.model.event_models.DownloadBookEvent;
import rs.laguna.edenbooks.model.network_models.BookResponseModel;

/**
 * Posts a DownloadBookEvent for one of the first three books of a MyBookGridHolder. Action 0 to 2
 * is the index of that book.
 */
public final class DownloadBookClickListener implements View.OnClickListener {
    // Index of the book in the holder that this listener downloads
    public final int action;
    public final Object target;

    public DownloadBookClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    // The size check turns a tap on an empty slot into a no-op instead of an index
                    // error. For example, with two books, action 2 posts nothing.
                    if (MyBookGridHolder.getBooks((MyBookGridHolder) this.target).size() > 2) {
                        t2.b.a.c bus = t2.b.a.c.b();
                        Object book = MyBookGridHolder.getBooks((MyBookGridHolder) this.target).get(2);
                        i2.w.d.i.a(book, "books[2]");
                        bus.a(new DownloadBookEvent((BookResponseModel) book));
                    }
                    return;
                }
                // Actions above 2 throw NullPointerException.
                throw null;
            } else if (MyBookGridHolder.getBooks((MyBookGridHolder) this.target).size() > 1) {
                t2.b.a.c bus2 = t2.b.a.c.b();
                Object book2 = MyBookGridHolder.getBooks((MyBookGridHolder) this.target).get(1);
                i2.w.d.i.a(book2, "books[1]");
                bus2.a(new DownloadBookEvent((BookResponseModel) book2));
            }
        } else if (MyBookGridHolder.getBooks((MyBookGridHolder) this.target).size() > 0) {
            t2.b.a.c bus3 = t2.b.a.c.b();
            Object book3 = MyBookGridHolder.getBooks((MyBookGridHolder) this.target).get(0);
            i2.w.d.i.a(book3, "books[0]");
            bus3.a(new DownloadBookEvent((BookResponseModel) book3));
        }
    }
}
