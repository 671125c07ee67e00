/*
 * nextInt draws from whatever Random subclasses return from getRandom, which is called again each
 * time.
 */
package random;

import java.util.Random;

public abstract class PlatformRandomSource extends RandomSource {

    public abstract Random getRandom();

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }
}
