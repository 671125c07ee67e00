/*
 * Supplies a Random held in a ThreadRandom field, returning whatever its get() yields.
 */
package random;

import java.util.Random;

public final class RandomProvider extends PlatformRandomSource {
    public final ThreadRandom randomStorage = new ThreadRandom();

    @Override
    public final Random getRandom() {
        return this.randomStorage.get();
    }
}
