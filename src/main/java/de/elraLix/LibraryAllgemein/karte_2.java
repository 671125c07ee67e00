/*
 * Works like karte_1 but shows drawable karte_2 in view imageView2, and karten loads it as its
 * second tab.
 */
package de.elraLix.LibraryAllgemein;

import android.os.Bundle;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class karte_2 extends BaseActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.karte_2);
    prepareMapScreen();
    mapScreen = true;
    // The id must exist in layout karte_2, or findViewById returns null and the setImage call
    // fails.
    final SubsamplingScaleImageView imageView = findViewById(R.id.imageView2);
    imageView.setImage(ImageSource.resource(R.drawable.karte_2));
    imageView.setMinimumDpi(100);
    imageView.setDoubleTapZoomDpi(230);
  }

}
