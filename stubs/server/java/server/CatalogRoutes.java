/*
 * Stand-in replacement server for the app's backend (stubs/server): the catalogue (books, authors, categories, collections and pages, foreign-language groups, search), reviews and votes, each user's library, wishlist, reading progress and book files, and the home and bookstore feeds.
 * Seeded from seed-catalog.json. Book files are small EPUBs built from each book's chapters; the full
 * book is sent XOR-ed with the bytes of "<bookId>_<userId>_secured" (the name the app stores it under
 * and decrypts it with), the sample is sent plain.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

public final class CatalogRoutes {

    // ---- seed shapes ----

    static final class Publisher {
        int id;
        String name;
    }

    static final class Category {
        int id;
        String title;
    }

    static final class Author {
        int id;
        String name;
        String thumb;
        String background;
        String darkBackground;
        String body;
    }

    static final class Book {
        int id;
        String title;
        List<Integer> authors = new ArrayList<>();
        List<Integer> categories = new ArrayList<>();
        int publisher;
        /** Whole dinars; 0 = free, -1 = not for sale. */
        int price;
        int printPrice;
        int pages;
        String dateOfFirstIssue;
        String isbn;
        int sold;
        int stock;
        int language;
        String body;
        List<String> chapters = new ArrayList<>();
    }

    static final class Collection {
        int id;
        String title;
        List<Integer> books = new ArrayList<>();
        String thumb;
        String extraWideThumb;
    }

    static final class Banner {
        int id;
        Integer bookId;
        String wideThumb;
    }

    static final class Home {
        int recommended;
        int newBooksSelection;
        List<Integer> bestsellers = new ArrayList<>();
        int inPreparation;
        int kids;
        int talkingAbout;
        int freeBooks;
        List<Integer> tiles = new ArrayList<>();
        List<Integer> popularCategories = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        JsonObject bannerTop;
        JsonObject bannerBottom;
        List<String> popularSearches = new ArrayList<>();
    }

    static final class Language {
        int id;
        String title;
    }

    static final class Page {
        int id;
        String title;
        String subtitle;
        String thumb;
        int categoryId;
        String body;
        List<Integer> books = new ArrayList<>();
    }

    static final class Review {
        int id;
        int bookId;
        int userId;
        int stars;
        String title;
        String text;
        boolean approved;
        String createdAt;
        /** userId -> 1 (thumb up) or -1 (thumb down). */
        Map<Integer, Integer> votes = new HashMap<>();
    }

    /** A book in a user's library, with reading progress. */
    static final class Owned {
        int userId;
        int bookId;
        long acquired;
        long modified;
        int progress;
        int seconds;
    }

    static final class Wish {
        int userId;
        int bookId;
    }

    static final class Seed {
        List<Publisher> publishers = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Author> authors = new ArrayList<>();
        List<Book> books = new ArrayList<>();
        List<Collection> collections = new ArrayList<>();
        Home home = new Home();
        List<Language> languages = new ArrayList<>();
        List<Page> pages = new ArrayList<>();
        List<Review> reviews = new ArrayList<>();
        List<Owned> library = new ArrayList<>();
        List<Wish> wishlist = new ArrayList<>();
    }

    private final State state;
    private final Seed data;
    /** "userId:bookId" of the full book files this server sent. */
    private final Set<String> served = new HashSet<>();
    /** Search terms (lower case) and how often they were searched; the seed's popular terms count once. */
    private final Map<String, Integer> searches = new LinkedHashMap<>();
    /** How many of the most searched terms the search start page's popular books come from. */
    private static final int POPULAR_TERMS = 3;

    CatalogRoutes(State state) {
        this.state = state;
        try (InputStream in = getClass().getResourceAsStream("/seed-catalog.json")) {
            if (in == null) throw new IllegalStateException("seed resource not found: /seed-catalog.json");
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Review r : data.reviews) if (r.votes == null) r.votes = new HashMap<>();
        for (String term : data.home.popularSearches) searches.put(term.toLowerCase(Locale.ROOT), 1);
    }

    void register(ApiDispatcher d) {
        // fixed paths under api/books come before api/books/{id}
        d.route("GET", "/api/books/home-collections", true, this::homeCollections);
        d.route("GET", "/api/books/bookstore", true, this::bookstore);
        d.route("GET", "/api/books/search-init", true, this::searchInit);
        d.route("GET", "/api/books/search", true, this::searchBooks);
        d.route("GET", "/api/books/user-library", true, this::userLibrary);
        d.route("GET", "/api/books/foreign", true, this::foreignBooks);
        d.route("GET", "/api/books/foreign/(\\d+)", true, this::foreignBooksByLanguage);
        d.route("POST", "/api/books/multi-read-percentage-seconds", true, this::multiReadPercentage);
        d.route("GET", "/api/books/(\\d+)", true, this::bookDetails);
        d.route("GET", "/api/books/(\\d+)/reviews", true, this::bookReviews);
        d.route("POST", "/api/books/(\\d+)/review", true, this::postReview);
        d.route("POST", "/api/books/(\\d+)/wishlist", true, this::addToWishlist);
        d.route("DELETE", "/api/books/(\\d+)/wishlist", true, this::removeFromWishlist);
        d.route("GET", "/api/books/(\\d+)/download-secure", true, this::downloadSecure);
        d.route("GET", "/api/books/(\\d+)/download-sample", true, this::downloadSample);
        d.route("POST", "/api/books/(\\d+)/read-percentage-seconds", true, this::readPercentage);
        d.route("POST", "/api/reviews/(\\d+)/thumb-up", true, req -> vote(req, 1));
        d.route("POST", "/api/reviews/(\\d+)/thumb-down", true, req -> vote(req, -1));
        d.route("GET", "/api/users/wishlist", true, this::wishlist);
        d.route("DELETE", "/api/users/book/(\\d+)", true, this::deleteUserBook);
        d.route("GET", "/api/authors/search", true, this::searchAuthors);
        d.route("GET", "/api/authors/(\\d+)", true, this::authorDetails);
        d.route("GET", "/api/book-categories", true, this::categories);
        d.route("GET", "/api/book-categories/search", true, this::categories);
        d.route("GET", "/api/book-categories/(\\d+)", true, this::booksByCategory);
        d.route("GET", "/api/collections/(\\d+)", true, this::collectionBooks);
        d.route("GET", "/api/pages", true, this::pages);
        d.route("GET", "/api/pages/(\\d+)", true, this::page);
    }

    // ---- accessors for the other areas and for tests ----

    boolean exists(int bookId) {
        return book(bookId) != null;
    }

    /** Whole dinars; 0 = free, -1 = not for sale or no such book. */
    int priceOf(int bookId) {
        Book b = book(bookId);
        return b != null ? b.price : -1;
    }

    /** BookResponseModel of the book as the user sees it (user may be null), or null. */
    JsonObject bookJson(int id, State.User user) {
        Book b = book(id);
        return b != null ? bookJson(b, user) : null;
    }

    JsonObject bookJson(int id) {
        return bookJson(id, null);
    }

    /** An order gave the book: one more sold. */
    void sold(int bookId) {
        Book b = book(bookId);
        if (b != null) b.sold++;
    }

    /** The user's review of the book as LatestReviewsModel for the viewer, or null. */
    JsonObject reviewJson(int bookId, int userId, State.User viewer) {
        Review r = userReview(bookId, userId);
        return r != null ? reviewJson(r, viewer) : null;
    }

    boolean owns(int userId, int bookId) {
        return owned(userId, bookId) != null;
    }

    /** Puts a bought or free book into the user's library (no-op if there already). */
    void addToLibrary(int userId, int bookId) {
        if (!exists(bookId) || owns(userId, bookId)) return;
        Owned o = new Owned();
        o.userId = userId;
        o.bookId = bookId;
        o.acquired = o.modified = System.currentTimeMillis() / 1000;
        data.library.add(o);
    }

    /** The user's books, newest first, as BookResponseModel. */
    JsonArray libraryJson(State.User user) {
        return booksJson(libraryIds(user.id, "boughtDateDesc"), user);
    }

    /** The user's wishlist as BookResponseModel. */
    JsonArray wishlistJson(State.User user) {
        List<Integer> ids = new ArrayList<>();
        for (Wish w : data.wishlist) if (w.userId == user.id) ids.add(w.bookId);
        return booksJson(ids, user);
    }

    /** Subscriptions are the commerce area's. */
    private boolean subscriptionActive(int userId) {
        return state.commerce.subscriptionActive(userId);
    }

    boolean inLibrary(int userId, int bookId) {
        return owns(userId, bookId);
    }

    /** AuthorResponseModel, or null. */
    JsonObject authorJson(int authorId, State.User viewer) {
        Author a = author(authorId);
        return a != null ? authorJson(a, viewer) : null;
    }

    /** BookCategoryResponseModel without its books, or null. */
    JsonObject categoryJson(int categoryId) {
        Category c = category(categoryId);
        return c != null ? categoryJson(c, false, null) : null;
    }

    /**
     * One of a user's book lists as the viewer sees them: continueReading (started, not finished),
     * userBooks (the library), readBooks (finished), favoriteBooks (rated 4 or 5 stars), wishlist.
     */
    JsonArray userBooks(int userId, String list, State.User viewer) {
        List<Integer> ids = new ArrayList<>();
        if ("wishlist".equals(list)) {
            for (Wish w : data.wishlist) if (w.userId == userId) ids.add(w.bookId);
        } else if ("favoriteBooks".equals(list)) {
            for (Review r : data.reviews) if (r.userId == userId && r.stars >= 4) ids.add(r.bookId);
        } else {
            for (int id : libraryIds(userId, "timeModified")) {
                int p = owned(userId, id).progress;
                if ("userBooks".equals(list) || ("readBooks".equals(list) && p >= 100)
                        || ("continueReading".equals(list) && p > 0 && p < 100)) ids.add(id);
            }
        }
        return booksJson(ids, viewer);
    }

    /** {bookCount, bookReadCount, hoursRead} of the user's library. */
    int[] readingStats(int userId) {
        int books = 0;
        int read = 0;
        int seconds = 0;
        for (Owned o : data.library) {
            if (o.userId != userId) continue;
            books++;
            if (o.progress >= 100) read++;
            seconds += o.seconds;
        }
        return new int[]{books, read, seconds / 3600};
    }

    int reviewCount(int userId) {
        int n = 0;
        for (Review r : data.reviews) if (r.userId == userId) n++;
        return n;
    }

    /** For tests: the user's reading progress of a book in percent, or -1 if not in the library. */
    public int progressOf(int userId, int bookId) {
        Owned o = owned(userId, bookId);
        return o != null ? o.progress : -1;
    }

    /** For tests: whether the book is on the user's wishlist. */
    public boolean onWishlist(int userId, int bookId) {
        return wish(userId, bookId) != null;
    }

    /** For tests: the user's review of a book as "stars|title|text", or null. */
    public String reviewOf(int userId, int bookId) {
        Review r = userReview(bookId, userId);
        return r != null ? r.stars + "|" + r.title + "|" + r.text : null;
    }

    /** For tests: the thumbs up (value 1) or down (value -1) a review has. */
    public int votesOf(int reviewId, int value) {
        for (Review r : data.reviews) if (r.id == reviewId) return count(r, value);
        return 0;
    }

    /** Following an author is a favourite, kept by the social area (public for tests). */
    public boolean follows(int userId, int authorId) {
        return state.social.followsAuthor(userId, authorId);
    }

    // ---- books ----

    private MockResponse bookDetails(ApiDispatcher.Req req) {
        Book b = book(req.intParam(0));
        if (b == null) return ApiDispatcher.error(404, "Book not found.");
        State.User u = req.user;
        JsonObject o = bookJson(b, u);
        o.addProperty("premiumUser", subscriptionActive(u.id));
        o.addProperty("free", b.price == 0);
        boolean wished = wish(u.id, b.id) != null;
        o.addProperty("onWishlist", wished);
        o.addProperty("background", "media/books/" + b.id + "-bg.jpg");
        o.addProperty("darkBackground", "media/books/" + b.id + "-dark.jpg");
        o.addProperty("body", b.body);
        o.addProperty("description", b.body);
        o.addProperty("priceInCurrency", b.price < 0 ? "-1"
                : state.commerce.priceInCurrency(u.id, priceText(b.price)) + " " + state.commerce.currencyCode(u.id));
        o.addProperty("basicPrice", priceText(b.price));
        o.addProperty("thePriceOfThePrintEdition", priceText(b.printPrice));
        o.addProperty("theNumberOfPagesOfThePrintEdition", b.pages);
        o.addProperty("dateOfFirstIssue", b.dateOfFirstIssue);
        o.addProperty("isbn", b.isbn);
        o.addProperty("sku", b.id);
        o.addProperty("stock", b.stock);
        Publisher p = publisher(b.publisher);
        JsonObject pub = new JsonObject();
        pub.addProperty("id", b.publisher);
        pub.addProperty("name", p != null ? p.name : null);
        o.add("publisher", pub);
        JsonArray cats = new JsonArray();
        for (int c : b.categories) cats.add(categoryJson(category(c), false, u));
        o.add("categories", cats);
        List<Integer> authorBooks = new ArrayList<>();
        List<Integer> similar = new ArrayList<>();
        for (Book other : data.books) {
            if (other.id == b.id) continue;
            if (!intersection(other.authors, b.authors).isEmpty()) authorBooks.add(other.id);
            else if (!intersection(other.categories, b.categories).isEmpty()) similar.add(other.id);
        }
        o.add("authorBooks", booksJson(authorBooks, u));
        o.add("similarBooks", booksJson(similar, u));
        JsonArray latest = new JsonArray();
        JsonArray approved = new JsonArray();
        List<Review> reviews = reviewsOf(b.id);
        for (int i = reviews.size() - 1; i >= 0; i--) {
            Review r = reviews.get(i);
            if (latest.size() < 3) latest.add(reviewJson(r, u));
            if (r.approved) approved.add(reviewJson(r, u));
        }
        o.add("latestReviews", latest);
        o.add("approvedReviews", approved);
        JsonObject out = new JsonObject();
        out.add("book", o);
        out.add("filters", filtersJson());
        out.addProperty("onWishlist", wished);
        return ApiDispatcher.ok(out);
    }

    private MockResponse booksByCategory(ApiDispatcher.Req req) {
        Category c = category(req.intParam(0));
        if (c == null) return ApiDispatcher.error(404, "Category not found.");
        JsonObject out = new JsonObject();
        out.add("bookCategory", categoryJson(c, true, req.user));
        return ApiDispatcher.ok(out);
    }

    private MockResponse categories(ApiDispatcher.Req req) {
        JsonArray list = new JsonArray();
        for (Category c : data.categories) list.add(categoryJson(c, false, req.user));
        JsonObject out = new JsonObject();
        out.add("bookCategories", list);
        return ApiDispatcher.ok(out);
    }

    private MockResponse collectionBooks(ApiDispatcher.Req req) {
        Collection c = collection(req.intParam(0));
        if (c == null) return ApiDispatcher.error(404, "Collection not found.");
        JsonObject out = new JsonObject();
        out.add("bookCategory", collectionJson(c, req.user));
        return ApiDispatcher.ok(out);
    }

    private MockResponse foreignBooks(ApiDispatcher.Req req) {
        JsonArray list = new JsonArray();
        for (Language l : data.languages) {
            JsonObject o = new JsonObject();
            o.addProperty("id", l.id);
            o.addProperty("title", l.title);
            o.add("books", booksJson(languageBooks(l.id), req.user));
            o.add("extraWideThumb", null);
            list.add(o);
        }
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(list.toString());
    }

    private MockResponse foreignBooksByLanguage(ApiDispatcher.Req req) {
        Language lang = null;
        for (Language l : data.languages) if (l.id == req.intParam(0)) lang = l;
        if (lang == null) return ApiDispatcher.error(404, "Language not found.");
        JsonObject out = new JsonObject();
        out.add("books", booksJson(languageBooks(lang.id), req.user));
        out.addProperty("titles", lang.title);
        return ApiDispatcher.ok(out);
    }

    private MockResponse pages(ApiDispatcher.Req req) {
        String categoryId = req.raw.getRequestUrl().queryParameter("categoryId");
        JsonArray list = new JsonArray();
        for (Page p : data.pages) {
            if (categoryId != null && !categoryId.isEmpty() && !String.valueOf(p.categoryId).equals(categoryId.trim())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("subtitle", p.subtitle);
            o.addProperty("title", p.title);
            o.addProperty("thumb", p.thumb);
            o.add("category", pageCategory(p));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("pages", list);
        return ApiDispatcher.ok(out);
    }

    private MockResponse page(ApiDispatcher.Req req) {
        Page p = null;
        for (Page x : data.pages) if (x.id == req.intParam(0)) p = x;
        if (p == null) return ApiDispatcher.error(404, "Page not found.");
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("title", p.title);
        o.addProperty("subtitle", p.subtitle);
        o.addProperty("thumb", p.thumb);
        o.addProperty("body", p.body);
        o.add("books", booksJson(p.books, req.user));
        o.add("category", pageCategory(p));
        JsonObject out = new JsonObject();
        out.add("page", o);
        return ApiDispatcher.ok(out);
    }

    // ---- authors and favourites ----

    private MockResponse authorDetails(ApiDispatcher.Req req) {
        Author a = author(req.intParam(0));
        if (a == null) return ApiDispatcher.error(404, "Author not found.");
        List<Integer> own = new ArrayList<>();
        Set<Integer> cats = new LinkedHashSet<>();
        for (Book b : data.books) {
            if (b.authors.contains(a.id)) {
                own.add(b.id);
                cats.addAll(b.categories);
            }
        }
        List<Integer> similar = new ArrayList<>();
        for (Book b : data.books) {
            if (!b.authors.contains(a.id) && !intersection(b.categories, new ArrayList<>(cats)).isEmpty()) similar.add(b.id);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("name", a.name);
        o.addProperty("body", a.body);
        o.add("books", booksJson(own, req.user));
        o.add("similarBooks", booksJson(similar, req.user));
        o.addProperty("thumb", a.thumb);
        o.addProperty("background", a.background);
        o.addProperty("darkBackground", a.darkBackground);
        o.addProperty("following", follows(req.user.id, a.id));
        JsonObject out = new JsonObject();
        out.add("author", o);
        out.add("filters", filtersJson());
        return ApiDispatcher.ok(out);
    }

    // ---- search ----

    /**
     * Books and authors matching the term (none for a blank term, the start page), with the start
     * page's bestsellers (most sold first) and the books the most searched terms find. A term counts
     * as searched each time it comes here.
     */
    private MockResponse searchInit(ApiDispatcher.Req req) {
        String term = query(req, "term");
        List<Integer> ids = new ArrayList<>();
        JsonArray authors = new JsonArray();
        if (term != null) {
            searches.merge(term.toLowerCase(Locale.ROOT), 1, Integer::sum);
            for (Book b : sorted(allBooks(), "sold")) if (bookMatches(b, term)) ids.add(b.id);
            for (Author a : data.authors) if (matches(a.name, term)) authors.add(authorJson(a, req.user));
        }
        List<Integer> best = new ArrayList<>();
        for (Book b : sorted(allBooks(), "sold")) if (b.sold > 0) best.add(b.id);
        List<String> terms = new ArrayList<>(searches.keySet());
        terms.sort(Comparator.comparingInt((String t) -> searches.get(t)).reversed());
        List<Integer> popular = new ArrayList<>();
        for (String s : terms.subList(0, Math.min(POPULAR_TERMS, terms.size()))) {
            for (Book b : data.books) if (bookMatches(b, s) && !popular.contains(b.id)) popular.add(b.id);
        }
        JsonObject out = new JsonObject();
        out.add("books", booksJson(ids, req.user));
        out.add("authors", authors);
        out.add("filters", filtersJson());
        out.add("bestsellers", booksJson(best, req.user));
        out.add("popularSearches", booksJson(popular, req.user));
        return ApiDispatcher.ok(out);
    }

    private MockResponse searchBooks(ApiDispatcher.Req req) {
        String term = query(req, "term");
        Set<Integer> cats = idSet(query(req, "category"));
        Set<Integer> pubs = idSet(query(req, "publisher"));
        List<Book> hits = new ArrayList<>();
        for (Book b : data.books) {
            if (term != null && !bookMatches(b, term)) continue;
            if (!cats.isEmpty() && intersection(b.categories, new ArrayList<>(cats)).isEmpty()) continue;
            if (!pubs.isEmpty() && !pubs.contains(b.publisher)) continue;
            hits.add(b);
        }
        List<Integer> ids = new ArrayList<>();
        for (Book b : page(sorted(hits, query(req, "sort")), req)) ids.add(b.id);
        JsonObject out = new JsonObject();
        out.add("books", booksJson(ids, req.user));
        return ApiDispatcher.ok(out);
    }

    private MockResponse searchAuthors(ApiDispatcher.Req req) {
        String term = query(req, "term");
        List<Author> hits = new ArrayList<>();
        for (Author a : data.authors) if (term == null || matches(a.name, term)) hits.add(a);
        JsonArray list = new JsonArray();
        for (Author a : page(hits, req)) list.add(authorJson(a, req.user));
        JsonObject out = new JsonObject();
        out.add("authors", list);
        return ApiDispatcher.ok(out);
    }

    // ---- reviews ----

    private MockResponse bookReviews(ApiDispatcher.Req req) {
        if (book(req.intParam(0)) == null) return ApiDispatcher.error(404, "Book not found.");
        JsonArray list = new JsonArray();
        List<Review> reviews = reviewsOf(req.intParam(0));
        for (int i = reviews.size() - 1; i >= 0; i--) list.add(reviewJson(reviews.get(i), req.user));
        JsonObject out = new JsonObject();
        out.add("reviews", list);
        return ApiDispatcher.ok(out);
    }

    /** Creates the user's review of the book, or replaces it; the stars are the book's rating. */
    private MockResponse postReview(ApiDispatcher.Req req) {
        Book b = book(req.intParam(0));
        if (b == null) return ApiDispatcher.error(404, "Book not found.");
        JsonElement s = req.body.get("stars");
        int stars = s != null && s.isJsonPrimitive() ? s.getAsInt() : 0;
        if (stars < 1 || stars > 5) return ApiDispatcher.error(422, "Stars must be between 1 and 5.");
        Review r = userReview(b.id, req.user.id);
        if (r == null) {
            r = new Review();
            int max = 0;
            for (Review x : data.reviews) max = Math.max(max, x.id);
            r.id = max + 1;
            r.bookId = b.id;
            r.userId = req.user.id;
            data.reviews.add(r);
        }
        r.stars = stars;
        String title = ApiDispatcher.str(req.body, "title");
        String text = ApiDispatcher.str(req.body, "text");
        r.title = title != null ? title : "";
        r.text = text != null ? text : "";
        r.approved = true;
        r.createdAt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date());
        activity(req.user.id, SocialRoutes.ACTIVITY_REVIEW, b.id, "je ocenio knjigu", "je ocenila knjigu");
        JsonObject out = ApiDispatcher.success();
        out.addProperty("id", r.id);
        return ApiDispatcher.ok(out);
    }

    private MockResponse vote(ApiDispatcher.Req req, int value) {
        Review r = null;
        for (Review x : data.reviews) if (x.id == req.intParam(0)) r = x;
        if (r == null) return ApiDispatcher.error(404, "Review not found.");
        if (r.userId == req.user.id) return ApiDispatcher.error(422, "You cannot vote on your own review.");
        r.votes.put(req.user.id, value);
        return ApiDispatcher.ok(ApiDispatcher.success());
    }

    // ---- library, wishlist, progress ----

    private MockResponse userLibrary(ApiDispatcher.Req req) {
        JsonObject out = new JsonObject();
        out.add("books", booksJson(libraryIds(req.user.id, query(req, "sort")), req.user));
        return ApiDispatcher.ok(out);
    }

    private MockResponse deleteUserBook(ApiDispatcher.Req req) {
        Owned o = owned(req.user.id, req.intParam(0));
        if (o == null) return ApiDispatcher.error(404, "The book is not in your library.");
        data.library.remove(o);
        served.remove(req.user.id + ":" + o.bookId);
        return ApiDispatcher.ok(ApiDispatcher.success());
    }

    private MockResponse wishlist(ApiDispatcher.Req req) {
        JsonObject out = new JsonObject();
        out.add("books", wishlistJson(req.user));
        return ApiDispatcher.ok(out);
    }

    private MockResponse addToWishlist(ApiDispatcher.Req req) {
        int id = req.intParam(0);
        if (book(id) == null) return ApiDispatcher.error(404, "Book not found.");
        if (wish(req.user.id, id) == null) {
            Wish w = new Wish();
            w.userId = req.user.id;
            w.bookId = id;
            data.wishlist.add(w);
        }
        return ApiDispatcher.ok(ApiDispatcher.success());
    }

    private MockResponse removeFromWishlist(ApiDispatcher.Req req) {
        Wish w = wish(req.user.id, req.intParam(0));
        if (w == null) return ApiDispatcher.error(404, "The book is not on your wishlist.");
        data.wishlist.remove(w);
        return ApiDispatcher.ok(ApiDispatcher.success());
    }

    private MockResponse readPercentage(ApiDispatcher.Req req) {
        String err = progress(req.user.id, req.intParam(0), req.body);
        return err == null ? ApiDispatcher.ok(ApiDispatcher.success()) : ApiDispatcher.error(404, err);
    }

    /** Body: [{bookId, progress, timeReading}, ...]; books not in the library are skipped. */
    private MockResponse multiReadPercentage(ApiDispatcher.Req req) {
        String text = req.text;
        JsonElement json = text.trim().isEmpty() ? new JsonArray() : com.google.gson.JsonParser.parseString(text);
        if (!json.isJsonArray()) return ApiDispatcher.error(422, "A list of reading progress entries is expected.");
        for (JsonElement e : json.getAsJsonArray()) {
            if (!e.isJsonObject() || e.getAsJsonObject().get("bookId") == null) continue;
            progress(req.user.id, e.getAsJsonObject().get("bookId").getAsInt(), e.getAsJsonObject());
        }
        return ApiDispatcher.ok(ApiDispatcher.success());
    }

    private String progress(int userId, int bookId, JsonObject body) {
        Owned o = owned(userId, bookId);
        if (o == null) return "The book is not in your library.";
        JsonElement p = body.get("progress");
        JsonElement t = body.get("timeReading");
        int before = o.progress;
        if (p != null && p.isJsonPrimitive()) o.progress = Math.max(0, Math.min(100, p.getAsInt()));
        if (t != null && t.isJsonPrimitive()) o.seconds += Math.max(0, t.getAsInt());
        o.modified = System.currentTimeMillis() / 1000;
        if (before == 0 && o.progress > 0 && o.progress < 100) {
            activity(userId, SocialRoutes.ACTIVITY_READING, bookId, "je počeo da čita knjigu", "je počela da čita knjigu");
        } else if (before < 100 && o.progress == 100) {
            activity(userId, SocialRoutes.ACTIVITY_READING, bookId, "je pročitao knjigu", "je pročitala knjigu");
        }
        return null;
    }

    /** Puts what the user did with a book into the feed of the user and the user's friends (gender 1: female wording). */
    private void activity(int userId, int type, int bookId, String male, String female) {
        State.User u = userById(userId);
        state.social.addActivity(userId, type, bookId, u != null && u.gender == 1 ? female : male);
    }

    // ---- book files ----

    /**
     * The full book, only to its owner or a subscriber, or a free book to anyone (it then goes into
     * the library); check-only=1 answers without the file.
     */
    private MockResponse downloadSecure(ApiDispatcher.Req req) {
        Book b = book(req.intParam(0));
        if (b == null) return ApiDispatcher.error(404, "Book not found.");
        if (!owns(req.user.id, b.id) && !subscriptionActive(req.user.id) && b.price != 0) {
            return ApiDispatcher.error(403, "The book is not in your library and no subscription is active.");
        }
        if ("1".equals(query(req, "check-only"))) return ApiDispatcher.ok(ApiDispatcher.success());
        if (b.price == 0) addToLibrary(req.user.id, b.id);
        served.add(req.user.id + ":" + b.id);
        byte[] bytes = epub(b, b.chapters);
        byte[] key = (b.id + "_" + req.user.id + "_secured").getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (bytes[i] ^ key[i % key.length]);
        return file(bytes);
    }

    /** The first chapter, plain, to any signed-in user. */
    private MockResponse downloadSample(ApiDispatcher.Req req) {
        Book b = book(req.intParam(0));
        if (b == null) return ApiDispatcher.error(404, "Book not found.");
        return file(epub(b, b.chapters.subList(0, Math.min(1, b.chapters.size()))));
    }

    private static MockResponse file(byte[] bytes) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/epub+zip")
                .setBody(new Buffer().write(bytes));
    }

    /** A minimal EPUB 2 package: mimetype (stored, first), container, OPF, NCX and one XHTML per chapter. */
    static byte[] epub(Book b, List<String> chapters) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(bytes);
            byte[] mime = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            ZipEntry m = new ZipEntry("mimetype");
            m.setMethod(ZipEntry.STORED);
            m.setSize(mime.length);
            CRC32 crc = new CRC32();
            crc.update(mime);
            m.setCrc(crc.getValue());
            zip.putNextEntry(m);
            zip.write(mime);
            zip.closeEntry();
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?>\n"
                    + "<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                    + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            StringBuilder manifest = new StringBuilder("<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>");
            StringBuilder spine = new StringBuilder();
            StringBuilder nav = new StringBuilder();
            for (int i = 0; i < chapters.size(); i++) {
                String id = "ch" + (i + 1);
                manifest.append("<item id=\"").append(id).append("\" href=\"").append(id).append(".xhtml\" media-type=\"application/xhtml+xml\"/>");
                spine.append("<itemref idref=\"").append(id).append("\"/>");
                nav.append("<navPoint id=\"").append(id).append("\" playOrder=\"").append(i + 1).append("\"><navLabel><text>")
                        .append(i + 1).append("</text></navLabel><content src=\"").append(id).append(".xhtml\"/></navPoint>");
                put(zip, "OEBPS/" + id + ".xhtml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                        + "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>" + xml(b.title) + "</title></head><body>"
                        + "<h1>" + (i + 1) + "</h1><p>" + xml(chapters.get(i)) + "</p></body></html>");
            }
            put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                    + "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"uid\">"
                    + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>" + xml(b.title) + "</dc:title>"
                    + "<dc:identifier id=\"uid\">" + xml(b.isbn) + "</dc:identifier><dc:language>sr</dc:language></metadata>"
                    + "<manifest>" + manifest + "</manifest><spine toc=\"ncx\">" + spine + "</spine></package>");
            put(zip, "OEBPS/toc.ncx", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                    + "<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\"><head><meta name=\"dtb:uid\" content=\""
                    + xml(b.isbn) + "\"/></head><docTitle><text>" + xml(b.title) + "</text></docTitle><navMap>" + nav + "</navMap></ncx>");
            zip.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private static String xml(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- home and bookstore feeds ----

    private MockResponse homeCollections(ApiDispatcher.Req req) {
        State.User u = req.user;
        JsonObject out = new JsonObject();
        feedCommon(out, u);
        List<Integer> reading = new ArrayList<>();
        for (Integer id : libraryIds(u.id, "timeModified")) {
            Owned o = owned(u.id, id);
            if (o.progress > 0 && o.progress < 100) reading.add(id);
        }
        out.add("continueReading", booksJson(reading, u));
        JsonArray norbelio = new JsonArray();
        for (Page p : data.pages) {
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("thumb", p.thumb);
            o.addProperty("description", p.subtitle);
            o.addProperty("title", p.title);
            o.add("category", pageCategory(p));
            norbelio.add(o);
        }
        out.add("norbelio", norbelio);
        // the social and commerce parts of the feed come from their own areas
        out.add("activities", state.social.activitiesJson(u));
        out.addProperty("notificationsCount", state.social.unreadNotifications(u.id));
        out.addProperty("unreadChatsCount", state.social.unreadChats(u.id));
        out.addProperty("profileImage", u.profileImage);
        out.add("activeSubscription", state.commerce.activeSubscriptionJson(u.id));
        int devices = state.devicesOf(u.id).size();
        out.addProperty("tooManyDevices", devices > 5);
        out.addProperty("deviceCount", devices);
        out.addProperty("trialAvailable", state.commerce.trialAvailable(u.id));
        return ApiDispatcher.ok(out);
    }

    private MockResponse bookstore(ApiDispatcher.Req req) {
        State.User u = req.user;
        Home h = data.home;
        JsonObject out = new JsonObject();
        feedCommon(out, u);
        out.add("inPreparation", booksJson(collectionIds(h.inPreparation), u));
        out.add("kids", booksJson(collectionIds(h.kids), u));
        out.add("talkingAbout", booksJson(collectionIds(h.talkingAbout), u));
        out.add("newBooksSelection", booksJson(collectionIds(h.newBooksSelection), u));
        JsonArray popular = new JsonArray();
        for (int id : h.popularCategories) if (category(id) != null) popular.add(categoryJson(category(id), false, u));
        out.add("popularCategories", popular);
        out.add("banner", new JsonObject());
        out.add("inPreparationCollection", collectionJson(collection(h.inPreparation), u));
        out.add("kidsCollection", collectionJson(collection(h.kids), u));
        out.add("talkingAboutCollection", collectionJson(collection(h.talkingAbout), u));
        JsonObject foreign = new JsonObject();
        List<Integer> foreignIds = new ArrayList<>();
        for (Book b : data.books) if (b.language != 0) foreignIds.add(b.id);
        foreign.addProperty("id", 0);
        foreign.addProperty("title", "Foreign");
        foreign.add("books", booksJson(foreignIds, u));
        foreign.add("extraWideThumb", null);
        out.add("foreignBooks", foreign);
        out.addProperty("freeBooksCollectionId", h.freeBooks);
        return ApiDispatcher.ok(out);
    }

    /** The sections home and bookstore share. */
    private void feedCommon(JsonObject out, State.User u) {
        Home h = data.home;
        JsonArray banners = new JsonArray();
        for (Banner b : h.banners) {
            JsonObject o = new JsonObject();
            o.addProperty("id", b.id);
            o.addProperty("bookId", b.bookId);
            o.addProperty("wideThumb", b.wideThumb);
            banners.add(o);
        }
        out.add("banners", banners);
        out.add("recommendation", booksJson(collectionIds(h.recommended), u));
        out.add("bestsellers", new JsonArray());
        JsonArray tiles = new JsonArray();
        for (int id : h.tiles) {
            Collection c = collection(id);
            if (c == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("bookId", c.books.size() == 1 ? c.books.get(0) : null);
            o.addProperty("thumb", c.thumb);
            o.addProperty("title", c.title);
            tiles.add(o);
        }
        out.add("collections", tiles);
        out.add("newBooks", booksJson(collectionIds(h.newBooksSelection), u));
        out.add("bannerTop", h.bannerTop != null ? h.bannerTop : new JsonObject());
        out.add("bannerBottom", h.bannerBottom != null ? h.bannerBottom : new JsonObject());
        out.add("recommendedCollection", collectionJson(collection(h.recommended), u));
        out.add("newBooksSelectionCollection", collectionJson(collection(h.newBooksSelection), u));
        JsonArray best = new JsonArray();
        for (int id : h.bestsellers) if (collection(id) != null) best.add(collectionJson(collection(id), u));
        out.add("bestsellersCollections", best);
    }

    // ---- JSON shapes ----

    /** BookResponseModel. */
    private JsonObject bookJson(Book b, State.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", b.id);
        o.addProperty("title", b.title);
        o.addProperty("thumb", "media/books/" + b.id + ".jpg");
        JsonArray authors = new JsonArray();
        for (int id : b.authors) if (author(id) != null) authors.add(authorJson(author(id), u));
        o.add("authors", authors);
        o.addProperty("price", priceText(b.price));
        o.addProperty("rating", rating(b.id));
        Owned owned = u != null ? owned(u.id, b.id) : null;
        o.addProperty("readPercantage", owned != null ? owned.progress : 0);
        o.addProperty("downloaded", u != null && served.contains(u.id + ":" + b.id));
        Review r = u != null ? userReview(b.id, u.id) : null;
        o.add("userReview", r != null ? userReviewJson(r, u) : null);
        return o;
    }

    private JsonArray booksJson(List<Integer> ids, State.User u) {
        JsonArray list = new JsonArray();
        for (int id : ids) {
            Book b = book(id);
            if (b != null) list.add(bookJson(b, u));
        }
        return list;
    }

    /** AuthorResponseModel. */
    private JsonObject authorJson(Author a, State.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("name", a.name);
        o.addProperty("thumb", a.thumb);
        int count = 0;
        for (Book b : data.books) if (b.authors.contains(a.id)) count++;
        o.addProperty("bookCount", count);
        o.addProperty("following", u != null && follows(u.id, a.id));
        return o;
    }

    /** BookCategoryResponseModel; books only when asked for. */
    private JsonObject categoryJson(Category c, boolean withBooks, State.User u) {
        JsonObject o = new JsonObject();
        List<Integer> ids = new ArrayList<>();
        for (Book b : data.books) if (b.categories.contains(c.id)) ids.add(b.id);
        o.addProperty("id", c.id);
        o.addProperty("title", c.title);
        o.addProperty("bookCount", ids.size());
        o.add("books", withBooks ? booksJson(ids, u) : new JsonArray());
        return o;
    }

    /** BooksByCollectionResponseModel. */
    private JsonObject collectionJson(Collection c, State.User u) {
        if (c == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("title", c.title);
        o.add("books", booksJson(c.books, u));
        o.addProperty("extraWideThumb", c.extraWideThumb);
        return o;
    }

    /** LatestReviewsModel / ApprovedReviewsModel, with the viewer's own vote. */
    private JsonObject reviewJson(Review r, State.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("stars", r.stars);
        o.addProperty("title", r.title);
        o.addProperty("text", r.text);
        o.addProperty("thumbUp", count(r, 1));
        o.addProperty("thumbDown", count(r, -1));
        Integer v = viewer != null ? r.votes.get(viewer.id) : null;
        o.addProperty("voted", v != null ? v : 0);
        State.User author = userById(r.userId);
        o.add("user", author != null ? ApiDispatcher.userJson(author, false) : null);
        return o;
    }

    /** UserReview: the viewer's own review. */
    private JsonObject userReviewJson(Review r, State.User viewer) {
        JsonObject o = reviewJson(r, viewer);
        o.remove("user");
        o.addProperty("createdAt", r.createdAt);
        return o;
    }

    /** SearchResultFiltersResponseModel: every category and publisher, and the sort labels. */
    private JsonObject filtersJson() {
        JsonArray cats = new JsonArray();
        for (Category c : data.categories) cats.add(categoryJson(c, false, null));
        JsonArray pubs = new JsonArray();
        for (Publisher p : data.publishers) {
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("name", p.name);
            pubs.add(o);
        }
        JsonObject sort = new JsonObject();
        sort.addProperty("new", "Najnovije");
        sort.addProperty("publishDateDesc", "Datum izdanja (novije)");
        sort.addProperty("publishDateAsc", "Datum izdanja (starije)");
        sort.addProperty("sold", "Najprodavanije");
        sort.addProperty("title", "Naslov");
        JsonObject o = new JsonObject();
        o.add("bookCategories", cats);
        o.add("publishers", pubs);
        o.add("sortOptions", sort);
        return o;
    }

    private JsonObject pageCategory(Page p) {
        Category c = category(p.categoryId);
        if (c == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.title);
        return o;
    }

    // ---- lookups ----

    private Book book(int id) {
        for (Book b : data.books) if (b.id == id) return b;
        return null;
    }

    private Author author(int id) {
        for (Author a : data.authors) if (a.id == id) return a;
        return null;
    }

    private Category category(int id) {
        for (Category c : data.categories) if (c.id == id) return c;
        return null;
    }

    private Publisher publisher(int id) {
        for (Publisher p : data.publishers) if (p.id == id) return p;
        return null;
    }

    private Collection collection(int id) {
        for (Collection c : data.collections) if (c.id == id) return c;
        return null;
    }

    private List<Integer> collectionIds(int id) {
        Collection c = collection(id);
        return c != null ? c.books : new ArrayList<Integer>();
    }

    private List<Integer> languageBooks(int language) {
        List<Integer> ids = new ArrayList<>();
        for (Book b : data.books) if (b.language == language) ids.add(b.id);
        return ids;
    }

    private Owned owned(int userId, int bookId) {
        for (Owned o : data.library) if (o.userId == userId && o.bookId == bookId) return o;
        return null;
    }

    private Wish wish(int userId, int bookId) {
        for (Wish w : data.wishlist) if (w.userId == userId && w.bookId == bookId) return w;
        return null;
    }

    private List<Review> reviewsOf(int bookId) {
        List<Review> list = new ArrayList<>();
        for (Review r : data.reviews) if (r.bookId == bookId) list.add(r);
        return list;
    }

    private Review userReview(int bookId, int userId) {
        for (Review r : data.reviews) if (r.bookId == bookId && r.userId == userId) return r;
        return null;
    }

    private State.User userById(int id) {
        for (State.User u : state.users) if (u.id == id) return u;
        return null;
    }

    /** The user's library book ids in the order the sort key names (MyBooksFilterDialog's keys). */
    private List<Integer> libraryIds(int userId, String sort) {
        List<Owned> list = new ArrayList<>();
        for (Owned o : data.library) if (o.userId == userId && book(o.bookId) != null) list.add(o);
        Comparator<Owned> byTitle = Comparator.comparing(o -> book(o.bookId).title.toLowerCase(Locale.ROOT));
        if ("boughtDateAsc".equals(sort)) list.sort(Comparator.comparingLong(o -> o.acquired));
        else if ("titleAsc".equals(sort)) list.sort(byTitle);
        else if ("titleDesc".equals(sort)) list.sort(byTitle.reversed());
        else if ("timeModified".equals(sort)) list.sort(Comparator.comparingLong((Owned o) -> o.modified).reversed());
        else list.sort(Comparator.comparingLong((Owned o) -> o.acquired).reversed());
        List<Integer> ids = new ArrayList<>();
        for (Owned o : list) ids.add(o.bookId);
        return ids;
    }

    private List<Book> allBooks() {
        return new ArrayList<>(data.books);
    }

    /** Books in the order of a search sort key (SearchFilterDialog's keys); unknown keys keep seed order. */
    private static List<Book> sorted(List<Book> books, String sort) {
        List<Book> list = new ArrayList<>(books);
        if ("new".equals(sort) || "publishDateDesc".equals(sort)) {
            list.sort(Comparator.comparing((Book b) -> b.dateOfFirstIssue).reversed());
        } else if ("publishDateAsc".equals(sort)) {
            list.sort(Comparator.comparing((Book b) -> b.dateOfFirstIssue));
        } else if ("sold".equals(sort)) {
            list.sort(Comparator.comparingInt((Book b) -> b.sold).reversed());
        } else if ("title".equals(sort)) {
            list.sort(Comparator.comparing((Book b) -> b.title.toLowerCase(Locale.ROOT)));
        }
        return list;
    }

    /** page counts from 1 (0 or absent = first); page-size 0 or absent = everything. */
    private static <T> List<T> page(List<T> list, ApiDispatcher.Req req) {
        int size = intQuery(req, "page-size");
        if (size <= 0) return list;
        int from = Math.max(0, intQuery(req, "page") - 1) * size;
        if (from >= list.size()) return new ArrayList<>();
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private boolean bookMatches(Book b, String term) {
        if (matches(b.title, term) || matches(b.isbn, term)) return true;
        for (int id : b.authors) if (author(id) != null && matches(author(id).name, term)) return true;
        return false;
    }

    private static boolean matches(String text, String term) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(term.trim().toLowerCase(Locale.ROOT));
    }

    private static List<Integer> intersection(List<Integer> a, List<Integer> b) {
        List<Integer> out = new ArrayList<>(a);
        out.retainAll(b);
        return out;
    }

    /** The average of the book's review stars, one decimal, "0" without reviews. */
    private String rating(int bookId) {
        int sum = 0;
        int n = 0;
        for (Review r : data.reviews) {
            if (r.bookId == bookId) {
                sum += r.stars;
                n++;
            }
        }
        return n == 0 ? "0" : String.format(Locale.US, "%.1f", sum / (double) n);
    }

    private static int count(Review r, int value) {
        int n = 0;
        for (int v : r.votes.values()) if (v == value) n++;
        return n;
    }

    static String priceText(int price) {
        return price < 0 ? "-1" : String.format(Locale.US, "%d.00", price);
    }

    private static String query(ApiDispatcher.Req req, String name) {
        String v = req.raw.getRequestUrl() != null ? req.raw.getRequestUrl().queryParameter(name) : null;
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    private static int intQuery(ApiDispatcher.Req req, String name) {
        String v = query(req, name);
        return v != null ? Integer.parseInt(v) : 0;
    }

    /** "1, 3" (the app's joinToString) -> {1, 3}. */
    private static Set<Integer> idSet(String csv) {
        Set<Integer> ids = new LinkedHashSet<>();
        if (csv == null) return ids;
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) ids.add(Integer.parseInt(s.trim()));
        return ids;
    }

    private static List<Integer> ints(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
        return out;
    }
}
