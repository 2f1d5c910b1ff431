/*
 * Bundles up to three payload objects and a kind into one Runnable, so UI and callback work can be
 * posted and run later. run casts target, argument and extra to the types its branch needs. It
 * then delivers an HTTP response or a cancellation failure to a callback, shows a connection error
 * dialog for the welcome screen, replaces the fragment in the container, or fires a stored
 * callback. The casts happen only in run, so a wrong payload fails then, not when the task is
 * built.
 */
package app.tasks;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import api.ApiType;

import api2.BaseBindingActivity;

import androidx.sqlite.db.SupportSQLiteQuery;

import http.Callback;
import http.ExecutorCallAdapter;
import http.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;

import net.lorvabex.professionals.R;

import patientqueue.DialogClickListener;

import app.signup.ApiDialogClickListener;
import app.signup.WelcomeFragment;

// Runs one of several deferred actions, chosen by kind.
public final class FragmentRunnable implements Runnable {
    /**
     * Any value other than 0 to 3 reaches the default branch, which treats the task as delivering
     * an HTTP result.
     */
    public final /* synthetic */ int kind;

    public final /* synthetic */ Object target;
    public final /* synthetic */ Object argument;
    /**
     * Third payload; it is read by the default branch and by kinds 0, 2 and 3, but not by kind 1.
     */
    public final /* synthetic */ Object extra;

    /**
     * Payloads come first and kind last; nothing is validated until run.
     */
    public /* synthetic */ FragmentRunnable(final Object o, final Object o2, final Object o3, final int n) {
        this.kind = n;
        this.target = o;
        this.argument = o2;
        this.extra = o3;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        // Holds the dialog title; it stays null when the fragment has no stored context, and
        // setTitle then receives null.
        Object o = null;
        switch (kind) {
            default: {
                final ExecutorCallAdapter.ExecutorCall.DelegatingCallback callback = (ExecutorCallAdapter.ExecutorCall.DelegatingCallback) this.target;
                final Callback delegateCallback = (Callback) this.argument;
                final HttpResponse response = (HttpResponse) this.extra;
                // Cancellation is checked at delivery time, so a call cancelled after its response
                // arrived still reports an IOException with message Canceled instead of that
                // response.
                if (callback.outer.delegate.isCanceled()) {
                    delegateCallback.onFailure(callback.outer, new IOException("Canceled"));
                } else {
                    delegateCallback.onResponse(callback.outer, response);
                }
                break;
            }
            case 3: {
                final WelcomeFragment welcomeFragment = (WelcomeFragment) this.target;
                final String s = (String) this.argument;
                final ApiType apiType = (ApiType) this.extra;
                // The dialog is built from the fragment's activity, while each label comes from
                // the fragment's context field and falls back to null, so a fragment without a
                // context still gets a dialog, but one without text.
                final AlertDialog create = new AlertDialog.Builder(welcomeFragment.getActivity()).create();
                final Context context = welcomeFragment.context;
                if (context != null) {
                    o = context.getString(R.string.label_connection_error);
                }
                create.setTitle((CharSequence) o);
                Log.d("MoreFragment", "showErrorDialog: " + s);
                // A non-empty message from the caller wins; null or an empty string falls back to
                // the generic network message.
                if (s != null && !s.isEmpty()) {
                    create.setMessage((CharSequence) s);
                } else {
                    final Context context2 = welcomeFragment.context;
                    Object string;
                    if (context2 != null) {
                        string = context2.getString(R.string.message_check_network_and_data);
                    } else {
                        string = null;
                    }
                    create.setMessage((CharSequence) string);
                }
                create.setIcon(R.drawable.ic_error);
                // Back presses and outside touches do not close it, so only the two buttons can
                // dismiss it.
                create.setCancelable(false);
                final Context context3 = welcomeFragment.context;
                Object string2;
                if (context3 != null) {
                    string2 = context3.getString(R.string.btn_retry);
                } else {
                    string2 = null;
                }
                // -1 is the positive button; its listener receives the dialog, the ApiType and the
                // fragment.
                create.setButton(-1,
                        (CharSequence) string2,
                        new ApiDialogClickListener(create,
                                apiType,
                                welcomeFragment));
                final Context context4 = welcomeFragment.context;
                Object string3;
                if (context4 != null) {
                    string3 = context4.getString(R.string.btn_exit);
                } else {
                    string3 = null;
                }
                // -2 is the negative button, labelled from the exit string and handled by kind 2
                // of DialogClickListener.
                create.setButton(-2,
                        (CharSequence) string3,
                        new DialogClickListener(create, welcomeFragment, 2));
                create.show();
                break;
            }
            case 2: {
                final FragmentActivity baseBindingActivity = (FragmentActivity) this.target;
                final Fragment fragment = (Fragment) this.argument;
                final String tag = (String) this.extra;
                final FragmentManager supportFragmentManager = baseBindingActivity.getSupportFragmentManager();
                // The transaction replaces whatever is in the container with the fragment under
                // the given tag and is added to the back stack, so Back restores the previous
                // fragment.
                final androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.fragment_container, fragment, tag);
                transaction.addToBackStack((String) null);
                // Allowing state loss lets this run after the activity has saved its state, at the
                // cost that the change can be lost if the activity is later restored.
                transaction.commitAllowingStateLoss();
                break;
            }
            case 1: {
                ((CursorHolder) this.target).handler.onEvent();
                break;
            }
            case 0: {
                // Fires the same callback as kind 1, but also needs the argument to be a
                // SupportSQLiteQuery and the extra an ItemsHolder, or the casts throw.
                final CursorHolder cursorHolder = (CursorHolder) this.target;
                final SupportSQLiteQuery query = (SupportSQLiteQuery) this.argument;
                final ItemsHolder itemsHolder = (ItemsHolder) this.extra;
                final Dialogs.Callback handler = cursorHolder.handler;
                query.getSql();
                final ArrayList items = itemsHolder.items;
                handler.onEvent();
                break;
            }
        }
    }

}
