/*
 * Shows the welcome screen, fades its background image in over two seconds and, once the fade
 * ends, routes the user by two stored flags: logged-in users go to MoleActivity when the mole flag
 * is set and to MainActivity otherwise, and everyone else goes to LoginPhoneActivity. initData
 * starts the animation, so mIvBg must already be bound by WelcomeActivity_ViewBinding before
 * initData runs, or startAnimation is called on a null view.
 */
package com.evtara.sy.mvp.ui.start;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.sy.R;
import com.evtara.sy.constant.AppConstants;
import com.evtara.sy.mvp.ui.MainActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleActivity;
import com.evtara.sy.util.SpManager;

public class WelcomeActivity extends BaseActivity {
    // Bound by WelcomeActivity_ViewBinding
    public ImageView mIvBg;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns a layout resource id rather than a view; that layout must contain iv_bg, which
        // WelcomeActivity_ViewBinding requires.
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        startWelcomeAnimation();
    }

    /**
     * 开启欢迎动画业的背景
     */
    public final void startWelcomeAnimation() {
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.2f);
        //true动画执行结束后停留在最后一帧，不会回到初始状态
        animation.setFillAfter(true);
        //动画的播放时间
        animation.setDuration(2000);
        mIvBg.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Both flags default to false when nothing is stored, so with no saved state the
                // user lands on LoginPhoneActivity; isMole is only consulted when isLogin is true.
                boolean isLogin = (boolean) SpManager.getInstance(WelcomeActivity.this).getValue(AppConstants.isLoginKey, false);
                boolean isMole = (boolean) SpManager.getInstance(WelcomeActivity.this).getValue(AppConstants.isMoleKey, false);

                if (isLogin) {
                    if (isMole){
                        ArmsUtils.startActivity(MoleActivity.class);
                    }else {
                        ArmsUtils.startActivity(MainActivity.class);
                    }
                } else {
                    ArmsUtils.startActivity(LoginPhoneActivity.class);
                }
                // finish removes the welcome screen so Back from the next screen does not return
                // here; the transition override comes after finish so it replaces the default exit
                // animation.
                finish();
                overridePendingTransition(R.anim.vertical_m_in_t, R.anim.vertical_b_in_m);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Left empty: this screen injects nothing through the app component.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}
