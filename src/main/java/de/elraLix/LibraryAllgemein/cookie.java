/*
 * Cookie information screen: after the shared BaseActivity setup it shows its layout and sets the
 * bar subtitle.
 */
package de.elraLix.LibraryAllgemein;

import android.os.Bundle;

public class cookie extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cookie);
        setActionBarTitle(R.string.menu_cookie);

    }
}
