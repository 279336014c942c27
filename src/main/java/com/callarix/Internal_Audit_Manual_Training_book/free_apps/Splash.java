/*
 * Shows a splash screen that animates an image, sets one of seven backgrounds at random, gives two
 * buttons random translucent colours, and opens Menu when b1 is tapped or after a two-second timer
 * thread wakes. The click handler and the timer share splashDelay: a tap sets it to 0, so the
 * timer, on waking, skips its own start. onPause finishes the activity, so the splash is not kept
 * on the back stack.
 */
package com.callarix.Internal_Audit_Manual_Training_book.free_apps;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

public class Splash extends Activity{
	
	/**
	 * Volatile so the timer thread sees the value the click handler writes on the UI thread.
	 */
	volatile int splashDelay;
	Button b1,b2,b3;

@Override
protected void onCreate(Bundle savedInstanceState) {
        //Remove title bar
	requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
 
    setContentView(R.layout.splash);
    splashDelay = 2000; //2 seconds
         b1=(Button)findViewById(R.id.b1);
         b2=(Button)findViewById(R.id.b2);
         b3=(Button)findViewById(R.id.b3);
         
     	ImageView im1 =(ImageView)findViewById(R.id.im1);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.alltogether);
		im1.startAnimation(animation);
         
     	// Loading Fonts
 		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");
 			// Applying font            
 		b1.setTypeface(tf);
 		
 		//Splash backgrounds loading for random use
 		RelativeLayout t1 =(RelativeLayout)findViewById(R.id.t1);
// Gives 0 to 6, one value per case below, so a background is always set.
int number=new Random().nextInt(7);

 switch ( number )  
 { 
 case 0: 
	 t1.setBackgroundResource(R.drawable.bsplash1);
     break; 
 case 1: 
	 t1.setBackgroundResource(R.drawable.bsplash2);
     break; 
 case 2: 
	 t1.setBackgroundResource(R.drawable.bsplash3);
     break; 
 case 3: 
	 t1.setBackgroundResource(R.drawable.bsplash4);
     break; 
 case 4: 
	 t1.setBackgroundResource(R.drawable.bsplash5);
     break; 
 case 5: 
	 t1.setBackgroundResource(R.drawable.bsplash6);
     break; 
 case 6: 
	 t1.setBackgroundResource(R.drawable.bsplash7);
     break; 
 } 




Random rnd = new Random();
// Alpha is at most 98 of 255, so both buttons stay mostly see-through.
b2.setBackgroundColor(Color.argb(rnd.nextInt(99), rnd.nextInt(256), rnd.nextInt(256),rnd.nextInt(256)));
b3.setBackgroundColor(Color.argb(rnd.nextInt(99), rnd.nextInt(256), rnd.nextInt(256),rnd.nextInt(256)));

  b1.setOnClickListener(new View.OnClickListener() {
public void onClick(View v){
     splashDelay = 0;
         Intent i = new Intent(Splash.this, Menu.class);
         startActivity(i);

         overridePendingTransition(R.anim.pushin,R.anim.pushout);
            }
      });
    Thread timer = new Thread() {
         public void run () {
            try {
                 // Reads splashDelay when the thread runs, so a tap made before this sleeps for 0
                 // ms.
                 sleep(splashDelay);
                 } 
            catch (InterruptedException e) { 
          e.printStackTrace(); 
              }
               finally {
                Intent i = new Intent(Splash.this, Menu.class);
                // Runs in finally, so it is checked even after an interrupt. Only an untouched
                // 2000 means b1 was never tapped, and isFinishing() stops a start after onPause
                // has finished the activity.
                if(splashDelay == 2000 && !isFinishing()) {
                startActivity(i);
                overridePendingTransition(R.anim.pushin,R.anim.pushout);
              }
            }
        }
    };
    timer.start();
}
     
@Override
    protected void onPause() {
    super.onPause();
    finish();
    
}
}
