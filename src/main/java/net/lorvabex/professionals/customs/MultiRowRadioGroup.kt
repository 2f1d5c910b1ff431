/*
 * Makes a grid of radio buttons act as one single-choice group that can span several rows. A
 * hierarchy relay, installed at construction, gives each AppCompatRadioButton child an id if it
 * has none and attaches one shared checked-change relay. When any button becomes checked, that
 * relay unchecks the previous one and records the new id. The stored id, -1 for none, is the only
 * selection state, and every change to it goes through setCheckedId to the registered listener.
 * ignoreCallbacks is raised around each toggle made from code so that the relay does not react to
 * it.
 */
package net.lorvabex.professionals.customs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CompoundButton
import android.widget.GridLayout
import androidx.appcompat.widget.AppCompatRadioButton
import java.util.concurrent.atomic.AtomicInteger

class MultiRowRadioGroup(context: Context, attrs: AttributeSet) :
    GridLayout(context, attrs) {
    /**
     * -1 means no button is checked. Assigning this directly toggles no button and notifies
     * nobody; a value set before inflation finishes is applied by onFinishInflate.
     */
    var checkedCheckableImageButtonId: Int = -1
    private var checkChangeListener: OnCheckedIdChangeListener? = null
    private val checkedListener: CheckedChangeRelay
    private var hierarchyListener: HierarchyChangeRelay? = null

    // Guards against re-entrant check change callbacks while buttons are toggled from code.
    private var ignoreCallbacks = false
    /*********************************************************************
     * Relay callback for childs + Implementation of onCheckedChangeListeners
     */
    private inner class CheckedChangeRelay : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (ignoreCallbacks) {
                return
            }
            if (!isChecked) {
                if (buttonView.id == checkedCheckableImageButtonId) {
                    setCheckedId(-1)
                }
                return
            }
            // Without the flag, unchecking the previous button would re-enter this method and
            // report -1 to the listener before the new id is reported.
            ignoreCallbacks = true

            if (checkedCheckableImageButtonId != -1) {
                setButtonChecked(checkedCheckableImageButtonId, false)
            }
            ignoreCallbacks = false
            val id = buttonView.id
            // Only a newly checked button's id is stored and reported; unchecking the selected
            // button clears the stored id.
            setCheckedId(id)
        }
    }

    /*********************************************************************
     * Implementation of onHierarchyChangeListeners for childs
     */
    inner class HierarchyChangeRelay : OnHierarchyChangeListener {
        var delegate: OnHierarchyChangeListener? = null

        override fun onChildViewAdded(parent: View, child: View) {
            if (parent === this@MultiRowRadioGroup && child is AppCompatRadioButton) {
                var id = child.getId()
                // If the child doesn't have a id yet we will create one,
                // otherwise we could end up with the same id as someone else
                if (id == NO_ID) {
                    // Reads the shared counter k, computes k + 1 (wrapping past 0x00FFFFFF back to
                    // 1), and retries if another thread moved the counter in the meantime. The
                    // child gets k itself: a counter of 1 yields id 1 and leaves 2.
                    var k: Int
                    do {
                        k = nextViewId.get()
                        var newId: Int = k + 1
                        if (newId > 0x00FFFFFF) {
                            newId = 1
                        }
                    } while (!nextViewId.compareAndSet(k, newId))
                    id = k
                    child.setId(id)
                }
                (child as AppCompatRadioButton).setOnCheckedChangeListener(
                    checkedListener
                )
            }
            delegate?.onChildViewAdded(parent, child)
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            if (parent === this@MultiRowRadioGroup && child is AppCompatRadioButton) {
                // Only the relay is detached; checkedCheckableImageButtonId keeps the removed
                // button's id if it was the checked one.
                child.setOnCheckedChangeListener(null)
            }
            delegate?.onChildViewRemoved(parent, child)
        }
    }

    init {
        // child listeners
        this.checkedListener = CheckedChangeRelay()
        hierarchyListener = HierarchyChangeRelay()

        // Calls super directly because this class's own override only stores a delegate.
        super.setOnHierarchyChangeListener(hierarchyListener)
    }

    private fun setCheckedId(id: Int) {
        checkedCheckableImageButtonId = id

        checkChangeListener?.onCheckedIdChanged(this, checkedCheckableImageButtonId)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // The selection is updated after the child is attached, so the hierarchy listener has
        // already given it an id.
        super.addView(child, index, params)
        // A child that is added already checked takes over the selection: the previous button is
        // unchecked silently and the new id is reported once.
        if (child is AppCompatRadioButton && child.isChecked) {
            ignoreCallbacks = true
            if (checkedCheckableImageButtonId != -1) {
                setButtonChecked(checkedCheckableImageButtonId, false)
            }
            ignoreCallbacks = false
            setCheckedId(child.id)
        }
    }

    /**
     * If the recorded button is still checked, unchecking it runs through the relay with callbacks
     * on, and the relay already resets the id to -1 and notifies; the next line then reports -1
     * again.
     */
    fun clearCheck() {
        if (checkedCheckableImageButtonId != -1) {
            setButtonChecked(checkedCheckableImageButtonId, false)
        }
        setCheckedId(-1)
    }

    fun setButtonChecked(resId: Int, state: Boolean) {
        val target = findViewById<AppCompatRadioButton>(resId)
        target?.isChecked = state
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The button is checked without entering the relay, then the id is reported once.
        if (checkedCheckableImageButtonId != -1) {
            ignoreCallbacks = true
            setButtonChecked(checkedCheckableImageButtonId, true)
            ignoreCallbacks = false
            setCheckedId(checkedCheckableImageButtonId)
        }
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.className = MultiRowRadioGroup::class.java.name
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = MultiRowRadioGroup::class.java.name
    }

    /**
     * The relay stays installed and forwards events to the given listener, so id assignment and
     * child wiring keep working after a caller sets its own listener.
     */
    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener) {
        hierarchyListener?.delegate = listener
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedIdChangeListener) {
        checkChangeListener = onCheckedChangeListener
    }

    interface OnCheckedIdChangeListener {
        fun onCheckedIdChanged(group: MultiRowRadioGroup?, checkedId: Int)
    }

    companion object {
        /**
         * There is one counter for every group in the process, so generated ids do not repeat
         * across groups until the counter wraps.
         */
        private val nextViewId = AtomicInteger(1)
    }
}
