/*
 * Runs one chat screen. onCreate reads the chat id and the screen it was opened from into
 * chatState, observes the chat repository's loading, details, sent-message and delete LiveData,
 * and then loads the chat. Sending, pull to refresh and the delete actions all call the view model
 * with chatState.chatId. Each delete goes through a DeleteBookDialog with this screen as
 * yesListener: a message delete answers in onDefault using selectedMessage, a conversation delete
 * in onConfirm, and delete-and-block in onBodyConfirm. Either conversation delete finishes the
 * screen once its result is true.
 */
package rs.laguna.edenbooks.ui.view.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ChatBinding
import app.dialogs.DeleteBookDialog
import app.ui.chat.ChatActivityListener
import app.util.AppPreferences
import app.viewmodel.chat.ChatViewModel
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.ProfileIdModel
import rs.laguna.edenbooks.model.network_models.ChatMessagesModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.chat_component.SendMessageComponent
import rs.laguna.edenbooks.ui.view.profile.ProfileActivity
import unnamed.ChatVisibilityObserver

/**
 * One conversation (CHAT_DETAILS_MODEL_TOKEN = chat id): its messages, sending, pull to refresh,
 * deleting a message after a long press, and deleting the conversation (or deleting it and
 * blocking the other user) from the toolbar's options. Opened from a profile
 * (INTENT_IS_FROM_PROFILE_EXTRA), a tap on the toolbar goes back to it instead of opening it anew.
 */
class ChatActivity : BaseActivity(), ChatActivityListener {

    companion object {
        @JvmStatic
        fun getViewModel(activity: ChatActivity): ChatViewModel = activity.viewModel
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(ChatViewModel::class.java)
    }

    /**
     * Inflated on first access in onCreate and reused after that. Its messageList backs the scroll
     * helper.
     */
    private val binding by lazy { ChatBinding.inflate(layoutInflater) }

    @JvmField
    var scrollHelper: ChatScrollHelper? = null

    /**
     * Filled in onCreate before any other use. chatId must be set there, because every later call
     * unwraps it with !!.
     */
    val chatState = ChatState(null, false)

    private var selectedMessage: ChatMessagesModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        scrollHelper = ChatScrollHelper(binding.messageList)
        // A missing extra gives chat id 0, and that id is still loaded.
        chatState.chatId = intent.getIntExtra("CHAT_DETAILS_MODEL_TOKEN", 0)
        chatState.isFromProfile = intent.getBooleanExtra("INTENT_IS_FROM_PROFILE_EXTRA", false)

        val repository = viewModel.repository
        repository.loadingState.observe(this, ChatVisibilityObserver<Boolean>(0, this))
        // The details are stored on the view model before binding, so the layout and
        // openPartnerProfile read the same object.
        repository.chatDetails.observe(this, Observer {
            viewModel.chatDetails = it
            binding.setViewModel(viewModel)
        })
        // Two ChatVisibilityObserver kinds, 4 and 1, both react to messageSent.
        repository.messageSent.observe(this, ChatVisibilityObserver<Boolean>(4, this))
        repository.messageSent.observe(this, ChatVisibilityObserver<Boolean>(1, this))
        repository.deleteResult.observe(this, ChatVisibilityObserver<Boolean>(2, this))
        repository.deleteChatResult.observe(this, Observer { if (it) finish() })
        repository.deleteAndBlockResult.observe(this, Observer { if (it) finish() })

        val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.chat_refresh_layout)
        refreshLayout.setOnRefreshListener {
            // The pull spinner is cleared at once instead of waiting for the reload.
            refreshLayout.isRefreshing = false
            viewModel.loadChat(chatState.chatId!!)
        }

        val messageInput = findViewById<SendMessageComponent>(R.id.message_input_chat)
        messageInput.sendButton.setOnClickListener {
            val text = messageInput.sendMessageEntry.text.toString()
            // Blank or whitespace-only input sends nothing, and the text field is not cleared
            // here.
            if (text.isNotBlank()) viewModel.sendMessage(chatState.chatId!!, text)
        }
        findViewById<View>(R.id.image_toolbar_chat).setOnClickListener { openPartnerProfile() }
        findViewById<View>(R.id.image_toolbar_more_options).setOnClickListener { showChatOptions(it) }

        viewModel.loadChat(chatState.chatId!!)
    }

    private fun openPartnerProfile() {
        if (chatState.isFromProfile) {
            finish()
            return
        }
        // The partner is the first user whose id, as text, differs from the stored user id.
        // Without details, or without such a user, nothing happens.
        val partner = viewModel.chatDetails?.users?.firstOrNull { it.id.toString() != AppPreferences.getUserId() } ?: return
        // The partner id goes into the shared ProfileIdModel instance rather than into the intent.
        ProfileIdModel.setInstance(ProfileIdModel(partner.id))
        startActivity(Intent(this, ProfileActivity::class.java)
            .putExtra("IS_FOR_FRIENDPROFILE", true)
            .putExtra("INTENT_IS_FROM_CHAT_EXTRA", true))
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    /** The toolbar's options: delete the conversation (title override) or delete it and block (body override). */
    private fun showChatOptions(anchor: View) {
        val menu = PopupMenu(this, anchor)
        menu.menu.add(0, 0, 0, R.string.delete_chat_title)
        menu.menu.add(0, 1, 1, R.string.delete_block_chat_title)
        menu.setOnMenuItemClickListener { item ->
            val block = item.itemId == 1
            // Menu item id 1 picks the delete-and-block texts and showBodyOverride. Item 0 picks
            // the plain delete texts and showTitleOverride.
            DeleteBookDialog(this, chatState.chatId!!,
                getString(if (block) R.string.delete_block_chat_title else R.string.delete_chat_title),
                getString(if (block) R.string.delete_block_chat_body else R.string.delete_chat_body),
                yesListener = this).apply { if (block) showBodyOverride = true else showTitleOverride = true }.show()
            // Returning true marks the menu click as handled.
            true
        }
        menu.show()
    }

    /**
     * Asks before deleting the message; the dialog's yes answers through onDefault.
     */
    override fun onMessageLongClicked(message: ChatMessagesModel) {
        // Kept until the dialog answers, because onDefault receives no message of its own.
        selectedMessage = message
        DeleteBookDialog(this, message.id, getString(R.string.delete_message_title),
            getString(R.string.delete_message_body), yesListener = this).show()
    }

    override fun onDefault() {
        selectedMessage?.let { viewModel.deleteMessage(it.id) }
        // Cleared after use, so a later onDefault without a new long press deletes nothing.
        selectedMessage = null
    }

    /** The toolbar's delete-conversation dialog answers here (its title override). */
    override fun onConfirm() {
        viewModel.deleteChat(chatState.chatId!!)
    }

    /** The delete-and-block dialog answers here (its body override). */
    override fun onBodyConfirm() {
        viewModel.deleteAndBlockChat(chatState.chatId!!)
    }
}
