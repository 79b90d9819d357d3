/*
 * Supplies an abstract activity base that writes a debug log line, with class name and hash code,
 * for each lifecycle callback it handles, and that can wrap a body view in a shared toolbar
 * template. createAndRegister runs the framework onCreate and registers the activity with
 * BaseApplication. finish and onDestroy each unregister it, and the registered flag lets only the
 * first of them do so. setToolbarTint has an effect only after setBodyContent has assigned the
 * toolbar, and the home button is routed to onBackPressed.
 */
package app.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import app.log.DebugLog
import com.kakao.parking.staff.R
import ui.BaseApplication

/**
 * Base activity that logs every lifecycle step with class name and hash code, and keeps its
 * BaseApplication registration balanced.
 */
abstract class BaseToolbarActivity: AppCompatActivity() {
        private var drawerLayout: DrawerLayout? = null
        private var placeholder: ViewGroup? = null
        /**
         * True from createAndRegister until the first of finish or onDestroy runs, which keeps
         * unregister from being called twice.
         */
        private var registered = false
        private var toolbar: Toolbar? = null

        override fun finish() {
            super.finish()
            // onDestroy usually follows finish, so clearing the flag here stops onDestroy from
            // unregistering the same activity again.
            if (this.registered) {
                BaseApplication.getInstance().unregister(this)
                this.registered = false
            }
            DebugLog.logger.log("-- onFinish %s %s", javaClass.simpleName, Integer.valueOf(hashCode()))
        }

        override fun onDestroy() {
            super.onDestroy()
            DebugLog.logger.log("-- onDestroy %s %s", javaClass.simpleName, Integer.valueOf(hashCode()))
            if (this.registered) {
                BaseApplication.getInstance().unregister(this)
                this.registered = false
            }
        }

        open fun createAndRegister(bundle: Bundle?) {
            // Calls AppCompatActivity.onCreate directly, so this class's onCreate override, and
            // its log line, is skipped on this path.
            super.onCreate(bundle)
            this.registered = true
            // The cast throws ClassCastException unless the concrete subclass is a BaseActivity.
            BaseApplication.getInstance().register(this as BaseActivity)
        }

        /**
         * When hasToolbar is false the view is set as-is and no toolbar, placeholder or drawer is
         * looked up; navigationWhite only goes to the action bar, as its home-as-up arrow.
         */
        fun setBodyContent(body: ViewGroup, hasToolbar: Boolean, navigationWhite: Boolean) {
            var content: View = body
            if (hasToolbar) {
                // Put the given view in place of the template's body frame
                val template = View.inflate(this, R.layout.activity_base, null)
                this.placeholder = template.findViewById<View>(R.id.fl_placeholder) as ViewGroup?
                val description = template.findViewById<View>(R.id.tv_description) as TextView?
                this.drawerLayout = template.findViewById(R.id.drawer_layout)
                // The template must contain a body frame, because a missing one makes this
                // non-null cast throw.
                val frame = template.findViewById<View>(R.id.body) as FrameLayout
                // Reusing the frame's layout params and parent gives the caller's view the slot,
                // size and position that the frame had.
                val layoutParams = frame.layoutParams
                val parent = frame.parent as ViewGroup
                parent.removeView(frame)
                parent.addView(content, layoutParams)
                // From here the content is the whole inflated template, with the caller's view
                // nested where the body frame was.
                content = template
            }
            // The toolbar branch calls the overridable setContentView, so a subclass override sees
            // it, while the plain branch always goes straight to the superclass.
            if (hasToolbar) {
                setContentView(content)
            } else {
                super.setContentView(content)
            }
            if (hasToolbar) {
                // The toolbar is looked up only after the template is attached, because
                // findViewById searches the activity's current content.
                this.toolbar = findViewById(R.id.toolbar)
                delegate.setSupportActionBar(this.toolbar)
                if (this.placeholder != null) {
                    this.placeholder!!.setVisibility(View.GONE)
                }
                if (this.drawerLayout != null) {
                    // Both drawers are locked closed, so swipes from either edge cannot open them.
                    // Only the template supplies a drawer layout.
                    this.drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT)
                    this.drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT)
                }
            }
            // Runs in both branches, so without the template this still applies to any action bar
            // that the theme provides.
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(navigationWhite)
            }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
            super.onActivityResult(requestCode, resultCode, intent)
            DebugLog.logger.log("-- onActivityResult %s %s", javaClass.simpleName, Integer.valueOf(hashCode()))
        }

        override fun onCreate(bundle: Bundle?) {
            super.onCreate(bundle)
            DebugLog.logger.log("-- onCreate %s %s", javaClass.simpleName, Integer.valueOf(hashCode()))
        }

        protected final override fun onNewIntent(intent: Intent) {
            super.onNewIntent(intent)
            DebugLog.logger.log("-- onNewIntent %s %s", javaClass.simpleName, Integer.valueOf(hashCode()))
        }

        override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
            // Only the action bar's home item is intercepted, and every other item goes to the
            // default handling.
            if (menuItem.itemId != android.R.id.home) {
                return super.onOptionsItemSelected(menuItem)
            }
            // Returning true marks the home press as consumed after it is treated as a back press.
            onBackPressed()
            return true
        }

        override fun onPause() {
            super.onPause()
            DebugLog.logger.log("-- onPause %s %s", javaClass.simpleName, Integer.valueOf(hashCode()))
        }

        protected final override fun onRestart() {
            super.onRestart()
            DebugLog.logger.log("-- onRestart %s %s", javaClass.simpleName, Integer.valueOf(hashCode()))
        }

        override fun onResume() {
            super.onResume()
            DebugLog.logger.log("-- onResume %s %s", javaClass.simpleName, Integer.valueOf(hashCode()))
        }

        protected final override fun onSaveInstanceState(bundle: Bundle) {
            super.onSaveInstanceState(bundle)
            // Never leave the saved state empty
            if (bundle.isEmpty()) {
                bundle.putBoolean("bug:fix", true)
            }
            DebugLog.logger.log("-- onSaveInstanceState %s %s", javaClass.simpleName, Integer.valueOf(hashCode()))
        }

        override fun onStart() {
            super.onStart()
            DebugLog.logger.log("-- onStart %s %s", javaClass.simpleName, Integer.valueOf(hashCode()))
        }

        protected final override fun onStop() {
            super.onStop()
            DebugLog.logger.log("-- onStop %s %s", javaClass.simpleName, Integer.valueOf(hashCode()))
        }

        /**
         * No-op unless setBodyContent ran with hasToolbar true and found a toolbar.
         */
        protected fun setToolbarTint(color: Int) {
            if (this.toolbar != null) {
                this.toolbar!!.setTitleTextColor(ColorStateList.valueOf(color))
            }
        }
}
