/*
 * Loads the user's friends through the view model's chatRepository, shows them in FriendsAdapter
 * and filters them locally as text is typed into the search bar. Tapping a friend stores the
 * recipient in the view model and writes the friend's username into that same field, so the
 * watcher narrows the list to matching names. Progress, chat creation and sent-message results are
 * handled by separate observer classes that receive this activity, and the toolbar's right icon is
 * handled by RecipientClickListener.
 */
package rs.laguna.edenbooks.ui.view.select_recipient

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.FriendsAdapter
import m.a.a.a.e.selectrecipient.CreateUserChatObserver
import m.a.a.a.e.selectrecipient.FriendsObserver
import m.a.a.a.e.selectrecipient.MessageSentObserver
import m.a.a.a.e.selectrecipient.ProgressVisibilityObserver
import m.a.a.a.e.selectrecipient.RecipientClickListener
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.FriendModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.search_bar_view.SearchBarListComponent
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent
import rs.laguna.edenbooks.viewmodel.select_recipient.SelectRecipientViewModel

/**
 * Shares a book (CHAT_MESSAGE_TOKEN = book id) with a friend: a tap picks the friend, the
 * toolbar's check sends the book into the chat with them.
 */
class SelectRecipientActivity : BaseActivity(), FriendsAdapter.FriendsListener {

    /**
     * Created on first use in onCreate; ViewModelProvider keeps the same instance across
     * configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(SelectRecipientViewModel::class.java)
    }

    /**
     * These three accessors and chatViewModel all return the one lazily created instance, so
     * whichever the helper classes use, they share the same state.
     */
    val recipientState: SelectRecipientViewModel get() = viewModel
    val recipientSelector: SelectRecipientViewModel get() = viewModel
    fun chatViewModel(): SelectRecipientViewModel = viewModel

    lateinit var friendsAdapter: FriendsAdapter
    /**
     * The unfiltered list the search filter reads from; it is replaced each time friendsList
     * changes.
     */
    private var friends = ArrayList<FriendModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_recipient)
        // The hasExtra check leaves attachment as the view model holds it when no token was
        // passed, instead of writing the default 0.
        if (intent.hasExtra("CHAT_MESSAGE_TOKEN")) viewModel.attachment = intent.getIntExtra("CHAT_MESSAGE_TOKEN", 0)

        val toolbar = findViewById<ToolbarComponent>(R.id.toolbar_select_recipient)
        toolbar.titleLabelComponent.text = getString(R.string.select_recipient_title)
        toolbar.backButton.setOnClickListener { finish() }
        toolbar.setRightIconDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_home))
        toolbar.toolbarRightIconContainer.setOnClickListener(RecipientClickListener(this))

        friendsAdapter = FriendsAdapter(this, this)
        val recycler = findViewById<RecyclerView>(R.id.recycler_friends_select_recipient)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = friendsAdapter
        findViewById<SearchBarListComponent>(R.id.search_select_recipient).searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val term = s?.toString()?.trim() ?: ""
                // The match ignores case: the term "an" keeps "Ana" and "Jovan". A friend without
                // a username stays only while the term is empty.
                friendsAdapter.setItems(ArrayList(friends.filter { it.username?.contains(term, true) ?: term.isEmpty() }))
            }
        })

        val repository = viewModel.chatRepository
        repository.friendsList.observe(this, FriendsObserver(this))
        // A null value or a null friends field resets the source list to empty; the current search
        // text is not applied again here.
        repository.friendsList.observe(this, { friends = it?.friends ?: ArrayList() })
        repository.showProgressbar.observe(this, ProgressVisibilityObserver(this))
        repository.chatResult.observe(this, CreateUserChatObserver(this))
        repository.sendResultLiveData.observe(this, MessageSentObserver(this))
        // Requested only after every observer above is attached.
        viewModel.loadFriends()
    }

    override fun onFriendClick(friend: FriendModel) {
        viewModel.recipient = friend
        // Setting the text fires the watcher above, which filters the list down to names
        // containing this username.
        findViewById<SearchBarListComponent>(R.id.search_select_recipient).searchEditText.setText(friend.username)
    }
}
