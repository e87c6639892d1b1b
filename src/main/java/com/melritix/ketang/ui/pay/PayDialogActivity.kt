/*
 * Shows a payment sheet at the bottom of the screen for one activity or course, and carries the
 * order from a chosen method to a confirmed payment. Tapping pay sends the product type, id and
 * current method to PayDialogViewModel, and the Alipay or WeChat payment info it publishes is
 * handed to PayAPI. Alipay success arrives through a listener and WeChat results through the
 * wxpay_event bus channel. Both lead to the same server order check. Only a check that reports
 * paid opens the success dialog, returns RESULT_OK to the launching activity and finishes.
 * currentPayMethod and the two check boxes are kept in step by initPay and onClick.
 */
package com.melritix.ketang.ui.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.CheckBox

import androidx.lifecycle.Observer

import com.melritix.common.extension.extraIntNotNull
import com.melritix.common.extension.extraStringNotNull
import com.melritix.common.extension.getViewModel
import com.melritix.common.extension.toast
import com.melritix.common.ui.Presenter
import com.melritix.common.ui.activity.BaseDataBindingActivity
import com.melritix.ketang.R
import com.melritix.ketang.databinding.ActivityPayDialogBinding
import com.melritix.ketang.ui.pay.PayConstants.ALIPAY
import com.melritix.ketang.ui.pay.PayConstants.PRODUCT_TYPE_ACTIVITY
import com.melritix.ketang.ui.pay.PayConstants.PRODUCT_TYPE_COURSE
import com.melritix.ketang.ui.pay.PayConstants.REQUEST_CODE_ACTIVITY_PAY
import com.melritix.ketang.ui.pay.PayConstants.REQUEST_CODE_COURSE_PAY
import com.melritix.ketang.ui.pay.PayConstants.WXPAY
import com.melritix.ketang.ui.pay.viewmodel.PayDialogViewModel
import com.melritix.pay.PayAPI
import com.melritix.pay.alipay.AlipayReq2
import com.melritix.pay.wxpay.WXPayResultEvent
import com.melritix.pay.wxpay.WechatPayReq
import com.melritix.pay.wxpay.WxpayPayInfo
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus

class PayDialogActivity : BaseDataBindingActivity<ActivityPayDialogBinding>(), Presenter {
    /**
     * Product kind read from the launch intent. It selects the view model call in performPay and
     * the sheet title.
     */
    private val mProductType: Int by extraIntNotNull(ARG_PRODUCT_TYPE)

    private val mProductId: String by extraStringNotNull(ARG_PRODUCT_ID)

    /**
     * Phone and name are read only in activity branches, and launchForPayCourse does not put them.
     */
    private val mPhone: String by extraStringNotNull(ARG_PHONE)

    private val mName: String by extraStringNotNull(ARG_NAME)

    private val mTitle: String by extraStringNotNull(ARG_TITLE)

    private val mPrice: String by extraStringNotNull(ARG_PRICE)


    private val mViewModel: PayDialogViewModel by lazy {
        getViewModel(PayDialogViewModel::class.java)
    }

    /**
     * Starts as ALIPAY to match the box that initPay checks. onClick only ever sets it to ALIPAY
     * or WXPAY.
     */
    var currentPayMethod = ALIPAY

    companion object {
        private const val ARG_PRODUCT_TYPE = "productType"  //1为 活动，2为课程
        private const val ARG_PRODUCT_ID = "productId"
        private const val ARG_PHONE = "phone"
        private const val ARG_NAME = "name"
        private const val ARG_TITLE = "title"
        private const val ARG_PRICE = "price"

        /**
         * @param productType 1为 活动，2为课程
         */
        private fun launch(context: Context, productId: String, productType: Int) {
            val intent = Intent(context, PayDialogActivity::class.java)
            intent.putExtra(ARG_PRODUCT_TYPE, productType)
            intent.putExtra(ARG_PRODUCT_ID, productId)
            context.startActivity(intent)
        }

        /**
         * The request code lets the caller's onActivityResult tell a course payment (2) from an
         * activity payment (1).
         */
        fun launchForPayCourse(activity: Activity, productId: String, title: String, price: String) {
            val intent = Intent(activity, PayDialogActivity::class.java)
            intent.putExtra(ARG_PRODUCT_TYPE, PRODUCT_TYPE_COURSE)
            intent.putExtra(ARG_PRODUCT_ID, productId)
            intent.putExtra(ARG_TITLE, title)
            intent.putExtra(ARG_PRICE, price)
            activity.startActivityForResult(intent, REQUEST_CODE_COURSE_PAY)
        }

        fun launchForPayActivity(activity: Activity, productId: String, phone: String, name: String, title: String, price: String) {
            val intent = Intent(activity, PayDialogActivity::class.java)
            intent.putExtra(ARG_PRODUCT_TYPE, PRODUCT_TYPE_ACTIVITY)
            intent.putExtra(ARG_PRODUCT_ID, productId)
            intent.putExtra(ARG_PHONE, phone)
            intent.putExtra(ARG_NAME, name)
            intent.putExtra(ARG_TITLE, title)
            intent.putExtra(ARG_PRICE, price)
            activity.startActivityForResult(intent, REQUEST_CODE_ACTIVITY_PAY)
        }
    }

