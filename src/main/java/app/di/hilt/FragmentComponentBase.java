/*
 * Gathers the fragment component's whole contract in one abstract type: Hilt's FragmentComponent
 * and its view model factory entry point, plus the app's many injector, listener and entry point
 * interfaces. FragmentCImpl extends it, so every abstract method those interfaces declare must be
 * implemented there. Its view model factory comes from the activity component, and the interceptor
 * and investigation injections are the ones that set fragment fields. Adding an interface here
 * adds its methods to what FragmentCImpl must supply.
 */
package app.di.hilt;

import app.account.AccountDetailsInjector;
import app.account.AccountInjector;
import app.account.AccountSettingsInjector;
import app.consultation2.HiltInjector;
import app.consultation2.RegistrationLoader;
import app.doctor.callbacks.DoneListener;
import app.doctor.callbacks.ReadyListener;
import app.doctor.home.Injectable;
import app.patient.dialog.InvestigationListener;
import app.patient.dialog.ReferPatientFragmentInjector;
import app.patient.dialog.Reloadable;
import app.ui.consultations.ConsultationsInjector;

import fragments.InterceptorFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import injectors.FragmentInjector;

import listeners.RefreshHandler;


public abstract class FragmentComponentBase implements FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent,
        InvestigationListener,
        ReferPatientFragmentInjector,
        Reloadable,
        FragmentInjector,
        AccountInjector, AccountDetailsInjector, AccountSettingsInjector, DoneListener,
        ReadyListener,
        ConsultationsInjector,
        Injectable,
        testpackages.adapter.FragmentInjector, RefreshHandler, patientqueue.Reloadable, HiltInjector, RegistrationLoader, InterceptorFragmentInjector,
        app.otp.FragmentInjector, app.earnings.Injectable, app.ui.adapters.FragmentInjector,
        app.account.OtpEntryPoint, app.account.LoginEntryPoint, app.account.SignupEntryPoint {
}
