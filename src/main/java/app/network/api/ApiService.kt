/*
 * Declares the book service's REST API as a Retrofit interface, and
 * ApiServiceFactory.createApiService builds its implementation. That factory resolves each
 * relative path against the base URL, sends requests through an OkHttp client carrying the
 * version, optional language and optional auth interceptors, and maps JSON to and from the model
 * classes with Gson. Each method only returns an unstarted Call: nothing goes over the network
 * until execute or enqueue, and one Call instance can run only once, so a retry needs clone(). All
 * methods except register, the login variants and resetPassword take the Authorization header
 * value as a plain string, sent as given.
 */
package app.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rs.laguna.edenbooks.model.BookPercentageModel
import rs.laguna.edenbooks.model.NotificationResponseModel
import rs.laguna.edenbooks.model.NotificationSettingValueModel
import rs.laguna.edenbooks.model.network_models.AboutAuthorMainResponseModel
import rs.laguna.edenbooks.model.network_models.AvailablePaymentOptionsModel
import rs.laguna.edenbooks.model.network_models.BookDetailsMainResponseModel
import rs.laguna.edenbooks.model.network_models.BookReviewRequestModel
import rs.laguna.edenbooks.model.network_models.BooksByCategoryMainResponseModel
import rs.laguna.edenbooks.model.network_models.BooksByCollectionMainResponseModel
import rs.laguna.edenbooks.model.network_models.BooksByCollectionResponseModel
import rs.laguna.edenbooks.model.network_models.BookstoreMainResponseModel
import rs.laguna.edenbooks.model.network_models.ChangeDeviceNameRequestModel
import rs.laguna.edenbooks.model.network_models.ChangeDeviceNameResponseModel
import rs.laguna.edenbooks.model.network_models.ChangePasswordRequestModel
import rs.laguna.edenbooks.model.network_models.ChangePasswordResponseModel
import rs.laguna.edenbooks.model.network_models.ChatCreateUser
import rs.laguna.edenbooks.model.network_models.ChatCreateUserResponseModel
import rs.laguna.edenbooks.model.network_models.ChatDetailsResponseModel
import rs.laguna.edenbooks.model.network_models.ChatMessagesModel
import rs.laguna.edenbooks.model.network_models.ChatSendMessageModel
import rs.laguna.edenbooks.model.network_models.ChatsResponseModel
import rs.laguna.edenbooks.model.network_models.CommentsResponseModel
import rs.laguna.edenbooks.model.network_models.CountryMainResponseModel
import rs.laguna.edenbooks.model.network_models.CouponRequestModel
import rs.laguna.edenbooks.model.network_models.CurrencyMainResponseModel
import rs.laguna.edenbooks.model.network_models.DeleteDeviceResponseModel
import rs.laguna.edenbooks.model.network_models.DeviceDataResponseModel
import rs.laguna.edenbooks.model.network_models.DeviceListResponseModel
import rs.laguna.edenbooks.model.network_models.DeviceModel
import rs.laguna.edenbooks.model.network_models.ForeignBooksByLanguageResponseModel
import rs.laguna.edenbooks.model.network_models.FriendListResponseModel
import rs.laguna.edenbooks.model.network_models.FriendListSearchDataModel
import rs.laguna.edenbooks.model.network_models.FriendRequestModel
import rs.laguna.edenbooks.model.network_models.GetActivitiesResponseModel
import rs.laguna.edenbooks.model.network_models.GetBookCategoriesResponseModel
import rs.laguna.edenbooks.model.network_models.GetTrophiesResponseModel
import rs.laguna.edenbooks.model.network_models.HomeCollectionResponseModel
import rs.laguna.edenbooks.model.network_models.LoginRequestModel
import rs.laguna.edenbooks.model.network_models.LoginResponseModel
import rs.laguna.edenbooks.model.network_models.MyBooksMainResponseModel
import rs.laguna.edenbooks.model.network_models.NotificationMainResponseModel
import rs.laguna.edenbooks.model.network_models.NotificationSettingsModel
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel
import rs.laguna.edenbooks.model.network_models.PageResponseModel
import rs.laguna.edenbooks.model.network_models.PagesResponseModel
import rs.laguna.edenbooks.model.network_models.PaymentInfoMainResponseModel
import rs.laguna.edenbooks.model.network_models.PaymentMethodsDataModel
import rs.laguna.edenbooks.model.network_models.PhoneNumberRequestModel
import rs.laguna.edenbooks.model.network_models.PhonePaymentResponseModel
import rs.laguna.edenbooks.model.network_models.PremiumTicketRequestModel
import rs.laguna.edenbooks.model.network_models.PrivacyRequestModel
import rs.laguna.edenbooks.model.network_models.PrivacyResponseModel
import rs.laguna.edenbooks.model.network_models.ProfileStatusMsgRequestModel
import rs.laguna.edenbooks.model.network_models.ReadPercentageRequestModel
import rs.laguna.edenbooks.model.network_models.RegisterRequestModel
import rs.laguna.edenbooks.model.network_models.RegisterResponseModel
import rs.laguna.edenbooks.model.network_models.ResetPasswordRequestModel
import rs.laguna.edenbooks.model.network_models.SearchAuthorsResponseModel
import rs.laguna.edenbooks.model.network_models.SearchResultFilterMainResponseModel
import rs.laguna.edenbooks.model.network_models.SearchResultMainResponseModel
import rs.laguna.edenbooks.model.network_models.SetCurrencyRequestModel
import rs.laguna.edenbooks.model.network_models.SmsCodeRequestModel
import rs.laguna.edenbooks.model.network_models.SocialLoginFacebookRequestModel
import rs.laguna.edenbooks.model.network_models.SocialLoginGoogleRequestModel
import rs.laguna.edenbooks.model.network_models.SubscriptionMainResponseModel
import rs.laguna.edenbooks.model.network_models.SubscriptionPackageMainResponseModel
import rs.laguna.edenbooks.model.network_models.SubscriptionPriceModel
import rs.laguna.edenbooks.model.network_models.SuccessVotedResponseModel
import rs.laguna.edenbooks.model.network_models.SuggestedFriendResponseModel
import rs.laguna.edenbooks.model.network_models.UpdateProfileRequestModel
import rs.laguna.edenbooks.model.network_models.UserFavoritesRequestModel
import rs.laguna.edenbooks.model.network_models.UserFavoritesResponseModel
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel
import rs.laguna.edenbooks.model.network_models.VerifySmsCodeResponse
import rs.laguna.edenbooks.model.network_models.WishlistMainResponseModel

