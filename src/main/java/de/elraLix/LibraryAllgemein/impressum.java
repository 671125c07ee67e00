/*
 * Shows the impressum layout after the shared BaseActivity setup, with the matching subtitle and
 * the up button.
 */
package de.elraLix.LibraryAllgemein;

import android.os.Bundle;

public class impressum extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_impressum);
        setActionBarTitle(R.string.menu_impressum);


    }
}
