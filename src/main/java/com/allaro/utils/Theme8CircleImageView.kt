package com.allaro.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import com.allaro.R
import kotlin.math.max
import kotlin.math.min

/** An ImageView that shows its image center-cropped in a circle, with an optional border (civ_* attributes). */
class Theme8CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val shaderMatrix = Matrix()
    private var bitmap: Bitmap? = null
    private var borderWidth = 0
    private var borderOverlay = false
    private var centerX = 0f
    private var centerY = 0f
    private var imageRadius = 0f
    private var borderRadius = 0f

    // false while ImageView's constructor runs (it may set the image before the fields above exist)
    private var ready = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0)
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0)
        borderPaint.color = a.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK)
        borderOverlay = a.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false)
        fillPaint.color = a.getColor(R.styleable.CircleImageView_civ_fill_color, Color.TRANSPARENT)
        a.recycle()
        borderPaint.strokeWidth = borderWidth.toFloat()
        ready = true
        initializeBitmap()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        initializeBitmap()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        initializeBitmap()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        initializeBitmap()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setup()
    }

    override fun onDraw(canvas: Canvas) {
        if (imageRadius <= 0f) return
        if (fillPaint.color != Color.TRANSPARENT) {
            canvas.drawCircle(centerX, centerY, imageRadius, fillPaint)
        }
        if (bitmapPaint.shader != null) {
            canvas.drawCircle(centerX, centerY, imageRadius, bitmapPaint)
        }
        if (borderWidth > 0) {
            canvas.drawCircle(centerX, centerY, borderRadius, borderPaint)
        }
    }

    private fun initializeBitmap() {
        if (!ready) return
        bitmap = drawable?.let { toBitmap(it) }
        setup()
    }

    private fun toBitmap(drawable: Drawable): Bitmap? {
        if (drawable is BitmapDrawable) return drawable.bitmap
        val w = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else width
        val h = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else height
        if (w <= 0 || h <= 0) return null
        val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return result
    }

    private fun setup() {
        if (!ready) return
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        val outerRadius = min(contentWidth, contentHeight) / 2f
        centerX = paddingLeft + contentWidth / 2f
        centerY = paddingTop + contentHeight / 2f
        borderRadius = outerRadius - borderWidth / 2f
        imageRadius = if (borderOverlay) outerRadius else outerRadius - borderWidth

        val bmp = bitmap
        if (bmp == null || imageRadius <= 0f || bmp.width <= 0 || bmp.height <= 0) {
            bitmapPaint.shader = null
        } else {
            val shader = BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            val scale = max(2 * imageRadius / bmp.width, 2 * imageRadius / bmp.height)
            shaderMatrix.setScale(scale, scale)
            shaderMatrix.postTranslate(centerX - bmp.width * scale / 2f, centerY - bmp.height * scale / 2f)
            shader.setLocalMatrix(shaderMatrix)
            bitmapPaint.shader = shader
        }
        invalidate()
    }
}