/**
 * Methods hold no state, so one generated instance can serve any number of concurrent calls; each
 * request's auth comes only from its authorization argument and the client's interceptors.
 */
interface ApiService {

    /**
     * Sends no Authorization header, because the account does not exist yet; Gson serializes the
     * request model as the JSON body.
     */
    @POST("api/users")
    fun register(@Body register: RegisterRequestModel):
            Call<RegisterResponseModel>

    /**
     * Also unauthenticated; the token the caller later passes as authorization comes from the
     * LoginResponseModel returned here.
     */
    @POST("api/auth/login")
    fun login(@Body login: LoginRequestModel):
            Call<LoginResponseModel>

    /**
     * Posts to the same path as loginWithGoogle; only the body model differs, so the server must
     * tell the two providers apart by the JSON fields alone.
     */
    @POST("api/auth/login-social")
    fun loginWithFacebook(@Body login: SocialLoginFacebookRequestModel):
            Call<LoginResponseModel>

    /**
     * Shares its path and response type with loginWithFacebook, so callers can handle both social
     * logins with the same result code.
     */
    @POST("api/auth/login-social")
    fun loginWithGoogle(@Body login: SocialLoginGoogleRequestModel):
            Call<LoginResponseModel>

    /**
     * The header value is sent exactly as given, so the caller must include any scheme prefix the
     * server expects.
     */
    @GET("api/books/home-collections")
    fun getHomeCollections (
        @Header("Authorization")
        authorization: String
    ):
            Call<HomeCollectionResponseModel>

    /**
     * The Int is written in decimal into the path, e.g. bookId 42 gives GET api/books/42 relative
     * to the base URL.
     */
    @GET("api/books/{bookId}")
    fun getBookDetails (
        @Header("Authorization")
        authorization: String,
        @Path("bookId")
        bookId: Int
    ):
            Call<BookDetailsMainResponseModel>

    /**
     * The id fills the path segment, e.g. categoryId 7 gives api/book-categories/7.
     */
    @GET("api/book-categories/{categoryId}")
    fun getBooksByCategory (
        @Header("Authorization")
        authorization: String,
        @Path("categoryId")
        categoryId: Int
    ):
            Call<BooksByCategoryMainResponseModel>

