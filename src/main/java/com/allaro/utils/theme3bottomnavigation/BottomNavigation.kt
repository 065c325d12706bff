/*
 * A horizontal bar of equally wide cells, one inflated per added Model. The models and cells lists
 * grow together, so index i of one always matches index i of the other. A tap calls show, which
 * re-renders every cell and calls the show listener, and then calls the click listener. render
 * tints the icon and scales the v_circle view in or out. Colours are read once from styled
 * attributes in init. Models must be added before show or setCount, because both silently ignore
 * an ID they cannot find.
 */
package com.allaro.utils.theme3bottomnavigation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import com.allaro.R

/**
 * The menu host's bottom bar: one cell (layout theme3_bottom_navigation_cell) per [Model], the shown one
 * highlighted; a cell can carry a count badge.
 */
class BottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * show and setCount match cells by id. icon is an image resource, and label becomes the cell's
     * content description.
     */
    class Model(val id: Int, val icon: Int, val label: String)

    /**
     * Only add appends to models and cells, always as a pair, which keeps their indexes aligned.
     */
    private val models = mutableListOf<Model>()
    private val cells = mutableListOf<View>()
    /**
     * The no-op default listeners let taps and show calls run before any listener is set.
     */
    private var onClickMenuListener: (Model) -> Unit = {}
    private var onShowListener: (Model) -> Unit = {}
    private var disabled = false

    private val defaultIconColor: Int
    private val selectedIconColor: Int
    private val countTextColor: Int
    private val countBackgroundColor: Int

    init {
        orientation = HORIZONTAL
        // attrs may be null; the getColor fallbacks below then supply every colour.
        val a = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigation, defStyleAttr, 0)
        defaultIconColor = a.getColor(R.styleable.BottomNavigation_bn_defaultIconColor, Color.parseColor("#757575"))
        selectedIconColor = a.getColor(R.styleable.BottomNavigation_bn_selectedIconColor, Color.parseColor("#3C415E"))
        countTextColor = a.getColor(R.styleable.BottomNavigation_bn_countTextColor, Color.WHITE)
        countBackgroundColor = a.getColor(R.styleable.BottomNavigation_bn_countBackgroundColor, Color.RED)
        // The background is set only when the attribute is present; otherwise the view keeps the
        // background it already has.
        if (a.hasValue(R.styleable.BottomNavigation_bn_backgroundBottomColor)) {
            setBackgroundColor(a.getColor(R.styleable.BottomNavigation_bn_backgroundBottomColor, Color.WHITE))
        }
        // The TypedArray must not be read after recycle, so every value is copied into a field
        // first.
        a.recycle()
    }

    fun add(model: Model) {
        val cell = LayoutInflater.from(context).inflate(R.layout.theme3_bottom_navigation_cell, this, false)
        // Width 0 with weight 1 splits the bar evenly; with four cells, each gets a quarter. The
        // height is taken from the params produced by inflating with this as the parent.
        cell.layoutParams = LayoutParams(0, cell.layoutParams.height, 1f)
        cell.findViewById<ImageView>(R.id.iv).setImageResource(model.icon)
        cell.contentDescription = model.label
        cell.findViewById<TextView>(R.id.tv_count).apply {
            setTextColor(countTextColor)
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(countBackgroundColor)
            }
            // INVISIBLE rather than GONE keeps the badge's space in the cell while it is hidden.
            visibility = View.INVISIBLE
        }
        cell.setOnClickListener {
            if (!disabled) {
                // The show listener runs inside show, before the click listener. Tapping the cell
                // that is already shown still calls both listeners.
                show(model.id, true)
                onClickMenuListener(model)
            }
        }
        models.add(model)
        cells.add(cell)
        addView(cell)
        // Only the new cell is rendered, unselected and without animation, so whichever cell is
        // currently highlighted stays highlighted.
        render(cell, selected = false, animate = false)
    }

    /** Highlights the cell of [id] and tells the show listener. */
    fun show(id: Int, enableAnimation: Boolean = true) {
        // The first model with a matching id wins. With duplicate IDs, later cells are never
        // highlighted.
        val index = models.indexOfFirst { it.id == id }
        if (index == -1) return
        // Every cell is re-rendered, so at most one is left selected.
        cells.forEachIndexed { i, cell -> render(cell, i == index, enableAnimation) }
        onShowListener(models[index])
    }

    /** Shows [count] as a badge on the cell of [id]; "" or "0" hides the badge. */
    fun setCount(id: Int, count: String) {
        val index = models.indexOfFirst { it.id == id }
        if (index == -1) return
        cells[index].findViewById<TextView>(R.id.tv_count).apply {
            text = count
            // Only exactly "" and "0" hide the badge. Values such as "00" or " " are shown.
            visibility = if (count.isEmpty() || count == "0") View.INVISIBLE else View.VISIBLE
        }
    }

    /** While disabled, tapping a cell does nothing. */
    fun disableBottomNav(disable: Boolean) {
        // Only taps check this flag; show and setCount keep working while the bar is disabled.
        disabled = disable
    }

    fun setOnClickMenuListener(listener: (Model) -> Unit) {
        onClickMenuListener = listener
    }

    fun setOnShowListener(listener: (Model) -> Unit) {
        onShowListener = listener
    }

    private fun render(cell: View, selected: Boolean, animate: Boolean) {
        val icon = cell.findViewById<ImageView>(R.id.iv)
        val circle = cell.findViewById<View>(R.id.v_circle)
        ImageViewCompat.setImageTintList(
            icon, ColorStateList.valueOf(if (selected) selectedIconColor else defaultIconColor)
        )
        val scale = if (selected) 1f else 0f
        // The animation runs only when the circle's scale has to change. Re-showing an already
        // selected cell (scaleX 1 to 1) takes the else branch. The circle is made visible first so
        // a shrink can be seen, and the end action sets its final visibility.
        if (animate && circle.scaleX != scale) {
            circle.visibility = View.VISIBLE
            circle.animate().scaleX(scale).scaleY(scale).setDuration(ANIMATION_DURATION)
                .withEndAction { circle.visibility = if (selected) View.VISIBLE else View.INVISIBLE }
                .start()
        } else {
            // Cancelling first stops a running animation's end action from later overriding the
            // state set here.
            circle.animate().cancel()
            circle.scaleX = scale
            circle.scaleY = scale
            circle.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
    }

    private companion object {
        const val ANIMATION_DURATION = 200L
    }
}
