// Stand-in for Pusher's subscription failure (AuthorizationFailureException) under the name the dispatchers use.
package exceptions;

import com.pusher.client.AuthorizationFailureException;

public class SubscriptionException extends AuthorizationFailureException {
    public SubscriptionException(String message) {
        super(message);
    }
}
