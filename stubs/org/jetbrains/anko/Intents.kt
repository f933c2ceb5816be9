// Stand-in for Anko (not served here): the one Intents helper that the app calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) when (value) {
        is Parcelable -> intent.putExtra(key, value)
        else -> intent.putExtra(key, value as Serializable?)
    }
    startActivity(intent)
}
