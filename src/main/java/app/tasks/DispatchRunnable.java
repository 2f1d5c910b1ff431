/*
 * Bundles a target, an argument and an integer kind into one Runnable, so that unrelated actions
 * can be posted to an executor or handler and run later on whatever thread executes them. run
 * switches on kind and casts target and argument to the types that branch expects. It then loads
 * an image, starts an install-referrer connection, relays a connection or channel event, sends a
 * channel subscription, fetches a messaging token, runs a callable into a completer, installs a
 * provider exactly once, or fires a stored callback. Nothing is checked at construction, so a
 * mismatched kind and payload pair only fails, with a ClassCastException, when run executes.
 */
package app.tasks;

import android.app.Activity;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;

import galteren.InstallReferrerListener;

import app.common.GlideImageLoader;

import com.pusher.client.channel.ChannelEventListener;
import channel.ChannelState;
import channel.PusherEvent;

import channelimpl.ChannelImpl;
import channelimpl.ChannelManager;

import components.AppSettings2;
import components.ProviderDefaults;

import connection.ConnectionState;
import connection.ConnectionStateChange;
import com.google.firebase.inject.Provider;

import exceptions.SubscriptionException;

import executors.TaskRunner;

import com.pusher.client.connection.ConnectionEventListener;
import inject.ResponseSource;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

import net.lorvabex.professionals.ui.activities.LoginActivity;
import net.lorvabex.professionals.ui.dialogs.AttachmentDialog;
import net.lorvabex.professionals.ui.fragments.doctor.UploadPrescriptionFragment;

import app.doctor.callbacks.ImageLoadListener;

import websocket.WebSocketConnection;

