/*
 * Shows a draggable overlay window that holds one panel at a time (home, reduced, voice change,
 * high voice change, text or package) inside a single container, and swaps panels through listener
 * callbacks. One shared instance is created lazily. It builds its window parameters and home panel
 * up front, showFloatWindow adds it to the WindowManager and closeFloatWindow removes it. Removal
 * triggers onDetachedFromWindow, which clears the persisted open flag, unregisters from EventBus
 * and the lifecycle manager, and drops the instance so the next getInstance builds a fresh one.
 * EventBus events, delivered on the main thread, open the soft keyboard and bring back the home
 * panel from the reduced one.
 */
package com.calvotix.vip.app.window;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.toast.Toaster;
import com.calvotix.vip.MainActivity;
import com.calvotix.vip.R;
import com.calvotix.vip.app.manager.AppManager;
import com.calvotix.vip.app.utils.AppContext;
import com.calvotix.vip.app.utils.AudioPlayer;
import com.calvotix.vip.app.utils.BackgroundTasks;
import com.calvotix.vip.app.utils.EventBusManager;
import com.calvotix.vip.app.utils.LiveDataBus;
import com.calvotix.vip.app.utils.ScreenUtils;
import com.calvotix.vip.event.FloatClickEvent;
import com.calvotix.vip.event.FloatShowKeyBoardEvent;
import com.calvotix.vip.ext.SPUtils;
import com.calvotix.vip.ext.VipAccountExtKt;
import com.calvotix.vip.ui.activity.VipActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatWindowLayout extends ConstraintLayout implements AppManager.ApplicationLifecycleCallback {

    private static FloatWindowLayout sInstance;
    private View mViewRoot;
    /**
     * Each swap removes all children before adding one panel, so this container holds only the
     * current panel and getChildAt(0) is the one on screen.
     */
    private ConstraintLayout mLayoutDisplayContainer;
    private FloatHomeView mFloatHomeView;
    private FloatReduceView mFloatReduceView;
    private FloatVoiceChangeView mFloatVoiceChangeView;
    private FloatPackageView mFloatPackageView;
    private FloatTextView mFloatTextView;
    private FloatHighVoiceChangeView mFloatHighVoiceChangeView;

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mWindowParams;
    /**
     * Starts true and is set true on a foreground callback or when this class launches an
     * activity. It is set false on a background callback and on detach; startActivity treats true
     * as the app already being in front.
     */
    private boolean onApplicationBackground = true;

    private Context mContext;

    public FloatWindowLayout(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Synchronized so concurrent first calls create only one instance; because sInstance is reset
     * to null on detach, a call after closing builds a new window.
     */
    public static synchronized FloatWindowLayout getInstance() {
        if (sInstance == null) {
            sInstance = new FloatWindowLayout(AppContext.getContext());
        }
        return sInstance;
    }

    private void initView(Context context) {
        EventBusManager.getInstance().register(this);
        mContext = context;
        // Because this layout is passed as the attached root, inflate returns this view itself, so
        // mViewRoot is both the view added to the WindowManager and the one whose touches drag the
        // window.
        mViewRoot = inflate(context, R.layout.layout_float_window, this);
        mLayoutDisplayContainer = mViewRoot.findViewById(R.id.rl_display_container);
        mViewRoot.setOnTouchListener(new FloatingOnTouchListener());
        // The window parameters must exist before any show, drag or keyboard call reads
        // mWindowParams.
        initFloatWindowParams();
        initHomeFloat();
        AppManager.getInstance().registerApplicationLifecycleCallback(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void floatShowKeyBoardEvent(final FloatShowKeyBoardEvent floatShowKeyBoardEvent) {
        // Replacing the flags drops FLAG_NOT_FOCUSABLE, so the overlay can take focus and typed
        // input, while touches outside it still pass to the windows below.
        mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mWindowManager.updateViewLayout(mViewRoot, mWindowParams);
        LiveDataBus.get().with("悬浮窗键盘状态").postValue(true);
        // The soft input is requested 100 ms later, after the layout update that made the window
        // focusable has been posted.
        BackgroundTasks.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) floatShowKeyBoardEvent.getEditText().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(floatShowKeyBoardEvent.getEditText(), 0);
            }
        }, 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void floatClickEvent(FloatClickEvent floatClickEvent) {
        // A new home panel is built each time, so it starts from its initial state with a fresh
        // listener.
        initHomeFloat();
        mLayoutDisplayContainer.removeAllViews();
        mLayoutDisplayContainer.addView(mFloatHomeView);
    }

    public void hideFloatKeyboard() {
        // Restores the flags set in initFloatWindowParams, so the overlay stops taking focus and
        // key input goes back to the window below.
        mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        mWindowManager.updateViewLayout(mViewRoot, mWindowParams);
        LiveDataBus.get().with("悬浮窗键盘状态").postValue(false);
    }

    public boolean showFloatWindow() {
        // Showing is refused based on the persisted flag, not on attachment; the flag is cleared
        // on detach and when adding the view fails.
        if (SPUtils.INSTANCE.getFloatWindow()) {
            Toaster.show("悬浮窗已开启");
            return false;
        }
        try {
            LiveDataBus.get().with("开启悬浮窗").postValue("");
            // The flag is set before addView so the catch block can reset it if the WindowManager
            // rejects the view.
            SPUtils.INSTANCE.setFloatWindow(true);
            mLayoutDisplayContainer.removeAllViews();
            mLayoutDisplayContainer.addView(mFloatHomeView);
            mWindowManager.addView(mViewRoot, mWindowParams);
            return true;
        } catch (Exception e) {
            SPUtils.INSTANCE.setFloatWindow(false);
            Toaster.show("开启悬浮窗失败");
            return false;
        }
    }

    private void initHomeFloat() {
        mFloatHomeView = new FloatHomeView(AppContext.getContext());
        mFloatHomeView.setOnFloatHomeListener(new FloatHomeView.OnFloatHomeListener() {
            @Override
            public void reduce() {
                initReduceFloat();
                mLayoutDisplayContainer.removeAllViews();
                mLayoutDisplayContainer.addView(mFloatReduceView);
            }

            @Override
            public void exit() {
                AudioPlayer.getInstance().setAudioPathEmpty();
                closeFloatWindow();
            }

            @Override
            public void toApp() {
                AudioPlayer.getInstance().setAudioPathEmpty();
                startActivity();
            }

            @Override
            public void highVoice() {
                // Every feature panel requires both login and VIP; otherwise the VIP screen opens,
                // a toast is shown and the current panel stays.
                if (VipAccountExtKt.isLogin() && VipAccountExtKt.isVip()){
                    initHighFloatVoiceChangeView();
                    mLayoutDisplayContainer.removeAllViews();
                    mFloatHighVoiceChangeView.getData();
                    mLayoutDisplayContainer.addView(mFloatHighVoiceChangeView);
                }else {
                    startToVipActivity();
                    Toaster.show("您还不是会员，暂时无法使用该功能");
                }
            }

            @Override
            public void voice() {
                if (VipAccountExtKt.isLogin() && VipAccountExtKt.isVip()){
                    initFloatVoiceChangeView();
                    mLayoutDisplayContainer.removeAllViews();
                    mFloatVoiceChangeView.getData("2");
                    mLayoutDisplayContainer.addView(mFloatVoiceChangeView);
                }else {
                    startToVipActivity();
                    Toaster.show("您还不是会员，暂时无法使用该功能");
                }
            }

            @Override
            public void textVoice() {
                if (VipAccountExtKt.isLogin() && VipAccountExtKt.isVip()){
                    initTextVoiceFloat();
                    mLayoutDisplayContainer.removeAllViews();
                    mLayoutDisplayContainer.addView(mFloatTextView);
                }else {
                    startToVipActivity();
                    Toaster.show("您还不是会员，暂时无法使用该功能");
                }
            }

            @Override
            public void toPackage() {
                if (VipAccountExtKt.isLogin() && VipAccountExtKt.isVip()){
                    initFloatPackageView();
                    mLayoutDisplayContainer.removeAllViews();
                    mLayoutDisplayContainer.addView(mFloatPackageView);
                }else {
                    startToVipActivity();
                    Toaster.show("您还不是会员，暂时无法使用该功能");
                }

            }
        });
    }

    /**
     * Each panel init method builds a new instance whose back or reduce listener rebuilds the home
     * panel and swaps it into the container.
     */
    private void initReduceFloat() {
        mFloatReduceView = new FloatReduceView(AppContext.getContext());
        mFloatReduceView.setOnReduceListener(new FloatReduceView.OnReduceListener() {
            @Override
            public void onReduce() {
                initHomeFloat();
                mLayoutDisplayContainer.removeAllViews();
                mLayoutDisplayContainer.addView(mFloatHomeView);
            }
        });
    }

    private void initTextVoiceFloat() {
        mFloatTextView = new FloatTextView(AppContext.getContext());
        mFloatTextView.setOnFloatTextListener(new FloatTextView.OnFloatTextListener() {
            @Override
            public void onBack() {
                initHomeFloat();
                mLayoutDisplayContainer.removeAllViews();
                mLayoutDisplayContainer.addView(mFloatHomeView);
            }
        });
    }

    private void initFloatPackageView() {
        mFloatPackageView = new FloatPackageView(AppContext.getContext());
        mFloatPackageView.setOnPackageVoiceListener(new FloatPackageView.OnPackageVoiceListener() {
            @Override
            public void onBack() {
                initHomeFloat();
                mLayoutDisplayContainer.removeAllViews();
                mLayoutDisplayContainer.addView(mFloatHomeView);
            }

        });
    }

    private void initFloatVoiceChangeView() {
        mFloatVoiceChangeView = new FloatVoiceChangeView(AppContext.getContext());
        mFloatVoiceChangeView.setOnFloatVoiceChangeListener(new FloatVoiceChangeView.OnFloatVoiceChangeListener() {
            @Override
            public void onBack() {
                initHomeFloat();
                mLayoutDisplayContainer.removeAllViews();
                mLayoutDisplayContainer.addView(mFloatHomeView);
            }
        });
    }

    private void initHighFloatVoiceChangeView() {
        mFloatHighVoiceChangeView = new FloatHighVoiceChangeView(AppContext.getContext());
        mFloatHighVoiceChangeView.setOnFloatVoiceChangeListener(new FloatHighVoiceChangeView.OnFloatVoiceChangeListener() {
            @Override
            public void onBack() {
                initHomeFloat();
                mLayoutDisplayContainer.removeAllViews();
                mLayoutDisplayContainer.addView(mFloatHomeView);
            }
        });
    }

    public boolean closeFloatWindow() {
        LiveDataBus.get().with("关闭悬浮窗").postValue("");
        // removeView on a view that is not attached throws, so this check makes repeated closes
        // harmless; the broadcast is posted either way and true is always returned.
        if (mViewRoot.isAttachedToWindow()) {
            mWindowManager.removeView(mViewRoot);
        }
        return true;
    }

    private void initFloatWindowParams() {
        int screenHeight = ScreenUtils.getScreenHeight(mContext);
        mWindowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        int type;
        // From API 26 on, overlay windows must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is used on
        // older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mWindowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR, PixelFormat.TRANSLUCENT);
        mWindowParams.gravity = Gravity.TOP | Gravity.START;
        mWindowParams.x = 0;
        // With gravity at the top-left, the overlay starts at the left edge halfway down, for
        // example y = 1200 on a 2400-pixel-tall screen.
        mWindowParams.y = screenHeight / 2;
        // Lets the window resize when the keyboard opens while it is focusable.
        mWindowParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    @Override
    public void onApplicationBackground(Activity activity) {
        onApplicationBackground = false;
    }

    @Override
    public void onApplicationCreate(Activity activity) {
    }

    @Override
    public void onApplicationForeground(Activity activity) {
        onApplicationBackground = true;
    }

    @Override
    public void onApplicationDestroy(Activity activity) {
    }

    /**
     * Snaps the window to whichever side its horizontal centre is nearer, using the current
     * display width.
     */
    private void moveToEdge() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // Example: display width 1080 and view width 200. With x = 300 the centre is 400 < 540, so
        // x becomes 0; with x = 500 the centre is 600, so x becomes 880 and the right edge meets
        // the screen edge.
        if (mWindowParams.x + mViewRoot.getWidth() / 2 < screenWidth / 2) {
            mWindowParams.x = 0;
        } else {
            mWindowParams.x = screenWidth - mViewRoot.getWidth();
        }

        mWindowManager.updateViewLayout(mViewRoot, mWindowParams);
    }

    private void startActivity() {
        // When the flag is true only a toast is shown; setting it true below blocks a second
        // launch until a background callback clears it.
        if (onApplicationBackground) {
            Toaster.show("您已经在应用内");
            return;
        }
        onApplicationBackground = true;
        Intent intent = new Intent(getContext(), MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a context that is
        // not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    //去开通界面
    private void startToVipActivity() {
        // Marks the app as in front, so a later toApp shows the toast instead of launching
        // MainActivity until a background callback arrives.
        onApplicationBackground = true;
        Intent intent = new Intent(getContext(), VipActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onApplicationBackground = false;
        // Detach follows closeFloatWindow or any other removal, so clearing the persisted flag
        // here lets showFloatWindow succeed again.
        SPUtils.INSTANCE.setFloatWindow(false);
        EventBusManager.getInstance().unregister(this);
        AppManager.getInstance().unregisterApplicationLifecycleCallback(this);
        // With listeners unregistered and the instance dropped, this object gets no more events
        // and getInstance creates a new window.
        sInstance = null;
    }

    /**
     * Tells a quick tap from a drag by how long the press lasted, and moves the window by the raw
     * screen offset of the finger since ACTION_DOWN.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        private float initialX;
        private float initialY;
        private float initialTouchX;
        private float initialTouchY;
        private long startTime;
        /**
         * In milliseconds; a release sooner than this after ACTION_DOWN counts as a tap, however
         * far the finger moved.
         */
        private static final int MAX_CLICK_DURATION = 200;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The starting window position and raw finger position are saved so that moves
                    // are applied as offsets from them.
                    initialX = mWindowParams.x;
                    initialY = mWindowParams.y;
                    initialTouchX = event.getRawX();
                    initialTouchY = event.getRawY();
                    startTime = System.currentTimeMillis();
                    return true;
                case MotionEvent.ACTION_UP:
                    long clickDuration = System.currentTimeMillis() - startTime;
                    if (clickDuration < MAX_CLICK_DURATION) {
                        // A tap acts only while the reduced panel is showing; it posts
                        // FloatClickEvent, which floatClickEvent handles on the main thread by
                        // bringing back the home panel.
                        if (mLayoutDisplayContainer.getChildAt(0) instanceof FloatReduceView) {
                            FloatClickEvent floatClickEvent = new FloatClickEvent();
                            floatClickEvent.post();
                        }
                        return true;
                    }

                    // A longer press is treated as the end of a drag and snaps the window to the
                    // nearer side.
                    moveToEdge();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Example: window at (0, 1200), finger down at raw (50, 1250) and moved to
                    // (150, 1300) gives x = 100, y = 1250.
                    mWindowParams.x = (int) (initialX + (event.getRawX() - initialTouchX));
                    mWindowParams.y = (int) (initialY + (event.getRawY() - initialTouchY));
                    mWindowManager.updateViewLayout(view, mWindowParams);
                    return true;
            }
            // Other actions, such as ACTION_CANCEL, return false and leave the window where the
            // last move put it.
            return false;
        }
    }

}
