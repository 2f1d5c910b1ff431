package net.lorvabex.professionals.networking.retrofit_latest;

/**
 * Rx helpers of the retrofit layer; the error handlers that read a failed call's HTTP code
 * (CallbackRouter) hold a reference to it.
 */
public final class RxExtensions {
    public static final RxExtensions INSTANCE = new RxExtensions();

    private RxExtensions() {
    }
}
