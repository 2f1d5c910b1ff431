/*
 * RandomSource whose getRandom returns whatever Random the owned RandomStorage hands back from
 * get().
 */
package random;

import java.util.Random;

public final class SecureRandomHolder extends RandomSource {

    public final RandomStorage storage = new RandomStorage();

    @Override
    public final Random getRandom() {
        Random randomInstance = storage.get();
        return randomInstance;
    }
}
