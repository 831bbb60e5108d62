// Stand-in for com.andrognito.patternlockview:patternlockview (not served): a grid of dotCount x dotCount
// dots that the user joins with a finger. Built on the pieces of the library that ship in the app
// (app.patternlock: dot state, animation listeners, styleable/dimen/colour/string ids), with only the
// members the app calls.
package com.andrognito.patternlockview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

import app.patternlock.AnimationEndAction;
import app.patternlock.AnimationUpdateAction;
import app.patternlock.ColorResources;
import app.patternlock.DimenResources;
import app.patternlock.PathAnimationUpdater;
import app.patternlock.PatternDot;
import app.patternlock.StringResources;
import app.patternlock.StyleableResources;

/**
 * Draws a square grid of dotCount by dotCount dots and records the order in which a finger joins
 * them, reading its sizes, colours and animation times from layout attributes in the constructor.
 * ACTION_DOWN resets the grid and stops parents from taking the gesture; ACTION_MOVE feeds every
 * historical and current touch point to the hit test, which adds the dot under the finger, plus
 * the dot in between on a two-cell straight or diagonal jump. Each added dot starts a
 * grow-and-shrink size animation and a path animation whose pathX and pathY onDraw uses for that
 * dot's segment while the animator is set. Listeners hear onStarted when the first dot is hit,
 * onProgress for each added dot, onComplete when a non-empty pattern is lifted, and onCleared from
 * clearPattern, which ACTION_CANCEL also calls. Cell sizes are set only in onSizeChanged, so until
 * the view is laid out they are zero and hitIndex finds no dot.
 */
public class PatternLockView extends View {

    /** How the drawn pattern is coloured. */
    public static final class PatternViewMode {
        public static final int CORRECT = 0;
        public static final int AUTO_DRAW = 1;
        public static final int WRONG = 2;
    }

    /** Values of the aspectRatio attribute. */
    public static final class AspectRatio {
        public static final int ASPECT_RATIO_SQUARE = 0;
        public static final int ASPECT_RATIO_WIDTH_BIAS = 1;
        public static final int ASPECT_RATIO_HEIGHT_BIAS = 2;
    }

    /** One dot of the grid, by row and column. */
    public static class Dot {
        private final int row;
        private final int column;

        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Dot && ((Dot) other).row == row && ((Dot) other).column == column;
        }

