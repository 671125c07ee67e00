/*
 * Builds a screen of four icon tabs, each an embedded activity showing one of karte_1 to karte_4,
 * after first offering the update dialog when a newer version is known. The tab host runs those
 * activities through a LocalActivityManager created here.
 */
package de.elraLix.LibraryAllgemein;

import update.UpdateCheck;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class karten extends BaseActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.eventtypen);
    prepareScreen();
    setTitle(R.string.liniennetze);
    UpdateCheck dialog=new UpdateCheck(this);
    // The dialog appears only when installedVersion is lower than latestVersion, and its flag is
    // true when installedVersion is -1.
    if (dialog.installedVersion < dialog.latestVersion) dialog.createDialog(dialog.installedVersion==-1).show();

    completeSetup();

    TabHost tabHost = findViewById(android.R.id.tabhost);
    // setup must run before any addTab call; tabs whose content is an activity need its manager.
    LocalActivityManager activityManager = new LocalActivityManager(this, false);
    // dispatchCreate gives the saved state to the manager before the tabs create their activities.
    activityManager.dispatchCreate(savedInstanceState);
    tabHost.setup(activityManager);

    Intent intentTab1 = new Intent().setClass(this, karte_1.class);
    // Each tab has an empty label and shows only its icon drawable.
    TabHost.TabSpec tabSpecTab1 = tabHost.newTabSpec("Tab1").setIndicator("", getResources().getDrawable(R.drawable.tab_menu_soi2045)).setContent(intentTab1);

    Intent intentTab2 = new Intent().setClass(this, karte_2.class);
    TabHost.TabSpec tabSpecTab2 = tabHost.newTabSpec("Tab2").setIndicator("", getResources().getDrawable(R.drawable.tab_menu_kub)).setContent(intentTab2);

    Intent intentTab3 = new Intent().setClass(this, karte_3.class);
    TabHost.TabSpec tabSpecTab3 = tabHost.newTabSpec("Tab3").setIndicator("", getResources().getDrawable(R.drawable.tab_menu_busnetz)).setContent(intentTab3);

    Intent intentTab4 = new Intent().setClass(this, karte_4.class);
    TabHost.TabSpec tabSpecTab4 = tabHost.newTabSpec("Tab4").setIndicator("", getResources().getDrawable(R.drawable.tab_menu_zielnetz)).setContent(intentTab4);

    tabHost.addTab(tabSpecTab1);
    tabHost.addTab(tabSpecTab2);
    tabHost.addTab(tabSpecTab3);
    tabHost.addTab(tabSpecTab4);

    // Tab 0, the karte_1 screen, is shown first.
    tabHost.setCurrentTab(0);
  }
}
