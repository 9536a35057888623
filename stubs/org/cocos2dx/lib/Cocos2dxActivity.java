// Plain stand-in for the cocos2d-x engine's activity: the engine, its GL view and native library are not rebuilt.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("Cocos2dxActivity", "onCreate");
	}
}
