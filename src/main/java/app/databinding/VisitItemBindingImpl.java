/*
 * Fills one consultation row from a ModelVisit and reports clicks on it to the list's view model.
 * setVisit sets bit 1, setViewModel bit 2 and invalidateAll bit 4 of mDirtyFlags, each requesting
 * a rebind. executeBindings takes and clears the bits under lock, redraws the row when bit 1 or 4
 * is present, and attaches the click listener only on bit 4. The view model is never drawn:
 * onClick reads it at click time and sends the row's visit to its refresh channel.
 */
package app.databinding;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.common.DurationFormatter;
import utils.ViewUtils;
import app.ui.consultations.ConsultationSelection;
import callback.InvestigationClickListener;
import calls.VisitingCallService;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelPatient;
import net.lorvabex.professionals.models.ModelVisit;
import net.lorvabex.professionals.ui.fragments.doctor.doctor_consultations.presentations.DoctorConsultationsViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class VisitItemBindingImpl extends VisitItemBinding implements InvestigationClickListener.InvestigationClickHandler {

    public static final SparseIntArray viewIds;
    public long mDirtyFlags;
    public final InvestigationClickListener mInvestigationOnClickListener;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.img_right_arrow, 6);
        // These two views take slots 6 and 7 of the eight-slot array; the constructor reads slots
        // 0 to 5 as the bound views.
        viewIds.put(R.id.line, 7);
    }

    public VisitItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private VisitItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: slot 0 is the container, 1 the date text, 2 the avatar, 3
        // the weight text, 4 the gender text and 5 the name text.
        super(bindingComponent, root, (CircleImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.weightText.setTag(null);
        this.genderText.setTag(null);
        this.containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One listener with source id 1, built once and attached to the container on a full
        // refresh.
        this.mInvestigationOnClickListener = new InvestigationClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(DoctorConsultationsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // A view-model-only change redraws nothing, because bit 2 is outside both masks
        // executeBindings checks.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setVisit(ModelVisit Visit) {
        this.visit = Visit;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModelVisit visit = this.visit;

        int age = 0;
        String photo = null;
        String callType = null;
        int ageMonth = 0;
        String visitingMethod = null;
        String createdAt = null;
        String weight = null;
        ModelPatient patient = null;
        VisitingCallService visitingCallService = null;
        String name = null;
        String gender = null;
        // Mask 5 means visit (1) or full refresh (4). A null visit leaves every value null or 0,
        // so photo and callType end up null too.
        if ((dirtyFlags & 5L) != 0) {

            if ((visit) != null) {
                visitingMethod = visit.visitingMethod;
                ageMonth = visit.ageMonth;
                patient = visit.patient;
                createdAt = visit.createdAt;
                visitingCallService = visit.visitingCallService;
                weight = visit.weight;
                gender = visit.gender;
                age = visit.age;
                name = visit.name;
            }

            photo = (patient) != null ? patient.photo : null;
            callType = (visitingCallService) != null ? visitingCallService.getCallType() : null;
        }

        if ((dirtyFlags & 5L) != 0) {
            ViewUtils.loadAvatar(this.avatarImage, photo, name);

            // consultation type: label, color and icon
            if (Intrinsics.areEqual(visitingMethod, "instant-virtual")) {
                // Instant virtual visits whose callType equals audio, ignoring case, get the black
                // phone label; any other callType, null included, gets the green instant video
                // label.
                if (StringsKt.equals(callType, "audio", true)) {
                    this.nameText.setText("Audio Call");
                    this.nameText.setTextColor(ContextCompat.getColor(this.nameText.getContext(), R.color.black));
                    this.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_phone_black_solid, 0, 0, 0);
                } else {
                    this.nameText.setText(this.nameText.getContext().getString(R.string.label_instant_video_call));
                    this.nameText.setTextColor(ContextCompat.getColor(this.nameText.getContext(), R.color.color_green));
                    this.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_instant_video_call, 0, 0, 0);
                }
            } else if (Intrinsics.areEqual(visitingMethod, "scheduled-virtual")) {
                // A visitingMethod that matches neither value, null included, leaves nameText
                // untouched, so a reused row keeps the label it last showed.
                this.nameText.setText(this.nameText.getContext().getString(R.string.label_online_appointment));
                this.nameText.setTextColor(ContextCompat.getColor(this.nameText.getContext(), R.color.color_blue_ribbon));
                this.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_online_appointment, 0, 0, 0);
            }

            // createdAt is read as yyyy-MM-dd HH:mm:ss and shown as dd MMM yyyy, hh:mm a, both in
            // the default locale; in an English locale a time part of 14:07:00 is shown as 02:07
            // PM. A null createdAt leaves the date text as it was.
            if (createdAt != null) {
                try {
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    this.dateText.setText(new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
                            .format(format.parse(createdAt)));
                } catch (Exception e) {
                    // an unparsable date clears the text
                    this.dateText.setText("");
                }
            }

            // weightText is the view that shows the visit's name.
            TextViewBindingAdapter.setText(this.weightText, name);

            // gender, age and weight joined by " | ", missing parts left out
            String[] parts = new String[3];
            // Example: gender Male, age 0 and weight 70 give Male | 70 kg, because age 0 leaves a
            // null part that filterNotNull drops; with all three parts null the text becomes
            // empty.
            parts[0] = gender;
            String ageText = null;
            if (age > 0) {
                // Only ages above 0 are formatted, with ageMonth passed along to
                // DurationFormatter.
                ageText = DurationFormatter.formatDuration(this.genderText.getContext(), age, ageMonth);
            }
            parts[1] = ageText;
            parts[2] = weight != null ? weight + " kg" : null;
            this.genderText.setText(String.join(" | ", ArraysKt.filterNotNull(parts)));
        }

        if ((dirtyFlags & 4L) != 0) {
            // The listener reads visit and view model when clicked, so attaching it once on a full
            // refresh is enough.
            this.containerLayout.setOnClickListener(this.mInvestigationOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * A click does nothing without a view model. The visit, which may be null, is wrapped in
     * SelectedConsultations and sent with trySendBlocking, which waits on the calling thread while
     * the channel has no free space.
     */
    @Override
    public void onClick(int sourceId) {
        ModelVisit visit = this.visit;
        DoctorConsultationsViewModel viewModel = this.viewModel;
        boolean hasViewModel = (viewModel) != null;
        if (hasViewModel) {
            kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(viewModel.getRefreshChannel(), new ConsultationSelection.SelectedConsultations(visit));
        }
    }

    /**
     * Ids 7 and 3 match the property ids the setters notify; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((DoctorConsultationsViewModel) variable);
        } else if (3 == variableId) {
            setVisit((ModelVisit) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
