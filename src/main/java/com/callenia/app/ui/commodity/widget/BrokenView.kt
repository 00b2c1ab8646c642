/*
 * Draws a line chart inside a custom View: axes, a row of X labels, a column of Y labels, an
 * optional filled area, the polyline through the data points, and circles with optional date text
 * above them. Styling is read from XML attributes once, at construction, into fields, and
 * initPaint then copies those values into Paint objects. Callers pass labels, points and dates
 * through chaining setters and then call startDraw. onDraw must keep its order, because later
 * passes read offsets and unit sizes that earlier passes compute.
 */
package com.callenia.app.ui.commodity.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.callenia.app.R

class BrokenView(context: Context, attrs: AttributeSet?, defStyleAttr: Int):View(context, attrs, defStyleAttr){

    // 默认坐标轴颜色
    private val defaultBorderColor =Color.parseColor("#BEBEBE")
    // 默认坐标轴线宽
    private val defaultBorderWidth = 1
    // 默认是否显示X坐标轴
    private val defaultIsShowXBorder = false
    // 默认是否显示Y坐标轴
    private val defaultIsShowYBorder = true
    //  默认坐标文本大小
    private val defaultTextSize = 18
    // 默认坐标文本颜色
    private val defaultTextColor = Color.parseColor("#f63a9b")
    // 默认X坐标文字颜色
    private val defaultXTextColor =Color.parseColor("#666666")
    // 默认坐标文本间隔
    private val defaultTextPadding = 10

    // 默认实心色块颜色
    private val defaultSolidColor = Color.parseColor("#FFE1FF")
    // 是否显示实心块
    private val defaultIsShowSolid = true

    // 默认数据点半径
    private val defaultCircleRadius = 5
    // 默认数据点颜色
    private val defaultCircleColor = Color.parseColor("#ea047b")
    // 默认是否是实心点
    private val defaultIsCircleSolid = true
    // 默认是否显示数据点
    private val defaultIsShowCircle = true

    // 默认折线宽度
    private val defaultBrokenWidth = 1
    // 默认折线颜色
    private val defaultBrokenColor =Color.parseColor("#ea047b")

    // 默认Y轴单位数值，单位：Y标签数值
    private val defaultYUnitValue = 100
    // 默认X轴单位数值，单位：X标签数值
    private val defaultXUnitValue = 1

    // X坐标轴线颜色
    private var mXBorderColor = defaultBorderColor
    // X坐标轴线宽
    private var mXBorderWidth =defaultBorderWidth
    // Y坐标轴线颜色
    private var mYBorderColor =defaultBorderColor
    // Y坐标轴线宽
    private var mYBorderWidth =defaultBorderWidth
    // 是否显示X坐标轴
    private var mIsShowXBorder =defaultIsShowXBorder
    // 是否显示Y坐标轴
    private var mIsShowYBorder = defaultIsShowYBorder

    // X坐标文本字号
    private var mXTextSize = defaultTextSize
    // X坐标文本颜色
    private var mXTextColor =Color.LTGRAY
    // X坐标文本间隔
    private var mXTextPadding =defaultTextPadding
    // Y坐标文本字号
    private var mYTextSize = defaultTextSize
    // Y坐标文本颜色
    private var mYTextColor =defaultTextColor
    // Y坐标文本间隔
    private var mYTextPadding =defaultTextPadding

    // 实心块颜色
    private var mSolidColor = defaultSolidColor
    // 是否显示实心块
    private var mIsShowSolid= defaultIsShowSolid

    // 数据点半径
    private var mCircleRadius = defaultCircleRadius
    // 数据点颜色
    private var mCircleColor = defaultCircleColor
    // 是否实心
    private var mIsCircleSolid= defaultIsCircleSolid
    // 是否显示数据点
    private var mIsShowCircle= defaultIsShowCircle

    // 折线宽度
    private var mBrokenWidth = defaultBrokenWidth
    // 折线颜色
    private var mBrokenColor = defaultBrokenColor