    override fun getLayoutId() = R.layout.activity_pay_dialog

    override fun initView() {
        super.initView()
        // Full width, content height and bottom gravity make the window sit as a sheet along the
        // bottom edge of the screen.
        window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)

        // Checks the Alipay box and clears the WeChat one, matching the ALIPAY default of
        // currentPayMethod.
        initPay()

        binding.setPresenter(this)
        binding.ivClose.setOnClickListener { finish() }
    }

    override fun initData() {
        super.initData()
        configLoadingWithViewModel(mViewModel)

        // The header shows the title chosen from mProductType and the price string exactly as it
        // was passed in.
        binding.item = getPayShowInfo()

        observeLiveData()

        observeWxPayState()
    }

    private fun getPayShowInfo(): PayShowInfo {
        return PayShowInfo(getPayDialogTitle(), mPrice)
    }

    override fun enableStatusBarChange(): Boolean = false

    override fun onClick(v: View?) {
        when {
            v?.id == R.id.btn_pay -> {
                // Each branch passes the constant it matched, so performPay receives
                // currentPayMethod itself.
                when (currentPayMethod) {
                    ALIPAY -> performPay(ALIPAY)
                    WXPAY -> performPay(WXPAY)
                }
            }
            // Either the row or its check box can take the click. Clearing both boxes first
            // leaves exactly one checked.
            v?.id == R.id.cl_wxpay || v?.id == R.id.cb_wxpay -> {
                resetPayCheckBoxStatus()
                this.findViewById<CheckBox>(R.id.cb_wxpay).isChecked = true
                currentPayMethod = WXPAY
            }
            v?.id == R.id.cl_alipay || v?.id == R.id.cb_alipay -> {
                resetPayCheckBoxStatus()
                this.findViewById<CheckBox>(R.id.cb_alipay).isChecked = true
                currentPayMethod = ALIPAY
            }
        }
    }

    private fun performPay(payMethod: Int) {
        // A product type other than the two constants sends no request.
        when (mProductType) {
            PRODUCT_TYPE_ACTIVITY -> {
                mViewModel.fetchActivityPay(payMethod, mProductId, mPhone, mName)
            }
            PRODUCT_TYPE_COURSE -> {
                mViewModel.fetchCoursePay(payMethod, mProductId)
            }
        }
    }

    private fun getPayDialogTitle(): String {
        // Any type other than activity or course falls back to a generic pay title.
        return when (mProductType) {
            PRODUCT_TYPE_ACTIVITY -> {
                "活动报名"
            }
            PRODUCT_TYPE_COURSE -> {
                "支付专家讲课课堂"
            }
            else -> {
                "支付"
            }
        }
    }

    private fun doWxPay() {
        when (mProductType) {
            PRODUCT_TYPE_ACTIVITY -> {
                mViewModel.fetchActivityPay(WXPAY, mProductId, mPhone, mName)
            }
            PRODUCT_TYPE_COURSE -> {
                mViewModel.fetchCoursePay(WXPAY, mProductId)
            }
        }

    }

    private fun doAliPay() {
        when (mProductType) {
            PRODUCT_TYPE_ACTIVITY -> {
                mViewModel.fetchActivityPay(ALIPAY, mProductId, mPhone, mName)
            }
            PRODUCT_TYPE_COURSE -> {
                mViewModel.fetchCoursePay(ALIPAY, mProductId)
            }
        }
    }

    private fun observeWxPayState() {
        LiveEventBus.get()
            .with("wxpay_event", WXPayResultEvent::class.java)
            .observe(this, Observer<WXPayResultEvent> {
                toast(it.msg)
                // Every WeChat result is shown as a toast. Only status 0 starts the order check,
                // and any other status leaves the sheet open.
                if (it.status == 0) {
                    fetchCheckPayStatus()
                }
            })
    }

    private fun observeLiveData() {
        mViewModel.mResultCreateOrder.observe(this, Observer {
            if (it.isSuccess()) {

            }
        })
        mViewModel.mResultAlipayInfo.observe(this, Observer {
            if (it.isSuccess()) {
                // The payload string is passed on unchanged as the Alipay order info.
                it.getNonNullData {
                    performAlipay(it)
                }
            }
        })

        mViewModel.mResultWxPayInfo.observe(this, Observer {
            if (it.isSuccess()) {
                it.getNonNullData {
                    val gson = Gson()
                    // The payload is a JSON string. Gson maps its fields onto WxpayPayInfo and
                    // leaves any absent fields at their defaults.
                    val wxpayPayInfo = gson.fromJson<WxpayPayInfo>(it, WxpayPayInfo::class.java)

                    performWxPay(wxpayPayInfo)
                }
            }
        })
        mViewModel.mResultCheckPay.observe(this, Observer {
            if (it.isSuccess()) {
                // A null payload counts as unpaid: null becomes false, and only the unpaid toast
                // is shown while the sheet stays open.
                val orderIsPay = it.data ?: false
                if (orderIsPay)
                {
                    toast( "支付成功")
                    // The success dialog is started before this sheet finishes. After that, the
                    // caller gets RESULT_OK.
                    PaySuccessDialogActivity.launch(this)
                    setPayResultOk()
                }else{
                    toast("订单未支付")
                }
            }
        })
    }

    private fun setPayResultOk() {
        // An empty Intent is returned, so callers learn only the result code and their own request
        // code.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    private fun resetPayCheckBoxStatus() {
        // Used by onClick before it checks the newly chosen box.
        this.findViewById<CheckBox>(R.id.cb_wxpay).isChecked = false
        this.findViewById<CheckBox>(R.id.cb_alipay).isChecked = false
    }

    private fun initPay() {
        this.findViewById<CheckBox>(R.id.cb_alipay).isChecked = true
        this.findViewById<CheckBox>(R.id.cb_wxpay).isChecked = false
    }

    /**
     * data is the order string published by the view model. The builder ties the request to this
     * activity.
     */
    private fun performAlipay(data: String) {
        val aliPayReq = AlipayReq2.Builder()
            .with(this)
            .setPayinfo(data)
            .create()
        aliPayReq.setOnAliPayListener(object : AlipayReq2.OnAliPayListener {
            override fun onPaySuccess(resultInfo: String) {

                // SDK success is not final here. The server order check decides, and only a true
                // result from it closes the sheet with RESULT_OK.
                fetchCheckPayStatus()
                toast("pay success")
            }

            override fun onPayFailure(resultInfo: String) {
                // Failure only shows a toast. The sheet stays open with the same method selected,
                // so pay can be tapped again.
                toast("支付失败")
            }

            override fun onPayConfirmimg(resultInfo: String) {

            }

            override fun onPayCheck(status: String) {

            }

        })
        PayAPI.getInstance().sendPayRequest(aliPayReq)
    }


    private fun fetchCheckPayStatus() {
        // No order id is passed from here, and the answer arrives through mResultCheckPay.
        mViewModel.fetchCheckOrderInfo()
    }

    /**
     * Fields from the parsed server response are copied one to one into the WeChat request.
     * Nothing is computed or signed here.
     */
    private fun performWxPay(wxpayPayInfo: WxpayPayInfo) {
        val appid = wxpayPayInfo.appid
        val partnerid = wxpayPayInfo.partnerid
        val prepayid = wxpayPayInfo.prepayid
        val noncestr = wxpayPayInfo.noncestr
        val timestamp = wxpayPayInfo.timestamp
        val sign = wxpayPayInfo.sign
        val wxpayReq = WechatPayReq.Builder()
            .with(this) //activity实例
            .setAppId(appid)
            .setPartnerId(partnerid)
            .setPrepayId(prepayid)
            .setNonceStr(noncestr)
            .setTimeStamp(timestamp)
            .setSign(sign)
            .create()
        // This activity listens for WeChat outcomes on the wxpay_event channel registered in
        // observeWxPayState.
        PayAPI.getInstance().sendPayRequest(wxpayReq)
    }
}
