/*
 * Binds the payment-methods screen's list to its view model. setViewModel stores the model, raises
 * bit 0x1, notifies property id 4 and schedules a rebind; invalidateAll raises 0x2.
 * executeBindings takes and clears the flags under the lock. If either bit is set, it reads the
 * model's paymentOptions list and hands it to PaymentBindingKt.setPaymentMethods for the
 * RecyclerView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.PaymentMethodsModel;
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent;
import rs.laguna.edenbooks.ui.view.components.toolbar.ToolbarComponent;
import app.viewmodel.payment.PaymentMethodsViewModel;

public class PaymentMethodsBindingAltImpl extends PaymentMethodsBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar, progress bar layout and tab bar come from ids in slots 2 to 4; the list in
        // slot 1 comes from a binding tag in the layout, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_methods_toolbar, 2);
        sViewsWithIds.put(R.id.progressbar_layout, 3);
        sViewsWithIds.put(R.id.payment_method_tabbar, 4);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public PaymentMethodsBindingAltImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private PaymentMethodsBindingAltImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the list, tab bar, toolbar and progress layout in that order,
        // so the slots are passed as 1, 4, 2, 3.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]
                , (TabbarComponent) bindings[4]
                , (ToolbarComponent) bindings[2]
                , (RelativeLayout) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The list's binding tag is cleared because the list is now held in paymentMethodsList.
        this.paymentMethodsList.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(PaymentMethodsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentMethodsViewModel viewModel = this.mViewModel;
        ArrayList<PaymentMethodsModel> viewModelPaymentMethodsModels = null;

        // 0x3 covers bit 0x1 (view model set) and bit 0x2 (full rebind). With a null view model
        // the list stays null, and setPaymentMethods is still called with null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.paymentMethodsModels
                    viewModelPaymentMethodsModels = viewModel.paymentOptions;
                    // If paymentOptions is unset on a non-null view model, this pass throws an
                    // UninitializedPropertyAccessException naming paymentOptions, so the model
                    // must fill the list before setViewModel or invalidateAll triggers a pass.
                    if (viewModelPaymentMethodsModels == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentOptions");
                        throw null;
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.ui.binding.PaymentBindingKt.setPaymentMethods(this.paymentMethodsList, viewModelPaymentMethodsModels);
        }
    }

}
