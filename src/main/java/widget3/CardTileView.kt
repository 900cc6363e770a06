/*
 * Card tile that the user can drag vertically. A touch listener on rootLayout moves that layout
 * between 0 and maxHeight and reports each position to dragListener. On release it snaps to one
 * end. maxHeight starts as the card height minus its top bar. It is then recomputed from the
 * measured height, minus the top bar and, when navBarEnabled is true, the navigation bar. The
 * close button only notifies closeListener.
 */
package widget3

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.renlera.sdk.R
import event.callback.CardMoveListener
import event.callback.TileAnimListener
import ui.NavigationBarSize

@SuppressLint("ClickableViewAccessibility")
class CardTileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    lateinit var messageIcon: ImageView
    lateinit var titleView: AppCompatTextView
    lateinit var subtitleView: AppCompatTextView

    var startOffset: Float? = 0f
    /**
     * Finger y at ACTION_DOWN, in rootLayout's own coordinates; each move is measured from it.
     */
    private var touchStartY: Float = 0f


    val collapseRatio: Float
    val dragThreshold: Float
    /**
     * Largest allowed drag offset of rootLayout, in pixels. Anyone can read it, but only this
     * class sets it, in init or on the first layout.
     */
    var maxHeight: Float
        private set

    val cardContainer: FrameLayout
    val rootLayout: ConstraintLayout


    var dragListener: TileAnimListener? = null
    var closeListener: CardMoveListener? = null

    var callback: TileStateListener? = null

    var navBarEnabled = false

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_renlera_tile_card, this, true)
        cardContainer = findViewById(R.id.card_tile_widget_container)!!
        rootLayout = findViewById(R.id.renlera_card_tile_root)!!
        messageIcon = findViewById(R.id.renlera_message_icon)!!
        titleView = findViewById(R.id.renlera_message_title)!!
        subtitleView = findViewById(R.id.renlera_message_subtitle)!!
        val closeButton = findViewById<ImageView>(R.id.renlera_close)
        closeButton?.setOnClickListener { onCloseClicked(it) }
        // The view starts GONE.
        hide()

        val density = resources.displayMetrics.density
        val initialHeight = resources.getDimensionPixelSize(R.dimen.renlera_card_height) -
                resources.getDimensionPixelSize(R.dimen.renlera_card_top_bar_height)
        maxHeight = initialHeight.toFloat()
        dragThreshold = density * 8f
        // Uses the initial maxHeight and is not recomputed later. With a 400 px height and density
        // 2, dragThreshold is 16 and the ratio is 416 / 400 = 1.04.
        collapseRatio = (maxHeight + dragThreshold) / maxHeight

        rootLayout.setOnTouchListener { v, event ->
            onTouch(v, event)
        }

        // If layout is already done, the measured height is used now; otherwise the height is read
        // on the first layout change.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            val navBarHeight = if (navBarEnabled) NavigationBarSize.getNavigationBarHeight(context) else 0
            maxHeight =
                measuredHeight - resources.getDimensionPixelSize(R.dimen.renlera_card_top_bar_height) - navBarHeight
                    .toFloat()
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself first, so maxHeight is recomputed only once.
                    v.removeOnLayoutChangeListener(this)
                    // This is read at layout time, so a navBarEnabled value set after construction
                    // counts here.
                    val navigationBarHeight = if (navBarEnabled) NavigationBarSize.getNavigationBarHeight(
                        context
                    ) else 0
                    maxHeight =
                        v.measuredHeight - resources.getDimensionPixelSize(R.dimen.renlera_card_top_bar_height) -
                                navigationBarHeight.toFloat()
                }
            })
        }
    }

    private fun hide() {
        visibility = GONE
    }

    /**
     * Returns the full measured height, not maxHeight.
     */
    fun getDynamicHeight(): Float {
        return measuredHeight.toFloat()
    }

    /**
     * The view argument is unused; only closeListener is told.
     */
    private fun onCloseClicked(view: View) {
        closeListener?.onWidgetDismissed()
    }

    private fun onTouch(v: View, event: MotionEvent): Boolean {
        val action = event.actionMasked
        val moveDistance = event.y
        when (action) {

            MotionEvent.ACTION_DOWN -> {
                touchStartY = moveDistance
            }

            MotionEvent.ACTION_MOVE -> {
                // event.y is relative to v, which follows the finger, so this adds only the new
                // movement. With v.y 100, touchStartY 30 and event.y 50, the result is 120.
                val calculatedY = v.y + moveDistance - touchStartY
                // Clamps the offset to the range 0 to maxHeight.
                if (calculatedY < 0) {
                    v.y = 0f
                } else {
                    if (calculatedY > maxHeight) {
                        v.y = maxHeight
                    } else {
                        v.y = calculatedY
                    }
                }
                // Reported after clamping, on every move.
                dragListener?.onDrag(v.y)
            }

            MotionEvent.ACTION_UP -> {
                // Exactly maxHeight or 0 leaves the card where it is. Above half snaps to
                // maxHeight and reports false; anything else snaps to 0 and reports true. With
                // maxHeight 400, a difference of 250 snaps to 400. The difference is the card's own
                // offset from 0, whatever point of the card the finger holds.
                val difference = v.y
                if (difference == maxHeight || difference == 0F) {
                    // already resting fully collapsed or fully expanded
                } else if (difference > maxHeight / 2) {
                    dragListener?.onSnap(false)
                    v.y = maxHeight
                } else {
                    dragListener?.onSnap(true)
                    v.y = 0f
                }
            }
        }
        // Returning true consumes each event, which keeps ACTION_MOVE and ACTION_UP coming to
        // rootLayout after ACTION_DOWN.
        return true
    }

    interface TileStateListener {
        fun onShown()
    }

}