        @Override
        public int hashCode() {
            return row * 31 + column;
        }
    }

    private final int dotCount;
    private final boolean aspectRatioEnabled;
    private final int aspectRatio;
    private final int normalStateColor;
    private final int correctStateColor;
    private final int wrongStateColor;
    private final float dotNormalSize;
    private final float dotSelectedSize;
    private final int dotAnimationDuration;
    private final int pathEndAnimationDuration;

    private final PatternDot[][] dotStates;
    private final boolean[][] selected;
    private final ArrayList<Dot> pattern = new ArrayList<>();
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int viewMode = PatternViewMode.CORRECT;
    private boolean inputEnabled = true;
    private boolean patternInProgress;
    private float inProgressX = -1f;
    private float inProgressY = -1f;
    private float cellWidth;
    private float cellHeight;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableResources.PatternLockView);
        try {
            dotCount = a.getInt(StyleableResources.PatternLockView_dotCount, 3);
            aspectRatioEnabled = a.getBoolean(StyleableResources.PatternLockView_aspectRatioEnabled, false);
            aspectRatio = a.getInt(StyleableResources.PatternLockView_aspectRatio, AspectRatio.ASPECT_RATIO_SQUARE);
            pathPaint.setStrokeWidth(a.getDimension(StyleableResources.PatternLockView_pathWidth,
                    getResources().getDimension(DimenResources.pattern_lock_path_width)));
            normalStateColor = a.getColor(StyleableResources.PatternLockView_normalStateColor,
                    ContextCompat.getColor(context, ColorResources.white));
            correctStateColor = a.getColor(StyleableResources.PatternLockView_correctStateColor,
                    ContextCompat.getColor(context, ColorResources.white));
            wrongStateColor = a.getColor(StyleableResources.PatternLockView_wrongStateColor,
                    ContextCompat.getColor(context, ColorResources.pomegranate));
            dotNormalSize = a.getDimension(StyleableResources.PatternLockView_dotNormalSize,
                    getResources().getDimension(DimenResources.pattern_lock_dot_size));
            dotSelectedSize = a.getDimension(StyleableResources.PatternLockView_dotSelectedSize,
                    getResources().getDimension(DimenResources.pattern_lock_dot_selected_size));
            dotAnimationDuration = a.getInt(StyleableResources.PatternLockView_dotAnimationDuration, 190);
            pathEndAnimationDuration = a.getInt(StyleableResources.PatternLockView_pathEndAnimationDuration, 100);
        } finally {
            a.recycle();
        }
        dotStates = new PatternDot[dotCount][dotCount];
        selected = new boolean[dotCount][dotCount];
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                dotStates[row][column] = new PatternDot();
                dotStates[row][column].dotSize = dotNormalSize;
            }
        }
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStyle(Paint.Style.FILL);
        setClickable(true);
    }

    public int getDotCount() {
        return dotCount;
    }

    public List<Dot> getPattern() {
        return new ArrayList<>(pattern);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void setViewMode(int mode) {
        viewMode = mode;
        invalidate();
    }

    public void setInputEnabled(boolean enabled) {
        inputEnabled = enabled;
    }

    /** Removes the drawn pattern and tells the listeners. */
    public void clearPattern() {
        resetPattern();
        announceForAccessibility(getContext().getString(StringResources.message_pattern_cleared));
        for (PatternLockViewListener listener : listeners) listener.onCleared();
    }

    private void resetPattern() {
        pattern.clear();
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                selected[row][column] = false;
                if (dotStates[row][column].animator != null) dotStates[row][column].animator.cancel();
                dotStates[row][column].dotSize = dotNormalSize;
            }
        }
        viewMode = PatternViewMode.CORRECT;
        patternInProgress = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!aspectRatioEnabled) return;
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        switch (aspectRatio) {
            case AspectRatio.ASPECT_RATIO_WIDTH_BIAS:
                height = width;
                break;
            case AspectRatio.ASPECT_RATIO_HEIGHT_BIAS:
                width = height;
                break;
            default:
                width = height = Math.min(width, height);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        cellWidth = (w - getPaddingLeft() - getPaddingRight()) / (float) dotCount;
        cellHeight = (h - getPaddingTop() - getPaddingBottom()) / (float) dotCount;
    }

    private float centerX(int column) {
        return getPaddingLeft() + column * cellWidth + cellWidth / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight + cellHeight / 2f;
    }

    private int color(boolean isSelected) {
        if (!isSelected) return normalStateColor;
        return viewMode == PatternViewMode.WRONG ? wrongStateColor : correctStateColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        pathPaint.setColor(color(true));
        float lastX = 0f;
        float lastY = 0f;
        for (int i = 0; i < pattern.size(); i++) {
            Dot dot = pattern.get(i);
            PatternDot state = dotStates[dot.row][dot.column];
            float x = centerX(dot.column);
            float y = centerY(dot.row);
            if (i > 0) {
                // While its path animation runs, the segment to this dot ends where the animation is.
                boolean moving = state.animator != null && state.pathX != Float.MIN_VALUE && state.pathY != Float.MIN_VALUE;
                canvas.drawLine(lastX, lastY, moving ? state.pathX : x, moving ? state.pathY : y, pathPaint);
            }
            lastX = x;
            lastY = y;
        }
        if (patternInProgress && !pattern.isEmpty()) {
            canvas.drawLine(lastX, lastY, inProgressX, inProgressY, pathPaint);
        }
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                dotPaint.setColor(color(selected[row][column]));
                canvas.drawCircle(centerX(column), centerY(row), dotStates[row][column].dotSize / 2f, dotPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resetPattern();
                ViewParent parent = getParent();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                inProgressX = event.getX();
                inProgressY = event.getY();
                if (detectAndAddHit(event.getX(), event.getY())) start();
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    move(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                move(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!pattern.isEmpty()) {
                    patternInProgress = false;
                    announceForAccessibility(getContext().getString(StringResources.message_pattern_detected));
                    List<Dot> drawn = getPattern();
                    for (PatternLockViewListener listener : listeners) listener.onComplete(drawn);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
            default:
                return false;
        }
    }

    private void move(float x, float y) {
        boolean wasEmpty = pattern.isEmpty();
        if (detectAndAddHit(x, y) && wasEmpty) start();
        inProgressX = x;
        inProgressY = y;
    }

    private void start() {
        patternInProgress = true;
        announceForAccessibility(getContext().getString(StringResources.message_pattern_started));
        for (PatternLockViewListener listener : listeners) listener.onStarted();
    }

    /** Adds the dot under (x, y), and a dot it jumped over in a straight line, if not yet in the pattern. */
    private boolean detectAndAddHit(float x, float y) {
        int row = hitIndex(y - getPaddingTop(), cellHeight);
        int column = hitIndex(x - getPaddingLeft(), cellWidth);
        if (row < 0 || column < 0 || selected[row][column]) return false;
        if (!pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            int rowStep = row - last.row;
            int columnStep = column - last.column;
            if (rowStep % 2 == 0 && columnStep % 2 == 0 && (Math.abs(rowStep) == 2 || Math.abs(columnStep) == 2)) {
                int middleRow = last.row + rowStep / 2;
                int middleColumn = last.column + columnStep / 2;
                if (!selected[middleRow][middleColumn]) addDot(new Dot(middleRow, middleColumn));
            }
        }
        addDot(new Dot(row, column));
        return true;
    }

    private int hitIndex(float position, float cell) {
        float hitSize = cell * 0.6f;
        for (int i = 0; i < dotCount; i++) {
            float from = cell * i + (cell - hitSize) / 2f;
            if (position >= from && position <= from + hitSize) return i;
        }
        return -1;
    }

    private void addDot(Dot dot) {
        selected[dot.row][dot.column] = true;
        pattern.add(dot);
        final PatternDot state = dotStates[dot.row][dot.column];
        // the dot grows to its selected size and back
        startSizeAnimation(dotNormalSize, dotSelectedSize, state,
                () -> startSizeAnimation(dotSelectedSize, dotNormalSize, state, null));
        // the segment's end slides from the finger to the dot's centre
        if (state.animator != null) state.animator.cancel();
        ValueAnimator pathAnimator = ValueAnimator.ofFloat(0f, 1f);
        pathAnimator.addUpdateListener(new PathAnimationUpdater(this, state,
                inProgressX, centerX(dot.column), inProgressY, centerY(dot.row)));
        pathAnimator.addListener(new AnimationEndAction(0, this, state));
        pathAnimator.setInterpolator(new DecelerateInterpolator());
        pathAnimator.setDuration(pathEndAnimationDuration);
        state.animator = pathAnimator;
        pathAnimator.start();
        announceForAccessibility(getContext().getString(StringResources.message_pattern_dot_added));
        List<Dot> progress = getPattern();
        for (PatternLockViewListener listener : listeners) listener.onProgress(progress);
    }

    private void startSizeAnimation(float from, float to, PatternDot state, Runnable end) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(new AnimationUpdateAction(0, this, state));
        animator.addListener(new AnimationEndAction(1, this, end));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(dotAnimationDuration);
        animator.start();
    }
}
