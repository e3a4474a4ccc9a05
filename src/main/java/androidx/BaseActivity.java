/*
 * Holds view fields that a subclass must assign from its layout, and the click and drawer handlers
 * built on them; drawerLayout in particular must be set before either handler runs. The menu
 * button opens the drawer, and every other button asks the bound media service to play through
 * Utils. The drawer's contact item starts ContactActivity under request code 102, and any pick
 * closes the drawer.
 */
package androidx;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import live.vity.tv.app.R;
import live.vity.tv.app.ui.contact.ContactActivity;
import live.vity.tv.app.ui.main.StreamVideoView;

/** Base of the main screen: its views, drawable helpers, button clicks and drawer items. */
public abstract class BaseActivity extends AppCompatActivity implements PlaybackListener, NavigationView.OnNavigationItemSelectedListener {

    public Button btPlay;
    public ProgressBar progressBar;
    public DrawerLayout drawerLayout;
    public StreamVideoView simpleVideoView;

    public void setAnimatedImage(ImageView view, int animated, int still) {
        view.setImageResource(animated);
        // Only an animation-list resource yields an AnimationDrawable, which stays on its first
        // frame until started; any other drawable is replaced by the still resource.
        if (view.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) view.getDrawable()).start();
        } else {
            view.setImageResource(still);
        }
    }

    public void setImage(ImageView view, int drawable) {
        view.setImageResource(drawable);
    }

    public void onButtonClick(View view) {
        if (view.getId() == R.id.btMenu) {
            drawerLayout.openDrawer(GravityCompat.START);
        } else {
            Utils.resumePlayback();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_contact) {
            startActivityForResult(new Intent(this, ContactActivity.class), 102);
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
