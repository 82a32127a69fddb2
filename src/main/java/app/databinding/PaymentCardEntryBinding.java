/*
 * Binds one payment card row to a PaymentMethodsModel and a PaymentMethodsCallback. The
 * constructor maps six tagged views, creates a click listener and calls invalidateAll. The setters
 * mark bit 0x1 (payment method) or bit 0x2 (callback) and request a rebind. executeBindings writes
 * the card fields to the title, subtitle, icon and amount views through PaymentBindingKt, and
 * attaches the click listener only on a full invalidate. A click reaches onClick, which reads the
 * current payment method and callback at that moment and forwards the method to the callback.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.generated.callback.BindingClickListener;
import m.a.a.a.e.b0.payment.PaymentMethodsCallback;
import rs.laguna.edenbooks.model.network_models.PaymentMethodsModel;

public class PaymentCardEntryBinding extends PaymentMethodItemBinding implements BindingClickListener.Listener {

    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout paymentCardLayout;
    // listeners
    public final android.view.View.OnClickListener mCallback2;

    public PaymentCardEntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5; no id map is given, so every view is found through its
        // binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null));
    }
    private PaymentCardEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order and casts must match the PaymentMethodItemBinding constructor; the
        // slots are not passed in index order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        // Clears each binding tag once its view is mapped.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.amountView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentCardLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.paymentCardLayout.setTag(null);
        // Registers this binding on the root view so the library can look it up from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback2 = new BindingClickListener(this, 1);
        // mCallback2 is created before this call, so the first bind pass has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, kept apart from the two setter bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPaymentMethod(@Nullable PaymentMethodsModel PaymentMethod) {
        this.paymentMethod = PaymentMethod;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read all four card fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PaymentMethodsCallback ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 drives no view update in executeBindings, because the callback is read only
            // when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes made during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rs.laguna.edenbooks.model.network_models.PaymentMethodsModel paymentMethod = this.paymentMethod;
        java.lang.String paymentMethodCardName = null;
        java.lang.String paymentMethodGetType = null;
        java.lang.String paymentMethodExpDate = null;
        java.lang.String paymentMethodCardHolder = null;

        // 0x5 is the payment-method bit plus the invalidate bit. Worked example: setViewModel
        // alone leaves 0x2, and 0x2 & 0x5 is 0, so the four views are not touched.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null payment method leaves all four strings null, and the setters below then
                // receive null.
                if (paymentMethod != null) {
                    // read paymentMethod.getCardName()
                    paymentMethodCardName = paymentMethod.getCardName();
                    // read paymentMethod.getType()
                    paymentMethodGetType = paymentMethod.getType();
                    // read paymentMethod.getExpDate()
                    paymentMethodExpDate = paymentMethod.getExpDate();
                    // read paymentMethod.getCardHolder()
                    paymentMethodCardHolder = paymentMethod.getCardHolder();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The card name goes to the title view and the card holder to the subtitle view, both
            // through setCardHolderText.
            app.ui.binding.PaymentBindingKt.setCardHolderText(this.titleView, paymentMethodCardName);
            app.ui.binding.PaymentBindingKt.setCardHolderText(this.subtitleView, paymentMethodCardHolder);
            app.ui.binding.PaymentBindingKt.setCardBrandIcon(this.iconView, paymentMethodGetType);
            app.ui.binding.PaymentBindingKt.setCardExpiry(this.amountView, paymentMethodExpDate);
        }
        // Only invalidateAll sets 0x4, so the listener is attached on the first pass and after
        // later invalidations, not on each setter call.
        if ((dirtyFlags & 0x4L) != 0) {

            this.paymentCardLayout.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onClick(int index, android.view.View callbackArg_0) {
        // paymentMethod
        rs.laguna.edenbooks.model.network_models.PaymentMethodsModel paymentMethod = this.paymentMethod;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PaymentMethodsCallback viewModel = this.viewModel;



        // The index argument is not checked, so every click on this binding is handled the same
        // way.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no callback set the click is dropped; when a callback exists, a null payment method
        // is still forwarded.
        if (viewModelJavaLangObjectNull) {




            viewModel.onPaymentMethodsLoaded(paymentMethod);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes on the models never trigger a rebind by
        // themselves.
        return false;
    }
}
