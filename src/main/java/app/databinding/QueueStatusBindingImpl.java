package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import java.util.List;

import adapters.TextViewAdapter;
import api.ApiResource;
import app.filters.CoroutineLauncher;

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
        int statusCode = 0;
        boolean statusSuccess = false;
        int itemsSize = 0;
        int statusCode1 = 0;
        boolean itemEmpty = false;
        boolean itemEmptyStatusFail = false;
        boolean statusSuccess1 = false;
        boolean rootVisible = false;
        java.lang.String statusMessage = null;
        java.lang.String statusIsSuccessMessageNoData = null;
        ApiResource status = mStatus;
        List items = mItems;

        // The status is read only when the status or rebind bit is set. A null status counts as
        // code 0, which is not success.
        if ((dirtyFlags & 0x5L) != 0) {

                if (status != null) {
                    // read status.code
                    statusCode = status.code;
                }

                // read status.code == 2
                statusSuccess = (statusCode) == (2);
            if((dirtyFlags & 0x5L) != 0) {
                if(statusSuccess) {
                        // Bits 0x8 and 0x10 are local branch markers for failure and success; they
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
            // The status code is read again only on the non-empty branch, so statusSuccess1 stays
            // false when the list is empty.
            if ((dirtyFlags & 0x80L) != 0) {

                if (status != null) {
                    // read status.code
                    statusCode1 = status.code;
                }

                // read status.code == 2
                statusSuccess1 = (statusCode1) == (2);
            if((dirtyFlags & 0x5L) != 0) {
                if(statusSuccess1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: for a list of three items and code 2 the root is shown; for the same list and
        // code 1 it is hidden.
        if ((dirtyFlags & 0x7L) != 0) {
                // shown when the list is missing or empty, or when the status is successful
                rootVisible = itemEmptyStatusFail ? true : statusSuccess1;
        }
        // The message is fetched only when code 2 set the success marker, otherwise it stays null.
        if ((dirtyFlags & 0x10L) != 0) {
                if (status != null) {
                    // read status.message
                    statusMessage = status.message;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // On success the server message is shown, which may be null; otherwise the string
                // resource is shown.
                statusIsSuccessMessageNoData = ((statusSuccess) ? (statusMessage) : textView2.getResources().getString(R.string.no_data_available));
        }
    if ((dirtyFlags & 0x7L) != 0) {
        CoroutineLauncher.setVisible(this.mboundView0, rootVisible);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewAdapter.setText(this.textView2, statusIsSuccessMessageNoData);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return true;
  }
}
