package com.calvotix.vip.app.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.TimeLimitedBean
import com.calvotix.vip.app.utils.DateTimeUtil
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.ext.getChannel
import com.calvotix.vip.ext.getMsg
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import kotlinx.coroutines.runBlocking
import rxhttp.toAwait
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

class TimeLimitedVipDialog {

    /**
     * Callbacks for the dialog's two buttons; onCancel has an empty default body, so an
     * implementer only has to supply onSelected.
     */
    interface OnListener {
        /**
         * 支付
         */
        fun onSelected(dialog: BaseDialog?, mTimeLimitedBean: TimeLimitedBean?)

        /**
         * 取消
         */
        fun onCancel(dialog: BaseDialog?) {}
    }


    /**
     * Builds a centered dialog that cannot be dismissed by back press or outside touch, loads the
     * offer while it is being built, and then counts down to the offer's end time.
     */
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private var mListener: OnListener? = null
        private var mTimeLimitedBean: TimeLimitedBean? = null
        private val mViewRoot: RelativeLayout by lazy { findViewById(R.id.view_root) }
        private val mTvDay: ShapeTextView by lazy { findViewById(R.id.tv_day) }
        private val mTvHour: ShapeTextView by lazy { findViewById(R.id.tv_hour) }
        private val mTvMinute: ShapeTextView by lazy { findViewById(R.id.tv_minute) }
        private val mTvSecond: ShapeTextView by lazy { findViewById(R.id.tv_second) }

        private val mBtnGiveUp: ShapeTextView by lazy { findViewById(R.id.btn_give_up) }
        private val mBtnToPay: ImageView by lazy { findViewById(R.id.btn_to_pay) }

        /**
         * Runs the once-per-second countdown on the main thread, where the text views may be
         * updated; stopTimer clears everything posted to it.
         */
        private val HANDLER = Handler(Looper.getMainLooper())

        init {
            setContentView(R.layout.dialog_time_limited_vip)
            setGravity(Gravity.CENTER)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnClickListener(mBtnToPay, mBtnGiveUp)

            // runBlocking holds the constructing thread until getData returns, so the builder
            // comes back with either the bean stored and the timer started, or a toast shown.
            runBlocking {
                getData()
            }
            mViewRoot.setBackgroundResource(R.mipmap.dialog_time_limited_bg_one);
        }

        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            super.onClick(view)
            // Stopping the timer before the branch means either button ends the countdown, and a
            // click on any other view stops it as well.
            stopTimer()
            when (view.id) {
                R.id.btn_to_pay -> {
                    dismiss()
                    // mTimeLimitedBean is still null here if the request failed, so listeners must
                    // accept null.
                    mListener?.onSelected(getDialog(), mTimeLimitedBean)
                }
                R.id.btn_give_up -> {
                    dismiss()
                    mListener?.onCancel(getDialog())
                }
            }

        }

        @OptIn(ExperimentalStdlibApi::class)
        private suspend fun getData() {
            // runCatching routes any exception from the request or the parser into onFailure,
            // which shows its message via getMsg instead of throwing.
            runCatching {
                RxHttp.get("/api/index/lowPriceDialogCoupon").add("channel_id", getChannel(context))
                    .toAwait(BaseRxHttp.wrapResponseParser<TimeLimitedBean>(typeOf<TimeLimitedBean>().javaType))
                    .await()
            }.onSuccess {
                mTimeLimitedBean = it
                // Fills the fields at once so they are not left unset for the first second before
                // the delayed runnable fires.
                updateTimeLeft(it.endTime)
                val runnableTimer: Runnable = object : Runnable {
                    override fun run() {
                        updateTimeLeft(it.endTime)
                        // The runnable reposts itself after each tick, so the countdown repeats
                        // every 1000 ms until stopTimer removes it.
                        HANDLER.postDelayed(this, 1000)
                    }
                }
                //执行定时器
                HANDLER.postDelayed(runnableTimer, 1000)
            }.onFailure { Toaster.show(it.getMsg()) }
        }

        private fun stopTimer() {
            // A null token removes every pending callback and message on this handler, including
            // the self-reposting timer.
            HANDLER.removeCallbacksAndMessages(null)
        }

        private fun updateTimeLeft(time: String) {
            // Each unit comes from its own DateTimeUtil call on the same end-time string, and each
            // result is shown as its toString text.
            val time_l_day = DateTimeUtil.calculateTimeLeftDay(time)
            val time_l_hour = DateTimeUtil.calculateTimeLeftHours(time)
            val time_l_minute = DateTimeUtil.calculateTimeLeftMinutes(time)
            val time_l_second = DateTimeUtil.calculateTimeLeftSeconds(time)
            mTvDay.text = time_l_day.toString()
            mTvHour.text = time_l_hour.toString()
            mTvMinute.text = time_l_minute.toString()
            mTvSecond.text = time_l_second.toString()
        }
    }
}
