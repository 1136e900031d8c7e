/*
 * Implements a navigation bar view that inflates a data-bound layout into itself. It exposes the
 * status bar padding, background, back button, title, right text button, bottom border and left
 * icon as properties. Each setter stores its value and, only when the value differs from the
 * current one, calls a matching refresh method that pushes it into the bound views. XML attributes
 * are read once in initData after inflation and go through the same setters. Button clicks pass
 * the shared WidgetUtils double-click check before they reach the caller's listener.
 */
package com.veltedex.lib.widget.navbar

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.BarUtils
import com.veltedex.lib.widget.R
import com.veltedex.lib.widget.WidgetUtils
import com.veltedex.lib.widget.databinding.WidgetNavBarBinding

class BaseNavBar : ConstraintLayout {

    /**
     * Stays null until initData inflates the layout. Every refresh uses safe calls, so a refresh
     * that runs before then has no effect.
     */
    private var binding: WidgetNavBarBinding? = null

    /**
     * 空格是否显示
     */
    private var imm = false
    fun isImm(): Boolean {
        return imm
    }

    /**
     * The field starts false while the XML default is true. A bar built with attributes therefore
     * gets status bar padding unless bnb_isImm is false, but a bar built from code gets none until
     * setImm(true) is called.
     */
    fun setImm(value: Boolean) {
        if (value == imm) {
            return
        }
        imm = value
        refreshImm()
    }

    /** 背景图片  */
    var navBarBg = R.color.widget_navbar_bg
        set(value) {
            // Holds a resource id whose initial value equals the XML default. Assigning that same
            // id never reaches refreshNavBarBg, so the background stays as it was inflated.
            if (value == field) {
                return
            }
            field = value
            refreshNavBarBg()
        }

    /** 是不有回退按钮  */
    private var isBack = true
    fun isBack(): Boolean {
        return isBack
    }

    fun setBack(value: Boolean) {
        if (value == isBack) {
            return
        }
        isBack = value
        refreshBack()
    }


    /**
     * 标题
     */
    fun getTitle(): String? {
        return title
    }

    fun setTitle(value: String?) {
        if (value == title) {
            return
        }
        title = value
        refreshTitle()
    }

    private var title: String? = null

    /**
     * 右侧按钮文本
     */
    fun getRightBtnText(): String? {
        return rightBtnText
    }

    fun setRightBtnText(value: String?) {
        if (value == rightBtnText) {
            return
        }
        rightBtnText = value
        refreshRightTextBtn()
    }

    private var rightBtnText: String? = null

    /**
     * 右侧按钮文字颜色
     */
    var rightBtnTextColor = getDefaultRightTextColor()
        set(value) {
            // Holds a colour int, not a resource id like navBarBg and leftIcon. Its initializer
            // can call getDefaultRightTextColor because the superclass constructor has already set
            // the context.
            if (value == field) {
                return
            }
            field = value
            refreshRightTextBtn()
        }

    /**
     * 是否显示底部线条
     */
    var isShowBorder = true
        set(value) {
            if (value == field) {
                return
            }
            field = value
            refreshBorder()
        }

    /**
     * 左侧图标
     */
    var leftIcon = R.mipmap.widget_nav_bar_back
        set(value) {
            if (value == field) {
                return
            }
            field = value
            refreshLeftIcon()
        }

