/*
 * Carries a target, an argument and a kind, so websocket, channel and task work can be posted and
 * run later. run casts both objects for its branch. It then reports a connection error, sends a
 * text frame, passes an exception to a channel listener, runs a task and records its failure,
 * hands an event to a handler, adds a provider to a lazy collection, or fires a stored callback.
 * DispatchRunnable's subscription case posts kind 4 through the channel manager's dispatcher.
 */
package app.tasks;

import channelimpl.ChannelImpl;

import components.LazyCollection;

import connection.ConnectionState;

import events.Event;
import events.EventHandler;

import executors.TaskRunner;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.Map;

import util.DatePatternBuilder;

import websocket.WebSocketConnection;

import wsclient.WebSocketImpl;

// Runs one of several deferred actions, chosen by kind.
public final class WebSocketRunnable implements Runnable {
    /**
     * Values outside 0 to 5 fall to the default branch, which reports the argument as a websocket
     * exception.
     */
    public final /* synthetic */ int kind;

    public final /* synthetic */ Object target;
    public final /* synthetic */ Object argument;

    public /* synthetic */ WebSocketRunnable(final Object o, final Object o2, final int kind) {
        this.kind = kind;
        this.target = o;
        this.argument = o2;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        switch (kind) {
            default: {
                final WebSocketConnection webSocketConnection = (WebSocketConnection) this.target;
                final Exception ex = (Exception) this.argument;
                webSocketConnection.reportError("An exception was thrown by the websocket", null, ex);
                break;
            }
            case 5: {
                WebSocketConnection webSocketConnection = (WebSocketConnection) target;
                String text = (String) this.argument;
                try {
                    // Frames are sent only while CONNECTED; in any other state control skips to
                    // the report below, which names the current state.
                    if (webSocketConnection.state == ConnectionState.CONNECTED) {
                        WebSocketImpl engine = webSocketConnection.client.engine;
                        if (text != null) {
                            // The draft turns the text into frames, with the flag true only when
                            // the engine's role is 1, and the engine sends them; the break that
                            // follows skips the not-connected report.
                            engine.sendFrames(engine.draft.createFrames(text, engine.role == 1));
                            break;
                        } else {
                            // This exception is caught below and reported like any other send
                            // failure, so a null message never escapes run.
                            throw new IllegalArgumentException("Cannot send 'null' data to a WebSocketImpl.");
                        }
                    }
                    webSocketConnection.reportError("Cannot send a message while in " + webSocketConnection.state + " state", null, null);

                } catch (Exception data) {
                    // Any exception from the engine or the draft is reported with the message text
                    // attached, so a send failure does not propagate out of run.
                    webSocketConnection.reportError(DatePatternBuilder.concat("An exception occurred while sending message [", text, "]"), null, data);
                    break;
                }
                break;
            }
            case 4: {
                final ChannelImpl channel = (ChannelImpl) this.target;
                final Exception ex = (Exception) this.argument;
                // The listener is taken as non-null because DispatchRunnable posts this kind only
                // after checking it; the message passed on may be null.
                channel.getEventListener().onError(ex.getMessage(), ex);
                break;
            }
            case 3: {
                Runnable runnable = (Runnable) this.target;
                TaskRunner.Completer completer = (TaskRunner.Completer) this.argument;
                try {
                    // A failure is recorded in the completer and then rethrown, so the executing
                    // thread sees it too; on success the completer is left untouched.
                    runnable.run();
                } catch (Exception e) {
                    ((TaskRunner.ResultCompleter) completer).setException(e);
                    throw e;
                }
                break;
            }
            case 2: {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) target;
                Event event = (Event) argument;

                ((EventHandler) entry.getKey()).handle(event);
                break;
            }
            case 1: {
                final LazyCollection lazyCollection = (LazyCollection) target;
                final Provider responseEvent = (Provider) argument;
                // While values is still null, providers are queued unresolved; once it exists,
                // each new provider is resolved with get immediately, all while holding the
                // collection's lock.
                synchronized (lazyCollection) {
                    if (lazyCollection.values == null) {
                        lazyCollection.providers.add(responseEvent);
                    } else {
                        lazyCollection.values.add(responseEvent.get());
                    }

                }
                break;
            }
            case 0: {
                // Reads the stored callback when the task runs, as DispatchRunnable's kind 0 does;
                // a null handler throws NullPointerException.
                final Dialogs.Callback handler = ((CursorHolder) this.target).handler;
                Collections.emptyList();
                handler.onEvent();
                break;
            }
        }
    }

}