    // Y轴单位数值，单位：Y标签数值
    private var mYUnitValue = defaultYUnitValue
    // X轴单位数值，单位：X标签数值
    private var mXUnitValue = defaultXUnitValue

    // 坐标轴画笔
    private lateinit var mXBorderLinePaint : Paint
    private lateinit var mYBorderLinePaint: Paint
    // 文本画笔
    private lateinit var mYTextPaint: TextPaint
    private lateinit var mXTextPaint: TextPaint

    /**
     * Paints the date text above each data point, with a fixed colour and a raw size of 18px set
     * in initPaint rather than from attributes.
     */
    private lateinit var mXYTextPaint: TextPaint
    // 图形画笔
    private lateinit var mSolidPaint: Paint
    private lateinit var mCirclePaint: Paint
    private lateinit var mBrokenLinePaint: Paint
    // 绘制路径
    private lateinit var mSolidPath: Path
    private lateinit var mBrokenPath: Path

    /**
     * Left and bottom offsets of the plot origin, recomputed on every drawXY call; the other
     * passes measure from them.
     */
    private var xPadding = 0f
    private var yPadding = 0f

    // Y文本单位的最大宽度（最长文本的长度）
    private var yMaxWidth = 0f
    // x轴文本高度（包含字母上下的基线）
    private var mXTextHeight = 0f
    // y轴文本高度（包含字母上下的基线）
    private var mYTextHeight = 0f

    // 存储所有数据点
    private lateinit var mDataLists: MutableList<Point>
    /**
     * Date strings drawn above the data points, matched by index; the first date goes with the
     * first point.
     */
    private var datesList: MutableList<String> = ArrayList()
    // 存储X轴单位文本
    private lateinit var mXTextUnits : MutableList<String>
    // 存储Y轴单位文本
    private lateinit var mYTextUnits: MutableList<String>
    // 自定义View的宽高
    private var mWidth = 0
    /**
     * Taken from the measure spec in onMeasure, so both sizes stay 0 until the view has been
     * measured.
     */
    private var mHeight = 0
    // X轴单位长度
    private var itemXWidth = 0f
    // Y轴单位长度
    private var itemYWidth = 0f

    /**
     * Delegates to the primary constructor, whose init block already styles and builds paints;
     * with null attrs the repeated calls produce the same defaults again.
     */
    constructor(context: Context) : this(context, null, 0) {
        initStyle(context, null)
        initPaint()
        initPath()
        Log.e("BROKEN","BrokenView111")
    }
    /**
     * Runs inside the primary constructor, so every constructor passes through it. It seeds sample
     * X and Y labels and an empty point list, then reads the attributes. initPaint must come after
     * initStyle, because the paints copy field values only once.
     */
    init {
        Log.e("BROKEN","BrokenView333")
        mXBorderColor = defaultBorderColor
        mXBorderWidth = defaultBorderWidth
        mYBorderColor = defaultBorderColor
        mYBorderWidth = defaultBorderWidth
        mIsShowXBorder = defaultIsShowXBorder
        mIsShowYBorder = defaultIsShowYBorder
        mXTextSize = defaultTextSize
        mXTextColor = Color.LTGRAY
        mXTextPadding = defaultTextPadding
        mYTextSize = defaultTextSize
        mYTextColor = defaultTextColor
        mYTextPadding = defaultTextPadding
        mSolidColor = defaultSolidColor
        mIsShowSolid = defaultIsShowSolid
        mCircleRadius = defaultCircleRadius
        mCircleColor = defaultCircleColor
        mIsCircleSolid = defaultIsCircleSolid
        mIsShowCircle = defaultIsShowCircle
        mBrokenWidth = defaultBrokenWidth
        mBrokenColor = defaultBrokenColor
         mYUnitValue = defaultYUnitValue
        mXUnitValue = defaultXUnitValue
        mXTextUnits  = mutableListOf("0","1月", "2月", "3月", "4月", "5月","6月")
        mYTextUnits = mutableListOf( "2000", "4000", "6000","8000", "10000")
        mDataLists  = ArrayList<Point>()
        initStyle(context, attrs)
        initPaint()
        initPath()
    }