    /**
     * term is non-null, so the parameter is always sent, even as "term=" when the string is empty;
     * Retrofit URL-encodes the value.
     */
    @GET("api/books/search-init")
    fun initBookSearch(
        @Header("Authorization")
        authorization: String,
        @Query("term")
        term: String,
    ):
            Call<SearchResultMainResponseModel>

    /**
     * A null parameter is left out of the query string. For example, term null, page 2,
     * pageSize 20, category and publisher null and sort "x" give "?page=2&page-size=20&sort=x".
     */
    @GET("api/books/search")
    fun searchBooks(
        @Header("Authorization")
        authorization: String,
        @Query("term")
        term: String?,
        @Query("page")
        page: Int?,
        @Query("page-size")
        pageSize: Int?,
        @Query("category")
        category: String?,
        @Query("publisher")
        publisher: String?,
        @Query("sort")
        sort: String?,
    ):
            Call<SearchResultFilterMainResponseModel>

    /**
     * authorId 5 gives GET api/authors/5.
     */
    @GET("api/authors/{authorId}")
    fun getAuthorDetails (
        @Header("Authorization")
        authorization: String,
        @Path("authorId")
        authorId: Int
    ):
            Call<AboutAuthorMainResponseModel>

    /**
     * sort is non-null and always sent; its accepted values are defined by the server, not checked
     * here.
     */
    @GET("api/books/user-library")
    fun getUserLibrary(
        @Header("Authorization")
        authorization: String,
        @Query("sort")
        sort: String,
    ):
            Call<MyBooksMainResponseModel>

    /**
     * The reply is returned as a raw ResponseBody rather than a model, so the caller must close it
     * or the connection is not released.
     */
    @DELETE("api/users/book/{id}")
    fun deleteUserBook(
        @Header("Authorization")
        authorization: String,
        @Path("id")
        id: Int
    ):
            Call<ResponseBody>

    /**
     * Returns the signed-in user's wishlist, identified only by the authorization header.
     */
    @GET("api/users/wishlist")
    fun getWishlist(
        @Header("Authorization")
        authorization: String,
    ):
            Call<WishlistMainResponseModel>

    /**
     * Uses the same path that addBookToWishlist posts to, so adding and removing differ only by
     * HTTP method.
     */
    @DELETE("api/books/{bookId}/wishlist")
    fun removeBookFromWishlist(
        @Header("Authorization")
        authorization: String,
        @Path("bookId")
        bookId: Int,
    ):
            Call<ResponseBody>

    /**
     * The body object is serialized by Gson; the raw ResponseBody must be closed by the caller.
     */
    @POST("api/users/favorites")
    fun addFavorite(
        @Header("Authorization")
        authorization: String,
        @Body collection: UserFavoritesRequestModel
    ):
            Call<ResponseBody>

    /**
     * Reads back the favorites that addFavorite stores.
     */
    @GET("api/users/favorites")
    fun getFavorites(
        @Header("Authorization")
        authorization: String,
    ):
            Call<UserFavoritesResponseModel>

    /**
     * Fetches another user by id, while getUserProfile reads the caller's own profile; both yield
     * UserProfileMainResponseModel.
     */
    @GET("api/users/user-profile/{id}")
    fun getUserProfileById(
        @Header("Authorization")
        authorization: String,
        @Path("id")
        id: Int
    ):
            Call<UserProfileMainResponseModel>

    /**
     * Reviews for one book; bookId 42 gives api/books/42/reviews.
     */
    @GET("api/books/{bookId}/reviews")
    fun getBookReviews(
        @Header("Authorization")
        authorization: String,
        @Path("bookId")
        bookId: Int
    ):
            Call<CommentsResponseModel>

    /**
     * Singular "review" in the path, unlike the plural read path; the request model travels as the
     * JSON body.
     */
    @POST("api/books/{bookId}/review")
    fun postBookReview(
        @Header("Authorization")
        authorization: String,
        @Path("bookId")
        bookId: Int,
        @Body bookReviewRequestModel: BookReviewRequestModel
    ):
            Call<ResponseBody>

    @POST("api/orders/book/{bookId}")
    fun createBookOrder(
        @Header("Authorization")
        authorization: String,
        @Path("bookId")
        bookId: Int
    ):
            Call<OrderMainResponseModel>

