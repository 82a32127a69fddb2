/*
 * Links VoucherViewModel.promoCode with the voucher input: executeBindings registers that LiveData
 * at local slot 0 and writes its value into the field, and the library calls onFieldChange when it
 * changes, which marks bit 0x1 and returns true to request another pass. The text watcher is
 * attached only when bit 0x4 from invalidateAll is present. All dirty-bit access is synchronized
 * on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.voucher.VoucherViewModel;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.buttonview.ButtonComponent;
import rs.laguna.edenbooks.ui.view.components.labelview.ContentLabelComponent;
import rs.laguna.edenbooks.ui.view.components.labelview.TitleLabelComponent;

/**
 * Keeps VoucherViewModel.promoCode and voucher in step both ways. The pass writes the value
 * into the field, and promoCodeWatcher writes typed text back. Bit 0x1 means promoCode changed,
 * 0x2 setViewModel and 0x4 markAllDirty.
 */
public class VoucherBindingImplAlt extends VoucherBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 is voucher, which has no entry here; the listed views
        // take slots 2 through 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.voucher_toolbar_title, 2);
        sViewsWithIds.put(R.id.info_container, 3);
        sViewsWithIds.put(R.id.banner_image, 4);
        sViewsWithIds.put(R.id.ticket_label, 5);
        sViewsWithIds.put(R.id.ticket_desc, 6);
        sViewsWithIds.put(R.id.info_label, 7);
        sViewsWithIds.put(R.id.voucher_desc, 8);
        sViewsWithIds.put(R.id.promo_code_label, 9);
        sViewsWithIds.put(R.id.continue_layout, 10);
        sViewsWithIds.put(R.id.voucher_back_button, 11);
        sViewsWithIds.put(R.id.voucher_next_button, 12);
        sViewsWithIds.put(R.id.progressbar_layout, 13);
    }

    public final ConstraintLayout rootLayout;
    // Writes the typed promo code back into the view model.
    public InverseBindingListener promoCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String promoCodeText = TextViewBindingAdapter.getTextString(voucher);
            VoucherViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> promoCode = viewModel.promoCode;
                if ((promoCode == null ? 0 : 1) != 0) {
                    // setValue must be called on the main thread, where text-change callbacks are
                    // delivered.
                    promoCode.setValue(promoCodeText);
                }
            }
        }
    };
    public long dirtyFlags = -1L;

    public VoucherBindingImplAlt(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, sViewsWithIds));
    }

    private VoucherBindingImplAlt(DataBindingComponent component, View view, Object[] bindings) {
        // One observed local slot is reserved, the one used for promoCode at index 0.
        super(component, view, 1
                , (ImageView) bindings[4]                 // banner_image
                , (LinearLayout) bindings[10]             // continue_layout
                , (LinearLayout) bindings[3]              // info_container
                , (TextView) bindings[7]                  // info_label
                , (RelativeLayout) bindings[13]           // progressbar_layout
                , (TextView) bindings[9]                  // promo_code_label
                , (ContentLabelComponent) bindings[6]     // ticket_desc
                , (TitleLabelComponent) bindings[5]       // ticket_label
                , (AppCompatImageButton) bindings[11]     // voucher_back_button
                , (TextView) bindings[8]                  // voucher_desc
                , (EditText) bindings[1]                  // voucher_input
                , (ButtonComponent) bindings[12]          // voucher_next_button
                , (TitleLabelComponent) bindings[2]);     // voucher_toolbar_title

        this.rootLayout = (ConstraintLayout) bindings[0];   // root
        this.rootLayout.setTag(null);

        // Clears the tag on the voucher input, the only bound view other than the root.
        voucher.setTag(null);

        // Records this binding on the root view under the library's dataBinding id.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 with 0x4, so the first pass sets the text and attaches
        // promoCodeWatcher.
        this.invalidateAll();
    }

    // Reports whether any binding is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void setViewModel(VoucherViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps pending bits; 0x2 falls inside the 0x7 mask, so the next pass reads
            // promoCode from the new view model and re-registers slot 0 on it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any bits with 0x4, the one bit that leads to attaching the watcher.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // Handles a change of an observed field.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; other ids return false.
        switch(localFieldId) {
            case 0 :
                MutableLiveData viewModelText = (MutableLiveData) object;
                return onChangeViewModelText(fieldId);
        }

        return false;
    }
    public final boolean onChangeViewModelText(int fieldId) {
        // The library reports LiveData changes with fieldId 0; true asks it to rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Executes the pending bindings.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing under the lock means a change arriving mid-pass sets a fresh bit
            // for the next pass.
            this.dirtyFlags = 0;
        }
        String viewModelTextGet = null;
        LiveData viewModelText = null;
        VoucherViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.promoCode
                viewModelText = viewModel.promoCode;
            }

            // Re-registering each pass follows a swapped view model or promoCode; a null LiveData
            // removes the previous observer.
            updateLiveDataRegistration(0, viewModelText);

            // viewModelText nije null
            if (viewModelText != null) {
                // read the current promo code value
                viewModelTextGet = (String) viewModelText.getValue();
            }
        }

        // view binding update
        if ((dirtyFlags & 0x7L) != 0) {
            // text value set
            TextViewBindingAdapter.setText(voucher, viewModelTextGet);
        }
        // Example: flags 0x4 after construction satisfy both masks, so text is set and the watcher
        // attached; flags 0x1 from a promoCode change set the text but skip this block.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.voucher, null, null,
                    null, promoCodeWatcher);
        }
    }
}
