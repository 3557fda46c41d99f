/*
 * A video player view built on StandardGSYVideoPlayer that adds a cover image, a mute toggle, a
 * screenshot-to-share button, a third-party share button and playback tracking calls. Each
 * changeUiTo* override lets the base class set visibilities first, then re-hides or re-shows
 * controls from shared state. That state is mContentType (3 and 28 hide time and progress views),
 * isCleanMode (hides the containers and start button), isTiktok, and byStartedClick, which is set
 * by a tap or seek and cleared on return to normal. startWindowFullscreen copies content, share
 * and cover settings onto the new fullscreen instance. Wi-Fi checks gate startPlayLogic, and
 * start, completion and pause each report to the tracker singletons.
 */
package com.welmenia.media.style.widget.gsyvideo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welmenia.media.style.R;
import com.welmenia.media.style.share.ShareModel;
import com.welmenia.media.style.share.ShareSDKKt;
import com.welmenia.media.style.share.ShareScreenDialogKtKt;
import com.welmenia.media.style.utils.Tracker2Manager;
import com.welmenia.media.style.utils.sobey.TrackerManager;
import com.welmenia.media.style.utils.tracker.StatisticsManager;
import com.welmenia.media.utils.VideoMuteHolder;
import com.welmenia.media.utils.cache.SamplePlayerCache;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class SampleCoverVideo extends StandardGSYVideoPlayer {
    private static final String TAG = "SampleCoverVideo";
    private Context mContext;
    private ImageView mCoverImage;
    private ImageView mMuteImageView;
    private ImageView mShareImageView;
    private ImageView mScreenImageView;
    private FrameLayout mSurfaceContainer;
    private FragmentActivity mActivity;
    private Bitmap mBitmapCutScreen;
    /**
     * Set to true by a tap that toggles the UI or by starting a seek. While it is true, the
     * playing and buffering handlers leave the bottom container and start button as the base class
     * set them. changeUiToNormal resets it.
     */
    protected boolean byStartedClick;

    /**
     * Values 0 to 4 are mapped by resolveTypeUI to a GSYVideoType show type. Any other value
     * leaves the global show type as it was.
     */
    private int mUIType = 0;
    private ShareModel mShareModel;
    /**
     * Types 3 and 28 hide the time and progress views and skip start and completion tracking. The
     * type also selects which stop calls onVideoPause makes.
     */
    private int mContentType;
    private String mContentId;
    /**
     * Local mute flag, mirrored into the VideoMuteHolder singleton by setMute and the mute button.
     * It reaches GSYVideoManager only in onPrepared.
     */
    private boolean isMute = false;
    /**
     * When true, most state handlers hide the start button, the top and bottom containers and the
     * bottom progress bar. The fullscreen copy also hides its screenshot and share buttons.
     */
    private boolean isCleanMode;
    /**
     * The cover URL and default resource are kept so that startWindowFullscreen can load the same
     * cover into the new fullscreen instance.
     */
    private String mCoverOriginUrl;
    private int mDefaultRes;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_video_cover;
    }

    public void setContentType(int type) {
        this.mContentType = type;
    }

    public int getContentType() {
        return mContentType;
    }

    /**
     * Read only when fullscreen opens, to decide whether the fullscreen copy shows its screenshot
     * button, and only when clean mode is off.
     */
    private boolean isScreenshotEnable = false;
    public boolean isScreenshotEnable() {
        return isScreenshotEnable;
    }
    public void setScreenshotEnable(boolean enable) {
        this.isScreenshotEnable = enable;
    }

    /**
     * Used only by onVideoPause for types 3 and 28. The StatisticsManager stop call is made only
     * while this is true, and the flag is then cleared so a later pause does not repeat it until
     * it is set again.
     */
    private boolean trackerEnable = false;
    public boolean isTrackerEnable() {
        return trackerEnable;
    }
    public void setTrackerEnable(boolean trackerEnable) {
        this.trackerEnable = trackerEnable;
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    public void setActivity(FragmentActivity activity) {
        mActivity = activity;
    }

    public String getContentId() {
        return mContentId;
    }

    public void setContentId(String contentId) {
        this.mContentId = contentId;
    }

    public ShareModel getShareModel() {
        return mShareModel;
    }

    public void setShareModel(ShareModel model) {
        this.mShareModel = model;
    }

    public boolean isMute() {
        return this.isMute;
    }

    /**
     * Updates the shared holder and the icon but makes no GSYVideoManager call. The engine
     * receives the flag in onPrepared.
     */
    public void setMute(boolean mute) {
        VideoMuteHolder.getInstance().setMute(mute);
        this.isMute = mute;
        checkIsMute();
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The lookups below are used without null checks, so layout_video_cover must contain
        // iv_mute, iv_screen and iv_share, or the listener setup throws.
        mContext = context;
        mCoverImage = findViewById(R.id.thumbImage);
        mMuteImageView = findViewById(R.id.iv_mute);
        mSurfaceContainer = findViewById(R.id.surface_container);
        mShareImageView = findViewById(R.id.iv_share);
        mScreenImageView = findViewById(R.id.iv_screen);

        // The cover is made visible only in the initial state (-1), in normal or in error.
        // setVisibility is called directly here rather than through the setViewShowState override.
        if (mThumbImageViewLayout != null && (mCurrentState == -1
                || mCurrentState == CURRENT_STATE_NORMAL
                || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        checkIsMute();

        // The button flips the local flag and the shared holder and redraws the icon. No
        // setNeedMute call is made here; onPrepared applies the flag to the engine.
        mMuteImageView.setOnClickListener(v -> {
            isMute = !isMute;
            VideoMuteHolder.getInstance().setMute(isMute);
            checkIsMute();
        });

        mScreenImageView.setOnClickListener(v -> doScreen());

        mShareImageView.setOnClickListener(v -> thirdShare());
    }

    private void thirdShare() {
        // Sharing does nothing unless the activity, the share model and a non-empty content id are
        // all set. For example, a content id of "" returns here.
        if(mActivity == null || mShareModel == null || TextUtils.isEmpty(mContentId)) {
            return;
        }
        // The platform callback ignores its argument and does nothing.
        ShareSDKKt.thirdShareVideoForId(mActivity, mContentId, mShareModel, mContentType, platform -> null);
    }

    private void doScreen() {
        // A null frame from taskShotPic ends the work with no dialog. Otherwise a full-size copy,
        // from 0,0 to the bitmap's own width and height, is kept in mBitmapCutScreen and handed to
        // the screenshot share dialog.
        taskShotPic(bitmap -> {
            if(bitmap == null) {
                return;
            }
            mBitmapCutScreen = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The cast assumes the activity found from mContext is a FragmentActivity.
            ShareScreenDialogKtKt.screenshotToShare((FragmentActivity) CommonUtil.scanForActivity(mContext), mBitmapCutScreen);
        });
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Applies the mute flag to the engine once the media is prepared, then resyncs the icon
        // with it.
        GSYVideoManager.instance().setNeedMute(isMute);
        checkIsMute();
    }

    @Override
    protected void updateStartImage() {
        // mStartButton must be an ImageView in the layout; the small window has none. In tiktok
        // mode it shows no icon.
        ImageView imageView = (ImageView) mStartButton;
        if (imageView == null) {
            return;
        }
        if (isTiktok) {
            imageView.setImageDrawable(null);
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(R.mipmap.icon_video_pause_white_40);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            imageView.setImageResource(R.drawable.video_click_error_selector);
        } else {
            imageView.setImageResource(R.mipmap.icon_video_play_white_40);
        }
    }

    /**
     * Changes only the icon; it does not alter playback volume.
     */
    private void checkIsMute() {
        if (isMute) {
            mMuteImageView.setImageResource(R.mipmap.icon_video_mute_white_24);
        } else {
            mMuteImageView.setImageResource(R.mipmap.icon_video_sound_white_24);
        }
    }

    public void loadCoverImage(String url, int res) {
        mCoverOriginUrl = url;
        mDefaultRes = res;

        // The error and placeholder images are both the given resource. frame(1000000) asks Glide
        // for the frame at 1,000,000 microseconds, one second in, when the URL points to a video.
        RequestOptions options = new RequestOptions().frame(1000000).centerCrop().error(res).placeholder(res);
        // Binding Glide to the application context keeps the request from following any activity's
        // lifecycle.
        Glide.with(getContext().getApplicationContext()).setDefaultRequestOptions(options).load(url).into(mCoverImage);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        // The cast assumes the base class builds the fullscreen player as an instance of this same
        // class.
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) gsyBaseVideoPlayer;

        sampleCoverVideo.setContentType(mContentType);
        sampleCoverVideo.setActivity(mActivity);
        sampleCoverVideo.setContentId(mContentId);
        sampleCoverVideo.setShareModel(mShareModel);
        sampleCoverVideo.loadCoverImage(mCoverOriginUrl, mDefaultRes);

        // Clean mode hides both buttons whatever isScreenshotEnable says. Otherwise share is shown
        // and screenshot follows the flag.
        if(isCleanMode) {
            sampleCoverVideo.setViewShowState(sampleCoverVideo.getScreenImageView(), View.GONE);
            sampleCoverVideo.setViewShowState(sampleCoverVideo.getShareImageView(), View.GONE);
        } else {
            sampleCoverVideo.setViewShowState(sampleCoverVideo.getScreenImageView(), isScreenshotEnable() ? View.VISIBLE : View.GONE);
            sampleCoverVideo.setViewShowState(sampleCoverVideo.getShareImageView(), View.VISIBLE);
        }

        // Types 3 and 28 hide the progress bars and time texts in fullscreen. Type 28 also hides
        // the share button, even outside clean mode.
        if(mContentType == 3 ||  mContentType == 28) {
            sampleCoverVideo.setViewShowState(sampleCoverVideo.mBottomProgressBar, View.INVISIBLE);
            sampleCoverVideo.setViewShowState(sampleCoverVideo.mProgressBar, View.INVISIBLE);
            sampleCoverVideo.setViewShowState(sampleCoverVideo.mCurrentTimeTextView, View.INVISIBLE);
            sampleCoverVideo.setViewShowState(sampleCoverVideo.mTotalTimeTextView, View.INVISIBLE);
            if (mContentType == 28) {
                sampleCoverVideo.setViewShowState(sampleCoverVideo.getShareImageView(), View.GONE);
            }
        }

        return gsyBaseVideoPlayer;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        // The small window hides the start button and drops the reference, so updateStartImage
        // returns early for this instance. The fullscreen button is drawn with the black color
        // resource.
        sampleCoverVideo.mStartButton.setVisibility(GONE);
        sampleCoverVideo.mStartButton = null;
        sampleCoverVideo.mFullscreenButton.setImageResource(R.color.black);
        return sampleCoverVideo;
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        SampleCoverVideo sf = (SampleCoverVideo) from;
        SampleCoverVideo st = (SampleCoverVideo) to;
        // mShowFullAnimation is copied because clearFullscreenLayout reads it to decide whether to
        // wait for the rotation delay.
        st.mShowFullAnimation = sf.mShowFullAnimation;
    }

    @Override
    protected void clearFullscreenLayout() {
        // Returns without any change while the fullscreen animation has not finished.
        if (!mFullAnimEnd) {
            return;
        }

        mIfCurrentIsFullscreen = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            // backToProtVideo returns the delay in milliseconds used to rotate back. The
            // orientation helper is then disabled, released and dropped.
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }
        // Without the full animation, the view returns at once and ignores any rotation delay.
        if (!mShowFullAnimation) {
            delay = 0;
        }

        Activity activity = CommonUtil.scanForActivity(getContext());

        final ViewGroup vp = (activity.findViewById(Window.ID_ANDROID_CONTENT));
        // The fullscreen view is looked up by getFullId in the activity's content root, and its
        // fullscreen flag is cleared.
        final View oldF = vp.findViewById(getFullId());
        if (oldF != null) {
            SampleCoverVideo gsyVideoPlayer = (SampleCoverVideo) oldF;
            gsyVideoPlayer.mIfCurrentIsFullscreen = false;
        }

        // A delay of 0 calls backToNormal synchronously. A delay of, say, 500 posts it on this
        // view to run 500 ms later.
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    backToNormal();
                }
            }, delay);
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Hides the cover once frames reach the surface. setVisibility is used directly because
        // setViewShowState refuses to hide this layout.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    // The cover layout may only be shown here; it is hidden once the surface is ready
    @Override
    protected void setViewShowState(View view, int visibility) {
        // For example, a base call of setViewShowState(mThumbImageViewLayout, INVISIBLE) returns
        // here, and the cover stays visible.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // With non-texture renders the cover is hidden as soon as the surface exists. With TEXTURE
        // it waits for onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public int getShrinkImageRes() {
        return 0;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.mipmap.icon_video_full_white_24;
    }

    @Override
    protected void onClickUiToggle() {
        Debuger.printfLog(TAG, "onClickUiToggle");
        checkIsMute();
        // With fullscreen, screen lock and lock-needed all true, a tap only shows the lock button.
        // byStartedClick stays unchanged and the base toggle is skipped.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // The flag is set before the base toggle so that the playing and buffering handlers it
        // triggers keep the controls the user asked for.
        byStartedClick = true;
        super.onClickUiToggle();
    }

    @Override
    protected void changeUiToNormal() {
        Debuger.printfLog(TAG, "changeUiToNormal");
        super.changeUiToNormal();
        // Cleared after super, so the next automatic play state hides the controls again.
        byStartedClick = false;
        setViewShowState(mBottomProgressBar, INVISIBLE);
        if(mContentType == 3 ||  mContentType == 28) {
            setViewShowState(mTotalTimeTextView, INVISIBLE);
            setViewShowState(mProgressBar, INVISIBLE);
            setViewShowState(mCurrentTimeTextView, INVISIBLE);
        } else {
            setViewShowState(mTotalTimeTextView, VISIBLE);
            setViewShowState(mProgressBar, VISIBLE);
            setViewShowState(mCurrentTimeTextView, VISIBLE);
        }
        if(isCleanMode) {
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }
        // Stops and hides the Lottie loader, if the loading view is one.
        showNewProgress(false);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog(TAG, "changeUiToPreparingShow");
        // During preparing, the bottom container, start button and thin progress bar are hidden
        // and the loader runs.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        if(mContentType == 3 ||  mContentType == 28) {
            setViewShowState(mTotalTimeTextView, INVISIBLE);
            setViewShowState(mProgressBar, INVISIBLE);
            setViewShowState(mCurrentTimeTextView, INVISIBLE);
        } else {
            setViewShowState(mTotalTimeTextView, VISIBLE);
            setViewShowState(mProgressBar, VISIBLE);
            setViewShowState(mCurrentTimeTextView, VISIBLE);
        }
        if(isCleanMode) {
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }
        showNewProgress(true);
        // The show type is a static GSYVideoType setting, so it is reapplied on every prepare to
        // restore this instance's mUIType.
        resolveTypeUI();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog(TAG, "changeUiToPlayingBufferingShow");
        // The controls are hidden only for automatic transitions, not after a user tap or seek.
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
        if(isCleanMode) {
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }
        showNewProgress(true);
    }

    private void showNewProgress(Boolean show) {
        // Does nothing when the loading view is not a LottieAnimationView.
        if (mLoadingProgressBar instanceof LottieAnimationView) {
            LottieAnimationView animationView = (LottieAnimationView) mLoadingProgressBar;
            if (show) {
                animationView.setVisibility(View.VISIBLE);
                animationView.playAnimation();
            } else {
                animationView.setVisibility(View.INVISIBLE);
                animationView.cancelAnimation();
            }
        }
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        Debuger.printfLog(TAG, "changeUiToCompleteShow");
        showNewProgress(false);
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        Debuger.printfLog(TAG, "changeUiToError");
        showNewProgress(false);
    }

    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        Debuger.printfLog(TAG, "changeUiToPrepareingClear");
        showNewProgress(false);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog(TAG, "changeUiToPlayingShow");
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
        setViewShowState(mBottomProgressBar, INVISIBLE);

        if(mContentType == 3 ||  mContentType == 28) {
            setViewShowState(mTotalTimeTextView, INVISIBLE);
            setViewShowState(mProgressBar, INVISIBLE);
            setViewShowState(mCurrentTimeTextView, INVISIBLE);
        } else {
            setViewShowState(mTotalTimeTextView, VISIBLE);
            setViewShowState(mProgressBar, VISIBLE);
            setViewShowState(mCurrentTimeTextView, VISIBLE);
        }

        if(isCleanMode) {
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }
        showNewProgress(false);
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        Debuger.printfLog(TAG, "changeUiToPauseShow");

        if(isCleanMode) {
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }

        showNewProgress(false);
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        Debuger.printfLog(TAG, "changeUiToClear");
        showNewProgress(false);
    }

    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        Debuger.printfLog(TAG, "hideAllWidget");
        // The thin bottom progress bar stands in for the hidden controls. It stays invisible for
        // types 3 and 28 and is GONE in tiktok mode.
        if(mContentType == 3 ||  mContentType == 28) {
            setViewShowState(mBottomProgressBar, INVISIBLE);
        } else {
            setViewShowState(mBottomProgressBar, isTiktok ? GONE : VISIBLE);
        }
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog(TAG, "startAfterPrepared");
        // After preparation the bottom container and start button are hidden whatever
        // byStartedClick holds.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        if(isCleanMode) {
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        Debuger.printfLog(TAG, "changeUiToPlayingClear");
        // Uses the same bottom progress bar rule as hideAllWidget.
        if(mContentType == 3 ||  mContentType == 28) {
            setViewShowState(mBottomProgressBar, INVISIBLE);
        } else {
            setViewShowState(mBottomProgressBar, isTiktok ? GONE : VISIBLE);
        }
    }

    @Override
    protected void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        Debuger.printfLog(TAG, "changeUiToPauseClear");
        if(mContentType == 3 ||  mContentType == 28) {
            setViewShowState(mBottomProgressBar, INVISIBLE);
        } else {
            setViewShowState(mBottomProgressBar, isTiktok ? GONE : VISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        Debuger.printfLog(TAG, "changeUiToPlayingBufferingClear");
        if(mContentType == 3 ||  mContentType == 28) {
            setViewShowState(mBottomProgressBar, INVISIBLE);
        } else {
            setViewShowState(mBottomProgressBar, isTiktok ? GONE : VISIBLE);
        }
        // Buffering with the controls cleared still shows the loader.
        showNewProgress(true);
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        Debuger.printfLog(TAG, "changeUiToCompleteClear");
        if(mContentType == 3 ||  mContentType == 28) {
            setViewShowState(mBottomProgressBar, INVISIBLE);
        } else {
            setViewShowState(mBottomProgressBar, isTiktok ? GONE : VISIBLE);
        }
        showNewProgress(false);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        Debuger.printfLog(TAG, "onStartTrackingTouch");
        // Starting a seek counts as a user interaction, so the playing and buffering handlers keep
        // the controls.
        byStartedClick = true;
    }

    @Override
    protected void showWifiDialog() {
        // The Wi-Fi check runs on a new background thread, and the result is posted to the main
        // thread after 50 ms.
        new Thread(() -> {
            // The dialog appears only when Wi-Fi is unavailable and the stored play-without-Wi-Fi
            // flag is false. Otherwise playback starts directly.
            if (!NetworkUtils.isWifiAvailable() && !SamplePlayerCache.getInstance().getPlayWithoutWifi()) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
                    builder.setMessage(getResources().getString(R.string.no_wifi_warning));
                    builder.setPositiveButton(getResources().getString(R.string.confirm),
                            (dialog, which) -> {
                                // Confirm stores the permission so later calls skip the dialog,
                                // then starts playback. Cancel stores false and starts nothing.
                                SamplePlayerCache.getInstance().setPlayWithoutWifi(true);
                                dialog.dismiss();
                                startPlayLogic();
                            });
                    builder.setNegativeButton(getResources().getString(R.string.cancel),
                            (dialog, which) -> {
                                dialog.dismiss();
                                SamplePlayerCache.getInstance().setPlayWithoutWifi(false);
                            });
                    builder.create().show();
                }, 50);
            } else {
                ThreadUtils.runOnUiThreadDelayed(this::startPlayLogic, 50);
            }
        }).start();
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        // Tracking runs 500 ms after start, posted on this view, so getDuration is read at that
        // later moment. Types 3 and 28 skip it.
        postDelayed(() -> {
            if(mContentType == 3 || mContentType == 28) {
                return;
            }
            TrackerManager.getInstance().trackerVideoPlayer(getPlayTag(), mTitle, getDuration(), false);
            Tracker2Manager.getInstance().trackerVideoPlayer(getPlayTag(), mTitle, getDuration(), false);
            StatisticsManager.getInstance().trackerStartVideoPlayer(getPlayTag(), mTitle, "视频", getDuration());
        }, 500);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Completion tracking follows the same 500 ms and type rules, passes true as the
        // completion flag and reports the current position.
        postDelayed(() -> {
            if(mContentType == 3 || mContentType == 28) {
                return;
            }
            TrackerManager.getInstance().trackerVideoPlayer(getPlayTag(), mTitle, getDuration(),true);
            Tracker2Manager.getInstance().trackerVideoPlayer(getPlayTag(), mTitle, getDuration(),true);
            StatisticsManager.getInstance().trackerStopVideoPlayer(getPlayTag(), mTitle, "视频", getDuration(), getCurrentPositionWhenPlaying());
        }, 500);
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        // Every pause of types other than 3 and 28 reports a stop to StatisticsManager. Type 3
        // then calls trackerStopLive and type 28 trackerStopTV on both tracker singletons.
        if(mContentType != 3 && mContentType != 28) {
            StatisticsManager.getInstance().trackerStopVideoPlayer(getPlayTag(), mTitle, "视频", getDuration(), getCurrentPositionWhenPlaying());
        }
        if(mContentType == 3) {
            TrackerManager.getInstance().trackerStopLive(getPlayTag());
            Tracker2Manager.getInstance().trackerStopLive(getPlayTag());
            if(isTrackerEnable()) {
                StatisticsManager.getInstance().trackerStopLivePlayer(getPlayTag(), mTitle, "互动直播");
                trackerEnable = false;
            }
        } else if(mContentType == 28) {
            TrackerManager.getInstance().trackerStopTV(getPlayTag());
            Tracker2Manager.getInstance().trackerStopTV(getPlayTag());
            if(isTrackerEnable()) {
                StatisticsManager.getInstance().trackerStopLivePlayer(getPlayTag(), mTitle, "电视直播");
                trackerEnable = false;
            }
        }
    }

    public void resolveTypeUI() {
        // For example, mUIType 2 selects SCREEN_TYPE_4_3, while a value of 7 matches no branch and
        // keeps the previous global type.
        if (mUIType == 1) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9);
        } else if (mUIType == 2) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3);
        }  else if (mUIType == 3) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        }  else if (mUIType == 4) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        } else if (mUIType == 0) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        }

        // Applies the show type to the render view and requests a layout when a texture view
        // exists.
        changeTextureViewShowType();
        if (mTextureView != null)
            mTextureView.requestLayout();
    }

    public void setShowType(int uiType) {
        // Stores the type and applies it at once; changeUiToPreparingShow reapplies it on each
        // prepare.
        mUIType = uiType;
        resolveTypeUI();
    }

    public ImageView getCoverImage() {
        return mCoverImage;
    }

    public ImageView getShareImageView() {
        return mShareImageView;
    }

    public ImageView getScreenImageView() {
        return mScreenImageView;
    }

    public FrameLayout getSurfaceContainer() {
        return mSurfaceContainer;
    }

    public View getTopContainer() {
        return mTopContainer;
    }

    public View getCurrentTimeTextView() {
        return mCurrentTimeTextView;
    }

    public View getTotalTimeTextView() {
        return mTotalTimeTextView;
    }

    public View getProgressBar() {
        return mProgressBar;
    }

    public String getVideoUrl() {
        // Returns the base player's mOriginUrl field.
        return mOriginUrl;
    }

    public boolean isCleanMode() {
        return isCleanMode;
    }

    public void setCleanMode(boolean cleanMode) {
        // Only stores the flag. It takes effect at the next UI state change or fullscreen entry.
        isCleanMode = cleanMode;
    }

    public void showBottomContainer(boolean isShow) {
        // Goes through setViewShowState, so the container is hidden as INVISIBLE rather than GONE.
        setViewShowState(mBottomContainer, isShow ? VISIBLE : INVISIBLE);
    }
}
