/*
 * Hosts the native Cocos2d-x game as an Android activity and adds services around it: a bottom
 * banner and full-screen ads from AdMob and Chartboost, Google Play Games leaderboards, Umeng
 * social sharing and analytics, and a store link for rating. onCreate sets everything up in a
 * fixed order: the store intent, then Umeng, then AdMob, then Chartboost. Later lifecycle
 * callbacks such as onStart, onResume, onPause and onDestroy rely on the objects built there.
 * Public methods are entry points that can run off the UI thread, so the ones that touch views or
 * dialogs post their work through runOnUiThread. A static reference to the latest instance is what
 * those callbacks and helper SDK objects use as their Context.
 */
package com.ralrirel.supertower2;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMInstagramHandler;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.CircleShareContent;
import com.umeng.socialize.media.InstagramShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.WeiXinShareContent;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Activity that owns every ad, share and leaderboard object. Its fields are filled in onCreate and
 * read by the lifecycle overrides and public entry points.
 */
public class SuperTower extends Cocos2dxActivity {

    private static final String ADMOB_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
    protected static final String TAG = null;
    private static final String ADMOB_FULL_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

    private AdView mAdView;
    private RelativeLayout layout = null;
    /**
     * Written by showAdmob on the caller's thread and read later inside the posted runnable. When
     * two calls race, the runnable shows whichever value was written last.
     */
    private boolean flagShowAd = false;
    /**
     * Assigned in the constructor, so it holds the most recently constructed activity and is null
     * until one exists.
     */
    private static SuperTower _instance = null;
    
    private InterstitialAd interstitial = null;
    /**
     * Volatile because it is written on the UI thread inside isAdmobFullAvailable and read on
     * whichever thread called that method.
     */
    private volatile boolean loaded = false;
    
    
    /**
     * View intent for the store page, built once in onCreate and launched by doRate.
     */
    private Intent myAppLinkToMarket=null;
    /**
     * Umeng share service created in initUMeng. doShare and onActivityResult both dereference it,
     * so they need initUMeng to have run first.
     */
    private UMSocialService mController = null;
    /**
     * The listener doShare registered last, kept so the next share can unregister it before
     * registering its replacement.
     */
    private SocializeListeners.SnsPostListener mSnsPostListener = null;


    
    public SuperTower()
    {
    	Log.d("SuperTower","_instance assign");
    	// Records this object as the shared instance as soon as it is constructed, before onCreate
    	// runs.
    	_instance = this;
    }

    public static SuperTower getInstance()
    {
        return _instance;
    }

    static {
         // Loads the native game library once, when the class is initialised, before any instance
         // can run native code.
         System.loadLibrary("cocos2dcpp");
    }

	

    public void showChartboost()
    {
    	Log.d("SuperTower","showChartboost");
    	// Uses cb, which initChartboost sets in onCreate, so this must not be called before
    	// onCreate.
    	cb.showInterstitial();
    }

