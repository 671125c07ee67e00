/*
 * Shows the info screen: it starts a white, looping beans loading animation, sets the screen
 * title, shows an interstitial ad when one is loaded, and routes button taps to other screens, the
 * update dialog or a version toast. onDestroy cancels the animator that onCreate builds, and the
 * options menu drops the action_info entry.
 */
package de.elraLix.LibraryAllgemein;

import listeners.AnimatorStateListener;

import loadingview.BeansUpdateListener;

import update.UpdateCheck;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.ldoublem.loadingviewlib.view.LVEatBeans;

public class info extends BaseActivity {
  public LVEatBeans loadingView;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.info);

    loadingView = findViewById(R.id.loadingView2);
    loadingView.setViewColor(Color.WHITE);

    // Stop a running animation, then loop the beans animation every 3.5 seconds
    LVEatBeans beans = loadingView;
    // An animator already in place is stopped and reset before it is replaced, so that it is
    // not left running on this view.
    if (beans.animator != null) {
      beans.clearAnimation();
      beans.animator.setRepeatCount(0);
      beans.animator.cancel();
      beans.animator.end();
      beans.progress = 0.0F;
      beans.postInvalidate();
    }
    beans.animator = ValueAnimator.ofFloat(0.0F, 1.0F);
    beans.animator.setDuration(3500);
    beans.animator.setInterpolator(new LinearInterpolator());
    beans.animator.setRepeatCount(ValueAnimator.INFINITE);
    beans.animator.setRepeatMode(ValueAnimator.RESTART);
    beans.animator.addUpdateListener(new BeansUpdateListener(beans));
    beans.animator.addListener(new AnimatorStateListener(beans));
    // The animator was just created and has not been started, so this check always passes here.
    if (!beans.animator.isRunning()) {
      beans.animator.start();
    }

    initScreen(R.string.info);

    // Show interstitial ad
    if (interstitialAd != null) {
      // interstitialAd is inherited from BaseActivity; while it is null, no ad is shown and only a
      // debug line is logged.
      interstitialAd.show(info.this);
    } else {
      Log.d("TAG", "The interstitial ad wasn't ready yet.");
    }
  }

  @Override
  protected void onDestroy() {
    // The looping animator would otherwise keep running and hold this screen's view.
    loadingView.animator.cancel();
    super.onDestroy();
  }

  /**
   * Handles taps by view id: four ids open another screen, update and version act in place and
   * return, and any other id is ignored.
   */
  public void onButtonClick(View view) {
    Intent intent;
    int id = view.getId();
    if (id == R.id.impressum) {
      intent = new Intent(this, impressum.class);
    } else if (id == R.id.credits) {
      intent = new Intent(this, credits.class);
    } else if (id == R.id.kontakt) {
      intent = new Intent(this, kontakt.class);
    } else if (id == R.id.cookie) {
      intent = new Intent(this, cookie.class);
    } else if (id == R.id.update) {
      // Unlike karten, this shows the update dialog on every tap without comparing version
      // numbers.
      new UpdateCheck(this).createDialog(true).show();
      return;
    } else if (id == R.id.version) {
      Toast.makeText(this, R.string.current_version, Toast.LENGTH_SHORT).show();
      return;
    } else {
      return;
    }
    // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target screen forward and closes
    // the activities above it, instead of stacking a second copy.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  @Override
  public final boolean onPrepareOptionsMenu(Menu menu) {
    // Removes the action_info entry on this screen; returning true lets the menu show.
    menu.removeItem(R.id.action_info);
    return true;
  }
}
