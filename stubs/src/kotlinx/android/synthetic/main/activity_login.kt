// Stands in for the kotlin-android-extensions synthetic properties of layout/activity_login.xml:
// only the views that LoginActivity reads, looked up by id on the activity.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import com.melritix.ketang.R
import top.androidman.SuperButton

val Activity.btn_fetch_code: SuperButton
    get() = findViewById<SuperButton>(R.id.btn_fetch_code)!!
val Activity.btn_countdown: SuperButton
    get() = findViewById<SuperButton>(R.id.btn_countdown)!!
