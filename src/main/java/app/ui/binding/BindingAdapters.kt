/*
 * Data binding adapters for book, author and page views, exposed to generated code as static
 * methods of BindingAdapters. They load images through Glide or shared extensions, set text only
 * when a value exists, render HTML bodies and fill book and page lists.
 */
@file:JvmName("BindingAdapters")

package app.ui.binding

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BookItemsAdapter
import app.ui.adapter.PagesAdapter
import com.bumptech.glide.Glide
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.AuthorResponseModel
import rs.laguna.edenbooks.model.network_models.BookResponseModel
import rs.laguna.edenbooks.model.network_models.PageModel
import rs.laguna.edenbooks.model.network_models.PagesModel

@BindingAdapter("imageUrl")
fun loadImage(view: ImageView, url: String?) = view.loadBookCover(url)

@BindingAdapter("thumbnail")
fun loadThumbnail(view: ImageView, url: String?) {
    // A null or empty url returns before Glide, so the view keeps its current image. A failed load
    // shows img_default_book.
    if (url.isNullOrEmpty()) return
    Glide.with(view.context).load(url).error(R.mipmap.img_default_book).into(view)
}

/**
 * Despite the name, this takes a URL string, not a resource id, and loads it as a thumbnail.
 */
@BindingAdapter("imageResource")
fun setImageResource(view: ImageView, url: String?) = loadThumbnail(view, url)

@BindingAdapter("authors")
fun setAuthors(view: TextView, authors: ArrayList<AuthorResponseModel>?) = view.setAuthorNames(authors)

@BindingAdapter("textValue")
fun setTextValue(view: TextView, text: String?) {
    if (text != null) view.text = text
}

@BindingAdapter("titleValue")
fun setTitle(view: TextView, title: String?) = setTextValue(view, title)

/** Empty titles hide the view. */
@BindingAdapter("titleText")
fun setTitleText(view: TextView, title: String?) {
    view.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    // The text is set even when hidden, so a null title also clears it.
    view.text = title
}

/** The page body is HTML. */
@BindingAdapter("bodyText")
fun setBodyText(view: TextView, body: String?) {
    // FROM_HTML_MODE_COMPACT separates block elements with single line breaks and needs API 24.
    if (body != null) view.text = Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT)
}

@BindingAdapter("pageNumber")
fun setPageNumber(view: TextView, page: PageModel?) {
    // Shows the page's id.
    if (page != null) view.text = page.id.toString()
}

@BindingAdapter("booksLabel")
fun setBooksLabel(view: TextView, books: ArrayList<BookResponseModel>?) {
    view.visibility = if (books.isNullOrEmpty()) View.GONE else View.VISIBLE
}

@BindingAdapter("booksList")
fun setBooksList(view: RecyclerView, books: ArrayList<BookResponseModel>?) {
    view.visibility = if (books.isNullOrEmpty()) View.GONE else View.VISIBLE
    // Hidden and left unchanged when empty. Otherwise each call replaces the layout manager with a
    // horizontal one and sets a new BookItemsAdapter.
    if (books.isNullOrEmpty()) return
    view.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
    view.adapter = BookItemsAdapter(view.context, books)
}

@BindingAdapter("norbeLioList")
fun setNorbeLioList(view: RecyclerView, pages: ArrayList<PagesModel>?) {
    // Unlike booksList, a null list leaves visibility alone, and an existing layout manager is
    // kept.
    if (pages == null) return
    if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context)
    view.adapter = PagesAdapter(view.context, pages)
}
