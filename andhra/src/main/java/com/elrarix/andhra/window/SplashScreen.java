package com.elrarix.andhra.window;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.elrarix.andhra.R;
import com.elrarix.andhra.activity.MainScreen;

public class SplashScreen extends AppCompatActivity {
    Thread thr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        // Waits two seconds off the UI thread, then opens MainScreen and closes the splash, unless
        // the splash is already closing (back was pressed). The finally block means this still
        // happens if the sleep is interrupted.
        thr= new Thread(){
            public void run()
            {
                try {
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                finally
                {
                    if (!isFinishing()) {
                        Intent intent=new Intent(SplashScreen.this,MainScreen.class);
                        startActivity(intent);
                        finish();
                    }
                }

            }
        };
        thr.start();

        ImageView imageView = findViewById(R.id.logo);
        // From API 22 the animated logo is set and started if its drawable is Animatable. Older
        // versions get the static logo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            imageView.setImageResource(R.drawable.ed_logo_loading_animation);
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            }
        } else {
            imageView.setImageResource(R.drawable.ed_logo);
        }
    }
}
