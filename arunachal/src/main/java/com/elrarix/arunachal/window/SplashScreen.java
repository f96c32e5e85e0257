/*
 * Shows the splash logo while a background thread waits two seconds, then opens MainScreen and
 * closes the splash. The logo is animated from API 22 when its drawable is Animatable.
 */
package com.elrarix.arunachal.window;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.elrarix.arunachal.R;
import com.elrarix.arunachal.activity.MainScreen;

public class SplashScreen extends AppCompatActivity {

    Thread thr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        // The intent is built up front and captured by the thread, which needs it to be final.
        final Intent timeout=new Intent(SplashScreen.this, MainScreen.class);

        thr = new Thread(){
            @Override
            public void run(){
                try {
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally{
                    // This is skipped if the splash is already finishing, for example after back
                    // was pressed. Because it sits in finally, it also runs when the sleep is
                    // interrupted.
                    if (!isFinishing()) {
                        startActivity(timeout);
                        finish();
                    }
                }
            }

        };
        thr.start();

        ImageView animationTarget = findViewById(R.id.logo);
        // Versions below API 22 get the static logo instead.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            animationTarget.setImageResource(R.drawable.ed_logo_loading_animation);
            Drawable animation = animationTarget.getDrawable();
            if (animation instanceof Animatable) {
                ((Animatable)animation).start();
            }
        } else {
            animationTarget.setImageResource(R.drawable.ed_logo);
        }

	}
}
