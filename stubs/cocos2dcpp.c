/* Stand-in for the native Cocos2d-x game library libcocos2dcpp.so: empty, so that
   SuperTower's System.loadLibrary("cocos2dcpp") loads a real library. */
