/*
 * Shows the drawable karte_1 in a zoomable SubsamplingScaleImageView on a screen flagged as a map
 * screen, and karten loads it as its first tab.
 */
package de.elraLix.LibraryAllgemein;

import android.os.Bundle;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class karte_1 extends BaseActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.karte_1);
    prepareMapScreen();
    mapScreen = true;
    final SubsamplingScaleImageView imageView = findViewById(R.id.imageView);
    imageView.setImage(ImageSource.resource(R.drawable.karte_1));
    // Zooming in is capped at the scale matching 100 DPI, and a double tap zooms to 230 DPI.
    imageView.setMinimumDpi(100);
    imageView.setDoubleTapZoomDpi(230);
  }
}