    /**
     * Same path as createBookOrder, with DELETE, so one bookId identifies the order both ways.
     */
    @DELETE("api/orders/book/{bookId}")
    fun deleteBookOrder(
        @Header("Authorization")
        authorization: String,
        @Path("bookId")
        bookId: Int
    ):
            Call<ResponseBody>

    /**
     * The caller's own profile, chosen by the authorization header alone.
     */
    @GET("api/users/profile")
    fun getUserProfile(
        @Header("Authorization")
        authorization: String,
    ):
            Call<UserProfileMainResponseModel>

    /**
     * PUT replies with the updated profile, so the caller can refresh from the response without
     * calling getUserProfile again.
     */
    @PUT("api/users/profile")
    fun updateProfile(
        @Header("Authorization")
        authorization: String,
        @Body profile: UpdateProfileRequestModel
    ):
            Call<UserProfileMainResponseModel>

    /**
     * Activity feed for the authenticated user.
     */
    @GET("api/activities")
    fun getActivities (
        @Header("Authorization")
        authorization: String,
    ):
            Call<GetActivitiesResponseModel>

    /**
     * Country list, sent with the header like every other authenticated call.
     */
    @GET("api/countries")
    fun getCountries (
        @Header("Authorization")
        authorization: String,
    ):
            Call<CountryMainResponseModel>

    /**
     * Returns PaymentMethodsDataModel, a different shape from getAvailablePaymentOptions under
     * api/payment-options/available-options.
     */
    @GET("api/payment-options")
    fun getPaymentOptions (
        @Header("Authorization")
        authorization: String,
    ):
            Call<PaymentMethodsDataModel>

    /**
     * Package list, independent of the price data returned by getSubscriptionPrices.
     */
    @GET("api/subscriptions/packages")
    fun getSubscriptionPackages (
        @Header("Authorization")
        authorization: String
    ):
            Call<SubscriptionPackageMainResponseModel>

    /**
     * Reads prices from the "init" path.
     */
    @GET("api/subscriptions/init")
    fun getSubscriptionPrices (
        @Header("Authorization")
        authorization: String
    ):
            Call<SubscriptionPriceModel>

    /**
     * No body: the server must work out the purchase from the user in the authorization header
     * alone.
     */
    @POST("api/subscriptions")
    fun subscribe(
        @Header("Authorization")
        authorization: String,
    ):
            Call<SubscriptionMainResponseModel>

    /**
     * PUT with no body; Retrofit sends an empty one. id 3 gives api/subscriptions/3/cancel.
     */
    @PUT("api/subscriptions/{id}/cancel")
    fun cancelSubscription(
        @Header("Authorization")
        authorization: String,
        @Path("id")
        id: Int
    ):
            Call<ResponseBody>

    /**
     * The caller's friend list.
     */
    @GET("api/friends")
    fun getFriends (
        @Header("Authorization")
        authorization: String,
    ):
            Call<FriendListResponseModel>

    /**
     * Suggestions; removeSuggestedFriend hides one by id.
     */
    @GET("api/friends/all-suggested-friends")
    fun getSuggestedFriends (
        @Header("Authorization")
        authorization: String,
    ):
            Call<SuggestedFriendResponseModel>

    /**
     * POST rather than DELETE, with an empty body.
     */
    @POST("api/friends/{id}/remove-suggested-friend")
    fun removeSuggestedFriend (
        @Header("Authorization")
        authorization: String,
        @Path("id")
        id: Int
    ):
            Call<ResponseBody>

    /**
     * Lists the user's registered devices, whose ids feed updateDeviceName and deleteDevice.
     */
    @GET("api/devices")
    fun getDevices (
        @Header("Authorization")
        authorization: String,
    ):
            Call<DeviceListResponseModel>

    /**
     * The DeviceModel is sent as JSON; the returned data is the device record as the server stores
     * it.
     */
    @POST("api/devices")
    fun registerDevice (
        @Header("Authorization")
        authorization: String,
        @Body device: DeviceModel
    ):
            Call<DeviceDataResponseModel>

    /**
     * deviceId goes in the path and the new name in the JSON body, so both must be supplied.
     */
    @PUT("api/devices/{deviceId}")
    fun updateDeviceName (
        @Header("Authorization")
        authorization: String,
        @Path("deviceId")
        deviceId: Int,
        @Body name: ChangeDeviceNameRequestModel
    ):
            Call<ChangeDeviceNameResponseModel>

