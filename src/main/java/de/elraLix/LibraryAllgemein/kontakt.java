/*
 * Shows the contact screen, whose buttons open the link from string resource, a social page, a
 * mail draft or the store developer page, and removes the action_rate_2 menu entry. The social and
 * store buttons try an app URI first and fall back to a web address. Only the shared start at the
 * end catches a missing handler.
 */
package de.elraLix.LibraryAllgemein;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

public class kontakt extends BaseActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.kontakt);

    initScreen(R.string.kontakt);
  }

  public void onButtonClick(View view) {
    Intent intent;
    int id = view.getId();
    if (id == R.id.resource) {
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.resource)));
      startActivity(intent);
      return;
    } else if (id == R.id.facebook) {
      try {
        // getPackageInfo throws when com.facebook.katana is not installed, and any failure to
        // start the app lands in the same catch, which picks the web page instead.
        getPackageManager().getPackageInfo("com.facebook.katana", 0);
        intent = new Intent(Intent.ACTION_VIEW,
            Uri.parse("fb://page/FACEBOOK_PAGE_ID"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        return;
      } catch (Exception e) {
        intent = new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://facebook.com/FACEBOOK_PAGE_ID"));
      }
    } else if (id == R.id.mail) {
      // ACTION_SENDTO with a mailto URI limits the choice to mail apps; the subject is the
      // liniennetze string.
      intent = new Intent(Intent.ACTION_SENDTO);
      intent.setData(Uri.fromParts("mailto", "contact@mail.example", null));
      intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.liniennetze));
    } else if (id == R.id.market) {
      try {
        intent = new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://dev?id=DEVELOPER_ID"));
        startActivity(intent);
        return;
      } catch (ActivityNotFoundException anfe) {
        intent = new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
      }
    } else {
      return;
    }
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException anfe) {
      // No app handles the link, such as mail without a mail app: the tap does nothing.
    }
  }

  @Override
  public final boolean onPrepareOptionsMenu(Menu menu) {
    menu.removeItem(R.id.action_rate_2);
    return true;
  }
}