    /**
     * Two-argument form used when inflating from XML; defStyleAttr is 0, so no theme default style
     * applies.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        Log.e("BROKEN","BrokenView222")
    }

    /**
     * ascent is negative, so the difference is the full glyph height; for example, ascent -17 and
     * descent 5 give 22.
     */
    private fun getTextHeight(paint: TextPaint): Float {
        return paint.fontMetrics.descent - paint.fontMetrics.ascent
    }

    /** 获取要绘制的文字的宽度  */
    private fun getTextWidth(paint: TextPaint, str: String): Float {
        return paint.measureText(str)
    }
    /**
     * 初始化自定义属性
     */
    private fun initStyle(context: Context, attrs: AttributeSet?) {
        // 下标为 R.styleable.BrokenLineView 中的属性位置
        val array = context.obtainStyledAttributes(attrs, R.styleable.BrokenLineView)
        // The numeric indices are positions in the generated R.styleable.BrokenLineView array, and
        // they must stay in step with it if the declared attributes change.
        mXBorderColor = array.getColor(2, defaultBorderColor)
        mXBorderWidth = array.getDimensionPixelSize(4, defaultBorderWidth)
        mYBorderColor = array.getColor(3, defaultBorderColor)
        mYBorderWidth = array.getDimensionPixelSize(5, defaultBorderWidth)
        mIsShowXBorder = array.getBoolean(0, defaultIsShowXBorder)
        mIsShowYBorder = array.getBoolean(1, defaultIsShowYBorder)

        // Text sizes are read as pixel sizes; the default of 18 is raw pixels, not sp.
        mXTextSize = array.getDimensionPixelSize(7, defaultTextSize)
        mXTextColor = array.getColor(6, defaultXTextColor)
        mXTextPadding = array.getDimensionPixelSize(8, defaultTextPadding)
        mYTextSize = array.getDimensionPixelSize(10, defaultTextSize)
        mYTextColor = array.getColor(9, defaultTextColor)
        mYTextPadding = array.getDimensionPixelSize(11, defaultTextPadding)

        mSolidColor = array.getColor(13, defaultSolidColor)
        mIsShowSolid = array.getBoolean(12, defaultIsShowSolid)

        mCircleRadius = array.getDimensionPixelSize(14, defaultCircleRadius)
        mCircleColor = array.getColor(15, defaultCircleColor)
        mIsCircleSolid = array.getBoolean(16, defaultIsCircleSolid)
        mIsShowCircle = array.getBoolean(17, defaultIsShowCircle)

        mBrokenWidth = array.getDimensionPixelSize(18, defaultBrokenWidth)
        mBrokenColor = array.getColor(19, defaultBrokenColor)

        // Unit values are plain integers: the number of data units covered by one label step on
        // each axis.
        mXUnitValue = array.getInteger(20, defaultXUnitValue)
        mYUnitValue = array.getInteger(21, defaultYUnitValue)
        // Returns the TypedArray to the framework pool; it must not be read after this call.
        array.recycle()
    }
    /**
     * 初始化画笔
     */
    private fun initPaint() {
        // x轴画笔
        mXBorderLinePaint = createBasePaint()
        mXBorderLinePaint.strokeWidth = mXBorderWidth.toFloat()
        mXBorderLinePaint.color = mXBorderColor
        // y轴画笔
        mYBorderLinePaint = createBasePaint()
        mYBorderLinePaint.strokeWidth = mYBorderWidth.toFloat()
        mYBorderLinePaint.color = mYBorderColor
        // x文本画笔
        mXTextPaint = createTextPaint()
        mXTextPaint.color = mXTextColor
        mXTextPaint.textSize = mXTextSize.toFloat()
        // 数据点上方日期文本画笔
        mXYTextPaint = createTextPaint()
        mXYTextPaint.color= Color.parseColor("#8968CD")
        mXYTextPaint.textSize=18f
        // y文本画笔
        mYTextPaint = createTextPaint()
        mYTextPaint.color = mYTextColor
        mYTextPaint.textSize = mYTextSize.toFloat()
        // 实心块画笔
        mSolidPaint = createBasePaint()
        mSolidPaint.color = mSolidColor
        mSolidPaint.style = Paint.Style.FILL
        // 数据点画笔
        mCirclePaint = createBasePaint()
        // The outline stroke scales with the radius; a radius of 5 gives a 1.25px ring.
        mCirclePaint.strokeWidth = mCircleRadius / 4f
        // 折线画笔
        mBrokenLinePaint = createBasePaint()
        mBrokenLinePaint.strokeWidth = mBrokenWidth.toFloat()
        mBrokenLinePaint.style = Paint.Style.STROKE
        mBrokenLinePaint.color = mBrokenColor
        mBrokenLinePaint.color = mBrokenColor



        // Computed after the text sizes are set, because font metrics depend on textSize; drawXY
        // uses mXTextHeight to size the bottom offset.
        mXTextHeight = getTextHeight(mXTextPaint)
        mYTextHeight = getTextHeight(mYTextPaint)
    }
    private fun initPath() {
        mSolidPath = Path()
        mBrokenPath = Path()
    }
    /**
     * 创建通用画笔
     */
    private fun createBasePaint(): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.isAntiAlias = true

