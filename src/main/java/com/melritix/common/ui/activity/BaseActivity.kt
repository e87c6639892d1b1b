/*
 * Base activity that styles the status bar and then runs a fixed setup order in onCreate: content
 * view, toolbar, beforeViewInit, initView, initData. Subclasses give a layout id and override
 * these hooks. A lazily built loading dialog can be shown directly or driven by a BaseViewModel's
 * loadingEvent through configLoadingWithViewModel.
 */
package com.melritix.common.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.melritix.common.R
import com.melritix.common.extension.newLoadingDialog
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.common.utils.StatusBarUtils
import com.melritix.common.widget.LoadingDialog
import me.yokeyword.fragmentation.SupportActivity

/**
 * activity基类
 */
abstract class BaseActivity : SupportActivity() {

    /**
     * Built on first access by showLoading or dismissLoading, so an activity that never uses it
     * never creates a dialog.
     */
    protected val loadingDialog: LoadingDialog by lazy { newLoadingDialog() }

    fun dismissLoading() = loadingDialog.dismiss()

    /**
     * The dialog is shown before the message is set; with a null msg setMessage is not called at
     * all.
     */
    fun showLoading(msg: String? = null) {
        loadingDialog.show()
        if (msg != null) {
            loadingDialog.setMessage(msg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Light mode means dark status-bar text on getStatusBarColor (white unless overridden);
        // otherwise light text on gray_dark. Returning false from enableStatusBarChange skips
        // both.
        if (enableStatusBarChange()) {
            if (isLightMode()) {
                StatusBarUtils.setTextDark(this, true)
                StatusBarUtils.setColor(this, getStatusBarColor())
            } else {
                StatusBarUtils.setTextDark(this, false)
                StatusBarUtils.setColor(this, resources.getColor(R.color.gray_dark))
            }
        }


        // The order matters: the toolbar lookup only finds R.id.toolbar after initWindows has set
        // the content view, and initView runs after beforeViewInit has bound views.
        initWindows()
        initToolbar(findViewById(R.id.toolbar))
        beforeViewInit()
        initView()
        initData()
    }


    open fun enableStatusBarChange() = true


    open fun isLightMode() = true

    open fun getStatusBarColor() = resources.getColor(R.color.white)


    //如果给toolbar设置了title，如果需要设置下级页面的toolbar title时，一定要将toolbar的title设置成空
    protected open fun setTitle(title: String) {
        supportActionBar?.title = title
    }

    /**
     * 设置子标题
     */
    protected open fun setSubTitle(subtitle: String) {
        supportActionBar?.subtitle = subtitle
    }

    // 布局id不为KEY_NOT_USE时设置布局
    open protected fun initWindows() {
        val layoutResID = getLayoutId()
        // A subclass whose getLayoutId returns KEY_NOT_USE gets no content view here.
        if (layoutResID != KEY_NOT_USE) {
            setContentView(layoutResID)
        }
    }

    /**
     * 初始化 标题栏
     */
    private fun initToolbar(tb_toolbar: Toolbar?) {
        // If the layout has no R.id.toolbar view, no toolbar is installed and the up button is not
        // enabled here.
        if (tb_toolbar != null) {
            //设置自定义的标题栏
            setSupportActionBar(tb_toolbar)
            supportActionBar?.let {
                //显示返回按钮
                it.setDisplayHomeAsUpEnabled(true)
                it.setHomeButtonEnabled(true)
            }
        }
    }

    /**
     * toolbar left icon click callback, such as back button
     */
    override fun onSupportNavigateUp(): Boolean {
        // finish is called before the superclass call, so the up arrow closes this activity
        // whatever the superclass returns.
        finish()
        return super.onSupportNavigateUp()
    }

    /**
     * This activity is passed as the lifecycle owner, so dialog updates arrive only while it is
     * active and stop when it is destroyed.
     */
    fun configLoadingWithViewModel(baseViewModel: BaseViewModel){
        baseViewModel.run {
            loadingEvent.observe(this@BaseActivity,  object: Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    // A null value hides the dialog, the same as false.
                    // Qualified: inside run the view model's showLoading/dismissLoading would be
                    // picked, which set this event again and never return.
                    if (t == null) {
                        this@BaseActivity.dismissLoading()
                    } else if (t) {
                        this@BaseActivity.showLoading()
                    } else {
                        this@BaseActivity.dismissLoading()
                    }
                }
            })
        }
    }

    /**
     * Takes a View so layouts can name it as an onClick handler; the view itself is ignored.
     */
    fun finishAct(view: View) {
        finish()
    }

    private fun shouldDisableLightStatusBarMode() = true

    /**
     * 标准布局，代表绘制子布局时的标准代码
     */
    abstract fun getLayoutId(): Int

    companion object {
        /**
         * Value of getLayoutId that tells initWindows to skip setContentView.
         */
        private const val KEY_NOT_USE = -1
    }


    /**
     * bind view before run [initView]
     */
    open protected fun beforeViewInit() {

    }

    /**
     * init all views and add events
     */
    open protected fun initView() {

    }

    /**
     * 初始化数据
     */
    open protected fun initData() {

    }
}
