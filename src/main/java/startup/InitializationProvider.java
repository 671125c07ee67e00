/*
 * Reads this provider's own manifest entry with its meta-data and hands that bundle to
 * AppInitializer. The framework creates content providers before Application.onCreate, so this
 * runs early at every process start.
 */
package startup;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import errors.InitializationException;

/**
 * Created at the app's start: creates the components that its meta-data names. It serves no data.
 */
public final class InitializationProvider extends ContentProvider {

    @Override
    public final boolean onCreate() {
        try {
            ComponentName name = new ComponentName(getContext(), InitializationProvider.class);
            AppInitializer.getInstance(getContext()).discoverComponents(
                    getContext().getPackageManager().getProviderInfo(name, PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown only when this provider's own component cannot be found; onCreate cannot
            // declare the checked exception, so it is wrapped.
            throw new InitializationException(e);
        }
        // true reports the provider as loaded.
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every data method is a no-op: query, getType and insert return null, and delete and
        // update report 0 rows.
        return null;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
