package app.viewmodel.chat;

import rs.laguna.edenbooks.model.network_models.ChatDetailsResponseModel;

// Binding-side view-model type: holds the values its layout's binding reads (written from the binding expressions).
public class ChatViewModel {
    public ChatDetailsResponseModel chatDetails;
}
