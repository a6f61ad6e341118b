// Stand-in for the Cocos2d-x engine's activity: it puts the view from onCreateView() in a
// FrameLayout as the content view, as the engine does, and starts no renderer.
package org.cocos2dx.lib;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.example.games.basegameutils.BaseGameActivity;

public abstract class Cocos2dxActivity extends BaseGameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.addView(onCreateView());
        setContentView(frameLayout);
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();
}
