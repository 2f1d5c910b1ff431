package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import java.util.List;

import resource.ApiResource;
import utils.ViewUtils;

import net.lorvabex.professionals.R;

/**
 * Binding for the queue status row. Bit 0x1 is status, 0x2 is items and 0x4 is a full rebind, so
 * masks 0x5 and 0x7 include the rebind bit.
 */
public final class QueueStatusBindingImpl extends QueueStatusBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // 0x1: status changed, 0x2: items changed, 0x4: full rebind
  public long mDirtyFlags = -1L;

  public QueueStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 is the root and 1 is textView2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private QueueStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The full-rebind bit alone satisfies both masks, 0x5 and 0x7, in f().
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setStatus(ApiResource Status) {
    this.mStatus = Status;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies property id 4 for status, and d(1) below does the same for items; those ids must
    // match the generated BR constants.
    notifyPropertyChanged(4);
    requestRebind();
  }
  @Override
  public final void setItems(List Items) {
    this.mItems = Items;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Flags are copied and cleared under the lock, so setter calls made during this pass schedule
    // another pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        ApiResource.Status statusCode = null;
        boolean statusError = false;
        int itemsSize = 0;
        ApiResource.Status statusCode1 = null;
        boolean itemEmpty = false;
        boolean itemEmptyStatusFail = false;
        boolean statusError1 = false;
        boolean rootVisible = false;
        java.lang.String statusMessage = null;
        java.lang.String statusIsSuccessMessageNoData = null;
        ApiResource status = mStatus;
        List items = mItems;

        // The status is read only when the status or rebind bit is set. A null status is not an
        // error.
        if ((dirtyFlags & 0x5L) != 0) {

                if (status != null) {
                    // read status.status
                    statusCode = status.status;
                }

                // read status.status == ERROR
                statusError = (statusCode) == (ApiResource.Status.ERROR);
            if((dirtyFlags & 0x5L) != 0) {
                if(statusError) {
                        // Bits 0x8 and 0x10 are local branch markers for no error and error; they
                        // only exist in this copy.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Items may be null; a null list is treated the same as an empty one.
        if ((dirtyFlags & 0x7L) != 0) {

                // read items == null
                itemEmpty = (items == null);
            if((dirtyFlags & 0x7L) != 0) {
                if(itemEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
            if ((dirtyFlags & 0x20L) != 0) {

                if (items != null) {
                    // read items.size()
                    itemsSize = items.size();
                }

                // read items.size() == 0
                itemEmptyStatusFail = (itemsSize) == (0);
            }
        if ((dirtyFlags & 0x7L) != 0) {

                // Example: a null list, or a list of size 0, makes this true.
                itemEmptyStatusFail = itemEmpty ? true : itemEmptyStatusFail;

            if((dirtyFlags & 0x7L) != 0) {
                if(itemEmptyStatusFail) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
            // The status is read again only on the non-empty branch, so statusError1 stays
            // false when the list is empty.
            if ((dirtyFlags & 0x80L) != 0) {

                if (status != null) {
                    // read status.status
                    statusCode1 = status.status;
                }

                // read status.status == ERROR
                statusError1 = (statusCode1) == (ApiResource.Status.ERROR);
            if((dirtyFlags & 0x5L) != 0) {
                if(statusError1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: for a list of three items and an ERROR status the root is shown; for the same
        // list and a SUCCESS status it is hidden.
        if ((dirtyFlags & 0x7L) != 0) {
                // shown when the list is missing or empty, or when the status is an error
                rootVisible = itemEmptyStatusFail ? true : statusError1;
        }
        // The message is fetched only when an ERROR status set the error marker, otherwise it stays
        // null.
        if ((dirtyFlags & 0x10L) != 0) {
                if (status != null) {
                    // read status.message
                    statusMessage = status.message;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // On an error the server message is shown, which may be null; otherwise the string
                // resource is shown.
                statusIsSuccessMessageNoData = ((statusError) ? (statusMessage) : textView2.getResources().getString(R.string.no_data_available));
        }
    if ((dirtyFlags & 0x7L) != 0) {
        ViewUtils.setVisible(this.mboundView0, rootVisible);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.textView2, statusIsSuccessMessageNoData);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return true;
  }
}
