// Stand-in for Once (jonathanfinerty.once, not served here): opens the store where it keeps what was done once.
package jonathanfinerty.once

import android.content.Context
import android.content.SharedPreferences

object Once {

    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun initialise(context: Context) {
        prefs = context.getSharedPreferences("once", Context.MODE_PRIVATE)
    }
}
