/*
 * Robolectric tests of three support layers. AppInitializer is fed manifest-style metadata that
 * names StartupComponent classes; the test checks that dependencies are created first, that each
 * component is created once, and that cycles and failing components raise InitializationException.
 * RandomProvider must keep one Random per thread. l1.g must give a fixed answer for each integer
 * from 1 to 7 and throw for 8.
 */
package startup;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.J2;
import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.gms.internal.measurement.l1;
import com.google.android.gms.internal.measurement.x0_2;

import errors.InitializationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import random.RandomProvider;
import random.RandomSource;

@RunWith(RobolectricTestRunner.class)
public class SupportLayersTest {

    /**
     * Records the order in which components are created. It is static and shared, so a test clears
     * it before use.
     */
    static final List<String> created = new ArrayList<>();

    public static class First implements StartupComponent {
        public Object create(Context context) {
            created.add("First");
            return "first";
        }

        public List dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Second implements StartupComponent {
        public Object create(Context context) {
            created.add("Second");
            return "second";
        }

        public List dependencies() {
            // Second depends on First, so First must be created before Second however they are
            // listed.
            return List.of(First.class);
        }
    }

    public static class Cycle implements StartupComponent {
        public Object create(Context context) {
            return "cycle";
        }

        public List dependencies() {
            // Cycle depends on itself, which discovery must reject.
            return List.of(Cycle.class);
        }
    }

    /**
     * Failing keeps First's empty dependency list; only its create differs, and it always throws.
     */
    public static class Failing extends First {
        @Override
        public Object create(Context context) {
            throw new IllegalStateException("no start");
        }
    }

    /**
     * Builds metadata the way a manifest would: each component's class name maps to the startup
     * string. The unrelated entry with another value must be skipped, not treated as a component.
     */
    private static Bundle naming(Context context, Class... components) {
        Bundle metaData = new Bundle();
        metaData.putString("not.a.Component", "something else");
        for (Class component : components) {
            metaData.putString(component.getName(), context.getString(de.elraLix.LibraryAllgemein.R.string.startup));
        }
        return metaData;
    }

    @Test
    public void startupCreatesEachComponentOnceDependenciesFirst() {
        Context context = RuntimeEnvironment.getApplication();
        // The startup provider's authority must be registered in the manifest.
        assertNotNull(context.getPackageManager().resolveContentProvider("de.elraLix.LiniennetzeUSCHI.androidx-startup", 0));
        created.clear();
        AppInitializer initializer = new AppInitializer(context);
        initializer.discoverComponents(naming(context, Second.class, First.class));
        // Second is named before First, yet the record shows First then Second, each once.
        assertEquals(List.of("First", "Second"), created);
        // Each component's create result is kept, keyed by its class.
        assertEquals("second", initializer.initializedComponents.get(Second.class));
        // A self-dependency and a throwing create both surface as InitializationException.
        assertThrows(InitializationException.class, () -> new AppInitializer(context).discoverComponents(naming(context, Cycle.class)));
        assertThrows(InitializationException.class, () -> new AppInitializer(context).discoverComponents(naming(context, Failing.class)));
    }

    @Test
    public void defaultRandomSourceKeepsOneRandomPerThread() throws Exception {
        RandomProvider provider = (RandomProvider) RandomSource.defaultSource;
        Random mine = provider.getRandom();
        // Two calls on the same thread must return the same Random.
        assertSame(mine, provider.getRandom());
        AtomicReference<Random> other = new AtomicReference<>();
        Thread thread = new Thread(() -> other.set(provider.getRandom()));
        thread.start();
        thread.join();
        // Random does not override equals, so this checks that the other thread got a different
        // object.
        assertNotEquals(mine, other.get());
        int first = RandomSource.serializedInstance.nextInt();
        boolean varies = false;
        // Up to ten draws from defaultSource; at least one must differ from the first value drawn
        // from serializedInstance.
        for (int i = 0; i < 10 && !varies; i++) {
            varies = RandomSource.defaultSource.nextInt() != first;
        }
        assertTrue(varies);
    }

    @Test
    public void measurementMessageAnswersEachMethod() {
        l1 message = new l1();
        // g(4) must be the object registered under l1.class in k2_2.defaultInstances.
        Object defaultInstance = message.g(4);
        assertSame(defaultInstance, k2_2.defaultInstances.get(l1.class));
        assertTrue(message.g(1) instanceof l1);
        // g(2) and g(3) return wrappers that must hold that same default instance.
        assertSame(defaultInstance, ((x0_2) message.g(2)).defaultInstance);
        assertSame(defaultInstance, ((J2) message.g(3)).defaultInstance);
        // Repeated g(5) calls must return the same object; g(6) gives byte 1, g(7) gives null, and
        // any other value throws.
        assertSame(message.g(5), message.g(5));
        assertEquals((byte) 1, message.g(6));
        assertNull(message.g(7));
        assertThrows(UnsupportedOperationException.class, () -> message.g(8));
    }
}
