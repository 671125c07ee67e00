/*
 * Shared instance whose defaultRandom returns a new RandomProvider on every call.
 */
package platform;

import random.RandomProvider;
import random.RandomSource;

public class PlatformSupport {

    public static final PlatformSupport current = new PlatformSupport();

    public RandomSource defaultRandom() {
        return new RandomProvider();
    }
}
