/*
 * Inflates a fixed layout and, in setupViews, tints the bound microphone view's existing
 * background drawable with the blue colour resource; initData is empty, so the screen loads no
 * data of its own.
 */
package net.lorvabex.professionals.ui.fragments.doctor;

import android.view.View;

import butterknife.BindView;

import api2.BaseFragment;

import app.common.TextFormatter;

import net.lorvabex.professionals.R;

public class ConnectingPatientFragment extends BaseFragment {

    @BindView(R.id.view_mic)
    public View viewMic;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_connecting_patient;
    }

    @Override
    public final void setupViews() {

        TextFormatter.tintDrawable(context, viewMic.getBackground(), R.color.color_blue);
    }

    @Override
    public final void initData() {

    }
}