    /**
     * Built from code, attrs is null, so initData returns right after inflating and no refresh
     * runs. The views keep their inflated state until a setter changes a value.
     */
    constructor(context: Context) : super(context) {
        initData(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initData(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initData(context, attrs, defStyleAttr)
    }

    private fun initData(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Attaches the layout to this view before any attribute is applied, so the setters below
        // find bound views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_nav_bar, this, true)
        if (attrs == null) {
            return
        }
        // The typed array must be recycled once reading is done, as it is at the end of this
        // method.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseNavBar, defStyleAttr, 0)
        // Each setter compares against the current field. For example, bnb_isBack left at true
        // causes no call to refreshBack.
        setImm(typedArray.getBoolean(R.styleable.BaseNavBar_bnb_isImm, true))
        navBarBg =
            typedArray.getResourceId(R.styleable.BaseNavBar_bnb_nav_bar_bg, R.color.widget_navbar_bg)
        setBack(typedArray.getBoolean(R.styleable.BaseNavBar_bnb_isBack, true))


        setTitle(typedArray.getString(R.styleable.BaseNavBar_bnb_title))

        setRightBtnText(typedArray.getString(R.styleable.BaseNavBar_bnb_right_btn_text))

        // A colour that differs from the default calls refreshRightTextBtn again. That refresh
        // also re-applies visibility from rightBtnText.
        rightBtnTextColor =
            typedArray.getColor(
                R.styleable.BaseNavBar_bnb_right_btn_text_color, getDefaultRightTextColor()
            )
        isShowBorder = typedArray.getBoolean(R.styleable.BaseNavBar_bnb_show_border, true)

        typedArray.recycle()
    }

    /**
     * 设置返回按钮点击事件
     * @param l
     */
    fun setBackBtnClickListener(l: OnClickListener?) {
        // Replaces any earlier listener. The wrapper drops a click that comes within 500 ms of the
        // last click checked through WidgetUtils. A null l still installs a wrapper, which then
        // does nothing.
        binding?.navBackBtn?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (WidgetUtils.isDoubleClick()) {
                    return
                }
                l?.onClick(v)
            }
        })
    }

    /**
     * 设置右键按钮点击事件
     * @param l
     */
    fun setRightBtnClickListener(l: OnClickListener?) {
        // Shares one timestamp with the back button, so tapping back and then right within 500 ms
        // drops the second tap.
        binding?.navRightBtn?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (WidgetUtils.isDoubleClick()) {
                    return
                }
                l?.onClick(v)
            }
        })
    }

// region 刷新视图

    /**
     * 是否显示状态栏空格位置
     *
     */
    private fun refreshImm() {
        // Top padding is 0 or the status bar height. The other sides are always reset to 0.
        var top = 0
        if (imm) {
            top = BarUtils.getStatusBarHeight()
        }
        binding?.navBar?.setPadding(0, top, 0, 0)
    }

    /**
     * 设置导航栏背景图
     */
    private fun refreshNavBarBg() {
        binding?.navBar?.setBackgroundResource(navBarBg)

    }

    /**
     * 是否显示返回按钮
     */
    private fun refreshBack() {
        // INVISIBLE keeps the button's space in the layout, while the title and right button use
        // GONE.
        binding?.navBackBtn?.visibility = if (isBack) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 设置标题
     */
    private fun refreshTitle() {
        // Only null hides the title; an empty string leaves it visible with no text.
        binding?.navTitleTv?.visibility = if (title == null) View.GONE else View.VISIBLE
        binding?.navTitleTv?.text = title
    }

    /**
     * 设置右侧按钮文本
     */
    private fun refreshRightTextBtn() {
        // Only null hides the button. The text colour is re-applied on every refresh, even while
        // the button is hidden.
        binding?.navRightBtn?.visibility = if (rightBtnText == null) View.GONE else View.VISIBLE
        binding?.navRightBtn?.text = rightBtnText
        binding?.navRightBtn?.setTextColor(rightBtnTextColor)
    }

    /**
     * 设置是否显示底部线
     */
    private fun refreshBorder() {
        // GONE removes the border line from the layout entirely.
        binding?.navBarBottomBorder?.visibility = if (isShowBorder) View.VISIBLE else View.GONE
    }

    /**
     * 设置左侧图标
     */
    private fun refreshLeftIcon() {
        binding?.navBackBtn?.setImageResource(leftIcon)
    }

    // endregion

    private fun getDefaultRightTextColor(): Int {
        // Context.getColor exists from API 23 onward. Older versions fall back to the deprecated
        // Resources.getColor.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.getColor(R.color.widget_navbar_right_color)
        } else {
            context.resources.getColor(R.color.widget_navbar_right_color)
        }
    }

}
