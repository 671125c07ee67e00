/*
 * Serializable source that forwards each nextInt call to RandomSource.defaultSource.
 */
package random;

import java.io.Serializable;

public final class SerializableRandomSource extends RandomSource implements Serializable {
    @Override
    public final int nextInt() {
        return RandomSource.defaultSource.nextInt();
    }
}