        return paint
    }

    /**
     * 创建文本画笔
     */
    private fun createTextPaint(): TextPaint {
        val paint = TextPaint()
        paint.isAntiAlias = true


        return paint
    }

    /**
     * 设置Y轴单位数值
     */
    fun setYUnitValue(unitValue: Int): BrokenView {
        // Takes effect only on the next draw; call startDraw after changing it.
        mYUnitValue = unitValue
        return this
    }

    /**
     * 设置X轴单位数值
     */
    fun setXUnitValue(unitValue: Int): BrokenView {
        mXUnitValue = unitValue
        return this
    }

    /**
     * 设置X轴文本单位
     */
    fun setXTextUnits(textUnits: List<String>): BrokenView {
        // Copies the contents into the view's own list, so later edits to the caller's list are
        // not seen.
        mXTextUnits.clear()
        mXTextUnits.addAll(textUnits)
        return this
    }

    /**
     * 设置Y轴文本单位
     */
    fun setYTextUnits(textUnits: List<String>): BrokenView {
        mYTextUnits.clear()
        mYTextUnits.addAll(textUnits)
        return this
    }

    /**
     * 设置数据
     */
    fun setDateList(dataList: List<Point>): BrokenView {
        // Point coordinates are in data units; the draw passes scale them by the unit values into
        // pixels.
        mDataLists.clear()
        mDataLists.addAll(dataList)
        return this
    }
    fun setDatesList(dataList: List<String>): BrokenView {
        datesList.clear()
        datesList.addAll(dataList)
        return this
    }
    /**
     * None of the setters redraw on their own; this invalidate schedules onDraw with the new data.
     */
    fun startDraw() {
        invalidate()
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This is the spec size, so under AT_MOST it is the largest size available, not the size
        // finally set by super.onMeasure.
        mWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        mHeight = View.MeasureSpec.getSize(heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        // drawXY sets xPadding and yPadding, drawXText sets itemXWidth and drawYText sets
        // itemYWidth; the three data passes below read all of them.
        super.onDraw(canvas)
        // 1.绘制坐标系
        drawXY(canvas)
        // 2.绘制X坐标文本
        drawXText(canvas)
        // 3.绘制Y坐标文本
        drawYText(canvas)
        // 4.绘制实心块
        if (mIsShowSolid && mDataLists.size > 0) {
            // drawSolid reads mDataLists[3], so the fill needs at least four points; this guard
            // only checks that the list is not empty.
            drawSolid(canvas)
        }
        // 5.绘制折线
        drawBroken(canvas)
        // 6.绘制数据点
        if (mIsShowCircle) {
            drawCircle(canvas)
        }
    }

    /**
     * 1.绘制坐标系
     */
    private fun drawXY(canvas: Canvas) {

        // The left offset is the Y label column plus its gap. For example, a 50px widest label, a
        // 10px padding and a 1px axis give 0 + 50 + 10 = 60, since mYBorderWidth / 2 is integer
        // division.
        yMaxWidth = getYTextUnitMaxWidth()
        xPadding = mYBorderWidth / 2 + yMaxWidth + mYTextPadding
        yPadding = mXBorderWidth / 2 + mXTextHeight + mXTextPadding

        // 绘制x轴
        canvas.drawLine(xPadding, mHeight - yPadding, mWidth.toFloat(), mHeight - yPadding,
            mXBorderLinePaint)
        // 绘制y轴
        canvas.drawLine(xPadding, mHeight - yPadding, xPadding, 0f, mYBorderLinePaint)
    }

    /**
     * 2.绘制X坐标文本
     */
    private fun drawXText(canvas: Canvas) {
        var i = 0
        // Dividing by size - 0.5 leaves half a step after the last label. With 7 labels, a width
        // of 710 and xPadding 60, each step is 650 / 6.5 = 100, so labels centre at 60, 160 … 660.
        itemXWidth = (mWidth - xPadding) / (mXTextUnits.size-0.5f)

        for (text in mXTextUnits) {
            val k = i + 1

            // Despite its name, this is the x centre of label i; the text is shifted left by half
            // its width.
            val textWidth = xPadding + i * itemXWidth
            canvas.drawText(text,
                textWidth - getTextWidth(mXTextPaint, text) / 2,
                // X坐标文本基线是文本的底部
                mHeight - mXTextPaint.fontMetrics.descent,
                mXTextPaint)

            if (mIsShowYBorder) {
                val textHeight = mHeight - yPadding
                Log.e("999999","int10002:"+textHeight)
                // The first label sits on the Y axis itself, so it gets no tick; every other label
                // gets a 10px tick rising from the X axis.
                if (i != 0) {
                    canvas.drawLine(textWidth,
                        textHeight,
                        textWidth,
                        textHeight-10f ,
                        mYBorderLinePaint)
                }

            }
            i = k
        }
    }

    /**
     * 3.绘制Y坐标文本
     */
    private fun drawYText(canvas: Canvas) {
        var i = 0
        // Dividing by size + 0.5 puts the first label one step above the axis and leaves half a
        // step above the top one. With 5 labels and 560px of plot height, each step is about
        // 101.8px.
        itemYWidth = ((mHeight - yPadding) / (mYTextUnits.size+0.5f) )

        for (text in mYTextUnits) {
            val k = i + 1

            // The colour alternates by index, with even positions in mYTextColor; the paint keeps
            // whichever colour the last label set.
            if (i == 0 || i == 2||i == 4) {
                mYTextPaint.color = mYTextColor
            } else {
                mYTextPaint.color = Color.parseColor("#bebebe")
            }

            // 文本高度
            val textHeight = mHeight - yPadding - k * itemYWidth
            // 绘制Y坐标文本
            canvas.drawText(text,
                yMaxWidth - getTextWidth(mYTextPaint, text),
                // Y坐标文本基线是文本的底部
                textHeight + mYTextHeight / 4,
                mYTextPaint)

            // 绘制辅助横线
            if (mIsShowXBorder) {
                // Grid lines use the X axis paint and sit exactly at each label's height; they are
                // off by default.
                canvas.drawLine(xPadding, textHeight, mWidth.toFloat(), textHeight,
                    mXBorderLinePaint)
            }

            i = k
        }
    }

    /**
     * 4.绘制实心块
     */
    private fun drawSolid(canvas: Canvas) {

        // Pixels per data unit. With itemXWidth 100 and mXUnitValue 1, point.x = 3 lands on the
        // fourth X label; with mYUnitValue 100, point.y = 200 lands two Y steps above the axis.
        val x =itemXWidth / mXUnitValue
        val y = itemYWidth / mYUnitValue

        var i = 0
        mSolidPath.reset()

        // The first point only starts the path; the loop below skips index 0 so it is not joined
        // to itself.
        val point0 = mDataLists[0]

        mSolidPath.moveTo(xPadding + point0.x * x,
            mHeight - yPadding - point0.y * y)
        for (point in mDataLists) {
            val k = i + 1
            if (i != 0) {
                mSolidPath.lineTo(xPadding + point.x * x,
                    mHeight - yPadding - point.y * y)
            }
            i = k

        }
        // The closing edge goes to the fourth point's x at the first point's height, so the filled
        // shape is bounded by that horizontal edge, not by the axis.
        val point = mDataLists[3]

        mSolidPath.lineTo(xPadding + x * point.x, mHeight - yPadding - y * point0.y)

        // close joins back to the first point, completing the polygon for the FILL paint.
        mSolidPath.close()

        canvas.drawPath(mSolidPath, mSolidPaint)
    }

    /**
     * 5.绘制折线
     */
    private fun drawBroken(canvas: Canvas) {
        val x = itemXWidth / mXUnitValue
        val y = itemYWidth / mYUnitValue

        var i = 0
        // The shared Path is reset on every draw so segments do not pile up across frames; with no
        // points it stays empty and nothing is drawn.
        mBrokenPath.reset()

        for (point in mDataLists) {
            val k = i + 1
            if (i == 0) {
                mBrokenPath.moveTo(xPadding + point.x * x,
                    mHeight - yPadding - point.y * y)
            } else {
                mBrokenPath.lineTo(xPadding + point.x * x,
                    mHeight - yPadding - point.y * y)
            }
            i = k
        }
        canvas.drawPath(mBrokenPath, mBrokenLinePaint)
    }

    /**
     * 6.绘制数据点
     */
    private fun drawCircle(canvas: Canvas) {
        // Uses the same scaling as drawSolid and drawBroken, so circles sit exactly on the line's
        // vertices.
        val x = itemXWidth / mXUnitValue
        val y = itemYWidth / mYUnitValue
        var index=0
        for (point in mDataLists) {
            // In solid mode each circle is filled and then stroked at the same radius, and the
            // date text is drawn only in this branch.
            if (mIsCircleSolid) {
                mCirclePaint.style = Paint.Style.FILL
                mCirclePaint.color = mCircleColor
                canvas.drawCircle(xPadding + point.x * x,
                    mHeight - yPadding - point.y * y,
                    mCircleRadius.toFloat(),
                    mCirclePaint)
                mCirclePaint.style = Paint.Style.STROKE
                mCirclePaint.color = mCircleColor
                val circleX: Float = xPadding + point.x * x
                val circleY: Float = mHeight - yPadding - point.y * y
                Log.e("99999","int10001:"+circleX.toString()+"---int10002:"+circleY.toString()+"----end")
                canvas.drawCircle(circleX, circleY, mCircleRadius.toFloat(), mCirclePaint)
                // Dates pair with points by position; points past the end of datesList get no
                // text.
                if (index < datesList.size) {
                    // The date text starts 75px left of the circle centre and sits 20px above it,
                    // both fixed pixel offsets.
                    canvas.drawText(datesList.get(index),xPadding + point.x * x-75,mHeight - yPadding - point.y * y-20f,mXYTextPaint)
                }
                index++
            } else {
                mCirclePaint.style = Paint.Style.FILL
                mCirclePaint.color = mCircleColor
                canvas.drawCircle(xPadding + point.x * x,
                    mHeight - yPadding - point.y * y,
                    mCircleRadius.toFloat(),
                    mCirclePaint)
            }


        }
    }





    /**
     * 获取轴文本单位（Y文本）最大宽度
     */
    private fun getYTextUnitMaxWidth(): Float {
        // Picks the longest string by character count, not measured width, and ties keep the
        // first; only that string is measured.
        var textMax = ""
        for (text in mYTextUnits) {
            if (text.length > textMax.length) {
                textMax = text
            }
        }
        return getTextWidth(mYTextPaint, textMax)
    }
}
