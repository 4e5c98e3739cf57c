/*
 * Builds the home screen's entry buttons once, at construction, from flags stored in SPUtils.
 * Every constructor goes through initView, which picks one of three layouts, sets each button's
 * icon and wires its click handler. Login and membership are checked inside each handler when it
 * runs, so members reach the feature screens and everyone else reaches the alternative screens.
 * The layout flags are read only here, so a change to them shows only in a newly created view.
 */
package com.calvotix.vip.app.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.calvotix.vip.R
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.isLogin
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.ui.activity.MyVoiceActivity
import com.calvotix.vip.ui.activity.OpenTextVoiceActivity
import com.calvotix.vip.ui.activity.OpenVoiceVoiceActivity
import com.calvotix.vip.ui.activity.RecordVoiceActivity
import com.calvotix.vip.ui.activity.RecordVoiceGiftActivity
import com.calvotix.vip.ui.activity.TextVoiceActivity
import com.calvotix.vip.ui.activity.VoiceFileActivity

// 根据变声和文字配音的开关，选择显示4个、3个或2个入口的布局
class HomeImageView : RelativeLayout {
    /**
     * Each of the three constructors hands its arguments to initView, so every inflation path
     * builds the same view.
     */
    constructor(context: Context) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context, attrs, defStyle)
    }

    /**
     * Branch order sets the priority: both flags give four buttons; voice change alone or text
     * dubbing alone gives three; neither gives two.
     */
    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        if (SPUtils.voiceChangeDescShow && SPUtils.wordChangeDescShow) {
            // The layout is attached to this view, so the findViewById calls below search its new
            // children.
            LayoutInflater.from(context).inflate(R.layout.item_home_image_four, this, true)
            val btnToVoice = findViewById<ImageView>(R.id.btn_to_voice)
            val btnToFile = findViewById<ImageView>(R.id.btn_to_file)
            val btnToText = findViewById<ImageView>(R.id.btn_to_text)
            val btnToMyVoice = findViewById<ImageView>(R.id.btn_to_my_voice)
            // Only the voice change and text dubbing icons have AI variants; the file and My Voice
            // icons stay the same in every case.
            if (SPUtils.homeAiIconShow) {
                btnToVoice.setImageResource(R.mipmap.ic_home_one_ai)
                btnToText.setImageResource(R.mipmap.ic_home_three_ai)
            } else {
                btnToVoice.setImageResource(R.mipmap.ic_home_one)
                btnToText.setImageResource(R.mipmap.ic_home_three)
            }
            btnToFile.setImageResource(R.mipmap.ic_home_two)
            btnToMyVoice.setImageResource(R.mipmap.ic_home_four)
            btnToVoice.setOnClickListener {
                // Both checks run at click time rather than at inflation, so logging in or buying
                // membership after the view is built takes effect on the next tap. If either check
                // fails, the user goes to the gift screen instead of recording.
                if (isLogin() && isVip()) {
                    context.startActivity(Intent(context, RecordVoiceActivity::class.java))
                } else {
                    context.startActivity(Intent(context, RecordVoiceGiftActivity::class.java))
                }

            }
            btnToFile.setOnClickListener {
                if (isLogin() && isVip()) {
                    context.startActivity(Intent(context, VoiceFileActivity::class.java))
                } else {
                    context.startActivity(Intent(context, OpenVoiceVoiceActivity::class.java))
                }

            }
            btnToText.setOnClickListener {
                if (isLogin() && isVip()) {
                    context.startActivity(Intent(context, TextVoiceActivity::class.java))
                } else {
                    context.startActivity(Intent(context, OpenTextVoiceActivity::class.java))
                }
            }
            // My Voice opens with no login or membership check in every layout.
            btnToMyVoice.setOnClickListener {
                context.startActivity(Intent(context, MyVoiceActivity::class.java))
            }
        } else if (SPUtils.voiceChangeDescShow) {
            LayoutInflater.from(context).inflate(R.layout.item_home_image_three, this, true)
            val btnToVoice = findViewById<ImageView>(R.id.btn_to_voice)
            val btnToFile = findViewById<ImageView>(R.id.btn_to_file)
            val btnToMyVoice = findViewById<ImageView>(R.id.btn_to_my_voice)
            if (SPUtils.homeAiIconShow) {
                btnToVoice.setImageResource(R.mipmap.ic_home_one_ai)
            } else {
                btnToVoice.setImageResource(R.mipmap.ic_home_one)
            }
            btnToFile.setImageResource(R.mipmap.ic_home_two)
            btnToMyVoice.setImageResource(R.mipmap.ic_home_four)
            btnToVoice.setOnClickListener {
                if (isLogin() && isVip()) {
                    context.startActivity(Intent(context, RecordVoiceActivity::class.java))
                } else {
                    context.startActivity(Intent(context, RecordVoiceGiftActivity::class.java))
                }

            }
            btnToFile.setOnClickListener {
                if (isLogin() && isVip()) {
                    context.startActivity(Intent(context, VoiceFileActivity::class.java))
                } else {
                    context.startActivity(Intent(context, OpenVoiceVoiceActivity::class.java))
                }

            }
            btnToMyVoice.setOnClickListener {
                context.startActivity(Intent(context, MyVoiceActivity::class.java))
            }
        } else if (SPUtils.wordChangeDescShow) {
            LayoutInflater.from(context).inflate(R.layout.item_home_image_three, this, true)
            val btnToVoice = findViewById<ImageView>(R.id.btn_to_voice)
            val btnToFile = findViewById<ImageView>(R.id.btn_to_file)
            val btnToMyVoice = findViewById<ImageView>(R.id.btn_to_my_voice)
            if (SPUtils.homeAiIconShow) {
                btnToVoice.setImageResource(R.mipmap.ic_home_three_ai)
            } else {
                btnToVoice.setImageResource(R.mipmap.ic_home_three)
            }
            btnToFile.setImageResource(R.mipmap.ic_home_two)
            btnToMyVoice.setImageResource(R.mipmap.ic_home_four)
            btnToVoice.setOnClickListener {
                if (isLogin() && isVip()) {
                    context.startActivity(Intent(context, TextVoiceActivity::class.java))
                } else {
                    context.startActivity(Intent(context, OpenTextVoiceActivity::class.java))
                }

            }
            btnToFile.setOnClickListener {
                if (isLogin() && isVip()) {
                    context.startActivity(Intent(context, VoiceFileActivity::class.java))
                } else {
                    context.startActivity(Intent(context, OpenVoiceVoiceActivity::class.java))
                }
            }
            btnToMyVoice.setOnClickListener {
                context.startActivity(Intent(context, MyVoiceActivity::class.java))
            }
        } else {
            // Neither feature is shown: the two-button layout, where the btn_to_voice slot is used
            // for My Voice.
            LayoutInflater.from(context).inflate(R.layout.item_home_image_two, this, true)
            val btnToVoice = findViewById<ImageView>(R.id.btn_to_voice)
            val btnToFile = findViewById<ImageView>(R.id.btn_to_file)
            // Gets the My Voice icon and handler, matching the slot's use in this layout rather
            // than its id.
            btnToVoice.setImageResource(R.mipmap.ic_home_four)
            btnToFile.setImageResource(R.mipmap.ic_home_two)
            btnToVoice.setOnClickListener {
                context.startActivity(Intent(context, MyVoiceActivity::class.java))
            }
            btnToFile.setOnClickListener {
                if (isLogin() && isVip()) {
                    context.startActivity(Intent(context, VoiceFileActivity::class.java))
                } else {
                    context.startActivity(Intent(context, OpenVoiceVoiceActivity::class.java))

                }

            }
        }


    }

}