    /**
     * Same path as updateDeviceName, with DELETE; returns a model rather than a raw body.
     */
    @DELETE("api/devices/{deviceId}")
    fun deleteDevice (
        @Header("Authorization")
        authorization: String,
        @Path("deviceId")
        deviceId: Int
    ):
            Call<DeleteDeviceResponseModel>

    /**
     * Category list, whose response type searchBookCategories shares.
     */
    @GET("api/book-categories")
    fun getBookCategories (
        @Header("Authorization")
        authorization: String,
    ):
            Call<GetBookCategoriesResponseModel>

    /**
     * The reply is a top-level JSON array, so Gson parses it straight into a list with no wrapper
     * model.
     */
    @GET("api/user-settings")
    fun getNotificationSettings (
        @Header("Authorization")
        authorization: String,
    ):
            Call<List<NotificationSettingsModel>>

    /**
     * id is a String here, unlike the Int ids elsewhere, so it is inserted into the path as given
     * after encoding.
     */
    @PUT("api/user-settings/{id}")
    fun updateNotificationSetting (
        @Header("Authorization")
        authorization: String,
        @Path("id")
        id: String,
        @Body setting: NotificationSettingValueModel
    ):
            Call<NotificationSettingsModel>

    /**
     * Counterpart of removeBookFromWishlist on the same path.
     */
    @POST("api/books/{bookId}/wishlist")
    fun addBookToWishlist (
        @Header("Authorization")
        authorization: String,
        @Path("bookId")
        bookId: Int
    ):
            Call<ResponseBody>

    /**
     * Bookstore screen data for the authenticated user.
     */
    @GET("api/books/bookstore")
    fun getBookstore (
        @Header("Authorization")
        authorization: String,
    ):
            Call<BookstoreMainResponseModel>

    /**
     * The relative URL carries a fixed query, so every request ends in "search?media" with a
     * value-less media parameter; Retrofit accepts a static query as long as it holds no {}
     * placeholder.
     */
    @GET("api/book-categories/search?media")
    fun searchBookCategories (
        @Header("Authorization")
        authorization: String
    ):
            Call<GetBookCategoriesResponseModel>

    /**
     * Removes an author from favorites by id; the raw body must be closed.
     */
    @DELETE("api/users/favorite-author/{id}")
    fun removeFavoriteAuthor (
        @Header("Authorization")
        authorization: String,
        @Path("id")
        id: Int
    ):
            Call<ResponseBody>

    /**
     * Matches removeFavoriteAuthor for categories, with the same id-in-path shape.
     */
    @DELETE("api/users/favorite-book-category/{id}")
    fun removeFavoriteCategory (
        @Header("Authorization")
        authorization: String,
        @Path("id")
        id: Int
    ):
            Call<ResponseBody>

    /**
     * POST with an empty body; id 9 gives api/friends/9/confirm.
     */
    @POST("api/friends/{id}/confirm")
    fun confirmFriendRequest (
        @Header("Authorization")
        authorization: String,
        @Path("id")
        id: Int
    ):
            Call<ResponseBody>

    /**
     * DELETE on the friend's id path.
     */
    @DELETE("api/friends/{id}")
    fun deleteFriend (
        @Header("Authorization")
        authorization: String,
        @Path("id")
        id: Int
    ):
            Call<ResponseBody>

    /**
     * A null categoryId drops the parameter: null gives api/pages, 3 gives api/pages?categoryId=3.
     */
    @GET("api/pages")
    fun getPages (
        @Header("Authorization")
        authorization: String,
        @Query("categoryId")
        categoryId: Int?
    ):
            Call<PagesResponseModel>

    /**
     * pageId 4 gives api/pages/4.
     */
    @GET("api/pages/{pageId}")
    fun getPage (
        @Header("Authorization")
        authorization: String,
        @Path("pageId")
        pageId: Int
    ):
            Call<PageResponseModel>

    /**
     * Posts to the same api/friends path that getFriends reads, with the request model as the JSON
     * body.
     */
    @POST("api/friends")
    fun addFriend (
        @Header("Authorization")
        authorization: String,
        @Body friendRequest: FriendRequestModel
    ):
            Call<ResponseBody>