    public void showMoreApps()
    {
    	Log.d("SuperTower","showMoreApps");
    	cb.showMoreApps();
    }
    
    
    public void sumbitLeaderboards(int score1,int score2)
    {
    	
        Log.d("SuperTower","not isSignedIn()" + score1 +" "+score2 );
        
        // When the player is not signed in, no score is submitted and the call has no effect
        // beyond the log line.
        if (isSignedIn() == false) {

        }else
        {
        	// score2 goes to the inferno board and score1 to the classic board; for example (120,
        	// 45) submits 45 to inferno, then 120 to classic.
        	Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_best_of_inferno), score2);
        	Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_best_of_classic), score1);

        }
    	
    	
    }
    
    public void showLeaderboards(int state)
    {
        if (isSignedIn() == true)
        {
        	// state 0 opens the list of all leaderboards, 1 opens classic, and any other value,
        	// negative ones included, opens inferno. Request code 5001 later reaches
        	// onActivityResult.
        	if(state == 0)
        	{
        		startActivityForResult(
        				Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()),5001);
        	}else if(state == 1)
            {
            	startActivityForResult(
                  		Games.Leaderboards.getLeaderboardIntent(
                  				getApiClient(), 
                  				getString(R.string.leaderboard_best_of_classic)),5001);
            }else{
            	startActivityForResult(
                		Games.Leaderboards.getLeaderboardIntent(
                				getApiClient(), 
                				getString(R.string.leaderboard_best_of_inferno)),5001);
            }
        } else {
            // The dialog has to be built on the UI thread, and it uses the shared instance as its
            // Context. Its OK button only dismisses it.
            runOnUiThread(new Runnable() {
                public void run() {
                    new AlertDialog.Builder(SuperTower.getInstance())
                            .setTitle("")
                            .setMessage(getString(R.string.str_leaderboards))
                            .setPositiveButton(getString(R.string.str_leaderboards_ok), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                }

            });
     
        	

            Log.d("SuperTower","not isSignedIn()");
        }
    
    }
    
    
    public boolean isChinese()
    {
    	// Compares only the country of the configured locale. A Chinese-language locale whose
    	// country is not CN, for example zh_TW, returns false.
    	boolean res = getResources().getConfiguration().locale.getCountry().equals("CN");
    	if(res == true)
    	{
    	    Log.d("SuperTower","Language is Chinese");
    	}else
    	{
    	    Log.d("SuperTower","Language is other");    	
    	}
    	return res;
    }
    public void doRate()
    {
    	// Launches the store intent on the UI thread. If no app can handle the view intent, the
    	// ActivityNotFoundException is swallowed and nothing opens.
    	runOnUiThread(new Runnable() {
            public void run() {
            	try {
            	 startActivity(myAppLinkToMarket);
                 }
                 catch (ActivityNotFoundException e) {
                 }
            }
    	});
    }
    /**
     * Builds a full-screen RelativeLayout on top of the game view, pins the banner to its bottom
     * edge, starts loading the banner and the interstitial, and then hides the banner.
     */
    private void initAdmob(){
    	mAdView = new AdView(this);
    	mAdView.setAdUnitId(ADMOB_ID);
    	mAdView.setAdSize(AdSize.SMART_BANNER);

        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
	               RelativeLayout.LayoutParams.MATCH_PARENT,
	               RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout = new RelativeLayout(this);
        // addContentView layers this layout over the existing content rather than replacing it, so
        // the GL game view stays underneath.
        addContentView(layout,
       			   new ViewGroup.LayoutParams(
            				   ViewGroup.LayoutParams.MATCH_PARENT,
            				   ViewGroup.LayoutParams.MATCH_PARENT));

        layout.addView(mAdView, mLayoutParams);

        AdRequest request = new AdRequest.Builder().build();
        mAdView.loadAd(request);
        
        InitAdmobFull();
        
        // The banner keeps loading but stays hidden until showAdmob(true) is called.
        showAdmob(false);
    }


    // show ad
    public void showAdmob(boolean flag){
    	flagShowAd = flag;
        runOnUiThread(new Runnable() {
            public void run() {
    	    	// Reads the field when the runnable runs rather than the argument captured at call
    	    	// time.
    	    	if(flagShowAd){
    	    		mAdView.setVisibility(View.VISIBLE);
    	    	}else{
    	    		mAdView.setVisibility(View.GONE);
    	    	}
    		}
        });
    }
   

    public void InitAdmobFull()
	{
		// Creates the interstitial only once. Every call after that just issues a fresh load
		// request on the same object.
		if(interstitial == null)
		{
			interstitial = new InterstitialAd(SuperTower.getInstance());
			interstitial.setAdUnitId(ADMOB_FULL_ID);
		}
		  AdRequest request = new AdRequest.Builder().build();
		  // Begin loading your interstitial.
		  interstitial.loadAd(request);
	}
    
    /**
     * Requires interstitial to be non-null. initAdmob guarantees that once onCreate has finished.
     */
    public void loadAdmobFull() 
    {
    	runOnUiThread(new Runnable() {
            public void run() {
		        AdRequest request = new AdRequest.Builder().build();
		        // Begin loading your interstitial.
		        interstitial.loadAd(request);
            }
    	});
    }
   
    /**
     * Callbacks for Chartboost. Most of them only log and let every request and display go ahead;
     * the exceptions are the first-session and confirmation hooks further down.
     */
    private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {
        /*
         * Chartboost delegate methods
         */
        // Called before requesting an interstitial via the Chartboost API server.
        @Override
        public boolean shouldRequestInterstitial(String location) {
            Log.i(TAG, "SHOULD REQUEST INSTERSTITIAL '" + location + "'?");
            return true;
        }
   
        // Called before an interstitial will be displayed on the screen.
        @Override
        public boolean shouldDisplayInterstitial(String location) {
            Log.i(TAG, "SHOULD DISPLAY INTERSTITIAL '" + location + "'?");
            return true;
        }
       
        // Called after an interstitial has been displayed on the screen.
        @Override
        public void didShowInterstitial(String location){
            Log.i(TAG, "INTERSTITIAL '" + location + "' SHOWN");
        }
       
        // Called when an interstitial has been dismissed.
        @Override
        public void didDismissInterstitial(String location) {
            // Starts caching a new interstitial for the same location as soon as one is dismissed,
            // so the next showInterstitial has one ready.
            cb.cacheInterstitial(location);
            Log.i(TAG, "INTERSTITIAL '" + location + "' DISMISSED");
        }
       
        // Called when an interstitial has been closed.
        @Override
        public void didCloseInterstitial(String location) {
            Log.i(TAG, "INSTERSTITIAL '" + location + "' CLOSED");
        }
       
        // Called after an interstitial has been loaded from the Chartboost API
        // servers and cached locally.
        @Override
        public void didCacheInterstitial(String location) {
            Log.i(TAG, "INTERSTITIAL '" + location + "' CACHED");
        }
       
        // Called after a click on an interstitial has been registered.
        @Override
        public void didClickInterstitial(String location) {
            Log.i(TAG, "DID CLICK INTERSTITIAL '" + location + "'");
        }

        public void didFailToLoadInterstitial(String location) {
            Log.d(TAG, "INTERSTITIAL '" + location + "' REQUEST FAILED");
        }
   
        /*
         * Chartboost More Apps protocol methods.
         */
        // These methods are called in a similar fashion to their interstitial counterparts above.
        @Override
        public boolean shouldRequestMoreApps() {
            return true;
        }
       
        @Override
        public boolean shouldDisplayMoreApps() {
            Log.i(TAG, "SHOULD DISPLAY MORE APPS?");
            return true;
        }
       
        @Override
        public void didShowMoreApps() {
            Log.i(TAG, "MORE APPS SHOWED");
        }
       
        @Override
        public void didCacheMoreApps() {
            Log.i(TAG, "MORE APPS CACHED");
        }
       
        @Override
        public void didDismissMoreApps() {
            Log.i(TAG, "MORE APPS DISMISSED");
        }
       
        @Override
        public void didCloseMoreApps() {
            Log.i(TAG, "MORE APPS CLOSED");
        }
       
        @Override
        public void didClickMoreApps() {
            Log.i(TAG, "MORE APPS CLICKED");
        }
        
        public void didFailToLoadMoreApps()
        {
            Log.i(TAG, "MORE APPS REQUEST FAILED");
        	
        }
   
        /*
         * This is used to control when the more apps page should actually be shown.
         */
        @Override
        public boolean shouldDisplayLoadingViewForMoreApps() {
            return true;
        }
        
        
 		@Override
 		public void didFailToRecordClick(String uri, CBError.CBClickError error) {
 		}
 		

 		public void didFailToLoadUrl(String uri) {
            Log.i(TAG, "URL '" + uri + "' REQUEST FAILED");
 		}


 		@Override
 		public boolean shouldRequestInterstitialsInFirstSession() {
 			// Returning false stops interstitials from being requested during the user's first
 			// session.
 			return false;
 		}

 		@Override
 		public void didFailToLoadInterstitial(String location,
 				CBError.CBImpressionError error) {
 		}

 		@Override
 		public void didFailToLoadMoreApps(CBError.CBImpressionError error) {
 		}

 		@Override
 		public boolean shouldPauseClickForConfirmation(Chartboost.CBAgeGateConfirmation confirmation) {
 			// Returning false lets clicks go through without pausing for an age-gate confirmation.
 			return false;
 		}
     };
 
    // Show Admob full ad
    public void showAdmobFull() 
    {
    	Log.d("SuperTower","showAdmobFull");
    	runOnUiThread(new Runnable() {
            public void run() {

                // When no interstitial is ready, it starts a new load and shows nothing. A later
                // call can show the ad once that load completes.
                if(interstitial.isLoaded())
                {
                	Log.d("SuperTower","interstitial is loaded");
                	interstitial.show();
                }
                else
                {
                	InitAdmobFull();
                	Log.d("SuperTower","interstitial is not loaded");
                }

         }
        });
        
        
    }
    
    
    public boolean isAdmobFullAvailable() 
    {
    	// If the caller is already on the UI thread, the runnable runs immediately and the current
    	// state is returned. From any other thread, the value returned is the one stored by an
    	// earlier check that has already finished.
    	runOnUiThread(new Runnable() {
             @Override
             public void run() {
            	 loaded = interstitial.isLoaded();
             }
     	});
    	return loaded;
    }
    
    
    /**
     * Assigned in initChartboost and used by the show methods, the delegate and onStart and
     * onDestroy.
     */
    private Chartboost cb;


    
    public void initUMeng()
    {
    	com.umeng.socom.Log.LOG = true;

    	// Every share platform below is configured on this one service instance, which doShare and
    	// onActivityResult reuse.
    	mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);   		
    	  //微信分享的配置代码
        // 微信appID
        String appID = "YOUR_WECHAT_APP_ID";  
        // 分享内容点击后的目标URL，可以指定应用的下载地址或应用的落地页
        String contentUrl = "https://play.google.com/store/apps/details?id=com.jjd.supertower2";
        //添加微信平台
        mController.getConfig().supportWXPlatform(this, appID, contentUrl).setWXTitle("一块都不能倒");
        //微信朋友圈
        mController.getConfig().supportWXCirclePlatform(this, appID, contentUrl).setCircleTitle("一块都不能倒");
        
        // Adds Twitter as an app-based share platform under the same service descriptor that was
        // used to create mController.
        mController.getConfig().supportAppPlatform(this, SHARE_MEDIA.TWITTER, "com.umeng.share", true);
        
    	//Instagram平台添加
    	UMInstagramHandler instagramHandler = new UMInstagramHandler(SuperTower.getInstance());
		// getInstance is this activity here, because the constructor has already run.
		instagramHandler.addToSocialSDK();

               
        //去除不需要的分享平台
        mController.getConfig().removePlatform( SHARE_MEDIA.RENREN,SHARE_MEDIA.DOUBAN, SHARE_MEDIA.QZONE,SHARE_MEDIA.QQ,SHARE_MEDIA.EMAIL,SHARE_MEDIA.SMS);
        
        // Sets the order of the remaining platforms in the share panel.
        mController.getConfig().setPlatformOrder(									
        		SHARE_MEDIA.WEIXIN,	
        		SHARE_MEDIA.WEIXIN_CIRCLE,	
        		SHARE_MEDIA.SINA,
        		SHARE_MEDIA.TENCENT,
        		SHARE_MEDIA.TWITTER,
        		SHARE_MEDIA.INSTAGRAM
        );
	
    	//腾讯微博、新浪微博SSO配置
        mController.getConfig().setSsoHandler(new TencentWBSsoHandler());
        
        // The SSO handlers registered here are the ones onActivityResult looks up by request code
        // to finish authorization.
        mController.getConfig().setSsoHandler(new SinaSsoHandler());
    }

    public void doShare(final String content,final String path)
    {
    	Log.d("share", "share path:"+path);

	    
	    // Each doShare call replaces the previous call's listener; it only logs the result, with
	    // code 200 meaning success.
	    mController.unregisterListener(mSnsPostListener);
	    mSnsPostListener  = new SocializeListeners.SnsPostListener() {	   
	    	@Override
	           public void onStart() {
	           }

	           @Override
	           public void onComplete(SHARE_MEDIA platform, int eCode,SocializeEntity entity) {
	        	Log.d("share code",""+ eCode);
	                if (eCode == 200) {
	                    Log.d("share", "share succeed!");
	                }
	           }
	       };
	       
	       // 注册分享监听器
	       mController.registerListener(mSnsPostListener);
	       // path must name a readable image file. The same bitmap image is then attached to the
	       // WeChat, Moments and Instagram content and to the generic share.
	       UMImage mUMImgBitmap = new UMImage(this, BitmapFactory.decodeFile(path));  
	       //设置微信好友分享内容
	       WeiXinShareContent weixinContent = new WeiXinShareContent(mUMImgBitmap);
	       mController.setShareMedia(weixinContent);
	       
	       CircleShareContent circleMedia = new CircleShareContent(mUMImgBitmap);
	       mController.setShareMedia(circleMedia);
	       
	       InstagramShareContent instagramShareContent = new InstagramShareContent(mUMImgBitmap);
	       mController.setShareMedia(instagramShareContent);
	       
	       // Text and image are both set on the controller before the panel opens, so every
	       // platform gets the same content.
	       mController.setShareContent(content);
	       mController.setShareMedia(mUMImgBitmap);
           runOnUiThread(new Runnable() {
               public void run() {
          	       // The share panel is a UI element, so it is opened on the UI thread with the
          	       // shared instance as its Context.
          	       mController.openShare(SuperTower.getInstance(), false);       		
               }
       	});
    }

    
    
    
    private void initChartboost()
    {
    	
        // Gets the shared Chartboost object, registers the app credentials and delegate with it,
        // and starts caching the More Apps page.
        cb = Chartboost.sharedChartboost();

        String appId = "YOUR_CHARTBOOST_APP_ID";
        String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";

        cb.onCreate(this, appId, appSignature, chartBoostDelegate);

        cb.cacheMoreApps();
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	 super.onActivityResult(requestCode, resultCode, data);
	 // Forwards the result only when an SSO handler is registered for this request code. Other
	 // results, such as the leaderboard code 5001, are just passed to the superclass.
	 UMSsoHandler gHandler = mController.getConfig().getSsoHandler(requestCode);
	 if (gHandler != null) {
		 gHandler.authorizeCallBack(requestCode, resultCode, data);       
	 }
	}

    

    
    
    @Override
    protected void onStart(){
        super.onStart();
        // Depends on cb having been set in initChartboost during onCreate, which the activity
        // lifecycle runs before onStart.
        cb.onStart(this);
        // Notify the beginning of a user session.
        cb.startSession();
        
        // Caches More Apps again on every start so the page is ready when showMoreApps is called.
        cb.cacheMoreApps();
        
    }
    
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Built once here and reused by every doRate call.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.jjd.supertower2");
        myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store activity off the back stack after the user leaves it.
        // MULTIPLE_TASK together with CLEAR_WHEN_TASK_RESET controls how it sits relative to the
        // game's task.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_NO_HISTORY |Intent.FLAG_ACTIVITY_MULTIPLE_TASK );
        
        
        // initUMeng must run before anything that reads mController. initAdmob creates mAdView,
        // which onResume, onPause and onDestroy use.
        initUMeng();
        initAdmob();
        
        initChartboost();
        
	
    }
    


    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // SuperTower should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);  
        return glSurfaceView;
    }

	
	@Override
	public void onResume() {
	    super.onResume();  
	    // Tells Umeng analytics the session resumed and resumes the banner's refreshing. onPause
	    // does the reverse.
	    MobclickAgent.onResume(this);
	    mAdView.resume();
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	    mAdView.pause();
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    // Releases the Chartboost and banner resources tied to this activity after the superclass
	    // has torn down.
	    cb.onDestroy(this);
	    mAdView.destroy();
	}




	

	/**
	 * The sign-in result callbacks only log. Leaderboard methods check isSignedIn themselves each
	 * time they are called.
	 */
	@Override
    public void onSignInFailed(){
		Log.d("SuperTower","onSignInFailed");
    }

    @Override
    public void onSignInSucceeded(){
		Log.d("SuperTower","onSignInSucceeded");
    }



	
}
