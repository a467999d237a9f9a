/*
 * Shows the liveness result layout and closes itself when the view with id result_next is clicked.
 * onDestroy releases the MediaPlayer field if one exists; setupPlayer has an empty body, so that
 * field stays null.
 */
package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.pelnora.mobile110.R;

public class LivenessResultActivity extends Activity implements View.OnClickListener{
	private MediaPlayer mediaPlayer = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_liveness_result);  
		setupPlayer();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.result_next) {
			this.finish();
		}
	}
	
	private void setupPlayer(){
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Calling reset before release puts the player back in its idle state before its resources
		// are freed.
		if(mediaPlayer != null){
			mediaPlayer.reset();
			mediaPlayer.release();
		}
	}
}