    /**
     * term is always sent; page and pageSize drop out when null, e.g. term "a", page 1, pageSize
     * null gives "?term=a&page=1".
     */
    @GET("api/friends/search")
    fun searchFriends (
        @Header("Authorization")
        authorization: String,
        @Query("term")
        term: String,
        @Query("page")
        page: Int?,
        @Query("page-size")
        pageSize: Int?
    ):
           Call<FriendListSearchDataModel>

    /**
     * A sub-path of api/payment-options with its own response model.
     */
    @GET("api/payment-options/available-options")
    fun getAvailablePaymentOptions (
        @Header("Authorization")
        authorization: String,
    ):
            Call<AvailablePaymentOptionsModel>

    /**
     * collectionId 2 gives api/collections/2.
     */
    @GET("api/collections/{collectionId}")
    fun getCollectionBooks (
        @Header("Authorization")
        authorization: String,
        @Path("collectionId")
        collectionId: Int
    ):
            Call<BooksByCollectionMainResponseModel>

    /**
     * The reply is a top-level JSON array parsed straight into a list.
     */
    @GET("api/books/foreign")
    fun getForeignBooks (
        @Header("Authorization")
        authorization: String,
    ):
            Call<List<BooksByCollectionResponseModel>>

    /**
     * The path id selects a language group, e.g. id 1 gives api/books/foreign/1.
     */
    @GET("api/books/foreign/{id}")
    fun getForeignBooksByLanguage (
        @Header("Authorization")
        authorization: String,
        @Path("id")
        id: Int
    ):
            Call<ForeignBooksByLanguageResponseModel>

    /**
     * Deletes a stored payment option by id.
     */
    @DELETE("api/payment-options/{id}")
    fun deletePaymentOption (
        @Header("Authorization")
        authorization: String,
        @Path("id")
        id: Int
    ):
            Call<ResponseBody>

    /**
     * Top-level JSON array parsed into a list of chats.
     */
    @GET("api/chats")
    fun getChats (
        @Header("Authorization")
        authorization: String,
    ):
           Call<List<ChatsResponseModel>>

    /**
     * Notification list for the authenticated user.
     */
    @GET("api/notifications")
    fun getNotifications (
        @Header("Authorization")
        authorization: String,
    ):
            Call<NotificationMainResponseModel>

    /**
     * Single notification by id.
     */
    @GET("api/notifications/{notificationId}")
    fun getNotification (
        @Header("Authorization")
        authorization: String,
        @Path("notificationId")
        notificationId: Int
    ):
            Call<NotificationResponseModel>

    /**
     * PUT with no body; Retrofit sends an empty one.
     */
    @PUT("api/notifications/{notificationId}/read")
    fun markNotificationRead (
        @Header("Authorization")
        authorization: String,
        @Path("notificationId")
        notificationId: Int
    ):
            Call<ResponseBody>

    /**
     * Creates a chat with the user described in the body; the returned model carries the chat as
     * the server created it.
     */
    @POST("api/chats")
    fun createChat (
        @Header("Authorization")
        authorization: String,
        @Body user: ChatCreateUser
    ):
           Call<ChatCreateUserResponseModel>

    /**
     * chatId 8 gives api/chats/8.
     */
    @GET("api/chats/{chatId}")
    fun getChatDetails (
        @Header("Authorization")
        authorization: String,
        @Path("chatId")
        chatId: Int
    ):
            Call<ChatDetailsResponseModel>

    /**
     * Path id names the chat; the message goes in the JSON body and comes back as
     * ChatMessagesModel.
     */
    @POST("api/chats/{id}/message")
    fun sendChatMessage (
        @Header("Authorization")
        authorization: String,
        @Path("id")
        id: Int,
        @Body message: ChatSendMessageModel
    ):
           Call<ChatMessagesModel>

    /**
     * Same path as deleteAndBlockChat but without the block parameter, so no block is requested.
     */
    @DELETE("api/chats/{chatId}")
    fun deleteChat (
        @Header("Authorization")
        authorization: String,
        @Path("chatId")
        chatId: Int
    ):
            Call<ResponseBody>

    /** Deletes the chat and, with block = 1, blocks the other participant. */
    @DELETE("api/chats/{chatId}")
    fun deleteAndBlockChat (
        @Header("Authorization")
        authorization: String,
        @Path("chatId")
        chatId: Int,
        @Query("block")
        block: Int
    ):
            Call<ResponseBody>

