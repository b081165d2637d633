// Stand-in for appcompat-v7 AppCompatActivity: a support-v4 FragmentActivity.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * No AppCompat theme check here; the real class throws without one.
 */
public class AppCompatActivity extends FragmentActivity {
}
