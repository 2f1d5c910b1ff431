/*
 * Forwards a debounced click on to_layout to ExperienceFragment.onClickTo; the same view is also
 * stored in the fragment's toLayout field.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;



public final class ToLayoutClickListener extends DebouncingOnClickListener {
  public final ExperienceFragment fragment;

  public ToLayoutClickListener(ExperienceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickTo();
  }
}
