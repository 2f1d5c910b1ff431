/*
 * Binds the audio call screen, fragment_audio_call. bind finds the single included calling panel
 * and wraps it with LayoutCallingBinding, so that binding's own bind checks the panel's views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lorvabex.professionals.R;

/**
 * View binding for the outgoing audio call screen (layout fragment_audio_call): the calling panel
 * (layout_calling) it includes.
 */
public final class FragmentAudioCallBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final LayoutCallingBinding layoutCalling;

    public FragmentAudioCallBinding(FrameLayout rootView, LayoutCallingBinding layoutCalling) {
        this.rootView = rootView;
        this.layoutCalling = layoutCalling;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentAudioCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_audio_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAudioCallBinding bind(View rootView) {
        // With only one required view there is no labelled block: a null lookup throws at once
        // with the id's resource name.
        int id = R.id.layout_calling;
        View layoutCalling = ViewBindings.findChildViewById(rootView, id);
        if (layoutCalling == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast needs a FrameLayout root; LayoutCallingBinding.bind then checks the panel's
        // inner views.
        return new FragmentAudioCallBinding((FrameLayout) rootView, LayoutCallingBinding.bind(layoutCalling));
    }
}