    /**
     * Deletes one message, addressed by its own id rather than the chat's.
     */
    @DELETE("api/chat-messages/{chatMessageId}")
    fun deleteChatMessage (
        @Header("Authorization")
        authorization: String,
        @Path("chatMessageId")
        chatMessageId: Int
    ):
            Call<ResponseBody>

    /**
     * The reply is the order model, so the caller can show the order as the server returns it
     * after the coupon.
     */
    @POST("api/orders/add-coupon")
    fun addCoupon (
        @Header("Authorization")
        authorization: String,
        @Body coupon: CouponRequestModel
    ):
            Call<OrderMainResponseModel>

    /**
     * Subscription coupon, sent as a different request model to a different path from the order
     * coupon, and answered with a raw body.
     */
    @POST("api/subscriptions/add-coupon")
    fun addSubscriptionCoupon (
        @Header("Authorization")
        authorization: String,
        @Body ticket: PremiumTicketRequestModel
    ):
            Call<ResponseBody>

    /**
     * Trophies of the authenticated user.
     */
    @GET("api/trophies")
    fun getTrophies (
        @Header("Authorization")
        authorization: String,
    ):
            Call<GetTrophiesResponseModel>

    /**
     * Currency list; setCurrency takes the chosen value.
     */
    @GET("api/currencies")
    fun getCurrencies (
        @Header("Authorization")
        authorization: String,
    ):
            Call<CurrencyMainResponseModel>

    /**
     * The raw ResponseBody must be closed by the caller.
     */
    @POST("api/users/currency")
    fun setCurrency (
        @Header("Authorization")
        authorization: String,
        @Body currency: SetCurrencyRequestModel
    ):
            Call<ResponseBody>

    /**
     * All privacy setters share PrivacyRequestModel and PrivacyResponseModel and differ only in
     * the path segment after "privacy-".
     */
    @PUT("api/users/privacy-image")
    fun updateImagePrivacy (
        @Header("Authorization")
        authorization: String,
        @Body privacy: PrivacyRequestModel
    ):
            Call<PrivacyResponseModel>

    /**
     * Same request shape as updateImagePrivacy, for friends.
     */
    @PUT("api/users/privacy-friends")
    fun updateFriendsPrivacy (
        @Header("Authorization")
        authorization: String,
        @Body privacy: PrivacyRequestModel
    ):
            Call<PrivacyResponseModel>

    /**
     * Same request shape, for books.
     */
    @PUT("api/users/privacy-books")
    fun updateBooksPrivacy (
        @Header("Authorization")
        authorization: String,
        @Body privacy: PrivacyRequestModel
    ):
            Call<PrivacyResponseModel>

    /**
     * Same request shape, for trophies.
     */
    @PUT("api/users/privacy-trophies")
    fun updateTrophiesPrivacy (
        @Header("Authorization")
        authorization: String,
        @Body privacy: PrivacyRequestModel
    ):
            Call<PrivacyResponseModel>

    /**
     * Same request shape, for the wishlist.
     */
    @PUT("api/users/privacy-wishlist")
    fun updateWishlistPrivacy (
        @Header("Authorization")
        authorization: String,
        @Body privacy: PrivacyRequestModel
    ):
            Call<PrivacyResponseModel>

    /**
     * The "all" variant takes the same single PrivacyRequestModel.
     */
    @PUT("api/users/privacy-all")
    fun updateAllPrivacy (
        @Header("Authorization")
        authorization: String,
        @Body privacy: PrivacyRequestModel
    ):
            Call<PrivacyResponseModel>

    @GET("api/books/{bookId}/download-secure")
    fun getSecureDownload (
        @Header("Authorization")
        authorization: String,
        @Path("bookId")
        bookId: Int,
        @Query("check-only")
        checkOnly: Int,
    ):
            Call<ResponseBody>

    @GET("api/books/{bookId}/download-sample")
    fun getSampleDownload (
        @Header("Authorization")
        authorization: String,
        @Path("bookId")
        bookId: Int
    ):
            Call<ResponseBody>

    /**
     * Replies with a model rather than a raw body, so the result can be read from typed fields.
     */
    @POST("api/users/change-password")
    fun changePassword (
        @Header("Authorization")
        authorization: String,
        @Body password: ChangePasswordRequestModel
    ):
            Call<ChangePasswordResponseModel>

