// The example host app: the shortest Application and Activity that use the Renlera SDK. It runs
// under Robolectric through StartRun, which the README's start command starts.
package example

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.renlera.sdk.Renlera

class ExampleApp : Application() {
    /**
     * Set by whoever builds the SDK; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var renlera: Renlera
}

class ExampleActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@ExampleActivity).apply {
                // Without a title extra, as for the first screen, the text reads home.
                text = "Example host: ${intent.getStringExtra("title") ?: "home"}"
                textSize = 22f
                setPadding(32, 48, 32, 48)
            })
        })
    }
}