// Runs one of several deferred actions, chosen by kind.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 9 falls to the default branch, which
     * treats the payload as a prescription image load.
     */
    public final /* synthetic */ int kind;

    /**
     * Receiver or owner of the action; its runtime type must match what the chosen branch casts it
     * to.
     */
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object argument;

    /**
     * Payloads come first and kind last, the reverse of the field order.
     */
    public /* synthetic */ DispatchRunnable(final Object o, final Object o2, final int kind) {
        this.kind = kind;
        this.target = o;
        this.argument = o2;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        switch (kind) {
            default: {
                // Every unlisted kind reaches these casts, so the target must really be an
                // ImageLoadListener and the argument a String URL.
                final ImageLoadListener callback = (ImageLoadListener) this.target;
                final String url = (String) this.argument;
                final UploadPrescriptionFragment fragment = callback.fragment;
                GlideImageLoader.loadImage(fragment.getActivity(), fragment.imgLastPrescription, url);
                break;
            }
            case 8: {

                LoginActivity loginActivity = (LoginActivity) target;
                InstallReferrerClient client = (InstallReferrerClient) argument;

                // The connection is set up asynchronously; the listener built from the client and
                // the activity receives the setup result later.
                client.startConnection(new InstallReferrerListener(client, loginActivity));
                break;

            }

            case 9: {
                Activity activity = (Activity) target;
                AttachmentDialog attachmentDialog = (AttachmentDialog) argument;
                // requireNonNull throws NullPointerException if the dialog has no attachment,
                // before any image load starts.
                GlideImageLoader.loadImage(activity, attachmentDialog.getImageView(), Objects.requireNonNull(attachmentDialog.attachment).url);
                break;
            }
            case 6: {
                final ConnectionEventListener obj = (ConnectionEventListener) this.target;
                final ConnectionStateChange channelEvent = (ConnectionStateChange) this.argument;
                // The change reaches the listener on the thread that runs this task, not on the
                // one that created it.
                obj.onConnectionStateChange(channelEvent);
                break;
            }
            case 7:
                final RadialPickerLayout radialPickerLayout = (RadialPickerLayout) this.target;
                final Boolean[] array = (Boolean[]) this.argument;
                // The flag is set before recomputing the selection so the layout treats the
                // following updates as coming from this path.
                // The selection is computed from the stored value, snapped for the current view,
                // then drawn, and only then reported to the listener, so the listener always sees
                // the final snapped value. The library keeps these steps private.
                com.wdullaer.materialdatetimepicker.time.f_2.touchDown(radialPickerLayout, array);
                break;
            case 5: {
                ChannelManager channelManager = (ChannelManager) target;
                ChannelImpl channel = (ChannelImpl) argument;

                // A subscription is only sent while the connection is CONNECTED; in any other
                // state this case does nothing and the channel keeps its current state.
                if (((WebSocketConnection) channelManager.connection).state == ConnectionState.CONNECTED) {
                    try {
                        String name = channel.toSubscriptionMessage();
                        ((WebSocketConnection) channelManager.connection).send(name);
                        // The state moves to SUBSCRIBE_SENT only after the message was built and
                        // send returned without throwing.
                        channel.updateState(ChannelState.SUBSCRIBE_SENT);
                    } catch (SubscriptionException subscriptionException) {

                        // When the subscription message cannot be built, the channel is removed
                        // from the manager's map by name and marked FAILED before anyone is told.
                        channelManager.channels.remove(channel.getName());
                        channel.updateState(ChannelState.FAILED);
                        if (channel.getEventListener() != null) {
                            // The error is posted as a WebSocketRunnable of kind 4, which calls
                            // the listener's onError; the null check here is what lets that branch
                            // call the listener without checking.
                            channelManager.dispatcher.post(new WebSocketRunnable(channel, subscriptionException, 4));
                        }
                    }
                }
                break;
            }
            // Relays one event to the channel listener on the running thread.
            case 4: {
                ((ChannelEventListener) target).onEvent((PusherEvent) argument);
                break;
            }
            case 3: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;

                try {
                    // Either the token or the thrown Exception completes the task; a Throwable
                    // that is not an Exception propagates and leaves the task incomplete.
                    taskCompletionSource.setResult(com.google.firebase.messaging.FirebaseMessagingInternals.blockingGetToken(firebaseMessaging));
                } catch (Exception e) {
                    {
                        taskCompletionSource.setException(e);
                    }
                }
                break;
            }
            case 1: {
                final AppSettings2 appSettings2 = (AppSettings2) this.target;
                final Provider responseEvent = (Provider) this.argument;
                // The unlocked check is a fast path, and the check is repeated under the lock, so
                // two concurrent deliveries cannot both install a delegate.
                if (appSettings2.delegate == ProviderDefaults.EMPTY) {
                    final ResponseSource.Handler pendingHandler;
                    synchronized (appSettings2) {
                        if (appSettings2.delegate != ProviderDefaults.EMPTY) {
                            throw new IllegalStateException("provide() can be called only once.");
                        }
                        // The pending handler is taken and cleared under the lock but called
                        // outside it, so the handler never runs while holding the settings
                        // monitor.
                        pendingHandler = appSettings2.pendingHandler;
                        appSettings2.pendingHandler = null;
                        appSettings2.delegate = responseEvent;
                    }
                    // A handler must be pending; if none is, this throws NullPointerException
                    // after the delegate has already been installed.
                    pendingHandler.handle(responseEvent);
                    return;
                }
                // A second delivery caught by the fast path fails with the same message as the
                // locked check.
                throw new IllegalStateException("provide() can be called only once.");
            }
            case 2: {
                final Callable callable = (Callable) this.target;
                final TaskRunner.Completer completer = (TaskRunner.Completer) this.argument;
                try {
                    // The callable runs on this thread, and its value or Exception goes into the
                    // completer, which must be a ResultCompleter or the cast throws.
                    final Object result = callable.call();
                    ((TaskRunner.ResultCompleter) completer).setResult(result);
                } catch (Exception e) {
                    ((TaskRunner.ResultCompleter) completer).setException(e);
                }
                break;
            }
            case 0: {
                // The callback is read when the task runs, not when it is built, so the handler
                // assigned last is the one invoked; a null handler throws NullPointerException.
                final Dialogs.Callback handler = ((CursorHolder) this.target).handler;
                new ArrayList<>(0);
                handler.onEvent();
                break;
            }
        }
    }

}
