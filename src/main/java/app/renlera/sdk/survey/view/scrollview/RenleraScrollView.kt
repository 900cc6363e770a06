package app.renlera.sdk.survey.view.scrollview

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * Scrolls the chat survey's widgets.
 */
class RenleraScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs)
