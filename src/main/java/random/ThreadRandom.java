/*
 * The first get() on a thread creates that thread's Random; later calls on the same thread reuse
 * it.
 */
package random;

import java.util.Random;

// Gives each thread its own Random.
public final class ThreadRandom extends ThreadLocal<Random> {

    @Override
    protected final Random initialValue() {
        return new Random();
    }
}
