/*
 * Base for int sources; on class load it creates the serializable instance and takes the default
 * source from PlatformSupport.current.
 */
package random;

import platform.PlatformSupport;

public abstract class RandomSource {
    public static final RandomSource defaultSource;
    public static final SerializableRandomSource serializedInstance;
    static {
        serializedInstance = new SerializableRandomSource();
        defaultSource = PlatformSupport.current.defaultRandom();
    }

    public abstract int nextInt();
}
