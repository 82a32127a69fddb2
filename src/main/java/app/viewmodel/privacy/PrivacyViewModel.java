package app.viewmodel.privacy;

// Binding-side view-model type: holds the values its layout's binding reads (written from the binding expressions).
public class PrivacyViewModel {
}
