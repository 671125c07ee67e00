/*
 * Shows one zoomable image, the drawable ausbauschritte, on a screen set up like the library's
 * karten, including the update dialog when a newer version is known, but with no tabs.
 */
package de.elraLix.LiniennetzeUSCHI;

import update.UpdateCheck;

import android.os.Bundle;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import de.elraLix.LibraryAllgemein.BaseActivity;

public class karten extends BaseActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.eventtypen);
    prepareScreen();
    setTitle(R.string.liniennetze);
    UpdateCheck dialog=new UpdateCheck(this);
    if (dialog.installedVersion < dialog.latestVersion) dialog.createDialog(dialog.installedVersion==-1).show();

    completeSetup();
    // prepareMapScreen follows completeSetup here, and mapScreen is set right after it, as in the
    // karte screens.
    prepareMapScreen();
    mapScreen = true;
    final SubsamplingScaleImageView imageView = findViewById(R.id.imageView);
    imageView.setImage(ImageSource.resource(R.drawable.ausbauschritte));
    // The zoom limits match the karte screens: the zoom-in cap is at 100 DPI, and a double tap
    // zooms to 230 DPI.
    imageView.setMinimumDpi(100);
    imageView.setDoubleTapZoomDpi(230);
  }
}
