/*
 * A component that creates its object from a context and lists its dependencies.
 */
package startup;

import android.content.Context;

import java.util.List;

public interface StartupComponent {

    Object create(Context context);

    List dependencies();
}
