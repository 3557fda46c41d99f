// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served here): a popup laid over the activity's window, in its decor view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Covers the whole window, dimmed when it has a shadow, and holds the popup's own view, which it
 * makes on the first show (and again after a destroying dismiss), then calls onCreate. It takes
 * every touch and the back key while shown.
 */
public abstract class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;
    private static final long ANIMATION_MILLIS = 250L;

    public PopupInfo popupInfo = new PopupInfo();

    private View popupImplView;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Makes the popup's own view; by default from getImplLayoutId(). */
    protected View onCreateImplView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(getImplLayoutId(), parent, false);
    }

    /** The popup's own view. */
    public View getPopupImplView() {
        return popupImplView;
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    /** Where the popup's own view sits when it is not at a view: in the middle. */
    protected int getImplGravity() {
        return Gravity.CENTER;
    }

    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        ViewGroup decor = (ViewGroup) findActivity(getContext()).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : 0);
        boolean creating = popupImplView == null;
        if (creating) {
            popupImplView = onCreateImplView(LayoutInflater.from(getContext()), this);
            if (popupImplView.getLayoutParams() != null) {
                addView(popupImplView);
            } else {
                // a view made with no parent wraps its content; a bottom sheet takes the width
                boolean bottom = (getImplGravity() & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
                addView(popupImplView, new LayoutParams(bottom ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT));
            }
        }
        place(decor);
        if (creating) onCreate();
        if (findFocus() == null) requestFocus();
        if (popupInfo.autoOpenSoftInput) openSoftInput();
        animateIn();
        return this;
    }

    /**
     * The popup is taken off the window at once, with no way-out animation, unlike XPopup, which
     * animates it out before it is removed.
     */
    public void dismiss() {
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            popupImplView = null;
        }
        onDismiss();
    }

    /** Below the view it is at (or above it, when there is no room below), else by gravity. */
    private void place(ViewGroup decor) {
        LayoutParams lp = (LayoutParams) popupImplView.getLayoutParams();
        View atView = popupInfo.atView;
        if (atView == null) {
            lp.gravity = getImplGravity();
            popupImplView.setTranslationX(popupInfo.offsetX);
            popupImplView.setTranslationY(popupInfo.offsetY);
        } else {
            int[] at = new int[2];
            atView.getLocationInWindow(at);
            popupImplView.measure(MeasureSpec.makeMeasureSpec(decor.getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(decor.getHeight(), MeasureSpec.AT_MOST));
            int width = popupImplView.getMeasuredWidth();
            int height = popupImplView.getMeasuredHeight();
            int left = popupInfo.isCenterHorizontal ? at[0] + (atView.getWidth() - width) / 2 : at[0];
            int top = at[1] + atView.getHeight();
            if (top + height > decor.getHeight() && at[1] - height >= 0) top = at[1] - height;
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.leftMargin = Math.max(0, Math.min(left + popupInfo.offsetX, decor.getWidth() - width));
            lp.topMargin = Math.max(0, top + popupInfo.offsetY);
        }
        popupImplView.setLayoutParams(lp);
    }

    private void animateIn() {
        PopupAnimation animation = popupInfo.popupAnimation != null ? popupInfo.popupAnimation : getDefaultAnimation();
        View view = popupImplView;
        if (animation == PopupAnimation.ScaleAlphaFromCenter) {
            view.setScaleX(0.8f);
            view.setScaleY(0.8f);
            view.setAlpha(0f);
            view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(ANIMATION_MILLIS).start();
        } else if (animation == PopupAnimation.TranslateFromBottom) {
            float to = view.getTranslationY();
            view.setTranslationY(to + getResources().getDisplayMetrics().heightPixels);
            view.animate().translationY(to).setDuration(ANIMATION_MILLIS).start();
        }
    }

    private void openSoftInput() {
        View focused = findFocus();
        EditText edit = focused instanceof EditText ? (EditText) focused : findEditText(popupImplView);
        if (edit == null) return;
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        edit.post(() -> imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT));
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText edit = findEditText(group.getChildAt(i));
                if (edit != null) return edit;
            }
        }
        return null;
    }

    /** A touch that ends outside the popup's own view dismisses it, when so set. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            Rect rect = new Rect();
            popupImplView.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("A popup needs an Activity context");
    }
}