    /**
     * POST with an empty body; id 6 gives api/reviews/6/thumb-up.
     */
    @POST("api/reviews/{id}/thumb-up")
    fun thumbUpReview (
        @Header("Authorization")
        authorization: String,
        @Path("id")
        id: Int
    ):
            Call<ResponseBody>

    /**
     * Mirror of thumbUpReview on the thumb-down path.
     */
    @POST("api/reviews/{id}/thumb-down")
    fun thumbDownReview (
        @Header("Authorization")
        authorization: String,
        @Path("id")
        id: Int
    ):
            Call<ResponseBody>

    /**
     * No Authorization header, since it takes only the request model.
     */
    @POST("api/users/reset-password")
    fun resetPassword (
        @Body password: ResetPasswordRequestModel
    ):
            Call<ResponseBody>

    /**
     * Reports progress for one book, named in the path, with the values in the JSON body.
     */
    @POST("api/books/{bookId}/read-percentage-seconds")
    fun reportReadPercentage (
        @Header("Authorization")
        authorization: String,
        @Path("bookId")
        bookId: Int,
        @Body request: ReadPercentageRequestModel
    ):
            Call<ResponseBody>

    /**
     * Gson sends the list as a JSON array, so an empty list posts "[]".
     */
    @POST("api/books/multi-read-percentage-seconds")
    fun reportMultiReadPercentage (
        @Header("Authorization")
        authorization: String,
        @Body request: ArrayList<BookPercentageModel>
    ):
            Call<ResponseBody>

    /**
     * The path segment is "user", not "users" as in other user endpoints.
     */
    @POST("api/user/update-status-message")
    fun updateStatusMessage(
        @Header("Authorization")
        authorization: String,
        @Body request: ProfileStatusMsgRequestModel
    ):
            Call<ResponseBody>

    /**
     * Unlike the review votes, replies with SuccessVotedResponseModel instead of a raw body.
     */
    @POST("api/activities/{id}/thumb-up")
    fun thumbUpActivity(
        @Header("Authorization")
        authorization: String,
        @Path("id")
        id: Int
    ):
            Call<SuccessVotedResponseModel>

    /**
     * Mirror of thumbUpActivity.
     */
    @POST("api/activities/{id}/thumb-down")
    fun thumbDownActivity(
        @Header("Authorization")
        authorization: String,
        @Path("id")
        id: Int
    ):
            Call<SuccessVotedResponseModel>

    /**
     * Sends the phone number in the JSON body and returns PhonePaymentResponseModel.
     */
    @POST("api/msids")
    fun submitPhoneNumber(
        @Header("Authorization")
        authorization: String,
        @Body request: PhoneNumberRequestModel
    ):
            Call<PhonePaymentResponseModel>

    /**
     * Posts the code to a sub-path of the same msids resource.
     */
    @POST("api/msids/verify")
    fun verifySmsCode(
        @Header("Authorization")
        authorization: String,
        @Body request: SmsCodeRequestModel
    ):
            Call<VerifySmsCodeResponse>

    /**
     * PUT with no body; id 11 gives api/orders/buy-free/11 and returns the order model.
     */
    @PUT("api/orders/buy-free/{id}")
    fun buyFreeOrder(
        @Header("Authorization")
        authorization: String,
        @Path("id")
        id: Int
    ):
            Call<OrderMainResponseModel>

    /**
     * Shares OrderMainResponseModel with the order-creating calls.
     */
    @GET("api/orders/user-order")
    fun getUserOrders(
        @Header("Authorization")
        authorization: String,
    ):
            Call<OrderMainResponseModel>

    /**
     * Same resource root as getUserOrders, but parsed as PaymentInfoMainResponseModel.
     */
    @GET("api/orders")
    fun getOrders(
        @Header("Authorization")
        authorization: String,
    ):
            Call<PaymentInfoMainResponseModel>

    /**
     * Paging works as in searchFriends: null page or pageSize is left out, term is always sent.
     */
    @GET("api/authors/search")
    fun searchAuthors (
        @Header("Authorization")
        authorization: String,
        @Query("term")
        term: String,
        @Query("page")
        page: Int?,
        @Query("page-size")
        pageSize: Int?
    ): Call<SearchAuthorsResponseModel>
}
