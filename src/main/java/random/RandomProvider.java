package random;

import com.google.android.gms.internal.ads.o4;

import java.util.Random;

public final class RandomProvider extends PlatformRandomSource {
    public final o4 randomStorage = new o4(8);

    @Override
    public final Random getRandom() {
        Object obj = this.randomStorage.get();
        return (Random) obj;
    }
}
