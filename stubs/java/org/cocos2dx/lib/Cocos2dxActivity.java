// Stand-in for the cocos2d-x engine's activity: the engine and its GL renderer are not part of this
// project, so the GL surface is a blank view that the activity shows.
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {

    private View mGLSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGLSurfaceView = new View(this);
        mGLSurfaceView.setBackgroundColor(Color.BLACK);
        setContentView(mGLSurfaceView);
    }

    /**
     * This returns a plain View, unlike cocos2d-x, which returns its Cocos2dxGLSurfaceView.
     */
    public View getGLSurfaceView() {
        return mGLSurfaceView;
    }
}
