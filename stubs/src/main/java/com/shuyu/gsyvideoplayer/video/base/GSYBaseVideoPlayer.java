// Stands in for GSYVideoPlayer: a player view's controls, gestures, screenshot, fullscreen and small window.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.Locale;

public abstract class GSYBaseVideoPlayer extends GSYVideoView implements SeekBar.OnSeekBarChangeListener {
    /** Finger travel (px) before a drag on the video counts as a gesture. */
    private static final int TOUCH_THRESHOLD = 80;

    protected View mStartButton;
    protected View mThumbImageView;
    protected RelativeLayout mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ProgressBar mBottomProgressBar;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected TextView mTitleTextView;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected ImageView mLockScreen;
    protected View mLoadingProgressBar;

    protected int mDismissControlTime = 2500;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mNeedShowWifiTip = true;
    /** Drag gestures on the video outside fullscreen. */
    protected boolean mIsTouchWiget = true;
    protected boolean mTouchingProgressBar;
    protected boolean mFirstTouch;
    /** What the current drag does: seek, volume or brightness. */
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mShowFullAnimation;
    protected boolean mFullAnimEnd = true;
    /** Turns the screen for the fullscreen copy, when a subclass sets one. */
    protected OrientationUtils mOrientationUtils;

    private GestureDetector gestureDetector;
    private float downX;
    private float downY;
    private long downPosition;
    private int downVolume;
    private float downBrightness;
    private long seekTimePosition = -1;
    private boolean actionBarHidden;
    private boolean statusBarHidden;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                setTextAndProgress();
            }
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                postDelayed(this, 300);
            }
        }
    };

    private final Runnable dismissControlTask = () -> {
        if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
            hideAllWidget();
            if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
                setViewShowState(mLockScreen, GONE);
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    /** Hides the controls, leaving the thin progress bar. */
    protected abstract void hideAllWidget();

    /** A tap on the video: shows or hides the controls. */
    protected abstract void onClickUiToggle();

    protected abstract void updateStartImage();

    /** The enlarge and shrink icons of the fullscreen button; 0 keeps the layout's image. */
    public abstract int getEnlargeImageRes();

    public abstract int getShrinkImageRes();

    @Override
    protected void init(Context context) {
        super.init(context);
        mStartButton = findViewByName("start");
        mThumbImageViewLayout = findViewByName("thumb");
        mTopContainer = findViewByName("layout_top");
        mBottomContainer = findViewByName("layout_bottom");
        mBottomProgressBar = findViewByName("bottom_progressbar");
        mProgressBar = findViewByName("progress");
        mCurrentTimeTextView = findViewByName("current");
        mTotalTimeTextView = findViewByName("total");
        mTitleTextView = findViewByName("title");
        mFullscreenButton = findViewByName("fullscreen");
        mBackButton = findViewByName("back");
        mLockScreen = findViewByName("lock_screen");
        mLoadingProgressBar = findViewByName("loading");

        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mIfCurrentIsFullscreen) {
            // The copy's fullscreen and back buttons lead back to the original player.
            OnClickListener back = v -> backFromFull(getContext());
            if (mFullscreenButton != null) {
                mFullscreenButton.setOnClickListener(back);
            }
            if (mBackButton != null) {
                mBackButton.setOnClickListener(back);
            }
        }
        if (mFullscreenButton != null) {
            int res = mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes();
            if (res != 0) {
                mFullscreenButton.setImageResource(res);
            }
        }
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(v -> {
                mLockCurScreen = !mLockCurScreen;
                mLockScreen.setSelected(mLockCurScreen);
                if (mLockCurScreen) {
                    hideAllWidget();
                }
            });
        }
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onClickUiToggle();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return true;
            }
        });
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnTouchListener((v, event) -> {
                onTouchSurface(event);
                return true;
            });
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                cancelProgressTimer();
                removeCallbacks(dismissControlTask);
                resetProgressAndTime();
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                resetProgressAndTime();
                changeUiToPreparingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING:
                startProgressTimer();
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                startProgressTimer();
                changeUiToPauseShow();
                removeCallbacks(dismissControlTask);
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                cancelProgressTimer();
                removeCallbacks(dismissControlTask);
                if (mBottomProgressBar != null) {
                    mBottomProgressBar.setProgress(100);
                }
                if (mCurrentTimeTextView != null && mTotalTimeTextView != null) {
                    mCurrentTimeTextView.setText(mTotalTimeTextView.getText());
                }
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                cancelProgressTimer();
                changeUiToError();
                break;
            default:
                break;
        }
        if (mGSYStateUiListener != null) {
            mGSYStateUiListener.onStateChanged(state);
        }
    }

    /** The start button: starts, pauses or resumes. */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (mNeedShowWifiTip && !mUrl.startsWith("file") && !isWifiConnected()) {
                showWifiDialog();
                return;
            }
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
            }
            onVideoResume(false);
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        }
    }

    protected void startButtonLogic() {
        if (mVideoAllCallBack != null && mCurrentState == CURRENT_STATE_ERROR) {
            mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
        } else if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
        }
        prepareVideo();
    }

    /** Off Wi-Fi, before a start from the button; the stand-in asks nothing and starts. */
    protected void showWifiDialog() {
        startPlayLogic();
    }

    private boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** A double tap on the video: pauses or resumes once something has played. */
    protected void touchDoubleUp() {
        if (mHadPlay) {
            clickStartIcon();
        }
    }

    private void onTouchSurface(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mFirstTouch = true;
                downX = x;
                downY = y;
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - downX;
                float deltaY = y - downY;
                boolean deciding = !mChangePosition && !mChangeVolume && !mBrightness;
                if (deciding && (mIfCurrentIsFullscreen || mIsTouchWiget) && !(mIfCurrentIsFullscreen && mLockCurScreen)
                        && (Math.abs(deltaX) > TOUCH_THRESHOLD || Math.abs(deltaY) > TOUCH_THRESHOLD)) {
                    removeCallbacks(dismissControlTask);
                    if (mIfCurrentIsFullscreen) {
                        touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(deltaY));
                    } else {
                        mChangePosition = Math.abs(deltaX) >= Math.abs(deltaY) && mCurrentState != CURRENT_STATE_ERROR;
                    }
                    downPosition = getCurrentPositionWhenPlaying();
                    downVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    Activity activity = CommonUtil.scanForActivity(getContext());
                    downBrightness = activity == null ? 0.5f : activity.getWindow().getAttributes().screenBrightness;
                    if (downBrightness < 0) {
                        downBrightness = 0.5f;
                    }
                }
                touchSurfaceMove(deltaX, deltaY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mChangePosition && seekTimePosition >= 0) {
                    getGSYVideoManager().seekTo(seekTimePosition);
                }
                seekTimePosition = -1;
                startDismissControlViewTimer();
                break;
            default:
                break;
        }
    }

    /** Decides what a fullscreen drag does: across seeks, up and down on the left is brightness, on the right volume. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX >= absDeltaY) {
            mChangePosition = mCurrentState != CURRENT_STATE_ERROR;
        } else if (downX < getWidth() / 2f) {
            mBrightness = true;
        } else {
            mChangeVolume = true;
        }
    }

    private void touchSurfaceMove(float deltaX, float deltaY) {
        // No gesture popup appears in this stub. It only moves the time text and seek bar, or
        // changes volume or brightness without showing anything, while the library's standard
        // player shows seek, volume and brightness dialogs during the drag.
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        if (mChangePosition) {
            long duration = getDuration();
            seekTimePosition = Math.max(0, Math.min(duration, downPosition + (long) (deltaX * duration / width)));
            if (mCurrentTimeTextView != null) {
                mCurrentTimeTextView.setText(stringForTime(seekTimePosition));
            }
            if (mProgressBar != null && duration > 0) {
                mProgressBar.setProgress((int) (seekTimePosition * 100 / duration));
            }
        } else if (mChangeVolume) {
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = downVolume + (int) (-deltaY * max * 3 / height);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
        } else if (mBrightness) {
            Activity activity = CommonUtil.scanForActivity(getContext());
            if (activity != null) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.screenBrightness = Math.max(0.01f, Math.min(1f, downBrightness - deltaY / height));
                activity.getWindow().setAttributes(lp);
            }
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (mProgressBar != null) {
            mProgressBar.setSecondaryProgress(percent);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setSecondaryProgress(percent);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(stringForTime(progress * (long) getDuration() / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
        removeCallbacks(dismissControlTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (isCurrentMediaListener() && isInPlayingState()) {
            getGSYVideoManager().seekTo(seekBar.getProgress() * (long) getDuration() / 100);
        }
        startDismissControlViewTimer();
    }

    protected void startDismissControlViewTimer() {
        removeCallbacks(dismissControlTask);
        postDelayed(dismissControlTask, mDismissControlTime);
    }

    private void startProgressTimer() {
        removeCallbacks(progressTask);
        post(progressTask);
    }

    private void cancelProgressTimer() {
        removeCallbacks(progressTask);
    }

    private void setTextAndProgress() {
        long position = getCurrentPositionWhenPlaying();
        long duration = getDuration();
        int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
        if (mProgressBar != null && !mTouchingProgressBar) {
            mProgressBar.setProgress(progress);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(progress);
        }
        if (mCurrentTimeTextView != null && !mTouchingProgressBar) {
            mCurrentTimeTextView.setText(stringForTime(position));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(stringForTime(duration));
        }
    }

    private void resetProgressAndTime() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(0);
            mBottomProgressBar.setSecondaryProgress(0);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(stringForTime(0));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(stringForTime(0));
        }
    }

    private static String stringForTime(long timeMs) {
        long seconds = timeMs / 1000;
        long hours = seconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Shows view (the cover) above the video until it plays. */
    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            mThumbImageView = view;
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        return super.setUp(url, cacheWithPlay, title);
    }

    /** The frame on screen: the video's, or else the view as drawn (cover, controls). */
    public void taskShotPic(GSYVideoShotListener listener) {
        Bitmap bitmap = mTextureView != null && mTextureView.isAvailable() ? mTextureView.getBitmap() : null;
        // Drawing the whole view, cover and controls included, when the video surface gives
        // nothing is this stub's own fallback. The library takes the screenshot from the video
        // surface only.
        if (bitmap == null && getWidth() > 0 && getHeight() > 0) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap));
        }
        listener.getBitmap(bitmap);
    }

    /** The player on screen: this one's fullscreen or small-window copy, else this one. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        ViewGroup content = contentOf(getContext());
        if (content != null) {
            for (int id : new int[]{getFullId(), getSmallId()}) {
                View copy = content.findViewById(id);
                if (copy instanceof GSYBaseVideoPlayer) {
                    return (GSYBaseVideoPlayer) copy;
                }
            }
        }
        return this;
    }

    /** Shows a copy of this player over the whole window; playback moves to it. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This stub neither creates an OrientationUtils nor turns the screen, and it does not
        // animate. The library's version sets up orientation handling for the fullscreen copy and
        // can rotate to landscape on entry.
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup content = contentOf(context);
        if (isFullState(activity)) {
            content.removeView((View) content.findViewById(getFullId()).getParent());
        }
        Window window = activity.getWindow();
        if (statusBar) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            statusBarHidden = true;
        }
        ActionBar bar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (actionBar && bar != null && bar.isShowing()) {
            bar.hide();
            actionBarHidden = true;
        }
        GSYBaseVideoPlayer full = showCopy(content, getFullId(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), true);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /** Shows a copy of this player of the given size in the window's bottom corner; playback moves to it. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup content = contentOf(getContext());
        View old = content.findViewById(getSmallId());
        if (old != null) {
            content.removeView((View) old.getParent());
        }
        // The small window stays fixed in the bottom-end corner here. The library's small window
        // can be dragged around by touch.
        return showCopy(content, getSmallId(),
                new FrameLayout.LayoutParams(size.x, size.y, Gravity.END | Gravity.BOTTOM), false);
    }

    private GSYBaseVideoPlayer showCopy(ViewGroup content, int id, FrameLayout.LayoutParams lp, boolean full) {
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class, Boolean.class).newInstance(getActivityContext(), full);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass() + " needs a (Context, Boolean) constructor", e);
        }
        copy.setId(id);
        FrameLayout frame = new FrameLayout(getContext());
        frame.setBackgroundColor(Color.BLACK);
        frame.addView(copy, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(frame, lp);
        cloneParams(this, copy);
        GSYVideoViewBridge manager = getGSYVideoManager();
        manager.setLastListener(this);
        if (isCurrentMediaListener()) {
            manager.setListener(copy);
            removeTextureView();
            copy.addTextureView();
        }
        copy.setStateAndUi(copy.mCurrentState);
        return copy;
    }

    /** Copies what plays, and how, from one player to another (fullscreen copy and back). */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mLooping = from.mLooping;
        to.mCurrentState = from.mCurrentState;
        to.mBackUpPlayingBufferState = from.mBackUpPlayingBufferState;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mPauseBeforePrepared = from.mPauseBeforePrepared;
        to.mHadPrepared = from.mHadPrepared;
        to.mHadPlay = from.mHadPlay;
        to.mReleaseWhenLossAudio = from.mReleaseWhenLossAudio;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYStateUiListener = from.mGSYStateUiListener;
        to.mDismissControlTime = from.mDismissControlTime;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mIsTouchWiget = from.mIsTouchWiget;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
    }

    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    /** Leaves fullscreen (called on the original player). */
    protected void clearFullscreenLayout() {
        // This stub leaves fullscreen at once. The library first asks its OrientationUtils to turn
        // back to portrait and waits the delay that call returns before restoring the normal
        // player.
        backToNormal();
    }

    /** Removes the fullscreen copy and takes playback back from it. */
    protected void backToNormal() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        ViewGroup content = contentOf(getContext());
        View full = content.findViewById(getFullId());
        if (full instanceof GSYBaseVideoPlayer) {
            GSYBaseVideoPlayer copy = (GSYBaseVideoPlayer) full;
            content.removeView((View) copy.getParent());
            cloneParams(copy, this);
            GSYVideoViewBridge manager = getGSYVideoManager();
            if (manager.listener() == copy) {
                manager.setListener(this);
                addTextureView();
            }
            manager.setLastListener(null);
            setStateAndUi(mCurrentState);
        }
        if (statusBarHidden) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            statusBarHidden = false;
        }
        if (actionBarHidden && activity instanceof AppCompatActivity
                && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().show();
            actionBarHidden = false;
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    private static ViewGroup contentOf(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        return activity == null ? null : activity.findViewById(Window.ID_ANDROID_CONTENT);
    }
}
